package app.config;

import app.util2.BuildConfig;

/**
 * The only host RetrofitWrapper2's TLS hostname check accepts.
 */
public class AppConfig {

    public static final String ipiHost = BuildConfig.HOST;
}
