package com.pridarix.lormevio.reconfiguration.billing;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import app.api.Backend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A purchase attempt with the served billing library, which can't reach Play under Robolectric (issue 10). */
@RunWith(RobolectricTestRunner.class)
public class PurchaseUnpaidTest {

    @Test
    public void aPurchaseAttemptEndsUnpaid() throws Exception {
        BillingDataSource billing = BillingDataSource.getInstance(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        billing.setListener(new BillingDataSource.PurchaseListener() {
            @Override public void onPurchaseStatus(boolean pending) { events.add("purchase " + pending); }
            @Override public void onPurchaseFailure(boolean ready) { events.add("ready " + ready); }
        });
        billing.setSkuList(List.of("vip_month"), "subs", "vip_month");
        Backend.waitFor(() -> !events.isEmpty());
        assertEquals(List.of("ready false"), events);
    }
}
