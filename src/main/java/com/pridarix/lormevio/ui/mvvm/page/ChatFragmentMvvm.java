/*
 * Shows the chat tab. It loads a chat page model through the view model's repository and copies
 * its like entry and interests into bound lists. It pushes instant chat, visited marketing and
 * quick match data into the application-level SharedViewModel, and queues interest avatars in a
 * global list. Counts reported through ChatCountListener feed a message badge on a hosting
 * MainActivity. Loading restarts when the fragment becomes visible, when the shared chat refresh
 * signal carries true, and after a successful VIP, CLUBMEMBER or VISITED purchase. Both
 * getDataBindingConfig and onViewCreated read chatViewModel, so they depend on initViewModel
 * having run first.
 */
package com.pridarix.lormevio.ui.mvvm.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.library.base.mvvm.base.BaseFragment;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.mvvm.page.adapter.InterestAdapter;
import com.pridarix.lormevio.ui.mvvm.state.ChatViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioChatPageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.account2.LoadingDialog2;

import app.diff.ValueListener;

import app.binding.ViewModelBinding;

import app.constants.AppConstants;

import app.download2.BillingOrderHelper;

import callback.ChatCountListener;

public class ChatFragmentMvvm extends BaseFragment implements ChatCountListener {

    private ChatViewModel chatViewModel;
    private SharedViewModel sharedViewModel;
    private InterestAdapter interestAdapter;
    /**
     * The latest counts received through ChatCountListener; only likeCount, unreadCount and
     * visitedCount enter the badge sum in updateTabBadge.
     */
    private int likeCount = 0;

    private int unreadCount = 0;

    private int visitedCount = 0;


    private int otherCount = 0;

    private int tabIndex = 0;

    @Override
    public ViewModelBinding getDataBindingConfig() {
        // Binds the layout to chatViewModel and adds a ChatActions instance under a second
        // variable id, so layout handlers can call openInterest, openNotificationSettings and
        // dismissTip.
        return new ViewModelBinding(R.layout.fragment_chats_mvvm, 24, chatViewModel)
                .addBinding(5, new ChatActions());
    }

    @Override
    public void initViewModel() {
        this.chatViewModel = getViewModel(ChatViewModel.class);

        // Fetched from the application object rather than from the fragment. LikeYouActivity
        // fetches it the same way and raises the chat refresh signal that onViewCreated observes.
        sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        // Gives the view model a reference back to this fragment.
        chatViewModel.chatFragment.setValue(this);
    }

    /**
     * When the three counts add up to zero, the badge is cleared with 0.
     * Otherwise it gets their sum, e.g. 2 likes + 3 unread + 0 visits = 5. otherCount is not
     * part of the sum. Nothing happens unless the host activity is a MainActivity.
     */
    private void updateTabBadge() {
        if (likeCount + unreadCount + visitedCount == 0) {
            if (!(getActivity() instanceof MainActivity)) return;
            ((MainActivity) getActivity()).setMessageBadgeCount(0);

        } else {
            if (!(getActivity() instanceof MainActivity)) return;
            ((MainActivity) getActivity()).setMessageBadgeCount(likeCount + unreadCount + visitedCount);

        }
    }

    @Override
    public void onTabChanged(int tabIndex) {
        // The badge total does not depend on the tab, so this only re-pushes the current sum after
        // storing the index.
        this.tabIndex = tabIndex;
        updateTabBadge();
    }

    @Override
    public void onOtherCountChanged(int otherInterestCount) {
        this.otherCount = otherInterestCount;
    }

    @Override
    public void onFirstVisible() {
        // The first visibility reloads chat data and sets the shared online flag; onVisible
        // reloads too but sets the blocked flag instead.
        chatViewModel.chatRepository.loadChat();
        sharedViewModel.setOnline(true);
    }

    @Override
    public void onVisible() {
        chatViewModel.chatRepository.loadChat();
        sharedViewModel.setBlocked(true);
    }


    @Override
    public void onLikeCountChanged(int count) {
        this.likeCount = count;
        updateTabBadge();
    }

    @Override
    public void onUnreadCountChanged(int unreadCount) {
        this.unreadCount = unreadCount;
        updateTabBadge();
    }

    @Override
    public void onVisitedCountChanged(int count) {
        this.visitedCount = count;
        updateTabBadge();
    }

