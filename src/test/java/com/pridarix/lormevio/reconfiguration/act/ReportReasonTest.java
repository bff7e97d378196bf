package com.pridarix.lormevio.reconfiguration.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.pridarix.lormevio.R;
import com.brabevia.datepicker.text.TextPicker;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.Backend;
import app.api.Tap;
import stub.backend.BackendState;

/** Jobs R8 (block a person from their profile sheet) and R9 (report a person with a reason), from the app's start. */
/** Job R9 in a JVM of its own: reporting a person with a reason. (the sheet's photo preload leaks from one test to the next in a JVM). */
@RunWith(RobolectricTestRunner.class)
public class ReportReasonTest {
    @After
    public void closeLoading() {
        BlockReportTest.closeLoading();
    }

    @Test
    public void reportWithReasonReachesTheServerAndBlocks() throws Exception {
        String pest = Backend.id(Backend.register("r9", "Pest"));
        JsonObject meUser = Backend.register("r9", "Reporter");
        BackendState.Acct me = Backend.server().state().accounts.get(Backend.id(meUser));
        ReportAct r = BlockReportTest.openReport(meUser, pest);
        assertEquals("Report Pest", ((TextView) r.findViewById(R.id.tvTitle)).getText().toString());
        Tap.tap(BlockReportTest.scrolledTo(r.findViewById(R.id.tvNextBtn)));
        assertFalse(r.isFinishing()); // no reason yet

        BlockReportTest.idle();
        Tap.tap(BlockReportTest.scrolledTo(r.findViewById(R.id.tvSelectTxt)));
        BlockReportTest.idle();
        DialogFragment d = (DialogFragment) r.getSupportFragmentManager().findFragmentByTag("select_report_desc_dialog");
        ((TextPicker) d.getView().findViewById(R.id.tpTextPicker)).selectPosition(3, false);
        Tap.tap(d.getView().findViewById(R.id.tvOkBtn));
        ((TextView) r.findViewById(R.id.etContent)).setText("stolen photos");
        BlockReportTest.idle();
        Tap.tap(BlockReportTest.scrolledTo(r.findViewById(R.id.tvNextBtn)));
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
