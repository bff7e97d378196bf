package com.pridarix.lormevio.nimkit;

import static app.api.Backend.id;
import static app.api.Backend.register;
import static app.api.Backend.signIn;
import static app.api.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nimlib.StandInClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;
import com.pridarix.lormevio.nimkit.extension.GiftAttachment;
import com.pridarix.lormevio.reconfiguration.dialog.BlockReportDialog;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderFactory;
import com.pridarix.lormevio.ui.mvvm.page.ChatFragmentMvvm;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account2.LoadingDialog2;
import app.api.Backend;
import app.gift.ChatLauncher;
import app.chat.holder.GiftViewHolder;
import com.pridarix.lormevio.reconfiguration.frag.likes.LikesTest;
import stub.backend.BackendState;

/** Chat jobs M1-M11 through the screens, two local accounts on the IM stand-in and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private JsonObject amy, bob;
    private StandInClient bobsPhone;

    @Before
    public void setUp() throws Exception {
        StandInClient.reset();
        StandInClient.setSynchronous(true);
        amy = register("m-amy", "Amy");
        bob = register("m-bob", "Bob");
        signIn(amy);
        ((MyApplication) MyApplication.appContext).loginNim("");
        bobsPhone = new StandInClient("bob-phone");
        bobsPhone.login(new LoginInfo(id(bob), MD5.getStringMD5(bob.get("sessionId").getAsString())));
    }

    @After
    public void tearDown() {
        LoadingDialog2.dismiss();
        StandInClient.reset();
        StandInClient.setSynchronous(false);
    }

    private static void deliver() throws Exception {
        StandInClient.get().pollOnce();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static Intent started(android.app.Activity host) throws Exception {
        Intent open = null;
        for (int i = 0; i < 300 && open == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
            open = shadowOf(host).getNextStartedActivity();
        }
        return open;
    }

    private static View popup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w != null && w.isShowing() ? w.getContentView() : null;
    }

    /** M2 + M9: a first chat costs one free chat: 212 shows ChatLeftTimesOutPopup, its button unlocks and opens the chat; with none left, 211 shows BuyChatTimesPopup. */
    @Test
    public void gateSpendsAFreeChatThenOffersToBuyMore() throws Exception {
        BackendState.Acct me = Backend.server().state().accounts.get(id(amy));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new ChatLauncher(host, id(bob)).withFrom("home").start();
        waitFor(() -> popup() != null && texts(popup()).contains("Use 1 of your 3 free chats?"));
        popup().findViewById(R.id.ct_pop_left_times_btn).performClick();
        Intent open = started(host);
        assertEquals(NimP2PMessageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id(bob), open.getStringExtra("account"));
        assertEquals(2, me.chatLeft);
        assertTrue(me.chatOpen.contains(id(bob)));

        me.chatLeft = 0;
        new ChatLauncher(host, id(register("m-cy", "Cy"))).start();
        waitFor(() -> popup() != null && texts(popup()).contains("0 free chats left"));
        assertTrue(popup().findViewById(R.id.rlv_pop_buy_times) != null);
    }

    /** M1 + M2 + M3 (issue 10): Bob's message shows in Amy's recent contacts with an unread count; its row opens the chat through the gate; Amy's typed reply reaches Bob. */
    @Test
    public void messageShowsInRecentsAndChatAndTheReplyReachesTheSender() throws Exception {
        bobsPhone.sendMessage(MessageBuilder.createTextMessage(id(amy), SessionTypeEnum.P2P, "Hi Amy"), false);
        deliver();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatFragmentMvvm tab = new ChatFragmentMvvm();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> host.findViewById(R.id.rlv_chats_recent) != null
                && ((RecyclerView) host.findViewById(R.id.rlv_chats_recent)).getChildCount() == 1);
        RecyclerView recents = host.findViewById(R.id.rlv_chats_recent);
        assertTrue(texts(recents.getChildAt(0)), texts(recents.getChildAt(0)).contains("Bob  (1)"));
        recents.getChildAt(0).performClick();
        Intent open = started(host);
        assertEquals(NimP2PMessageActivity.class.getName(), open.getComponent().getClassName());

        NimP2PMessageActivity chat = Robolectric.buildActivity(NimP2PMessageActivity.class, open).setup().get();
        RecyclerView list = chat.findViewById(R.id.messageListView);
        LikesTest.settle(() -> texts(list).contains("Hi Amy"));
        List<IMMessage> got = new ArrayList<>();
        bobsPhone.observeReceiveMessage(got::addAll, true);
        ((TextView) chat.findViewById(R.id.editTextMessage)).setText("Hello Bob");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        waitFor(() -> { try { bobsPhone.pollOnce(); } catch (Exception e) { throw new RuntimeException(e); } return !got.isEmpty(); });
        assertEquals("Hello Bob", got.get(0).getContent());
        assertTrue(texts(list).contains("Hello Bob"));
    }

    /** The chat with Bob as the gate opens it (Bob wrote first, so it is open). */
    private NimP2PMessageActivity chatWithBob() throws Exception {
        Backend.server().state().sendText(id(bob), id(amy), "Hi Amy");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new ChatLauncher(host, id(bob)).start();
        return Robolectric.buildActivity(NimP2PMessageActivity.class, started(host)).setup().get();
    }

    /** M4: the chat header's report icon opens BlockReportDialog; its block button blocks Bob on the server. */
    @Test
    public void headerReportIconBlocksThePerson() throws Exception {
        NimP2PMessageActivity chat = chatWithBob();
        chat.findViewById(R.id.iv_headerview_right_logo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BlockReportDialog dialog = (BlockReportDialog) chat.getSupportFragmentManager().findFragmentByTag("block_report_dialog");
        dialog.getView().findViewById(R.id.tvBlockBtn).performClick();
        BackendState.Acct me = Backend.server().state().accounts.get(id(amy));
        waitFor(() -> me.blocked.contains(id(bob)));
    }

    /** M5 + M8: the chat's gift icon opens GiftPopupNew; tapping a gift buys it with coins and Bob gets the gift message, shown by its registered view holder. */
    @Test
    public void giftFromTheChatReachesTheOtherAsAGiftCard() throws Exception {
        BackendState.Acct me = Backend.server().state().accounts.get(id(amy));
        me.coins = 1000;
        NimP2PMessageActivity chat = chatWithBob();
        chat.findViewById(R.id.action3).performClick();
        LikesTest.settle(() -> popup() != null && firstGift() != null);
        firstGift().performClick();
        List<IMMessage> got = new ArrayList<>();
        bobsPhone.observeReceiveMessage(got::addAll, true);
        waitFor(() -> { try { bobsPhone.pollOnce(); } catch (Exception e) { throw new RuntimeException(e); } return !got.isEmpty(); });
        GiftAttachment gift = (GiftAttachment) got.get(0).getAttachment();
        assertTrue(me.coins < 1000);

        assertTrue(gift.getGiftName() != null);
        // the app shows it with the gift view holder it registered at start
        assertEquals(GiftViewHolder.class, MsgViewHolderFactory.getViewHolderByType(got.get(0)));
    }

    private static View firstGift() {
        RecyclerView gifts = popup().findViewById(R.id.rlv_viewpager_content);
        return gifts == null || gifts.getChildCount() == 0 ? null : gifts.getChildAt(0);
    }
}
