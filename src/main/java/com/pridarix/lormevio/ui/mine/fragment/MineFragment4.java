/*
 * Shows the signed-in user's profile summary: name, avatar, profile-completion percentage,
 * video-verification icon, an optional warning banner, a contact-method icon and a horizontally
 * paged strip of privilege cards. BriefPresenter.loadBrief fetches the data and calls back
 * showBrief, which updates the views and refills the items list that MineVipAdapter holds by
 * reference. Loads are triggered by first visibility, onResume, pull-to-refresh, becoming
 * user-visible and a true value from the shared verify-updated signal. Card taps come back through
 * onChildLayoutChanged and are routed by goto URL via UrlSchemeRouter. getContentView must run
 * before initView and initListener, and initView before any load, since they create the binding,
 * adapter and presenter.
 */
package com.pridarix.lormevio.ui.mine.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.databinding.FragmentMine4Binding;
import com.pridarix.lormevio.library.base.mvp.BaseLazyFragment;
import com.pridarix.lormevio.ui.mine.activity.ContactInfoActivity;
import com.pridarix.lormevio.ui.mine.activity.EditInfoActivity;
import com.pridarix.lormevio.ui.mine.activity.SettingsActivity;
import com.pridarix.lormevio.ui.mine.activity.VideoVerifyActivity;
import com.pridarix.lormevio.ui.mine.activity.WalletActivity;
import com.pridarix.lormevio.ui.mine.fragment.rv_mine4_fragment.MineVipAdapter;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioMineBriefModel;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import click.ClickListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.holder.BackupPrivilegesHolder;
import app.holder.ChildLayoutListener;
import app.holder.PrivilegesHolder;

import app.popup.ConfirmPopup;

import profile.BriefPresenter;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util.DisplayUtils;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

public class MineFragment4 extends BaseLazyFragment implements BriefPresenter.BriefView, ChildLayoutListener {

    /**
     * Last non-null brief from the presenter; null until the first successful load, so the banner
     * click and the customer-service popup check it first.
     */
    private LormevioMineBriefModel briefModel;

    /**
     * Created in getContentView; every other method dereferences it, so it must exist before
     * initView, initListener or showBrief run.
     */
    public FragmentMine4Binding binding;

    public BriefPresenter briefPresenter;

    private MineVipAdapter vipAdapter;

    private SharedViewModel sharedViewModel;

