/*
 * Shows a full-screen incoming-chat popup for one user from a LormevioGuideMsgModel. It has a
 * sharp avatar over a blurred copy, name and distance, and either accept and refuse buttons or a
 * slide toggle depending on actionType. The constructor gets the vibrator and creates the chatk
 * player, then binds data. Window focus then drives a looping vibration and sound. Accept, a
 * content tap and slide state 1 start ChatLauncher with the button source and dismiss. Refuse
 * depends on actionType. A shared chat-opened signal can dismiss the popup, and onDismiss releases
 * the player and cancels vibration.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.pridarix.lormevio.widget.slidetogglelib.SlideToggleView;
import com.pridarix.lib.network.bean.LormevioGuideMsgModel;

import app.gift.ChatLauncher;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.wasabeef.glide.transformations.BlurTransformation;

import razerdp.basepopup.BasePopupWindow;

/**
 * 描述：K弹弹窗（接受跳转弹窗）
 */
public class ChatKGuidePopup extends BasePopupWindow {
    private Context context;

    private ImageView titleImage;
    private CircleImageView headImage;
    private ImageView backImage;
    private TextView nameText;
    private TextView distanceText;
    private CustomTagFlowLayout tagLayout;
    private ImageView refuseImage;
    private TextView refuseText;
    private ImageView acceptImage;
    private TextView acceptText;
    private SlideToggleView slideToggle;
    private ConstraintLayout contentLayout;
    private SharedViewModel sharedViewModel;
    public MediaPlayer player;
    /**
     * Obtained in the constructor. The vibration it runs repeats until cancel, which both focus
     * loss and onDismiss call.
     */
    public Vibrator vibrator;


    public ChatKGuidePopup(Context context, LormevioGuideMsgModel msgModel) {
        super(context);
        this.context = context;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        player = MediaPlayer.create(context, R.raw.chatk);

        bindData(msgModel);
        setBackgroundColor(Color.parseColor("#b3000000"));
    }

    private void bindData(LormevioGuideMsgModel msgModel) {
        titleImage = findViewById(R.id.tv_pop_chat_k_title);
        headImage = findViewById(R.id.iv_pop_chat_k_head);
        backImage = findViewById(R.id.iv_pop_chat_k_back);
        nameText = findViewById(R.id.tv_pop_chat_k_name);
        distanceText = findViewById(R.id.tv_pop_k_distance);
        acceptImage = findViewById(R.id.iv_pop_k_accept);
        acceptText = findViewById(R.id.tv_pop_k_accept);
        refuseImage = findViewById(R.id.iv_pop_k_refuse);
        refuseText = findViewById(R.id.tv_pop_k_refuse);
        contentLayout = findViewById(R.id.ct_pop_chat_k_content);
        slideToggle = findViewById(R.id.slideToggleView);

        Glide.with(context).load(msgModel.getAvatarGif()).diskCacheStrategy(DiskCacheStrategy.ALL).into(headImage);
// When the avatar URL contains _small, every occurrence is removed to load the larger image for
// the background. For example, a/b_small.jpg becomes a/b.jpg. Otherwise the same URL is reused.
// Either way it is center-cropped and blurred with radius 25 and sampling 10.
if (msgModel.getAvatarGif().contains("_small")){
    String s = msgModel.getAvatarGif().replace("_small", "");
    Glide.with(context).load(s).centerCrop().transform(new BlurTransformation(25,10)).into(backImage);

}else {
    Glide.with(context).load(msgModel.getAvatarGif()).centerCrop().transform(new BlurTransformation(25,10)).into(backImage);

}

        nameText.setText(msgModel.getNickName());
        distanceText.setText(msgModel.getDistanceMile());
        acceptImage.setOnClickListener(v->onAcceptClick(msgModel,v));
        contentLayout.setOnClickListener(v->onContentClick(msgModel,v));
        slideToggle.setSlideToggleListener(new SlideToggleView.SlideToggleListener() {
            @Override
            public void onStateChanged(SlideToggleView slideToggleView, int state) {
                // Only state 1 starts ChatLauncher with the button source and dismisses. Other
                // states are ignored.
                if (state==1){
                    new ChatLauncher(context, msgModel.getAccountId()).withFrom(msgModel.getBtnFrom()).start();
                    dismiss();
                }
            }

            @Override
            public void onPositionChanged(SlideToggleView slideToggleView, int position, int range, int distance) {

            }
        });

        int actionType = msgModel.getActionType();
        // Type 3 swaps the buttons and labels for the slide toggle and allows back. Every other
        // type shows both buttons and labels, hides the toggle and blocks back, so a tap must end
        // the popup.
        if (actionType == 3) {
            setBackPressEnable(true);
            refuseImage.setVisibility(View.GONE);
            acceptImage.setVisibility(View.GONE);
            refuseText.setVisibility(View.GONE);
            acceptText.setVisibility(View.GONE);
            slideToggle.setVisibility(View.VISIBLE);
        } else {
            setBackPressEnable(false);
            refuseImage.setVisibility(View.VISIBLE);
            acceptImage.setVisibility(View.VISIBLE);
            refuseText.setVisibility(View.VISIBLE);
            acceptText.setVisibility(View.VISIBLE);
            slideToggle.setVisibility(View.GONE);
        }
        // The listener captures the actionType read above, so refuse behaves according to the
        // model given at construction.
        refuseImage.setOnClickListener(v-> onRefuseClick(actionType,msgModel, v) );
    }

