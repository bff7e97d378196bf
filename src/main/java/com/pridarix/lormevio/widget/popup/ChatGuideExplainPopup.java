/*
 * Shows a full-screen transparent guide popup whose layout guidelines are moved to a caller-given
 * screen point, with an image bobbing up and down while it is open. The constructor places the
 * guidelines once. showAtLocation counts the popup and starts the animator. dismiss, also reached
 * by tapping the root layout, undoes both.
 */
package com.pridarix.lormevio.widget.popup;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.LucencyView;

import popup.BasePopup;

public class ChatGuideExplainPopup extends BasePopup
{

	// Number of explain popups currently shown, kept between 0 and 10
	public static int openCount = 0;
	
	@BindView(R.id.ctl_pop_chat_guide_explain_root)
	public ConstraintLayout ctlParent;
	@BindView(R.id.iv_pop_chat_guide_explain_title)
	public ImageView        ivTopTitle;
	@BindView(R.id.iv_pop_chat_guide_explain_anim)
	public ImageView        ivAnim;
	@BindView(R.id.iv_pop_chat_guide_explain_trans)
	public LucencyView      ivTrans;
	
	private ValueAnimator animator;

	
	public ChatGuideExplainPopup(Activity activity, int[] guideLines)
	{
		super(activity);
		applyGuidelines(guideLines);
	}
	
	// Moves the guidelines to the given screen position, as fractions of the real screen size
	private void applyGuidelines(int[] guideLines)
	{
		Point point = new Point();
		activity.getWindowManager().getDefaultDisplay().getRealSize(point);
		
		int w = point.x;
		int h = point.y;
		// Needs x then y in pixels, each strictly inside the screen; otherwise the guidelines stay
		// where the layout put them.
		if (w > 0 && h > 0 && guideLines != null && guideLines.length > 1)
		{
			int x = guideLines[0];
			int y = guideLines[1];
			
			if (x > 0 && y > 0 && x < w && y < h)
			{
				// Both coordinates shift by the dp_2 dimension before being turned into fractions.
				// On a 1080 x 2340 screen with x = 540, y = 1170 and dp_2 resolving to 4 px, the
				// guidelines land at 536 / 1080 ≈ 0.496 and 1166 / 2340 ≈ 0.498.
				x = x - activity.getResources().getDimensionPixelSize(R.dimen.dp_2);
				y = y - activity.getResources().getDimensionPixelSize(R.dimen.dp_2);
				
				ConstraintSet set = new ConstraintSet();
				set.clone(ctlParent);
				set.setGuidelinePercent(R.id.guide_line_pop_cfe_vertical, x * 1.0f / w);
				set.setGuidelinePercent(R.id.guide_line_pop_cfe_horizontal, y * 1.0f / h);
				set.applyTo(ctlParent);
			}
		}
		
	}
	
	private void startAnimation()
	{
		if (animator != null)
		{
			animator.cancel();
		}
		
		int d = activity.getResources().getDimensionPixelOffset(R.dimen.dp_10);
		// Keyframes 0, -d, 0, d, 0 over 1000 ms with linear timing. The image rises d pixels in
		// the first 250 ms, comes back, drops d and comes back, repeating until cancelled.
		animator = ObjectAnimator.ofFloat(ivAnim, View.TRANSLATION_Y, 0, -d, 0, d, 0);
		animator.setDuration(1000);
		animator.setInterpolator(new LinearInterpolator());
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.start();
	}
	
	@Override
	public float getBackgroundAlpha()
	{
		return 1.0f;
	}
	
	@Override
	public int getLayoutId()
	{
		return R.layout.pop_chat_guide_explain_layout;
	}
	
	@Override
	public void initWindow()
	{
		setBackgroundDrawable(new ColorDrawable());
		setClippingEnabled(false);
		setOutsideTouchable(true);
		setFocusable(true);
		setWidth(-1);
		setHeight(-1);
	}
	
	@Override
	public void initData()
	{
		
	}
	
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y)
	{
		super.showAtLocation(parent, gravity, x, y);
		openCount++;
		if(openCount > 10){
			openCount = 10;
		}
		startAnimation();
	}
	
	@Override
	public void dismiss()
	{
		super.dismiss();
		openCount--;
		if(openCount < 0){
			openCount = 0;
		}
		
		if (animator != null)
		{
			animator.cancel();
		}
	}
	
	@OnClick(R.id.ctl_pop_chat_guide_explain_root)
	public void doClose(View v)
	{
		dismiss();
	}
	
}
