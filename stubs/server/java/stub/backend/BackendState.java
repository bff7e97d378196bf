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
        public long boostUntil, active = System.currentTimeMillis();
        public String latitude, longitude, realStatus = "NONE";
        public final Set<String> liked = new HashSet<>(), passed = new HashSet<>(), blocked = new HashSet<>(),
                chatOpen = new HashSet<>(), cardsUnlocked = new HashSet<>(), visitorsUnlocked = new HashSet<>(),
                blockedTopics = new HashSet<>();
        public JsonObject bomb;                                    // last message bomb saved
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
            + "\"freeChats\":3,\"trialVisits\":1,\"newUserCoins\":0,\"boostMinutes\":30,\"bombMinutes\":10,\"freeViews\":200,"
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

    /** Stores a P2P message and queues it for the receiver. */
    public synchronized JsonObject deliver(JsonObject msg) {
        msg.addProperty("time", System.currentTimeMillis());
        if (!msg.has("uuid") || msg.get("uuid").isJsonNull()) msg.addProperty("uuid", token(8));
        if (!msg.has("sessionType")) msg.addProperty("sessionType", "P2P");
        Acct from = find(msg.get("from").getAsString());
        if (from != null) msg.addProperty("fromNick", from.nickName);   // the sender's IM profile name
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
