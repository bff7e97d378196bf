/*
 * Robolectric tests for UrlSchemeRouter.openSkipUrl, checking that each kind of link opens what it
 * names: in-app sjapp links to screens, dialogs, popups and MainActivity tabs, http(s) links to
 * the web page screen, and fdjweb/fdjwebs links to the outside browser. They also cover the
 * common.url link that reports to the server and close.app. Each expected result is a predicate
 * over the host activity, polled with Backend.waitFor. Started activities are drained from the
 * application's shadow into the started list, each named by target().
 */
package com.pridarix.lormevio.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.start.splash.SplashAct;
import com.pridarix.lormevio.ui.main.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import app.account2.LoadingDialog2;
import app.api.Backend;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stub.backend.BackendState;

/** Jobs W1-W5: in-app links, web pages and outside links, each opening what it names. */
@RunWith(RobolectricTestRunner.class)
public class LinkRoutingTest {
    /**
     * LoadingDialog2 is static, so a spinner left by one test or table row would carry over.
     */
    @After
    public void closeLoading() {
        LoadingDialog2.dismiss();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** The activity an intent starts: its component, or what the manifest resolves it to. */
    private String target(Intent next) {
        if (next.getComponent() != null) return next.getComponent().getClassName();
        ResolveInfo r = app.getPackageManager().resolveActivity(next, 0);
        return r == null ? next.getAction() + " " + next.getData() : r.activityInfo.name;
    }

    /**
     * getNextStartedActivity removes each intent it returns, so names are kept here across polls
     * of one row and cleared before the next.
     */
    private final List<String> started = new ArrayList<>();

    private Predicate<AppCompatActivity> opens(String activity) {
        return host -> {
            // Drains every intent started since the last poll before checking, so a screen started
            // early in the wait is still found later.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.add(target(i));
            return started.contains(activity);
        };
    }

    private Predicate<AppCompatActivity> dialog(String tag) {
        return host -> host.getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    /**
     * Only the latest popup is checked, and it must still be showing and hold the view, so a popup
     * already dismissed doesn't count.
     */
    private Predicate<AppCompatActivity> popup(int viewId) {
        return host -> {
            PopupWindow w = shadowOf(app).getLatestPopupWindow();
            return w != null && w.isShowing() && w.getContentView().findViewById(viewId) != null;
        };
    }

    /** Job W1: each handled path of an in-app link opens its own screen, dialog or popup. */
    @Test
    public void eachLinkOpensWhatItNames() throws Exception {
        // Xena is only a target for links that need another account's id.
        JsonObject me = Backend.register("w1", "Walt");
        String x = Backend.id(Backend.register("w1x", "Xena"));
        Backend.signIn(me);
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_VIDEO");
        String pkg = "com.pridarix.lormevio.";
        Object[][] table = {
                {"notifymsg.html", opens(pkg + "ui.chats.activity.SystemNotifyActivity")},
                {"visitorlikeme.html", opens(pkg + "ui.chats.activity.SystemNotifyActivity")},
                {"topic.list.html?medalId=7", opens(pkg + "ui.medal.MedalAcitvity")},
                {"topic.list.mine.html", opens(pkg + "ui.mine.activity.MyMedalActivity")},
                {"mine.edit.html?type=2", opens(pkg + "ui.mine.activity.EditInfoActivity")},
                {"mine.pocket.html?tab=1", opens(pkg + "ui.mine.activity.WalletActivity")},
                {"mine.vip.html?tab=1", opens(pkg + "ui.mvvm.page.VipCenterNewActivity")},
                {"mine.auth.html", opens(pkg + "ui.mine.activity.VideoVerifyActivity")},
                {"visitor.list.html", opens(pkg + "ui.mvvm.page.LikeYouActivity")},
                {"user.impeach.html?other=" + x, opens(pkg + "reconfiguration.act.ReportAct")},
                {"club.pop.html", opens(pkg + "ui.main.activity.ClubActivity")},
                {"rmb.pop.html?type=CLUBMEMBER", opens(pkg + "ui.main.activity.ClubActivity")},
                {"rmb.pop.html?type=VIP", dialog("vip_dialog")},
                {"vip.pop.html?from=link", dialog("vip_dialog")},
                {"rmb.pop.html?type=VISITED", dialog("buy_visited_dialog")},
                {"visit.pop.html?from=link", dialog("buy_visited_dialog")},
                {"coin.pop.html", dialog("buy_coin_dialog")},
                {"rmb.pop.html?type=retain", popup(R.id.ctl_pop_retain_vip_content)},
                {"vip.retain.pop.html", popup(R.id.ctl_pop_retain_vip_content)},
                {"vip.discount.pop.html", popup(R.id.cl_vip_discount)},
                {"gift.pop.html?toAccountId=" + x + "&from=link", popup(R.id.vp_pop_gift)},
                {"message.gift.html?sessionId=" + x, popup(R.id.vp_pop_gift)},
                {"gift.lock.pop.html?other=" + x, popup(R.id.rv_pop_send_gift)},
                {"gift.one.pop.html?userId=" + x, popup(R.id.tv_gift_one_title)},
                {"gift.some.pop.html?userId=" + x, popup(R.id.tv_gift_some_title)},
                {"vmsg.pop.html?vmsg=hi", popup(R.id.iv_pop_add_wechat)},
                {"share.code.pop.html", popup(R.id.et_pop_add_code)},
                {"supperrec.pop.html", popup(R.id.tv_pop_quick_select_title)},
                {"accostchat.pop.html", popup(R.id.ctl_pop_buy_times_container)},
                {"chat.guide.h.pop.html", dialog("vip_dialog")},   // quick match answers 103 to a non-VIP
                {"supperrec.buy.pop.html", popup(R.id.cardview_pop_buy_superrec)},
                {"boost.buy.pop.html", popup(R.id.cardview_pop_buy_superrec)},
                {"third.auth.html", opens(pkg + "ui.mine.activity.CustomFaceLivenessActivity")},
                {"topic.publish.html", opens(pkg + "ui.dynamic.activity.DynamicIssueActivity")},
                {"location.html?from=1", opens("android.settings.LOCATION_SOURCE_SETTINGS null")},
        };
        // Failures are collected instead of asserted one by one, so a single run lists every path
        // that went wrong.
        List<String> wrong = new ArrayList<>();
        for (Object[] row : table) {
            // A fresh host per row keeps one row's dialogs out of the next row's fragment manager.
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // Empties the shadow's queue of earlier starts, so opens() sees only what this row
            // starts.
            while (shadowOf(app).getNextStartedActivity() != null) { }
            started.clear();
            PopupWindow last = shadowOf(app).getLatestPopupWindow();
            if (last != null) last.dismiss();   // each row must show its own
            @SuppressWarnings("unchecked") Predicate<AppCompatActivity> check = (Predicate<AppCompatActivity>) row[1];
            // The router's return value marks rows it did not take at all.
            boolean handled = UrlSchemeRouter.openSkipUrl(host, "sjapp://" + row[0], false);
            try {
                // waitFor fails with an AssertionError when the check never passes, which the
                // catch turns into a listed path.
                Backend.waitFor(() -> check.test(host));
            } catch (AssertionError e) {
                wrong.add(row[0] + (handled ? "" : " (not handled)"));
            }
            LoadingDialog2.dismiss();
        }
        // Comparing with an empty list makes a failure print the failing paths.
        assertEquals(List.of(), wrong);
    }

    /** Job W1: tab links reach their tab of MainActivity (five tabs: Me is the last), also from a screen above it, which closes. */
    @Test
    public void tabLinksReachTheirTabs() throws Exception {
        Backend.signIn(Backend.register("w1t", "Tina"));
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        // The splash screen finishes once it has started MainActivity, whose intent is then read
        // from the splash's shadow.
        Backend.waitFor(splash::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertEquals("Me", main.tabTitles[4]);
        // Each row pairs a tab link with the index of the tab it must select.
        Object[][] rows = {{"mine.html", 4}, {"msg.html?tab=1", 3}, {"likes.list.html", 1}, {"home.html", 0}};
        for (Object[] row : rows) {
            assertTrue(UrlSchemeRouter.openSkipUrl(main, "sjapp://" + row[0], false));
            // Pending main-thread work runs before the tab is read.
            shadowOf(Looper.getMainLooper()).idle();
            // The path is the failure message, naming the row that failed.
            assertEquals((String) row[0], row[1], main.getCurrentTab());
        }
        // A link opened from a screen above MainActivity must finish that screen and still switch
        // main's tab.
        AppCompatActivity above = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertTrue(UrlSchemeRouter.openSkipUrl(above, "sjapp://mine.html", false));
        Backend.waitFor(above::isFinishing);
        assertEquals(4, main.getCurrentTab());
        // A second round back to tab 0 shows the switch from a screen above follows each link, not
        // just the first one.
        AppCompatActivity again = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertTrue(UrlSchemeRouter.openSkipUrl(again, "sjapp://home.html", false));
        Backend.waitFor(again::isFinishing);
        assertEquals(0, main.getCurrentTab());
    }

    /** Job W2: an http(s) link opens the web page screen, which loads it; the page's own fdjwebs link opens the browser,
     *  and back from it the page is still open. */
    @Test
    public void webLinkOpensWebPage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertTrue(UrlSchemeRouter.openSkipUrl(host, "https://example.org/terms", false));
        Intent next = shadowOf(host).getNextStartedActivity();
        ActivityController<WebViewH5Activity> screen = Robolectric.buildActivity(WebViewH5Activity.class, next).setup();
        WebViewH5Activity page = screen.get();
        // The web view is found by walking the window's views, since no view id is used.
        WebView web = findWebView(page.getWindow().getDecorView());
        assertEquals("https://example.org/terms", shadowOf(web).getLastLoadedUrl());
        // A true return means the web view does not load the link itself.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "fdjwebs://example.org/help"));   // the page's link, as the view hands it on
        Intent browser = shadowOf(page).getNextStartedActivity();
        // fdjwebs is handed to the browser as https, with host and path kept.
        assertEquals(Intent.ACTION_VIEW + " https://example.org/help", browser.getAction() + " " + browser.getDataString());
        screen.pause().stop().restart().resume();   // back from the browser
        assertFalse(page.isFinishing());
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null when the tree
     * holds none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }

    /** Job W3: fdjweb:// and fdjwebs:// links go to the outside browser as http and https. */
    @Test
    public void outsideLinksOpenInBrowser() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fdjweb link carries a query, showing it is kept when the scheme becomes http.
        assertTrue(UrlSchemeRouter.openSkipUrl(host, "fdjweb://example.org/a?b=1", false));
        assertTrue(UrlSchemeRouter.openSkipUrl(host, "fdjwebs://example.org/c", false));
        List<String> opened = new ArrayList<>();
        // Robolectric's getNextStartedActivity hands back the most recent start first, so this
        // list runs newest to oldest.
        for (Intent i; (i = shadowOf(host).getNextStartedActivity()) != null; ) opened.add(i.getAction() + " " + i.getDataString());
        // Hence the fdjwebs link comes first, as https, then the fdjweb link as http with its
        // query intact.
        assertEquals(List.of(Intent.ACTION_VIEW + " https://example.org/c", Intent.ACTION_VIEW + " http://example.org/a?b=1"), opened);
    }

    /** Job W5: a common-url link reports its parameters to the server; close.app closes every screen. */
    @Test
    public void commonUrlReportsAndCloseAppFinishesAll() throws Exception {
        JsonObject me = Backend.register("w5", "Wes");
        Backend.signIn(me);
        // Opened before the host, so close.app is shown to finish a screen other than the one the
        // link came from.
        AppCompatActivity first = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertTrue(UrlSchemeRouter.openSkipUrl(host, "sjapp://common.url.html?type=PROMO&code=7", false));
        BackendState st = Backend.server().state();
        Backend.waitFor(() -> {
            synchronized (st) {
                // The report must be a url report from this account, carry the code parameter and
                // keep the type value PROMO.
                return st.reports.stream().anyMatch(r -> "url".equals(r.get("kind").getAsString())
                        && Backend.id(me).equals(r.get("accountId").getAsString()) && r.has("code") && "PROMO".equals(r.get("type").getAsString()));
            }
        });
        assertTrue(UrlSchemeRouter.openSkipUrl(host, "sjapp://close.app.html", false));
        // Both screens, not only the host, must be finishing right after the call returns.
        assertTrue(first.isFinishing() && host.isFinishing());
    }
}
