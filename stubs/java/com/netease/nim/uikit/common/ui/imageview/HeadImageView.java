// Stand-in for the NetEase NIM UI kit: an avatar view that loads an account's avatar from the user-info provider.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.NimUIKit;

public class HeadImageView extends ImageView {
    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the account's avatar when the provider knows one; otherwise the view keeps what it shows. */
    public void loadBuddyAvatar(String account) {
        NimUIKit.UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (info != null && !TextUtils.isEmpty(info.getAvatar())) {
            Glide.with(getContext()).load(info.getAvatar()).into(this);
        }
    }
}
