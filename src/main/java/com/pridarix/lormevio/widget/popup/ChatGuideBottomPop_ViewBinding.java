/*
 * Fills a ChatGuideBottomPop's content text, button and image fields from its inflated layout by
 * id and type, with no click wiring. unbind nulls the three fields and throws if called again.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.Utils;

public class ChatGuideBottomPop_ViewBinding implements Unbinder {
    private ChatGuideBottomPop target;

    @UiThread
    public ChatGuideBottomPop_ViewBinding(ChatGuideBottomPop target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from source or the view is
        // not the expected type.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_pop_chat_guide_bottom_content, "field 'tvContent'", TextView.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_pop_chat_guide_bottom_btn, "field 'tvBtn'", Button.class);
        target.ivIma = Utils.findRequiredViewAsType(source, R.id.iv_pop_chat_guide_botton, "field 'ivIma'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatGuideBottomPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.tvBtn = null;
        target.ivIma = null;
    }
}
