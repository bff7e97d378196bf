/*
 * Arranges its children left to right in rows, wrapping to a new row when the next child and its
 * margins no longer fit, and shifts each later child in a row left by pileWidth so that neighbours
 * overlap. onMeasure measures the children and adds up line widths and row heights, with
 * lineSpacing between rows. onLayout then walks the children again with its own cursor to place
 * them. Both passes read lineSpacing and pileWidth, which the constructor sets from XML
 * attributes. Both casts assume MarginLayoutParams, which the generateLayoutParams overrides
 * supply.
 */
package com.pridarix.lormevio.reconfiguration.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.pridarix.lormevio.R;

public class PileLayout extends ViewGroup {

    /**
     * Vertical gap in pixels added between rows. Assigning it directly does not request a new
     * layout.
     */
    public float lineSpacing;
    /**
     * Pixels by which each following child in a row is pulled left over the previous one.
     */
    public float pileWidth;

    public PileLayout(Context context) {
        this(context, null, 0);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PileLayout);
        // getDimension returns pixels, so the fallbacks are converted with dpToPx. For example,
        // 4dp on a density-2.0 screen gives 8px.
        lineSpacing = a.getDimension(1, dpToPx(4));
        pileWidth = a.getDimension(0, dpToPx(10));  //默認 10dp
        // The TypedArray must be recycled once both values have been read.
        a.recycle();
    }

    /**
     * Scales dp by the display density through TypedValue. For example, 10dp at density 3.0 gives
     * 30px.
     */
    public float dpToPx(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }


    // 摺叠宽度
    public void setPileWidth(float horizontalSpacing) {
        // Only stores the value. The new overlap shows on the next measure and layout pass, which
        // this setter does not request.
        this.pileWidth = horizontalSpacing;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int selfWidth = r - l;
        // paddingLeft and paddingTop are reused as the running x and y cursors for the current
        // child.
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int maxHeight = 0;
        int childCount = getChildCount();
        int childrenInCurrentRow = 0; // Track the number of children in the current row

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Children that are GONE take no space and do not count toward the row.
            if (child.getVisibility() == GONE) continue;

            // Throws ClassCastException unless the child's params are MarginLayoutParams.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

            int childLeftSpacing = params.leftMargin;
            int childTopSpacing = params.topMargin;
            int childRightSpacing = params.rightMargin;
            int childBottomSpacing = params.bottomMargin;

            // Check if the child can fit in the current row
            int childWidth = child.getMeasuredWidth() + childLeftSpacing + childRightSpacing;
            // The test uses the child's full width including margins, and it applies even when the
            // row is still empty. In that case an oversized child moves the cursor down by
            // lineSpacing alone, because maxHeight is still 0.
            if (paddingLeft + childWidth + getPaddingRight() > selfWidth) {
                // Move to the next row
                paddingLeft = getPaddingLeft();
                // The int += float compound assignment truncates. A row height of 40 with
                // lineSpacing 8.5 moves the cursor down 48.
                paddingTop += maxHeight + lineSpacing; // Move down by the row height plus line spacing
                maxHeight = 0; // Reset max height for the new row
                childrenInCurrentRow = 0; // Reset children in the current row
            }

            // The child sits inside its left and top margins at exactly its measured size.
            child.layout(paddingLeft + childLeftSpacing,
                    paddingTop + childTopSpacing,
                    paddingLeft + childLeftSpacing + child.getMeasuredWidth(),
                    paddingTop + childTopSpacing + child.getMeasuredHeight());

            // Advances by the full margined width before the overlap is taken off.
            paddingLeft += childWidth;

            // Subtract the overlap by pileWidth for the next child
            if (childrenInCurrentRow != (childCount - 1)) {
                // The counter is per row but is compared with the total child count. With three
                // children on one row, the first two pull the cursor back and the third does not.
                // After a wrap, almost every child pulls it back. The subtraction truncates, so
                // 100 - 10.5 gives 89.
                paddingLeft -= pileWidth;
            }

            // The row height is the tallest margined child placed on it so far.
            maxHeight = Math.max(maxHeight,
                    child.getMeasuredHeight() + childTopSpacing + childBottomSpacing);

            childrenInCurrentRow++; // Increment the number of children in the current row
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets a provisional size, which setMeasuredDimension below replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int selfWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int childCount = getChildCount();
        int childWidth = 0;
        int childHeight = 0;
        int maxWidth = 0, totalHeight = 0, lineWidth = 0, lineHeight = 0;
        int childrenInLine = 0; // Track the number of children in each line

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            // Skip measuring for GONE views
            if (child.getVisibility() == View.GONE) {
                // A GONE last child still has to close the open line, because the visible-child
                // branch that normally adds the final lineHeight never runs for it.
                if (i == childCount - 1) {
                    totalHeight += lineHeight;
                    maxWidth = Math.max(maxWidth, lineWidth);
                } else {
                    continue; // Skip measuring GONE views
                }
            } else {
                // If the view is VISIBLE or INVISIBLE, measure it
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                // No width or height is counted as used, so each child may take the whole content
                // area minus its margins.
                final ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                childWidth = child.getMeasuredWidth() + margin.leftMargin + margin.rightMargin;
                childHeight = child.getMeasuredHeight() + margin.topMargin + margin.bottomMargin;

                // Candidate line width if this child joins the current line, before the overlap is
                // subtracted.
                int lineWidthWithPileWidth = lineWidth + childWidth;

                // Check if the line width, minus the pileWidth overlap, exceeds the available width
                if (lineWidthWithPileWidth - (childrenInLine > 0 ? pileWidth : 0.0F) > selfWidth - getPaddingLeft() - getPaddingRight()) {
                    // Wrap case. With 200px available, a line of 150, a 70px child and a pileWidth
                    // of 10 past the first child, 220 - 10 = 210 exceeds 200. The old line is
                    // recorded and the child starts a new line at its full width.
                    maxWidth = Math.max(maxWidth, lineWidth);
                    totalHeight += lineHeight + lineSpacing; // Consider lineSpacing
                    lineWidth = childWidth;
                    lineHeight = childHeight;
                    // Set to 0 and then raised to 1 at the loop end, so the next child on this new
                    // line does get the overlap.
                    childrenInLine = 0; // Reset the children count for the new line
                } else {
                    // Calculate the width with pileWidth
                    if (childrenInLine > 0) {
                        // Every child after the first on a line is counted with the overlap
                        // removed. For example, 70 + 60 - 10 gives 120, with the fraction
                        // truncated.
                        lineWidthWithPileWidth = (int) (lineWidthWithPileWidth - pileWidth);
                    }
                    lineHeight = Math.max(lineHeight, childHeight);
                    lineWidth = lineWidthWithPileWidth;
                }

                // The last visible child closes its line, adding that line's height and offering
                // its width as the maximum.
                if (i == childCount - 1) {
                    maxWidth = Math.max(lineWidth, maxWidth);
                    totalHeight += lineHeight;
                }

                childrenInLine++;
            }
        }

        // Only EXACTLY uses the spec size. AT_MOST and UNSPECIFIED both report content plus
        // padding without clamping to the spec.
        int resultWidth = selfWidthMode == MeasureSpec.EXACTLY ? selfWidth : maxWidth + getPaddingLeft() + getPaddingRight();
        int resultHeight = selfHeightMode == MeasureSpec.EXACTLY ? selfHeight : totalHeight + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(resultWidth, resultHeight);
    }



    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Children added without params get wrap_content MarginLayoutParams, so the casts in
        // onMeasure and onLayout succeed.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Built from the child's XML attributes, which lets layout_margin values reach this
        // layout.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        // Wraps foreign params in MarginLayoutParams, keeping their width and height.
        return new MarginLayoutParams(p);
    }
}
