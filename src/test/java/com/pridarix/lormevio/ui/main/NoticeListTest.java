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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.netease.nimlib.StandInClient;
import com.netease.nimlib.sdk.StatusCode;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;
import com.pridarix.lormevio.reconfiguration.act.NoticeAct;
import com.pridarix.lormevio.reconfiguration.start.splash.SplashAct;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.mvvm.page.VipCenterNewActivity;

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

/** Job T6 from the server's events: two people like my post and the team writes; the Topic tab's notices screen lists them under its filters and each row opens what it names. */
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
        Intent toMain = Backend.started(java.time.Duration.ZERO, () -> shadowOf(splash).getNextStartedActivity()); // the splash waits on the server's answers
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MyApplication.getInstance().loginNim(""); // as SplashLoginAct does for a finished account
        assertEquals(StatusCode.LOGINED, StandInClient.get().getStatus());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS); // answered once on this phone
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();

        ApiClient.getInstance().likeTopic(MainNoticesTest.as(ann, "topicId", topicId, "like", "1")).blockingFirst();
        ApiClient.getInstance().likeTopic(MainNoticesTest.as(ben, "topicId", topicId, "like", "1")).blockingFirst();
        JsonObject team = new JsonObject();
        team.addProperty("type", "PRODUCT");
        team.addProperty("saveFlag", true);
        team.addProperty("title", "LormeVio Team");
        team.addProperty("messageBody", "Tips for your first week");
        team.addProperty("gotoUrl", "sjapp://mine.vip.html");
        state.notify("system", Backend.id(me), team);
        StandInClient.get().pollOnce();
        idle(0);
        Backend.waitFor(() -> main.tvLikeNoticeRed.isShown()); // the topic tab's like tip
        assertEquals(List.of("Ann liked your post", "Ben liked your post"), MainNoticesTest.stored("ACTIVITY", 2));

        // the Topic tab's notice button opens this screen with the Activity filter
        Tap.tap(main.navigationBar.getTabView(2));
        Tap.tap(main.navigationBar.getFragmentList().get(2).getView().findViewById(R.id.ivNoticeBtn));
        NoticeAct notices = Robolectric.buildActivity(NoticeAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle(400);
        RecyclerView list = notices.findViewById(R.id.rvRecyclerView);
        Backend.waitFor(() -> texts(list, new ArrayList<>()).contains("Ben"));
        assertTrue(texts(list, new ArrayList<>()).contains("liked your post"));
        assertFalse(texts(list, new ArrayList<>()).contains("Tips for your first week"));

        // a like row: its details open the liker's profile sheet, its hi button the chat with the liker
        View benRow = list.getChildAt(0);
        Tap.tap(benRow.findViewById(R.id.llInfoView));
        Backend.waitFor(() -> notices.getSupportFragmentManager().findFragmentByTag("user_details_dialog") != null);
        Fragment sheet = notices.getSupportFragmentManager().findFragmentByTag("user_details_dialog");
        assertEquals(Backend.id(ben), sheet.getArguments().getString("targetAccountId"));
        ((DialogFragment) sheet).dismiss();
        idle(1000); // a moment later, as a person taps the next button
        Tap.tap(benRow.findViewById(R.id.ivHiBtn)); // not a match yet: the chat gate offers one of my free chats
        Backend.waitFor(() -> MainNoticesTest.shownView(R.id.ct_pop_left_times_btn) != null);
        Tap.tap(MainNoticesTest.shownView(R.id.ct_pop_left_times_btn));
        Intent chat = next(notices);
        assertEquals(NimP2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(Backend.id(ben), chat.getStringExtra("account"));
        list.scrollToPosition(1); // the earlier like, below the newest
        Backend.waitFor(() -> texts(list, new ArrayList<>()).contains("Ann"));

        Tap.tap(notices.findViewById(R.id.tvTitleBtn));
        idle(400);
        Tap.tap(notices.findViewById(R.id.tvTitle3));
        idle(400);
        Backend.waitFor(() -> texts(list, new ArrayList<>()).contains("Tips for your first week"));
        assertFalse(texts(list, new ArrayList<>()).contains("Ann"));

        // the team's row opens its link
        Tap.tap(list.getChildAt(0).findViewById(R.id.llTeamSubView));
        assertEquals(VipCenterNewActivity.class.getName(), next(notices).getComponent().getClassName());
    }

    /** The next screen this one started. */
    private static Intent next(android.app.Activity from) throws Exception {
        Intent[] found = {null};
        Backend.waitFor(() -> found[0] != null || (found[0] = shadowOf(from).getNextStartedActivity()) != null);
        return found[0];
    }
}
