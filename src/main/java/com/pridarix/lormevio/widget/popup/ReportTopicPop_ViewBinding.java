/*
 * Finds ReportTopicPop's three action buttons by id, stores them in its public fields, and routes
 * taps on them and on the cancel view to the matching handlers through
 * DebouncingOnClickListener.doClick. findRequiredView throws with the given description when a
 * view is missing, and castView throws when the found view is not a TextView. unbind clears the
 * fields and all four listeners and may be called only once; a second call throws.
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

public class ReportTopicPop_ViewBinding implements Unbinder {
  private ReportTopicPop target;

  private View deleteView;

  private View reportView;

  private View blockView;

  /**
   * The four stored views exist only so unbind can detach their listeners.
   */
  private View cancelView;

  @UiThread
  public ReportTopicPop_ViewBinding(final ReportTopicPop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_pop_report_topic_delete, "field 'tvDeleteBtn' and method 'doDeleteTopic'");
    target.tvDeleteBtn = Utils.castView(view, R.id.tv_pop_report_topic_delete, "field 'tvDeleteBtn'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doDeleteTopic(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pop_report_topic_report, "field 'tvReportBtn' and method 'doReportTopic'");
    target.tvReportBtn = Utils.castView(view, R.id.tv_pop_report_topic_report, "field 'tvReportBtn'", TextView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doReportTopic(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pop_report_topic_block, "field 'tvBlockBtn' and method 'doBlockTopic'");
    target.tvBlockBtn = Utils.castView(view, R.id.tv_pop_report_topic_block, "field 'tvBlockBtn'", TextView.class);
    blockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doBlockTopic(v);
      }
    });
    // Cancel has no field on the popup; only its tap is routed, to doDismiss.
    view = Utils.findRequiredView(source, R.id.tv_pop_report_topic_cancel, "method 'doDismiss'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doDismiss(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportTopicPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeat unbind fail at the check above.
    this.target = null;

    target.tvDeleteBtn = null;
    target.tvReportBtn = null;
    target.tvBlockBtn = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    blockView.setOnClickListener(null);
    blockView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
