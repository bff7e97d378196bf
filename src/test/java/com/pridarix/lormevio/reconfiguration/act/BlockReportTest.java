package com.pridarix.lormevio.reconfiguration.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.pridarix.lib.network.bean.LormevioHomeModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.dialog.BlockReportDialog;
import com.brabevia.datepicker.text.TextPicker;

import java.time.Duration;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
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

    private static boolean inDeck(String id) {   // every page of the deck (other tests' people fill the first ones)
        List<LormevioHomeModel> page;
        for (String last = null; !(page = ApiClient.getInstance().fetchHomeData(last == null ? Backend.body() : Backend.body("lastId", last))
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
}
