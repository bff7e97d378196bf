package com.pridarix.lormevio.reconfiguration.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.pridarix.lib.network.bean.LormevioHomeModel;
import com.netease.nimlib.StandInClient;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import com.pridarix.lormevio.reconfiguration.dialog.BlockReportDialog;
import com.pridarix.lormevio.reconfiguration.dialog.UserDetailsDialog;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.medal.MedalAcitvity;
import com.pridarix.lormevio.ui.mine.ProfileJobsTest;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.ypx.imagepicker.activity.multi.MultiImagePickerActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.api.Backend;
import app.api.DevicePhoto;
import app.api.Tap;

/** Job R9 with a photo (from the person's sheet and from a moment), and the steps the block and report tests share: the person's sheet through the app's own link. */
@RunWith(RobolectricTestRunner.class)
public class BlockReportTest {
    private static FragmentActivity main;
    private static UserDetailsDialog sheet;

    @After
    public void close() {
        closeLoading();
    }

    static void closeLoading() {
        LoadingDialog2.dismiss();
        StandInClient.reset();
        StandInClient.setSynchronous(false);
    }

    /** Signs in as a returning user, opens the person's sheet through the app's own link and taps its block/report row. */
    static BlockReportDialog openBlockReport(JsonObject meUser, String other) throws Exception {
        Backend.signIn(meUser);
        MyApplication.setOnlineAudit(false); // the normal (not audit) screens; the flag outlives other tests
        StandInClient.reset();
        StandInClient.setSynchronous(true); // no poller thread: nothing from the IM comes at a random time
        MyApplication.getInstance().loginNim(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UrlSchemeRouter.openSkipUrl(main, "sjapp://other.html?accountId=" + other, false);
        Backend.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("user_details_dialog") != null);
        sheet = (UserDetailsDialog) main.getSupportFragmentManager().findFragmentByTag("user_details_dialog");
        ShadowLooper.idleMainLooper();
        ViewGroup sections = sheet.getView().findViewById(R.id.llAllContentView);
        ((NestedScrollView) sections.getParent()).scrollTo(0, sections.getHeight()); // the person scrolls to the sheet's end
        Tap.tap(sections.getChildAt(sections.getChildCount() - 1).findViewById(R.id.llBlockView2));
        return (BlockReportDialog) sheet.getChildFragmentManager().findFragmentByTag("block_report_dialog");
    }

    /**
     * Waits until the blocked person's sheet has closed on the block event. The app's event bus is static and lets each
     * event through only once every listener took it: a test that ends before that leaves it stuck for the JVM's next test.
     */
    static void sheetCloses() throws InterruptedException {
        Backend.waitFor(() -> !sheet.isAdded());
    }

