/*
 * Runs ImproveInformationAct's own steps for an account the backend still counts as unfinished,
 * then checks the account the backend saved and the main screen it opens. A device login made
 * directly through ApiClient supplies that account, and its ids are written to prefs as a login
 * would write them, so the activity starts as that user. The steps go in order: name, sex with its
 * female confirmation, birthday from the wheel picker, then an avatar chosen in the image picker
 * from a photo placed in the media store. idle() is called between taps because the screen drops
 * taps that come too soon; a second test checks that back must be pressed twice to leave.
 */
package com.pridarix.lormevio.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.datepicker.date.DatePicker;
import com.pridarix.lib.network.bean.LormevioUserModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.start.register.ImproveInformationAct;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.module.newmain.NewMainActivity;
import com.ypx.imagepicker.activity.multi.MultiImagePickerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.api.Backend;
import app.api.DevicePhoto;
import app.api.Tap;
import app.provider.AccountInfo;
import app.service.AppFacade;
import stub.backend.BackendState;
import util.PrefsManager;

/** Jobs S9 and S10: an unfinished account fills name, sex, birthday and avatar in ImproveInformationAct's own steps. */
@RunWith(RobolectricTestRunner.class)
public class ProfileCompletionTest {
    @After
    public void closeLoading() {
        LoadingDialog2.dismiss();
    }

    private static void idle() {
        // Moves the main looper's clock one second ahead and runs what falls due, so the next tap
        // is not dropped as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guards
    }

    private static BackendState.Acct unfinishedAccount(BackendState state) {
        MyApplication.clearLoginData();
        // Clears the stored register values so no step starts filled from an earlier test in this
        // JVM.
        for (String k : new String[]{"register_login_type_str", "register_name_data_str", "register_sex_data_str",
                "register_birthday_data_str", "register_country_code_data_str"}) PrefsManager.getInstance().putString(k, "");
        // A fresh nanoTime device id makes the backend create a new account rather than return an
        // earlier one.
        String device = "t3-s9-" + System.nanoTime();
        // blockingFirst waits on the login call; Backend.body takes alternating keys and values.
        LormevioUserModel u = ApiClient.getInstance().loginWithDevice(Backend.body("uniqueID", device, "deviceId", device)).blockingFirst().data;
        // Stores the session the way a login would, so the activity sees a logged-in user.
        PrefsManager.getInstance().putString("key_login_accountId", u.getAccountId());
        PrefsManager.getInstance().putString("key_login_sessionId", u.getSessionId());
        return state.accounts.get(u.getAccountId());
    }

