/*
 * Binds lay_improve_information_view, a form with a name input and its error text, two DatePicker
 * views, gender radio buttons with a group and icon, a photo button, a next button, three
 * indicator views and several containers. inflate loads the layout detached and passes its root to
 * bind. bind resolves twenty children by id in a fixed order and then calls the private
 * constructor, which only copies the references. Any missing child stops the lookups and throws
 * with that id's resource name, so a returned binding always has every field set.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.brabevia.datepicker.date.DatePicker;

public final class LayImproveInformationViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both date pickers are required, so the layout must contain both dpDatePickerDMY and
   * dpDatePickerMDY or bind throws.
   */
  @NonNull
  public final DatePicker datePickerDmy;

  @NonNull
  public final DatePicker datePickerMdy;

  @NonNull
  public final FrameLayout indicatorView;

  @NonNull
  public final ImageView addPhotoButton;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final LinearLayout allContentLayout;

  @NonNull
  public final LinearLayout birthdayLayout;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout photoLayout;

  /**
   * Not looked up by id: bind assigns the root view itself, so rootLayout and getRoot() return the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout loadPagView;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final RadioGroup sexRadioGroup;

  @NonNull
  public final TextView nameErrorText;

  /**
   * The lookup result is cast to EditText when it is assigned, so the view with id tvNameTxt must
   * be an EditText or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  /**
   * The constructor is private so that only bind can create a binding, after every lookup has
   * succeeded; the parameters follow the order of the fields.
   */
  private LayImproveInformationViewBinding(@NonNull FrameLayout rootView,
      @NonNull DatePicker datePickerDmy, @NonNull DatePicker datePickerMdy,
      @NonNull FrameLayout indicatorView, @NonNull ImageView addPhotoButton,
      @NonNull ImageView sexIcon, @NonNull LinearLayout allContentLayout,
      @NonNull LinearLayout birthdayLayout, @NonNull LinearLayout genderLayout,
      @NonNull LinearLayout nameLayout, @NonNull LinearLayout photoLayout,
      @NonNull FrameLayout rootLayout, @NonNull FrameLayout loadPagView,
      @NonNull RadioButton femaleRadio, @NonNull RadioButton maleRadio,
      @NonNull RadioGroup sexRadioGroup, @NonNull TextView nameErrorText,
      @NonNull EditText nameInput, @NonNull TextView nextButton, @NonNull View indicator1,
      @NonNull View indicator2, @NonNull View indicator3) {
    this.rootView = rootView;
    this.datePickerDmy = datePickerDmy;
    this.datePickerMdy = datePickerMdy;
    this.indicatorView = indicatorView;
    this.addPhotoButton = addPhotoButton;
    this.sexIcon = sexIcon;
    this.allContentLayout = allContentLayout;
    this.birthdayLayout = birthdayLayout;
    this.genderLayout = genderLayout;
    this.nameLayout = nameLayout;
    this.photoLayout = photoLayout;
    this.rootLayout = rootLayout;
    this.loadPagView = loadPagView;
    this.femaleRadio = femaleRadio;
    this.maleRadio = maleRadio;
    this.sexRadioGroup = sexRadioGroup;
    this.nameErrorText = nameErrorText;
    this.nameInput = nameInput;
    this.nextButton = nextButton;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayImproveInformationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayImproveInformationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root rather than parent, and parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.lay_improve_information_view, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayImproveInformationViewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups go in a fixed order, so when several ids are missing only the first one reached,
      // starting with dpDatePickerDMY, is reported.
      id = R.id.dpDatePickerDMY;
      DatePicker datePickerDmy = ViewBindings.findChildViewById(rootView, id);
      if (datePickerDmy == null) {
        break missingId;
      }

      id = R.id.dpDatePickerMDY;
      DatePicker datePickerMdy = ViewBindings.findChildViewById(rootView, id);
      if (datePickerMdy == null) {
        break missingId;
      }

      id = R.id.flIndicatorView;
      FrameLayout indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ivAddPhotoBtn;
      ImageView addPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoButton == null) {
        break missingId;
      }

      id = R.id.ivSexIcon;
      ImageView sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.llAllContentView;
      LinearLayout allContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (allContentLayout == null) {
        break missingId;
      }

      id = R.id.llBirthdayView;
      LinearLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.llGenderView;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.llNameView;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.llPhotoView;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      // The root cast sits between the photo and loading lookups, so a root that is not a
      // FrameLayout is caught here only if the ten lookups above succeed; otherwise the missing-id
      // exception comes first.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.loadPAGView;
      // Declared as FrameLayout, so the loadPAGView element must be a FrameLayout or a subclass,
      // or the assignment throws ClassCastException.
      FrameLayout loadPagView = ViewBindings.findChildViewById(rootView, id);
      if (loadPagView == null) {
        break missingId;
      }

      id = R.id.rbSexFemale;
      RadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.rbSexMale;
      RadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
      if (maleRadio == null) {
        break missingId;
      }

      // The group and the two radio buttons are looked up separately from rootView, so each needs
      // its own id in the layout wherever it sits in the tree.
      id = R.id.rgGroup;
      RadioGroup sexRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sexRadioGroup == null) {
        break missingId;
      }

      id = R.id.tvNameErrorTips;
      TextView nameErrorText = ViewBindings.findChildViewById(rootView, id);
      if (nameErrorText == null) {
        break missingId;
      }

      id = R.id.tvNameTxt;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.tvNextBtn;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The three indicators are plain View references, so a view of any type with these ids
      // satisfies the lookup.
      id = R.id.vIndicator1;
      View indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.vIndicator2;
      View indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.vIndicator3;
      View indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      // The cast root is passed twice, once as the private rootView and once as the public
      // rootLayout.
      return new LayImproveInformationViewBinding((FrameLayout) rootView, datePickerDmy,
          datePickerMdy, indicatorView, addPhotoButton, sexIcon, allContentLayout, birthdayLayout,
          genderLayout, nameLayout, photoLayout, root, loadPagView, femaleRadio, maleRadio,
          sexRadioGroup, nameErrorText, nameInput, nextButton, indicator1, indicator2, indicator3);
    }
    // Example: if vIndicator2 is missing, id holds R.id.vIndicator2, vIndicator3 is never checked,
    // and the message ends with that id's package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
