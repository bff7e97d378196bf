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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account2.LoadingDialog2;
import click.ClickUtils;
import app.api.ApiClient;
import app.api.Backend;
import stub.backend.BackendState;

/** Likes and visitors jobs L1-L7 through their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LikesTest {
    @Before
    public void forgetLastTap() throws Exception {
        // the double-tap guard keeps the last tap's clock time across tests, and each test's clock starts anew
        java.lang.reflect.Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    @After
    public void closeLoading() {
        LoadingDialog2.dismiss();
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
        ApiClient.getInstance().executeAction(body("likedAccountId", id(to))).blockingFirst();
    }

    /** Waits with the looper's clock moving, so that frames lay the lists out. */
    public static void settle(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static RecyclerView likesOf(AppCompatActivity host) throws Exception {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LikesFrag()).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        settle(() -> list.getChildCount() > 0);
        return list;
    }

    private static Intent started(AppCompatActivity host) throws Exception {
        Intent open = null;
        for (int i = 0; i < 300 && open == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            open = shadowOf(host).getNextStartedActivity();
        }
        return open;
    }

    /** L1 + L2 + L3: Bob's like shows in Amy's likes, masked; her free trial reveals him; the hi button opens the chat. */
    @Test
    public void aLikeShowsAndATrialRevealsTheLikerToChatWith() throws Exception {
        JsonObject amy = register("l-amy", "Amy"), bob = register("l-bob", "Bobby");
        like(bob, amy);
        Backend.server().state().sendText(id(bob), id(amy), "Hi Amy");
        signIn(amy);
        BackendState.Acct me = Backend.server().state().accounts.get(id(amy));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = likesOf(host);
        assertEquals("1 Like", ((TextView) host.findViewById(R.id.likesCountText)).getText().toString());
        assertEquals("You've got 1 free trial", ((TextView) host.findViewById(R.id.trialTitleText)).getText().toString());
        assertFalse(texts(list), texts(list).contains("Bobby"));

        list.getChildAt(0).findViewById(R.id.cvCardView).performClick();
        settle(() -> texts(list).contains("Bobby"));
        assertTrue(me.visitorsUnlocked.contains(id(bob)));
        assertEquals(0, me.trialVisits);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the revealed profile opens; past the double-tap guard
        while (shadowOf(host).getNextStartedActivity() != null) { }
        list.getChildAt(0).findViewById(R.id.ivHiBtn).performClick();
        Intent chat = started(host);
        assertEquals(NimP2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("msgDetail", chat.getStringExtra("from"));
    }

    /** L2: with no free trial left, a hidden liker's card offers the visited purchase. */
    @Test
    public void withoutTrialsAHiddenCardOffersTheVisitedPurchase() throws Exception {
        JsonObject amy = register("l-amy", "Amy"), bob = register("l-bob", "Bobby");
        like(bob, amy);
        signIn(amy);
        Backend.server().state().accounts.get(id(amy)).trialVisits = 0;
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = likesOf(host);
        list.getChildAt(0).findViewById(R.id.cvCardView).performClick();
        settle(() -> host.getSupportFragmentManager().findFragmentByTag("buy_visited_dialog") != null);
    }
}
