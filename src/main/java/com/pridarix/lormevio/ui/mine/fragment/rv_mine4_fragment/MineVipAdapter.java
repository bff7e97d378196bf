/*
 * Renders the mixed privilege list for the profile strip. BackupPrivilegesHolder items get the
 * item_mine_vip1 layout and a MineVipHolder; PrivilegesHolder items get item_mine_visitied1 and a
 * MineLikeHolder. The list belongs to the caller, who mutates it and then notifies the adapter. A
 * tap on a whole card is reported to the ChildLayoutListener with its position and type 1 or 2.
 * The three VIP sub-buttons open their own chat, boost and bomb URLs directly through
 * UrlSchemeRouter.
 */
package com.pridarix.lormevio.ui.mine.fragment.rv_mine4_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import click.ClickListener;

import java.util.List;

import app.holder.BackupPrivilegesHolder;
import app.holder.ChildLayoutListener;
import app.holder.PrivilegesHolder;

/**VIP会员的适配器*/
public class MineVipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;

    /**
     * Kept by reference, not copied, so it always reflects the caller's latest contents once the
     * caller has notified.
     */
    private List<Object> items;

    private Context context;

    /**
     * Called from every whole-card click, so it must be set before any card can be tapped.
     */
    private ChildLayoutListener listener;

    /**
     * The fragment's onChildLayoutChanged compares against the literals 1 and 2, so these values
     * must stay in step with it.
     */
    private static final int TYPE_VIP = 1;
    private static final int TYPE_LIKE = 2;

    public MineVipAdapter(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position){
        Object item = items.get(position);
        if(item instanceof BackupPrivilegesHolder){
            return TYPE_VIP;
        }

        if(item instanceof PrivilegesHolder){
            return TYPE_LIKE;
        }

        // Objects of any other class get the base default type, which matches neither TYPE
        // constant.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The type is recomputed from the list entry rather than read from the holder, so the item
        // cast below matches the entry at this position.
        int viewType = getItemViewType(position);
        switch (viewType){
            case TYPE_VIP:
                BackupPrivilegesHolder vipHolder = (BackupPrivilegesHolder)items.get(position);
                MineVipHolder vipViewHolder = (MineVipHolder) holder;
                vipViewHolder.bind(vipHolder);

                // Listeners are replaced on every bind because holders are reused. The position
                // captured here is the one at bind time.
                vipViewHolder.itemView.setOnClickListener(new ClickListener() {
                    @Override
                    public void onPreClick() {

                    }

                    @Override
                    public void onClick() {
                        /**跳转详情*/
                        listener.onChildLayoutChanged(holder.itemView, null, position, 1);
                    }
                });

                vipViewHolder.sayButton.setOnClickListener(new ClickListener() {
                    @Override
                    public void onPreClick() {

                    }

                    @Override
                    public void onClick() {
                        // The item is looked up again when tapped, using the bind-time position.
                        UrlSchemeRouter.openSkipUrl(context, ((BackupPrivilegesHolder)items.get(position)).getPrivileges().getChatGotoUrl(), false);
                    }
                });

                vipViewHolder.boostButton.setOnClickListener(new ClickListener() {
                    @Override
                    public void onPreClick() {

                    }

                    @Override
                    public void onClick() {
                        UrlSchemeRouter.openSkipUrl(context, ((BackupPrivilegesHolder)items.get(position)).getPrivileges().getBoostGotoUrl(), false);
                    }
                });

                vipViewHolder.boombButton.setOnClickListener(new ClickListener() {
                    @Override
                    public void onPreClick() {

                    }

                    @Override
                    public void onClick() {
                        UrlSchemeRouter.openSkipUrl(context, ((BackupPrivilegesHolder)items.get(position)).getPrivileges().getBombGotoUrl(), false);
                    }
                });

                break;
            case TYPE_LIKE:
                PrivilegesHolder likeHolder = (PrivilegesHolder)items.get(position);
                MineLikeHolder likeViewHolder = ( MineLikeHolder) holder;
                likeViewHolder.bind(likeHolder);
                likeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /**跳转详情*/
                        listener.onChildLayoutChanged(holder.itemView, null, position, 2);
                    }
                });
                break;
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These fall back to the parent's context when the constructor got none.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        switch (viewType){
            case TYPE_VIP:
                // Inflated against the parent without attaching, so the RecyclerView adds the view
                // itself while layout params come from the parent.
                return new MineVipHolder(inflater.inflate(R.layout.item_mine_vip1, parent, false), context);
            case TYPE_LIKE:
                return new MineLikeHolder(inflater.inflate(R.layout.item_mine_visitied1, parent, false), context);
        }

        return null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

    }

    public void setListener(ChildLayoutListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
