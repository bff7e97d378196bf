// Stand-in for the NetEase NIM UI kit: the kit's registry (message view holders, filters, listeners, user info, observables).
package com.netease.nim.uikit;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.listener.LocationProvider;
import com.netease.nim.uikit.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nim.uikit.session.module.MsgForwardFilter;
import com.netease.nim.uikit.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.uinfo.UserInfoObserver;
import com.netease.nimlib.StandInClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NimUIKit {
    private static MsgForwardFilter msgForwardFilter;
    private static MsgRevokeFilter msgRevokeFilter;
    private static SessionEventListener sessionListener;
    private static LocationProvider locationProvider;
    /** Until the app sets a provider, the names are the IM profiles' nicks that came with the account's messages. */
    private static UserInfoProvider userInfoProvider = account -> StandInClient.get().userInfo(account);
    private static final ObserverList<UserInfoObserver> userInfoObservable = new ObserverList<>();
    private static final ObserverList<ContactChangedObserver> contactChangedObservable = new ObserverList<>();
    private static final OnlineStateChangeObservable onlineStateChangeObservable = new OnlineStateChangeObservable();

    /** The logged-in IM account. */
    public static String getAccount() {
        return StandInClient.get().getAccount();
    }

    /** Messages whose attachment is of this class (or a subclass) are shown by this view holder. */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        MsgViewHolderFactory.register(attach, viewHolder);
    }

    /** Tip messages are shown by this view holder. */
    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        MsgViewHolderFactory.registerTipMsgViewHolder(viewHolder);
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        msgForwardFilter = filter;
    }

    public static MsgForwardFilter getMsgForwardFilter() {
        return msgForwardFilter;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        msgRevokeFilter = filter;
    }

    public static MsgRevokeFilter getMsgRevokeFilter() {
        return msgRevokeFilter;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public static void setUserInfoProvider(UserInfoProvider provider) {
        userInfoProvider = provider;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static ObserverList<UserInfoObserver> getUserInfoObservable() {
        return userInfoObservable;
    }

    public static ObserverList<ContactChangedObserver> getContactChangedObservable() {
        return contactChangedObservable;
    }

    public static OnlineStateChangeObservable getOnlineStateChangeObservable() {
        return onlineStateChangeObservable;
    }

    public static boolean enableOnlineState() {
        return NimUIKitImpl.enableOnlineState();
    }

    /** A profile as the user-info provider knows it. */
    public interface UserInfo {
        String getAccount();

        String getName();

        String getAvatar();
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String account);
    }

    /** The observers registered for one kind of kit event. */
    public static class ObserverList<T> {
        /**
         * Observers are only stored and removed here, and nothing in this class calls them. The
         * real kit's observables also have notify methods that pass each change on to the
         * registered observers.
         */
        protected final List<T> observers = new CopyOnWriteArrayList<>();

        public void registerObserver(T observer, boolean register) {
            if (observer == null) {
                return;
            }
            if (!register) {
                observers.remove(observer);
            } else if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }

    public static class OnlineStateChangeObservable extends ObserverList<OnlineStateChangeObserver> {
        public void registerOnlineStateChangeListeners(OnlineStateChangeObserver observer, boolean register) {
            registerObserver(observer, register);
        }
    }
}
