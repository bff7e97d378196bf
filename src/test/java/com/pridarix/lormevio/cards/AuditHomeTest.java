package com.pridarix.lormevio.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;
import com.pridarix.lormevio.reconfiguration.start.splash.SplashAct;
import com.pridarix.lormevio.ui.home.fragment.AuditHomeFragment;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.mine.activity.VideoVerifyActivity;
import com.pridarix.lormevio.ui.mvvm.page.UserHomeOtherMvvmActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import com.yuyakaido.android.cardstackview.CardStackView;

import app.account2.LoadingDialog2;
import app.api.Backend;
import app.api.Tap;

/** Jobs C14 and C10 (audit mode: the server's config serves pageType "1"): the audit home's card stack. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AuditHomeTest {
    private MainActivity act;

    @After
    public void tearDown() throws Exception {
        LoadingDialog2.dismiss();
        Backend.server().state().settings.addProperty("pageType", "0");
    }

    /** Signs in through the splash's stored-session login, as the app does at start, then opens MainActivity. */
    private AuditHomeFragment start(JsonObject me) throws Exception {
        Backend.server().state().settings.addProperty("pageType", "1");
        Backend.signIn(me);
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        Intent[] next = {Backend.started(java.time.Duration.ofMillis(100), () -> shadowOf(splash).getNextStartedActivity())};   // the splash's own timers run on looper time
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(MyApplication.isVipOnlineAudit());
        act = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        AuditHomeFragment home = null;
        for (Fragment f : act.getSupportFragmentManager().getFragments()) if (f instanceof AuditHomeFragment) home = (AuditHomeFragment) f;
        return home;
    }

    /** Ann wrote to the viewer first (so their chat is open); the viewer starts in audit mode and allows the location. */
    private RecyclerView openStack(JsonObject ann, JsonObject me, int people) throws Exception {
        Backend.server().state().sendText(Backend.id(ann), Backend.id(me), "Hello");
        People.passEveryone(me, ann);   // the viewer has already passed everyone of earlier tests
        AuditHomeFragment home = start(me);
        RecyclerView stack = home.getView().findViewById(R.id.csv_fg_home_content);
        CardsTest.answerPermission(act, true);
        Backend.waitFor(() -> stack.getAdapter() != null && stack.getAdapter().getItemCount() == people && stack.getChildCount() > 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return stack;
    }

    /** C14: the audit home stacks the other people; the top card's chat button opens a chat from "home"; a swipe shows the next. */
    @Test
    public void auditHomeStacksPeopleChatsAndSwipes() throws Exception {
        JsonObject ann = Backend.register("audit", "Ann");
        Backend.register("audit", "Bea");
        RecyclerView stack = openStack(ann, Backend.register("audit", "Viewer"), 2);
        View top = stack.getLayoutManager().findViewByPosition(0);
        assertTrue(((TextView) top.findViewById(R.id.tv_item_fg_home_name)).getText().toString().startsWith("Ann, "));
        Tap.tap(top.findViewById(R.id.iv_fg_home_chats));
        Intent chat = People.started(act, NimP2PMessageActivity.class);
        assertEquals(Backend.id(ann), chat.getStringExtra("account"));
        ((CardStackView) stack).swipe();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View next = stack.getLayoutManager().findViewByPosition(1);
        assertTrue(((TextView) next.findViewById(R.id.tv_item_fg_home_name)).getText().toString().startsWith("Bea, "));
    }

    /** C5: the card's message field opens CardEditInputPop; what is typed there goes on into the chat with that person. */
    @Test
    public void cardMessageFieldOpensInputAndSendsIntoChat() throws Exception {
        JsonObject ann = Backend.register("audit", "Ann");
        RecyclerView stack = openStack(ann, Backend.register("audit", "Viewer"), 1);
        Tap.tap(stack.getLayoutManager().findViewByPosition(0).findViewById(R.id.et_item_fg_edit));
        ((EditText) People.find(R.id.et_card_edit)).setText("Nice to meet you");
        Tap.tap(People.find(R.id.tv_card_edit_send));
        Intent chat = People.started(act, NimP2PMessageActivity.class);
        assertEquals(Backend.id(ann), chat.getStringExtra("account"));
        assertEquals("Nice to meet you", chat.getStringExtra("quick_message"));
    }

    /** The verified mark on the audit card of a person who passed verification explains it and sends an unverified viewer to verify. */
    @Test
    public void verifiedMarkExplainsAndOpensVerification() throws Exception {
        JsonObject ann = Backend.register("audit", "Ann");
        People.verify(ann);
        RecyclerView stack = openStack(ann, Backend.register("audit", "Viewer"), 1);
        Tap.tap(stack.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_item_fg_home_video_auth));
        assertTrue(((TextView) People.find(R.id.tv_real_pop_head_title)).getText().toString().startsWith("Ann"));
        Tap.tap(People.find(R.id.tv_real_pop_head_verify));
        People.started(act, VideoVerifyActivity.class);
    }

    /** C10: in audit mode a person's link opens their profile page (name, city); a like there is kept by the server. */
    @Test
    public void profilePageShowsThePersonAndLikes() throws Exception {
        JsonObject ann = Backend.register("audit", "Ann"), me = Backend.register("audit", "Viewer");
        start(me);
        UrlSchemeRouter.openSkipUrl(act, "sjapp://other.html?accountId=" + Backend.id(ann), false);
        Intent page = People.started(act, UserHomeOtherMvvmActivity.class);
        UserHomeOtherMvvmActivity profile = Robolectric.buildActivity(UserHomeOtherMvvmActivity.class, page).setup().get();
        TextView name = profile.findViewById(R.id.nameText);
        Backend.waitFor(() -> name.getText().toString().startsWith("Ann"));
        stub.backend.BackendState.Acct viewer = Backend.server().state().find(Backend.id(me));
        Tap.tap(profile.findViewById(R.id.likeButton));
        Backend.waitFor(() -> viewer.liked.contains(Backend.id(ann)));
    }
}
