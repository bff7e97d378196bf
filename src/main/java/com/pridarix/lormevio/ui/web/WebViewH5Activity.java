/*
 * Hosts an in-app web page. The static openUrl helpers decide whether a link goes to
 * UrlSchemeRouter or opens this activity with the URL in an extra, and initView then reads the
 * extras, builds a full-screen WebView and loads the page. PageClient swaps the WebView for a
 * loading dialog while a page loads, routes custom schemes and tracks a UrlInterceptor start/end
 * sequence across navigations, while onBackPressed applies the same interceptor check to history.
 * JavaScript is turned on in onResume and off in onStop, and the EventBus registration made in
 * initView is released in onDestroy.
 */
package com.pridarix.lormevio.ui.web;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;

import app.account2.LoadingDialog2;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import webjs.UrlInterceptor;
import webjs.WebJsInterface;

public class WebViewH5Activity extends BaseCustomActivity{

    private WebView webView;
    private String url;
    /**
     * Static, so it is shared by all instances; openUrl and openUrlWithOrder set it only for URLs
     * OkHttp parses as http or https, and leave it unchanged for file URLs.
     */
    private static String currentUrl; // 中转页面的url连接
    /**
     * Lets onResume tell the resume right after creation apart from a later return to this screen.
     */
    private boolean firstResume = true;

