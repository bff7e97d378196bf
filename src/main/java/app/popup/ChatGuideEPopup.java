/*
 * Shows a full-screen guide popup for one user taken from a LormevioGuideMsgModel: avatar, name
 * with an optional verification icon, distance, a styled reason and a talk button. A ring sound
 * loops while the window has focus. The constructor creates the player before binding views. The
 * button and a tap on the content start ChatLauncher with the button source. The close button's
 * behaviour depends on actionType. A shared chat-opened signal can dismiss the popup, and
 * onDismiss stops the wave and releases the player, so one instance plays the ring for a single
 * showing.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.widget.WaveView;
import com.pridarix.lib.network.bean.LormevioGuideMsgModel;

import app.gift.ChatLauncher;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import razerdp.basepopup.BasePopupWindow;

/**
 * 描述：E弹弹窗（引导对话弹窗）
 */
public class ChatGuideEPopup extends BasePopupWindow {
    private Context context;
    private WaveView waveView;
    /**
     * Created in the constructor from the ring resource. onDismiss stops, releases and nulls it.
     */
    public MediaPlayer player;
    private SharedViewModel sharedViewModel;
    /**
     * Supplies every displayed value and the account id and source tags passed to ChatLauncher.
     * The click handlers read it again after binding.
     */
    private LormevioGuideMsgModel guideModel;

    public ChatGuideEPopup(Context context, LormevioGuideMsgModel model) {
        super(context);
        this.context = context;
        this.guideModel = model;
        player = MediaPlayer.create(context, R.raw.ring);
        bindView();
        setBackgroundColor(Color.parseColor("#f2000000"));
    }

    private Drawable icon;
    private void bindView() {
        ImageView closeImage = findViewById(R.id.iv_popup_chat_guide_d_close);
        TextView onLineText = findViewById(R.id.tv_pop_chat_guide_e_onlinestate);
        CircleImageView headImage = findViewById(R.id.iv_pop_chat_guide_e_head);
        waveView = findViewById(R.id.wave_pop_chat_guide_e_head);
        TextView nameText = findViewById(R.id.tv_pop_chat_guide_e_name);
        TextView distanceText = findViewById(R.id.tv_pop_chat_guide_e_distance);
        TextView desText = findViewById(R.id.tv_pop_chat_guide_e_des);
        RelativeLayout btnLayout = findViewById(R.id.rl_pop_guide_e_btn);
        TextView btnText = findViewById(R.id.tv_pop_chat_guide_e_btn);
        ConstraintLayout contentLayout = findViewById(R.id.ct_pop_chat_guide_e_content);

        String activeTime = guideModel.getActiveTime();
        // The online label shows only when activeTime equals the localized online string exactly.
        // Any other value, including null, hides it.
        if(TextUtils.equals(context.getString(R.string.online), activeTime)){
            onLineText.setVisibility(View.VISIBLE);
        }else {
            onLineText.setVisibility(View.GONE);
        }
        Glide.with(context).load(guideModel.getAvatarGif()).diskCacheStrategy(DiskCacheStrategy.ALL).into(headImage);
        nameText.setText(guideModel.getNickName());
        // Only the status PASS adds the icon. Its bounds are set to its minimum size first because
        // setCompoundDrawables draws a drawable at its own bounds. The gap is 5 pixels.
        if(TextUtils.equals("PASS", guideModel.getRealPersonAuthStatus())){
            icon = context.getResources().getDrawable(R.mipmap.icon_real_verify_small);
            icon.setBounds(0,0, icon.getMinimumWidth(), icon.getMinimumHeight());
            nameText.setCompoundDrawables(null, null, icon, null);
            nameText.setCompoundDrawablePadding( 5);
        }

        distanceText.setText(guideModel.getDistanceMile());
        // The reason is passed through the application's markup helper together with a fixed-color
        // foreground span.
        CharSequence spannableString = MyApplication.applyMarkupSpans(
                guideModel.getReason(), new ForegroundColorSpan(Color.parseColor("#EE4C4A")));
        desText.setText(spannableString);
        String sex = guideModel.getSex();
        // Sex "2" picks the talk-with-her label and "1" the talk-with-him label. Any other value
        // keeps the button text from the layout.
        if(TextUtils.equals(sex, "2")){
            btnText.setText(R.string.talk_with_her);
        }else if(TextUtils.equals(sex, "1")){
            btnText.setText(R.string.talk_with_he);
        }
        waveView.startWave();
        int actionType = guideModel.getActionType();
        // Type 1 shows the close button and blocks back, so only close, the button or a content
        // tap ends the popup. Every other type hides the close button and lets back dismiss.
        if (actionType == 1) {
            closeImage.setVisibility(View.VISIBLE);
            setBackPressEnable(false);
        } else {
            closeImage.setVisibility(View.GONE);
            setBackPressEnable(true);
        }

        closeImage.setOnClickListener(v-> onRefuseClick(actionType, v) );
        btnLayout.setOnClickListener(v-> onAcceptClick(v) );
        contentLayout.setOnClickListener(v-> onContentClick(v) );
    }

    /**
     * 拒绝按钮
     */
    private void onRefuseClick(int actionType, View v) {
        // Types 1 and 2 just dismiss. Type 3 starts ChatLauncher with the close source before
        // dismissing. Any other value does nothing and leaves the popup open.
        switch (actionType){
            case 1:
            case 2:
                dismiss();
                break;
            case 3:
                String accountId = guideModel.getAccountId();

                new ChatLauncher(context, accountId).withFrom(guideModel.getCloseFrom()).start();
                dismiss();
                break;
        }
    }

    /**
     * 去聊聊按钮
     */
    private void onAcceptClick(View v) {
        new ChatLauncher(context, guideModel.getAccountId()).withFrom(guideModel.getBtnFrom()).start();
        dismiss();
    }

    /**
     * 整个布局
     */
    private void onContentClick(View v) {
        // Same action as the talk button, so a tap anywhere on the content goes to the chat.
        new ChatLauncher(context, guideModel.getAccountId()).withFrom(guideModel.getBtnFrom()).start();
        dismiss();
    }

    /**
     * Dismisses each time the shared chat-opened signal emits true, for as long as the owner's
     * lifecycle allows.
     */
    @Override
    public BasePopupWindow bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The observer is tied to the given owner, so it stops when that lifecycle ends. Only a
        // true value dismisses.
        sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        sharedViewModel.getChatOpened().observe(lifecycleOwner, value -> onSharedDismiss(value));
        return super.bindLifecycleOwner(lifecycleOwner);
    }

    private void onSharedDismiss(Boolean value) {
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
        return createPopupById(R.layout.popup_chat_guide_e_layout);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // The ring is stopped before release, and the player is nulled afterwards.
        waveView.stopWave();
        if(player.isPlaying()){
            player.stop();
        }
        player.release();
        player = null;
    }

    /**
     * The ringtone plays, looping, only while the app is not in the background. Losing focus pauses
     * it.
     */
    @Override
    public void onWindowFocusChanged(View v, boolean hasFocus) {
        if(hasFocus){

            // Playback starts only when MyApplication.isAppInBackground reports false. Errors are
            // printed and swallowed so the super call still runs.
            try {
                if (!MyApplication.isAppInBackground(context)){
                    player.start();
                    player.setLooping(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // Losing focus only pauses, so the next focus gain resumes the ring from where it
            // stopped.
            if(player.isPlaying()){
                player.pause();
            }
        }
        super.onWindowFocusChanged(v, hasFocus);
    }
}