    /**
     * The same list instance is handed to MineVipAdapter, and showBrief clears and refills it in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<Object> items = new ArrayList<Object>();

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        initRecyclerView();

        // The verify-updated signal is observed with this fragment as lifecycle owner, and
        // onRefreshSignal reloads the brief on a true value.
        sharedViewModel = ((MyApplication)Utils.getApp()).getViewModel(SharedViewModel.class);
        sharedViewModel.getVideoVerifyUpdated().observe(this, this::onRefreshSignal);

        // The fragment passes itself as the BriefView, so loadBrief results arrive in showBrief.
        briefPresenter = new BriefPresenter(this);
    }

    @Override
    public int getLayoutId() {
        // No layout resource id; the view comes from the binding built in getContentView.
        return 0;
    }

    @Override
    public View getContentView() {
        // Inflated with no parent; only the binding root is returned.
        binding = FragmentMine4Binding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    /**
     * Ignored when the activity is missing or destroyed; a null result only ends the refresh. Every
     * other call rebuilds the whole screen, so repeated loads are harmless.
     */
    @Override
    public void showBrief(LormevioMineBriefModel result) {

        if(getActivity() == null){
            return;
        }

        if(getActivity().isDestroyed()){
            return;
        }

        int windowsWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        if(result == null){
            binding.refreshLayout.finishRefresh();
            return;
        }

        if(getActivity().isDestroyed()){
            return;
        }
        binding.refreshLayout.finishRefresh();
        briefModel = result;

        // The banner shows only when warnDto exists, and its text is replaced only for a non-empty
        // msg, so an empty msg keeps the text already in the view.
        if(briefModel.getWarnDto() == null) {
            binding.womenContentLayout.setVisibility(View.GONE);
        }else {
            binding.womenContentLayout.setVisibility(View.VISIBLE);
            if(!StringUtils.isEmpty(result.getWarnDto().getMsg())) {
                binding.womenContentText.setText(result.getWarnDto().getMsg());
            }
        }

        // The avatar URL is written to preferences on every load, even when it is null.
        PrefsManager.getInstance().put("key_login_head", briefModel.getAvatarGif());

        List<LormevioMineBriefModel.PrivilegesBean> privileges =  briefModel.getPrivileges();
        // With no privileges, the header background is 162dp, the contact row sits 12dp down and
        // the card strip is hidden. With privileges, these become 258dp and 115dp so the row
        // clears the cards.
        if(privileges == null || privileges.size() == 0){

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.topBlackBack.getLayoutParams();
            layoutParams.height = DisplayUtils.dp2px(162);
            binding.topBlackBack.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams contactLayoutParams = (RelativeLayout.LayoutParams) binding.contactItem.getLayoutParams();
            contactLayoutParams.topMargin = DisplayUtils.dp2px(12);
            binding.contactItem.setLayoutParams(contactLayoutParams);

            binding.vipRecycler.setVisibility(View.GONE);
        }else {

            ViewGroup.LayoutParams layoutParams = binding.topBlackBack.getLayoutParams();
            layoutParams.height = DisplayUtils.dp2px(258);
            binding.topBlackBack.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams contactLayoutParams = (RelativeLayout.LayoutParams) binding.contactItem.getLayoutParams();
            contactLayoutParams.topMargin = DisplayUtils.dp2px(115);
            binding.contactItem.setLayoutParams(contactLayoutParams);

            binding.vipRecycler.setVisibility(View.VISIBLE);
            // Cards are rebuilt in server order. Type 1 becomes a BackupPrivilegesHolder, type 2 a
            // PrivilegesHolder, and any other type is dropped. For example, types [2, 1, 3] give
            // [PrivilegesHolder, BackupPrivilegesHolder].
            items.clear();
            for (LormevioMineBriefModel.PrivilegesBean privilege  : privileges){
                  if(privilege.getType() == 1){
                      /**会员*/
                      BackupPrivilegesHolder vipHolder = new BackupPrivilegesHolder();
                      vipHolder.setPrivileges(privilege);
                      items.add(vipHolder);
                  }
                if(privilege.getType() == 2){
                    /**喜欢的*/

                    PrivilegesHolder likeHolder = new PrivilegesHolder();
                    likeHolder.setPrivileges(privilege);
                    items.add(likeHolder);
                }
            }
            // A full refresh is used because the whole list was replaced.
            vipAdapter.notifyDataSetChanged();

        }

        binding.mineNameText.setText(briefModel.getNickName());
        Glide.with(getActivity()).load(briefModel.getAvatarGif()).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.avatarImage);
        // The integrity number is shown as a percentage; for example, 80 displays as "80%".
        binding.editProcee.setText(briefModel.getIntegrity()+"%");
        /**显示视频认证状态*/
        String status = briefModel.getRealPersonStatus();
        // The raw status is stored before it is compared, whatever its value.
        PrefsManager.getInstance().put("key_login_user_video_status", status);
        // TextUtils.equals tolerates null, so a null status shows the off icon. Only a status
        // equal to the third entry of VideoVerifyStatus shows the open icon.
        if(TextUtils.equals(status, getResources().getStringArray(R.array.VideoVerifyStatus)[2])) {
            binding.realVerifyIcon.setImageResource(R.mipmap.verfy_open);
        } else {
            binding.realVerifyIcon.setImageResource(R.mipmap.verfy_off);
        }

