package com.pridarix.lormevio.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.netease.nimlib.StandInClient;
import com.netease.nimlib.sdk.StatusCode;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.act.NoticeAct;
import com.pridarix.lormevio.reconfiguration.start.splash.SplashAct;
import com.pridarix.lormevio.ui.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.api.Backend;
import app.api.Tap;
import stub.backend.BackendState;

/** Job T6 from the server's events: two people like my post and the team writes; the notices screen lists them under its filters. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListTest {

    @After
    public void close() {
        LoadingDialog2.dismiss();
        StandInClient.reset();
        StandInClient.setSynchronous(false);
    }

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    public void topicLikesAndTeamNoticesAreListedUnderTheirFilters() throws Exception {
        StandInClient.reset();
        StandInClient.setSynchronous(true);
        BackendState state = Backend.server().state();
        JsonObject me = Backend.register("t6-me", "Mia"), ann = Backend.register("t6-ann", "Ann"), ben = Backend.register("t6-ben", "Ben");
        ApiClient.getApi().publishPost(MainNoticesTest.as(me, "content", "Sunset walk", "from", "explore")).blockingFirst();
        String topicId = String.valueOf(state.topics.size());

        // a returning user: the splash checks the stored session and opens main with the server's tabs
        Backend.signIn(me);
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        Intent toMain = null;
        for (int i = 0; i < 300 && toMain == null; i++) { // the splash waits on the server's answers
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            toMain = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MyApplication.getInstance().loginNim(""); // as SplashLoginAct does for a finished account
        assertEquals(StatusCode.LOGINED, StandInClient.get().getStatus());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS); // answered once on this phone
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();

        ApiClient.getInstance().fetchBoolCheck(MainNoticesTest.as(ann, "topicId", topicId, "like", "1")).blockingFirst();
        ApiClient.getInstance().fetchBoolCheck(MainNoticesTest.as(ben, "topicId", topicId, "like", "1")).blockingFirst();
        JsonObject team = new JsonObject();
        team.addProperty("type", "PRODUCT");
        team.addProperty("saveFlag", true);
        team.addProperty("title", "LormeVio Team");
        team.addProperty("messageBody", "Tips for your first week");
        state.notify("system", Backend.id(me), team);
        StandInClient.get().pollOnce();
        idle(0);
        Backend.waitFor(() -> main.tvLikeNoticeRed.isShown()); // the topic tab's like tip
        assertEquals(List.of("Ann liked your post", "Ben liked your post"), MainNoticesTest.stored("ACTIVITY", 2));

        // the Explore tab's notice button opens this screen with the Activity filter
        Intent toNotices = new Intent(main, NoticeAct.class).putExtra("title", "Activity");
        NoticeAct notices = Robolectric.buildActivity(NoticeAct.class, toNotices).setup().get();
        idle(400);
        View list = notices.findViewById(R.id.rvRecyclerView);
        Backend.waitFor(() -> texts(list, new ArrayList<>()).contains("Ben"));
        assertTrue(texts(list, new ArrayList<>()).contains("liked your post"));
        ((RecyclerView) list).scrollToPosition(1); // the earlier like, below the newest
        Backend.waitFor(() -> texts(list, new ArrayList<>()).contains("Ann"));
        assertFalse(texts(list, new ArrayList<>()).contains("Tips for your first week"));

        Tap.tap(notices.findViewById(R.id.tvTitleBtn));
        idle(400);
        Tap.tap(notices.findViewById(R.id.tvTitle3));
        idle(400);
        Backend.waitFor(() -> texts(list, new ArrayList<>()).contains("Tips for your first week"));
        assertFalse(texts(list, new ArrayList<>()).contains("Ann"));
    }
}
