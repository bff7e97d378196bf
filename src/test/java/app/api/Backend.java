package app.api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.pridarix.lib.network.http.LibraryListenerProvider;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.chat.callbacks.CommentParamsProvider;
import app.config2.LormevioConfig;
import okhttp3.RequestBody;
import org.robolectric.RuntimeEnvironment;
import stub.backend.BackendServer;
import util.PrefsManager;

/** Test support: one backend stand-in for the whole run, the app's own request set-up, and bounded waits. */
public final class Backend {
    private static BackendServer server;

    /** The server the app talks to (LormevioConfig fixes its URL once per class loader, so the port is kept). */
    public static synchronized BackendServer server() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("lormevio.baseUrl", server.baseUrl());
            if (!LormevioConfig.ipBaseUrl.equals(server.baseUrl())) {
                server.stop();
                server = BackendServer.start(URI.create(LormevioConfig.ipBaseUrl).getPort());
                System.setProperty("lormevio.baseUrl", server.baseUrl());
            }
        }
        // what the Application sets up for requests, when it is not the app's own
        Utils.init(RuntimeEnvironment.getApplication());
        if (LibraryListenerProvider.getInstance().getOnParamsListener() == null) {
            LibraryListenerProvider.getInstance().setOnParamsListener(new CommentParamsProvider());
        }
        return server;
    }

    /** Registers a finished account (device login, avatar, profile) through the server's routes. */
    public static JsonObject register(String device, String nick) throws Exception {
        return server().register(device + "-" + System.nanoTime(), nick, "FEMALE", "1995-05-05");
    }

    public static String id(JsonObject user) {
        return user.get("accountId").getAsString();
    }

    /** The stored login the app's calls read. */
    public static void signIn(JsonObject user) {
        PrefsManager.getInstance().putString("key_login_accountId", id(user));
        PrefsManager.getInstance().putString("key_login_sessionId", user.get("sessionId").getAsString());
    }

    /** A signed body as the app's call sites build it: their own params plus the stored login. */
    public static RequestBody body(String... kv) {
        HashMap<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        p.put("accountId", PrefsManager.getInstance().getString("key_login_accountId"));
        p.put("sessionId", PrefsManager.getInstance().getString("key_login_sessionId"));
        return ApiClient.buildSignedBody(p);
    }

    /** A view whose calls are recorded by method name. */
    @SuppressWarnings("unchecked")
    public static <V> V record(Class<V> type, Map<String, Object[]> calls) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0]
                    : m.getName().equals("hashCode") ? System.identityHashCode(p) : type.getSimpleName();
            calls.put(m.getName(), a == null ? new Object[0] : a);
            return null;
        });
    }

    /** Runs the main looper until the view got the call (the app's chains answer on the main thread). */
    public static Object[] await(Map<String, Object[]> calls, String method) throws InterruptedException {
        waitFor(() -> calls.containsKey(method));
        return calls.get(method);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(Duration.ZERO, done);
    }

    /** As waitFor, moving the main looper's own clock on by tick a round (for screens that wait on timers or animations). */
    public static void waitFor(Duration tick, BooleanSupplier done) throws InterruptedException {
        // Counted, not clocked: Robolectric may fake System.currentTimeMillis.
        boolean met = done.getAsBoolean(); // asked once a round: a condition may consume what it checks
        for (int i = 0; i < 3000 && !met; i++) {
            if (tick.isZero()) shadowOf(Looper.getMainLooper()).idle();
            else shadowOf(Looper.getMainLooper()).idleFor(tick);
            Thread.sleep(5);
            met = done.getAsBoolean();
        }
        assertTrue("timed out", met);
    }

    /** The next screen started (next: e.g. an activity's getNextStartedActivity), waited for as in waitFor(tick). */
    public static Intent started(Duration tick, Supplier<Intent> next) throws InterruptedException {
        Intent[] started = {null};
        waitFor(tick, () -> (started[0] = next.get()) != null);
        return started[0];
    }
}
