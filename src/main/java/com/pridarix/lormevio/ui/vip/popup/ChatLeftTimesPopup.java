/*
 * Asks the server for confirmation content as soon as it is built, and shows itself only when that
 * reply carries the success code, filling the banner, both avatars, highlighted title, button
 * labels and checkbox state from it. Tapping the check row flips checkBoxChecked, which the main
 * button later sends as nextShowConfirm. The main button posts an acknowledgement request: code
 * 100 sends either the held message or, when a moment model was given, an alert, a moment card and
 * a greeting text to that moment's author. Code 211 opens BuyChatTimesPopup, other codes are
 * reported while the popup stays open, and network errors close it.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.api.ApiClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.nimkit.extension.ChatInputPanel;
import com.pridarix.lormevio.nimkit.extension.MessageMomentAttachment;
import com.pridarix.lormevio.nimkit.extension.WxAlertAttachment;
import com.pridarix.lormevio.nimkit.message.CustomMessageListPanelEx;
import com.pridarix.lib.network.bean.LormevioAccostChatConfirmModel;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.account2.LoadingDialog2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.observers.DisposableObserver;

import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

import io.reactivex.schedulers.Schedulers;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

/**
 * 会话框免费次数弹窗
 */
public class ChatLeftTimesPopup extends BasePopupWindow {

    /**
     * Shows the selected or unselected icon for checkBoxChecked; only updateCheckIcon changes it.
     */
    @BindView(R.id.iv_left_times_img)
    public ImageView ivChecked;
    @BindView(R.id.tv_pop_left_times_cancle)
    public TextView tvCancleBtn;
    @BindView(R.id.banner_popup_left_times_head)
    public ImageView banner;
    @BindView(R.id.ll_left_times_container)
    public LinearLayout llCheckContainer;
    @BindView(R.id.tv_pop_left_times_title)
    public TextView tvTitle;
    @BindView(R.id.iv_top_popup_left_times_lefthead)
    public CircleImageView ivLeftHead;
    @BindView(R.id.iv_top_popup_left_times_righthead)
    public CircleImageView ivRightHead;
    @BindView(R.id.tv_left_times_desc)
    public TextView tvCheckedDes;
    @BindView(R.id.tv_pop_left_times_use_now)
    public TextView tvUseNow;
    @BindView(R.id.tv_pop_left_times_use_now_des)
    public TextView tvUseNowDes;
    @BindView(R.id.ctl_pop_left_times_container)
    public ConstraintLayout ctlContainer;
    /**
     * Set only by the first constructor; when non-null, a successful acknowledgement sends the
     * moment-related messages instead of message.
     */
    private LormevioDynamicModel dynamicModel;
    /**
     * Starts true, is replaced by the server's isCheckBox value once content loads, and flips on
     * each tap of the check row; its value at the main-button tap becomes nextShowConfirm "1" or
     * "0".
     */
    public boolean checkBoxChecked = true;
    private Context context;
    /**
     * The pending message, shown and sent only on the path where dynamicModel is null.
     */
    private IMMessage message;
    private CustomMessageListPanelEx messageListPanel;
    private ChatInputPanel inputPanel;
    /**
     * Text of the third message on the moment path; the second constructor leaves it null.
     */
    private String greetingText;
    /**
     * Sent as toAccountId in both requests, and left out of them when empty.
     */
    private String targetAccountId;

