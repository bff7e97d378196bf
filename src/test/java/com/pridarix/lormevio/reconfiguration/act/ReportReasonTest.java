/*
 * Reports a person from the report screen opened through their sheet, then checks what the server
 * stored. Next does nothing until a reason is picked. The fourth reason and typed content are then
 * sent, the screen finishes and the sheet closes. The report names the person, and the reporter's
 * account lists them as blocked.
 */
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

/** Job R9: reporting a person with a reason (a class of its own, as each block/report job: see sheetCloses). */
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
        // The reporter's account record on the server: its id picks out the report, and its
        // blocked list is read at the end.
        BackendState.Acct me = Backend.server().state().accounts.get(Backend.id(meUser));
        ReportAct r = BlockReportTest.openReport(meUser, pest);
        assertEquals("Report Pest", ((TextView) r.findViewById(R.id.tvTitle)).getText().toString());
        Tap.tap(BlockReportTest.scrolledTo(r.findViewById(R.id.tvNextBtn)));
        assertFalse(r.isFinishing()); // no reason yet

        // Each tap after an earlier one first runs idle(), or the double-tap guard would drop it.
        BlockReportTest.idle();
        Tap.tap(BlockReportTest.scrolledTo(r.findViewById(R.id.tvSelectTxt)));
        BlockReportTest.idle();
        DialogFragment d = (DialogFragment) r.getSupportFragmentManager().findFragmentByTag("select_report_desc_dialog");
        ((TextPicker) d.getView().findViewById(R.id.tpTextPicker)).selectPosition(3, false);
        // The picker counts from zero: position 3 comes back from the server as type "4", as the
        // first reason comes back as "1" in BlockReportTest.
        Tap.tap(d.getView().findViewById(R.id.tvOkBtn));
        ((TextView) r.findViewById(R.id.etContent)).setText("stolen photos");
        BlockReportTest.idle();
        Tap.tap(BlockReportTest.scrolledTo(r.findViewById(R.id.tvNextBtn)));
        Backend.waitFor(r::isFinishing);
        // Reporting also blocks, so the sheet closes on the block event; waiting keeps the static
        // event bus from staying stuck for the next test.
        BlockReportTest.sheetCloses();
        JsonObject report = null;
        // If several reports match, the last one wins; if none was stored, report stays null and
        // the next assertion throws.
        for (JsonObject e : Backend.server().state().reports)
            if ("impeach".equals(e.get("kind").getAsString()) && me.id.equals(e.get("accountId").getAsString())) report = e;
        assertEquals(pest, report.get("impeachAccountId").getAsString());
        assertEquals("4", report.get("type").getAsString());
        assertEquals("stolen photos", report.get("content").getAsString());
        assertTrue(me.blocked.contains(pest));
    }
}
