/*
 * Fills the fragment's view fields from an inflated layout and later clears them again. The
 * constructor must run first, with a layout that holds every id; unbind() may then be called once.
 * Each lookup goes through ButterKnife's Utils, which throws when a required view is absent or,
 * for the typed lookups, is of another class, so a layout change fails at bind time.
 */
package com.pridarix.lormevio.ui.chats.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.LoveView;
import com.pridarix.lormevio.widget.RotateAvatarView;

import butterknife.internal.Utils;

/**
 * Copies the fragment's view fields out of the inflated root view by resource id. unbind() reverses
 * this by nulling the same nine fields.
 */
public class RecentChatsFragment_ViewBinding implements Unbinder {

    /**
     * The fragment that was bound. It is set to null by unbind(), which is how a second unbind()
     * is detected.
     */
    private RecentChatsFragment target;

    @UiThread
    public RecentChatsFragment_ViewBinding(RecentChatsFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.rlv_chats_recent, "field 'mRecyclerView'", RecyclerView.class);
        // Untyped lookup: no class is passed, so only the view's presence is checked here.
        target.llSemContainer = Utils.findRequiredView(source,
                R.id.ll_fg_recent_sem_container, "field 'llSemContainer'");
        target.ivHi = Utils.findRequiredViewAsType(source,
                R.id.iv_chats_recent_hi, "field 'ivHi'", ImageView.class);
        target.tvSemTxt = Utils.findRequiredViewAsType(source,
                R.id.tv_fg_recent_sem_text,"field 'tvSemTxt'", TextView.class);
        target.ravSemImages = Utils.findRequiredViewAsType(source,
                R.id.fl_fg_recent_sem_images, "field 'ravSemImages'", RotateAvatarView.class);
        target.flyHeart = Utils.findRequiredViewAsType(source,
                R.id.fly_fg_recent_heart, "field 'flyHeart'", LoveView.class);

        target.llInstantChatView = Utils.findRequiredViewAsType(source,
                R.id.llInstantChatView, "field 'llInstantChatView'", LinearLayout.class);

        target.instantChatTitle = Utils.findRequiredViewAsType(source,
                R.id.tv_pop_chat_guide_bottom_content, "field 'instantChatTitle'", TextView.class);

        target.instantChatBtn = Utils.findRequiredViewAsType(source,
                R.id.tv_pop_chat_guide_bottom_btn, "field 'instantChatBtn'", Button.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local so it can be cleared before the view fields are. A second
        // call finds null and throws instead of clearing twice.
        RecentChatsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each field set in the constructor is nulled here, so the fragment no longer holds views
        // of the destroyed layout.
        target.mRecyclerView = null;
        target.llSemContainer = null;
        target.ivHi = null;
        target.tvSemTxt = null;
        target.ravSemImages = null;
        target.flyHeart = null;

        target.llInstantChatView = null;
        target.instantChatTitle = null;
        target.instantChatBtn = null;
    }

}
