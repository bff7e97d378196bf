package com.pridarix.lormevio.reconfiguration.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pridarix.lib.network.bean.LormevioHomeModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.dialog.BlockReportDialog;
import com.pridarix.lormevio.ui.mine.ProfileJobsTest;
import com.ypx.imagepicker.activity.multi.MultiImagePickerActivity;
import com.brabevia.datepicker.text.TextPicker;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import permission.PermissionConstants;
import app.api.Backend;
import stub.backend.BackendState;

/** Jobs R8 (block a user from the shared sheet) and R9 (report a user with a reason). */
@RunWith(RobolectricTestRunner.class)
public class BlockReportTest {
    @After
    public void closeLoading() {
        LoadingDialog2.dismiss();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the buttons' double-tap guards
    }

    /** Whether the person is on any page of the viewer's deck (paged by the last account id). */
    private static boolean inDeck(String id) {
        String last = "";
        for (List<LormevioHomeModel> page; !(page = ApiClient.getInstance().fetchHomeData(Backend.body("lastAccountId", last))
                .blockingFirst().data.getHomeDtoList()).isEmpty(); last = page.get(page.size() - 1).getAccountId()) {
            for (LormevioHomeModel m : page) if (id.equals(m.getAccountId())) return true;
        }
        return false;
    }

    @Test
    public void blockedPersonLeavesTheDeck() throws Exception {
        String pest = Backend.id(Backend.register("r8", "Pest"));
        JsonObject meUser = Backend.register("r8", "Viewer");
        Backend.signIn(meUser);
        assertTrue(inDeck(pest));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BlockReportDialog.show3(host.getSupportFragmentManager(), "Pest", pest);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment d = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("block_report_dialog");
        d.getView().findViewById(R.id.tvBlockBtn).performClick();
        Backend.waitFor(() -> !d.isAdded());
        assertFalse(inDeck(pest));
    }

    @Test
    public void reportWithReasonReachesTheServerAndBlocks() throws Exception {
        String pest = Backend.id(Backend.register("r9", "Pest"));
        JsonObject meUser = Backend.register("r9", "Reporter");
        Backend.signIn(meUser);
        BackendState.Acct me = Backend.server().state().accounts.get(Backend.id(meUser));
        Intent i = new Intent().putExtra("loatheAccountId", pest).putExtra("nickName", "Pest");
        ReportAct r = Robolectric.buildActivity(ReportAct.class, i).setup().get();
        assertEquals("Report Pest", ((TextView) r.findViewById(R.id.tvTitle)).getText().toString());
        r.findViewById(R.id.tvNextBtn).performClick();
        assertFalse(r.isFinishing()); // no reason yet

        idle();
        r.findViewById(R.id.tvSelectTxt).performClick();
        idle();
        DialogFragment d = (DialogFragment) r.getSupportFragmentManager().findFragmentByTag("select_report_desc_dialog");
        ((TextPicker) d.getView().findViewById(R.id.tpTextPicker)).selectPosition(3, false);
        d.getView().findViewById(R.id.tvOkBtn).performClick();
        ((TextView) r.findViewById(R.id.etContent)).setText("stolen photos");
        idle();
        r.findViewById(R.id.tvNextBtn).performClick();
        Backend.waitFor(r::isFinishing);
        JsonObject report = null;
        for (JsonObject e : Backend.server().state().reports)
            if ("impeach".equals(e.get("kind").getAsString()) && me.id.equals(e.get("accountId").getAsString())) report = e;
        assertEquals(pest, report.get("impeachAccountId").getAsString());
        assertEquals("4", report.get("type").getAsString());
        assertEquals("stolen photos", report.get("content").getAsString());
        assertTrue(me.blocked.contains(pest));
    }

    @Test
    public void reportWithAPhotoUploadsItWithTheReport() throws Exception {
        String pest = Backend.id(Backend.register("r9", "Pest"));
        JsonObject meUser = Backend.register("r9", "Witness");
        Backend.signIn(meUser);
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ProfileJobsTest.OnePhoto.path = png.getPath();
        Robolectric.setupContentProvider(ProfileJobsTest.OnePhoto.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.getStoragePermissions());
        Intent i = new Intent().putExtra("loatheAccountId", pest).putExtra("nickName", "Pest");
        ReportAct r = Robolectric.buildActivity(ReportAct.class, i).setup().get();
        RecyclerView photos = r.findViewById(R.id.rvImages);
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 1000);
        photos.getChildAt(0).performClick(); // the add tile
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity picker = Robolectric.buildActivity(MultiImagePickerActivity.class, shadowOf(r).getNextStartedActivity()).setup().get();
        RecyclerView grid = ProfileJobsTest.find(picker.getWindow().getDecorView(), RecyclerView.class, null);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.getChildAt(0).performClick();
        ProfileJobsTest.find(picker.getWindow().getDecorView(), TextView.class, "Done").performClick();
        assertEquals(2, photos.getAdapter().getItemCount()); // the photo, then the add tile

        idle();
        r.findViewById(R.id.tvSelectTxt).performClick();
        idle();
        DialogFragment d = (DialogFragment) r.getSupportFragmentManager().findFragmentByTag("select_report_desc_dialog");
        d.getView().findViewById(R.id.tvOkBtn).performClick();
        idle();
        r.findViewById(R.id.tvNextBtn).performClick();
        Backend.waitFor(r::isFinishing);
        JsonObject report = null;
        for (JsonObject e : Backend.server().state().reports)
            if ("impeach".equals(e.get("kind").getAsString()) && Backend.id(meUser).equals(e.get("accountId").getAsString())) report = e;
        assertEquals("1", report.get("type").getAsString());
        assertTrue(report.get("imageUrl").getAsString().startsWith(Backend.server().baseUrl() + "files/"));
    }
}
