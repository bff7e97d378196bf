// Stand-in for the app's REST backend (the real server can't be had): the route table. Each /hm/... path the
// app calls maps to a small rule over BackendState; replies are JsonObjects whose field names are the app's
// bean fields (com.pridarix.lib.network.bean, com.hm.hol666.lib.hmmodel). Test-only code.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer.Fail;
import stub.backend.BackendServer.Part;
import stub.backend.BackendState.Acct;
import stub.backend.BackendState.Topic;

final class BackendRoutes {

    /** One call: the decrypted params, the caller's account (null on open routes) and uploaded files. */
    static final class Call {
        final Map<String, String> p;
        final Acct me;
        final List<Part> files;
        Call(Map<String, String> p, Acct me, List<Part> files) { this.p = p; this.me = me; this.files = files; }
        String s(String k) { String v = p.get(k); return v == null || v.isEmpty() ? null : v; }
        String s(String k, String def) { String v = s(k); return v == null ? def : v; }
        int i(String k, int def) {
            try { return Integer.parseInt(s(k, "" + def).trim()); } catch (NumberFormatException e) { return def; }
        }
        String any(String... ks) { for (String k : ks) if (s(k) != null) return s(k); return null; }
    }

    interface Op { Object run(Call c); }

    private final BackendServer server;
    private final BackendState st;
    private final Map<String, Op> open = new HashMap<>(), authed = new HashMap<>();

    BackendRoutes(BackendServer server, BackendState st) {
        this.server = server;
        this.st = st;
        register();
    }

    Object call(String path, Map<String, String> p, List<Part> files) {
        synchronized (st) {
            Op op = open.get(path);
            if (op != null) return op.run(new Call(p, st.session(p.get("accountId"), p.get("sessionId")), files));
            op = authed.get(path);
            if (op == null) throw new Fail(404, "unknown path " + path);
            Acct me = st.session(p.get("accountId"), p.get("sessionId"));
            if (me == null) throw new Fail(101, "not logged in");
            return op.run(new Call(p, me, files));
        }
    }

    private void o(String path, Op op) { open.put(path, op); }
    private void a(String path, Op op) { authed.put(path, op); }

    // ---- the table ----

