/*
 * Renders a centered request message. A received message that is not yet read shows a prompt with
 * accept and refuse buttons; read received messages and sent messages show a single line of text
 * instead. Accepting sends a signed request through ApiClient, built from the sender's account and
 * the stored login account and session. Refusing only swaps the prompt for the plain text in the
 * views. Which of these states is shown is decided again on each bind from the message status.
 */
package app.chat.holder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.nimkit.extension.RequestWxAttachment;
import com.pridarix.lib.network.bean.LormevioMsgUserTopModel;
import com.pridarix.lib.network.http.ResultResponse;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;

import okhttp3.RequestBody;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import app.rx.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.api.ApiClient;

import io.reactivex.observers.DisposableObserver;

public class WxRequestViewHolder extends MsgViewHolderBase {
    private ConstraintLayout rootLayout;
    private ConstraintLayout receiveLayout;

    private TextView popContentText;
    private TextView refuseText;
    private TextView acceptText;

    private TextView contentText;

    public WxRequestViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_msg_item_wx_request;
    }

    @Override
    public void inflateContentView() {
        rootLayout = findViewById(R.id.ctl_nim_wx_request_root);
        receiveLayout = findViewById(R.id.ctl_nim_wx_request_receive);
        popContentText = findViewById(R.id.tv_nim_wx_request_pop_content);
        refuseText = findViewById(R.id.tv_nim_wx_request_refuse);
        acceptText = findViewById(R.id.tv_nim_wx_request_accept);
        contentText = findViewById(R.id.tv_nim_wx_request_content);
    }

    /**
     * The body is empty, so a tap on the row itself does nothing here.
     */
    @Override
    public void onItemClick() {

    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    /**
     * toAccountId is always the message sender. accountId and sessionId are added only when the
     * stored login values are non-empty, so when neither is stored the map holds only toAccountId.
     */
    private void sendUserTopRequest(RequestWxAttachment wxAttachment) {
        HashMap<String, String> reqMap = new HashMap<>();

        reqMap.put("toAccountId", message.getFromAccount());

        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");

        if (!StringUtils.isEmpty(accountId)) {
            reqMap.put("accountId", accountId);
        }

        if (!StringUtils.isEmpty(sessionId)) {
            reqMap.put("sessionId", sessionId);
        }

        // buildSignedBody turns the map into the request body. The call runs on the background
        // scheduler and delivers on the main thread, where all three callbacks have empty bodies.
        RequestBody request = ApiClient.buildSignedBody(reqMap);
        ApiClient.getInstance().getOtherInfo(request)
                .subscribeOn(RxSchedulers.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<LormevioMsgUserTopModel>>() {
                    @Override
                    public void onNext(ResultResponse<LormevioMsgUserTopModel> stringResultResponse) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Accept only sends the request; the prompt stays visible until a later bind sees a status
     * other than read.
     */
    private void onAcceptClick(RequestWxAttachment attachment, View view) {
        sendUserTopRequest(attachment);
    }

    @Override
    public void bindContentView() {
        IMMessage msg = message;
        MsgAttachment msgAttachment = msg.getAttachment();
        if (msgAttachment instanceof RequestWxAttachment) {
            RequestWxAttachment wxAttachment = (RequestWxAttachment) msgAttachment;
            msg.getRemoteExtension();
            if (isReceivedMessage()) {
                // Only a received message whose status is not read shows the accept and refuse
                // prompt, with popText in it; once the status is read, the plain text is shown.
                if (!msg.getStatus().equals(MsgStatusEnum.read)) {
                    receiveLayout.setVisibility(View.VISIBLE);
                    contentText.setVisibility(View.GONE);
                    popContentText.setText(wxAttachment.getPopText());
                    // contentText is filled with fromText while hidden. It becomes visible only
                    // when refuse is tapped, and that handler replaces the text with getText.
                    contentText.setText(wxAttachment.getFromText());
                    acceptText.setOnClickListener(view -> onAcceptClick(wxAttachment, view));
                    // Refuse changes only the views, not the message status, so rebinding a
                    // message that is still unread brings the prompt back.
                    refuseText.setOnClickListener(view -> {
                        receiveLayout.setVisibility(View.GONE);
                        contentText.setVisibility(View.VISIBLE);
                        contentText.setText(wxAttachment.getText());
                    });

                } else {
                    receiveLayout.setVisibility(View.GONE);
                    contentText.setVisibility(View.VISIBLE);
                    contentText.setText(wxAttachment.getText());
                }
            } else {
                // Sent messages always show fromText and never the prompt.
                receiveLayout.setVisibility(View.GONE);
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(wxAttachment.getFromText());
            }
        }
    }
}
