/*
 * Sets up the NIM SDK and UI kit in a single registerAll call: it registers the custom attachment
 * parser, a view holder for each attachment class, a session event listener, forward and revoke
 * filters, and a revoke observer. Every piece is handed to static setters on NimUIKit or to
 * services from NIMClient, so the settings apply to the whole app. The forward filter blocks
 * certain custom and robot messages; the revoke filter depends on the session id held by
 * SessionConfig, so its answer changes as the user moves between sessions. The avatar listener
 * sends incoming one-to-one senders to their home page, or to the login screen when not logged in.
 */
package app.gift;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.chat.holder.GiftViewHolder;
import app.chat.holder.MomentViewHolder;
import app.chat.holder.MyCardViewHolder;
import app.chat.holder.ShockViewHolder;
import viewholder.SnapChatViewHolder;
import viewholder.CommonTipViewHolder;
import app.chat.holder.TipsMsgViewHolder;
import app.chat.holder.VideoMsgViewHolder;
import app.chat.holder.WxAlertViewHolder;
import app.chat.holder.WalletViewHolder;
import app.chat.holder.WxRequestViewHolder;
import app.chat.holder.TopicAutoViewHolder;
import app.chat.holder.LocationViewHolder;
import app.chat.holder.ContactViewHolder;

import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.nimkit.NimMessageRevokeObserver;
import com.pridarix.lormevio.nimkit.extension.ContactAttachment;
import com.pridarix.lormevio.nimkit.extension.DialogGuideAttachment;
import com.pridarix.lormevio.nimkit.extension.GiftAttachment;
import com.pridarix.lormevio.nimkit.extension.MessageMomentAttachment;
import com.pridarix.lormevio.nimkit.extension.MsgViewHolderDialogGuide;
import com.pridarix.lormevio.nimkit.extension.MsgViewHolderTimelyNews;
import com.pridarix.lormevio.nimkit.extension.MyCardAttachment;
import com.pridarix.lormevio.nimkit.extension.NimCustomAttachParser;
import com.pridarix.lormevio.nimkit.extension.RequestWxAttachment;
import com.pridarix.lormevio.nimkit.extension.ShockAttachment;
import com.pridarix.lormevio.nimkit.extension.SnapChatAttachment;
import com.pridarix.lormevio.nimkit.extension.TimelyNewsAttachment;
import com.pridarix.lormevio.nimkit.extension.TipsAttachment;
import com.pridarix.lormevio.nimkit.extension.TopicAutoAAttachment;
import com.pridarix.lormevio.nimkit.extension.WalletAttachment;
import com.pridarix.lormevio.nimkit.extension.WxAlertAttachment;
import com.pridarix.lormevio.reconfiguration.start.splashlogin.SplashLoginAct;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.model.recent.RecentCustomization;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nim.uikit.session.module.MsgForwardFilter;
import com.netease.nim.uikit.session.module.MsgRevokeFilter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;

import session.SessionConfig;

/**
 * 注册云信自定义消息解析、消息视图、过滤器及会话监听
 * <p/>
 */
public class NimUiSetup {

    public static final boolean DEBUG_ENABLED = true;

    private static final int typeZero = 0;
    private static final int typeOne = 1;
    private static final int typeTwo = 2;
    private static final int typeThree = 3;

    private static SessionCustomization p2pCustomization;
    private static SessionCustomization teamCustomization;
    private static SessionCustomization robotCustomization;
    private static SessionCustomization serviceCustomization;

    private static SessionCustomization defaultCustomization;
    private static RecentCustomization recentCustomization;

    /**
     * Registering the parser lets incoming custom messages be decoded into the attachment classes
     * that registerViewHolders uses as keys.
     */
    public static void registerAll() {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new NimCustomAttachParser());
        registerViewHolders();
        setSessionListener();
        setForwardFilter();
        setRevokeFilter();
        observeRevoke();
    }

    /**
     * Returning true stops a message from being forwarded: snap-chat and wallet custom messages
     * are blocked, as are robot messages sent by the robot; all others may be forwarded.
     */
    private static void setForwardFilter() {
        NimUIKit.setMsgForwardFilter(new MsgForwardFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null) {
                    if (message.getAttachment() instanceof SnapChatAttachment || message.getAttachment() instanceof WalletAttachment) {
                        return true;
                    }
                }
                // The cast relies on a robot-type message carrying a RobotAttachment.
                return message.getMsgType() == MsgTypeEnum.robot && message.getAttachment() != null && ((RobotAttachment) message.getAttachment()).isRobotSend();
            }
        });
    }

    /**
     * Returns true only for a message with no attachment or a GiftAttachment that belongs to the
     * session in SessionConfig; for example, a gift in another session, or an image in the current
     * one, gives false.
     */
    private static void setRevokeFilter() {
        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                if (message.getAttachment() != null && !(message.getAttachment() instanceof GiftAttachment)) {
                    return false;
                }
                if (!TextUtils.equals(SessionConfig.getSessionId(), message.getSessionId())) {
                    return false;
                }
                return true;
            }
        });
    }

    private static void observeRevoke() {
        // The true argument registers the observer; passing false would remove it.
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(
                new NimMessageRevokeObserver(), true);
    }

    /**
     * 注册自定义消息的视图
     */
    private static void registerViewHolders() {
        NimUIKit.registerMsgItemViewHolder(TopicAutoAAttachment.class, TopicAutoViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(WalletAttachment.class, WalletViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(SnapChatAttachment.class, SnapChatViewHolder.class);
        NimUIKit.registerTipMsgViewHolder(CommonTipViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(GiftAttachment.class, GiftViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(WxAlertAttachment.class, WxAlertViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(DialogGuideAttachment.class, MsgViewHolderDialogGuide.class);
        NimUIKit.registerMsgItemViewHolder(LocationAttachment.class, LocationViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(ShockAttachment.class, ShockViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(RequestWxAttachment.class, WxRequestViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(TipsAttachment.class, TipsMsgViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(MessageMomentAttachment.class, MomentViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(ContactAttachment.class, ContactViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(MyCardAttachment.class, MyCardViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(VideoAttachment.class, VideoMsgViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(TimelyNewsAttachment.class, MsgViewHolderTimelyNews.class);
    }

    /**
     * 设置会话界面事件监听器
     */
    private static void setSessionListener() {
        NimUIKit.setSessionListener(new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                // Only incoming one-to-one messages react; group, outgoing or null input is
                // ignored.
                if (context != null && message != null && message.getSessionType() == SessionTypeEnum.P2P && message.getDirect() == MsgDirectionEnum.In) {
                    String senderAccountId = message.getFromAccount();
                    // A logged-in user is taken to the sender's home page, anyone else to
                    // SplashLoginAct.
                    if (MyApplication.isLoggedIn()) {
                        UrlSchemeRouter.openOtherUserHome(context, senderAccountId);
                    } else {
                        context.startActivity(new Intent(context, SplashLoginAct.class));
                    }
                }
            }

            // Long clicks and ack clicks are left empty and do nothing.
            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {
            }

            @Override
            public void onAckMsgClicked(Context context, IMMessage message) {
            }
        });
    }

}
