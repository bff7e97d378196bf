/*
 * Lays its children out left to right in rows. It wraps to a new row when the next child plus its
 * horizontal margins would pass the width left after padding. onMeasure measures every child,
 * groups them into rows in lines with each row's height in lineHeights, and sizes the layout from
 * those rows. onLayout walks the same rows to position the children and then clears them, so each
 * layout relies on the measure just before it. Children need MarginLayoutParams, which the
 * layout-params overrides supply.
 */
package com.pridarix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 本类只是一个帮助你显示标签的容器，并没有帮你设置标签样式细节。
 * */
public class TagFlowLayout extends ViewGroup {

    private int horizontalGap = 0;
    private int verticalGap = 0;

    /**
     * Rows in placement order, built by onMeasure and emptied by onLayout; lineHeights holds the
     * matching row height, margins included, at the same index.
     */
    private List<List<View>> lines = new ArrayList<>();
    private List<Integer> lineHeights = new ArrayList<>();
    /**
     * Row being filled. A closed row stays referenced in lines, which is why onMeasure starts a
     * new list rather than clearing this one.
     */
    private List<View> currentLine = new ArrayList<>();

    public TagFlowLayout(Context context) {
        this(context, null, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false for other types lets ViewGroup convert a child's params through
        // generateLayoutParams(p) when the child is added, so the casts in onMeasure and onLayout
        // hold.
        return p instanceof MarginLayoutParams;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        int height = getPaddingTop();
        int left = getPaddingLeft();
        int size = lines.size();
        for(int i = 0; i < size; i++) {
            List<View> viewList = lines.get(i);
            int cSize = viewList.size();
            for(int j = 0; j < cSize; j++) {
                View child = viewList.get(j);
                MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
                // Children in a row are top-aligned: each starts at the row top plus its own top
                // margin.
                int childLeft = left + params.leftMargin;
                int childTop = height + params.topMargin;
                child.layout(childLeft, childTop,
                        childLeft + child.getMeasuredWidth(),
                        childTop + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            }
            left = getPaddingLeft();
            height += lineHeights.get(i);
        }

        // Once these are cleared, another layout without a fresh measure finds no rows and
        // positions nothing.
        lines.clear();
        lineHeights.clear();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        lines.clear();
        lineHeights.clear();
        currentLine.clear();

        int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthUsed = selfWidth - getPaddingLeft() - getPaddingRight();
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        // 有多少个子元素
        int numberOfChild = getChildCount();
        int currentLineWidth = 0;
        int currentHeight = 0;
        int maxLineWidth = 0;
        int totalHeight = 0;

        for (int i = 0; i < numberOfChild; i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childRealWidth = width + params.leftMargin + params.rightMargin;
            int childRealHeight = height + params.topMargin + params.bottomMargin;

            int widthAfterLayout = currentLineWidth + childRealWidth;

            // Example: with widthUsed 300 and real widths 120, 120, 100, the total 240 fits but
            // 340 does not, so the third child opens row two. A first child wider than widthUsed
            // records an empty row of height 0 before it.
            if (widthAfterLayout > widthUsed) { // 当前行已超过,子元素需要新起一行
                maxLineWidth = Math.max(maxLineWidth, currentLineWidth);
                totalHeight += currentHeight;
                lines.add(currentLine);
                lineHeights.add(currentHeight);

                currentLine = new ArrayList<>();
                currentLine.add(child);
                currentLineWidth = childRealWidth;
                currentHeight = childRealHeight;
            }else { // 当前行可容纳子元素
                currentLine.add(child);
                currentLineWidth += childRealWidth;
                currentHeight = Math.max(currentHeight, childRealHeight);
            }

            // Only here is padding added to maxLineWidth. With no children the loop never runs and
            // the wrap width stays 0.
            if (i == numberOfChild - 1) { // 最后一个子元素, 当前行即使未超过也需要结束
                maxLineWidth = Math.max(maxLineWidth, currentLineWidth);
                maxLineWidth += getPaddingLeft() + getPaddingRight();
                totalHeight += currentHeight;
                lines.add(currentLine);
                lineHeights.add(currentHeight);
            }

        }

        selfWidth = maxLineWidth;
        // EXACTLY keeps the spec width; any other mode uses the widest row plus horizontal
        // padding.
        if(widthMeasureMode == MeasureSpec.EXACTLY) {
            selfWidth = widthUsed;
            selfWidth += getPaddingLeft();
            selfWidth += getPaddingRight();
        }

        // AT_MOST is treated like UNSPECIFIED: the summed row heights plus vertical padding are
        // used, even beyond the spec size.
        if(heightMeasureMode != MeasureSpec.EXACTLY) {//计算出所有的childView的高度
            selfHeight = totalHeight;
            selfHeight += getPaddingTop();
            selfHeight += getPaddingBottom();
        }

        setMeasuredDimension(selfWidth, selfHeight);
    }
}
