/*
 * One Robolectric test of the visitors page. Three accounts, Ann, Ben and Cy, each view the
 * viewer's profile under their own login. The viewer then signs in, buys the visitors right and
 * opens the page's link from MainActivity. The started LikeYouActivity must list all three
 * visitors, checked, in both of its lists. The test unchecks the first row, the latest visitor Cy,
 * and sends the bulk hi. The server must then hold messages to Ann and Ben and none to Cy. The
 * fixed 360x640dp screen gives the layout check its size.
 */
package com.pridarix.lormevio.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.mvvm.page.LikeYouActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.api.Backend;
import app.api.Tap;
import app.popup3.TopMessageDialog;
import stub.backend.BackendState;

/** Job L4: the visitors page (visitor.list.html), its visitors and the bulk hi to those checked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VisitorsPageTest {
    @After
    public void closeLoading() {
        // Closes the shared loading dialog so none is carried into another test.
        LoadingDialog2.dismiss();
    }

    private static boolean wrote(BackendState state, String from, String to) {
        // Locks the state as the server does when it appends messages on its own thread; the
        // result is true if any message goes from one id to the other.
        synchronized (state) {
            return state.messages.stream().anyMatch(m -> from.equals(m.get("from").getAsString()) && to.equals(m.get("to").getAsString()));
        }
    }

    @Test
    public void visitorsListedAndBulkHiReachesOnlyTheChecked() throws Exception {
        BackendState state = Backend.server().state();
        JsonObject me = Backend.register("visits", "Viewer"), ann = Backend.register("visits", "Ann"), ben = Backend.register("visits", "Ben"),
                cy = Backend.register("visits", "Cy");
        for (JsonObject visitor : List.of(ann, ben, cy))   // each opens the viewer's profile, Cy last
            ApiClient.getInstance().getUserView(People.body(visitor, "viewAccountId", Backend.id(me), "from", "test")).blockingFirst();
        // Sign in comes before the purchase because People.buy with no person acts under the
        // stored login.
        Backend.signIn(me);
        People.buy("visited_1m", "VISITED");   // the visitors right, bought
        MyApplication.setOnlineAudit(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UrlSchemeRouter.openSkipUrl(main, "sjapp://visitor.list.html", false);
        // The activity is built from the intent that the router started on MainActivity, so it
        // gets that intent's extras.
        LikeYouActivity act = Robolectric.buildActivity(LikeYouActivity.class, People.started(main, LikeYouActivity.class)).setup().get();
        RecyclerView top = act.findViewById(R.id.topList), details = act.findViewById(R.id.detailList);
        // Three items, one per visitor, in each list before rows are inspected.
        Backend.waitFor(() -> top.getAdapter() != null && top.getAdapter().getItemCount() == 3);
        Backend.waitFor(() -> details.getAdapter() != null && details.getAdapter().getItemCount() == 3);
        Backend.waitFor(Duration.ofMillis(50), () -> details.getChildCount() > 0 && !details.isLayoutRequested()
                && ((ImageView) details.getChildAt(0).findViewById(R.id.avatarView)).getDrawable() != null);   // an avatar loaded, the list laid out again
        // The second row's bottom is inside the list's height, so both rows fit on the screen.
        assertTrue(details.getChildCount() > 1 && details.getChildAt(1).getBottom() <= details.getHeight());   // two rows on the list's screen
        Backend.waitFor(() -> top.getChildCount() == 3);
        // Every visitor starts checked, so only the one unchecked below is left out of the send.
        for (int i = 0; i < 3; i++) assertTrue(top.getChildAt(i).findViewById(R.id.checkView).isShown());
        assertEquals("3 people visited you", ((android.widget.TextView) act.findViewById(R.id.titleView)).getText().toString());
        Tap.tap(top.getChildAt(0));   // unchecks the latest visitor, Cy (the page lists the latest first)
        // Not VISIBLE covers both INVISIBLE and GONE, whichever the row uses for unchecked.
        assertTrue(top.getChildAt(0).findViewById(R.id.checkView).getVisibility() != View.VISIBLE);
        Tap.tap(act.findViewById(R.id.sendButton));
        Backend.waitFor(() -> wrote(state, Backend.id(me), Backend.id(ann)) && wrote(state, Backend.id(me), Backend.id(ben)));
        // The TopMessageDialog shows the app has the send's answer; Cy is checked only after it.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TopMessageDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(wrote(state, Backend.id(me), Backend.id(cy)));   // one send: the server wrote all it was asked to before it answered
    }
}
