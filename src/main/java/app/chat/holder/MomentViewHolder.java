/*
 * Renders a shared-moment chat message: the first image of the moment, its content preceded by
 * medal names, and the creation time. Medal names are wrapped in markers and the marked text is
 * passed to MyApplication.applyMarkupSpans with a color span. Tapping the card opens the viewer's
 * own medal screen for received messages, or the other user's medal screen for sent ones, both
 * with the moment's topic id.
 */
package app.chat.holder;

import android.content.Intent;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.nimkit.extension.MessageMomentAttachment;
import com.pridarix.lormevio.ui.medal.OtherUserMedalActivity;
import com.pridarix.lormevio.ui.mine.activity.MyMedalActivity;
import com.pridarix.lormevio.widget.RoundAngleImageFourView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.List;

public class MomentViewHolder extends MsgViewHolderBase {
    private RoundAngleImageFourView headImage;
    private TextView timeText;
    private TextView contentText;
    private ConstraintLayout container;

    public MomentViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_msg_message_moment_layout;
    }

    @Override
    public void inflateContentView() {
        contentText = findViewById(R.id.tv_nim_moment_content);
        headImage = findViewById(R.id.iv_nim_moment_head);
        timeText = findViewById(R.id.tv_nim_moment_time);
        container = findViewById(R.id.ct_nim_moment_container);
    }

    @Override
    public void bindContentView() {
        MsgAttachment msgAttachment = message.getAttachment();
        // Attachments of other types bind nothing, so the views keep whatever an earlier bind set.
        if (msgAttachment instanceof MessageMomentAttachment) {
            MessageMomentAttachment momentAttachment = (MessageMomentAttachment) msgAttachment;
            //动态内容
            String content = momentAttachment.getContent();
            //动态时间
            long time = momentAttachment.getCreateTime();
            //勋章名称
            List<String> medalNames = momentAttachment.getMedalName();
            List<String> imgList = momentAttachment.getImgList();
            // Only the first image is loaded; with a null or empty list the head image keeps
            // whatever was last set on it.
            if (imgList != null && imgList.size() != 0) {
                Glide.with(context)
                        .load(imgList.get(0))
                        .into(headImage);
            }
            StringBuilder stringBuilder = new StringBuilder();
            // With no medal names the plain content is shown. Each name is wrapped as a marker
            // before the content, so ["Gold"] and "hi" give "<##Gold##>hi", which is handed to
            // applyMarkupSpans with a #4E96F5 span.
            if (medalNames != null && medalNames.size() != 0) {
                for (String name : medalNames) {
                    stringBuilder.append("<##").append(name).append("##>");
                }
                // The content goes after every marker, so the medal names always come before it in
                // the shown text.
                stringBuilder.append(content);

                ForegroundColorSpan cyanSpan = new ForegroundColorSpan(Color.parseColor("#4E96F5"));
                String textWithSpecialMarkers = stringBuilder.toString();
                contentText.setText(MyApplication.applyMarkupSpans(textWithSpecialMarkers, cyanSpan));
            } else {
                contentText.setText(content);
            }
            // The moment's creation time is formatted by the NIM chat time helper instead of the
            // message's own time.
            String timeString = TimeUtil.getChatTimeShowString(time, true);
            timeText.setText(timeString);
            container.setOnClickListener(view -> {
                Intent intent;
                // Received messages open the viewer's own medal screen; sent ones open the other
                // user's screen, which gets the name and account id of getToName and
                // getToAccountId.
                if (isReceivedMessage()) {
                    intent = new Intent(context, MyMedalActivity.class);
                } else {
                    intent = new Intent(context, OtherUserMedalActivity.class);
                    intent.putExtra("name", momentAttachment.getToName());
                    intent.putExtra("viewAccountId", momentAttachment.getToAccountId());
                }
                // Both screens get the moment's topic id.
                intent.putExtra("topicId", momentAttachment.getTopicId());
                context.startActivity(intent);
            });
        }

    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }
}
