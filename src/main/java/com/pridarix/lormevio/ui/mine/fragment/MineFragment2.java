/*
 * Renders the signed-in user's profile page inside the main screen and routes its taps to the
 * profile-related screens. The presenter loads a brief profile model and hands it back through
 * onBriefLoaded, which fills the avatar, name, completeness, verification badge and up to four
 * server-ordered shortcut slots. Taps made while logged out store a target action in pendingAction
 * and start the login screen with request code 104. A successful login reloads the profile, and
 * the load callback then runs the stored action. A billing listener registered in initData and
 * removed in onDestroyView reloads the page after a VIP or club membership purchase.
 */
package com.pridarix.lormevio.ui.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.library.base.mvp.BaseLazyFragment;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.reconfiguration.start.splashlogin.SplashLoginAct;
import com.pridarix.lormevio.ui.home.activity.UserHomeMePinActivity;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.mine.activity.EditInfoActivity;
import com.pridarix.lormevio.ui.mine.activity.LoatheActivity;
import com.pridarix.lormevio.ui.mine.activity.MyMedalActivity;
import com.pridarix.lormevio.ui.mine.activity.MyVipActivity;
import com.pridarix.lormevio.ui.mine.activity.SettingsActivity;
import com.pridarix.lormevio.ui.mine.activity.UserGiftActivity;
import com.pridarix.lormevio.ui.mine.activity.VideoVerifyActivity;
import com.pridarix.lormevio.ui.mine.activity.WalletActivity;
import com.pridarix.lormevio.widget.popup.AddWechatPopup;
import com.pridarix.lib.network.bean.LormevioMineBriefModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import de.hdodenhof.circleimageview.CircleImageView;

import app.popup.ConfirmPopup;

import util.PriceFormatter;

import contract.MineContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import profile.MineBriefPresenter;

import app.account2.LoadingDialog2;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import util.PrefsManager;

import app.download2.BillingOrderHelper;

import image.ImagePreloader;

/**
 * Butter Knife binds the annotated views and the click handlers; the handlers use raw resource
 * ids, and one id can reach more than one handler.
 */
public class MineFragment2 extends BaseLazyFragment implements MineContract.MineView {

    @BindView(R.id.civ_fg_mine_photo)
    public CircleImageView civPhoto;

    @BindView(R.id.civ_fg_mine_photo_layer)
    public CircleImageView civPhotoLayer;


    @BindView(R.id.tv_fg_mine_photo_layer)
    public TextView tvPhotoLayer;

