package contract;

/**
 * The wallet page's view, as WalletActivity names it.
 */
public interface WalletContract {

    interface IView extends AccountContract.View {
    }
}
