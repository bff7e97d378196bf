package gg;

/**
 * Listener of the module's moment items (MomentBaseViewHolder); contract.DynamicContract.Presenter
 * extends it, so the list's presenter hears the item clicks.
 */
public interface MomentContract {

    interface Listener {
        void onHiClick(int position);
    }
}
