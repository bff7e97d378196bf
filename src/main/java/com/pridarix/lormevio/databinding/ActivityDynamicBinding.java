/*
 * Wraps the activity_dynamic layout, whose root is a SlidingUpPanelLayout, and exposes its
 * seventeen named views as public final fields. Among them are a TitleBar, two CustomTagFlowLayout
 * tag areas, two RecyclerViews, several RelativeLayout containers, an EditText, and TextViews and
 * ImageViews. Both inflate overloads inflate the layout and delegate to bind. bind resolves every
 * child by id in a fixed order and builds the binding only after all lookups succeed. The root
 * itself fills two fields, rootView and slidingUpPanel, so code may use either to drive the panel.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class ActivityDynamicBinding implements ViewBinding {
  /**
   * Holds the same object as slidingUpPanel. getRoot returns it typed as SlidingUpPanelLayout.
   */
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final LinearLayout backTouch;

  @NonNull
  public final EditText etDynamicIssueInput;

  @NonNull
  public final ImageView ivDynamicIssueClose;

  @NonNull
  public final ImageView ivDynamicIssueMore;

  @NonNull
  public final RelativeLayout rlDynamicIssueAdd;

  @NonNull
  public final RelativeLayout rlDynamicIssueCounts;

  @NonNull
  public final RelativeLayout rlDynamicIssueExpand;

  @NonNull
  public final CustomTagFlowLayout rlMomentLabel;

  /**
   * Filled from R.id.rl_moment_label_seleted; the id is spelled as it stands in the layout, which
   * differs from this field name.
   */
  @NonNull
  public final CustomTagFlowLayout rlMomentLabelSelected;

  @NonNull
  public final RecyclerView rlvMomentAddPhotos;

  @NonNull
  public final RecyclerView rvDynamicIssueExpand;

  /**
   * Not looked up as a child but set to the root view itself in bind, so it is identical to
   * rootView.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingUpPanel;

  /**
   * Filled from R.id.tb_fg_home_top, not from an id matching this field name.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDynamicIssueMore;

  @NonNull
  public final TextView tvDynamicIssuePics;

  @NonNull
  public final TextView tvDynamicIssueWords;

  /**
   * Typed as plain View, so any view class under R.id.view_dynamic_issue_line is accepted.
   */
  @NonNull
  public final View viewDynamicIssueLine;

  /**
   * Private. bind is the only caller, and it passes the root twice: once as rootView and once as
   * slidingUpPanel.
   */
  private ActivityDynamicBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull LinearLayout backTouch, @NonNull EditText etDynamicIssueInput,
      @NonNull ImageView ivDynamicIssueClose, @NonNull ImageView ivDynamicIssueMore,
      @NonNull RelativeLayout rlDynamicIssueAdd, @NonNull RelativeLayout rlDynamicIssueCounts,
      @NonNull RelativeLayout rlDynamicIssueExpand, @NonNull CustomTagFlowLayout rlMomentLabel,
      @NonNull CustomTagFlowLayout rlMomentLabelSelected, @NonNull RecyclerView rlvMomentAddPhotos,
      @NonNull RecyclerView rvDynamicIssueExpand, @NonNull SlidingUpPanelLayout slidingUpPanel,
      @NonNull TitleBar titleBar, @NonNull TextView tvDynamicIssueMore,
      @NonNull TextView tvDynamicIssuePics, @NonNull TextView tvDynamicIssueWords,
      @NonNull View viewDynamicIssueLine) {
    this.rootView = rootView;
    this.backTouch = backTouch;
    this.etDynamicIssueInput = etDynamicIssueInput;
    this.ivDynamicIssueClose = ivDynamicIssueClose;
    this.ivDynamicIssueMore = ivDynamicIssueMore;
    this.rlDynamicIssueAdd = rlDynamicIssueAdd;
    this.rlDynamicIssueCounts = rlDynamicIssueCounts;
    this.rlDynamicIssueExpand = rlDynamicIssueExpand;
    this.rlMomentLabel = rlMomentLabel;
    this.rlMomentLabelSelected = rlMomentLabelSelected;
    this.rlvMomentAddPhotos = rlvMomentAddPhotos;
    this.rvDynamicIssueExpand = rvDynamicIssueExpand;
    this.slidingUpPanel = slidingUpPanel;
    this.titleBar = titleBar;
    this.tvDynamicIssueMore = tvDynamicIssueMore;
    this.tvDynamicIssuePics = tvDynamicIssuePics;
    this.tvDynamicIssueWords = tvDynamicIssueWords;
    this.viewDynamicIssueLine = viewDynamicIssueLine;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the parent only provides layout params. The addView below
    // does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below stores its id before searching. A break therefore leaves id pointing at
    // the first view, in this order, that could not be found, and the lookups after it are never
    // run.
    missingId: {
      id = R.id.backTouch;
      LinearLayout backTouch = ViewBindings.findChildViewById(rootView, id);
      if (backTouch == null) {
        break missingId;
      }

      id = R.id.et_dynamic_issue_input;
      EditText etDynamicIssueInput = ViewBindings.findChildViewById(rootView, id);
      if (etDynamicIssueInput == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_issue_close;
      ImageView ivDynamicIssueClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicIssueClose == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_issue_more;
      ImageView ivDynamicIssueMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicIssueMore == null) {
        break missingId;
      }

      id = R.id.rl_dynamic_issue_add;
      RelativeLayout rlDynamicIssueAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlDynamicIssueAdd == null) {
        break missingId;
      }

      id = R.id.rl_dynamic_issue_counts;
      RelativeLayout rlDynamicIssueCounts = ViewBindings.findChildViewById(rootView, id);
      if (rlDynamicIssueCounts == null) {
        break missingId;
      }

      id = R.id.rl_dynamic_issue_expand;
      RelativeLayout rlDynamicIssueExpand = ViewBindings.findChildViewById(rootView, id);
      if (rlDynamicIssueExpand == null) {
        break missingId;
      }

      id = R.id.rl_moment_label;
      CustomTagFlowLayout rlMomentLabel = ViewBindings.findChildViewById(rootView, id);
      if (rlMomentLabel == null) {
        break missingId;
      }

      id = R.id.rl_moment_label_seleted;
      CustomTagFlowLayout rlMomentLabelSelected = ViewBindings.findChildViewById(rootView, id);
      if (rlMomentLabelSelected == null) {
        break missingId;
      }

      id = R.id.rlv_moment_add_photos;
      RecyclerView rlvMomentAddPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rlvMomentAddPhotos == null) {
        break missingId;
      }

      id = R.id.rv_dynamic_issue_expand;
      RecyclerView rvDynamicIssueExpand = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamicIssueExpand == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the children of rootView and never matches
      // rootView itself. The panel, being the root, is therefore taken by casting the root
      // directly instead of by id. This cast and the one in the return throw ClassCastException if
      // the root is of another type.
      SlidingUpPanelLayout slidingUpPanel = (SlidingUpPanelLayout) rootView;

      id = R.id.tb_fg_home_top;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_issue_more;
      TextView tvDynamicIssueMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicIssueMore == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_issue_pics;
      TextView tvDynamicIssuePics = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicIssuePics == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_issue_words;
      TextView tvDynamicIssueWords = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicIssueWords == null) {
        break missingId;
      }

      id = R.id.view_dynamic_issue_line;
      View viewDynamicIssueLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicIssueLine == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups returned non-null views.
      return new ActivityDynamicBinding((SlidingUpPanelLayout) rootView, backTouch, etDynamicIssueInput, ivDynamicIssueClose, ivDynamicIssueMore, rlDynamicIssueAdd, rlDynamicIssueCounts, rlDynamicIssueExpand, rlMomentLabel, rlMomentLabelSelected, rlvMomentAddPhotos, rvDynamicIssueExpand, slidingUpPanel, titleBar, tvDynamicIssueMore, tvDynamicIssuePics, tvDynamicIssueWords, viewDynamicIssueLine);
    }
    // id names the view whose lookup failed. If everything up to rlv_moment_add_photos was found
    // but that view was missing, the message ends with a resource name of the form
    // package:id/rlv_moment_add_photos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