    public class ChatActions {

        public void openInterest(LormevioChatPageModel.InterestsBean item) {
            // Opens the interest's link, then clears the red flag on the bound item object itself.
            String gotoUrl = item.getGotoUrl();
            UrlSchemeRouter.openSkipUrl(getActivity(), gotoUrl, false);
            List<LormevioChatPageModel.InterestsBean> items = chatViewModel.chatPageModel.getValue().getInterests();
            item.setRedFlag(false);

        }

        public void openNotificationSettings() {
            // Both branches target the app notification settings screen, with extras for each API
            // level. If starting it throws, for example because no activity handles the action,
            // the catch opens the app details screen instead. Both paths use request code 110.
            String packageName = getActivity().getPackageName();
            Intent intent = new Intent();
            try {
                int uid = getActivity().getApplicationInfo().uid;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //  Android 8.0以上 使用 android.provider.extra.APP_PACKAGE
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
                    intent.putExtra("android.provider.extra.CHANNEL_ID", uid);
                } else {
                    // Android 8.0 以下 使用 app_package
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", packageName);
                    intent.putExtra("app_uid", uid);
                }
                startActivityForResult(intent, 110);
            } catch (Exception e) {
                // 无法打开通知设置页时，跳转到应用详情
                e.printStackTrace();
                intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", packageName, null));
                startActivityForResult(intent, 110);
            }
        }

        /**
         * 结束顶部弹窗
         */
        public void dismissTip() {
            // Clearing isRefreshing hides the tip that onResume raises while notifications are
            // disabled.
            chatViewModel.isRefreshing.setValue(false);
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the addListener in onViewCreated, so purchase results stop reaching this
        // fragment once its view is gone.
        BillingOrderHelper.removeListener(purchaseListener);
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("chatfragment", "onResume");

        // Re-checked on every resume, so coming back from the settings screen opened by
        // openNotificationSettings updates the tip at once: disabled notifications set
        // isRefreshing true, enabled ones set it false.
        if (NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
            chatViewModel.isRefreshing.setValue(false);
        } else {
            chatViewModel.isRefreshing.setValue(true);
        }
        sharedViewModel.setBlocked(true);
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Observed with the view lifecycle owner, so the observer goes away with the view and is
        // added again on the next onViewCreated. Each emission is stored in chatPageModel before
        // bindChatModel spreads it over the lists and shared values.
        chatViewModel.chatRepository.getChat().observe(getViewLifecycleOwner(), data -> {
            chatViewModel.chatPageModel.setValue(data);
            bindChatModel(data);
        });
        // onRefreshRequested reloads only when the signal carries true; false is ignored.
        sharedViewModel.getChatRefresh().observe(getViewLifecycleOwner(), this::onRefreshRequested);
        // 把同一份 listener 绑到 binding 的 variable 上
        chatViewModel.itemBinding.bindExtra(11, interestClickListener);


        // Registered here and removed in onDestroyView, so the listener lives exactly as long as
        // the view.
        BillingOrderHelper.addListener(purchaseListener);

    }


    private void onRefreshRequested(Boolean success) {
        if (success) {
            // 触发刷新
            chatViewModel.chatRepository.loadChat();
        }
    }