    /**
     * Constructor for the moment path: a non-null model makes doBuyVisitP send the alert, moment
     * and greeting messages.
     */
    public ChatLeftTimesPopup(Activity context,
                              CustomMessageListPanelEx messageListPanel,
                              IMMessage message,
                              ChatInputPanel inputPanel,
                              LormevioDynamicModel model,
                              String greetingText,
                              String targetAccountId) {
        // llCheckContainer is dereferenced at the end of this constructor, so the views bound in
        // onCreateContentView must be in place once super returns.
        super(context);
        this.context = context;
        this.messageListPanel = messageListPanel;
        this.message = message;
        this.inputPanel = inputPanel;
        this.dynamicModel = model;
        this.greetingText = greetingText;
        this.targetAccountId = targetAccountId;
        // The popup is not shown here; showConfirmContent shows it only after the server reply
        // succeeds.
        loadConfirmInfo();
        // Mostly opaque black backdrop; outside taps and the back key are disabled, so the popup
        // closes only through its buttons or the request outcomes.
        setBackgroundColor(Color.parseColor("#f2000000"));
        setOutSideDismiss(false);
        setBackPressEnable(false);

        //勾选框
        llCheckContainer.setOnClickListener(this::toggleCheckBox);
    }

    /**
     * Constructor for the plain-message path: dynamicModel and greetingText stay null, so a
     * success sends only message.
     */
    public ChatLeftTimesPopup(Activity context,
                              CustomMessageListPanelEx messageListPanel,
                              IMMessage message,
                              ChatInputPanel inputPanel,
                              String targetAccountId) {
        super(context);
        this.context = context;
        this.messageListPanel = messageListPanel;
        this.message = message;
        this.inputPanel = inputPanel;
        this.targetAccountId = targetAccountId;
        loadConfirmInfo();
        setBackgroundColor(Color.parseColor("#f2000000"));
        setOutSideDismiss(false);
        setBackPressEnable(false);

        //勾选框
        llCheckContainer.setOnClickListener(this::toggleCheckBoxLite);
    }

