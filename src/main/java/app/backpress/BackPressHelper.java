/*
 * Routes a back press down through fragments. Starting from an activity's or a fragment's
 * FragmentManager, it offers the press to fragments from the end of the list and stops at the
 * first visible one that implements BackPressHandler and accepts it; otherwise it pops that
 * manager's back stack. The ViewPager variant offers the press only to the current page's
 * fragment. Every method returns true when the press was consumed.
 */
package app.backpress;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 返回键事件辅助类
 */
public class BackPressHelper {

    /**
     * Looks only at fragments in this fragment's child manager, so a parent fragment can call it
     * from its own handler to pass the press to nested fragments.
     */
    public static boolean handleChildBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    /**
     * Uses the support manager, so only androidx fragments attached to the activity take part.
     */
    public static boolean handleActivityBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    /**
     * Returns false with nothing popped when no fragment accepts and the back stack is empty,
     * leaving the caller to apply its default behaviour.
     */
    public static boolean handleBackPress(FragmentManager fragmentManager) {
        //　如果有可以处理事件的fragment就交由它处理
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null) {
            return false;
        }

        int count = fragments.size();
        // Walking from the end gives later fragments the first chance; the first handler that
        // returns true ends the search.
        for (int i = count - 1; i >= 0; i--) {
            //　从后往前查找可见且能处理事件的fragment
            Fragment child = fragments.get(i);
            if (dispatchBackPress(child)) {
                return true;
            }
        }
        //　以上fragment都不能处理，就由当前FragmentManager回退栈处理
        // Pops only this manager's stack; nested child managers are not unwound here.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // popBackStack is asynchronous, so the pop takes effect after this method has already
            // returned true.
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    /**
     * 小的功能页处理事件,　即ViewPager 中的Fragment处理
     */
    public static boolean handlePagerBackPress(ViewPager viewPager) {
        if (viewPager == null) {
            return false;
        }
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter == null) {
            return false;
        }
        Fragment fragment = null;
        int currentPage = viewPager.getCurrentItem();
        // For a FragmentPagerAdapter, instantiateItem returns the current page's fragment and may
        // open a transaction, which finishUpdate commits.
        if (pagerAdapter instanceof FragmentPagerAdapter) {
            fragment = (Fragment) pagerAdapter.instantiateItem(viewPager, currentPage);
            pagerAdapter.finishUpdate(viewPager);
        } else if (pagerAdapter instanceof FragmentStatePagerAdapter) {
            fragment = (Fragment) pagerAdapter.instantiateItem(viewPager, currentPage);
        }
        // With any other adapter type the fragment stays null and the press is not consumed.
        return dispatchBackPress(fragment);
    }

    private static boolean dispatchBackPress(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        // The fragment must be visible, have a true user-visible hint and implement
        // BackPressHandler; hidden pages are skipped even if they implement the interface.
        if (fragment.isVisible() && fragment.getUserVisibleHint() && fragment instanceof BackPressHandler) {
            return ((BackPressHandler) fragment).onBackPressed();
        }
        return false;
    }
}
