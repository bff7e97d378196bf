/*
 * Binds the barrage_itme layout, a RelativeLayout root with a CircleImageView and five TextViews,
 * and exposes each view as a final field. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds all six children by id in declaration order and throws on the first one
 * missing. The private constructor is reached only from bind, so a returned binding never carries
 * a null view.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class BarrageItmeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as CircleImageView, so callers use that class directly rather than a plain ImageView.
     */
    @NonNull
    public final CircleImageView barrageItemImg;

    @NonNull
    public final TextView barrageItemTv;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvType;

    private BarrageItmeBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleImageView barrageItemImg, @NonNull TextView barrageItemTv,
            @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvSubmit,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.barrageItemImg = barrageItemImg;
        this.barrageItemTv = barrageItemTv;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvSubmit = tvSubmit;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BarrageItmeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The one-argument overload delegates here with null and false. With a real parent and false,
     * the root takes that parent's layout params but is not added to it.
     */
    @NonNull
    public static BarrageItmeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.barrage_itme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarrageItmeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so the break leaves id at the failing view. For instance,
        // with barrage_item_img and barrage_item_tv present but tv_money absent, the message names
        // tv_money, and tv_name, tv_submit and tv_type are never searched.
        missingId: {
            id = R.id.barrage_item_img;
            CircleImageView barrageItemImg = ViewBindings.findChildViewById(rootView, id);
            if (barrageItemImg == null) {
                break missingId;
            }

            id = R.id.barrage_item_tv;
            TextView barrageItemTv = ViewBindings.findChildViewById(rootView, id);
            if (barrageItemTv == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // All six children were found by this point; the cast still requires the root to be a
            // RelativeLayout and throws ClassCastException otherwise.
            return new BarrageItmeBinding((RelativeLayout) rootView, barrageItemImg, barrageItemTv,
                    tvMoney, tvName, tvSubmit, tvType);
        }
        // getResourceName yields the full package:id/entry name for the message. Throwing here
        // instead of returning null keeps the @NonNull contract on bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
