/*
 * Shows up to nine photos as square cells. setData rebuilds one ImageView child per photo, each
 * with a click listener that keeps its own index. onMeasure derives the cell size from the width
 * and the column count, and onLayout places the children row by row using that measured size.
 * columns() depends only on the child count, so measure and layout agree as long as children
 * change only through setData.
 */
package com.pridarix.lormevio.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine photos of a moment: one photo fills the width, two or four sit two to a row, others three to a
 * row, as square cells. A tap on a photo remembers it and tells the delegate.
 */
public class BGANinePhotoLayout extends ViewGroup {

    /**
     * Receives the full data list, which can be longer than the nine photos shown.
     */
    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model,
                                  List<String> models);
    }

    /**
     * Photos past the ninth stay in data but get no view.
     */
    private static final int MAX = 9;
    /**
     * Four density-independent pixels in pixels; at density 2.75 this is (int) 11.0 = 11.
     */
    private final int spacing;
    /**
     * setData stores the caller's list itself, not a copy, and getData returns that same list.
     */
    private ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;
    private int currentClickItemPosition;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setData(ArrayList<String> photos) {
        data = photos == null ? new ArrayList<>() : photos;
        // Reset so a click index from the previous photos never points into the new list.
        currentClickItemPosition = 0;
        removeAllViews();
        for (int i = 0; i < Math.min(MAX, data.size()); i++) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A final copy of i, so each lambda keeps its own index.
            final int position = i;
            iv.setOnClickListener(v -> {
                currentClickItemPosition = position;
                if (delegate != null) delegate.onClickNinePhotoItem(this, v, position, data.get(position), data);
            });
            addView(iv);
            Glide.with(getContext()).load(data.get(i)).into(iv);
        }
        requestLayout();
    }

    public ArrayList<String> getData() {
        return data;
    }

    /**
     * Counts all photos, including those past nine that have no view.
     */
    public int getItemCount() {
        return data.size();
    }

    public String getCurrentClickItem() {
        // Guards an empty list, where the reset index 0 has no photo; then the result is null.
        return currentClickItemPosition < data.size() ? data.get(currentClickItemPosition) : null;
    }

    public int getCurrentClickItemPosition() {
        return currentClickItemPosition;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    private int columns() {
        int n = getChildCount();
        // Child count to columns: 1 gives 1, 2 or 4 give 2, 3 and 5 to 9 give 3.
        return n == 1 ? 1 : (n == 2 || n == 4) ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int n = getChildCount();
        // With no photos the grid takes no height.
        if (n == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int cols = columns();
        // Example: width 1080, no padding, 3 columns, spacing 11 gives (1080 - 22) / 3 = 352. With
        // five photos, rows = (5 + 2) / 3 = 2, so the height is 2 * 352 + 11 = 715.
        int cell = (width - getPaddingLeft() - getPaddingRight() - (cols - 1) * spacing) / cols;
        // Clamped to zero when padding and spacing exceed the width.
        int spec = MeasureSpec.makeMeasureSpec(Math.max(0, cell), MeasureSpec.EXACTLY);
        for (int i = 0; i < n; i++) getChildAt(i).measure(spec, spec);
        int rows = (n + cols - 1) / cols;
        setMeasuredDimension(width, rows * cell + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cols = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Uses the measured width as the cell, so the positions match what onMeasure computed.
            int cell = child.getMeasuredWidth();
            // Example: i = 4 with 3 columns lands in column 1, row 1.
            int x = getPaddingLeft() + (i % cols) * (cell + spacing);
            int y = getPaddingTop() + (i / cols) * (cell + spacing);
            child.layout(x, y, x + cell, y + cell);
        }
    }
}
