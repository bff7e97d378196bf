/*
 * Keeps an in-memory list of recent IM conversations in step with the NIM SDK and sends it to
 * three listener lists. The constructor registers contactObserver and then runs queryRecent, which
 * refills the list from MsgService. Later change events are merged by moving each changed contact
 * to the front. Both paths notify through dispatch: change listeners get the live list in its
 * current order, sorted listeners get a copy ordered newest first by TIME_COMPARATOR, and raw
 * listeners get the list the SDK delivered. A separate, lazily created contactIds list holds
 * account ids without duplicates, and release undoes the observer registration.
 */
package com.pridarix.lib.common.service.imp;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.blankj.utilcode.util.CollectionUtils;
import app.util2.Logger;

import app.callback.ResultCallback;

import app.provider.RecentContactProvider;

public class RecentContactProviderImp implements RecentContactProvider {

    private Context context;
    private List<String> contactIds = null;
    /**
     * After a merge, changed contacts sit at the front in arrival order. Time sorting happens only
     * on copies, so this order survives dispatch.
     */
    private List<RecentContact> recentContacts;
    private String pendingKey;
    private List<ResultCallback<List<RecentContact>>> changeListeners = new ArrayList<>();
    private List<ResultCallback<List<RecentContact>>> sortedListeners = new ArrayList<>();
    private List<ResultCallback<List<RecentContact>>> rawListeners = new ArrayList<>();

    public RecentContactProviderImp(Context context) {
        this.context = context;
        this.recentContacts = new ArrayList<>();
        // Because the observer is registered before the query starts, changes that arrive while
        // the query is pending are merged too. A later query result then replaces the whole list.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(contactObserver, true);
        queryRecent();
    }

    @Override
    public void release() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(contactObserver, false);
    }

    private List<String> ensureContactIds() {
        if (contactIds == null) {
            if (contactIds == null) {
                contactIds = new ArrayList<>();
            }
        }
        return contactIds;
    }

    /**
     * 会话消息查询
     */
    private void queryRecent() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        // recents参数即为最近联系人列表（最近会话列表）
                        if(recentContacts.size() > 0 ){
                            // The old contents are cleared before the emptiness check. A null or
                            // empty result therefore leaves recentContacts empty and notifies no
                            // listener.
                            recentContacts.clear();
                        }
                        if (CollectionUtils.isEmpty(recents)) { return; }
                        recentContacts.addAll(recents);
                        dispatch(changeListeners, false, recentContacts);
                        // A copy is passed because dispatch sorts the sorted listeners' list in
                        // place. Sorting recentContacts itself would lose its order and change
                        // what change listeners see.
                        List<RecentContact> contacts = new ArrayList<>(recentContacts);
                        dispatch(sortedListeners, true, contacts);
                        dispatch(rawListeners, false, recents);
                    }
                });
    }

    public Observer<List<RecentContact>> contactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> changedContacts) {
            // The merge runs first, so change and sorted listeners see the updated full list,
            // while raw listeners get only the contacts in this event.
            mergeContacts(changedContacts);
            dispatch(changeListeners, false, recentContacts);
            List<RecentContact> contacts = new ArrayList<>(recentContacts);
            dispatch(sortedListeners, true, contacts);
            dispatch(rawListeners, false, changedContacts);
        }
    };

    private void mergeContacts(List<RecentContact> changedContacts) {
        for (RecentContact contact : changedContacts) {
            int foundIndex = -1;
            for (int i = 0; i < recentContacts.size(); i++) {
                // Contacts are matched by contact id, so a changed entry replaces the stored one
                // instead of adding a duplicate.
                if (contact.getContactId().equals(recentContacts.get(i).getContactId())) {
                    foundIndex = i;
                    break;
                }
            }
            if (foundIndex >= 0) {
                recentContacts.remove(foundIndex);
            }
            Logger.info("TAG", "readCount == " + contact.getUnreadCount());
            // Each item is inserted at index 0, so later items in one batch end up ahead. For
            // example, [A, B] with changes [B, C] becomes [B, A] and then [C, B, A].
            recentContacts.add(0, contact);
        }
    }

    private void dispatch(List<ResultCallback<List<RecentContact>>> list, boolean canSort, List<RecentContact> recentContacts) {
        // A null or empty list notifies nobody, so listeners never receive an empty list from this
        // method.
        if (CollectionUtils.isEmpty(recentContacts)) { return; }
        if (canSort) {
            Collections.sort(recentContacts, TIME_COMPARATOR);
        }
        for (ResultCallback<List<RecentContact>> listener : list) {
            listener.onResult(recentContacts);
        }
    }

    public static void sortContacts(List<RecentContact> contacts) {
        if (contacts.size() == 0) {
            return;
        }
        Collections.sort(contacts, TIME_COMPARATOR);
    }


    // 按时间倒序，最新的在前
    public static Comparator<RecentContact> TIME_COMPARATOR = new Comparator<RecentContact>() {
        @Override
        public int compare(RecentContact a, RecentContact b) {
            // Returns -1 when a is newer, so newer items sort first. Times 2000 and 1000 give a
            // difference of 1000 and a result of -1, placing a ahead. Returning only the sign
            // avoids narrowing the long difference to an int.
            long time = a.getTime() - b.getTime();
            return time == 0 ? 0 : (time > 0 ? -1 : 1);
        }
    };


    @Override
    public void registerChangeListener(ResultCallback<List<RecentContact>> listener, boolean register) {
        if (listener == null) {
            return;
        }
        if (register) {
            // Registering the same listener twice has no effect, and a null listener is ignored
            // whether registering or removing.
            if (!changeListeners.contains(listener)) {
                changeListeners.add(listener);
            }
        } else {
            changeListeners.remove(listener);
        }
    }

    @Override
    public List<RecentContact> getContacts(boolean sort) {
        if (sort) {
            ArrayList<RecentContact> items = new ArrayList<>(recentContacts);
            sortContacts(items);
            return items;
        }
        // Unsorted calls get the live internal list itself, so a caller that changes it alters the
        // provider's state. Sorted calls get an independent sorted copy.
        return recentContacts;
    }

    @Override
    public void registerSortedListener(ResultCallback<List<RecentContact>> listener, boolean register) {
        if (listener == null) {
            return;
        }
        if (register) {
            if (!sortedListeners.contains(listener)) {
                sortedListeners.add(listener);
            }
        } else {
            sortedListeners.remove(listener);
        }
    }

    @Override
    public void registerRawListener(ResultCallback<List<RecentContact>> listener, boolean register) {
        if (listener == null) {
            return;
        }
        if (register) {
            if (!rawListeners.contains(listener)) {
                rawListeners.add(listener);
            }
        } else {
            rawListeners.remove(listener);
        }
    }

    @Override
    public void addContactId(String accountId) {
        // Ids stay unique: adding one that is already present does nothing.
        if (!getContactIds().contains(accountId)) {
            ensureContactIds().add(accountId);
            saveContactIds();
        }
    }

    private void saveContactIds() {
        CollectionUtils.isEmpty(getContactIds());
    }

    @Override
    public List<String> getContactIds() {
        return ensureContactIds();
    }

    @Override
    public void removeContactId(String accountId) {
        ensureContactIds().remove(accountId);
        saveContactIds();
    }

    /**
     * 会话删除
     */
    @Override
    public void deleteRecentContact(RecentContact recent){
        // Null is ignored. Otherwise the deletion is delegated to MsgService, and recentContacts
        // is not touched here.
        if(recent != null){
            NIMClient.getService(MsgService.class).deleteRecentContact(recent);

        }
    }
}
