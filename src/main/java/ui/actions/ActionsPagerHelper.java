/*
 * Wires a ViewPager of actions to a row of page dots. setupPager installs the adapter and calls
 * bindPager, which registers a page listener and draws the dots for page 0. Each page selection
 * rebuilds the dots via updateIndicator. The page count is read once at setup, so the dots do not
 * follow later adapter changes.
 */
package ui.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.nimkit.fragment.ActionsPagerAdapter;
import com.netease.nim.uikit.session.actions.BaseAction;

import java.util.List;

public class ActionsPagerHelper {

    public static void setupPager(View root, List<BaseAction> actions) {
        ViewPager pager = root.findViewById(R.id.viewPager);
        ViewGroup indicator = root. findViewById(R.id.actions_page_indicator);
        ActionsPagerAdapter pageAdapter = new ActionsPagerAdapter(pager, actions);
        pager.setAdapter(pageAdapter);

        bindPager(indicator, pageAdapter.getCount(), pager);
    }

    public static void updateIndicator(ViewGroup indicator, int total, int current) {
        buildIndicator(indicator, total, current);
    }

    private static void bindPager(final ViewGroup indicator, final int total, final ViewPager pager) {
        // setOnPageChangeListener replaces any listener set earlier on this pager.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(indicator, total, position);
            }
        });

        buildIndicator(indicator, total, 0);
    }

    private static void buildIndicator(ViewGroup indicatorLayout, int total, int current) {
        // Dots are rebuilt from scratch on every call. For total 3 and current 1, three ImageViews
        // with ids 0, 1 and 2 are added, the middle one selected.
        indicatorLayout.removeAllViews();
        if (total <= 1) {
            return; // 不足两页时不显示圆点索引
        }
        for (int i = 0; i < total; i++) {
            ImageView item = new ImageView(indicatorLayout.getContext());
            item.setId(i);
            item.setBackgroundResource(i == current ? R.drawable.nim_moon_page_selected : R.drawable.nim_moon_page_unselected);
            indicatorLayout.addView(item);
        }
    }
}