    /**
     * Builds the request from the stored login accountId and sessionId plus targetAccountId,
     * omitting any empty value, shows the loading dialog, and fetches on the io scheduler with the
     * result delivered on the main thread.
     */
    private void loadConfirmInfo() {
        Map<String, String> requestParam = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            requestParam.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            requestParam.put("sessionId", sessionId);
        }
        if (!StringUtils.isEmpty(this.targetAccountId)) {
            requestParam.put("toAccountId", targetAccountId);
        }
        RequestBody requestBody = ApiClient.createRequestBody(requestParam);
        LoadingDialog2.show(context);
        ApiClient.getInstance().fetchAccostConfirm(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<LormevioAccostChatConfirmModel>>() {

                    @Override
                    public void onNext(ResultResponse<LormevioAccostChatConfirmModel> rt) {
                        LoadingDialog2.hide();
                        // The cast holds because both constructors take an Activity; a finished or
                        // destroyed host skips all view updates, so the popup never appears.
                        Activity host = (Activity) context;
                        if (host.isFinishing() || host.isDestroyed()) {
                            return;
                        }
                        showConfirmContent(rt.code, rt.msg, rt.data);
                    }

                    @Override
                    public void onComplete() {

                    }

                    // A network or parse failure hides the loading dialog, closes the popup and
                    // shows the error message.
                    @Override
                    public void onError(Throwable t) {
                        LoadingDialog2.hide();
                        dismiss();
                        ExceptionUtils.handleException(t);
                    }
                });
    }

    /**
     * Same toggle as toggleCheckBox; the two differ only in which constructor registers them.
     */
    private void toggleCheckBoxLite(View view) {
        checkBoxChecked = !checkBoxChecked;
        updateCheckIcon();
    }

    private void toggleCheckBox(View view) {
        checkBoxChecked = !checkBoxChecked;
        updateCheckIcon();
    }

    /**
     * Glide loads the selected or unselected mipmap into ivChecked according to checkBoxChecked;
     * it runs after every change to the flag.
     */
    private void updateCheckIcon() {
        if (checkBoxChecked) {
            Glide.with(context)
                    .load(R.mipmap.icon_vip_selected)
                    .into(ivChecked);
        } else {
            Glide.with(context)
                    .load(R.mipmap.icon_vip_unselected)
                    .into(ivChecked);
        }
    }

    /**
     * On the success code it shows the popup if not yet showing and fills the views from rt, which
     * is dereferenced only on this branch. Any other code closes the popup if it is showing and
     * passes code and msg to serviceException.
     */
    private void showConfirmContent(int code, String msg, LormevioAccostChatConfirmModel rt) {
        if (code == ExceptionUtils.CODE_SUCCESS) {
            if (!isShowing()) {
                showPopupWindow();
            }
            Glide.with(context)
                    .load(rt.getBannerUrl())
                    .into(banner);
            Glide.with(context)
                    .load(MyApplication.getAvatar())
                    .into(ivLeftHead);
            Glide.with(context)
                    .load(rt.getOtherAvatarGif())
                    .into(ivRightHead);

            tvCheckedDes.setText(rt.getCheckBoxText());
            // The server value overrides the default of true, so the first check state shown is
            // the server's.
            checkBoxChecked = rt.isCheckBox();
            updateCheckIcon();

            int textColor = ContextCompat.getColor(context, R.color.color_fe5435);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textColor);
            tvTitle.setText(MyApplication.highlightText(rt.getContent(), foregroundColorSpan));

            tvUseNow.setText(rt.getMainBtnName());
            tvCancleBtn.setText(rt.getMinorBtnName());
            // The sub-label under the main button is hidden when the server sends an empty or null
            // sub name, and shown with that text otherwise.
            if (TextUtils.isEmpty(rt.getMainBtnSubName())) {
                tvUseNowDes.setVisibility(View.GONE);
            } else {
                tvUseNowDes.setVisibility(View.VISIBLE);
                tvUseNowDes.setText(rt.getMainBtnSubName());
            }
        } else {
            if (isShowing()) {
                dismiss();
            }
            ExceptionUtils.serviceException(code, msg, false);
        }
    }

    @Override
    public void dismiss(boolean tryPopupTransition) {
        super.dismiss(tryPopupTransition);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

    /**
     * Sends the same identity fields as loadConfirmInfo plus nextShowConfirm, then branches on the
     * acknowledgement code in onNext.
     */
    @OnClick(R.id.ct_pop_left_times_btn)
    public void doBuyVisitP() {
        Map<String, String> requestParam = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            requestParam.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            requestParam.put("sessionId", sessionId);
        }
        if (!StringUtils.isEmpty(this.targetAccountId)) {
            requestParam.put("toAccountId", targetAccountId);
        }
        // For example, a box left checked sends nextShowConfirm=1 and an unchecked box sends 0.
        requestParam.put("nextShowConfirm", this.checkBoxChecked ? "1" : "0");

        RequestBody requestBody = ApiClient.createRequestBody(requestParam);
        LoadingDialog2.show(context);
        ApiClient.getInstance().fetchBoolAck(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<Boolean>>() {

                    @Override
                    public void onNext(ResultResponse<Boolean> rt) {
                        LoadingDialog2.hide();
                        // Code 100 delivers messages; which ones depends on whether dynamicModel
                        // was passed.
                        if (rt.code == 100) {
                            if (dynamicModel == null) {
                                Toast.makeText(context, context.getString(R.string.unlock_chat_success), Toast.LENGTH_LONG).show();
                                // The held message is added to the list panel before it is sent,
                                // and the input field is cleared; the send callback ignores the
                                // outcome.
                                messageListPanel.addMessage(message);
                                if (inputPanel != null) {
                                    EditText editText = inputPanel.getEditText();
                                    if (editText != null) {
                                        editText.setText("");
                                    }
                                }
                                NIMClient.getService(MsgService.class)
                                        .sendMessage(message, false)
                                        .setCallback(new RequestCallbackWrapper<Void>() {
                                            @Override
                                            public void onResult(int code, Void result, Throwable exception) {

                                            }
                                        });
                            } else {
                                // From texts depend on MyApplication.isMale, and each title
                                // repeats its text; the to variants wrap the your_dynamic string
                                // in <# and #> markers.
                                WxAlertAttachment alertAttachment = new WxAlertAttachment();
                                alertAttachment.setFromText(MyApplication.isMale() ? context.getString(R.string.start_chat_with_her_dynamic) : context.getString(R.string.start_chat_with_his_dynamic));
                                alertAttachment.setFromTitle(MyApplication.isMale() ? context.getString(R.string.start_chat_with_her_dynamic) : context.getString(R.string.start_chat_with_his_dynamic));
                                alertAttachment.setToText(context.getString(R.string.he_passed) + "<#" + context.getString(R.string.your_dynamic) + "#>" + context.getString(R.string.start_chat));
                                alertAttachment.setToTitle(context.getString(R.string.he_passed) + "<#" + context.getString(R.string.your_dynamic) + "#>" + context.getString(R.string.start_chat));
                                alertAttachment.setToGotoUrl("sjapp://topic.list.mine.html");
                                alertAttachment.setShowBackGround(true);

                                // All three messages go as P2P to dynamicModel.getAccountId(), not
                                // to targetAccountId.
                                IMMessage wxMsgAlert = MessageBuilder.createCustomMessage(dynamicModel.getAccountId(), SessionTypeEnum.P2P, alertAttachment);
                                CustomMessageConfig config2 = new CustomMessageConfig();
                                // Unread counting is switched off for the alert and, through the
                                // same config object, for the moment message.
                                config2.enableUnreadCount = false;
                                wxMsgAlert.setConfig(config2);

                                MessageMomentAttachment attachment = new MessageMomentAttachment();
                                if (dynamicModel != null) {
                                    ArrayList<String> imgs = new ArrayList<>();
                                    // Only the first image of the moment is carried, if
                                    // there is one.
                                    if (dynamicModel.getImgList() != null && !dynamicModel.getImgList().isEmpty()) {
                                        imgs.add(dynamicModel.getImgList().get(0));
                                    }
                                    attachment.setContent(dynamicModel.getContent());
                                    attachment.setMedalName(dynamicModel.getTags());
                                    attachment.setCreateTime(dynamicModel.getCreateTimeMillis());
                                    attachment.setFromAccountId(MyApplication.getAccountId());
                                    attachment.setToName(dynamicModel.getNickName());
                                    attachment.setToAccountId(dynamicModel.getAccountId());
                                    attachment.setImgList(imgs);
                                }
                                IMMessage moment = MessageBuilder.createCustomMessage(dynamicModel.getAccountId(), SessionTypeEnum.P2P, attachment);
                                config2.enableUnreadCount = false;
                                moment.setConfig(config2);

                                IMMessage greetingMessage = MessageBuilder.createTextMessage(dynamicModel.getAccountId(), SessionTypeEnum.P2P, greetingText);

                                // Add-and-send runs in the order alert, moment, greeting, so the
                                // list shows them in that order; these sends register no callback.
                                messageListPanel.addMessage(wxMsgAlert);
                                NIMClient.getService(MsgService.class).sendMessage(wxMsgAlert, false);

                                messageListPanel.addMessage(moment);
                                NIMClient.getService(MsgService.class).sendMessage(moment, false);

                                messageListPanel.addMessage(greetingMessage);
                                NIMClient.getService(MsgService.class).sendMessage(greetingMessage, false);
                            }
                        } else {
                            // Code 211 opens BuyChatTimesPopup and falls through to dismiss this
                            // popup; any other code is reported and returns, keeping this popup
                            // open for another try.
                            if (rt.code == 211) {
                                new BuyChatTimesPopup((Activity) context);
                            } else {
                                ExceptionUtils.serviceException(rt.code, rt.msg, true);
                                return;
                            }
                        }
                        // Reached on code 100 and code 211.
                        dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Same handling as a failed content load: hide the dialog, close, report.
                        LoadingDialog2.hide();
                        dismiss();
                        ExceptionUtils.handleException(t);
                    }
                });

    }

    @OnClick(R.id.tv_pop_left_times_cancle)
    public void doClose() {
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        // Inflates the layout and binds the annotated fields and click handlers to it through
        // ButterKnife, which the constructors' use of llCheckContainer depends on.
        View contentView = createPopupById(R.layout.pop_chat_left_times_layout);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

}
