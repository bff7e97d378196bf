/*
 * Collects server addresses, page links, a channel name, face-license names and several opaque
 * token strings. ipBaseUrl reads the system property once, when this class is first loaded, so the
 * property must be set before any code touches the class; setting it later has no effect.
 */
package app.config2;

public class LormevioConfig {

    public static final String ipHost = "api.app.example";

    /**
     * The system property lormevio.baseUrl (e.g. "http://127.0.0.1:18080/") points the app at
     * another server; unset, the written host is used.
     */
    public static final String ipBaseUrl = System.getProperty("lormevio.baseUrl", "https://" + ipHost + "/");

    public static final String paramsKey = "lormevioParams";

    public static final String privacyPolicyUrl = "https://pages.app.example/privacy/index.htm";
    public static final String servicePolicyUrl = "https://pages.app.example/service/index.htm";
    public static final String valueUrl = "https://pages.app.example/value/index.htm";

    public static final String withdrawUrl = "https://static.app.example/withdraw/index.htm";

    public static final String inviteUrl = "https://static.app.example/invite/index.htm";

    public static final String coinUrl = "https://pages.app.example/coin/index.htm";

    /**
     * Not final, so the channel can be reassigned at run time, and every later reader sees the new
     * value.
     */
    public static String channelName = "lormevio_google";

    public static final String encryptedPayloadKey = "PD7PRlgZ7E6cahnYba8CVaJjisQo6WTVHba4iNDirIPyy7CBsgdM8tz7t3Wa68O3q2kkvU+mU0Oy4TNcJCZgfb/7o2ESCaVBeWhhqCGJq7bLkrnNEj4lkzbJv2ZU3sv8fQV/gc300xUtF7LNOCzNhn1rk7apauhwKbAm2zBe8O8V0FvPGMykC+rFN8AkQor2r0GGAVXDTfv5eiAxmTepQJiQG1zWF4eLN0amNOavF4oj+A24DgzCji1lxSmLgVqwbZx3S9v+90XjEUGmZtW1mlJ3LixmMKUwOfm5UbK3ofT18HxDbNb0dCIo/uvbR3qe";

    public static final String faceLicenseGroup = "FACE_LICENSE_ID_PLACEHOLDER";

    public static final String faceLicenseFile = "idl-license.face-android";

    public static final String encodedCredential = "NjHrLnFwWmFpEnEyXTXmRSOaBcI5KBO2RZM9YzxoJABerS3fbCY=";

    /**
     * Has no initializer, so it stays null until some code assigns it.
     */
    public static String overrideUrl;

    public static final String opaqueToken1 = "APP_TOKEN_PLACEHOLDER";

    public static final String opaqueToken2 = "EVENT_TOKEN_PLACEHOLDER_1";

    public static final String opaqueToken3 = "EVENT_TOKEN_PLACEHOLDER_2";

    public static final String opaqueToken4 = "EVENT_TOKEN_PLACEHOLDER_3";

    public static final String opaqueToken5 = "EVENT_TOKEN_PLACEHOLDER_4";

    public static final String opaqueToken6 = "EVENT_TOKEN_PLACEHOLDER_5";

    public static final String opaqueToken7 = "EVENT_TOKEN_PLACEHOLDER_6";

    public static final String opaqueToken8 = "EVENT_TOKEN_PLACEHOLDER_7";

    public static final String opaqueToken9 = "EVENT_TOKEN_PLACEHOLDER_8";
}
