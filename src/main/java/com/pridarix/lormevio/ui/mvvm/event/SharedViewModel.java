/*
 * Holds app-wide UI events and flags as UnPeekLiveData fields, which, unlike plain LiveData, do
 * not replay a value to observers that register after it was set. Writers call a setter or trigger
 * method and screens observe the matching getter, most of which return the ProtectedUnPeekLiveData
 * supertype so readers cannot write. The fields share no state with each other and need no call
 * order. Setters use setValue, so they are meant for the main thread.
 */
package com.pridarix.lormevio.ui.mvvm.event;

import androidx.lifecycle.ViewModel;

import com.pridarix.lib.network.bean.LormevioChatPageModel;
import com.pridarix.lib.network.bean.LormevioMsgUserTopModel;
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

import java.util.ArrayList;

public class SharedViewModel extends ViewModel {
    /**
     * Tab index written by setHomeTab; it is separate from selectedTab, so observers of one never
     * see writes to the other.
     */
    private final UnPeekLiveData<Integer> homeTab = new UnPeekLiveData<>();
    private final UnPeekLiveData<Boolean> showTipShown = new UnPeekLiveData<>();
    /**
     * Until a first setMessageCount, getValue returns null rather than 0, so readers must handle
     * null.
     */
    private final UnPeekLiveData<Integer> messageCount = new UnPeekLiveData<>();
    /**
     * chatRefresh, showTipShown, showGuide and showRedDot are written by the trigger methods
     * rather than by set methods.
     */
    private final UnPeekLiveData<Boolean> chatRefresh = new UnPeekLiveData<>();
    private final UnPeekLiveData<Boolean> showGuide = new UnPeekLiveData<>();
    private final UnPeekLiveData<Boolean> showVipEntry = new UnPeekLiveData<>();

    private final UnPeekLiveData<Boolean> seeMeRefresh = new UnPeekLiveData<>();
    private final UnPeekLiveData<Boolean> showRedDot = new UnPeekLiveData<>();
    private final UnPeekLiveData<String> toastMessage = new UnPeekLiveData<>();
    private final UnPeekLiveData<Boolean> showFreeChat = new UnPeekLiveData<>();
    private final UnPeekLiveData<Boolean> online = new UnPeekLiveData<>();
    private final UnPeekLiveData<Boolean> blocked = new UnPeekLiveData<>();
    private final UnPeekLiveData<Boolean> muted = new UnPeekLiveData<>();
    /**
     * The model-typed events carry chat-page data; their setters store the passed object by
     * reference, and null is stored as is.
     */
    private final UnPeekLiveData<LormevioChatPageModel.InstantChatBean> instantChat = new UnPeekLiveData<>();
    private final UnPeekLiveData<LormevioChatPageModel.VisitedMarketingBean> visitedMarketing = new UnPeekLiveData<>();
    private final UnPeekLiveData<LormevioChatPageModel.LormevioQuickMatchModel> quickMatch = new UnPeekLiveData<>();
    private final UnPeekLiveData<Boolean> firstVisit = new UnPeekLiveData<>();

    private final UnPeekLiveData<Boolean> refreshing = new UnPeekLiveData<>();
    private final UnPeekLiveData<Boolean> searching = new UnPeekLiveData<>();
    private final UnPeekLiveData<Boolean> showSeeMePopup = new UnPeekLiveData<>();
    private final UnPeekLiveData<Integer> selectedTab = new UnPeekLiveData<>();

    private final UnPeekLiveData<Boolean> showChatGuide = new UnPeekLiveData<>();
    private final UnPeekLiveData<Boolean> mineRefresh = new UnPeekLiveData<>();
    private final UnPeekLiveData<Boolean> showFollow = new UnPeekLiveData<>();
    private final UnPeekLiveData<Boolean> matching = new UnPeekLiveData<>();
    private final UnPeekLiveData<Boolean> showPopup = new UnPeekLiveData<>();
    /**
     * The banner list is stored by reference, so later changes to that ArrayList show up in the
     * stored value without a new notification.
     */
    private final UnPeekLiveData<ArrayList<LormevioMsgUserTopModel.BannerDto>> bannerList = new UnPeekLiveData<>();
    private final UnPeekLiveData<Boolean> chatOpened = new UnPeekLiveData<>();
    private final UnPeekLiveData<Boolean> showEditProfile = new UnPeekLiveData<>();

