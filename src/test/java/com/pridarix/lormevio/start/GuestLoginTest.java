/*
 * Drives SplashLoginAct's device button against the test backend, then checks both the account the
 * backend stored and the screen that follows. The login must finish before the gender picker
 * appears, so the test waits on the stored account id and then reads that account from the
 * backend's state by the same id. The picker taps come only after that: female opens a
 * confirmation whose Cancel leaves the screen in place, and male stores the choice and moves on to
 * ImproveInformationAct.
 */
package com.pridarix.lormevio.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.start.register.ImproveInformationAct;
import com.pridarix.lormevio.reconfiguration.start.splashlogin.SplashLoginAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account2.LoadingDialog2;
import app.api.Backend;
import app.api.Tap;
import app.device.DeviceIdHelper;
import stub.backend.BackendState;
import util.PrefsManager;

/** Jobs S4 and S8: the device (guest) button logs in, the server makes a SECRET-sex account, the gender picker shows and takes a pick. */
@RunWith(RobolectricTestRunner.class)
public class GuestLoginTest {
    @After
    public void closeLoading() {
        // LoadingDialog2 is closed through a static call, so a spinner that a login left open does
        // not carry into the next test in this JVM.
        LoadingDialog2.dismiss();
    }

    @Test
    public void deviceButtonLogsInAndShowsGenderPicker() throws Exception {
        BackendState state = Backend.server().state();
        MyApplication.clearLoginData();
        PrefsManager.getInstance().putBoolean("init_check_first", false);
        SplashLoginAct act = Robolectric.buildActivity(SplashLoginAct.class).setup().get();
        RecyclerView list = act.findViewById(R.id.recyclerView);
        // The login types arrive with the server's config after setup, so this waits until each
        // type has a laid-out row; before that, the view holder lookup below finds no row to tap.
        Backend.waitFor(() -> list.getAdapter() != null && list.getChildCount() == act.loginTypes.size());
        int pos = -1;
        // Keeps the last index whose type is "device"; if none is listed, pos stays -1 and the tap
        // below fails.
        for (int i = 0; i < act.loginTypes.size(); i++) if ("device".equals(act.loginTypes.get(i).getLoginType())) pos = i;
        assertEquals(View.GONE, act.findViewById(R.id.llPagView).getVisibility()); // the picker waits for the login
        Tap.tap(list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.flLoginBtn));

        String device = DeviceIdHelper.getDeviceId(act);
        // clearLoginData left the stored account id empty, so a non-empty id shows that the login
        // answer was handled.
        Backend.waitFor(() -> !PrefsManager.getInstance().getString("key_login_accountId").isEmpty());
        BackendState.Acct acct = state.accounts.get(PrefsManager.getInstance().getString("key_login_accountId"));
        assertEquals(device, acct.loginKey);
        assertEquals(View.VISIBLE, act.findViewById(R.id.tvSexTitle).getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.llPagView).getVisibility());
        assertEquals("device", acct.loginType);
        assertEquals("SECRET", acct.sex);
        assertEquals(View.GONE, list.getVisibility());
        // The login by itself starts no new screen: the picker is shown on this same activity.
        assertNull(shadowOf(act).getNextStartedActivity());
        assertFalse(act.isFinishing());

        // S8: female asks to confirm (Cancel keeps the picker); male goes on to the profile steps
        Tap.tap(act.findViewById(R.id.pagViewFemale));
        DialogFragment confirm = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("oops_dialog");
        Tap.tap(confirm.getDialog().findViewById(R.id.tvBtn1));
        assertFalse(act.isFinishing());
        Tap.tap(act.findViewById(R.id.pagViewMale));
        assertEquals("MALE", PrefsManager.getInstance().getString("register_sex_data_str"));
        assertEquals(ImproveInformationAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }
}
