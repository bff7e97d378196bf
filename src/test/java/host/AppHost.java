package host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLocationManager;

import stub.backend.BackendServer;
import util.PrefsManager;

/**
 * Plays the host of the app: starts the backend stand-in (the IM stand-in polls the same server), lets Robolectric
 * create the manifest's Application, starts the launcher activity and follows every activity the app starts, printing
 * each screen (activity, visible texts and buttons, other windows) and saving a PNG of it under
 * {@code <build dir>/app-host/}. It taps nothing and calls no app code beyond the Android lifecycle; as a user who
 * allows them, it answers the app's permission requests by allowing them, and the device reports a fix to the location
 * service's listeners.
 * Run: {@code mvn -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false}
 * (-Dhost.screens=N stops after N screens, -Dhost.quietMs=MS stops when nothing new starts for MS ms;
 * -Dhost.login=NAME registers NAME and stores that session before the start, as a returning user has it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class AppHost {
    private static final int MAX_SCREENS = Integer.getInteger("host.screens", 8);
    private static final long QUIET_MS = Long.getLong("host.quietMs", 4000);
    private static BackendServer server;
    private static String baseUrlBefore;
    private static final String PERMISSION_REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final Set<LocationListener> fed = new HashSet<>();

    @BeforeClass
    public static void startStandIns() throws Exception {
        server = BackendServer.start(0);
        baseUrlBefore = System.getProperty("lormevio.baseUrl");
        System.setProperty("lormevio.baseUrl", server.baseUrl());
        // other people, registered through the server's own routes with their own input
        for (String[] p : new String[][] {{"Ann", "FEMALE", "1996-03-02"}, {"Ben", "MALE", "1993-11-20"}}) {
            JsonObject u = server.register("host-" + p[0], p[0], p[1], p[2]);
            System.out.println("[host] backend: registered " + p[0] + " as account " + u.get("accountId").getAsString());
        }
        System.out.println("[host] backend stand-in at " + server.baseUrl());
    }

    @AfterClass
    public static void stopStandIns() {
        if (server != null) server.stop();
        if (baseUrlBefore == null) System.clearProperty("lormevio.baseUrl");
        else System.setProperty("lormevio.baseUrl", baseUrlBefore);
    }

    @Test
    public void startTheApp() throws Exception {
        // A frame comes only when the clock moves: a screen whose pre-draw listener keeps cancelling the draw (the
        // splash's keep-on-screen condition) would otherwise make every idle() run frames forever.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[host] application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertTrue("the manifest names no launcher activity", intent != null);
        File dir = new File(buildDir(), "app-host");
        dir.mkdirs();
        String login = System.getProperty("host.login", "");
        if (!login.isEmpty()) {
            // a returning user: registered through the server's own routes, the session stored as the app stores it
            JsonObject me = server.register("host-" + login, login, "MALE", "1994-06-15");
            PrefsManager.getInstance().putString("key_login_accountId", me.get("accountId").getAsString());
            PrefsManager.getInstance().putString("key_login_sessionId", me.get("sessionId").getAsString());
            System.out.println("[host] stored the session of " + login + ", account " + me.get("accountId").getAsString());
        }

        List<String> screens = new ArrayList<>();
        ActivityController<? extends Activity> shown = null;
        while (intent != null && screens.size() < MAX_SCREENS) {
            Class<? extends Activity> cls = activityClass(app, intent);
            if (cls == null) {
                System.out.println("[host] no activity answers " + intent);
                Assume.assumeFalse("the launcher activity is not in the build yet", screens.isEmpty());
                break;
            }
            ActivityController<? extends Activity> previous = shown;
            try {
                shown = Robolectric.buildActivity(cls, intent).setup();
            } catch (Throwable t) {
                System.out.println("[host] " + cls.getName() + " failed to start:");
                t.printStackTrace(System.out);
                screens.add(cls.getSimpleName() + " (failed)");
                break;
            }
            leave(previous);
            intent = settle(app, shown.get());
            screens.add(cls.getSimpleName());
            show(screens.size(), shown.get(), dir);
        }
        System.out.println("[host] screens reached: " + String.join(" -> ", screens));
        assertTrue("no screen after the launcher was reached: " + screens,
                MAX_SCREENS < 2 || screens.size() > 1 && !screens.get(1).endsWith("(failed)"));
    }

    /** Runs the main looper in step with the wall clock until the app starts another activity or stays quiet (a
     *  permission answered or a fix given is not quiet). */
    private static Intent settle(Application app, Activity current) throws InterruptedException {
        long quietUntil = System.currentTimeMillis() + QUIET_MS;
        while (System.currentTimeMillis() < quietUntil) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            } catch (RuntimeException | Error e) {
                System.out.println("[host] the app failed on " + current.getClass().getSimpleName() + ":");
                e.printStackTrace(System.out);
                return null;
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) next = shadowOf(current).getNextStartedActivity();
            if (next != null && PERMISSION_REQUEST.equals(next.getAction())) {
                allow(app, current, next);
                quietUntil = System.currentTimeMillis() + QUIET_MS;
            } else if (next != null) {
                return next;
            }
            if (giveFix(app)) quietUntil = System.currentTimeMillis() + QUIET_MS;
            Thread.sleep(50);
        }
        return null;
    }

    /** The system's permission dialog, answered as a user allowing every permission it names. */
    private static void allow(Application app, Activity current, Intent request) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        System.out.println("[host] allowed " + String.join(", ", names));
        shadowOf(app).grantPermissions(names);
        int[] granted = new int[names.length]; // PERMISSION_GRANTED is 0
        shadowOf(current).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted));
    }

    /** The device's fix (Paris), reported to each listener the app newly registered with the location service. */
    private static boolean giveFix(Application app) {
        ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        if (fed.containsAll(lm.getLocationUpdateListeners())) return false;
        fed.addAll(lm.getLocationUpdateListeners());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        lm.simulateLocation(fix);
        System.out.println("[host] the device reported its location");
        return true;
    }

    /** The activity the intent names, or the manifest's answer to an implicit one. */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Context ctx, Intent intent) {
        ComponentName c = intent.getComponent();
        if (c == null) {
            ResolveInfo ri = ctx.getPackageManager().resolveActivity(intent, 0);
            if (ri == null || ri.activityInfo == null) return null;
            c = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        try {
            return (Class<? extends Activity>) Class.forName(c.getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("[host] " + c.getClassName() + " is not in the build");
            return null;
        }
    }

    /** What the system does to the screen left behind: it is paused and stopped, and destroyed if it finished. */
    private static void leave(ActivityController<? extends Activity> c) {
        if (c == null) return;
        try {
            c.pause().stop();
            if (c.get().isFinishing()) c.destroy();
        } catch (Throwable t) {
            System.out.println("[host] leaving " + c.get().getClass().getSimpleName() + " failed: " + t);
        }
    }

    private static void show(int n, Activity a, File dir) {
        System.out.println("[host] screen " + n + ": " + a.getClass().getName() + (a.isFinishing() ? " (finishing)" : ""));
        int w = 0;
        List<View> roots = new ArrayList<>(List.of(a.getWindow().getDecorView()));
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (!roots.contains(root) && activityOf(root.getContext()) == a) roots.add(root);
        }
        for (View root : roots) {
            boolean decor = root == roots.get(0);
            if (!decor) System.out.println("  window " + root.getClass().getSimpleName() + ":");
            List<String> lines = new ArrayList<>();
            describe(root, lines);
            for (String l : lines) System.out.println("    " + l);
            String name = String.format("%02d-%s%s.png", n, a.getClass().getSimpleName(), decor ? "" : "-window" + ++w);
            save(root, new File(dir, name));
        }
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** Visible texts, inputs and buttons, in tree order. */
    private static void describe(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof EditText) {
            out.add("input: \"" + ((EditText) v).getText() + "\" hint \"" + ((EditText) v).getHint() + "\"");
        } else if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            boolean button = v instanceof Button || v.isClickable();
            if (t != null && t.length() > 0) out.add((button ? "button: \"" : "text: \"") + t + "\"");
            else if (button) out.add("button: " + idName(v));
        } else if (v.isClickable() && v.getId() != View.NO_ID) {
            out.add("button: " + (v.getContentDescription() != null ? "\"" + v.getContentDescription() + "\"" : idName(v)));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), out);
        }
    }

    private static String idName(View v) {
        try {
            return "#" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "(no id)";
        }
    }

    private static void save(View root, File file) {
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            System.out.println("  (no picture: " + root.getClass().getSimpleName() + " has no size)");
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("  picture: " + file);
        } catch (Throwable t) {
            System.out.println("  (no picture: " + t + ")");
        }
    }

    /** The build dir: the parent of the test-classes folder on surefire's class path, else target/. */
    private static File buildDir() {
        for (String e : System.getProperty("surefire.test.class.path", "").split(File.pathSeparator)) {
            File f = new File(e);
            if (f.getName().equals("test-classes") && f.getParentFile() != null) return f.getParentFile();
        }
        return new File("target");
    }
}
