/*
 * Extends the messaging kit's message list adapter so every registered message view holder uses
 * the app's custom item layout. It also adds a per-message marker driven by a bombType entry in
 * the message's remote extension. The base class binds the message first, then this class shows
 * the marker on the incoming or outgoing side or hides both. The class also holds display flags
 * for select, read and forward modes, whose setters rebind the whole list, plus a user top model
 * that is only stored.
 */
package com.pridarix.lormevio.nimkit.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lormevio.R;
import com.pridarix.lib.network.bean.LormevioMsgUserTopModel;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nim.uikit.session.module.list.MsgAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderFactory;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.Map;

public class NimMsgAdapter extends MsgAdapter {
    private LormevioMsgUserTopModel userTopModel;
    private boolean selectMode = false, readMode, forwardMode = false;

    /**
     * Registers holder classes in the order MsgViewHolderFactory returns them, assigning view
     * types 1, 2, 3 and so on, all inflating nim_custom_msg_item; holder2ViewType records each
     * class's assigned type.
     */
    public NimMsgAdapter(RecyclerView recyclerView, List<IMMessage> data, Container container) {
        super(recyclerView, data, container);
        int i = 0;
        for (Class viewHolder : MsgViewHolderFactory.getAllViewHolders()) {
            addItemType(++i, R.layout.nim_custom_msg_item, viewHolder);
            holder2ViewType.put(viewHolder, i);
        }
    }


    @Override
    public void convert(BaseViewHolder helper, IMMessage item, int position, boolean payload) {
        // Base binding runs first so the marker logic below adjusts a fully bound row.
        super.convert(helper, item, position, payload);

        String messageKey = getItemKey(item);
        getViewHolder(getViewType(item), messageKey);
        HeadImageView portraitImageView = helper.getView(R.id.message_item_portrait_left);
        HeadImageView rightPortraitImageView = helper.getView(R.id.message_item_portrait_right);
        String[] videoVerifyStatus = mContext.getResources().getStringArray(R.array.VideoVerifyStatus);

        ImageView ivReceive = helper.getView(R.id.iv_nim_message_item_receive);
        ImageView ivSend = helper.getView(R.id.iv_nim_message_item_send);

        Map<String, Object> remoteExtension = item.getRemoteExtension(); // 获取消息体扩展字段
        if (remoteExtension != null && !(remoteExtension.get("bombType") == null)) {
            // A bombType that is not an Integer, such as a Long or a String, falls back to 1 and
            // so shows the marker.
            int bombType = 1;
            Object num = remoteExtension.get("bombType");
            if (num instanceof Integer) {
                bombType = (int) num;
            }
            // odd types show the marker on the message's side, even types hide both markers
            switch (bombType % 2) {
                case 1: {
                    // The marker on the message's own side is shown; the other one is hidden.
                    if (isIncoming(item)) {
                        ivReceive.setVisibility(View.VISIBLE);
                        ivSend.setVisibility(View.GONE);
                    } else {
                        ivSend.setVisibility(View.VISIBLE);
                        ivReceive.setVisibility(View.GONE);
                    }
                    break;
                }
                case 0: {
                    ivReceive.setVisibility(View.GONE);
                    ivSend.setVisibility(View.GONE);
                    break;
                }
                // Negative odd values give -1 under Java's remainder and land here, leaving both
                // markers as the recycled view last had them.
                default: {
                    break;
                }
            }
        } else {
            // No extension map or no bombType key hides both markers, clearing any marker a
            // recycled row carried.
            ivReceive.setVisibility(View.GONE);
            ivSend.setVisibility(View.GONE);
        }
    }

    public LormevioMsgUserTopModel getUserTopModel() {
        return userTopModel;
    }

    public boolean isReadMode() {
        return readMode;
    }

    public boolean isIncoming(IMMessage message) {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    public boolean isForwardMode() {
        return forwardMode;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Stored without a refresh, unlike the mode setters below.
     */
    public void setUserTopModel(LormevioMsgUserTopModel userTopModel) {
        this.userTopModel = userTopModel;
    }

    public void setForwardMode(boolean forwardMode) {
        this.forwardMode = forwardMode;
        notifyDataSetChanged();
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    public void setReadMode(boolean readMode) {
        this.readMode = readMode;
        notifyDataSetChanged();
    }
}
