/*
 * Runs the one-to-one chat screen on the NIM SDK. initView reads the launch arguments (account,
 * session type, user-top data, a prefilled or topic text), builds the Container with this fragment
 * as its proxy, then the message-list and input panels, and wires three horizontal rows; initData
 * registers the SDK observers, marks the chat as open, loads history and contacts and may send a
 * moment card. Texts from the input or a quick message, locations and moment cards pass through
 * checkThen, which asks the server's message-limit route and then either delivers (list first,
 * then the SDK send) or opens ChatLeftTimesPopup. The observers feed incoming, status, revoke and
 * recent-contact events into the list panel and are removed in onDestroyView. onResume and onPause
 * set and clear the SDK's chatting account.
 */
package com.pridarix.lormevio.nimkit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nim.uikit.NimUIKit;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.nimkit.extension.MessageMomentAttachment;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.pridarix.lib.network.bean.LormevioContactInfosModel;
import com.pridarix.lib.network.bean.LormevioGiftVoModel;
import com.pridarix.lib.network.bean.LormevioMsgUserTopModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.mvp.BaseFragment;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;
import com.pridarix.lormevio.nimkit.adapter.ContactAdapter;
import com.pridarix.lormevio.nimkit.adapter.GiftSendAdapter;
import com.pridarix.lormevio.nimkit.adapter.QuickMessageAdapter;
import com.pridarix.lormevio.nimkit.extension.ChatInputPanel;
import com.pridarix.lormevio.nimkit.message.CustomMessageListPanelEx;
import com.pridarix.lormevio.ui.mine.activity.VideoVerifyActivity;
import com.pridarix.lormevio.ui.vip.popup.ChatLeftTimesPopup;
import com.pridarix.lormevio.ui.vip.popup.GiftPopupNew;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioContactModel;
import com.pridarix.lib.network.bean.LormevioQuickGiftModel;
import com.hm.hol666.lib.hmmodel.HMCheckMsgResModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiClient;
import callback.GiftSendCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import util.PrefsManager;

/**
 * The body of the one-to-one chat (placed by NimP2PMessageActivity with the launching extras plus
 * "type"): the message list, the text input, the quick-message, contact and gift rows, and the
 * marketing banners the activity hands over. A text goes out only after the server's message check
 * passes it; one it holds back goes to the accost-chat confirmation.
 */
public class NimMessageFragment extends BaseFragment implements Container.ModuleProxy, GiftSendCallback<LormevioGiftVoModel> {
    /** Gift banners from the last chat-marketing notice (MainActivity fills it). */
    public static List<LormevioMsgUserTopModel.BannerDto> giftBannerList = new ArrayList<>();

    // Bound by NimMessageFragment_ViewBinding.
    public View viewParent;
    public ConstraintLayout viewContainer;
    public RecyclerView rlvMsgList;
    public EditText editText;
    public ImageView ivRetainImg;
    public ViewStub viewStub;
    public ViewStub stubVipHint;
    public RecyclerView rlvGiftSend;
    public RecyclerView rlQuickMessage;
    public RecyclerView rlContact;
    public TextView tvQuickMessageTitle;
    public TextView tvContactTitle;
    public ImageView tvWeChatCount;
    public ImageView ivAction1;
    public ImageView ivAction2;
    public ImageView ivAction3;
    public ImageView ivAction4;
    public ImageView ivAction5;
    public ConstraintLayout actionContian;
    public LinearLayout rightBottom;
    public RelativeLayout rightBottomContainer1;
    public ImageView rightBottomIv1;
    public TextView rightBottomTv1;
    public RelativeLayout rightBottomContainer2;
    public ImageView rightBottomIv2;
    public TextView rightBottomTv2;
    public RelativeLayout rightPopRv;
    public TextView rightPopSub;
    public RelativeLayout headPopRv;
    public TextView headPopSub;
    public FrameLayout flTopicAutoAView;
    public TextView tvTopicAutoADesc;
    public FrameLayout flTopicAutoAImgView;
    public ImageView sivTopicAutoAImg;
    public ImageView ivTopicAutoADel;

