/*
 * Holds the root ConstraintLayout of a barrage item together with its avatar image and text view.
 * inflate builds the view tree, optionally attaches it to a parent, and passes the root to bind.
 * bind looks up the two children by id. If either is absent, it throws an exception naming the
 * missing resource instead of returning a holder with null fields.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VipChatBarrageLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView barrageText;

    /**
     * The barrageTxt argument is stored as barrageText, and all three views are expected to be
     * non-null.
     */
    private VipChatBarrageLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull CircleImageView avatar,
                                        @NonNull TextView barrageTxt) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.barrageText = barrageTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VipChatBarrageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipChatBarrageLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.vip_chat_barrage_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipChatBarrageLayoutBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a failed lookup can be reported by name.
        int id;
        // Breaking out of this block skips the return, so the throw below is reached only when a
        // lookup comes back null.
        missingId:
        {
            id = R.id.civ_vip_chat_barrage_avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // The avatar is checked first, so if both views are missing the message names the
            // avatar id.
            id = R.id.tv_vip_chat_barrage_txt;
            TextView barrageTxt = ViewBindings.findChildViewById(rootView, id);
            if (barrageTxt == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new VipChatBarrageLayoutBinding((ConstraintLayout) rootView, avatar, barrageTxt);
        }
        // getResourceName turns the int id into its readable resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
