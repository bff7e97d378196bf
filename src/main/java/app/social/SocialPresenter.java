/*
 * Sends the social screen's network and chat requests and passes their results to a SocialView.
 * Each request builds a string map, adds the logged-in accountId and sessionId from PrefsManager
 * only when they are non-empty, converts the map with ApiClient.toRequestBody, and hands the API
 * call and an ApiSubscriber to the inherited request method. Each view callback first checks that
 * the view is non-null. Sending a message takes two steps: checkThenSend calls the check endpoint,
 * and only on success does it either post a greeting through the API or send a P2P text message
 * through the NIM SDK.
 */
package app.social;

import android.location.Location;
import android.text.TextUtils;

import maps.MapBuilder;

import com.google.gson.JsonElement;
import com.hm.hol666.lib.hmmodel.HMCardModel;
import com.hm.hol666.lib.hmmodel.HMCardsModel;
import com.hm.hol666.lib.hmmodel.HMCheckMsgResModel;
import com.hm.hol666.lib.hmmodel.HMLocationModel;
import com.hm.hol666.lib.hmmodel.HmOtherViewDtoModel;
import com.pridarix.lormevio.base.app.MyApplication;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import app.util2.SystemUtils;

import model.ApiResponse;

import java.util.HashMap;

import app.net.ApiSubscriber;
import app.net.BasePresenter;

import app.api.ApiClient;

import okhttp3.RequestBody;

public class SocialPresenter extends BasePresenter<SocialView> {

    public SocialPresenter(SocialView view) {
        super(view);
    }

    /**
     * Posts a greeting to toAccountId; msg and from are sent only when non-empty, so an empty
     * greeting goes out as just the target and the login fields.
     */
    private void sendGreeting(final String toAccountId, final String responseMessage, String from) {
        HashMap<String, String> params = MapBuilder.of("toAccountId", toAccountId);
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(accountId)){
            params.put("accountId", accountId);
        }
        if (!TextUtils.isEmpty(sessionId)){
            params.put("sessionId", sessionId);
        }

        if (!TextUtils.isEmpty(responseMessage)) {
            params.put("msg", responseMessage);
        }

        if (!TextUtils.isEmpty(from)) {
            params.put("from", from);
        }

