// Stand-in for the NetEase NIM UI kit: shows an image message (the local file when present, else its url).
package com.netease.nim.uikit.session.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

public class MsgViewHolderPicture extends MsgViewHolderBase {
    private ImageView image;

    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        // Returns 0 where the NIM UI kit's picture holder returns its layout; nothing inflates it,
        // because createContentView is overridden.
        return 0;
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        ImageView view = new ImageView(context);
        int side = (int) (ScreenUtil.getDisplayWidth() * 0.4);
        view.setLayoutParams(new ViewGroup.LayoutParams(side, side));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    @Override
    public void inflateContentView() {
        image = (ImageView) contentContainer.getChildAt(0);
    }

    @Override
    public void bindContentView() {
        ImageAttachment attachment = (ImageAttachment) message.getAttachment();
        String source = attachment.getThumbPath() != null ? attachment.getThumbPath() : attachment.getUrl();
        Glide.with(context).load(source).into(image);
    }
}
