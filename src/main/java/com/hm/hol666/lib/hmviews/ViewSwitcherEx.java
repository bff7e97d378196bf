/*
 * Rotates a sequence of items through the two child views of a ViewSwitcher, sliding each one
 * vertically while fading. A SwitcherAdapter builds the children and fills them by index. A
 * main-thread Handler fires message 0 every interval milliseconds, and handleMessage calls
 * showNext, which advances the index, fills the hidden child and lets ViewSwitcher animate it in.
 * start, called after setAdapter, fills the first item and starts the timer; stop and detaching
 * from the window cancel pending messages.
 */
package com.hm.hol666.lib.hmviews;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;

/**
 * 标题轮播动画
 */
public class ViewSwitcherEx extends ViewSwitcher implements Handler.Callback {

    /**
     * Delay in milliseconds between switches; it exceeds the 2000 ms animation, so one switch ends
     * before the next begins.
     */
    private long interval = 4500;
    private Handler handler;
    private SwitcherAdapter adapter;
    /**
     * Adapter position of the item shown in the current child.
     */
    private int index = 0;
    private boolean running = false;

    public ViewSwitcherEx(Context context) {
        super(context);
        init();
    }

    public ViewSwitcherEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both animations move only on Y, measured in the view's own height, while opacity moves
     * between 0.8 and 1.0. The incoming view starts 10.8 heights above its place and slides down
     * into it, and the outgoing view slides up by the same 10.8 heights.
     */
    private Animation createSwitchAnimation(boolean in) {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(2000);
        // TranslateAnimation(int fromXType, float fromXValue, int toXType, float toXValue, int fromYType, float fromYValue, int toYType, float toYValue)
        // X轴位置是默认的，Y的位置是变换的
        TranslateAnimation translateAnimation;
        AlphaAnimation alphaAnimation = null;
        if (in) {
            translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                    -10.8f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            translateAnimation.setFillEnabled(false);
            translateAnimation.setFillAfter(true);
            translateAnimation.setFillBefore(false);
            alphaAnimation = new AlphaAnimation(0.8f, 1.0f);
        } else {
            translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                    0.0f, TranslateAnimation.RELATIVE_TO_SELF, -10.8f);
            translateAnimation.setFillEnabled(false);
            translateAnimation.setFillAfter(true);
            translateAnimation.setFillBefore(false);
            alphaAnimation = new AlphaAnimation(1.0f, 0.8f);
        }

        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    private void init() {
        // This view is the Handler's callback, so messages run in handleMessage on the main
        // thread.
        handler = new Handler(Looper.getMainLooper(), this);
        setInAnimation(createSwitchAnimation(true));
        setOutAnimation(createSwitchAnimation(false));
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
        index = 0;
        if (adapter != null) {
            adapter.updateView(index, getCurrentView());
        }
        if (handler != null) {
            // Clearing pending messages first keeps repeated start calls from running several
            // timers at once.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, interval);
        }
    }

    public void stop() {
        running = false;
        if (handler != null) {
            handler.removeMessages(0);
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == 0) {
            showNext();
            // Each handled message schedules the next, so the cycle continues until stop removes
            // the pending message.
            handler.sendEmptyMessageDelayed(0, interval);
        }
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here ends the switching once the view has left its window.
        stop();
    }

    public void setAdapter(SwitcherAdapter switcherAdapter) {
        adapter = switcherAdapter;
        // setFactory creates the switcher's two child views through this factory, so the views of
        // an earlier adapter are removed first. makeView returns null while no adapter is set.
        removeAllViews();
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                if (ViewSwitcherEx.getAdapter(ViewSwitcherEx.this) != null) {
                    View view =
                            ViewSwitcherEx.getAdapter(ViewSwitcherEx.this).createView(ViewSwitcherEx.this);
                    return view;
                }
                return null;
            }
        });
        // reset makes the first new child the current one; start later fills it with item 0.
        reset();
    }

    @Override
    public void showNext() {
        if (adapter != null) {
            int total = adapter.getCount();
            // Wraps to the first item after the last: with 3 items, index 2 becomes 3, which is
            // not below 3, so it returns to 0.
            if (++index >= total) {
                index = 0;
            }
            adapter.updateView(index, getNextView());
        }
        super.showNext();

    }

    @Override
    public void showPrevious() {
        if (adapter != null) {
            // Going back from the first item stays at 0 rather than wrapping to the last.
            if (--index < 0) {
                index = 0;
            }
            adapter.updateView(index, getNextView());
        }
        super.showPrevious();
    }

    /**
     * 轮播内容的adapter
     */
    public abstract static class SwitcherAdapter {
        public abstract int getCount();

        public abstract View createView(ViewGroup parent);

        public abstract void updateView(int index, View view);

    }

    /**
     * 返回当前的adapter
     */
    public static SwitcherAdapter getAdapter(ViewSwitcherEx viewSwitcherEx) {
        // The anonymous ViewFactory reads the adapter through this accessor each time makeView
        // runs.
        return viewSwitcherEx.adapter;
    }
}
