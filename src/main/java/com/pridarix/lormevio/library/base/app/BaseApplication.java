/*
 * Serves as the app's base Application. A static initializer registers global SmartRefreshLayout
 * defaults. onCreate initializes AppConfig, then fills the ClassicsHeader and ClassicsFooter label
 * statics from string resources. The memory callbacks shrink Glide's caches only when running on
 * the main thread. onTerminate closes the AppConfig executor, and isMainProcess lets callers tell
 * the main process from others.
 */
package com.pridarix.lormevio.library.base.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.multidex.MultiDex;

import app.util2.JsonUtils;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.library.base.config.AppConfig;
import com.pridarix.lormevio.widget.library.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public abstract class BaseApplication extends com.pridarix.lib.application.BaseApplication implements ViewModelStoreOwner {

    static {
        //设置全局的 Header 构建器


        SmartRefreshLayout.setDefaultRefreshInitializer(BaseApplication::initRefresh);
        // Registered in a static initializer, so the initializer and both creators are set once
        // when the class is initialized, without depending on an instance.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(BaseApplication::createHeader);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(BaseApplication::createFooter);
    }




    private boolean isMainThread() {
        // Compares the current thread's Looper with the main Looper; a thread with no Looper gets
        // null and so counts as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs after super.attachBaseContext because it needs the base context to
        // be attached.
        MultiDex.install(this);
    }

    /**
     * Looks up this pid in the running process list and compares the name found with the package
     * name, ignoring case. A process named like the package plus ":push" returns false. No match
     * or an empty name returns true, and a missing ActivityManager returns false.
     */
    public boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        String appName = null;
        List<ActivityManager.RunningAppProcessInfo> processList = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : processList) {
            if (process.pid == pid) {
                appName = process.processName;
            }
        }

        if(TextUtils.isEmpty(appName)) {
            return true;
        }
        String packageName = getPackageName();

        return packageName.equalsIgnoreCase(appName);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d("Application", "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化app全局配置
        AppConfig.INSTANCE.initConfig(this);

        // The labels are static fields, so assigning them from resources here gives headers and
        // footers created afterwards localized text.
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.smart_header_pulling);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.smart_header_refreshing);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.smart_header_loading);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.smart_header_release);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.smart_header_finish);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.smart_header_failed);

        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.smart_header_update);
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.smart_header_update);
        ClassicsHeader.REFRESH_HEADER_SECONDARY = getString(R.string.smart_header_secondary);

        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.smart_footer_pulling);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.smart_footer_release);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.smart_footer_loading);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.smart_footer_refreshing);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.smart_footer_finish);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.smart_footer_failed);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.smart_footer_nothing);
    }



    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // 程序需要更多的数据即内存，而内存已到达上限时执行即预警
        // 清理图片内存
        if (isMainThread()) {
            // Glide's clearMemory must run on the main thread, hence the isMainThread check.
            Glide.get(this).clearMemory();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        //加载资源线程池关闭
        AppConfig.INSTANCE.closeExecutor();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        if (isMainThread()) {
            // Resets the JsonUtils instance alongside Glide's trim, which receives the same level
            // the system passed in.
            JsonUtils.resetInstance();
            Glide.get(this).trimMemory(level);
        }

    }

    private static void initRefresh(Context context, RefreshLayout layout) {

        // Applies to every refresh layout: a 1000 ms rebound, and content stays interactive while
        // loading.
        layout.setReboundDuration(1000);
        layout.setDisableContentWhenLoading(false);
    }

    /**
     * 设置全局的 Header 构建器
     */
    private static RefreshHeader createHeader(Context context, RefreshLayout layout) {
        // Sets the layout's primary colors to white and colorPrimary each time a header is
        // created.
        layout.setPrimaryColorsId(android.R.color.white, R.color.colorPrimary);
        ClassicsHeader header = new ClassicsHeader(context);
        header.setAccentColor(ContextCompat.getColor(context,R.color.black));
        header.setPrimaryColor(ContextCompat.getColor(context,R.color.white));
        header.setDrawableMarginRight( 0f);
        header.setTextSizeTitle( 12f);
        header.setTextSizeTime( 10f);
        header.setDrawableArrowSize( 16f);
        header.setDrawableProgressSize( 16f);
        header.setEnableLastTime( true);
        return header;
    }

    /**
     * 设置全局的 Footer 构建器
     */
    private static RefreshFooter createFooter(Context context, RefreshLayout layout) {
        // Footers keep ClassicsFooter defaults except for a drawable size of 20.
        return new ClassicsFooter(context).setDrawableSize(20f);
    }
}
