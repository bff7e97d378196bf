/*
 * Keeps a fixed list of fragments added to one container and shows only the selected one by hiding
 * the rest. The constructor adds every fragment hidden and then selects index 0.
 */
package app.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentSwitcher {

    private FragmentManager fragmentManager;
    private int containerId;
    private int selectedIndex;
    private ArrayList<Fragment> fragments;

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        initFragments();
    }

    private void initFragments() {
        for (Fragment fragment : fragments) {
            // Each fragment gets its own transaction, and commits are asynchronous, so the
            // fragments are attached later on the main thread.
            fragmentManager.beginTransaction().add(containerId, fragment).hide(fragment).commit();
        }
        selectTab(0);
    }

    public Fragment getCurrentFragment() {
        // Throws if the list is empty or if the last selectTab index was out of range.
        return fragments.get(selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void selectTab(int index) {
        // 显示选中的 fragment，隐藏其余的
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            // An out-of-range index hides every fragment but is still stored as selectedIndex.
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
        selectedIndex = index;
    }
}
