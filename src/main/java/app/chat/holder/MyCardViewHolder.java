/*
 * Renders a chat message whose attachment is a MyCardAttachment as a cover photo, a photo-count
 * badge and a vertical list of contact entries shown through MyCardAdapter. A received card with
 * show state 0, outside read mode, counts as locked: tapping its photo or a contact row calls the
 * card-info endpoint. On success that call sets the show state to 1, writes the attachment back
 * into the stored IM message, and redraws the list and photo unhidden. Once a card is open, or
 * when it was sent, tapping the photo fetches the sender's private photos for preview, and tapping
 * a contact opens it according to its type. The static helpers at the end hand the holder's
 * context, adapter and message to the listeners.
 */
package app.chat.holder;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import com.pridarix.lormevio.nimkit.adapter.MyCardAdapter;
import com.pridarix.lormevio.nimkit.adapter.NimMsgAdapter;
import com.pridarix.lormevio.nimkit.extension.MyCardAttachment;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVIPDialog;
import com.pridarix.lormevio.widget.RoundAngleImageFourView;
import com.pridarix.lormevio.widget.popup.AddContactPop;
import com.pridarix.lormevio.widget.popup.AddPhoneNumberPop;
import com.pridarix.lib.network.bean.LormevioContactInfosModel;
import com.pridarix.lib.network.bean.LormevioMyCardModel;
import com.pridarix.lib.network.bean.LormevioPrivatePhotoListModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.pridarix.lib.network.observe.ResponseObserver;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.module.list.MsgAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.popup.ActionSheetPopup;
import app.popup.PermissionPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.api.ApiClient;

import app.account2.LoadingDialog2;

import app.gift.GiftMapFactory;

import text.StringBuilderUtils;

/**
 * Message-list row for contact cards, bound once per message through bindContentView and refreshed
 * in place when a card request succeeds.
 */
public class MyCardViewHolder extends MsgViewHolderBase {
    private RoundAngleImageFourView photoView;
    private RelativeLayout countLayout;
    private TextView countText;
    private RecyclerView contactList;
    private ConstraintLayout rootLayout;
    public MyCardAdapter cardAdapter;
    /**
     * Last state passed to setCardImage; it is also set to true when a card request succeeds, and
     * is read back through isLoaded.
     */
    private boolean loaded;

