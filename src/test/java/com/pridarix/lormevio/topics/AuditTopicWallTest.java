package com.pridarix.lormevio.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.medal.MedalAcitvity;
import com.pridarix.lormevio.ui.mine.ProfileJobsTest;
import com.pridarix.lormevio.ui.medal.fragment.MedalFragment2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.api.Backend;
import app.api.Tap;

/** Job T8 (and T14's tag list): the audit topic wall (the server's config serves pageType "1"), the Topic tab of a returning audit user. */
@RunWith(RobolectricTestRunner.class)
public class AuditTopicWallTest {
    @After
    public void tearDown() throws Exception {
        LoadingDialog2.dismiss();
        TopicFeedTest.endScreens();
        Backend.server().state().settings.addProperty("pageType", "0");
    }

    /** Other people's posts show on the wall as rows with their text and author (not as blank guide rows); a post's tag
     *  opens the tag's list (T14), which shows only the posts with that tag. */
    @Test
    public void wallShowsOthersPostsAsRowsAndATagListsItsPosts() throws Exception {
        Backend.signIn(Backend.register("t8-ann", "Ann"));
        ApiClient.getInstance().publishTopic(Backend.body("content", "Sunset at the pier", "tags", "Travel")).blockingFirst();
        TopicFeedTest.post(Backend.register("t8-ben", "Ben"), "Coffee walk");
        JsonObject me = Backend.register("t8-me", "Me");
        Backend.server().state().settings.addProperty("pageType", "1");
        MainActivity main = TopicFeedTest.startMain(me);
        assertTrue(MyApplication.isAuditMode());
        assertEquals("Topic", main.tabTitles[1]);
        Tap.tap(main.navigationBar.getTabView(1));
        MedalFragment2 wall = (MedalFragment2) main.navigationBar.getFragmentList().get(1);
        RecyclerView list = wall.getView().findViewById(R.id.rlv_fg_dynamic_content);
        Backend.waitFor(() -> {
            TopicFeedTest.idle(20); // a frame, so the list lays out its rows
            return rowWith(list, "Sunset at the pier") != null && rowWith(list, "Coffee walk") != null;
        });
        View row = rowWith(list, "Sunset at the pier");
        assertEquals("Ann", ((TextView) row.findViewById(R.id.tv_item_moving_name)).getText().toString());
        assertTrue(row.getHeight() > 0);
        View tag = ((CustomTagFlowLayout) row.findViewById(R.id.cf_item_moving)).getTagViewAt(0);
        Tap.tap(ProfileJobsTest.scrolledTo(tag));
        MedalAcitvity tagList = TopicFeedTest.open(MedalAcitvity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView tagged = tagList.findViewById(R.id.rlv_medal_one_content);
        MomentsTest.row(tagged, "Sunset at the pier");
        assertEquals(1, ((BaseQuickAdapter<?, ?>) tagged.getAdapter()).getData().size());
    }

    /** The list row showing this text, if laid out. */
    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            List<String> shown = TopicFeedTest.texts(row, new ArrayList<>());
            if (shown.contains(text)) return row;
        }
        return null;
    }
}
