// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, not served by any registry): NewbieGuide.
package com.app.hubert.guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

/** Entry point: builds a guide over an activity or a fragment's activity. */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }
}
