/*
 * Links MessageBoomUseingPop's @BindView fields to views found under a source view, and clears
 * them again. The constructor looks up each of the nine ids and casts the view to the field's
 * type; unbind sets the same fields back to null.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import butterknife.internal.Utils;

public class MessageBoomUseingPop_ViewBinding implements Unbinder {
    private MessageBoomUseingPop target;

    @UiThread
    public MessageBoomUseingPop_ViewBinding(MessageBoomUseingPop target, View source) {
        this.target = target;

        target.clMale = Utils.findRequiredViewAsType(source, R.id.cl_message_boom_use_male, "field 'clMale'", QMUIConstraintLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_boom_use_title, "field 'tvTitle'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_message_boom_container, "field 'llContainer'", LinearLayout.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn_message_boom, "field 'tvBtn'", Button.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_message_boom_content, "field 'etContent'", EditText.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_message_boom_content, "field 'tvContent'", TextView.class);
        target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_message_boom_cancle, "field 'tvCancle'", TextView.class);
        target.ctGuideView = Utils.findRequiredViewAsType(source, R.id.ct_message_boom_guide_view, "field 'ctGuideView'", ConstraintLayout.class);
        target.ctContent = Utils.findRequiredViewAsType(source, R.id.ct_content, "field 'ctContent'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageBoomUseingPop target = this.target;
        // unbind works only once: a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clMale = null;
        target.tvTitle = null;
        target.llContainer = null;
        target.tvBtn = null;
        target.etContent = null;
        target.tvContent = null;
        target.tvCancle = null;
        target.ctGuideView = null;
        target.ctContent = null;
    }
}
