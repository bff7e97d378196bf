/*
 * Holds typed references to the views of the fragment_mine4 layout so callers can reach them
 * without repeated lookups. A caller gets an instance through inflate, which builds the layout and
 * then hands it to bind, or calls bind directly on a view tree it already has. bind resolves
 * twenty-one child views by ID against the root. It passes them, with the root cast to
 * RelativeLayout, to the private constructor, and throws if any one is absent instead of returning
 * a partly filled binding. All fields are final and set once, so a binding describes one inflated
 * tree for its whole life.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pridarix.lormevio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMine4Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public
   * fields.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout btContact;

  @NonNull
  public final RelativeLayout btFeed;

  @NonNull
  public final RelativeLayout btSettings;

  @NonNull
  public final RelativeLayout btWallet;

  /**
   * Filled from the view with ID civ_fg_mine_photo, so the field name and the layout ID differ.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final LinearLayout contactItem;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final LinearLayout editMineInfo;

  @NonNull
  public final TextView editProcee;

  @NonNull
  public final TextView feedName;

  /**
   * Filled from iv_fg_mine_real_verify.
   */
  @NonNull
  public final ImageView realVerifyIcon;

  /**
   * Filled from iv_mine_contact_tip.
   */
  @NonNull
  public final ImageView contactTipIcon;

  /**
   * Filled from iv_women_tips.
   */
  @NonNull
  public final ImageView womenTipsIcon;

  /**
   * Filled from rl_women_content.
   */
  @NonNull
  public final RelativeLayout womenContentLayout;

  /**
   * Filled from rv_fg_mine_vip; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView vipRecycler;

  @NonNull
  public final TextView settingsName;

  /**
   * Filled from srf_fg_mine_parent.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout topBlackBack;

  /**
   * Filled from tv_fg_mine_name.
   */
  @NonNull
  public final TextView mineNameText;

  /**
   * Filled from tv_women_content.
   */
  @NonNull
  public final TextView womenContentText;

  @NonNull
  public final TextView walletName;

  private FragmentMine4Binding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout btContact,
      @NonNull RelativeLayout btFeed, @NonNull RelativeLayout btSettings,
      @NonNull RelativeLayout btWallet, @NonNull ShapeableImageView avatarImage,
      @NonNull LinearLayout contactItem, @NonNull TextView contactName,
      @NonNull LinearLayout editMineInfo, @NonNull TextView editProcee,
      @NonNull TextView feedName, @NonNull ImageView realVerifyIcon,
      @NonNull ImageView contactTipIcon, @NonNull ImageView womenTipsIcon,
      @NonNull RelativeLayout womenContentLayout, @NonNull RecyclerView vipRecycler,
      @NonNull TextView settingsName, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout topBlackBack, @NonNull TextView mineNameText,
      @NonNull TextView womenContentText, @NonNull TextView walletName) {
    this.rootLayout = rootLayout;
    this.btContact = btContact;
    this.btFeed = btFeed;
    this.btSettings = btSettings;
    this.btWallet = btWallet;
    this.avatarImage = avatarImage;
    this.contactItem = contactItem;
    this.contactName = contactName;
    this.editMineInfo = editMineInfo;
    this.editProcee = editProcee;
    this.feedName = feedName;
    this.realVerifyIcon = realVerifyIcon;
    this.contactTipIcon = contactTipIcon;
    this.womenTipsIcon = womenTipsIcon;
    this.womenContentLayout = womenContentLayout;
    this.vipRecycler = vipRecycler;
    this.settingsName = settingsName;
    this.refreshLayout = refreshLayout;
    this.topBlackBack = topBlackBack;
    this.mineNameText = mineNameText;
    this.womenContentText = womenContentText;
    this.walletName = walletName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, which for inflate is the freshly inflated layout
    // root.
    return rootLayout;
  }

  @NonNull
  public static FragmentMine4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMine4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params for that container,
    // but attach is always false here. Inflating with attach true would make the inflater return
    // the parent instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_mine4, parent, false);
    // Attaching is done by hand after inflation, so bind still receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are resolved from the root only after it is attached or not, so the same lookups serve
    // both paths.
    return bind(root);
  }

  @NonNull
  public static FragmentMine4Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Labelled block: every failed lookup breaks out with id still holding the ID that was not
    // found, and the code after the block is reached only through such a break, because the
    // successful path returns inside it.
    missingId: {
      id = R.id.bt_contact;
      // findChildViewById searches the descendants of rootView. The result takes its type from the
      // assignment, so a view of another class under this ID would fail with a ClassCastException
      // rather than a null.
      RelativeLayout btContact = ViewBindings.findChildViewById(rootView, id);
      if (btContact == null) {
        break missingId;
      }

      id = R.id.bt_feed;
      RelativeLayout btFeed = ViewBindings.findChildViewById(rootView, id);
      if (btFeed == null) {
        break missingId;
      }

      id = R.id.bt_settings;
      RelativeLayout btSettings = ViewBindings.findChildViewById(rootView, id);
      if (btSettings == null) {
        break missingId;
      }

      id = R.id.bt_wallet;
      RelativeLayout btWallet = ViewBindings.findChildViewById(rootView, id);
      if (btWallet == null) {
        break missingId;
      }

      id = R.id.civ_fg_mine_photo;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.contact_item;
      LinearLayout contactItem = ViewBindings.findChildViewById(rootView, id);
      if (contactItem == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.edit_mine_info;
      LinearLayout editMineInfo = ViewBindings.findChildViewById(rootView, id);
      if (editMineInfo == null) {
        break missingId;
      }

      id = R.id.edit_procee;
      TextView editProcee = ViewBindings.findChildViewById(rootView, id);
      if (editProcee == null) {
        break missingId;
      }

      id = R.id.feed_name;
      TextView feedName = ViewBindings.findChildViewById(rootView, id);
      if (feedName == null) {
        break missingId;
      }

      id = R.id.iv_fg_mine_real_verify;
      ImageView realVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (realVerifyIcon == null) {
        break missingId;
      }

      id = R.id.iv_mine_contact_tip;
      ImageView contactTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactTipIcon == null) {
        break missingId;
      }

      id = R.id.iv_women_tips;
      ImageView womenTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (womenTipsIcon == null) {
        break missingId;
      }

      id = R.id.rl_women_content;
      RelativeLayout womenContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (womenContentLayout == null) {
        break missingId;
      }

      id = R.id.rv_fg_mine_vip;
      RecyclerView vipRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vipRecycler == null) {
        break missingId;
      }

      id = R.id.settings_name;
      TextView settingsName = ViewBindings.findChildViewById(rootView, id);
      if (settingsName == null) {
        break missingId;
      }

      id = R.id.srf_fg_mine_parent;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_black_back;
      RelativeLayout topBlackBack = ViewBindings.findChildViewById(rootView, id);
      if (topBlackBack == null) {
        break missingId;
      }

      id = R.id.tv_fg_mine_name;
      TextView mineNameText = ViewBindings.findChildViewById(rootView, id);
      if (mineNameText == null) {
        break missingId;
      }

      id = R.id.tv_women_content;
      TextView womenContentText = ViewBindings.findChildViewById(rootView, id);
      if (womenContentText == null) {
        break missingId;
      }

      id = R.id.wallet_name;
      TextView walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. rootView itself must be a
      // RelativeLayout, or this cast throws.
      return new FragmentMine4Binding((RelativeLayout) rootView, btContact, btFeed, btSettings,
          btWallet, avatarImage, contactItem, contactName, editMineInfo, editProcee, feedName,
          realVerifyIcon, contactTipIcon, womenTipsIcon, womenContentLayout, vipRecycler,
          settingsName, refreshLayout, topBlackBack, mineNameText, womenContentText, walletName);
    }
    // getResourceName turns the integer ID into its package:type/entry form. A missing bt_wallet,
    // for example, is reported as com.pridarix.lormevio:id/bt_wallet.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is a hard failure: callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
