// Stand-in for the NetEase NIM SDK's client and cloud: one IM client that talks the backend stand-in's plain JSON
// protocol (im/login, im/logout, im/send, im/revoke, im/poll, im/history), keeps a local message and recent-contact
// store, polls for events on a background thread and calls observers and callbacks on the main looper.
// NIMClient uses the process-wide client (get()); tests may make a second one with another clientId, switch to
// synchronous calls (setSynchronous) and poll once by hand (pollOnce), then idle the main looper.
package com.netease.nimlib;

import com.netease.nim.uikit.NimUIKit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInClient implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve, MixPushService {
    /**
     * Events come by polling the server every 300 ms, so observers can see them that much later;
     * the NIM SDK gets them pushed over a long-lived connection.
     */
    private static final long POLL_INTERVAL_MS = 300;
    private static StandInClient defaultClient;
    private static volatile boolean synchronous;
    private static volatile MsgAttachmentParser attachmentParser;

    private final String clientId;
    private final ExecutorService io = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-stand-in-io");
        t.setDaemon(true);
        return t;
    });
    private volatile StatusCode status = StatusCode.UNLOGIN;
    private volatile String account;
    private volatile String token;
    private volatile Thread poller;
    /** Set by reset: a login still on its way when the client was forgotten starts no poller. */
    private volatile boolean forgotten;
    /** When the current login began: notifications and broadcasts sent before it were for online clients only. */
    private volatile long loginTime;
    private long lastSeq;
    private String chattingAccount;
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final LinkedHashMap<String, Contact> recents = new LinkedHashMap<>();

    private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> msgStatusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<RevokeMsgNotification>> revokeObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<BroadcastMessage>> broadcastObservers = new CopyOnWriteArrayList<>();

    public StandInClient(String clientId) {
        this.clientId = clientId;
    }

    /** The client NIMClient answers with. */
    public static synchronized StandInClient get() {
        if (defaultClient == null) {
            defaultClient = new StandInClient("android-" + UUID.randomUUID());
        }
        return defaultClient;
    }

    /** Tests: logs the process-wide client out and forgets it, its store and its observers. */
    public static synchronized void reset() {
        if (defaultClient != null) {
            defaultClient.forgotten = true;
            defaultClient.stopPolling();
            defaultClient.status = StatusCode.UNLOGIN;
        }
        defaultClient = null;
    }

    /** Tests: run server calls on the calling thread and start no poller (poll with pollOnce). */
    public static void setSynchronous(boolean on) {
        synchronous = on;
    }

    /** The kit's default user info: the nick the server stamped on this account's messages, if any came. */
    public synchronized NimUIKit.UserInfo userInfo(String account) {
        for (Message m : messages.getOrDefault(account, List.of())) {
            if (account.equals(m.fromAccount) && m.fromNick != null) {
                String nick = m.fromNick;
                return new NimUIKit.UserInfo() {
                    @Override public String getAccount() { return account; }
                    @Override public String getName() { return nick; }
                    @Override public String getAvatar() { return null; }
                };
            }
        }
        return null;
    }

    /**
     * Only interfaces this class implements can be asked for, and any other makes cast throw
     * ClassCastException, whereas the NIM SDK hands out each of its services.
     */
    public <T> T getService(Class<T> clazz) {
        return clazz.cast(this);
    }

    public StatusCode getStatus() {
        return status;
    }

    public String getAccount() {
        return account;
    }

    // ---------------------------------------------------------------- auth

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        Future<LoginInfo> future = new Future<>();
        status = StatusCode.LOGINING;
        loginTime = System.currentTimeMillis();
        run(() -> {
            int code;
            try {
                JSONObject body = new JSONObject().put("accid", info.getAccount()).put("token", info.getToken())
                        .put("clientId", clientId);
                code = call("im/login", body).optInt("code", ResponseCode.RES_EXCEPTION);
            } catch (Exception e) {
                code = ResponseCode.RES_ENETBROKEN;
            }
            if (code != ResponseCode.RES_SUCCESS) {
                status = StatusCode.UNLOGIN;
                future.complete(code, null);
                return;
            }
            synchronized (this) {
                if (account != null && !account.equals(info.getAccount())) {
                    messages.clear();
                    recents.clear();
                    lastSeq = 0;
                }
                account = info.getAccount();
                token = info.getToken();
            }
            status = StatusCode.LOGINED;
            // Only LOGINED reaches status observers here; the NIM SDK also reports the steps on
            // the way, such as LOGINING.
            dispatch(statusObservers, StatusCode.LOGINED);
            startPolling();
            future.complete(ResponseCode.RES_SUCCESS, info);
        });
        return future;
    }

    @Override
    public void logout() {
        stopPolling();
        boolean wasLoggedIn = status == StatusCode.LOGINED;
        status = StatusCode.UNLOGIN;
        String accid = account;
        if (wasLoggedIn) {
            run(() -> {
                try {
                    call("im/logout", new JSONObject().put("accid", accid).put("clientId", clientId));
                } catch (Exception ignored) {
                    // the server forgets this client at its next login anyway
                }
            });
        }
    }

    /**
     * Succeeds at once without any server call, so no other client is logged out, whereas the NIM
     * SDK asks the server to kick the given client.
     */
    @Override
    public InvocationFuture<Void> kickOtherClient(OnlineClient client) {
        Future<Void> future = new Future<>();
        future.complete(ResponseCode.RES_SUCCESS, null);
        return future;
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    // ---------------------------------------------------------------- polling

    private synchronized void startPolling() {
        if (synchronous || poller != null || forgotten) {
            return;
        }
        Thread t = new Thread(() -> {
            while (true) {
                synchronized (this) { // a loop that ends clears poller, so the next login starts one again
                    if (poller != Thread.currentThread()) {
                        return;
                    }
                    if (status != StatusCode.LOGINED) {
                        poller = null;
                        return;
                    }
                }
                // A failed poll leaves the status at LOGINED and status observers hear nothing;
                // the NIM SDK reports a lost connection to them, for example as NET_BROKEN.
                try {
                    pollOnce();
                } catch (Exception ignored) {
                    // server unreachable for now: try again at the next tick
                }
                try {
                    Thread.sleep(POLL_INTERVAL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "im-stand-in-poll-" + clientId);
        t.setDaemon(true);
        poller = t;
        t.start();
    }

    private synchronized void stopPolling() {
        Thread t = poller;
        poller = null;
        if (t != null) {
            t.interrupt();
        }
    }

    /** Fetches the events queued for this client once and hands them to the observers; returns how many came. */
    public int pollOnce() throws Exception {
        if (status != StatusCode.LOGINED) {
            return 0;
        }
        long after;
        synchronized (this) {
            after = lastSeq;
        }
        JSONObject reply = call("im/poll", new JSONObject().put("accid", account).put("token", token)
                .put("clientId", clientId).put("after", after));
        JSONArray events = reply.optInt("code") == ResponseCode.RES_SUCCESS ? reply.optJSONArray("events") : null;
        if (events == null) {
            return 0;
        }
        for (int i = 0; i < events.length(); i++) {
            JSONObject event = events.getJSONObject(i);
            synchronized (this) {
                if (event.optLong("seq") <= lastSeq) {
                    continue;
                }
                lastSeq = event.optLong("seq");
            }
            handleEvent(event);
        }
        return events.length();
    }

    private void handleEvent(JSONObject event) {
        switch (event.optString("kind")) {
            case "msg":
                onMessageEvent(event.optJSONObject("msg"));
                break;
            case "notify":
                onNotifyEvent(event.optJSONObject("notify"));
                break;
            case "revoke":
                onRevokeEvent(event.optString("uuid"));
                break;
            case "kick":
                stopPolling();
                status = StatusCode.KICKOUT;
                dispatch(statusObservers, StatusCode.KICKOUT);
                break;
            case "broadcast":
                JSONObject b = event.optJSONObject("broadcast") != null ? event.optJSONObject("broadcast") : event;
                long time = b.optLong("time", System.currentTimeMillis());
                if (time >= loginTime) {
                    dispatch(broadcastObservers, new BroadcastMessage(event.optLong("seq"), str(b, "from"), time, str(b, "content")));
                }
                break;
            default:
                break;
        }
    }

    private void onMessageEvent(JSONObject wire) {
        if (wire == null) {
            return;
        }
        Message m = fromWire(wire, account);
        Contact contact;
        synchronized (this) {
            if (m.sessionId == null || find(m.sessionId, m.uuid) != null) {
                return;
            }
            store(m);
            boolean counts = m.direct == MsgDirectionEnum.In
                    && (m.config == null || m.config.enableUnreadCount)
                    && !MSG_CHATTING_ACCOUNT_ALL.equals(chattingAccount)
                    && !m.sessionId.equals(chattingAccount);
            contact = touch(m, counts);
        }
        if (m.direct == MsgDirectionEnum.In) {
            dispatch(receiveObservers, Collections.singletonList(m));
        }
        dispatch(recentObservers, Collections.singletonList(contact));
    }

    private void onNotifyEvent(JSONObject n) {
        if (n == null || n.optLong("time", System.currentTimeMillis()) < loginTime) {
            return;
        }
        CustomNotification notification = new CustomNotification();
        notification.setFromAccount(str(n, "from"));
        notification.setSessionId(str(n, "from"));
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent(str(n, "content"));
        notification.setApnsText(str(n, "apnsText"));
        notification.setTime(n.optLong("time", System.currentTimeMillis()));
        dispatch(notificationObservers, notification);
    }

    private void onRevokeEvent(String uuid) {
        Message revoked = null;
        synchronized (this) {
            for (List<Message> list : messages.values()) {
                for (Iterator<Message> it = list.iterator(); it.hasNext(); ) {
                    Message m = it.next();
                    if (m.uuid.equals(uuid)) {
                        it.remove();
                        revoked = m;
                    }
                }
            }
        }
        if (revoked != null) {
            dispatch(revokeObservers, new RevokeMsgNotification(revoked, revoked.fromAccount));
        }
    }

    // ---------------------------------------------------------------- messages

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        // The resend flag is ignored: a message already stored is just sent again under the same
        // uuid, whereas the NIM SDK uses the flag to retry a message that failed.
        Future<Void> future = new Future<>();
        Message m = (Message) message;
        Contact contact;
        synchronized (this) {
            m.fromAccount = account;
            m.direct = MsgDirectionEnum.Out;
            m.status = MsgStatusEnum.sending;
            m.time = System.currentTimeMillis();
            MsgAttachment attachment = m.getAttachment();
            if (attachment instanceof FileAttachment) {
                FileAttachment file = (FileAttachment) attachment;
                // No file store in this stand-in: both local accounts share this machine, so the receiver reads the file.
                if (file.getUrl() == null && file.getPath() != null) {
                    file.setUrl(Uri.fromFile(new java.io.File(file.getPath())).toString());
                }
                m.attachStr = attachment.toJson(false);
            }
            if (find(m.sessionId, m.uuid) == null) {
                store(m);
            }
            contact = touch(m, false);
        }
        dispatch(msgStatusObservers, m);
        dispatch(recentObservers, Collections.singletonList(contact));
        if (status != StatusCode.LOGINED) {
            finishSend(m, future, ResponseCode.RES_EUNAUTHORIZED, 0);
            return future;
        }
        run(() -> {
            int code;
            long serverTime = 0;
            try {
                JSONObject reply = call("im/send", new JSONObject().put("accid", account).put("token", token)
                        .put("msg", toWire(m)));
                code = reply.optInt("code", ResponseCode.RES_EXCEPTION);
                JSONObject stored = reply.optJSONObject("msg");
                serverTime = stored == null ? 0 : stored.optLong("time");
            } catch (Exception e) {
                code = ResponseCode.RES_ENETBROKEN;
            }
            finishSend(m, future, code, serverTime);
        });
        return future;
    }

    /** The message's outcome is applied on the main looper, so observers see sending, then success or fail. */
    private void finishSend(Message m, Future<Void> future, int code, long serverTime) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Contact contact;
            synchronized (this) {
                if (serverTime > 0) {
                    m.time = serverTime;
                }
                m.status = code == ResponseCode.RES_SUCCESS ? MsgStatusEnum.success : MsgStatusEnum.fail;
                contact = touch(m, false);
            }
            for (Observer<IMMessage> o : msgStatusObservers) {
                o.onEvent(m);
            }
            for (Observer<List<RecentContact>> o : recentObservers) {
                o.onEvent(Collections.singletonList(contact));
            }
        });
        future.complete(code, null);
    }

    @Override
    public InvocationFuture<Void> revokeMessage(IMMessage message) {
        Future<Void> future = new Future<>();
        run(() -> {
            int code;
            try {
                code = call("im/revoke", new JSONObject().put("accid", account).put("token", token)
                        .put("uuid", message.getUuid())).optInt("code", ResponseCode.RES_EXCEPTION);
            } catch (Exception e) {
                code = ResponseCode.RES_ENETBROKEN;
            }
            if (code == ResponseCode.RES_SUCCESS) {
                synchronized (this) {
                    List<Message> list = messages.get(message.getSessionId());
                    if (list != null) {
                        list.remove(find(message.getSessionId(), message.getUuid()));
                    }
                }
            }
            future.complete(code, null);
        });
        return future;
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    @Override
    public synchronized void updateIMMessage(IMMessage message) {
        Message m = (Message) message;
        if (m.attachment != null) {
            m.attachStr = m.attachment.toJson(false);
        }
        List<Message> list = messages.get(m.sessionId);
        Message old = find(m.sessionId, m.uuid);
        if (list != null && old != null && old != m) {
            list.set(list.indexOf(old), m);
        }
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        Future<Void> future = new Future<>();
        Message m = (Message) message;
        Contact contact;
        synchronized (this) {
            if (find(m.sessionId, m.uuid) == null) {
                store(m);
            }
            contact = touch(m, false);
        }
        if (notify) {
            dispatch(receiveObservers, Collections.singletonList(m));
        }
        dispatch(recentObservers, Collections.singletonList(contact));
        future.complete(ResponseCode.RES_SUCCESS, null);
        return future;
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        Future<List<RecentContact>> future = new Future<>();
        List<RecentContact> list = new ArrayList<>();
        synchronized (this) {
            for (Contact c : recents.values()) {
                list.add(c.copy());
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        future.complete(ResponseCode.RES_SUCCESS, list);
        return future;
    }

    @Override
    public synchronized void deleteRecentContact(RecentContact recent) {
        if (recent != null) {
            recents.remove(recent.getContactId());
        }
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, long offset, int limit) {
        Future<List<IMMessage>> future = new Future<>();
        run(() -> {
            fetchHistory(account, (int) offset + limit);
            List<IMMessage> result = new ArrayList<>();
            synchronized (this) {
                List<Message> list = sorted(account);
                int end = Math.max(0, list.size() - (int) offset);
                result.addAll(list.subList(Math.max(0, end - limit), end));
            }
            future.complete(ResponseCode.RES_SUCCESS, result);
        });
        return future;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        Future<List<IMMessage>> future = new Future<>();
        run(() -> {
            String session = anchor.getSessionId();
            int known;
            synchronized (this) {
                known = sorted(session).size();
            }
            fetchHistory(session, known + limit);
            long at = anchor.getTime() == 0 ? Long.MAX_VALUE : anchor.getTime();
            List<IMMessage> result = new ArrayList<>();
            synchronized (this) {
                List<Message> list = sorted(session);
                if (direction == QueryDirectionEnum.QUERY_OLD) {
                    List<Message> older = new ArrayList<>();
                    for (Message m : list) {
                        if (m.time < at && !m.uuid.equals(anchor.getUuid())) {
                            older.add(m);
                        }
                    }
                    result.addAll(older.subList(Math.max(0, older.size() - limit), older.size()));
                } else {
                    for (Message m : list) {
                        if (m.time > anchor.getTime() && !m.uuid.equals(anchor.getUuid()) && result.size() < limit) {
                            result.add(m);
                        }
                    }
                }
            }
            if (!asc) {
                Collections.reverse(result);
            }
            future.complete(ResponseCode.RES_SUCCESS, result);
        });
        return future;
    }

    /** Merges the server's history with the account into the local store; local copies of known messages win. */
    private void fetchHistory(String with, int limit) {
        if (status != StatusCode.LOGINED || with == null) {
            return;
        }
        try {
            JSONObject reply = call("im/history", new JSONObject().put("accid", account).put("token", token)
                    .put("with", with).put("limit", limit));
            JSONArray msgs = reply.optJSONArray("msgs");
            for (int i = 0; msgs != null && i < msgs.length(); i++) {
                Message m = fromWire(msgs.getJSONObject(i), account);
                synchronized (this) {
                    if (find(m.sessionId, m.uuid) == null) {
                        if (m.direct == MsgDirectionEnum.In) {
                            m.status = MsgStatusEnum.read;
                        }
                        store(m);
                    }
                }
            }
        } catch (Exception ignored) {
            // offline: the local store answers alone
        }
    }

    /** Resets the session's unread count; its messages keep their status (a request card shows until its message is read). */
    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        Contact contact;
        synchronized (this) {
            Contact c = recents.get(account);
            if (c == null || c.unread == 0) {
                return;
            }
            c.unread = 0;
            contact = c.copy();
        }
        dispatch(recentObservers, Collections.singletonList(contact));
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        synchronized (this) {
            chattingAccount = account;
        }
        if (account != null && !MSG_CHATTING_ACCOUNT_ALL.equals(account)) {
            clearUnreadCount(account, sessionType);
        }
    }

    // ---------------------------------------------------------------- observers

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe(msgStatusObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recentObservers, observer, register);
    }

    @Override
    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        observe(revokeObservers, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        observe(notificationObservers, observer, register);
    }

    @Override
    public void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
        observe(broadcastObservers, observer, register);
    }

    private static <T> void observe(List<Observer<T>> list, Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (!register) {
            list.remove(observer);
        } else if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    /** Calls the observers registered now with the value, on the main looper. */
    private static <T> void dispatch(List<Observer<T>> list, T value) {
        if (list.isEmpty()) {
            return;
        }
        List<Observer<T>> targets = new ArrayList<>(list);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Observer<T> o : targets) {
                o.onEvent(value);
            }
        });
    }

    // ---------------------------------------------------------------- FCM

    private static boolean isFcmKey(String key) {
        return key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from") || key.equals("collapse_key");
    }

    @Override
    public boolean isFCMIntent(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        return extras != null && (extras.containsKey("google.message_id") || extras.containsKey("google.sent_time"));
    }

    /** The data keys of the FCM message (everything but FCM's own keys) as a JSON object. */
    @Override
    public String parseFCMPayload(Intent intent) {
        JSONObject payload = new JSONObject();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (!isFcmKey(key) && value != null) {
                    try {
                        payload.put(key, String.valueOf(value));
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return payload.toString();
    }

    // ---------------------------------------------------------------- store

    private Message find(String sessionId, String uuid) {
        List<Message> list = messages.get(sessionId);
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).uuid.equals(uuid)) {
                return list.get(i);
            }
        }
        return null;
    }

    private void store(Message m) {
        List<Message> list = messages.get(m.sessionId);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(m.sessionId, list);
        }
        list.add(m);
    }

    private List<Message> sorted(String sessionId) {
        List<Message> list = messages.get(sessionId);
        if (list == null) {
            return new ArrayList<>();
        }
        list.sort(Comparator.comparingLong(x -> x.time));
        return new ArrayList<>(list);
    }

    /** Puts the message at the head of its conversation's recent entry; returns a copy of the entry. */
    private Contact touch(Message m, boolean countUnread) {
        Contact c = recents.remove(m.sessionId);
        if (c == null) {
            c = new Contact();
            c.contactId = m.sessionId;
            c.sessionType = m.sessionType;
        }
        if (c.time <= m.time || m.uuid.equals(c.recentMessageId)) {
            c.recentMessageId = m.uuid;
            c.fromAccount = m.fromAccount;
            c.msgType = m.msgType;
            c.msgStatus = m.status;
            c.content = m.content;
            c.attachment = m.attachment;
            c.time = m.time;
        }
        if (countUnread) {
            c.unread++;
        }
        recents.put(c.contactId, c);
        return c.copy();
    }

    // ---------------------------------------------------------------- wire

    private static JSONObject toWire(Message m) throws Exception {
        JSONObject o = new JSONObject();
        o.put("uuid", m.uuid).put("from", m.fromAccount).put("to", m.sessionId)
                .put("sessionType", m.sessionType.name()).put("msgType", m.msgType.name()).put("time", m.time);
        o.put("content", m.content == null ? JSONObject.NULL : m.content);
        MsgAttachment attachment = m.getAttachment();
        o.put("attach", attachment != null ? attachment.toJson(true) : m.attachStr == null ? JSONObject.NULL : m.attachStr);
        o.put("remoteExt", m.remoteExtension == null ? JSONObject.NULL : new JSONObject(m.remoteExtension));
        if (m.config != null) {
            o.put("config", new JSONObject().put("enableUnreadCount", m.config.enableUnreadCount));
        }
        return o;
    }

    private static Message fromWire(JSONObject o, String self) {
        Message m = new Message(null, SessionTypeEnum.P2P, MsgTypeEnum.undef);
        m.uuid = o.optString("uuid", m.uuid);
        m.fromAccount = str(o, "from");
        m.fromNick = str(o, "fromNick");
        m.direct = m.fromAccount != null && m.fromAccount.equals(self) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
        m.sessionId = m.direct == MsgDirectionEnum.Out ? str(o, "to") : m.fromAccount;
        m.status = m.direct == MsgDirectionEnum.Out ? MsgStatusEnum.success : MsgStatusEnum.unread;
        try {
            m.sessionType = SessionTypeEnum.valueOf(o.optString("sessionType", "P2P"));
            m.msgType = MsgTypeEnum.valueOf(o.optString("msgType", "text"));
        } catch (IllegalArgumentException ignored) {
            // unknown types stay P2P / undef
        }
        m.time = o.optLong("time", System.currentTimeMillis());
        m.content = str(o, "content");
        m.attachStr = str(o, "attach");
        m.remoteExtension = toMap(o.optJSONObject("remoteExt"));
        m.pushPayload = toMap(o.optJSONObject("pushPayload"));
        JSONObject config = o.optJSONObject("config");
        if (config != null) {
            m.config = new CustomMessageConfig();
            m.config.enableUnreadCount = config.optBoolean("enableUnreadCount", true);
        }
        return m;
    }

    private static Map<String, Object> toMap(JSONObject o) {
        if (o == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            String key = it.next();
            Object value = o.opt(key);
            map.put(key, plain(value));
        }
        return map;
    }

    /** JSON values as serializable Java values (maps, lists, strings, numbers, booleans, null). */
    private static Object plain(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        } else if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(plain(((JSONArray) value).opt(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /** A string member, or null when absent or JSON null; an object member comes back as its JSON text. */
    private static String str(JSONObject o, String key) {
        return o.isNull(key) ? null : String.valueOf(o.opt(key));
    }

    /** Parses JSON leniently: bad or empty input gives an empty object. */
    public static JSONObject parseObject(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static MsgAttachment parseAttachment(MsgTypeEnum type, String attach) {
        if (attach == null) {
            return null;
        }
        switch (type) {
            case custom:
                MsgAttachmentParser parser = attachmentParser;
                return parser == null ? null : parser.parse(attach);
            case image:
                return new ImageAttachment(attach);
            case video:
                return new VideoAttachment(attach);
            case audio:
                return new AudioAttachment(attach);
            case file:
                return new FileAttachment(attach);
            case location:
                return new LocationAttachment(attach);
            case robot:
                return new RobotAttachment(attach);
            default:
                return null;
        }
    }

    private void run(Runnable task) {
        if (synchronous) {
            task.run();
        } else {
            io.execute(task);
        }
    }

    private static JSONObject call(String path, JSONObject body) throws IOException {
        // The server is whatever this system property names, and every call throws IOException
        // while it is unset; the NIM SDK reaches its own cloud with the app key from its options.
        String base = System.getProperty("lormevio.baseUrl");
        if (base == null || base.isEmpty()) {
            throw new IOException("no IM server: the system property lormevio.baseUrl is unset");
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base.endsWith("/") ? base + path : base + "/" + path).openConnection();
        try {
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream input = in) {
                    byte[] chunk = new byte[4096];
                    for (int n; (n = input.read(chunk)) > 0; ) {
                        buf.write(chunk, 0, n);
                    }
                }
            }
            return parseObject(buf.toString("UTF-8"));
        } finally {
            c.disconnect();
        }
    }

    // ---------------------------------------------------------------- model

    /** A message of this stand-in; survives serialization (the attachment is rebuilt from its JSON). */
    public static final class Message implements IMMessage {
        private String uuid = UUID.randomUUID().toString().replace("-", "");
        private String sessionId;
        private SessionTypeEnum sessionType;
        private String fromAccount;
        private String fromNick;
        private MsgTypeEnum msgType;
        private MsgDirectionEnum direct = MsgDirectionEnum.Out;
        private MsgStatusEnum status = MsgStatusEnum.draft;
        private long time;
        private String content;
        private String attachStr;
        private transient MsgAttachment attachment;
        private Map<String, Object> remoteExtension;
        private Map<String, Object> pushPayload;
        private boolean msgAck;
        private CustomMessageConfig config;

        public Message(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.msgType = msgType;
            this.fromAccount = defaultClient == null ? null : defaultClient.account;
            this.time = System.currentTimeMillis();
        }

        public void setTime(long time) {
            this.time = time;
        }

        @Override public String getUuid() { return uuid; }
        @Override public String getSessionId() { return sessionId; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public String getFromAccount() { return fromAccount; }
        @Override public String getFromNick() { return fromNick != null ? fromNick : fromAccount; }
        @Override public MsgTypeEnum getMsgType() { return msgType; }
        @Override public MsgDirectionEnum getDirect() { return direct; }
        @Override public MsgStatusEnum getStatus() { return status; }
        @Override public void setStatus(MsgStatusEnum status) { this.status = status; }
        @Override public long getTime() { return time; }
        @Override public String getContent() { return content; }
        @Override public void setContent(String content) { this.content = content; }
        @Override public String getAttachStr() { return attachStr; }
        @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }
        @Override public void setRemoteExtension(Map<String, Object> ext) { this.remoteExtension = ext; }
        @Override public Map<String, Object> getPushPayload() { return pushPayload; }
        @Override public void setMsgAck() { this.msgAck = true; }
        @Override public boolean needMsgAck() { return msgAck; }
        @Override public CustomMessageConfig getConfig() { return config; }
        @Override public void setConfig(CustomMessageConfig config) { this.config = config; }

        @Override
        public MsgAttachment getAttachment() {
            if (attachment == null && attachStr != null) {
                attachment = parseAttachment(msgType, attachStr);
            }
            return attachment;
        }

        @Override
        public void setAttachment(MsgAttachment attachment) {
            this.attachment = attachment;
            this.attachStr = attachment == null ? null : attachment.toJson(false);
        }

        @Override
        public boolean isTheSame(IMMessage other) {
            return other != null && uuid.equals(other.getUuid());
        }
    }

    private static final class Contact implements RecentContact {
        private String contactId;
        private SessionTypeEnum sessionType;
        private String fromAccount;
        private String recentMessageId;
        private MsgTypeEnum msgType;
        private MsgStatusEnum msgStatus;
        private String content;
        private MsgAttachment attachment;
        private long time;
        private int unread;

        Contact copy() {
            Contact c = new Contact();
            c.contactId = contactId;
            c.sessionType = sessionType;
            c.fromAccount = fromAccount;
            c.recentMessageId = recentMessageId;
            c.msgType = msgType;
            c.msgStatus = msgStatus;
            c.content = content;
            c.attachment = attachment;
            c.time = time;
            c.unread = unread;
            return c;
        }

        @Override public String getContactId() { return contactId; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public String getFromAccount() { return fromAccount; }
        @Override public String getRecentMessageId() { return recentMessageId; }
        @Override public MsgTypeEnum getMsgType() { return msgType; }
        @Override public MsgStatusEnum getMsgStatus() { return msgStatus; }
        @Override public String getContent() { return content; }
        @Override public MsgAttachment getAttachment() { return attachment; }
        @Override public long getTime() { return time; }
        @Override public int getUnreadCount() { return unread; }
    }

    /** Holds an asynchronous result until a callback is set, then calls it on the main looper. */
    private static final class Future<T> implements AbortableFuture<T> {
        private RequestCallback<T> callback;
        private boolean done;
        private volatile boolean aborted;
        private int code;
        private T result;

        @Override
        public synchronized void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
            if (done) {
                deliver();
            }
        }

        synchronized void complete(int code, T result) {
            if (done) {
                return;
            }
            this.done = true;
            this.code = code;
            this.result = result;
            if (callback != null) {
                deliver();
            }
        }

        private void deliver() {
            RequestCallback<T> cb = callback;
            int c = code;
            T r = result;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (aborted) {
                    return;
                }
                if (c == ResponseCode.RES_SUCCESS) {
                    cb.onSuccess(r);
                } else {
                    cb.onFailed(c);
                }
            });
        }

        /**
         * Only stops the callback from running; a request already queued still reaches the server
         * and its effects stay, whereas the NIM SDK's abort cancels the operation itself.
         */
        @Override
        public synchronized boolean abort() {
            aborted = true;
            return !done;
        }
    }
}
