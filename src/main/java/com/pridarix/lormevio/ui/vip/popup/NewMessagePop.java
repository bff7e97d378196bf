/*
 * Shows a message preview popup for one chat message over a transparent background. bindMessage
 * must be called before a tap, because it stores the message and sets the avatar and text.
 * slideInContent moves the content off to the right once it is laid out, slides it back in, then
 * hides it after a delay. Tapping the content opens a chat with the message's session and closes
 * the popup.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.nimkit.extension.GiftAttachment;
import com.pridarix.lormevio.nimkit.extension.ShockAttachment;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import razerdp.basepopup.BasePopupWindow;

import app.gift.ChatLauncher;

import text.StringBuilderUtils;

public class NewMessagePop extends BasePopupWindow {

	@BindView(R.id.ctl_pop_new_message_content)
	public ConstraintLayout ctlContent;

	@BindView(R.id.iv_pop_new_message_top)
	public HeadImageView ivHead;

	@BindView(R.id.tv_pop_new_message_content)
	public TextView tvContent;

	@BindView(R.id.iv_pop_new_message_unread)
	public ImageView ivUnread;

	@BindView(R.id.rl_pop_new_message_content)
	public RelativeLayout rlContent;

	/**
	 * Used for string lookups and to start the chat on tap.
	 */
	private Context context;

	/**
	 * The pending hide task, kept so a later slide-in can cancel it.
	 */
	private Runnable hideRunnable;

	public NewMessagePop(Context context) {
		super(context);
		this.context = context;
		setAlignBackground(true);
		setOutSideTouchable(true);
		// Outside touches are allowed, but they do not close the popup.
		setOutSideDismiss(false);
		setClipChildren(false);
		setBackgroundColor(Color.parseColor("#00000000"));
	}

	/**
	 * Sets a one-time layout listener, because the content width is zero until the view is laid
	 * out.
	 */
	public void slideInContent() {

		rlContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removed on the first call so the animation runs once per slideInContent.
				rlContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				final int rlWidth = rlContent.getWidth();

				//先把控件移动到屏幕外
				ObjectAnimator mAnimator1 = ObjectAnimator.ofFloat(rlContent, "translationX", 0.0F, rlWidth);
				// The 10 ms move places the content one full width to the right before it becomes
				// visible.
				mAnimator1.setDuration(10);
				mAnimator1.start();

				mAnimator1.addListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						rlContent.setVisibility(View.VISIBLE);
						//从右侧移入动画
						ObjectAnimator mAnimator2 = ObjectAnimator.ofFloat(rlContent, "translationX", rlWidth, 0F);
						// The slide back to x = 0 takes 2000 ms.
						mAnimator2.setDuration(2000);
						mAnimator2.start();
						// Cancels the hide task from an earlier slide-in, so a new message is not
						// hidden early.
						rlContent.removeCallbacks(hideRunnable);
						hideRunnable = new Runnable() {
							@Override
							public void run() {
								rlContent.setVisibility(View.INVISIBLE);
							}
						};
						// Hides the content 4000 ms after the slide begins, which is about 2000 ms
						// after it finishes.
						rlContent.postDelayed(hideRunnable, 4000);
					}

					@Override
					public void onAnimationCancel(Animator animation) {
					}

					@Override
					public void onAnimationRepeat(Animator animation) {
					}
				});
			}
		});

	}

	@Override
	public void dismiss(boolean tryDismiss) {
		super.dismiss(tryDismiss);
	}

	@Override
	public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
		return super.setBackPressEnable(backPressEnable);
	}

	@OnClick(R.id.ctl_pop_new_message_content)
	public void doGetFreeGift(View view) {
		// 打开聊天
		String toUserId = message.getSessionId();
		// Requires bindMessage to have run, since the chat target is the stored message's session
		// id.
		new ChatLauncher(context,toUserId).withFrom("msgDetail").start();
		dismiss();
	}

	private IMMessage message;

	/**
	 * Chooses the preview text by attachment type: a shock attachment gives a bracketed text
	 * chosen by the sender's sex, a gift attachment gives a text chosen by the current user's sex,
	 * and anything else shows the message content.
	 */
	public void bindMessage(IMMessage message) {
		this.message = message;
		// 加载头像
		ivHead.loadBuddyAvatar(message.getSessionId());

		MsgAttachment attachment = message.getAttachment();
		if (attachment instanceof ShockAttachment) {
			ShockAttachment shockAttachment = (ShockAttachment) attachment;
			// Sex 1 selects the "he" wording, and any other value selects the "she" wording; for
			// example the text becomes "[" + he_send_a_shock + "]".
			if (shockAttachment.getSex() == 1) {
				tvContent.setText(StringBuilderUtils.create("[")
						.append(context.getString(R.string.he_send_a_shock)).append("]")
						.toString());
			} else {
				tvContent.setText(StringBuilderUtils.create("[")
						.append(context.getString(R.string.she_send_a_shock)).append("]")
						.toString());
			}
		} else if (attachment instanceof GiftAttachment) {
			// A male current user sees the "she" gift text, and any other user sees the "he" text.
			if (MyApplication.isMaleUser()) {
				tvContent.setText(R.string.she_send_a_gift);
			} else {
				tvContent.setText(R.string.he_send_a_gift);
			}
		} else {
			tvContent.setText(message.getContent());
		}
	}

	@Override
	public View onCreateContentView() {
		View view = createPopupById(R.layout.pop_new_message_layout);
		ButterKnife.bind(this, view);
		return view;
	}
}
