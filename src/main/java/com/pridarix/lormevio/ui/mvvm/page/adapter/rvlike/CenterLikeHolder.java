/*
 * Row holder for one visited-avatar entry in CenterLikeAdapter. bind loads the item's avatar URL
 * with Glide into the shapeable image view, using the full disk cache. The image is sharp when the
 * item is unlocked and blurred when it is locked.
 */
package com.pridarix.lormevio.ui.mvvm.page.adapter.rvlike;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.mine.fragment.rv_mine4_fragment.TypeAbstractViewHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.wasabeef.glide.transformations.BlurTransformation;

import avatar.VisitedAvatarItem;

public class CenterLikeHolder extends TypeAbstractViewHolder<VisitedAvatarItem> {

    public ShapeableImageView imageView;
    public Context context;

    /**
     * The context comes from the adapter and is used for Glide and resources. The R.id.img view is
     * looked up once, here.
     */
    public CenterLikeHolder(View itemView, Context context) {
        super(itemView);
        imageView = itemView.findViewById(R.id.img);
        this.context = context;
    }


    /**
     * Paints the text with a horizontal two-color gradient whose length is estimated as text size
     * times character count. With stops 0 and 0.5 the blend ends halfway: at 40 px and 5
     * characters the span is 200 px, the colors blend over 0 to 100 px, and CLAMP holds the second
     * color from 100 px on. invalidate makes the view redraw with the new shader.
     */
    private void applyGradient(TextView textView) {
        final float[] gradientStops = new float[]{0f, 0.5f};
        final int[] colors = new int[]{Color.parseColor("#EDA63B"), Color.parseColor("#FFD338")};
        final LinearGradient linearGradient = new LinearGradient(0f, 0f, textView.getPaint().getTextSize() * textView.getText().length(), 0f,
                colors, gradientStops, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }

    @SuppressLint("ResourceType")
    @Override
    public void bind(VisitedAvatarItem item) {
        // With no context, bind loads nothing and the view keeps its previous image.
        if (context != null) {
            // locked avatars are shown blurred
            if (item.unlocked) {
                // Both branches use gray8 as placeholder; only the locked branch adds BlurTransformation(25, 3).
                Glide.with(context).load(item.getAvatarUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(context.getResources().getColor(R.color.gray8)).into(imageView);
            } else {
                Glide.with(context).load(item.getAvatarUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(context.getResources().getColor(R.color.gray8))
                        .transform(new BlurTransformation(25, 3)).into(imageView);
            }
        }

    }

}