    /**
     * The peer's account: the session id in the SDK calls here and the toAccountId in the server
     * requests.
     */
    private String account;
    /**
     * Stays P2P unless the arguments carry a SessionTypeEnum under "type".
     */
    private SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    private Container container;
    private CustomMessageListPanelEx messageListPanel;
    private ChatInputPanel inputPanel;
    /**
     * Backing lists shared with the adapters: they are refilled in place and followed by
     * notifyDataSetChanged, so each adapter keeps the same list instance.
     */
    private final List<String> quickMessages = new ArrayList<>();
    private final List<LormevioContactInfosModel> contacts = new ArrayList<>();
    private final List<LormevioGiftVoModel> gifts = new ArrayList<>();
    private QuickMessageAdapter quickMessageAdapter;
    private ContactAdapter contactAdapter;
    private GiftSendAdapter giftSendAdapter;

    /**
     * The observers are fields so the very same instances can be passed again when unregistering
     * in onDestroyView.
     */
    private final Observer<List<IMMessage>> incomingObserver = messages -> {
        if (messageListPanel != null) messageListPanel.onIncomingMessage(messages);
    };
    private final Observer<IMMessage> statusObserver = message -> {
        if (messageListPanel != null) messageListPanel.onMessageStatusChange(message);
    };
    /** What this account sent from elsewhere (a contact card the server sent for it) reaches this chat as a recent-contact change. */
    private final Observer<List<RecentContact>> recentObserver = changed -> {
        // Only changes for this peer's conversation reload the history; other contacts in the
        // batch are passed over.
        for (RecentContact contact : changed) if (TextUtils.equals(contact.getContactId(), account)) refreshMessages();
    };
    /**
     * Removes the revoked message's row by its uuid; a notification without a message is ignored.
     */
    private final Observer<RevokeMsgNotification> revokeObserver = notification -> {
        if (messageListPanel != null && notification.getMessage() != null) {
            messageListPanel.deleteItem(notification.getMessage().getUuid());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.nim_chat_p2p_fragment;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void initView(View rootView) {
        // A missing bundle is replaced by an empty one, so the lookups below yield null or the
        // defaults instead of throwing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        account = args.getString("account");
        if (args.getSerializable("type") instanceof SessionTypeEnum) {
            sessionType = (SessionTypeEnum) args.getSerializable("type");
        }
        // Both panels read the container, so it has to exist before either of them is built.
        container = new Container(getActivity(), account, sessionType, this);
        messageListPanel = new CustomMessageListPanelEx(container, rlvMsgList);
        // The send button is found by id rather than bound; ChatInputPanel copes with a null one.
        inputPanel = new ChatInputPanel(container, editText, rootView.findViewById(R.id.buttonSendMessage));

        quickMessageAdapter = new QuickMessageAdapter(quickMessages);
        rlQuickMessage.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rlQuickMessage.setAdapter(quickMessageAdapter);
        contactAdapter = new ContactAdapter(contacts);
        rlContact.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rlContact.setAdapter(contactAdapter);
        giftSendAdapter = new GiftSendAdapter(gifts);
        rlvGiftSend.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rlvGiftSend.setAdapter(giftSendAdapter);
        // The rows, marketing areas and topic banner start hidden; each is shown only once its
        // data arrives.
        setPanelsVisible(false, false);
        rightPopRv.setVisibility(View.GONE);
        headPopRv.setVisibility(View.GONE);
        rightBottomContainer1.setVisibility(View.GONE);
        rightBottomContainer2.setVisibility(View.GONE);
        ivRetainImg.setVisibility(View.GONE);
        flTopicAutoAView.setVisibility(View.GONE);

        // User-top data handed on by the activity is bound at once; otherwise it is fetched below.
        LormevioMsgUserTopModel topModel = (LormevioMsgUserTopModel) args.getSerializable("msgUserTopInfo");
        if (topModel != null) {
            bindTopModel(topModel);
        } else {   // none handed on (the free-chat offer's unlock): the chat is open by now, so the chat-start route answers 100, bound as a handed-on one
            // Login params plus the peer's account; only a success is bound, and a failed request
            // is ignored.
            HashMap<String, String> params = loginParams();
            params.put("toAccountId", account);
            ApiClient.getInstance().getOtherInfo(ApiClient.buildSignedBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rt -> {
                        // isAdded drops an answer that arrives after the fragment left its
                        // activity, when binding would reach the activity and views.
                        if (rt.code == ExceptionUtils.CODE_SUCCESS && isAdded()) bindTopModel(rt.data);
                    }, e -> { });
        }
        String quickMessage = args.getString("quick_message");
        // A prefilled quick message only goes into the input and is not sent; ChatInputPanel's
        // watcher then shows the send button.
        if (!TextUtils.isEmpty(quickMessage)) editText.setText(quickMessage);
        // opened from the auto topic push (ChatLauncher.withTopicAutoA): the post's text and image above the input
        com.hm.hol666.lib.hmmodel.HMTopicAutoAModel topicAutoA = (com.hm.hol666.lib.hmmodel.HMTopicAutoAModel) args.getSerializable("topic_auto_a_bean");
        if (topicAutoA != null) {
            tvTopicAutoADesc.setText(topicAutoA.getPostText());
            flTopicAutoAImgView.setVisibility(TextUtils.isEmpty(topicAutoA.getImage()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(topicAutoA.getImage())) app.download2.ImageLoader.loadUrl(sivTopicAutoAImg, topicAutoA.getImage());
            flTopicAutoAView.setVisibility(View.VISIBLE);
        }
    }

    /** The chat's header, list, quick messages, marketing image and quick gifts from the user-top answer (handed on or fetched). */
    private void bindTopModel(LormevioMsgUserTopModel topModel) {
        // The activity binds its header from the model, and the list adapter receives the same
        // model.
        if (getActivity() instanceof NimP2PMessageActivity) ((NimP2PMessageActivity) getActivity()).bindTopModel(topModel);
        messageListPanel.getAdapter().setUserTopModel(topModel);
        // Quick messages are appended to the list the adapter already holds.
        if (topModel.getQuickMessages() != null) quickMessages.addAll(topModel.getQuickMessages());
        quickMessageAdapter.notifyDataSetChanged();
        showMarketingImage(topModel.getMarketingImageUrl(), topModel.getMarketingGotoUrl());
        // Quick gifts are fetched only when the model asks for them.
        if (topModel.isCheckGetGiftQuickInfo()) loadQuickGifts();
    }

    @Override
    public void initData() {
        // Observers go in before the history load and stay until onDestroyView.
        registerObservers(true);
        // Tells the SDK this chat is on screen (onResume repeats it, onPause clears it) and zeroes
        // its unread count.
        NIMClient.getService(MsgService.class).setChattingAccount(account, sessionType);
        NIMClient.getService(MsgService.class).clearUnreadCount(account, sessionType);
        messageListPanel.loadHistory();
        loadContacts();
        sendMomentCard(getArguments() == null ? new Bundle() : getArguments());
    }

    /**
     * A chat opened from a moment (a reply typed under it, or a gift given to it) starts with the moment's card, then the
     * reply's text, after one server check: PASS sends both; held back (LIMIT / LOCK), ChatLeftTimesPopup's moment flow
     * spends a chat and sends the alert, the card and the reply itself.
     */
    private void sendMomentCard(Bundle args) {
        // Runs only when "topic_bean" holds a LormevioDynamicModel; other chats return here.
        if (!(args.getSerializable("topic_bean") instanceof LormevioDynamicModel)) return;
        LormevioDynamicModel topic = (LormevioDynamicModel) args.getSerializable("topic_bean");
        MessageMomentAttachment moment = new MessageMomentAttachment();
        moment.setContent(topic.getContent());
        // A missing creation time becomes 0 instead of unboxing a null.
        moment.setCreateTime(topic.getCreateTimeMillis() == null ? 0 : topic.getCreateTimeMillis());
        moment.setImgList(topic.getImgList());
        moment.setMedalName(topic.getTags());
        moment.setFromAccountId(MyApplication.getAccountId());
        moment.setToAccountId(account);
        moment.setToName(topic.getNickName());
        moment.setTopicId(String.valueOf(topic.getTopicId()));
        IMMessage card = MessageBuilder.createCustomMessage(account, sessionType, moment);
        String reply = args.getString("topic_content");
        // Uses deliver rather than sendMessage, so the card and the reply share one server check;
        // on a pass the card goes first, so the list shows it above the reply.
        checkThen(() -> {
            deliver(card);
            if (!TextUtils.isEmpty(reply)) deliver(MessageBuilder.createTextMessage(account, sessionType, reply));
        }, () -> new ChatLeftTimesPopup(getActivity(), messageListPanel, card, inputPanel, topic, reply, account));
    }

    @Override
    public void initListener() {
        // Each action opens its own row and closes the other; setPanelsVisible keeps an empty row
        // hidden even when asked to show it.
        ivAction1.setOnClickListener(v -> setPanelsVisible(rlQuickMessage.getVisibility() != View.VISIBLE, false));
        ivAction2.setOnClickListener(v -> setPanelsVisible(false, rlContact.getVisibility() != View.VISIBLE));
        ivAction3.setOnClickListener(v -> openGiftPopup());
        // the IM kit's location action: the provider MyApplication registered picks a point, which goes out as a location message
        ivAction4.setOnClickListener(v -> NimUIKit.getLocationProvider().requestLocation(getActivity(),
                (longitude, latitude, address) -> sendMessage(MessageBuilder.createLocationMessage(account, sessionType, latitude, longitude, address))));
        // A quick message goes through the input: the text is set, the send path runs the server
        // check, and the input is cleared only if that check passes.
        quickMessageAdapter.setOnItemClickListener((adapter, view, position) -> {
            editText.setText(quickMessages.get(position));
            inputPanel.onTextMessageSendButtonPressed();
            setPanelsVisible(false, false);
        });
        contactAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Routes to the in-app card-sending page for this peer and closes the rows.
            UrlSchemeRouter.openSkipUrl(getContext(), "sjapp://contact.send.card.html?toAccountId=" + account, false);
            setPanelsVisible(false, false);
        });
        giftSendAdapter.setOnItemClickListener((adapter, view, position) -> openGiftPopup());
        ivTopicAutoADel.setOnClickListener(v -> flTopicAutoAView.setVisibility(View.GONE));
    }

    private void setPanelsVisible(boolean quick, boolean contact) {
        // A row shows only when asked and when it has items, and its title follows it: (true,
        // false) with no quick messages leaves both rows hidden.
        rlQuickMessage.setVisibility(quick && !quickMessages.isEmpty() ? View.VISIBLE : View.GONE);
        tvQuickMessageTitle.setVisibility(rlQuickMessage.getVisibility());
        rlContact.setVisibility(contact && !contacts.isEmpty() ? View.VISIBLE : View.GONE);
        tvContactTitle.setVisibility(rlContact.getVisibility());
    }

    private void registerObservers(boolean register) {
        // One flag registers or unregisters all four observers, which keeps initData and
        // onDestroyView in step.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingObserver, register);
        service.observeMsgStatus(statusObserver, register);
        service.observeRevokeMessage(revokeObserver, register);
        service.observeRecentContact(recentObserver, register);
    }

    /**
     * Base body for each server call here: account and session ids from prefs, each added only
     * when not empty.
     */
    private HashMap<String, String> loginParams() {
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(accountId)) params.put("accountId", accountId);
        if (!TextUtils.isEmpty(sessionId)) params.put("sessionId", sessionId);
        return params;
    }

