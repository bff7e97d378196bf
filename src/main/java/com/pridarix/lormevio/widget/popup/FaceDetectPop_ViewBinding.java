/*
 * Finds the ensure and cancel texts plus the title and content texts in the source view and stores
 * them in the target's fields. The first two also get click listeners that forward to doEnsure and
 * doCancel. unbind clears those fields and listeners and can run only once per binding.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the four texts of FaceDetectPop and its cancel and ensure clicks. unbind undoes them.
 */
public class FaceDetectPop_ViewBinding implements Unbinder {
  private FaceDetectPop target;

  private View ensureView;

  private View cancelView;

  @UiThread
  public FaceDetectPop_ViewBinding(final FaceDetectPop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_pop_face_detect_ensure, "field 'tvEnsure' and method 'doEnsure'");
    target.tvEnsure = Utils.castView(view, R.id.tv_pop_face_detect_ensure, "field 'tvEnsure'", TextView.class);
    ensureView = view;
    // DebouncingOnClickListener drops repeated taps that come too close together, so doEnsure does
    // not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doEnsure(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pop_face_detect_cancel, "field 'tvCancel' and method 'doCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_pop_face_detect_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCancel(p0);
      }
    });
    // Title and content only need binding, with no click handling.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_face_detect_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_pop_face_detect_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceDetectPop target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnsure = null;
    target.tvCancel = null;
    target.tvTitle = null;
    target.tvContent = null;

    // The listeners are removed so that the views no longer hold the popup.
    ensureView.setOnClickListener(null);
    ensureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
