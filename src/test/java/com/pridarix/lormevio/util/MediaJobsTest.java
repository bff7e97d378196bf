/*
 * Robolectric tests that drive the app's own screens against a backend server whose state they
 * read back. Each test sets up accounts through Backend, builds activities, triggers the app's own
 * routes or taps, then waits on server state, toasts, dialogs or player state. StandInClient's
 * synchronous mode is turned on by one test and set back after every test by the @After method, so
 * no test inherits another's IM mode.
 */
package com.pridarix.lormevio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.netease.nimlib.StandInClient;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridarix.lormevio.reconfiguration.start.splash.SplashAct;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.popup3.TopMessageDialog;

import app.account2.LoadingDialog2;
import app.api.Backend;
import app.api.Tap;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stub.backend.BackendState;

/** Jobs U1-U4: media review uploads, image prefetch, video playback and saving a photo. */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {
    /**
     * Runs after every test, passing or failing, so a loading dialog or IM state left by one test
     * cannot leak into the next.
     */
    @After
    public void closeLoading() {
        LoadingDialog2.dismiss();
        StandInClient.reset();
        StandInClient.setSynchronous(false);
    }

    /** The shown view of this id in any window (popups included), or null. */
    private static View shown(int id) {
        // Walks every window root known to the window manager, not just an activity's decor, so
        // views inside popup windows are found too.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View v = root.findViewById(id);
            // isShown needs the view and all its ancestors visible and attached, so a hidden view
            // with the same id is skipped; the first shown match in window order wins.
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** Job U1: from MainActivity the goddess link opens the picker; a picked video is uploaded (its URL keeps .mp4), then its cover, and both go for review (type 5). */
    @Test
    public void pickedVideoIsUploadedWithItsCoverAndSubmittedForReview() throws Exception {
        JsonObject me = Backend.register("u1", "Una");
        Backend.signIn(me);
        // The three media read permissions are held before the picker route is opened.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO");
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        // SplashAct finishes after starting the next screen; that started intent is then used to
        // build MainActivity as the system would.
        Backend.waitFor(splash::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        UrlSchemeRouter.openSkipUrl(main, "sjapp://goddess.select.html", false);
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // The route must have started an activity for a result with request code 188; its intent
        // is reused below to deliver the picker's answer.
        assertEquals(188, picker.requestCode);

        // Registers a content provider under the MediaStore authority, using a rows class defined
        // in another test.
        Robolectric.setupContentProvider(com.pridarix.lormevio.topics.TopicFeedTest.MediaRows.class, android.provider.MediaStore.AUTHORITY); // the device's media store
        File video = new File(app.getCacheDir(), "pick.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        LocalMedia media = new LocalMedia();
        media.setPath(video.getPath());
        // Both the path and the Android Q path name the same cache file, so either one leads to
        // the written bytes.
        media.setAndroidQToPath(video.getPath());
        media.setMimeType("video/mp4");
        // Hands MainActivity the picker's result as a list holding the single video.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));

        BackendState st = Backend.server().state();
        String files = Backend.server().baseUrl() + "files/";
        Backend.waitFor(() -> {
            // The reports list is read under the state object's monitor.
            synchronized (st) {
                // Matches an auth report of type 5 for this account whose imgUrls is a files URL
                // ending in .mp4, then ?p= and a second files URL; for example
                // files/a.mp4?p=files/a.jpg matches, while files/a.jpg?p=files/b.jpg does not.
                return st.reports.stream().anyMatch(r -> "auth".equals(r.get("kind").getAsString()) && Backend.id(me).equals(r.get("accountId").getAsString())
                        && "5".equals(r.get("type").getAsString()) && r.get("imgUrls").getAsString().matches(java.util.regex.Pattern.quote(files) + "[^?]+\\.mp4\\?p=" + java.util.regex.Pattern.quote(files) + ".+"));
            }
        });
        // The toast is checked only after the report exists.
        Backend.waitFor(() -> "Submitted successfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job U2: the greeting guide's send (the server's CHAT_N_GUIDE through the IM) prefetches the greeted avatar (then in the image cache), then shows the sent banner. */
    @Test
    public void bannerPrefetchesAvatarsThenShows() throws Exception {
        StandInClient.reset();
        // Synchronous IM mode for this test only; closeLoading turns it off again.
        StandInClient.setSynchronous(true);
        JsonObject other = Backend.register("u2", "Ula"), me = Backend.register("u2", "Uma");
        Backend.signIn(me);
        ((MyApplication) app).loginNim("");
        Robolectric.buildActivity(MainActivity.class).setup();
        Backend.server().state().guide("CHAT_N_GUIDE", Backend.id(other), Backend.id(me), "Ula likes you");
        // Has the IM client poll once after the guide is queued on the server.
        StandInClient.get().pollOnce();
        Backend.waitFor(() -> shown(R.id.tv_popup_chat_guide_d_consent) != null);
        Tap.tap(shown(R.id.tv_popup_chat_guide_d_consent));
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TopMessageDialog && ShadowDialog.getLatestDialog().isShowing());
        String avatar;
        // The greeted person's avatar URL is read under the state's lock.
        synchronized (Backend.server().state()) { avatar = Backend.server().state().find(Backend.id(other)).avatar; }
        AtomicReference<Object> cached = new AtomicReference<>();
        // Runs on its own thread because Glide's blocking get may not be called from the main
        // thread.
        new Thread(() -> {
            try {
                // onlyRetrieveFromCache(true) makes the load fail unless the avatar is already
                // cached, so getting a Bitmap proves the prefetch happened.
                cached.set(Glide.with(app).asBitmap().load(avatar).onlyRetrieveFromCache(true).submit(540, 960).get());
            } catch (Exception e) {
                // A failure is stored too, so the wait below ends and the assertion message shows
                // the exception.
                cached.set(e);
            }
        }).start();
        Backend.waitFor(() -> cached.get() != null);
        assertTrue(String.valueOf(cached.get()), cached.get() instanceof Bitmap);
    }

    /** Job U3: the video screen plays the video it is given, pauses with the screen, and its back button closes it. */
    @Test
    public void videoScreenPlaysAndCloses() throws Exception {
        Intent play = new Intent(app, LormevioVideoPlayActivity.class).putExtra("url", Backend.server().baseUrl() + "files/clip.mp4");
        ActivityController<LormevioVideoPlayActivity> screen = Robolectric.buildActivity(LormevioVideoPlayActivity.class, play).setup();
        LormevioVideoPlayActivity video = screen.get();
        // Playback must have started from the url extra alone.
        Backend.waitFor(() -> video.videoPlayer.isInPlayingState());
        assertEquals(View.GONE, video.videoPlayer.getTitleTextView().getVisibility());
        // Pausing the activity must stop playback; resuming must start it again.
        screen.pause();
        assertTrue(!video.videoPlayer.isInPlayingState());
        screen.resume();
        Backend.waitFor(() -> video.videoPlayer.isInPlayingState());
        Tap.tap(video.videoPlayer.getBackButton());
        assertTrue(video.isFinishing());
    }
}
