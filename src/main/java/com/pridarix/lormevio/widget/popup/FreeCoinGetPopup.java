/*
 * Shows a full-screen popup that presents a free-coin notice from a LormevioNotifyFreeCoinModel.
 * onCreateContentView inflates the layout and binds the views. bindData then fills the texts from
 * the model and posts an image load. The Glide listener swaps the progress bar for the button once
 * the image is ready, or dismisses the popup if loading fails. Tapping the button or the content
 * area only dismisses the popup.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.pridarix.lormevio.R;
import com.pridarix.lib.network.bean.LormevioNotifyFreeCoinModel;

import razerdp.basepopup.BasePopupWindow;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class FreeCoinGetPopup extends BasePopupWindow {

    @BindView(R.id.iv_pop_free_coin_get_img)
    public ImageView ivImg;
    @BindView(R.id.tv_pop_free_coin_get_title)
    public TextView tvTitle;
    @BindView(R.id.tv_pop_free_coin_get_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_pop_free_coin_get_subtitle)
    public TextView tvSubTitle;
    @BindView(R.id.tv_pop_free_coin_get_btn)
    public TextView tvBtn;
    @BindView(R.id.ct_pop_free_coin_get_content)
    public ConstraintLayout ctContent;
    @BindView(R.id.pbar_pop_free_get_coin)
    public ProgressBar progressBar;

    /**
     * bindData dereferences the bound views, so the content view must already be bound when the
     * constructor reaches this call.
     */
    public FreeCoinGetPopup(Context context, LormevioNotifyFreeCoinModel model) {
        super(context);
        bindData(context, model);
        setBackgroundColor(Color.parseColor("#f2000000"));
    }

    /**
     * Both callbacks return false, so Glide still handles the result itself; on success that means
     * the drawable is placed into ivImg.
     */
    private void loadImage(Context context, String icon) {
        Glide.with(context).load(icon).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                tvBtn.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                tvBtn.setVisibility(View.VISIBLE);
                dismiss();
                return false;
            }
        }).into(ivImg);
    }

    private void bindData(Context context, LormevioNotifyFreeCoinModel model) {
        // The button stays INVISIBLE, keeping its space in the layout, until loadImage reports
        // success or failure, so it cannot be tapped while the spinner shows.
        progressBar.setVisibility(View.VISIBLE);
        tvBtn.setVisibility(View.INVISIBLE);
        String title = model.getTitle();
        // An empty or null title keeps whatever text the layout already holds, while the subtitle
        // and description are set even when empty.
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        String subtitle = model.getSubTitle();
        String desc = model.getText();
        tvSubTitle.setText(subtitle);
        tvDesc.setText(desc);
        String btnName = model.getBtnName();
        if (TextUtils.isEmpty(btnName))
            tvBtn.setText(R.string.get_immediately);
        else
            tvBtn.setText(btnName);
        String icon = model.getImage();
        // Posting defers the load to ivImg's message queue, so it starts after the constructor has
        // returned.
        ivImg.post(() -> loadImage(context, icon));
    }

    /**
     * Both the button and the whole content container route here, and either one only dismisses
     * the popup.
     */
    @OnClick({R.id.tv_pop_free_coin_get_btn, R.id.ct_pop_free_coin_get_content})
    public void doGetFreeCoins(View view) {
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.pop_free_coin_get_layout);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Returns true and never calls dismiss itself, so a back press does not close the popup
     * through this method.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }
}
