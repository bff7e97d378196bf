/*
 * Shows a transparent popup for an incoming IM message and keeps ringing and vibrating while it
 * has window focus. The constructor binds the message: it loads the avatar from the push payload,
 * blurred unless a stored flag is true, and starts the wave and shake animations. It then
 * registers the popup in Analytics. isAnyShowing finds open popups by scanning that listener list,
 * and onDismiss unregisters the popup. onWindowFocusChanged starts vibration and the looping ring
 * when focus is gained and pauses or cancels them when it is lost. onDismiss stops the wave,
 * player and vibration. The close view only dismisses, while the button opens the message's chat
 * session first.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.chat.holder.ImageOptions;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.widget.WaveView;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

import app.gift.ChatLauncher;
import listener.Analytics;
import event.CoinEventListener;
import util.PrefsManager;

public class WechatStrongPop extends BasePopupWindow implements CoinEventListener {

    @BindView(R.id.iv_pop_shtrong_close)
    public ImageView ivClose;
    @BindView(R.id.iv_pop_shtrong_head)
    public CircleImageView ivHead;
    @BindView(R.id.iv_pop_shtrong_verify_state)
    public ImageView ivVerifyState;
    @BindView(R.id.wave_pop_shtrong_head)
    public WaveView waveHead;
    @BindView(R.id.tv_pop_shtrong_content)
    public TextView tvContent;
    @BindView(R.id.tv_pop_shtrong_btn)
    public TextView tvBtn;
    @BindView(R.id.ctl_pop_shtrong_content)
    public ConstraintLayout ctlContent;
    private Animation shakeAnimation;
    private Context context;
    private final IMMessage message;
    public Vibrator vibrator;
    public MediaPlayer player;

    public WechatStrongPop(Context context, IMMessage message) {
        super(context);
        this.context = context;
        this.message = message;
        // Both the vibrator and the player are created once here; onWindowFocusChanged drives them
        // and onDismiss stops them.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        player = MediaPlayer.create(this.context, R.raw.ring);
        setAlignBackground(true);
        setOutSideTouchable(false);
        setOutSideDismiss(false);
        setClipChildren(false);
        // Alpha 00 makes the popup background fully transparent, so nothing is drawn behind the
        // content.
        setBackgroundColor(Color.parseColor("#00000000"));
        // bindMessage touches ivHead, waveHead and ctlContent, so the ButterKnife binding done in
        // onCreateContentView must already have run by this point.
        bindMessage(message);
        // The popup stays in this list until onDismiss unregisters it, which is what isAnyShowing
        // relies on.
        Analytics.register(this);
    }

    // whether a WechatStrongPop is among the registered listeners
    public static boolean isAnyShowing() {
        List<CoinEventListener> list = Analytics.getListeners();
        // An empty list means no popup is registered, so the loop is skipped.
        if (list.isEmpty()) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            CoinEventListener listener = list.get(i);
            if (listener instanceof WechatStrongPop) {
                return true;
            }
        }
        return false;
    }

    /**
     * Events are ignored; the registration acts only as a marker for isAnyShowing.
     */
    @Override
    public void onCoinEvent(String event) {

    }


    /**
     * The generated binding routes clicks on the close view here; dismiss then runs the onDismiss
     * cleanup.
     */
    @OnClick(2131363275)
    public void doClose(View v) {
        dismiss();
    }

    @OnClick(2131365271)
    public void doGetFreeGift(View v) {
        // The message's session id selects the chat to open, and dismissing afterwards stops the
        // ring and vibration.
        String sessionId = message.getSessionId();
        new ChatLauncher(context, sessionId).start();
        dismiss();
    }

    public void bindMessage(IMMessage message) {
        // When the payload is null no avatar is loaded, but the wave and shake below still start.
        Map<String, Object> remoteExtension = message.getPushPayload();
        if (remoteExtension != null) {
            String avatarGif = (String) remoteExtension.get("avatarGif");
            boolean mRight = PrefsManager.getInstance().getBoolean("key_login_visit_other_right", false);
            // blur the avatar when the visit right is missing
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context).load(avatarGif).centerCrop();
            if(!mRight) drawableRequestBuilder = ImageOptions.applyBlur(25,drawableRequestBuilder);
            drawableRequestBuilder.into(ivHead);
        }
        waveHead.start();
        // One run lasts 800 ms and a repeat count of 5 adds five more runs, so the content shakes
        // for 6 × 800 = 4800 ms in all.
        shakeAnimation = createShakeAnimation(5);
        shakeAnimation.setRepeatCount(5);
        ctlContent.setAnimation(shakeAnimation);
    }

    public Animation createShakeAnimation(int count) {
        // The translation runs from 0 to 10 px along x. The CycleInterpolator turns time into a
        // sine, so the offset swings between -10 and +10 px count times per run.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        CycleInterpolator cycleInterpolator = new CycleInterpolator(count);
        translateAnimation.setInterpolator(cycleInterpolator);
        translateAnimation.setDuration(800);
        return translateAnimation;
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.pop_strong_wechat_layout);
        // Binding here fills the @BindView fields and installs the click handlers through
        // WechatStrongPop_ViewBinding.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDismiss() {
        super.onDismiss();
        // Undoes waveHead.start() from bindMessage.
        waveHead.stop();
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
        player = null;
        // After unregistering, isAnyShowing no longer counts this popup.
        Analytics.unregister(this);
        vibrator.cancel();
    }

    @Override
    public void onWindowFocusChanged(View v, boolean hasWindowFocus) {
        Log.e("Replay","hasWindowFocus=="+hasWindowFocus);
        if (hasWindowFocus) {
            // The pattern alternates off and on times: wait 1000 ms, buzz 500 ms, wait 1000 ms,
            // buzz 500 ms. Repeat index 0 loops from the start until cancel() runs on focus loss
            // or in onDismiss.
            long[] pattern = {1000, 500, 1000, 500};
            vibrator.vibrate(pattern, 0);
            try {
                // Vibration runs in both cases, but the ring only plays when the app is not in the
                // background. Any exception from the player is logged and the vibration keeps
                // going.
                if(!MyApplication.isAppInBackground(context)){
                    player.start();
                    player.setLooping(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // On focus loss the ring is paused if it is playing and the vibration is cancelled.
            if (player.isPlaying()) {
                player.pause();
            }
            if (vibrator != null) {
                vibrator.cancel();
            }
        }

        super.onWindowFocusChanged(v, hasWindowFocus);
    }

    @Override
    public BasePopupWindow setBackPressEnable(boolean assign) {
        return super.setBackPressEnable(assign);
    }
}
