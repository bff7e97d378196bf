package com.pridarix.lormevio.nimkit;

import static app.api.Backend.body;
import static app.api.Backend.id;
import static app.api.Backend.register;
import static app.api.Backend.signIn;
import static app.api.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nimlib.StandInClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.hm.hol666.lib.hmhttp.HttpInterceptors;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.cards.CardsTest;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;
import com.pridarix.lormevio.nimkit.extension.GiftAttachment;
import com.pridarix.lormevio.nimkit.extension.MyCardAttachment;
import com.pridarix.lormevio.nimkit.extension.MessageMomentAttachment;
import com.pridarix.lormevio.nimkit.extension.WxAlertAttachment;
import com.pridarix.lormevio.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import com.pridarix.lormevio.ui.medal.MedalAcitvity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.reconfiguration.dialog.BlockReportDialog;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderFactory;
import com.pridarix.lormevio.ui.location.LocationActivity;
import com.pridarix.lormevio.ui.location.ShowLocationActivity;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.mine.activity.EditInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.account2.LoadingDialog2;
import app.api.Backend;
import app.api.ApiClient;
import app.api.Tap;
import app.chat.holder.GiftViewHolder;
import com.pridarix.lormevio.reconfiguration.frag.likes.LikesTest;
import stub.backend.BackendState;

