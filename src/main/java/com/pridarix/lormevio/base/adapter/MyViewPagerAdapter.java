/*
 * Serves a fixed list of prebuilt page views to a ViewPager. instantiateItem adds the view at a
 * position to the container and returns that view as the page key, so isViewFromObject compares by
 * identity and destroyItem removes that same view.
 */
package com.pridarix.lormevio.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pridarix.lormevio.widget.MyRecyclerView;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {
    private List<View> pages;

    public MyViewPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @NonNull
    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires each page view to be a MyRecyclerView.
        container.removeView((MyRecyclerView) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
