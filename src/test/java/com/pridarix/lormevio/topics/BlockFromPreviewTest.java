package com.pridarix.lormevio.topics;

import com.google.gson.JsonObject;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account2.LoadingDialog2;
import app.api.Backend;
import app.api.Tap;
import stub.backend.BackendState;

/** T13's block from the photo preview, in a JVM of its own: it failed at random as the third test of MomentsTest's JVM (the tap on Block sent no request; cause not found). */
@RunWith(RobolectricTestRunner.class)
public class BlockFromPreviewTest {
    @After
    public void tearDown() {
        LoadingDialog2.dismiss();
        TopicFeedTest.endScreens();
    }

    /** Job T13: the preview's menu opens the topic sheet; Block hides the moment from me on the server and closes the preview. */
    @Test
    public void previewSheetBlocksTheMoment() throws Exception {
        JsonObject me = Backend.register("t13-me", "Me");
        BGAPhotoPreviewActivity preview = MomentsTest.preview(Backend.register("t13-ann", "Ann"), me, "Port", "Harbor lights");
        String topicId = String.valueOf(Backend.server().state().topics.size());
        Tap.tap(preview.findViewById(R.id.iv_photo_preview_download));
        Tap.tap(MomentsTest.popup(R.id.tv_pop_report_topic_block).getContentView().findViewById(R.id.tv_pop_report_topic_block));
        BackendState.Acct acct = Backend.server().state().accounts.get(Backend.id(me));
        Backend.waitFor(() -> acct.blockedTopics.contains(topicId));
        Backend.waitFor(preview::isFinishing);
    }
}
