/*
 * Shows a full-screen match guide popup, filled from a LormevioQuickMatchModel. A spinning menu of
 * eight head images plays first; then either a failure panel or a success panel with avatars, text
 * and buttons appears. The constructor uses the views right after super(context), so
 * onCreateContentView must already have bound them by then. Each instance adds itself to the
 * Analytics listener list, which hasActivePop scans, and dismiss removes every ChatHGuidePop from
 * that list. Clicks open a URL, start a chat or open a MatchTipPopup; the first two also dismiss.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.widget.CircleMenuLayout;
import com.pridarix.lib.network.bean.LormevioQuickMatchModel;

import app.gift.ChatLauncher;
import app.popup.MatchTipPopup;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import listener.Analytics;
import event.CoinEventListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ChatHGuidePop extends BasePopupWindow implements CoinEventListener {
    @BindView(R.id.iv_match_tips)
    public ImageView ivMatchTips;
    @BindView(R.id.iv_match_fail_tips)
    public ImageView ivFailTips;
    @BindView(R.id.iv_chat_h_tips)
    public ImageView ivTips;
    @BindView(R.id.tv_pop_match_sucess_text)
    public TextView tvContent;
    @BindView(R.id.tv_chat_h_pre_title)
    public TextView tvPreTitle;
    @BindView(R.id.tv_match_btn)
    public TextView tvBtn;
    @BindView(R.id.tv_match_sub_tiele)
    public TextView tvSubTitle;
    @BindView(R.id.tv_match_sub_tiele_sub)
    public TextView tvSub;
    @BindView(R.id.rl_match_sub)
    public RelativeLayout rlSub;
    @BindView(R.id.iv_chat_h_pre_head_me)
    public CircleImageView ivHeadMe;
    @BindView(R.id.iv_match_me)
    public CircleImageView ivMe;
    @BindView(R.id.iv_match_she)
    public CircleImageView ivShe;
    @BindView(R.id.iv_chat_h_pre_link)
    public ImageView ivPreLink;
    @BindView(R.id.iv_match_close)
    public ImageView ivClose;
    @BindView(R.id.iv_match_fail_close)
    public ImageView ivFailClose;
    @BindView(R.id.cm_chat_h_pre_conatiner)
    public CircleMenuLayout cmContainer;
    @BindView(R.id.tv_chat_h_pre_bottom)
    public TextView tvPreBottom;
    @BindView(R.id.ct_chat_h_matching)
    public ConstraintLayout ctMatching;
    @BindView(R.id.rl_pop_match_sucess_container)
    public ConstraintLayout ctSucess;
    @BindView(R.id.rl_pop_match_fail_container)
    public ConstraintLayout ctFail;
    private Context context;
    /**
     * Taken from MyApplication and used only when a match succeeds, to trigger the chat refresh
     * and the guide.
     */
    private final SharedViewModel viewModel;

    /**
     * Eight head drawables, passed to cmContainer as its menu icons.
     */
    private int[] menuItemIcons = new int[]{
            R.drawable.head21, R.drawable.head22, R.drawable.head23, R.drawable.head24, R.drawable.head25, R.drawable.head26, R.drawable.head27, R.drawable.head28
    };


    public ChatHGuidePop(Context context, LormevioQuickMatchModel model, boolean isCanBack) {
        super(context);
        this.context = context;
        // #f2000000 is ARGB with alpha 0xf2 (242 of 255), so the background is nearly opaque
        // black.
        setBackgroundColor(Color.parseColor("#f2000000"));
        setBackPressEnable(isCanBack);

        MyApplication application = (MyApplication) Utils.getApp();
        viewModel = application.getViewModel(SharedViewModel.class);
        // Registering here is what makes hasActivePop return true until dismiss removes this
        // popup.
        Analytics.addListener(this);

        DiskCacheStrategy options = DiskCacheStrategy.ALL;
        Glide.with(context).load(MyApplication.getLoginHead()).diskCacheStrategy(options).into(ivHeadMe);
        cmContainer.setMenuItemIconsAndTexts(menuItemIcons);
        cmContainer.setOnMenuItemFlipListener(new CircleMenuLayout.OnMenuItemFlipListener() {
            @Override
            public void onFlipPosition(int pos) {
                // Positions 0 to 5 call resetMenu; only a flip that reaches a position above 5,
                // such as 6 or 7 with the eight icons, is left alone.
                if (pos <= 5) {
                    cmContainer.resetMenu();
                }

            }

            @Override
            public void onFlipFinished() {
                ctMatching.setVisibility(View.GONE);
                // An empty or null other account id means no match: the failure panel shows and
                // the view model is not triggered.
                if (TextUtils.isEmpty(model.getOtherAccountId())) {
                    ctFail.setVisibility(View.VISIBLE);
                } else {
                    ctSucess.setVisibility(View.VISIBLE);
                    viewModel.triggerChatRefresh(true);
                    viewModel.triggerGuide(true);
                }
            }
        });
        Glide.with(context).load(model.getMyAvatarGif()).diskCacheStrategy(options).into(ivMe);
        Glide.with(context).load(model.getOtherAvatarGif()).diskCacheStrategy(options).into(ivShe);
        tvContent.setText(model.getMatchedText());
        tvBtn.setText(model.getBtnName());
        // The sub row is hidden only when both its title and its subtitle are empty. If either has
        // text the row shows, and both texts are set either way.
        if (TextUtils.isEmpty(model.getSubBtnName()) && TextUtils.isEmpty(model.getSubBtnSubName())) {
            rlSub.setVisibility(View.GONE);
        } else {
            rlSub.setVisibility(View.VISIBLE);
        }
        tvSubTitle.setText(model.getSubBtnName());
        tvSub.setText(model.getSubBtnSubName());
        rlSub.setOnClickListener(view -> onSubBtnClick(context, model, view));
        tvBtn.setOnClickListener(view -> onMatchBtnClick(context, model, view));

        // backType 1 shows both close icons and turns back press off; any other value hides them
        // and turns back press on, replacing the isCanBack setting made earlier.
        if (model.getBackType() == 1) {
            ivClose.setVisibility(View.VISIBLE);
            ivFailClose.setVisibility(View.VISIBLE);
            setBackPressEnable(false);
        } else {
            ivClose.setVisibility(View.GONE);
            ivFailClose.setVisibility(View.GONE);
            setBackPressEnable(true);
        }

        // helpType 1 shows the tip icon on all three panels; any other value hides all three.
        if (model.getHelpType() == 1) {
            ivTips.setVisibility(View.VISIBLE);
            ivFailTips.setVisibility(View.VISIBLE);
            ivMatchTips.setVisibility(View.VISIBLE);
        } else {
            ivTips.setVisibility(View.GONE);
            ivFailTips.setVisibility(View.GONE);
            ivMatchTips.setVisibility(View.GONE);
        }
        // Each of the three tip icons opens a new MatchTipPopup and leaves this popup open.
        ivTips.setOnClickListener(view -> onTipsClick(context, view));
        ivMatchTips.setOnClickListener(view -> onMatchTipsClick(context, view));
        ivFailTips.setOnClickListener(view -> onFailTipsClick(context, view));
        ivFailClose.setOnClickListener(this::onFailCloseClick);
        ivClose.setOnClickListener(this::onCloseClick);

    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.pop_chat_guaidu_h_layout);
        ButterKnife.bind(this, view);
        return view;
    }


    private void onSubBtnClick(Context context, LormevioQuickMatchModel model, View view) {
        // The sub button's target URL goes to UrlSchemeRouter before this popup closes.
        UrlSchemeRouter.openSkipUrl(context, model.getSubBtnGotoUrl(), false);
        dismiss();
    }

    private void onMatchBtnClick(Context context, LormevioQuickMatchModel model, View view) {
        // Opens a chat with the matched account, tagged with the model's btnFrom value, then
        // closes the popup.
        new ChatLauncher(context, model.getOtherAccountId()).
                withFrom(model.getBtnFrom()).
                start();
        dismiss();
    }

    private static void onTipsClick(Context context, View view) {
        MatchTipPopup matchTipPopup = new MatchTipPopup(context);
        matchTipPopup.showPopupWindow();
    }

    private static void onMatchTipsClick(Context context, View view) {
        MatchTipPopup matchTipPopup = new MatchTipPopup(context);
        matchTipPopup.showPopupWindow();
    }

    private static void onFailTipsClick(Context context, View view) {
        MatchTipPopup matchTipPopup = new MatchTipPopup(context);
        matchTipPopup.showPopupWindow();
    }

    private void onFailCloseClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public static boolean hasActivePop() {
        // Only an instance of this class counts; other CoinEventListener types in the list are
        // skipped. An empty list returns false at once.
        List<CoinEventListener> listeners = Analytics.getListeners();
        if (listeners.isEmpty()) {
            return false;
        }
        for (int i = 0; i < listeners.size(); i++) {
            CoinEventListener listener = listeners.get(i);
            if (listener instanceof ChatHGuidePop) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onEvent(String s) {

    }

    @Override
    public void dismiss() {
        // Drop guide pops still registered as listeners before closing
        List<CoinEventListener> listeners = Analytics.getListeners();
        // Walks the list from the end, so removing an entry does not shift the elements still to
        // be visited; counting upward would skip the entry after each removal.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            CoinEventListener listener = listeners.get(i);
            if (listener instanceof ChatHGuidePop) {
                listeners.remove(listener);
            }
        }
        // After the superclass has closed the window, this popup is also unregistered through
        // Analytics itself.
        super.dismiss();
        Analytics.removeListener(this);
    }
}
