// Stand-in for the NetEase NIM UI kit: which view holder shows a message (registered attachment classes, the tip
// holder, then the kit's own text and picture holders).
package com.netease.nim.uikit.session.viewholder;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgViewHolderFactory {
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new LinkedHashMap<>();
    private static Class<? extends MsgViewHolderBase> tipMsgViewHolder;

    public static void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        tipMsgViewHolder = viewHolder;
    }

    public static Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text) {
            return MsgViewHolderText.class;
        }
        if (message.getMsgType() == MsgTypeEnum.tip) {
            return tipMsgViewHolder != null ? tipMsgViewHolder : MsgViewHolderText.class;
        }
        MsgAttachment attachment = message.getAttachment();
        for (Class<?> c = attachment == null ? null : attachment.getClass(); c != null; c = c.getSuperclass()) {
            Class<? extends MsgViewHolderBase> holder = viewHolders.get(c);
            if (holder != null) {
                return holder;
            }
        }
        // Unregistered attachments other than images, and tips with no tip holder, get the text
        // holder here; the NIM UI kit has its own audio, video and location holders and an
        // unknown-message holder for the rest.
        return attachment instanceof ImageAttachment ? MsgViewHolderPicture.class : MsgViewHolderText.class;
    }

    /** Every holder class a message can get, each once. */
    public static List<Class<? extends MsgViewHolderBase>> getAllViewHolders() {
        List<Class<? extends MsgViewHolderBase>> list = new ArrayList<>();
        for (Class<? extends MsgViewHolderBase> c : viewHolders.values()) {
            if (!list.contains(c)) {
                list.add(c);
            }
        }
        if (tipMsgViewHolder != null && !list.contains(tipMsgViewHolder)) {
            list.add(tipMsgViewHolder);
        }
        list.add(MsgViewHolderText.class);
        list.add(MsgViewHolderPicture.class);
        return list;
    }
}
