/*
 * Wraps the inflated activity_vip_center_new layout and holds typed references to sixteen of its
 * child views plus the root, so callers reach them as fields instead of repeated id lookups.
 * Either inflate overload inflates the layout and hands the root to bind. bind resolves every
 * child by id in a fixed order and only then calls the private constructor. If a child is absent,
 * bind stops at the first gap and throws, so a returned binding has every field set. The class
 * keeps no state beyond these final references.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class ActivityVipCenterNewBinding implements ViewBinding {
    /**
     * The root is private and reached only through getRoot, whose return type is narrowed to
     * RelativeLayout so callers get the concrete type without a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView btTvMore;

    @NonNull
    public final ImageView close;

    /**
     * Typed as a RelativeLayout, unlike the three RecyclerView fields below, so adapter calls do
     * not apply to it; bind looks it up under R.id.rv_behavior.
     */
    @NonNull
    public final RelativeLayout rvBehavior;

    @NonNull
    public final RecyclerView rvLike;

    @NonNull
    public final RecyclerView rvPrice;

    @NonNull
    public final RecyclerView rvVip;

    @NonNull
    public final LinearLayout selectGold;

    @NonNull
    public final View selectGoldLine;

    @NonNull
    public final TextView selectGoldName;

    @NonNull
    public final LinearLayout selectLike;

    @NonNull
    public final View selectLikeLine;

    @NonNull
    public final TextView selectLikeName;

    @NonNull
    public final LinearLayout tittleBar;

    @NonNull
    public final TextView tvLikeContent;

    @NonNull
    public final TextView tvLikeSub;

    /**
     * Private, so instances come only from bind, which has already found every argument in the
     * view tree before this runs.
     */
    private ActivityVipCenterNewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomLayout, @NonNull TextView btTvMore,
            @NonNull ImageView close, @NonNull RelativeLayout rvBehavior,
            @NonNull RecyclerView rvLike, @NonNull RecyclerView rvPrice, @NonNull RecyclerView rvVip,
            @NonNull LinearLayout selectGold, @NonNull View selectGoldLine,
            @NonNull TextView selectGoldName, @NonNull LinearLayout selectLike,
            @NonNull View selectLikeLine, @NonNull TextView selectLikeName,
            @NonNull LinearLayout tittleBar, @NonNull TextView tvLikeContent,
            @NonNull TextView tvLikeSub) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.btTvMore = btTvMore;
        this.close = close;
        this.rvBehavior = rvBehavior;
        this.rvLike = rvLike;
        this.rvPrice = rvPrice;
        this.rvVip = rvVip;
        this.selectGold = selectGold;
        this.selectGoldLine = selectGoldLine;
        this.selectGoldName = selectGoldName;
        this.selectLike = selectLike;
        this.selectLikeLine = selectLikeLine;
        this.selectLikeName = selectLikeName;
        this.tittleBar = tittleBar;
        this.tvLikeContent = tvLikeContent;
        this.tvLikeSub = tvLikeSub;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and the caller
     * must place it in a hierarchy itself, for example through setContentView.
     */
    @NonNull
    public static ActivityVipCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attachToRoot false, so a non-null parent only supplies
     * matching layout params and attaching happens separately below. When attachToParent is true,
     * parent must be non-null because addView is called on it directly.
     */
    @NonNull
    public static ActivityVipCenterNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip_center_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipCenterNewBinding bind(@NonNull View rootView) {
        // Each step assigns id before its lookup, so when a break leaves the labeled block, id
        // still holds the id of the view that was not found.
        int id;
        // Lookups run in declaration order and stop at the first miss. For example, if
        // bottom_layout is found but btTvMore is not, the break leaves id equal to R.id.btTvMore
        // and the later views are never searched.
        missingId: {
            id = R.id.bottom_layout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.btTvMore;
            TextView btTvMore = ViewBindings.findChildViewById(rootView, id);
            if (btTvMore == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.rv_behavior;
            RelativeLayout rvBehavior = ViewBindings.findChildViewById(rootView, id);
            if (rvBehavior == null) {
                break missingId;
            }

            id = R.id.rvLike;
            RecyclerView rvLike = ViewBindings.findChildViewById(rootView, id);
            if (rvLike == null) {
                break missingId;
            }

            id = R.id.rvPrice;
            RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
            if (rvPrice == null) {
                break missingId;
            }

            id = R.id.rvVip;
            RecyclerView rvVip = ViewBindings.findChildViewById(rootView, id);
            if (rvVip == null) {
                break missingId;
            }

            id = R.id.selectGold;
            LinearLayout selectGold = ViewBindings.findChildViewById(rootView, id);
            if (selectGold == null) {
                break missingId;
            }

            id = R.id.selectGoldLine;
            View selectGoldLine = ViewBindings.findChildViewById(rootView, id);
            if (selectGoldLine == null) {
                break missingId;
            }

            id = R.id.selectGoldName;
            TextView selectGoldName = ViewBindings.findChildViewById(rootView, id);
            if (selectGoldName == null) {
                break missingId;
            }

            id = R.id.selectLike;
            LinearLayout selectLike = ViewBindings.findChildViewById(rootView, id);
            if (selectLike == null) {
                break missingId;
            }

            id = R.id.selectLikeLine;
            View selectLikeLine = ViewBindings.findChildViewById(rootView, id);
            if (selectLikeLine == null) {
                break missingId;
            }

            id = R.id.selectLikeName;
            TextView selectLikeName = ViewBindings.findChildViewById(rootView, id);
            if (selectLikeName == null) {
                break missingId;
            }

            id = R.id.tittle_bar;
            LinearLayout tittleBar = ViewBindings.findChildViewById(rootView, id);
            if (tittleBar == null) {
                break missingId;
            }

            id = R.id.tvLikeContent;
            TextView tvLikeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeContent == null) {
                break missingId;
            }

            id = R.id.tvLikeSub;
            TextView tvLikeSub = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeSub == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; the cast requires the layout's root
            // to be a RelativeLayout and throws ClassCastException otherwise.
            return new ActivityVipCenterNewBinding((RelativeLayout) rootView, bottomLayout, btTvMore,
                    close, rvBehavior, rvLike, rvPrice, rvVip, selectGold, selectGoldLine,
                    selectGoldName, selectLike, selectLikeLine, selectLikeName, tittleBar,
                    tvLikeContent, tvLikeSub);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so in the
        // case above the message ends with id/btTvMore.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull promise of bind and of both
        // inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
