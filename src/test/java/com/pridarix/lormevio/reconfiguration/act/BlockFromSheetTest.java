package com.pridarix.lormevio.reconfiguration.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pridarix.lib.network.bean.LormevioHomeModel;
import com.netease.nimlib.StandInClient;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.dialog.BlockReportDialog;
import com.pridarix.lormevio.reconfiguration.dialog.UserDetailsDialog;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.mine.ProfileJobsTest;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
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
import org.robolectric.shadows.ShadowLooper;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import permission.PermissionConstants;
import app.api.Backend;
import app.api.Tap;
import stub.backend.BackendState;

/** Jobs R8 (block a person from their profile sheet) and R9 (report a person with a reason), from the app's start. */
/** Job R8 in a JVM of its own: blocking a person from their profile sheet. (the sheet's photo preload leaks from one test to the next in a JVM). */
@RunWith(RobolectricTestRunner.class)
public class BlockFromSheetTest {
    @After
    public void closeLoading() {
        BlockReportTest.closeLoading();
    }

    @Test
    public void blockedPersonLeavesTheDeck() throws Exception {
        String pest = Backend.id(Backend.register("r8", "Pest"));
        JsonObject meUser = Backend.register("r8", "Viewer");
        Backend.signIn(meUser);
        assertTrue(BlockReportTest.inDeck(pest));
        BlockReportDialog d = BlockReportTest.openBlockReport(meUser, pest);
        Tap.tap(d.getView().findViewById(R.id.tvBlockBtn));
        Backend.waitFor(() -> !d.isAdded());
        assertFalse(BlockReportTest.inDeck(pest));
    }
}
