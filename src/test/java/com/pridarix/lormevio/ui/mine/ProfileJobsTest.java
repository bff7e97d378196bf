/*
 * Robolectric tests of the Me tab and the screens it opens, driven the way a user would drive
 * them. signedIn registers and signs in an account. startOnMeTab runs SplashAct into MainActivity
 * and taps the Me tab. Each test then taps views, builds each next activity from the intent the
 * previous one started, and polls with Backend.waitFor until the server's account record or the
 * screen shows the expected value. The field main holds the controller that meTab sets and that
 * opened and openEdit read, so the Me tab must be open before opened is called. Helpers find views
 * by type and text, bring a view into reach, read the latest popup and drag list items with
 * synthetic touch events.
 */
package com.pridarix.lormevio.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.content.Intent;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;


import java.util.List;

import java.time.Duration;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.pridarix.lormevio.R;
import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lormevio.ui.mine.activity.ContactInfoActivity;
import com.pridarix.lormevio.ui.mine.activity.CustomFaceLivenessActivity;
import com.pridarix.lormevio.ui.mine.activity.VideoVerifyActivity;
import com.pridarix.lormevio.ui.mine.activity.EditInfoActivity;
import com.pridarix.lormevio.ui.mine.activity.MyLabActivity;
import com.pridarix.lormevio.ui.mine.activity.SettingsActivity;
import com.pridarix.lormevio.ui.mine.activity.UserGalleryActivity;
import com.ypx.imagepicker.activity.multi.MultiImagePickerActivity;
import com.pridarix.lormevio.ui.mine.fragment.MineFragment4;
import com.pridarix.lormevio.reconfiguration.start.splash.SplashAct;
import com.pridarix.lormevio.ui.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridarix.lib.network.bean.LormevioImageAudioTypeModel;
import app.api.Backend;
import app.api.Tap;
import stub.backend.BackendState;

