/*
 * A mutable wrapper holding one coin log entry, null until setCoinLog stores the given reference.
 */
package coin.model;

import com.pridarix.lib.network.bean.LormevioCoinInfoModel;

public class CoinLogHolder {

    private LormevioCoinInfoModel.CoinLogsBean coinLog;

    public LormevioCoinInfoModel.CoinLogsBean getCoinLog() {
        return coinLog;
    }

    public void setCoinLog(LormevioCoinInfoModel.CoinLogsBean info) {
        coinLog = info;
    }
}
