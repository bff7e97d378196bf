// Stand-in for SmartRefreshLayout 1.x (not served by any registry): ClassicsHeader.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The stock header: arrow, spinner, a title per state and the last update time. */
public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {

    public static String REFRESH_HEADER_PULLING = "Pull down to refresh";
    public static String REFRESH_HEADER_REFRESHING = "Refreshing...";
    public static String REFRESH_HEADER_LOADING = "Loading...";
    public static String REFRESH_HEADER_RELEASE = "Release to refresh";
    public static String REFRESH_HEADER_FINISH = "Refresh finished";
    public static String REFRESH_HEADER_FAILED = "Refresh failed";
    /** A SimpleDateFormat pattern for the last update line. */
    public static String REFRESH_HEADER_UPDATE = "'Last update' M-d HH:mm";
    public static String REFRESH_HEADER_SECONDARY = "Release to enter second floor";

    private Date mLastTime;
    private boolean mEnableLastTime = true;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setText(isInEditMode() ? REFRESH_HEADER_REFRESHING : REFRESH_HEADER_PULLING);
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight) {
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
                mArrowView.setVisibility(VISIBLE);
                mArrowView.setRotation(0);
                // fall through
            case PullDownToRefresh:
                mTitleText.setText(REFRESH_HEADER_PULLING);
                mArrowView.animate().rotation(0);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                mArrowView.animate().rotation(180);
                break;
            case RefreshReleased:
            case Refreshing:
                mTitleText.setText(REFRESH_HEADER_REFRESHING);
                mArrowView.setVisibility(GONE);
                break;
            case Loading:
                mTitleText.setText(REFRESH_HEADER_LOADING);
                break;
            // Second-floor states take this default branch, so REFRESH_HEADER_SECONDARY is never
            // shown in this stub. The library's header shows that title when the user may release
            // to enter the second floor.
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mTitleText.setText(success ? REFRESH_HEADER_FINISH : REFRESH_HEADER_FAILED);
        if (success) {
            setLastUpdateTime(new Date());
        }
        return super.onFinish(refreshLayout, success);
    }

    public ClassicsHeader setLastUpdateTime(Date time) {
        mLastTime = time;
        String text;
        try {
            text = new SimpleDateFormat(REFRESH_HEADER_UPDATE, Locale.getDefault()).format(time);
        } catch (IllegalArgumentException e) {
            text = REFRESH_HEADER_UPDATE;
        }
        mUpdateText.setText(text);
        mUpdateText.setVisibility(mEnableLastTime ? VISIBLE : GONE);
        return this;
    }

    public ClassicsHeader setTextSizeTime(float sp) {
        mUpdateText.setTextSize(sp);
        return this;
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        mEnableLastTime = enable;
        mUpdateText.setVisibility(enable && mLastTime != null ? VISIBLE : GONE);
        return this;
    }
}
