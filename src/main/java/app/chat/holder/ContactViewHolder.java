/*
 * Renders a contact-card chat message (a type icon, a label and a number or handle) and lets the
 * user act on it. bindContentView decides on each bind whether a received card is covered: it
 * stays hidden while its attachment's show state is 0 and a NimMsgAdapter is not in read mode,
 * while sent cards are never covered. Tapping a hidden received card calls requestUnlock, which
 * posts a signed request; on success it writes show state 1 and the returned number into the
 * message, stores it through the NIM message service and redraws through updateContent. Tapping a
 * visible card runs showContactActions, which starts a dial, SMS or profile action chosen by
 * contact type.
 */
package app.chat.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;
import com.pridarix.lormevio.nimkit.adapter.NimMsgAdapter;
import com.pridarix.lormevio.nimkit.extension.ContactAttachment;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVIPDialog;
import com.pridarix.lib.network.bean.LormevioUnLockContactModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.popup.ActionSheetPopup;
import app.popup.PermissionPopup;

import java.util.HashMap;

import app.api.ApiClient;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

public class ContactViewHolder extends MsgViewHolderBase {

    private ImageView icon;
    private TextView titleText;
    private TextView numText;
    private LinearLayout textContainer;
    /**
     * Overlay text shown in place of title and number while a received card is hidden;
     * updateContent fills it from the attachment's hide context or a default prompt.
     */
    private TextView coverView;
    /**
     * Holds the last state given to updateContent, and is set true by a successful unlock response
     * only while this holder still shows the requested message.
     */
    private boolean unlocked;


