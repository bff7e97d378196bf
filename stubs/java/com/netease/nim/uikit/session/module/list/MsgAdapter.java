// Stand-in for the NetEase NIM UI kit: the chat's message list adapter; each message is shown by the view holder
// MsgViewHolderFactory picks for it (the subclass adds one item type per holder class).
package com.netease.nim.uikit.session.module.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderFactory;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {
    /** Messages further apart than this get a time line above them. */
    private static final long SHOW_TIME_INTERVAL = 5 * 60 * 1000L;
    private final Container container;
    private ViewHolderEventListener eventListener;

    public MsgAdapter(RecyclerView recyclerView, List<IMMessage> data, Container container) {
        super(recyclerView, data);
        this.container = container;
    }

    public Container getContainer() {
        return container;
    }

    public ViewHolderEventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(ViewHolderEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    protected int getViewType(IMMessage message) {
        Integer type = holder2ViewType.get(MsgViewHolderFactory.getViewHolderByType(message));
        return type == null ? 0 : type;
    }

    @Override
    protected String getItemKey(IMMessage item) {
        return item.getUuid();
    }

    @Override
    public void convert(BaseViewHolder helper, IMMessage item, int position, boolean payload) {
        ((MsgViewHolderBase) helper.getItemHolder()).convert(helper, item, position);
    }

    /** The first message, and any message more than five minutes after the one before it, shows its time. */
    public boolean needShowTime(IMMessage message) {
        int index = mData.indexOf(message);
        return index <= 0 || message.getTime() - mData.get(index - 1).getTime() > SHOW_TIME_INTERVAL;
    }

    public interface ViewHolderEventListener {
        /** A long press on a message; true when handled. */
        boolean onViewHolderLongClick(View clickView, View viewHolderView, IMMessage item);

        /** A tap on the failed mark of a sent message (to send it again). */
        void onFailedBtnClick(IMMessage resendMessage);
    }
}
