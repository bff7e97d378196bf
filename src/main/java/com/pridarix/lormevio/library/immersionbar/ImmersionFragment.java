/*
 * Fragment base that calls onVisible when resumed while its user-visible hint is true, and again
 * when the hint turns true while already resumed, by calling onResume directly.
 */
package com.pridarix.lormevio.library.immersionbar;

import androidx.fragment.app.Fragment;

public abstract class ImmersionFragment extends Fragment {
    @Override
    public void onResume() {
        super.onResume();
        if(getUserVisibleHint()){
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && isResumed()){
            onResume();
        }
    }

    public abstract void onVisible();
}