    /**
     * Written by triggerGuide, not by a setter of the same name.
     */
    public ProtectedUnPeekLiveData<Boolean> getShowGuide() {
        return showGuide;
    }

    public ProtectedUnPeekLiveData<LormevioChatPageModel.VisitedMarketingBean> getVisitedMarketing() {
        return visitedMarketing;
    }

    public ProtectedUnPeekLiveData<Boolean> getShowPopup() {
        return showPopup;
    }

    public void setChatOpened(boolean chatOpened) {
        this.chatOpened.setValue(chatOpened);
    }

    public void setShowEditProfile(boolean showEditProfile) {
        this.showEditProfile.setValue(showEditProfile);
    }

    public void setMuted(boolean muted) {
        this.muted.setValue(muted);
    }

    public void setOnline(boolean value) {
        this.online.setValue(value);
    }

    public void setBlocked(boolean value) {
        this.blocked.setValue(value);
    }

    public void setShowFreeChat(boolean value) {
        this.showFreeChat.setValue(value);
    }

    public void setShowPopup(boolean show) {
        this.showPopup.setValue(show);
    }

    /**
     * A null message is accepted and delivered to observers unchanged.
     */
    public void setToastMessage(String message) {
        this.toastMessage.setValue(message);
    }

    public void triggerRedDot(boolean show) {
        this.showRedDot.setValue(true);
    }


    public void setMatching(boolean value) {
        this.matching.setValue(value);
    }

    public void setShowFollow(boolean value) {
        this.showFollow.setValue(value);
    }

    public void triggerChatRefresh(boolean show) {
        this.chatRefresh.setValue(true);
    }

    public void setMessageCount(int count) {
        this.messageCount.setValue(count);
    }

    public void triggerTip(boolean msg) {
        this.showTipShown.setValue(true);
    }

    public void setShowVipEntry(boolean show) {
        this.showVipEntry.setValue(show);
    }

    public void setSeeMeRefresh(boolean value) {
        this.seeMeRefresh.setValue(value);
    }

    public void triggerGuide(boolean show) {
        this.showGuide.setValue(true);
    }

    public void setInstantChat(LormevioChatPageModel.InstantChatBean value) {
        this.instantChat.setValue(value);
    }

    public void setQuickMatch(LormevioChatPageModel.LormevioQuickMatchModel model) {
        this.quickMatch.setValue(model);
    }

    public void setVisitedMarketing(LormevioChatPageModel.VisitedMarketingBean data) {
        this.visitedMarketing.setValue(data);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing.setValue(refreshing);
    }

    public void setFirstVisit(boolean firstVisit) {
        this.firstVisit.setValue(firstVisit);
    }

    /**
     * Writes selectedTab only; setHomeTab writes the separate homeTab field.
     */
    public void setSelectedTab(int tab) {
        this.selectedTab.setValue(tab);
    }

    public ProtectedUnPeekLiveData<Boolean> getRefreshing() {
        return refreshing;
    }

    public void setMineRefresh(boolean value) {
        this.mineRefresh.setValue(value);
    }

    public ProtectedUnPeekLiveData<Boolean> getOnline() {
        return online;
    }

    public void setSearching(boolean searching) {
        this.searching.setValue(searching);
    }

    public ProtectedUnPeekLiveData<Boolean> getBlocked() {
        return blocked;
    }

    public void setShowSeeMePopup(boolean show) {
        this.showSeeMePopup.setValue(show);
    }

    public ProtectedUnPeekLiveData<Boolean> getMuted() {
        return muted;
    }

