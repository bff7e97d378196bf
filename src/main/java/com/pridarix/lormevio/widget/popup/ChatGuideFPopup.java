/*
 * Shows a dimmed guide popup for one chat contact, filled from a LormevioGuideMsgModel with an
 * avatar, message text and an action button. Tapping the content or button opens the chat through
 * ChatLauncher and dismisses. The close icon's behaviour depends on the model's action type. The
 * popup registers with Analytics on construction and is removed on dismiss, which is what
 * hasActivePopup checks. A bound lifecycle owner lets the shared chatOpened flag close it.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lib.network.bean.LormevioGuideMsgModel;

import app.gift.ChatLauncher;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import listener.Analytics;
import event.CoinEventListener;

public class ChatGuideFPopup extends BasePopupWindow implements CoinEventListener
{
	
	@BindView(R.id.iv_pop_receive_praise_img)
	public ImageView ivImg;

	@BindView(R.id.tv_pop_receive_praise_desc)
	public TextView tvDesc;

	@BindView(R.id.tv_pop_receive_praise_btn)
	public TextView tvBtn;

	@BindView(R.id.iv_pop_receive_prise_close)
	public ImageView ivBack;

	private Context            context;
	private SharedViewModel    viewModel;
	private String             accountId;
	private LormevioGuideMsgModel guideMsg;
	
	public ChatGuideFPopup(Context context, LormevioGuideMsgModel guideMsg)
	{
		super(context);
		this.context = context;
		// bindData writes into the bound views, so they must already exist when the constructor
		// reaches this; it also sets accountId.
		bindData(context, guideMsg);
		this.guideMsg = guideMsg;
		setOutSideDismiss(false);
		setOutSideTouchable(false);
		setBackgroundColor(Color.parseColor("#f2000000"));
		Analytics.register(this);
	}
	
	/**
	 * Registration happens in the constructor and removal in onDismiss, so a popup counts here
	 * from creation until it is dismissed.
	 */
	public static boolean hasActivePopup(){
		List<CoinEventListener> list = Analytics.getListeners();
		if(list.isEmpty()){
			return false;
		}
		
		for(int i = 0; i < list.size(); i++){
			CoinEventListener listener = list.get(i);
			if(listener instanceof ChatGuideFPopup){
				return true;
			}
		}
		return false;
	}
	
	private void dismissIfTrue(Boolean shouldDismiss)
	{
		if (shouldDismiss)
		{
			dismiss();
		}
	}
	
	private void bindData(Context context, LormevioGuideMsgModel guideMsg)
	{
		String avatar = guideMsg.getAvatarGif();
		accountId = guideMsg.getAccountId();
		
		RequestBuilder<Drawable> builder;
		// An avatar URL containing _small loads with every _small removed, so a_small.gif becomes
		// a.gif; avatar must be non-null.
		if (avatar.contains("_small"))
		{
			String src = avatar.replace("_small", "");
			builder = Glide.with(context).load(src).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
		}
		else
		{
			builder = Glide.with(context).load(avatar).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
		}
		builder.into(ivImg);
		
		tvDesc.setText(guideMsg.getContent());
		if (TextUtils.isEmpty(guideMsg.getBtnName()))
		{
			tvBtn.setText(R.string.see_what_she_said);
		}
		else
		{
			tvBtn.setText(guideMsg.getBtnName());
		}
		

		// Action type 1 shows the close icon and blocks the back key, leaving that icon as the way
		// out. Any other type hides it and enables back.
		if (guideMsg.getActionType() == 1)
		{
			ivBack.setVisibility(View.VISIBLE);
			setBackPressEnable(false);
		}
		else
		{
			ivBack.setVisibility(View.GONE);
			setBackPressEnable(true);
		}
	}

	
	@Override
	public boolean onBackPressed()
	{
		return super.onBackPressed();
	}

	@Override
	public BasePopupWindow bindLifecycleOwner(LifecycleOwner lifecycleOwner)
	{

		// Each call adds a new observer tied to the owner's lifecycle; any true value from
		// getChatOpened dismisses the popup.
		viewModel = ((MyApplication)(Utils.getApp())).getViewModel(SharedViewModel.class);
		viewModel.getChatOpened().observe(lifecycleOwner, new Observer<Boolean>(){

				@Override
				public void onChanged(Boolean chatOpened)
				{
					dismissIfTrue(chatOpened);
				}
			});

		return super.bindLifecycleOwner(lifecycleOwner);
	}

	
	@OnClick(R.id.iv_pop_receive_prise_close)
	public void closeThis(View v)
	{
		if (guideMsg != null)
		{
			switch (guideMsg.getActionType())
			{
				// Type 3 opens the chat with the close source and then falls through to dismiss.
				// Types 1 and 2 only dismiss, and any other value leaves the popup open.
				case 1:
					dismiss();
					break;
				case 3:
					String accountId = guideMsg.getAccountId();

					ChatLauncher launcher = new ChatLauncher(context, accountId);
					launcher.withFrom(guideMsg.getCloseFrom())
						.start();
				case 2:
					dismiss();
					break;
			}
		}
	}

	
	@OnClick({R.id.ct_pop_receive_praise_content, R.id.tv_pop_receive_praise_btn})
	public void doResponse(View view)
	{
		// accountId was set in bindData, and guideMsg must be non-null here.
		ChatLauncher launcher = new ChatLauncher(context, accountId);
		launcher.withFrom(guideMsg.getBtnFrom())
			.start();
		dismiss();
	}
	
	
	@Override
	public View onCreateContentView()
	{
		View view = createPopupById(R.layout.pop_receive_praise_layout);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onEvent(String eventName)
	{

	}

	@Override
	public void onDismiss()
	{
		List<CoinEventListener> list = Analytics.getListeners();
		// Walks backwards so each removal leaves the unvisited indices intact. It drops every
		// ChatGuideFPopup entry from the returned list, not only this one.
		for(int i = list.size() - 1; i >= 0; i--){
			CoinEventListener listener = list.get(i);
			if(listener instanceof ChatGuideFPopup){
				list.remove(listener);
			}
		}
		super.onDismiss();
		Analytics.unregister(this);
	}
	
		
}
