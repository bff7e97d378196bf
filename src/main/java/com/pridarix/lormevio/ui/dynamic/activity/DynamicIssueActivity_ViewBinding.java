/*
 * Connects DynamicIssueActivity's fields to views found under a root view and hooks two of those
 * views to activity methods. Text edits in the input field reach onInputChanged through a
 * TextWatcher, and clicks on the add row reach jumpToAreaList through a debounced listener. The
 * input view, its watcher and the add view are kept in this object so that unbind can detach
 * exactly those listeners. unbind must run at most once, and it nulls every bound field on the
 * activity.
 */
package com.pridarix.lormevio.ui.dynamic.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.hjq.bar.TitleBar;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DynamicIssueActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DynamicIssueActivity target;

  /**
   * Kept together with etInputTextWatcher so unbind can remove this exact watcher instance from
   * the same view.
   */
  private View etInputView;

  private TextWatcher etInputTextWatcher;

  /**
   * Held only so unbind can clear its click listener.
   */
  private View rlAddView;

  @UiThread
  public DynamicIssueActivity_ViewBinding(DynamicIssueActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicIssueActivity_ViewBinding(final DynamicIssueActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted description is used only to build that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_fg_home_top, "field 'titleBar'", TitleBar.class);
    target.rlvPhotoContainer = Utils.findRequiredViewAsType(source, R.id.rlv_moment_add_photos, "field 'rlvPhotoContainer'", RecyclerView.class);
    View view;
    // The view is looked up first and cast afterwards because it serves both as a field and as the
    // source of onInputChanged calls.
    view = Utils.findRequiredView(source, R.id.et_dynamic_issue_input, "field 'etInput' and method 'onInputChanged'");
    target.etInput = Utils.castView(view, R.id.et_dynamic_issue_input, "field 'etInput'", EditText.class);
    etInputView = view;
    // Only afterTextChanged forwards to the activity, so it receives the final Editable once per
    // change. The other two callbacks are left empty.
    etInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onInputChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etInputTextWatcher);
    target.tvWords = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_issue_words, "field 'tvWords'", TextView.class);
    // Same pattern as the input field: one lookup feeds both the rlAdd field and the click hook.
    view = Utils.findRequiredView(source, R.id.rl_dynamic_issue_add, "field 'rlAdd' and method 'jumpToAreaList'");
    target.rlAdd = Utils.castView(view, R.id.rl_dynamic_issue_add, "field 'rlAdd'", RelativeLayout.class);
    rlAddView = view;
    // The debouncing listener drops taps that come in rapid succession, so jumpToAreaList is not
    // run several times by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToAreaList();
      }
    });
    target.tvPics = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_issue_pics, "field 'tvPics'", TextView.class);
    target.rlDynamicIssueCounts = Utils.findRequiredViewAsType(source, R.id.rl_dynamic_issue_counts, "field 'rlDynamicIssueCounts'", RelativeLayout.class);
    target.rlMomentLabel = Utils.findRequiredViewAsType(source, R.id.rl_moment_label, "field 'rlMomentLabel'", CustomTagFlowLayout.class);
    target.rlLabelSeleted = Utils.findRequiredViewAsType(source, R.id.rl_moment_label_seleted, "field 'rlLabelSeleted'", CustomTagFlowLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mLayout'", SlidingUpPanelLayout.class);
    target.rlExpand = Utils.findRequiredViewAsType(source, R.id.rl_dynamic_issue_expand, "field 'rlExpand'", RelativeLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_issue_close, "field 'ivClose'", ImageView.class);
    target.rvExpand = Utils.findRequiredViewAsType(source, R.id.rv_dynamic_issue_expand, "field 'rvExpand'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicIssueActivity target = this.target;
    // A second unbind on the same binding fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call sees the bindings as already released.
    this.target = null;

    target.titleBar = null;
    target.rlvPhotoContainer = null;
    target.etInput = null;
    target.tvWords = null;
    target.rlAdd = null;
    target.tvPics = null;
    target.rlDynamicIssueCounts = null;
    target.rlMomentLabel = null;
    target.rlLabelSeleted = null;
    target.mLayout = null;
    target.rlExpand = null;
    target.ivClose = null;
    target.rvExpand = null;

    ((TextView) etInputView).removeTextChangedListener(etInputTextWatcher);
    etInputTextWatcher = null;
    etInputView = null;
    // Removing the click listener drops the reference to the activity that the anonymous listener
    // holds.
    rlAddView.setOnClickListener(null);
    rlAddView = null;
  }
}
