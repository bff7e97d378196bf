/*
 * Builds an Intent for NimP2PMessageActivity aimed at one account, lets callers add extras by
 * chaining the with* methods, and on start first asks the server about the target account before
 * the chat opens. The constructors leave the intent null when the host is null, the account is
 * empty, or the account is the logged-in user; the with* methods then change nothing and startChat
 * stops at once. startChat sends a signed request built from the stored login data, sets
 * AppConstants.selfLoginFlag, and hands the reply to ChatStartSubscriber. That subscriber reads
 * this launcher's intent, context, fragment and account through the static getters and does the
 * actual launch, so all extras must be added before startChat.
 */
package app.gift;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hm.hol666.lib.hmmodel.HMTopicAutoAModel;
import com.hm.hol666.lib.hmmodel.HMTopicModel;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.pridarix.lib.network.bean.LormevioGiftVoModel;
import com.netease.nim.uikit.session.SessionCustomization;

import java.util.HashMap;

import app.util.ActivityStack;
import app.constants.AppConstants;
import app.api.ApiClient;

import okhttp3.RequestBody;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChatLauncher {
    /**
     * Set only by the Context constructor; when launching, ChatStartSubscriber tries it before
     * fragment.
     */
    @Nullable
    private Context context;
    /**
     * Set only by the Fragment constructor, so a launcher never holds both a context and a
     * fragment.
     */
    @Nullable
    private Fragment fragment;
    /**
     * Sent as toAccountId in the request and later given to ChatLeftTimesOutPopup.
     */
    private String toAccount;
    /**
     * Kept apart from the intent extra so startChat can also put it in the request body.
     */
    private String from;
    /**
     * Null means the constructor rejected the host or account; every later step checks it.
     */
    @Nullable
    private Intent intent;
    /**
     * Stored by withTopicContent even when the content is empty or the intent is null.
     */
    private String topicContent;

    /**
     * Each early return leaves every field null, which turns the launcher into a no-op.
     */
    public ChatLauncher(@Nullable Context context, String toAccount) {
        if (context == null) {
            return;
        }
        //非法toAccount,不处理
        if (TextUtils.isEmpty(toAccount)) {
            return;
        }
        //toAccount是自己,不处理
        if (TextUtils.equals(toAccount, MyApplication.getLoginAccountId())) {
            return;
        }
        intent = new Intent(context, NimP2PMessageActivity.class);
        intent.putExtra("account", toAccount);
        this.context = context;
        this.toAccount = toAccount;
    }

    /**
     * Same checks as the Context constructor, but the host must also be attached to an activity,
     * which is used to build the intent.
     */
    public ChatLauncher(@Nullable Fragment fragment, String toAccount) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        //非法toAccount,不处理
        if (TextUtils.isEmpty(toAccount)) {
            return;
        }
        //toAccount是自己,不处理
        if (TextUtils.equals(toAccount, MyApplication.getLoginAccountId())) {
            return;
        }
        intent = new Intent(fragment.getActivity(), NimP2PMessageActivity.class);
        intent.putExtra("account", toAccount);
        this.fragment = fragment;
        this.toAccount = toAccount;
    }

    /**
     * Static accessors let ChatStartSubscriber and PopupConfirmListener read the private state;
     * each returns null for whatever the chosen constructor left unset.
     */
    public static Intent getIntent(ChatLauncher chatLauncher) {
        return chatLauncher.intent;
    }

    public static Context getContext(ChatLauncher chatLauncher) {
        return chatLauncher.context;
    }

    public static Fragment getFragment(ChatLauncher chatLauncher) {
        return chatLauncher.fragment;
    }

    public static String getToAccount(ChatLauncher chatLauncher) {
        return chatLauncher.toAccount;
    }

    /**
     * 设定会话定制
     */
    public ChatLauncher withCustomization(SessionCustomization customization) {
        if (intent != null) {
            intent.putExtra("customization", customization);
        }
        return this;
    }

    public ChatLauncher withTopic(HMTopicModel hmTopicModel) {
        if (intent != null) {
            intent.putExtra("explore_topic_bean", hmTopicModel);
        }
        return this;
    }

    public ChatLauncher withFlashChat(String flashChatCid) {
        if (intent != null) {
            intent.putExtra("flash_chat", flashChatCid);
        }
        return this;
    }

    /**
     * 是否立即弹送礼框
     */
    public ChatLauncher withGiftPopImmediately(boolean immediately) {
        if (intent != null) {
            intent.putExtra("gift_pop_immediately", immediately);
        }
        return this;
    }

    /**
     * 标记来自哪里
     */
    public ChatLauncher withFrom(String from) {
        this.from = from;
        if (intent != null && !TextUtils.isEmpty(from)) {
            intent.putExtra("from", from);
        }
        return this;
    }

    public ChatLauncher withQuickMessage(String message) {
        if (intent != null) {
            intent.putExtra("quick_message", message);
        }
        return this;
    }

    /**
     * topic_bean is also written by withTopicContent, so whichever of the two runs last decides
     * its value.
     */
    public ChatLauncher withTopicGift(LormevioGiftVoModel topicGift, LormevioDynamicModel topicBean, boolean topicGiftFree) {
        if (intent != null) {
            intent.putExtra("topic_gift", topicGift);
            intent.putExtra("topic_bean", topicBean);
            intent.putExtra("topic_gift_FREE", topicGiftFree);
        }
        return this;
    }

    public ChatLauncher withTopicAutoA(HMTopicAutoAModel topicAutoABean) {
        if (intent != null) {
            intent.putExtra("topic_auto_a_bean", topicAutoABean);
        }
        return this;
    }

    /**
     * When topicContent is empty neither extra is written, so topicBean is dropped as well.
     */
    public ChatLauncher withTopicContent(String topicContent, LormevioDynamicModel topicBean) {
        this.topicContent = topicContent;
        if (intent != null && !TextUtils.isEmpty(topicContent)) {
            intent.putExtra("topic_content", topicContent);
            intent.putExtra("topic_bean", topicBean);
        }
        return this;
    }

    public ChatLauncher withWeChatStatus(String weChatStatus) {
        if (intent != null) {
            intent.putExtra("weChatStatus", weChatStatus);
        }
        return this;
    }

    /**
     * A request code of -1 makes the subscriber use plain startActivity, with the dialog check
     * turned on.
     */
    public boolean start() {
        return startChat(-1, true);
    }

    /**
     * 跳转聊天界面
     *
     * @param requestCode       请求码,若<0,则调用非for result跳转
     * @param checkReviewDialog 是否检查好评弹窗,若是,则有好评弹窗展示时,不跳转聊天界面
     */
    public boolean startChat(int requestCode, boolean checkReviewDialog) {
        if (intent == null) {
            return false;
        }
        //是否检查好评弹窗
        if (checkReviewDialog) {
            //检查好评弹窗是否显示中
            Activity topActivity = ActivityStack.getInstance().topFragmentActivity();
            // The topmost activity is cast to FragmentActivity to reach its fragment manager; a
            // destroyed top activity skips the check entirely.
            if (topActivity != null && !topActivity.isDestroyed()) {
                DialogFragment reviewWeakDialog = (DialogFragment) ((FragmentActivity) topActivity)
                        .getSupportFragmentManager().findFragmentByTag("reviews_weaker_dialog");
                // Only a dialog that is actually showing blocks the launch; a fragment found by
                // tag with a hidden or missing dialog does not.
                if (reviewWeakDialog != null && reviewWeakDialog.getDialog() != null && reviewWeakDialog.getDialog().isShowing()) {
                    return false;
                }
                DialogFragment reviewStrongDialog = (DialogFragment) ((FragmentActivity) topActivity)
                        .getSupportFragmentManager().findFragmentByTag("reviews_strong_dialog");
                if (reviewStrongDialog != null && reviewStrongDialog.getDialog() != null && reviewStrongDialog.getDialog().isShowing()) {
                    return false;
                }
            }
        }
        //请求完再跳转聊天
        HashMap dataInfoMap = GiftMapFactory.createMap(context);
        dataInfoMap.put("toAccountId", toAccount);
        // The account and session ids from PrefsManager are added only when non-empty, so a
        // logged-out state sends just toAccountId and from.
        String selfAccountId = PrefsManager.getInstance().getString("key_login_accountId");
        String selfSessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(selfAccountId)) {
            dataInfoMap.put("accountId", selfAccountId);
        }
        if (!StringUtils.isEmpty(selfSessionId)) {
            dataInfoMap.put("sessionId", selfSessionId);
        }
        if (!TextUtils.isEmpty(from)) {
            dataInfoMap.put("from", from);
        }
        RequestBody body = ApiClient.buildSignedBody(dataInfoMap);
        // Set before the request; the subscriber and PopupConfirmListener clear it on errors and
        // most non-success codes, while a completed launch leaves it set.
        AppConstants.selfLoginFlag = true;
        // The request runs on the io scheduler and the reply is delivered on the main thread,
        // where the subscriber starts activities and shows dialogs.
        ApiClient.getInstance()
                .getOtherInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatStartSubscriber(this, requestCode));
        // The launch happens asynchronously in ChatStartSubscriber, so this value does not report
        // whether the chat opened.
        return false;
    }

    /**
     * 跳转聊天界面
     *
     * @param checkReviewDialog 是否检查好评弹窗,若是,则有好评弹窗展示时,不跳转聊天界面
     */
    public boolean start(boolean checkReviewDialog) {
        // Same as start() but lets the caller skip the dialog check.
        return startChat(-1, checkReviewDialog);
    }
}