    public ContactViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        // Sent and received cards share this one layout; the two sides differ only in the bubble
        // drawables from leftBackground and rightBackground.
        return R.layout.nim_msg_item_contact;
    }

    @Override
    public void inflateContentView() {
        icon = findViewById(R.id.iv_nim_contact);
        coverView = findViewById(R.id.tv_nim_contact_cover);
        titleText = findViewById(R.id.tv_nim_contact_title);
        numText = findViewById(R.id.tv_nim_contact_num);
        textContainer = findViewById(R.id.ctl_nim_contact_text_bg);
    }

    @Override
    public void bindContentView() {
        // Attachments that are not a ContactAttachment bind nothing, so the views and listeners
        // keep whatever an earlier bind set.
        MsgAttachment msgAttachment = message.getAttachment();
        if (msgAttachment instanceof ContactAttachment){
            ContactAttachment contactAttachment = (ContactAttachment) msgAttachment;
            if (isReceivedMessage()) {
                // Read mode can only be asked of a NimMsgAdapter; with any other adapter this
                // received branch leaves the content views unchanged.
                if (adapter instanceof NimMsgAdapter) {
                    NimMsgAdapter msgAdapter = (NimMsgAdapter) adapter;
                    //消息是隐藏状态，并且不是只读模式
                    if (contactAttachment.getShowStates() == 0 && !msgAdapter.isReadMode()) {
                        // Show state 0 covers the card; the data argument is unused on the covered
                        // path, so null is enough.
                        updateContent(contactAttachment, false, null);
                    } else {
                        // A non-zero show state or read mode shows the card; null data makes
                        // updateContent take the number stored in the attachment.
                        updateContent(contactAttachment, true, null);
                    }
                }
            } else {
                // Sent cards skip the cover and fill icon, label and number straight from the
                // attachment.
                coverView.setVisibility(View.GONE);
                // FACEBOOK, WHATSAPP and any unknown type reuse the Snapchat icon; an unknown
                // type's raw string becomes the label.
                if ("PHONE".equals(contactAttachment.getContactType())) {
                    icon.setImageResource(R.mipmap.icon_contact_phone);
                    titleText.setText("Phone");
                } else if ("INSTAGRAM".equals(contactAttachment.getContactType())) {
                    icon.setImageResource(R.mipmap.icon_contact_instagram);
                    titleText.setText("Instagram");
                } else if ("SNAPCHAT".equals(contactAttachment.getContactType())) {
                    icon.setImageResource(R.mipmap.icon_contact_snapchat);
                    titleText.setText("Snapchat");
                } else if ("FACEBOOK".equals(contactAttachment.getContactType())) {
                    icon.setImageResource(R.mipmap.icon_contact_snapchat);
                    titleText.setText("Facebook");
                } else if ("WHATSAPP".equals(contactAttachment.getContactType())) {
                    icon.setImageResource(R.mipmap.icon_contact_snapchat);
                    titleText.setText("Whatsapp");
                } else {
                    icon.setImageResource(R.mipmap.icon_contact_snapchat);
                    titleText.setText(contactAttachment.getContactType());
                }
                // Only PHONE numbers get the "+1 " prefix, so a stored number 12345 shows as "+1
                // 12345"; other types show the stored value as is.
                if ("PHONE".equals(contactAttachment.getContactType())) {
                    numText.setText("+1 " + contactAttachment.getNumber());
                } else {
                    numText.setText(contactAttachment.getNumber());
                }
                titleText.setVisibility(View.VISIBLE);
                numText.setVisibility(View.VISIBLE);
            }

            // The tap target is re-wired on every bind, and the hidden-or-visible decision is made
            // again at tap time from direction, show state and read mode rather than from the
            // unlocked field.
            textContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseMultiItemFetchLoadAdapter baseAdapter = adapter;
                    // Read mode can only be known from a NimMsgAdapter; other adapters count as
                    // not read mode.
                    boolean readMode = baseAdapter instanceof NimMsgAdapter
                            && ((NimMsgAdapter) baseAdapter).isReadMode();
                    //消息是隐藏状态，并且不是只读模式
                    if (isReceivedMessage() && contactAttachment.getShowStates() == 0 && !readMode) {
                        // Hidden received card outside read mode: the tap asks the server to
                        // reveal the contact instead of opening any action.
                        requestUnlock(contactAttachment);
                    } else {
                        // Sent cards, revealed cards and read-mode cards all go straight to the
                        // type-specific action.
                        showContactActions(contactAttachment);
                    }
                }
            });

            //NIM 自定义消息点击后的默认操作
            textContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Without an event listener the long click is reported as unhandled by
                    // returning false.
                    if (getMsgAdapter().getEventListener() != null) {
                        //处理长按
                        getMsgAdapter().getEventListener().onViewHolderLongClick(contentContainer, v, message);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Redraws the icon and label for the contact type and starts the matching external action:
     * PHONE opens a two-button sheet (top dials, bottom texts), INSTAGRAM opens the profile in the
     * Instagram app or a browser, SNAPCHAT opens an add-friend URL. FACEBOOK, WHATSAPP and other
     * types only update icon and label. The number text is left unchanged here.
     */
    private void showContactActions(ContactAttachment contactAttachment) {
        if ("PHONE".equals(contactAttachment.getContactType())) {
            icon.setImageResource(R.mipmap.icon_contact_phone);
            titleText.setText("Phone");
            ActionSheetPopup actionSheetPopup = new ActionSheetPopup(context);
            actionSheetPopup.setButtonTexts("Call Phone","Send Message");
            actionSheetPopup.showPopupWindow();
            actionSheetPopup.setListener(new ActionSheetPopup.ActionSheetListener() {
                @Override
                public void onTopClick() {
                    Uri uri = Uri.parse("tel:" + contactAttachment.getNumber());
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent it = new Intent(Intent.ACTION_DIAL, uri);
                    context.startActivity(it);
                }

                @Override
                public void onBottomClick() {
                    // The smsto: scheme with ACTION_SENDTO opens a messaging app already addressed
                    // to the number.
                    Uri uri = Uri.parse("smsto:" + contactAttachment.getNumber());
                    Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                    context.startActivity(it);
                }
            });
        } else if ("INSTAGRAM".equals(contactAttachment.getContactType())) {
            icon.setImageResource(R.mipmap.icon_contact_instagram);
            titleText.setText("Instagram");
            Uri uri = Uri.parse("http://instagram.com/u/" + contactAttachment.getNumber());
            Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);
            // Limiting the intent to the Instagram package makes startActivity throw
            // ActivityNotFoundException when that app is missing; the catch then opens the plain
            // profile URL, without the "/u/" segment, in any handler.
            instagramIntent.setPackage("com.instagram.android");
            try {
                context.startActivity(instagramIntent);
            } catch (android.content.ActivityNotFoundException anf) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/" + contactAttachment.getNumber())));
            }
        } else if("SNAPCHAT".equals(contactAttachment.getContactType())){
            icon.setImageResource(R.mipmap.icon_contact_snapchat);
            titleText.setText("Snapchat");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse( "https://snapchat.com/add/" +contactAttachment.getNumber()));
            context.startActivity(intent);
        } else if("FACEBOOK".equals(contactAttachment.getContactType())){
            icon.setImageResource(R.mipmap.icon_contact_snapchat);
            titleText.setText("Facebook");
        } else if("WHATSAPP".equals(contactAttachment.getContactType())){
            icon.setImageResource(R.mipmap.icon_contact_snapchat);
            titleText.setText("Whatsapp");
        }else {
            icon.setImageResource(R.mipmap.icon_contact_snapchat);
            titleText.setText(contactAttachment.getContactType());
        }

    }

    /**
     * Shows the given text in a PermissionPopup built on the passed context.
     */
    private void showTip(CharSequence tip, Context context ){
        PermissionPopup permissionPopup = new PermissionPopup(context);
        permissionPopup.setContent(tip);
        permissionPopup.showPopupWindow();
    }

    private void requestUnlock(ContactAttachment contactAttachment) {
        // Runs only inside NimP2PMessageActivity and for received messages; in any other case the
        // tap has no effect.
        if (context instanceof NimP2PMessageActivity && isReceivedMessage()) {
            HashMap<String, String> paramsMap = new HashMap<>();

            String userId = PrefsManager.getInstance().getString("key_login_accountId");
            String token = PrefsManager.getInstance().getString("key_login_sessionId");
            // Empty login values are left out of the map instead of being sent as empty strings.
            if (!StringUtils.isEmpty(userId)) {
                paramsMap.put("accountId", userId);
            }
            if (!StringUtils.isEmpty(token)) {
                paramsMap.put("sessionId", token);
            }
            //对方的userId
            paramsMap.put("toAccountId", contactAttachment.getFromAccountId());
            paramsMap.put("contactType", contactAttachment.getContactType());

            // ApiClient.buildSignedBody turns the map into the signed request body.
            okhttp3.RequestBody requestBody = ApiClient.buildSignedBody(paramsMap);
            // Kept because the holder can be rebound to another message before the response
            // arrives, and the message field would then point at that other message.
            final IMMessage requestMessage = message;
            // The request runs on the io scheduler and its result arrives on the main thread,
            // where touching views and showing a Toast is allowed.
            ApiClient.getInstance().fetchUnLockContact(requestBody)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.DisposableObserver<ResultResponse<LormevioUnLockContactModel>>() {
                        @Override
                        public void onNext(ResultResponse<LormevioUnLockContactModel> lormevioUnLockContactModelResultResponse) {
                            if (lormevioUnLockContactModelResultResponse.code == ExceptionUtils.CODE_SUCCESS) {
                                // Compares the requested message with the one now bound: storage
                                // is updated either way, but the unlocked flag and the views
                                // change only when both uuids match.
                                boolean sameMessage = TextUtils.equals(requestMessage.getUuid(), message.getUuid());
                                if (sameMessage) {
                                    unlocked = true;
                                }

                                //更新消息
                                MsgAttachment attachment = requestMessage.getAttachment();
                                if (attachment instanceof ContactAttachment) {
                                    ContactAttachment omsgAttachment = (ContactAttachment) attachment;
                                    // Show state 1 makes later binds take the revealed path, so
                                    // after updateIMMessage stores it the number stays visible
                                    // across rebinds.
                                    omsgAttachment.setShowStates(1);
                                    omsgAttachment.setNumber(lormevioUnLockContactModelResultResponse.data.getNumber());
                                    requestMessage.setAttachment(omsgAttachment);
                                    //db 中更新
                                    NIMClient.getService(MsgService.class).updateIMMessage(requestMessage);
                                }

                                if (sameMessage) {
                                    // The response data is passed so the number shown comes from
                                    // the server reply rather than from the attachment object
                                    // bound earlier.
                                    updateContent(contactAttachment, unlocked, lormevioUnLockContactModelResultResponse.data);
                                }
                            } else if (lormevioUnLockContactModelResultResponse.code == 103) {
                                if (!TextUtils.isEmpty(lormevioUnLockContactModelResultResponse.msg)) {
                                    Toast.makeText(context, lormevioUnLockContactModelResultResponse.msg, Toast.LENGTH_LONG).show();
                                }
                                if (lormevioUnLockContactModelResultResponse.data != null) {
                                    String type = lormevioUnLockContactModelResultResponse.data.getType();
                                    String from = lormevioUnLockContactModelResultResponse.data.getFrom();
                                    BuyVIPDialog.showVip(((FragmentActivity) context).getSupportFragmentManager(), type, from);
                                } else {
                                    BuyVIPDialog.showVip(((FragmentActivity) context).getSupportFragmentManager(), "", "");
                                }

                            } else {
                                // Every other code goes to ExceptionUtils.serviceException;
                                // transport failures go to handleException in onError.
                                ExceptionUtils.serviceException(lormevioUnLockContactModelResultResponse.code, lormevioUnLockContactModelResultResponse.msg, true);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ExceptionUtils.handleException(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    //更新内容
    public void updateContent(ContactAttachment contactAttachment, boolean unlocked, LormevioUnLockContactModel data) {
        // Stores the state, then redraws. Revealed: cover hidden, label and number shown, taking
        // data's number when data is non-null and else the attachment's, with "+1 " only for
        // PHONE. Covered: cover text shown, label and number hidden, icon still chosen by type.
        this.unlocked = unlocked;
        //解锁之后的样子
        if (unlocked) {
            coverView.setVisibility(View.GONE);
            // Every branch below replaces this text with a type label or the raw type string, so
            // that is what ends up shown.
            titleText.setText(contactAttachment.getTitle());
            titleText.setVisibility(View.VISIBLE);
            numText.setVisibility(View.VISIBLE);
            if ("PHONE".equals(contactAttachment.getContactType())) {
                icon.setImageResource(R.mipmap.icon_contact_phone);
                titleText.setText("Phone");
                if (data == null) {
                    numText.setText("+1 " + contactAttachment.getNumber());
                } else {
                    numText.setText("+1 " + data.getNumber());
                }
            } else if ("INSTAGRAM".equals(contactAttachment.getContactType())) {
                icon.setImageResource(R.mipmap.icon_contact_instagram);
                titleText.setText("Instagram");
                if (data != null) {
                    numText.setText(data.getNumber());
                } else {
                    numText.setText(contactAttachment.getNumber());
                }
            } else if ("SNAPCHAT".equals(contactAttachment.getContactType())) {
                icon.setImageResource(R.mipmap.icon_contact_snapchat);
                titleText.setText("Snapchat");
                if (data != null) {
                    numText.setText(data.getNumber());
                } else {
                    numText.setText(contactAttachment.getNumber());
                }
            } else if ("FACEBOOK".equals(contactAttachment.getContactType())) {
                icon.setImageResource(R.mipmap.icon_contact_snapchat);
                titleText.setText("Facebook");
                if (data != null) {
                    numText.setText(data.getNumber());
                } else {
                    numText.setText(contactAttachment.getNumber());
                }
            } else if ("WHATSAPP".equals(contactAttachment.getContactType())) {
                icon.setImageResource(R.mipmap.icon_contact_snapchat);
                titleText.setText("Whatsapp");
                if (data != null) {
                    numText.setText(data.getNumber());
                } else {
                    numText.setText(contactAttachment.getNumber());
                }
            } else {
                icon.setImageResource(R.mipmap.icon_contact_snapchat);
                titleText.setText(contactAttachment.getContactType());
                if (data == null) {
                    numText.setText(contactAttachment.getNumber());
                } else {
                    numText.setText(data.getNumber());
                }
            }
        } else {
            //遮挡
            coverView.setVisibility(View.VISIBLE);
            // TextUtils.isEmpty treats null and "" alike, so either one falls back to the default
            // prompt.
            if (TextUtils.isEmpty(contactAttachment.getHideContext())) {
                coverView.setText("Tap to see her contact info");
            } else {
                coverView.setText(contactAttachment.getHideContext());
            }
            titleText.setVisibility(View.GONE);
            numText.setVisibility(View.GONE);
            // The type icon is still set while covered, so the kind of contact shows before it is
            // revealed.
            if ("PHONE".equals(contactAttachment.getContactType())) {
                icon.setImageResource(R.mipmap.icon_contact_phone);
            } else if ("INSTAGRAM".equals(contactAttachment.getContactType())) {
                icon.setImageResource(R.mipmap.icon_contact_instagram);
            } else if ("SNAPCHAT".equals(contactAttachment.getContactType())) {
                icon.setImageResource(R.mipmap.icon_contact_snapchat);
            } else if ("FACEBOOK".equals(contactAttachment.getContactType())) {
                icon.setImageResource(R.mipmap.icon_contact_snapchat);
            } else if ("WHATSAPP".equals(contactAttachment.getContactType())) {
                icon.setImageResource(R.mipmap.icon_contact_snapchat);
            } else {
                icon.setImageResource(R.mipmap.icon_contact_snapchat);
            }
        }
    }

    @Override
    public int leftBackground() {
        return R.drawable.bg_wechat_left;
    }

    @Override
    public int rightBackground() {
        return R.drawable.bg_wechat_right;
    }

    /**
     * Item-level taps do nothing; taps on the card are handled by the listener that
     * bindContentView sets on textContainer.
     */
    @Override
    public void onItemClick() {
    }
}
