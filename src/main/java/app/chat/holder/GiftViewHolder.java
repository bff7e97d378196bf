/*
 * Renders a gift chat message as an image, a name and a coin amount, choosing the layout, texts
 * and image by message direction. The image comes from a URL through Glide or, with no URL, from a
 * bundled asset named after the gift type. Tapping the item in a one-to-one chat opens a gift
 * popup whose callback is the chat's message fragment.
 */
package app.chat.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.GenericTransitionOptions;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;
import com.pridarix.lormevio.nimkit.extension.GiftAttachment;
import com.pridarix.lormevio.nimkit.fragment.NimMessageFragment;
import com.pridarix.lormevio.ui.vip.popup.GiftPopupNew;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GiftViewHolder extends MsgViewHolderBase {

    private ImageView giftImage;
    private TextView nameText;
    private TextView amountText;
    private ConstraintLayout rootLayout;
    private ConstraintLayout textBackground;
    private View clickArea;


    public GiftViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        // Received messages inflate the "right" gift layout and sent ones the "left" one.
        if (isReceivedMessage()) {
            return R.layout.nim_msg_item_gift_right;
        } else {
            return R.layout.nim_msg_item_gift_left;
        }
    }

    @Override
    public void inflateContentView() {
        rootLayout = findViewById(R.id.ctl_nim_gift_root);
        textBackground = findViewById(R.id.ctl_nim_gift_text_bg);
        giftImage = findViewById(R.id.iv_nim_gift_img);
        nameText = findViewById(R.id.tv_nim_gift_name);
        amountText = findViewById(R.id.tv_nim_gift_amount);
    }

    @Override
    public boolean onItemLongClick() {
        // Every long click is reported as handled and does nothing else.
        return true;
    }

    @Override
    public void onItemClick() {
        // The popup opens only inside NimP2PMessageActivity, when a NimMessageFragment is found
        // under the tag "NimMessageFragment" and MyApplication.isVipOnlineAudit() is false;
        // otherwise the tap is ignored.
        if(context instanceof NimP2PMessageActivity){
            NimP2PMessageActivity activity=(NimP2PMessageActivity)context;
            Fragment fragment=activity.getSupportFragmentManager().findFragmentByTag("NimMessageFragment");
            if(fragment instanceof NimMessageFragment){
                if(!MyApplication.isVipOnlineAudit()) {
                    // The message's session id is passed to the popup, and the fragment is set as
                    // its gift callback.
                    GiftPopupNew giftPopup = new GiftPopupNew(activity, message.getSessionId());
                    giftPopup.setGiftCallback((NimMessageFragment) fragment);
                    giftPopup.showPopupWindow();
                }
            }
        }

    }

    @Override
    public void bindContentView() {
        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof GiftAttachment) {
            GiftAttachment giftAttachment = (GiftAttachment) attachment;

            // With no image URL a bundled asset is decoded: the receiver uses getToGiftType and
            // the sender getGiftType, so a type value t loads "gift/t.png".
            if (TextUtils.isEmpty(giftAttachment.getGiftImgUrl())) {
                giftImage.setImageBitmap(UrlSchemeRouter.loadAssetBitmap(giftImage.getContext(), "gift/" + (isReceivedMessage() ? giftAttachment.getToGiftType() : giftAttachment.getGiftType()) + ".png"));
            } else {
                // Remote images fade in, are cached on disk for all variants and may be served
                // from the memory cache.
                Glide.with(giftImage.getContext())
                        .load(giftAttachment.getGiftImgUrl())
                        .transition(GenericTransitionOptions.with(R.anim.anim_user_img_in))
                        .apply(new RequestOptions()
                                .centerCrop()
                                .centerInside()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false))
                        .into(giftImage);
            }

            // Receivers see the to-side name and coin text; when the from-side coin text is
            // exactly "Free", the raw amount replaces the coin text.
            if (isReceivedMessage()) {
                nameText.setText(giftAttachment.getToText());
                amountText.setText(giftAttachment.getToCoinText());
                if (giftAttachment.getFromCoinText().equals("Free")) {
                    amountText.setText(giftAttachment.getAmount());
                }
            } else {
                nameText.setText(giftAttachment.getFromText());
                amountText.setText(giftAttachment.getFromCoinText());
            }

        } else {
            // Without a GiftAttachment a fallback image and empty texts are set, so the reused
            // views do not show an earlier gift.
            giftImage.setImageResource(R.mipmap.ic_medal_default_failed);
            nameText.setText("");
            amountText.setText("");
        }
    }

    @Override
    public int leftBackground() {
        // Both directions use the same bubble drawable.
        return R.drawable.nim_msg_wallet_bg;
    }

    @Override
    public int rightBackground() {
        return R.drawable.nim_msg_wallet_bg;
    }
}
