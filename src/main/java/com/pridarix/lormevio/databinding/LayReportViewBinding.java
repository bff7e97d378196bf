/*
 * Binds the views of the lay_report_view layout to typed fields: an EditText, two LinearLayout
 * sections, an image RecyclerView and several TextViews. The inflate overloads create the tree and
 * hand it to bind, which resolves each id in sequence and stops at the first absent view, naming
 * it in a NullPointerException. The root is cast to FrameLayout and stored twice, as the value
 * returned by getRoot() and as the public rootFrame.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class LayReportViewBinding implements ViewBinding {
  /**
   * This is the same object as rootFrame, since bind passes one cast root into both constructor
   * parameters.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout doneView;

  /**
   * rootFrame has no id of its own; it is the binding's root view cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView nextDoneButton;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final TextView title;

  private LayReportViewBinding(@NonNull FrameLayout rootView, @NonNull EditText contentEdit,
      @NonNull ImageView backButton, @NonNull LinearLayout contentView,
      @NonNull LinearLayout doneView, @NonNull FrameLayout rootFrame,
      @NonNull RecyclerView imagesRecyclerView,
      @NonNull TextView nextButton, @NonNull TextView nextDoneButton, @NonNull TextView selectText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.backButton = backButton;
    this.contentView = contentView;
    this.doneView = doneView;
    this.rootFrame = rootFrame;
    this.imagesRecyclerView = imagesRecyclerView;
    this.nextButton = nextButton;
    this.nextDoneButton = nextDoneButton;
    this.selectText = selectText;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. If attachToParent is
    // true, parent must be non-null, because it is added manually below.
    View root = inflater.inflate(R.layout.lay_report_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayReportViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break leaves id holding the failed lookup and jumps past the return to the exception.
    missingId: {
      id = R.id.etContent;
      // The first failing id in this sequence is the only one reported: if etContent and
      // llDoneView are both missing, only etContent appears in the message.
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.ivBackBtn;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.llContentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.llDoneView;
      LinearLayout doneView = ViewBindings.findChildViewById(rootView, id);
      if (doneView == null) {
        break missingId;
      }

      // The cast runs after four lookups have succeeded. A root that is not a FrameLayout throws
      // ClassCastException, not the missing-view exception.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.rvImages;
      RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvNextBtn;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.tvNextDoneBtn;
      TextView nextDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (nextDoneButton == null) {
        break missingId;
      }

      id = R.id.tvSelectTxt;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor's argument order follows its parameter list, with rootFrame filling both
      // the root and the rootFrame slot.
      return new LayReportViewBinding(rootFrame, contentEdit, backButton, contentView,
          doneView, rootFrame, imagesRecyclerView, nextButton, nextDoneButton, selectText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