    private static final String EXTRA_URL = "WebViewActivity.Tag.key";
    /**
     * Optional order id from openUrlWithOrder; when present, a later onResume posts it and closes
     * the page.
     */
    private String payOrderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_h5_view;
    }

    @Override
    public void initView() {
        // Extras must be read before setupWebView, which loads the url field straight away.
        getIntentData();
        addWebView();
        setupWebView();
        // An empty URL closes the screen, but only after the WebView has already been set up.
        if (TextUtils.isEmpty(url)) {
            closeActivity();
        }
        // Paired with the unregister in onDestroy; EventBus requires at least one @Subscribe
        // method on the registered object, which onEventXYZ provides.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {

    }

    private void getIntentData() {
        Intent intent = getIntent();
        url = intent.getStringExtra(EXTRA_URL);
        payOrderId = intent.getStringExtra("payOrderId");
    }

    private void addWebView() {
        webView = new WebView(this);
        // The WebView is added on top of the inflated layout rather than looked up in it, and
        // fills the whole window.
        addContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持js打开新窗口

        webView.requestFocusFromTouch();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//网页缓存
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        settings.setLoadWithOverviewMode(true);// 网页自适应手机屏幕

        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ChromeClient());

        /**
         * JSInterface 定义的方法，通过js 的方式，可以直接调用
         */
        webView.addJavascriptInterface(new WebJsInterface(this), "android");

        // Downloads started by a page are not fetched here; downloadFile hands the URL to whatever
        // app can view it.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            downloadFile(url, userAgent,
                    contentDisposition, mimetype, contentLength);
        });

        if (!(!TextUtils.isEmpty(url) && !url.startsWith("http")) && !NetworkUtil.isNetAvailable(this)) {
            handleNetworkState(true);
        } else {
            handleNetworkState(false);
            webView.loadUrl(url);
        }
    }

    // webview下载链接
    private void downloadFile(String url, String userAgent, String contentDisposition,
                              String mimeType, long contentLength) {
        try {
            // Any failure, such as no app being able to view the URI, is printed and the download
            // is dropped.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleNetworkState(boolean offline) {
        // Both the offline and the online path only dismiss the shared loading dialog.
        hideLoading();
    }

    // 页面加载
    public class PageClient extends WebViewClient {
        /**
         * Kept across shouldOverrideUrlLoading calls so that a sequence begun by an intercept URL
         * can be ended by a later network URL; any other network URL discards it.
         */
        private UrlInterceptor resourceFilter;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Undoes onPageStarted: dismisses the dialog, shows the WebView again and uses the
            // page title as the screen title.
            hidePageLoading(WebViewH5Activity.this);
            // The WebView field is nulled in onDestroy, so each access is guarded.
            if (getWebView(WebViewH5Activity.this) != null){
                getWebView(WebViewH5Activity.this).setVisibility(View.VISIBLE);
            }
            String title = view.getTitle();
            setCenterText(title);

            if (getWebView(WebViewH5Activity.this) != null){
                // Image auto-loading is switched back on if it was off when the page finished.
                if (!getWebView(WebViewH5Activity.this).getSettings().getLoadsImagesAutomatically()) {
                    getWebView(WebViewH5Activity.this).getSettings().setLoadsImagesAutomatically(true);
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (getWebView(WebViewH5Activity.this) != null){
                // Hidden for the whole load so a half-rendered page is not shown under the loading
                // dialog.
                getWebView(WebViewH5Activity.this).setVisibility(View.GONE);
                getWebView(WebViewH5Activity.this).removeAllViews();
            }
            showPageLoading(WebViewH5Activity.this);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Stops the load, clears the title and dismisses the loading dialog.
            showPageErrorFor(WebViewH5Activity.this);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(WebViewH5Activity.this);
            // Each known primary error gets its own sentence and any other code gets a generic
            // one, and the question is appended in every case; an expired certificate reads "The
            // certificate has expired. Do you want to continue anyway?".
            int primaryError = error.getPrimaryError();
            String message;
            switch (primaryError) {
                case SslError.SSL_NOTYETVALID:
                    message = "The certificate is not yet valid.";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "The certificate has expired.";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "The certificate Hostname mismatch.";
                    break;
                case SslError.SSL_UNTRUSTED:
                    message = "The certificate authority is not trusted.";
                    break;
                default:
                    message = "SSL Certificate error.";
                    break;
            }
            message += " Do you want to continue anyway?";

            builder.setTitle("SSL Certificate Error");
            builder.setMessage(message);
            // The handler waits for the user's choice: continue calls proceed and cancel calls
            // cancel.
            builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    handler.proceed();
                }
            });
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }

        /**
         * 核心的拦截
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String skipUrl) {
            // Returning true keeps the WebView from loading the URL itself; false lets it load
            // normally.
            if (TextUtils.isEmpty(skipUrl)) {
                return false;
            }

            try {
                // The custom scheme comes from a string resource and must match the parsed scheme
                // exactly.
                String fdjScheme = getString(R.string.scheme_fdj);
                Log.d("HTTP", "SkipUrl=" + skipUrl);
                Uri parse = Uri.parse(skipUrl);
                String scheme = parse.getScheme();
                String schemeSpecificPart = parse.getSchemeSpecificPart();
                // an empty url is used when no http url was opened
                Uri itemUri = Uri.parse(TextUtils.isEmpty(WebViewH5Activity.getCurrentUrl()) ? "" : WebViewH5Activity.getCurrentUrl());
                itemUri.getPath();
                itemUri.getScheme();
                itemUri.getAuthority();

                if (fdjScheme.equals(scheme)) {
                    // A custom-scheme URL with nothing after the colon is left to the WebView.
                    if (TextUtils.isEmpty(schemeSpecificPart)) {
                        return false;
                    }
                    return UrlSchemeRouter.routeSchemeUri(WebViewH5Activity.this, parse, schemeSpecificPart, false);
                } else if (URLUtil.isNetworkUrl(skipUrl)) {
                    // An intercept URL starts a new interceptor sequence, replacing any earlier
                    // one, and the result of start decides whether the WebView loads it.
                    if (UrlInterceptor.isInterceptUrl(skipUrl)) {
                        resourceFilter = new UrlInterceptor();
                        boolean isInterceptResource = resourceFilter.start(skipUrl);
                        return isInterceptResource;
                    }

                    if (null != resourceFilter) {
                        // A later network URL either closes the sequence when it is the end URL,
                        // returning the result of end, or just clears it; either way the
                        // interceptor is not used again.
                        if (resourceFilter.isEndUrl(skipUrl)) {
                            boolean isInterceptRequest = resourceFilter.end();
                            resourceFilter = null;
                            return isInterceptRequest;
                        }
                        resourceFilter = null;
                    }
                } else if (TextUtils.equals(scheme, "fdjweb") || TextUtils.equals(scheme, "fdjwebs")) {
                    return UrlSchemeRouter.openWebUrl(WebViewH5Activity.this, skipUrl);
                } else {
                    // Any other scheme, such as tel:, is never loaded by the WebView; an active
                    // interceptor gets to handle the URL if it can.
                    if (null != resourceFilter) {
                        if (resourceFilter.canHandle(skipUrl)) {
                            resourceFilter.handle(webView, skipUrl);
                        }
                    }
                    return true;
                }
                // Reached only by network URLs that neither start nor end an interceptor sequence.
                return super.shouldOverrideUrlLoading(webView, skipUrl);
            } catch (Exception e) {
                e.printStackTrace();
                // An exception during routing falls back to letting the WebView load the URL.
                return false;
            }
        }

    }

    public static String getCurrentUrl() {
        return currentUrl;
    }


    /**
     * Static accessors used by PageClient; getWebView returns null once onDestroy has run.
     */
    public static android.webkit.WebView getWebView(WebViewH5Activity activity) {
        return activity.webView;
    }


    public static void showPageErrorFor(WebViewH5Activity activity) {
        activity.showPageError();
    }

    public static void showPageLoading(WebViewH5Activity activity) {
        activity.showLoading();
    }

    public static void hidePageLoading(WebViewH5Activity activity) {
        activity.hideLoading();
    }

    private void hideLoading() {
        LoadingDialog2.dismiss();
    }

    private void showPageError() {
        webView.stopLoading();
        setCenterText("");
        boolean isNetworkAvailable = NetworkUtil.isNetAvailable(this);
        handleNetworkState(!isNetworkAvailable);
    }

    private void showLoading() {
        LoadingDialog2.show(this);
    }

    public class ChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Both overrides defer to WebChromeClient, so alerts and progress keep the default
            // behaviour.
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    public static void openUrl(Context context, String url) {
        // A null context or an empty URL is ignored without any feedback.
        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }

        // UrlSchemeRouter gets first pick; when it reports the link handled, no page is opened.
        if (UrlSchemeRouter.openSkipUrl(context, url, false)) {
            return;
        }

        // HttpUrl.parse returns non-null only for http and https URLs, so those open here and
        // update currentUrl, file URLs open without touching it, and any other string opens
        // nothing.
        if (HttpUrl.parse(url) != null) {
            currentUrl = url;
            Intent intent = new Intent(context, WebViewH5Activity.class);
            intent.putExtra(WebViewH5Activity.EXTRA_URL, url);
            context.startActivity(intent);
        } else if (url.startsWith("file")) {
            Intent intent = new Intent(context, WebViewH5Activity.class);
            intent.putExtra(WebViewH5Activity.EXTRA_URL, url);
            context.startActivity(intent);
        }
    }


    /**
     * Same routing as openUrl, with payOrderId also passed so that onResume can post the order
     * when the user comes back.
     */
    public static void openUrlWithOrder(Context context, String url,String payOrderId) {
        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }

        if (UrlSchemeRouter.openSkipUrl(context, url, false)) {
            return;
        }

        if (HttpUrl.parse(url) != null) {
            currentUrl = url;
            Intent intent = new Intent(context, WebViewH5Activity.class);
            intent.putExtra(WebViewH5Activity.EXTRA_URL, url);
            intent.putExtra("payOrderId",payOrderId);
            context.startActivity(intent);
        } else if (url.startsWith("file")) {
            Intent intent = new Intent(context, WebViewH5Activity.class);
            intent.putExtra(WebViewH5Activity.EXTRA_URL, url);
            intent.putExtra("payOrderId",payOrderId);
            context.startActivity(intent);
        }
    }


    private void closeActivity() {
        finish();
        // The exit animation must be set right after finish to apply to this close.
        overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
    }

    @Override
    public void onBackPressed() {
        // 如果webView为空，则直接退出
        if (null == webView) {
            closeActivity();
        } else {
            // Walks history backward from the entry before the current one (offsets -1, -2 and so
            // on). With history A, B, C where C is current and B is an intercept URL, offset -1
            // reaches B and the activity finishes instead of going back.
            WebBackForwardList backForwardList = webView.copyBackForwardList();
            int backOrForward = -1;

            String url;
            // 从index向前查询链接是否支持本地处理,如果支持则直接关闭当前的webview
            while (webView.canGoBackOrForward(backOrForward)) {
                url = backForwardList.getItemAtIndex(backForwardList.getCurrentIndex() + backOrForward).getUrl();
                if (URLUtil.isNetworkUrl(url) && UrlInterceptor.isInterceptUrl(url)) {
                    finish();
                    return;
                }
                --backOrForward;
            }
            // No earlier entry is an intercept URL, so the default back handling runs.
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps events from reaching the activity while it is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (webView != null) {
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            // The reference is cleared even if destroy throws, so later null checks treat the
            // WebView as gone.
            try {
                webView.destroy();
                webView = null;
            } catch (Throwable ex) {
                webView = null;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Turned on again at every resume because onStop turns JavaScript off while the page is
        // not visible.
        webView.getSettings().setJavaScriptEnabled(true);
        // The first resume follows creation; a later one means the user came back from another
        // screen, so when a payOrderId is set the id is posted and the page closes.
        if (!firstResume){
            if (payOrderId != null) {
                // Posted from the main thread to String subscribers, which include onEventXYZ of
                // this still-registered activity.
                EventBus.getDefault().post(payOrderId);
                finish();
            }
        }
        if (firstResume) {
            firstResume = false;
        }
    }

    @Override
    public void onStop() {
        webView.getSettings().setJavaScriptEnabled(false);
        super.onStop();
    }

    /**
     * Receives every String posted on EventBus, including the payOrderId from onResume, and only
     * logs it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventXYZ(String str) {
        Log.e("TAG", "efw");
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through WebView history and closes the screen only when
        // there is no history left; the key event is consumed in both cases.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // 返回上一页面
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity(); // 结束activity
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