        // Type 3, 4 or 5 each pick their own icon. For a non-empty tag with any other type,
        // neither the visibility nor the image is touched, so the icon keeps its state from the
        // previous load.
        if(StringUtils.isEmpty(briefModel.getContactInfoTag())){
            binding.contactTipIcon.setVisibility(View.GONE);
        }else {

            if(briefModel.getContactInfoTagDto().getType() == 3 || briefModel.getContactInfoTagDto().getType() == 4 || briefModel.getContactInfoTagDto().getType() == 5){
                binding.contactTipIcon.setVisibility(View.VISIBLE);

                if(briefModel.getContactInfoTagDto().getType() == 3){
                    binding.contactTipIcon.setImageResource(R.mipmap.fra_snap);
                }

                if(briefModel.getContactInfoTagDto().getType() == 4){
                    binding.contactTipIcon.setImageResource(R.mipmap.fra_phone);
                }

                if(briefModel.getContactInfoTagDto().getType() == 5){
                    binding.contactTipIcon.setImageResource(R.mipmap.fra_ins);
                }
            }

        }
    }

    @Override
    public void initListener() {
        /**刷新*/
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only starts a load; the spinner is stopped by finishRefresh in showBrief.
                briefPresenter.loadBrief();
            }
        });

        binding.womenContentLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onPreClick() {

            }

            @Override
            public void onClick() {
                // Nothing happens before the first brief arrives or when no goto URL is set.
                if(briefModel == null){
                    return;
                }

                if(briefModel.getWarnDto().getGotoUrl() == null){
                    return;
                }
                /**获取跳转的链接 的参数*/
                UrlSchemeRouter.openSkipUrl(getContext(), briefModel.getWarnDto().getGotoUrl(), false);
            }
        });

        /**视频认证*/
        binding.realVerifyIcon.setOnClickListener(new ClickListener() {
            @Override
            public void onPreClick() {

            }

            @Override
            public void onClick() {
                Intent intent = new Intent(getActivity(), VideoVerifyActivity.class);
                startActivity(intent);

            }
        });

        /**编辑资料*/
        binding.editMineInfo.setOnClickListener(new ClickListener() {
            @Override
            public void onPreClick() {

            }

            @Override
            public void onClick() {

                EditInfoActivity.start(getActivity());
            }
        });


        binding.btContact.setOnClickListener(new ClickListener() {
            @Override
            public void onPreClick() {

            }

            @Override
            public void onClick() {
                // Goes through openContactInfo, which skips the launch when the activity is gone
                // or destroyed.
                openContactInfo();
            }
        });

        /**钱包*/
        binding.btWallet.setOnClickListener(new ClickListener() {
            @Override
            public void onPreClick() {

            }

            @Override
            public void onClick() {
                Intent intent = new Intent(getActivity(), WalletActivity.class);
                startActivity(intent);
            }
        });

        /**设置*/
        binding.btSettings.setOnClickListener(new ClickListener() {
            @Override
            public void onPreClick() {

            }

            @Override
            public void onClick() {
                Intent intent = new Intent(getActivity(), SettingsActivity.class);
                startActivity(intent);
            }
        });

        /**客服*/
        binding.btFeed.setOnClickListener(new ClickListener() {
            @Override
            public void onPreClick() {

            }

            @Override
            public void onClick() {
                showCustomerService();
            }
        });
    }

    @Override
    public void onFirstVisible() {

        // onResume and setUserVisibleHint also call loadBrief, so one appearance of the screen can
        // start more than one request.
        briefPresenter.loadBrief();
    }

    @Override
    public void onVisible() {
        super.onVisible();

    }

    @Override
    public void onChildLayoutChanged(View view, View parent, int position, int viewType) {



        // Types 1 and 2 are the adapter's TYPE_VIP and TYPE_LIKE. The position comes from bind
        // time, and items may have been refilled since, so the instanceof check ignores a tap
        // whose slot now holds the other holder type.
        if(viewType == 1){
            if(items.get(position) instanceof BackupPrivilegesHolder){
                UrlSchemeRouter.openSkipUrl(getActivity(), ((BackupPrivilegesHolder)(items.get(position))).getPrivileges().getGotoUrl(), false);
            }
        }

        if(viewType == 2){
            if(items.get(position) instanceof PrivilegesHolder){
                UrlSchemeRouter.openSkipUrl(getActivity(), ((PrivilegesHolder)(items.get(position))).getPrivileges().getGotoUrl(), false);
            }
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        briefPresenter.loadBrief();
    }

    /**
     * 客服
     */
    public void showCustomerService() {
        // Title comes from a string resource. The body is the service email only when a brief with
        // a non-null email is loaded. Confirm dismisses the popup and cancel does nothing.
        ConfirmPopup popup = new ConfirmPopup(getActivity());
        popup.setTitle(getString(R.string.customer_service_email));
        if(briefModel != null) {
            if(briefModel.getServiceEmail() != null){
                popup.setContent(briefModel.getServiceEmail());
            }
        }
        popup.setConsentText(getString(R.string.ensure));
        popup.showPopupWindow();
        popup.setListener(new ConfirmPopup.ConfirmListener() {
            @Override
            public void onConfirm() {
                popup.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void openContactInfo() {

        if(getActivity() == null || getActivity().isDestroyed()){
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity() , ContactInfoActivity.class);
        startActivity(intent);

    }

    private void initRecyclerView(){

        // Emptied before the adapter takes it, so the strip starts with no cards until showBrief
        // fills the same list.
        items.clear();
        vipAdapter = new MineVipAdapter(items,getActivity());

        // Whole-card taps in the adapter are sent back to onChildLayoutChanged.
        vipAdapter.setListener(this::onChildLayoutChanged);

        // 设置 RecyclerView 的布局管理器为横向 LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // PagerSnapHelper on a horizontal LinearLayoutManager makes a fling settle on exactly one
        // card.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.vipRecycler);
        binding.vipRecycler.setLayoutManager(layoutManager);
        binding.vipRecycler.setAdapter(vipAdapter);
    }


    /**
     * 信号接收处理
     */
    private void onRefreshSignal(Boolean value){

        // A false value is ignored, and so is any value arriving while the fragment has no
        // activity.
        if(value && getActivity() != null) {
            briefPresenter.loadBrief();
        }
    }

    private void initImmersionBar() {

        if(getActivity() != null) {
            // Status and navigation bars use the black22 colour with light icons.
            ImmersionBar.with(this)
                    .statusBarColor(R.color.black22)
                    .navigationBarColor(R.color.black22)
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(false)
                    .init();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the page becomes visible to the user, the bar colours are reapplied and the
        // brief is reloaded.
        if(isVisibleToUser) {
            initImmersionBar();
            briefPresenter.loadBrief();
        }
    }

}
