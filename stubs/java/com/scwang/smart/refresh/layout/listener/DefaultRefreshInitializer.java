// Stand-in for SmartRefreshLayout 2.x (the served 2.x is built on the old support library): DefaultRefreshInitializer.
package com.scwang.smart.refresh.layout.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/** Runs on every new layout before its attributes are read. */
public interface DefaultRefreshInitializer {
    void initialize(@NonNull Context context, @NonNull RefreshLayout layout);
}
