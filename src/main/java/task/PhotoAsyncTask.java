package task;

import android.os.AsyncTask;

/**
 * A background task of the photo preview: its result, or its cancellation, goes to a Callback.
 *
 * @param <Params> the task's input type
 * @param <Result> the result handed to the callback
 */
public abstract class PhotoAsyncTask<Params, Result> extends AsyncTask<Params, Void, Result> {

    public interface Callback<Result> {
        void onPostExecute(Result result);

        void onTaskCancelled();
    }

    private Callback<Result> callback;

    public PhotoAsyncTask(Callback<Result> callback) {
        this.callback = callback;
    }

    /** Cancels the task unless it has finished; the callback then hears onTaskCancelled. */
    public void cancelTask() {
        if (getStatus() != Status.FINISHED) {
            cancel(true);
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        if (callback != null) {
            callback.onPostExecute(result);
        }
    }

    @Override
    protected void onCancelled() {
        if (callback != null) {
            callback.onTaskCancelled();
        }
        callback = null;
    }
}
