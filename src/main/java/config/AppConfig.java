package config;

import app.config2.LormevioConfig;

/**
 * The server and channel settings the request signing and the raw upload read.
 */
public class AppConfig {

    public static final String ipBaseUrl = LormevioConfig.ipBaseUrl;

    public static final String channelName = LormevioConfig.channelName;
}
