package webjs;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

/**
 * Decides which links the H5 page keeps inside the app. Only app links (the app scheme and the
 * router's web schemes) are intercepted; http(s) pages always load in the WebView.
 */
public class UrlInterceptor {

    private String startUrl;

    public static boolean isInterceptUrl(String url) {
        return !TextUtils.isEmpty(url) && !URLUtil.isNetworkUrl(url);
    }

    /** Starts intercepting from the given link; true when the WebView must not load it. */
    public boolean start(String url) {
        startUrl = url;
        return isInterceptUrl(url);
    }

    public boolean isEndUrl(String url) {
        return TextUtils.equals(startUrl, url);
    }

    /** Ends the interception; true when the end link was kept from the WebView. */
    public boolean end() {
        boolean intercepted = isInterceptUrl(startUrl);
        startUrl = null;
        return intercepted;
    }

    /** Any link with a scheme is offered to the router, which ignores what it doesn't know. */
    public boolean canHandle(String url) {
        return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(Uri.parse(url).getScheme());
    }

    /** Sends the link to the app's router. */
    public void handle(WebView webView, String url) {
        UrlSchemeRouter.openSkipUrl(webView.getContext(), url, false);
    }
}
