/*
 * Binds the views of the pop_visited_e_layout resource to typed fields. Both inflate overloads
 * inflate that layout and pass the root to bind. bind looks up each required child by id in a
 * fixed order and either returns a binding holding all of them or throws, naming the first absent
 * id.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class PopVisitedELayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Unlike in the other popup bindings, this is a separate descendant found by
   * ct_pop_visited_e_content, so it must exist inside the inflated tree.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView secretImage;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView numText;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private PopVisitedELayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
      @NonNull ImageView closeImage, @NonNull ImageView secretImage, @NonNull ImageView titleImage,
      @NonNull TextView buttonText, @NonNull TextView descText, @NonNull TextView numText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.closeImage = closeImage;
    this.secretImage = secretImage;
    this.titleImage = titleImage;
    this.buttonText = buttonText;
    this.descText = descText;
    this.numText = numText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shorthand for inflate(inflater, null, false), which leaves the root detached with no parent.
   */
  @NonNull
  public static PopVisitedELayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVisitedELayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. It is added below only when attachToParent is true,
    // and that needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_visited_e_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVisitedELayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the failure message can name it after a break.
    int id;
    missingId: {
      // Lookups run in this order and break at the first null. If both ct_pop_visited_e_content
      // and iv_pop_visited_e are absent, only the first is reported.
      id = R.id.ct_pop_visited_e_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_pop_visited_e;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_pop_visited_e_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_pop_visited_e_secret;
      ImageView secretImage = ViewBindings.findChildViewById(rootView, id);
      if (secretImage == null) {
        break missingId;
      }

      id = R.id.iv_pop_visited_e_title;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.tv_pop_visited_e_btn;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.tv_pop_visited_e_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_pop_visited_e_num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all lookups have passed.
      return new PopVisitedELayoutBinding((ConstraintLayout) rootView, contentLayout, imageView,
          closeImage, secretImage, titleImage, buttonText, descText, numText);
    }
    // Resolves the failed id to its resource name. Throwing below guarantees that a returned
    // binding never holds a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
