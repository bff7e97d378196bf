/*
 * Keeps a horizontally scrolling row of inflated tab views in step with a ViewPager and draws a
 * short indicator bar under the selected one. setViewPager rebuilds the row with one tab per title
 * and registers one page-change listener. Taps and page selections both end in setCurrentTab,
 * which records currentTab, moves the pager if it differs, restyles the titles, scrolls the tab
 * toward the middle and asks for a redraw. onDraw reads currentTab and the tab's laid-out position
 * to place the bar. updateTabStyles is the hook subclasses extend to restyle titles after each
 * change.
 */
package com.pridarix.lormevio.library.widget.flycotab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pridarix.lormevio.library.widget.flycotab.widget.MsgView;
import com.pridarix.lormevio.widget.library.R;

/**
 * Row of tab titles bound to a ViewPager, with an indicator line under the selected tab and a badge per tab: a tap on a
 * title turns the pager, turning the pager moves the selection.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * Only child of the scroll view; holds one inflated layout_tab view per tab, so its child
     * count is the tab count every bounds check here uses.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ViewPager viewPager;
    private int currentTab;
    /**
     * Kept in a field so the same instance can be removed when another pager is bound; only page
     * selection is handled, so drag offsets never move the indicator.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setCurrentTab(position);
        }
    };
    /**
     * Applied to every title by updateTabStyles; setTextsize changes the size, while the two
     * colors have no setter in this class.
     */
    private float textSizeSp = 14;
    private int selectColor = Color.parseColor("#333333");
    private int unselectColor = Color.parseColor("#999999");

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill-viewport stretches the container to at least the view's width;
        // setWillNotDraw(false) is needed because the indicator is drawn in onDraw, which a
        // ViewGroup otherwise skips.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        // Cached to turn the indicator's dp sizes into pixels in onDraw.
        density = context.getResources().getDisplayMetrics().density;
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#FF5A8C"));
    }

    public void setViewPager(ViewPager vp) {
        setViewPager(vp, null);
    }

    /** Binds the pager; the titles are the given ones, or else the adapter's page titles. */
    public void setViewPager(ViewPager vp, String[] titles) {
        if (vp == null || vp.getAdapter() == null) throw new IllegalStateException("ViewPager or its adapter is null");
        // Detaches the listener from a previously bound pager so two pagers never drive the same
        // row.
        if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(pageChangeListener);
        this.viewPager = vp;
        PagerAdapter adapter = vp.getAdapter();
        tabsContainer.removeAllViews();
        // Given titles decide the tab count: three titles give three tabs even if the adapter
        // holds five pages.
        int count = titles != null ? titles.length : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab, tabsContainer, false);
            CharSequence title = titles != null ? titles[i] : adapter.getPageTitle(i);
            ((TextView) tab.findViewById(R.id.tv_tab_title)).setText(title);
            View badge = tab.findViewById(R.id.rtv_msg_tip);
            // Badges start hidden; showDot or direct use of getMsgView makes one visible later.
            if (badge != null) badge.setVisibility(GONE);
            final int position = i;
            // A tap on another tab moves the pager, whose listener then calls setCurrentTab; a tap
            // on the current tab calls it directly so the row still restyles and re-centers.
            tab.setOnClickListener(v -> {
                if (viewPager.getCurrentItem() != position) viewPager.setCurrentItem(position);
                else setCurrentTab(position);
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        vp.addOnPageChangeListener(pageChangeListener);
        // Syncs the new row to the page the pager already shows.
        setCurrentTab(vp.getCurrentItem());
    }

    public void setCurrentTab(int position) {
        // Out-of-range positions, including any call before tabs exist, are ignored and leave
        // currentTab as it was.
        if (position < 0 || position >= tabsContainer.getChildCount()) return;
        currentTab = position;
        // Only moves the pager when it differs, so a call coming from onPageSelected does not set
        // the page again.
        if (viewPager != null && viewPager.getCurrentItem() != position) viewPager.setCurrentItem(position);
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        // Centers the tab in the view, clamped at 0: a tab at left 400 and width 100 in a 300-wide
        // view scrolls to 400 - (300 - 100) / 2 = 300.
        smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        invalidate();
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    protected void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = getTitleView(i);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            title.setTextColor(i == currentTab ? selectColor : unselectColor);
        }
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    /** Title text size, in sp. */
    public void setTextsize(float sp) {
        this.textSizeSp = sp;
        updateTabStyles();
    }

    public TextView getTitleView(int position) {
        return tabsContainer.getChildAt(position).findViewById(R.id.tv_tab_title);
    }

    public MsgView getMsgView(int position) {
        // Null for an out-of-range position or a tab layout without a badge, so callers must
        // check.
        if (position < 0 || position >= tabsContainer.getChildCount()) return null;
        return tabsContainer.getChildAt(position).findViewById(R.id.rtv_msg_tip);
    }

    /** Shows the tab's badge as a plain dot. */
    public void showDot(int position) {
        MsgView badge = getMsgView(position);
        if (badge == null) return;
        // Empty text leaves only the rounded background, which is what turns the badge into a dot.
        badge.setText("");
        badge.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        MsgView badge = getMsgView(position);
        if (badge != null) badge.setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing to draw while the row is empty (currentTab 0, child count 0).
        if (currentTab >= tabsContainer.getChildCount()) return;
        View tab = tabsContainer.getChildAt(currentTab);
        // The bar is 16dp wide and 3dp high, centered on the tab's middle and flush with the
        // bottom edge.
        float width = 16 * density, height = 3 * density;
        float cx = tab.getLeft() + tab.getWidth() / 2f;
        canvas.drawRect(cx - width / 2, getHeight() - height, cx + width / 2, getHeight(), indicatorPaint);
    }
}
