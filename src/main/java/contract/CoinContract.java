package contract;

import com.pridarix.lib.network.bean.LormevioCoinInfoModel;

import java.util.HashMap;

/**
 * Coin balance screen: the presenter loads the coin info and reports it to the view.
 */
public class CoinContract {

    public interface CoinPresenterContract {
        void subscribe();

        void onDestroy();

        void loadCoinInfo(HashMap<String, String> data);
    }

    /** Screens override either the show* or the on* form of each report. */
    public interface CoinView {
        default void showCoinInfo(int code, String msg, LormevioCoinInfoModel coinInfoModel) {
            onCoinInfoResult(code, msg, coinInfoModel);
        }

        default void onCoinInfoResult(int code, String msg, LormevioCoinInfoModel coinInfoModel) {
        }

        default void showError(Throwable e) {
            onLoadFailed(e);
        }

        default void onLoadFailed(Throwable e) {
        }
    }
}
