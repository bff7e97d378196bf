/*
 * Drives an account created by device login from the splash screen through the profile steps to
 * the main screen, then checks the card deck's welcome-gift dialog. The test stores the account
 * and session ids in prefs before it builds the splash. Each started intent is fed into a newly
 * built activity, so control passes splash, profile screen, image picker and main screen in that
 * order. The view helpers search the window depth-first by type or by text, and the idle helper
 * advances the main looper between taps. The test ends by checking that tapping the gift closes it
 * and that a new permission request follows.
 */
package com.pridarix.lormevio.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.datepicker.date.DatePicker;
import com.pridarix.lib.network.bean.LormevioUserModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.frag.card.CardsFrag;
import com.pridarix.lormevio.reconfiguration.start.register.ImproveInformationAct;
import com.pridarix.lormevio.reconfiguration.start.splash.SplashAct;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.ypx.imagepicker.activity.multi.MultiImagePickerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.api.Backend;
import app.api.DevicePhoto;
import app.api.Tap;
import util.PrefsManager;

/** Job C7: a new man who completes his registration gets the welcome gift on the card deck. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FreeGiftTest {
    /**
     * Runs after each test, so a loading dialog left open does not carry into the next one.
     */
    @After
    public void closeLoading() {
        LoadingDialog2.dismiss();
    }

    /**
     * Advances the main looper by one second, which runs posted work and any delayed callbacks due
     * within that time.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guards
    }

    /** The next activity the app starts from this one, once its own timers ran. */
    private static Intent next(Activity from) throws InterruptedException {
        // Passes Backend.started a 100 ms duration and a supplier that reads the shadow's next
        // started intent. Because getNextStartedActivity consumes that intent, each call sees a
        // later one.
        return Backend.started(Duration.ofMillis(100), () -> shadowOf(from).getNextStartedActivity());
    }

    /**
     * Pre-order depth-first search that returns the first view of the given type, the root
     * included. It returns null when nothing matches, for example when the root is a leaf of
     * another type.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T r = find(((ViewGroup) v).getChildAt(i), type);
                if (r != null) return r;
            }
        return null;
    }

    /**
     * Uses the same walk but matches a TextView whose text equals the string exactly.
     * contentEquals compares against any CharSequence, including styled text.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = withText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }

    private static void click(View v) {
        Tap.tap(v);
    }

    @Test
    public void newManGetsTheWelcomeGiftOnTheDeck() throws Exception {
        Backend.server();
        // a device login left an unfinished account stored; the app starts from its splash
        String device = "c7-" + System.nanoTime();
        // The nanoTime suffix gives each run a fresh device id, so the backend makes a new account
        // rather than reusing an old one.
        LormevioUserModel u = ApiClient.getInstance().loginWithDevice(Backend.body("uniqueID", device, "deviceId", device)).blockingFirst().data;
        PrefsManager.getInstance().putString("key_login_accountId", u.getAccountId());
        PrefsManager.getInstance().putString("key_login_sessionId", u.getSessionId());
        DevicePhoto.put();

        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        Intent improve = next(splash);
        assertEquals(ImproveInformationAct.class.getName(), improve.getComponent().getClassName());
        ImproveInformationAct act = Robolectric.buildActivity(ImproveInformationAct.class, improve).setup().get();
        // lay_improve_information_view is still flat: its buttons have no size for Tap yet
        View nextBtn = act.findViewById(R.id.tvNextBtn);
        ((TextView) act.findViewById(R.id.tvNameTxt)).setText("Max");
        idle();
        click(nextBtn);
        click(act.findViewById(R.id.rbSexMale));
        idle();
        click(nextBtn);
        DatePicker picker = act.findViewById(R.id.dpDatePickerMDY);
        // Drags each child of the picker in turn before Next is pressed again.
        for (int i = 0; i < picker.getChildCount(); i++) Tap.drag(picker.getChildAt(i));
        click(nextBtn);
        click(act.findViewById(R.id.ivAddPhotoBtn));
        idle();
        // The add-photo tap shows a dialog tagged head_tips_dialog. Its popToAdd button starts the
        // image picker, whose intent then builds a MultiImagePickerActivity.
        DialogFragment tips = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("head_tips_dialog");
        click(tips.getDialog().findViewById(R.id.popToAdd));
        idle();
        Intent pick = shadowOf(act).getNextStartedActivity();
        MultiImagePickerActivity imagePicker = Robolectric.buildActivity(MultiImagePickerActivity.class, pick).setup().get();
        RecyclerView grid = find(imagePicker.getWindow().getDecorView(), RecyclerView.class);
        // The grid fills asynchronously, so the test waits until position 0 has a view holder
        // before tapping it. Done then confirms that single pick.
        Backend.waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        click(withText(imagePicker.getWindow().getDecorView(), "Done"));

        Intent main;   // the app opens its main screen (by class or by its action), maybe after other screens
        // Loops over started intents until one targets MainActivity, either through an explicit
        // component or by resolving its action with the package manager. An intent that resolves
        // to nothing compares as an empty string, so the loop keeps going.
        do main = next(act);
        while (!MainActivity.class.getName().equals(main.getComponent() != null ? main.getComponent().getClassName()
                : act.getPackageManager().resolveActivity(main, 0) == null ? "" : act.getPackageManager().resolveActivity(main, 0).activityInfo.name));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        CardsFrag deck = null;
        // Keeps the last CardsFrag found among the home fragments. cards is an effectively final
        // copy, so the lambdas below can use it.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof CardsFrag) deck = (CardsFrag) f;
        CardsFrag cards = deck;
        // The gift dialog is looked up in the deck's child fragment manager, not the activity's,
        // and the test waits until it is added.
        Backend.waitFor(() -> cards.getChildFragmentManager().findFragmentByTag("free_gift_dialog") != null);
        View gift = ((DialogFragment) cards.getChildFragmentManager().findFragmentByTag("free_gift_dialog")).getView();
        assertEquals("Welcome gift", ((TextView) gift.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("3 free chats to start with", ((TextView) gift.findViewById(R.id.tvDesc)).getText().toString());
        DialogFragment dialog = (DialogFragment) cards.getChildFragmentManager().findFragmentByTag("free_gift_dialog");
        // the Topic tab, kept resumed beside the deck, has asked already (first-commit ExploreFrag.onFirstResume)
        Object asked = shadowOf(home).getLastRequestedPermission();
        Tap.tap(gift.findViewById(R.id.layout));   // the whole card takes the tap
        // then the deck asks for the location
        Backend.waitFor(() -> shadowOf(home).getLastRequestedPermission() != asked);
        // The dialog counts as closed if it no longer has a Dialog or its Dialog is not showing.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }
}
