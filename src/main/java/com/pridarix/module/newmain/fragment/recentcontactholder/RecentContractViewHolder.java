/*
 * Builds one conversation row by adding two TextViews to the item view in code, then filling them
 * on each bind. accept gets the presenter, the row model and its adapter position. It sets the
 * title from UserInfoHelper plus the unread count and the content from the contact's last message.
 * It then sets a click listener that calls presenter.addUserToTop(position) and starts
 * ChatLauncher with the contact id.
 */
package com.pridarix.module.newmain.fragment.recentcontactholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pridarix.module.newmain.fragment.model.RecentContactModel;

import app.contract3.ChatContract;
import app.gift.ChatLauncher;
import app.util2.TriConsumer;

/**
 * One recent conversation: the contact's name with the unread count, and the last message; a tap
 * marks it read through the presenter and opens the chat.
 */
public class RecentContractViewHolder extends RecyclerView.ViewHolder implements TriConsumer<ChatContract.Presenter, RecentContactModel<RecentContact>, Integer> {
    private final TextView title;
    private final TextView content;

    /**
     * itemView must be a ViewGroup, or the cast below fails.
     */
    public RecentContractViewHolder(ChatContract.Presenter presenter, @NonNull View itemView) {
        super(itemView);
        title = new TextView(itemView.getContext());
        content = new TextView(itemView.getContext());
        ((ViewGroup) itemView).addView(title);
        ((ViewGroup) itemView).addView(content);
    }

    @Override
    public void accept(ChatContract.Presenter presenter, RecentContactModel<RecentContact> model, Integer position) {
        RecentContact contact = model.getData();
        if (contact == null) return;
        // Example: 3 unread gives "Name  (3)"; 0 unread leaves the bare name.
        String unread = contact.getUnreadCount() > 0 ? "  (" + contact.getUnreadCount() + ")" : "";
        title.setText(UserInfoHelper.getUserTitleName(contact.getContactId(), contact.getSessionType()) + unread);
        content.setText(contact.getContent());
        // Replaces any listener from an earlier bind. A null presenter only skips addUserToTop;
        // the chat still opens.
        itemView.setOnClickListener(v -> {
            if (presenter != null) presenter.addUserToTop(position);
            new ChatLauncher(v.getContext(), contact.getContactId()).start();
        });
    }
}
