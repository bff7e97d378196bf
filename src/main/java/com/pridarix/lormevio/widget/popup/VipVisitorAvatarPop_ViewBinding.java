/*
 * Connects the sixteen @BindView fields of VipVisitorAvatarPop to views in the inflated layout,
 * and releases them again on unbind. Every lookup is required, so a missing or mistyped view fails
 * the binding at construction. unbind works once and then nulls each field.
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

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

/**
 * Holds the popup only until unbind. A null target afterwards is how a repeated unbind is
 * detected.
 */
public class VipVisitorAvatarPop_ViewBinding implements Unbinder {
    private VipVisitorAvatarPop target;

    /**
     * Each field is looked up by id under source and cast to its declared type, which throws if
     * the view is absent or has another class. All three avatar groups are bound, even though
     * bindView shows only one of them.
     */
    @UiThread
    public VipVisitorAvatarPop_ViewBinding(VipVisitorAvatarPop target, View source) {
        this.target = target;

        target.clAvatar = Utils.findRequiredViewAsType(source, R.id.cl_pop_avatar, "field 'clAvatar'", ConstraintLayout.class);
        target.ctThree = Utils.findRequiredViewAsType(source, R.id.ct_pop_avatar_three, "field 'ctThree'", ConstraintLayout.class);
        target.ivThree1 = Utils.findRequiredViewAsType(source, R.id.iv_pop_avatar_three_1, "field 'ivThree1'", CircleImageView.class);
        target.ivThree2 = Utils.findRequiredViewAsType(source, R.id.iv_pop_avatar_three_2, "field 'ivThree2'", CircleImageView.class);
        target.ivThree3 = Utils.findRequiredViewAsType(source, R.id.iv_pop_avatar_three_3, "field 'ivThree3'", CircleImageView.class);
        target.ivThreeLike = Utils.findRequiredViewAsType(source, R.id.iv_pop_avatar_three_like, "field 'ivThreeLike'", ImageView.class);
        target.ctTwo = Utils.findRequiredViewAsType(source, R.id.ct_pop_avatar_two, "field 'ctTwo'", ConstraintLayout.class);
        target.ivTwo1 = Utils.findRequiredViewAsType(source, R.id.iv_pop_avatar_two_1, "field 'ivTwo1'", CircleImageView.class);
        target.ivTwo2 = Utils.findRequiredViewAsType(source, R.id.iv_pop_avatar_two_2, "field 'ivTwo2'", CircleImageView.class);
        target.ivTwoLike = Utils.findRequiredViewAsType(source, R.id.iv_pop_avatar_two_like, "field 'ivTwoLike'", ImageView.class);
        target.ctOne = Utils.findRequiredViewAsType(source, R.id.ct_pop_avatar_one, "field 'ctOne'", ConstraintLayout.class);
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_pop_avatar_one_1, "field 'ivOne'", CircleImageView.class);
        target.ivOneLike = Utils.findRequiredViewAsType(source, R.id.iv_pop_avatar_one_like, "field 'ivOneLike'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_avatar_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_pop_avatar_content, "field 'tvContent'", TextView.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_pop_avatar_btn, "field 'tvBtn'", TextView.class);
    }

    /**
     * Subclasses overriding this must call super. A second call throws IllegalStateException.
     */
    @CallSuper
    @Override
    public void unbind() {
        VipVisitorAvatarPop target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields, so the binding counts as cleared even partway
        // through.
        this.target = null;

        // Every bound field is reset, including the hidden groups' views, so the popup no longer
        // references its views.
        target.clAvatar = null;
        target.ctThree = null;
        target.ivThree1 = null;
        target.ivThree2 = null;
        target.ivThree3 = null;
        target.ivThreeLike = null;
        target.ctTwo = null;
        target.ivTwo1 = null;
        target.ivTwo2 = null;
        target.ivTwoLike = null;
        target.ctOne = null;
        target.ivOne = null;
        target.ivOneLike = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvBtn = null;
    }
}
