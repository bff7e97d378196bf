/*
 * Binds the views of a message screen's layout into fields of NimMessageFragment and releases them
 * again. The constructor looks up each id in the source view through butterknife's Utils and
 * assigns the result to the matching fragment field. unbind sets each of those same fields back to
 * null. The constructor needs the layout already inflated into source, and unbind may succeed only
 * once per binding object, because a second call throws.
 */
package com.pridarix.lormevio.nimkit.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.Utils;

public class NimMessageFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks this binding as cleared.
   */
  private NimMessageFragment target;

  /**
   * Every lookup is required, so if an id is missing from source, construction fails with an
   * exception whose message includes the quoted field description. Fields assigned before that
   * point stay set.
   */
  @UiThread
  public NimMessageFragment_ViewBinding(NimMessageFragment target, View source) {
    this.target = target;

    // Bound as a plain View with no type check, unlike the remaining fields, which are cast to the
    // stated class.
    target.viewParent = Utils.findRequiredView(source, R.id.messageActivityLayout, "field 'viewParent'");
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.message_activity_list_view_container, "field 'viewContainer'", ConstraintLayout.class);
    target.rlvMsgList = Utils.findRequiredViewAsType(source, R.id.messageListView, "field 'rlvMsgList'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'editText'", EditText.class);
    target.ivRetainImg = Utils.findRequiredViewAsType(source, R.id.iv_nim_p2p_vip_retain_img, "field 'ivRetainImg'", ImageView.class);
    // These fields hold the ViewStub itself; once a stub is inflated, Android removes it from the
    // hierarchy, so the field then no longer points at a view inside the layout.
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.stub_nim_fg_p2p_gift_anim, "field 'viewStub'", ViewStub.class);
    target.stubVipHint = Utils.findRequiredViewAsType(source, R.id.stub_nim_fg_p2p_vip_hint, "field 'stubVipHint'", ViewStub.class);
    target.rlvGiftSend = Utils.findRequiredViewAsType(source, R.id.rlv_nim_fg_p2p_gift, "field 'rlvGiftSend'", RecyclerView.class);
    target.rlQuickMessage = Utils.findRequiredViewAsType(source, R.id.rlv_nim_fg_p2p_quick_message, "field 'rlQuickMessage'", RecyclerView.class);
    target.rlContact = Utils.findRequiredViewAsType(source, R.id.rlv_nim_fg_p2p_contact, "field 'rlContact'", RecyclerView.class);
    target.tvQuickMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_nim_fg_p2p_quick_message_title, "field 'tvQuickMessageTitle'", TextView.class);
    target.tvContactTitle = Utils.findRequiredViewAsType(source, R.id.tv_nim_fg_p2p_contact_title, "field 'tvContactTitle'", TextView.class);
    // Looked up as an ImageView, so the view with this id in the layout must be an ImageView or a
    // subclass, or the cast fails at bind time.
    target.tvWeChatCount = Utils.findRequiredViewAsType(source, R.id.tv_nim_fg_p2p_count, "field 'tvWeChatCount'", ImageView.class);
    target.ivAction1 = Utils.findRequiredViewAsType(source, R.id.action1, "field 'ivAction1'", ImageView.class);
    target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.action2, "field 'ivAction2'", ImageView.class);
    target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.action3, "field 'ivAction3'", ImageView.class);
    target.ivAction4 = Utils.findRequiredViewAsType(source, R.id.action4, "field 'ivAction4'", ImageView.class);
    // The field name and the id differ here; the id, not the field name, decides which view is
    // bound.
    target.ivAction5 = Utils.findRequiredViewAsType(source, R.id.buttonMoreFuntionInText, "field 'ivAction5'", ImageView.class);
    target.actionContian = Utils.findRequiredViewAsType(source, R.id.quickAction, "field 'actionContian'", ConstraintLayout.class);
    target.rightBottom = Utils.findRequiredViewAsType(source, R.id.rightBottom, "field 'rightBottom'", LinearLayout.class);
    target.rightBottomContainer1 = Utils.findRequiredViewAsType(source, R.id.rightBottomContainer1, "field 'rightBottomContainer1'", RelativeLayout.class);
    target.rightBottomIv1 = Utils.findRequiredViewAsType(source, R.id.rightBottomIv1, "field 'rightBottomIv1'", ImageView.class);
    target.rightBottomTv1 = Utils.findRequiredViewAsType(source, R.id.rightBottomTv1, "field 'rightBottomTv1'", TextView.class);
    target.rightBottomContainer2 = Utils.findRequiredViewAsType(source, R.id.rightBottomContainer2, "field 'rightBottomContainer2'", RelativeLayout.class);
    target.rightBottomIv2 = Utils.findRequiredViewAsType(source, R.id.rightBottomIv2, "field 'rightBottomIv2'", ImageView.class);
    target.rightBottomTv2 = Utils.findRequiredViewAsType(source, R.id.rightBottomTv2, "field 'rightBottomTv2'", TextView.class);
    // Both pop containers are cast to RelativeLayout, so changing those layout elements to another
    // container type makes binding fail.
    target.rightPopRv = Utils.findRequiredViewAsType(source, R.id.right_pop_rv, "field 'rightPopRv'", RelativeLayout.class);
    target.rightPopSub = Utils.findRequiredViewAsType(source, R.id.right_pop_sub, "field 'rightPopSub'", TextView.class);
    target.headPopRv = Utils.findRequiredViewAsType(source, R.id.head_pop_rv, "field 'headPopRv'", RelativeLayout.class);
    target.headPopSub = Utils.findRequiredViewAsType(source, R.id.head_pop_sub, "field 'headPopSub'", TextView.class);
    target.flTopicAutoAView = Utils.findRequiredViewAsType(source, R.id.flTopicAutoAView, "field 'flTopicAutoAView'", FrameLayout.class);
    target.tvTopicAutoADesc = Utils.findRequiredViewAsType(source, R.id.tvTopicAutoADesc, "field 'tvTopicAutoADesc'", TextView.class);
    target.flTopicAutoAImgView = Utils.findRequiredViewAsType(source, R.id.flTopicAutoAImgView, "field 'flTopicAutoAImgView'", FrameLayout.class);
    target.sivTopicAutoAImg = Utils.findRequiredViewAsType(source, R.id.sivTopicAutoAImg, "field 'sivTopicAutoAImg'", ImageView.class);
    target.ivTopicAutoADel = Utils.findRequiredViewAsType(source, R.id.ivTopicAutoADel, "field 'ivTopicAutoADel'", ImageView.class);
  }

  /**
   * Marked CallSuper so that a subclass overriding it must still call this version to clear the
   * fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    NimMessageFragment target = this.target;
    // Reading target into a local and clearing the field before the nulling steps means a second
    // call finds null and throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views, so any later use of these
    // fields in the fragment sees null.
    target.viewParent = null;
    target.viewContainer = null;
    target.rlvMsgList = null;
    target.editText = null;
    target.ivRetainImg = null;
    target.viewStub = null;
    target.stubVipHint = null;
    target.rlvGiftSend = null;
    target.rlQuickMessage = null;
    target.rlContact = null;
    target.tvQuickMessageTitle = null;
    target.tvContactTitle = null;
    target.tvWeChatCount = null;
    target.ivAction1 = null;
    target.ivAction2 = null;
    target.ivAction3 = null;
    target.ivAction4 = null;
    target.ivAction5 = null;
    target.actionContian = null;
    target.rightBottom = null;
    target.rightBottomContainer1 = null;
    target.rightBottomIv1 = null;
    target.rightBottomTv1 = null;
    target.rightBottomContainer2 = null;
    target.rightBottomIv2 = null;
    target.rightBottomTv2 = null;
    target.rightPopRv = null;
    target.rightPopSub = null;
    target.headPopRv = null;
    target.headPopSub = null;
    target.flTopicAutoAView = null;
    target.tvTopicAutoADesc = null;
    target.flTopicAutoAImgView = null;
    target.sivTopicAutoAImg = null;
    target.ivTopicAutoADel = null;
  }
}
