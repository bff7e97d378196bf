/*
 * Supplies the common request parameters for the network library: a new map on each call with
 * fixed platform and channel values, plus the device id and app version read at call time.
 */
package app.chat.callbacks;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.pridarix.lib.network.http.LibraryListenerProvider;

import app.device.DeviceIdHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 提供基础参数
 */
public class CommentParamsProvider implements LibraryListenerProvider.OnParamsListener {
    @Override
    public Map<String, String> getCommentParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("platform", "android");
        map.put("channel", "lormevio_google");
        map.put("deviceId", DeviceIdHelper.getDeviceId(Utils.getApp()));
        map.put("version", AppUtils.getAppVersionName());
        return map;
    }

}
