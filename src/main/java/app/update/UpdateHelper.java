package app.update;

import com.blankj.utilcode.util.AppUtils;
import com.pridarix.lib.network.bean.LormevioAppUpdateModel;

import app.util2.ValueParser;

/**
 * An update is forced when this build's version code is below the update's minimum version code.
 */
public final class UpdateHelper {

    private UpdateHelper() {
    }

    public static boolean isForceUpdate(LormevioAppUpdateModel model) {
        if (model == null) {
            return false;
        }
        int minVersionCode = ValueParser.toInt(model.getMinVersionCode(), 0);
        return AppUtils.getAppVersionCode() < minVersionCode;
    }
}
