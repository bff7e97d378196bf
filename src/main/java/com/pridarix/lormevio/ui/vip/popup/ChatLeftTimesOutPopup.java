/*
 * Shows a popup offering to unlock a chat with one account when the user has run out of chat
 * invitations. The constructor stores the target account and at once requests the confirm texts.
 * The popup only appears when that request returns the success code, and showConfirmResult then
 * fills the title, the button labels and an optional subtitle. The check row toggles the checked
 * flag, which doBuyVisitP later sends as nextShowConfirm along with the login fields from
 * PrefsManager. Both requests show LoadingDialog2 and hide it in onNext and onError, and a
 * successful unlock is reported through the OnUnlockListener given to setListener.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lib.network.bean.LormevioAccostChatConfirmModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

//聊天邀约次数不足弹框
public class ChatLeftTimesOutPopup extends BasePopupWindow {

    @BindView(R.id.ctl_pop_left_times_container)
    public ConstraintLayout ctlContainer;

    @BindView(R.id.banner_popup_left_times_head)
    public ImageView banner;

    @BindView(R.id.ll_left_times_container)
    public LinearLayout llCheckContainer;

    @BindView(R.id.tv_pop_left_times_title)
    public TextView tvTitle;
    @BindView(R.id.iv_left_times_img)
    public ImageView ivChecked;

    @BindView(R.id.tv_left_times_desc)
    public TextView tvCheckedDes;

    @BindView(R.id.tv_pop_left_times_use_now)
    public TextView tvUseNow;
    @BindView(R.id.tv_pop_left_times_use_now_des)
    public TextView tvUseNowDes;

    @BindView(R.id.tv_pop_left_times_cancle)
    public TextView tvCancleBtn;
    /**
     * Account the chat would be unlocked with; it is sent as toAccountId only by doBuyVisitP.
     */
    private String toAccountId;
    /**
     * Starts true, is flipped by each tap on the check row, and is sent as "1" when true and "0"
     * when false.
     */
    public boolean checked = true; //下次是否继续显示确认

    private Context context;
    private OnUnlockListener listener;

    public ChatLeftTimesOutPopup(Activity context, String toAccountId) {
        super(context);
        this.context = context;
        this.toAccountId = toAccountId;
        // The request starts before anything is displayed; showConfirmResult opens the popup only
        // on a success code, so a failed request never shows it.
        fetchConfirmModel();
        setBackgroundColor(Color.parseColor("#f2000000"));
        setOutSideDismiss(false);
        setBackPressEnable(false);
        // llCheckContainer is assigned only by the ButterKnife.bind call in onCreateContentView,
        // so the content view must already exist at this point.
        llCheckContainer.setOnClickListener(v -> toggleChecked(v));
    }

    private void fetchConfirmModel() {
        HashMap<String, String> map = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        // Empty login values are left out of the map instead of being sent as empty strings, and
        // only then is the map signed into the body.
        if (!StringUtils.isEmpty(accountId)) {
            map.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        RequestBody body = ApiClient.buildSignedBody(map);
        LoadingDialog2.show(context);
        ApiClient.getInstance().fetchAccostConfirm(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<LormevioAccostChatConfirmModel>>() {
                    @Override
                    public void onNext(ResultResponse<LormevioAccostChatConfirmModel> model) {
                        LoadingDialog2.hide();
                        Activity host = (Activity) context;
                        // The result arrives on the main thread after the network call; if the
                        // host activity is closing, the popup is neither shown nor filled.
                        if (host.isFinishing() || host.isDestroyed()) {
                            return;
                        }
                        showConfirmResult(model.code, model.msg, model.data);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure hides the loading dialog, closes the popup and shows
                        // the error message.
                        LoadingDialog2.hide();
                        dismiss();
                        ExceptionUtils.handleException(e);
                    }
                });
    }

    private void toggleChecked(View view) {
        // Flips the flag; for example, true becomes false and the unselected icon is loaded into
        // ivChecked.
        checked = checked ? false : true;
        refreshCheckIcon();
    }

    private void refreshCheckIcon() {
        if (checked) {
            Glide.with(context).load(R.mipmap.icon_vip_selected).into(ivChecked);
        } else {
            Glide.with(context).load(R.mipmap.icon_vip_unselected).into(ivChecked);
        }
    }


    private void showConfirmResult(int code, String msg, LormevioAccostChatConfirmModel model) {
        // On success the popup is opened first if it is not already visible, so this one call both
        // shows and fills it.
        if (code == ExceptionUtils.CODE_SUCCESS) {
            if (!isShowing()) {
                showPopupWindow();
            }
            int resId = R.color.color_fe5435;
            int color = ContextCompat.getColor(context, resId);
            ForegroundColorSpan spanC = new ForegroundColorSpan(color);
            // Markup in the server content is styled with a foreground span in color_fe5435
            // through MyApplication.applyMarkupSpans.
            tvTitle.setText(MyApplication.applyMarkupSpans(model.getContent(), spanC));
            tvUseNow.setText(model.getMainBtnName());
            tvCancleBtn.setText(model.getMinorBtnName());
            // A null or empty sub name hides the description line; otherwise the line is made
            // visible with that text.
            if(TextUtils.isEmpty(model.getMainBtnSubName())){
                tvUseNowDes.setVisibility(View.GONE);
            }else{
                tvUseNowDes.setVisibility(View.VISIBLE);
                tvUseNowDes.setText(model.getMainBtnSubName());
            }
        } else {
            // Any other code closes the popup if it is open and passes the code and message to
            // serviceException with false as the last argument.
            if(isShowing()){
                dismiss();
            }
            ExceptionUtils.serviceException(code, msg, false);
        }
    }

    @Override
    public void dismiss(boolean tryPopChain) {
        super.dismiss(tryPopChain);
    }

    @OnClick(R.id.tv_pop_left_times_cancle)
    public void doClose() {
        this.dismiss();
    }

    @OnClick(R.id.ct_pop_left_times_btn)
    public void doBuyVisitP() {
        HashMap<String, String> map = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            map.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        // Unlike the confirm request, this body also carries the target account and the user's
        // checked choice.
        map.put("toAccountId", toAccountId);
        map.put("nextShowConfirm", checked ? "1" : "0");
        RequestBody body = ApiClient.buildSignedBody(map);
        LoadingDialog2.show(context);
        ApiClient.getInstance().fetchBoolAck(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<Boolean>>() {
                    @Override
                    public void onNext(ResultResponse<Boolean> model) {
                        LoadingDialog2.hide();
                        // Code 100 counts as unlocked; setListener must have been called before
                        // this click, because onUnlock is called with no null check.
                        if (model.code == 100) {
                            ToastUtils.showShort(R.string.unlock_chat_success);
                            listener.onUnlock();
                        } else if(model.code == 211){
                            new BuyChatTimesPopup((Activity) context);
                        }else {
                            ExceptionUtils.serviceException(model.code, model.msg, true);
                            // For any other code the popup stays open after the error is reported,
                            // so the user can retry or cancel.
                            return;
                        }
                        dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog2.hide();
                        // A network failure closes the popup, whereas a server error code leaves
                        // it open.
                        dismiss();
                        ExceptionUtils.handleException(e);
                    }
                });
    }

    public void setListener(OnUnlockListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateContentView() {
        // Inflates the layout and binds the annotated fields and click methods through
        // ChatLeftTimesOutPopup_ViewBinding.
        View view = createPopupById(R.layout.pop_chat_left_times_layout);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

    public interface OnUnlockListener {
        void onUnlock();
    }
}
