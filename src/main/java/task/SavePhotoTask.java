package task;

/**
 * The photo preview's save task, as the preview holds it (to cancel it when the screen closes).
 */
public abstract class SavePhotoTask extends PhotoAsyncTask<Void, Void> {

    public SavePhotoTask(Callback<Void> callback) {
        super(callback);
    }
}
