package com.pridarix.lormevio.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nimlib.StandInClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.generator.NotificationBean;
import com.pridarix.lormevio.mixpush.NotificationHelper;
import com.pridarix.lormevio.reconfiguration.start.splashlogin.SplashLoginAct;
import com.pridarix.lormevio.ui.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.account2.LoadingDialog2;
import app.api.Backend;
import io.reactivex.observers.DisposableObserver;
import stub.backend.BackendState;

/** Jobs N2, N4 and S11: what the server sends through the IM reaches MainActivity while the user is logged in. */
@RunWith(RobolectricTestRunner.class)
public class MainNoticesTest {
    private BackendState state;
    private JsonObject me;
    private MainActivity main;
    private ActivityController<MainActivity> controller;

    @Before
    public void logIn() throws Exception {
        StandInClient.reset();
        StandInClient.setSynchronous(true); // the test polls the IM by hand: no poller thread to wait on
        state = Backend.server().state();
        me = Backend.register("notices", "Nell");
        Backend.signIn(me);
        // as SplashLoginAct does for a finished account before it opens main
        MyApplication.getInstance().loginNim("");
        assertEquals(StatusCode.LOGINED, StandInClient.get().getStatus());
        assertEquals(Backend.id(me), StandInClient.get().getAccount());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void close() {
        LoadingDialog2.dismiss();
        controller.destroy();
        StandInClient.reset();
        StandInClient.setSynchronous(false);
    }

    /** What the IM's poller would bring: this client's queued events, handed to the app on the main thread. */
    private static void deliver() throws Exception {
        StandInClient.get().pollOnce();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static boolean popupShows(String text) {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) if (shows(root, text)) return true;
        return false;
    }

    @Test
    public void customAlertShowsItsPopup() throws Exception {
        JsonObject alert = new JsonObject(), data = new JsonObject();
        data.addProperty("type", 2);
        data.addProperty("title", "Maintenance tonight");
        data.addProperty("content", "We will be back at 2 am.");
        data.addProperty("canClose", true);
        data.add("buttons", com.google.gson.JsonParser.parseString("[{\"name\":\"OK\",\"actionName\":\"\"}]"));
        alert.addProperty("type", "CUSTOM_ALERT");
        alert.add("data", data);
        state.notify("system", Backend.id(me), alert);
        deliver();
        Backend.waitFor(() -> popupShows("Maintenance tonight"));
        assertTrue(popupShows("We will be back at 2 am."));
    }

    @Test
    public void likeNoticeIsStoredAndBadged() throws Exception {
        String liked = main.getResources().getStringArray(R.array.SystemNotifyTypeEnum)[1];
        JsonObject push = new JsonObject();
        push.addProperty("type", liked);
        push.addProperty("fromAccountId", "10001");
        push.addProperty("messageBody", "Ann liked you");
        push.addProperty("likedNewNum", "3");
        state.notify("10001", Backend.id(me), push);
        deliver();
        Backend.waitFor(() -> main.tvLikeNum.getText().length() > 0);
        assertEquals("3", main.tvLikeNum.getText().toString());

        List<NotificationBean> stored = new ArrayList<>();
        Backend.waitFor(() -> { // the row is written on a background thread: read until it is there
            if (stored.isEmpty()) NotificationHelper.loadNotificationsAsync(new DisposableObserver<List<NotificationBean>>() {
                @Override public void onNext(List<NotificationBean> l) { stored.addAll(l); }
                @Override public void onError(Throwable e) { }
                @Override public void onComplete() { }
            });
            return !stored.isEmpty();
        });
        assertTrue(stored.get(0).getContent().contains("Ann liked you"));
    }

    @Test
    public void loginElsewhereSendsBackToLogin() throws Exception {
        StandInClient other = new StandInClient("another-phone");
        other.login(new LoginInfo(Backend.id(me), MD5.getStringMD5(me.get("sessionId").getAsString())));
        deliver();
        Backend.waitFor(main::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashLoginAct.class.getName(), next.getComponent().getClassName());
        assertEquals("", MyApplication.getLoginAccountId());
    }
}
