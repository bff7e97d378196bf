/*
 * Turns each adapter item into a tag view wrapped in its own FrameLayout child, so a child's index
 * equals its item position, and keeps the checked positions in a set. A tap toggles the check when
 * the adapter is selectable, then reaches the click listener. setChecked applies the maximum-count
 * rule and reports a copy of the set. setItemChecked updates the frame's selected state, the set,
 * and the adapter's onSelected or unSelected hook. Tag views duplicate their frame's state, so
 * selectors inside them follow the check.
 */
package com.pridarix.lormevio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Flow layout of tags built by a {@link TagAdapter}: each tag sits in its own FrameLayout, wraps to the next line when
 * the row is full, and can be tapped (click listener) and checked (up to a maximum count; -1 = no limit).
 */
public class CustomTagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);

        void onTagLongClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;
    /**
     * -1 or 0 means no limit. A limit of 1 makes each new check replace the previous one, and a
     * limit above 1 caps the size of the set.
     */
    private int maxSelectCount = -1;
    /**
     * Holds positions, not views. It is kept across changeAdapter rebuilds so a refresh keeps
     * existing checks; setAdapter clears it first.
     */
    private final Set<Integer> selected = new HashSet<>();

    public CustomTagFlowLayout(Context context) {
        this(context, null);
    }

    public CustomTagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        selected.clear();
        if (adapter != null) adapter.attachFlowLayout(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        if (adapter == null) return;
        Set<Integer> pre = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            FrameLayout frame = new FrameLayout(getContext());
            // Lets the tag view take its frame's state, which setSelected on the frame drives.
            tagView.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            // The tag's margins move to the frame, which the flow layout positions, while inside
            // the frame the tag keeps only its width and height.
            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) lp;
                MarginLayoutParams flp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                flp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
                frame.setLayoutParams(flp);
                tagView.setLayoutParams(new FrameLayout.LayoutParams(m.width, m.height));
            } else {
                frame.setLayoutParams(new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            frame.addView(tagView);
            addView(frame);
            // A position checked before the rebuild, or pre-checked by the adapter, is restored
            // without the maximum-count rule, and the select listener is not told.
            if (pre.contains(i) || selected.contains(i)) {
                selected.add(i);
                frame.setSelected(true);
                adapter.onSelected(i, tagView);
            }
            final int position = i;
            frame.setOnClickListener(v -> onTagClicked(frame, position));
            frame.setOnLongClickListener(v -> {
                if (onTagClickListener != null) onTagClickListener.onTagLongClick(frame, position, this);
                // Long clicks are consumed only when a listener is set.
                return onTagClickListener != null;
            });
        }
        requestLayout();
    }

    private void onTagClicked(FrameLayout frame, int position) {
        // The toggle happens before the click listener runs, so the listener sees the new state.
        // The listener's boolean result is not used.
        if (adapter != null && adapter.isSelectable()) {
            setChecked(position, !selected.contains(position));
        }
        if (onTagClickListener != null) onTagClickListener.onTagClick(frame, position, this);
    }

    /** Checks or unchecks a tag; with a maximum of one the previous choice moves to it, above that a full set refuses. */
    public void setChecked(int position, boolean checked) {
        FrameLayout frame = getTagViewAt(position);
        if (frame == null || adapter == null) return;
        if (checked == selected.contains(position)) return;
        if (checked) {
            // With a limit of one, checking another tag first unchecks the old one. For example,
            // with {2} selected, checking 5 gives {5}.
            if (maxSelectCount == 1 && selected.size() == 1) {
                int old = selected.iterator().next();
                setItemChecked(old, false);
            } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
                // A refused check changes nothing and notifies no one.
                return;
            }
        }
        setItemChecked(position, checked);
        // The listener gets a copy, so changing it does not touch the layout's own set.
        if (onSelectListener != null) onSelectListener.onSelected(new HashSet<>(selected));
    }

    /** Sets a tag's checked state without the maximum-count rule. */
    public void setItemChecked(int position, boolean checked) {
        FrameLayout frame = getTagViewAt(position);
        if (frame == null || adapter == null) return;
        View tagView = frame.getChildAt(0);
        frame.setSelected(checked);
        if (checked) {
            selected.add(position);
            adapter.onSelected(position, tagView);
        } else {
            selected.remove(position);
            adapter.unSelected(position, tagView);
        }
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public FrameLayout getTagViewAt(int position) {
        // A position outside the children, or a child that is not a FrameLayout, yields null,
        // which setChecked and setItemChecked treat as a no-op.
        if (position < 0 || position >= getChildCount()) return null;
        View v = getChildAt(position);
        return v instanceof FrameLayout ? (FrameLayout) v : null;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }
}
