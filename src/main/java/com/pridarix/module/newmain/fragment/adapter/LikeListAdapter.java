/*
 * Lists InterestsBean entries from a chat-page model, each drawn with the item_message_like layout
 * through MessageLikeViewHolder. If the holder is a TriConsumer, binding passes it the presenter,
 * the entry and its position.
 */
package com.pridarix.module.newmain.fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.contract3.ChatContract;
import com.blankj.utilcode.util.CollectionUtils;
import app.util2.TriConsumer;

import com.pridarix.lib.network.bean.LormevioChatPageModel;
import com.pridarix.module.newmain.R;
import com.pridarix.module.newmain.fragment.viewholder.MessageLikeViewHolder;

import java.util.List;

public class LikeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        if (CollectionUtils.isEmpty(interests)) {
            return 0;
        }
        return interests.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView reuses a holder only for the same
        // position. onCreateViewHolder ignores the type.
        return position;
    }

    private List<LormevioChatPageModel.InterestsBean> interests;

    public void setInterests(List<LormevioChatPageModel.InterestsBean> interests) {
        // Keeps the caller's list and sends no notification.
        this.interests = interests;
    }

    public void setListener(ChatContract.Presenter listener) {
        this.listener = listener;
    }

    private ChatContract.Presenter listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = new MessageLikeViewHolder(null, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_like, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TriConsumer) {
            TriConsumer listener = (TriConsumer) holder;
            listener.accept(this.listener, interests.get(position), position);

        }

    }
}
