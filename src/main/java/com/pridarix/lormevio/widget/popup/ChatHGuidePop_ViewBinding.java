/*
 * Binds the twenty views of a ChatHGuidePop layout to the popup's public fields and clears them
 * again on unbind. No click listeners are attached here; ChatHGuidePop sets its own in its
 * constructor after this binding has run. The constructor runs on the UI thread with the inflated
 * popup layout as source, and unbind may be called only once.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.CircleMenuLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class ChatHGuidePop_ViewBinding implements Unbinder {
  /**
   * The popup whose fields are filled. unbind sets it to null, and that is how a repeated unbind
   * is detected.
   */
  private ChatHGuidePop target;

  @UiThread
  public ChatHGuidePop_ViewBinding(ChatHGuidePop target, View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the field's type. A missing id or
    // a view of another type throws instead of leaving a null field, and the quoted string names
    // the field in that error.
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_chat_h_tips, "field 'ivTips'", ImageView.class);
    target.ivMatchTips = Utils.findRequiredViewAsType(source, R.id.iv_match_tips, "field 'ivMatchTips'", ImageView.class);
    target.ivFailTips = Utils.findRequiredViewAsType(source, R.id.iv_match_fail_tips, "field 'ivFailTips'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_match_close, "field 'ivClose'", ImageView.class);
    target.ivFailClose = Utils.findRequiredViewAsType(source, R.id.iv_match_fail_close, "field 'ivFailClose'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_pop_match_sucess_text, "field 'tvContent'", TextView.class);
    target.tvPreTitle = Utils.findRequiredViewAsType(source, R.id.tv_chat_h_pre_title, "field 'tvPreTitle'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_match_btn, "field 'tvBtn'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_match_sub_tiele, "field 'tvSubTitle'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_match_sub_tiele_sub, "field 'tvSub'", TextView.class);
    target.rlSub = Utils.findRequiredViewAsType(source, R.id.rl_match_sub, "field 'rlSub'", RelativeLayout.class);
    target.ivHeadMe = Utils.findRequiredViewAsType(source, R.id.iv_chat_h_pre_head_me, "field 'ivHeadMe'", CircleImageView.class);
    target.ivMe = Utils.findRequiredViewAsType(source, R.id.iv_match_me, "field 'ivMe'", CircleImageView.class);
    target.ivShe = Utils.findRequiredViewAsType(source, R.id.iv_match_she, "field 'ivShe'", CircleImageView.class);
    target.ivPreLink = Utils.findRequiredViewAsType(source, R.id.iv_chat_h_pre_link, "field 'ivPreLink'", ImageView.class);
    // cmContainer must be a CircleMenuLayout, because ChatHGuidePop calls its menu and
    // flip-listener methods right after binding.
    target.cmContainer = Utils.findRequiredViewAsType(source, R.id.cm_chat_h_pre_conatiner, "field 'cmContainer'", CircleMenuLayout.class);
    target.tvPreBottom = Utils.findRequiredViewAsType(source, R.id.tv_chat_h_pre_bottom, "field 'tvPreBottom'", TextView.class);
    // The matching, success and fail containers are the three panels that ChatHGuidePop switches
    // between when the flip ends.
    target.ctMatching = Utils.findRequiredViewAsType(source, R.id.ct_chat_h_matching, "field 'ctMatching'", ConstraintLayout.class);
    target.ctSucess = Utils.findRequiredViewAsType(source, R.id.rl_pop_match_sucess_container, "field 'ctSucess'", ConstraintLayout.class);
    target.ctFail = Utils.findRequiredViewAsType(source, R.id.rl_pop_match_fail_container, "field 'ctFail'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatHGuidePop target = this.target;
    // Throws on a second call rather than clearing the fields of a popup that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, in the same order, so the popup no longer
    // references the layout's views.
    target.ivTips = null;
    target.ivMatchTips = null;
    target.ivFailTips = null;
    target.ivClose = null;
    target.ivFailClose = null;
    target.tvContent = null;
    target.tvPreTitle = null;
    target.tvBtn = null;
    target.tvSubTitle = null;
    target.tvSub = null;
    target.rlSub = null;
    target.ivHeadMe = null;
    target.ivMe = null;
    target.ivShe = null;
    target.ivPreLink = null;
    target.cmContainer = null;
    target.tvPreBottom = null;
    target.ctMatching = null;
    target.ctSucess = null;
    target.ctFail = null;
  }
}
