// Stand-in for BasePopup 2.x (razerdp; the served 3.x dropped onCreateContentView): BasePopupWindow.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A popup built from the view {@link #onCreateContentView()} returns. It is shown in a
 * full-window PopupWindow over the host activity (for a popup built on the Application, the
 * activity on top): a mask of the background colour fills the
 * window and the content sits at the popup gravity (centre by default), or below an anchor view.
 * A tap on the mask and the back key dismiss it when allowed; dismissing calls
 * {@link #onBeforeDismiss()}, {@link #onDismiss()} and the OnDismissListener.
 */
public abstract class BasePopupWindow {

    private final Context context;
    private View contentView;
    private FrameLayout rootView;
    private PopupWindow window;
    private int popupGravity = Gravity.CENTER;
    private int backgroundColor = Color.parseColor("#8f000000");
    private boolean outSideDismiss = true;
    private boolean outSideTouchable;
    private boolean backPressEnable = true;
    private boolean showing;
    private boolean touchable = true;
    private boolean alignBackground;
    private boolean clipChildren = true;
    private boolean fadeEnable = true;
    private Drawable background;
    private EditText autoShowInputView;
    private long showKeyboardDelay;
    private OnDismissListener onDismissListener;
    private LifecycleOwner lifecycleOwner;
    private boolean boundOnShow;

    public BasePopupWindow(Context context) {
        this(context, false);
    }

    /** With delayInit the content view is built the first time it is needed. */
    public BasePopupWindow(Context context, boolean delayInit) {
        this.context = context;
        if (!delayInit) {
            ensureContent();
        }
    }

    public abstract View onCreateContentView();

    private void ensureContent() {
        if (contentView == null) {
            contentView = onCreateContentView();
            if (contentView != null) {
                onViewCreated(contentView);
            }
        }
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public <T extends View> T findViewById(int id) {
        ensureContent();
        return contentView == null ? null : contentView.findViewById(id);
    }

    public View getContentView() {
        ensureContent();
        return contentView;
    }

    /** The activity this popup was built on; for one built on the Application, the activity on top (or null). */
    public Activity getContext() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return topActivity();
    }

    /** The activity of the last window added that is an activity's and still open, or null. */
    @SuppressWarnings("unchecked")
    private static Activity topActivity() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.util.List<View> roots = (java.util.List<View>) global.getClass().getMethod("getWindowViews").invoke(global);
            for (int i = roots.size() - 1; i >= 0; i--) {
                View content = roots.get(i).findViewById(android.R.id.content);
                Context c = content == null ? null : content.getContext();
                while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                if (c instanceof Activity && !((Activity) c).isFinishing() && !((Activity) c).isDestroyed()) {
                    return (Activity) c;
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
        return null;
    }

    // ---- settings ----

    public BasePopupWindow setPopupGravity(int gravity) {
        popupGravity = gravity;
        return this;
    }

    public int getPopupGravity() {
        return popupGravity;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        backgroundColor = color;
        background = null;
        return this;
    }

    public BasePopupWindow setBackground(int drawableRes) {
        return setBackground(drawableRes == 0 ? null : context.getResources().getDrawable(drawableRes, context.getTheme()));
    }

    /** A drawable mask in place of the background colour. */
    public BasePopupWindow setBackground(Drawable drawable) {
        background = drawable;
        return this;
    }

    /** Whether the popup takes touches at all. */
    public BasePopupWindow setTouchable(boolean touchable) {
        this.touchable = touchable;
        return this;
    }

    /** Whether the mask starts at the anchor rather than covering the whole window. */
    public BasePopupWindow setAlignBackground(boolean alignBackground) {
        this.alignBackground = alignBackground;
        return this;
    }

    public BasePopupWindow setClipChildren(boolean clipChildren) {
        this.clipChildren = clipChildren;
        return this;
    }

    public BasePopupWindow setPopupFadeEnable(boolean fadeEnable) {
        this.fadeEnable = fadeEnable;
        return this;
    }

    /** How the popup overlaps the system bars; the window here always spans the whole screen, bars included. */
    public BasePopupWindow setOverlayNavigationBarMode(int mode) {
        return this;
    }

    /** Opens the soft keyboard on this field once the popup shows. */
    public BasePopupWindow setAutoShowInputMethod(EditText editText, boolean autoShow) {
        autoShowInputView = autoShow ? editText : null;
        return this;
    }

    public BasePopupWindow setShowKeybaordDelay(long delay) {
        showKeyboardDelay = delay;
        return this;
    }

    /** Whether a tap outside the content dismisses the popup. */
    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        return this;
    }

    /** Whether touches outside the content pass through to the window below. */
    public BasePopupWindow setOutSideTouchable(boolean touchable) {
        this.outSideTouchable = touchable;
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    /** Dismisses this popup when the owner is destroyed; the host activity is bound on first show. */
    public BasePopupWindow bindLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner != null || owner == null) {
            return this;
        }
        lifecycleOwner = owner;
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                if (isShowing()) {
                    dismiss(false);
                }
                onDestroy();
            }
        });
        return this;
    }

    // ---- showing ----

    public boolean isShowing() {
        return showing;
    }

    public void showPopupWindow() {
        show(null);
    }

    public void showPopupWindow(View anchorView) {
        show(anchorView);
    }

    /** Shows the content with its top-left corner at (x, y) in the window. */
    public void showPopupWindow(int x, int y) {
        if (show(null)) {
            contentView.setX(x);
            contentView.setY(y);
        }
    }

    private boolean show(View anchor) {
        if (showing) {
            return false;
        }
        Activity activity = getContext();
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        ensureContent();
        if (contentView == null) {
            return false;
        }
        if (!boundOnShow && lifecycleOwner == null && activity instanceof LifecycleOwner) {
            // bound on first show, once the subclass is fully built
            boundOnShow = true;
            bindLifecycleOwner((LifecycleOwner) activity);
        }
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        int width = lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        View parent = activity.getWindow().getDecorView();
        if (outSideTouchable) {
            // touches outside reach the window below, so the popup covers only its content
            rootView = null;
            window = new PopupWindow(contentView, width, height, false);
            configure(window);
            if (anchor != null) {
                window.showAsDropDown(anchor);
            } else {
                window.showAtLocation(parent, popupGravity, 0, 0);
            }
        } else {
            rootView = new FrameLayout(context);
            rootView.setClipChildren(clipChildren);
            rootView.setFocusableInTouchMode(true);
            rootView.setOnClickListener(v -> {
                if (outSideDismiss) {
                    dismiss();
                }
            });
            rootView.setOnKeyListener((v, keyCode, event) -> {
                if (onDispatchKeyEvent(event)) {
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    return onBackPressed();
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            });
            contentView.setClickable(true);
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(width, height);
            flp.gravity = popupGravity;
            View mask = new View(context);
            if (background != null) {
                mask.setBackground(background);
            } else {
                mask.setBackgroundColor(backgroundColor);
            }
            FrameLayout.LayoutParams maskLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (anchor != null) {
                int[] rootLoc = new int[2];
                int[] anchorLoc = new int[2];
                parent.getLocationInWindow(rootLoc);
                anchor.getLocationInWindow(anchorLoc);
                int below = anchorLoc[1] - rootLoc[1] + anchor.getHeight();
                flp.gravity = Gravity.TOP | Gravity.START;
                flp.leftMargin = anchorLoc[0] - rootLoc[0];
                flp.topMargin = below;
                if (alignBackground) {
                    maskLp.topMargin = below;
                }
            }
            rootView.addView(mask, maskLp);
            rootView.addView(contentView, flp);
            rootView.getViewTreeObserver().addOnWindowFocusChangeListener(hasFocus -> onWindowFocusChanged(rootView, hasFocus));
            window = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            configure(window);
            window.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
            rootView.requestFocus();
        }
        showing = true;
        if (autoShowInputView != null) {
            EditText field = autoShowInputView;
            field.postDelayed(() -> {
                field.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
                }
            }, showKeyboardDelay);
        }
        Animation showAnimation = onCreateShowAnimation();
        if (showAnimation != null) {
            contentView.startAnimation(showAnimation);
        }
        onShowing();
        return true;
    }

    private void configure(PopupWindow w) {
        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        w.setOutsideTouchable(outSideTouchable);
        w.setTouchable(touchable);
        w.setClippingEnabled(false);
        if (!fadeEnable) {
            w.setAnimationStyle(0);
        }
        w.setTouchInterceptor((v, event) -> onTouchEvent(event));
        w.setOnDismissListener(this::afterDismiss);
    }

    /** Touches the popup window receives, ACTION_OUTSIDE included. True consumes the event. */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /** Rebuilds the layout of a popup that is already showing. */
    public void update() {
        if (window != null && showing) {
            window.update();
        }
    }

    public void dismiss() {
        dismiss(true);
    }

    /** Hides the popup (after its dismiss animation when animateDismiss). */
    public void dismiss(boolean animateDismiss) {
        if (!showing || window == null) {
            return;
        }
        if (!onBeforeDismiss()) {
            return;
        }
        if (onDismissListener != null && !onDismissListener.onBeforeDismiss()) {
            return;
        }
        Animation dismissAnimation = animateDismiss ? onCreateDismissAnimation() : null;
        if (dismissAnimation != null) {
            dismissAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    window.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            contentView.startAnimation(dismissAnimation);
        } else {
            window.dismiss();
        }
    }

    private void afterDismiss() {
        showing = false;
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        onDismiss();
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    // ---- hooks ----

    /** Called once the popup is on screen. */
    public void onShowing() {
    }

    /** Return false to keep the popup open. */
    public boolean onBeforeDismiss() {
        return true;
    }

    public void onDismiss() {
    }

    /** Called once the content view is made, before the popup is first shown. */
    public void onViewCreated(View contentView) {
    }

    /** Every key event the popup receives, before the back key handling. True consumes it. */
    public boolean onDispatchKeyEvent(KeyEvent event) {
        return false;
    }

    /** The back key: dismisses when back press is enabled. True consumes the key. */
    public boolean onBackPressed() {
        if (backPressEnable) {
            dismiss();
            return true;
        }
        return false;
    }

    public void onWindowFocusChanged(View popupDecorView, boolean hasWindowFocus) {
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Called when the bound lifecycle owner is destroyed. */
    public void onDestroy() {
    }

    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
        /** Return false to keep the popup open. */
        public boolean onBeforeDismiss() {
            return true;
        }
    }
}