/** Jobs P1-P8, P10 from the app's start on the Me tab: profile editing, photos, tags, verification, contacts (P9: ChatTest; P11, the VIP page, no user path reaches). */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    @After
    public void closeLoading() {
        // The static dismiss closes a loading dialog that one test's screens left showing, so it
        // does not carry into the next test.
        LoadingDialog2.dismiss();
    }

    /**
     * Registers "mine" with the given nickname, signs in, and returns the server's own account
     * record, so tests assert on what the server stored rather than on the screen.
     */
    private static BackendState.Acct signedIn(String nick) throws Exception {
        JsonObject u = Backend.register("mine", nick);
        Backend.signIn(u);
        return Backend.server().state().accounts.get(Backend.id(u));
    }

    /**
     * Controller of the MainActivity that meTab starts. It stays null until then, and openEdit
     * checks it to decide whether the app must be started first.
     */
    private ActivityController<MainActivity> main;

    /** The app's start with the stored login (SplashAct, then MainActivity), on its Me tab. */
    public static ActivityController<MainActivity> startOnMeTab() throws Exception {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        // Polls until the splash has started its next screen, moving looper time by 100 ms per
        // round.
        Intent next = Backend.started(Duration.ofMillis(100), () -> shadowOf(splash).getNextStartedActivity());   // the splash's timers run on looper time
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity m = main.get();
        // The Me tab is found by its title rather than by a fixed index, so the lookup holds if
        // the tab order differs.
        int me = List.of(m.tabTitles).indexOf("Me");
        // The tap waits for a positive width, so it lands on a laid-out tab view.
        Backend.waitFor(Duration.ofMillis(50), () -> m.navigationBar.getTabView(me).getWidth() > 0);
        Tap.tap(m.navigationBar.getTabView(me));
        return main;
    }

    /** As startOnMeTab; the Me tab's fragment. */
    private Fragment meTab() throws Exception {
        main = startOnMeTab();
        // After the tap the current tab is Me. The fragment's class follows the server's pageType:
        // MineFragment4 normally, another page under audit (see the last test).
        return main.get().navigationBar.getFragmentList().get(main.get().getCurrentTab());
    }

    /** The screen the Me tab's tap opened, built as the system would. */
    private <A extends android.app.Activity> ActivityController<A> opened(Class<A> type) throws Exception {
        // Takes the next intent that MainActivity started, checks it targets type, then builds
        // that activity from it. It reads main, so meTab or openEdit must have run first.
        Intent i = Backend.started(Duration.ZERO, () -> shadowOf(main.get()).getNextStartedActivity());
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup();
    }

    @Test
    public void meTabShowsBriefAndReloadsOnResume() throws Exception {
        signedIn("Mia");
        MineFragment4 f = (MineFragment4) meTab();
        TextView name = f.binding.mineNameText;
        // The brief first shows the name from the server, and its completeness text ends in "%".
        Backend.waitFor(() -> "Mia".contentEquals(name.getText()));
        assertTrue(f.binding.editProcee.getText().toString().endsWith("%"));
        // The rename goes straight to the server, so only a reload can bring it to the screen. The
        // pause and resume then prove that the Me tab fetches again on resume.
        ApiClient.getInstance().updateUser(Backend.body("nickName", "Mira")).blockingFirst();   // renamed on the server
        main.pause().resume();
        Backend.waitFor(() -> "Mira".contentEquals(name.getText()));
    }

    @Test
    public void serviceButtonShowsTheSupportEmail() throws Exception {
        signedIn("Asker");
        MineFragment4 f = (MineFragment4) meTab();
        Backend.waitFor(() -> "Asker".contentEquals(f.binding.mineNameText.getText()));
        // The service button shows a PopupWindow; its title and content are read through the
        // latest popup of the application shadow.
        Tap.tap(scrolledTo(f.binding.btFeed));
        assertEquals("Customer service email", text(popup(), R.id.tv_popup_left_right_title));
        assertEquals("support@127.0.0.1", text(popup(), R.id.tv_popup_left_right_content));
    }

    /** The edit screen as the user opens it: the Me tab's edit button. */
    private ActivityController<EditInfoActivity> openEdit() throws Exception {
        // Reuses the running MainActivity when a test already opened it (as the second editScreen
        // call in a test does); otherwise it starts the app on the Me tab.
        MineFragment4 f = (MineFragment4) (main == null ? meTab() : main.get().navigationBar.getFragmentList().get(main.get().getCurrentTab()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));   // past the button's double-tap guard
        Tap.tap(scrolledTo(f.binding.editMineInfo));
        ActivityController<EditInfoActivity> edit = opened(EditInfoActivity.class);
        // Returns only once the edit screen's scroll content turns visible, so callers read fields
        // that are filled.
        Backend.waitFor(() -> edit.get().findViewById(R.id.nsl_act_edit_info).getVisibility() == View.VISIBLE);
        return edit;
    }

    private EditInfoActivity editScreen() throws Exception {
        return openEdit().get();
    }

    /** Scrolls the screen until v is in view, as a person scrolls to a row. */
    public static View scrolledTo(View v) {
        // Idling first lets a pending layout give v its size, so the requested rectangle covers
        // the whole view. Idling afterwards lets the scroll settle before the caller taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return v;
    }

    private static View popup() {
        // The most recently shown PopupWindow's content. Callers read it right after the tap that
        // opens it, so it is that tap's popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        // An id missing under v gives null, and getText then throws, which fails the test.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void editedFieldsAreSavedAndShownAsTheServerReturnsThem() throws Exception {
        BackendState.Acct me = signedIn("Edie");
        EditInfoActivity f = editScreen();
        assertEquals("Edie", text(f, R.id.tvNickName));
        // The nickname popup's field is set directly and Save sends it. The wait reads the
        // server's record, not the screen.
        Tap.tap(scrolledTo(f.findViewById(R.id.toLlCheckNickName)));
        ((TextView) popup().findViewById(R.id.tvNickName)).setText("Edith");
        Tap.tap(popup().findViewById(R.id.btSave));
        Backend.waitFor(() -> "Edith".equals(me.nickName));

        Tap.tap(scrolledTo(f.findViewById(R.id.ll_act_edit_info_height_container)));
        // Ensure is tapped without moving the wheel, so whatever value the wheel starts at is
        // saved. The 200 ms idle lets the popup's handling run before the wait on the server.
        Tap.tap(popup().findViewById(R.id.tv_pop_wheel_picker_ensure));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Backend.waitFor(() -> me.profile.has("height"));
        // Whatever height the wheel gave is read back from the server and must match the screen. A
        // freshly opened edit screen must then show both saved values.
        String height = me.profile.get("height").getAsString();
        assertEquals(height, text(f, R.id.tv_act_edit_info_height));

        // A second edit screen opens from the same MainActivity, because main is already set.
        EditInfoActivity again = editScreen();
        assertEquals("Edith", text(again, R.id.tvNickName));
        assertEquals(height, text(again, R.id.tv_act_edit_info_height));
    }

    /** P1: the height wheel opens at the saved height, so its Save keeps that height. */
    @Test
    public void heightWheelOpensAtTheSavedHeight() throws Exception {
        BackendState.Acct me = signedIn("Tall");
        ApiClient.getInstance().updateUser(Backend.body("height", "175 cm")).blockingFirst();   // saved before
        EditInfoActivity f = editScreen();
        assertEquals("175 cm", text(f, R.id.tv_act_edit_info_height));
        // Ensure with the wheel untouched keeps 175 cm only if the wheel opens at the saved value
        // rather than at a default.
        Tap.tap(scrolledTo(f.findViewById(R.id.ll_act_edit_info_height_container)));
        Tap.tap(popup().findViewById(R.id.tv_pop_wheel_picker_ensure));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Waiting for the spinner to clear lets a save finish before both the screen and the
        // server are checked.
        Backend.waitFor(() -> !LoadingDialog2.isShowing());
        assertEquals("175 cm", text(f, R.id.tv_act_edit_info_height));
        assertEquals("175 cm", me.profile.get("height").getAsString());
    }

    @Test
    public void contactHandleAddedIsSavedAndListed() throws Exception {
        BackendState.Acct me = signedIn("Callme");
        Tap.tap(scrolledTo(((MineFragment4) meTab()).binding.btContact));
        ContactInfoActivity a = opened(ContactInfoActivity.class).get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The contact list shows three rows once loaded, and the first is titled Phone.
        Backend.waitFor(() -> list.getChildCount() == 3);
        assertEquals("Phone", text(list.getChildAt(0), R.id.tv_title));
        Tap.tap(list.getChildAt(0).findViewById(R.id.fl_subView));
        // Idling lets the add_contact dialog fragment be committed, so findFragmentByTag finds it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("add_contact");
        ((TextView) d.getView().findViewById(R.id.et_add_phone)).setText("555000123");
        // The first number, 555000123, has nine digits, so the add button stays disabled;
        // 5550001234 has ten.
        assertFalse(d.getView().findViewById(R.id.btn_add_contact).isEnabled()); // ten digits at least
        ((TextView) d.getView().findViewById(R.id.et_add_phone)).setText("5550001234");
        Tap.tap(d.getView().findViewById(R.id.btn_add_contact));
        Backend.waitFor(() -> !d.isAdded());
        // The server stores the bare number, while the list row shows it with a "+1 " prefix.
        assertEquals("5550001234", me.contacts.get(0).getAsJsonObject().get("number").getAsString());
        Backend.waitFor(() -> "+1 5550001234".equals(text(list.getChildAt(0), R.id.tv_contentTxt)));
    }

    @Test
    public void contactHandleSentBeforeTheDialogIsClosedIsStillListed() throws Exception {
        BackendState.Acct me = signedIn("Leaver");
        Tap.tap(scrolledTo(((MineFragment4) meTab()).binding.btContact));
        ContactInfoActivity a = opened(ContactInfoActivity.class).get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> list.getChildCount() == 3);
        Tap.tap(list.getChildAt(0).findViewById(R.id.fl_subView));
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("add_contact");
        ((TextView) d.getView().findViewById(R.id.et_add_phone)).setText("5550004321");
        // Holding the state's lock stalls the server's handling of the add request until this
        // block ends. The back press and the dialog's close therefore both happen before any
        // answer, and only the server's thread waits on the lock.
        synchronized (Backend.server().state()) { // a slow server: the user leaves the dialog before it answers
            Tap.tap(d.getView().findViewById(R.id.btn_add_contact));
            ShadowDialog.getLatestDialog().onBackPressed(); // the back key cancels the loading
            Tap.tap(d.getView().findViewById(R.id.iv_backBtn));
            assertFalse(d.isAdded());
        }
        // After the lock is released the request still completes, although the dialog is gone: the
        // contact is stored, the row updates and the success toast shows.
        Backend.waitFor(() -> me.contacts.size() == 1);
        Backend.waitFor(() -> "+1 5550004321".equals(text(list.getChildAt(0), R.id.tv_contentTxt)));
        assertEquals("Succeed！", ShadowToast.getTextOfLatestToast());
    }

    /** The first view of the type (with the text, when one is given) under root. */
    public static <V extends View> V find(View root, Class<V> type, String text) {
        // Depth-first search that returns the first match in child order, or null. Text is
        // compared only when one is given, and that comparison casts to TextView, so a non-null
        // text suits only TextView types such as Button and EditText.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                V v = find(((ViewGroup) root).getChildAt(k), type, text);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void listPickerNeedsAChoiceBeforeItSaves() throws Exception {
        BackendState.Acct me = signedIn("Picky");
        EditInfoActivity f = editScreen();
        // Ensure is tapped with no option chosen. After the spinner would have cleared, lookingFor
        // must still be absent from the server's profile.
        Tap.tap(scrolledTo(f.findViewById(R.id.ll_looking_for)));
        // sheet keeps this first popup's view, so the later taps reach the same sheet, which
        // stayed open.
        View sheet = popup();
        Tap.tap(popup().findViewById(R.id.tv_pop_wheel_picker_ensure));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Backend.waitFor(() -> !LoadingDialog2.isShowing());   // a save (it shows the spinner) would have come back
        assertFalse(me.profile.has("lookingFor")); // nothing chosen yet: the sheet stays
        RecyclerView options = sheet.findViewById(R.id.rvContent);
        // The option at index 1 is expected to save as "Dating".
        Tap.tap(options.getChildAt(1));
        Tap.tap(sheet.findViewById(R.id.tv_pop_wheel_picker_ensure));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Backend.waitFor(() -> me.profile.has("lookingFor"));
        assertEquals("Dating", me.profile.get("lookingFor").getAsString());
    }

    @Test
    public void leavingWithAnUnsavedFieldAsksAndSavesOnEnsure() throws Exception {
        BackendState.Acct me = signedIn("Pilot");
        EditInfoActivity edit = editScreen();
        ((TextView) edit.findViewById(R.id.et_act_edit_info_job)).setText("Pilot");
        // Back after typing a job is consumed, since onKeyDown returns true, and a confirm popup
        // shows instead of the screen finishing. Its ensure button saves the field as profession
        // and then finishes.
        assertTrue(edit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(edit.isFinishing());
        Tap.tap(popup().findViewById(R.id.tv_pop_permission_ensure));
        Backend.waitFor(edit::isFinishing);
        assertEquals("Pilot", me.profile.get("profession").getAsString());
    }

    @Test
    public void interestTagsAddedAreSavedAndShownOnTheEditScreen() throws Exception {
        BackendState.Acct me = signedIn("Tagger");
        ActivityController<EditInfoActivity> edit = openEdit();
        Tap.tap(scrolledTo(edit.get().findViewById(R.id.ll_act_edit_info_sign_container)));
        // The tag screen is built by hand from the intent the edit screen started.
        Intent toLab = shadowOf(edit.get()).getNextStartedActivity();
        MyLabActivity lab = Robolectric.buildActivity(MyLabActivity.class, toLab).setup().get();
        View root = lab.getWindow().getDecorView();
        // The first EditText takes the tag, "+" adds it, and OK saves and closes the screen.
        find(root, EditText.class, null).setText("hiking");
        Tap.tap(find(root, Button.class, "+"));
        Tap.tap(find(root, Button.class, "OK"));
        Backend.waitFor(lab::isFinishing);
        assertEquals(List.of("hiking"), me.tags);

        // Pausing and resuming makes the edit screen show the saved tag in its flow layout, which
        // the wait checks.
        edit.pause().resume();
        View flow = edit.get().findViewById(R.id.flow_mine_mylable_seleted);
        Backend.waitFor(() -> find(flow, TextView.class, "hiking") != null);
    }


    @Test
    public void pickedPhotoIsUploadedAndSavedToTheProfile() throws Exception {
        BackendState.Acct me = signedIn("Snap");
        // A new account starts with one photo on the server, so the upload below makes two.
        assertEquals(1, me.photos.size());
        app.api.DevicePhoto.put();

        EditInfoActivity edit = editScreen();
        Tap.tap(edit.findViewById(R.id.upLoadPhotos));
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser is a dialog fragment tagged "choose" in the child manager of the fragment
        // tagged "editFrag". The idle above lets both be committed.
        Fragment form = edit.getSupportFragmentManager().findFragmentByTag("editFrag");
        pickTheDevicePhoto(edit, (DialogFragment) form.getChildFragmentManager().findFragmentByTag("choose"));
        Backend.waitFor(() -> me.photos.size() == 2);
        // The new photo is second, and its URL lies under the server's files/ path, so it was
        // uploaded before the profile was saved.
        assertTrue(me.photos.get(1).startsWith(Backend.server().baseUrl() + "files/"));
    }

    /** Photos in the chooser, then the device's one photo and Done in the picker. */
    private static void pickTheDevicePhoto(android.app.Activity from, DialogFragment choose) throws InterruptedException {
        // Tapping Photos starts the picker activity, which is built here from that intent. The
        // first grid cell is the device's photo, and Done returns it.
        Tap.tap(choose.getView().findViewById(R.id.tvPhotos));
        Intent toPicker = shadowOf(from).getNextStartedActivity();
        FragmentActivity picker = Robolectric.buildActivity(MultiImagePickerActivity.class, toPicker).setup().get();
        RecyclerView grid = find(picker.getWindow().getDecorView(), RecyclerView.class, null);
        Backend.waitFor(() -> grid.getChildCount() > 0);
        Tap.tap(grid.getChildAt(0));
        Tap.tap(find(picker.getWindow().getDecorView(), TextView.class, "Done"));
    }

    @Test
    public void galleryListsThePhotosAndSavesAnAddedOne() throws Exception {
        BackendState.Acct me = signedIn("Album");
        List<String> six = photos(me, 6);
        app.api.DevicePhoto.put();
        UserGalleryActivity g = gallery();
        RecyclerView list = g.findViewById(R.id.rvList);
        // Six photos plus the add tile make at least seven items. After the upload, the first six
        // keep their order and the new photo is appended seventh.
        Backend.waitFor(() -> list.getAdapter().getItemCount() >= 7); // the photos and the add tile
        Tap.tap(g.findViewById(R.id.tvUpload));
        shadowOf(Looper.getMainLooper()).idle();
        pickTheDevicePhoto(g, (DialogFragment) g.getSupportFragmentManager().findFragmentByTag("choose"));
        Backend.waitFor(() -> me.photos.size() == 7);
        assertEquals(six, me.photos.subList(0, 6));
        assertTrue(me.photos.get(6).startsWith(Backend.server().baseUrl() + "files/"));
    }

    /** P2: a photo removed on another phone is gone from the edit grid when the screen comes back, and its next save keeps it gone. */
    @Test
    public void photoRemovedElsewhereLeavesTheGridAndStaysRemoved() throws Exception {
        BackendState.Acct me = signedIn("Fewer");
        BackendState st = Backend.server().state();
        List<String> three = photos(me, 3);
        ActivityController<EditInfoActivity> edit = openEdit();
        // grid is the adapter's live data list, so later reads see its changes without fetching it
        // again.
        List<?> grid = ((BaseQuickAdapter<?, ?>) ((RecyclerView) edit.get().findViewById(R.id.rlv_act_edit_info_photo)).getAdapter()).getData();
        // Waiting for the third cell's URL ensures all three photos are on screen before the
        // removal.
        Backend.waitFor(() -> three.get(2).equals(((LormevioImageAudioTypeModel) grid.get(2)).getUrl()));
        edit.pause();
        // While the screen is paused, the server's list is cut to the first two photos.
        ApiClient.getInstance().savePhoto(Backend.body("photo", three.get(0) + "," + three.get(1))).blockingFirst();   // the gallery's save, from another phone
        edit.resume();
        Backend.waitFor(() -> !LoadingDialog2.isShowing());
        // After resume, the third cell is the add-only placeholder, so the grid holds just two
        // photos.
        assertEquals("ImageAudioType_onlyAdd", ((LormevioImageAudioTypeModel) grid.get(2)).getUrl());
        // Saving an unrelated field (height) must not write the removed photo back: the server's
        // list stays the first two.
        Tap.tap(scrolledTo(edit.get().findViewById(R.id.ll_act_edit_info_height_container)));
        Tap.tap(popup().findViewById(R.id.tv_pop_wheel_picker_ensure));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Backend.waitFor(() -> { synchronized (st) { return me.profile.has("height"); } });
        synchronized (st) { assertEquals(three.subList(0, 2), me.photos); }
    }

    /** Drags the list's item at from onto the one at to as a finger does: a long press, a move past its middle, a lift. */
    static void drag(RecyclerView list, int from, int to) {
        // The idle lets a frame lay the list out, so findViewByPosition returns views with real
        // positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));   // a frame lays the list out
        View a = list.getLayoutManager().findViewByPosition(from), b = list.getLayoutManager().findViewByPosition(to);
        float ax = a.getX() + a.getWidth() / 2f, ay = a.getY() + a.getHeight() / 2f;
        // The target point lies three quarters across b. For a b at x 100 that is 100 wide, bx is
        // 100 + 75 = 175.
        float bx = b.getX() + b.getWidth() * 3 / 4f, by = b.getY() + b.getHeight() * 3 / 4f;   // a little past its middle
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, ax, ay, 0));
        // Holding the press 200 ms longer than the long-press timeout starts the drag. Every later
        // event keeps down as its down time, so they form one gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // Ten equal steps from a's centre to the target, each followed by 50 ms of looper time.
        // For example, step 5 is halfway.
        for (int i = 1; i <= 10; i++) {
            long t = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_MOVE, ax + (bx - ax) * i / 10, ay + (by - ay) * i / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        long up = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, bx, by, 0));
        // The 500 ms after the lift lets the drop settle and any save it triggers be sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** An account with n photos, its own and other accounts', saved through the gallery's own route; returns them in order. */
    private static List<String> photos(BackendState.Acct me, int n) throws Exception {
        // Starts from my own first photo, then adds the first photo of a newly registered account
        // until there are n. For n = 6 that registers five accounts. The list is then saved joined
        // by commas.
        List<String> l = new java.util.ArrayList<>(List.of(me.photos.get(0)));
        while (l.size() < n) l.add(Backend.server().state().accounts.get(Backend.id(Backend.register("p3", "Bea"))).photos.get(0));
        ApiClient.getInstance().savePhoto(Backend.body("photo", String.join(",", l))).blockingFirst();
        return l;
    }

    /** The gallery as the user opens it: the edit grid's sixth cell, covered with "more" once there are six photos. */
    private UserGalleryActivity gallery() throws Exception {
        EditInfoActivity edit = editScreen();
        RecyclerView grid = edit.findViewById(R.id.rlv_act_edit_info_photo);
        // Waits until the sixth cell shows its half cover and has an image drawn before tapping
        // it, moving 50 ms of looper time per round.
        Backend.waitFor(Duration.ofMillis(50), () -> grid.getChildCount() >= 6 && grid.getChildAt(5).findViewById(R.id.halfCover).isShown()
                && ((android.widget.ImageView) grid.getChildAt(5).findViewById(R.id.iv_item_image_edit_photo)).getDrawable() != null);
        Tap.tap(grid.getChildAt(5));
        Intent i = Backend.started(Duration.ZERO, () -> shadowOf(edit).getNextStartedActivity());
        assertEquals(UserGalleryActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(UserGalleryActivity.class, i).setup().get();
    }

    /** Job P3: the first photo dragged onto the second, in the gallery and in the edit grid, swaps them; the server saves the order. */
    @Test
    public void dragReordersThePhotosAndTheServerSavesTheOrder() throws Exception {
        BackendState.Acct me = signedIn("Drag");
        BackendState st = Backend.server().state();
        List<String> photos = photos(me, 6);
        UserGalleryActivity g = gallery();
        RecyclerView list = g.findViewById(R.id.rvList);
        Backend.waitFor(() -> list.getAdapter().getItemCount() >= 7);
        // Dragging photo 0 onto photo 1 in the gallery must make the server hold the list with
        // those two swapped.
        drag(list, 0, 1);
        List<String> swapped = new java.util.ArrayList<>(photos);
        java.util.Collections.swap(swapped, 0, 1);
        Backend.waitFor(() -> { synchronized (st) { return me.photos.equals(swapped); } });   // the server rewrites the list on its own threads

        EditInfoActivity edit = editScreen();
        RecyclerView grid = edit.findViewById(R.id.rlv_act_edit_info_photo);
        // The edit grid then shows the original first photo at index 1, and dragging it back onto
        // index 1 must restore the original order on the server.
        Backend.waitFor(() -> photos.get(0).equals(((LormevioImageAudioTypeModel) ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().get(1)).getUrl()));
        drag(grid, 0, 1);
        Backend.waitFor(() -> { synchronized (st) { return me.photos.equals(photos); } });
    }

    /** P5 and P6: the Me tab's verify icon opens the verify page; its button the face check, which with the refused licence offers a retry and submits nothing. */
    @Test
    public void verifyPageOpensTheFaceCheckWhichOffersRetryAndSubmitsNothing() throws Exception {
        BackendState.Acct me = signedIn("Real");
        // Camera and video permissions are granted up front, so the face check starts without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_VIDEO");
        android.widget.ImageView icon = ((MineFragment4) meTab()).binding.realVerifyIcon;
        Backend.waitFor(() -> icon.getDrawable() != null);   // set by the brief, which comes from the server
        Tap.tap(scrolledTo(icon));
        VideoVerifyActivity v = opened(VideoVerifyActivity.class).get();
        assertEquals("Verification", text(v, R.id.tv_headerview_center_txt));
        TextView button = v.findViewById(R.id.tv_act_video_verify_verify_btn);
        Backend.waitFor(() -> button.getText().length() > 0);
        assertEquals(v.getString(R.string.verify_immediately), button.getText().toString());
        assertTrue(button.isEnabled());
        Tap.tap(button);
        Intent toFace = shadowOf(v).getNextStartedActivity();
        assertEquals(CustomFaceLivenessActivity.class.getName(), toFace.getComponent().getClassName());
        CustomFaceLivenessActivity f = Robolectric.buildActivity(CustomFaceLivenessActivity.class, toFace).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // no face is found without a licence
        PopupWindow retry = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(retry.isShowing());
        // Retry hides the popup, and after another 6 s of detection it shows again. Cancel
        // finishes the face check, and realStatus stays NONE because nothing was submitted.
        Tap.tap(retry.getContentView().findViewById(R.id.tv_pop_face_detect_ensure));
        assertFalse(retry.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // detection ran again
        assertTrue(retry.isShowing());
        Tap.tap(retry.getContentView().findViewById(R.id.tv_pop_face_detect_cancel));
        assertTrue(f.isFinishing());
        assertEquals("NONE", me.realStatus);
    }

    /** P10: under the server's audit config (pageType "1") the Me tab is MineFragment: the brief, Settings and Edit. */
    @Test
    public void auditModeMeShowsTheBriefAndOpensSettingsAndEdit() throws Exception {
        signedIn("Audit");
        // pageType "1" is set before meTab, so the app starts in the audit layout. The finally
        // block sets it to "0" for later tests.
        Backend.server().state().settings.addProperty("pageType", "1");
        try {
            View root = meTab().getView();
            Backend.waitFor(() -> "Audit".equals(text(root, R.id.nameText)));
            // In the audit layout the tabsLayout view opens Settings and the avatar opens the edit
            // screen, each checked through opened.
            Tap.tap(scrolledTo(root.findViewById(R.id.tabsLayout)));
            opened(SettingsActivity.class);
            Tap.tap(scrolledTo(root.findViewById(R.id.avatarView)));
            opened(EditInfoActivity.class);
        } finally {
            Backend.server().state().settings.addProperty("pageType", "0");
        }
    }
}
