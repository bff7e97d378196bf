/*
 * Shows one nickname in a TextView added to the item view in code, prefixed with "• " while the
 * interest's red flag is set. A tap clears the flag on the bean itself, redraws the name without
 * the mark, then opens the bean's goto URL through UrlSchemeRouter.openSkipUrl with false.
 */
package com.pridarix.module.newmain.fragment.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lib.network.bean.LormevioChatPageModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import app.contract3.ChatContract;
import app.util2.TriConsumer;

/**
 * One person in the likes row of the messages page: the nickname (marked while unseen); a tap
 * follows the person's link.
 */
public class MessageLikeViewHolder extends RecyclerView.ViewHolder implements TriConsumer<ChatContract.Presenter, LormevioChatPageModel.InterestsBean, Integer> {
    private final TextView name;

    /**
     * itemView must be a ViewGroup, or the cast below fails.
     */
    public MessageLikeViewHolder(ChatContract.Presenter presenter, @NonNull View itemView) {
        super(itemView);
        name = new TextView(itemView.getContext());
        ((ViewGroup) itemView).addView(name);
    }

    @Override
    public void accept(ChatContract.Presenter presenter, LormevioChatPageModel.InterestsBean interest, Integer position) {
        name.setText(interest.isRedFlag() ? "• " + interest.getNickName() : interest.getNickName());
        itemView.setOnClickListener(v -> {
            // The flag is cleared on the bean, so a later rebind of the same item shows no mark
            // either.
            interest.setRedFlag(false);
            name.setText(interest.getNickName());
            UrlSchemeRouter.openSkipUrl(v.getContext(), interest.getGotoUrl(), false);
        });
    }
}
