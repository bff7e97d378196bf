/*
 * Lists recent contacts wrapped in RecentContactModel and picks each row's holder from the model's
 * Type. onBindViewHolder passes the presenter, the wrapper model and its position to any holder
 * that is a TriConsumer. getItemViewType and onCreateViewHolder must agree on the Type values.
 */
package com.pridarix.module.newmain.fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.contract3.ChatContract;
import com.blankj.utilcode.util.CollectionUtils;
import app.util2.TriConsumer;

import com.pridarix.module.newmain.R;
import com.pridarix.module.newmain.fragment.model.RecentContactModel;
import com.pridarix.module.newmain.fragment.recentcontactholder.RecentContractViewHolder;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class RecentContactListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        if (CollectionUtils.isEmpty(contacts)) {
            return 0;
        }
        return contacts.size();

    }

    @Override
    public int getItemViewType(int position) {
        return contacts.get(position).getType().getValue();
    }


    private List<RecentContactModel<RecentContact>> contacts;

    public void setContacts(List<RecentContactModel<RecentContact>> contacts) {
        // Keeps the caller's list and sends no notification.
        this.contacts = contacts;
    }

    public void setListener(ChatContract.Presenter listener) {
        this.listener = listener;
    }

    private ChatContract.Presenter listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Only RECENT_CONTRACT_ITEM produces a holder, so adding a new Type needs a branch here
        // too.
        if (viewType == RecentContactModel.Type.RECENT_CONTRACT_ITEM.getValue()) {
            viewHolder = new RecentContractViewHolder(null, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_contract, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TriConsumer) {
            TriConsumer listener = (TriConsumer) holder;
            // The holder gets the RecentContactModel wrapper, not the bare RecentContact.
            listener.accept(this.listener, contacts.get(position), position);

        }

    }
}
