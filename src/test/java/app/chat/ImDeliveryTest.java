package app.chat;

import static app.api.Backend.body;
import static app.api.Backend.id;
import static app.api.Backend.register;
import static app.api.Backend.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nimlib.StandInClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pridarix.lib.common.service.imp.RecentContactProviderImp;
import com.pridarix.lormevio.nimkit.extension.GiftAttachment;
import com.pridarix.lormevio.nimkit.extension.NimCustomAttachParser;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Two local IM accounts through the IM stand-in and the backend stand-in, read by the project's own IM code (issue 10). */
@RunWith(RobolectricTestRunner.class)
public class ImDeliveryTest {

    @Before
    public void setUp() {
        StandInClient.reset();
        StandInClient.setSynchronous(true);
    }

    @After
    public void tearDown() {
        StandInClient.reset();
        StandInClient.setSynchronous(false);
    }

    /** The IM login MyApplication.loginNim makes: the account and the MD5 of its app session. */
    private static void imLogin(AuthService auth, JsonObject user) {
        auth.login(new LoginInfo(id(user), MD5.getStringMD5(user.get("sessionId").getAsString()).toLowerCase()));
    }

    private static void deliver() throws Exception {
        StandInClient.get().pollOnce();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messagesFromTheOtherAccountReachChatAndRecentContacts() throws Exception {
        JsonObject amy = register("t1-im-amy", "Amy"), bob = register("t1-im-bob", "Bob");
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new NimCustomAttachParser());
        imLogin(NIMClient.getService(AuthService.class), amy);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        RecentContactProviderImp recents = new RecentContactProviderImp(RuntimeEnvironment.getApplication());
        List<IMMessage> received = new ArrayList<>();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(received::addAll, true);

        StandInClient bobsPhone = new StandInClient("t1-bob-phone");
        imLogin(bobsPhone, bob);
        bobsPhone.sendMessage(MessageBuilder.createTextMessage(id(amy), SessionTypeEnum.P2P, "Hi Amy"), false);
        GiftAttachment rose = new GiftAttachment();
        rose.setGiftName("Rose");
        rose.setGiftNum(3);
        bobsPhone.sendMessage(MessageBuilder.createCustomMessage(id(amy), SessionTypeEnum.P2P, rose), false);
        deliver();

        assertEquals(2, received.size());
        assertEquals("Hi Amy", received.get(0).getContent());
        assertEquals(id(bob), received.get(0).getFromAccount());
        GiftAttachment gift = (GiftAttachment) received.get(1).getAttachment();
        assertEquals("Rose", gift.getGiftName());
        assertEquals(3, gift.getGiftNum());
        List<RecentContact> contacts = recents.getContacts(true);
        assertEquals(1, contacts.size());
        assertEquals(id(bob), contacts.get(0).getContactId());
        assertEquals(2, contacts.get(0).getUnreadCount());
    }

    @Test
    public void aLikeReachesTheLikedAccountAsACustomNotification() throws Exception {
        JsonObject amy = register("t1-im-amy", "Amy"), bob = register("t1-im-bob", "Bob");
        imLogin(NIMClient.getService(AuthService.class), amy);
        List<CustomNotification> notes = new ArrayList<>();
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(notes::add, true);

        signIn(bob);
        ApiClient.getInstance().executeAction(body("likedAccountId", id(amy))).blockingFirst();
        deliver();

        assertEquals(1, notes.size());
        JSONObject push = JSON.parseObject(notes.get(0).getContent());
        assertEquals("LIKED", push.getString("type"));
        assertEquals(id(bob), push.getString("fromAccountId"));
        assertTrue(push.getString("messageBody").startsWith("Bob"));
    }
}
