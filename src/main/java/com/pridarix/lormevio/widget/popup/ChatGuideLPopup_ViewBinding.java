/*
 * Binds the views of a ChatGuideLPopup layout to the popup's fields and routes their clicks to the
 * popup's handlers. The constructor finds each required view in the source view and casts it to
 * the field's type. For the three clickable views it also keeps the view and attaches a debouncing
 * click listener. unbind may be called only once: it clears the popup's fields, then detaches and
 * drops the three kept views.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.WaveView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChatGuideLPopup_ViewBinding implements Unbinder {
  private ChatGuideLPopup target;

  /**
   * Kept so unbind can detach the close icon's listener; view2 and view3 do the same for the
   * button and the content layout.
   */
  private View view;

  private View view2;

  private View view3;

  @UiThread
  public ChatGuideLPopup_ViewBinding(final ChatGuideLPopup target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so if this view is missing, the
    // resulting error says which binding needed it.
    view = Utils.findRequiredView(source, R.id.iv_pop_chat_l_close, "field 'ivClose' and method 'doClose'");
    target.ivClose = Utils.castView(view, R.id.iv_pop_chat_l_close, "field 'ivClose'", ImageView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doClose(view);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_pop_chat_l_head, "field 'ivHead'", CircleImageView.class);
    target.ivVerifyState = Utils.findRequiredViewAsType(source, R.id.iv_pop_chat_l_verify_state, "field 'ivVerifyState'", ImageView.class);
    target.waveHead = Utils.findRequiredViewAsType(source, R.id.wave_pop_chat_l_head, "field 'waveHead'", WaveView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_pop_chat_l_content, "field 'tvContent'", TextView.class);
    view2 = Utils.findRequiredView(source, R.id.tv_pop_chat_l_btn, "field 'tvBtn' and method 'doGetFreeGift'");
    target.tvBtn = Utils.castView(view2, R.id.tv_pop_chat_l_btn, "field 'tvBtn'", TextView.class);
    this.view2 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doGetFreeGift(view);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_pop_chat_l_age, "field 'tvAge'", TextView.class);
    target.tvOnlineState = Utils.findRequiredViewAsType(source, R.id.tv_pop_chat_l_onlinestate, "field 'tvOnlineState'", ImageView.class);
    // Both the button and the whole content layout call doGetFreeGift, so a tap anywhere on the
    // content runs the same handler.
    view3 = Utils.findRequiredView(source, R.id.ctl_pop_chat_l_content, "field 'ctlContent' and method 'doGetFreeGift'");
    target.ctlContent = Utils.castView(view3, R.id.ctl_pop_chat_l_content, "field 'ctlContent'", ConstraintLayout.class);
    this.view3 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doGetFreeGift(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGuideLPopup target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivHead = null;
    target.ivVerifyState = null;
    target.waveHead = null;
    target.tvContent = null;
    target.tvBtn = null;
    target.tvAge = null;
    target.tvOnlineState = null;
    target.ctlContent = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, and each of
    // those captures the popup.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
