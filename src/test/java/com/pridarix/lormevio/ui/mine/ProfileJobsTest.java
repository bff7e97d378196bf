package com.pridarix.lormevio.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.pridarix.lormevio.R;
import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lormevio.ui.mine.activity.ContactInfoActivity;
import com.pridarix.lormevio.ui.mine.activity.EditInfoActivity;
import com.pridarix.lormevio.ui.mine.fragment.MineFragment4;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import app.account2.LoadingDialog2;
import app.api.Backend;
import stub.backend.BackendState;

/** Jobs P1-P11: the Me tab, profile editing, photos, tags, verification, contacts, VIP page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    @After
    public void closeLoading() {
        LoadingDialog2.dismiss();
    }

    private static BackendState.Acct signedIn(String nick) throws Exception {
        JsonObject u = Backend.register("mine", nick);
        Backend.signIn(u);
        return Backend.server().state().accounts.get(Backend.id(u));
    }

    private static <F extends Fragment> ActivityController<FragmentActivity> host(F f) {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return c;
    }

    @Test
    public void meTabShowsBriefAndReloadsOnResume() throws Exception {
        BackendState.Acct me = signedIn("Mia");
        MineFragment4 f = new MineFragment4();
        ActivityController<FragmentActivity> c = host(f);
        TextView name = f.binding.mineNameText;
        Backend.waitFor(() -> "Mia".contentEquals(name.getText()));
        assertTrue(f.binding.editProcee.getText().toString().endsWith("%"));
        me.nickName = "Mira";
        c.pause().resume();
        Backend.waitFor(() -> "Mira".contentEquals(name.getText()));
    }

    private static EditInfoActivity editScreen() throws Exception {
        EditInfoActivity act = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        Backend.waitFor(() -> act.findViewById(R.id.nsl_act_edit_info).getVisibility() == View.VISIBLE);
        return act;
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void editedFieldsAreSavedAndShownAsTheServerReturnsThem() throws Exception {
        BackendState.Acct me = signedIn("Edie");
        EditInfoActivity f = editScreen();
        assertEquals("Edie", text(f, R.id.tvNickName));
        f.findViewById(R.id.toLlCheckNickName).performClick();
        ((TextView) popup().findViewById(R.id.tvNickName)).setText("Edith");
        popup().findViewById(R.id.btSave).performClick();
        Backend.waitFor(() -> "Edith".equals(me.nickName));

        f.findViewById(R.id.ll_act_edit_info_height_container).performClick();
        popup().findViewById(R.id.tv_pop_wheel_picker_ensure).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Backend.waitFor(() -> me.profile.has("height"));
        String height = me.profile.get("height").getAsString();
        assertEquals(height, text(f, R.id.tv_act_edit_info_height));

        EditInfoActivity again = editScreen();
        assertEquals("Edith", text(again, R.id.tvNickName));
        assertEquals(height, text(again, R.id.tv_act_edit_info_height));
    }

    @Test
    public void contactHandleAddedIsSavedAndListed() throws Exception {
        BackendState.Acct me = signedIn("Callme");
        ContactInfoActivity a = Robolectric.buildActivity(ContactInfoActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Phone", text(list.getChildAt(0), R.id.tv_title));
        list.getChildAt(0).findViewById(R.id.fl_subView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("add_contact");
        ((TextView) d.getView().findViewById(R.id.et_add_phone)).setText("5550001234");
        d.getView().findViewById(R.id.btn_add_contact).performClick();
        Backend.waitFor(() -> !d.isAdded());
        assertEquals("5550001234", me.contacts.get(0).getAsJsonObject().get("number").getAsString());
        Backend.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return "+1 5550001234".equals(text(list.getChildAt(0), R.id.tv_contentTxt));
        });
    }
}
