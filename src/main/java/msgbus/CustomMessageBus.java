package msgbus;

import java.util.HashMap;
import java.util.Map;

import app.callback.ResultCallback;
import app.message.CustomMessage;
import app.service.AppFacade;
import app.store.ValueObserver;

/**
 * Delivers the app's custom messages (the session source store) to registered listeners.
 */
public final class CustomMessageBus {

    private static final CustomMessageBus INSTANCE = new CustomMessageBus();

    private final Map<ResultCallback<CustomMessage>, ValueObserver<CustomMessage>> observers = new HashMap<>();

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
                ValueObserver<CustomMessage> observer = listener::onResult;
                observers.put(listener, observer);
                AppFacade.getSessionSource().observe(observer, true);
            }
        } else {
            ValueObserver<CustomMessage> observer = observers.remove(listener);
            if (observer != null) {
                AppFacade.getSessionSource().observe(observer, false);
            }
        }
    }
}
