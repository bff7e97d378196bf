package app.provider;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

import app.callback.ResultCallback;

/**
 * Service (through AppFacade.getService) holding the recent chat sessions and their listeners.
 */
public interface RecentContactProvider {

    void release();

    void registerChangeListener(ResultCallback<List<RecentContact>> listener, boolean register);

    List<RecentContact> getContacts(boolean sort);

    void registerSortedListener(ResultCallback<List<RecentContact>> listener, boolean register);

    void registerRawListener(ResultCallback<List<RecentContact>> listener, boolean register);

    void addContactId(String accountId);

    List<String> getContactIds();

    void removeContactId(String accountId);

    void deleteRecentContact(RecentContact recent);

    default List<RecentContact> queryRecentContacts(boolean sort) {
        return getContacts(sort);
    }

    /** Follows the recent sessions, newest first. */
    default void observeRecentContact(ResultCallback<List<RecentContact>> listener, boolean register) {
        registerSortedListener(listener, register);
    }

    /** Follows the whole session list after any change, deletions included. */
    default void observeRecentContactDeleted(ResultCallback<List<RecentContact>> listener, boolean register) {
        registerChangeListener(listener, register);
    }
}
