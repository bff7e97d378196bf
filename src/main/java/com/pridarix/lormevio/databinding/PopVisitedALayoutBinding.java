/*
 * Binds the views of the pop_visited_a_layout resource to typed fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * fetches each required child by id in a fixed order. It then either builds an instance holding
 * all of them or throws, naming the first id that was absent. Every field is final, so a binding
 * keeps the same views for its whole life.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class PopVisitedALayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same object is also exposed as contentLayout, because bind casts the
   * root view for both.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Not a separate child: bind assigns the root view itself here, so changes made through this
   * field affect the whole popup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The cards come from ids cv1 to cv4, numbered the same way as the field names.
   */
  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  /**
   * Image and text fields are numbered one higher than their ids: imageView1 comes from
   * iv_pop_visited_a_0 and imageView4 from iv_pop_visited_a_3. The same shift holds for textView1
   * to textView4 and the tv_pop_visited_a ids.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView titleImage;

  /**
   * linearLayout1 and linearLayout2 come from ll_pop_visited_a_0 and ll_pop_visited_a_1.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView descText;

  /**
   * Private, so instances only come from bind, which passes in only views it has already checked
   * for null; the constructor just stores them.
   */
  private PopVisitedALayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView cardView1,
      @NonNull CardView cardView2, @NonNull CardView cardView3, @NonNull CardView cardView4,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView closeImage, @NonNull ImageView titleImage,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView buttonText, @NonNull TextView descText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.closeImage = closeImage;
    this.titleImage = titleImage;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.buttonText = buttonText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and is left detached.
   */
  @NonNull
  public static PopVisitedALayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVisitedALayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below. Parent is
    // still passed so it can supply layout params for the root.
    View root = inflater.inflate(R.layout.pop_visited_a_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException, so
    // callers must pair true with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVisitedALayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still holds the one that failed, which the
    // message reports.
    int id;
    // Each lookup breaks out of this labeled block on null, so the first missing view in the order
    // below stops the search. For example, a layout lacking cv2 fails at cv2 even if later ids are
    // absent too.
    missingId: {
      // This cast throws ClassCastException if the root is not a ConstraintLayout, before any id
      // is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.cv1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cv2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cv3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cv4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.iv_pop_visited_a_0;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_pop_visited_a_1;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_pop_visited_a_2;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_pop_visited_a_3;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_pop_visited_a_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_pop_visited_a_title;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.ll_pop_visited_a_0;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_pop_visited_a_1;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_pop_visited_a_0;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_pop_visited_a_1;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_pop_visited_a_2;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_pop_visited_a_3;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_pop_visited_a_btn;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.tv_pop_visited_a_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private root
      // field.
      return new PopVisitedALayoutBinding((ConstraintLayout) rootView, contentLayout, cardView1,
          cardView2, cardView3, cardView4, imageView1, imageView2, imageView3, imageView4,
          closeImage, titleImage, linearLayout1, linearLayout2, textView1, textView2, textView3,
          textView4, buttonText, descText);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partial binding, so a returned
    // instance never holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
