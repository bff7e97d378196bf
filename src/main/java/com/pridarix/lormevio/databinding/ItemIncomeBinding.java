/*
 * Binds a selectable income row whose root is a CheckableRelativeLayout holding one TextView. The
 * inflate overloads build the tree from item_income and pass it to bind, which casts the root,
 * finds the text view, and builds the instance. The root is stored twice, once as the private
 * rootView returned by getRoot and once as the public layout field.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.CheckableRelativeLayout;

public final class ItemIncomeBinding implements ViewBinding {
  @NonNull
  private final CheckableRelativeLayout rootView;

  /**
   * The same object as rootView, so changing its checked state or listeners through layout also
   * changes what getRoot returns.
   */
  @NonNull
  public final CheckableRelativeLayout layout;

  @NonNull
  public final TextView incomeText;

  private ItemIncomeBinding(@NonNull CheckableRelativeLayout rootView,
      @NonNull CheckableRelativeLayout layout, @NonNull TextView incomeText) {
    this.rootView = rootView;
    this.layout = layout;
    this.incomeText = incomeText;
  }

  @Override
  @NonNull
  public CheckableRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeBinding bind(@NonNull View rootView) {
    // The root view doubles as the layout field; the text view is looked up among its children.
    CheckableRelativeLayout layout = (CheckableRelativeLayout) rootView;

    // The root was cast before this lookup, so a root of the wrong class raises ClassCastException
    // even when the text view exists.
    int id;
    missingId: {
      id = R.id.tv_item_income;
      TextView incomeText = ViewBindings.findChildViewById(rootView, id);
      if (incomeText == null) {
        break missingId;
      }

      return new ItemIncomeBinding((CheckableRelativeLayout) rootView, layout, incomeText);
    }
    // Reached only when tv_item_income is absent; id names that view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
