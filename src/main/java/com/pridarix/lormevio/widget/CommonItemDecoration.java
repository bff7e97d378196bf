package com.pridarix.lormevio.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * This decoration adds outer offsets around the list plus spacing between items, for linear and
 * grid layouts only. Grid offsets come from adapter-position arithmetic, so each item is assumed
 * to take exactly one span.
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing = 0;
    private int verticalSpacing = 0;//竖直方向间距
    private int startOffset = 0;
    private int topOffset = 0;
    private int endOffset = 0;
    private int bottomOffset = 0;

    /**
     * Constructor
     *
     * @param spacing  spacing
     * @param vspacing vertical spacing
     */
    public CommonItemDecoration(int spacing, int vspacing) {
        // This constructor sets no outer offsets.
        this(spacing, vspacing, 0, 0, 0, 0);
    }

    public CommonItemDecoration(int spacing, int vspacing, int edge) {
        // The same offset is used on all four outer edges.
        this(spacing, vspacing, edge, edge, edge, edge);
    }

    public CommonItemDecoration(int spacing, int vspacing, int startOffset, int topOffset, int endOffset, int bottomOffset) {
        super();
        this.spacing = spacing;
        this.verticalSpacing = vspacing;
        this.startOffset = startOffset;
        this.topOffset = topOffset;
        this.endOffset = endOffset;
        this.bottomOffset = bottomOffset;
    }


    /**
     * @param outRect Rect
     * @param view    View
     * @param parent  RecyclerView
     * @param state   RecyclerView.State
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The default implementation zeroes outRect. Staggered grids and unknown managers keep
        // those zero offsets.
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = adapter.getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first, or grids
        // would take the linear branch.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
            int gridSpanCount = gridLayoutManager.getSpanCount();
            int orientation = gridLayoutManager.getOrientation();

            if (RecyclerView.HORIZONTAL == orientation) {

                // A one-span grid lays out like a plain list, so it uses the list offsets. The
                // grid helpers divide by span - 1 and depend on this branch to keep span above 1.
                if (gridSpanCount != 1) {
                    applyHorizontalGridOffsets(outRect, position, itemCount, gridSpanCount);
                } else {
                    applyHorizontalOffsets(outRect, position, itemCount);
                }
            } else if (gridLayoutManager.getOrientation() == RecyclerView.VERTICAL) {

                if (gridSpanCount != 1) {
                    applyVerticalGridOffsets(outRect, position, itemCount, gridSpanCount);
                } else {
                    applyVerticalOffsets(outRect, position, itemCount);
                }
            } else {
                return;
            }

        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
            //判断布局的方向
            if (RecyclerView.HORIZONTAL == linearLayoutManager.getOrientation()) {
                applyHorizontalOffsets(outRect, position, itemCount);
            } else if (linearLayoutManager.getOrientation() == RecyclerView.VERTICAL) {
                applyVerticalOffsets(outRect, position, itemCount);
            } else {
                return;
            }
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            //瀑布流布局不设置间距
        } else {
            return;
        }


    }


    //LinearLayoutManager 水平方向间距
    private void applyHorizontalOffsets(Rect rect, int position, int itemCount) {
        if (position == 0) {
            // Interior gaps are spacing / 2 on each side, so an odd spacing loses a pixel: 5 gives
            // 2 + 2 = 4. A single item is both first and last and takes this first branch.
            rect.set(startOffset, topOffset, spacing / 2, bottomOffset);
        } else if (position == itemCount - 1) {
            rect.set(spacing / 2, topOffset, endOffset, bottomOffset);
        } else {
            rect.set(spacing / 2, topOffset, spacing / 2, bottomOffset);
        }

    }

    //LinearLayoutManager 垂直方向间距
    private void applyVerticalOffsets(Rect rect, int position, int itemCount) {
        if (position == 0) {
            // verticalSpacing goes above every item except the first. The left and right offsets
            // apply to every item.
            rect.set(startOffset, topOffset, endOffset, 0);

        } else if (position == itemCount - 1) {
            rect.set(startOffset, verticalSpacing, endOffset, bottomOffset);
        } else {
            rect.set(startOffset, verticalSpacing, endOffset, 0);
        }

    }

    /**
     * GridLayoutManager 水平方向间距
     *
     * @param outRect        Rect
     * @param position       Index
     * @param itemCount      child size
     * @param gridSpanCount  span size
     */
    private void applyHorizontalGridOffsets(Rect outRect, int position, int itemCount, int gridSpanCount) {

        // The column count is rounded up: 7 items with span 3 give 3 columns. Position 5 then
        // falls in column 1 with rowIndex (5 + 1) % 3 = 0, making it the last item in that column.
        int columnCount = itemCount / gridSpanCount + (itemCount % gridSpanCount == 0 ? 0 : 1);
        int column = position / gridSpanCount;//从左往右从0开始数
        //在当前列中的位置，1为第一项，0为最后一项
        int rowIndex = (position + 1) % gridSpanCount;
        int left = column == 0 ? startOffset : spacing / 2;
        int right = column == columnCount - 1 ? endOffset : spacing / 2;
        if (rowIndex == 1) {
            outRect.set(left, topOffset, right, 0);
        } else if (rowIndex == 0) {
            outRect.set(left, verticalSpacing, right, bottomOffset);
        } else {
            outRect.set(left, verticalSpacing, right, 0);
        }

    }


    /**
     * GridLayoutManager  垂直方向间距
     *
     * @param outRect        Rect
     * @param position       Index
     * @param itemCount      child size
     * @param gridSpanCount  span size
     */
    private void applyVerticalGridOffsets(Rect outRect, int position, int itemCount, int gridSpanCount) {
        //计算每列留出的间距
        int rowAllSpace = (startOffset + endOffset + spacing * (gridSpanCount - 1)) / gridSpanCount;
        // The row count is rounded up, the same way as the column count above.
        int rowCount = itemCount / gridSpanCount + (itemCount % gridSpanCount == 0 ? 0 : 1);
        int row = position / gridSpanCount;//从上往下从0开始数
        //计算偏移量
        int offset = (((position % gridSpanCount + 1) - 1)) * ((rowAllSpace - startOffset - endOffset) / (gridSpanCount - 1)) + startOffset;
        // Each cell splits rowAllSpace between its left inset (offset) and right inset (rightOffset),
        // which keeps the columns equal in width. With start = end = 0, spacing 30 and span 3,
        // rowAllSpace is 20 and the step is 10. The columns get 0/20, 10/10 and 20/0, so each gap
        // is 30. Integer division can shave a pixel: spacing 10 gives gaps of 9.
        int rightOffset = rowAllSpace - offset;
        // The first row takes topOffset above it. Rows before the last put verticalSpacing below
        // themselves, and a last row after the first puts bottomOffset below.
        if (row == 0) {
            outRect.set(offset, topOffset, rightOffset, row == rowCount - 1 ? 0 : verticalSpacing);
        } else {
            outRect.set(offset, 0, rightOffset, row == rowCount - 1 ? bottomOffset : verticalSpacing);
        }
    }


}
