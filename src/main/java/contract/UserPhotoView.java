package contract;

/**
 * The photo gallery's view, as UserGalleryActivity names it.
 */
public interface UserPhotoView {

    interface Callback extends UserPhotoContract.UserPhotoCheckView {
    }
}
