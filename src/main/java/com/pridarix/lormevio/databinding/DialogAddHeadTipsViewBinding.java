package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pridarix.lormevio.R;

/**
 * A view binding class for the layout resource {@code R.layout.dialog_add_head_tips_view}
 */
public final class DialogAddHeadTipsViewBinding implements ViewBinding {
  /**
   * The root view of this view binding, the view corresponding to the root tag of the layout file.
   */
  @NonNull
  private final LinearLayout root;


  /**
   * The non-null view that corresponds to the view with id {@code R.id.iv1}.
   */
  @NonNull
  public final ShapeableImageView image1;

  /**
   * The non-null view that corresponds to the view with id {@code R.id.iv2}.
   */
  @NonNull
  public final ShapeableImageView image2;

  /**
   * The non-null view that corresponds to the view with id {@code R.id.iv3}.
   */
  @NonNull
  public final ShapeableImageView image3;

  /**
   * The non-null view that corresponds to the view with id {@code R.id.iv4}.
   */
  @NonNull
  public final ShapeableImageView image4;

  /**
   * The non-null view that corresponds to the view with id {@code R.id.popToAdd}.
   */
  @NonNull
  public final TextView popToAdd;

  /**
   * Private, so only bind creates instances. The four images and popToAdd are all non-null.
   */
  private DialogAddHeadTipsViewBinding(@NonNull LinearLayout root, @NonNull ShapeableImageView image1,
      @NonNull ShapeableImageView image2, @NonNull ShapeableImageView image3,
      @NonNull ShapeableImageView image4, @NonNull TextView popToAdd) {
    this.root = root;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.popToAdd = popToAdd;
  }

  /**
   * The root view corresponding to the root tag in the inflated layout
   * resource file.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAddHeadTipsViewBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the return. The throw then reports the id
    // still held in id.
    missingId: {
      // The four images are checked iv1 to iv4, then popToAdd. With iv3 and popToAdd both missing,
      // only iv3 is reported.
      id = R.id.iv1;
      // Each image is bound to its own id. Reordering iv1 to iv4 in the layout changes which view
      // each field refers to, not the field order.
      ShapeableImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ShapeableImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ShapeableImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ShapeableImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.popToAdd;
      TextView popToAdd = ViewBindings.findChildViewById(rootView, id);
      if (popToAdd == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root tag is not a LinearLayout.
      return new DialogAddHeadTipsViewBinding((LinearLayout) rootView, image1, image2, image3,
          image4, popToAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAddHeadTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_ attributes on the root tag yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddHeadTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root and not the parent, which bind
    // depends on. Parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_add_head_tips_view, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }
}
