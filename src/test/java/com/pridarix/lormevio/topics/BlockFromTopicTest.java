/*
 * Checks blocking from the Topic feed end to end: Ann and Ben each post, a third account opens the
 * feed, taps Ann's row header to open her profile sheet, taps its visible block view and confirms
 * in the block dialog, then waits for the server to record the block and for Ann's posts to leave
 * the feed while Ben's stay.
 */
package com.pridarix.lormevio.topics;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.frag.explore.ExploreFrag;
import com.pridarix.lormevio.reconfiguration.frag.explore.ada.ExploreAda;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.account2.LoadingDialog2;
import app.api.Backend;
import app.api.Tap;
import stub.backend.BackendState;

/** Block from a topic (T1's list), in a JVM of its own: the app's event bus delivers the block to this test's feed. */
@RunWith(RobolectricTestRunner.class)
public class BlockFromTopicTest {
    @After
    public void tearDown() {
        LoadingDialog2.dismiss();
        TopicFeedTest.endScreens();
    }

    /** Block from a topic: the poster's profile sheet blocks them; the server records it and their posts leave the feed. */
    @Test
    public void blockingAPosterRemovesTheirPosts() throws Exception {
        JsonObject ann = Backend.register("t1b-ann", "Ann");
        TopicFeedTest.post(ann, "Ann's note");
        TopicFeedTest.post(Backend.register("t1b-ben", "Ben"), "Ben's note");
        JsonObject me = Backend.register("t1b-me", "Me");
        ExploreFrag feed = TopicFeedTest.openTopicTab(me);
        // Waiting for Ben's row first means the feed has loaded before any tap.
        TopicFeedTest.row(feed, "Ben's note");
        Tap.tap(TopicFeedTest.row(feed, "Ann's note").findViewById(R.id.llInfoView));
        FragmentActivity main = feed.getActivity();
        Backend.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("user_details_dialog") != null);
        Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("user_details_dialog");
        TopicFeedTest.idle(1000);
        View block = null;
        // The sheet holds two block views; the last one found that is shown is the one tapped.
        for (View v : TopicFeedTest.all(sheet.getView(), new ArrayList<>())) if ((v.getId() == R.id.llBlockView1 || v.getId() == R.id.llBlockView2) && v.isShown()) block = v;
        // Scrolls the block view into view at once, so the tap lands on it.
        block.requestRectangleOnScreen(new android.graphics.Rect(0, 0, block.getWidth(), block.getHeight()), true); // scrolled to
        TopicFeedTest.idle(100);
        Tap.tap(block);
        // The block dialog is a child of the sheet, so it is looked up in the sheet's child
        // fragment manager, not the activity's.
        Backend.waitFor(() -> sheet.getChildFragmentManager().findFragmentByTag("block_report_dialog") != null);
        Fragment dialog = sheet.getChildFragmentManager().findFragmentByTag("block_report_dialog");
        TopicFeedTest.idle(1000);
        Tap.tap(dialog.getView().findViewById(R.id.tvBlockBtn));
        BackendState.Acct acct = Backend.server().state().accounts.get(Backend.id(me));
        Backend.waitFor(() -> acct.blocked.contains(Backend.id(ann)));
        RecyclerView list = feed.getView().findViewById(R.id.rvRecyclerView);
        // Reads the adapter's data rather than laid-out rows, so rows scrolled out of view still
        // count.
        Backend.waitFor(() -> ((ExploreAda) list.getAdapter()).getData().stream().noneMatch(t -> "Ann's note".equals(t.getContent())));
        TopicFeedTest.row(feed, "Ben's note");
    }
}
