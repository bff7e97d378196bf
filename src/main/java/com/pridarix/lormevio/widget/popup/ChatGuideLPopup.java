/*
 * Shows a ringing contact card from a LormevioGuideMsgModel: avatar, verification badge, online
 * marker, age and distance, nickname and a button. It sits over a transparent background that
 * touches outside cannot dismiss. While the window has focus it vibrates in a loop and, unless the
 * device is silent, loops a ringtone. Dismissal stops and releases the player. Tapping the card or
 * button opens the chat, and a bound lifecycle owner lets the shared chatOpened flag dismiss it.
 */
package com.pridarix.lormevio.widget.popup;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 来电弹窗
 */
public class ChatGuideLPopup extends BasePopupWindow
{

	@BindView(R.id.wave_pop_chat_l_head)
	public WaveView waveHead;

	@BindView(R.id.ctl_pop_chat_l_content)
	public ConstraintLayout ctlContent;

	@BindView(R.id.iv_pop_chat_l_close)
	public ImageView ivClose;

	@BindView(R.id.iv_pop_chat_l_head)
	public CircleImageView ivHead;

	@BindView(R.id.iv_pop_chat_l_verify_state)
	public ImageView ivVerifyState;

	@BindView(R.id.tv_pop_chat_l_onlinestate)
	public ImageView tvOnlineState;

	@BindView(R.id.tv_pop_chat_l_age)
	public TextView tvAge;

	@BindView(R.id.tv_pop_chat_l_content)
	public TextView tvContent;

	@BindView(R.id.tv_pop_chat_l_btn)
	public TextView tvBtn;

	private Context            context;

	private Animation shakeAnimation;
	private SharedViewModel viewModel;

	private final LormevioGuideMsgModel guideMsg;
	public Vibrator vibrator;
	/**
	 * Created in the constructor, then released and set to null in onDismiss, so nothing can ring
	 * after dismissal.
	 */
	public MediaPlayer ringPlayer;

	public static boolean isAppInBackground(Context context){
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
		for(ActivityManager.RunningAppProcessInfo info : list){
			if(TextUtils.equals(info.processName, context.getPackageName())){
				// Importance values 100 and 200 are the platform's foreground and visible levels.
				// Any other value for this app's process, or a locked keyguard, counts as
				// background. If the process is not listed, the method returns false.
				boolean background = info.importance != 200 && info.importance != 100;
				boolean locked = km.inKeyguardRestrictedInputMode();
				return background || locked;
			}
		}
		return false;
	}
	
	public ChatGuideLPopup(Context context, LormevioGuideMsgModel guideMsg)
	{
		super(context);
		this.context = context;
		this.guideMsg = guideMsg;
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		ringPlayer = MediaPlayer.create(this.context, R.raw.ring);
		
		setAlignBackground(true);
		setOutSideTouchable(false);
		setOutSideDismiss(false);
		setClipChildren(false);
		setBackgroundColor(Color.parseColor("#00000000"));
		// bindData fills the bound views, so they must already exist when the constructor reaches
		// this.
		bindData(guideMsg);
	}
	
	private void dismissIfTrue(Boolean shouldDismiss)
	{
		if (shouldDismiss)
		{
			dismiss();
		}
	}

	@Override
	public BasePopupWindow bindLifecycleOwner(LifecycleOwner lifecycleOwner)
	{

		// Every call adds another observer tied to the owner, and any true chatOpened value
		// dismisses the popup.
		viewModel = ((MyApplication)(Utils.getApp())).getViewModel(SharedViewModel.class);
		viewModel.getChatOpened().observe(lifecycleOwner, new Observer<Boolean>(){

				@Override
				public void onChanged(Boolean chatOpened)
				{
					dismissIfTrue(chatOpened);
				}
			});

		return super.bindLifecycleOwner(lifecycleOwner);
	}

	@OnClick(R.id.iv_pop_chat_l_close)
	public void doClose(View view)
	{
		if (guideMsg != null)
		{
			switch (guideMsg.getActionType())
			{
				// Type 3 launches the chat with the close source, then falls through to dismiss
				// like types 1 and 2. Other values leave the popup open.
				case 3:
					ChatLauncher launcher = new ChatLauncher(context, guideMsg.getAccountId());
					launcher.withFrom(guideMsg.getCloseFrom())
						.start();
				case 1:
				case 2:
					dismiss();
					break;
			}
		}
	}
	
