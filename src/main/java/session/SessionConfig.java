package session;

/**
 * The chat session open on screen: the account being chatted with (the account the chat screen passes to
 * MsgService.setChattingAccount), or null when no chat is open.
 */
public final class SessionConfig {

    private static volatile String sessionId;

    private SessionConfig() {
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setSessionId(String account) {
        sessionId = account;
    }
}
