/*
 * Turns a ConstraintLayout into a three-zone tap surface: it takes every touch away from its
 * children, records where each press lands, and picks a zone from that press point on release. The
 * upper right and upper left zones play the matching animation on the layout itself, vibrate
 * briefly and call the listener. The bottom zone only calls the listener.
 */
package com.pridarix.lormevio.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;

import df.RightAnimation;
import df.LeftAnimation;

//可以监听手势的约束布局
public class ClickConstrainLayout extends ConstraintLayout {
    /**
     * Press position from ACTION_DOWN, in this view's own coordinates; the zone is chosen from
     * these on ACTION_UP, so where the finger lifts does not matter.
     */
    private float downX;
    private float downY;
    private boolean isOnClick;
    private boolean hasTouched;
    private boolean enabled = true;
    private Vibrator vibrator;
    private Context context;
    private RightAnimation rightAnimation;
    private LeftAnimation leftAnimation;
    /**
     * Optional; while null, taps still animate and vibrate but nothing is notified.
     */
    private ClickConstrainLayout.ConstrainClickListener clickListener;



    //操作分别为，点击右 ，点击底部， 点击左
    public interface ConstrainClickListener {

        void onRightClick();

        void onBottomClick();

        void onLeftClick();

    }

    public ClickConstrainLayout(@NonNull Context context) {
        super(context);
        this.context=context;
        // A repeat count of 1 makes each animation run once more after its first pass, so a tap
        // shows two passes; all four constructors repeat this setup.
        rightAnimation = new RightAnimation();
        rightAnimation.setRepeatCount(1);
        leftAnimation = new LeftAnimation();
        leftAnimation.setRepeatCount(1);
    }

    public ClickConstrainLayout(@NonNull Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        rightAnimation = new RightAnimation();
        rightAnimation.setRepeatCount(1);
        leftAnimation = new LeftAnimation();
        leftAnimation.setRepeatCount(1);
    }

    public ClickConstrainLayout(@NonNull Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        rightAnimation = new RightAnimation();
        rightAnimation.setRepeatCount(1);
        leftAnimation = new LeftAnimation();
        leftAnimation.setRepeatCount(1);
    }

    public ClickConstrainLayout(@NonNull Context context,  @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context=context;
        rightAnimation = new RightAnimation();
        rightAnimation.setRepeatCount(1);
        leftAnimation = new LeftAnimation();
        leftAnimation.setRepeatCount(1);
    }

    public void setOnImageClickLitener(ConstrainClickListener clickListener) {
        this.clickListener = clickListener;
    }
    /**
     * Looks up the system vibrator on every call and buzzes for 20 milliseconds.
     */
    private void vibrate(){
        vibrator = (Vibrator)
                context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(20);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Intercepting every event keeps child views from ever receiving touches, so all
            // gestures end up in onTouchEvent below.
            return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //获取相对View的坐标，即以此View左上角为原点
                LogUtils.e( "down===");
                downX = event.getX();
                downY = event.getY();
                isOnClick = true;
                // Returning true on the press claims the gesture, so the MOVE and UP events of the
                // same touch are delivered here.
                return true;
            case MotionEvent.ACTION_MOVE:
                LogUtils.e( "move===");
                return true;
            case MotionEvent.ACTION_UP:
                LogUtils.e( "isOnClick===" + isOnClick);
                LogUtils.e("mDownX===" + downX + "mDownY===" + downY + "(float) getWidth() / 2=="+getWidth() / (float) 2  + "(float) (getHeight() / 3) * 2===" + getHeight() / 10 * 7f);
                // getHeight() / 10 is integer division before the float multiply. For width 1080
                // and height 1920 the split is x 540 and y 1344, so a press at (600, 1000) lands
                // here as a right tap.
                if (downX >= getWidth() / (float) 2 && downY <= getHeight() / 10 * 7f) {
                    startAnimation(rightAnimation);
                    vibrate();
                    if (clickListener != null){
                        clickListener.onRightClick();
                    }


                }

                if (downX < getWidth() / (float) 2 && downY <= getHeight() / 10 * 7f) {
                    startAnimation(leftAnimation);
                    vibrate();
                    if (clickListener != null){
                        clickListener.onLeftClick();
                    }

                }
                // This bottom line sits at 80% of the height, below the 70% line used by the side
                // zones, so a press between them, such as y 1400 at height 1920, triggers nothing.
                // A bottom tap neither animates nor vibrates.
                if (downY > getHeight() / 10 * 8f) {
                    if (clickListener != null){
                        clickListener.onBottomClick();
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return false;
    }
}