    /**
     * Merges rather than replaces: each list or shared value is overwritten only when the new
     * model carries data for it, so a partial response keeps what is already shown.
     */
    private void bindChatModel(LormevioChatPageModel model) {//绑定模型

        List<LormevioChatPageModel.InterestsBean> interests = model.getInterests();

        LormevioChatPageModel.LikeBean like = model.getLike();

        LormevioChatPageModel.InstantChatBean instantChat = model.getInstantChat();
        LormevioChatPageModel.VisitedMarketingBean visitedMarketing = model.getVisitedMarketing();
        LormevioChatPageModel.LormevioQuickMatchModel quickMatch = model.getQuickMatch();
        // hasItems is false only when there is neither a like entry nor any interest.
        if (like == null && (interests == null || interests.size() == 0)) {
            chatViewModel.hasItems.setValue(false);
        } else {
            chatViewModel.hasItems.setValue(true);
        }


        // The like entry is swapped only when its getNum value differs from the shown one. For
        // example, "3" followed by "3" keeps the current item, while "3" followed by "4" replaces
        // it. This method never leaves more than one entry in likeItems.
        if (like != null) {
            if (chatViewModel.likeItems.size() > 0) {
                String title = chatViewModel.likeItems.get(0).getNum();
                if (!title.equals(like.getNum())) {
                    chatViewModel.likeItems.clear();
                    chatViewModel.likeItems.add(like);
                }
            } else {
                chatViewModel.likeItems.add(like);
            }

        }

        // 兴趣
        // 如果有有效数据再覆盖
        if (interests != null && interests.size() != 0) {
            chatViewModel.interestItems.clear();
            chatViewModel.interestItems.addAll(interests);
        }
        // 即时聊天
        if (instantChat != null) {
            // 不清空，只在有数据时替换
            sharedViewModel.setInstantChat(instantChat);
        }
        if (visitedMarketing != null) {
            sharedViewModel.setVisitedMarketing(visitedMarketing);
        }

        // 快速匹配
        if (quickMatch != null) {


            sharedViewModel.setQuickMatch(quickMatch);
        }


        List<String> avatars = new ArrayList<>();
        if (interests != null && interests.size() != 0) {
            // 取前 9 个头像，不足 9 个时用第一个补齐
            if (interests.size() >= 9) {
                for (int i = 0; i < 9; i++) {
                    avatars.add(interests.get(i).getAvatarGif());
                }
            } else {
                for (LormevioChatPageModel.InterestsBean avatar : interests) {
                    avatars.add(avatar.getAvatarGif());
                }
                // Pads to exactly nine entries. For example, 4 interests give their 4 avatars
                // followed by 9 - 4 = 5 copies of the first one.
                for (int i = 0; i < 9 - interests.size(); i++) {
                    avatars.add(interests.get(0).getAvatarGif());
                }
            }
            // Appended on every bind and never cleared here, so repeated loads keep adding nine
            // more avatars to the global list.
            AppConstants.pendingRequestList.addAll(avatars);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before the view model fields are set, hence the null check. The muted
        // flag simply follows visibility.
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("chatfragment", "setUserVisibleHint");
        initStatusBar();
        if (sharedViewModel != null) {
            sharedViewModel.setMuted(isVisibleToUser);
        }
    }

    private void initStatusBar() {
        // ImmersionBar needs an attached activity. It gives a white status bar with dark font and
        // uses llSubView as the title bar it pads.
        if (getActivity() != null) {
            ImmersionBar.with(this).titleBar(R.id.llSubView).statusBarColor(R.color.white).navigationBarColor(R.color.black22).statusBarDarkFont(true).navigationBarDarkIcon(false).init();
        }
    }

    /**
     * Passed to each interest item binding as an extra. A click opens the item's link and clears
     * the red flag on the clicked object and on every list entry with the same account id. Each
     * matching object is set back at its index, so the list records a replacement there.
     */
    public ValueListener interestClickListener = new ValueListener() {
        @Override
        public void onValue(Object item) {
            LormevioChatPageModel.InterestsBean story = (LormevioChatPageModel.InterestsBean) item;
            String gotoUrl = story.getGotoUrl();

            UrlSchemeRouter.openSkipUrl(getActivity(), gotoUrl, false);
            story.setRedFlag(false);
            if (chatViewModel.interestItems != null) {
                List<LormevioChatPageModel.InterestsBean> items = chatViewModel.interestItems;

                for (int i = 0; i < items.size(); i++) {
                    if (story.getAccountId().equals(items.get(i).getAccountId())) {
                        LormevioChatPageModel.InterestsBean tempItem = items.get(i);
                        tempItem.setRedFlag(false);
                        chatViewModel.interestItems.set(i, tempItem);
                    }
                }
            }
        }
    };

    private final com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow.PurchaseCallback purchaseListener = new PurchaseFlow.PurchaseCallback() {
        @Override
        public void onResult(boolean success, HashMap<String, String> session) {
            // Only these three product types reload the chat. Other successful purchases, and all
            // failures, only dismiss the loading dialog.
            if (success && (TextUtils.equals(session.get("productType"), "VIP") || TextUtils.equals(session.get("productType"), "CLUBMEMBER") || TextUtils.equals(session.get("productType"), "VISITED"))) {
                chatViewModel.chatRepository.loadChat();
            }

            LoadingDialog2.dismiss();
        }
    };


}
