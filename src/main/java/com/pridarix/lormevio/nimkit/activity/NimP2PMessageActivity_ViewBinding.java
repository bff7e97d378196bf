/*
 * Binds the views of NimP2PMessageActivity's layout to its fields by resource id, using
 * ButterKnife's Unbinder pattern, and clears them again in unbind. The constructor looks up each
 * required view, and unbind nulls them all; unbind can run only once.
 */
package com.pridarix.lormevio.nimkit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class NimP2PMessageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private NimP2PMessageActivity target;

  @UiThread
  public NimP2PMessageActivity_ViewBinding(NimP2PMessageActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NimP2PMessageActivity_ViewBinding(NimP2PMessageActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the source, and the typed lookups also
    // throw on a type mismatch.
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerview_center_txt, "field 'tvHeaderTitle'", TextView.class);
    target.llFgProxy = Utils.findRequiredViewAsType(source, R.id.message_fragment_container, "field 'llFgProxy'", LinearLayout.class);
    // This view and positionView are bound as plain View without a cast.
    target.flHeaderRightContainer = Utils.findRequiredView(source, R.id.fl_headerview_right_logo_container, "field 'flHeaderRightContainer'");
    target.llGiftNoticeContainer = Utils.findRequiredViewAsType(source, R.id.fl_act_nim_p2p_gift_notice_container, "field 'llGiftNoticeContainer'", LinearLayout.class);
    target.civGNImg = Utils.findRequiredViewAsType(source, R.id.civ_act_nim_p2p_gift_notice_avatar, "field 'civGNImg'", CircleImageView.class);
    target.tvGNBody = Utils.findRequiredViewAsType(source, R.id.tv_act_nim_p2p_gift_notice_body, "field 'tvGNBody'", TextView.class);
    target.positionView = Utils.findRequiredView(source, R.id.position_view, "field 'positionView'");
    target.tvSubText = Utils.findRequiredViewAsType(source, R.id.tv_headerview_center_sub_text, "field 'tvSubText'", TextView.class);
    target.headNoticeContainer = Utils.findRequiredViewAsType(source, R.id.headNoticeContainer, "field 'headNoticeContainer'", RelativeLayout.class);
    target.headNoticeText = Utils.findRequiredViewAsType(source, R.id.headNoticeText, "field 'headNoticeText'", TextView.class);
    target.headNoticeImg = Utils.findRequiredViewAsType(source, R.id.headNoticeImg, "field 'headNoticeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NimP2PMessageActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references; after this, the fields read as null.
    target.tvHeaderTitle = null;
    target.llFgProxy = null;
    target.flHeaderRightContainer = null;
    target.llGiftNoticeContainer = null;
    target.civGNImg = null;
    target.tvGNBody = null;
    target.positionView = null;
    target.tvSubText = null;
    target.headNoticeContainer = null;
    target.headNoticeText = null;
    target.headNoticeImg = null;
  }
}
