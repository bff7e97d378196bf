/*
 * Binds the popup's view fields and click handlers onto a source view and undoes this in unbind.
 * The constructor finds each id in the layout, assigns the popup's public fields and attaches
 * debouncing click listeners. The close icon calls closeThis, and both the button and the content
 * container call doResponse. The three clickable views are kept so unbind can detach their
 * listeners; unbind clears every field and can succeed only once.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VisitedAPopup_ViewBinding implements Unbinder {
  /**
   * The bound popup; unbind sets it to null, which is how a second unbind is detected.
   */
  private VisitedAPopup target;

  /**
   * The three views that received click listeners, kept so unbind can remove them.
   */
  private View closeView;
  private View buttonView;
  private View contentView;

  @UiThread
  public VisitedAPopup_ViewBinding(VisitedAPopup target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_pop_visited_a_title, "field 'ivImg'", ImageView.class);
    target.ivHead0 = Utils.findRequiredViewAsType(source, R.id.iv_pop_visited_a_0, "field 'ivHead0'", ImageView.class);
    target.tvReason0 = Utils.findRequiredViewAsType(source, R.id.tv_pop_visited_a_0, "field 'tvReason0'", TextView.class);
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_pop_visited_a_1, "field 'ivHead1'", ImageView.class);
    target.tvReason1 = Utils.findRequiredViewAsType(source, R.id.tv_pop_visited_a_1, "field 'tvReason1'", TextView.class);
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.iv_pop_visited_a_2, "field 'ivHead2'", ImageView.class);
    target.tvReason2 = Utils.findRequiredViewAsType(source, R.id.tv_pop_visited_a_2, "field 'tvReason2'", TextView.class);
    target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.iv_pop_visited_a_3, "field 'ivHead3'", ImageView.class);
    target.tvReason3 = Utils.findRequiredViewAsType(source, R.id.tv_pop_visited_a_3, "field 'tvReason3'", TextView.class);
    View view;
    // The close icon is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_pop_visited_a_close, "field 'ivClose' and method 'closeThis'");
    target.ivClose = Utils.castView(view, R.id.iv_pop_visited_a_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // Close-icon clicks go through DebouncingOnClickListener.doClick, which calls closeThis.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeThis(clicked);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_pop_visited_a_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pop_visited_a_btn, "field 'tvBtn' and method 'doResponse'");
    target.tvBtn = Utils.castView(view, R.id.tv_pop_visited_a_btn, "field 'tvBtn'", TextView.class);
    buttonView = view;
    // Button taps here and content-area taps below both end in doResponse.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doResponse(clicked);
      }
    });
    target.cv1 = Utils.findRequiredView(source, R.id.cv1, "field 'cv1'");
    target.cv2 = Utils.findRequiredView(source, R.id.cv2, "field 'cv2'");
    target.cv3 = Utils.findRequiredView(source, R.id.cv3, "field 'cv3'");
    target.cv4 = Utils.findRequiredView(source, R.id.cv4, "field 'cv4'");
    // The content container is looked up only for its click handler; no field receives it.
    view = Utils.findRequiredView(source, R.id.ct_pop_visited_a_content, "method 'doResponse'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doResponse(clicked);
      }
    });
  }

  /**
   * Clears target first so a second call throws IllegalStateException, then nulls each bound field
   * and removes the three click listeners so the views no longer reach the popup.
   */
  @Override
  @CallSuper
  public void unbind() {
    VisitedAPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivHead0 = null;
    target.tvReason0 = null;
    target.ivHead1 = null;
    target.tvReason1 = null;
    target.ivHead2 = null;
    target.tvReason2 = null;
    target.ivHead3 = null;
    target.tvReason3 = null;
    target.ivClose = null;
    target.tvDesc = null;
    target.tvBtn = null;
    target.cv1 = null;
    target.cv2 = null;
    target.cv3 = null;
    target.cv4 = null;

    closeView.setOnClickListener(null);
    closeView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
