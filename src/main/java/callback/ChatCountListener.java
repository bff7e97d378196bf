package callback;

/**
 * Told the unread counts shown as badges on the chat tabs.
 */
public interface ChatCountListener {

    void onOtherCountChanged(int otherInterestCount);

    void onLikeCountChanged(int count);

    void onUnreadCountChanged(int unreadCount);

    void onVisitedCountChanged(int count);

    void onTabChanged(int tabIndex);
}
