/*
 * Binds SettingsActivity to its layout. For each id it finds the view, casts it into the
 * activity's public field where one exists, and attaches a listener that forwards to the matching
 * handler method. Click listeners are ButterKnife debouncing listeners, which filter rapid repeat
 * taps, while the switch gets a checked-change listener instead. Each view that carries a listener
 * is also kept in a private field so unbind can detach it. unbind clears the activity's fields,
 * removes those listeners and drops the target, so a second call throws.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value to reject a second call.
     */
    private SettingsActivity target;

    /**
     * One field per view that has a listener, kept only so unbind can remove it. Views that have a
     * field but no handler, such as viewDivide02, are not stored here.
     */
    private View walletView;
    private View versionView;
    private View logoutView;
    private View userAgreementView;
    private View privacyAgreementView;
    private View flashChatView;
    private View flashChatSwitchView;
    private View vipMoreView;
    private View blockedView;
    private View feedbackView;
    private View praiseView;
    private View userAgreementIconView;
    private View privacyAgreementIconView;
    private View logoutAccountView;

    /**
     * Searches from the window's decor view, so the activity's content view must be set before
     * this constructor runs.
     */
    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        // Reused for every lookup that needs both a field cast and a listener.
        View view;

        // The message names both the field and the method, so a missing id reports which binding
        // needs it. castView then checks the same view against TextView.
        view = Utils.findRequiredView(source, R.id.tv_act_set_wallet, "field 'tvWallet' and method 'doViewMyWallet'");
        target.tvWallet = Utils.castView(view, R.id.tv_act_set_wallet, "field 'tvWallet'", TextView.class);
        walletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doViewMyWallet(v);
            }
        });

        // Views with no handler are found and cast in one step and need no stored reference.
        target.viewDivide02 = Utils.findRequiredView(source, R.id.view_act_set_002, "field 'viewDivide02'");
        target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_act_set_clear_cache, "field 'tvClearCache'", TextView.class);
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_act_set_cache_size, "field 'tvCacheSize'", TextView.class);
        target.pbarCache = Utils.findRequiredViewAsType(source, R.id.pbar_act_set_update_cache, "field 'pbarCache'", ProgressBar.class);

        view = Utils.findRequiredView(source, R.id.tv_act_set_version, "field 'tvViewVersion' and method 'doCheckVersion'");
        target.tvViewVersion = Utils.castView(view, R.id.tv_act_set_version, "field 'tvViewVersion'", TextView.class);
        versionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doCheckVersion(v);
            }
        });

        target.tvVerNum = Utils.findRequiredViewAsType(source, R.id.tv_act_set_ver_num, "field 'tvVerNum'", TextView.class);
        target.tvVersionHint = Utils.findRequiredViewAsType(source, R.id.tv_act_set_badge, "field 'tvVersionHint'", TextView.class);
        target.pbarVersoin = Utils.findRequiredViewAsType(source, R.id.pbar_act_set_update_ver, "field 'pbarVersoin'", ProgressBar.class);

        view = Utils.findRequiredView(source, R.id.tv_act_set_logout, "field 'tvLogout' and method 'doLogout'");
        target.tvLogout = Utils.castView(view, R.id.tv_act_set_logout, "field 'tvLogout'", TextView.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doLogout(v);
            }
        });

        // The user-agreement label and, further down, its icon both forward to
        // doViewUserAgreement. Each has its own stored view so both listeners can be removed.
        view = Utils.findRequiredView(source, R.id.tv_act_set_user_agreement, "field 'tvUserAgreement' and method 'doViewUserAgreement'");
        target.tvUserAgreement = Utils.castView(view, R.id.tv_act_set_user_agreement, "field 'tvUserAgreement'", TextView.class);
        userAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doViewUserAgreement(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_act_set_privacy_agreement, "field 'tvPrivacyAgreement' and method 'doViewPrivacyAgreement'");
        target.tvPrivacyAgreement = Utils.castView(view, R.id.tv_act_set_privacy_agreement, "field 'tvPrivacyAgreement'", TextView.class);
        privacyAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doViewPrivacyAgreement(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_act_set_flash_chat, "field 'tvFlashChatHint' and method 'doSwitchFlash'");
        target.tvFlashChatHint = Utils.castView(view, R.id.tv_act_set_flash_chat, "field 'tvFlashChatHint'", TextView.class);
        flashChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doSwitchFlash(v);
            }
        });

        // The switch is cast to CompoundButton to attach a checked-change listener. This listener
        // is not debounced and fires for every change, including ones set from code.
        view = Utils.findRequiredView(source, R.id.switch_act_set_flash_chat, "field 'mSwitch' and method 'checkChange'");
        target.mSwitch = Utils.castView(view, R.id.switch_act_set_flash_chat, "field 'mSwitch'", Switch.class);
        flashChatSwitchView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.checkChange(buttonView, isChecked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_act_set_more, "field 'tvVipMore' and method 'doViewMyVip'");
        target.tvVipMore = Utils.castView(view, R.id.tv_act_set_more, "field 'tvVipMore'", TextView.class);
        vipMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doViewMyVip(v);
            }
        });

        // test and tvRateUs get no listener here; the activity attaches the rate-us click handler
        // itself in initData.
        target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", TextView.class);

        target.tvRateUs = Utils.findRequiredViewAsType(source, R.id.tvRateUs, "field 'tvRateUs'", TextView.class);

        // Views bound only for a method have no activity field. The private field is their only
        // reference, used later to detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_act_set_blocked, "method 'doViewHadBlocked'");
        blockedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doViewHadBlocked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_act_set_feedback, "method 'doViewFeedBack'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doViewFeedBack(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_act_set_praise, "method 'doPraise'");
        praiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doPraise(v);
            }
        });

        // The agreement icons reuse the same handlers as their labels, so tapping either the icon
        // or the text opens the same page.
        view = Utils.findRequiredView(source, R.id.iv_act_set_user_agreement_icon, "method 'doViewUserAgreement'");
        userAgreementIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doViewUserAgreement(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_act_set_privacy_agreement_icon, "method 'doViewPrivacyAgreement'");
        privacyAgreementIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doViewPrivacyAgreement(v);
            }
        });

        // The id spelling must match the layout exactly, because the lookup is required and throws
        // if it is absent.
        view = Utils.findRequiredView(source, R.id.tv_act_set_logout_accound, "method 'doLogoutAccount'");
        logoutAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doLogoutAccount(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so any later call hits the guard above.
        this.target = null;

        target.tvWallet = null;
        target.viewDivide02 = null;
        target.tvClearCache = null;
        target.tvCacheSize = null;
        target.pbarCache = null;
        target.tvViewVersion = null;
        target.tvVerNum = null;
        target.tvVersionHint = null;
        target.pbarVersoin = null;
        target.tvLogout = null;
        target.tvUserAgreement = null;
        target.tvPrivacyAgreement = null;
        target.tvFlashChatHint = null;
        target.mSwitch = null;
        target.tvVipMore = null;
        target.test = null;
        target.tvRateUs = null;

        // Removing each listener drops the reference from that view back to the activity that the
        // anonymous listener captured.
        walletView.setOnClickListener(null);
        walletView = null;
        versionView.setOnClickListener(null);
        versionView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
        privacyAgreementView.setOnClickListener(null);
        privacyAgreementView = null;
        flashChatView.setOnClickListener(null);
        flashChatView = null;
        ((CompoundButton) flashChatSwitchView).setOnCheckedChangeListener(null);
        flashChatSwitchView = null;
        vipMoreView.setOnClickListener(null);
        vipMoreView = null;
        blockedView.setOnClickListener(null);
        blockedView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        praiseView.setOnClickListener(null);
        praiseView = null;
        userAgreementIconView.setOnClickListener(null);
        userAgreementIconView = null;
        privacyAgreementIconView.setOnClickListener(null);
        privacyAgreementIconView = null;
        logoutAccountView.setOnClickListener(null);
        logoutAccountView = null;
    }
}
