/*
 * Builds request bodies from a target account plus the stored login accountId and sessionId, posts
 * them through ApiClient's service, and reports each outcome to the TopicView. Messaging has two
 * stages: checkThenSend posts a check request, and its success callback picks either the greeting
 * request or the local IM text send from the greet flag. sendMessage and sendMessageOrCheck only
 * feed into checkThenSend. Every callback reads the view field again and skips the view call when
 * it is null.
 */
package app.presenter2;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.hm.hol666.lib.hmevent.EventBusHm;
import com.hm.hol666.lib.hmmodel.HMCheckMsgResModel;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;

import app.event.IMListRefreshEvent;

import app.contract2.TopicView;

import app.net.ApiSubscriber;
import app.net.BasePresenter;

import app.util.ActivityStack;

import model.ApiResponse;

import okhttp3.RequestBody;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import app.api.ApiClient;

import maps.MapBuilder;

/**
 * Presenter for TopicView that sends a greeting or text only after the server check succeeds, and
 * likes accounts; each result goes back through the view's TopicView callbacks.
 */
public class ChatPresenter
        extends BasePresenter<TopicView> {
    public ChatPresenter(TopicView topicView) {
        super(topicView);
    }

    /**
     * Content goes out as "msg" and source as "from"; each is left out when null or empty, like
     * the login ids. On success the view gets onGreetingSent.
     */
    private void sendGreeting(final String toAccountId, final String content, final String source) {
        HashMap params = MapBuilder.hashMapOf("toAccountId", toAccountId);
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        if (!TextUtils.isEmpty(content)) {
            params.put("msg", content);
        }
        if (!TextUtils.isEmpty(source)) {
            params.put("from", source);
        }
        RequestBody requestBody = ApiClient.toRequestBody(params);
        request(ApiClient.getService().sendGreetingMessage(requestBody), new ApiSubscriber<JsonElement>(this.view) {

            @Override
            public void showToast(final String message) {
                // The base toast still shows first; onGreetingFailed then receives the same
                // message text.
                super.showToast(message);
                if (ChatPresenter.this.view != null) {
                    ((TopicView) ChatPresenter.this.view).onGreetingFailed(message);
                }
            }

            @Override
            public void onSuccess(final ApiResponse<JsonElement> apiResponse) {
                if (ChatPresenter.this.view != null) {
                    ((TopicView) ChatPresenter.this.view).onGreetingSent();
                }
            }
        });
    }

    /**
     * Both static helpers only forward to the private send methods; checkThenSend's success
     * callback goes through them.
     */
    public static void invokeSendGreeting(final ChatPresenter bmhChatTopicPresenter, final String toAccountId, final String content, final String source) {
        bmhChatTopicPresenter.sendGreeting(toAccountId, content, source);
    }

    public static void invokeSendText(final ChatPresenter bmhChatTopicPresenter, final String toAccountId, final String content) {
        bmhChatTopicPresenter.sendTextMessage(toAccountId, content);
    }

    /**
     * Nothing goes to the server here. Whether the message is sent directly depends on which
     * activity is on top of ActivityStack.
     */
    private void sendTextMessage(final String toAccountId, final String content) {
        if (!(ActivityStack.getInstance().topFragmentActivity() instanceof NimP2PMessageActivity)) {
            // With no chat screen on top, a P2P text message is built with the NIM SDK, setMsgAck
            // is called on it, and it is sent straight away.
            final IMMessage textMessage = MessageBuilder.createTextMessage(toAccountId, SessionTypeEnum.P2P, content);
            textMessage.setMsgAck();
            NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
        }
        else {
            // With NimP2PMessageActivity on top, no message is sent from here; only an
            // IMListRefreshEvent carrying the account and text is posted.
            EventBusHm.sendEvent(new IMListRefreshEvent(toAccountId, content));
        }
        // Runs on both branches, so the view hears onTextSent whatever the SDK send later does.
        if (this.view != null) {
            this.view.onTextSent();
        }
    }

    /**
     * Passes greet = true with a null source, so this ends in the greeting request, not the IM
     * text path.
     */
    public void sendMessage(final String toAccountId, final String content) {
        this.checkThenSend(toAccountId, content, null, true);
    }

    /**
     * The check body holds only toAccountId and the login ids. The content waits in the callback
     * until the check succeeds. A server error here only gets the base handling: nothing is sent
     * and no TopicView method is called.
     */
    public void checkThenSend(final String toAccountId, final String content, final String source, final boolean greet) {
        HashMap hashMap = MapBuilder.hashMapOf("toAccountId", toAccountId);
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(accountId)) {
            hashMap.put("accountId", accountId);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            hashMap.put("sessionId", sessionId);
        }
        RequestBody requestBody = ApiClient.toRequestBody(hashMap);
        this.request(ApiClient.getService().checkMessage(requestBody), new ApiSubscriber<HMCheckMsgResModel>(this.view) {
            @Override
            public void onServerError(final int code, final String message) {
                super.onServerError(code, message);
            }

            @Override
            public void onSuccess(final ApiResponse<HMCheckMsgResModel> apiResponse) {
                // The HMCheckMsgResModel in the response is never read; reaching onSuccess alone
                // decides that the send goes ahead.
                if (greet) {
                    invokeSendGreeting(ChatPresenter.this, toAccountId, content, source);
                }
                else {
                    ChatPresenter.invokeSendText(ChatPresenter.this, toAccountId, content);
                }
            }
        });
    }

    /**
     * Same as checkThenSend with a null source, so a greeting sent this way has no "from" field.
     */
    public void sendMessageOrCheck(final String toAccountId, final String content, final boolean greet) {
        this.checkThenSend(toAccountId, content, null, greet);
    }

    /**
     * onLikeResult gets the liked id on success and null on server error, so the view can tell
     * the outcomes apart.
     */
    public void likeAccount(final String likedAccountId) {
        HashMap params = MapBuilder.hashMapOf("likedAccountId", likedAccountId);
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        // StringUtils.isEmpty treats null and "" as empty, the same way TextUtils does in the
        // other methods.
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        RequestBody requestBody = ApiClient.toRequestBody(params);
        request(ApiClient.getService().likeAccount(requestBody), new ApiSubscriber<JsonElement>(this.view) {
            @Override
            public void onServerError(final int code, final String message) {
                // Base handling runs before onLikeResult(null).
                super.onServerError(code, message);
                if (ChatPresenter.this.view != null) {
                    ((TopicView)ChatPresenter.this.view).onLikeResult(null);
                }
            }

            @Override
            public void onSuccess(final ApiResponse<JsonElement> apiResponse) {
                if (ChatPresenter.this.view != null) {
                    ((TopicView)ChatPresenter.this.view).onLikeResult(likedAccountId);
                }
            }
        });
    }
}
