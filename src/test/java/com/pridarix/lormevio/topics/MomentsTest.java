package com.pridarix.lormevio.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import com.pridarix.lormevio.ui.dynamic.activity.DynamicIssueActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.pridarix.lormevio.ui.medal.MedalAcitvity;
import com.pridarix.lormevio.ui.medal.OtherUserMedalActivity;
import com.pridarix.lormevio.ui.mvvm.page.UserHomeOtherMvvmActivity;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.mine.ProfileJobsTest;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.api.Backend;
import app.api.Tap;
import stub.backend.BackendState;

/** Moments jobs T9-T14 (T8 in AuditTopicWallTest, the preview's T12 and T13 in PhotoPreviewTest): publishing through its screen, my moments, another's moments, the preview, report/delete, topics by medal. */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {
    @After
    public void tearDown() throws Exception {
        LoadingDialog2.dismiss();
        TopicFeedTest.endScreens();
        Backend.server().state().settings.addProperty("pageType", "0");
    }

    /** The screen an in-app link opens from MainActivity, started as the app starts it. */
    static <A extends Activity> A openLink(MainActivity main, String link, Class<A> screen) {
        assertTrue(UrlSchemeRouter.openSkipUrl(main, link, false));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return TopicFeedTest.open(screen, next);
    }

    /** The row of a list that shows this text, once the list has laid it out. */
    static View row(RecyclerView list, String text) throws InterruptedException {
        View[] found = {null};
        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++)
                if (TopicFeedTest.texts(list.getChildAt(i), new ArrayList<>()).contains(text)) found[0] = list.getChildAt(i);
            return found[0] != null;
        });
        return found[0];
    }

    /** Frames of the screen (drawn as the device draws them, so running slides move) until done. */
    static void frames(Activity screen, java.util.function.BooleanSupplier done) throws InterruptedException {
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(360, 640, android.graphics.Bitmap.Config.ARGB_8888));
        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.getWindow().getDecorView().draw(frame);
            return done.getAsBoolean();
        });
    }

    static PopupWindow popup(int viewId) {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(w != null && w.isShowing() && w.getContentView().findViewById(viewId) != null);
        return w;
    }

    /** Job T10: my moments (topic.list.mine.html) shows its title; the delete question can be cancelled, and deleting a
     *  moment removes it here and on the server. */
    @Test
    public void myMomentsDeleteRemovesTheMoment() throws Exception {
        JsonObject me = Backend.register("t10", "Mia");
        TopicFeedTest.post(me, "Here to stay");
        int id = TopicFeedTest.post(me, "Gone tomorrow");
        MainActivity main = TopicFeedTest.startMain(me);
        com.pridarix.lormevio.ui.mine.activity.MyMedalActivity mine =
                openLink(main, "sjapp://topic.list.mine.html", com.pridarix.lormevio.ui.mine.activity.MyMedalActivity.class);
        assertEquals(mine.getString(R.string.my_medal), ((TextView) mine.findViewById(R.id.tv_headerview_center_txt)).getText().toString());
        assertTrue(mine.findViewById(R.id.tv_headerview_center_txt).isShown());
        RecyclerView list = mine.findViewById(R.id.rlv_act_medal);
        View more = row(list, "Gone tomorrow").findViewById(R.id.iv_item_moving_more);
        BackendState.Topic t = Backend.server().state().topics.get(id - 1);
        Tap.tap(more);
        PopupWindow question = popup(R.id.tv_pop_permission_cancel);
        Tap.tap(question.getContentView().findViewById(R.id.tv_pop_permission_cancel));
        Backend.waitFor(() -> !question.isShowing());
        assertFalse(t.deleted);
        Tap.tap(more);
        Tap.tap(popup(R.id.tv_pop_permission_ensure).getContentView().findViewById(R.id.tv_pop_permission_ensure));
        Backend.waitFor(() -> t.deleted);
        assertTrue(t.likers.isEmpty());
        row(list, "Here to stay");
        Backend.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++)
                if (TopicFeedTest.texts(list.getChildAt(i), new ArrayList<>()).contains("Gone tomorrow")) return false;
            return true;
        });
    }
    /** Job T10: more moments than a page; scrolled to its end, my moments adds the older ones below the first page. */
    @Test
    public void myMomentsScrolledToTheEndShowTheOlderMoments() throws Exception {
        JsonObject me = Backend.register("t10-pages", "Mia");
        int pageSize = Backend.server().state().settings.get("pageSize").getAsInt();
        for (int i = 1; i <= pageSize + 2; i++) TopicFeedTest.post(me, "Walk " + i);   // the newest come first
        MainActivity main = TopicFeedTest.startMain(me);
        com.pridarix.lormevio.ui.mine.activity.MyMedalActivity mine =
                openLink(main, "sjapp://topic.list.mine.html", com.pridarix.lormevio.ui.mine.activity.MyMedalActivity.class);
        RecyclerView list = mine.findViewById(R.id.rlv_act_medal);
        row(list, "Walk " + (pageSize + 2));
        Backend.waitFor(() -> {   // the user scrolls on down
            list.scrollBy(0, 2000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int i = 0; i < list.getChildCount(); i++)
                if (TopicFeedTest.texts(list.getChildAt(i), new ArrayList<>()).contains("Walk 1")) return true;
            return false;
        });
        assertEquals(pageSize + 2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    /** The publish screen that topic.publish.html starts from main, once its medals have loaded. */
    private static Intent publishScreen(MainActivity main) throws Exception {
        assertTrue(UrlSchemeRouter.openSkipUrl(main, "sjapp://topic.publish.html", false));
        Intent[] next = {null};
        Backend.waitFor(() -> {   // after the medals load
            for (Intent i; next[0] == null && (i = shadowOf(main).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && DynamicIssueActivity.class.getName().equals(i.getComponent().getClassName())) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    /** Job T9: topic.publish.html opens the publish screen; typed text and a picked medal are published, kept with the
     *  medal on the server, and the moment shows in my moments. */
    @Test
    public void publishScreenKeepsTheMedalAndShowsInMyMoments() throws Exception {
        JsonObject me = Backend.register("t9", "Mia");
        MainActivity main = TopicFeedTest.startMain(me);
        DynamicIssueActivity issue = TopicFeedTest.open(DynamicIssueActivity.class, publishScreen(main));
        frames(issue, () -> issue.mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED);   // the panel settles
        ((EditText) issue.findViewById(R.id.et_dynamic_issue_input)).setText("Picnic by the lake");
        ViewGroup medals = issue.findViewById(R.id.rl_moment_label);
        View travel = null;
        for (int i = 0; i < medals.getChildCount(); i++)
            if (TopicFeedTest.texts(medals.getChildAt(i), new ArrayList<>()).contains("#Travel")) travel = medals.getChildAt(i);
        Tap.tap(travel);
        Tap.tap(((com.hjq.bar.TitleBar) issue.findViewById(R.id.tb_fg_home_top)).getRightView());
        List<BackendState.Topic> topics = Backend.server().state().topics;
        Backend.waitFor(() -> !topics.isEmpty() && "Picnic by the lake".equals(topics.get(topics.size() - 1).content));
        BackendState.Topic t = topics.get(topics.size() - 1);
        assertEquals(Backend.id(me), t.owner);
        assertEquals(List.of("Travel"), t.tags);
        Backend.waitFor(issue::isFinishing);
        com.pridarix.lormevio.ui.mine.activity.MyMedalActivity mine =
                openLink(main, "sjapp://topic.list.mine.html", com.pridarix.lormevio.ui.mine.activity.MyMedalActivity.class);
        row(mine.findViewById(R.id.rlv_act_medal), "Picnic by the lake");
    }

    /** Job T9 with the phone turned while the draft is typed: the publish screen stays open with the draft and its medals. */
    @Test
    public void publishScreenKeepsTheDraftWhenThePhoneTurns() throws Exception {
        JsonObject me = Backend.register("t9b", "Mia");
        MainActivity main = TopicFeedTest.startMain(me);
        org.robolectric.android.controller.ActivityController<DynamicIssueActivity> c = Robolectric.buildActivity(DynamicIssueActivity.class, publishScreen(main)).setup();
        TopicFeedTest.started.add(c);
        frames(c.get(), () -> c.get().mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED);
        ((EditText) c.get().findViewById(R.id.et_dynamic_issue_input)).setText("Picnic by the lake");
        DynamicIssueActivity issue = c.recreate().get();   // the phone turns: the system makes the screen anew from its saved state
        assertFalse(issue.isFinishing());
        assertEquals("Picnic by the lake", ((EditText) issue.findViewById(R.id.et_dynamic_issue_input)).getText().toString());
        frames(issue, () -> TopicFeedTest.texts(issue.getWindow().getDecorView(), new ArrayList<>()).contains("#Travel"));   // its medals
        assertTrue(issue.findViewById(R.id.et_dynamic_issue_input).isShown());
    }

    /** Job T14 (with T9's medals and T11's rows): topic.list.html?medalId lists the moments published with that medal;
     *  guide.topic.photo.html?auditId sends the audit, which the server keeps for the account. */
    @Test
    public void medalLinkListsItsMomentsAndPhotoAuditIsKept() throws Exception {
        JsonObject ann = Backend.register("t14-ann", "Ann");
        Backend.signIn(ann);
        ApiClient.getInstance().publishTopic(Backend.body("content", "Road trip", "tags", "Travel")).blockingFirst();
        ApiClient.getInstance().publishTopic(Backend.body("content", "Pancakes", "tags", "Food")).blockingFirst();
        JsonObject me = Backend.register("t14-me", "Me");
        MainActivity main = TopicFeedTest.startMain(me);
        MedalAcitvity medal = openLink(main, "sjapp://topic.list.html?medalId=Travel", MedalAcitvity.class);
        RecyclerView list = medal.findViewById(R.id.rlv_medal_one_content);
        assertTrue(TopicFeedTest.texts(row(list, "Road trip"), new ArrayList<>()).contains("Ann"));
        List<?> shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals(1, shown.size());
        BackendState st = Backend.server().state();
        assertTrue(UrlSchemeRouter.openSkipUrl(main, "sjapp://guide.topic.photo.html?auditId=77", false));   // the photo audit link
        Backend.waitFor(() -> {
            synchronized (st) {
                return st.reports.stream().anyMatch(r -> "autoPhoto".equals(r.get("kind").getAsString())
                        && Backend.id(me).equals(r.get("accountId").getAsString()) && "77".equals(r.get("auditId").getAsString()));
            }
        });
    }

    /** Job T14's rows: scrolled down from photo moments to text moments, no text moment shows a photo moment's pictures. */
    @Test
    public void medalListShowsNoPhotoOnTextMoments() throws Exception {
        JsonObject ann = Backend.register("t14-rows", "Ann");
        String photo = Backend.server().state().accounts.get(Backend.id(ann)).avatar;
        Backend.signIn(ann);
        for (int i = 1; i <= 3; i++) ApiClient.getInstance().publishTopic(Backend.body("content", "Note " + i, "tags", "Hiking")).blockingFirst();
        for (int i = 1; i <= 3; i++) ApiClient.getInstance().publishTopic(Backend.body("content", "Peak " + i, "tags", "Hiking", "images", photo)).blockingFirst();
        MainActivity main = TopicFeedTest.startMain(Backend.register("t14-rows-me", "Me"));
        RecyclerView list = openLink(main, "sjapp://topic.list.html?medalId=Hiking", MedalAcitvity.class).findViewById(R.id.rlv_medal_one_content);
        row(list, "Peak 3");
        Backend.waitFor(() -> {   // the user scrolls on down
            list.scrollBy(0, 200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            boolean last = false;
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = TopicFeedTest.texts(list.getChildAt(i), new ArrayList<>());
                if (texts.stream().noneMatch(t -> t.startsWith("Note"))) continue;
                ViewPager pager = list.getChildAt(i).findViewById(R.id.vp_item_moving);
                assertFalse(texts.toString(), pager.isShown() && pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
                last |= texts.contains("Note 1");
            }
            return last;
        });
    }

    /** Job T11 (audit mode, where a moment's head opens the profile page): the page shows Ann's moments; their title, the
     *  arrow and a moment each open her moments list. */
    @Test
    public void profilePageOpensAnothersMoments() throws Exception {
        JsonObject ann = Backend.register("t11-ann", "Ann");
        String photo = Backend.server().state().accounts.get(Backend.id(ann)).avatar;
        Backend.signIn(ann);
        ApiClient.getInstance().publishTopic(Backend.body("content", "Lighthouse walk", "images", photo)).blockingFirst();
        JsonObject me = Backend.register("t11-me", "Me");
        Backend.server().state().settings.addProperty("pageType", "1");
        MainActivity main = TopicFeedTest.startMain(me);
        Tap.tap(main.navigationBar.getTabView(1));
        RecyclerView wall = main.navigationBar.getFragmentList().get(1).getView().findViewById(R.id.rlv_fg_dynamic_content);
        ImageView head = row(wall, "Lighthouse walk").findViewById(R.id.iv_item_moving_head);
        Backend.waitFor(() -> head.getDrawable() != null); // Ann's avatar, loaded off the main thread
        Tap.tap(head);
        UserHomeOtherMvvmActivity page = TopicFeedTest.open(UserHomeOtherMvvmActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView moments = page.findViewById(R.id.topicsRecycler);
        frames(page, () -> moments.getChildCount() > 0 && ((ImageView) moments.getChildAt(0).findViewById(R.id.image)).getDrawable() != null);
        Intent next = null;
        for (View entry : List.<View>of(page.findViewById(R.id.medalButton), page.findViewById(R.id.medalView), moments.getChildAt(0))) {
            Tap.tap(ProfileJobsTest.scrolledTo(entry));
            next = shadowOf(page).getNextStartedActivity();
            assertEquals(OtherUserMedalActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(Backend.id(ann), next.getStringExtra("viewAccountId"));
        }
        row(TopicFeedTest.open(OtherUserMedalActivity.class, next).findViewById(R.id.rlv_act_medal), "Lighthouse walk");
    }
    /** Ann's photo moment with this medal, opened from MainActivity through the medal's link, then its photo tapped: the preview. */
    static BGAPhotoPreviewActivity preview(JsonObject ann, JsonObject me, String medalId, String content) throws Exception {
        String photo = Backend.server().state().accounts.get(Backend.id(ann)).avatar;
        Backend.signIn(ann);
        ApiClient.getInstance().publishTopic(Backend.body("content", content, "tags", medalId, "images", photo)).blockingFirst();
        MainActivity main = TopicFeedTest.startMain(me);
        MedalAcitvity medal = openLink(main, "sjapp://topic.list.html?medalId=" + medalId, MedalAcitvity.class);
        ViewGroup page = (ViewGroup) ((ViewPager) row(medal.findViewById(R.id.rlv_medal_one_content), content).findViewById(R.id.vp_item_moving)).getChildAt(0);
        Backend.waitFor(() -> ((ImageView) page.getChildAt(0)).getDrawable() != null);
        Tap.tap(page.getChildAt(0));
        return TopicFeedTest.open(BGAPhotoPreviewActivity.class, shadowOf(medal).getNextStartedActivity());
    }
}
