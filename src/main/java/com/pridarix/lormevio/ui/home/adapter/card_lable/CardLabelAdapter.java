/*
 * Feeds a RecyclerView from a mixed List<Object> and turns each StringHolder entry into a tag view
 * inflated from item_flow_tag_layout and filled by CardLabelHolder. getItemViewType marks
 * StringHolder entries with TYPE_TAG. onCreateViewHolder builds a CardLabelHolder for that type.
 * onBindViewHolder checks the type again before it casts and calls bind. The list is held by
 * reference, so callers that change it must notify the adapter themselves.
 */
package com.pridarix.lormevio.ui.home.adapter.card_lable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lormevio.R;

import java.util.List;

import app.widget.StringHolder;
import app.widget.ViewPairListener;

public class CardLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as passed in and never copied. getItemCount and both position lookups read it directly,
     * so a null list throws on the first size call.
     */
    private List<Object> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Type id for StringHolder items only. Any other object falls back to the base adapter's view
     * type, which is 0 by default in RecyclerView.Adapter.
     */
    private final static int TYPE_TAG = 1;
    private ViewPairListener listener;


    public CardLabelAdapter(List<Object> items, Context mContext) {
        this.items = items;
        this.context = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Looked up by position on every call, so the type always matches the list's current
        // contents.
        final Object item = items.get(position);
        if (item instanceof StringHolder)
            return TYPE_TAG;
        else
            return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The type is recomputed so that the casts to StringHolder and CardLabelHolder happen only
        // for positions that onCreateViewHolder gave a tag holder.
        if (getItemViewType(position) == TYPE_TAG) {
            StringHolder item = (StringHolder) items.get(position);
            ((CardLabelHolder) holder).bind(item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context and inflater are normally set in the constructor. These checks refill them from
        // the parent view only if either is still null.
        if (context == null) {
            this.context = parent.getContext();
        }
        if (inflater == null) {
            this.inflater = LayoutInflater.from(parent.getContext());
        }
        switch (viewType) {
            case TYPE_TAG: {
                // attachToRoot is false because RecyclerView attaches item views itself. The
                // parent is passed so the layout's root params resolve against it.
                final View view = inflater.inflate(R.layout.item_flow_tag_layout, parent, false);
                return new CardLabelHolder(view, context);
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    public void setListener(ViewPairListener listener) {
        this.listener = listener;
    }
}
