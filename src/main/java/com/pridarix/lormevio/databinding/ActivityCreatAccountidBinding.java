/*
 * Holds typed references to the child views of the activity_creat_accountid layout, whose root is
 * a ConstraintLayout. The children are a Button, two CheckableRelativeLayout entries with their
 * own ImageView and TextView, an EditText, a CircleImageView and further ImageViews and TextViews.
 * Both inflate overloads end in bind, which looks up all thirteen views by id, one after another.
 * It constructs the binding only when all of them were found, so callers can read the public final
 * fields without null checks and use getRoot as the content view.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.CheckableRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCreatAccountidBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccount;

  @NonNull
  public final CheckableRelativeLayout crAccountFemale;

  @NonNull
  public final CheckableRelativeLayout crAccountMale;

  @NonNull
  public final EditText etAccountName;

  @NonNull
  public final ImageView ivAccountCamare;

  /**
   * Typed as CircleImageView, so the view under R.id.iv_account_cricle must be of that class or a
   * subclass. Otherwise the assignment of the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAccountCricle;

  @NonNull
  public final ImageView ivAccountFemale;

  @NonNull
  public final ImageView ivAccountMale;

  @NonNull
  public final ImageView ivAccountRightArrow;

  @NonNull
  public final TextView tvAccountBirthday;

  @NonNull
  public final TextView tvAccountFemale;

  @NonNull
  public final TextView tvAccountMale;

  @NonNull
  public final TextView tvAccountTitle;

  /**
   * Private, so instances come only from bind after every lookup succeeded, and none of these
   * fields ever holds null.
   */
  private ActivityCreatAccountidBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAccount, @NonNull CheckableRelativeLayout crAccountFemale,
      @NonNull CheckableRelativeLayout crAccountMale, @NonNull EditText etAccountName,
      @NonNull ImageView ivAccountCamare, @NonNull CircleImageView ivAccountCricle,
      @NonNull ImageView ivAccountFemale, @NonNull ImageView ivAccountMale,
      @NonNull ImageView ivAccountRightArrow, @NonNull TextView tvAccountBirthday,
      @NonNull TextView tvAccountFemale, @NonNull TextView tvAccountMale,
      @NonNull TextView tvAccountTitle) {
    this.rootView = rootView;
    this.btnAccount = btnAccount;
    this.crAccountFemale = crAccountFemale;
    this.crAccountMale = crAccountMale;
    this.etAccountName = etAccountName;
    this.ivAccountCamare = ivAccountCamare;
    this.ivAccountCricle = ivAccountCricle;
    this.ivAccountFemale = ivAccountFemale;
    this.ivAccountMale = ivAccountMale;
    this.ivAccountRightArrow = ivAccountRightArrow;
    this.tvAccountBirthday = tvAccountBirthday;
    this.tvAccountFemale = tvAccountFemale;
    this.tvAccountMale = tvAccountMale;
    this.tvAccountTitle = tvAccountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatAccountidBinding inflate(@NonNull LayoutInflater inflater) {
    // Covers the case with no parent: nothing supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatAccountidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so a given parent only lends its layout params. Attaching
    // happens afterwards through addView, which throws if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_creat_accountid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatAccountidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error code below, and the
    // remaining lookups are skipped. Because the lookups run in this fixed order, only the first
    // missing view in that order is reported when two are missing.
    missingId: {
      id = R.id.btn_account;
      Button btnAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAccount == null) {
        break missingId;
      }

      id = R.id.cr_account_female;
      CheckableRelativeLayout crAccountFemale = ViewBindings.findChildViewById(rootView, id);
      if (crAccountFemale == null) {
        break missingId;
      }

      id = R.id.cr_account_male;
      CheckableRelativeLayout crAccountMale = ViewBindings.findChildViewById(rootView, id);
      if (crAccountMale == null) {
        break missingId;
      }

      id = R.id.et_account_name;
      EditText etAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountName == null) {
        break missingId;
      }

      id = R.id.iv_account_camare;
      ImageView ivAccountCamare = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountCamare == null) {
        break missingId;
      }

      id = R.id.iv_account_cricle;
      CircleImageView ivAccountCricle = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountCricle == null) {
        break missingId;
      }

      id = R.id.iv_account_female;
      ImageView ivAccountFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountFemale == null) {
        break missingId;
      }

      id = R.id.iv_account_male;
      ImageView ivAccountMale = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountMale == null) {
        break missingId;
      }

      id = R.id.iv_account_right_arrow;
      ImageView ivAccountRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_account_birthday;
      TextView tvAccountBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBirthday == null) {
        break missingId;
      }

      id = R.id.tv_account_female;
      TextView tvAccountFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountFemale == null) {
        break missingId;
      }

      id = R.id.tv_account_male;
      TextView tvAccountMale = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMale == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top element of the layout is not a
      // ConstraintLayout.
      return new ActivityCreatAccountidBinding((ConstraintLayout) rootView, btnAccount,
          crAccountFemale, crAccountMale, etAccountName, ivAccountCamare, ivAccountCricle,
          ivAccountFemale, ivAccountMale, ivAccountRightArrow, tvAccountBirthday, tvAccountFemale,
          tvAccountMale, tvAccountTitle);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. If every view
    // up to et_account_name was found and that lookup failed, getResourceName yields a name of the
    // form package:id/et_account_name, which ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
