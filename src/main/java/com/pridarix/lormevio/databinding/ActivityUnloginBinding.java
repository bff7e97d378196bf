/*
 * Binds the activity_unlogin layout to typed, final view fields so callers reach its views without
 * their own id lookups. Both inflate overloads inflate the layout and hand the root to bind. bind
 * finds seven required views by id within that root and passes them, with the root cast to
 * LinearLayout, to the private constructor. A binding therefore exists only with every field set,
 * because a missing view ends bind in an exception instead.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class ActivityUnloginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJump;

  @NonNull
  public final ConstraintLayout ctlUnlogin;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RelativeLayout rlUnloginPhone;

  /**
   * Typed as EditText despite the tv prefix, so the layout must put an EditText, or a subclass of
   * it, at tv_act_unlogin_phone.
   */
  @NonNull
  public final EditText tvUnloginPhone;

  @NonNull
  public final TextView tvReceivePhone;

  @NonNull
  public final TextView tvTypeHint;

  private ActivityUnloginBinding(@NonNull LinearLayout rootView, @NonNull Button btnJump,
      @NonNull ConstraintLayout ctlUnlogin, @NonNull NestedScrollView nestScrollView,
      @NonNull RelativeLayout rlUnloginPhone, @NonNull EditText tvUnloginPhone,
      @NonNull TextView tvReceivePhone, @NonNull TextView tvTypeHint) {
    this.rootView = rootView;
    this.btnJump = btnJump;
    this.ctlUnlogin = ctlUnlogin;
    this.nestScrollView = nestScrollView;
    this.rlUnloginPhone = rlUnloginPhone;
    this.tvUnloginPhone = tvUnloginPhone;
    this.tvReceivePhone = tvReceivePhone;
    this.tvTypeHint = tvTypeHint;
  }

  /**
   * Returns the LinearLayout that bind received, narrowed from the View type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout parameters suited to that container,
    // while false keeps it unattached. Attaching happens on the next line, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_unlogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnloginBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A labelled block rather than nested ifs: each failed lookup breaks out with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.btn_act_unlogin_jump;
      Button btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.ctl_act_unlogin;
      ConstraintLayout ctlUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (ctlUnlogin == null) {
        break missingId;
      }

      id = R.id.nestscrollview_act_unlogin;
      NestedScrollView nestscrollviewActUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (nestscrollviewActUnlogin == null) {
        break missingId;
      }

      id = R.id.rl_act_unlogin_phone;
      RelativeLayout rlActUnloginPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlActUnloginPhone == null) {
        break missingId;
      }

      id = R.id.tv_act_unlogin_phone;
      EditText tvActUnloginPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvActUnloginPhone == null) {
        break missingId;
      }

      id = R.id.tv_act_unlogin_receive_phone;
      TextView tvActUnloginReceivePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvActUnloginReceivePhone == null) {
        break missingId;
      }

      id = R.id.tv_act_unlogin_type_hint;
      TextView tvActUnloginTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActUnloginTypeHint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityUnloginBinding((LinearLayout) rootView, btnJump, ctlUnlogin,
          nestscrollviewActUnlogin, rlActUnloginPhone, tvActUnloginPhone,
          tvActUnloginReceivePhone, tvActUnloginTypeHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never hold a binding with a null field. For example, a layout
    // without tv_act_unlogin_type_hint fails on the seventh lookup, with that name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
