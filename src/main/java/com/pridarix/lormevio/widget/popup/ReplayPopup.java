/*
 * Shows a full-screen card inviting the user to answer a chat message, and plays a ring while the
 * card has window focus. showReplyFor stores the message, picks artwork from the gender string,
 * loads the avatar from the push payload and shows the window. The close and response taps then
 * read the stored message's session id, so showReplyFor must run before either tap. The preference
 * fullScreenReplyCloseActionType decides both whether the close button shows and where closing
 * leads. The MediaPlayer made in the constructor is paused on focus loss and released on
 * dismissal.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.gift.ChatLauncher;

import util.PrefsManager;

import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class ReplayPopup extends BasePopupWindow {

    @BindView(R.id.iv_pop_replay_title)
    public ImageView ivImg;
    @BindView(R.id.iv_pop_replay_close)
    public ImageView ivClose;
    @BindView(R.id.tv_pop_replay_desc)
    public ImageView tvDesc;
    @BindView(R.id.tv_pop_replay_btn)
    public TextView tvBtn;

    private Context context;
    private IMMessage message;
    /**
     * Created once in the constructor, started and paused by focus changes, then released and set
     * to null in onDismiss; it stays null when the constructor got a null context.
     */
    public MediaPlayer mediaPlayer;

    public ReplayPopup(Context context) {
        super(context);
        this.context = context;

        // Color.parseColor reads this string as ARGB, giving a near-opaque black backdrop behind
        // the card.
        setBackgroundColor(Color.parseColor("#f2000000"));
        if (context != null) {
            mediaPlayer = MediaPlayer.create(context, R.raw.answerring);
        }

    }

    @OnClick(R.id.iv_pop_replay_close)
    public void closeThis(View view) {
        // The preference picks where closing leads: 2 opens the chat with the message's sender, 1
        // opens that user's home page, and 0 (the default) or any other value only dismisses; for
        // example a stored 1 skips the first branch and calls openOtherUserHome.
        int closeActionType = PrefsManager.getInstance().
                getInt("fullScreenReplyCloseActionType", 0);
        if (closeActionType == 2) {
            if (context != null) {
                String replayImId = message.getSessionId();
                new ChatLauncher(context, replayImId).withFrom("QuitChat").start();
            }
        } else if (closeActionType == 1) {
            UrlSchemeRouter.openOtherUserHome(context, message.getSessionId());
        }
        // Dismissal runs after every branch, and onDismiss then stops and releases the ring.
        dismiss();
    }

    /**
     * Only the exact string "MALE" gets the he artwork and button text; any other gender value
     * gets the she version.
     */
    public void showReplyFor(String gender, IMMessage message) {
        this.message = message;
        if (TextUtils.equals(gender, "MALE")) {
            tvDesc.setImageResource(R.mipmap.icon_he_replay);
            tvBtn.setText(R.string.see_what_he_said);
        } else {
            tvDesc.setImageResource(R.mipmap.icon_she_reply);
            tvBtn.setText(R.string.see_what_she_said);
        }
        NimUIKit.getUserInfoProvider().getUserInfo(message.getSessionId());
        // The avatar comes from the avatarGif entry of the message's push payload; a null payload
        // or an empty entry leaves ivImg as it was.
        Map<String, Object> pushPayload = message.getPushPayload();
        if (pushPayload!= null) {
            String avatarGifStr = (String) pushPayload.get("avatarGif");
            if (!TextUtils.isEmpty(avatarGifStr)) {
                // Every "_small" occurrence is removed before loading, so a value like
                // "x_small.gif" loads "x.gif"; a value without the marker loads unchanged.
                if (avatarGifStr.contains("_small")) {
                    avatarGifStr = avatarGifStr.replace("_small", "");
                    if (context != null) {
                        Glide.with(context).load(avatarGifStr).centerCrop().into(ivImg);
                    }
                } else {
                    if (context != null) {
                        Glide.with(context).load(avatarGifStr).centerCrop().into(ivImg);
                    }
                }
            }
        }
        int closeActionType = PrefsManager.getInstance().
                getInt("fullScreenReplyCloseActionType", 0);
        // A stored 3 hides the close button, leaving the content area and the button as the ways
        // to leave the card.
        if (closeActionType == 3) {
            ivClose.setVisibility(View.GONE);
        } else {
            ivClose.setVisibility(View.VISIBLE);
        }
        showPopupWindow();
    }

    @OnClick({R.id.ct_pop_replay_content, R.id.tv_pop_replay_btn})
    public void doResponse(View view) {
        if (context != null) {
            String replayImId = message.getSessionId();
            new ChatLauncher(context, replayImId).withFrom("QuitChat").start();
        }
        dismiss();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true without calling dismiss, so a back press does not close the popup from
        // here.
        return true;
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.pop_replay_layout);
        // Binding fills ivImg, ivClose, tvDesc and tvBtn and wires the click handlers;
        // showReplyFor and the taps need it to have run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Stop only while playing, then release in any case and drop the reference, so later focus
        // loss finds no player to pause.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // The ring plays while the popup has focus and stops when focus is lost
    @Override
    public void onWindowFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            try {
                // The ring starts only when MyApplication reports the app is not in the
                // background. Exceptions from start are printed and ignored.
                if (context != null && !MyApplication.isAppInBackground(context)) {
                    mediaPlayer.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }

        super.onWindowFocusChanged(v, hasFocus);
    }
}
