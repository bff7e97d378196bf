/*
 * Shows an alert popup for one incoming user: an avatar with a wave effect, a message and a
 * button. Meanwhile the content shakes, the device vibrates in a repeating pattern and a ring
 * sound loops. Each popup adds itself to Analytics' listener list when built and removes itself on
 * dismiss, and hasShowingPop relies on that list. Sound and vibration start when the popup's
 * window gains focus; when focus is lost they stop and the popup is dismissed. The button either
 * hands off to the listener while ClubActivity is on top or opens a chat with the model's account.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.main.activity.ClubActivity;
import com.pridarix.lormevio.widget.WaveView;
import com.pridarix.lib.network.bean.LormevioShockPopModel;

import app.gift.ChatLauncher;
import app.lormevio.misc.ZodiacUtil;
import app.util.ActivityStack;

import listener.Analytics;
import event.CoinEventListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ShockPop extends BasePopupWindow implements CoinEventListener {

    @BindView(R.id.iv_pop_shock_close)
    public ImageView ivClose;

    @BindView(R.id.iv_pop_shock_head)
    public CircleImageView ivHead;
    @BindView(R.id.wave_pop_shock_head)
    public WaveView waveHead;

    @BindView(R.id.tv_pop_shock_content)
    public TextView tvContent;

    @BindView(R.id.tv_pop_shock_btn)
    public TextView tvBtn;

    @BindView(R.id.ctl_pop_shock_content)
    public ConstraintLayout ctlContent;

    private Context context;

    private Animation shakeAnimation;

    private Vibrator vibrator;

    public MediaPlayer mediaPlayer;

    private OnFreeGiftListener listener;

    private LormevioShockPopModel model;

    public ShockPop(Context context, LormevioShockPopModel model) {
        super(context);
        this.context = context;
        this.model = model;
        // The vibrator and the ring player are created only here and only for a non-null context.
        // A non-null context is expected, since later methods call both directly.
        if(context!=null){
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            mediaPlayer =MediaPlayer.create(this.context, R.raw.ring);
        }

        setAlignBackground(true);
        // Outside touches and outside dismissal start off, but outside touches are allowed while
        // ClubActivity is the current activity.
        setOutSideTouchable(false);
        setOutSideDismiss(false);
        setClipChildren(false);
        if ((ActivityStack.getInstance().currentActivity()) instanceof ClubActivity) {
            setOutSideTouchable(true);
        }
        setBackgroundColor(Color.parseColor("#00000000"));
        initViews();
        // This registration is matched by removeListener in onDismiss. In between, this popup
        // makes hasShowingPop return true, even before it is shown.
        Analytics.addListener(this);
    }

    /**
     * Scans the registered coin listeners and returns true at the first ShockPop. For example, a
     * list holding one other listener and then a ShockPop returns true on the second item, and an
     * empty list returns false.
     */
    public static boolean hasShowingPop() {
        List<CoinEventListener> listeners = Analytics.getListeners();
        if (listeners.isEmpty()) {
            return false;
        }
        for (int i = 0; i < listeners.size(); i++) {
            CoinEventListener coinEventListener = listeners.get(i);
            if (coinEventListener instanceof ShockPop) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCoinEvent(String gift) {
    }

    public interface OnFreeGiftListener {
        void onFreeGift();
    }

    @Override
    public BasePopupWindow bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle();
        // Logs the owner's current lifecycle state, then binds the owner the way the base class
        // does.
        Log.e("TAG", "lifecycle" + lifecycleOwner.getLifecycle().getCurrentState());
        return super.bindLifecycleOwner(lifecycleOwner);
    }

    @OnClick({R.id.iv_pop_shock_close})
    public void doClose(View view) {
        if ((ActivityStack.getInstance().currentActivity()) instanceof ClubActivity) {
            Log.e("shockpop", "clubshowingshockdismiss");
        }
        this.dismiss();
    }

    @OnClick({R.id.tv_pop_shock_btn})
    public void doGetFreeGift(View view) {
        // Inside ClubActivity the click goes only to the listener, if one is set. Elsewhere it
        // opens a chat with the model's account and source. The popup is dismissed in both cases.
        if ((ActivityStack.getInstance().currentActivity()) instanceof ClubActivity) {
            if (listener != null) {
                listener.onFreeGift();
            }
        } else {
            String targetId = model.getAccountId();
            new ChatLauncher(context, targetId)
                    .withFrom(model.getMsgTopUserFrom())
                    .start();
        }
        dismiss();
    }

    public void initViews() {
        ZodiacUtil.expandTouchArea(ivClose, 5);
        String head = model.getAvatarGif();

        Glide.with(context)
                .load(head)
                .into(ivHead);

        waveHead.start();

        tvContent.setText(model.getPopText());
        // An empty button name from the model falls back to the default string.
        if(TextUtils.isEmpty(model.getPopBtnName())){
            tvBtn.setText(R.string.see_what_he_said);
        }else{
            tvBtn.setText(model.getPopBtnName());
        }

        // The shake runs 6 times in all (one run plus 5 repeats) at 800 ms each, about 4.8 s. When
        // it ends, the vibration is cancelled, so the pattern stops with the shake even though it
        // was set to repeat.
        shakeAnimation = createShakeAnimation(5);
        shakeAnimation.setRepeatCount(5);
        ctlContent.setAnimation(shakeAnimation);

        shakeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                vibrator.cancel();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Tapping the content body only notifies the listener; unlike the button, it neither opens
        // a chat nor dismisses the popup.
        ctlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFreeGift();
                }
            }
        });
    }

    public void setListener(OnFreeGiftListener listener) {
        this.listener = listener;
    }


    /**
     * Moves the view up to 10 px sideways. CycleInterpolator(counts) turns the 0-to-1 progress
     * into counts sine waves, so the offset swings between -10 and +10. With counts 5 and 800 ms,
     * each back-and-forth takes 160 ms.
     */
    public Animation createShakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        //设置一个循环加速器
        Interpolator cycleInterpolator = new CycleInterpolator(counts);
        translateAnimation.setInterpolator(cycleInterpolator);
        translateAnimation.setDuration(800);
        return translateAnimation;
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.pop_shock_layout);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDismiss() {
        // Stops the wave, then stops, releases and clears the player, cancels vibration and
        // unregisters, so hasShowingPop no longer counts this popup.
        super.onDismiss();
        waveHead.stop();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        mediaPlayer = null;

        vibrator.cancel();
        Analytics.removeListener(this);
    }

    @Override
    public void onWindowFocusChanged(View v, final boolean hasWindowFocus) {
        Log.e("Replay", "hasWindowFocus==" + hasWindowFocus);
        if (hasWindowFocus) {
            // 第一个值代表启动后要等待多少毫秒才启动震动，
            // 第二个值代表震动多长时间，
            // 第三个值代表再次等待启动震动的时长。
            // 第二个参数 0 表示从下标 0 开始循环。
            long[] pattern = {1000, 500, 1000, 500};
            // Repeat index 0 loops the whole pattern until cancel is called, whether by the end of
            // the shake, a loss of focus or dismissal.
            vibrator.vibrate(pattern, 0);
            try {
                // The ring plays only while the app is not in the background. Player errors are
                // caught and only printed.
                if (!MyApplication.isAppInBackground(context)){
                    mediaPlayer.start();
                    mediaPlayer.setLooping(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Losing focus stops the sound and vibration and closes the popup, so any window that
            // takes focus ends the alert.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            if (vibrator!=null){
                vibrator.cancel();
            }
            dismiss();
        }
        super.onWindowFocusChanged(v, hasWindowFocus);
    }

    @Override
    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        return super.setBackPressEnable(backPressEnable);
    }

}
