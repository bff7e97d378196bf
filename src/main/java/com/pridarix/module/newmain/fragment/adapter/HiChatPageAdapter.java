/*
 * Shows the home page as a RecyclerView list of HomeContactModel items, with one view type per
 * model Type. getItemViewType turns each item's Type into an int, onCreateViewHolder maps that int
 * back to a layout and holder, and onBindViewHolder hands the presenter, the item and its position
 * to any holder that is a TriConsumer. The list is held by reference, and both addData overloads
 * append into that same list and then notify. setItems must run before addData, which calls addAll
 * on the field.
 */
package com.pridarix.module.newmain.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.contract3.HomeContract;
import com.blankj.utilcode.util.CollectionUtils;
import app.util2.TriConsumer;

import com.pridarix.lib.network.bean.LormevioHomeModel;
import com.pridarix.module.newmain.R;
import com.pridarix.module.newmain.fragment.homeholder.HomeBannerViewHolder;
import com.pridarix.module.newmain.fragment.homeholder.HomeBasicProfileViewHolder;
import com.pridarix.module.newmain.fragment.homeholder.HomeBottomViewHolder;
import com.pridarix.module.newmain.fragment.homeholder.HomeTagViewHolder;
import com.pridarix.module.newmain.model.HomeContactModel;

import java.util.List;

public class HiChatPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed unchanged to every TriConsumer holder on bind; it stays null until setListener is
     * called.
     */
    private HomeContract.Presenter listener;

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows, so the adapter can be attached before
        // setItems.
        if (CollectionUtils.isEmpty(items)) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks only for positions below getItemCount, so the list is non-null here.
        // The returned int must match a Type tested in onCreateViewHolder, or the row falls
        // through to the chat-detail layout.
        return items.get(position).getType().getValue();
    }

    private List<HomeContactModel<LormevioHomeModel>> items;

    /**
     * Keeps the caller's list itself and sends no notification, so the caller must refresh the
     * view after replacing the list.
     */
    public void setItems(List<HomeContactModel<LormevioHomeModel>> items) {
        this.items = items;
    }



    public void setListener(HomeContract.Presenter listener) {
        this.listener = listener;
    }




    // Refreshes the whole list when the inserted items are all the list holds
    private void notifyIfSizeMatches(int addedSize) {

        // Example: inserting 3 items into an empty list leaves size 3, which equals 3, so a full
        // refresh follows the range notice. Inserting 3 into a list of 10 leaves 13, and only the
        // range notice applies.
        int currentSize = items == null ? 0 : items.size();
        if (currentSize == addedSize) {
            notifyDataSetChanged();
        }

    }

    public void addData(int header, List<HomeContactModel<LormevioHomeModel>> list) {
        // header is the insert index. It must lie between 0 and the current size, or addAll throws
        // IndexOutOfBoundsException, and the items from that index on shift down by list.size().
        items.addAll(header, list);
        notifyItemRangeInserted(header, list.size());
        notifyIfSizeMatches(list.size());

    }

    public void addData(List<HomeContactModel<LormevioHomeModel>> list) {
        items.addAll(list);
        // The new block starts at the old size. With 10 items and 4 added, the size becomes 14 and
        // the inserted range covers positions 10 to 13.
        notifyItemRangeInserted(items.size() - list.size(), list.size());
        notifyIfSizeMatches(list.size());
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Each known Type gets its own layout and holder. Any other value uses item_hi_chat_home
        // with ChatDetailViewHolder.
        if (viewType == HomeContactModel.Type.BANNER.getValue()) {
            viewHolder = new HomeBannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_home, parent, false));
        } else if (viewType == HomeContactModel.Type.BASIC_PROFILE.getValue()) {
            viewHolder = new HomeBasicProfileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_basiz_profile_home, parent, false));
        } else if (viewType == HomeContactModel.Type.INTERESTING.getValue()) {
            viewHolder = new HomeTagViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_home, parent, false));
        } else if (viewType == HomeContactModel.Type.BOTTOM.getValue()) {
            viewHolder = new HomeBottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_home, parent, false));
        } else {
            viewHolder = new ChatDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hi_chat_home, parent, false));
        }

        return viewHolder;
    }


    /**
     * Looks up the name, sex, uid and follow views once, when the holder is created. It is not a
     * TriConsumer, so onBindViewHolder puts no data into these rows.
     */
    public static class ChatDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView sexText;
        public TextView uidText;
        public ImageView followButton;

        public ChatDetailViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_detail_name);
            sexText = itemView.findViewById(R.id.tv_detail_sex);
            uidText = itemView.findViewById(R.id.tv_detail_uid);
            followButton = itemView.findViewById(R.id.btn_fg_home_chats);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast is raw, so the item's type is checked only when the holder uses it.
        if (holder instanceof TriConsumer) {
            TriConsumer listener = (TriConsumer) holder;
            listener.accept(this.listener, items.get(position), position);

        }

    }

}