	@OnClick({R.id.ctl_pop_chat_l_content, R.id.tv_pop_chat_l_btn})
	public void doGetFreeGift(View view)
	{
		ChatLauncher launcher = new ChatLauncher(context, guideMsg.getAccountId());
		launcher.withFrom(guideMsg.getBtnFrom())
			.start();
		dismiss();
	}
	
	public void bindData(LormevioGuideMsgModel model)
	{
		Glide.with(context)
			.load(model.getAvatarGif())
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(ivHead);
		
		// Only the exact status PASS shows the verified badge.
		if (TextUtils.equals(model.getRealPersonAuthStatus(), "PASS"))
		{
			ivVerifyState.setVisibility(View.VISIBLE);
			Glide.with(context)
				.load(R.mipmap.icon_real_verify_small)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(ivVerifyState);
		}
		else
		{
			ivVerifyState.setVisibility(View.GONE);
		}

		String activeTime = model.getActiveTime();
		// The online marker appears only when activeTime equals the localized online string.
		if (TextUtils.equals(context.getString(R.string.online), activeTime))
		{
			tvOnlineState.setVisibility(View.VISIBLE);
		}
		else
		{
			tvOnlineState.setVisibility(View.GONE);
		}

		// For age 25 with distance 3 mi the label reads 25 y.o. | 3 mi; an empty or null distance
		// gives just 25 y.o.
		if(TextUtils.isEmpty(model.getDistanceMile())){
			tvAge.setText(model.getAge() + " y.o.");
		}
		else
		{
			tvAge.setText(model.getAge() + " y.o. | " + model.getDistanceMile());
		}
		waveHead.startWave();

		tvContent.setText(model.getNickName());
		if (TextUtils.isEmpty(model.getBtnName()))
		{
			tvBtn.setText(context.getString(R.string.chat_immediate));
		}
		else
		{
			tvBtn.setText(model.getBtnName());
		}

		// Five sine cycles swinging up to 10 px either way within 800 ms, repeated five more
		// times, so the card shakes for about 4.8 s in total.
		shakeAnimation = createShakeAnimation(5);
		shakeAnimation.setRepeatCount(5);
		ctlContent.setAnimation(shakeAnimation);
		
		// Action type 1 shows the close icon and blocks the back key; other types hide it and
		// enable back.
		if (model.getActionType() == 1)
		{
			ivClose.setVisibility(View.VISIBLE);
			setBackPressEnable(false);
		}
		else
		{
			ivClose.setVisibility(View.GONE);
			setBackPressEnable(true);
		}
	}

	public Animation createShakeAnimation(int cycles)
	{
		Animation shakeAnimation = new TranslateAnimation(0, 10, 0, 0);
		CycleInterpolator interpolator = new CycleInterpolator(cycles);
		shakeAnimation.setInterpolator(interpolator);
		shakeAnimation.setDuration(800L); 
		return shakeAnimation;
	}

	
	@Override
	public boolean onBackPressed()
	{
		return super.onBackPressed();
	}

	@Override
	public View onCreateContentView()
	{
		View view = createPopupById(R.layout.pop_chat_guide_l_layout);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onWindowFocusChanged(View contentView, boolean hasWindowFocus)
	{
		if (hasWindowFocus)
		{
			// The pattern is a 1000 ms pause, 500 ms vibration, 1000 ms pause and 500 ms
			// vibration. Repeat index 0 loops it from the start until cancel.
			long[] PATTERN = {
				1000,500,1000,500
			};
			vibrator.vibrate(PATTERN, 0);
			try
			{
				// Errors from starting the player are printed and swallowed, so vibration
				// continues without sound.
				if(!MyApplication.isSilentMode(context)){
					ringPlayer.start();
					ringPlayer.setLooping(true);
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		else
		{
			// Losing focus pauses the ring and stops vibration; regaining focus starts vibration again.
			if (ringPlayer.isPlaying())
			{
				ringPlayer.pause();
			}
			if (vibrator != null)
			{
				vibrator.cancel();
			}
		}
		
		super.onWindowFocusChanged(contentView, hasWindowFocus);
	}
	
	
	@Override
	public BasePopupWindow setBackPressEnable(boolean enable)
	{

		return super.setBackPressEnable(enable);
	}
	
	@Override
	public void onDismiss()
	{
		super.onDismiss();
		waveHead.stopWave();

		// Stopping only a playing player, then releasing unconditionally, frees it whether it was
		// playing, paused or never started.
		if (ringPlayer.isPlaying())
		{
			ringPlayer.stop();

		}
		ringPlayer.release();
		ringPlayer = null;
		vibrator.cancel();
	}

	
}
