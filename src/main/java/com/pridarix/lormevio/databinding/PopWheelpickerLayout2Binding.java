/*
 * Binds the views of the pop_wheelpicker_layout2 resource to typed fields. The layout has year,
 * month, day, hour, min and second wheels, left, center and right wheels, a RecyclerView, and
 * title and action texts. Both inflate overloads inflate that layout and hand the root to bind.
 * bind looks up each required child by id in a fixed order and either returns a binding holding
 * all of them or throws, naming the first absent id. Every view is required, so a layout lacking
 * any of them cannot be bound here, even if a caller only uses some.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.EnMonthWheelView;

public final class PopWheelpickerLayout2Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind assigns the same view to contentFrame, so both fields refer to one
   * object.
   */
  @NonNull
  private final FrameLayout rootFrame;

  /**
   * Looked up by id day; like every other field here, bind fails if it is absent.
   */
  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final FrameLayout wheelFrame;

  /**
   * Not a child: bind casts the root view itself into this field.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final LinearLayout wheelContainer;

  @NonNull
  public final LinearLayout timerContainer;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final WheelView minWheel;

  /**
   * Typed as EnMonthWheelView rather than WheelView, so the view at id month must be of that
   * class. The assignment in bind casts the generic lookup result and throws ClassCastException
   * otherwise.
   */
  @NonNull
  public final EnMonthWheelView monthWheel;

  /**
   * centerWheel, leftWheel and rightWheel come from pop_wheel_center, pop_wheel_left and
   * pop_wheel_right, and toText comes from pop_wheel_to.
   */
  @NonNull
  public final WheelView centerWheel;

  @NonNull
  public final WheelView leftWheel;

  @NonNull
  public final WheelView rightWheel;

  @NonNull
  public final TextView toText;

  /**
   * wheelLayout and titleLayout come from rl_wheel_container and rl_wheel_title. They are distinct
   * from the LinearLayout wheelContainer found at ll_pop_wheel_container.
   */
  @NonNull
  public final RelativeLayout wheelLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Found at rvContent and required alongside the wheels, so the layout must contain both.
   */
  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final WheelView secondWheel;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView ensureText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WheelView yearWheel;

  /**
   * Private; bind is the only caller and passes views it has checked for null.
   */
  private PopWheelpickerLayout2Binding(@NonNull FrameLayout rootFrame,
      @NonNull WheelView dayWheel, @NonNull FrameLayout wheelFrame,
      @NonNull FrameLayout contentFrame, @NonNull WheelView hourWheel,
      @NonNull ImageView titleImage, @NonNull LinearLayout wheelContainer,
      @NonNull LinearLayout timerContainer, @NonNull LinearLayout titleContainer,
      @NonNull WheelView minWheel, @NonNull EnMonthWheelView monthWheel,
      @NonNull WheelView centerWheel, @NonNull WheelView leftWheel, @NonNull WheelView rightWheel,
      @NonNull TextView toText, @NonNull RelativeLayout wheelLayout,
      @NonNull RelativeLayout titleLayout, @NonNull RecyclerView contentList,
      @NonNull WheelView secondWheel, @NonNull TextView cancelText, @NonNull TextView ensureText,
      @NonNull TextView titleText, @NonNull WheelView yearWheel) {
    this.rootFrame = rootFrame;
    this.dayWheel = dayWheel;
    this.wheelFrame = wheelFrame;
    this.contentFrame = contentFrame;
    this.hourWheel = hourWheel;
    this.titleImage = titleImage;
    this.wheelContainer = wheelContainer;
    this.timerContainer = timerContainer;
    this.titleContainer = titleContainer;
    this.minWheel = minWheel;
    this.monthWheel = monthWheel;
    this.centerWheel = centerWheel;
    this.leftWheel = leftWheel;
    this.rightWheel = rightWheel;
    this.toText = toText;
    this.wheelLayout = wheelLayout;
    this.titleLayout = titleLayout;
    this.contentList = contentList;
    this.secondWheel = secondWheel;
    this.cancelText = cancelText;
    this.ensureText = ensureText;
    this.titleText = titleText;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static PopWheelpickerLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWheelpickerLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only supplies layout params, and attaching
    // happens just below.
    View root = inflater.inflate(R.layout.pop_wheelpicker_layout2, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWheelpickerLayout2Binding bind(@NonNull View rootView) {
    // Holds the id in progress, so after a break the message names the one that failed.
    int id;
    missingId: {
      // Lookups follow this order and break at the first null. If day and flWheel are both
      // missing, only day is reported.
      id = R.id.day;
      WheelView dayWheel = ViewBindings.findChildViewById(rootView, id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.flWheel;
      FrameLayout wheelFrame = ViewBindings.findChildViewById(rootView, id);
      if (wheelFrame == null) {
        break missingId;
      }

      // Sits between lookups but needs no id. The cast throws ClassCastException if the root is
      // not a FrameLayout, and that only happens after day and flWheel were found.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.hour;
      WheelView hourWheel = ViewBindings.findChildViewById(rootView, id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.ivTittle;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.ll_pop_wheel_container;
      LinearLayout wheelContainer = ViewBindings.findChildViewById(rootView, id);
      if (wheelContainer == null) {
        break missingId;
      }

      id = R.id.llTimerContainer;
      LinearLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView minWheel = ViewBindings.findChildViewById(rootView, id);
      if (minWheel == null) {
        break missingId;
      }

      id = R.id.month;
      EnMonthWheelView monthWheel = ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.pop_wheel_center;
      WheelView centerWheel = ViewBindings.findChildViewById(rootView, id);
      if (centerWheel == null) {
        break missingId;
      }

      id = R.id.pop_wheel_left;
      WheelView leftWheel = ViewBindings.findChildViewById(rootView, id);
      if (leftWheel == null) {
        break missingId;
      }

      id = R.id.pop_wheel_right;
      WheelView rightWheel = ViewBindings.findChildViewById(rootView, id);
      if (rightWheel == null) {
        break missingId;
      }

      id = R.id.pop_wheel_to;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.rl_wheel_container;
      RelativeLayout wheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayout == null) {
        break missingId;
      }

      id = R.id.rl_wheel_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView secondWheel = ViewBindings.findChildViewById(rootView, id);
      if (secondWheel == null) {
        break missingId;
      }

      id = R.id.tv_pop_wheel_picker_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_pop_wheel_picker_ensure;
      TextView ensureText = ViewBindings.findChildViewById(rootView, id);
      if (ensureText == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView yearWheel = ViewBindings.findChildViewById(rootView, id);
      if (yearWheel == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded. The root is cast again for the
      // private root field.
      return new PopWheelpickerLayout2Binding((FrameLayout) rootView, dayWheel, wheelFrame,
          contentFrame, hourWheel, titleImage, wheelContainer, timerContainer, titleContainer,
          minWheel, monthWheel, centerWheel, leftWheel, rightWheel, toText, wheelLayout,
          titleLayout, contentList, secondWheel, cancelText, ensureText, titleText, yearWheel);
    }
    // Resolves the failed numeric id to its resource name. Throwing below means no binding is ever
    // returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
