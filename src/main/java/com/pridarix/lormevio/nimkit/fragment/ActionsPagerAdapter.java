/*
 * Lays out a list of BaseAction items in a ViewPager as pages of up to eight, one GridView per
 * page, and forwards a grid tap to the matching action's onClick. Each grid stores its page number
 * as a tag, so the click listener can turn a cell position back into an index in the copied list.
 * Creating a page also resizes the pager to full or half height, depending on the total action
 * count.
 */
package com.pridarix.lormevio.nimkit.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ui.actions.ActionsAdapter;

import com.pridarix.lormevio.R;
import com.netease.nim.uikit.session.actions.BaseAction;

import java.util.ArrayList;
import java.util.List;

public class ActionsPagerAdapter extends PagerAdapter {
    private final Context context;
    private final int pageSize = 8;
    private final List<BaseAction> actions;
    private final int pageCount;
    private final ViewPager viewPager;

    public ActionsPagerAdapter(ViewPager viewPager, List<BaseAction> actions) {
        this.context = viewPager.getContext();
        // Copied so that later changes to the caller's list cannot put pageCount out of step with
        // the sublists.
        this.actions = new ArrayList<>(actions);
        this.viewPager = viewPager;
        int itemCount = actions.size();
        // Ceiling division: 10 actions give (10 + 7) / 8 = 2 pages, 8 give 1, and an empty list
        // gives 0 pages.
        pageCount = (itemCount + pageSize - 1) / pageSize;
    }


    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        // For page 1 of 10 actions the end is 16, clamped to 10, so the page shows indices 8 and
        // 9.
        int lastIndex = (position + 1) * pageSize;
        if (lastIndex > actions.size()) {
            lastIndex = actions.size();
        }
        List<BaseAction> data = this.actions.subList(position * pageSize, lastIndex);
        GridView gridView = new GridView(context);
        ActionsAdapter adapter = new ActionsAdapter(context, data);
        gridView.setAdapter(adapter);
        // Checks the total count, not this page's: under four actions the grid gets one column per
        // action and the pager half height; otherwise it gets four columns and full height.
        if (actions.size() < 4) {
            gridView.setNumColumns(actions.size());
            // Posting defers the height change until the container's current layout pass has
            // finished.
            container.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                    layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.message_bottom_function_viewpager_height) / 2;
                    viewPager.setLayoutParams(layoutParams);
                }
            });

        } else {
            gridView.setNumColumns(4);
            container.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                    layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.message_bottom_function_viewpager_height);
                    viewPager.setLayoutParams(layoutParams);
                }
            });
        }
        gridView.setSelector(R.color.transparent);
        gridView.setHorizontalSpacing(0);
        gridView.setVerticalSpacing(0);
        gridView.setGravity(Gravity.CENTER);
        gridView.setTag(position);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The tag holds the page number, so cell 2 on page 1 maps to index 1 * 8 + 2 = 10.
                int index = (int) parent.getTag() * pageSize + position;
                actions.get(index).onClick();
            }
        });
        container.addView(gridView);

        return gridView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all grids.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
