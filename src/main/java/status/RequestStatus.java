package status;

/**
 * Result code of a finished request; without a code it is a success (100).
 */
public class RequestStatus {

    public static final int SUCCESS = 100;

    private final int code;

    public RequestStatus() {
        this(SUCCESS);
    }

    public RequestStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
