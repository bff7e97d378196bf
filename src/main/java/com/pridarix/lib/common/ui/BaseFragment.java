package com.pridarix.lib.common.ui;

import androidx.fragment.app.Fragment;

/**
 * Root of the common-library fragments (the alternative main screen's tabs).
 */
public class BaseFragment extends Fragment {
}
