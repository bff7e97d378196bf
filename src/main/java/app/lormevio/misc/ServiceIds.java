/*
 * Holds one string constant that serves as the service identifier.
 */
package app.lormevio.misc;

public class ServiceIds {
    public static final String SERVICE_ID = "YOUR_APP_KEY";
}
