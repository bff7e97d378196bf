// Stand-in for the NetEase NIM UI kit: observer of other accounts' online state.
package com.netease.nim.uikit.model.main;

import java.util.Set;

public interface OnlineStateChangeObserver {
    void onlineStateChange(Set<String> accounts);
}