    public MyCardViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        photoView = findViewById(R.id.iv_nim_my_card);
        countLayout = findViewById(R.id.rl_nim_my_card);
        countText = findViewById(R.id.tv_nim_my_card_num);
        contactList = findViewById(R.id.rv_nim_my_card);
        rootLayout = findViewById(R.id.ctl_nim_my_card_root);
    }

    /**
     * A new MyCardAdapter is created on every bind, but it is attached to the list only when the
     * attachment is a MyCardAttachment; for any other attachment the views keep what they showed
     * before.
     */
    @Override
    public void bindContentView() {
        MsgAttachment attachment = message.getAttachment();

        // cardAdapter must exist before setCardImage runs, because setCardImage calls
        // setCoverHidden on it.
        cardAdapter = new MyCardAdapter(null);

        if (attachment instanceof MyCardAttachment) {
            MyCardAttachment myCardAttachment = (MyCardAttachment) attachment;

            List<LormevioContactInfosModel> contactInfos = myCardAttachment.getContactInfos();

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            contactList.setLayoutManager(layoutManager);
            contactList.setAdapter(cardAdapter);
            cardAdapter.setNewData(contactInfos);
            cardAdapter.setAttachmentInfo(myCardAttachment, isReceivedMessage());
            // Received card: when the show state is 0 and the list is not in read mode, any tap
            // requests the card, whether or not the row has a number; otherwise a row with a
            // number is opened and a row without one ignores the tap. Sent card: a row without a
            // number opens the add-phone popup for PHONE and the add-contact popup with its type
            // for any other type; a row with a number is opened.
            cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<LormevioContactInfosModel> models = cardAdapter.getData();
                    LormevioContactInfosModel model = models.get(position);
                    // Read mode can only be known from a NimMsgAdapter; other adapters count as
                    // not read mode.
                    boolean readMode = getAdapterOf(MyCardViewHolder.this) instanceof NimMsgAdapter
                            && ((NimMsgAdapter) getAdapterOf(MyCardViewHolder.this)).isReadMode();
                    if (isReceivedOf(MyCardViewHolder.this)) {
                        // receive message
                        if (TextUtils.isEmpty(model.getNumber())) {
                            // no number
                            if (myCardAttachment.getShowStates() == 0 && !readMode) {
                                // not open
                                requestContactCardOf(MyCardViewHolder.this, myCardAttachment);
                            }
                        } else {
                            // has number
                            if (myCardAttachment.getShowStates() == 0 && !readMode) {
                                // not opened yet
                                requestContactCardOf(MyCardViewHolder.this, myCardAttachment);
                            } else {
                                openContactOf(MyCardViewHolder.this, model);
                            }
                        }
                    } else {
                        // sent message
                        if (TextUtils.isEmpty(model.getNumber())) {
                            // no number
                            if ("PHONE".equals(models.get(position).getContactType())) {
                                new AddPhoneNumberPop(getContextForPhoneAdd(MyCardViewHolder.this), null).showPopupWindow();
                            } else {
                                new AddContactPop(getContextForContactAdd(MyCardViewHolder.this), null, models.get(position).getContactType()).showPopupWindow();
                            }
                        } else {
                            openContactOf(MyCardViewHolder.this, model);
                        }
                    }
                }

            });

            // Passes a long press on a contact row to the message list's event listener, together
            // with the content container and this message; returns false when no listener is set.
            cardAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {

                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    if (getMsgAdapterOf(MyCardViewHolder.this).getEventListener() != null) {
                        getMsgAdapterForLongClick(MyCardViewHolder.this).getEventListener().onViewHolderLongClick(getContainerOf(MyCardViewHolder.this), view, getCardMessageForLongClick(MyCardViewHolder.this));
                        return true;
                    }

                    return false;
                }
            });

            // The badge shows only for two or more photos: getPhotoNum() of 1 hides it, and 3
            // shows the text "3" (concatenating with an empty string turns the int into text).
            if (myCardAttachment.getPhotoNum() > 1) {
                countText.setText(myCardAttachment.getPhotoNum() + "");
                countLayout.setVisibility(View.VISIBLE);
            } else {
                countLayout.setVisibility(View.GONE);
            }

            // Received cards put the badge on bg_wechat_right and sent cards on bg_wechat_left;
            // the root uses bg_mycard_left in both cases. For a received card, setCardImage runs
            // only when the adapter is a NimMsgAdapter; with any other adapter the photo and
            // covers are not set here.
            if (isReceivedMessage()) {
                countLayout.setBackground(context.getDrawable(R.drawable.bg_wechat_right));
                rootLayout.setBackground(context.getDrawable(R.drawable.bg_mycard_left));
                if (adapter instanceof NimMsgAdapter) {
                    NimMsgAdapter nimMsgAdapter = (NimMsgAdapter) adapter;
                    // Only show state 0 outside read mode keeps the image locked; read mode or any
                    // nonzero state shows it unlocked.
                    if (myCardAttachment.getShowStates() == 0 && !nimMsgAdapter.isReadMode()) {
                        // not unlocked yet
                        setCardImage(myCardAttachment, false);
                    } else {
                        setCardImage(myCardAttachment, true);
                    }
                }

            } else {
                setCardImage(myCardAttachment, true);
                countLayout.setBackground(context.getDrawable(R.drawable.bg_wechat_left));
                rootLayout.setBackground(context.getDrawable(R.drawable.bg_mycard_left));
            }

            // The photo reacts to taps only through onCardClick, which applies the same locked or
            // open test as the rows.
            photoView.setOnClickListener(view -> {
                onCardClick(myCardAttachment, view);
            });

        }

    }

    /**
     * Does nothing unless the adapter is a NimMsgAdapter. On a locked card the tap requests the
     * card only for a received message, so a sent card ignores it; an open card instead fetches
     * the sender's private photos.
     */
    private void onCardClick(MyCardAttachment myCardAttachment, View view) {
        if (adapter instanceof NimMsgAdapter) {
            NimMsgAdapter nimMsgAdapter = (NimMsgAdapter) adapter;
            if (myCardAttachment.getShowStates() == 0 && !nimMsgAdapter.isReadMode()) {
                if (isReceivedMessage()) {
                    // request
                    requestContactCard(myCardAttachment);
                }
            } else {
                // show photo
                HashMap map = GiftMapFactory.createMap(context);

                String accountId = PrefsManager.getInstance().getString("key_login_accountId");
                String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");

                if (!StringUtils.isEmpty(accountId)) {
                    map.put("accountId", accountId);
                }

                if (!StringUtils.isEmpty(sessionId)) {
                    map.put("sessionId", sessionId);
                }
                map.put("toAccountId", myCardAttachment.getFromAccountId());

                // ApiClient.buildSignedBody turns the parameter map into the request body;
                // requestContactCard builds its body the same way.
                RequestBody body = ApiClient.buildSignedBody(map);
                // request images data
                ApiClient.getInstance().fetchPrivatePhotos(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<ResultResponse<LormevioPrivatePhotoListModel>>(((androidx.lifecycle.LifecycleOwner) context).getLifecycle()) {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ResultResponse<LormevioPrivatePhotoListModel> value) {
                        LoadingDialog2.dismiss();

                        if (value.code == ExceptionUtils.CODE_SUCCESS) {
                            // success
                            ArrayList<String> images = (ArrayList<String>) value.data.getImages();
                            if (images != null && images.size() != 0) {
                                BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(getContextForPreview(MyCardViewHolder.this));
                                builder.setPhotos(images).setTitle("Private Photo", "#675EF4").setCurrentPosition(0);
                                getContextForPreviewStart(MyCardViewHolder.this).startActivity(builder.build());
                            }
                        } else {
                            LoadingDialog2.dismiss();
                            // Any other response code goes to ExceptionUtils.serviceException
                            // along with the server message.
                            ExceptionUtils.serviceException(value.code, value.msg, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing errors go to ExceptionUtils.handleException and
                        // open no preview.
                        ExceptionUtils.handleException(e);
                    }
                });
            }
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_msg_item_my_card;
    }

    @Override
    public void onItemClick() {

    }

    @Override
    public int leftBackground() {
        return R.drawable.bg_mycard_left;
    }

    @Override
    public int rightBackground() {
        return R.drawable.bg_mycard_left;
    }

    /**
     * Keeps the list covers and the photo in the same state: loaded true shows both unhidden. When
     * loaded is false, the request is passed through ImageOptions before it is loaded into
     * photoView.
     */
    public void setCardImage(MyCardAttachment myCardAttachment, boolean loaded) {
        this.loaded = loaded;
        cardAdapter.setCoverHidden(loaded);

        // Glide loads the card image, caches it on disk with DiskCacheStrategy.ALL, and
        // center-crops it before the optional ImageOptions step below.
        com.bumptech.glide.RequestBuilder bitmapBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
                .load(myCardAttachment.getImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .centerCrop();

        if (!loaded) {
            bitmapBuilder = (com.bumptech.glide.RequestBuilder) ImageOptions.apply(20, bitmapBuilder);
        }

        bitmapBuilder.into(photoView);
    }

    /**
     * Shows the given text in a PermissionPopup built on the given context.
     */
    private void showTipPopup(CharSequence content, Context context) {
        PermissionPopup permissionPopup = new PermissionPopup(context);
        permissionPopup.setContent(content);
        permissionPopup.showPopupWindow();
    }

    /**
     * Asks the server for the full card of the account that sent it, using the same signed
     * parameters as the private-photo request. Success unlocks and persists the card, code 103
     * leads to the VIP dialog, any other code goes to serviceException, and errors go to
     * handleException.
     */
    private void requestContactCard(MyCardAttachment myCardAttachment) {
        HashMap<String, String> data = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            data.put("accountId", accountId);
        }

        if (!StringUtils.isEmpty(sessionId)) {
            data.put("sessionId", sessionId);
        }
        data.put("toAccountId", myCardAttachment.getFromAccountId());
        RequestBody body = ApiClient.buildSignedBody(data);

        ApiClient.getInstance().fetchMyCardInfo(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<ResultResponse<LormevioMyCardModel>>(((androidx.lifecycle.LifecycleOwner) context).getLifecycle()) {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(ResultResponse<LormevioMyCardModel> value) {
                if (value.code == ExceptionUtils.CODE_SUCCESS) {
                    // loaded is set before setCardImage, so isLoaded passes true: the covers
                    // become unhidden and ImageOptions is skipped for the photo.
                    loaded = true;
                    cardAdapter.setNewData(value.data.getContactInfos());
                    // Show state 1 makes later binds and taps take the open branches, since only 0
                    // counts as locked; updateIMMessage stores the changed attachment so the state
                    // remains after the message is read back.
                    myCardAttachment.setShowStates(1);
                    getAttachedMessage(MyCardViewHolder.this).setAttachment(myCardAttachment);
                    NIMClient.getService(MsgService.class).updateIMMessage(getUpdatedMessage(MyCardViewHolder.this));
                    cardAdapter.notifyDataSetChanged();
                    setCardImage(myCardAttachment, isLoaded(MyCardViewHolder.this));
                    // The contacts returned by the server are kept in MyApplication as well as
                    // shown in the list.
                    MyApplication.saveContactInfos(value.data.getContactInfos());
                } else if (value.code == 103) {
                    if (!TextUtils.isEmpty(value.msg)) {
                        Toast.makeText(getContextForPopup(MyCardViewHolder.this), value.msg, Toast.LENGTH_LONG).show();
                    }

                    if (value.data != null) {
                        String type = value.data.getType();
                        String from = value.data.getFrom();
                        BuyVIPDialog.showVip(((FragmentActivity) getContextForVipDialog(MyCardViewHolder.this)).getSupportFragmentManager(), type, from);
                    } else {
                        BuyVIPDialog.showVip(((FragmentActivity) getContextForVipDialogFallback(MyCardViewHolder.this)).getSupportFragmentManager(), "", "");
                    }
                } else {
                    ExceptionUtils.serviceException(value.code, value.msg, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                ExceptionUtils.handleException(e);
            }
        });
    }


    /**
     * Picks an action by contact type. PHONE shows a two-button sheet for dialing or texting.
     * INSTAGRAM tries the Instagram app first and falls back to a browser URL. SNAPCHAT and
     * FACEBOOK open web URLs. WHATSAPP and any other type start nothing.
     */
    private void openContact(LormevioContactInfosModel model) {
        if ("PHONE".equals(model.getContactType())) {
            ActionSheetPopup popup = new ActionSheetPopup(context);
            popup.setButtonTexts("Call Phone", "Send Message");
            popup.showPopupWindow();
            popup.setListener(new ActionSheetPopup.ActionSheetListener() {
                @Override
                public void onTopClick() {
                    // ACTION_DIAL opens the dialer with tel: followed by the number filled in; the
                    // user still has to place the call.
                    Uri uri = Uri.parse(StringBuilderUtils.newBuilder("tel:").append(model.getNumber()).toString());
                    Intent it = new Intent(Intent.ACTION_DIAL, uri);
                    getContextForCall(MyCardViewHolder.this).startActivity(it);
                }

                @Override
                public void onBottomClick() {
                    // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the
                    // number.
                    Uri uri = Uri.parse(StringBuilderUtils.newBuilder("smsto:").append(model.getNumber()).toString());
                    Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                    getContextForSend(MyCardViewHolder.this).startActivity(it);
                }
            });
        } else if ("INSTAGRAM".equals(model.getContactType())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringBuilderUtils.newBuilder("http://instagram.com/u/").append(model.getNumber()).toString()));
            // setPackage limits the intent to the Instagram app. If that app is not installed,
            // startActivity throws ActivityNotFoundException and the catch opens the plain profile
            // URL without a package.
            intent.setPackage("com.instagram.android");

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringBuilderUtils.newBuilder("http://instagram.com/").append(model.getNumber()).toString())));
            }
        } else if ("SNAPCHAT".equals(model.getContactType())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringBuilderUtils.newBuilder("https://snapchat.com/add/").append(model.getNumber()).toString()));
            context.startActivity(intent);
        } else if ("FACEBOOK".equals(model.getContactType())) {
            try {
                // The package lookup only logs when the Facebook app is absent; the web URL below
                // is started either way.
                context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringBuilderUtils.newBuilder("https://www.facebook.com/").append(model.getNumber()).toString()));
            context.startActivity(intent);
        } else if ("WHATSAPP".equals(model.getContactType())) {
            // not handled
        }
    }

    /**
     * These static accessors return the holder's adapter, context, message and container. Several
     * differ only in name and return the same context or message field.
     */
    public static BaseMultiItemFetchLoadAdapter getAdapterOf(MyCardViewHolder holder) {
        return holder.adapter;
    }

    public static boolean isReceivedOf(MyCardViewHolder holder) {
        return holder.isReceivedMessage();
    }

    public static Context getContextForCall(MyCardViewHolder holder) {
        return holder.context;
    }

    public static Context getContextForSend(MyCardViewHolder holder) {
        return holder.context;
    }

    public static boolean isLoaded(MyCardViewHolder holder) {
        return holder.loaded;
    }

    public static IMMessage getAttachedMessage(MyCardViewHolder holder) {
        return holder.message;
    }

    public static IMMessage getUpdatedMessage(MyCardViewHolder holder) {
        return holder.message;
    }

    public static Context getContextForPopup(MyCardViewHolder holder) {
        return holder.context;
    }

    public static Context getContextForVipDialog(MyCardViewHolder holder) {
        return holder.context;
    }

    public static Context getContextForVipDialogFallback(MyCardViewHolder holder) {
        return holder.context;
    }

    public static Context getContextForPreview(MyCardViewHolder holder) {
        return holder.context;
    }

    public static Context getContextForPreviewStart(MyCardViewHolder holder) {
        return holder.context;
    }

    public static void requestContactCardOf(MyCardViewHolder holder, MyCardAttachment attachment) {
        holder.requestContactCard(attachment);
    }

    public static void openContactOf(MyCardViewHolder holder, LormevioContactInfosModel model) {
        holder.openContact(model);
    }

    public static Context getContextForPhoneAdd(MyCardViewHolder holder) {
        return holder.context;
    }

    public static Context getContextForContactAdd(MyCardViewHolder holder) {
        return holder.context;
    }

    public static MsgAdapter getMsgAdapterOf(MyCardViewHolder holder) {
        return holder.getMsgAdapter();
    }

    public static FrameLayout getContainerOf(MyCardViewHolder holder) {
        return holder.contentContainer;
    }

    public static IMMessage getCardMessageForLongClick(MyCardViewHolder holder) {
        return holder.message;
    }

    public static MsgAdapter getMsgAdapterForLongClick(MyCardViewHolder holder) {
        return holder.getMsgAdapter();
    }
}
