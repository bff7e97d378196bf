package broadcast;

import com.hm.hol666.lib.hmmodel.HMBroadModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Broadcast banners waiting to be shown, oldest first, and whether one is on screen.
 */
public final class BroadcastQueue {

    public static final List<HMBroadModel> queue = new ArrayList<>();
    public static boolean locked;

    private BroadcastQueue() {
    }
}
