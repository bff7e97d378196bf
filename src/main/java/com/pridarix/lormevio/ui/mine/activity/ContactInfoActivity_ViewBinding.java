/*
 * Binds the activity's list view and back button on construction and undoes both in unbind. The
 * single-argument constructor binds against the window's decor view. Back-button clicks go through
 * a debouncing listener to the activity's onClick. unbind clears the bound field and the listener.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContactInfoActivity_ViewBinding implements Unbinder {
  private ContactInfoActivity target;

  private View view2131362897;

  @UiThread
  public ContactInfoActivity_ViewBinding(ContactInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactInfoActivity_ViewBinding(final ContactInfoActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_backBtn, "method 'onClick'");
    view2131362897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131362897.setOnClickListener(null);
    view2131362897 = null;
  }
}
