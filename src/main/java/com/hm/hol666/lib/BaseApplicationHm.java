/*
 * Sets up the app process. When the class loads, it installs SmartRefreshLayout defaults: an
 * initializer plus header and footer factories that every refresh layout later uses.
 * attachBaseContext installs MultiDex. onCreate initializes MMKV, hands the application to
 * AppUtils, registers an activity-lifecycle tracker and, only in the process named after the
 * package, gives HttpManager a CommentParams provider. The memory callbacks forward low-memory and
 * trim events to Glide on the main thread and reset the tracker's started count. The base activity
 * and fragment classes send API errors back here through handleResultError.
 */
package com.hm.hol666.lib;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mmkv.MMKV;

import lifecycle.ActivityLifecycleTracker;

import model.ApiResponse;

import com.hm.hol666.lib.hmhttp.HttpManager;
import http.params.CommentParams;

import java.util.List;

import app.util.AppUtils;
import app.util2.JsonUtils;

public class BaseApplicationHm extends Application implements ViewModelStoreOwner {

    static {
        // 全局配置刷新动画初始布局
        SmartRefreshLayout.setDefaultRefreshInitializer(BaseApplicationHm::initRefreshLayout);
        // The factories are registered statically, so they are in place before any layout is
        // inflated; each new header or footer then comes from createRefreshHeader and
        // createRefreshFooter below.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(BaseApplicationHm::createRefreshHeader);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(BaseApplicationHm::createRefreshFooter);
    }

    /**
     * Stays null until initServices registers the tracker, which is why getStartedActivityCount
     * and onTrimMemory check it first.
     */
    private ActivityLifecycleTracker lifecycleCallbacks;

    /**
     * Matches Process.myPid() against the running-process list and returns the first non-null name
     * for that pid. It returns null when the list is null or no entry matches.
     */
    private String getProcessName(Context context) {
        List<ActivityManager.RunningAppProcessInfo> processInfoList = ((ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (processInfoList == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : processInfoList) {
            if (appProcess == null) {
                continue;
            }
            if (appProcess.pid == Process.myPid() && appProcess.processName != null) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Hook that receives API error results forwarded by the base activity and fragment classes. It
     * is empty here, so errors have no effect unless an Application subclass overrides it.
     */
    public void handleResultError(Activity activity, ApiResponse<JsonElement> res) {

    }

    @Override
    @NonNull
    public ViewModelStore getViewModelStore() {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // MMKV is initialized before initServices runs, so anything set up there can already use
        // it.
        MMKV.initialize(this);
        AppUtils.setApplication(this);
        initServices();
    }

    /**
     * 设置SmartRefreshLayout默认的文字
     */
    private void initSmartRefreshTexts() {
        // Overwrites the library's static label fields with string resources, so every
        // ClassicsHeader and ClassicsFooter shows the app's texts. This runs from initServices
        // during onCreate, after the static block has already set the factories.
        com.scwang.smart.refresh.header.ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.smart_header_pulling);
        com.scwang.smart.refresh.header.ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.smart_header_refreshing);
        com.scwang.smart.refresh.header.ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.smart_header_loading);
        com.scwang.smart.refresh.header.ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.smart_header_release);
        com.scwang.smart.refresh.header.ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.smart_header_finish);
        com.scwang.smart.refresh.header.ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.smart_header_failed);
        com.scwang.smart.refresh.header.ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.smart_header_update);
        com.scwang.smart.refresh.header.ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.smart_header_update);
        com.scwang.smart.refresh.header.ClassicsHeader.REFRESH_HEADER_SECONDARY = getString(R.string.smart_header_secondary);

        com.scwang.smart.refresh.footer.ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.smart_footer_pulling);
        com.scwang.smart.refresh.footer.ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.smart_footer_release);
        com.scwang.smart.refresh.footer.ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.smart_footer_loading);
        com.scwang.smart.refresh.footer.ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.smart_footer_refreshing);
        com.scwang.smart.refresh.footer.ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.smart_footer_finish);
        com.scwang.smart.refresh.footer.ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.smart_footer_failed);
        com.scwang.smart.refresh.footer.ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.smart_footer_nothing);
    }

    private void initServices() {
        // Registered before the process check, so the tracker runs in every process. The field is
        // kept for onTrimMemory and getStartedActivityCount.
        registerActivityLifecycleCallbacks(lifecycleCallbacks = new ActivityLifecycleTracker());

        // May be null; TextUtils.equals then returns false and the HTTP setup below is skipped.
        String processName = getProcessName(this);

        // Only the main process, whose name equals the package name, configures HttpManager; a
        // secondary process (package name plus a ":suffix") skips it.
        if (TextUtils.equals(getPackageName(), processName)) {
            HttpManager httpManager = HttpManager.getInstance();
            httpManager.setCommentParamsProvider(new CommentParams());
        }

        initSmartRefreshTexts();
    }

    /**
     * True when the calling thread's looper is the main looper; a thread without a looper gets
     * null from myLooper and so yields false.
     */
    private boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Glide is only told about low memory when the callback arrives on the main thread.
        if (isMainThread()) {
            Glide.get(this).onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Glide trimming and the JsonUtils reset both run only on the main thread, and for every
        // trim level.
        if (isMainThread()) {
            Glide.get(this).onTrimMemory(level);
            JsonUtils.resetInstance();
        }
        // The started-activity count is set to zero on every trim, whatever the level or thread,
        // so getStartedActivityCount reports 0 after any trim until the tracker changes it.
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.setStartedCount(0);
        }
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached, which is before onCreate
        // runs, so classes in secondary dex files can load from onCreate on.
        MultiDex.install(this);
    }

    /**
     * Default initializer applied to each SmartRefreshLayout. It tags the layout view, sets a 1000
     * ms rebound, and keeps content enabled while loading. The null checks let it skip a missing
     * layout or view.
     */
    private static void initRefreshLayout(Context context, RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            if (refreshLayout.getLayout() != null) {
                refreshLayout.getLayout().setTag("close egg"); //关闭彩蛋
            }
            refreshLayout.setReboundDuration(1000);
            refreshLayout.setDisableContentWhenLoading(false);
        }
    }

    private static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // The primary colors are set on the layout before the header is created: transparent
        // background and black accent.
        layout.setPrimaryColorsId(android.R.color.transparent, R.color.black);
        return new ClassicsHeader(context);
    }

    private static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // The footer's drawable size is set to 20; setDrawableSize returns the footer itself, so
        // it can be returned directly.
        return new ClassicsFooter(context).setDrawableSize(20.0F);
    }

    public int getStartedActivityCount() {
        // Returns 0 before initServices has created the tracker.
        return null != lifecycleCallbacks ? lifecycleCallbacks.getStartedCount() : 0;
    }

}
