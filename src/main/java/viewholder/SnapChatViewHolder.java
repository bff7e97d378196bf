package viewholder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.nimkit.extension.SnapChatAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

import app.chat.holder.ImageOptions;

/**
 * A snap chat (view-once) picture: shown blurred in the list, never in clear.
 */
public class SnapChatViewHolder extends MsgViewHolderBase {
    private ImageView imageView;

    public SnapChatViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return 0;
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        ImageView image = new ImageView(context);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, context.getResources().getDisplayMetrics());
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return image;
    }

    @Override
    public void inflateContentView() {
        imageView = (ImageView) contentContainer.getChildAt(0);
    }

    @Override
    public void bindContentView() {
        SnapChatAttachment attachment = (SnapChatAttachment) message.getAttachment();
        String source = TextUtils.isEmpty(attachment.getPath()) ? attachment.getUrl() : attachment.getPath();
        ImageOptions.blur(25, Glide.with(context).load(source)).into(imageView);
    }
}
