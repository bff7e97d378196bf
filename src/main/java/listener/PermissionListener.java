package listener;

/**
 * Answer from a permission or confirm popup: confirm/ensure (go ahead) or cancel.
 */
public interface PermissionListener {

    default void onConfirm() {
    }

    default void onEnsure() {
    }

    default void onCancel() {
    }
}
