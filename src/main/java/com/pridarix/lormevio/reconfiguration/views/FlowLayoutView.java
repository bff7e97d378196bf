/*
 * Flow layout that places visible children left to right and wraps to a new line when the next
 * child, margins included, would pass the content width. onMeasure measures the children, then
 * layoutChildren computes every child's Rect, stores it in the child's tag and returns content
 * width and height. onLayout only applies the stored Rects, so it depends on measure having run
 * for the current children. fitsOnOneLine exposes whether the last measure wrapped.
 */
package com.pridarix.lormevio.reconfiguration.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FlowLayoutView extends ViewGroup {


    /**
     * Rewritten by every measure pass; reflects only the most recent one.
     */
    private boolean fitsOnOneLine = true;//所有子View是否在一行内放下，未换行为true

    public FlowLayoutView(Context context) {
        super(context);
    }

    public FlowLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 计算每个子View的位置，超出 allowMaxWidth 时换行
     * 返回内容体的宽高，未换行时宽度为子View总宽度，换行时为 allowMaxWidth
     */
    private Map<String, Integer> layoutChildren(int allowMaxWidth) {
        // Keys are allChildWidth and allChildHeight; with no visible children they hold the left
        // padding and the top plus bottom padding.
        Map<String, Integer> heightHash = new HashMap<String, Integer>();
        fitsOnOneLine = true;
        int allChildWidth = getPaddingLeft();
        int allChildHeight = getPaddingTop();

        int eachLineMaxHeight = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View view = getChildAt(index);
            if (view.getVisibility() == GONE) continue;
            int childWidth = view.getMeasuredWidth();//不要使用getWidth 获取是最终宽度
            int childHeight = view.getMeasuredHeight();
            // Children from XML or added without params get MarginLayoutParams from the overrides below.
            MarginLayoutParams mlp = (MarginLayoutParams) view.getLayoutParams();

            int childFullWidth = mlp.leftMargin + mlp.rightMargin + childWidth;
            int childFullHeight = mlp.topMargin + mlp.bottomMargin + childHeight;

            // allowMaxWidth already excludes the right padding. With width 300, padding 10 on both
            // sides and children 100 wide with margins, the third child would end at 310 against
            // 290, so it starts a new line. A child wider than the content width still gets a line
            // of its own and overflows.
            if (allChildWidth + childFullWidth > allowMaxWidth) {//需要换行
                fitsOnOneLine = false;//发生了换行
                allChildWidth = getPaddingLeft();
                allChildHeight += eachLineMaxHeight;
                // The new line starts with this child's height; the previous line's tallest child
                // was added to the running height just above.
                eachLineMaxHeight = childFullHeight;
            }
            eachLineMaxHeight = Math.max(eachLineMaxHeight, childFullHeight);//每行最大高度
            allChildWidth += childFullWidth;

            //记录本View的位置
            int left = allChildWidth - childFullWidth + mlp.leftMargin;
            int top = allChildHeight + mlp.topMargin;
            int right = allChildWidth - mlp.rightMargin;
            int bottom = allChildHeight + childFullHeight - mlp.bottomMargin;
            // This Rect replaces any tag the caller set on the child.
            Rect eachChildRect = new Rect(left, top, right, bottom);
            //保存每个View的宽高位置，减少运算，在layout只用设置
            view.setTag(eachChildRect);
        }
        // One line reports the cursor, left padding plus all child widths; a wrapped layout
        // reports the full allowMaxWidth.
        heightHash.put("allChildWidth", fitsOnOneLine ? allChildWidth : allowMaxWidth);
        allChildHeight += eachLineMaxHeight + getPaddingBottom();
        heightHash.put("allChildHeight", allChildHeight);
        return heightHash;
    }


    /**
     * 获取所有子View是否在一行内放下
     *
     * @return 未换行为true
     */
    public boolean fitsOnOneLine() {
        return fitsOnOneLine;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Relies on onMeasure having stored a Rect for every current child that is not GONE. A
        // child added without a new measure has no Rect, and this throws.
        for (int index = 0; index < getChildCount(); index++) {
            View view = getChildAt(index);
            if (view.getVisibility() == GONE) continue;
            Rect rect = (Rect) getChildAt(index).getTag();
            view.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {   //表示一个宽按父容器，一个高根据自己的内容
        int measuredHeight = 0;
        int measuredWidth = 0;
        // measureChildren skips GONE children and passes this view's own specs, so margins and
        // padding are not subtracted from what each child may take.
        this.measureChildren(widthMeasureSpec, heightMeasureSpec);
        // The content limit is this size minus the right padding; with a spec size of 0 the limit
        // is negative, so every visible child starts a new line.
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        //内容区域要减去padding值
        Map<String, Integer> heightHash = layoutChildren(selfWidth - this.getPaddingRight());
        //自身的宽高
        if (widthSpecMode != MeasureSpec.EXACTLY) {
            if (widthSpecMode == MeasureSpec.AT_MOST) {
                measuredWidth = heightHash.get("allChildWidth");
            } else {
                // UNSPECIFIED width measures as 0; height always takes the content height whatever
                // the height spec says.
                measuredWidth = 0;
            }
        } else {
            measuredWidth = selfWidth;
        }
        measuredHeight = heightHash.get("allChildHeight");

        this.setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

}
