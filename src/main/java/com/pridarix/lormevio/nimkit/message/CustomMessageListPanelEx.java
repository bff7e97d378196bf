/*
 * Keeps the chat's message list for one session, the session set by the Container's account and
 * session type, in a list that the RecyclerView's NimMsgAdapter shares. loadHistory swaps in the
 * stored history but keeps any shown message at least as new as the newest stored one, so messages
 * added while the query runs survive. Locally added and incoming messages go through addMessage,
 * which drops other sessions and repeats by uuid. Status changes and revocations find their row by
 * uuid, and every change ends with an adapter notify.
 */
package com.pridarix.lormevio.nimkit.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.session.module.Container;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pridarix.lormevio.nimkit.adapter.NimMsgAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's message list (the project's counterpart of the UI kit's MessageListPanelEx): loads the
 * stored history of the session, shows messages added locally before they are sent, and those that
 * arrive for this session.
 */
public class CustomMessageListPanelEx {
    private static final int HISTORY_LIMIT = 100;

    private final Container container;
    private final RecyclerView recyclerView;
    /**
     * This is the same list object handed to the adapter. Callers that change it through getItems
     * must then call refreshMessageList or the rows go stale.
     */
    private final List<IMMessage> items = new ArrayList<>();
    private final NimMsgAdapter adapter;

    public CustomMessageListPanelEx(Container container, RecyclerView recyclerView) {
        this.container = container;
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(container.activity));
        adapter = new NimMsgAdapter(recyclerView, items, container);
        recyclerView.setAdapter(adapter);
    }

    public NimMsgAdapter getAdapter() {
        return adapter;
    }

    public List<IMMessage> getItems() {
        return items;
    }

    /** Reloads the session's history (oldest first) in place of the shown list. */
    public void loadHistory() {
        NIMClient.getService(MsgService.class)
                .queryMessageList(container.account, container.sessionType, 0, HISTORY_LIMIT)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        if (result == null) return;
                        // The history's last element is taken as its newest. If the history is
                        // empty, Long.MIN_VALUE keeps every shown message.
                        long newest = result.isEmpty() ? Long.MIN_VALUE : result.get(result.size() - 1).getTime();
                        List<IMMessage> later = new ArrayList<>();
                        for (IMMessage m : items) {
                            // Example: history times 10, 20, 30 and shown 25, 30, 40 keep 30 and
                            // 40. Then 10, 20 and 30 are added, the kept 30 is skipped as a uuid
                            // repeat, and 40 is appended, so 25 is dropped.
                            if (m.getTime() >= newest) later.add(m);
                        }
                        items.clear();
                        for (IMMessage m : result) {
                            // contains checks against the list as it is being rebuilt, so repeats
                            // inside the history are dropped too.
                            if (!contains(m)) items.add(m);
                        }
                        for (IMMessage m : later) {
                            if (!contains(m)) items.add(m);
                        }
                        adapter.notifyDataSetChanged();
                        scrollToBottom();
                    }
                });
    }

    /** Shows a message of this session at the end of the list (once per uuid). */
    public void addMessage(IMMessage message) {
        // A null account in the Container makes isMyMessage false, so nothing is added.
        if (message == null || !isMyMessage(message) || contains(message)) return;
        items.add(message);
        adapter.notifyDataSetChanged();
        scrollToBottom();
    }

    public void onIncomingMessage(List<IMMessage> messages) {
        for (IMMessage m : messages) {
            addMessage(m);
        }
    }

    /** A message whose status changed (sent, failed, read) is redrawn. */
    public void onMessageStatusChange(IMMessage message) {
        for (int i = 0; i < items.size(); i++) {
            // Only the first row with the uuid is replaced. An unknown uuid changes nothing.
            if (items.get(i).getUuid().equals(message.getUuid())) {
                items.set(i, message);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /** Removes a revoked message from the list. */
    public void deleteItem(String uuid) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUuid().equals(uuid)) {
                items.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    public void refreshMessageList() {
        adapter.notifyDataSetChanged();
    }

    public void scrollToBottom() {
        // An empty list is skipped because its last position would be -1.
        if (!items.isEmpty()) recyclerView.scrollToPosition(items.size() - 1);
    }

    private boolean isMyMessage(IMMessage message) {
        return message.getSessionType() == container.sessionType
                && container.account != null && container.account.equals(message.getSessionId());
    }

    private boolean contains(IMMessage message) {
        for (IMMessage m : items) {
            if (m.getUuid().equals(message.getUuid())) return true;
        }
        return false;
    }
}
