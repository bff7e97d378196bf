package app.social2;

import android.util.Pair;

import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;

import java.util.ArrayList;

/**
 * Holds a request list and a callback until run, then passes both on.
 */
public final class PendingRequestTask implements Runnable {
    public final ArrayList  requests;
    public final GraphRequestBatch callback;
    public PendingRequestTask(ArrayList requests,
            GraphRequestBatch callback) {
        this.requests = requests;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The work of the SDK's own (private) runnable: each request's callback gets its response,
        // then the batch's callbacks hear that the batch completed.
        for (Object o : requests) {
            Pair<GraphRequest.Callback, GraphResponse> pair = (Pair<GraphRequest.Callback, GraphResponse>) o;
            pair.first.onCompleted(pair.second);
        }
        for (GraphRequestBatch.Callback batchCallback : callback.getCallbacks()) {
            batchCallback.onBatchCompleted(callback);
        }
    }
}
