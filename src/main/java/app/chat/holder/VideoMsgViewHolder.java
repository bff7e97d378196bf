/*
 * Shows a video message as a square thumbnail built in code rather than from a layout, and opens
 * the player on tap. createContentView makes the ImageView, and inflateContentView reads it back
 * from the content container. bindContentView loads the picture, and onItemClick picks the source
 * to play. For both, a local path on the attachment is preferred over the server address.
 */
package app.chat.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.pridarix.lormevio.util.LormevioVideoPlayActivity;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;

/**
 * A video message: its thumbnail; a tap plays the video in LormevioVideoPlayActivity (extra "url",
 * as the timely-news holder starts it).
 */
public class VideoMsgViewHolder extends MsgViewHolderBase {
    private ImageView thumbView;

    public VideoMsgViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        // No layout resource is given; the content view is made in createContentView.
        return 0;
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        ImageView image = new ImageView(context);
        // 140 dp in pixels; at density 3.0 the square is 420 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, context.getResources().getDisplayMetrics());
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return image;
    }

    @Override
    public void inflateContentView() {
        thumbView = (ImageView) contentContainer.getChildAt(0);
    }

    @Override
    public void bindContentView() {
        VideoAttachment attachment = (VideoAttachment) message.getAttachment();
        // Glide loads a frame from the local video file when a path is set, otherwise the
        // thumbnail address.
        String thumb = TextUtils.isEmpty(attachment.getPath()) ? attachment.getThumbUrl() : attachment.getPath();
        Glide.with(context).load(thumb).into(thumbView);
    }

    @Override
    public void onItemClick() {
        VideoAttachment attachment = (VideoAttachment) message.getAttachment();
        String url = TextUtils.isEmpty(attachment.getPath()) ? attachment.getUrl() : attachment.getPath();
        // With neither a local path nor a URL there is nothing to play, so the tap does nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, LormevioVideoPlayActivity.class);
        intent.putExtra("url", url);
        ActivityUtils.startActivity(intent);
    }
}