        RequestBody body = ApiClient.toRequestBody(params);
        request(ApiClient.getApi().sendGreeting(body), new ApiSubscriber<JsonElement>(view) {

            // Any toast the base subscriber shows also reaches the view as onGreetingSent,
            // carrying the toast text instead of the greeting.
            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                if (view != null) {
                    SocialPresenter.this.view.onGreetingSent(msg);
                }
            }

            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                if (view != null) {
                    SocialPresenter.this.view.onGreetingSent(responseMessage);
                }
            }
        });
    }

    /**
     * Static entry that checkThenSend's success callback uses to run the greeting request on the
     * given presenter.
     */
    public static void dispatchGreeting(SocialPresenter presenter, String toAccountId, String greetingMsg, String from) {
        presenter.sendGreeting(toAccountId, greetingMsg, from);

    }


    /**
     * 发送单个私信
     *
     * @param accountId
     * @param msgContent
     */
    private void sendImMessage(String accountId, String msgContent) {
        // Builds a peer-to-peer text message addressed to accountId and marks it as needing an
        // acknowledgement.
        IMMessage message = MessageBuilder.createTextMessage(accountId, SessionTypeEnum.P2P, msgContent);
        message.setMsgAck();
        // The false argument sends it as a new message rather than a resend; the returned future
        // is not kept, so the view is told right after the hand-off to the SDK, not after
        // delivery.
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        if (view != null) {
            view.onMessageSent();
        }
    }

    public static void dispatchMessage(SocialPresenter presenter, String toAccountId, String msgContent) {
        presenter.sendImMessage(toAccountId, msgContent);
    }


    

    /**
     * Plain send that always takes the greeting path, with no from value.
     */
    public void sendMessage(String toAccountId, String msg){
        checkThenSend(toAccountId, msg, null, true);
    }

    /**
     * The check request carries only the target and the login fields; msg and from are held by the
     * callback until the check succeeds. Any success sends the message, because the returned
     * HMCheckMsgResModel is not inspected.
     */
    public void checkThenSend(final String toAccountId, final String msg, String from, final boolean greeting){
        HashMap<String, String> params = MapBuilder.of("toAccountId", toAccountId);
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(accountId)){
            params.put("accountId", accountId);
        }
        if (!TextUtils.isEmpty(sessionId)){
            params.put("sessionId", sessionId);
        }

        RequestBody body = ApiClient.toRequestBody(params);
        request(ApiClient.getApi().checkMessage(body), new ApiSubscriber<HMCheckMsgResModel>(view) {
            @Override
            public void onServerError(int responseModelCode, String responseModelMessage) {
                // Only the base handling runs here, so a failed check sends nothing and no
                // SocialView callback is called.
                super.onServerError(responseModelCode, responseModelMessage);
            }




            @Override
            public void onSuccess(ApiResponse<HMCheckMsgResModel> response) {
                if (greeting){
                    dispatchGreeting(SocialPresenter.this, toAccountId, msg, from);
                } else {
                    dispatchMessage(SocialPresenter.this, toAccountId, msg);
                }
            }
        });
    }

    /**
     * Same as checkThenSend with no from value; greeting picks the API greeting path or the direct
     * NIM message.
     */
    public void sendMessageOption(String tid, String msg, boolean greeting){
        checkThenSend(tid, msg, null, greeting);

    }

    /**
     * 位置上报
     * @param loc
     */
    public void reportLocation(Location loc) {
        // loc must be non-null here, unlike loadCards; coordinates are sent as decimal strings,
        // e.g. 31.2304 becomes "31.2304".
        double latitude = loc.getLatitude();
        double longitude = loc.getLongitude();
        HashMap<String, String> map = new HashMap<>();
        map.put("longitude", String.valueOf(longitude));
        map.put("latitude", String.valueOf(latitude));
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(accountId)){
            map.put("accountId", accountId);
        }
        if (!TextUtils.isEmpty(sessionId)){
            map.put("sessionId", sessionId);
        }
        RequestBody body = ApiClient.toRequestBody(map);
        request(ApiClient.getApi().reportLocation(body), new ApiSubscriber<JsonElement>(view) {
            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                if (view != null) {
                    SocialPresenter.this.view.onLocationReported();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then the view is told the report failed.
                super.onError(e);
                if (view != null) {
                    SocialPresenter.this.view.onLocationReportFailed();
                }
            }
        });
    }



    public void loadLocation(){
        HashMap<String, String> params = new HashMap<>();

        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(accountId)){
            params.put("accountId", accountId);
        }
        if (!TextUtils.isEmpty(sessionId)){
            params.put("sessionId", sessionId);
        }
        RequestBody body = ApiClient.toRequestBody(params);
        request(ApiClient.getApi().getLocation(body), new ApiSubscriber<HMLocationModel>(view) {
            @Override
            public void onSuccess(ApiResponse<HMLocationModel> modelApiResponse) {
                if (view != null) {
                    SocialPresenter.this.view.onLocationLoaded(modelApiResponse.getData());
                }
            }

            @Override
            public void onError(Throwable t) {
                if (view != null) {
                    SocialPresenter.this.view.onLocationFailed();
                }
            }
        });
    }

    /**
     * 加载社交卡片
     */
    public void loadCards(Location loc, String lastId, String score){
        HashMap<String, String> params = new HashMap<>();

        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(accountId)){
            params.put("accountId", accountId);
        }
        if (!TextUtils.isEmpty(sessionId)){
            params.put("sessionId", sessionId);
        }

        if (!TextUtils.isEmpty(lastId)&&!TextUtils.isEmpty(score)){
            params.put("lastId", lastId);
            params.put("score", score);
        }

        params.put("vpnSwitch", String.valueOf(SystemUtils.isVpnActive()));

        if (loc != null) {
            params.put("longitude", String.valueOf(loc.getLongitude()));
            params.put("latitude", String.valueOf(loc.getLatitude()));
        }
        RequestBody body = ApiClient.toRequestBody(params);
        request(ApiClient.getApi().getCards(body), new ApiSubscriber<HMCardsModel>(view) {
            @Override
            public void onServerError(int responseModelCode, String responseModelMessage) {
                super.onServerError(responseModelCode, responseModelMessage);
                if (view != null) {
                    // Server errors pass the server code and message with a null throwable.
                    SocialPresenter.this.view.onCardsError(responseModelCode, responseModelMessage, null);
                }
            }

            @Override
            public void onSuccess(ApiResponse<HMCardsModel> response) {
                if (view != null) {
                    SocialPresenter.this.view.onCardsLoaded(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    // Errors that reach onError are reported with code -1000, an empty message and
                    // the throwable, which sets them apart from server codes.
                    SocialPresenter.this.view.onCardsError(-1000, "", e);
                }
            }
        });
    }


    public void likeUser(String userId) {
        // The liked user's id goes under likedAccountId; the login fields are checked with
        // StringUtils here instead of TextUtils.
        HashMap<String, String> params = MapBuilder.of("likedAccountId",userId);

        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }

        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        RequestBody body =ApiClient.toRequestBody(params);
        request(ApiClient.getApi().likeUser(body), new ApiSubscriber<JsonElement>(view) {
            @Override
            public void onServerError(int responseModelCode, String responseModelMessage) {
                super.onServerError(responseModelCode, responseModelMessage);
                if (view != null) {
                    // On a server error the view gets a null uid, and on success the liked userId,
                    // so callers can tell the two apart.
                    SocialPresenter.this.view.onLiked(null);
                }
            }

            @Override
            public void onSuccess(ApiResponse<JsonElement> response) {
                if (view != null) {
                    SocialPresenter.this.view.onLiked(userId);
                }
            }
        });
    }



    /**
     * 加载其他视角信息
     * @param card
     */
    public void loadViewerInfo(final HMCardModel card) {
        // When isVipOnlineAudit is true, no request is made and the view gets no callback.
        if (MyApplication.isVipOnlineAudit()) {
            return;

        }

        // One card's account id is sent under viewAccountIds.
        HashMap<String, String> params = MapBuilder.of("viewAccountIds", card.getAccountId());
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(accountId)){
            params.put("accountId", accountId);
        }
        if (!TextUtils.isEmpty(sessionId)){
            params.put("sessionId", sessionId);
        }
        RequestBody body = ApiClient.toRequestBody(params);
        request(ApiClient.getApi().getOtherView(body), new ApiSubscriber<HmOtherViewDtoModel>(view) {
            @Override
            public void onServerError(int responseModelCode, String responseModelMessage) {
                super.onServerError(responseModelCode, responseModelMessage);
                if (view != null) {
                    // Server errors report their code with a null result; success passes the
                    // response code and data, and both keep the same card for matching.
                    SocialPresenter.this.view.onOtherViewResult(responseModelCode, card, null);
                }
            }

            @Override
            public void onSuccess(ApiResponse<HmOtherViewDtoModel> response) {
                if (view != null) {
                    SocialPresenter.this.view.onOtherViewResult(response.getCode(), card, response.getData());
                }
            }
        });
    }

}
