package com.hm.hol666.lib.hmutil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Sheet that hangs from the top of the screen: dragged upwards it follows the finger; let go past a third of its height
 * it slides away ({@link #STATE_COLLAPSED}), otherwise it springs back ({@link #STATE_EXPANDED}). The callback hears
 * every slide and state change. Works on a child of a CoordinatorLayout (as its behavior) or of any other parent.
 */
public class TopSheetBehaviorHm<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    public abstract static class TopSheetCallback {
        public abstract void onStateChanged(@NonNull View topSheet, int newState);

        public abstract void onSlide(@NonNull View topSheet, float slideOffset, @Nullable Boolean isOpening);
    }

    private View sheet;
    private TopSheetCallback callback;
    private int state = STATE_EXPANDED;
    private float downY;

    public TopSheetBehaviorHm() {
    }

    public TopSheetBehaviorHm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The behavior of this view, made and attached on first use. */
    @SuppressWarnings("unchecked")
    public static <V extends View> TopSheetBehaviorHm<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        TopSheetBehaviorHm<V> behavior = null;
        if (params instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof TopSheetBehaviorHm) {
            behavior = (TopSheetBehaviorHm<V>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
        } else if (view.getTag(R_TAG) instanceof TopSheetBehaviorHm) {
            behavior = (TopSheetBehaviorHm<V>) view.getTag(R_TAG);
        }
        if (behavior == null) {
            behavior = new TopSheetBehaviorHm<>();
            if (params instanceof CoordinatorLayout.LayoutParams) {
                ((CoordinatorLayout.LayoutParams) params).setBehavior(behavior);
            }
            view.setTag(R_TAG, behavior);
        }
        behavior.attach(view);
        return behavior;
    }

    /** View tag key under which a behavior made for a view outside a CoordinatorLayout is kept. */
    private static final int R_TAG = 0x7e000001;

    @SuppressLint("ClickableViewAccessibility")
    private void attach(View view) {
        if (sheet == view) return;
        sheet = view;
        view.setOnTouchListener((v, event) -> onSheetTouch(event));
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        attach(child);
        return false;
    }

    private boolean onSheetTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = Math.min(0, event.getRawY() - downY);
                if (state != STATE_DRAGGING && dy < 0) setStateInternal(STATE_DRAGGING);
                sheet.setTranslationY(dy);
                dispatchSlide(false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state != STATE_DRAGGING) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) sheet.performClick();
                    return true;
                }
                setState(-sheet.getTranslationY() > sheet.getHeight() / 3f ? STATE_COLLAPSED : STATE_EXPANDED);
                return true;
            default:
                return false;
        }
    }

    public void setTopSheetCallback(TopSheetCallback callback) {
        this.callback = callback;
    }

    public int getState() {
        return state;
    }

    /** Moves the sheet to a state: {@link #STATE_EXPANDED} shows it, {@link #STATE_COLLAPSED} or {@link #STATE_HIDDEN} slides it away. */
    public void setState(int newState) {
        if (sheet == null) {
            state = newState;
            return;
        }
        float target = newState == STATE_EXPANDED ? 0 : -sheet.getHeight();
        if (sheet.getTranslationY() == target || !sheet.isAttachedToWindow()) {
            sheet.setTranslationY(target);
            setStateInternal(newState);
            return;
        }
        setStateInternal(STATE_SETTLING);
        sheet.animate().translationY(target).setDuration(200)
                .setUpdateListener(a -> dispatchSlide(newState == STATE_EXPANDED))
                .withEndAction(() -> setStateInternal(newState)).start();
    }

    private void setStateInternal(int newState) {
        if (state == newState) return;
        state = newState;
        if (callback != null && sheet != null) callback.onStateChanged(sheet, newState);
    }

    private void dispatchSlide(boolean opening) {
        if (callback == null || sheet == null || sheet.getHeight() == 0) return;
        callback.onSlide(sheet, 1f + sheet.getTranslationY() / sheet.getHeight(), opening);
    }
}
