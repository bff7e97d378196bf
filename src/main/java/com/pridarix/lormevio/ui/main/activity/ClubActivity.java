/*
 * Runs a full-window club membership offer screen. A presenter built from the launch extras drives
 * it through the ClubContract callbacks: it shows the popup model, toggles the loading dialog and
 * decides whether the screen may close. Tapping the artwork or receiving a ClubPayEvent asks the
 * presenter to start payment, and both the billing listener and onProductPurchased report a
 * CLUBMEMBER purchase back to it. Incoming IM messages feed a list that a ViewSwitcherEx cycles
 * through, while shock attachments open a ShockDialog. A Handler ticks an animated counter until
 * onDestroy removes it, along with the billing listener, the analytics registration and the
 * presenter.
 */
package com.pridarix.lormevio.ui.main.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmevent.EventBusHm;
import com.hm.hol666.lib.hmviews.ViewSwitcherEx;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.nimkit.extension.ShockAttachment;
import com.pridarix.lormevio.nimkit.extension.TipsAttachment;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.reconfiguration.dialog.msg.ShockDialog;
import com.pridarix.lormevio.reconfiguration.views.ScrollingDigitalAnimation;
import com.pridarix.lormevio.ui.main.presenter.ClubImp;
import com.pridarix.lormevio.ui.vip.popup.VipPayPopup;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.util.FileDownloader;
import com.pridarix.lormevio.widget.popup.ShockPop;
import com.pridarix.lib.network.bean.LormevioActivatePopModel;
import com.pridarix.lib.network.bean.LormevioSaveModel;
import com.pridarix.lib.network.bean.LormevioShockPopModel;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.account2.LoadingDialog2;
import app.config2.LormevioConfig;
import app.download2.BillingOrderHelper;
import app.event.ClubPayEvent;
import app.route.SchemeRouter;

import click.ViewClickListener;

import events.EventSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.libpag.PAGView;

import listener.Analytics;
import event.CoinEventListener;

import ui.message.MessageViewUtils;

import com.blankj.utilcode.util.StringUtils;

import contract.ClubContract;

import app.util2.Logger;

public class ClubActivity extends BaseCustomActivity implements ClubContract.Callback, CoinEventListener {
    @BindView(R.id.fl_subView)
    public FrameLayout fl_subView;

    /**
     * Created only when showPopup gets a numeric content count, and null otherwise, which
     * onDestroy checks before removing callbacks.
     */
    private Handler handler;
    private Runnable tickRunnable;

    @BindView(R.id.tvNumTxt)
    public ScrollingDigitalAnimation tvNumTxt;
    /**
     * Holds the next value the counter will show; each tick moves it into currentNum and then
     * increments it.
     */
    private String contentNum;

    @BindView(R.id.iv_dismissBtn)
    public ImageView iv_dismissBtn;
    @BindView(R.id.iv_imgView)
    public ImageView iv_imgView;
    @BindView(R.id.pagView)
    public PAGView pagView;
    private ClubContract.Presenter presenter;
    @BindView(R.id.vse_viewSwitcherEx)
    public ViewSwitcherEx vse_viewSwitcherEx;
    @BindView(R.id.tvNumDesc)
    public TextView tvNumDesc;

    /**
     * Registered with BillingOrderHelper in initData and removed in onDestroy. The loading dialog
     * is dismissed whatever the result, but only a successful CLUBMEMBER purchase is forwarded to
     * the presenter.
     */
    private final PurchaseFlow.PurchaseCallback billingListener = (success, data) -> {
        if (success) {
            if (TextUtils.equals(data.get("productType"), "CLUBMEMBER")) {
                if (presenter != null)
                    presenter.onClubPurchased();
            }
        }
        LoadingDialog2.dismiss();
    };

