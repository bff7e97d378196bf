// Stand-in for the NetEase NIM UI kit: the background image behind a chat's message list.
package com.netease.nim.uikit.session.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MsgBkImageView extends ImageView {
    public MsgBkImageView(Context context) {
        super(context);
    }

    public MsgBkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgBkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
