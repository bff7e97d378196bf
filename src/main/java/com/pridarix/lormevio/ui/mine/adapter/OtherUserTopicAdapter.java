/*
 * Shows another user's topics as images in a RecyclerView, one item_other_user_topic row per
 * entry. onCreateViewHolder inflates the row and its ViewHolder finds the image view,
 * onBindViewHolder loads the topic's image into it, and taps go to an optional OnItemClickListener
 * with the item's current adapter position. The list given at construction is read directly by
 * getItemCount and onBindViewHolder.
 */
package com.pridarix.lormevio.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.RoundAngleImageFourView;
import com.pridarix.lib.network.bean.LormevioOtherUserModel;

import java.util.List;

public class OtherUserTopicAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference, so changes to the caller's list show up here only after a notify call; it
     * must not be null, as getItemCount calls size on it.
     */
    private List<LormevioOtherUserModel.UserTopicDto> topics;
    /**
     * May stay null; taps are then ignored.
     */
    private OnItemClickListener listener;

    public OtherUserTopicAdapter(Context context, List<LormevioOtherUserModel.UserTopicDto> userTopicDto) {
        this.context = context;
        topics = userTopicDto;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped view and its current adapter position, which can differ from the
     * position at bind time after inserts or removals.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int i) {
        // The bound position is used here; the click listener reads the current position when
        // clicked.
        LormevioOtherUserModel.UserTopicDto topic = topics.get(i);

        // A null entry clears the image but still gets a click listener.
        if (topic != null) {
            // The cast to ViewHolder holds because onCreateViewHolder only ever creates that type.
            Glide.with(context)
                    .load(topic.getImageUrl()).into(((ViewHolder) holder).image);
        } else {
            Glide.with(context)
                    .load((String) null).into(((ViewHolder) holder).image);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is NO_POSITION while the item is being removed or has not yet been
                // laid out, so such taps are dropped.
                int position = holder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing the
        // parent still gives the layout params from the XML.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_other_user_topic, viewGroup, false);
        return new ViewHolder(v);
    }

    /**
     * Static so a holder does not keep a reference to the adapter; it caches the image view so
     * binding avoids findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RoundAngleImageFourView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_item_my_banner_img_mine);
        }
    }
}