    /**
     * The artwork views all start payment through the presenter, while the dismiss button goes
     * through closeActivity so the presenter's close rule still applies.
     */
    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.fl_subView:
                case R.id.iv_imgView:
                case R.id.pagView:
                case R.id.vse_viewSwitcherEx:
                    if (null != presenter)
                        presenter.startPay();
                    break;
                case R.id.iv_dismissBtn:
                    closeActivity();
                    break;
            }
        }
    };

    /**
     * These interface callbacks take no action on this screen.
     */
    @Override
    public void onCountChanged(int count) {

    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void onPaymentDone() {

    }

    @Override
    public void setLoading(boolean isShow) {
        if (isShow) {
            LoadingDialog2.show(this);
        } else {
            LoadingDialog2.dismiss();
        }
    }

    /**
     * Does the same as billingListener for purchases reported through the contract callback; other
     * product types are ignored.
     */
    @Override
    public void onProductPurchased(String productType) {
        if (TextUtils.equals(productType, "CLUBMEMBER")) {
            if (null != presenter)
                presenter.onClubPurchased();
        }
    }

    @Override
    public void onSaveResult(LormevioSaveModel data) {

    }

    /**
     * Shared by onMessagesLoaded and onReceiveMessage: whichever delivers messages first seeds the
     * whole list, later loads are ignored, and later received messages are appended one by one.
     */
    private boolean firstLoad = true;

    @Override
    public void closeActivity() {
        // Without a presenter this method does nothing. Otherwise the screen closes only when the
        // presenter allows it or when MyApplication reports a VIP online audit.
        if (presenter == null) return;
        if (!presenter.canClose() && !MyApplication.isVipOnlineAudit())
            return;

        setLoading(false);
        // Stops the switcher so it no longer cycles messages while the activity finishes.
        vse_viewSwitcherEx.stop();
        finish();
    }

    @Override
    public void onMessagesLoaded(List<IMMessage> messages) {
        if (firstLoad) {
            addMessageListData(messages);
            firstLoad = false;
        }
    }

    /**
     * Backs the switcher adapter directly, so any change here is seen on its next getCount or
     * updateView call.
     */
    private final List<IMMessage> messageList = new ArrayList<>();

    /**
     * appendMsg shows the message as a popup through UrlSchemeRouter while the activity is alive;
     * isMessage appends it to the switcher list and starts cycling if the switcher is idle. Both
     * flags may be set at once.
     */
    public void addMessage(IMMessage message, boolean appendMsg, boolean isMessage) {
        if (appendMsg && !isDestroyed()) {
            UrlSchemeRouter.showMessagePopup(this, true, message);
        }
        if (isMessage) {
            messageList.add(message);
            if (!vse_viewSwitcherEx.isRunning())
                vse_viewSwitcherEx.start();
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.fl_subView)
                .transparentStatusBar()
                .transparentNavigationBar()
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .init();
    }

    @Override
    public void initView() {
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1, -1);
        // The presenter takes its setup from the intent extras; later callbacks check for null in
        // case it has not been built.
        presenter = new ClubImp(this, getIntent().getExtras());
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_club_layout_old;
    }

    /**
     * Replaces the whole list rather than appending to it, and starts the switcher only when there
     * is something to show.
     */
    public void addMessageListData(List<IMMessage> imMessages) {
        Log.e("TAG", "addMessageListData=: " + new Gson().toJson(imMessages));
        messageList.clear();
        messageList.addAll(imMessages);
        if (!messageList.isEmpty()) {
            vse_viewSwitcherEx.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the billing listener and any pending counter ticks keeps callbacks from
        // reaching this destroyed activity; the presenter is released and the loading dialog
        // dismissed afterwards.
        BillingOrderHelper.removeListener(billingListener);
        if (null != handler && null != tickRunnable)
            handler.removeCallbacks(tickRunnable);
        if (null != presenter) presenter.release();
        Analytics.unregister(this);
        setLoading(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through closeActivity so it obeys the same close rule, instead of going
        // to the default handling in super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initListener() {
        // Starting is skipped when the presenter has not been created.
        if (presenter != null) {
            presenter.start();
        }
        setupSwitcherAdapter();
    }

    /**
     * Builds the 500 ms switcher transition: the incoming view slides down from 500 px above into
     * place, and the outgoing view slides from its place to 500 px above. The fill flags hold the
     * start and end positions.
     */
    public Animation createSlideAnimation(boolean isInAnimation) {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(500);
        final Animation translateAnimation;
        if (isInAnimation)
            translateAnimation = new TranslateAnimation(0f, 0f, -500f, 0f);
        else
            translateAnimation = new TranslateAnimation(0f, 0f, 0f, -500f);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        translateAnimation.setFillBefore(true);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    /**
     * The adapter reads messageList live, and updateView skips an index past the end of the list,
     * leaving that view's previous content in place.
     */
    private void setupSwitcherAdapter() {
        vse_viewSwitcherEx.setAdapter(new ViewSwitcherEx.SwitcherAdapter() {
            @Override
            public void updateView(int index, View view) {
                if (messageList.size() > index) {
                    IMMessage message = messageList.get(index);
                    MessageViewUtils.showMessageContent(ClubActivity.this, view, message);
                }
            }

            @Override
            public int getCount() {
                return messageList.size();
            }

            @Override
            public View createView(ViewGroup parent) {
                // Inflated with attachToRoot false, leaving it to the switcher to add the view.
                return LayoutInflater.from(ClubActivity.this).inflate(R.layout.flipper_message_switch_layout_pin, parent, false);
            }
        });
        vse_viewSwitcherEx.setInAnimation(createSlideAnimation(true));
        vse_viewSwitcherEx.setOutAnimation(createSlideAnimation(false));
    }

    @Override
    public void onReceiveMessage(IMMessage message, List<IMMessage> messages) {
        try {
            // While a ShockPop is already showing, the incoming message is dropped entirely and
            // not even added to the list.
            if (ShockPop.hasShowingPop())
                return;
            MsgAttachment msgAttachment = message.getAttachment();
            // A shock message joins the switcher list without a popup. Its fields are then copied
            // into a model that opens a ShockDialog, and the VIP level is copied only when it is
            // non-empty.
            if (msgAttachment instanceof ShockAttachment) {
                addMessage(message, false, true);
                ShockAttachment shockAttachment = (ShockAttachment) msgAttachment;
                String popBtnName = shockAttachment.getPopBtnName();
                String avatarGif = shockAttachment.getAvatarGif();
                String popText = shockAttachment.getPopText();
                String realPersonAuthStatus = shockAttachment.getRealPersonAuthStatus();
                String msgAccid = shockAttachment.getAccountId();
                String msgTopUserFrom = shockAttachment.getMsgTopUserFrom();
                LormevioShockPopModel modelItem = new LormevioShockPopModel();
                modelItem.setAccountId(msgAccid);
                modelItem.setAvatarGif(avatarGif);
                modelItem.setPopText(popText);
                modelItem.setMsgTopUserFrom(msgTopUserFrom);
                modelItem.setPopBtnName(popBtnName);
                if (!TextUtils.isEmpty(shockAttachment.getVipLevel())) {
                    modelItem.setVipLevel(shockAttachment.getVipLevel());
                }
                modelItem.setRealPersonAuthStatus(realPersonAuthStatus);
                ShockDialog.showDialog(getSupportFragmentManager(), modelItem);
            } else if (!(msgAttachment instanceof TipsAttachment)) {
                if (firstLoad) {
                    addMessageListData(messages);
                    firstLoad = false;
                    if (!messages.isEmpty()) {
                        addMessage(messages.get(0), true, false);
                    }
                } else {
                    addMessage(message, true, true);
                }
            }

        } catch (Exception e) {
            // A failure while handling one message is logged and that message is skipped, so later
            // deliveries are still processed.
            Log.e("TAG", "onReceiveMessage failed", e);
        }
    }

    /**
     * Previous counter value, used as the start of each animateNumber call; reset to "0" whenever
     * showPopup sets up a new count.
     */
    private String currentNum = "0";

    @Override
    public void showInAppPopup(HashMap<String, String> map, List<String> inAppFreeTrialIds) {
        // Builds the VIP pay popup for in-app products with the given data and free-trial ids; a
        // failed payment leaves this screen unchanged.
        new VipPayPopup(this, map, 0, "inapp", inAppFreeTrialIds)
                .setPayCallback(new VipPayPopup.OnPayCallback() {
                    @Override
                    public void onFailed() {

                    }
                });
    }

    @Override
    public void showPopup(LormevioActivatePopModel modelItem) {
        if (null != modelItem) {
            // INVISIBLE rather than GONE keeps the dismiss button's space in the layout when
            // closing is not offered.
            iv_dismissBtn.setVisibility(modelItem.isClose() ? View.VISIBLE : View.INVISIBLE);
            if (!isDestroyed()) {
                // A .pag URL is first downloaded to a local file because the PAG view plays from a
                // path. Any other URL is loaded as an image through Glide.
                if (modelItem.getBackgroundImgUrl().endsWith(".pag")) {
                    String mUrl = modelItem.getBackgroundImgUrl();
                    String fileName = FileDownloader.getFileNameFromUrl(mUrl);
                    FileDownloader mDownloader = new FileDownloader().setListener(new FileDownloader.DownloadListener() {
                        @Override
                        public void onLength(long length) {

                        }

                        @Override
                        public void onComplete(String path) {
                            Logger.log("downLoadSuccess: ", path, "FileDownLoadUtils-->");
                            pagView.setVisibility(View.VISIBLE);
                            pagView.setPath(path);
                            // A repeat count of -1 loops the animation rather than playing it
                            // once.
                            pagView.setRepeatCount(-1);
                            pagView.play();
                        }
                    });
                    // Uses a fixed file name when none can be taken from the URL.
                    if (fileName == null) fileName = "ClubPag.pag";
                    mDownloader.download(mUrl, LormevioConfig.overrideUrl, fileName);
                } else {
                    // The same translucent black serves as placeholder, error and fallback, so the
                    // backdrop stays dark while loading or when the image fails.
                    com.bumptech.glide.Glide.with(this).load(modelItem.getBackgroundImgUrl())
                            .transition(com.bumptech.glide.GenericTransitionOptions.with(R.anim.anim_user_img_in))
                            .apply(new com.bumptech.glide.request.RequestOptions()
                                    .centerInside()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                    .skipMemoryCache(false)
                                    .fallback(new ColorDrawable(Color.parseColor("#B3000000")))
                                    .placeholder(new ColorDrawable(Color.parseColor("#B3000000")))
                                    .error(new ColorDrawable(Color.parseColor("#B3000000"))))
                            .into(iv_imgView);
                    iv_imgView.setVisibility(View.VISIBLE);
                }
            }
            if (!StringUtils.isEmpty(modelItem.getContentNum())) {
                tvNumTxt.setVisibility(View.VISIBLE);
                currentNum = "0";
                contentNum = modelItem.getContentNum();
                try {
                    // Checks that the count is an integer first. A non-numeric value throws into
                    // the catch before any handler is made, so the counter view stays visible but
                    // never ticks.
                    Integer.parseInt(contentNum);
                    handler = new Handler();
                    // Advances the displayed counter by one every 7 seconds.
                    tickRunnable = new Runnable() {
                        public void run() {
                            currentNum = contentNum;
                            contentNum = String.valueOf(Integer.parseInt(currentNum) + 1);
                            tvNumTxt.animateNumber(currentNum, contentNum);
                            handler.postDelayed(this, 7000);
                        }
                    };
                    // The first tick runs at once. With a count of "120" it animates 120 to 121,
                    // then 121 to 122 seven seconds later, and so on.
                    handler.postDelayed(tickRunnable, 0);
                } catch (Exception e) {
                }
            }
            // The description text appears only when the model supplies one; otherwise the view
            // keeps its layout visibility.
            if (!StringUtils.isEmpty(modelItem.getContent())) {
                tvNumDesc.setText(modelItem.getContent());
                tvNumDesc.setVisibility(View.VISIBLE);
            }
        } else {
            // A missing model means there is nothing to offer, so the screen closes at once.
            finish();
        }
    }

    @Override
    public void initData() {
        // These registrations pair with the removals in onDestroy.
        BillingOrderHelper.addListener(billingListener);
        Analytics.register(this);
        fl_subView.setOnClickListener(clickListener);
        iv_imgView.setOnClickListener(clickListener);
        pagView.setOnClickListener(clickListener);
        iv_dismissBtn.setOnClickListener(clickListener);
        // Any ClubPayEvent published under this key starts payment the same way a tap on the
        // artwork does.
        EventBusHm.registerEvent(this, new EventSubscriber<ClubPayEvent>() {
            @Override
            public String getEventKey() {
                return "ClubPayEvent";
            }

            @Override
            public void onEvent(ClubPayEvent event) {
                if (null != presenter)
                    presenter.startPay();
            }
        });
    }

    @Override
    public void onPageStateChanged(int position, boolean isOpenPassword) {

    }

    @Override
    public void onPopClosed(LormevioActivatePopModel modelItem) {
        // The follow-up route from getAfterPop is opened only when it is present, and the screen
        // finishes in every case, including for a null model.
        if (null != modelItem) {
            LormevioActivatePopModel.AfterPopBean popUp = modelItem.getAfterPop();
            if (null != popUp) {
                SchemeRouter.openSuccess(this, popUp);
            }
        }
        finish();
    }
}
