/*
 * Wraps the item_mine_vip1 layout, which has a LinearLayout root holding ten looked-up views:
 * three LinearLayouts, one further LinearLayout named toVip, and six TextViews. The inflate
 * overloads build the tree from that resource and pass the root to bind. bind checks the ten ids
 * one after another and keeps the found views in public final fields. If any id is absent it stops
 * at that id and throws a NullPointerException that names it, so callers either get a binding with
 * every field set or none at all.
 */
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

import com.pridarix.lormevio.R;

public final class ItemMineVip1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boombNum;

  @NonNull
  public final TextView boostNum;

  @NonNull
  public final LinearLayout btBoomb;

  @NonNull
  public final LinearLayout btBoost;

  @NonNull
  public final LinearLayout btSay;

  @NonNull
  public final TextView btTvToVip;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView sayHiNum;

  @NonNull
  public final TextView tittle;

  @NonNull
  public final LinearLayout toVip;

  private ItemMineVip1Binding(@NonNull LinearLayout rootView, @NonNull TextView boombNum,
      @NonNull TextView boostNum, @NonNull LinearLayout btBoomb, @NonNull LinearLayout btBoost,
      @NonNull LinearLayout btSay, @NonNull TextView btTvToVip, @NonNull TextView content,
      @NonNull TextView sayHiNum, @NonNull TextView tittle, @NonNull LinearLayout toVip) {
    this.rootView = rootView;
    this.boombNum = boombNum;
    this.boostNum = boostNum;
    this.btBoomb = btBoomb;
    this.btBoost = btBoost;
    this.btSay = btSay;
    this.btTvToVip = btTvToVip;
    this.content = content;
    this.sayHiNum = sayHiNum;
    this.tittle = tittle;
    this.toVip = toVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineVip1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineVip1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that adding to parent stays under the attachToParent flag; parent
    // must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.item_mine_vip1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineVip1Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // The lookups run in field order, boomb_num first and to_vip last. For example, if only
    // say_hi_num were absent, the first seven views would be found and the exception would name
    // say_hi_num, because id was last set to it.
    missingId: {
      id = R.id.boomb_num;
      TextView boombNum = ViewBindings.findChildViewById(rootView, id);
      if (boombNum == null) {
        break missingId;
      }

      id = R.id.boost_num;
      TextView boostNum = ViewBindings.findChildViewById(rootView, id);
      if (boostNum == null) {
        break missingId;
      }

      id = R.id.bt_boomb;
      LinearLayout btBoomb = ViewBindings.findChildViewById(rootView, id);
      if (btBoomb == null) {
        break missingId;
      }

      id = R.id.bt_boost;
      LinearLayout btBoost = ViewBindings.findChildViewById(rootView, id);
      if (btBoost == null) {
        break missingId;
      }

      id = R.id.bt_say;
      LinearLayout btSay = ViewBindings.findChildViewById(rootView, id);
      if (btSay == null) {
        break missingId;
      }

      id = R.id.bt_tv_to_vip;
      TextView btTvToVip = ViewBindings.findChildViewById(rootView, id);
      if (btTvToVip == null) {
        break missingId;
      }

      // The content id is also used by ItemMineVisitied1Binding, which looks up an id of the same
      // name in its own layout.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.say_hi_num;
      TextView sayHiNum = ViewBindings.findChildViewById(rootView, id);
      if (sayHiNum == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      id = R.id.to_vip;
      LinearLayout toVip = ViewBindings.findChildViewById(rootView, id);
      if (toVip == null) {
        break missingId;
      }

      // Reached only after all ten lookups return a view; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ItemMineVip1Binding((LinearLayout) rootView, boombNum, boostNum, btBoomb, btBoost,
          btSay, btTvToVip, content, sayHiNum, tittle, toVip);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