    private void register() {
        // urc: start, login, session
        o("hm/urc/init", this::init);
        o("hm/urc/loginDevice", c -> login(c, "device", c.any("uniqueID", "deviceId")));
        o("hm/urc/loginGoogle", c -> login(c, "google", c.any("googleId", "userId", "id", "idToken", "token")));
        o("hm/urc/loginFacebook", c -> login(c, "facebook", c.any("facebookId", "userId", "id", "accessToken", "token")));
        o("hm/urc/loginMobile", c -> {
            String mobile = mobile(c);
            String code = st.smsCodes.get(mobile);
            if (code == null || !code.equals(c.s("smsCode", c.s("code")))) throw new Fail(999, "wrong verification code");
            st.smsCodes.remove(mobile);
            return login(c, "mobile", mobile);
        });
        o("hm/urc/sms/code", this::sms);
        o("hm/urc/sendMsg", this::sms);
        a("hm/urc/checkSession", c -> user(c.me));
        a("hm/urc/closeAccount", c -> {
            c.me.closed = true;
            c.me.sessionId = null;
            st.imClients.remove(c.me.id);
            return true;
        });

        // cmm: uploads, feedback, event log
        o("hm/cmm/file/upload", c -> upload(c).get(0).getAsString());   // the registration avatar upload sends no session
        o("hm/cm/file/upload", c -> upload(c).get(0).getAsString());   // UploadServiceImpl's raw upload, no params
        o("hm/cmm/file/batch/upload", this::upload);   // the app signs only the upload type into these forms, no session
        o("hm/cmm/action/report", c -> { log(c, "action"); return true; });
        a("hm/cmm/feedback", c -> { log(c, "feedback"); return true; });
        a("hm/cmm/shortUrl", c -> { log(c, "url"); return c.s("url", ""); });   // common.url.html links report here
        a("hm/cmm/load/files", c -> {
            JsonObject r = new JsonObject();
            r.add("images", strings(c.me.photos));
            r.add("vipNotices", new JsonArray());
            r.add("giftNotices", new JsonArray());
            return r;
        });

        // hom: card deck, nearby, filter
        a("hm/hom/rec", this::deck);
        a("hm/hom/nearby", c -> {
            JsonObject r = new JsonObject();
            JsonArray list = new JsonArray();
            for (Acct x : others(c.me)) list.add(nearby(x, c.me));
            r.add("list", list);
            r.add("nearbyList", list);
            return r;
        });
        a("hm/hom/filter/get", c -> {
            JsonObject r = c.me.filter.deepCopy();
            for (String k : new String[]{"profilesFirst", "photosFirst", "postsFirst", "onlineFirst", "hideLastSeen",
                    "hideAge", "hideLocation", "vipOnly"}) if (!r.has(k)) r.addProperty(k, 0);
            if (!r.has("minAge")) r.addProperty("minAge", 18);
            if (!r.has("maxAge")) r.addProperty("maxAge", 60);
            if (!r.has("maxDistance")) r.addProperty("maxDistance", 100);
            r.addProperty("checkVip", c.me.vip);
            r.addProperty("sex", c.me.sex);
            r.addProperty("nickName", c.me.nickName);
            r.addProperty("avatarGif", c.me.avatar);
            r.addProperty("realAuthStatus", c.me.realStatus);
            return r;
        });
        a("hm/hom/filter/update", c -> {
            for (Map.Entry<String, String> e : c.p.entrySet()) {
                if (!isCommon(e.getKey())) c.me.filter.addProperty(e.getKey(), c.i(e.getKey(), 0));
            }
            return true;
        });
        a("hm/hom/check/card/lock", c -> {
            Acct x = other(c, "cardAccountId");
            JsonObject r = new JsonObject();
            boolean locked = !c.me.vip && !c.me.cardsUnlocked.contains(x.id) && c.me.cardsUnlocked.size() >= 20;
            r.addProperty("unLocked", !locked);
            r.addProperty("userUnLocked", !locked);
            r.addProperty("checkMove", !locked);
            if (locked) {
                r.addProperty("type", "VIP");
                r.addProperty("title", "Become VIP to see more people");
                r.addProperty("button", "Get VIP");
                r.addProperty("gotoUrl", "sjapp://vip.pop.html");
            } else {
                c.me.cardsUnlocked.add(x.id);
            }
            return r;
        });

        // uer: profile, likes, visits, blocks, reports
        a("hm/uer/update", this::update);
        a("hm/uer/editDetail", c -> editDetail(c.me));
        a("hm/uer/mineBrief", c -> mineBrief(c.me));
        a("hm/uer/getOther", c -> otherUser(other(c, "viewAccountId", "otherAccountId", "targetAccountId", "toAccountId"), c.me));
        a("hm/uer/view", this::view);
        a("hm/uer/like", this::like);
        a("hm/uer/loathe", c -> {
            Acct x = other(c, "loatheAccountId", "toAccountId");
            c.me.blocked.add(x.id);
            c.me.liked.remove(x.id);
            return "ok";
        });
        a("hm/uer/unloathe", c -> { c.me.blocked.remove(c.s("unloatheAccountId", c.s("loatheAccountId", ""))); return "ok"; });
        a("hm/uer/loathes", c -> {
            JsonArray r = new JsonArray();
            for (String id : c.me.blocked) {
                Acct x = st.find(id);
                if (x == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("accountId", x.id);
                o.addProperty("nickName", x.nickName);
                o.addProperty("avatarGif", x.avatar);
                r.add(o);
            }
            return r;
        });
        a("hm/uer/impeach", c -> { other(c, "impeachAccountId"); log(c, "impeach"); return "ok"; });
        a("hm/uer/coinInfo", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("leftCoin", c.me.coins);
            r.addProperty("sex", c.me.sex);
            r.addProperty("waitCoin", 0);
            r.addProperty("withdrawCoin", 0);
            r.addProperty("showWithdraw", false);
            JsonArray logs = new JsonArray();
            for (JsonObject e : st.reports) {
                if (!"coins".equals(BackendServer.str(e, "kind")) || !c.me.id.equals(BackendServer.str(e, "accountId"))) continue;
                JsonObject o = e.deepCopy();
                o.addProperty("amount", Math.abs(e.get("amount").getAsInt()));   // sent without its sign: inOutType carries it
                logs.add(o);
            }
            r.add("coinLogs", logs);
            return r;
        });
        a("hm/uer/pocket", c -> {   // the wallet: the balance and the coin log after lastId, a page at a time
            JsonObject r = new JsonObject();
            r.addProperty("accountId", c.me.id);
            r.addProperty("pocketBalance", String.valueOf(c.me.coins));
            JsonArray logs = new JsonArray();
            int after = c.i("lastId", 0), page = st.settings.get("pageSize").getAsInt();
            for (JsonObject e : st.reports) {
                if (!"coins".equals(BackendServer.str(e, "kind")) || !c.me.id.equals(BackendServer.str(e, "accountId"))
                        || e.get("id").getAsInt() <= after || logs.size() >= page) continue;
                JsonObject o = new JsonObject();
                o.add("id", e.get("id"));
                o.addProperty("accountId", c.me.id);
                o.addProperty("amount", e.get("amount").getAsString());
                o.addProperty("operation", e.get("amount").getAsInt() >= 0 ? 1 : 2);
                o.add("createTime", e.get("createTime"));
                logs.add(o);
            }
            r.add("pocketLogList", logs);
            return r;
        });
        a("hm/uer/vipPage", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("vipStatusNew", c.me.vip ? 1 : 0);
            r.addProperty("sex", c.me.sex);
            r.addProperty("avatarGif", c.me.avatar);
            r.addProperty("nickLevelName", c.me.nickName);
            r.addProperty("text", c.me.vip ? "VIP active" : "Not a VIP yet");
            r.addProperty("btnName", c.me.vip ? "" : "Get VIP");
            r.add("authorities", new JsonArray());
            return r;
        });
        a("hm/uer/member/page", c -> {
            JsonObject r = new JsonObject(), vip = new JsonObject(), vis = new JsonObject();
            vip.addProperty("tabName", "VIP");
            vip.addProperty("vipStatusNew", c.me.vip ? 1 : 0);
            vip.addProperty("nickName", c.me.nickName);
            vip.addProperty("avatarGif", c.me.avatar);
            vip.addProperty("text", c.me.vip ? "VIP active" : "Not a VIP yet");
            vip.add("authorities", new JsonArray());
            vis.addProperty("tabName", "Likes You");
            vis.addProperty("checkVisited", c.me.vip || c.me.visitRight);
            vis.addProperty("visitedNum", visitorsOf(c.me).size());
            vis.add("avatars", avatars(visitorsOf(c.me)));
            vis.add("productsNew", products("VISITED"));
            r.add("vipTab", vip);
            r.add("visitedTab", vis);
            return r;
        });
        a("hm/uer/auth", c -> {
            // verification pictures (type 5) of an uploaded file, with a profile photo to compare: passed
            String img = c.s("imgUrls", "");
            boolean stored = !img.isEmpty() && st.files.keySet().stream().anyMatch(img::contains);
            c.me.realStatus = stored && !c.me.avatar.isEmpty() ? "PASS" : "AUDITING";
            log(c, "auth");
            return true;
        });
        a("hm/uer/authPage", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("accountId", c.me.id);
            r.addProperty("sex", c.me.sex);
            r.addProperty("avatarUrl", c.me.avatar);
            r.addProperty("avatarStatus", c.me.avatar.isEmpty() ? "NONE" : "PASS");
            r.addProperty("realStatus", c.me.realStatus);
            r.addProperty("btnName", "Verify");
            // 1 opens the face check; 2 asks for a profile photo first (VideoVerifyActivity)
            r.addProperty("actionType", c.me.avatar.isEmpty() ? 2 : 1);
            r.addProperty("certifyAvatarTitle", "Add a photo first");
            r.addProperty("certifyAvatarContent", "Verification compares your face with your profile photo.");
            return r;
        });
        a("hm/uer/tags", c -> {
            JsonArray r = new JsonArray();
            for (String t : c.me.tags) { JsonObject o = new JsonObject(); o.addProperty("tagName", t); r.add(o); }
            return r;
        });
        a("hm/uer/topics", c -> {
            String who = c.s("viewAccountId", c.me.id), medal = c.s("medalId");
            List<Topic> all = topicsOf(medal == null ? who : null, c.me);
            if (medal != null) all.removeIf(t -> !t.tags.contains(medal));   // a medal's topics: those published with it
            JsonArray r = new JsonArray();
            for (Topic t : page(all, c.s("lastId"))) r.add(dynamic(t, c.me));
            return r;
        });

        // vst: likes and visitors
        a("hm/vst/visitors", c -> {
            JsonObject r = new JsonObject(), msg = new JsonObject();
            boolean right = c.me.vip || c.me.visitRight;
            List<Acct> vs = visitorsOf(c.me);
            JsonArray d = new JsonArray(), users = new JsonArray();
            String last = c.s("lastId");
            int from = 0;   // the next page starts after the last visit (its msgId) the app has
            if (last != null) for (int i = 0; i < vs.size(); i++) if (String.valueOf(lastVisit(vs.get(i).id, c.me.id)).equals(last)) from = i + 1;
            for (Acct x : vs.subList(from, vs.size())) {
                JsonObject o = new JsonObject();
                o.addProperty("accountId", x.id);
                o.addProperty("nickName", x.nickName);
                o.addProperty("avatarGif", x.avatar);
                o.addProperty("checkVisited", right || c.me.visitorsUnlocked.contains(x.id));
                o.addProperty("gotoUrl", "sjapp://other.html?accountId=" + x.id);
                o.addProperty("realAuthStatus", x.realStatus);
                o.addProperty("time", String.valueOf(lastVisit(x.id, c.me.id)));
                o.addProperty("msgId", lastVisit(x.id, c.me.id));
                o.addProperty("text", "visited you");
                d.add(o);
                JsonObject u = new JsonObject();   // the visitors one can greet at once
                u.addProperty("accountId", x.id);
                u.addProperty("avatarGif", x.avatar);
                u.addProperty("checkVisited", right || c.me.visitorsUnlocked.contains(x.id));
                u.addProperty("checked", false);
                u.addProperty("gotoUrl", "sjapp://other.html?accountId=" + x.id);
                users.add(u);
            }
            msg.add("msgUsers", users);
            msg.addProperty("title", vs.size() + " people visited you");
            msg.addProperty("checkVisited", right);
            msg.addProperty("btnName", right ? "Say hi" : "See who");
            if (!right) msg.addProperty("gotoUrl", "sjapp://visit.pop.html");   // the page reads a link as "no right"
            r.add("visitorMsg", msg);
            r.add("details", d);
            return r;
        });
        a("hm/vst/likes", c -> seeMe(c.me));
        a("hm/vst/trial/give", c -> {
            if (c.me.trialGift <= 0) return null;   // nothing to give: no popup
            c.me.trialVisits += c.me.trialGift;
            c.me.trialGift = 0;
            JsonObject r = new JsonObject();
            r.addProperty("times", c.me.trialVisits);
            r.addProperty("actionType", c.me.trialVisits > 0 ? 1 : 0);
            r.addProperty("title", "Free looks");
            r.addProperty("subTitle", "You can see " + c.me.trialVisits + " admirer(s) for free");
            r.addProperty("buttonName", "OK");
            return r;
        });
        a("hm/vst/trial/unlock", c -> {
            Acct x = other(c, "toAccountId");
            if (!(c.me.vip || c.me.visitRight || c.me.visitorsUnlocked.contains(x.id))) {
                if (c.me.trialVisits <= 0) throw new Fail(103, "no free looks left");
                c.me.trialVisits--;
                c.me.visitorsUnlocked.add(x.id);
            }
            JsonObject r = seeMe(c.me);
            r.addProperty("times", c.me.trialVisits);
            r.addProperty("actionType", 1);   // the unlocked admirer's profile opens
            r.addProperty("type", "UNLOCKED");
            return r;
        });

        // mes: chat tab and the chat gate
        a("hm/mes/page", this::chatPage);
        a("hm/mes/list/extra", c -> {
            JsonObject r = new JsonObject();
            JsonArray ex = new JsonArray();
            for (String id : c.s("otherIds", "").split(",")) {
                Acct x = st.find(id.trim());
                if (x == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("accountId", x.id);
                o.addProperty("nickName", x.nickName);
                o.addProperty("avatarGif", x.avatar);
                o.addProperty("checkVip", x.vip);
                o.addProperty("realPersonAuthStatus", x.realStatus);
                o.addProperty("superExposure", x.boostUntil > System.currentTimeMillis());
                o.addProperty("bombMsgFlag", x.bomb != null);
                o.addProperty("activeType", activeType(x));
                o.addProperty("checkHide", c.me.blocked.contains(x.id));
                ex.add(o);
            }
            r.add("extras", ex);
            r.addProperty("msgLimitTime", 0);
            r.addProperty("msgLimitTimeForMajia", 0);
            return r;
        });
        a("hm/mes/otherInfo", this::chatGate);
        a("hm/mes/limitCheck", c -> {
            Acct x = other(c, "toAccountId");
            JsonObject r = new JsonObject();
            r.addProperty("from", c.s("from", ""));
            if (st.blockedEither(c.me, x)) throw new Fail(227, "you can't message this person");
            boolean free = chatOpen(c.me, x);   // as the gate
            r.addProperty("type", free ? "PASS" : c.me.chatLeft > 0 ? "LIMIT" : "LOCK");
            r.addProperty("text", free ? "" : c.me.chatLeft + " free chats left");
            if (!free) r.addProperty("gotoUrl", c.me.chatLeft > 0 ? "sjapp://chat.html?other=" + x.id
                    : "sjapp://accostchat.pop.html");
            return r;
        });
        a("hm/mes/send/random", c -> {
            int sent = 0;
            for (String id : c.s("toAccountId", "").split(",")) {
                Acct x = st.find(id.trim());
                if (x == null || x == c.me || st.blockedEither(c.me, x)) continue;
                if (!canChat(c.me, x)) {
                    if (c.me.chatLeft <= 0) continue;
                    c.me.chatLeft--;
                }
                st.sendText(c.me.id, x.id, c.s("msg", "Hi"));
                c.me.chatOpen.add(x.id);
                sent++;
            }
            if (sent == 0) throw new Fail(211, "no chats left");
            return true;
        });
        a("hm/mes/send/vibrate", c -> true);
        a("hm/mes/marketing", c -> sem(c.me, c.i("type", 1)));
        a("hm/mes/quickMatch", c -> {
            if (!c.me.vip) throw new Fail(103, "quick match is for VIPs");
            JsonObject r = new JsonObject();
            List<Acct> cand = others(c.me);
            r.addProperty("type", cand.isEmpty() ? "FAIL" : "SUCCESS");
            r.addProperty("myAvatarGif", c.me.avatar);
            r.addProperty("from", c.s("from", ""));
            if (!cand.isEmpty()) {
                Acct x = cand.get(0);
                r.addProperty("otherAccountId", x.id);
                r.addProperty("otherAvatarGif", x.avatar);
                r.addProperty("matchedText", "You matched with " + x.nickName);
                r.addProperty("btnName", "Chat");
                c.me.chatOpen.add(x.id);
            } else {
                r.addProperty("matchIngText", "Nobody to match yet");
            }
            return r;
        });

        // oder: orders, coins, chat quota
        a("hm/oder/add", c -> {
            String pid = c.s("productId");
            JsonObject product = null;   // only a product of the server's own catalogue can be ordered
            for (JsonElement e : st.settings.getAsJsonArray("products"))
                if (e.getAsJsonObject().get("productId").getAsString().equals(pid)) product = e.getAsJsonObject();
            if (product == null) throw new Fail(999, "no such product");
            JsonObject o = new JsonObject();
            String id = "O" + st.nextId();
            o.addProperty("orderId", id);
            o.addProperty("payOrderId", "P" + st.token(8));
            o.addProperty("accountId", c.me.id);
            o.addProperty("productId", pid);
            o.addProperty("productType", c.s("productType", ""));
            o.addProperty("payAmount", c.s("payAmount", ""));
            o.addProperty("coinAmount", c.s("coinAmount", ""));
            o.addProperty("status", "CREATED");
            st.orders.put(o.get("payOrderId").getAsString(), o);
            JsonObject r = new JsonObject();
            r.addProperty("orderId", id);
            r.addProperty("payOrderId", o.get("payOrderId").getAsString());
            r.addProperty("originalProductId", pid);
            r.addProperty("extend", c.s("productType", pid));   // the app launches no payment when it is empty
            return r;
        });
        o("hm/oder/google/check", this::checkOrder);   // billing's checks send the purchase's account, no session
        a("hm/oder/coin/consume", this::consume);
        a("hm/oder/coin/pop", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("leftCoins", String.valueOf(c.me.coins));
            r.addProperty("from", c.s("from", ""));
            JsonArray l = new JsonArray();
            for (JsonElement e : st.settings.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                if (!"COIN".equals(p.get("productType").getAsString())) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", p.get("productId").getAsString());
                o.addProperty("coinAmount", p.get("coins").getAsString());
                o.addProperty("realAmount", p.get("amount").getAsString());
                o.addProperty("currencyLabel", "$");
                o.addProperty("giveCoinAmount", "0");
                o.addProperty("checked", l.size() == 0);
                l.add(o);
            }
            r.add("productCoins", l);
            return r;
        });
        a("hm/oder/coin/consume/pop", c -> {   // ConsumeCoinByPGPopup (the chat gate's 114/115): the catalogue's chats sold for coins
            JsonObject r = new JsonObject();
            r.addProperty("consumeType", c.s("consumeType", ""));
            r.addProperty("close", "true");
            r.addProperty("banner", server.baseUrl() + "files/coin-banner");
            JsonArray l = new JsonArray();
            for (JsonElement e : coinItems("CHAT")) {
                JsonObject p = e.getAsJsonObject(), o = new JsonObject();
                o.add("id", p.get("productId"));
                o.add("coinAmount", p.get("salePrice"));
                o.addProperty("checked", String.valueOf(l.size() == 0));
                o.addProperty("normalUrl", coinImage(p.get("productId").getAsString()));
                o.addProperty("checkUrl", coinImage(p.get("productId").getAsString()));
                o.addProperty("buttonName", p.get("times").getAsString() + " chats for " + p.get("salePrice").getAsString() + " coins");
                l.add(o);
            }
            r.add("consumeCoinDtos", l);
            return r;
        });
        a("hm/oder/accostchat/pop", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("bannerTitle", c.me.chatLeft + " free chats left");
            r.addProperty("btnName", "Buy");
            r.addProperty("vipBtnName", "Get VIP");
            r.add("products", coinItems("CHAT"));
            return r;
        });
        a("hm/oder/accostchat/confirm", c -> {   // ChatLeftTimesOutPopup asks with its login alone
            JsonObject r = new JsonObject();
            r.addProperty("content", "Use 1 of your " + c.me.chatLeft + " free chats?");
            r.addProperty("mainBtnName", "Chat");
            r.addProperty("minorBtnName", "Cancel");
            r.addProperty("checkBox", true);
            r.addProperty("checkBoxText", "Don't ask again");
            return r;
        });
        a("hm/oder/accostchat/use", c -> {
            Acct x = other(c, "toAccountId");
            if (canChat(c.me, x)) return true;
            if (c.me.chatLeft <= 0) throw new Fail(211, "no chats left");
            c.me.chatLeft--;
            c.me.chatOpen.add(x.id);
            return true;
        });
        a("hm/oder/prot/boostPop", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("title", "Boost your profile");
            r.addProperty("content", "You have " + c.me.boosts + " boosts");
            r.addProperty("buyButtonName", "Buy");
            r.add("products", coinItems("BOOST"));
            return r;
        });
        a("hm/oder/prot/bombMsg", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("title", "Message bomb");
            r.addProperty("content", "You have " + c.me.bombs + " bombs");
            r.addProperty("buttonName", "Buy");
            JsonArray items = coinItems("BOMB");
            if (items.size() > 0) r.add("product", items.get(0));
            return r;
        });

        // bmb: message bomb
        a("hm/bmb/pop", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("sex", c.me.sex);
            r.addProperty("avatarGif", c.me.avatar);
            r.addProperty("minAge", 18);
            r.addProperty("maxAge", 60);
            r.addProperty("maxDistance", 100);
            r.addProperty("canClose", true);
            r.addProperty("verified", 0);
            r.add("messageContents", strings(List.of("Hi!", "Hello there", "How is your day?")));
            r.add("relationships", new JsonArray());
            r.addProperty("firstBtnName", c.me.bombs > 0 ? "Send" : "Buy");
            return r;
        });
        a("hm/bmb/save", c -> {
            if (c.me.bombs <= 0 && !c.me.vip) throw new Fail(242, "no message bombs left");
            if (!c.me.vip) c.me.bombs--;
            int min = c.i("minAge", 0), max = c.i("maxAge", 200);
            List<String> to = new ArrayList<>();
            for (Acct x : others(c.me)) {
                int age = x.age();
                if (age != 0 && (age < min || age > max)) continue;
                if (c.i("verified", 0) == 1 && !"PASS".equals(x.realStatus)) continue;
                if (c.s("maxDistance") != null && !distance(x, c.me).isEmpty() && num(distance(x, c.me)) > c.i("maxDistance", 0)) continue;
                st.sendText(c.me.id, x.id, c.s("msg", "Hi!"));
                c.me.chatOpen.add(x.id);
                to.add(x.id);
            }
            c.me.bomb = new JsonObject();
            c.me.bomb.add("choosens", strings(to));
            c.me.bomb.addProperty("time", System.currentTimeMillis());
            return true;
        });
        a("hm/bmb/info", c -> {
            JsonObject r = new JsonObject();
            JsonArray to = c.me.bomb == null ? new JsonArray() : c.me.bomb.getAsJsonArray("choosens");
            boolean running = bombPercent(c.me) >= 0 && bombPercent(c.me) < 100;   // the end pop shows whom it reached
            r.addProperty("type", c.me.bomb == null ? "NONE" : running ? "RUNNING" : "DONE");
            r.addProperty("title", c.me.bomb == null ? "No message bomb yet" : running ? "Your message bomb is on its way" : "Sent to " + to.size() + " people");
            r.add("choosens", to);
            r.add("choosensNew", to);
            List<Acct> l = new ArrayList<>();
            for (JsonElement e : to) if (st.find(e.getAsString()) != null) l.add(st.find(e.getAsString()));
            r.add("avatars", running ? new JsonArray() : avatars(l));
            r.addProperty("buttonName", "OK");
            return r;
        });

        // bst: boost
        a("hm/bst/info", c -> {
            long left = Math.max(0, c.me.boostUntil - System.currentTimeMillis()) / 1000;
            JsonObject r = new JsonObject();
            r.addProperty("leftSeconds", (int) left);
            r.addProperty("totalSeconds", (int) (st.settings.get("boostMinutes").getAsDouble() * 60));
            r.addProperty("type", left > 0 ? "RUNNING" : c.me.boostUntil > 0 ? "FINISHED" : "NONE");
            r.addProperty("recResult", left > 0 ? "RUNNING" : "NONE");
            r.addProperty("content", "Boosts left: " + c.me.boosts);
            r.addProperty("title", "Boost");
            r.addProperty("buttonName", c.me.boosts > 0 ? "Boost now" : "Buy boosts");
            r.addProperty("boostPercentNum", left > 0 ? "100" : "0");
            return r;
        });
        a("hm/bst/pop", c -> {
            JsonObject r = new JsonObject();
            // 1 asks for the reasons (BoostSelectPopup); once they are kept, 2 starts with them (BoostInfoDialog)
            r.addProperty("type", c.me.boostReasons == null ? 1 : 2);
            r.addProperty("buttonAction", 1);   // 1: after the start, the success popup
            r.addProperty("title", "Boost");
            r.addProperty("nickName", c.me.nickName);
            r.addProperty("avatarGif", c.me.avatar);
            r.addProperty("buttonName", c.me.boosts > 0 ? "Boost now" : "Buy boosts");
            r.addProperty("canClose", true);
            r.add("configs", strings(List.of("Looking for a chat", "New here", "Want to meet")));
            return r;
        });
        a("hm/bst/save", c -> {
            if (c.me.boosts <= 0) throw new Fail(c.s("reasons") != null ? 220 : 241, "no boosts left");   // 220: BoostSelectPopup (sends reasons); 241: BoostInfoDialog
            c.me.boosts--;
            if (c.s("reasons") != null) c.me.boostReasons = c.s("reasons");
            c.me.boostUntil = System.currentTimeMillis() + (long) (st.settings.get("boostMinutes").getAsDouble() * 60_000);
            return true;
        });

        // conn: contacts and cards
        a("hm/conn/get", c -> {
            Acct x = c.s("otherId") == null ? c.me : other(c, "otherId");
            boolean show = x == c.me || c.me.vip;
            JsonObject r = new JsonObject();
            JsonArray list = show ? x.contacts.deepCopy() : new JsonArray();
            if (x == c.me) list = contactRows(x);   // one's own list has a row for each kind, empty until added
            r.add("contactInfos", list);
            r.addProperty("showContact", show);
            return r;
        });
        a("hm/conn/add", c -> {
            String type = c.s("type", c.s("contactType"));
            if (type == null) throw new Fail(999, "type missing");
            for (int i = c.me.contacts.size() - 1; i >= 0; i--) {
                if (type.equals(BackendServer.str(c.me.contacts.get(i).getAsJsonObject(), "contactType"))) c.me.contacts.remove(i);
            }
            if (c.s("value", c.s("number")) != null) {
                JsonObject o = new JsonObject();
                o.addProperty("contactType", type);
                o.addProperty("number", c.s("value", c.s("number")));
                c.me.contacts.add(o);
            }
            return true;
        });
        a("hm/conn/card/send", c -> {
            Acct x = other(c, "toAccountId");
            JsonObject tips = new JsonObject();
            if (c.me.contacts.size() == 0) {   // nothing to send: the tip alone (NoContactPopup)
                tips.addProperty("title", "Your card is empty");
                tips.addProperty("content", "Add a phone number or a social account to your card first.");
                tips.addProperty("btnName", "OK");
            } else if (c.me.cardAsked.add(x.id)) {   // the first ask is confirmed (SendContactPopup's send button)
                tips.addProperty("title", "Send your card to " + x.nickName + "?");
                tips.addProperty("content", x.nickName + " will see your contacts.");
                tips.addProperty("btnName", "Not now");
                tips.addProperty("subBtnName", "Send");
            }
            if (tips.size() > 0) {
                JsonObject r = new JsonObject();
                r.addProperty("type", c.me.contacts.size() == 0 ? "NO_CONTACT" : "CONFIRM");
                r.addProperty("from", c.s("from", ""));
                r.add("popTips", tips);
                return r;
            }
            c.me.cardAsked.remove(x.id);
            st.queue(c.me.id, "msg", null, "msg", st.deliver(custom(c.me, x, 17, myCard(c.me, x, 0))));   // the sender's own chat shows it too
            JsonObject r = new JsonObject();
            r.addProperty("type", "SENT");
            r.addProperty("from", c.s("from", ""));
            r.add("avatars", strings(List.of(x.avatar)));
            return r;
        });
        a("hm/conn/contactInfo/send", c -> {   // to another: each of my contacts (or the contactType given) goes as a covered contact (type 16)
            Acct x = c.s("toAccountId") == null ? null : other(c, "toAccountId");
            for (int i = 0; x != null && i < c.me.contacts.size(); i++) {
                String type = BackendServer.str(c.me.contacts.get(i).getAsJsonObject(), "contactType");
                if (c.s("contactType") != null && !c.s("contactType").equals(type)) continue;
                JsonObject data = new JsonObject();
                data.addProperty("fromAccountId", c.me.id);
                data.addProperty("contactType", type);
                data.addProperty("number", "");   // the number is given by /hm/conn/contactInfo/unlock
                data.addProperty("hideContext", "Tap to see " + c.me.nickName + "'s " + type);
                data.addProperty("showStatus", 0);
                st.queue(c.me.id, "msg", null, "msg", st.deliver(custom(c.me, x, 16, data)));
            }
            return myCard(c.me, x, 0);
        });
        a("hm/conn/request", c -> {   // I ask another for a contact: a request card (type 15) to both chats
            Acct x = other(c, "toAccountId");
            List<String> kinds = new ArrayList<>();
            for (JsonElement e : x.contacts) kinds.add(BackendServer.str(e.getAsJsonObject(), "contactType"));
            x.contactAsks.add(c.me.id);
            JsonObject data = new JsonObject();
            data.addProperty("popText", c.me.nickName + " asks for your " + (kinds.isEmpty() ? "contact" : String.join(", ", kinds)));
            data.addProperty("text", c.me.nickName + " asked for your contact");
            data.addProperty("fromText", "You asked " + x.nickName + " for a contact");
            st.queue(c.me.id, "msg", null, "msg", st.deliver(custom(c.me, x, 15, data)));   // the sender's own chat shows it too
            return true;
        });
        a("hm/conn/card/unlock", c -> {
            Acct x = other(c, "toAccountId");
            if (!c.me.vip) throw new Fail(103, "VIP needed to see contact cards");
            return myCard(x, c.me, 1);
        });
        a("hm/conn/contactInfo/unlock", c -> {
            Acct x = other(c, "toAccountId");
            if (!c.me.vip) throw new Fail(103, "VIP needed to see contacts");
            String type = c.s("contactType", "");
            JsonObject r = new JsonObject();
            for (JsonElement e : x.contacts) {
                if (type.equals(BackendServer.str(e.getAsJsonObject(), "contactType"))) {
                    r.addProperty("number", BackendServer.str(e.getAsJsonObject(), "number"));
                }
            }
            if (!r.has("number")) throw new Fail(999, "no such contact");
            r.addProperty("type", type);
            r.addProperty("from", c.s("from", ""));
            return r;
        });
        a("hm/conn/privatePhoto/view", c -> {
            Acct x = other(c, "toAccountId");
            if (!c.me.vip) throw new Fail(103, "VIP needed to see private photos");
            JsonObject r = new JsonObject();
            r.add("images", strings(x.photos));
            r.add("contactInfos", x.contacts.deepCopy());
            r.addProperty("type", "PHOTO");
            return r;
        });

        // prot: product pops
        a("hm/prot/vip/pop", c -> vipPop(c.me, c.s("from", ""), "VIP"));
        a("hm/prot/liked/pop", c -> vipPop(c.me, c.s("from", ""), "VISITED"));
        a("hm/prot/club/pop", c -> {
            JsonObject r = new JsonObject(), prod = new JsonObject();
            JsonObject p = products("CLUBMEMBER").size() > 0 ? products("CLUBMEMBER").get(0).getAsJsonObject() : new JsonObject();
            prod.addProperty("productId", p.has("productId") ? Integer.parseInt(BackendServer.str(p, "productId")) : 0);   // the app's bean takes a number
            prod.addProperty("amount", BackendServer.str(p, "amount"));
            r.add("product", prod);
            r.addProperty("close", true);
            r.addProperty("backgroundImgUrl", server.baseUrl() + "files/club-background");
            r.addProperty("content", c.me.club ? "You are a club member" : "Join the club");
            return r;
        });
        a("hm/prot/vip/discount", c -> {
            if (c.me.vip) throw new Fail(999, "already VIP");
            JsonObject p = products("VIP").get(0).getAsJsonObject(), r = new JsonObject();
            r.addProperty("type", "VIP");
            r.addProperty("from", c.s("from", ""));
            r.addProperty("productId", BackendServer.str(p, "productId"));
            r.addProperty("originalPrice", BackendServer.str(p, "amount"));
            r.addProperty("salePrice", BackendServer.str(p, "amount"));
            r.addProperty("leftSeconds", 0);
            r.add("avatars", strings(List.of(c.me.avatar)));
            r.add("banners", new JsonArray());
            return r;
        });
        a("hm/prot/vip/retain", c -> {   // the offer that keeps a non-VIP who turns the VIP offer down
            if (c.me.vip) throw new Fail(999, "already VIP");
            JsonObject p = products("VIP").get(0).getAsJsonObject(), r = new JsonObject();
            r.addProperty("title", "Wait, " + c.me.nickName + "!");
            r.addProperty("content", "VIP for " + BackendServer.str(p, "validNums") + " " + BackendServer.str(p, "validUnit")
                    + " at $" + BackendServer.str(p, "amount"));
            r.addProperty("btnName", "Get VIP");
            r.addProperty("leftSeconds", 600);
            r.addProperty("marketingImageUrl", c.me.avatar);
            r.addProperty("marketingGotoUrl", "sjapp://vip.pop.html");
            return r;
        });

        // gft: gifts
        a("hm/gft/popInfo", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("leftCoins", c.me.coins);
            r.addProperty("chargeBtnName", "Recharge");
            r.addProperty("close", true);
            r.add("gifts", gifts());
            r.add("specialGifts", new JsonArray());
            JsonArray titles = new JsonArray();   // GiftPopupNew makes one page per title: the gifts, then the bag
            for (String[] t : new String[][]{{"Gifts", "gift"}, {"Backpack", "bag"}}) {
                JsonObject o = new JsonObject();
                o.addProperty("name", t[0]);
                o.addProperty("label", t[0]);
                o.addProperty("titleType", t[1]);
                o.addProperty("checked", t[1].equals("gift"));
                titles.add(o);
            }
            r.add("titles", titles);
            return r;
        });
        a("hm/gft/bag/info", c -> {
            JsonObject r = new JsonObject();
            JsonArray l = new JsonArray();
            for (JsonElement e : gifts()) {   // the gifts bought into the bag, with how many are left
                JsonObject g = e.getAsJsonObject();
                int n = c.me.bag.getOrDefault(g.get("id").getAsString(), 0);
                if (n == 0) continue;
                g.addProperty("label", "x" + n);
                g.addProperty("checkBag", true);
                l.add(g);
            }
            r.add("gifts", l);
            return r;
        });
        a("hm/gft/quickInfo", c -> {
            JsonObject r = new JsonObject();
            r.add("gifts", gifts());
            r.addProperty("showBagLabel", false);
            return r;
        });
        a("hm/gft/popOneInfo", c -> {
            Acct x = other(c, "toAccountId");
            JsonObject r = new JsonObject();
            r.addProperty("avatarGif", x.avatar);
            r.addProperty("content", "Send " + x.nickName + " a gift");
            r.addProperty("buttonName", "Send");
            r.add("gift", gifts().get(0));
            r.addProperty("leftSeconds", r.getAsJsonObject("gift").has("leftSeconds") ? r.getAsJsonObject("gift").get("leftSeconds").getAsInt() : 0);
            r.add("title", strings(List.of("Send a gift")));
            return r;
        });
        a("hm/gft/popSomeInfo", c -> {
            Acct x = other(c, "toAccountId");
            JsonObject r = new JsonObject();
            r.addProperty("title", "Send " + x.nickName + " a gift");
            r.addProperty("buttonName", "Send");
            r.add("gifts", gifts());
            return r;
        });
        a("hm/gft/lockInfo", c -> {   // gift.lock.pop: what the gifts given so far to the other came to, against the chat's price
            Acct x = other(c, "toAccountId");
            int given = 0;
            for (JsonObject g : st.gifts) {
                if (!c.me.id.equals(BackendServer.str(g, "from")) || !x.id.equals(BackendServer.str(g, "to"))) continue;
                for (JsonElement e : gifts())
                    if (e.getAsJsonObject().get("id").equals(g.get("giftId"))) given += e.getAsJsonObject().get("coinAmount").getAsInt();
            }
            JsonObject r = new JsonObject();
            r.addProperty("nickName", x.nickName);
            r.addProperty("avatarGif", x.avatar);
            r.addProperty("hasGivenCoins", given);
            r.addProperty("chatNeedCoins", st.settings.get("chatNeedCoins").getAsInt());
            r.addProperty("leftCoins", c.me.coins);
            r.add("products", gifts());
            return r;
        });
        a("hm/gft/bag/give", this::giveGift);
        a("hm/gft/flexible", c -> {   // the server's gift marketing on my chat with toAccountId, pushed to me from that chat
            Acct x = other(c, "toAccountId");
            JsonArray gifts = gifts(), list = new JsonArray(), banners = new JsonArray();
            String[] places = {"CHATTOP", "CHATLOWERRIGHT1", "CHATLOWERRIGHT2"};
            for (int i = 0; i < gifts.size() && i < places.length; i++) {   // a gift of the catalogue in each place
                JsonObject g = gifts.get(i).getAsJsonObject(), m = new JsonObject();
                m.addProperty("showType", places[i]);
                m.addProperty("text", (i == 0 ? "Send <#" + x.nickName + "#> a " : "") + g.get("name").getAsString());
                m.add("imgUrl", g.get("normalUrl"));
                m.addProperty("gotoUrl", "sjapp://gift.one.pop.html?userId=" + x.id);
                list.add(m);
            }
            JsonObject b = new JsonObject(), last = gifts.get(gifts.size() - 1).getAsJsonObject();   // the gift panel's banner
            b.addProperty("title", "Send " + x.nickName + " a " + last.get("name").getAsString());
            b.addProperty("subTitle", last.get("coinAmount").getAsString() + " coins");
            b.add("imgUrl", last.get("normalUrl"));
            banners.add(b);
            JsonObject n = new JsonObject(), d = new JsonObject();
            d.add("chatMarketingList", list);
            d.add("giftBanner", banners);
            n.addProperty("type", "CHATPAGE_GIFT_FLEXIBLE_UPDATE");
            n.add("data", d);
            st.notify(x.id, c.me.id, n);
            return true;
        });

        // toc: topics
        a("hm/toc/list", this::topicList);
        a("hm/toc/publish", c -> {
            String content = c.s("content", "");
            List<String> imgs = split(c.s("images", c.s("imgUrls", "")));
            if (content.isEmpty() && imgs.isEmpty()) throw new Fail(999, "empty post");
            Topic t = new Topic(st.topics.size() + 1, c.me.id, content, imgs);
            t.tags.addAll(split(c.s("tags", "")));   // the moment's medals
            st.topics.add(t);
            // the feed's posts (from explore or the share guide) read the new post's id, a moment's publish reads true
            return c.s("from") != null ? String.valueOf(t.id) : true;
        });
        a("hm/toc/like", c -> {
            Topic t = topic(c);
            String want = c.any("like", "status", "follow");
            boolean like = want == null ? !t.likers.contains(c.me.id) : want.equals("1") || want.equals("true");
            if (like && t.likers.add(c.me.id) && !t.owner.equals(c.me.id)) {
                JsonObject n = push("TOPIC_LIKED_V2", c.me, "liked your post");   // every user has showTopicV2
                n.addProperty("gotoUrl", "sjapp://topic.list.mine.html");
                n.add("data", topicLikedData(t, c.me));
                st.notify(c.me.id, t.owner, n);
            } else if (!like) {
                t.likers.remove(c.me.id);
            }
            return true;
        });
        a("hm/toc/delete", c -> {
            Topic t = topic(c);
            if (!t.owner.equals(c.me.id)) throw new Fail(999, "not your post");
            t.deleted = true;
            return "ok";
        });
        a("hm/toc/loathe", c -> { c.me.blockedTopics.add(String.valueOf(topic(c).id)); return "ok"; });
        a("hm/toc/unloathe", c -> { c.me.blockedTopics.remove(c.s("topicId", "")); return "ok"; });
        a("hm/toc/loathes", c -> {
            JsonArray r = new JsonArray();
            for (Topic t : st.topics) {
                if (t.deleted || !c.me.blockedTopics.contains(String.valueOf(t.id))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("topicId", t.id);
                o.addProperty("content", t.content);
                o.addProperty("nickName", st.accounts.get(t.owner).nickName);
                o.add("imgList", strings(t.images));
                r.add(o);
            }
            return r;
        });
        a("hm/toc/impeach", c -> { topic(c); log(c, "impeach"); return "ok"; });
        a("hm/toc/tags", c -> {
            JsonArray r = new JsonArray();
            for (String tag : List.of("Daily", "Travel", "Food", "Music")) {
                JsonObject o = new JsonObject();
                o.addProperty("tagType", tag);
                o.addProperty("maskLock", 0);
                o.add("tags", strings(List.of(tag)));
                r.add(o);
            }
            return r;
        });
        a("hm/toc/quick/reply", c -> {
            JsonArray r = new JsonArray();
            for (String s : List.of("Nice!", "Love it", "Where is this?")) {
                JsonObject o = new JsonObject();
                o.addProperty("type", 1);   // the app's types: 1 a text reply, 2 a coin gift, 3 a gift from the bag
                o.addProperty("name", s);
                r.add(o);
            }
            JsonObject g = gifts().get(0).getAsJsonObject(), o = new JsonObject();
            o.addProperty("type", 2);
            o.addProperty("name", g.get("name").getAsString());
            o.addProperty("giftId", g.get("id").getAsString());
            o.addProperty("coinAmount", g.get("coinAmount").getAsString());
            o.addProperty("leftCoins", String.valueOf(c.me.coins));
            r.add(o);
            return r;
        });
        a("hm/toc/auto/photo", c -> {   // guide.topic.photo.html: the audit the link names, kept in the log for the account
            if (c.s("auditId") == null) throw new Fail(999, "no auditId");
            log(c, "autoPhoto");
            return true;
        });

        // pht: photos
        a("hm/pht/save", c -> {
            List<String> l = split(c.any("photo", "userPhoto", "images", "photos", "imgUrls"));   // the gallery sends "photo"
            c.me.photos.clear();
            c.me.photos.addAll(l);
            if (!l.isEmpty()) c.me.avatar = l.get(0);
            return strings(c.me.photos);
        });
        a("hm/pht/view", c -> {
            Acct x = c.s("otherAccountId") == null ? c.me : other(c, "otherAccountId");
            JsonObject r = new JsonObject();
            JsonArray l = new JsonArray();
            for (String u : x.photos) { JsonObject o = new JsonObject(); o.addProperty("imgUrl", u); l.add(o); }
            r.add("userPhotoList", l);
            return r;
        });

        // pt / nofy
        a("hm/pt/timeZone", c -> { c.me.profile.addProperty("timeZone", c.s("diffSeconds", "0")); return true; });
        a("hm/pt/report", c -> {
            if (c.s("latitude") != null) { c.me.latitude = c.s("latitude"); c.me.longitude = c.s("longitude"); }
            return "ok";
        });
        a("hm/nofy/google/client", c -> true);
    }

    // ---- login and profile ----

    private JsonObject init(Call c) {
        JsonObject s = st.settings, r = new JsonObject();
        r.addProperty("id", "init-" + BackendServer.md5(s.toString()).substring(0, 8));
        r.addProperty("key", BackendServer.md5("key" + s).substring(0, 16));
        for (String k : new String[]{"pageType", "auditStatus", "afPercent", "yunxinAppKey"}) r.add(k, s.get(k));
        for (String k : new String[]{"checkVpn", "showPrivacy", "firstHomeRecPopChat", "positionReportPosition",
                "screenShotSwitch"}) r.add(k, s.get(k));
        r.addProperty("loginType", 0);
        r.addProperty("loginBackgroundType", 0);
        r.addProperty("checkFirst", true);
        r.addProperty("showLike", 1);
        r.addProperty("fullScreenReplyCloseActionType", 0);
        r.addProperty("requestIdfaSwitch", false);
        r.add("loginTypes", s.get("loginTypes"));
        String lastType = null;
        String dev = c.s("uniqueID", c.s("deviceId"));
        for (Acct a : st.accounts.values()) if (!a.closed && dev != null && dev.equals(a.deviceId)) lastType = a.loginType;
        JsonArray types = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("loginTypes")) {
            JsonObject t = new JsonObject();
            t.addProperty("loginType", e.getAsString());
            t.addProperty("buttonName", "Continue with " + e.getAsString());
            t.addProperty("lastUsed", e.getAsString().equals(lastType));
            types.add(t);
        }
        r.add("loginTypesNew", types);
        JsonObject reg = new JsonObject();
        reg.addProperty("regType", 0);
        reg.addProperty("showRelation", false);
        reg.addProperty("showSchool", false);
        reg.addProperty("picNumMale", 1);
        reg.addProperty("picNumFemale", 1);
        reg.add("countryCodes", s.get("countryCodes"));
        r.add("registerConfig", reg);
        r.add("reportActions", s.has("reportActions") ? s.get("reportActions") : new JsonArray());
        JsonObject gift = new JsonObject();
        gift.addProperty("title", "Welcome gift");
        gift.addProperty("chatNum", String.valueOf(s.get("freeChats").getAsInt()));
        gift.addProperty("coinNum", String.valueOf(s.get("newUserCoins").getAsInt()));
        gift.addProperty("subTitle", s.get("freeChats").getAsInt() + " free chats to start with");
        gift.addProperty("buttonName", "Get it");
        r.add("giveGift", gift);
        return r;
    }

    private JsonObject login(Call c, String type, String key) {
        if (key == null) throw new Fail(999, "no " + type + " id given");
        Acct a = st.login(type, key, c.s("deviceId", c.s("uniqueID")));
        if (c.s("lastActive") != null) a.active = Long.parseLong(c.s("lastActive"));   // a login the device made at that time (ms)
        return user(a);
    }

    private Object sms(Call c) {
        String mobile = mobile(c);
        String code = st.smsCode(mobile);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return true;
    }

    private static String mobile(Call c) {
        String m = c.s("mobile");
        if (m == null) throw new Fail(999, "mobile missing");
        return c.s("countryNum", "") + m;
    }

    private Object update(Call c) {
        Acct a = c.me;
        for (Map.Entry<String, String> e : c.p.entrySet()) {
            String k = e.getKey(), v = e.getValue();
            if (isCommon(k)) continue;
            switch (k) {
                case "nickName": a.nickName = v.trim(); break;
                case "sex":
                    if (!v.equals("MALE") && !v.equals("FEMALE")) throw new Fail(999, "sex must be MALE or FEMALE");
                    a.sex = v;
                    break;
                case "birthday": a.birthday = v; break;
                case "userPhoto": case "avatar":
                    List<String> l = split(v);
                    if (!l.isEmpty()) a.avatar = l.get(0);
                    if (l.size() > 1 || a.photos.isEmpty()) { a.photos.clear(); a.photos.addAll(l); }
                    else if (!a.photos.contains(l.get(0))) a.photos.add(0, l.get(0));
                    break;
                case "personalLabel": a.tags.clear(); a.tags.addAll(split(v)); break;
                default: a.profile.addProperty(k, v);
            }
        }
        return "ok";
    }

    private JsonObject user(Acct a) {
        JsonObject u = new JsonObject();
        u.addProperty("accountId", a.id);
        u.addProperty("sessionId", a.sessionId);
        u.addProperty("nickName", a.nickName);
        u.addProperty("sex", a.sex);
        u.addProperty("age", a.age());
        u.addProperty("avatarGif", a.avatar);
        u.addProperty("finished", a.finished());
        u.addProperty("type", a.loginType);
        u.addProperty("loginType", a.loginType);
        u.addProperty("checkVip", String.valueOf(a.vip));
        u.addProperty("checkClubMember", String.valueOf(a.club));
        u.addProperty("checkVisited", String.valueOf(a.vip || a.visitRight));
        u.addProperty("checkFirst", a.logins <= 1);
        u.addProperty("checkVipPop", false);
        u.addProperty("checkClubPop", false);
        u.addProperty("likedNewNum", String.valueOf(likersOf(a).size()));
        u.addProperty("videoAuthStatus", a.realStatus);
        u.addProperty("pageType", st.settings.get("pageType").getAsString());
        u.addProperty("showTopic", true);
        u.addProperty("showTopicV2", true);
        u.addProperty("showNoGpsType", 0);
        u.addProperty("showMineRedBrage", false);
        u.addProperty("showMsgRedBrage", false);
        u.addProperty("showNearBy", "false");
        u.addProperty("tuiguang", 0);
        JsonObject red = new JsonObject();
        red.addProperty("redpacketClubmember", a.club);
        red.addProperty("redpacketCheckClubmember", a.club);
        red.addProperty("redpacketPopClubmember", false);
        u.add("redPacketClubmember", red);
        JsonObject go = new JsonObject();
        go.addProperty("likedGotoUrl", "sjapp://likes.list.html");
        go.addProperty("visitedGotoUrl", "sjapp://visitor.list.html");
        go.addProperty("likeVisitedGotoUrl", "sjapp://likes.list.html");
        u.add("notifyGotoUrl", go);
        return u;
    }

    private JsonObject editDetail(Acct a) {
        JsonObject r = a.profile.deepCopy();
        r.addProperty("accountId", a.id);
        r.addProperty("nickName", a.nickName);
        r.addProperty("sex", a.sex);
        r.addProperty("birthday", a.birthday);
        r.addProperty("birthdayMillis", a.birthday.matches("\\d{4}-\\d{2}-\\d{2}")   // the edit screen's picker reads millis
                ? String.valueOf(java.time.LocalDate.parse(a.birthday).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli())
                : a.birthday.matches("\\d+") ? a.birthday : "");
        r.addProperty("isOther", false);
        r.addProperty("realPersonStatus", a.realStatus);
        r.add("personalLabel", strings(a.tags));
        JsonArray av = new JsonArray();
        for (String p : a.photos) { JsonObject o = new JsonObject(); o.addProperty("imageUrl", p); av.add(o); }
        r.add("avatars", av);
        r.addProperty("integrity", integrity(a));
        if (r.has("weight")) r.addProperty("weight", num(r.get("weight").getAsString()));
        return r;
    }

    private JsonObject mineBrief(Acct a) {
        JsonObject r = new JsonObject();
        r.addProperty("accountId", a.id);
        r.addProperty("nickName", a.nickName);
        r.addProperty("avatarGif", a.avatar);
        r.addProperty("realPersonStatus", a.realStatus);
        r.addProperty("vipStatus", a.vip ? 1 : 0);
        r.addProperty("integrity", integrity(a));
        r.addProperty("likedNewNum", String.valueOf(likersOf(a).size()));
        r.addProperty("visitedNewNum", String.valueOf(visitorsOf(a).size()));
        r.addProperty("serviceEmail", "support@127.0.0.1");
        JsonObject tag = new JsonObject();
        tag.addProperty("type", a.contacts.size() > 0 ? 1 : 0);
        tag.addProperty("text", a.contacts.size() > 0 ? "" : "Add your contacts");
        r.add("contactInfoTagDto", tag);
        JsonArray priv = new JsonArray();
        JsonObject p = new JsonObject();
        p.addProperty("type", 1);
        p.addProperty("title", a.vip ? "VIP" : "Get VIP");
        p.addProperty("chatNum", a.chatLeft);
        p.addProperty("boostNum", a.boosts);
        p.addProperty("bombNum", a.bombs);
        p.addProperty("visitedNum", visitorsOf(a).size());
        p.addProperty("checkVisited", a.vip || a.visitRight);
        p.addProperty("gotoUrl", "sjapp://mine.vip.html");
        p.addProperty("chatGotoUrl", "sjapp://accostchat.pop.html");
        p.addProperty("boostGotoUrl", a.boostUntil > System.currentTimeMillis() ? "sjapp://boost.status.pop.html" : "sjapp://boost.pop.html");
        p.addProperty("bombGotoUrl", bombPercent(a) >= 0 && bombPercent(a) < 100 ? "sjapp://bombmsg.status.html" : "sjapp://bombmsg.pop.html");
        priv.add(p);
        r.add("privileges", priv);
        r.add("mineShortCutList", new JsonArray());
        return r;
    }

    private static int integrity(Acct a) {
        int n = 0;
        if (!a.nickName.isEmpty()) n += 20;
        if (!a.avatar.isEmpty()) n += 20;
        if (!a.birthday.isEmpty()) n += 20;
        if (!a.tags.isEmpty()) n += 20;
        if (a.profile.size() > 0) n += 20;
        return n;
    }

    // ---- people ----

    /** Everyone the viewer may see: finished, not the viewer, not blocked either way, not passed or liked. */
    private List<Acct> others(Acct me) {
        List<Acct> l = new ArrayList<>();
        for (Acct x : st.accounts.values()) {
            if (x == me || x.closed || !x.finished() || st.blockedEither(me, x) || me.passed.contains(x.id)) continue;
            l.add(x);
        }
        l.sort((p, q) -> Long.compare(q.boostUntil > System.currentTimeMillis() ? 1 : 0,
                p.boostUntil > System.currentTimeMillis() ? 1 : 0));
        return l;
    }

    private Acct other(Call c, String... keys) {
        String id = c.any(keys);
        Acct x = st.find(id);
        if (x == null) throw new Fail(999, "no such account: " + id);
        return x;
    }

    private JsonObject deck(Call c) {
        List<Acct> all = others(c.me);
        int min = c.me.filter.has("minAge") ? c.me.filter.get("minAge").getAsInt() : 0;
        int max = c.me.filter.has("maxAge") ? c.me.filter.get("maxAge").getAsInt() : 200;
        all.removeIf(x -> c.me.liked.contains(x.id) || (x.age() > 0 && (x.age() < min || x.age() > max)));
        int size = st.settings.get("pageSize").getAsInt();
        String last = c.s("lastId", c.s("lastAccountId"));
        int from = 0;
        if (last != null) for (int i = 0; i < all.size(); i++) if (all.get(i).id.equals(last)) from = i + 1;
        Acct lastAcct = last == null ? null : st.find(last);
        if (from == 0 && lastAcct != null) all.removeIf(x -> x.seq <= lastAcct.seq);   // the last one left the deck (blocked, seen)
        JsonArray home = new JsonArray(), cards = new JsonArray();
        for (Acct x : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) {
            JsonObject card = card(x, c.me);
            card.addProperty("score", String.valueOf(x.seq));
            home.add(card);
            cards.add(card);
        }
        JsonObject r = new JsonObject();
        r.add("homeDtoList", home);
        r.add("cards", cards);
        return r;
    }

    /** A person as the deck shows them (L~Home and H~Card share most field names). */
    private JsonObject card(Acct x, Acct viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("accountId", x.id);
        o.addProperty("nickName", x.nickName);
        o.addProperty("sex", x.sex);
        o.addProperty("age", String.valueOf(x.age()));
        o.addProperty("city", x.profile.has("homeCity") ? x.profile.get("homeCity").getAsString() : "");
        o.addProperty("height", x.profile.has("height") ? x.profile.get("height").getAsString() : "");
        o.addProperty("weight", num(x.profile.has("weight") ? x.profile.get("weight").getAsString() : "0"));
        o.addProperty("introduction", x.profile.has("personalSignature") ? x.profile.get("personalSignature").getAsString() : "");
        o.addProperty("activeTime", activeTime(x));
        o.addProperty("activeType", activeType(x));
        o.addProperty("vipStatus", x.vip);
        o.addProperty("avatarLock", 0);
        o.addProperty("realPersonAuth", x.realStatus);
        o.addProperty("realPersonStatus", x.realStatus);
        o.addProperty("photoNum", x.photos.size());
        o.addProperty("distance", distance(x, viewer));
        o.addProperty("distanceMile", distance(x, viewer));
        o.addProperty("checkLiked", viewer.liked.contains(x.id));
        o.addProperty("checkLike", viewer.liked.contains(x.id));
        o.addProperty("checkGift", gaveGift(viewer.id, x.id));
        o.addProperty("showChatBtn", true);
        o.addProperty("showGiftBtn", true);
        o.addProperty("isShow", true);
        JsonArray tags = new JsonArray();
        for (String t : x.tags) { JsonObject tg = new JsonObject(); tg.addProperty("tagName", t); tg.addProperty("title", t); tags.add(tg); }
        o.add("tags", tags);
        o.add("avatar", strings(x.photos));
        JsonArray av = new JsonArray();
        for (String p : x.photos) {
            JsonObject a = new JsonObject();
            a.addProperty("imageUrl", p);
            a.addProperty("checkBurned", false);
            if (av.size() >= 2 && !viewer.vip) {   // past the first two photos, only a VIP sees them plainly
                JsonObject lock = new JsonObject();
                lock.addProperty("title", "VIP photo");
                lock.addProperty("text", "Become VIP to see all of " + x.nickName + "'s photos");
                lock.addProperty("btnName", "Get VIP");
                lock.addProperty("gotoUrl", "sjapp://vip.pop.html");
                a.add("lock", lock);
            }
            av.add(a);
        }
        o.add("avatars", av);
        JsonArray reasons = new JsonArray();
        if (x.boostUntil > System.currentTimeMillis()) {   // a running boost badges the card (type 2)
            JsonObject rr = new JsonObject();
            rr.addProperty("type", 2);
            rr.addProperty("title", "Boosted");
            rr.addProperty("nickName", x.nickName);
            o.add("recReason", rr);
            if (x.boostReasons != null) reasons = strings(Arrays.asList(x.boostReasons.split(",")));
        }
        o.add("recReasons", reasons);
        o.add("quickMessages", strings(List.of("Hi!", "How are you?")));
        o.add("contactInfos", viewer.vip ? x.contacts.deepCopy() : new JsonArray());
        return o;
    }

    private JsonObject nearby(Acct x, Acct viewer) {
        JsonObject o = card(x, viewer);
        o.addProperty("avatarGif", x.avatar);
        o.addProperty("desc", o.get("introduction").getAsString());
        return o;
    }

    private JsonObject otherUser(Acct x, Acct viewer) {
        JsonObject o = card(x, viewer);
        o.remove("tags");
        JsonArray tags = new JsonArray();
        for (String t : x.tags) { JsonObject tg = new JsonObject(); tg.addProperty("tagName", t); tags.add(tg); }
        o.add("tags", tags);
        o.add("personalLabels", strings(x.tags));
        o.addProperty("avatarGif", x.avatar);
        o.addProperty("personalSignature", o.get("introduction").getAsString());
        o.addProperty("cityName", o.get("city").getAsString());   // LormevioOtherUserModel's names for the city and job
        o.addProperty("homeCityName", o.get("city").getAsString());
        o.addProperty("profession", x.profile.has("profession") ? x.profile.get("profession").getAsString() : "");
        o.addProperty("likeNum", likersOf(x).size());
        o.addProperty("vipStatusNew", x.vip ? 1 : 0);
        o.addProperty("weight", num(o.get("weight").getAsString()));
        JsonArray gifts = new JsonArray();
        for (JsonObject g : st.gifts) if (x.id.equals(BackendServer.str(g, "to"))) gifts.add(g.get("giftId"));
        JsonArray topics = new JsonArray();
        for (Topic t : topicsOf(x.id, viewer)) {
            JsonObject u = new JsonObject();
            u.addProperty("imageUrl", t.images.isEmpty() ? "" : t.images.get(0));
            u.addProperty("label", t.content);
            topics.add(u);
        }
        o.add("userTopics", topics);
        return o;
    }

    private Object view(Call c) {
        JsonObject r = new JsonObject();
        int n = 0;
        for (String id : c.s("viewAccountIds", c.s("viewAccountId", "")).split(",")) {
            Acct x = st.accounts.get(id.trim());   // find() skips closed accounts
            if (x == null || x == c.me) continue;
            if (x.closed) throw new Fail(213, x.nickName + " has closed the account");   // nothing to buy: a toast
            if (!c.me.vip && x.filter.has("vipOnly") && x.filter.get("vipOnly").getAsInt() == 1)
                throw new Fail(216, x.nickName + " shows the profile to VIPs only");   // a toast and the VIP offer
            if (!c.me.vip && viewsToday(c.me) >= st.settings.get("freeViews").getAsInt())
                throw new Fail(103, "Become VIP to see more profiles today");
            JsonObject v = new JsonObject();
            v.addProperty("from", c.me.id);
            v.addProperty("to", x.id);
            v.addProperty("time", System.currentTimeMillis());
            st.visits.add(v);
            c.me.passed.add(x.id);
            n++;
            if (!st.blockedEither(c.me, x)) {
                JsonObject push = push("VISITED", c.me, "visited your profile");
                push.addProperty("likedNewNum", String.valueOf(likersOf(x).size()));
                push.addProperty("checkVisited", String.valueOf(x.vip || x.visitRight));
                push.addProperty("gotoUrl", "sjapp://visitor.list.html");
                st.notify(c.me.id, x.id, push);
            }
        }
        if (n == 0) throw new Fail(999, "nobody to view");
        r.addProperty("from", c.s("from", ""));
        r.addProperty("leftNum", "-1");
        r.addProperty("type", "VIEWED");
        return r;
    }

    /** Profiles the account viewed since midnight (server time). */
    private int viewsToday(Acct a) {
        long midnight = System.currentTimeMillis() / 86_400_000L * 86_400_000L;
        int n = 0;
        for (JsonObject v : st.visits) if (a.id.equals(BackendServer.str(v, "from")) && v.get("time").getAsLong() >= midnight) n++;
        return n;
    }

    private Object like(Call c) {
        Acct x = other(c, "likedAccountId", "toAccountId");
        if (x == c.me) throw new Fail(999, "can't like yourself");
        if (st.blockedEither(c.me, x)) throw new Fail(227, "blocked");
        boolean mutual = x.liked.contains(c.me.id);
        if (c.me.liked.add(x.id)) {
            JsonObject push = push("LIKED", c.me, mutual ? "liked you back" : "liked you");
            push.addProperty("likedNewNum", String.valueOf(likersOf(x).size()));
            push.addProperty("checkVisited", String.valueOf(x.vip || x.visitRight));
            push.addProperty("gotoUrl", "sjapp://likes.list.html");
            st.notify(c.me.id, x.id, push);
            if (mutual) { c.me.chatOpen.add(x.id); x.chatOpen.add(c.me.id); }
        }
        JsonObject r = new JsonObject();
        r.addProperty("match", mutual);
        return r;
    }

    /** The app's custom-notification content for a user event: L~PushContent fields plus its type. */
    private JsonObject push(String type, Acct from, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("fromAccountId", from.id);
        o.addProperty("nickName", from.nickName);
        o.addProperty("avatarGif", from.avatar);
        o.addProperty("imgUrl", from.avatar);
        o.addProperty("title", text);   // the banner shows it beside the (masked) nickname
        o.addProperty("messageBody", from.nickName + " " + text);
        o.addProperty("realPersonAuthStatus", from.realStatus);
        o.addProperty("timeMilliseconds", System.currentTimeMillis());
        o.addProperty("isRead", false);
        o.addProperty("topNotify", true);   // the in-app banner (showPushPopup) for each user event
        o.addProperty("myRedFlag", true);   // something new for the Me tab's red dot
        return o;
    }

    /** What the notices list's topic-like row reads: the liker and the liked post. */
    private JsonObject topicLikedData(Topic t, Acct from) {
        JsonObject d = new JsonObject(), topic = new JsonObject();
        d.addProperty("avatarGif", from.avatar);
        d.addProperty("nickName", from.nickName);
        d.addProperty("title", "liked your post");
        d.addProperty("postText", t.content);
        d.addProperty("sendTimeMs", String.valueOf(System.currentTimeMillis()));
        topic.addProperty("topicId", t.id);
        topic.addProperty("type", t.images.isEmpty() ? "TXT" : "IMAGETXT");
        topic.addProperty("content", t.content);
        topic.add("images", strings(t.images));
        d.add("topic", topic);
        JsonObject button = new JsonObject();   // the row's profile and hi buttons read "other" and "from"
        button.addProperty("name", "Hi");
        button.addProperty("gotoUrl", "sjapp://user.home.html?other=" + from.id + "&from=TOPIC_LIKED");
        d.add("button", button);
        return d;
    }

    private List<Acct> likersOf(Acct a) {
        List<Acct> l = new ArrayList<>();
        for (Acct x : st.accounts.values()) if (!x.closed && x.liked.contains(a.id) && !st.blockedEither(a, x)) l.add(x);
        return l;
    }

    private List<Acct> visitorsOf(Acct a) {
        LinkedHashSet<Acct> s = new LinkedHashSet<>();
        for (int i = st.visits.size() - 1; i >= 0; i--) {
            JsonObject v = st.visits.get(i);
            Acct x = st.find(BackendServer.str(v, "from"));
            if (x != null && a.id.equals(BackendServer.str(v, "to")) && !st.blockedEither(a, x)) s.add(x);
        }
        return new ArrayList<>(s);
    }

    private long lastVisit(String from, String to) {
        long t = 0;
        for (JsonObject v : st.visits) {
            if (from.equals(BackendServer.str(v, "from")) && to.equals(BackendServer.str(v, "to"))) t = v.get("time").getAsLong();
        }
        return t;
    }

    private JsonObject seeMe(Acct a) {
        boolean right = a.vip || a.visitRight;
        JsonObject r = new JsonObject();
        JsonArray d = new JsonArray();
        LinkedHashSet<Acct> people = new LinkedHashSet<>(likersOf(a));
        people.addAll(visitorsOf(a));
        for (Acct x : people) {
            JsonObject o = new JsonObject();
            o.addProperty("accountId", x.id);
            o.addProperty("nickName", x.nickName);
            o.addProperty("sex", x.sex);
            o.addProperty("headImg", x.avatar);
            o.addProperty("authStatusEnum", x.realStatus);
            o.addProperty("visitedText", x.liked.contains(a.id) ? "liked you" : "visited you");
            o.addProperty("activeTime", activeTime(x));
            o.addProperty("activeType", activeType(x));
            o.addProperty("checkVisited", right || a.visitorsUnlocked.contains(x.id));
            o.addProperty("superExposure", x.boostUntil > System.currentTimeMillis());
            d.add(o);
        }
        r.add("details", d);
        r.addProperty("allNum", d.size());
        r.addProperty("visitedTrialLeftTimes", a.trialGift > 0 ? -1 : a.trialVisits);   // -1: free looks wait to be given
        r.addProperty("actionType", right ? 0 : 2);   // LikesFrag: 2 offers the visited purchase, 3 VIP
        r.addProperty("bottomBtnName", right ? "" : "See who likes you");
        r.addProperty("bottomActionType", right ? 0 : 2);
        r.addProperty("checkClearNum", false);
        JsonObject empty = new JsonObject();
        empty.addProperty("text", "Nobody yet");
        empty.addProperty("btnName", "Boost");
        empty.addProperty("gotoUrl", "sjapp://boost.pop.html");
        r.add("emptyDto", empty);
        return r;
    }

    private JsonObject sem(Acct a, int type) {
        JsonObject r = new JsonObject();
        List<Acct> people = likersOf(a);
        r.addProperty("type", type);
        r.addProperty("allNum", String.valueOf(people.size()));
        r.addProperty("balanceAmount", String.valueOf(a.coins));
        r.addProperty("text", people.size() + " people like you");
        r.addProperty("checkStrong", false);
        r.add("images", avatars(people));
        JsonObject bf = new JsonObject();
        long left = Math.max(0, a.boostUntil - System.currentTimeMillis()) / 1000;
        bf.addProperty("boostStatus", left > 0 ? 1 : 0);
        bf.addProperty("totalSeconds", (int) left);
        bf.addProperty("showFilter", 0);
        bf.addProperty("boostGotoUrl", "sjapp://boost.pop.html");
        r.add("boostFilter", bf);
        r.add("superRecMsgs", new JsonArray());
        return r;
    }

    private JsonObject chatPage(Call c) {
        Acct a = c.me;
        List<Acct> likers = likersOf(a), visitors = visitorsOf(a);
        boolean right = a.vip || a.visitRight;
        JsonObject r = new JsonObject(), like = new JsonObject(), vm = new JsonObject(), ic = new JsonObject();
        like.addProperty("num", String.valueOf(likers.size()));
        like.addProperty("text", likers.size() + " likes");
        like.addProperty("imgUrl", likers.isEmpty() ? "" : likers.get(0).avatar);
        like.addProperty("gotoUrl", "sjapp://likes.list.html");
        like.addProperty("checkVisited", right);
        vm.addProperty("text", visitors.size() + " visitors");
        vm.add("images", avatars(visitors));
        vm.addProperty("gotoUrl", "sjapp://visitor.list.html");
        vm.addProperty("checkVisited", right);
        ic.addProperty("text", "Instant chat");
        ic.addProperty("subText", a.chatLeft + " free chats left");
        ic.add("images", new JsonArray());
        ic.addProperty("gotoUrl", "sjapp://chat.guide.h.pop.html");
        JsonArray interests = new JsonArray();
        LinkedHashSet<Acct> people = new LinkedHashSet<>(likers);
        people.addAll(visitors);
        for (Acct x : people) {
            JsonObject o = new JsonObject();
            o.addProperty("accountId", x.id);
            o.addProperty("nickName", x.nickName);
            o.addProperty("avatarGif", x.avatar);
            o.addProperty("checkVisited", right);
            o.addProperty("realPersonAuthStatus", x.realStatus);
            o.addProperty("redFlag", true);
            o.addProperty("gotoUrl", "sjapp://chat.html?other=" + x.id + "&from=interests");
            interests.add(o);
        }
        JsonObject qm = new JsonObject();
        qm.addProperty("text", "Quick match");
        qm.addProperty("btnName", "Match");
        qm.addProperty("btnGotoUrl", "sjapp://chat.guide.h.pop.html");
        r.add("like", like);
        r.add("visitedMarketing", vm);
        r.add("instantChat", ic);
        r.add("quickMatch", qm);
        r.add("interests", interests);
        r.addProperty("bombStatus", bombPercent(a));
        r.addProperty("bombGotoUrl", a.bomb == null ? "sjapp://bombmsg.pop.html" : "sjapp://bombmsg.status.html");
        return r;
    }

    /** The last message bomb's progress: -1 none sent, 0-99 while it runs (bombMinutes), 100 ended. */
    private int bombPercent(Acct a) {
        if (a.bomb == null) return -1;
        long ran = System.currentTimeMillis() - a.bomb.get("time").getAsLong(), span = st.settings.get("bombMinutes").getAsLong() * 60_000;
        return ran >= span ? 100 : (int) (ran * 100 / span);
    }

    /** A chat is free for VIPs, for an opened or mutual pair, and when the other side wrote first. */
    private boolean canChat(Acct me, Acct x) {
        if (me.vip || me.chatOpen.contains(x.id) || x.chatOpen.contains(me.id)) return true;
        for (JsonObject m : st.messages) {
            if (x.id.equals(BackendServer.str(m, "from")) && me.id.equals(BackendServer.str(m, "to"))) return true;
        }
        return false;
    }

    /** The gate and the message check: a chat is open when it is free (canChat), and every chat is in audit mode (pageType 1). */
    private boolean chatOpen(Acct me, Acct x) {
        return canChat(me, x) || "1".equals(st.settings.get("pageType").getAsString());
    }

    /** /hm/mes/otherInfo: 100 opens the chat (always in audit mode, pageType 1; asked from a moment, from "topic", where it would
     *  otherwise be 212/211: nothing is spent, the reply's message check holds it back); 212 = may spend one free chat; 211 = none left; 227 = blocked;
     *  105 = my avatar was turned down (msg: its URL); 103 = the other chats only with VIPs (their filter's vipOnly);
     *  114/115 = the other is popular (settings.popularLikes likers) and my free chats are spent: chats are bought with PG
     *  coins (then 212 opens it), 115 when I have coins;
     *  the VIP-only variants: 214 = a popular person who also chats only with VIPs (the VIP offer, 114's use type);
     *  215 = I am outside the other's age filter (minAge/maxAge), which VIPs pass (the VIP offer, the deck's use type);
     *  216 = the other closed the account (a toast: nothing to buy). */
    private JsonObject chatGate(Call c) {
        Acct gone = st.accounts.get(c.s("toAccountId", ""));
        if (gone != null && gone.closed) throw new Fail(216, gone.nickName + " has closed the account");
        Acct x = other(c, "toAccountId");
        if (x == c.me) throw new Fail(999, "can't chat with yourself");
        if (st.blockedEither(c.me, x)) throw new Fail(227, "you can't message this person");
        if (c.me.rejectedPhotos.contains(c.me.avatar)) throw new Fail(105, c.me.avatar);
        if (!chatOpen(c.me, x)) {
            boolean popular = likersOf(x).size() >= st.settings.get("popularLikes").getAsInt();
            if (!c.me.vip && x.filter.has("vipOnly") && x.filter.get("vipOnly").getAsInt() == 1)
                throw popular ? new Fail(214, x.nickName + " is popular and only chats with VIP members")
                        : new Fail(103, x.nickName + " only chats with VIP members");
            int min = x.filter.has("minAge") ? x.filter.get("minAge").getAsInt() : 0, max = x.filter.has("maxAge") ? x.filter.get("maxAge").getAsInt() : 200;
            if (!c.me.vip && (c.me.age() < min || c.me.age() > max))
                throw new Fail(215, x.nickName + " chats with people aged " + min + "-" + max);
            if (!c.me.vip && popular && c.me.chatLeft <= 0)
                throw new Fail(c.me.coins > 0 ? 115 : 114, x.nickName + " is popular: a chat costs coins");
            boolean fromMoment = "topic".equals(c.s("from", ""));   // a reply to a moment opens the chat; the reply's check holds it back
            if (!fromMoment) throw c.me.chatLeft > 0 ? new Fail(212, c.me.chatLeft + " free chats left") : new Fail(211, "no chats left");
        }
        if (c.me.contactAsks.remove(x.id))   // my look-up of one who asked for my contact (the request card's accept) answers the ask: my card goes to the asker
            st.queue(c.me.id, "msg", null, "msg", st.deliver(custom(c.me, x, 17, myCard(c.me, x, 0))));
        JsonObject r = new JsonObject(), info = new JsonObject();
        info.addProperty("nickName", x.nickName);
        info.addProperty("sex", x.sex);
        info.addProperty("checkVip", x.vip);
        info.addProperty("realPersonAuthStatus", x.realStatus);
        info.addProperty("activeType", activeType(x));
        info.addProperty("topHeaderText", activeTime(x));   // the chat header's online line
        info.addProperty("personalSignature", x.profile.has("personalSignature") ? x.profile.get("personalSignature").getAsString() : "");
        info.addProperty("baseInfoText", x.age() + "");
        info.add("images", strings(x.photos));
        r.add("otherInfo", info);
        r.addProperty("checkVip", c.me.vip);
        r.addProperty("from", c.s("from", ""));
        r.addProperty("type", "NORMAL");
        r.addProperty("msgLimitTime", 0);
        r.addProperty("contactMsgStatus", x.contacts.size() > 0 ? 1 : 0);
        r.add("quickMessages", strings(List.of("Hi!", "How are you?")));
        r.add("quickActions", new JsonArray());
        r.add("gifNames", new JsonArray());
        return r;
    }

    // ---- coins, orders, gifts ----

    private Object consume(Call c) {
        int amount = c.i("coinAmount", -1);
        String pid = c.s("productId", "");
        for (JsonElement e : gifts()) {
            // the gift popups buy a gift for someone through here: it is sent as /hm/gft/bag/give sends it
            if (pid.equals(e.getAsJsonObject().get("id").getAsString()) && st.find(c.any("targetAccountId", "toAccountId")) != null) {
                c.p.put("giftId", pid);
                giveGift(c);
                return true;
            }
        }
        JsonObject item = null;
        for (JsonElement e : st.settings.getAsJsonArray("coinItems")) {
            if (pid.equals(e.getAsJsonObject().get("productId").getAsString())) item = e.getAsJsonObject();
        }
        if (amount < 0) amount = item == null ? 0 : item.get("coins").getAsInt();
        if (item != null && amount < item.get("coins").getAsInt()) throw new Fail(999, "price is " + item.get("coins"));
        if (c.me.coins < amount) throw new Fail(112, "not enough coins");
        c.me.coins -= amount;
        String what = item == null ? c.s("consumeType", pid) : item.get("times") + " " + item.get("kind").getAsString().toLowerCase() + (item.get("times").getAsInt() == 1 ? "" : "s") + " bought";
        for (JsonElement e : gifts()) {   // a gift bought for no one goes into the bag
            if (pid.equals(e.getAsJsonObject().get("id").getAsString())) { c.me.bag.merge(pid, 1, Integer::sum); what = e.getAsJsonObject().get("name").getAsString() + " bought"; }
        }
        coinLog(c.me, -amount, what);
        if (item != null) {
            int times = item.get("times").getAsInt();
            switch (item.get("kind").getAsString()) {
                case "CHAT": c.me.chatLeft += times; break;
                case "BOOST": c.me.boosts += times; break;
                case "BOMB": c.me.bombs += times; break;
                default: break;
            }
        }
        Acct to = st.find(c.any("targetAccountId", "toAccountId"));
        if (to != null && item == null) c.me.chatOpen.add(to.id);
        return true;
    }

    private Object giveGift(Call c) {
        Acct x = other(c, "toAccountId", "targetAccountId");
        JsonObject gift = null;
        for (JsonElement e : gifts()) if (e.getAsJsonObject().get("id").getAsString().equals(c.s("giftId", ""))) gift = e.getAsJsonObject();
        if (gift == null) throw new Fail(999, "no such gift");
        int price = gift.get("coinAmount").getAsInt();
        String giftId = gift.get("id").getAsString();
        // /hm/gft/bag/give (no consumeType) sends from the bag first: those gifts were paid when bought
        boolean fromBag = c.s("consumeType") == null && c.me.bag.getOrDefault(giftId, 0) > 0;
        if (!fromBag && c.me.coins < price) throw new Fail(112, "not enough coins");
        if (fromBag) c.me.bag.merge(giftId, -1, Integer::sum);
        else c.me.coins -= price;
        x.coins += price / 2;
        if (!fromBag) coinLog(c.me, -price, "Gift to " + x.nickName);
        coinLog(x, price / 2, "Gift from " + c.me.nickName);
        c.me.chatOpen.add(x.id);
        JsonObject g = new JsonObject();
        g.addProperty("from", c.me.id);
        g.addProperty("to", x.id);
        g.add("giftId", gift.get("id"));
        g.addProperty("time", System.currentTimeMillis());
        st.gifts.add(g);
        JsonObject data = new JsonObject();
        data.addProperty("giftName", gift.get("name").getAsString());
        data.addProperty("toGiftName", gift.get("name").getAsString());
        data.addProperty("amount", String.valueOf(price));
        data.addProperty("giftType", gift.get("giftType").getAsString());
        data.addProperty("fromText", "You sent " + gift.get("name").getAsString());
        data.addProperty("toText", c.me.nickName + " sent you " + gift.get("name").getAsString());
        data.addProperty("giftNum", "1");
        st.deliver(custom(c.me, x, 9, data));
        JsonObject r = new JsonObject();
        r.add("gifts", gifts());
        return r;
    }

    /** The purchase check: confirms only an order whose purchase token billing really confirmed. */
    private Object checkOrder(Call c) {
        JsonObject o = st.orders.get(c.s("payOrderId", ""));
        if (o == null || !BackendServer.str(o, "accountId").equals(c.s("accountId"))) throw new Fail(999, "no such order");
        Acct me = st.find(BackendServer.str(o, "accountId"));
        String token = c.s("token");
        if (token == null || !st.billingConfirmed.contains(token)) throw new Fail(999, "purchase not confirmed by billing");
        if (!"PAID".equals(BackendServer.str(o, "status"))) {
            o.addProperty("status", "PAID");
            o.addProperty("token", token);
            String pid = BackendServer.str(o, "productId");
            for (JsonElement e : st.settings.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("productId").getAsString().equals(pid)) continue;
                switch (p.get("productType").getAsString()) {
                    case "VIP": me.vip = true; break;
                    case "VISITED": me.visitRight = true; break;
                    case "CLUBMEMBER": me.club = true; break;
                    case "COIN": me.coins += p.get("coins").getAsInt(); coinLog(me, p.get("coins").getAsInt(), p.get("coins").getAsInt() + " coins bought"); break;
                    default: break;
                }
            }
            JsonObject n = new JsonObject(), d = new JsonObject();
            n.addProperty("type", "USER_PRIVILEGE_CHANGED");
            d.addProperty("type", BackendServer.str(o, "productType"));
            n.add("data", d);
            st.notify("system", me.id, n);
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", "PAID");
        r.addProperty("payOrderId", BackendServer.str(o, "payOrderId"));
        return r;
    }

    private void coinLog(Acct a, int amount, String what) {
        JsonObject e = new JsonObject();
        e.addProperty("kind", "coins");
        e.addProperty("accountId", a.id);
        e.addProperty("id", (int) st.nextId());
        e.addProperty("amount", amount);
        e.addProperty("inOutType", amount >= 0 ? "IN" : "OUT");
        e.addProperty("operateDesc", what);
        e.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        st.reports.add(e);
    }

    private JsonArray gifts() {
        JsonArray r = new JsonArray();
        for (JsonElement e : st.settings.getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("normalUrl", server.baseUrl() + "files/gift-" + g.get("id").getAsString());
            g.addProperty("label", g.get("name").getAsString());
            r.add(g);
        }
        return r;
    }

    private JsonArray products(String type) {
        JsonArray r = new JsonArray();
        for (JsonElement e : st.settings.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!type.equals(p.get("productType").getAsString())) continue;
            JsonObject o = p.deepCopy();
            o.addProperty("salePrice", p.get("amount").getAsString());
            o.addProperty("currencyLabel", "$");
            o.addProperty("buttonName", "Continue");
            o.addProperty("checked", r.size() == 0);
            if (p.has("validNums")) {   // the price per validUnit and the total, as the price rows show them
                String single = String.format(java.util.Locale.US, "%.2f", Double.parseDouble(p.get("amount").getAsString()) / p.get("validNums").getAsInt());
                o.addProperty("singlePrice", single);
                o.addProperty("singlePriceUnit", "/" + p.get("validUnit").getAsString());
                o.addProperty("showSinglePrice", "$" + single);
                o.addProperty("showTotalPrice", "$" + p.get("amount").getAsString());
            }
            r.add(o);
        }
        return r;
    }

    private JsonArray coinItems(String kind) {
        JsonArray r = new JsonArray();
        for (JsonElement e : st.settings.getAsJsonArray("coinItems")) {
            JsonObject p = e.getAsJsonObject();
            if (!kind.equals(p.get("kind").getAsString())) continue;
            JsonObject o = new JsonObject();
            o.add("productId", p.get("productId"));
            o.add("times", p.get("times"));
            o.addProperty("salePrice", p.get("coins").getAsString());
            o.addProperty("checked", r.size() == 0);
            r.add(o);
        }
        return r;
    }

    /** A coin product's picture (a placeholder of its own colour), stored once. */
    private String coinImage(String pid) {
        String id = "coin-" + pid;
        try {
            if (st.files.putIfAbsent(id, BackendServer.placeholder(id.hashCode())) == null) st.fileTypes.put(id, "image/png");
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return server.baseUrl() + "files/" + id;
    }

    private JsonObject vipPop(Acct a, String from, String type) {
        JsonObject r = new JsonObject();
        r.addProperty("from", from);
        r.addProperty("sex", a.sex);
        r.addProperty("avatarGif", a.avatar);
        r.addProperty("close", true);
        r.add("products", products(type));
        r.add("banners", new JsonArray());
        return r;
    }

    private JsonObject myCard(Acct owner, Acct to, int showStatus) {
        JsonObject r = new JsonObject();
        r.addProperty("fromAccountId", owner.id);
        r.addProperty("toAccountId", to == null ? "" : to.id);
        r.add("contactInfos", contactRows(owner));
        r.addProperty("img", owner.avatar);
        r.addProperty("photoNum", owner.photos.size());
        r.addProperty("showStatus", showStatus);
        r.addProperty("type", "CARD");
        return r;
    }

    /** An IM custom message (the app's attachment of that type, with its data) from one account to another. */
    private static JsonObject custom(Acct from, Acct to, int type, JsonObject data) {
        JsonObject att = new JsonObject(), m = new JsonObject();
        att.addProperty("type", type);
        att.add("data", data);
        m.addProperty("from", from.id);
        m.addProperty("to", to.id);
        m.addProperty("msgType", "custom");
        m.addProperty("attach", att.toString());
        return m;
    }

    /** A card's rows: one for each kind of contact, its number empty until the owner adds it. */
    private JsonArray contactRows(Acct x) {
        JsonArray list = new JsonArray();
        for (String type : List.of("PHONE", "SNAPCHAT", "INSTAGRAM")) {
            JsonObject o = new JsonObject();
            o.addProperty("contactType", type);
            o.addProperty("number", "");
            for (int i = 0; i < x.contacts.size(); i++) {
                if (type.equals(BackendServer.str(x.contacts.get(i).getAsJsonObject(), "contactType"))) o = x.contacts.get(i).getAsJsonObject().deepCopy();
            }
            list.add(o);
        }
        return list;
    }

    private boolean gaveGift(String from, String to) {
        for (JsonObject g : st.gifts) if (from.equals(BackendServer.str(g, "from")) && to.equals(BackendServer.str(g, "to"))) return true;
        return false;
    }

    // ---- topics ----

    private Topic topic(Call c) {
        int id = c.i("topicId", -1);
        if (id < 1 || id > st.topics.size() || st.topics.get(id - 1).deleted) throw new Fail(999, "no such post");
        return st.topics.get(id - 1);
    }

    private List<Topic> topicsOf(String owner, Acct viewer) {
        List<Topic> l = new ArrayList<>();
        for (int i = st.topics.size() - 1; i >= 0; i--) {
            Topic t = st.topics.get(i);
            if (t.deleted || (owner != null && !owner.equals(t.owner)) || viewer.blockedTopics.contains(String.valueOf(t.id))) continue;
            Acct o = st.find(t.owner);
            if (o == null || (o != viewer && st.blockedEither(o, viewer))) continue;
            l.add(t);
        }
        return l;
    }

    private List<Topic> page(List<Topic> all, String lastId) {
        int from = 0;
        if (lastId != null) for (int i = 0; i < all.size(); i++) if (String.valueOf(all.get(i).id).equals(lastId)) from = i + 1;
        int size = st.settings.get("pageSize").getAsInt();
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    private Object topicList(Call c) {
        if (c.s("latitude") != null) { c.me.latitude = c.s("latitude"); c.me.longitude = c.s("longitude"); }
        // the feed's refresh (newDirection=true) starts again from the newest post, whatever lastId it sends
        List<Topic> all = topicsOf(null, c.me);
        if (c.s("newDirection") != null) all.removeIf(t -> t.owner.equals(c.me.id));   // the explore feed (it alone sends newDirection) puts one's own new post on top itself
        if (c.s("tag") != null) all.removeIf(t -> !t.tags.contains(c.s("tag")));   // a tag's screen: the topics published with it
        List<Topic> pg = page(all, "true".equals(c.s("newDirection")) ? null : c.s("lastId"));
        JsonArray topics = new JsonArray();
        for (Topic t : pg) {
            JsonObject o = dynamic(t, c.me);
            if (!o.has("imgList")) o.add("imgList", new JsonArray());   // the topic wall counts its images
            Acct u = st.accounts.get(t.owner);
            o.addProperty("totalLikes", t.likers.size());
            JsonObject tu = new JsonObject();
            tu.addProperty("accountId", u.id);
            tu.addProperty("nickName", u.nickName);
            tu.addProperty("avatarGif", u.avatar);
            tu.addProperty("sex", u.sex);
            tu.addProperty("age", u.age());
            tu.addProperty("realPersonAuthStatus", u.realStatus);
            tu.addProperty("activeType", activeType(u));
            o.add("topicUserDto", tu);
            JsonArray imgs = new JsonArray();
            for (String s : t.images) { JsonObject im = new JsonObject(); im.addProperty("imageUrl", s); imgs.add(im); }
            o.add("images", imgs);
            topics.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("topics", topics);
        r.addProperty("text", "");
        JsonObject data = new JsonObject();
        data.add("topics", topics);
        r.add("data", data);
        r.add("cards", deck(c).get("cards"));
        if (c.me.latitude != null) { r.addProperty("latitude", c.me.latitude); r.addProperty("longitude", c.me.longitude); }
        if ("true".equals(c.s("fetchPushPost")) && !c.me.avatar.isEmpty()) {   // the first load suggests sharing a post with one's photo
            JsonObject pop = new JsonObject();
            pop.addProperty("title", "Share a post");
            pop.addProperty("content", "Tell people nearby about your day");
            pop.addProperty("imgUrl", c.me.avatar);
            pop.addProperty("buttonName", "Share");
            pop.addProperty("closeAble", true);
            pop.addProperty("textEditAble", true);
            r.add("topicPushPop", pop);
        }
        return r;
    }

    private JsonObject dynamic(Topic t, Acct viewer) {
        Acct u = st.accounts.get(t.owner);
        JsonObject o = new JsonObject();
        o.addProperty("topicId", t.id);
        o.addProperty("accountId", u.id);
        o.addProperty("nickName", u.nickName);
        o.addProperty("avatarGif", u.avatar);
        o.addProperty("age", u.age());
        o.addProperty("content", t.content);
        o.addProperty("createTimeMillis", t.created);
        o.addProperty("likeNum", t.likers.size());
        o.addProperty("userLiked", t.likers.contains(viewer.id));
        o.addProperty("vipStatus", u.vip);
        o.addProperty("realPersonAuthStatus", u.realStatus);
        o.addProperty("status", 1);
        o.addProperty("type", "0");   // the lists read "0" (or none) as a post; "1" and others are their user and guide rows
        if (!t.images.isEmpty()) o.add("imgList", strings(t.images));   // a text post has no image list
        o.add("tags", strings(t.tags));
        return o;
    }

    // ---- small helpers ----

    private JsonArray upload(Call c) {
        if (c.files.isEmpty()) throw new Fail(999, "no file");
        JsonArray urls = new JsonArray();
        for (Part f : c.files) urls.add(server.store(f.bytes, f.type, f.fileName));
        return urls;
    }

    private void log(Call c, String kind) {
        JsonObject e = new JsonObject();
        e.addProperty("kind", kind);
        e.addProperty("accountId", c.me == null ? c.s("accountId", "") : c.me.id);
        for (Map.Entry<String, String> p : c.p.entrySet()) if (!isCommon(p.getKey())) e.addProperty(p.getKey(), p.getValue());
        e.addProperty("time", System.currentTimeMillis());
        st.reports.add(e);
    }

    private static boolean isCommon(String k) {
        return Arrays.asList("accountId", "sessionId", "platform", "channel", "deviceId", "version", "gaId",
                "systemName", "systemVersion", "resolution", "uniqueID", "deviceType", "imei", "deviceBrand").contains(k);
    }

    private static int activeType(Acct x) {
        long min = (System.currentTimeMillis() - x.active) / 60_000;
        return min < 10 ? 3 : min < 60 ? 2 : 1;
    }

    /** The short text the cards show under the name, on activeType's steps: "Online" (3), "N min ago" (2), hours or days ago (1). */
    private static String activeTime(Acct x) {
        long min = (System.currentTimeMillis() - x.active) / 60_000;
        return min < 10 ? "Online" : min < 60 ? min + " min ago" : min < 24 * 60 ? min / 60 + " h ago" : min / (24 * 60) + " d ago";
    }

    private static String distance(Acct x, Acct viewer) {
        try {
            double la1 = Double.parseDouble(x.latitude), lo1 = Double.parseDouble(x.longitude);
            double la2 = Double.parseDouble(viewer.latitude), lo2 = Double.parseDouble(viewer.longitude);
            double d = Math.toDegrees(Math.acos(Math.min(1, Math.sin(Math.toRadians(la1)) * Math.sin(Math.toRadians(la2))
                    + Math.cos(Math.toRadians(la1)) * Math.cos(Math.toRadians(la2)) * Math.cos(Math.toRadians(lo1 - lo2))))) * 69.09;
            return String.format("%.1f mi", d);
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static int num(String s) {
        try { return (int) Double.parseDouble(s.replaceAll("[^0-9.]", "")); } catch (RuntimeException e) { return 0; }
    }

    private static List<String> split(String s) {
        List<String> l = new ArrayList<>();
        if (s != null) for (String x : s.split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    private static JsonArray strings(Collection<String> l) {
        JsonArray a = new JsonArray();
        for (String s : l) a.add(new JsonPrimitive(s));
        return a;
    }

    private static JsonArray avatars(Collection<Acct> l) {
        JsonArray a = new JsonArray();
        for (Acct x : l) a.add(x.avatar);
        return a;
    }
}
