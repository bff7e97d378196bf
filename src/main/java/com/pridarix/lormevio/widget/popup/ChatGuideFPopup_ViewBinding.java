/*
 * Connects a ChatGuideFPopup to its inflated layout. The image and description views are only
 * assigned. The button, close icon and content area each get a debounced click listener: button
 * and content call doResponse, and the close icon calls closeThis. unbind drops the field
 * references and detaches all three listeners.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChatGuideFPopup_ViewBinding implements Unbinder
{
	private ChatGuideFPopup target;

	private View tvBtnView;
	private View closeView;
	private View contentView;

	@UiThread
	public ChatGuideFPopup_ViewBinding(ChatGuideFPopup target, View source)
	{
		this.target = target;

		target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_pop_receive_praise_img, "field 'ivImg'", ImageView.class);
		target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_pop_receive_praise_desc, "field 'tvDesc'", TextView.class);

		// The button is both a field and a click source, so it is found once and then cast, not
		// looked up twice.
		tvBtnView = Utils.findRequiredView(source, R.id.tv_pop_receive_praise_btn, "field 'tvBtn' and method 'doResponse'");
		target.tvBtn = Utils.castView(tvBtnView, R.id.tv_pop_receive_praise_btn, "field 'tvBtn'", TextView.class);
		tvBtnView.setOnClickListener(new DebouncingOnClickListener()
		{

			@Override
			public void doClick(View p0)
			{
				target.doResponse(p0);
			}
		});

		closeView = Utils.findRequiredView(source, R.id.iv_pop_receive_prise_close, "field 'ivBack' and method 'closeThis'");
		target.ivBack = Utils.castView(closeView, R.id.iv_pop_receive_prise_close, "field 'ivBack'", ImageView.class);
		closeView.setOnClickListener(new DebouncingOnClickListener()
		{

			@Override
			public void doClick(View p0)
			{
				target.closeThis(p0);
			}
		});

		// The content area has no field on the popup, so it is kept only here for unbind to detach
		// its listener.
		contentView = Utils.findRequiredView(source, R.id.ct_pop_receive_praise_content, "method 'doResponse'");
		contentView.setOnClickListener(new DebouncingOnClickListener()
		{

			@Override
			public void doClick(View p0)
			{
				target.doResponse(p0);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind()
	{
		ChatGuideFPopup target = this.target;
		if (target == null)
		{
			// Calling unbind twice throws, because the first call nulls target.
			throw new IllegalStateException("Bindings already cleared.");
		}
		else
		{
			this.target = null;

			target.ivImg = null;
			target.tvDesc = null;
			target.tvBtn = null;
			target.ivBack = null;

			tvBtnView.setOnClickListener(null);
			tvBtnView = null;
			closeView.setOnClickListener(null);
			closeView = null;
			contentView.setOnClickListener(null);
			contentView = null;
		}
	}
}