    private void loadContacts() {
        HashMap<String, String> params = loginParams();   // my own list: the card I may send
        ApiClient.getInstance().fetchContact(ApiClient.buildSignedBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<LormevioContactModel>>() {
                    @Override
                    public void onNext(ResultResponse<LormevioContactModel> rt) {
                        // The list is replaced only on a successful answer with data; other codes
                        // and errors keep the current contacts.
                        if (rt.code == ExceptionUtils.CODE_SUCCESS && rt.data != null && rt.data.getContactInfos() != null) {
                            contacts.clear();
                            contacts.addAll(rt.data.getContactInfos());
                            contactAdapter.notifyDataSetChanged();
                        }
                    }

                    // Failures pass silently, so the contact row stays as it was.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void loadQuickGifts() {
        HashMap<String, String> params = loginParams();
        params.put("toAccountId", account);
        ApiClient.getInstance().fetchQuickGift(ApiClient.buildSignedBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<LormevioQuickGiftModel>>() {
                    @Override
                    public void onNext(ResultResponse<LormevioQuickGiftModel> rt) {
                        // Same rule as contacts: only a successful answer with gifts replaces the
                        // list.
                        if (rt.code == ExceptionUtils.CODE_SUCCESS && rt.data != null && rt.data.getGifts() != null) {
                            gifts.clear();
                            gifts.addAll(rt.data.getGifts());
                            giftSendAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void openGiftPopup() {
        // GiftPopupNew needs an AppCompatActivity; without one no popup is shown.
        if (!(getActivity() instanceof AppCompatActivity)) return;
        GiftPopupNew popup = new GiftPopupNew((AppCompatActivity) getActivity(), account);
        popup.setGiftCallback(this);
        popup.showPopupWindow();
        // The popup receives a copy of the static banner list, not the shared list itself.
        if (!giftBannerList.isEmpty()) popup.showBannerHead(new ArrayList<>(giftBannerList));
    }

    /**
     * Container.ModuleProxy: the server checks first whether this message may go out. PASS: for a
     * text the input is cleared, and the message is shown and sent; LIMIT / LOCK (held back): the accost-chat
     * confirmation decides (it clears the input itself once it sends); a refusal shows the server's word.
     */
    @Override
    public boolean sendMessage(IMMessage message) {
        checkThen(() -> {
            if (message.getMsgType() == MsgTypeEnum.text) editText.setText("");
            deliver(message);
        }, () -> new ChatLeftTimesPopup(getActivity(), messageListPanel, message, inputPanel, account));
        // Returns true at once; the check answers later and decides whether the message is shown
        // and sent.
        return true;
    }

    /**
     * Posts the limit check for this peer and, on the main thread, runs at most one of the two
     * actions.
     */
    private void checkThen(Runnable pass, Runnable heldBack) {
        HashMap<String, String> params = loginParams();
        params.put("toAccountId", account);
        ApiClient.getInstance().checkMessageLimit(ApiClient.buildSignedBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<HMCheckMsgResModel>>() {
                    @Override
                    public void onNext(ResultResponse<HMCheckMsgResModel> rt) {
                        // An answer for a fragment no longer added is dropped, so neither action
                        // runs on a screen that has gone.
                        if (!isAdded()) return;
                        // A non-success code shows the server's message and runs neither action;
                        // type LIMIT or LOCK runs heldBack; any other type, or no data, runs pass.
                        if (rt.code != ExceptionUtils.CODE_SUCCESS) {
                            ExceptionUtils.serviceException(rt.code, rt.msg);
                        } else if (rt.data != null && ("LIMIT".equals(rt.data.getType()) || "LOCK".equals(rt.data.getType()))) {
                            // heldBack builds a popup on the activity, so it is skipped when there
                            // is none.
                            if (getActivity() != null) heldBack.run();
                        } else {
                            pass.run();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the error and sends nothing.
                        ExceptionUtils.serviceException(-1, e.getMessage(), false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void deliver(IMMessage message) {
        // The message is added to the list before the SDK send so it shows at once; the callback
        // refreshes the list whatever the result code, so the row picks up its final status.
        messageListPanel.addMessage(message);
        NIMClient.getService(MsgService.class).sendMessage(message, false)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        messageListPanel.refreshMessageList();
                    }
                });
    }

    /** GiftSendCallback: a gift bought in GiftPopupNew has been sent by the server. */
    @Override
    public void accept(LormevioGiftVoModel[] sent) {
        // Reloads history so the gift message the server sent shows up in the list.
        refreshMessages();
    }

    public void refreshMessages() {
        // Null before initView, in which case there is nothing to reload.
        if (messageListPanel != null) messageListPanel.loadHistory();
    }

    public void startVideoAuth() {
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), VideoVerifyActivity.class));
        }
    }

    /** The bottom marketing image; hidden when there is no image. */
    public void showMarketingImage(String imgUrl, String gotoUrl) {
        // Guards a call made before the views are bound.
        if (ivRetainImg == null) return;
        if (TextUtils.isEmpty(imgUrl)) {
            ivRetainImg.setVisibility(View.GONE);
            return;
        }
        ivRetainImg.setVisibility(View.VISIBLE);
        Glide.with(this).load(imgUrl).into(ivRetainImg);
        // The listener is replaced on each call, so a tap follows the latest link.
        ivRetainImg.setOnClickListener(v -> openUrl(gotoUrl));
    }

    public void showTopPopMarketing(LormevioMsgUserTopModel.ChatMarketingInfo info) {
        showPop(headPopRv, headPopSub, info);
    }

    public void showLowerRightPopMarketing(LormevioMsgUserTopModel.ChatMarketingInfo info) {
        showPop(rightPopRv, rightPopSub, info);
    }

    public void showLowerRight1Marketing(LormevioMsgUserTopModel.ChatMarketingInfo info) {
        showCorner(rightBottomContainer1, rightBottomIv1, rightBottomTv1, info);
    }

    public void showLowerRight2Marketing(LormevioMsgUserTopModel.ChatMarketingInfo info) {
        showCorner(rightBottomContainer2, rightBottomIv2, rightBottomTv2, info);
    }

    /** A text pop that hides itself after the info's popShowTime seconds (when positive). */
    private void showPop(RelativeLayout pop, TextView text, LormevioMsgUserTopModel.ChatMarketingInfo info) {
        if (pop == null || info == null) return;
        text.setText(info.getText());
        pop.setVisibility(View.VISIBLE);
        // A tap hides the pop before following its link.
        pop.setOnClickListener(v -> {
            pop.setVisibility(View.GONE);
            openUrl(info.getGotoUrl());
        });
        if (info.getPopShowTime() > 0) {
            // popShowTime is in seconds: 5 hides the pop after 5000 ms; 0 or less keeps it until
            // it is tapped.
            pop.postDelayed(() -> pop.setVisibility(View.GONE), info.getPopShowTime() * 1000L);
        }
    }

    private void showCorner(RelativeLayout box, ImageView image, TextView text, LormevioMsgUserTopModel.ChatMarketingInfo info) {
        if (box == null || info == null) return;
        text.setText(info.getText());
        // Without an image URL the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(info.getImgUrl())) {
            Glide.with(this).load(info.getImgUrl()).into(image);
        }
        box.setVisibility(View.VISIBLE);
        box.setOnClickListener(v -> openUrl(info.getGotoUrl()));
    }

    private void openUrl(String url) {
        // An empty link or a detached fragment makes a tap do nothing.
        if (!TextUtils.isEmpty(url) && getContext() != null) {
            UrlSchemeRouter.openSkipUrl(getContext(), url, false);
        }
    }

    /** Back closes an open quick-message or contact row first. */
    public boolean onBackPressed() {
        // Before the views are bound, back is not consumed; true tells the caller that back closed
        // a row.
        if (rlQuickMessage != null && (rlQuickMessage.getVisibility() == View.VISIBLE || rlContact.getVisibility() == View.VISIBLE)) {
            setPanelsVisible(false, false);
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPause: the SDK treats this chat as open only while the screen is in the
        // foreground.
        NIMClient.getService(MsgService.class).setChattingAccount(account, sessionType);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    public void onDestroyView() {
        // Unregisters the same observer instances initData registered, before the view goes away.
        registerObservers(false);
        super.onDestroyView();
    }
}
