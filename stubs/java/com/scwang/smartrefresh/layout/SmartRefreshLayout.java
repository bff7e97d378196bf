// Stand-in for SmartRefreshLayout 1.x (not served by any registry): SmartRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.listener.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Lays out a header above its content and a footer below it. Pulling the content down past the
 * header (or calling autoRefresh) refreshes and calls the OnRefreshListener; pulling it up past the
 * footer, reaching the end of a list, or autoLoadMore loads more and calls the OnLoadMoreListener.
 * The finish calls end those states; the header and footer hear every state change.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;
    private static DefaultRefreshInitializer sRefreshInitializer;

    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected View mRefreshContent;
    protected RefreshState mState = RefreshState.None;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mEnableAutoLoadMore = true;
    /**
     * These flags (load when content is not full, over-scroll drag, over-scroll bounce) are stored
     * by their setters but read nowhere in this stub. The library changes its dragging and loading
     * behaviour with them.
     */
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mEnableOverScrollDrag;
    private boolean mEnableOverScrollBounce = true;
    private boolean mDisableContentWhenLoading;
    private boolean mFooterNoMoreData;
    private float mDragRate = 0.5f;
    private float mHeaderTriggerRate = 1f;
    private float mFooterTriggerRate = 1f;
    /**
     * Kept by setReboundDuration but never read. The spinner jumps straight to its target, where
     * the library animates it over this duration.
     */
    private int mReboundDuration = 300;
    private int[] mPrimaryColors;

    private int mSpinner;
    private float mTouchY;
    private boolean mDragging;
    private final int mTouchSlop;
    private boolean mHeaderInitialized;
    private boolean mFooterInitialized;

    private final RefreshKernel mKernel = new RefreshKernel() {
        @NonNull
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel setState(@NonNull RefreshState state) {
            notifyStateChanged(state);
            return this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        runDefaultInitializer(context);
        // Only these three attributes are read, as plain booleans in the app namespace. The
        // library reads its full srl attribute set, including colors, rates and durations, through
        // its styleable.
        if (attrs != null) {
            mEnableRefresh = attrs.getAttributeBooleanValue(APP_NS, "srlEnableRefresh", mEnableRefresh);
            if (attrs.getAttributeValue(APP_NS, "srlEnableLoadMore") != null) {
                mEnableLoadMore = attrs.getAttributeBooleanValue(APP_NS, "srlEnableLoadMore", false);
                mManualLoadMore = true;
            }
            mEnableAutoLoadMore = attrs.getAttributeBooleanValue(APP_NS, "srlEnableAutoLoadMore", mEnableAutoLoadMore);
        }
    }

    // ---- defaults ----

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public static void setDefaultRefreshInitializer(@NonNull DefaultRefreshInitializer initializer) {
        sRefreshInitializer = initializer;
    }

    protected void runDefaultInitializer(Context context) {
        if (sRefreshInitializer != null) {
            sRefreshInitializer.initialize(context, this);
        }
    }

    protected RefreshHeader createDefaultHeader(Context context) {
        return sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
    }

    protected RefreshFooter createDefaultFooter(Context context) {
        return sFooterCreator != null ? sFooterCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mRefreshContent == null) {
                mRefreshContent = child;
            }
        }
        watchContentEnd();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRefreshHeader == null) {
            setRefreshHeader(createDefaultHeader(getContext()));
        }
        if (mRefreshFooter == null) {
            setRefreshFooter(createDefaultFooter(getContext()));
        }
        if (mRefreshContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!(child instanceof RefreshInternal)) {
                    mRefreshContent = child;
                    watchContentEnd();
                    break;
                }
            }
        }
    }

    /** With auto load-more, reaching the end of a list loads more. */
    private void watchContentEnd() {
        if (mRefreshContent instanceof RecyclerView) {
            ((RecyclerView) mRefreshContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && mEnableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                        autoLoadMore();
                    }
                }
            });
        }
    }

    private void replace(RefreshInternal old, RefreshInternal now) {
        if (old != null) {
            removeView(old.getView());
        }
        View view = now.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (mPrimaryColors != null) {
            now.setPrimaryColors(mPrimaryColors);
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        replace(mRefreshHeader, header);
        mRefreshHeader = header;
        mHeaderInitialized = false;
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        replace(mRefreshFooter, footer);
        mRefreshFooter = footer;
        mFooterInitialized = false;
        if (mFooterNoMoreData) {
            footer.setNoMoreData(true);
        }
        return this;
    }

    /** Makes this view the scrolling content, in place of the one from the layout. */
    @Override
    public RefreshLayout setRefreshContent(@NonNull View content) {
        if (content == mRefreshContent) {
            return this;
        }
        if (mRefreshContent != null) {
            removeView(mRefreshContent);
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRefreshContent = content;
        watchContentEnd();
        return this;
    }

    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    public RefreshFooter getRefreshFooter() {
        return mRefreshFooter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mRefreshContent) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int ch = child.getMeasuredHeight();
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                child.layout(0, mSpinner - ch, width, mSpinner);
                if (!mHeaderInitialized) {
                    mHeaderInitialized = true;
                    // The max drag height is fixed at twice the measured height here. The library
                    // derives it from its configurable max-drag rate.
                    mRefreshHeader.onInitialized(mKernel, ch, ch * 2);
                }
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                child.layout(0, height + mSpinner, width, height + mSpinner + ch);
                if (!mFooterInitialized) {
                    mFooterInitialized = true;
                    mRefreshFooter.onInitialized(mKernel, ch, ch * 2);
                }
            } else {
                child.layout(0, mSpinner, width, mSpinner + ch);
            }
        }
    }

    private void moveSpinner(int spinner) {
        // This sets the offset at once and relays out. The library animates spinner changes, so
        // here a header or footer never sees in-between positions on release, auto refresh or
        // finish.
        if (spinner != mSpinner) {
            mSpinner = spinner;
            requestLayout();
        }
    }

    private int headerHeight() {
        return mRefreshHeader == null ? 0 : mRefreshHeader.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return mRefreshFooter == null ? 0 : mRefreshFooter.getView().getMeasuredHeight();
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (mState == RefreshState.None && Math.abs(dy) > mTouchSlop) {
                    if (dy > 0 && mEnableRefresh && !canContentScroll(-1)) {
                        mDragging = true;
                    } else if (dy < 0 && canLoadMore() && !canContentScroll(1)) {
                        mDragging = true;
                    }
                    mTouchY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    private boolean canContentScroll(int direction) {
        return mRefreshContent != null && mRefreshContent.canScrollVertically(direction);
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mFooterNoMoreData;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The pull maps linearly to the offset: a 100 px finger move at rate 0.5 gives a
                // spinner of 100. The library damps the pull so it slows toward a maximum drag
                // height.
                int spinner = (int) ((ev.getY() - mTouchY) * mDragRate * 2);
                if (spinner > 0 && mEnableRefresh) {
                    moveSpinner(spinner);
                    notifyStateChanged(spinner >= headerHeight() * mHeaderTriggerRate
                            ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (spinner < 0 && canLoadMore()) {
                    moveSpinner(spinner);
                    notifyStateChanged(-spinner >= footerHeight() * mFooterTriggerRate
                            ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mState == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (mState == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.PullUpToLoad) {
                    moveSpinner(0);
                    notifyStateChanged(RefreshState.None);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    // ---- states ----

    protected void notifyStateChanged(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
    }

    private void startRefresh() {
        notifyStateChanged(RefreshState.RefreshReleased);
        int height = headerHeight();
        moveSpinner(height);
        if (mRefreshHeader != null) {
            mRefreshHeader.onReleased(this, height, height * 2);
            mRefreshHeader.onStartAnimator(this, height, height * 2);
        }
        notifyStateChanged(RefreshState.Refreshing);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        notifyStateChanged(RefreshState.LoadReleased);
        int height = footerHeight();
        moveSpinner(-height);
        if (mRefreshFooter != null) {
            mRefreshFooter.onReleased(this, height, height * 2);
            mRefreshFooter.onStartAnimator(this, height, height * 2);
        }
        notifyStateChanged(RefreshState.Loading);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public boolean autoRefresh() {
        // Refreshing starts at once with the header fully open. The library's autoRefresh first
        // animates the header down before it enters Refreshing.
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !canLoadMore()) {
            return false;
        }
        startLoadMore();
        return true;
    }

    private void finish(boolean refresh, int delayed, boolean success, boolean noMoreData) {
        postDelayed(() -> {
            RefreshState running = refresh ? RefreshState.Refreshing : RefreshState.Loading;
            if (mState != running) {
                if (noMoreData) {
                    setNoMoreData(true);
                }
                return;
            }
            RefreshInternal view = refresh ? mRefreshHeader : mRefreshFooter;
            int shown = view == null ? 0 : view.onFinish(this, success);
            notifyStateChanged(refresh ? RefreshState.RefreshFinish : RefreshState.LoadFinish);
            if (noMoreData) {
                setNoMoreData(true);
            }
            postDelayed(() -> {
                if (mState == RefreshState.RefreshFinish || mState == RefreshState.LoadFinish) {
                    moveSpinner(0);
                    notifyStateChanged(RefreshState.None);
                }
            }, Math.max(0, shown));
        }, Math.max(0, delayed));
    }

    @Override
    public RefreshLayout finishRefresh() {
        finish(true, 0, true, false);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        finish(true, 0, success, false);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        finish(true, delayed, true, false);
        return this;
    }

    @Override
    public RefreshLayout finishRefreshWithNoMoreData() {
        finish(true, 0, true, true);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        finish(false, 0, true, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        finish(false, 0, success, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        finish(false, delayed, true, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finish(false, 0, true, true);
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    // ---- settings ----

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        mDisableContentWhenLoading = disable;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mDisableContentWhenLoading && mState == RefreshState.Loading) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
        return this;
    }

    @Override
    public RefreshLayout setDragRate(float rate) {
        mDragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setHeaderTriggerRate(float rate) {
        mHeaderTriggerRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setFooterTriggerRate(float rate) {
        mFooterTriggerRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setReboundDuration(int duration) {
        mReboundDuration = duration;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        return setPrimaryColors(colors);
    }

    @Override
    public RefreshLayout setPrimaryColors(int... primaryColors) {
        mPrimaryColors = primaryColors;
        if (mRefreshHeader != null) {
            mRefreshHeader.setPrimaryColors(primaryColors);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.setPrimaryColors(primaryColors);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Setting a load-more listener turns load-more on unless it was set explicitly. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }
}
