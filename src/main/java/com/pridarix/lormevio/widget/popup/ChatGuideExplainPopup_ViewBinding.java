/*
 * Connects a ChatGuideExplainPopup to its inflated layout. The constructor looks up each required
 * view by id, assigns it to the popup's fields and routes clicks on the root layout to doClose.
 * unbind clears those references and the listener.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.LucencyView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChatGuideExplainPopup_ViewBinding implements Unbinder
{
	private ChatGuideExplainPopup target;
	
	private View clickView;
	
	@UiThread
	public ChatGuideExplainPopup_ViewBinding(ChatGuideExplainPopup target, View source)
	{
		this.target = target;
		View view;
		// The root view is both the ctlParent field and the click source, so it is kept in
		// clickView for unbind to detach its listener.
		target.ctlParent = Utils.castView(view = Utils.findRequiredView(source, R.id.ctl_pop_chat_guide_explain_root, "field 'ctlParent' and method 'doClose'"), R.id.ctl_pop_chat_guide_explain_root, "field 'ctlParent'", ConstraintLayout.class);
		clickView = view;
		clickView.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.doClose(p0);
			}
		});
		target.ivTopTitle = Utils.findRequiredViewAsType(source, R.id.iv_pop_chat_guide_explain_title, "field 'ivTopTitle'", ImageView.class);
		target.ivAnim = Utils.findRequiredViewAsType(source, R.id.iv_pop_chat_guide_explain_anim, "field 'ivAnim'", ImageView.class);
		target.ivTrans = Utils.findRequiredViewAsType(source, R.id.iv_pop_chat_guide_explain_trans, "field 'ivTrans'", LucencyView.class);
	}
	
	@Override
	@CallSuper
	public void unbind()
	{
		ChatGuideExplainPopup target = this.target;
		if (target == null)
		{
			// A second unbind finds target already null and throws.
			throw new IllegalStateException("Bindings already cleared.");
		}
		else
		{
			this.target = null;
			target.ctlParent = null;
			target.ivTopTitle = null;
			target.ivAnim = null;
			target.ivTrans = null;
			clickView.setOnClickListener(null);
			clickView = null;
		}
	}
}
