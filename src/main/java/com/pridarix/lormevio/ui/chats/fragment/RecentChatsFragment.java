/*
 * Lists the NIM recent contacts and reports their summed unread count to a ChatCountListener.
 * Every reload goes through loadRecentContacts, which replaces the whole list and recounts. A
 * reload runs on resume, when the page becomes visible, and on each recent-contact change from the
 * SDK observer, which is registered in initData and removed in onDestroyView. Three promo views
 * stay hidden until the shared SharedViewModel delivers a non-null value for each.
 */
package com.pridarix.lormevio.ui.chats.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.mvp.BaseFragment;
import com.pridarix.lormevio.widget.LoveView;
import com.pridarix.lormevio.widget.RotateAvatarView;

import java.util.ArrayList;
import java.util.List;

import app.gift.ChatLauncher;
import com.blankj.utilcode.util.Utils;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import callback.ChatCountListener;

/**
 * The recent contacts page of the Messages tab: one row per conversation (newest first), a tap
 * opens the chat, and the total unread count goes to the tab's ChatCountListener.
 */
public class RecentChatsFragment extends BaseFragment {
    // Bound by RecentChatsFragment_ViewBinding.
    public RecyclerView mRecyclerView;
    public View llSemContainer;
    public ImageView ivHi;
    public TextView tvSemTxt;
    public RotateAvatarView ravSemImages;
    public LoveView flyHeart;
    public LinearLayout llInstantChatView;
    public TextView instantChatTitle;
    public Button instantChatBtn;

    private final List<RecentContact> contacts = new ArrayList<>();
    private final RecentAdapter adapter = new RecentAdapter();
    /**
     * When this is set after a load, it first hears the count on the next reload.
     */
    private ChatCountListener unreadCountCallback;

    /**
     * The changed contacts are ignored and the full list is queried again.
     */
    private final Observer<List<RecentContact>> recentObserver = changed -> loadRecentContacts();

    public void setUnreadCountCallback(ChatCountListener callback) {
        this.unreadCountCallback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recent_chats;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void initView(View rootView) {
        // These stay hidden until the matching LiveData below delivers a value.
        llSemContainer.setVisibility(View.GONE);
        llInstantChatView.setVisibility(View.GONE);
        instantChatBtn.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // the chat page's entries, as ChatFragmentMvvm hands them on
        SharedViewModel shared = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        // The view lifecycle owner drops these observers when the view is destroyed, so a
        // recreated view registers fresh ones.
        shared.getInstantChat().observe(getViewLifecycleOwner(), chat -> {
            if (chat == null) return;
            instantChatTitle.setText(chat.getText() + "\n" + chat.getSubText());
            llInstantChatView.setOnClickListener(v -> UrlSchemeRouter.openSkipUrl(getActivity(), chat.getGotoUrl(), false));
            llInstantChatView.setVisibility(View.VISIBLE);
        });
        shared.getVisitedMarketing().observe(getViewLifecycleOwner(), visited -> {
            if (visited == null) return;
            tvSemTxt.setText(visited.getText());
            llSemContainer.setOnClickListener(v -> UrlSchemeRouter.openSkipUrl(getActivity(), visited.getGotoUrl(), false));
            llSemContainer.setVisibility(View.VISIBLE);
        });
        shared.getQuickMatch().observe(getViewLifecycleOwner(), match -> {
            if (match == null) return;
            instantChatBtn.setText(match.getBtnName());
            instantChatBtn.setOnClickListener(v -> UrlSchemeRouter.openSkipUrl(getActivity(), match.getBtnGotoUrl(), false));
            instantChatBtn.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void initData() {
        // The registration uses true here and false in onDestroyView, so the two must stay paired
        // or the observer outlives the view.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        loadRecentContacts();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isAdded check skips the query when the hint arrives before the fragment is attached.
        if (isVisibleToUser && isAdded()) {
            loadRecentContacts();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRecentContacts();
    }

    private void loadRecentContacts() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> result, Throwable exception) {
                        // The result can arrive after the fragment is detached, and then it is
                        // dropped.
                        if (result == null || !isAdded()) return;
                        contacts.clear();
                        contacts.addAll(result);
                        adapter.notifyDataSetChanged();
                        int unread = 0;
                        for (RecentContact contact : result) {
                            // Example: unread counts 2, 0 and 5 report 7.
                            unread += contact.getUnreadCount();
                        }
                        if (unreadCountCallback != null) {
                            unreadCountCallback.onUnreadCountChanged(unread);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        super.onDestroyView();
    }

    private class RecentAdapter extends RecyclerView.Adapter<RecentHolder> {
        @NonNull
        @Override
        public RecentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_contract, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecentHolder holder, int position) {
            RecentContact contact = contacts.get(position);
            // A count of 3 appends "  (3)". Zero adds nothing.
            String unread = contact.getUnreadCount() > 0 ? "  (" + contact.getUnreadCount() + ")" : "";
            holder.title.setText(UserInfoHelper.getUserTitleName(contact.getContactId(), contact.getSessionType()) + unread);
            holder.content.setText(contact.getContent() + "  " + TimeUtil.getTimeShowString(contact.getTime(), true));
            // Only the contact id is passed to ChatLauncher, not the session type.
            holder.itemView.setOnClickListener(v -> new ChatLauncher(getActivity(), contact.getContactId()).start());
        }

        @Override
        public int getItemCount() {
            return contacts.size();
        }
    }

    private static class RecentHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        RecentHolder(View itemView) {
            super(itemView);
            // The item layout's root must be a ViewGroup or this cast throws. The two TextViews
            // are added once per holder, so rebinding a recycled row reuses them rather than
            // stacking more.
            ViewGroup row = (ViewGroup) itemView;
            title = new TextView(itemView.getContext());
            content = new TextView(itemView.getContext());
            row.addView(title);
            row.addView(content);
        }
    }
}
