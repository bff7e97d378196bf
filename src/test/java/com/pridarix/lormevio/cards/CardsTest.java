package com.pridarix.lormevio.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.netease.nimlib.StandInClient;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.frag.card.CardsFrag;
import com.pridarix.lormevio.ui.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.constants.AppConstants;

import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.api.Backend;
import app.api.Tap;
import stub.backend.BackendState;

/** Jobs C2-C5 and G1-G2: the card deck on the first tab of MainActivity, its location steps and its buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a phone (as AppHost): the action row sits 580dp down
public class CardsTest {
    private BackendState state;
    private BackendState.Acct me;
    private JsonObject viewer;
    private LocationManager lm;
    private MainActivity act;
    private View root;
    private RecyclerView deck;

    @Before
    public void signIn() throws Exception {
        state = Backend.server().state();
        viewer = Backend.register("cards", "Viewer");
        me = state.find(Backend.id(viewer));
        People.passEveryone(viewer);   // the viewer has already seen everyone registered before this test
        Backend.signIn(viewer);
        MyApplication.setOnlineAudit(false); // the normal (not audit) screens; the flag outlives other tests
        MyApplication.getInstance().loginNim(null); // as the start path does after a login
        lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @After
    public void closeLoading() {
        LoadingDialog2.dismiss();
        StandInClient.reset();
    }

    private BackendState.Acct person(String nick) throws Exception {
        return state.find(Backend.id(Backend.register("cards", nick)));
    }

    /** MainActivity as the app starts it; its first tab is the card deck. */
    private CardsFrag openMain() {
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
        CardsFrag frag = null;
        for (Fragment f : act.getSupportFragmentManager().getFragments()) if (f instanceof CardsFrag) frag = (CardsFrag) f;
        root = frag.getView();
        deck = root.findViewById(R.id.rvRecyclerView);
        return frag;
    }

    /** Answers the app's pending permission request as the user would. */
    public static void answerPermission(Activity act, boolean grant) throws InterruptedException {
        Backend.waitFor(() -> shadowOf(act).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest req = shadowOf(act).getLastRequestedPermission();
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(req.requestedPermissions);
        int[] results = new int[req.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? 0 : -1);
        act.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
    }

    /** The device reports a fix once the app listens (Play services' fused provider is absent here). */
    public static void deviceFix(LocationManager lm, double lat, double lon) throws InterruptedException {
        Backend.waitFor(() -> !shadowOf(lm).getLocationUpdateListeners().isEmpty());
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(lat);
        loc.setLongitude(lon);
        shadowOf(lm).simulateLocation(loc);
    }

    /** The person's phone signs in, as it did msAgo ago, and the person has not been on since. */
    public static void lastActive(BackendState.Acct person, long msAgo) {
        ApiClient.getApi().loginDevice(ApiClient.buildBody(new java.util.HashMap<>(java.util.Map.of("uniqueID", person.deviceId,
                "lastActive", String.valueOf(System.currentTimeMillis() - msAgo))))).blockingFirst();
    }

    private static boolean sized(View v) {
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0;
    }

    /** The view's rectangle on the screen, once it is shown with a size and at least partly inside the screen. */
    private static android.graphics.Rect onScreen(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        assertTrue(v.getResources().getResourceEntryName(v.getId()) + " not on the screen with a size", sized(v) && v.getGlobalVisibleRect(r));
        return r;
    }

    private boolean shown(int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private List<String> cardNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < deck.getAdapter().getItemCount() && i < 4; i++) {
            RecyclerView.ViewHolder h = deck.findViewHolderForAdapterPosition(i);
            names.add(((TextView) h.itemView.findViewById(R.id.tvNickName)).getText().toString());
        }
        return names;
    }

    private String topName() {
        return cardNames().get(0);
    }

    private void click(int id) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the buttons' animations end, as a person waits for them
        Tap.tap(root.findViewById(id));
    }

    /** G1 granted, C2: opens the deck of these people, once the location is allowed and a fix comes. */
    private void showDeck(BackendState.Acct... people) throws Exception {
        openMain();
        answerPermission(act, true);
        deviceFix(lm, 48.85, 2.35);
        Backend.waitFor(() -> deck.getVisibility() == View.VISIBLE && deck.getChildCount() == Math.min(4, people.length));
    }

    @Test
    public void deckListsOtherPeopleAfterLocationIsGranted() throws Exception {
        JsonObject blocker = Backend.register("cards", "Blocker");
        ApiClient.getInstance().loatheUser(People.body(blocker, "loatheAccountId", me.id)).blockingFirst();
        String seen = person("Seen").id;
        ApiClient.getInstance().getUserView(Backend.body("viewAccountIds", seen)).blockingFirst();
        JsonObject annUser = Backend.register("cards", "Ann");
        BackendState.Acct ann = state.find(Backend.id(annUser)), bea = person("Bea");
        lastActive(bea, 3 * 3600_000L);   // Bea's phone signed in three hours ago
        ApiClient.getInstance().reportEvent(People.body(annUser, "latitude", "48.95", "longitude", "2.35")).blockingFirst();
        showDeck(ann, bea);
        assertEquals(List.of("Ann", "Bea"), cardNames());
        assertEquals(2, deck.getAdapter().getItemCount());
        View top = deck.findViewHolderForAdapterPosition(0).itemView;   // Ann, just registered, is active
        assertTrue(sized(top.findViewById(R.id.wvOnlineWaveView)));
        assertFalse(top.findViewById(R.id.sivOnlineDots).isShown());
        assertEquals("Online", ((TextView) top.findViewById(R.id.tvOnlineTxt)).getText().toString().trim());
        // Ann's distance (6.9 mi from the viewer's fix) and her active line both read over the dark photo, apart
        TextView mile = top.findViewById(R.id.tvDistanceMile), nick = top.findViewById(R.id.tvNickName);
        assertEquals("6.9 mi", mile.getText().toString());
        android.graphics.Rect line = onScreen(top.findViewById(R.id.llOnlineView)), dist = onScreen(mile);
        assertFalse(line + " and " + dist + " overlap", android.graphics.Rect.intersects(line, dist));
        for (TextView t : new TextView[]{top.findViewById(R.id.tvOnlineTxt), mile})
            assertTrue("dark text on the photo", android.graphics.Color.luminance(t.getCurrentTextColor()) > 0.5f);
        int[] nickAt = new int[2], ageAt = new int[2];
        nick.getLocationOnScreen(nickAt);
        top.findViewById(R.id.tvAge).getLocationOnScreen(ageAt);
        assertTrue("no gap between name and age", ageAt[0] > nickAt[0] + nick.getWidth());
        View next = deck.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("3 h ago", ((TextView) next.findViewById(R.id.tvOnlineTxt)).getText().toString().trim());
        assertFalse(next.findViewById(R.id.wvOnlineWaveView).isShown());
        assertTrue(sized(next.findViewById(R.id.sivOnlineDots)));   // the grey dot of one seen long ago
        assertEquals("48.85", me.latitude);
        assertFalse(shown(R.id.llPagView));
    }

    /** Reads the top card to its end; the heart shows once the scrolling stops there. */
    private void readTopCard() {
        deck.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.scrollView).scrollTo(0, 10000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** C3: each top card read to its end shows the heart (a next card of the same length too); a tap likes it. */
    @Test
    public void likeTopCardFillsHeartAndServerListsTheLike() throws Exception {
        BackendState.Acct ann = person("Ann"), bea = person("Bea");
        showDeck(ann, bea);
        readTopCard();
        assertTrue(shown(R.id.ivLikeBtn));
        click(R.id.ivLikeBtn);
        Backend.waitFor(() -> !root.findViewById(R.id.ivLikeBtn).isEnabled());
        assertTrue(me.liked.contains(ann.id));
        assertEquals("Ann", topName());
        click(R.id.ivDelBtn);
        Backend.waitFor(() -> deck.getAdapter().getItemCount() == 1);
        readTopCard();
        assertTrue(shown(R.id.ivLikeBtn));
        click(R.id.ivLikeBtn);
        Backend.waitFor(() -> me.liked.contains(bea.id));
    }

    /** C9: blocking the second card's person from their profile sheet drops that card only. */
    @Test
    public void blockFromSheetDropsOnlyThatCard() throws Exception {
        BackendState.Acct ann = person("Ann"), bea = person("Bea");
        showDeck(ann, bea);
        com.pridarix.lormevio.ui.web.UrlSchemeRouter.openSkipUrl(act, "sjapp://other.html?accountId=" + bea.id, false);
        Backend.waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("user_details_dialog") != null);
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) act.getSupportFragmentManager().findFragmentByTag("user_details_dialog");
        android.view.ViewGroup sections = sheet.getView().findViewById(R.id.llAllContentView);
        ((View) sections.getParent()).scrollTo(0, 100000); // the person scrolls the sheet to its block row
        ShadowLooper.idleMainLooper();
        Tap.tap(sections.getChildAt(sections.getChildCount() - 1).findViewById(R.id.llBlockView2));
        androidx.fragment.app.DialogFragment block = (androidx.fragment.app.DialogFragment) sheet.getChildFragmentManager().findFragmentByTag("block_report_dialog");
        Tap.tap(block.getView().findViewById(R.id.tvBlockBtn));
        Backend.waitFor(() -> me.blocked.contains(bea.id));
        Backend.waitFor(() -> !sheet.isAdded());
        // the deck gets the block's event apart from the sheet (EventBusHm hands it to each screen from another thread)
        Backend.waitFor(() -> deck.getAdapter().getItemCount() == 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of("Ann"), cardNames());
        assertEquals(1, deck.getAdapter().getItemCount());
    }

    /** C6: a verified person in a boost, with three photos: boost and verified badges, the third photo locked. */
    @Test
    public void cardShowsBoostVerifiedAndLockedPhoto() throws Exception {
        JsonObject annUser = Backend.register("cards", "Ann");
        BackendState.Acct ann = state.find(Backend.id(annUser));
        // Ann's own steps on the server: three photos, a verification picture, coins bought, a boost bought and started
        ApiClient.getInstance().savePhoto(People.body(annUser, "photo", ann.avatar + "," + ann.avatar + "," + ann.avatar)).blockingFirst();
        People.verify(annUser);
        People.buyBoost(annUser);
        ApiClient.getApi().startBoost(People.body(annUser, "reasons", "New here")).blockingFirst();
        showDeck(ann);
        View card = deck.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(card.findViewById(R.id.boostPAGView).isShown());
        Tap.tap(card.findViewById(R.id.verifiedView));
        Backend.waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("verify_tips_dialog") != null);
        ((androidx.fragment.app.DialogFragment) act.getSupportFragmentManager().findFragmentByTag("verify_tips_dialog")).dismiss();
        androidx.viewpager.widget.ViewPager photos = ((cn.bingoogolapple.bgabanner.BGABanner) card.findViewById(R.id.bgaBGABanner)).getViewPager();
        for (int i = 1; i <= 2; i++) {   // the person swipes to the third photo
            photos.setCurrentItem(i, false);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        View lock = null;
        for (int i = 0; i < photos.getChildCount(); i++) if (photos.getChildAt(i).getLeft() == photos.getScrollX()) lock = photos.getChildAt(i);
        assertTrue(lock.findViewById(R.id.llLockView).isShown());
        Tap.tap(lock.findViewById(R.id.tvBtnTxt));
        Backend.waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("vip_dialog") != null);
    }

    @Test
    public void refusedLikeLeavesHeartEmpty() throws Exception {
        JsonObject annUser = Backend.register("cards", "Ann");
        BackendState.Acct ann = state.find(Backend.id(annUser));
        showDeck(ann, person("Bea"));
        ApiClient.getInstance().loatheUser(People.body(annUser, "loatheAccountId", me.id)).blockingFirst();
        readTopCard();
        click(R.id.ivLikeBtn);
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("blocked", ShadowToast.getTextOfLatestToast());
        assertTrue(root.findViewById(R.id.ivLikeBtn).isEnabled());
        assertFalse(me.liked.contains(ann.id));
    }

    @Test
    public void skipTopCardShowsNextAndServerKeepsItPassed() throws Exception {
        BackendState.Acct ann = person("Ann");
        showDeck(ann, person("Bea"));
        click(R.id.ivDelBtn);
        Backend.waitFor(() -> deck.getAdapter().getItemCount() == 1);
        assertEquals("Bea", topName());
        assertTrue(me.passed.contains(ann.id));
    }

    @Test
    public void holdHiAndPickGreetingSendsItAndSwipesCard() throws Exception {
        BackendState.Acct ann = person("Ann");
        showDeck(ann, person("Bea"));
        View pvc = root.findViewById(R.id.pvcPopupViewContainer), hi = root.findViewById(R.id.ivSayHiBtn);
        TextView first = root.findViewById(R.id.tvQuickMsg0);
        People.touch(pvc, android.view.MotionEvent.ACTION_DOWN, hi);
        Thread.sleep(350); // the container times the hold with the wall clock
        People.touch(pvc, android.view.MotionEvent.ACTION_MOVE, hi);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(first.isShown());
        People.touch(pvc, android.view.MotionEvent.ACTION_MOVE, first);
        People.touch(pvc, android.view.MotionEvent.ACTION_UP, first);
        Backend.waitFor(() -> {
            synchronized (state) {   // the server adds to the list on its own thread
                return state.messages.stream().anyMatch(m -> me.id.equals(m.get("from").getAsString()) && ann.id.equals(m.get("to").getAsString()));
            }
        });
        Backend.waitFor(() -> deck.getAdapter().getItemCount() == 1);
        assertEquals("Bea", topName());
        tabComesUp(act, "Me");   // the tabs answer after a hi
    }

    /** The person taps this bottom tab of MainActivity: its page comes up on the screen. */
    static void tabComesUp(MainActivity act, String title) {
        int tab = List.of(act.tabTitles).indexOf(title);
        View page = act.navigationBar.getFragmentList().get(tab).getView();
        Tap.tap(act.navigationBar.getTabView(tab));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // the pager's scroll ends
        assertTrue(page.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    @Test
    public void tapHiOpensChatWithTopCard() throws Exception {
        BackendState.Acct ann = person("Ann");
        state.sendText(ann.id, me.id, "Hello");
        showDeck(ann, person("Bea"));
        View pvc = root.findViewById(R.id.pvcPopupViewContainer), hi = root.findViewById(R.id.ivSayHiBtn);
        People.touch(pvc, android.view.MotionEvent.ACTION_DOWN, hi);
        People.touch(pvc, android.view.MotionEvent.ACTION_UP, hi);
        assertEquals(ann.id, People.started(act, NimP2PMessageActivity.class).getStringExtra("account"));
    }

    /** C2 empty: nobody new shows the empty state; its retry, once someone new has joined, shows their card. */
    @Test
    public void nobodyLeftShowsEmptyStateUntilRetryFindsSomeone() throws Exception {
        openMain();
        answerPermission(act, true);
        deviceFix(lm, 1, 2);
        Backend.waitFor(() -> shown(R.id.nullUserError));
        assertFalse(shown(R.id.rvRecyclerView));
        person("Ann");
        Tap.tap(root.findViewById(R.id.nullUserError).findViewById(R.id.tvRetryBtn));
        Backend.waitFor(() -> deck.getVisibility() == View.VISIBLE && deck.getChildCount() == 1);
        assertEquals("Ann", topName());
    }

    /** G1 refused, G2 from=2: the location-off state sends the user to the app's settings, the result reloads. */
    @Test
    public void refusedLocationShowsLocationOffUntilAllowedInSettings() throws Exception {
        person("Ann");
        openMain();
        answerPermission(act, false);
        Backend.waitFor(() -> shown(R.id.locationError));
        click(R.id.tvRetryBtn);
        ShadowActivity.IntentForResult settings = shadowOf(act).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals(887, settings.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstants.LOCATION_PERMISSIONS);
        shadowOf(act).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        deviceFix(lm, 3, 4);
        Backend.waitFor(() -> deck.getChildCount() == 1);
        assertEquals("Ann", topName());
    }

    /** G2 from=1: with every provider off the state sends the user to the system location settings. */
    @Test
    public void providersOffOpenLocationSettings() throws Exception {
        for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER})
            shadowOf(lm).setProviderEnabled(p, false);
        person("Ann");
        openMain();
        answerPermission(act, true);
        Backend.waitFor(() -> shown(R.id.locationError));
        click(R.id.tvRetryBtn);
        ShadowActivity.IntentForResult settings = shadowOf(act).getNextStartedActivityForResult();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", settings.intent.getAction());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(act).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        deviceFix(lm, 5, 6);
        Backend.waitFor(() -> deck.getChildCount() == 1);
    }
}