    public void setShowChatGuide(boolean show) {
        this.showChatGuide.setValue(show);
    }

    /**
     * Written by triggerChatRefresh.
     */
    public ProtectedUnPeekLiveData<Boolean> getChatRefresh() {
        return chatRefresh;
    }

    public void setBannerList(ArrayList<LormevioMsgUserTopModel.BannerDto> bannerDto) {
        this.bannerList.setValue(bannerDto);
    }

    public ProtectedUnPeekLiveData<Boolean> getChatOpened() {
        return chatOpened;
    }

    public void setHomeTab(int tab) {
        this.homeTab.setValue(tab);
    }

    public ProtectedUnPeekLiveData<String> getToastMessage() {
        return toastMessage;
    }

    /**
     * Unlike the other getters, this returns the writable UnPeekLiveData type, so callers can also
     * set the banner list through it.
     */
    public UnPeekLiveData<ArrayList<LormevioMsgUserTopModel.BannerDto>> getBannerList() {
        return bannerList;
    }

    public ProtectedUnPeekLiveData<Integer> getMessageCount() {
        return messageCount;
    }

    public ProtectedUnPeekLiveData<LormevioChatPageModel.InstantChatBean> getInstantChat() {
        return instantChat;
    }

    public ProtectedUnPeekLiveData<Boolean> getShowFreeChat() {
        return showFreeChat;
    }

    /**
     * Reads showTipShown, which triggerTip writes.
     */
    public ProtectedUnPeekLiveData<Boolean> getTipShown() {
        return showTipShown;
    }

    public ProtectedUnPeekLiveData<Boolean> getFirstVisit() {
        return firstVisit;
    }

    public ProtectedUnPeekLiveData<Integer> getSelectedTab() {
        return selectedTab;
    }

    /**
     * Read-only view of the tab written by setHomeTab.
     */
    public ProtectedUnPeekLiveData<Integer> getHomeTab() {
        return homeTab;
    }

    public ProtectedUnPeekLiveData<Boolean> getShowEditProfile() {
        return showEditProfile;
    }

    public ProtectedUnPeekLiveData<Boolean> getMineRefresh() {
        return mineRefresh;
    }

    /**
     * Reads showRedDot, which triggerRedDot writes.
     */
    public ProtectedUnPeekLiveData<Boolean> getRedDot() {
        return showRedDot;
    }

    public ProtectedUnPeekLiveData<Boolean> getMatching() {
        return matching;
    }

    public ProtectedUnPeekLiveData<LormevioChatPageModel.LormevioQuickMatchModel> getQuickMatch() {
        return quickMatch;
    }

    public ProtectedUnPeekLiveData<Boolean> getSearching() {
        return searching;
    }

    public ProtectedUnPeekLiveData<Boolean> getShowVipEntry() {
        return showVipEntry;
    }

    public ProtectedUnPeekLiveData<Boolean> getSeeMeRefresh() {
        return seeMeRefresh;
    }

    public ProtectedUnPeekLiveData<Boolean> getShowFollow() {
        return showFollow;
    }

    public ProtectedUnPeekLiveData<Boolean> getShowSeeMePopup() {
        return showSeeMePopup;
    }

    public ProtectedUnPeekLiveData<Boolean> getShowChatGuide() {
        return showChatGuide;
    }

    /**
     * Set once a video verification was submitted; the mine page observes it to reload its brief.
     */
    private final UnPeekLiveData<Boolean> videoVerifyUpdated = new UnPeekLiveData<>();
    private final UnPeekLiveData<Boolean> pageVisible = new UnPeekLiveData<>();

    public void setVideoVerifyUpdated(boolean updated) {
        this.videoVerifyUpdated.setValue(updated);
    }

    public ProtectedUnPeekLiveData<Boolean> getVideoVerifyUpdated() {
        return videoVerifyUpdated;
    }

    public void setPageVisible(boolean visible) {
        this.pageVisible.setValue(visible);
    }
}
