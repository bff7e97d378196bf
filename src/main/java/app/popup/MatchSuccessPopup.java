/*
 * Shows a quick-match result: a progress bar and matching text for two seconds, then a success
 * container if the model has another account id, or a fail container if it doesn't. The main
 * button opens a chat with the matched account, the sub button routes its URL, the tip icons open
 * a MatchTipPopup, and the close icons dismiss. Every close goes through the overridden dismiss,
 * which requests a chat refresh on the shared view model that bindLifecycleOwner sets up. The same
 * view model's chat-opened signal can also close the popup.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioQuickMatchModel;

import app.constants.AppConstants;
import app.gift.ChatLauncher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class MatchSuccessPopup extends BasePopupWindow {
    private Context context;
    public ConstraintLayout successContainer;
    private ConstraintLayout failContainer;
    private CircleImageView meAvatar;
    private CircleImageView otherAvatar;
    private TextView matchText;
    private TextView matchButton;
    private ImageView closeIcon;
    private ImageView failCloseIcon;
    private ImageView tipsIcon;
    private ImageView failTipsIcon;
    private RelativeLayout subButtonLayout;
    private TextView subTitle;
    private TextView subSubTitle;
    private SharedViewModel viewModel;
    public ProgressBar progressBar;
    private TextView matchingText;


    public MatchSuccessPopup(Context context, LormevioQuickMatchModel matchModel, boolean isBack) {
        super(context);
        this.context = context;
        bindModel(matchModel);
        setBackgroundColor(Color.parseColor("#f2000000"));
        // This runs after bindModel, so isBack replaces the back-press setting that bindModel
        // chose from the back type; only the close icons keep following the back type.
        setBackPressEnable(isBack);
    }

    private void bindModel(LormevioQuickMatchModel model) {
        meAvatar = findViewById(R.id.iv_match_me);
        otherAvatar = findViewById(R.id.iv_match_she);
        closeIcon = findViewById(R.id.iv_match_close);
        failCloseIcon = findViewById(R.id.iv_match_fail_close);
        tipsIcon = findViewById(R.id.iv_match_tips);
        failTipsIcon = findViewById(R.id.iv_match_fail_tips);
        matchText = findViewById(R.id.tv_pop_match_sucess_text);
        matchButton = findViewById(R.id.tv_match_btn);
        subButtonLayout = findViewById(R.id.rl_match_sub);
        subTitle = findViewById(R.id.tv_match_sub_tiele);
        subSubTitle = findViewById(R.id.tv_match_sub_tiele_sub);
        progressBar = findViewById(R.id.pbar_pop_h);
        successContainer = findViewById(R.id.rl_pop_match_sucess_container);
        failContainer = findViewById(R.id.rl_pop_match_fail_container);
        matchingText = findViewById(R.id.tv_pop_h_matching);

        // After the matching phase, show the success or the failure container
        progressBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 2000 ms count starts when the constructor runs, not when the popup appears.
                progressBar.setVisibility(View.GONE);
                MatchSuccessPopup.getMatchingText(MatchSuccessPopup.this).setVisibility(View.GONE);
                // A null or empty other account id counts as no match and shows the fail
                // container.
                if (TextUtils.isEmpty(model.getOtherAccountId())) {
                    MatchSuccessPopup.getFailContainer(MatchSuccessPopup.this).setVisibility(View.VISIBLE);
                } else {
                    successContainer.setVisibility(View.VISIBLE);
                }

            }
        }, 2000);

        Glide.with(context).load(model.getMyAvatarGif()).diskCacheStrategy(DiskCacheStrategy.ALL).into(meAvatar);
        Glide.with(context).load(model.getOtherAvatarGif()).diskCacheStrategy(DiskCacheStrategy.ALL).into(otherAvatar);
        List<String> pendingRequestList = AppConstants.pendingRequestList;

        matchText.setText(model.getMatchedText());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F76432"));
        matchButton.setText(model.getBtnName());

        // The sub button layout stays visible when at least one of its two texts is set; both
        // texts are assigned either way.
        if (TextUtils.isEmpty(model.getSubBtnName()) && TextUtils.isEmpty(model.getSubBtnSubName())) {
            subButtonLayout.setVisibility(View.GONE);
        } else {
            subButtonLayout.setVisibility(View.VISIBLE);
        }
        subTitle.setText(model.getSubBtnName());
        subSubTitle.setText(model.getSubBtnSubName());

        subButtonLayout.setOnClickListener(v -> onSubButtonClick(model, v));
        matchButton.setOnClickListener(v -> onMatchButtonClick(model, v));
        // Back type 1 shows both close icons and blocks back; any other value hides them and lets
        // back dismiss, until the constructor overrides the back setting with isBack.
        if (model.getBackType() == 1) {
            closeIcon.setVisibility(View.VISIBLE);
            failCloseIcon.setVisibility(View.VISIBLE);
            setBackPressEnable(false);
        } else {
            closeIcon.setVisibility(View.GONE);
            failCloseIcon.setVisibility(View.GONE);
            setBackPressEnable(true);
        }

        // Help type 1 shows both tip icons; any other value hides both.
        if (model.getHelpType() == 1) {
            tipsIcon.setVisibility(View.VISIBLE);
            failTipsIcon.setVisibility(View.VISIBLE);
        } else {
            tipsIcon.setVisibility(View.GONE);
            failTipsIcon.setVisibility(View.GONE);
        }

        tipsIcon.setOnClickListener(this::onTipsClick);
        failTipsIcon.setOnClickListener(this::onFailTipsClick);
        failCloseIcon.setOnClickListener(this::onFailCloseClick);
        closeIcon.setOnClickListener(this::onCloseClick);

    }

    /**
     * A true chat-opened value dismisses, and that in turn requests a chat refresh.
     */
    private void onViewModelDismiss(Boolean isDismiss) {
        if (isDismiss) {
            this.dismiss();
        }
    }

    /**
     * Routes the sub button's goto URL through UrlSchemeRouter, then dismisses, which also
     * triggers the refresh.
     */
    private void onSubButtonClick(LormevioQuickMatchModel model, View view) {
        UrlSchemeRouter.openSkipUrl(context, model.getSubBtnGotoUrl(), false);
        dismiss();
    }

    private void onMatchButtonClick(LormevioQuickMatchModel model, View view) {
        new ChatLauncher(context, model.getOtherAccountId())
                .withFrom(model.getBtnFrom())
                .start();
        dismiss();
    }

    private void onTipsClick(View view) {
        // The tip popup opens on top without closing this one; both tip icons behave the same way.
        MatchTipPopup tipPopup = new MatchTipPopup(context);
        tipPopup.showPopupWindow();

    }

    private void onFailTipsClick(View view) {
        MatchTipPopup tipPopup = new MatchTipPopup(context);
        tipPopup.showPopupWindow();
    }

    private void onFailCloseClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_match_success_layout);
    }

    /**
     * The shared view model is only assigned here, and dismiss() uses it. This must therefore run
     * before any dismiss. A true value from getChatOpened closes the popup.
     */
    @Override
    public BasePopupWindow bindLifecycleOwner(LifecycleOwner owner) {
        // Uses the application-wide SharedViewModel, so the refresh request and the chat-opened
        // signal are shared with other code that uses it.
        this.viewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        viewModel.getChatOpened().observe(owner, this::onViewModelDismiss);
        return super.bindLifecycleOwner(owner);
    }

    /**
     * Every close path comes through here, including buttons, close icons and the view model
     * signal. Each one triggers a chat refresh after the popup is dismissed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss, so the refresh is requested once the popup has begun to close.
        viewModel.triggerChatRefresh(true);

    }

    /**
     * Static accessor that the delayed runnable in bindModel uses to hide the matching text.
     */
    public static TextView getMatchingText(MatchSuccessPopup popup) {
        return popup.matchingText;
    }

    /**
     * Static accessor that the delayed runnable uses to show the fail container.
     */
    public static ConstraintLayout getFailContainer(MatchSuccessPopup popup) {
        return popup.failContainer;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }
}
