package com.pridarix.lormevio.reconfiguration.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVIPDialog;

import java.util.ArrayList;
import java.util.List;

import app.account2.LoadingDialog2;
import app.api.Backend;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stub.backend.BackendState;

/** Purchases with the served billing library, which can't reach Play under Robolectric: each ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseUnpaidTest {
    @After
    public void closeLoading() {
        LoadingDialog2.dismiss();
    }

    /** The orders the server holds for an account, by status. */
    static List<String> orders(String accountId) throws Exception {
        List<String> r = new ArrayList<>();
        BackendState st = Backend.server().state();
        synchronized (st) {
            for (JsonObject o : st.orders.values())
                if (accountId.equals(o.get("accountId").getAsString()))
                    r.add(o.get("productId").getAsString() + " " + o.get("status").getAsString());
        }
        return r;
    }

    /** Job V1: the VIP dialog loads its products, Continue creates an order, billing never confirms it. */
    @Test
    public void buyVipFromDialogLeavesOrderUnpaid() throws Exception {
        JsonObject me = Backend.register("v1", "Vera");
        Backend.signIn(me);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BuyVIPDialog.showVip(host.getSupportFragmentManager(), "", "test");
        Backend.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("vip_dialog") != null);
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("vip_dialog");
        TextView next = dialog.getView().findViewById(R.id.tvNextBtn);
        Backend.waitFor(() -> "Continue".contentEquals(next.getText()));   // the first product's button, from the server
        assertEquals(2, ((RecyclerView) dialog.getView().findViewById(R.id.rvRecyclerView)).getAdapter().getItemCount());
        next.performClick();

        Backend.waitFor(() -> { try { return !orders(Backend.id(me)).isEmpty(); } catch (Exception e) { return false; } });
        Backend.waitFor(() -> !LoadingDialog2.isShowing());
        assertEquals(List.of("vip_1m CREATED"), orders(Backend.id(me)));
        assertFalse(Backend.server().state().find(Backend.id(me)).vip);
        assertTrue(dialog.getDialog().isShowing());
    }
}
