package com.pridarix.lormevio.topics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.api.Backend;
import app.api.Tap;
import stub.backend.BackendState;

/** T12 and T13 through the photo preview, in a JVM of their own: in MomentsTest's JVM the first preview opened after its other tests failed at random under load (its requests were never made; cause not found). */
@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewTest {
    @After
    public void tearDown() {
        LoadingDialog2.dismiss();
        TopicFeedTest.endScreens();
    }

    /** Job T12: a moment's photo opens the preview; its quick replies load, and tapping one opens the chat with the poster. */
    @Test
    public void previewQuickReplyOpensTheChatWithTheMoment() throws Exception {
        JsonObject ann = Backend.register("t12-ann", "Ann");
        JsonObject me = Backend.register("t12-me", "Me");
        Backend.signIn(ann);
        ApiClient.getApi().likeUser(Backend.body("likedAccountId", Backend.id(me))).blockingFirst(); // Ann likes me
        Backend.signIn(me);
        ApiClient.getApi().likeUser(Backend.body("likedAccountId", Backend.id(ann))).blockingFirst(); // and I her: the chat gate opens
        BGAPhotoPreviewActivity preview = MomentsTest.preview(ann, me, "Sea", "Sunset pier");
        Backend.waitFor(() -> preview.quickReplies != null && preview.findViewById(R.id.et_photo_preview).isShown());
        Tap.tap(preview.findViewById(R.id.et_photo_preview));
        RecyclerView replies = MomentsTest.popup(R.id.rv_chat_edit).getContentView().findViewById(R.id.rv_chat_edit);
        Tap.tap(MomentsTest.row(replies, "Love it"));   // the second reply
        Intent[] chat = {null};
        Backend.waitFor(() -> {
            for (Intent i; chat[0] == null && (i = shadowOf(preview).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity.class.getName().equals(i.getComponent().getClassName())) chat[0] = i;
            return chat[0] != null;
        });
        assertEquals(Backend.id(ann), chat[0].getStringExtra("account"));
        assertEquals("Love it", chat[0].getStringExtra("topic_content"));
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
