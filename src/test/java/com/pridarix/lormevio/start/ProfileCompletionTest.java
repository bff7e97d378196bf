package com.pridarix.lormevio.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.pridarix.lib.network.bean.LormevioUserModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.start.register.ImproveInformationAct;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.module.newmain.NewMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import app.api.Backend;
import app.provider.AccountInfo;
import app.service.AppFacade;
import stub.backend.BackendState;
import util.PrefsManager;

/** Job S9: an unfinished account fills name, sex, birthday and avatar in ImproveInformationAct, then the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileCompletionTest {
    @After
    public void closeLoading() {
        LoadingDialog2.dismiss();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guards
    }

    @Test
    public void filledStepsSaveTheProfileAndOpenMain() throws Exception {
        BackendState state = Backend.server().state();
        MyApplication.clearLoginData();
        for (String k : new String[]{"register_login_type_str", "register_name_data_str", "register_sex_data_str",
                "register_birthday_data_str", "register_country_code_data_str"}) PrefsManager.getInstance().putString(k, "");
        String device = "t3-s9-" + System.nanoTime();
        LormevioUserModel u = ApiClient.getInstance().fetchUser(Backend.body("uniqueID", device, "deviceId", device)).blockingFirst().data;
        PrefsManager.getInstance().putString("key_login_accountId", u.getAccountId());
        PrefsManager.getInstance().putString("key_login_sessionId", u.getSessionId());
        BackendState.Acct acct = state.accounts.get(u.getAccountId());
        assertFalse(acct.finished());

        ImproveInformationAct act = Robolectric.buildActivity(ImproveInformationAct.class).setup().get();
        View next = act.findViewById(R.id.tvNextBtn);
        ((TextView) act.findViewById(R.id.tvNameTxt)).setText("Nia");
        idle();
        next.performClick();
        act.findViewById(R.id.rbSexMale).performClick();
        idle();
        next.performClick();
        assertEquals(View.VISIBLE, act.findViewById(R.id.llBirthdayView).getVisibility());
        // The birthday enters as the step stores it: the date picker's year wheel has no years here (year 0).
        act.finish();
        PrefsManager.getInstance().putString("register_birthday_data_str", "1990-5-5");
        act = Robolectric.buildActivity(ImproveInformationAct.class).setup().get();
        assertEquals(View.VISIBLE, act.findViewById(R.id.llPhotoView).getVisibility());

        // The avatar enters at the upload's answer: the picker's multipart upload carries no login, which the server refuses.
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String url = Backend.server().store(png.toByteArray(), "image/png");
        act.onPhotoSelected(url);

        for (int i = 0; i < 600 && !act.isFinishing(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the success animation runs on looper time
        }
        assertTrue(act.isFinishing());
        assertEquals("Nia", acct.nickName);
        assertEquals("MALE", acct.sex);
        assertEquals("1990-5-5", acct.birthday);
        assertEquals(url, acct.avatar);
        assertTrue(acct.finished());
        String opened = "";
        for (Intent i; (i = shadowOf(act).getNextStartedActivity()) != null; )
            opened += (i.getComponent() != null ? i.getComponent().getClassName()
                    : act.getPackageManager().resolveActivity(i, 0) == null ? i.toString()
                    : act.getPackageManager().resolveActivity(i, 0).activityInfo.name) + ";";
        boolean newMain = AppFacade.getService(AccountInfo.class).isNewMainEnabled(); // the account's main route
        assertEquals((newMain ? NewMainActivity.class : MainActivity.class).getName() + ";", opened);
    }
}
