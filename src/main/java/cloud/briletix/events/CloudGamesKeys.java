/*
 * Collects the string names used to log cloud game events and the keys of the values sent with
 * them. Constants ending in _EVENT name an event and constants ending in _KEY name a parameter
 * such as an app id, request id, session id, user id, payload or error details; the constants are
 * listed alphabetically, so the two groups are interleaved.
 */
package cloud.briletix.events;

public class CloudGamesKeys {
    public static final String APP_ID_KEY = "app_id";
    public static final String ERROR_CODE_KEY = "error_code";
    public static final String ERROR_MESSAGE_KEY = "error_message";
    public static final String ERROR_TYPE_KEY = "error_type";
    public static final String FUNCTION_TYPE_KEY = "function_type";
    /**
     * Each event name shares the same prefix, so all of them sort together in any event list.
     */
    public static final String INTERNAL_ERROR_EVENT = "cloud_briletix_internal_error";
    public static final String LOAD_COMPLETE_EVENT = "cloud_briletix_load_complete";
    public static final String LOGIN_SUCCESS_EVENT = "cloud_briletix_login_success";
    public static final String PAYLOAD_KEY = "payload";
    public static final String PREPARING_REQUEST_EVENT = "cloud_briletix_preparing_request";
    public static final String REQUEST_ID_KEY = "request_id";
    public static final String SENDING_ERROR_RESPONSE_EVENT = "cloud_briletix_sending_error_response";
    public static final String SENDING_SUCCESS_RESPONSE_EVENT = "cloud_briletix_sending_success_response";
    public static final String SENT_REQUEST_EVENT = "cloud_briletix_sent_request";
    public static final String SESSION_ID_KEY = "session_id";
    public static final String USER_ID_KEY = "user_id";
}
