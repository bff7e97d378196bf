/*
 * Checks that blocking a person from their profile sheet takes them out of the viewer's deck. It
 * registers both accounts and confirms the person is listed. It then opens the block/report dialog
 * through BlockReportTest's shared steps, taps Block, and waits for the dialog and then the sheet
 * to close before reading the deck again.
 */
package com.pridarix.lormevio.reconfiguration.act;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.dialog.BlockReportDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.Backend;
import app.api.Tap;

/** Job R8: blocking a person from their profile sheet (a class of its own, as each block/report job: see sheetCloses). */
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
        // This check before blocking makes the closing assertFalse prove the block removed the
        // person, not that they were never listed.
        assertTrue(BlockReportTest.inDeck(pest));
        BlockReportDialog d = BlockReportTest.openBlockReport(meUser, pest);
        Tap.tap(d.getView().findViewById(R.id.tvBlockBtn));
        Backend.waitFor(() -> !d.isAdded());
        BlockReportTest.sheetCloses();
        assertFalse(BlockReportTest.inDeck(pest));
    }
}
