package com.pridarix.lormevio.topics;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.dialog.ShareAPostDialog;
import com.pridarix.lormevio.reconfiguration.frag.explore.ExploreFrag;
import com.pridarix.lormevio.ui.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.account2.LoadingDialog2;
import app.api.Backend;
import app.api.Tap;
import stub.backend.BackendState;

/** Job T5 in a JVM of its own: the share suggestion shows on the first visit of the Topic tab only. */
@RunWith(RobolectricTestRunner.class)
public class ShareSuggestionTest {
    @After
    public void tearDown() {
        LoadingDialog2.dismiss();
        TopicFeedTest.endScreens();
    }

    /** Job T5: on the first visit the share suggestion publishes a post with the suggested photo. */
    @Test
    public void sharePostSuggestionPublishesWithItsPhoto() throws Exception {
        TopicFeedTest.post(Backend.register("t5-ann", "Ann"), "Morning run");
        JsonObject me = Backend.register("t5-me", "Me");
        MainActivity main = TopicFeedTest.startMain(me);
        ExploreFrag feed = (ExploreFrag) main.navigationBar.getFragmentList().get(2);
        TopicFeedTest.row(feed, "Morning run"); // the feed loads behind the first tab; the user turns to it once it is there
        Tap.tap(main.navigationBar.getTabView(2));
        ShareAPostDialog[] dialog = {null};
        Backend.waitFor(() -> {
            for (Fragment f : feed.getChildFragmentManager().getFragments()) if (f instanceof ShareAPostDialog) dialog[0] = (ShareAPostDialog) f;
            return dialog[0] != null && dialog[0].getView() != null;
        });
        ((TextView) dialog[0].getView().findViewById(R.id.etInputTxt)).setText("My first share");
        Tap.tap(dialog[0].getView().findViewById(R.id.ivNextBtn));
        Backend.waitFor(() -> !dialog[0].isAdded());
        BackendState.Topic t = Backend.server().state().topics.get(Backend.server().state().topics.size() - 1);
        assertEquals("My first share", t.content);
        assertEquals(List.of(Backend.server().state().accounts.get(Backend.id(me)).avatar), t.images);
    }
}
