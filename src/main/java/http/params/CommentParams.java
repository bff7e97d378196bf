/*
 * Supplies the shared request parameters for HttpManager: fixed platform and channel values, plus
 * a device id and an app version name that are read again on every call to getCommentParams.
 */
package http.params;

import java.util.Map;

import app.util.AppUtils;
import app.device.DeviceIdHelper;
import maps.MapBuilder;

import com.hm.hol666.lib.hmhttp.HttpManager;

public class CommentParams implements HttpManager.CommentParamsProvider {

    @Override
    public Map<String, String> getCommentParams() {
        Map<String, String> commonParams = MapBuilder.of("platform", "android", "channel", "lormevio_google");
        commonParams.put("deviceId", DeviceIdHelper.getDeviceId(AppUtils.getApplication()));  //获取设备唯一标识
        commonParams.put("version", AppUtils.getVersionName());
        return commonParams;
    }
}
