// Stand-in for the image picker's PickerItemAdapter (part of the picker library the project does not hold): the grid of
// media items; the presenter draws each cell, a selected cell is tinted in the theme colour, a tap goes to the listener.
package com.ypx.imagepicker.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.List;

public class PickerItemAdapter extends RecyclerView.Adapter<PickerItemAdapter.ItemHolder> {
    public interface OnItemClick {
        void onClickItem(ImageItem item, int position);
    }

    private final List<ImageItem> items;
    private final List<ImageItem> selected;
    private final IPickerPresenter presenter;
    private final int themeColor;
    private final OnItemClick onItemClick;
    private int cellSize;

    public PickerItemAdapter(List<ImageItem> items, List<ImageItem> selected, IPickerPresenter presenter, int themeColor,
                             OnItemClick onItemClick) {
        this.items = items;
        this.selected = selected;
        this.presenter = presenter;
        this.themeColor = themeColor;
        this.onItemClick = onItemClick;
    }

    public void setCellSize(int cellSize) {
        this.cellSize = cellSize;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, cellSize > 0 ? cellSize : -2));
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        ImageItem item = items.get(position);
        ImageView view = (ImageView) holder.itemView;
        presenter.displayImage(view, item, cellSize, true);
        boolean isSelected = selected.contains(item);
        // This stub marks a selected cell only by tinting it with the theme colour at half alpha
        // (0xFF00FF00 becomes 0x8000FF00) and shows no checkbox, unlike the library's own grid
        // item.
        view.setForeground(isSelected ? new ColorDrawable((themeColor & 0x00FFFFFF) | 0x80000000) : null);
        view.setSelected(isSelected);
        view.setOnClickListener(v -> onItemClick.onClickItem(item, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        ItemHolder(@NonNull ImageView itemView) {
            super(itemView);
            itemView.setBackgroundColor(Color.DKGRAY);
        }
    }
}