    /** The report screen that the block/report dialog's Report button starts. */
    static ReportAct openReport(JsonObject meUser, String other) throws Exception {
        BlockReportDialog d = openBlockReport(meUser, other);
        idle();
        Tap.tap(d.getView().findViewById(R.id.tvBlockReportBtn));
        Intent[] started = {null};
        Backend.waitFor(() -> {
            for (Intent i; started[0] == null && (i = shadowOf(main).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(ReportAct.class.getName())) started[0] = i;
            return started[0] != null;
        });
        return Robolectric.buildActivity(ReportAct.class, started[0]).setup().get();
    }

    /** The view after scrolling it into sight, as the person does on a small screen. */
    static View scrolledTo(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        return v;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the buttons' double-tap guards
    }

    /** Whether the person is on any page of the viewer's deck (paged by the last account id). */
    static boolean inDeck(String id) {
        String last = "";
        for (List<LormevioHomeModel> page; !(page = ApiClient.getInstance().fetchHomeData(Backend.body("lastAccountId", last))
                .blockingFirst().data.getHomeDtoList()).isEmpty(); last = page.get(page.size() - 1).getAccountId()) {
            for (LormevioHomeModel m : page) if (id.equals(m.getAccountId())) return true;
        }
        return false;
    }

    /** Adds the device's photo on the report screen, keeps the first reason and sends; the report the server stored. */
    static JsonObject sendWithAPhoto(ReportAct r, JsonObject meUser) throws Exception {
        RecyclerView photos = r.findViewById(R.id.rvImages);
        idle();
        Tap.tap(photos.getChildAt(0)); // the add tile
        FragmentActivity picker = Robolectric.buildActivity(MultiImagePickerActivity.class, shadowOf(r).getNextStartedActivity()).setup().get();
        RecyclerView grid = ProfileJobsTest.find(picker.getWindow().getDecorView(), RecyclerView.class, null);
        idle();
        Tap.tap(grid.getChildAt(0));
        Tap.tap(ProfileJobsTest.find(picker.getWindow().getDecorView(), TextView.class, "Done"));
        assertEquals(2, photos.getAdapter().getItemCount()); // the photo, then the add tile

        idle();
        Tap.tap(scrolledTo(r.findViewById(R.id.tvSelectTxt)));
        idle();
        DialogFragment d = (DialogFragment) r.getSupportFragmentManager().findFragmentByTag("select_report_desc_dialog");
        Tap.tap(d.getView().findViewById(R.id.tvOkBtn));
        idle();
        Tap.tap(scrolledTo(r.findViewById(R.id.tvNextBtn)));
        Backend.waitFor(r::isFinishing);
        JsonObject report = null;
        for (JsonObject e : Backend.server().state().reports)
            if ("impeach".equals(e.get("kind").getAsString()) && Backend.id(meUser).equals(e.get("accountId").getAsString())) report = e;
        return report;
    }

    @Test
    public void reportWithAPhotoUploadsItWithTheReport() throws Exception {
        String pest = Backend.id(Backend.register("r9", "Pest"));
        JsonObject meUser = Backend.register("r9", "Witness");
        DevicePhoto.put();
        JsonObject report = sendWithAPhoto(openReport(meUser, pest), meUser);
        sheetCloses();
        assertEquals("1", report.get("type").getAsString());
        assertTrue(report.get("imageUrl").getAsString().startsWith(Backend.server().baseUrl() + "files/"));
    }

    /** R9 from a moment: the photo preview's sheet reports its poster with a photo; the server keeps the report on the topic. */
    @Test
    public void reportOnAMomentWithAPhotoReachesTheServerWithTheTopic() throws Exception {
        JsonObject poster = Backend.register("r9t", "Poster");
        JsonObject meUser = Backend.register("r9t", "Viewer");
        Backend.signIn(poster);
        ApiClient.getInstance().publishTopic(Backend.body("content", "Harbor lights", "tags", "Port",
                "images", Backend.server().state().accounts.get(Backend.id(poster)).avatar)).blockingFirst();
        String topicId = String.valueOf(Backend.server().state().topics.size());
        DevicePhoto.put();
        Backend.signIn(meUser);
        MyApplication.setOnlineAudit(false);
        FragmentActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        UrlSchemeRouter.openSkipUrl(home, "sjapp://topic.list.html?medalId=Port", false);
        FragmentActivity medal = Robolectric.buildActivity(MedalAcitvity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ViewPager[] pager = {null};
        Backend.waitFor(Duration.ofMillis(20), () -> (pager[0] = ProfileJobsTest.find(medal.findViewById(R.id.rlv_medal_one_content), ViewPager.class, null)) != null);
        ViewGroup page = (ViewGroup) pager[0].getChildAt(0);
        Backend.waitFor(() -> ((ImageView) page.getChildAt(0)).getDrawable() != null);
        Tap.tap(page.getChildAt(0));
        FragmentActivity preview = Robolectric.buildActivity(BGAPhotoPreviewActivity.class, shadowOf(medal).getNextStartedActivity()).setup().get();
        Tap.tap(preview.findViewById(R.id.iv_photo_preview_download));
        Tap.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_report_topic_report));
        ReportAct r = Robolectric.buildActivity(ReportAct.class, shadowOf(preview).getNextStartedActivity()).setup().get();
        JsonObject report = sendWithAPhoto(r, meUser);
        assertEquals(topicId, report.get("topicId").getAsString());
        assertEquals(Backend.id(poster), report.get("impeachAccountId").getAsString());
        assertTrue(report.get("imageUrl").getAsString().startsWith(Backend.server().baseUrl() + "files/"));
    }
}
