/*
 * Shows a VIP retention offer fetched from the server, with a countdown, in a popup that outside
 * taps and back presses do not close. The constructor hides the content behind a spinner and
 * starts the request. A successful answer fills the title, text, button label and countdown and
 * swaps the spinner for the content, while a failure code, null data or an error dismisses. The
 * button opens the VIP purchase dialog and the close icon just dismisses; on dismissal a loaded
 * offer is handed to a hosting NimP2PMessageActivity as a banner.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVIPDialog;
import com.pridarix.lib.network.bean.LormevioVipRetainModel;

import razerdp.basepopup.BasePopupWindow;

import app.lormevio.misc.ZodiacUtil;
import app.api.ApiClient;
import com.blankj.utilcode.util.StringUtils;
import com.pridarix.lib.network.http.ExceptionUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import util.PrefsManager;

public class RetainVipPopup extends BasePopupWindow {

    @BindView(R.id.ctl_pop_retain_vip_content)
    public ConstraintLayout ctlContainer;
    @BindView(R.id.tv_pop_retain_vip_title)
    public TextView tvTitle;
    @BindView(R.id.tv_pop_retain_vip_time)
    public TextView tvTime;
    @BindView(R.id.iv_pop_retain_vip_img)
    public ImageView ivGiftImg;
    @BindView(R.id.iv_pop_retain_vip_close)
    public ImageView ivClose;
    @BindView(R.id.tv_pop_retain_vip_sub_desc)
    public TextView tvSubDesc;
    @BindView(R.id.tv_pop_retain_vip_btn)
    public TextView tvBtn;
    @BindView(R.id.pbar_pop_retain_vip)
    public ProgressBar progressBar;
    @BindView(R.id.rl_pop_retain_vip_count)
    public RelativeLayout rlCount;
    @BindView(R.id.cv_pop_retain_vip_count)
    public CountdownView ctCount;

    private Context context;
    /**
     * Set only by a successful load; onDismiss shows the banner only when it is non-null.
     */
    private LormevioVipRetainModel retainModel;
    private String userId;

    public RetainVipPopup(Context context) {
        super(context);
        this.context = context;

        // With outside taps and back presses disabled, the ways out are the close icon, the
        // button, or a failed load.
        setOutSideDismiss(false);
        setBackPressEnable(false);
        // initViews runs before loadRetain, so the spinner is showing and the content hidden
        // before any answer can arrive; both need the bound views.
        initViews();
        loadRetain();
        setBackgroundColor(Color.parseColor("#f2000000"));
    }

    private void initViews() {
        ZodiacUtil.expandTouchArea(ivClose, 40);
        ivClose.setOnClickListener(this::onCloseClicked);
        // INVISIBLE keeps the content's layout space reserved while the spinner shows.
        ctlContainer.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /** Asks the server for the retention offer and shows it in place of the spinner. */
    private void loadRetain() {
        HashMap<String, String> map = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) map.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId)) map.put("sessionId", sessionId);
        ApiClient.getInstance().fetchVipRetain(ApiClient.buildSignedBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A non-100 code or null data counts as failure: the message is reported and
                    // the popup closes with retainModel still null, so no banner follows.
                    if (result.code != 100 || result.data == null) {
                        ExceptionUtils.serviceException(result.code, result.msg, true);
                        dismiss();
                        return;
                    }
                    retainModel = result.data;
                    tvTitle.setText(retainModel.getTitle());
                    tvSubDesc.setText(retainModel.getContent());
                    tvBtn.setText(retainModel.getBtnName());
                    // Seconds become milliseconds in long arithmetic; for example 3600 seconds
                    // start a 3,600,000 ms countdown.
                    ctCount.start(retainModel.getLeftSeconds() * 1000L);
                    progressBar.setVisibility(View.GONE);
                    ctlContainer.setVisibility(View.VISIBLE);
                }, e -> {
                    ExceptionUtils.handleException(e);
                    dismiss();
                });
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    @OnClick(R.id.iv_pop_retain_vip_close)
    public void doClose(View view) {
        dismiss();
    }

    @OnClick(R.id.tv_pop_retain_vip_btn)
    public void doGetFreeGift(View view) {
        if (getContext() != null) {
            // The third entry of the VipForm array goes to the purchase dialog; getContext must be
            // a FragmentActivity or the cast throws ClassCastException.
            String[] vipArray = context.getResources().getStringArray(R.array.VipForm);
            BuyVIPDialog.showVip(((FragmentActivity) getContext()).getSupportFragmentManager(), userId, vipArray[2]);
        }
        // Dismissing after opening the dialog also runs onDismiss, which may show the banner.
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.pop_retain_vip_layout);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if (retainModel != null) {
            // The banner is offered only when the popup was built with a NimP2PMessageActivity as
            // its context.
            if (context instanceof NimP2PMessageActivity) {
                ((NimP2PMessageActivity) context).showVipRetainBanner(retainModel);
            }
        }
    }
}
