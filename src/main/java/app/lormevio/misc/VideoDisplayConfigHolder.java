/*
 * Holds the video display configuration model for the whole process. The model is set by setConfig
 * and read through getters that turn its string fields into an int, an int array and a boolean.
 * Each getter returns a fixed default when no config has been set.
 */
package app.lormevio.misc;

import com.pridarix.lib.network.bean.LormevioVideoDisplayConfigModel;

import java.util.List;

import app.util2.ValueParser;

public class VideoDisplayConfigHolder {
    private static VideoDisplayConfigHolder instance;
    private LormevioVideoDisplayConfigModel config;

    private VideoDisplayConfigHolder() {
    }

    public static VideoDisplayConfigHolder getInstance() {
        if (instance == null) {
            synchronized (VideoDisplayConfigHolder.class) {
                if (instance == null) {
                    instance = new VideoDisplayConfigHolder();
                }
            }
        }
        return instance;
    }

    public LormevioVideoDisplayConfigModel getConfig() {
        return config;
    }

    public int getAfterPlaySecond() {
        if (config != null) {
            // -1 is returned when there is no config, and it is also passed to the parser as the
            // fallback.
            return ValueParser.toInt(config.getAfterPlaySecond(), -1);
        }
        return -1;
    }

    public int[] getHomePopIds() {
        // A missing or empty id list gives a one-element array holding -1, never an empty array.
        if (config == null || config.getHomePopNos() == null || config.getHomePopNos().isEmpty()) {
            return new int[]{-1};
        }
        List<String> configInfoList = config.getHomePopNos();
        int size = configInfoList.size();
        int[] result = new int[size];
        // Each entry is parsed in list order with -1 as the fallback, so for example ["3","7"]
        // becomes [3,7].
        for (int i = 0; i < configInfoList.size(); i++) {
            result[i] = ValueParser.toInt(configInfoList.get(i), -1);
        }
        return result;
    }

    public boolean isVideoSwitchOn() {
        if (config != null) {
            return ValueParser.toBoolean(config.getVideoSwitch(), false);
        }
        return false;
    }

    /**
     * Replaces the held model. Passing null makes every getter return its default again.
     */
    public void setConfig(LormevioVideoDisplayConfigModel config) {
        this.config = config;
    }
}
