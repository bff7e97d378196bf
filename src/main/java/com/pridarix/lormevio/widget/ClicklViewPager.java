/*
 * A ViewPager that reads taps by the same rule as the constraint layout: the press point picks an
 * upper right, upper left or bottom zone on release. Side taps animate cardParent, the CardView
 * grandparent captured on attach, and call the listener, while bottom taps only call the listener;
 * no zone vibrates. Because onTouchEvent never hands events to ViewPager's own handler, touches
 * handled here do not drag pages.
 */
package com.pridarix.lormevio.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;

import df.RightAnimation;
import df.LeftAnimation;

//可以监听手势的viewPager
public class ClicklViewPager extends ViewPager {
    private boolean noScroll = true;
    private Vibrator vibrator;
    private float downX;
    private float downY;
    private boolean isOnClick;
    private boolean touchEnabled;
    private Context context;
    private RightAnimation rightAnimation;
    private LeftAnimation leftAnimation;
    private ClicklViewPager.ViewPagerClickListener listener;

    //操作分别为，点击右 ，点击底部， 点击左
    public interface ViewPagerClickListener {

        void onRightClick();

        void onBottomClick();

        void onLeftClick();

    }

    public ClicklViewPager(Context context) {
        super(context);
        this.context = context;
        rightAnimation = new RightAnimation();
        rightAnimation.setRepeatCount(1);
        leftAnimation = new LeftAnimation();
        leftAnimation.setRepeatCount(1);
    }

    public ClicklViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rightAnimation = new RightAnimation();
        rightAnimation.setRepeatCount(1);
        leftAnimation = new LeftAnimation();
        leftAnimation.setRepeatCount(1);
    }

    private void vibrate(){
        vibrator = (Vibrator)
                context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(1);
    }


    public void setOnImageClickLitener(ViewPagerClickListener ViewPagerClickListener) {
        this.listener = ViewPagerClickListener;
    }

    /**
     * Assigned in onAttachedToWindow; side taps call startAnimation on it, so the view must be
     * attached first.
     */
    public CardView cardParent;


    /**
     * 设置当前页
     *
     * @param item item
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    /**
     * 设置当前页
     *
     * @param item         item
     * @param smoothScroll smoothScroll
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void onAttachedToWindow() {
        // The cast needs the grandparent to be a CardView and throws ClassCastException otherwise.
        cardParent = (CardView) this.getParent().getParent();
        super.onAttachedToWindow();
    }


    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // ViewPager's own intercept logic still runs, so it may take a drag away from child views
        // and route it to onTouchEvent below.
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // super.onTouchEvent is never called, so ViewPager's drag-to-page handling is bypassed and
        // pages change only through setCurrentItem.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtils.e("down===");
                downX = event.getX();
                downY = event.getY();
                isOnClick = true;
                // Claiming the press keeps the MOVE and UP events of this touch coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                LogUtils.e("move===");
                return true;
            case MotionEvent.ACTION_UP:
                LogUtils.e("isOnClick===" + isOnClick);
                LogUtils.e("mDownX===" + downX + "mDownY===" + downY + "(float) getWidth() / 2==" + getWidth() / (float) 2 + "(float) (getHeight() / 3) * 2===" + getHeight() / 10 * 7f);
                // Height 1920 gives a line at 192 * 7f = 1344 and width 1080 a split at 540, so a
                // press at (600, 1344) is a right tap, since the test is <=.
                if (downX >= getWidth() / (float) 2 && downY <= getHeight() / 10 * 7f) {
                    cardParent.startAnimation(rightAnimation);
                    if (listener != null) {
                        listener.onRightClick();
                    }
                }
                if (downX < getWidth() / (float) 2 && downY <= getHeight() / 10 * 7f) {
                    cardParent.startAnimation(leftAnimation);
                    if (listener != null) {
                        listener.onLeftClick();
                    }
                }
                // Unlike the constraint layout, the bottom zone starts at the same 70% line, so
                // every press lands in exactly one zone; (600, 1345) is a bottom tap.
                if (downY > getHeight() / 10 * 7f) {
                    if (listener != null) {
                        listener.onBottomClick();
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return false;
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

}
