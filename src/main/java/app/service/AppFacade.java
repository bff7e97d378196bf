/*
 * Static entry point that stores the context passed to init and hands it on to ServiceRegistry. It
 * forwards store and service lookups to the registry and passes custom push text to the NIM UI
 * kit's push provider. init has to run before any lookup, because the registry builds its stores
 * and services with whatever context it holds at that moment.
 */
package app.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.message.CustomMessage;
import app.push.SupportAppCustomPushProvider;
import app.store.PersistentStore;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.listener.CustomPushContentProvider;

import java.util.Objects;

public class AppFacade {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static PersistentStore<CustomMessage> getSessionSource() {
        return ServiceRegistry.getSessionSource();
    }

    public static PersistentStore<Boolean> getLoginState() {
        return ServiceRegistry.getLoginState();
    }

    public static <T> T getService(Class<T> classType) {
        return ServiceRegistry.getService(classType);
    }

    public static void init(Context context) {
        // Keeps the context as it was passed, while ServiceRegistry keeps the application context.
        // A null context throws here before any field is set.
        AppFacade.context = Objects.requireNonNull(context, "Cannot are null of  context");
        int pid = android.os.Process.myPid();
        Log.e("Myapplication","creat");
        Log.e("Myapplication","MyApplication pid is " + pid);
        ServiceRegistry.setContext(context);
    }

    public static void notifyCustomPush(String content) {
        // Null or empty content is dropped. Content is handed on only when the kit's provider is a
        // SupportAppCustomPushProvider; otherwise nothing happens.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        CustomPushContentProvider customPushContentProvider = NimUIKitImpl.getCustomPushContentProvider();
        if (customPushContentProvider instanceof SupportAppCustomPushProvider) {
            SupportAppCustomPushProvider supportAppCustomPushProvider = (SupportAppCustomPushProvider) customPushContentProvider;
            supportAppCustomPushProvider.updatePushContent(content);
        }
    }
}
