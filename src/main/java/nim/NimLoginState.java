package nim;

/**
 * Whether the IM login currently stands (set by the application's IM status observer).
 */
public final class NimLoginState {

    public static boolean loggedIn;

    private NimLoginState() {
    }
}
