/*
 * Binds the MessageBoomEndPop fields to views in its content layout and clears them again. The
 * constructor looks up ten required views by id and type, throwing if any is missing or of the
 * wrong class. It registers no listeners, since the popup attaches its own. unbind nulls all ten
 * fields and may be called only once.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class MessageBoomEndPop_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value is what makes a second unbind call throw.
     */
    private MessageBoomEndPop target;

    @UiThread
    public MessageBoomEndPop_ViewBinding(MessageBoomEndPop target, View source) {
        this.target = target;
        // The quoted strings only name the field in the exception thrown when a lookup fails.
        target.ctContainer = Utils.findRequiredViewAsType(source, R.id.ct_message_boom_end, "field 'ctContainer'", ConstraintLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_boom_end_title, "field 'tvTitle'", TextView.class);
        target.ivHeader1 = Utils.findRequiredViewAsType(source, R.id.iv_message_boom_end_header1, "field 'ivHeader1'", CircleImageView.class);
        target.ivHeader2 = Utils.findRequiredViewAsType(source, R.id.iv_message_boom_end_header2, "field 'ivHeader2'", CircleImageView.class);
        target.ivHeader3 = Utils.findRequiredViewAsType(source, R.id.iv_message_boom_end_header3, "field 'ivHeader3'", CircleImageView.class);
        target.ivHeader4 = Utils.findRequiredViewAsType(source, R.id.iv_message_boom_end_header4, "field 'ivHeader4'", CircleImageView.class);
        target.ivHeader5 = Utils.findRequiredViewAsType(source, R.id.iv_message_boom_end_header5, "field 'ivHeader5'", CircleImageView.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_message_boom_end_btn, "field 'tvBtn'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_message_boom_end_content, "field 'tvContent'", TextView.class);
        target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_message_boom_end_cancle, "field 'tvCancle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Because this.target is cleared before the fields, a repeated call fails fast at the
        // check instead of touching an already cleared popup.
        MessageBoomEndPop target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ctContainer = null;
        target.tvTitle = null;
        target.ivHeader1 = null;
        target.ivHeader2 = null;
        target.ivHeader3 = null;
        target.ivHeader4 = null;
        target.ivHeader5 = null;
        target.tvBtn = null;
        target.tvContent = null;
        target.tvCancle = null;
    }
}
