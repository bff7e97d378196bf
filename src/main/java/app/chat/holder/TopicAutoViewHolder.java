/*
 * Shows an automatic topic message as a middle item with no head image or receipt, made of
 * optional post text, an optional image and a tappable area. bindContentView hides the text and
 * image, then shows each again only when the TopicAutoAAttachment carries a non-empty value for
 * it. A click on subView routes the attachment's goto URL through UrlSchemeRouter.
 */
package app.chat.holder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.emoji2.widget.EmojiTextView;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.nimkit.extension.TopicAutoAAttachment;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import app.download2.ImageLoader;
import click.ViewClickListener;

public class TopicAutoViewHolder extends MsgViewHolderBase {

    private EmojiTextView descText;
    private ImageView image;
    private LinearLayout subView;
    /**
     * Static accessor that the anonymous click listener uses to reach subView from the outer
     * holder.
     */
    public static LinearLayout getSubView(TopicAutoViewHolder holder) {
        return holder.subView;
    }

    public TopicAutoViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    @SuppressLint("WrongViewCast")
    public void inflateContentView() {

        // These assignments assume these ids map to these view types in the layout, hence the lint
        // suppression.
        descText = findViewById(R.id.tvTopicAutoADesc);
        image = findViewById(R.id.sivTopicAutoAImg);
        subView = findViewById(R.id.llSubView);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_topic_auto_a_view;
    }

    @Override
    public boolean isShowHeadImage() {
        return false;
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    @Override
    public void bindContentView() {
        // Reset first because a recycled holder may still show views from an earlier message.
        descText.setVisibility(View.GONE);
        image.setVisibility(View.GONE);

        MsgAttachment attachment = message.getAttachment();
        // Other attachment types leave both views hidden and do not touch subView's listener.
        if (attachment instanceof TopicAutoAAttachment) {
            TopicAutoAAttachment topicAttachment = (TopicAutoAAttachment) attachment;
            if (!TextUtils.isEmpty(topicAttachment.getPostText())) {
                // The post text goes through MoonUtil.identifyFaceExpression, which writes it into
                // descText.
                MoonUtil.identifyFaceExpression(descText.getContext(), descText
                        , topicAttachment.getPostText(), 0, 0.45f);
                descText.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(topicAttachment.getImage())) {
                ImageLoader.loadUrl(image, topicAttachment.getImage());
                image.setVisibility(View.VISIBLE);
            }

            // Each bind replaces the listener, so a click opens the URL of the attachment bound
            // last.
            subView.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    UrlSchemeRouter.openSkipUrl(getSubView(TopicAutoViewHolder.this).getContext()
                            , topicAttachment.getGotoUrl()
                            , false);
                }
            });
        }
    }
    /**
     * Taps on the item itself do nothing; only subView reacts.
     */
    @Override
    public void onItemClick() {

    }

    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }
    @Override
    public boolean shouldDisplayReceipt() {
        return false;
    }
}
