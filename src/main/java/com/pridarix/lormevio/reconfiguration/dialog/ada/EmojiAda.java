/*
 * Adapter with one cell per display emoji from EmojiManager, showing each emoji's drawable. A tap
 * on a cell reports its index through an optional listener.
 */
package com.pridarix.lormevio.reconfiguration.dialog.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lormevio.databinding.HmItemsTopicPostEmojiViewBinding;
import com.netease.nim.uikit.session.emoji.EmojiManager;

public class EmojiAda extends RecyclerView.Adapter<EmojiAda.ViewHolder> {

    private Context context;
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnEmojiSelectedListener listener;

    public interface OnEmojiSelectedListener {
        void onEmojiSelected(int position);
    }

    public void setListener(OnEmojiSelectedListener listener) {
        this.listener = listener;
    }

    public EmojiAda(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // The count is read live from EmojiManager, so the adapter holds no emoji data of its own.
        return EmojiManager.getDisplayCount();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The binding is rebuilt from the holder's own view, so a recycled holder always updates
        // the cell it owns.
        HmItemsTopicPostEmojiViewBinding binding = HmItemsTopicPostEmojiViewBinding.bind(holder.itemView);
        // A position outside the current count leaves the recycled cell's previous drawable in
        // place.
        if (position >= 0 && position < EmojiManager.getDisplayCount()) {
            binding.image.setImageDrawable(EmojiManager.getDisplayDrawable(context, position));
        }

        // A new click listener is set on every bind, replacing the one from the holder's previous
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // reflects where the holder sits in the layout at that moment.
                    listener.onEmojiSelected(holder.getLayoutPosition());
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@Nullable ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, as RecyclerView requires for item
        // views.
        return new ViewHolder(HmItemsTopicPostEmojiViewBinding.inflate(LayoutInflater.from(context), parent, false).getRoot());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
