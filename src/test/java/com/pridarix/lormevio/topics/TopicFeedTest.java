package com.pridarix.lormevio.topics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hm.hol666.lib.hmmodel.HMTopicModel;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.act.NoticeAct;
import com.pridarix.lormevio.reconfiguration.act.TopicPostAct;
import com.pridarix.lormevio.reconfiguration.dialog.ShareAPostDialog;
import com.pridarix.lormevio.reconfiguration.frag.explore.ada.ExploreAda;
import com.pridarix.lormevio.reconfiguration.frag.explore.ExploreFrag;
import com.pridarix.lormevio.reconfiguration.start.splash.SplashAct;
import com.pridarix.lormevio.ui.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.api.Backend;
import app.api.Tap;
import stub.backend.BackendState;

/** Topic feed jobs T1-T4, T6 (T5 in ShareSuggestionTest), from MainActivity's Topic tab: refresh, block, likes, hi, posting, notices. */
@RunWith(RobolectricTestRunner.class)
public class TopicFeedTest {
    @After
    public void tearDown() throws Exception {
        LoadingDialog2.dismiss();
        endScreens();
    }

    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** MainActivity as a returning user starts it (stored login, splash), on its Topic tab. */
    static ExploreFrag openTopicTab(JsonObject me) throws Exception {
        MainActivity main = startMain(me);
        assertEquals("Topic", main.tabTitles[2]);
        Tap.tap(main.navigationBar.getTabView(2));
        return (ExploreFrag) main.navigationBar.getFragmentList().get(2);
    }

