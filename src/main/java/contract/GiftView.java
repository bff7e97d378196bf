package contract;

/**
 * The received-gifts page's view, as UserGiftActivity names it.
 */
public interface GiftView {

    interface Callback extends DisposableHolderContract.DisposableHolderView {
    }
}
