/*
 * Looks up the recycler and the close icon of AddMedalPop by id from the content view when
 * binding. unbind nulls both fields and drops its target, so calling unbind twice throws
 * IllegalStateException.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.Utils;

public class AddMedalPop_ViewBinding implements Unbinder {
  private AddMedalPop target;

  @UiThread
  public AddMedalPop_ViewBinding(AddMedalPop target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the field named in the
    // message.
    target.rlMedal = Utils.findRequiredViewAsType(source, R.id.rl_pop_medal, "field 'rlMedal'", RecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_pop_medal_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMedalPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMedal = null;
    target.ivClose = null;
  }
}