    @BindView(R.id.tv_fg_mine_vip_des)
    public TextView tvFgMineVipDes;
    @BindView(R.id.srf_fg_mine_parent)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.ctl_fg_mine_visitor_container_female)
    public ConstraintLayout ctlFgMineVisitorContainerFemale;
    @BindView(R.id.tv_fg_mine_visitor_count_female)
    public TextView tvFgMineVisitorCountFemale;
    @BindView(R.id.tv_fg_mine_visitor_new_count_female)
    public TextView tvFgMineVisitorNewCountFemale;
    @BindView(R.id.tv_fg_mine_name)
    public TextView tvName;
    @BindView(R.id.tv_fg_mine_myhomepage)
    public TextView tvFgMineMyhomepage;

    @BindView(R.id.ctl_fg_mine_visitor_container)
    public ConstraintLayout ctlFgMineVisitorContainer;
    @BindView(R.id.ll_fg_mine_verify_container)
    public LinearLayout llVerifyContainer;
    @BindView(R.id.ll_fg_mine_settings_container)
    public LinearLayout llSettingsContainer;
    @BindView(R.id.ll_fg_mine_gift_container)
    public TextView viewGiftContainer;
    @BindView(R.id.ctl_fg_mine_medal_container)
    public TextView llMedalContainer;
    @BindView(R.id.tv_fg_mine_medal_state)
    public TextView tvMedalStatus;
    @BindView(R.id.tv_fg_mine_coupon)
    public TextView tvCounpon;
    @BindView(R.id.ll_fg_mine_wallet_container)
    public TextView llWalletContainer;
    @BindView(R.id.ll_fg_mine_add_code)
    public LinearLayout llAddShareCode;  //邀请码
    @BindView(R.id.ll_fg_mine_share)
    public LinearLayout ll_fg_mine_share; //分享功能
    @BindView(R.id.tv_fg_mine_visitor_count)
    public TextView tvFgMineVisitorCount;
    @BindView(R.id.tv_fg_mine_visitor_new_count)
    public TextView tvFgMineVisitorNewCount;


    @BindView(R.id.tv_fg_mine_quick_doing)
    public TextView tvQuickRecmDoing;
    @BindView(R.id.tv_fg_mine_quick_desc)
    public TextView tvQuickRecmDesc;
    @BindView(R.id.tv_fg_mine_quick_btn)
    public TextView tvQuickRecmBtn;
    @BindView(R.id.tv_fg_mine_quick_percent)
    public TextView tvQuickRecmPercent;


    @BindView(R.id.tv_women_content)
    public TextView tv_women_content;
    @BindView(R.id.rl_women_content)
    public RelativeLayout rl_women_content;

    @BindView(R.id.iv_fg_mine_real_verify)
    public ImageView ivFgMineRealVerify;
    @BindView(R.id.iv_fg_mine_quick_bottom_bg)
    public ImageView ivFgMineQuickBottomBg;
    @BindView(R.id.iv_fg_mine_quick_flash)
    public ImageView ivFgMineQuickFlash;

    private String avatarPath;

    private Uri avatarUri;

    @BindView(R.id.flipper_fg_mine_visitor_tip_off)
    public ViewFlipper flipperTipOff;
    @BindView(R.id.iv_fg_mine_visitor_img)
    public ImageView ivFgMineVisitorImg;


    private int shortcutSlotCount = 5;

    /**
     * 记录延迟执行的 Action
     * <ul>
     *   <li>0: 未设置</li>
     *   <li>1：进入我的主页</li>
     *   <li>2：编辑资料</li>
     *   <li>3：我的vip</li>
     *   <li>4：认证管理</li>
     *   <li>5：我的勋章</li>
     *   <li>13：打开 LoatheActivity</li>
     *   <li>18：我的钱包</li>
     *   <li>19：礼物记录</li>
     * </ul>
     */
    private int pendingAction = 0;

    /**
     * Created in initData, so any path that reaches it before initData has run has no presenter.
     */
    private MineContract.MinePresenter minePresenter;
    /**
     * The last non-null brief; several openers do nothing while it is still null.
     */
    private LormevioMineBriefModel briefModel;
    @BindView(R.id.rl_fg_mine_vip)
    public RelativeLayout rlFgMineVip;
    /**
     * Set true in initView so that the first onResume after the view is built loads data once,
     * then cleared.
     */
    private boolean pendingRefresh ;
    private boolean dataLoaded;
    @BindView(R.id.tv_fg_mine_editing_materials_content)
    public TextView tvMineEditingMaterialsContent;
    @BindView(R.id.ll_fg_mine_editing_materials)
    public LinearLayout llMineEditingMaterials;
    /**
     * Registers the purchase listener before building the presenter; removeListener in
     * onDestroyView balances this registration.
     */
    @Override
    public void initData() {
        BillingOrderHelper.addListener(purchaseListener);
        minePresenter = new MineBriefPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine2;
    }

    @Override
    public View getContentView() {
        return null;
    }

    /**
     * Opens profile editing when logged in; otherwise stores action 2 so that editing opens after
     * login and the reload.
     */
    @OnClick({2131362965, 2131363510, 2131364028, 2131362180, 2131362142})
    public void editMyInfo(View view) {
        if (MyApplication.isLoggedIn()) {
            openEditInfo();
        } else {
            startLoginForResult(2);
        }

    }

    /**
     * Stores action 4 when logged out, which dispatchPendingAction turns into the video
     * verification screen after login.
     */
    @OnClick({2131363515, 2131362973})
    public void doVerifyId(View view) {
        if (MyApplication.isLoggedIn()) {
            openVideoVerify();
        } else {
            startLoginForResult(4);
        }
    }

    @OnClick(2131362142)
    public void doViewBigImage(View view) {

    }

    /**
     * Action 12 has no case in dispatchPendingAction, so after login only the profile reload
     * happens and the email popup is not shown.
     */
    @OnClick(2131363512)
    public void doContactCustomService(View view) {
        if (MyApplication.isLoggedIn()) {
            showServiceEmailPopup();
        } else {
            startLoginForResult(12);
        }

    }


    /**
     * Settings opens with or without login.
     */
    @OnClick(2131363513)
    public void doViewSettings(View view) {
        openActivity(SettingsActivity.class);

    }


    /**
     * Switches MainActivity to chat tab 1 with flag true; hosted in any other activity the tap
     * does nothing. Action 0 is not dispatched, so a logged-out tap only leads to login and a
     * reload.
     */
    @OnClick(2131362344)
    public void doViewVisitors(View view) {
        if (MyApplication.isLoggedIn()) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).selectChatTab(1,true);
            }
        } else {
            startLoginForResult(0);
        }
    }


    /**
     * Same behaviour as doViewVisitors, for the female layout of the visitor container.
     */
    @OnClick(2131362345)
    public void doViewVisitorsFemale(View view) {
        if (MyApplication.isLoggedIn()) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).selectChatTab(1,true);
            }
        } else {
            startLoginForResult(0);
        }
    }


    /**
     * When logged in nothing happens here; when logged out it stores action 4, so after login the
     * video verification screen opens.
     */
    @OnClick(2131363514)
    public void doMyShare() {
        if (!MyApplication.isLoggedIn()) {
            startLoginForResult(4);
        }
    }

    /**
     * Same as doMyShare: logged-out taps store action 4 and start login.
     */
    @OnClick(2131363517)
    public void doMyweChat(View view) {
        if (!MyApplication.isLoggedIn()) {
            startLoginForResult(4);
        }
    }


    /**
     * Only calls the audit check; the returned value is discarded and no listener is attached.
     */
    @Override
    public void initListener() {
        MyApplication.isVipOnlineAudit();
    }

    /**
     * Resets state for a fresh view. pendingRefresh makes the next onResume load the profile, and
     * updateVisitorView applies the default visibility before any data arrives.
     */
    @Override
    public void initView(View view) {
        pendingAction = 0;
        pendingRefresh = true;
        dataLoaded = true;
        initRefreshLayout();
        updateVisitorView();
    }

    @Override
    public void onFirstVisible() {

    }

    /**
     * Presenter success callback; it closes a pull-to-refresh if one is running, applies a
     * non-null brief and always dispatches the pending action, even when the brief is null.
     */
    @Override
    public void onBriefLoaded(LormevioMineBriefModel brief) {
        // Only a user-started refresh is finished here; loads started from onResume or purchases
        // leave the header alone.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (brief != null) {
            briefModel = brief;
            List<String> shortCutList = briefModel.getMineShortCutList();
            // The slot views are shown in order and one more appears per entry: 1 entry shows slot
            // 0, 2 show slots 0–1, 3 show slots 0–2, and 4 or more show all four and bind indices
            // 0–3, ignoring entries past the fourth. An empty list leaves visibility and listeners
            // as they were.
            int shortCutCount = shortCutList.size();
            if(shortCutList.size()!=0){
                if (shortCutCount == 1) {
                    tvFgMineMyhomepage.setVisibility(View.VISIBLE);
                    llMedalContainer.setVisibility(View.GONE);
                    viewGiftContainer.setVisibility(View.GONE);
                    llWalletContainer.setVisibility(View.GONE);
                    bindShortcutClick(shortCutList, 0);
                } else if (shortCutCount == 2) {
                    tvFgMineMyhomepage.setVisibility(View.VISIBLE);
                    llMedalContainer.setVisibility(View.VISIBLE);
                    viewGiftContainer.setVisibility(View.GONE);
                    llWalletContainer.setVisibility(View.GONE);
                    bindShortcutClick(shortCutList, 0);
                    bindShortcutClick(shortCutList, 1);
                }else if (shortCutCount == 3) {
                    tvFgMineMyhomepage.setVisibility(View.VISIBLE);
                    llMedalContainer.setVisibility(View.VISIBLE);
                    viewGiftContainer.setVisibility(View.VISIBLE);
                    llWalletContainer.setVisibility(View.GONE);
                    bindShortcutClick(shortCutList, 0);
                    bindShortcutClick(shortCutList, 1);
                    bindShortcutClick(shortCutList, 2);
                } else {
                    tvFgMineMyhomepage.setVisibility(View.VISIBLE);
                    llMedalContainer.setVisibility(View.VISIBLE);
                    viewGiftContainer.setVisibility(View.VISIBLE);
                    llWalletContainer.setVisibility(View.VISIBLE);
                    //快捷入口：按服务器返回的顺序显示
                    bindShortcutClick(shortCutList, 0);
                    bindShortcutClick(shortCutList, 1);
                    bindShortcutClick(shortCutList, 2);
                    bindShortcutClick(shortCutList, 3);
                }
            }

            //是否上架格式化显示
            if(MyApplication.isVipOnlineAudit()){
                rlFgMineVip.setVisibility(View.GONE);
                llWalletContainer.setVisibility(View.GONE);
            }else{
                rlFgMineVip.setVisibility(View.VISIBLE);
                if (shortCutCount >= 4) {
                    llWalletContainer.setVisibility(View.VISIBLE);
                }
            }


            // An empty avatar URL skips loading, so the image shown before stays in place.
            String avatar = briefModel.getAvatarGif();
            if (!TextUtils.isEmpty(avatar)) {


                ArrayList<String> mList = new ArrayList<>();
                mList.add(avatar);
                // Glide loads the image round-cropped into the photo view. The one-item list is
                // preloaded, and the URL is saved under key_login_head for other screens that read
                // it from preferences.
                Glide.with(this).load(avatar).circleCrop().into(civPhoto);
                ImagePreloader.preload(Utils.getApp(), mList);
                PrefsManager.getInstance().put("key_login_head", avatar);


            }
            String nick = brief.getNickName();

            tvName.setText(nick);
            // The integer completeness is turned into text first, for example 80 becomes "80",
            // then passed with "%" to PriceFormatter and placed into the data_x string.
            String refund = String.valueOf(brief.getIntegrity());
            tvMineEditingMaterialsContent.setText(getString(R.string.data_x,PriceFormatter.format(refund,"%")));

            String videoVerifyState = brief.getRealPersonStatus();
            // The raw status is saved to preferences before the badge check, so it is stored even
            // when it matches no known state.
            PrefsManager.getInstance().put("key_login_user_video_status", videoVerifyState);
            String[] verifyStatus = getResources().getStringArray(R.array.VideoVerifyStatus);
            // Only a state equal to the third entry of VideoVerifyStatus shows the small
            // real-person badge. The first two entries, any other value and null (TextUtils.equals
            // treats null safely) hide it.
            if (TextUtils.equals(videoVerifyState, verifyStatus[0])) {
                ivFgMineRealVerify.setVisibility(View.GONE);
            } else if (TextUtils.equals(videoVerifyState, verifyStatus[1])) {
                ivFgMineRealVerify.setVisibility(View.GONE);
            } else if (TextUtils.equals(videoVerifyState, verifyStatus[2])) {
                ivFgMineRealVerify.setImageResource(R.mipmap.icon_real_verify_small);
                ivFgMineRealVerify.setVisibility(View.VISIBLE);
            } else {
                ivFgMineRealVerify.setVisibility(View.GONE);
            }

        }
        // Runs after the brief is stored, so openers that need briefModel can act on it.
        dispatchPendingAction();
    }

    /**
     * Passing false to finishRefresh marks the pull as failed. The pending action is dropped, so a
     * login-triggered action does not run later on an unrelated load.
     */
    @Override
    public void onLoadFailed(Throwable e) {
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh(false);
        }
        pendingAction = 0;
    }

    /**
     * Only a successful return from the login screen (request 104) reloads data. A cancelled login
     * leaves pendingAction set until the next load runs or drops it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 104) {
            minePresenter.loadMineData();
        }
    }


    /**
     * The flipper may be unbound by this point, hence the null check before stopping its
     * animation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flipperTipOff != null) {
            flipperTipOff.stopFlipping();
        }
    }



    /**
     * Public reload entry used by onResume, onHiddenChanged and the purchase listener; it does
     * nothing before initData has created the presenter.
     */
    public void refreshMineData() {
        if (minePresenter != null) {
            minePresenter.loadMineData();
        }
    }

    ///展示客服邮箱
    private void showServiceEmailPopup(){
        // The email address comes from a string resource shown as the popup body with a single
        // confirm button. Confirm closes the popup; cancel leaves it open.
        ConfirmPopup confirmPopup=new ConfirmPopup(getActivity());
        confirmPopup.setTitle(getString(R.string.customer_service_email));
        confirmPopup.setContent(getResources().getString(R.string.service_email_id));
        confirmPopup.setConsentText(getString(R.string.ensure));
        confirmPopup.showPopupWindow();
        // The listener is set after showPopupWindow. Only confirm dismisses the popup here.
        confirmPopup.setListener(new ConfirmPopup.ConfirmListener() {
            @Override
            public void onConfirm() {
                confirmPopup.dismiss();
            }
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Without a loaded brief nothing opens; the pending action is cleared in either case.
     */
    private void openEditInfo() {
        if (briefModel != null) {
            EditInfoActivity.start(getActivity());
        }
        pendingAction = 0;
    }

    /**
     * Opens without login or brief checks and does not clear pendingAction itself;
     * dispatchPendingAction clears it after this call.
     */
    private void openLoathe() {
        startActivity(new Intent(getActivity(), LoatheActivity.class));
    }



    /**
     * Needs a loaded brief, like the other profile openers, but leaves pendingAction for the
     * caller to clear.
     */
    private void openWallet() {
        if (briefModel != null) {
          startActivity(new Intent(getActivity(), WalletActivity.class));
        }

    }

    /**
     * Opens the gift record screen unconditionally.
     */
    private void openUserGift() {
        startActivity(new Intent(getActivity(), UserGiftActivity.class));
    }

    /**
     * Opens the user's own home page only once a brief exists, then clears the pending action.
     */
    private void openHomePage() {
        if (briefModel != null) {
            UserHomeMePinActivity.start(getActivity());
        }
        pendingAction = 0;
    }

    private void openMyMedal() {
        if (briefModel != null) {
            openActivity(MyMedalActivity.class);
        }
        pendingAction = 0;
    }

    private void openMyVip() {
        if (briefModel != null) {
            startActivity(new Intent(getActivity(), MyVipActivity.class));
        }
        pendingAction = 0;
    }

    /**
     * Opens unconditionally and clears the pending action, whether reached from a tap, a shortcut
     * or a dispatch.
     */
    private void openVideoVerify() {
        startActivity(new Intent(getActivity(), VideoVerifyActivity.class));
                pendingAction = 0;
    }

    /**
     * Records the target before launching login. The result arrives in onActivityResult under
     * request 104, and the reload that follows reaches dispatchPendingAction.
     */
    private void startLoginForResult(int targetAction) {
        pendingAction = targetAction;
        startActivityForResult(new Intent(getActivity(), SplashLoginAct.class), 104);
    }

    // 初始化刷新控件
    private void initRefreshLayout() {
        // The header uses black33 for text and icons and white for the background; load-more is
        // disabled, so only pull-down refresh is available.
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setAccentColor(ContextCompat.getColor(getActivity(), R.color.black33));
        classicsHeader.setPrimaryColor(ContextCompat.getColor(getActivity(), R.color.white));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(this::onPresenterRefresh);
    }

    /**
     * The refresh callback always reloads from the presenter; onBriefLoaded or onLoadFailed then
     * closes the header.
     */
    private void onPresenterRefresh(RefreshLayout refreshLayout) {
        minePresenter.loadMineData();
    }

    /**
     * A successful order whose productType is VIP or CLUBMEMBER reloads the page so the new
     * membership shows. The loading dialog is dismissed whatever the result or product type.
     */
    private final PurchaseFlow.PurchaseCallback purchaseListener = new PurchaseFlow.PurchaseCallback() {
        @Override
        public void onResult(boolean success, HashMap<String, String> orderMap) {
            if (success) {
                //提交服务器成功
                if (TextUtils.equals(orderMap.get("productType"), "VIP") || TextUtils.equals(orderMap.get("productType"), "CLUBMEMBER")) {
                    // vip升级
                    refreshMineData();
                }
            }
            LoadingDialog2.dismiss();
        }
    };

    /**
     * Unregisters the purchase listener together with the view, so a purchase finishing later does
     * not reload a fragment that has lost its views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BillingOrderHelper.removeListener(purchaseListener);
    }

    private void setShortcutItem(int resId, String text, int index) {
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // minimum size first; without them the icon would have zero size.
        Drawable drawable = getActivity().getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Index 0 to 3 selects the slot view; any other index changes nothing. A label equal to
        // props_mall is coloured red, and other labels keep their current colour.
        if (index == 0) {
            tvFgMineMyhomepage.setCompoundDrawables(null, drawable, null, null);
            tvFgMineMyhomepage.setText(text);
            if(getString(R.string.props_mall).equals(text)){
                tvFgMineMyhomepage.setTextColor(getResources().getColor(R.color.text_red));
            }
        } else if (index == 1) {
            llMedalContainer.setCompoundDrawables(null, drawable, null, null);
            llMedalContainer.setText(text);
            if(getString(R.string.props_mall).equals(text)){
                llMedalContainer.setTextColor(getResources().getColor(R.color.text_red));
            }
        } else if (index == 2) {
            viewGiftContainer.setCompoundDrawables(null, drawable, null, null);
            viewGiftContainer.setText(text);
            if(getString(R.string.props_mall).equals(text)){
                viewGiftContainer.setTextColor(getResources().getColor(R.color.text_red));
            }
        } else if (index == 3) {
            llWalletContainer.setCompoundDrawables(null, drawable, null, null);
            llWalletContainer.setText(text);
            if(getString(R.string.props_mall).equals(text)){
                llWalletContainer.setTextColor(getResources().getColor(R.color.text_red));
            }
        }
    }

    /**
     * Turns the stored action code into a screen. Codes with no case (0, 12 or any other) do
     * nothing, and the action is always reset to 0 afterwards, so it runs at most once.
     */
    private void dispatchPendingAction() {
        switch (pendingAction) {
            case 1 : // 我的主页
                openHomePage();
                break;
            case 2 : // 编辑资料
                openEditInfo();
                break;
            case 3 : // 我的Vip
                openMyVip();
                break;
            case 4 : // 我的认证
                openVideoVerify();
                break;
            case 5 : // 我的勋章
                openMyMedal();
                break;
            case 13 : // LoatheActivity
                openLoathe();
                break;
            case 18 : // 我的钱包
                openWallet();
                break;
            case 19 : // 礼物记录
                openUserGift();
                break;
        }
        pendingAction = 0;
    }

    /**
     * The server key chooses the icon, label and opener, and the index chooses the slot view. The
     * four listener methods for each key all call the same opener. An unknown key or an index
     * above 3 returns early, leaving that slot's previous label and listener in place.
     */
    private void bindShortcutClick(List<String> shortCutList, int index) {

        View.OnClickListener listener;
        TextView textView;
        // PERSONAL_HOMEPAGE shows the home page icon and label and opens the user's home page.
        if ("PERSONAL_HOMEPAGE".equals(shortCutList.get(index))) {
            setShortcutItem(R.mipmap.icon_myhome, getString(R.string.my_home_page), index);
            if (index == 0) {
                textView = tvFgMineMyhomepage;
                listener = this::onHomePageClick;
            } else if (index == 1) {
                textView = llMedalContainer;
                listener = this::onHomePageMedalClick;
            } else if (index == 2) {
                textView = viewGiftContainer;
                listener = this::onHomePageGiftClick;
            } else if (index == 3) {
                textView = llWalletContainer;
                listener = this::onHomePageWalletClick;
            } else {
                return;
            }
        } else if ("MINE_TOPIC".equals(shortCutList.get(index))) {
            setShortcutItem(R.mipmap.icon_my_moment, getString(R.string.my_medal), index);
            if (index == 0) {
                textView = tvFgMineMyhomepage;
                listener = this::onMedalClick;
            } else if (index == 1) {
                textView = llMedalContainer;
                listener = this::onMedalMedalClick;
            } else if (index == 2) {
                textView = viewGiftContainer;
                listener = this::onMedalGiftClick;
            } else if (index == 3) {
                textView = llWalletContainer;
                listener = this::onMedalWalletClick;
            } else {
                return;
            }
        } else if ("AUTH_CENTER".equals(shortCutList.get(index))) {
            setShortcutItem(R.mipmap.icon_video, getString(R.string.verify_center), index);
            if (index == 0) {
                textView = tvFgMineMyhomepage;
                listener = this::onVerifyClick;
            } else if (index == 1) {
                textView = llMedalContainer;
                listener = this::onVerifyMedalClick;
            } else if (index == 2) {
                textView = viewGiftContainer;
                listener = this::onVerifyGiftClick;
            } else if (index == 3) {
                textView = llWalletContainer;
                listener = this::onVerifyWalletClick;
            } else {
                return;
            }
        } else if ("MINE_POCKET".equals(shortCutList.get(index))) {
            setShortcutItem(R.mipmap.icon_wallet, getString(R.string.my_wallet), index);
            if (index == 0) {
                textView = tvFgMineMyhomepage;
                listener = this::onWalletClick;
            } else if (index == 1) {
                textView = llMedalContainer;
                listener = this::onWalletMedalClick;
            } else if (index == 2) {
                textView = viewGiftContainer;
                listener = this::onWalletGiftClick;
            } else if (index == 3) {
                textView = llWalletContainer;
                listener = this::onWalletWalletClick;
            } else {
                return;
            }
        } else {
            return;
        }
        textView.setOnClickListener(listener);
    }

    /**
     * The wallet handlers below differ only by slot; each calls openWallet.
     */
    private void onWalletWalletClick(View view) {
        openWallet();
    }

    private void onWalletGiftClick(View view) {
        openWallet();
    }

    private void onWalletMedalClick(View view) {
        openWallet();
    }

    private void onWalletClick(View view) {
        openWallet();
    }

    /**
     * The verify handlers, one per slot, each call openVideoVerify.
     */
    private void onVerifyWalletClick(View view) {
        openVideoVerify();
    }

    private void onVerifyGiftClick(View view) {
        openVideoVerify();
    }

    private void onVerifyClick(View view) {
        openVideoVerify();
    }

    private void onVerifyMedalClick(View view) {
        openVideoVerify();
    }

    /**
     * The medal handlers, one per slot, each call openMyMedal.
     */
    private void onMedalWalletClick(View view) {
        openMyMedal();
    }

    private void onMedalGiftClick(View view) {
        openMyMedal();
    }

    private void onMedalMedalClick(View view) {
        openMyMedal();
    }

    private void onMedalClick(View view) {
        openMyMedal();
    }

    /**
     * The home page handlers, one per slot, each call openHomePage.
     */
    private void onHomePageWalletClick(View view) {
        openHomePage();
    }

    private void onHomePageGiftClick(View view) {
        openHomePage();
    }

    private void onHomePageMedalClick(View view) {
        openHomePage();
    }

    private void onHomePageClick(View view) {
        openHomePage();
    }

    // 更新访客为新的视图展示
    private void updateVisitorView() {
        // INVISIBLE keeps the photo layer's space in the layout while hiding it, so the avatar
        // does not shift; the quick recommend card is removed entirely.
        tvPhotoLayer.setText("");
        civPhotoLayer.setVisibility(View.INVISIBLE);

         cdvQuickRecm.setVisibility(View.GONE);

        // Applies the audit rule to the gift slot before any data arrives; onBriefLoaded can
        // change this slot again from the shortcut count.
        boolean shouldHideGift = MyApplication.isVipOnlineAudit();
        viewGiftContainer.setVisibility(shouldHideGift ? View.GONE : View.VISIBLE);
        // Only the marquee in and out animations are set here; flipping itself is not started.
        flipperTipOff.setInAnimation(getContext(), R.anim.anim_marquee_in);
        flipperTipOff.setOutAnimation(getContext(), R.anim.anim_marquee_out);
    }

    @BindView(R.id.card_fg_mine_quick_recm)
    public CardView cdvQuickRecm;

    @BindView(R.id.iv_fg_mine_quick_anim_img)
    public ImageView ivQuickRecmAnim;


    @BindView(R.id.iv_fg_mine_vip)
    public ImageView ivFgMineVip;

    @BindView(R.id.iv_fg_mine_vip_sign)
    public ImageView ivFgMineVipSign;







    @BindView(R.id.tv_fg_mine_open_vip)
    public TextView tvFgMineOpenVip;

    @BindView(R.id.iv_rab_red_envelope)
    public ImageView ivRabRedEnvelope;
    //分享状态
    @BindView(R.id.tv_fg_mine_share_status)
    public TextView tvFgMineShareStatus;
    //微信号状态
    @BindView(R.id.tv_fg_mine_wechat_status)
    public TextView tvFgMineWechatStatus;
    //视频认证状态
    @BindView(R.id.tv_fg_mine_verify_status)
    public TextView tvVerifyStatus;

    @BindView(R.id.ll_fg_mine_wechat)
    public LinearLayout llFgMineWechat;

    /**
     * 添加微信
     */
    private void showAddWechatPopup() {
        // Passes both the activity and this fragment to the popup, which shows at once.
        AddWechatPopup popup = new AddWechatPopup(getActivity(),this);
        popup.showPopupWindow();
    }

    @Override
    public void onResume() {
        // The first resume after initView loads once, and only when logged in. Later resumes
        // reload only while MainActivity reports tab 3 as current.
        super.onResume();
        if(pendingRefresh){
            if (MyApplication.isLoggedIn()) {
                refreshMineData();
            }
            pendingRefresh = false;
        }else{
            //刷新个人信息
            if(getActivity() instanceof MainActivity){
                if(((MainActivity) getActivity()).getCurrentTab()==3){
                    refreshMineData();
                }
            }
        }
    }

    /**
     * Reloads whenever the fragment is shown again after a hide transaction, with no login check.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshMineData();
        }
    }

}
