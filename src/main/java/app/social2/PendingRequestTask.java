package app.social2;

import com.facebook.GraphRequest;

import java.util.ArrayList;

/**
 * Holds a request list and a callback until run, then passes both on.
 */
public final class PendingRequestTask implements Runnable {
    public final ArrayList  requests;
    public final RequestBatch callback;
    public PendingRequestTask(ArrayList requests,
            RequestBatch callback) {
        this.requests = requests;
        this.callback = callback;
    }

    @Override
    public final void run() {
        GraphRequest.c_2.b(requests, callback);
    }
}
