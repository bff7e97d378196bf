package gg;

/**
 * Listener of the media cells on the module's issue screen (AddViewHolder, ImgViewHolder).
 */
public interface ContactContract {

    interface Listener {
        void onAddClick();
    }
}
