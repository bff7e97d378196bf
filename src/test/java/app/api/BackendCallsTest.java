/*
 * Drives the app's requests against the in-process backend and checks what reaches the presenters'
 * view callbacks and the Retrofit responses. Views built by record report each callback into the
 * shared calls map under the callback's name, and await waits until a named entry appears and
 * returns its arguments. Each test registers its accounts first, so the server holds the data
 * before any request reads it.
 */
package app.api;

import static app.api.Backend.await;
import static app.api.Backend.body;
import static app.api.Backend.id;
import static app.api.Backend.record;
import static app.api.Backend.register;
import static app.api.Backend.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.hm.hol666.lib.hmmodel.HMSeeMeChatsModel;
import com.hm.hol666.lib.hmmodel.HMSplashResultModel;
import com.hm.hol666.lib.hmmodel.HMUserModel;
import com.hm.hol666.lib.hmmodel.HmOtherViewDtoModel;
import com.pridarix.lib.network.http.ResultResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.launch.LaunchPresenter;
import app.launch.SplashAndUserView;
import app.presenter4.SeeMePresenter;
import app.presenter4.SeeMeView;
import model.ApiResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's requests through ApiClient (both client stacks) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest {
    /**
     * Maps each callback name to its arguments; the recorded views write it, and await and
     * containsKey read it.
     */
    private final Map<String, Object[]> calls = new ConcurrentHashMap<>();

    @Test
    @SuppressWarnings("unchecked")
    public void splashConfigAndSessionCheckAreDecryptedIntoBeans() throws Exception {
        JsonObject ann = register("t1-ann", "Ann");
        LaunchPresenter presenter = new LaunchPresenter(record(SplashAndUserView.class, calls));

        presenter.loadSplash(RuntimeEnvironment.getApplication());
        ApiResponse<HMSplashResultModel> splash = (ApiResponse<HMSplashResultModel>) await(calls, "showSplashResult")[0];
        // The splash result must carry the same app key as the server's settings, which shows the
        // config reached the bean intact.
        assertEquals(Backend.server().state().settings.get("yunxinAppKey").getAsString(), splash.getData().getYunxinAppKey());

        // Logs in with Ann's real session id, so showUser gets her account id and nickname.
        presenter.login(id(ann), ann.get("sessionId").getAsString());
        HMUserModel user = (HMUserModel) await(calls, "showUser")[0];
        assertEquals(id(ann), user.getAccountId());
        assertEquals("Ann", user.getNickName());
    }

    @Test
    public void aRefusedSessionReachesTheErrorCallbacks() throws Exception {
        String ann = id(register("t1-ann", "Ann"));
        new LaunchPresenter(record(SplashAndUserView.class, calls)).login(ann, "not-her-session");

        // The server answers a wrong session with 101, which arrives as showLoginError's first
        // argument; onResultError fires too, and showUser never does.
        assertEquals(101, await(calls, "showLoginError")[0]);
        assertTrue(calls.containsKey("onResultError"));
        assertFalse(calls.containsKey("showUser"));
        // the Retrofit/Gson stack: a code other than 100 leaves no data
        ResultResponse<?> r = ApiClient.getInstance().checkSession(ApiClient.buildSignedBody(
                new HashMap<>(Map.of("accountId", ann, "sessionId", "not-her-session")))).blockingFirst();
        // The same refusal through the Rx stack, sent with a signed body; blockingFirst waits for
        // the one response.
        assertEquals(101, (int) r.code);
        assertNull(r.data);
    }

    @Test
    public void anotherAccountsLikeAndVisitShowInTheLikesList() throws Exception {
        JsonObject amy = register("t1-amy", "Amy"), bob = register("t1-bob", "Bob"), cid = register("t1-cid", "Cid");
        // Requests after signIn go as that account, so Bob likes Amy and then Cid views her; a
        // code of 100 means success.
        signIn(bob);
        assertEquals(100, (int) ApiClient.getInstance().likeUser(body("likedAccountId", id(amy))).blockingFirst().code);
        signIn(cid);
        ResultResponse<HmOtherViewDtoModel> viewed = ApiClient.getInstance()
                .getUserView(body("viewAccountIds", id(amy))).blockingFirst();
        assertEquals("VIEWED", viewed.data.getType());

        signIn(amy);
        // As Amy, loads who liked or visited her, and the details arrive in onSeeMeChatsLoaded.
        new SeeMePresenter(record(SeeMeView.class, calls)).loadSeeMeChats("");
        HMSeeMeChatsModel seen = (HMSeeMeChatsModel) await(calls, "onSeeMeChatsLoaded")[0];
        List<String> who = new ArrayList<>();
        for (HMSeeMeChatsModel.DetailsBean d : seen.getDetails()) who.add(d.getNickName() + ": " + d.getVisitedText());
        // List equality checks the order too, so Bob's like must come before Cid's visit.
        assertEquals(List.of("Bob: liked you", "Cid: visited you"), who);
    }
}
