/*
 * Robolectric tests of the profile sheet that an in-app link opens for another person. Each test
 * registers a viewer and Ann on the test server and signs in as the viewer. Most tests first set
 * up the server's state, often through Ann's own signed calls. Each then opens MainActivity and
 * routes Ann's link. The outcome is read from the activity's fragments by tag ("vip_dialog",
 * "user_details_dialog"), from toasts, or from the shared BackendState. Sheet tests go through
 * openSheet, which stores the dialog's view in the sheet field that later lookups read.
 */
package com.pridarix.lormevio.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.netease.nimlib.StandInClient;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;
import com.pridarix.lormevio.reconfiguration.dialog.BlockReportDialog;
import com.pridarix.lormevio.reconfiguration.dialog.UserDetailsDialog;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.api.Backend;
import app.api.Tap;
import stub.backend.BackendState;

/** Jobs C8-C9: a person's profile sheet, opened from an in-app link, and what can be done in it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSheetTest {
    /**
     * The server's live state, shared with the backend's own thread; assertions read the accounts,
     * visits and messages in it directly.
     */
    private BackendState state;
    private BackendState.Acct me, ann;
    /**
     * Login objects as register returns them; People.body uses annUser's accountId and sessionId
     * to sign Ann's own calls.
     */
    private JsonObject viewer, annUser;
    private FragmentActivity act;
    /**
     * Set only by openSheet; blockEntry and the sheet tests read it, so they must call openSheet
     * first.
     */
    private View sheet;

    @Before
    public void signIn() throws Exception {
        // Both accounts are registered before signIn, so the app's stored login ends as the
        // viewer's and Ann acts only through People.body.
        state = Backend.server().state();
        viewer = Backend.register("sheet", "Viewer");
        me = state.find(Backend.id(viewer));
        annUser = Backend.register("sheet", "Ann");
        ann = state.find(Backend.id(annUser));
        Backend.signIn(viewer);
        MyApplication.setOnlineAudit(false); // the normal (not audit) screens; the flag outlives other tests
        MyApplication.getInstance().loginNim(null);
    }

    /**
     * Undoes what single tests leave in shared state: dailyViewLimitOffersVip lowers freeViews to
     * 1, and this puts it back to 200 for the next test.
     */
    @After
    public void closeLoading() {
        LoadingDialog2.dismiss();
        state.settings.addProperty("freeViews", 200);
        StandInClient.reset();
    }

    /** MainActivity, then Ann's link as the app opens it. */
    private void openLink() {
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The link carries Ann's server id, so the sheet the app builds is Ann's.
        UrlSchemeRouter.openSkipUrl(act, "sjapp://other.html?accountId=" + ann.id, false);
    }

    /** The link gave this toast and the VIP offer, no sheet. */
    private void offersVip(String toast) throws InterruptedException {
        // Waits for the VIP dialog first, since it is the sign that the link's answer has been
        // handled; only then are the toast and the missing sheet checked.
        Backend.waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("vip_dialog") != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(act.getSupportFragmentManager().findFragmentByTag("user_details_dialog"));
    }

    private UserDetailsDialog openSheet() throws InterruptedException {
        openLink();
        Backend.waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("user_details_dialog") != null);
        UserDetailsDialog dialog = (UserDetailsDialog) act.getSupportFragmentManager().findFragmentByTag("user_details_dialog");
        // Runs the main looper's pending work before the dialog's view is read into sheet.
        ShadowLooper.idleMainLooper();
        sheet = dialog.getView();
        return dialog;
    }

    /** The block/report row, always the sheet's last section. */
    private View blockEntry() {
        ViewGroup sections = sheet.findViewById(R.id.llAllContentView);
        // Relies on the block row staying the last child of llAllContentView; a section added
        // after it would make this return another section's lookup, possibly null.
        return sections.getChildAt(sections.getChildCount() - 1).findViewById(R.id.llBlockView2);
    }

    /** C8 216: a person who shows the profile to VIPs only gives a toast and the VIP offer, no sheet. */
    @Test
    public void vipOnlyProfileOffersVip() throws Exception {
        // Signed as Ann while the stored login stays the viewer's, so the filter is Ann's and the
        // viewer's link meets it.
        ApiClient.getInstance().updateFilter(People.body(annUser, "vipOnly", "1")).blockingFirst();   // Ann's own filter
        openLink();
        offersVip("Ann shows the profile to VIPs only");
    }

    /** C8 103: past the day's free profile views a non-VIP gets a toast and the VIP offer, no sheet. */
    @Test
    public void dailyViewLimitOffersVip() throws Exception {
        state.settings.addProperty("freeViews", 1);   // the server's free views a day
        // The viewer spends the single free view on a fresh account, Bea. Ann's link is then view
        // two of one allowed, so the server refuses it.
        ApiClient.getInstance().getUserView(Backend.body("viewAccountIds", Backend.id(Backend.register("sheet", "Bea")))).blockingFirst();
        openLink();
        offersVip("Become VIP to see more profiles today");
    }

    /** C8 213: a closed account gives a toast only. */
    @Test
    public void closedAccountGivesToastOnly() throws Exception {
        // Signed with Ann's session, so it is her account that closes.
        ApiClient.getInstance().closeAccount(People.body(annUser)).blockingFirst();   // Ann closes her account
        openLink();
        Backend.waitFor(() -> ShadowToast.showedToast("Ann has closed the account"));
        // Lets any dialog the toast's handler might add get committed before their absence is
        // asserted.
        ShadowLooper.idleMainLooper();
        assertNull(act.getSupportFragmentManager().findFragmentByTag("vip_dialog"));
        assertNull(act.getSupportFragmentManager().findFragmentByTag("user_details_dialog"));
    }

    @Test
    public void linkOpensSheetWithThePersonAndCountsTheVisit() throws Exception {
        openSheet();
        assertEquals("Ann", ((TextView) sheet.findViewById(R.id.tvName)).getText().toString());
        // A visit is kept as an entry with from and to ids; this one must go from the viewer to
        // Ann.
        assertTrue(state.visits.stream().anyMatch(v -> me.id.equals(v.get("from").getAsString()) && ann.id.equals(v.get("to").getAsString())));
        assertTrue(blockEntry().isShown());
    }

    @Test
    public void likeInSheetIsKeptByServer() throws Exception {
        openSheet();
        View like = sheet.findViewById(R.id.ivLikeBtn);
        Tap.tap(like);
        // The like button turning disabled marks that the app has the server's answer; the
        // server's liked set is checked only after that.
        Backend.waitFor(() -> !like.isEnabled());
        assertTrue(me.liked.contains(ann.id));
    }

    @Test
    public void quickMessageInSheetIsSentAndSheetCloses() throws Exception {
        UserDetailsDialog dialog = openSheet();
        View pvc = sheet.findViewById(R.id.pvcPopupViewContainer), hi = sheet.findViewById(R.id.ivSayHiBtn);
        TextView first = sheet.findViewById(R.id.tvQuickMsg0);
        // Touches go to the popup container at the centre of the Hi button, as the container reads
        // the hold itself; a press on the button alone would not start it.
        People.touch(pvc, MotionEvent.ACTION_DOWN, hi);
        Thread.sleep(350); // the container times the hold with the wall clock
        People.touch(pvc, MotionEvent.ACTION_MOVE, hi);
        // Advances the looper's clock a second, so work the container posted during the hold runs
        // before the finger moves to the first quick message.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        People.touch(pvc, MotionEvent.ACTION_MOVE, first);
        People.touch(pvc, MotionEvent.ACTION_UP, first);
        // The text is read after the gesture, from the same row the finger let go on, so the check
        // matches whichever quick message the sheet showed first.
        String text = first.getText().toString();
        Backend.waitFor(() -> {
            synchronized (state) {   // the server adds to the list on its own thread
                return state.messages.stream().anyMatch(m -> me.id.equals(m.get("from").getAsString())
                        && ann.id.equals(m.get("to").getAsString()) && m.toString().contains(text));
            }
        });
        // The sheet must close on its own after the message is sent.
        Backend.waitFor(() -> !dialog.isAdded());
        CardsTest.tabComesUp((MainActivity) act, "Like");   // the tabs answer after a hi
    }

    @Test
    public void giftButtonOpensChatWithGiftPanel() throws Exception {
        // Ann writes to the viewer first, so the two already have a chat when the gift button is
        // tapped.
        state.sendText(ann.id, me.id, "Hello");
        openSheet();
        Tap.tap(sheet.findViewById(R.id.ivGiftBtn));
        // People.started skips other activities that the screen started, such as permission
        // screens, and returns the chat's intent.
        Intent chat = People.started(act, NimP2PMessageActivity.class);
        assertEquals(ann.id, chat.getStringExtra("account"));
        assertTrue(chat.getBooleanExtra("gift_pop_immediately", false));
    }

    @Test
    public void blockEntryOpensBlockReportDialog() throws Exception {
        UserDetailsDialog dialog = openSheet();
        ((View) sheet.findViewById(R.id.llAllContentView).getParent()).scrollTo(0, 100000); // scrolled to its last row
        Tap.tap(blockEntry());
        boolean found = false;
        // BlockReportDialog is a child of the sheet's fragment, so the sheet's child manager is
        // searched, not the activity's; the flag is set if any child is that dialog and showing.
        for (Fragment f : dialog.getChildFragmentManager().getFragments()) found |= f instanceof BlockReportDialog && ((DialogFragment) f).getDialog().isShowing();
        assertTrue(found);
    }
}
