/*
 * Assigns each of BuySuperRecPop's annotated view fields from the inflated source view, and unbind
 * clears them all once. No listeners are attached here; the popup sets its own in bindPopupData.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.ShanView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BuySuperRecPop_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a repeat call.
     */
    private BuySuperRecPop target;

    @UiThread
    public BuySuperRecPop_ViewBinding(BuySuperRecPop target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, naming the field in its message.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview_pop_buy_superrec, "field 'cardView'", CardView.class);
        target.rvKind = Utils.findRequiredViewAsType(source, R.id.rv_buy_superrec_kind, "field 'rvKind'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_buy_superrec_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_buy_superrec_content, "field 'tvContent'", TextView.class);
        target.btnSuper = Utils.findRequiredViewAsType(source, R.id.btn_buy_superrec_purchase, "field 'btnSuper'", ShanView.class);
        target.ctCancle = Utils.findRequiredViewAsType(source, R.id.ct_buy_superrec_cancle, "field 'ctCancle'", ConstraintLayout.class);
        target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_buy_superrec_cancle, "field 'tvCancle'", TextView.class);
        target.tvCancleSub = Utils.findRequiredViewAsType(source, R.id.tv_buy_superrec_cancle_sub, "field 'tvCancleSub'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_buy_superrec_close, "field 'ivClose'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_popup_buy_superrec_head, "field 'ivHead'", CircleImageView.class);
        target.clSubView = Utils.findRequiredViewAsType(source, R.id.clSubView, "field 'clSubView'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuySuperRecPop target = this.target;
        // Throws on a second call, since target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the popup no longer holds its views.
        target.cardView = null;
        target.rvKind = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.btnSuper = null;
        target.ctCancle = null;
        target.tvCancle = null;
        target.tvCancleSub = null;
        target.ivClose = null;
        target.ivHead = null;
        target.clSubView = null;
    }
}
