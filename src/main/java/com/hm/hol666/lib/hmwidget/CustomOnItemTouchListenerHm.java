/*
 * Turns single taps anywhere on a RecyclerView into onDebouncedTap calls, and drops taps that come
 * too soon after the last accepted one. Every event offered for interception goes to a
 * GestureDetector. Its single-tap-up callback checks the time since lastTapTime, and its result
 * becomes the intercept decision.
 */
package com.hm.hol666.lib.hmwidget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 防止双击的，每次点击item后，相隔一段时间才能继续执行。
 * <p>
 * 该类实现RecyclerView.OnItemTouchListener接口，子类需要实现抽象方法onDebouncedTap()；
 * <p>
 * 调用方法：recyclerView .addOnItemTouchListener(new CustomOnItemTouchListenerHm(mContext) { @Override public void onDebouncedTap() {
 * <p>
 * }});
 */
public abstract class CustomOnItemTouchListenerHm implements RecyclerView.OnItemTouchListener {

    // 手势侦测
    private GestureDetector gestureDetector;
    // 指定上次点击的时间
    private long lastTapTime;
    // 防抖间隔时间
    private long debounceInterval = 800;

    public CustomOnItemTouchListenerHm(Context context) {
        this(context, 800);
    }
    /**
     * debounceInterval is the minimum gap in milliseconds between accepted taps; the one-argument
     * constructor uses 800.
     */
    public CustomOnItemTouchListenerHm(Context context, long debounceInterval) {
        this.debounceInterval = debounceInterval;

        // 初始化手势检测器，检测点击行为
        gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(@NonNull MotionEvent e) {

            }

            // 手指点击后抬起
            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                // 获取当前的系统时间
                long currentTime = System.currentTimeMillis();
                // 如果距上次点击的时间不小于间隔时间
                if (currentTime - lastTapTime >= CustomOnItemTouchListenerHm.this.debounceInterval) {
                    // 防抖操作
                    CustomOnItemTouchListenerHm.this.onDebouncedTap();
                    // Only accepted taps move lastTapTime, which starts at 0, so the first tap
                    // always passes. With 800 ms, taps at 1000, 1500 and 1800 ms give accept,
                    // reject (500 < 800), then accept (800 since 1000).
                    lastTapTime = currentTime;
                    // Returning true makes onInterceptTouchEvent return true for this up event, so
                    // the RecyclerView treats the event as taken by this listener.
                    return true;
                }
                return false;
            }

            @Override
            public boolean onScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(@NonNull MotionEvent e) {

            }

            @Override
            public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    // 当用户通过手势点击时会回调
    public abstract void onDebouncedTap();

    /**
     * The other detector callbacks return false, so only an accepted tap leads to true here.
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // 使用手势检测器处理点击事件
        return gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