    @Test
    public void ownStepsSaveTheProfileAndOpenMain() throws Exception {
        BackendState state = Backend.server().state();
        BackendState.Acct acct = unfinishedAccount(state);
        // A new device account must start unfinished, or the steps below would prove nothing.
        assertFalse(acct.finished());
        // a photo on the device, in the media store the picker reads
        DevicePhoto.put();

        ImproveInformationAct act = Robolectric.buildActivity(ImproveInformationAct.class).setup().get();
        View next = act.findViewById(R.id.tvNextBtn);
        // Only the name step shows at first; each next tap hides one step and shows the following
        // one.
        assertEquals(View.GONE, act.findViewById(R.id.llGenderView).getVisibility()); // one step at a time
        ((TextView) act.findViewById(R.id.tvNameTxt)).setText("Nia");
        idle();
        Tap.tap(next);
        idle();
        assertEquals(View.GONE, act.findViewById(R.id.llNameView).getVisibility());
        Tap.tap(act.findViewById(R.id.rbSexFemale)); // female asks to confirm; Cancel checks male instead
        DialogFragment confirm = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("oops_dialog");
        // In this dialog tvBtn1 is the Cancel button, checked by its text.
        TextView cancel = confirm.getDialog().findViewById(R.id.tvBtn1);
        assertEquals("Cancel", cancel.getText().toString());
        Tap.tap(cancel);
        assertTrue(((android.widget.RadioButton) act.findViewById(R.id.rbSexMale)).isChecked());
        assertFalse(((android.widget.RadioButton) act.findViewById(R.id.rbSexFemale)).isChecked());
        idle();
        Tap.tap(next);
        DatePicker picker = act.findViewById(R.id.dpDatePickerMDY);
        assertEquals(View.VISIBLE, picker.getVisibility());
        int year = picker.getYear();
        // Drags each of the picker's child views once; the year assert proves the drags moved at
        // least the year.
        for (int i = 0; i < picker.getChildCount(); i++) Tap.drag(picker.getChildAt(i));
        assertNotEquals(year, picker.getYear());
        // Built by plain concatenation, so year 1990, month 5 and day 3 give "1990-5-3", the value
        // the backend must then hold.
        String birthday = picker.getYear() + "-" + picker.getMonth() + "-" + picker.getDay();
        idle();
        Tap.tap(next);
        assertEquals(View.VISIBLE, act.findViewById(R.id.llPhotoView).getVisibility());

        Tap.tap(act.findViewById(R.id.ivAddPhotoBtn));
        idle();
        // Tapping add opens a tips dialog first; its popToAdd button is what starts the image
        // picker.
        DialogFragment tips = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("head_tips_dialog");
        Tap.tap(tips.getDialog().findViewById(R.id.popToAdd));
        idle();
        Intent pick = shadowOf(act).getNextStartedActivity();
        assertEquals(MultiImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is built from the recorded intent so it runs with the options the screen
        // passed.
        MultiImagePickerActivity imagePicker = Robolectric.buildActivity(MultiImagePickerActivity.class, pick).setup().get();
        RecyclerView grid = findGrid(imagePicker.getWindow().getDecorView());
        // Lets the grid load the photo DevicePhoto.put added before a row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Tap.tap(grid.findViewHolderForAdapterPosition(0).itemView);
        // The return value is not checked; the wait below runs either way.
        clickText(imagePicker.getWindow().getDecorView(), "Done");

        Backend.waitFor(Duration.ofMillis(100), act::isFinishing); // the success animation runs on looper time
        assertEquals("Nia", acct.nickName);
        assertEquals("MALE", acct.sex);
        assertEquals(birthday, acct.birthday);
        // The avatar value is the failure message, so a wrong path shows in the report.
        assertTrue(acct.avatar, acct.avatar.contains("/files/"));
        assertTrue(acct.finished());
        String opened = "";
        // Gathers every started screen into one string, naming implicit intents by the activity
        // they resolve to; the equality below holds only when the main screen is the single start.
        for (Intent i; (i = shadowOf(act).getNextStartedActivity()) != null; )
            opened += (i.getComponent() != null ? i.getComponent().getClassName()
                    : act.getPackageManager().resolveActivity(i, 0) == null ? i.toString()
                    : act.getPackageManager().resolveActivity(i, 0).activityInfo.name) + ";";
        boolean newMain = AppFacade.getService(AccountInfo.class).isNewMainEnabled(); // the account's main route
        assertEquals((newMain ? NewMainActivity.class : MainActivity.class).getName() + ";", opened);
    }

    /**
     * Depth-first search returning the first RecyclerView in child order, or null when the tree
     * has none.
     */
    private static RecyclerView findGrid(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findGrid(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        return null;
    }

    private static boolean clickText(View v, String text) {
        // contentEquals compares only the characters, so a styled label still matches; the first
        // match in depth-first order is tapped and the search stops there.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            Tap.tap(v);
            return true;
        }
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (clickText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void doubleBackClosesTheScreen() throws Exception {
        unfinishedAccount(Backend.server().state());
        ImproveInformationAct act = Robolectric.buildActivity(ImproveInformationAct.class).setup().get();
        // Action 0 is ACTION_DOWN; the first press leaves the screen open, and the second, with no
        // looper time in between, closes it.
        act.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        assertFalse(act.isFinishing());
        act.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(act.isFinishing());
    }
}