    /** MainActivity as a returning user reaches it: a stored login, then the splash. */
    static MainActivity startMain(JsonObject me) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Backend.signIn(me);
        ActivityController<SplashAct> splash = Robolectric.buildActivity(SplashAct.class).setup();
        Backend.waitFor(splash.get()::isFinishing);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup();
        started.add(splash);
        started.add(main);
        return main.get();
    }

    /** The device's GPS: from now on it reports this fix once a second (of the main looper's clock) to whoever listens,
     *  as a phone does (Play services' fused client is absent here, so the app listens to the LocationManager). */
    static void deviceGps(double lat, double lon) {
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Handler main = new Handler(Looper.getMainLooper());
        main.postDelayed(new Runnable() {
            int ticks;
            @Override public void run() {
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(lat);
                fix.setLongitude(lon);
                fix.setTime(System.currentTimeMillis());
                shadowOf(lm).simulateLocation(fix);
                if (++ticks < 60) main.postDelayed(this, 1000);
            }
        }, 1000);
    }

    /** Screens this test started: ended after it, so their event subscriptions don't hold up the next test's events. */
    static final List<ActivityController<?>> started = new ArrayList<>();

    /** A screen the app asked to start, started as the system would (and ended after the test). */
    static <A extends android.app.Activity> A open(Class<A> screen, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(screen, intent).setup();
        started.add(c);
        return c.get();
    }

    static void endScreens() {
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already ended
            }
        }
        started.clear();
    }

    /** Job T1: after scrolling, a tap on the title bar replaces the feed: the newest post on top, no post twice. */
    @Test
    public void titleBarRefreshReplacesTheFeed() throws Exception {
        JsonObject ann = Backend.register("t1r-ann", "Ann");
        for (int i = 1; i <= 6; i++) post(ann, "Walk " + i);
        JsonObject me = Backend.register("t1r-me", "Me");
        ExploreFrag feed = openTopicTab(me);
        row(feed, "Walk 6");
        RecyclerView list = feed.getView().findViewById(R.id.rvRecyclerView);
        List<HMTopicModel> data = ((ExploreAda) list.getAdapter()).getData();
        int before = data.size();
        post(Backend.register("t1r-ben", "Ben"), "Fresh news");
        Backend.signIn(me);
        list.scrollToPosition(before - 1);
        idle(100);
        Tap.tap(feed.getView().findViewById(R.id.ffTitleView));
        row(feed, "Fresh news");
        idle(500);
        assertEquals("Fresh news", data.get(0).getContent());
        assertEquals(before + 1, data.size());
        assertEquals(data.size(), data.stream().map(HMTopicModel::getTopicId).distinct().count());
    }

    /** Location: the topic request carries the device's fix (not 0.0), as does the deck's; the server keeps it. */
    @Test
    public void topicRequestCarriesTheDeviceLocation() throws Exception {
        post(Backend.register("loc-ann", "Ann"), "Near the river");
        deviceGps(48.8566, 2.3522);
        JsonObject me = Backend.register("loc-me", "Me");
        row(openTopicTab(me), "Near the river");
        BackendState.Acct stored = Backend.server().state().accounts.get(Backend.id(me));
        assertEquals("48.8566", stored.latitude);
        assertEquals("2.3522", stored.longitude);
    }

    /** Publishes a post through the app's call as this author; the server's id of it. */
    static int post(JsonObject author, String content) throws Exception {
        Backend.signIn(author);
        ApiClient.getApi().publishPost(Backend.body("content", content, "from", "explore")).blockingFirst();
        return Backend.server().state().topics.size();
    }

    static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Job T2: the like icon likes and then unlikes the post, on the screen and on the server. */
    @Test
    public void likeIconLikesAndUnlikesThePost() throws Exception {
        JsonObject ann = Backend.register("t2-ann", "Ann");
        int id = post(ann, "Likeable sunset");
        JsonObject me = Backend.register("t2-me", "Me");
        ExploreFrag feed = openTopicTab(me);
        View row = row(feed, "Likeable sunset");
        Set<String> likers = Backend.server().state().topics.get(id - 1).likers;
        Tap.tap(row.findViewById(R.id.ivLikeBtn));
        Backend.waitFor(() -> likers.contains(Backend.id(me)));
        assertEquals("1", ((TextView) row.findViewById(R.id.tvLikeNum)).getText().toString());
        idle(1500); // past the click guard and the like animation
        Tap.tap(row.findViewById(R.id.ivLikeBtn));
        Backend.waitFor(likers::isEmpty);
        assertEquals("0", ((TextView) row.findViewById(R.id.tvLikeNum)).getText().toString());
    }

    /** Job T3: the hi icon opens the chat with the poster, the topic attached. */
    @Test
    public void hiIconOpensTheChatWithTheTopic() throws Exception {
        JsonObject ann = Backend.register("t3-ann", "Ann");
        int id = post(ann, "Say hi to me");
        JsonObject me = Backend.register("t3-me", "Me");
        ApiClient.getApi().likeUser(Backend.body("likedAccountId", Backend.id(me))).blockingFirst(); // Ann likes me
        Backend.signIn(me);
        ApiClient.getApi().likeUser(Backend.body("likedAccountId", Backend.id(ann))).blockingFirst(); // and I her: the chat gate opens
        ExploreFrag feed = openTopicTab(me);
        Tap.tap(row(feed, "Say hi to me").findViewById(R.id.ivHiBtn));
        Intent[] chat = {null};
        Backend.waitFor(() -> {
            for (Intent i; chat[0] == null && (i = shadowOf(feed.getActivity()).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && NimP2PMessageActivity.class.getName().equals(i.getComponent().getClassName())) chat[0] = i;
            return chat[0] != null;
        });
        assertEquals(Backend.id(ann), chat[0].getStringExtra("account"));
        assertEquals(id, ((HMTopicModel) chat[0].getSerializableExtra("explore_topic_bean")).getTopicId());
    }

    /** Job T4: a post with a photo picked from the device reaches the server, my feed's top once, and others' feeds. */
    @Test
    public void postWithAPickedPhotoReachesMyFeedAndOthers() throws Exception {
        post(Backend.register("t4-ben", "Ben"), "Ben's walk");
        JsonObject me = Backend.register("t4-me", "Me");
        ExploreFrag feed = openTopicTab(me);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "beach.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaRows.path = photo.getPath();
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        Tap.tap(feed.getView().findViewById(R.id.ivPostBtn));
        TopicPostAct act = open(TopicPostAct.class, shadowOf(feed.getActivity()).getNextStartedActivity());
        idle(100);
        Tap.tap(act.findViewById(R.id.tvNextBtn));   // an empty post: nothing is sent, the screen stays
        idle(600);   // past the button's double-tap guard
        assertFalse(act.isFinishing());
        RecyclerView grid = null;
        for (View v : all(act.findViewById(R.id.flFrameLayout), new ArrayList<>())) if (v instanceof RecyclerView) grid = (RecyclerView) v;
        Tap.tap(grid.findViewHolderForAdapterPosition(0).itemView);
        ((TextView) act.findViewById(R.id.etContent)).setText("Beach day");
        Tap.tap(act.findViewById(R.id.tvNextBtn));
        Backend.waitFor(act::isFinishing);
        row(feed, "Beach day");   // my feed, refreshed by the post: the new post on top, once
        List<HMTopicModel> mine = ((ExploreAda) ((RecyclerView) feed.getView().findViewById(R.id.rvRecyclerView)).getAdapter()).getData();
        assertEquals("Beach day", mine.get(0).getContent());
        assertEquals(1, mine.stream().filter(p -> "Beach day".equals(p.getContent())).count());

        BackendState.Topic t = Backend.server().state().topics.get(Backend.server().state().topics.size() - 1);
        assertEquals("Beach day", t.content);
        assertEquals(Backend.id(me), t.owner);
        assertEquals(1, t.images.size());
        synchronized (Backend.server().state()) {   // the empty tap posted nothing
            assertEquals(1, Backend.server().state().topics.stream().filter(p -> Backend.id(me).equals(p.owner)).count());
        }
        assertTrue(texts(row(openTopicTab(Backend.register("t4-ann", "Ann")), "Beach day"), new ArrayList<>()).contains("Me"));
    }

    /** Job T4 with two photos that the media store gives no file path (only their content URIs open them): the post carries both. */
    @Test
    public void postWithPhotosKnownOnlyByTheirContentUris() throws Exception {
        JsonObject me = Backend.register("t4u-me", "Me");
        ExploreFrag feed = openTopicTab(me);
        UriOnlyRows.photos.clear();
        for (String name : new String[]{"harbour.png", "dunes.png"}) {
            File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40 + UriOnlyRows.photos.size(), 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            UriOnlyRows.photos.add(photo);
        }
        Robolectric.setupContentProvider(UriOnlyRows.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        Tap.tap(feed.getView().findViewById(R.id.ivPostBtn));
        TopicPostAct act = open(TopicPostAct.class, shadowOf(feed.getActivity()).getNextStartedActivity());
        idle(100);
        RecyclerView grid = null;
        for (View v : all(act.findViewById(R.id.flFrameLayout), new ArrayList<>())) if (v instanceof RecyclerView) grid = (RecyclerView) v;
        Tap.tap(grid.findViewHolderForAdapterPosition(0).itemView);
        Tap.tap(grid.findViewHolderForAdapterPosition(1).itemView);
        ((TextView) act.findViewById(R.id.etContent)).setText("Harbour and dunes");
        Tap.tap(act.findViewById(R.id.tvNextBtn));
        Backend.waitFor(act::isFinishing);
        BackendState.Topic t = Backend.server().state().topics.get(Backend.server().state().topics.size() - 1);
        assertEquals("Harbour and dunes", t.content);
        assertEquals(2, t.images.size());
        for (int i = 0; i < 2; i++) {
            String image = t.images.get(i);
            assertArrayEquals(Files.readAllBytes(UriOnlyRows.photos.get(i).toPath()), Backend.server().state().files.get(image.substring(image.lastIndexOf('/') + 1)));
        }
    }

    /** Job T6: the notices screen's filters, and its empty Activity page leading to posting. */
    @Test
    public void noticesFiltersAndTheEmptyActivityLeadsToPosting() throws Exception {
        ExploreFrag feed = openTopicTab(Backend.register("t6-me", "Me"));
        Tap.tap(feed.getView().findViewById(R.id.ivNoticeBtn));
        NoticeAct notices = open(NoticeAct.class, shadowOf(feed.getActivity()).getNextStartedActivity());
        idle(400);
        TextView goPublish = notices.findViewById(R.id.tvNullDataGotoBtn);
        Backend.waitFor(goPublish::isShown); // no stored notices
        assertEquals("Go Publish", goPublish.getText().toString());
        Tap.tap(notices.findViewById(R.id.tvTitleBtn));
        idle(400);
        Tap.tap(notices.findViewById(R.id.tvTitle3));
        idle(400);
        Backend.waitFor(notices.findViewById(R.id.llNullDataView)::isShown);
        assertEquals("LormeVio Team", ((TextView) notices.findViewById(R.id.tvTitleBtn)).getText().toString());
        assertEquals("Empty", ((TextView) notices.findViewById(R.id.tvNullDataTitle)).getText().toString());
        assertFalse(goPublish.isShown());
        Tap.tap(notices.findViewById(R.id.tvTitleBtn));
        idle(400);
        Tap.tap(notices.findViewById(R.id.tvTitle1));
        idle(400);
        Backend.waitFor(goPublish::isShown);
        int selected = ShadowLog.getLogsForTag("TAGG").size();
        Tap.tap(goPublish);
        assertEquals(TopicPostAct.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
        assertTrue(notices.isFinishing());
        // the main screen takes the Topic tab event: an event still on its way when the test ends holds up the next test's
        Backend.waitFor(() -> ShadowLog.getLogsForTag("TAGG").size() > selected);
    }

    /** The device's media store with one photo. */
    public static class MediaRows extends ContentProvider {
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < row.length; i++) {
                row[i] = List.of("_id", "_data", "mime_type", "width", "height", "duration").indexOf(projection[i]) < 0 ? null
                        : new Object[]{1L, path, "image/png", 40, 30, 0L}[List.of("_id", "_data", "mime_type", "width", "height", "duration").indexOf(projection[i])];
            }
            c.addRow(row);
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The device's media store with photos that have no file path (no _data): only their content URIs open them. */
    public static class UriOnlyRows extends ContentProvider {
        static final List<File> photos = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            for (int n = 1; n <= photos.size(); n++) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) row[i] = "_id".equals(projection[i]) ? (Object) (long) n : "mime_type".equals(projection[i]) ? "image/png" : null;
                c.addRow(row);
            }
            return c;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(photos.get(Integer.parseInt(uri.getLastPathSegment()) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static List<View> all(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** The feed row showing the post with this text, once the feed has loaded it. */
    static View row(ExploreFrag explore, String content) throws InterruptedException {
        RecyclerView list = explore.getView().findViewById(R.id.rvRecyclerView);
        ExploreAda ada = (ExploreAda) list.getAdapter();
        int[] at = {-1};
        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // a frame, so the list lays out its rows
            for (int i = ada.getData().size() - 1; i >= 0; i--) if (content.equals(ada.getData().get(i).getContent())) at[0] = i;
            return at[0] >= 0 && list.findViewHolderForAdapterPosition(at[0]) != null;
        });
        return list.findViewHolderForAdapterPosition(at[0]).itemView;
    }
}
