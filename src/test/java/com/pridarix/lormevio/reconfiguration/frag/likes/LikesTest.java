package com.pridarix.lormevio.reconfiguration.frag.likes;

import static app.api.Backend.body;
import static app.api.Backend.id;
import static app.api.Backend.register;
import static app.api.Backend.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.cards.CardsTest;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.api.Backend;
import app.api.Tap;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import org.robolectric.android.controller.ActivityController;
import stub.backend.BackendState;

/** Likes and visitors jobs L1-L7 from MainActivity's Like tab with a stored login, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
// a phone (as CardsTest): on the default 320x470 screen the list got 137 px and the hi button at a card's foot was on it
// only while the rows around the list (trial, boost, bottom button; shown or hidden as answers come in) left it room
@Config(qualifiers = "w360dp-h640dp")
public class LikesTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    private static int run;

    @Before
    public void someTimeLater() {
        // the app's double-tap guard keeps the last tap's clock time in a static, and each test's clock starts anew:
        // this test's taps come later than the last test's (each runs well under ten minutes of its clock)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10L * ++run));
    }

    @After
    public void closeLoading() {
        LoadingDialog2.dismiss();
        if (controller != null) controller.destroy();
    }

    public static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** A like made by the liker's own call (the deck's like action). */
    private static void like(JsonObject from, JsonObject to) {
        signIn(from);
        ApiClient.getInstance().likeUser(body("likedAccountId", id(to))).blockingFirst();
    }

    /** Waits with the looper's clock moving, so that frames lay the lists out. */
    public static void settle(BooleanSupplier done) throws Exception {
        Backend.waitFor(Duration.ofMillis(50), done);
    }

    /** MainActivity as the stored login starts it, on its Like tab, with the likes list drawn. */
    private RecyclerView likesTab() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        settle(() -> main.navigationBar.getTabView(1).getWidth() > 0);
        View tab = main.navigationBar.getFragmentList().get(1).getView();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // the tab loads its list when resumed beside the deck, and again on the tap (an event handed over from another
        // thread): both answers are in before a step, so a late one can't undo what the step shows
        settle(() -> list.getChildCount() > 0);
        int[] loads = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        Tap.tap(main.navigationBar.getTabView(1));
        settle(() -> loads[0] > 0 && list.getChildCount() > 0 && list.getChildAt(0).getWidth() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the next tap comes past the double-tap guard
        return list;
    }

    private Intent started() throws Exception {
        return Backend.started(Duration.ofMillis(100), () -> shadowOf(main).getNextStartedActivity());
    }

    /** L1 + L2 + L3: Bob's like shows in Amy's likes, masked (his active dot small beside the line); her free trial reveals him; the hi button opens the chat. */
    @Test
    public void aLikeShowsAndATrialRevealsTheLikerToChatWith() throws Exception {
        JsonObject amy = register("l-amy", "Amy"), bob = register("l-bob", "Bobby");
        like(bob, amy);
        CardsTest.lastActive(Backend.server().state().accounts.get(id(bob)), 30 * 60_000L);   // Bob's phone signed in half an hour ago (the green dot)
        Backend.server().state().sendText(id(bob), id(amy), "Hi Amy");
        signIn(amy);
        BackendState.Acct me = Backend.server().state().accounts.get(id(amy));
        RecyclerView list = likesTab();
        View tab = list.getRootView();
        assertEquals("1 Like", ((TextView) tab.findViewById(R.id.likesCountText)).getText().toString());
        assertEquals("You've got 1 free trial", ((TextView) tab.findViewById(R.id.trialTitleText)).getText().toString());
        assertFalse(texts(list), texts(list).contains("Bobby"));
        View dot = list.getChildAt(0).findViewById(R.id.f), photo = list.getChildAt(0).findViewById(R.id.d);
        assertTrue(dot.isShown() && dot.getWidth() > 0 && dot.getWidth() * 4 < photo.getWidth() && dot.getHeight() * 4 < photo.getHeight());

        Tap.tap(list.getChildAt(0).findViewById(R.id.cvCardView));
        Backend.waitFor(() -> me.visitorsUnlocked.contains(id(bob)));
        settle(() -> texts(list).contains("Bobby"));
        assertEquals(0, me.trialVisits);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the revealed profile opens; past the double-tap guard
        while (shadowOf(main).getNextStartedActivity() != null) { }
        Tap.tap(list.getChildAt(0).findViewById(R.id.ivHiBtn));
        Intent chat = started();
        assertEquals(NimP2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("msgDetail", chat.getStringExtra("from"));
    }

    /** L2: once the free trial is spent on one liker, another hidden liker's card offers the visited purchase. */
    @Test
    public void withoutTrialsAHiddenCardOffersTheVisitedPurchase() throws Exception {
        JsonObject amy = register("l-amy", "Amy"), bob = register("l-bob", "Bobby"), cy = register("l-cy", "Cyril");
        like(bob, amy);
        like(cy, amy);
        signIn(amy);
        RecyclerView list = likesTab();
        settle(() -> list.getChildCount() == 2);
        Tap.tap(list.getChildAt(0).findViewById(R.id.cvCardView));
        settle(() -> texts(list).contains("Bobby") || texts(list).contains("Cyril"));
        assertEquals(0, Backend.server().state().accounts.get(id(amy)).trialVisits);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // past the double-tap guard
        View hidden = texts(list.getChildAt(0)).contains("Bobby") || texts(list.getChildAt(0)).contains("Cyril")
                ? list.getChildAt(1) : list.getChildAt(0);
        Tap.tap(hidden.findViewById(R.id.cvCardView));
        settle(() -> main.getSupportFragmentManager().findFragmentByTag("buy_visited_dialog") != null);
    }
}
