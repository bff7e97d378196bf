/*
 * Stacks a page area that takes all spare height, a divider line, and a frame holding a 56dp row
 * of tabs. The chained setters only store values (navigationBackground and lineHeight apply at
 * once), and build turns them into one tab per normal icon and, when a fragment manager and list
 * are set, a pager of those fragments. A tap runs onTabClicked, then selectTab, then showSelected.
 * currentPosition, the two icon arrays and the parallel tabViews/tabIcons lists are shared state,
 * and setTabIcon reads them to decide what is on screen.
 */
package com.pridarix.lormevio.widget.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.pridarix.lormevio.widget.easynavigation.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom navigation of the main screen: a pager of the tab fragments above a row of icon tabs. Configured with the
 * chained setters and {@link #build()}. A tap on a tab goes first to the listener's {@code onTabClickEvent}; unless
 * that consumes it, the tab is selected (its selected icon and colour shown, its page brought up) and
 * {@code onTabSelectEvent} follows. While the hi header is pressed the tabs ignore taps.
 */
public class EasyNavigationBar extends LinearLayout {

    /**
     * Both setOnTabClickListener and setOnTabSelectedListener fill the same single listener field,
     * so whichever is called last wins.
     */
    public interface TabSelectedListener {
        boolean onTabSelectEvent(View view, int position);

        /**
         * Returning true consumes the tap, and the tab is not selected.
         */
        boolean onTabClickEvent(View view, int position, EasyNavigationBar bar);
    }

    private final CustomViewPager viewPager;
    private final View line;
    private final FrameLayout addContainerLayout;
    private final LinearLayout tabLayout;
    /**
     * Parallel to tabIcons: entry i of each belongs to tab i, and both are refilled only by build.
     */
    private final List<View> tabViews = new ArrayList<>();
    private final List<ImageView> tabIcons = new ArrayList<>();
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private String[] titleItems;
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private TabSelectedListener listener;
    private int tabTextTop;
    private int iconSize = 28;
    private int normalTextColor = 0xFF666666;
    private int selectTextColor = 0xFF333333;
    private int tabTextSize = 12;
    private boolean canScroll;
    private boolean smoothScroll;
    private boolean windowOpened = true;
    /**
     * Stays -1, with no tab looking selected, until selectTab runs or the pager reports a page.
     */
    private int currentPosition = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new CustomViewPager(context);
        // Views made in code have no id, and a generated one lets the pager save and restore its
        // state.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        addContainerLayout = new FrameLayout(context);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        // The tab row sits inside a FrameLayout, which getAddContainerLayout hands out so that
        // other views can be layered over the tabs.
        addContainerLayout.addView(tabLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(56)));
        addView(addContainerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Converts dp to pixels for the current screen; for example, 56dp at density 2 gives 112px.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * The gap between icon and title, in dp, which build converts.
     */
    public EasyNavigationBar tabTextTop(int tabTextTop) {
        this.tabTextTop = tabTextTop;
        return this;
    }

    /**
     * The length of this array sets the number of tabs. The array itself is kept, not copied, so
     * setTabIcon writes into the caller's array.
     */
    public EasyNavigationBar normalIconItems(int[] items) {
        this.normalIconItems = items;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] items) {
        this.selectIconItems = items;
        return this;
    }

    public EasyNavigationBar titleItems(String[] titles) {
        this.titleItems = titles;
        return this;
    }

    public EasyNavigationBar iconSize(int dp) {
        this.iconSize = dp;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        this.normalTextColor = color;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        this.selectTextColor = color;
        return this;
    }

    public EasyNavigationBar tabTextSize(int sp) {
        this.tabTextSize = sp;
        return this;
    }

    /**
     * Page i of the pager belongs to tab i, and pages only exist once build has run with a
     * fragment manager set too.
     */
    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        this.fragmentList = fragments;
        return this;
    }

    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    public EasyNavigationBar navigationBackground(int color) {
        tabLayout.setBackgroundColor(color);
        return this;
    }

    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
        return this;
    }

    /**
     * Takes effect at once; a height of 0 hides the divider instead of leaving a zero-height view.
     */
    public EasyNavigationBar lineHeight(int dp) {
        line.getLayoutParams().height = dp(dp);
        line.setVisibility(dp == 0 ? GONE : VISIBLE);
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(TabSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public void setOnTabSelectedListener(TabSelectedListener listener) {
        this.listener = listener;
    }

    /** Builds the tabs and the pages from the settings. */
    public EasyNavigationBar build() {
        // Clears the earlier tabs, so build can run again after the settings change.
        tabLayout.removeAllViews();
        tabViews.clear();
        tabIcons.clear();
        for (int i = 0; i < normalIconItems.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(normalIconItems[i]);
            tab.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));
            // Titles are optional per tab; one is added only when titleItems has an entry at that
            // index.
            if (titleItems != null && i < titleItems.length) {
                TextView title = new TextView(getContext());
                title.setText(titleItems[i]);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
                title.setTextColor(normalTextColor);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.topMargin = dp(tabTextTop);
                tab.addView(title, lp);
            }
            final int position = i;
            // Captures the loop index, so each tab reports its own position.
            tab.setOnClickListener(v -> onTabClicked(v, position));
            tabLayout.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            tabViews.add(tab);
            tabIcons.add(icon);
        }
        viewPager.setCanScroll(canScroll);
        if (fragmentManager != null && fragmentList != null) {
            // Keeps every fragment page alive, with at least 1 for an empty list.
            viewPager.setOffscreenPageLimit(Math.max(1, fragmentList.size()));
            viewPager.setAdapter(new ViewPagerAdapter(fragmentManager, fragmentList));
            // Swipes (when canScroll is set) only update how the tabs look; onTabSelectEvent is
            // not sent for them.
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    showSelected(position);
                }
            });
        }
        return this;
    }

    private void onTabClicked(View tab, int position) {
        // While windowOpened is false, a tap is dropped before the listener even sees it.
        if (!windowOpened) return;
        if (listener != null && listener.onTabClickEvent(tab, position, this)) return;
        selectTab(position, smoothScroll);
    }

    /** Selects a tab: its page comes up and the selection listener is told. */
    public void selectTab(int position, boolean smooth) {
        // Out-of-range positions, including any call before build, are ignored.
        if (position < 0 || position >= tabViews.size()) return;
        showSelected(position);
        // The pager moves only when it has a page at that position; for example, with 5 tabs and 4
        // fragments, tab 4 still looks selected and still notifies the listener.
        if (viewPager.getAdapter() != null && position < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(position, smooth);
        }
        // The listener's return value is ignored here.
        if (listener != null) listener.onTabSelectEvent(tabViews.get(position), position);
    }

    private void showSelected(int position) {
        // The pager's onPageSelected also ends up here after setCurrentItem, which repeats the
        // same work.
        currentPosition = position;
        for (int i = 0; i < tabViews.size(); i++) {
            boolean selected = i == position;
            int[] icons = selected ? selectIconItems : normalIconItems;
            // Guards short icon arrays: with selectIconItems left empty, the selected tab keeps
            // whatever icon it was showing.
            if (i < icons.length) tabIcons.get(i).setImageResource(icons[i]);
            View tab = tabViews.get(i);
            // Relies on build's layout, with the icon as child 0 and the title as child 1, so only
            // tabs with a title get a colour change.
            if (tab instanceof LinearLayout && ((LinearLayout) tab).getChildCount() > 1) {
                ((TextView) ((LinearLayout) tab).getChildAt(1)).setTextColor(selected ? selectTextColor : normalTextColor);
            }
        }
    }

    /** Shows {@code res} as the tab's icon; {@code normal} says which of its two icons (unselected or selected) it replaces. */
    public void setTabIcon(int position, boolean normal, int res) {
        // The stored icon is replaced only when the array has that index; otherwise the change
        // lasts only until the next showSelected.
        if (normal) {
            if (position < normalIconItems.length) normalIconItems[position] = res;
        } else if (position < selectIconItems.length) {
            selectIconItems[position] = res;
        }
        // Shown only when the replaced icon is the one on screen. For example, with tab 2
        // selected, setTabIcon(2, false, res) shows res, while setTabIcon(2, true, res) only
        // stores it.
        if (position < tabIcons.size() && normal == (position != currentPosition)) {
            tabIcons.get(position).setImageResource(res);
        }
    }

    public View getTabView(int position) {
        return position >= 0 && position < tabViews.size() ? tabViews.get(position) : null;
    }

    /**
     * This is the live array that setTabIcon writes into.
     */
    public int[] getSelectIconItems() {
        return selectIconItems;
    }


    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    public ViewGroup getAddContainerLayout() {
        return addContainerLayout;
    }


    /** Taps on the tabs are ignored while this is false (sent while the hi header is pressed). */
    public void setWindowOpened(boolean opened) {
        this.windowOpened = opened;
    }
}