    /**
     * 接受按钮
     */
    private void onAcceptClick(LormevioGuideMsgModel msgModel, View v) {
        new ChatLauncher(context, msgModel.getAccountId()).withFrom(msgModel.getBtnFrom()).start();
        dismiss();
    }
    /**
     * 整个布局
     */
    private void onContentClick(LormevioGuideMsgModel msgModel, View v) {
        new ChatLauncher(context, msgModel.getAccountId()).withFrom(msgModel.getBtnFrom()).start();
        dismiss();
    }

    /**
     *拒绝按钮
     */
    private void onRefuseClick(int actionType,LormevioGuideMsgModel msgModel, View v) {
        // Types 1 and 2 only dismiss. Type 3 starts ChatLauncher with the close source first.
        // Other values do nothing.
        switch (actionType){
            case 1:
            case 2:
                dismiss();
                break;
            case 3:
                new ChatLauncher(context,msgModel.getAccountId()).withFrom(msgModel.getCloseFrom()).start();
                dismiss();
                break;
        }
    }

    /**
     * Dismisses each time the shared chat-opened signal emits true. The observer is bound to the
     * given owner's lifecycle.
     */
    @Override
    public BasePopupWindow bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        sharedViewModel= ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        // The observer lives as long as the given owner. A true value dismisses and false is
        // ignored.
        sharedViewModel.getChatOpened().observe(lifecycleOwner,
                value -> dismissOnSignal(value));
        return super.bindLifecycleOwner(lifecycleOwner);
    }

    private void dismissOnSignal(Boolean value) {
        if (value) {
            dismiss();
        }
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_chat_guide_k_layout);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // The player is stopped, released and nulled, then any running vibration is cancelled.
        if(player.isPlaying()){
            player.stop();
        }
        player.release();
        player = null;
        vibrator.cancel();
    }

    /**
     * On gaining focus, the vibration loop always starts. The looping sound starts only when the
     * app is not in the background. Losing focus stops both.
     */
    @Override
    public void onWindowFocusChanged(View v, boolean hasFocus) {
        if(hasFocus){
            // The pattern alternates off and on in milliseconds, starting with off: wait 1000,
            // buzz 500, wait 1000, buzz 500. Repeat index 0 loops this 3000 ms cycle until cancel.
            long[] pattern = {1000, 500, 1000, 500}; // 停止 开启 停止 开启
            vibrator.vibrate(pattern, 0);
            // Sound starts only when the app is not in the background. Errors are printed and
            // ignored so the super call still runs.
            try {
                if (!MyApplication.isAppInBackground(context)){
                    player.start();
                    player.setLooping(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else {
            // Focus loss pauses the sound and cancels the vibration. The next focus gain restarts
            // the vibration pattern from its start.
            if(player.isPlaying()){
                player.pause();
            }
            if(vibrator != null){
                vibrator.cancel();
            }
        }
        super.onWindowFocusChanged(v, hasFocus);
    }
}
