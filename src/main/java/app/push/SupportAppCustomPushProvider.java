package app.push;

import com.netease.nim.uikit.listener.CustomPushContentProvider;

/**
 * Push content provider that can be handed the content of a custom push (through
 * AppFacade.notifyCustomPush) and that handles incoming push messages.
 */
public interface SupportAppCustomPushProvider extends CustomPushContentProvider {

    void updatePushContent(String content);

    default void handle(String message) {
        updatePushContent(message);
    }
}
