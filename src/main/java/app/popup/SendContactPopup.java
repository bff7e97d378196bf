/*
 * Shows a tips popup whose title, body and two button labels come from the given PopTipsBean, and
 * which tapping outside cannot close. The main button only closes it, while the secondary button
 * posts a send-card request for the target account and acts on the result code. On success the
 * popup closes. On code 103 any server message is toasted and a VIP purchase dialog opens, using
 * the server's type and from values when present. Other codes go to the shared service error
 * handler.
 */
package app.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVIPDialog;
import com.pridarix.lib.network.bean.LormevioSendCardModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import java.util.HashMap;

import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import app.api.ApiClient;

import app.account2.LoadingDialog2;

import app.gift.GiftMapFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.schedulers.Schedulers;

/**
 * 发送名片提示弹窗。
 *
 * <p>展示下发的标题、内容和按钮文案；点击次按钮时请求发送名片，
 * 返回 103 时弹出 VIP 购买弹窗。
 */
public class SendContactPopup extends BasePopupWindow {
    /** 标题文本。 */
    private TextView tvPopupSendContactTitle;
    /** 主内容文本。 */
    private TextView tvPopupSendContactContent;
    /** 主按钮文本。 */
    private TextView tvPopupSendContactBtn;
    /** 次按钮文本。 */
    private TextView tvPopupSendContactSub;
    /** 启动弹窗的上下文。 */
    private Context context;
    /** 弹窗文案配置。 */
    private LormevioSendCardModel.PopTipsBean popTips;
    /** 目标用户账号ID。 */
    private String account_id;

    /**
     * 创建弹窗。
     * @param context 上下文。
     * @param popTips 弹窗文案配置。
     * @param account_id 目标用户账号ID。
     */
    public SendContactPopup(Context context, LormevioSendCardModel.PopTipsBean popTips, String account_id) {
        super(context);
        this.context = context;
        this.popTips = popTips;
        this.account_id = account_id;
        setOutSideDismiss(false);
        // bindView runs after the fields are set because it reads popTips, which must be non-null.
        bindView();
    }

    private void bindView() {
        tvPopupSendContactTitle = findViewById(R.id.tv_popup_send_contact_title);
        tvPopupSendContactContent = findViewById(R.id.tv_popup_send_contact_content);
        tvPopupSendContactBtn = findViewById(R.id.tv_popup_send_contact_btn);
        tvPopupSendContactSub = findViewById(R.id.tv_popup_send_contact_sub);
        tvPopupSendContactTitle.setText(popTips.getTitle());
        tvPopupSendContactContent.setText(popTips.getContent());
        tvPopupSendContactBtn.setText(popTips.getBtnName());
        tvPopupSendContactSub.setText(popTips.getSubBtnName());

        tvPopupSendContactBtn.setOnClickListener(this::onConfirmClick);
        tvPopupSendContactSub.setOnClickListener(this::onSubButtonClick);
    }

    /**
     * 返回弹窗的上下文。
     */
    public static Context getHostContext(SendContactPopup popup) {
        return popup.context;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_send_contact_layout);
    }
    private void onConfirmClick(View view) {
        dismiss();
    }

    /**
     * 次按钮点击：请求发送名片。
     */
    private void onSubButtonClick(View view) {
        // Starts from the map GiftMapFactory builds for this context, then adds the stored login
        // values only when they are non-empty.
        HashMap<String, String> hashMap = GiftMapFactory.createMap(context);
        String accId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accId)) {
            hashMap.put("accountId", accId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            hashMap.put("sessionId", sessionId);
        }
        // Put last, so it replaces any toAccountId key already in the factory map.
        hashMap.put("toAccountId", account_id);
        RequestBody apiServer = ApiClient.buildSignedBody(hashMap);
        // The request runs on the IO scheduler and its result is handled on the main thread, where
        // toasts and dialogs can be shown.
        ApiClient.getInstance().fetchSendCard(apiServer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<LormevioSendCardModel>>() {

                    @Override
                    public void onNext(ResultResponse<LormevioSendCardModel> data) {
                        // The shared loading dialog is hidden on every response before the code is
                        // checked.
                        LoadingDialog2.hide();
                        if (data.code == ExceptionUtils.CODE_SUCCESS) {
                            SendContactPopup.this.dismiss();
                        } else if (data.code == 103) {
                            if (!TextUtils.isEmpty(data.msg)) {
                                Toast.makeText(getHostContext(SendContactPopup.this), data.msg, Toast.LENGTH_LONG).show();
                            }
                            if (data.data!=null){
                                String type = data.data.getType();
                                String from = data.data.getFrom();
                                BuyVIPDialog.showVip(((FragmentActivity) getHostContext(SendContactPopup.this)).getSupportFragmentManager(),type,from);
                            } else {
                                BuyVIPDialog.showVip(((FragmentActivity) getHostContext(SendContactPopup.this)).getSupportFragmentManager(),"","");
                            }

                        } else {
                            // Any other failure code goes to the shared service handler with the
                            // server message.
                            ExceptionUtils.serviceException(data.code, data.msg, true);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network and parsing failures go to the shared exception handler, and the
                        // popup stays open.
                        ExceptionUtils.handleException(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }


}