/** Chat jobs M1-M11 from MainActivity's Message tab with a stored login; the other side on its own IM client. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private JsonObject amy, bob;
    private StandInClient bobsPhone;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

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
        if (controller != null) controller.destroy();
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
        return Backend.started(java.time.Duration.ZERO, () -> shadowOf(host).getNextStartedActivity());
    }

    private static View popup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w != null && w.isShowing() ? w.getContentView() : null;
    }

    /** A like made by the liker's own call (the deck's like action); the stored login is Amy's again after it. */
    private void like(JsonObject from, JsonObject to) {
        signIn(from);
        ApiClient.getInstance().likeUser(body("likedAccountId", id(to))).blockingFirst();
        signIn(amy);
    }

    /** MainActivity as a returning Amy starts it, on its Message tab. */
    private void openMessageTab() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        LikesTest.settle(() -> main.navigationBar.getTabView(2).getWidth() > 0);
        Tap.tap(main.navigationBar.getTabView(2));
        assertEquals(2, main.getCurrentTab());
        while (shadowOf(main).getNextStartedActivity() != null) { }   // what the start itself opened
    }

    /** The row of a list that shows the text, once the list has drawn it. */
    private View row(int listId, String text) {
        RecyclerView list = main.findViewById(listId);
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    private View shownRow(int listId, String text) throws Exception {
        LikesTest.settle(() -> row(listId, text) != null && row(listId, text).getWidth() > 0);
        return row(listId, text);
    }

    /** M1: the like entry ("1 likes") and the instant chat ("3 free chats left") come from the server's chat page; each opens its page. */
    @Test
    public void messageTabShowsTheChatPageEntriesEachOpeningItsPage() throws Exception {
        like(bob, amy);
        openMessageTab();
        Tap.tap(shownRow(R.id.rvChatInterest, "1 likes"));
        assertEquals(1, main.getCurrentTab());      // the likes list

        Tap.tap(main.navigationBar.getTabView(2));
        TextView instant = main.findViewById(R.id.tv_pop_chat_guide_bottom_content);
        LikesTest.settle(() -> instant.isShown() && instant.getText().toString().contains("3 free chats left") && instant.getHeight() > 0);
        Tap.tap(main.findViewById(R.id.llInstantChatView));
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("vip_dialog") != null);   // quick match is for VIPs
        ((androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("vip_dialog")).dismissAllowingStateLoss();

        Tap.tap(main.findViewById(R.id.ll_fg_recent_sem_container));
        assertEquals(com.pridarix.lormevio.ui.mvvm.page.LikeYouActivity.class.getName(), started(main).getComponent().getClassName());
    }

    /** M2 + M9: a first chat costs one free chat: 212 shows ChatLeftTimesOutPopup, its button unlocks and opens the chat; with none left, 211 shows BuyChatTimesPopup, whose button buys more chats with coins. */
    @Test
    public void gateSpendsAFreeChatThenOffersToBuyMore() throws Exception {
        JsonObject cy = register("m-cy", "Cy"), dee = register("m-dee", "Dee");
        like(cy, amy);
        like(dee, amy);
        openMessageTab();
        Tap.tap(shownRow(R.id.rvChatInterest, "Cy"));
        waitFor(() -> popup() != null && texts(popup()).contains("Use 1 of your 3 free chats?"));
        Tap.tap(popup().findViewById(R.id.ct_pop_left_times_btn));
        Intent open = started(main);
        assertEquals(NimP2PMessageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id(cy), open.getStringExtra("account"));
        BackendState.Acct me = Backend.server().state().accounts.get(id(amy));
        assertEquals(2, me.chatLeft);
        assertTrue(me.chatOpen.contains(id(cy)));

        for (int i = 0; i < 2; i++)   // the two chats left, spent by Amy's own unlock calls
            ApiClient.getInstance().fetchBoolAck(body("toAccountId", id(register("m-x" + i, "X" + i)))).blockingFirst();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        Tap.tap(shownRow(R.id.rvChatInterest, "Dee"));
        waitFor(() -> popup() != null && texts(popup()).contains("0 free chats left"));
        Tap.tap(popup().findViewById(R.id.btn_buy_vip_cancle));   // its close button (an outside tap doesn't close it)
        waitFor(() -> popup() == null);
        Tap.tap(shownRow(R.id.rvChatInterest, "Dee"));
        waitFor(() -> popup() != null && texts(popup()).contains("0 free chats left"));
        buyCoins();
        View buy = popup().findViewById(R.id.tv_pop_buy_times_btn);
        LikesTest.settle(() -> buy.getWidth() > 0 && ((RecyclerView) popup().findViewById(R.id.rlv_pop_buy_times)).getChildCount() > 0);
        Tap.tap(buy);   // the first product: 3 chats for 30 coins
        waitFor(() -> me.chatLeft == 3);
        assertEquals(570, me.coins);
    }

    /** M2 + P9 + M9: the gate's other answers come from the server's state: 103 (Bob chats only with VIPs), 114 (a popular
     *  person, once Amy's free chats are spent, costs coins: ConsumeCoinByPGPopup lists the coin products; without coins its
     *  button opens the coin shop, with coins it buys chats, and Dee's chat is then unlocked as any other), 105 (Amy's avatar was turned down: the audit popup's button opens the profile editor). */
    @Test
    public void gateAnswersVipOnlyPopularAndFailedAudit() throws Exception {
        JsonObject dee = register("m-dee", "Dee");
        like(bob, amy);
        like(dee, amy);
        for (int i = 0; i < 3; i++) like(register("m-fan" + i, "Fan"), dee);
        signIn(bob);
        ApiClient.getInstance().updateFilter(body("vipOnly", "1")).blockingFirst();
        signIn(amy);
        openMessageTab();

        Tap.tap(shownRow(R.id.rvChatInterest, "Bob"));
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("vip_dialog") != null);
        assertEquals("Bob only chats with VIP members", ShadowToast.getTextOfLatestToast());
        ((androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("vip_dialog")).dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();

        for (int i = 0; i < 3; i++)   // Amy's free chats, spent by her own unlock calls
            ApiClient.getInstance().fetchBoolAck(body("toAccountId", id(register("m-x" + i, "X" + i)))).blockingFirst();
        Tap.tap(shownRow(R.id.rvChatInterest, "Dee"));   // 114: the popup lists the chats sold for coins; with none, buying asks for coins
        waitFor(() -> popup() != null && popup().findViewById(R.id.rlv_pop_cs_coin) != null);
        View close = popup().findViewById(R.id.iv_pop_cs_coin_close);
        LikesTest.settle(() -> close.isShown() && close.getWidth() > 0);   // the server's answer lets it be closed
        Tap.tap(close);
        waitFor(() -> popup() == null);
        Tap.tap(shownRow(R.id.rvChatInterest, "Dee"));
        waitFor(() -> popup() != null && popup().findViewById(R.id.rlv_pop_cs_coin) != null);
        RecyclerView coins = popup().findViewById(R.id.rlv_pop_cs_coin);
        TextView buy = popup().findViewById(R.id.tv_pop_cs_coin_btn);
        LikesTest.settle(() -> coins.getChildCount() == 2 && coins.getChildAt(1).getWidth() > 0 && buy.getText().toString().equals("3 chats for 30 coins") && buy.getWidth() > 0);
        Tap.tap(buy);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("buy_coin_dialog") != null);
        BackendState.Acct me = Backend.server().state().accounts.get(id(amy));
        assertEquals(0, me.coins);
        assertEquals(0, me.chatLeft);
        ((androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("buy_coin_dialog")).dismissAllowingStateLoss();
        buyCoins();
        Tap.tap(buy);   // with coins the chats are bought, and Dee's chat is then one free chat away
        waitFor(() -> me.chatLeft == 3 && popup() == null);
        Tap.tap(shownRow(R.id.rvChatInterest, "Dee"));
        waitFor(() -> popup() != null && texts(popup()).contains("Use 1 of your 3 free chats?"));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        Backend.server().state().rejectPhoto(id(amy), me.avatar);
        Tap.tap(shownRow(R.id.rvChatInterest, "Bob"));
        waitFor(() -> popup() != null && popup().findViewById(R.id.tv_pop_image_fail_btn) != null);
        Tap.tap(popup().findViewById(R.id.tv_pop_image_fail_btn));
        assertEquals(EditInfoActivity.class.getName(), started(main).getComponent().getClassName());
    }

    /** M2: the gate's VIP-only variants, each from the other's state: 214 (popular Dee chats only with VIPs) and 215 (Eve
     *  chats with people aged 40-60) open the VIP offer, each for its own use; 216 (Bob closed his account) is a toast. */
    @Test
    public void gateVipOnlyVariantsOfferVipOrTellTheAccountIsClosed() throws Exception {
        JsonObject dee = register("m-dee", "Dee"), eve = register("m-eve", "Eve");
        like(dee, amy);
        like(eve, amy);
        for (int i = 0; i < 3; i++) like(register("m-fan" + i, "Fan"), dee);
        signIn(dee);
        ApiClient.getInstance().updateFilter(body("vipOnly", "1")).blockingFirst();
        signIn(eve);
        ApiClient.getInstance().updateFilter(body("minAge", "40", "maxAge", "60")).blockingFirst();
        bobsPhone.sendMessage(MessageBuilder.createTextMessage(id(amy), SessionTypeEnum.P2P, "Hi Amy"), false);
        deliver();
        signIn(bob);
        ApiClient.getInstance().closeAccount(body()).blockingFirst();   // Bob closes his account
        signIn(amy);
        openMessageTab();
        String[] use = main.getResources().getStringArray(R.array.CoinUseType), form = main.getResources().getStringArray(R.array.VipForm);
        String[][] offers = {{"Dee", use[1], form[18]}, {"Eve", use[3], form[14]}};
        for (String[] offer : offers) {
            Tap.tap(shownRow(R.id.rvChatInterest, offer[0]));
            waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("vip_dialog") != null);
            androidx.fragment.app.DialogFragment vip = (androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("vip_dialog");
            assertEquals(offer[1], vip.getArguments().getString("authorityType"));
            assertEquals(offer[2], vip.getArguments().getString("from"));
            vip.dismissAllowingStateLoss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Tap.tap(shownRow(R.id.rlv_chats_recent, "Bob"));
        waitFor(() -> ShadowToast.getLatestToast() != null   // the app's toast helper shows its text in its own view
                && texts(ShadowToast.getLatestToast().getView()).contains("Bob has closed the account"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** M1 + M2 + M3: Bob's message shows in Amy's recent contacts with an unread count; its row opens the chat through the gate,
     *  whose header names Bob and his online line; Amy's typed reply reaches Bob. */
    @Test
    public void messageShowsInRecentsAndChatAndTheReplyReachesTheSender() throws Exception {
        bobsPhone.sendMessage(MessageBuilder.createTextMessage(id(amy), SessionTypeEnum.P2P, "Hi Amy"), false);
        deliver();
        openMessageTab();
        assertTrue(texts(shownRow(R.id.rlv_chats_recent, "Bob")).contains("Bob  (1)"));
        NimP2PMessageActivity chat = chatFromRecents();
        TextView name = chat.findViewById(R.id.tv_headerview_center_txt1);
        assertTrue(name.isShown() && name.getWidth() > 0);
        assertEquals("Bob", name.getText().toString());
        assertTrue(((TextView) chat.findViewById(R.id.tv_headerview_center_sub_text)).getText().toString().endsWith(" Online")); // the online dot, then the line
        RecyclerView list = chat.findViewById(R.id.messageListView);
        LikesTest.settle(() -> texts(list).contains("Hi Amy"));
        List<IMMessage> got = new ArrayList<>();
        bobsPhone.observeReceiveMessage(got::addAll, true);
        ((TextView) chat.findViewById(R.id.editTextMessage)).setText("Hello Bob");
        Tap.tap(chat.findViewById(R.id.buttonSendMessage));
        waitFor(() -> { try { bobsPhone.pollOnce(); } catch (Exception e) { throw new RuntimeException(e); } return !got.isEmpty(); });
        assertEquals("Hello Bob", got.get(0).getContent());
        assertTrue(texts(list).contains("Hello Bob"));
    }

    /** M2 + M3: a first chat from the top card's Hi on the deck goes through the free-chat offer (212); its
     *  button opens the chat, whose header names Bob (the offer's answer carries no header: the chat asks for it) and whose
     *  quick-message icon shows the gate's quick messages from that same answer. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")   // a phone: the deck's action row sits 580dp down
    public void deckHiThroughTheFreeChatOfferOpensTheChatNamingThePerson() throws Exception {
        for (String x : new ArrayList<>(Backend.server().state().accounts.keySet()))   // Amy likes the earlier tests' people: Bob's card heads her deck
            if (!x.equals(id(amy)) && !x.equals(id(bob))) ApiClient.getInstance().likeUser(body("likedAccountId", x)).blockingFirst();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        CardsTest.answerPermission(main, true);   // the deck asks for the location: Amy allows it
        CardsTest.deviceFix(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class), 0, 0);
        RecyclerView deck = main.findViewById(R.id.rvRecyclerView);
        View pvc = main.findViewById(R.id.pvcPopupViewContainer), hi = main.findViewById(R.id.ivSayHiBtn);
        LikesTest.settle(() -> deck.getChildCount() > 0 && hi.isShown() && hi.getWidth() > 0);
        assertTrue(texts(deck.findViewHolderForAdapterPosition(0).itemView).contains("Bob|"));
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})   // the Hi is read by the container over it
            pvc.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, hi.getX() + hi.getWidth() / 2f, hi.getY() + hi.getHeight() / 2f, 0));
        waitFor(() -> popup() != null && texts(popup()).contains("Use 1 of your 3 free chats?"));
        Tap.tap(popup().findViewById(R.id.ct_pop_left_times_btn));
        Intent open = started(main);
        while (open.getComponent() == null || !NimP2PMessageActivity.class.getName().equals(open.getComponent().getClassName())) open = started(main);
        NimP2PMessageActivity chat = Robolectric.buildActivity(NimP2PMessageActivity.class, open).setup().get();
        TextView name = chat.findViewById(R.id.tv_headerview_center_txt1);
        LikesTest.settle(() -> name.isShown() && name.getWidth() > 0 && "Bob".contentEquals(name.getText()));
        Tap.tap(chat.findViewById(R.id.action1));
        RecyclerView quick = chat.findViewById(R.id.rlv_nim_fg_p2p_quick_message);
        LikesTest.settle(() -> quick.getChildCount() == 2 && quick.getChildAt(1).getWidth() > 0);
        assertEquals("Hi!|How are you?|", texts(quick));
    }

    /** M3: the action row's quick-message icon shows the gate's two quick messages; one tapped goes out through the
     *  message check: Bob gets it, the server stored it, the row closes. */
    @Test
    public void quickMessageTappedReachesBobAndClosesTheRow() throws Exception {
        NimP2PMessageActivity chat = chatWithBob();
        Tap.tap(chat.findViewById(R.id.action1));
        RecyclerView quick = chat.findViewById(R.id.rlv_nim_fg_p2p_quick_message);
        LikesTest.settle(() -> quick.getChildCount() == 2 && quick.getChildAt(1).getWidth() > 0);
        assertEquals("Hi!|How are you?|", texts(quick));
        List<IMMessage> got = new ArrayList<>();
        bobsPhone.observeReceiveMessage(got::addAll, true);
        Tap.tap(quick.getChildAt(1));
        waitFor(() -> { try { bobsPhone.pollOnce(); } catch (Exception e) { throw new RuntimeException(e); } return !got.isEmpty(); });
        assertEquals("How are you?", got.get(0).getContent());
        assertTrue(Backend.server().state().messages.stream().anyMatch(m -> m.toString().contains("How are you?")));
        assertEquals(View.GONE, quick.getVisibility());
    }

    /** The chat with Bob opened from his row in the Message tab's recent contacts (through the gate). */
    private NimP2PMessageActivity chatFromRecents() throws Exception {
        Tap.tap(shownRow(R.id.rlv_chats_recent, "Bob"));
        Intent open = started(main);
        assertEquals(NimP2PMessageActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(NimP2PMessageActivity.class, open).setup().get();
    }

    /** The chat with Bob as the gate opens it (Bob wrote first, so it is open). */
    private NimP2PMessageActivity chatWithBob() throws Exception {
        bobsPhone.sendMessage(MessageBuilder.createTextMessage(id(amy), SessionTypeEnum.P2P, "Hi Amy"), false);
        deliver();
        openMessageTab();
        return chatFromRecents();
    }

    /** M4: the chat header's report icon opens BlockReportDialog; its block button blocks Bob on the server. */
    @Test
    public void headerReportIconBlocksThePerson() throws Exception {
        NimP2PMessageActivity chat = chatWithBob();
        Tap.tap(chat.findViewById(R.id.iv_headerview_right_logo));
        BlockReportDialog dialog = (BlockReportDialog) chat.getSupportFragmentManager().findFragmentByTag("block_report_dialog");
        Tap.tap(dialog.getView().findViewById(R.id.tvBlockBtn));
        BackendState.Acct me = Backend.server().state().accounts.get(id(amy));
        waitFor(() -> me.blocked.contains(id(bob)));
    }

    /** M6: the chat's contact row offers my own card: empty, NoContactPopup says so; with a contact added, SendContactPopup
     *  asks, its send button sends the card, which Bob receives and Amy's open chat shows; its empty phone row adds a phone. */
    @Test
    public void contactCardIsSentOnlyWithAContactAndReachesBoth() throws Exception {
        NimP2PMessageActivity chat = chatWithBob();
        Tap.tap(chat.findViewById(R.id.action2));
        RecyclerView rows = chat.findViewById(R.id.rlv_nim_fg_p2p_contact);
        LikesTest.settle(() -> rows.getChildCount() > 0 && rows.getChildAt(0).getWidth() > 0);   // PHONE, SNAPCHAT, INSTAGRAM
        Tap.tap(rows.getChildAt(0));
        waitFor(() -> popup() != null && texts(popup()).contains("Your card is empty"));
        Tap.tap(popup().findViewById(R.id.tv_popup_no_contact_btn));

        ApiClient.getInstance().addContact(body("type", "SNAPCHAT", "value", "amy.snap")).blockingFirst();   // Amy's own add call
        Tap.tap(chat.findViewById(R.id.action2));
        LikesTest.settle(() -> rows.isShown() && rows.getChildCount() > 0 && rows.getChildAt(0).getWidth() > 0);
        Tap.tap(rows.getChildAt(0));
        waitFor(() -> popup() != null && texts(popup()).contains("Send your card to Bob?"));
        List<IMMessage> got = new ArrayList<>();
        bobsPhone.observeReceiveMessage(got::addAll, true);
        Tap.tap(popup().findViewById(R.id.tv_popup_send_contact_sub));
        waitFor(() -> { try { bobsPhone.pollOnce(); } catch (Exception e) { throw new RuntimeException(e); } return !got.isEmpty(); });
        MyCardAttachment card = (MyCardAttachment) got.get(0).getAttachment();
        assertEquals("amy.snap", card.getContactInfos().get(1).getNumber());
        deliver();
        RecyclerView list = chat.findViewById(R.id.messageListView);
        LikesTest.settle(() -> list.findViewById(R.id.rv_nim_my_card) != null   // Amy's chat shows the card she sent
                && ((RecyclerView) list.findViewById(R.id.rv_nim_my_card)).getChildCount() == 3);

        Tap.tap(((RecyclerView) list.findViewById(R.id.rv_nim_my_card)).getChildAt(0));   // its empty phone row
        waitFor(() -> popup() != null && popup().findViewById(R.id.et_add_phone) != null);
        TextView number = popup().findViewById(R.id.et_add_phone);
        View add = popup().findViewById(R.id.btn_add_phone);
        assertFalse(add.isEnabled());   // Add is refused until the number has 10 characters
        number.setText("5551234");
        assertFalse(add.isEnabled());
        number.setText("5551234567");
        Tap.tap(add);
        BackendState.Acct me = Backend.server().state().accounts.get(id(amy));
        waitFor(() -> me.contacts.toString().contains("5551234567"));
    }

    /** M6: Bob sends Amy his contact (his own contactInfo/send call): her chat shows it covered (type 16); her tap asks the
     *  server to unlock it: not a VIP, the VIP offer; a VIP (a purchase the test confirms), Bob's handle. */
    @Test
    public void contactFromTheOtherIsUnlockedForVips() throws Exception {
        signIn(bob);
        ApiClient.getInstance().addContact(body("type", "SNAPCHAT", "value", "bob.snap")).blockingFirst();
        ApiClient.getInstance().sendContactInfo(body("toAccountId", id(amy))).blockingFirst();
        signIn(amy);
        NimP2PMessageActivity chat = chatWithBob();
        RecyclerView list = chat.findViewById(R.id.messageListView);
        LikesTest.settle(() -> list.findViewById(R.id.tv_nim_contact_cover) != null && list.findViewById(R.id.tv_nim_contact_cover).isShown()
                && "Tap to see Bob's SNAPCHAT".contentEquals(((TextView) list.findViewById(R.id.tv_nim_contact_cover)).getText())
                && list.findViewById(R.id.ctl_nim_contact_text_bg).getWidth() > 0);
        Tap.tap(list.findViewById(R.id.ctl_nim_contact_text_bg));
        waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag("vip_dialog") != null);
        ((androidx.fragment.app.DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("vip_dialog")).dismissAllowingStateLoss();

        String pay = ApiClient.getInstance().fetchAddOrder(body("productId", "vip_1m", "productType", "VIP")).blockingFirst().data.getPayOrderId();
        Backend.server().confirmPurchaseToken("vip-" + pay);
        ApiClient.getApi().checkGoogleOrder(body("payOrderId", pay, "token", "vip-" + pay)).blockingFirst();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));   // past the tap guard
        Tap.tap(list.findViewById(R.id.ctl_nim_contact_text_bg));
        TextView num = list.findViewById(R.id.tv_nim_contact_num);
        LikesTest.settle(() -> num.isShown() && "bob.snap".contentEquals(num.getText()) && !list.findViewById(R.id.tv_nim_contact_cover).isShown());
    }

    /** M6: Bob asks for Amy's contact (his own call to the server's request route): Amy's open chat shows the request card
     *  with accept / refuse; her accept reaches the server about Bob, which answers his ask: Bob gets Amy's contact card. */
    @Test
    public void contactRequestFromTheOtherShowsItsPanelAndTheAcceptReachesTheServer() throws Exception {
        RecyclerView list = bobAsksForAmysContact();
        LikesTest.settle(() -> list.findViewById(R.id.tv_nim_wx_request_accept) != null && list.findViewById(R.id.tv_nim_wx_request_accept).getWidth() > 0
                && "Bob asks for your SNAPCHAT".contentEquals(((TextView) list.findViewById(R.id.tv_nim_wx_request_pop_content)).getText())
                && list.findViewById(R.id.tv_nim_wx_request_refuse).isShown());
        BackendState.Acct me = Backend.server().state().accounts.get(id(amy));
        assertTrue(me.contactAsks.contains(id(bob)));
        Tap.tap(list.findViewById(R.id.tv_nim_wx_request_accept));
        waitFor(() -> !me.contactAsks.contains(id(bob)));
        MyCardAttachment card = (MyCardAttachment) bobsMessages(1).get(0).getAttachment();   // Bob's phone gets Amy's contact card
        assertEquals("amy.snap", card.getContactInfos().get(1).getNumber());
    }

    /** Amy has a contact handle and her chat with Bob open; Bob asks for her contact (his own call to the server's request
     *  route), and it reaches her chat: her chat's message list. */
    private RecyclerView bobAsksForAmysContact() throws Exception {
        ApiClient.getInstance().addContact(body("type", "SNAPCHAT", "value", "amy.snap")).blockingFirst();
        NimP2PMessageActivity chat = chatWithBob();
        signIn(bob);
        new OkHttpClient.Builder().addInterceptor(HttpInterceptors.commonParamsInterceptor()).build().newCall(new Request.Builder()
                .url(Backend.server().baseUrl() + "hm/conn/request").post(body("toAccountId", id(amy))).build()).execute().close();
        signIn(amy);
        deliver();
        return chat.findViewById(R.id.messageListView);
    }

    /** M6: Amy refuses Bob's ask for her contact: the request card's accept / refuse panel gives way to the card's text,
     *  and Bob's ask stays unanswered on the server. */
    @Test
    public void contactRequestRefusedClosesItsPanel() throws Exception {
        RecyclerView list = bobAsksForAmysContact();
        LikesTest.settle(() -> list.findViewById(R.id.tv_nim_wx_request_refuse) != null && list.findViewById(R.id.tv_nim_wx_request_refuse).getWidth() > 0);
        Tap.tap(list.findViewById(R.id.tv_nim_wx_request_refuse));
        assertFalse(list.findViewById(R.id.tv_nim_wx_request_accept).isShown());
        TextView content = list.findViewById(R.id.tv_nim_wx_request_content);
        assertTrue(content.isShown());
        assertEquals("Bob asked for your contact", content.getText().toString());
        assertTrue(Backend.server().state().accounts.get(id(amy)).contactAsks.contains(id(bob)));
    }

    /** M7: the chat's location action opens the map picker at the device's location; its send button sends the point,
     *  which Bob receives as a location message, and leaves the text Amy had typed, unsent, in the input; the sent row
     *  opens ShowLocationActivity. */
    @Test
    public void locationFromTheChatReachesTheOther() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        android.location.Location here = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        here.setLatitude(48.8566);
        here.setLongitude(2.3522);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);   // what the device reports
        NimP2PMessageActivity chat = chatWithBob();
        TextView input = chat.findViewById(R.id.editTextMessage);
        input.setText("Meet me here at");
        Tap.tap(chat.findViewById(R.id.action4));
        Intent pick = started(chat);
        assertEquals(LocationActivity.class.getName(), pick.getComponent().getClassName());
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class, pick).setup().get();
        com.hjq.bar.TitleBar bar = picker.findViewById(R.id.tb_act_area_list_top);
        LikesTest.settle(() -> bar.getRightView().getWidth() > 0);
        List<IMMessage> got = new ArrayList<>();
        bobsPhone.observeReceiveMessage(got::addAll, true);
        Tap.tap(bar.getRightView());
        waitFor(() -> { try { bobsPhone.pollOnce(); } catch (Exception e) { throw new RuntimeException(e); } return !got.isEmpty(); });
        LocationAttachment point = (LocationAttachment) got.get(0).getAttachment();
        assertEquals(48.8566, point.getLatitude(), 1e-6);
        assertEquals(2.3522, point.getLongitude(), 1e-6);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Meet me here at", input.getText().toString());

        RecyclerView list = chat.findViewById(R.id.messageListView);   // Amy's location row opens the map at the point
        LikesTest.settle(() -> list.findViewById(R.id.message_item_content) != null && list.findViewById(R.id.thiv_msg_item_location_image) != null
                && ((View) list.findViewById(R.id.thiv_msg_item_location_image).getParent().getParent()).getWidth() > 0);
        Tap.tap((View) list.findViewById(R.id.thiv_msg_item_location_image).getParent().getParent());
        Intent show = started(chat);
        assertEquals(ShowLocationActivity.class.getName(), show.getComponent().getClassName());
        Robolectric.buildActivity(ShowLocationActivity.class, show).setup();
    }

    /** M8: Bob's photo moment, opened from MainActivity through its medal link and its photo's preview: a quick reply
     *  opens the chat, which sends the moment card, then the reply; Bob's phone gets both, Amy's chat shows the card. */
    @Test
    public void momentQuickReplySendsTheMomentCard() throws Exception {
        like(bob, amy);
        like(amy, bob);   // a mutual like: the gate opens the chat
        NimP2PMessageActivity chat = replyNiceToBobsMoment();
        List<IMMessage> got = bobsMessages(2);
        MessageMomentAttachment card = null;
        String reply = null;
        for (IMMessage m : got) {
            if (m.getAttachment() instanceof MessageMomentAttachment) card = (MessageMomentAttachment) m.getAttachment();
            else reply = m.getContent();
        }
        assertEquals("Sunset pier", card.getContent());
        assertEquals(id(amy), card.getFromAccountId());
        assertEquals("Nice!", reply);
        RecyclerView list = chat.findViewById(R.id.messageListView);
        LikesTest.settle(() -> list.findViewById(R.id.tv_nim_moment_content) != null
                && ((TextView) list.findViewById(R.id.tv_nim_moment_content)).getText().toString().contains("Sunset pier"));
    }

    /** M8 + M9: Amy replies to the moment of Bob, with whom she has no like: the gate opens the chat without spending one,
     *  the reply is held back behind the confirm popup; its button spends one free chat and sends the type-10 alert, the
     *  moment card and the reply to Bob; Amy's chat shows the alert. */
    @Test
    public void momentReplyWithoutAChatSpendsOneAndSendsTheAlert() throws Exception {
        NimP2PMessageActivity chat = replyNiceToBobsMoment();
        BackendState.Acct me = Backend.server().state().accounts.get(id(amy));
        waitFor(() -> popup() != null && texts(popup()).contains("Use 1 of your 3 free chats?"));
        assertEquals(3, me.chatLeft);
        Tap.tap(popup().findViewById(R.id.ct_pop_left_times_btn));
        List<IMMessage> got = bobsMessages(3);
        assertEquals(2, me.chatLeft);
        assertTrue(me.chatOpen.contains(id(bob)));
        WxAlertAttachment alert = (WxAlertAttachment) got.get(0).getAttachment();
        assertEquals("He passed <#Your moments#>, start chat", alert.getToText());
        assertEquals("sjapp://topic.list.mine.html", alert.getToGotoUrl());
        assertEquals("Sunset pier", ((MessageMomentAttachment) got.get(1).getAttachment()).getContent());
        assertEquals("Nice!", got.get(2).getContent());
        RecyclerView list = chat.findViewById(R.id.messageListView);
        list.scrollToPosition(0);   // the alert heads the chat, above the card
        LikesTest.settle(() -> list.findViewById(R.id.ct_nim_container) != null && list.findViewById(R.id.ct_nim_container).getWidth() > 0
                && "Start chat with his dynamic".contentEquals(((TextView) list.findViewById(R.id.tv_nim_wx_alert_btn)).getText()));
    }

    /** Bob posts a photo moment; Amy, from MainActivity, opens it through its medal link and its photo's preview and
     *  answers it with the quick reply "Nice!": the chat it opens. */
    private NimP2PMessageActivity replyNiceToBobsMoment() throws Exception {
        signIn(bob);
        ApiClient.getInstance().publishTopic(body("content", "Sunset pier", "tags", "Sea",
                "images", Backend.server().state().accounts.get(id(bob)).avatar)).blockingFirst();
        signIn(amy);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        LikesTest.settle(() -> main.navigationBar.getTabView(2).getWidth() > 0);
        while (shadowOf(main).getNextStartedActivity() != null) { }   // what the start itself opened
        assertTrue(UrlSchemeRouter.openSkipUrl(main, "sjapp://topic.list.html?medalId=Sea", false));
        MedalAcitvity medal = Robolectric.buildActivity(MedalAcitvity.class, started(main)).setup().get();
        RecyclerView moments = medal.findViewById(R.id.rlv_medal_one_content);
        LikesTest.settle(() -> moments.getChildCount() > 0 && texts(moments.getChildAt(0)).contains("Sunset pier"));
        ViewGroup page = (ViewGroup) ((androidx.viewpager.widget.ViewPager) moments.getChildAt(0).findViewById(R.id.vp_item_moving)).getChildAt(0);
        LikesTest.settle(() -> ((android.widget.ImageView) page.getChildAt(0)).getDrawable() != null);
        Tap.tap(page.getChildAt(0));
        BGAPhotoPreviewActivity preview = Robolectric.buildActivity(BGAPhotoPreviewActivity.class, started(medal)).setup().get();
        LikesTest.settle(() -> preview.quickReplies != null && preview.findViewById(R.id.et_photo_preview).isShown());
        Tap.tap(preview.findViewById(R.id.et_photo_preview));
        RecyclerView replies = popup().findViewById(R.id.rv_chat_edit);
        LikesTest.settle(() -> replies.getChildCount() > 0 && replies.getChildAt(0).getWidth() > 0);
        View nice = null;
        for (int i = 0; i < replies.getChildCount(); i++) if (texts(replies.getChildAt(i)).contains("Nice!")) nice = replies.getChildAt(i);
        Tap.tap(nice);
        Intent open = started(preview);
        while (open != null && !NimP2PMessageActivity.class.getName().equals(open.getComponent().getClassName())) open = started(preview);
        return Robolectric.buildActivity(NimP2PMessageActivity.class, open).setup().get();
    }

    private List<IMMessage> bobsMessages(int count) throws Exception {
        List<IMMessage> got = new ArrayList<>();
        bobsPhone.observeReceiveMessage(got::addAll, true);
        waitFor(() -> { try { bobsPhone.pollOnce(); } catch (Exception e) { throw new RuntimeException(e); } return got.size() >= count; });
        return got;
    }

    /** M2: the message check refuses a message to Bob, who blocked Amy while her chat with him was open: she sees the
     *  server's word, no free chat is offered or spent, and the server stores no message. */
    @Test
    public void messageCheckRefusalShowsTheServersWordAndSpendsNothing() throws Exception {
        NimP2PMessageActivity chat = chatWithBob();
        signIn(bob);
        ApiClient.getInstance().loatheUser(body("loatheAccountId", id(amy))).blockingFirst();   // Bob blocks Amy
        signIn(amy);
        ((TextView) chat.findViewById(R.id.editTextMessage)).setText("Still there?");
        Tap.tap(chat.findViewById(R.id.buttonSendMessage));
        waitFor(() -> ShadowToast.getLatestToast() != null
                && texts(ShadowToast.getLatestToast().getView()).contains("you can't message this person"));
        assertEquals(null, popup());
        assertEquals(3, Backend.server().state().accounts.get(id(amy)).chatLeft);
        assertTrue(Backend.server().state().messages.stream().noneMatch(m -> m.toString().contains("Still there?")));
    }

    /** 600 coins bought as a paid purchase: Amy's order, a token billing confirmed (the test stands in for Play), the app's check. */
    private void buyCoins() throws Exception {
        String payOrderId = ApiClient.getInstance().fetchAddOrder(body("productId", "coin_600", "productType", "COIN")).blockingFirst().data.getPayOrderId();
        Backend.server().confirmPurchaseToken("coins-" + payOrderId);
        HashMap<String, String> p = new HashMap<>();
        p.put("accountId", id(amy));
        p.put("token", "coins-" + payOrderId);
        p.put("payOrderId", payOrderId);
        p.put("productId", "coin_600");
        ApiClient.getService().checkGoogleOrder(ApiClient.toRequestBody(p)).blockingFirst();
    }

    /** M5 + M8: the chat's gift icon opens GiftPopupNew; tapping a gift buys it with coins and Bob gets the gift message, shown by its registered view holder. */
    @Test
    public void giftFromTheChatReachesTheOtherAsAGiftCard() throws Exception {
        buyCoins();
        BackendState.Acct me = Backend.server().state().accounts.get(id(amy));
        assertEquals(600, me.coins);
        NimP2PMessageActivity chat = chatWithBob();
        Tap.tap(chat.findViewById(R.id.action3));
        LikesTest.settle(() -> popup() != null && firstGift() != null && firstGift().getWidth() > 0);
        Tap.tap(firstGift());
        List<IMMessage> got = new ArrayList<>();
        bobsPhone.observeReceiveMessage(got::addAll, true);
        waitFor(() -> { try { bobsPhone.pollOnce(); } catch (Exception e) { throw new RuntimeException(e); } return !got.isEmpty(); });
        GiftAttachment gift = (GiftAttachment) got.get(0).getAttachment();
        assertTrue(me.coins < 600);

        assertTrue(gift.getGiftName() != null);
        // the app shows it with the gift view holder it registered at start
        assertEquals(GiftViewHolder.class, MsgViewHolderFactory.getViewHolderByType(got.get(0)));
    }

    /** M5: a gift bought into the bag is sent from the gift popup's Backpack tab, without coins, and leaves the bag. */
    @Test
    public void bagGiftIsSentFromTheBackpackTab() throws Exception {
        buyCoins();
        JsonObject rose = Backend.server().state().settings.getAsJsonArray("gifts").get(0).getAsJsonObject();
        String gift = rose.get("id").getAsString();
        String intoBag = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.CoinUseType)[6];
        ApiClient.getInstance().buyGift(body("productId", gift, "consumeType", intoBag, "coinAmount", rose.get("coinAmount").getAsString())).blockingFirst();
        BackendState.Acct me = Backend.server().state().accounts.get(id(amy));
        int coins = me.coins;
        assertEquals(Integer.valueOf(1), me.bag.get(gift));
        NimP2PMessageActivity chat = chatWithBob();
        Tap.tap(chat.findViewById(R.id.action3));
        LikesTest.settle(() -> popup() != null && withText(popup(), "Backpack") != null && withText(popup(), "Backpack").getWidth() > 0
                && loadedPages(popup().findViewById(R.id.vp_pop_gift)) == 2);   // both lists in: the bag's answer moves the pager back to its first tab
        Tap.tap((View) withText(popup(), "Backpack").getParent());   // the tab around its title
        androidx.viewpager.widget.ViewPager pages = popup().findViewById(R.id.vp_pop_gift);
        android.graphics.Canvas screen = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888));
        int[] last = {-1};
        LikesTest.settle(() -> {   // the pager scrolls as it is drawn, frame by frame, until it rests on the bag
            pages.getRootView().draw(screen);
            boolean rests = pages.getScrollX() > 0 && pages.getScrollX() == last[0];
            last[0] = pages.getScrollX();
            return pages.getCurrentItem() == 1 && rests && shownGift(popup()) != null;
        });
        List<IMMessage> got = new ArrayList<>();
        bobsPhone.observeReceiveMessage(got::addAll, true);
        Tap.tap(shownGift(popup()));
        waitFor(() -> { try { bobsPhone.pollOnce(); } catch (Exception e) { throw new RuntimeException(e); } return !got.isEmpty(); });
        assertTrue(got.get(0).getAttachment() instanceof GiftAttachment);
        assertEquals(coins, me.coins);
        assertEquals(Integer.valueOf(0), me.bag.get(gift));
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The first gift of the gift popup's page that is on the screen. */
    private static int loadedPages(ViewGroup pager) {
        int n = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup list = pager.getChildAt(i).findViewById(R.id.rlv_viewpager_content);
            if (list != null && list.getChildCount() > 0) n++;
        }
        return n;
    }

    private static View shownGift(View v) {
        if (v.getId() == R.id.rlv_viewpager_content && ((ViewGroup) v).getChildCount() > 0
                && ((ViewGroup) v).getChildAt(0).getGlobalVisibleRect(new android.graphics.Rect())) return ((ViewGroup) v).getChildAt(0);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = shownGift(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }

    private static View firstGift() {
        RecyclerView gifts = popup().findViewById(R.id.rlv_viewpager_content);
        return gifts == null || gifts.getChildCount() == 0 ? null : gifts.getChildAt(0);
    }

    /** M3 + M5: the server's gift marketing pushed to Amy's open chat with Bob: the top notice and both corners
     *  show their gift at a small size beside their words, on the screen; the banner it brought heads the gift panel opened after. */
    @Test
    public void marketingPushShowsItsNoticesAndHeadsTheGiftPanelOpenedAfter() throws Exception {
        NimP2PMessageActivity chat = chatWithBob();
        new OkHttpClient.Builder().addInterceptor(HttpInterceptors.commonParamsInterceptor()).build().newCall(new Request.Builder()
                .url(Backend.server().baseUrl() + "hm/gft/flexible").post(body("toAccountId", id(bob))).build()).execute().close();
        deliver();
        TextView top = chat.findViewById(R.id.headNoticeText), corner = chat.findViewById(R.id.rightBottomTv1), corner2 = chat.findViewById(R.id.rightBottomTv2);
        android.widget.ImageView topImage = chat.findViewById(R.id.headNoticeImg), cornerImage = chat.findViewById(R.id.rightBottomIv1), cornerImage2 = chat.findViewById(R.id.rightBottomIv2);
        LikesTest.settle(() -> topImage.getDrawable() != null && cornerImage.getDrawable() != null && cornerImage2.getDrawable() != null && !top.getRootView().isLayoutRequested());
        int small = chat.getResources().getDisplayMetrics().widthPixels / 6;
        for (View v : new View[]{top, corner, corner2, topImage, cornerImage, cornerImage2})   // each on the screen, with a size
            assertTrue(chat.getResources().getResourceEntryName(v.getId()), v.isShown() && v.getHeight() > 0 && v.getGlobalVisibleRect(new android.graphics.Rect()));
        assertEquals("Send Bob a Rose", top.getText().toString());
        assertEquals("Heart Crown", corner.getText() + " " + corner2.getText());
        assertTrue(topImage.getWidth() < small && cornerImage.getWidth() < small && cornerImage.getHeight() < small && cornerImage2.getHeight() < small);

        Tap.tap(chat.findViewById(R.id.action3));
        LikesTest.settle(() -> popup() != null && popup().findViewById(R.id.popGiftHead).isShown()
                && "Send Bob a Crown".contentEquals(((TextView) popup().findViewById(R.id.popGiftHeadTittle)).getText()));
    }
}
