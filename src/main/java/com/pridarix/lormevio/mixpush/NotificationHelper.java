/*
 * Turns NIM custom notifications into popups over the top activity and keeps a per-account local
 * notification table for them. The popup methods parse the notification's JSON content and return
 * quietly when parsing yields null or ActivityStack has no current activity. Otherwise they either
 * show a popup at once or wait for Glide to load an avatar GIF first. The table side builds a
 * NotificationBean from a notification, saves only some types, and offers public async entry
 * points that run private query, mark-read and count methods on the io scheduler and deliver
 * results on the main thread. Type rules rely on fixed indexes into the SystemNotifyTypeEnum
 * string array and on the login account id, and each database write is sent as its own Observable
 * that nothing waits for.
 */
package com.pridarix.lormevio.mixpush;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.popup.ChatGuideEPopup;
import app.popup.ChatGuidePopup;
import app.popup.ChatKGuidePopup;
import app.popup.GuideChatPopup;
import app.popup.GuideMessagePopup;
import app.popup.MatchSuccessPopup2;
import app.route.SchemeRouter;
import app.util.ActivityStack;
import app.util2.JsonUtils;
import com.blankj.utilcode.util.Utils;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.db.NotificationDB;
import com.pridarix.lormevio.generator.NotificationBean;
import com.pridarix.lormevio.ui.main.activity.ClubActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.widget.popup.ChatGuideFPopup;
import com.pridarix.lormevio.widget.popup.ChatGuideLPopup;
import com.pridarix.lormevio.widget.popup.FreeCoinGetPopup;
import com.pridarix.lormevio.widget.popup.GreetPopup;
import com.pridarix.lormevio.widget.popup.VisitedAPopup;
import com.pridarix.lormevio.widget.popup.VisitedEPopup;
import com.pridarix.lormevio.widget.popup.VisitedPopup;
import com.pridarix.lib.network.bean.LormevioGuideChatObjModel;
import com.pridarix.lib.network.bean.LormevioGuideMsgModel;
import com.pridarix.lib.network.bean.LormevioNotifyFreeCoinModel;
import com.pridarix.lib.network.bean.LormevioPushContentModel;
import com.pridarix.lib.network.bean.LormevioVisitedMsgModel;
import com.pridarix.lib.network.bean.LormevioVisitedObjModel;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;

import data.notification.NotificationDao;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import io.reactivex.schedulers.Schedulers;

/**
 * Holds only static methods and one constant, so there is no instance state; shared state lives in
 * ActivityStack, MyApplication and the notification database.
 */
public class NotificationHelper {

    /** 单次保留的通知数量上限，超出部分会被删除 */
    private static final int MAX_BATCH_SIZE = 500;

    /**
     * Parses the content as a guide-chat object and shows ChatGuidePopup with its guide message.
     * The current activity only gates the call: the popup is built with the caller's context, and
     * nothing is shown when no activity is on the stack.
     */
    public static void showGuideChatPopupN(Context context, CustomNotification customNotification) {

        // fromJson yielding null for malformed or empty content ends the call before any activity
        // lookup.
        LormevioGuideChatObjModel guideChatBean = JsonUtils.getInstance().fromJson(customNotification.getContent(), LormevioGuideChatObjModel.class);

        if (guideChatBean == null) {
            return;
        }


        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity == null) {
            return;
        }

        LormevioGuideMsgModel guideMsgBean = guideChatBean.getGuideMsg();

        if (ActivityStack.getInstance().currentActivity() == null) {
            return;
        }

