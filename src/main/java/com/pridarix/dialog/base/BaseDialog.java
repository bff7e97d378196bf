/*
 * The builder keeps its settings in fields until create() builds the dialog once and applies them.
 * Setters called after that also push the change to the live dialog. Views passed to
 * setOnClickListener report to onClick, which subclasses override.
 */
package com.pridarix.dialog.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.dialog.action.AnimStyle;

/**
 * A dialog built by a Builder: the builder holds the content view, animation, gravity and
 * cancelable flag, and handles the clicks of the views it was given.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    /**
     * @param <B> the concrete builder, returned by every setter
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        /**
         * The builder's context creates the dialog, inflates layouts and resolves resources and
         * strings.
         */
        private final Context context;
        /**
         * Null until create(); each setter checks it to choose between only storing the value and
         * also applying it.
         */
        private BaseDialog dialog;
        private View contentView;
        /**
         * With DEFAULT_ANIM, applyWindow leaves the window's animations as the dialog made them.
         */
        private int animStyle = AnimStyle.DEFAULT_ANIM;
        private int gravity = Gravity.CENTER;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public B setContentView(int layoutId) {
            // The throwaway FrameLayout parent with attachToRoot false resolves the root's layout
            // params without adding the view anywhere.
            return setContentView(LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false));
        }

        public B setContentView(View view) {
            contentView = view;
            if (dialog != null) {
                dialog.setContentView(view);
            }
            // An unchecked cast that keeps chained calls typed as the subclass builder.
            return (B) this;
        }

        /** A style resource, or AnimStyle.NO_ANIM / DEFAULT_ANIM. */
        public B setAnimStyle(int styleId) {
            animStyle = styleId;
            if (dialog != null) {
                applyWindow();
            }
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            if (dialog != null) {
                applyWindow();
            }
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (dialog != null) {
                // One flag controls both back-key cancelling and cancelling on a touch outside.
                dialog.setCancelable(cancelable);
                dialog.setCanceledOnTouchOutside(cancelable);
            }
            return (B) this;
        }

        /** Clicks on these views go to onClick; null views are skipped. */
        public B setOnClickListener(View... views) {
            for (View view : views) {
                if (view != null) {
                    // The builder itself is the listener, so every registered view reaches
                    // onClick, told apart by the view passed in.
                    view.setOnClickListener(this);
                }
            }
            return (B) this;
        }

        /** A view of the content, or null before setContentView. */
        public <V extends View> V findViewById(int id) {
            // Works before create() because the builder, not the dialog, holds the content view.
            return contentView == null ? null : contentView.findViewById(id);
        }

        public BaseDialog create() {
            // Only the first call builds the dialog; later calls return the same instance.
            if (dialog == null) {
                dialog = new BaseDialog(context);
                if (contentView != null) {
                    dialog.setContentView(contentView);
                }
                dialog.setCancelable(cancelable);
                dialog.setCanceledOnTouchOutside(cancelable);
                applyWindow();
            }
            return dialog;
        }

        public BaseDialog show() {
            // Builds the dialog first if needed, so a show without create works.
            create().show();
            return dialog;
        }

        public void dismiss() {
            // Does nothing before create() or while the dialog is hidden.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        /** The built dialog, or null before create/show. */
        public BaseDialog getDialog() {
            return dialog;
        }

        public Context getContext() {
            return context;
        }

        public Resources getResources() {
            return context.getResources();
        }

        public String getString(int id) {
            return context.getString(id);
        }

        public boolean post(Runnable action) {
            // Returns false when there is no content view, otherwise whatever View.post returns.
            return contentView != null && contentView.post(action);
        }

        @Override
        public void onClick(View v) {
        }

        private void applyWindow() {
            Window window = dialog.getWindow();
            // Gravity and animation are skipped when the dialog has no window.
            if (window == null) {
                return;
            }
            window.setGravity(gravity);
            if (animStyle == AnimStyle.NO_ANIM) {
                // NO_ANIM clears the animations with 0; any other value except DEFAULT_ANIM is
                // used as a style resource.
                window.setWindowAnimations(0);
            } else if (animStyle != AnimStyle.DEFAULT_ANIM) {
                window.setWindowAnimations(animStyle);
            }
        }
    }
}
