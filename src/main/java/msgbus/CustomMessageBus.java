/*
 * Passes IM custom notifications on to listeners of the session source store, and keeps the IM
 * subscription only while at least one listener is registered. observe wraps each ResultCallback
 * in a ValueObserver that skips null values. It records the pair in the map so that unregistering
 * removes the same wrapper from the store. The first registration attaches imObserver to the IM
 * service and removing the last one detaches it. imObserver parses each notification's JSON
 * content and keeps only CLUB messages, posting each one and then null. Register and unregister
 * are synchronized on the single instance.
 */
package msgbus;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.pridarix.lib.common.msg.CustomMessageType;
import com.pridarix.lib.network.bean.LormevioActivatePopModel;

import java.util.HashMap;
import java.util.Map;

import app.callback.ResultCallback;
import app.message.CustomMessage;
import app.service.AppFacade;
import app.store.ValueObserver;

/**
 * Delivers the app's custom messages (the session source store) to registered listeners. While
 * one is registered, the IM's custom notifications whose "id" is a CustomMessageType (100: CLUB,
 * its "data" the after-pop) are posted to that store.
 */
public final class CustomMessageBus {

    private static final CustomMessageBus INSTANCE = new CustomMessageBus();

    /**
     * Keyed by the caller's callback, so a second register of the same callback is ignored and
     * unregister can find the wrapper it must detach from the store.
     */
    private final Map<ResultCallback<CustomMessage>, ValueObserver<CustomMessage>> observers = new HashMap<>();

    /**
     * Runs for each IM custom notification. Content that is not a JSON object, or that has no
     * integer "id", stops at the null check below.
     */
    private final Observer<CustomNotification> imObserver = notification -> {
        JSONObject jo = JSON.parseObject(notification.getContent());
        Integer id = jo == null ? null : jo.getInteger("id");
        if (id == null || CustomMessageType.valueOf(id) != CustomMessageType.CLUB) {
            return;
        }
        // The "data" string is parsed as an AfterPopBean, and a null result posts nothing. The
        // "type" string travels along with it in the CustomMessage.
        LormevioActivatePopModel.AfterPopBean afterPop = JSON.parseObject(jo.getString("data"), LormevioActivatePopModel.AfterPopBean.class);
        if (afterPop != null) {
            AppFacade.getSessionSource().post(new CustomMessage(CustomMessageType.CLUB, afterPop, jo.getString("type")));
            AppFacade.getSessionSource().post(null); // delivered once, not again to the next listener
        }
    };

    private CustomMessageBus() {
    }

    public static CustomMessageBus getInstance() {
        return INSTANCE;
    }

    public synchronized void observe(ResultCallback<CustomMessage> listener, boolean register) {
        if (listener == null) {
            return;
        }
        if (register) {
            if (!observers.containsKey(listener)) {
                // The wrapper drops the null posted after each message, so a listener never
                // receives a null.
                ValueObserver<CustomMessage> observer = message -> {
                    if (message != null) {
                        listener.onResult(message);
                    }
                };
                // Checked before the put, so the IM observer is attached only when the first
                // listener arrives.
                if (observers.isEmpty()) {
                    NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(imObserver, true);
                }
                observers.put(listener, observer);
                AppFacade.getSessionSource().observe(observer, true);
            }
        } else {
            ValueObserver<CustomMessage> observer = observers.remove(listener);
            if (observer != null) {
                AppFacade.getSessionSource().observe(observer, false);
                // Checked after the remove, so the IM observer is detached only when the last
                // listener leaves.
                if (observers.isEmpty()) {
                    NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(imObserver, false);
                }
            }
        }
    }
}
