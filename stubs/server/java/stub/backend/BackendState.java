// Stand-in for the app's REST backend (the real server can't be had): the in-memory state it keeps -
// accounts and sessions, profiles, likes, visits, blocks, topics, uploads, orders, coins, quotas - and
// the IM stand-in's message store (queued events per account). Test-only code (stubs/server/java).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BackendState {

    /** One account of the stand-in. */
    public static final class Acct {
        public final String id;
        public final int seq;
        public String sessionId, loginType, loginKey, deviceId;
        public String nickName = "", sex = "SECRET", birthday = "", avatar = "";
        public final JsonObject profile = new JsonObject();      // every other field /hm/uer/update saved
        public final List<String> photos = new ArrayList<>();
        public final List<String> tags = new ArrayList<>();
        public final JsonObject filter = new JsonObject();
        public final JsonArray contacts = new JsonArray();        // {contactType, number}
        public boolean vip, club, visitRight, closed;
        public int coins, chatLeft, boosts, bombs, trialVisits, logins;
        public int trialGift;   // free looks the server holds for the account until the app claims them (/hm/vst/trial/give)
        public long boostUntil, active = System.currentTimeMillis();
        public String latitude, longitude, realStatus = "NONE";
        public final Set<String> liked = new HashSet<>(), passed = new HashSet<>(), blocked = new HashSet<>(),
                chatOpen = new HashSet<>(), cardsUnlocked = new HashSet<>(), visitorsUnlocked = new HashSet<>(),
                blockedTopics = new HashSet<>();
        public JsonObject bomb;                                    // last message bomb saved
        public final Set<String> rejectedPhotos = new HashSet<>();  // photos the moderation turned down
        public final Set<String> cardAsked = new HashSet<>();       // whom a card send was asked for, awaiting the confirm
        public final Set<String> contactAsks = new HashSet<>();     // who asked for my contact (a request card), not yet answered
        public final Map<String, Integer> bag = new LinkedHashMap<>();  // giftId -> gifts bought into the bag
        public String boostReasons;                                // reasons kept by the first boost

        Acct(String id, int seq) { this.id = id; this.seq = seq; }

        public boolean finished() {
            return !nickName.isEmpty() && ("MALE".equals(sex) || "FEMALE".equals(sex)) && !birthday.isEmpty()
                    && !avatar.isEmpty();
        }

        public int age() {
            try {
                long ms = Long.parseLong(birthday);
                return (int) ((System.currentTimeMillis() - ms) / (365.25 * 24 * 3600 * 1000L));
            } catch (NumberFormatException e) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{4})").matcher(birthday);
                return m.find() ? java.time.Year.now().getValue() - Integer.parseInt(m.group(1)) : 0;
            }
        }
    }

    public static final class Topic {
        public final int id;
        public final String owner, content;
        public final List<String> images;
        public final long created = System.currentTimeMillis();
        public final Set<String> likers = new HashSet<>();
        public final List<String> tags = new ArrayList<>();
        public boolean deleted;
        Topic(int id, String owner, String content, List<String> images) {
            this.id = id; this.owner = owner; this.content = content; this.images = images;
        }
    }

    /** Server settings: what /hm/urc/init and the pops give, the quotas and the product catalogue. */
    public final JsonObject settings = JsonParser.parseString("{"
            + "\"yunxinAppKey\":\"lormevio-im-stand-in\",\"auditStatus\":\"0\",\"checkVpn\":0,\"pageType\":\"0\","
            + "\"loginTypes\":[\"device\",\"google\",\"facebook\",\"mobile\"],\"showPrivacy\":0,\"afPercent\":\"1\","
            + "\"screenShotSwitch\":false,\"firstHomeRecPopChat\":0,\"positionReportPosition\":0,\"pageSize\":10,"
            + "\"freeChats\":3,\"popularLikes\":3,\"trialVisits\":1,\"newUserCoins\":0,\"boostMinutes\":30,\"bombMinutes\":10,\"freeViews\":200,"
            + "\"chatNeedCoins\":50,"
            + "\"countryCodes\":[{\"code\":1,\"name\":\"United States\",\"nameBrief\":\"US\",\"countryEmoji\":\"\",\"select\":true},"
            + "{\"code\":44,\"name\":\"United Kingdom\",\"nameBrief\":\"GB\",\"countryEmoji\":\"\",\"select\":false}],"
            + "\"products\":["
            + "{\"productId\":\"vip_1m\",\"productType\":\"VIP\",\"amount\":\"9.99\",\"validNums\":\"1\",\"validUnit\":\"month\"},"
            + "{\"productId\":\"vip_3m\",\"productType\":\"VIP\",\"amount\":\"24.99\",\"validNums\":\"3\",\"validUnit\":\"month\"},"
            + "{\"productId\":\"visited_1m\",\"productType\":\"VISITED\",\"amount\":\"4.99\",\"validNums\":\"1\",\"validUnit\":\"month\"},"
            + "{\"productId\":\"101\",\"productType\":\"CLUBMEMBER\",\"amount\":\"1.99\"},"
            + "{\"productId\":\"coin_100\",\"productType\":\"COIN\",\"amount\":\"1.99\",\"coins\":100},"
            + "{\"productId\":\"coin_600\",\"productType\":\"COIN\",\"amount\":\"9.99\",\"coins\":600}],"
            + "\"coinItems\":["
            + "{\"productId\":\"chat_3\",\"kind\":\"CHAT\",\"times\":3,\"coins\":30},"
            + "{\"productId\":\"chat_10\",\"kind\":\"CHAT\",\"times\":10,\"coins\":80},"
            + "{\"productId\":\"boost_1\",\"kind\":\"BOOST\",\"times\":1,\"coins\":50},"
            + "{\"productId\":\"boost_5\",\"kind\":\"BOOST\",\"times\":5,\"coins\":200},"
            + "{\"productId\":\"bomb_1\",\"kind\":\"BOMB\",\"times\":1,\"coins\":60}],"
            + "\"gifts\":["
            + "{\"id\":1,\"name\":\"Rose\",\"coinAmount\":10,\"giftType\":\"NORMAL\"},"
            + "{\"id\":2,\"name\":\"Heart\",\"coinAmount\":50,\"giftType\":\"NORMAL\"},"
            + "{\"id\":3,\"name\":\"Crown\",\"coinAmount\":200,\"giftType\":\"SPECIAL\"}]"
            + "}").getAsJsonObject();

    { // the audit (review) config, pageType "1": a test sets it in settings, a host starts with -Dbackend.pageType=1
        if (System.getProperty("backend.pageType") != null) settings.addProperty("pageType", System.getProperty("backend.pageType"));
    }

    public final Map<String, Acct> accounts = new LinkedHashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();              // mobile -> last code sent
    public final List<JsonObject> visits = new ArrayList<>();                  // {from,to,time}
    public final List<JsonObject> reports = new ArrayList<>();                 // impeach/feedback/action log
    public final List<Topic> topics = new ArrayList<>();
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();       // payOrderId -> order
    public final Set<String> billingConfirmed = new HashSet<>();              // purchase tokens billing confirmed
    public final Map<String, byte[]> files = new HashMap<>();
    public final Map<String, String> fileTypes = new HashMap<>();
    public final List<JsonObject> gifts = new ArrayList<>();                   // {from,to,giftId,time}
    // IM stand-in store
    public final Map<String, List<JsonObject>> events = new HashMap<>();       // accid -> events
    public final Map<String, String> imClients = new HashMap<>();             // accid -> logged-in clientId
    public final List<JsonObject> messages = new ArrayList<>();
    private long eventSeq, idSeq;
    private final SecureRandom random = new SecureRandom();

    // ---- accounts and sessions ----

    public synchronized Acct login(String type, String key, String deviceId) {
        Acct a = null;
        for (Acct x : accounts.values()) {
            if (!x.closed && type.equals(x.loginType) && key.equals(x.loginKey)) { a = x; break; }
        }
        if (a == null) {
            a = new Acct(String.valueOf(10000 + accounts.size() + 1), accounts.size() + 1);
            a.loginType = type;
            a.loginKey = key;
            a.chatLeft = settings.get("freeChats").getAsInt();
            a.trialVisits = settings.get("trialVisits").getAsInt();
            a.coins = settings.get("newUserCoins").getAsInt();
            accounts.put(a.id, a);
        }
        a.deviceId = deviceId;
        a.logins++;
        if (a.sessionId == null) a.sessionId = token(16);   // a session lasts until the account is closed
        a.active = System.currentTimeMillis();
        return a;
    }

    public synchronized Acct session(String accountId, String sessionId) {
        Acct a = accountId == null ? null : accounts.get(accountId);
        if (a == null || a.closed || a.sessionId == null || !a.sessionId.equals(sessionId)) return null;
        a.active = System.currentTimeMillis();
        return a;
    }

    public synchronized Acct find(String id) {
        Acct a = id == null ? null : accounts.get(id);
        return a == null || a.closed ? null : a;
    }

    /** The IM password the app sends: the lower-case hash of its session id (tools.HashUtils.hash). */
    public synchronized boolean imTokenOk(String accid, String token) {
        Acct a = find(accid);
        if (a == null || a.sessionId == null || token == null) return false;
        for (String alg : new String[]{"MD5", "SHA-1", "SHA-256"}) {
            if (token.equalsIgnoreCase(hash(alg, a.sessionId))) return true;
        }
        return false;
    }

    static String hash(String alg, String s) {
        try {
            byte[] d = MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%0" + (d.length * 2) + "x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + (bytes * 2) + "x", new BigInteger(1, b));
    }

    public synchronized String smsCode(String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobile, code);
        return code;
    }

    public synchronized long nextId() { return ++idSeq; }

    public boolean blockedEither(Acct a, Acct b) {
        return a.blocked.contains(b.id) || b.blocked.contains(a.id);
    }

    /** The photo moderation's verdict on an account's photo: turned down (the account must upload another). */
    public synchronized void rejectPhoto(String accountId, String url) {
        find(accountId).rejectedPhotos.add(url);
    }

    /** The server grants an account free looks at its admirers: its likes list then says a gift waits (-1 trials) until the app claims it. */
    public synchronized void giftTrials(String accountId, int looks) {
        find(accountId).trialGift += looks;
    }

    // ---- IM store ----

    /** Queues an IM event for an account; kind is msg, notify, revoke, kick or broadcast. */
    public synchronized JsonObject queue(String accid, String kind, String clientId, String key, Object body) {
        JsonObject e = new JsonObject();
        e.addProperty("seq", ++eventSeq);
        e.addProperty("kind", kind);
        if (clientId != null) e.addProperty("clientId", clientId);
        if (body instanceof String) e.addProperty(key, (String) body);
        else if (body != null) e.add(key, (JsonObject) body);
        events.computeIfAbsent(accid, k -> new ArrayList<>()).add(e);
        return e;
    }

    /** Sends a custom notification (the app's own JSON content) from the server or a user to an account. */
    public synchronized void notify(String from, String to, JsonObject content) {
        JsonObject n = new JsonObject();
        n.addProperty("from", from);
        n.addProperty("to", to);
        n.addProperty("content", content.toString());
        n.addProperty("time", System.currentTimeMillis());
        queue(to, "notify", null, "notify", n);
    }

    /** A guide notice (a *_GUIDE type) that suggests one account to another: its data is that account as the guide popups read it. */
    public synchronized void guide(String type, String about, String to, String reason) {
        Acct a = find(about), me = find(to);
        JsonObject n = new JsonObject(), d = new JsonObject();
        d.addProperty("accountId", a.id);
        d.addProperty("otherAccountId", a.id);
        d.addProperty("nickName", a.nickName);
        d.addProperty("avatarGif", a.avatar);
        d.addProperty("otherAvatarGif", a.avatar);
        d.addProperty("myAvatarGif", me.avatar);
        d.addProperty("sex", "FEMALE".equals(a.sex) ? "2" : "1");
        d.addProperty("age", String.valueOf(a.age()));
        d.addProperty("realPersonAuthStatus", a.realStatus);
        d.addProperty("reason", reason);
        d.addProperty("content", reason);
        d.addProperty("btnName", "Chat now");
        d.addProperty("btnFrom", type);
        d.addProperty("closeFrom", type);
        d.addProperty("actionType", 2);
        JsonObject u = new JsonObject();   // the pick-who-to-greet guide lists its people as users
        u.addProperty("accountId", a.id);
        u.addProperty("nickName", a.nickName);
        u.addProperty("age", a.age());
        u.addProperty("avatarGif", a.avatar);
        JsonArray users = new JsonArray();
        users.add(u);
        d.add("users", users);
        n.addProperty("type", type);
        n.add("data", d);
        notify("system", to, n);
    }

    /** A visitor notice (a VISITED_* type): its visitedMsgBean holds the account's latest visitors (at most four) as cards. */
    public synchronized void visitedPop(String type, String to) {
        Acct me = find(to);
        JsonObject n = new JsonObject(), v = new JsonObject();
        JsonArray cards = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (int i = visits.size() - 1; i >= 0 && cards.size() < 4; i--) {
            JsonObject visit = visits.get(i);
            Acct x = find(visit.get("from").getAsString());
            if (x == null || !to.equals(visit.get("to").getAsString()) || !seen.add(x.id)) continue;
            JsonObject card = new JsonObject();
            card.addProperty("otherAccountId", x.id);
            card.addProperty("avatarGif", x.avatar);
            card.addProperty("reason", x.nickName + " visited you");
            cards.add(card);
        }
        Acct last = cards.size() == 0 ? null : find(cards.get(0).getAsJsonObject().get("otherAccountId").getAsString());
        v.add("cards", cards);
        v.addProperty("num", String.valueOf(cards.size()));
        v.addProperty("content", cards.size() + " people visited your profile");
        v.addProperty("btnName", "See who");
        v.addProperty("actionType", me.vip || me.visitRight ? "1" : "2");
        v.addProperty("closeActionType", "1");
        v.addProperty("myAvatarGif", me.avatar);
        if (last != null) {
            v.addProperty("otherAccountId", last.id);
            v.addProperty("otherAvatarGif", last.avatar);
            v.addProperty("avatarGif", last.avatar);
            v.addProperty("reason", last.nickName + " visited you");
        }
        n.addProperty("type", type);
        n.add("visitedMsgBean", v);
        notify("system", to, n);
    }

    /** The visitors' avatars pop (POP_VIP_VISITED_AVATARS): the account's latest visitors (at most three) and the link to them. */
    public synchronized void vipVisitedAvatars(String to) {
        JsonObject n = new JsonObject(), p = new JsonObject();
        JsonArray avatars = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (int i = visits.size() - 1; i >= 0 && avatars.size() < 3; i--) {
            Acct x = find(visits.get(i).get("from").getAsString());
            if (x != null && to.equals(visits.get(i).get("to").getAsString()) && seen.add(x.id)) avatars.add(x.avatar);
        }
        p.add("avatars", avatars);
        p.addProperty("showType", 2);
        p.addProperty("title", avatars.size() + " people visited you");
        p.addProperty("content", "See who is interested in you");
        p.addProperty("btnName", "See visitors");
        p.addProperty("gotoUrl", "sjapp://visitorlikeme.html");
        n.addProperty("type", "POP_VIP_VISITED_AVATARS");
        n.add("popVipVisitedAvatars", p);
        notify("system", to, n);
    }

    /** The auto topic push (TOPIC_AUTO_A): one post of another account offered to start a chat on. */
    public synchronized void topicAutoA(Topic t, String to) {
        Acct a = find(t.owner);
        JsonObject n = new JsonObject(), d = new JsonObject();
        d.addProperty("topicId", t.id);
        d.addProperty("fromAccountId", a.id);
        d.addProperty("nickName", a.nickName);
        d.addProperty("avatarGif", a.avatar);
        d.addProperty("sex", a.sex);
        d.addProperty("age", String.valueOf(a.age()));
        d.addProperty("authStatus", a.realStatus);
        d.addProperty("postText", t.content);
        if (!t.images.isEmpty()) d.addProperty("image", t.images.get(0));
        d.addProperty("likeNum", t.likers.size());
        d.addProperty("btnName", "Say hi");
        d.addProperty("from", "TOPIC_AUTO_A");
        d.addProperty("canClose", true);
        n.addProperty("type", "TOPIC_AUTO_A");
        n.add("data", d);
        notify("system", to, n);
    }

    /** Sends a broadcast message (the app's own JSON content) to every account, as the IM's broadcasts reach all. */
    public synchronized void broadcast(JsonObject content) {
        JsonObject b = new JsonObject();
        b.addProperty("from", "system");
        b.addProperty("content", content.toString());
        b.addProperty("time", System.currentTimeMillis());
        for (Acct a : accounts.values()) if (!a.closed) queue(a.id, "broadcast", null, "broadcast", b);
    }

    /** Stores a P2P message and queues it for the receiver. */
    public synchronized JsonObject deliver(JsonObject msg) {
        msg.addProperty("time", System.currentTimeMillis());
        if (!msg.has("uuid") || msg.get("uuid").isJsonNull()) msg.addProperty("uuid", token(8));
        if (!msg.has("sessionType")) msg.addProperty("sessionType", "P2P");
        Acct from = find(msg.get("from").getAsString());
        if (from != null) msg.addProperty("fromNick", from.nickName);   // the sender's IM profile name
        if (from != null && !msg.has("pushPayload")) {   // what the incoming-message banner reads of the sender
            JsonObject pp = new JsonObject();
            pp.addProperty("avatarGif", from.avatar);
            pp.addProperty("nickName", from.nickName);
            pp.addProperty("accountId", from.id);
            msg.add("pushPayload", pp);
        }
        messages.add(msg);
        queue(msg.get("to").getAsString(), "msg", null, "msg", msg);
        return msg;
    }

    /** A text message from one account to another, as the server sends it (greetings, bombs). */
    public synchronized JsonObject sendText(String from, String to, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("from", from);
        m.addProperty("to", to);
        m.addProperty("msgType", "text");
        m.addProperty("content", text);
        return deliver(m);
    }
}
