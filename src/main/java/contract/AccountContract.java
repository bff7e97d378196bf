package contract;

import com.pridarix.lib.network.bean.LormevioUserPocketModel;

import java.util.HashMap;

/**
 * The wallet page (WalletActivity) and its presenter (profile.AccountPresenter).
 */
public interface AccountContract {

    interface View {
        void onPocketResult(int lastId, String balance, LormevioUserPocketModel model);

        void onPocketError(Throwable e);
    }

    interface Presenter {
        void subscribe();

        /** Releases the pending requests. */
        void dispose();

        void loadAccount(HashMap<String, String> params);
    }
}
