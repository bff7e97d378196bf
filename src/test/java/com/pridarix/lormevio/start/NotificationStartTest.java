package com.pridarix.lormevio.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;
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

import app.account2.LoadingDialog2;
import app.api.Backend;

/** Job S2: a start from a notification or a link goes through SplashAct to MainActivity, which acts on it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationStartTest {
    @After
    public void closeLoading() {
        LoadingDialog2.dismiss();
    }

    /** Starts SplashAct with the intent as the system would, for a stored session; returns the intent it opens main with. */
    private static Intent startFrom(Intent launch) throws Exception {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class, launch).setup().get();
        Backend.waitFor(splash::isFinishing);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    @Test
    public void imNotificationOpensThatChat() throws Exception {
        JsonObject ann = Backend.register("s2-ann", "Ann");
        JsonObject sam = Backend.register("s2", "Sam");
        Backend.signIn(sam);
        Backend.server().state().sendText(Backend.id(ann), Backend.id(sam), "hello"); // the message the notice told of
        ArrayList<IMMessage> tapped = new ArrayList<>();
        tapped.add(MessageBuilder.createTextMessage(Backend.id(ann), SessionTypeEnum.P2P, "hello"));
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashAct.class)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", tapped);
        Intent main = startFrom(launch);
        assertEquals(Backend.id(ann), main.getStringExtra(MainActivity.TAG_SESSION_ID));

        assertEquals(Backend.id(ann), chatOpenedBy(Robolectric.buildActivity(MainActivity.class, main).setup().get()).getStringExtra("account"));
    }

    /** A notice whose message list came empty still starts the app to its main screen. */
    @Test
    public void imNotificationWithoutMessagesOpensMain() throws Exception {
        Backend.signIn(Backend.register("s2c", "Noa"));
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashAct.class)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", new ArrayList<IMMessage>());
        Intent main = startFrom(launch);
        assertNull(main.getStringExtra(MainActivity.TAG_SESSION_ID));
    }

    /** The chat screen main opened (main may open other screens too: popups the account's state asks for). */
    private static Intent chatOpenedBy(MainActivity act) throws Exception {
        Intent[] chat = new Intent[1];
        Backend.waitFor(() -> {
            for (Intent i; (i = shadowOf(act).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && NimP2PMessageActivity.class.getName().equals(i.getComponent().getClassName())) chat[0] = i;
            return chat[0] != null;
        });
        return chat[0];
    }

    @Test
    public void pushLinkAndChatLinkAreFollowed() throws Exception {
        JsonObject ann = Backend.register("s2b-ann", "Ann");
        JsonObject lia = Backend.register("s2b", "Lia");
        Backend.signIn(lia);
        Backend.server().state().sendText(Backend.id(ann), Backend.id(lia), "hi"); // so the chat is open to Lia
        Intent fcm = new Intent(RuntimeEnvironment.getApplication(), SplashAct.class)
                .putExtra("google.message_id", "0:1").putExtra("gotoUrl", "sjapp://likes.list.html");
        MainActivity pushed = Robolectric.buildActivity(MainActivity.class, startFrom(fcm)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // main follows the link after its delay
        assertEquals(1, pushed.getCurrentTab());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sjapp://chat.p2p.html?accountId=" + Backend.id(ann) + "&vipStatus=1"));
        assertEquals(SplashAct.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Intent main = startFrom(link);
        assertEquals(2, main.getIntExtra(MainActivity.TAG_DEFAULT_POSITION, 0)); // the chats tab, with the link's account
        assertEquals(Backend.id(ann), chatOpenedBy(Robolectric.buildActivity(MainActivity.class, main).setup().get()).getStringExtra("account"));
    }
}