        // guideMsgBean is taken from the parsed object without its own null check, so a notice
        // that lacks a guide message reaches the popup constructor as null.
        new ChatGuidePopup(context, guideMsgBean).showPopupWindow();

    }


    /**
     * Same path as showGuideChatPopupN, but the guide message goes to ChatGuideEPopup, again built
     * with the caller's context rather than the current activity.
     */
    public static void showGuideChatPopupS(Context context, CustomNotification customNotification) {

        LormevioGuideChatObjModel guideChatBean = JsonUtils.getInstance().fromJson(customNotification.getContent(), LormevioGuideChatObjModel.class);

        if (guideChatBean == null) {
            return;
        }


        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity == null) {
            return;
        }

        LormevioGuideMsgModel guideMsgBean = guideChatBean.getGuideMsg();
        if (ActivityStack.getInstance().currentActivity() == null) {
            return;
        }
        new ChatGuideEPopup(context, guideMsgBean).showPopupWindow();

    }


    /**
     * Unlike the N and S variants, the popup is built with the current activity rather than the
     * caller's context, and isShowing is checked before showPopupWindow.
     */
    public static void showChatGuideFPopup(Context context, CustomNotification customNotification) {

        LormevioGuideChatObjModel guideChatBean = JsonUtils.getInstance().fromJson(customNotification.getContent(), LormevioGuideChatObjModel.class);

        if (guideChatBean == null) {
            return;
        }


        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity == null) {
            return;
        }

        LormevioGuideMsgModel guideMsgBean = guideChatBean.getGuideMsg();
        if (ActivityStack.getInstance().currentActivity() == null) {
            return;
        }
        ChatGuideFPopup chatGuideFPopup = new ChatGuideFPopup(ActivityStack.getInstance().currentActivity(), guideMsgBean);
        if (chatGuideFPopup.isShowing()) {
            return;
        }
        chatGuideFPopup.showPopupWindow();

    }

    /**
     * Shows GuideChatPopup only after Glide has loaded the other party's avatar GIF. Glide calls
     * onResourceReady only when the load succeeds, so a failed load leaves the popup unshown and
     * there is no fallback path.
     */
    public static void showGuideAvatarPopupY(Context context, CustomNotification customNotification) {

        LormevioGuideChatObjModel guideChatBean = JsonUtils.getInstance().fromJson(customNotification.getContent(), LormevioGuideChatObjModel.class);

        if (guideChatBean == null) {
            return;
        }


        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity == null) {
            return;
        }

        LormevioGuideMsgModel guideMsgBean = guideChatBean.getGuideMsg();


        if (ActivityStack.getInstance().currentActivity() != null) {
            GuideChatPopup guideChatPopup = new GuideChatPopup(context, guideMsgBean);

            // The GIF comes from the other-avatar field, so guideMsgBean must be non-null here.
            // Glide.with(activity) binds the request to that activity's lifecycle: a load still
            // pending when the activity is destroyed is cleared and the popup never appears.
            String avatarGif = guideMsgBean.getOtherAvatarGif();

            // 头像动图加载完成后再弹窗
            com.bumptech.glide.Glide.with(activity).load(avatarGif).diskCacheStrategy(DiskCacheStrategy.ALL).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // The isShowing check keeps a repeated call of onResourceReady from showing the same popup
                    // twice.
                    if (guideChatPopup.isShowing()) {
                        return;
                    }
                    guideChatPopup.showPopupWindow();
                }

                // Nothing to release: the loaded Drawable is never stored, it only triggers the
                // popup.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

            });
        }

    }


    /**
     * Requires the content to parse and an activity to be present, then routes a fixed scheme URL
     * through UrlSchemeRouter, opened from that activity.
     */
    public static void openChatGuideWebPage(Context context, CustomNotification customNotification) {

        LormevioGuideChatObjModel guideChatBean = JsonUtils.getInstance().fromJson(customNotification.getContent(), LormevioGuideChatObjModel.class);

        if (guideChatBean == null) {
            return;
        }


        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity == null) {
            return;
        }


        UrlSchemeRouter.openSkipUrl(activity, "sjapp://chat.guide.h.pop.html", false);

    }


    /**
     * Same wait-for-GIF path as showGuideAvatarPopupY, but builds GuideMessagePopup and loads the
     * getAvatarGif field rather than getOtherAvatarGif.
     */
    public static void showGuideAvatarPopupL(Context context, CustomNotification customNotification) {

        LormevioGuideChatObjModel guideChatBean = JsonUtils.getInstance().fromJson(customNotification.getContent(), LormevioGuideChatObjModel.class);

        if (guideChatBean == null) {
            return;
        }


        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity == null) {
            return;
        }

        LormevioGuideMsgModel guideMsgBean = guideChatBean.getGuideMsg();

        if (ActivityStack.getInstance().currentActivity() != null) {
            GuideMessagePopup guideMessagePopup = new GuideMessagePopup(context, guideMsgBean);

            String avatarGif = guideMsgBean.getAvatarGif();

            // DiskCacheStrategy.ALL keeps both source and decoded data on disk, so a repeat notice
            // with the same GIF URL can load from cache. The isShowing check guards a second
            // onResourceReady call, as in showGuideAvatarPopupY.
            com.bumptech.glide.Glide.with(activity).load(avatarGif).diskCacheStrategy(DiskCacheStrategy.ALL).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (guideMessagePopup.isShowing()) {
                        return;
                    }
                    guideMessagePopup.showPopupWindow();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

            });
        }

    }


    /**
     * Same as showGuideAvatarPopupL, with ChatKGuidePopup as the popup and the getAvatarGif field
     * as the image that must load before it shows.
     */
    public static void showGuideAvatarPopupQ(Context context, CustomNotification customNotification) {

        LormevioGuideChatObjModel guideChatBean = JsonUtils.getInstance().fromJson(customNotification.getContent(), LormevioGuideChatObjModel.class);

        if (guideChatBean == null) {
            return;
        }


        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity == null) {
            return;
        }

        LormevioGuideMsgModel guideMsgBean = guideChatBean.getGuideMsg();

        if (ActivityStack.getInstance().currentActivity() != null) {
            ChatKGuidePopup chatKGuidePopup = new ChatKGuidePopup(context, guideMsgBean);

            String avatarGif = guideMsgBean.getAvatarGif();

            com.bumptech.glide.Glide.with(activity).load(avatarGif).diskCacheStrategy(DiskCacheStrategy.ALL).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (chatKGuidePopup.isShowing()) {
                        return;
                    }
                    chatKGuidePopup.showPopupWindow();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

            });
        }

    }


    /**
     * Shows ChatGuideLPopup right away with the caller's context; unlike the avatar variants there
     * is no image preload.
     */
    public static void showChatGuideLPopup(Context context, CustomNotification customNotification) {

        LormevioGuideChatObjModel guideChatBean = JsonUtils.getInstance().fromJson(customNotification.getContent(), LormevioGuideChatObjModel.class);

        if (guideChatBean == null) {
            return;
        }


        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity == null) {
            return;
        }

        LormevioGuideMsgModel guideMsgBean = guideChatBean.getGuideMsg();
        if (ActivityStack.getInstance().currentActivity() == null) {
            return;
        }
        new ChatGuideLPopup(context, guideMsgBean).showPopupWindow();

    }


    /**
     * visited-通知弹窗
     */
    public static void showVisitedPopup(Context context, CustomNotification customNotification, String type) {

        // Parses the content as a visited object. The type argument is not read here; it goes
        // unchanged to VisitedPopup, which is built with the current activity.
        LormevioVisitedObjModel visitedBean = JsonUtils.getInstance().fromJson(customNotification.getContent(), LormevioVisitedObjModel.class);
        if (visitedBean == null) {
            return;
        }

        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity == null) {
            return;
        }

        LormevioVisitedMsgModel visitedMsgBean = visitedBean.getVisitedMsgBean();
        if (ActivityStack.getInstance().currentActivity() == null) {
            return;
        }
        new VisitedPopup(ActivityStack.getInstance().currentActivity(), visitedMsgBean, type).showPopupWindow();

    }

    /**
     * Same checks as showVisitedPopup, with VisitedAPopup and no type argument.
     */
    public static void showVisitedAPopup(Context context, CustomNotification customNotification) {

        LormevioVisitedObjModel visitedBean = JsonUtils.getInstance().fromJson(customNotification.getContent(), LormevioVisitedObjModel.class);
        if (visitedBean == null) {
            return;
        }

        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity == null) {
            return;
        }

        LormevioVisitedMsgModel visitedMsgBean = visitedBean.getVisitedMsgBean();
        if (ActivityStack.getInstance().currentActivity() == null) {
            return;
        }
        new VisitedAPopup(ActivityStack.getInstance().currentActivity(), visitedMsgBean).showPopupWindow();

    }

    public static void showVisitedEPopup(Context context, CustomNotification customNotification) {

        // Unlike the other visited methods there is no separate activity variable: the single
        // stack lookup before construction is the only activity check, and isShowing is tested
        // before showing.
        LormevioVisitedObjModel visitedBean = JsonUtils.getInstance().fromJson(customNotification.getContent(), LormevioVisitedObjModel.class);
        if (visitedBean == null) {
            return;
        }

        LormevioVisitedMsgModel visitedMsgBean = visitedBean.getVisitedMsgBean();
        if (ActivityStack.getInstance().currentActivity() == null) {
            return;
        }
        VisitedEPopup visitedEPopup = new VisitedEPopup(ActivityStack.getInstance().currentActivity(), visitedMsgBean);
        if (visitedEPopup.isShowing()) {
            return;
        }
        visitedEPopup.showPopupWindow();

    }

    /**
     * Reuses the visited message for MatchSuccessPopup2 and shows it only once Glide has loaded
     * the other-avatar GIF; a failed load shows nothing.
     */
    public static void showVisitedAvatarPopup(Context context, CustomNotification customNotification) {

        LormevioVisitedObjModel visitedBean = JsonUtils.getInstance().fromJson(customNotification.getContent(), LormevioVisitedObjModel.class);
        if (visitedBean == null) {
            return;
        }
        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity == null) {
            return;
        }

        LormevioVisitedMsgModel visitedMsgBean = visitedBean.getVisitedMsgBean();
        if (ActivityStack.getInstance().currentActivity() != null) {
            MatchSuccessPopup2 matchSuccessPopup = new MatchSuccessPopup2(context, visitedMsgBean);

            String avatarGif = visitedMsgBean.getOtherAvatarGif();

            // Same lifecycle binding and disk cache strategy as the guide avatar loaders above.
            com.bumptech.glide.Glide.with(activity).load(avatarGif).diskCacheStrategy(DiskCacheStrategy.ALL).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (matchSuccessPopup.isShowing()) {
                        return;
                    }
                    matchSuccessPopup.showPopupWindow();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

            });
        }

    }

    /** 创建一个 3 秒定时空发射器 */
    public static void scheduleEmptyTimer() {
        // Observable.timer emits a single 0L after three seconds on the computation scheduler; the
        // observer ignores the value, completion and errors alike. The Disposable is not returned,
        // so a caller cannot cancel the timer.
        Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())   // 执行定时逻辑
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())     // 回主线程
                .subscribe(new io.reactivex.observers.DisposableObserver<Long>() {
                    @Override public void onNext(Long aLong) {}
                    @Override public void onComplete() {}
                    @Override public void onError(Throwable t) {}
                });
    }

    /* ===========================  通用工具  =========================== */

    /** 把云信自定义通知转换为本地 NotificationBean */
    public static NotificationBean buildNotificationBean(CustomNotification note) {
        // A null notification yields null, which saveNotification then rejects with false.
        if (note == null) return null;

        NotificationBean bean = new NotificationBean();
        // The raw content string is copied as is; it is parsed again below only to lift out the
        // type.
        String content = note.getContent();

        bean.setApnsText(note.getApnsText());
        bean.setContent(content);
        bean.setFromAccount(note.getFromAccount());
        bean.setSendToOnlineUserOnly(note.isSendToOnlineUserOnly());
        bean.setSessionId(note.getSessionId());
        // Stores the session type's int value rather than the enum, so the bean holds a plain
        // column value.
        bean.setSessionTypeValue(note.getSessionType().getValue());
        bean.setTime(note.getTime());
        // 防骚扰
        NIMAntiSpamOption anti = note.getNIMAntiSpamOption();
        // Anti-spam and push config are optional on the notification; when either is absent, the
        // bean's matching fields keep their defaults.
        if (anti != null) {
            bean.setAntiSpamEnable(anti.enable);
            bean.setAntiSpamConfigId(anti.antiSpamConfigId);
            bean.setAntiSpamContent(anti.content);
        }
        // Push 配置
        CustomNotificationConfig cfg = note.getConfig();
        if (cfg != null) {
            bean.setEnablePush(cfg.enablePush);
            bean.setEnablePushNick(cfg.enablePushNick);
            bean.setEnableUnreadCount(cfg.enableUnreadCount);
        }
        // 业务 Type
        LormevioPushContentModel pushContent = JsonUtils.getInstance().fromJson(content, LormevioPushContentModel.class);
        // The type is copied only when the content parses and has a non-empty type; for other
        // content the bean's type stays unset.
        if (pushContent != null && !TextUtils.isEmpty(pushContent.getType())) {
            bean.setType(pushContent.getType());
        }
        // 当前登录账号
        String account = MyApplication.getLoginAccountId();
        // With no login account the bean's userAccount stays unset, and such a row then fails the
        // TextUtils.equals account checks of the query methods below against any non-null login
        // id.
        if (!TextUtils.isEmpty(account)) {
            bean.setUserAccount(account);
        }
        // The bean is only built here; whether it is stored is decided by saveNotification.
        return bean;
    }

    /**
     * 保存通知到本地数据库
     *
     * @param bean 通知实体，为空时不保存
     * @return true 成功保存&nbsp;/&nbsp;false 未保存
     */
    public static boolean saveNotification(NotificationBean bean) {
        // 1. 前置判空
        if (bean == null) return false;

        // 2. 解析 PushContent
        LormevioPushContentModel pushContent = JsonUtils.getInstance()
                .fromJson(bean.getContent(), LormevioPushContentModel.class);
        // Content that does not parse is never saved, whatever its type.
        if (pushContent == null) return false;

        // saveFlag only matters for the typeArray[0] case below; the other listed types are saved
        // regardless of it.
        boolean shouldSave = pushContent.isSaveFlag() ;
        // The type rules use indexes 0, 1, 2, 30 and 31 of SystemNotifyTypeEnum, so the array must
        // have at least 32 entries, and the parsed type must be non-null because equals is called
        // on it.
        MyApplication app = (MyApplication) Utils.getApp();
        String[] typeArray = app.getResources()
                .getStringArray(R.array.SystemNotifyTypeEnum);

        /* 3. 根据类型决定是否保存 */

        if ( pushContent.getType().equals(typeArray[2])  || pushContent.getType().equals(typeArray[1]) || pushContent.getType().equals(typeArray[30]) ||  pushContent.getType().equals(typeArray[31])) {
            // 3.1 存入 NotificationDao
            NotificationDao dao = NotificationDB.getInstance(app).getNotificationDao();
            // A null DAO means nothing is written and false is returned, the same result as an
            // unsaved type.
            if (dao == null) return false;

            // The insert runs on the io scheduler and this method returns at once, so true means
            // the insert was queued, not that it has finished.
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override public void subscribe( ObservableEmitter<Object> emitter) throws Exception {
                    dao.insertNotifications(bean);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe();
            return true;
        }

        // typeArray[0] notices are kept only when the sender sets saveFlag; any type matched by
        // neither branch returns false.
        if ( pushContent.getType().equals(typeArray[0])  ){
            // 仅在 saveFlag 为 true 时保存
            if (!shouldSave) return false;

            // 3.2 存入 NotificationDao
            NotificationDao dao = NotificationDB.getInstance(app).getNotificationDao();
            if (dao == null) return false;

            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override public void subscribe( ObservableEmitter<Object> emitter) throws Exception {
                    dao.insertNotifications(bean);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe();
            return true;
        }
        // 3.3 其他类型：不做持久化
        return false;
    }


    /**
     * Marks rows read in one of two complementary groups. loadMode 0 marks each unread
     * current-account row whose type is not typeArray[1], [2] or [30]; any other loadMode marks
     * only rows of those three types. Returns Boolean.TRUE on every path that does not throw,
     * because an RxJava map must not emit null.
     */
    private static Boolean markNotificationsReadByType(int loadMode,
                                                       NotificationDao dao) throws Exception {

        // 按状态 0 查询当前账号的通知
        List<NotificationBean> all = dao.queryReadNotifications(0, MyApplication.getLoginAccountId());
        // No rows in read state 0 means nothing to mark; the result is still TRUE.
        if (all == null || all.isEmpty()) return Boolean.TRUE;

        for (NotificationBean bean : all) {

            // The query already filters by account, so this second check only matters if a
            // returned row carries another userAccount.
            boolean isCurrentAccount = TextUtils.equals(bean.getUserAccount(),
                    MyApplication.getLoginAccountId());

            String rawContent = bean.getContent();
            // Each row's content must parse to a non-null model, since getType is called on it
            // below.
            LormevioPushContentModel content =
                    JsonUtils.getInstance().fromJson(rawContent, LormevioPushContentModel.class);

            MyApplication app = (MyApplication) Utils.getApp();
            String[] typeArray = app.getResources()
                    .getStringArray(R.array.SystemNotifyTypeEnum);

            // Example: with loadMode 0 an unread row of type typeArray[5] is marked and one of
            // type typeArray[1] is skipped; with loadMode 1 the opposite happens.
            if (loadMode == 0) {

                if (TextUtils.equals(typeArray[1], content.getType())
                        || TextUtils.equals(typeArray[2], content.getType())
                        || TextUtils.equals(typeArray[30], content.getType())) {
                    continue;
                }
                // The flag is set on the bean before the update is queued, because the deferred
                // update writes this same object.
                if (!bean.isMarkRead() && isCurrentAccount) {
                    bean.setIsMarkRead(true);
                    Observable.create(new ObservableOnSubscribe<Object>() {
                        @Override
                        public void subscribe( ObservableEmitter<Object> emitter) throws Exception {
                            dao.updateNotifications(bean);
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe();
                }

            } else {

                // Mirror of the branch above: only the three listed types go on to marking.
                if (!TextUtils.equals(typeArray[1], content.getType())
                        && !TextUtils.equals(typeArray[2], content.getType())
                        && !TextUtils.equals(typeArray[30], content.getType())) {
                    continue;
                }
                if (!bean.isMarkRead() && isCurrentAccount) {
                    bean.setIsMarkRead(true);
                    Observable.create(new ObservableOnSubscribe<Object>() {
                        @Override
                        public void subscribe( ObservableEmitter<Object> emitter) throws Exception {
                            dao.updateNotifications(bean);
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe();
                }
            }
        }
        return Boolean.TRUE;
    }

    /**
     * Loads the account's rows, trims the table to MAX_BATCH_SIZE rows, and returns the
     * current-account rows whose type is not VISITED or LIKED. Each in-range current-account row
     * is written back once, and each returned row is written again after its content JSON is
     * rewritten with read set to true. Deletes and updates are queued on the io scheduler and may
     * still be running when the list is returned.
     */
    private static List<NotificationBean> queryNotifications(NotificationDao dao) throws Exception {

        List<NotificationBean> allMessages =
                dao.queryNotificationsByAccount(MyApplication.getLoginAccountId());

        // keptMessages becomes the result; outsideMessages gathers rows past the cutoff for one
        // batch delete at the end.
        List<NotificationBean> keptMessages = new ArrayList<>();
        List<NotificationBean> outsideMessages  = new ArrayList<>();

        if (allMessages != null && !allMessages.isEmpty()) {

            int totalCount   = allMessages.size();
            // Example: 620 rows give cutoffIndex 499, so indexes 0..499 (500 rows) stay and
            // 500..619 (120 rows) go to outsideMessages. With 300 rows cutoffIndex is 300, no
            // index exceeds it and nothing is deleted. Which rows fall past the cutoff depends on
            // the order the DAO returns.
            int cutoffIndex  = (totalCount > MAX_BATCH_SIZE) ? (MAX_BATCH_SIZE - 1)
                    : totalCount;

            for (int i = 0; i < totalCount; i++) {

                NotificationBean msg = allMessages.get(i);

                if (i > cutoffIndex) {
                    // 整批超出上限，收集待删列表
                    outsideMessages.add(msg);
                    continue;
                }

                /* ---- 组装 PushContentBean ---- */
                LormevioPushContentModel pushBean =
                        JsonUtils.getInstance().fromJson(
                                msg.getContent(), LormevioPushContentModel.class);
                // The parsed model is attached before the account filter, so in-range rows of
                // other accounts also get it in memory, though they are neither written nor
                // returned.
                msg.setPushContentBean(pushBean);

                /* ---- 账号过滤 ---- */
                if (!TextUtils.equals(msg.getUserAccount(),
                        MyApplication.getLoginAccountId())) {
                    // Rows of other accounts are skipped without a write, yet rows past the cutoff
                    // are deleted whatever their account.
                    continue;
                }

                /* ---- 持久化当前记录 ---- */
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override public void subscribe( ObservableEmitter<Object> emitter) throws Exception {
                        dao.updateNotifications(msg);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe();

                /* ---- 过滤 VISITED / LIKED ---- */
                String type = pushBean.getType();
                if (type.equals("VISITED") || type.equals("LIKED")) {
                    continue;
                }

                keptMessages.add(msg);
            }

            // The content is parsed again into a fresh model, so the read flag lands only in the
            // stored JSON string; the pushContentBean attached in the first loop keeps its earlier
            // read value.
            for (int i = 0; i < keptMessages.size(); i++) {
                NotificationBean msg = keptMessages.get(i);
                String rawContent = msg.getContent();
                LormevioPushContentModel contentBean =
                        JsonUtils.getInstance().fromJson(rawContent, LormevioPushContentModel.class) ;
                contentBean.setRead(true);
                msg.setContent(JsonUtils.getInstance().toJsonAny(contentBean));
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override public void subscribe( ObservableEmitter<Object> emitter) throws Exception {
                        dao.updateNotifications(msg);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe();
            }
            /* ---- 删除超出批次的旧数据 ---- */
            if (!outsideMessages.isEmpty()) {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override public void subscribe( ObservableEmitter<Object> emitter) throws Exception {
                        dao.deleteNotifications(outsideMessages);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe();
            }
        }

        // The returned rows already hold read=true in their content strings, while the queued
        // writes may still be pending.
        return keptMessages;
    }

    /** 与 queryNotifications 相同，但只把 position 处的通知内容标为已读 */
    private static List<NotificationBean> queryNotificationsAndMarkAt(int position, NotificationDao dao) throws Exception {

        // Same trimming, account filter, write-back and VISITED/LIKED filter as
        // queryNotifications; only the read-marking loop below differs.
        List<NotificationBean> allMessages =
                dao.queryNotificationsByAccount(MyApplication.getLoginAccountId());

        List<NotificationBean> keptMessages = new ArrayList<>();
        List<NotificationBean> outsideMessages  = new ArrayList<>();

        if (allMessages != null && !allMessages.isEmpty()) {

            int totalCount  = allMessages.size();
            int cutoffIndex = (totalCount > MAX_BATCH_SIZE) ? (MAX_BATCH_SIZE - 1)
                    : totalCount;

            for (int i = 0; i < totalCount; i++) {

                NotificationBean msg = allMessages.get(i);

                /* ---- 超出批次阈值，归入待删 ---- */
                if (i > cutoffIndex) {
                    outsideMessages.add(msg);
                    continue;
                }

                /* ---- 组装 PushContentBean ---- */
                LormevioPushContentModel pushBean =
                        JsonUtils.getInstance().fromJson(
                                msg.getContent(), LormevioPushContentModel.class);
                msg.setPushContentBean(pushBean);

                /* ---- 账号过滤 ---- */
                if (!TextUtils.equals(msg.getUserAccount(),
                        MyApplication.getLoginAccountId())) {
                    continue;
                }

                /* ---- 持久化当前记录 ---- */
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override public void subscribe( ObservableEmitter<Object> emitter) throws Exception {
                        dao.updateNotifications(msg);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe();

                /* ---- 过滤 VISITED / LIKED ---- */
                String type = pushBean.getType();
                if (type.equals("VISITED") || type.equals("LIKED")) {
                    continue;
                }

                keptMessages.add(msg);
            }

            for (int i = 0; i < keptMessages.size(); i++) {
                // position indexes keptMessages, the list left after the account and VISITED/LIKED
                // filters, not the raw query result. A negative or too large position marks nothing,
                // while the list is still built, returned and trimmed.
                if (i == position) {
                    NotificationBean msg = keptMessages.get(i);
                    String rawContent = msg.getContent();
                    LormevioPushContentModel contentBean =
                            JsonUtils.getInstance().fromJson(rawContent, LormevioPushContentModel.class) ;
                    contentBean.setRead(true);
                    // As in queryNotifications, only the stored JSON carries the new read value;
                    // the attached pushContentBean is a separate parsed copy.
                    msg.setContent(JsonUtils.getInstance().toJsonAny(contentBean));
                    Observable.create(new ObservableOnSubscribe<Object>() {
                        @Override public void subscribe( ObservableEmitter<Object> emitter) throws Exception {
                            dao.updateNotifications(msg);
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe();
                }

            }


            /* ---- 删除超出批次的旧数据 ---- */
            if (!outsideMessages.isEmpty()) {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override public void subscribe( ObservableEmitter<Object> emitter) throws Exception {
                        dao.deleteNotifications(outsideMessages);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe();
            }
        }

        return keptMessages;
    }

    /**
     * fromArray with one List argument emits that whole list as a single item, so the flatMap in
     * countUnreadAsync hands exactly one list to the count. The DAO call runs when this method is
     * called, inside the flatMap on the io thread, and the rows are not filtered by account here.
     */
    private static ObservableSource<List<NotificationBean>> fetchNotificationsObservable(NotificationDao dao) throws Exception {
        // 发射状态 0 下的通知列表
       return Observable.fromArray(dao.queryNotificationsByReadState(0));

    }

    /**
     * Counts unread current-account rows whose type is not typeArray[1], [2] or [30], the
     * complement of countUnreadFiltered. Example: three unread current-account rows of types
     * typeArray[1], typeArray[3] and typeArray[4] count 2 here and 1 there. The raw List is cast,
     * so each element must be a NotificationBean whose content parses.
     */
    private static Integer countUnreadNotifications(List messages) throws Exception {
        if (messages == null || messages.isEmpty()) return 0;

        MyApplication app = (MyApplication) Utils.getApp();
        String[] typeArray = app.getResources()
                .getStringArray(R.array.SystemNotifyTypeEnum);

        int unreadCount = 0;
        for (NotificationBean bean : (List<NotificationBean>) messages) {

            boolean isCurrentAccount = TextUtils.equals(bean.getUserAccount(),
                    MyApplication.getLoginAccountId());

            String content = bean.getContent();
            LormevioPushContentModel pushBean =
                    JsonUtils.getInstance().fromJson(content,
                            LormevioPushContentModel.class);

            if (!TextUtils.equals(typeArray[1], pushBean.getType())
                    && !TextUtils.equals(typeArray[2], pushBean.getType())
                    && !TextUtils.equals(typeArray[30], pushBean.getType())) {

                if (!bean.isMarkRead() && isCurrentAccount) {
                    unreadCount++;
                }
            }
        }
        // Rows of the three listed types are never counted here, read or not.
        return unreadCount;
    }

    /**
     * Returns the account's rows that match a category code and marks each in-range
     * current-account row read, whether or not it matches. limitMode false disables trimming:
     * cutoffIndex then equals the row count and no row is deleted. With limitMode true, rows past
     * MAX_BATCH_SIZE are deleted as in queryNotifications.
     */
    private static List<NotificationBean> queryNotificationsByFilter(boolean limitMode, String type, NotificationDao dao) throws Exception {

        List<NotificationBean> allMessages =
                dao.queryNotificationsByAccount(MyApplication.getLoginAccountId());

        List<NotificationBean> matchedMessages = new ArrayList<>();
        List<NotificationBean> expiredMessages = new ArrayList<>();

        if (allMessages != null && !allMessages.isEmpty()) {

            int totalCount  = allMessages.size();
            // Example: limitMode true with 520 rows gives cutoffIndex 499 and 20 deletions;
            // limitMode false with 520 rows gives cutoffIndex 520 and none.
            int cutoffIndex = (limitMode && totalCount > MAX_BATCH_SIZE)
                    ? (MAX_BATCH_SIZE - 1)
                    : totalCount;

            for (int i = 0; i < totalCount; i++) {
                NotificationBean msg = allMessages.get(i);

                /* ---- 超出批次阈值：归入待删除列表 ---- */
                if (i > cutoffIndex) {
                    expiredMessages.add(msg);
                    continue;
                }

                /* ---- 组装 PushContentBean ---- */
                LormevioPushContentModel pushBean =
                        JsonUtils.getInstance().fromJson(
                                msg.getContent(), LormevioPushContentModel.class);
                msg.setPushContentBean(pushBean);

                /* ---- 账号过滤 ---- */
                if (!TextUtils.equals(msg.getUserAccount(), MyApplication.getLoginAccountId())) {
                    continue;
                }

                /* ---- 未读 → 标记已读（一次性 RX 更新） ---- */
                if (!msg.isMarkRead()) {
                    // Marking happens before the type switch, so a row left out of the result,
                    // including one whose content did not parse, is still marked read.
                    msg.setIsMarkRead(true);
                    Observable.create(new ObservableOnSubscribe<Object>() {
                        @Override public void subscribe( ObservableEmitter<Object> emitter) throws Exception {
                            dao.updateNotifications(msg);
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe();
                }

                /* ---- 类型过滤 ---- */
                if (pushBean != null) {
                    // A String switch compares with equals and throws on null, so type must be
                    // non-null. Unknown codes fall to default and give an empty list. "ACTIVITY"
                    // selects TOPIC_LIKED_V2 rows, and "VISITED" and "LIKED" both return VISITED
                    // and LIKED rows together.
                    switch (type) {

                        /* ------- 全部（不含访客与喜欢） ------- */
                        case "ALL":
                            if (!"VISITED".equals(pushBean.getType())
                                    && !"LIKED".equals(pushBean.getType())) {
                                matchedMessages.add(msg);
                            }
                            break;

                        /* ------- 发布 ------- */
                        case "PRODUCT":
                            if ("PRODUCT".equals(pushBean.getType())) {
                                matchedMessages.add(msg);
                            }
                            break;

                        /* ------- 话题 ------- */
                        case "ACTIVITY":
                            if ("TOPIC_LIKED_V2".equals(pushBean.getType())) {
                                matchedMessages.add(msg);
                            }
                            break;

                        /* ------- 访客 ------- */
                        case "VISITED":
                            if ("VISITED".equals(pushBean.getType())
                                    || "LIKED".equals(pushBean.getType())) {
                                matchedMessages.add(msg);
                            }
                            break;

                        /* ------- 喜欢 ------- */
                        case "LIKED":
                            if ("VISITED".equals(pushBean.getType())
                                    || "LIKED".equals(pushBean.getType())) {
                                matchedMessages.add(msg);
                            }
                            break;

                        /* ------- 其他：不加入结果 ------- */
                        default:
                            break;
                    }
                }
            }

            /* ---- 删除超阈值的旧消息 ---- */
            if (!expiredMessages.isEmpty()) {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override public void subscribe( ObservableEmitter<Object> emitter) throws Exception {
                        dao.deleteNotifications(expiredMessages);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe();
            }
        }

        // Only the switch decides membership; trimming and read marking happen whether or not a
        // row ends up in this list.
        return matchedMessages;
    }

    /**
     * Unlike fetchNotificationsObservable, the query is limited to the login account; as there,
     * the one list is emitted as a single item.
     */
    private static ObservableSource<List<NotificationBean>> fetchFilteredObservable(NotificationDao dao) throws Exception {
        // 发射当前账号在状态 0 下的通知列表
        return Observable.fromArray(dao.queryReadNotifications  (0, MyApplication.getLoginAccountId()));
    }

    /* ---------- 计算未读数（只统计未读 && 当前账号） ---------- */
    private static Integer countUnreadFiltered(List messages) throws Exception {
        // Counts unread current-account rows of types typeArray[1], [2] and [30] only; other types
        // are left to countUnreadNotifications. Null or empty input counts 0, and each row's
        // content must parse, since getType is read from the model.
        if (messages == null || messages.isEmpty()) return 0;

        MyApplication app = (MyApplication) Utils.getApp();
        String[] typeArray = app.getResources()
                .getStringArray(R.array.SystemNotifyTypeEnum);

        int unreadCount = 0;
        for (NotificationBean bean : (List<NotificationBean>) messages) {

            boolean isCurrentAccount = TextUtils.equals(bean.getUserAccount(),
                    MyApplication.getLoginAccountId());

            String content = bean.getContent();
            LormevioPushContentModel pushBean = JsonUtils.getInstance().fromJson(content, LormevioPushContentModel.class);

            /* 只统计 1、2、30 号类型 */
            if (TextUtils.equals(typeArray[1], pushBean.getType())
                    || TextUtils.equals(typeArray[2], pushBean.getType())
                    || TextUtils.equals(typeArray[30], pushBean.getType())
                    ) {

                if (!bean.isMarkRead() && isCurrentAccount) {
                    unreadCount++;
                }
            }
        }
        return unreadCount;
    }


    /**
     * Runs markNotificationsReadByType on the io scheduler and discards its result; subscribe gets
     * no observer, so a caller is not told when marking ends. A null DAO makes the call do
     * nothing.
     */
    public static void markNotificationsRead(int loadMode){
        NotificationDao notificationDao = NotificationDB.getInstance(Utils.getApp()).getNotificationDao();

        if (notificationDao != null) {
            Observable.just(notificationDao)
                    .map(dao -> markNotificationsReadByType(loadMode, dao))
                    .subscribeOn(Schedulers.io()).subscribe();
        }
    }

    /**
     * The callback receives the list from queryNotifications on the main thread, or onError if
     * that method throws. With a null DAO nothing subscribes, so the callback is never invoked.
     */
    public static void loadNotificationsAsync(io.reactivex.observers.DisposableObserver<List<NotificationBean>> callback) {

        NotificationDao notificationDao = NotificationDB.getInstance(Utils.getApp()).getNotificationDao();

        if (notificationDao != null) {
            Observable.just(notificationDao)
                    .map(NotificationHelper::queryNotifications)   //  ← 核心逻辑
                    .subscribeOn(Schedulers.io())              // 后台线程
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())                  // 主线程
                    .subscribe(callback);                                 // 回调结果
        }

    }


    /**
     * position must refer to a position in the filtered list the callback receives, not in the full
     * table.
     */
    public static void loadNotificationsAsyncAt(io.reactivex.observers.DisposableObserver<List<NotificationBean>> callback,int position) {

        // Same flow as loadNotificationsAsync, but only the row at position in the returned list
        // gets its content marked read; a null DAO again leaves the callback uncalled.
        NotificationDao notificationDao = NotificationDB.getInstance(Utils.getApp()).getNotificationDao();

        if (notificationDao != null) {
            Observable.just(notificationDao)
                    .map(mNotificationDao -> queryNotificationsAndMarkAt(position,mNotificationDao))   //  ← 核心逻辑
                    .subscribeOn(Schedulers.io())              // 后台线程
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())                  // 主线程
                    .subscribe(callback);                                 // 回调结果

        }

    }

    /**
     * Emits one Integer: the DAO's state-0 rows become one list through flatMap, and
     * countUnreadNotifications counts them. A null DAO leaves the callback uncalled.
     */
    public static void countUnreadAsync(io.reactivex.observers.DisposableObserver<Integer> callback) {
        NotificationDao notificationDao = NotificationDB.getInstance(Utils.getApp()).getNotificationDao();
        if (notificationDao != null) {
            Observable.just(notificationDao)
                    .flatMap(dao -> fetchNotificationsObservable(dao))          /* 拿到通知列表 → 本地线程 */
                    .map(messages -> countUnreadNotifications(messages))                                 /* 统计未读数    → 本地线程 */
                    .subscribeOn(Schedulers.io())                         /* 整体在本地线程执行       */
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())                             /* 回调到主线程 UI         */
                    .subscribe(callback);                                   /* 输出结果      */
        }
    }

    /**
     * typeCode is the switch key of queryNotificationsByFilter, such as "ALL" or "PRODUCT"; the
     * list arrives on the main thread, and a null DAO means no callback at all.
     */
    public static void loadFilteredNotificationsAsync(io.reactivex.observers.DisposableObserver<List<NotificationBean>> callback, boolean limitMode, String typeCode) {

        NotificationDao notificationDao = NotificationDB.getInstance(Utils.getApp()).getNotificationDao();

        if (notificationDao != null) {
            Observable.just(notificationDao)
                    .map(mNotificationDao -> queryNotificationsByFilter(limitMode, typeCode, mNotificationDao))   //  ← 核心逻辑
                    .subscribeOn(Schedulers.io())              // 后台线程
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())                  // 主线程
                    .subscribe(callback);                                 // 回调结果

        }

    }

    /**
     * Same shape as countUnreadAsync, but the rows come from the account-limited query and only
     * types typeArray[1], [2] and [30] are counted.
     */
    public static void countFilteredUnreadAsync(io.reactivex.observers.DisposableObserver<Integer> callback) {

        NotificationDao notificationDao = NotificationDB.getInstance(Utils.getApp()).getNotificationDao();

        if (notificationDao != null) {
            Observable.just(notificationDao)
                    .flatMap(dao -> fetchFilteredObservable(dao)).map(messages -> countUnreadFiltered(messages))                                 /* 统计未读数    → 本地线程 */
                    .subscribeOn(Schedulers.io())                         /* 整体在本地线程执行       */
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())                             /* 回调到主线程 UI         */
                    .subscribe(callback);                                   /* 输出结果      */

        }

    }


    /** A club notice only renews the club data: the club popup's config is loaded again when next needed. */
    public static void resetClubNotification() {
        // Only the static flag changes; no popup is shown or dismissed here.
        app.constants.AppConstants.clubPopDataLoaded = false;
    }

    /** A pop-only notice: its popMsg is the alert JSON that SystemNotifyPopup shows over the current page. */
    public static void showPopMsg(String popMsg) {
        Activity activity = ActivityStack.getInstance().currentActivity();
        // A null or empty popMsg skips parsing, and a parse failure also gives a null model; in
        // either case, as with a missing activity, nothing is shown.
        com.pridarix.lib.network.bean.LormevioCustomAlertModel model = TextUtils.isEmpty(popMsg) ? null : JsonUtils.getInstance().fromJson(popMsg, com.pridarix.lib.network.bean.LormevioCustomAlertModel.class);
        if (activity == null || model == null) {
            return;
        }
        new app.popup.SystemNotifyPopup(activity, model).showPopupWindow();
    }

    /**
     * 当前页面不是 ClubActivity 时跳转
     */
    public static void openClubIfNotShown() {
        // A null current activity also fails instanceof, so openClub is then called with null.
        final Activity activity = ActivityStack.getInstance().currentActivity();
        if (!(activity instanceof ClubActivity)) {
            SchemeRouter.openClub(activity);
        }
    }

    /**
     * Takes an already parsed model, unlike the popup methods that parse a notification, and shows
     * it over the current activity.
     */
    public static void showFreeCoinPopup(LormevioNotifyFreeCoinModel freeCoinBean) {

        if (freeCoinBean == null) {
            return;
        }

        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity == null) {
            return;
        }
        FreeCoinGetPopup freeCoinGetPopup = new FreeCoinGetPopup(activity, freeCoinBean);
        // Each call builds a new FreeCoinGetPopup; no isShowing check is made before showing it.
        freeCoinGetPopup.showPopupWindow();

    }


    public static void showGreetPopup(Context context, LormevioGuideChatObjModel guideChatBean) {

        if (guideChatBean == null) {
            return;
        }

        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity == null) {
            return;
        }

        // Types 1 and 2 need a guide message with a non-empty avatarGif and build GreetPopup with
        // the caller's context; every other type shows GreetPopup over the current activity with
        // no such check. Example: guideType 1 with an empty avatarGif shows nothing, while
        // guideType 3 with no guide message still shows.
        int guideType = guideChatBean.getGuideTypeInt();
        if (guideType == 1 || guideType == 2) {
            // 类型 1、2 需要有头像动图才弹窗
            LormevioGuideMsgModel guideMsgBean = guideChatBean.getGuideMsg();
            if (guideMsgBean == null || TextUtils.isEmpty(guideMsgBean.getAvatarGif())) {
                return;
            }

            GreetPopup greetPopup = new GreetPopup(context, guideChatBean);
            greetPopup.showPopupWindow();
            return;
        }


        // Built with the current activity rather than the caller's context, unlike the branch
        // above.
        GreetPopup greetPopup = new GreetPopup(activity, guideChatBean);
        greetPopup.showPopupWindow();

    }


}
