/*
 * Builds in-app popup card views for incoming chat messages, push notices and other notices. Each
 * call inflates a fresh layout and fills it from the data it is given. createMessageView picks one
 * of three layouts by message type and attachment class. createPushView either sums a list of
 * notices into a stacked-avatar card or renders a single notice, and createOtherView renders a
 * title with one or up to three images. The view builders return null for a null or destroyed
 * activity, images go through loadAvatar with blur decided by a flag, and tap handlers are
 * attached only when the top FragmentActivity in ActivityStack isn't a ClubActivity.
 */
package app.popup3;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hm.hol666.lib.hmmodel.HMSnapChatModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.nimkit.extension.ContactAttachment;
import com.pridarix.lormevio.nimkit.extension.GiftAttachment;
import com.pridarix.lormevio.nimkit.extension.MyCardAttachment;
import com.pridarix.lormevio.nimkit.extension.ShockAttachment;
import com.pridarix.lormevio.nimkit.extension.SnapChatAttachment;
import com.pridarix.lormevio.reconfiguration.views.PileLayout;
import com.pridarix.lormevio.ui.main.activity.ClubActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioPushContentModel;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import app.gift.ChatLauncher;

import glide.ext.GlideApp;

import jp.wasabeef.glide.transformations.BlurTransformation;

import click.ViewClickListener;

import util.PrefsManager;

import app.util.ActivityStack;
import app.util.StringUtils;
import app.util.TimeUtils;

/**
 * Stateless holder of static builders and image helpers; nothing is kept between calls, so every
 * card is built from scratch.
 */
public class MessageViews {
    /**
     * Returns a card for text, audio, image, video and location messages and some custom
     * attachment classes, or null for anything else. data must be an IMMessage, because the cast
     * runs before the null check and would throw for another class. isNew selects the "new"
     * background variants and shows the new-message marker.
     */
    public static View createMessageView(Activity activity, boolean isNew, Object data) {
        IMMessage message = (IMMessage) data;
        // Bails out before inflating, so no view is tied to a destroyed activity.
        if (activity == null || activity.isDestroyed() || message == null) {
            return null;
        }

        // Text and audio share one layout; both content areas start hidden, and only the one
        // matching the type is made visible below.
        if (message.getMsgType() == MsgTypeEnum.text || message.getMsgType() == MsgTypeEnum.audio) {
            // Inflated without a parent, so the root's XML layout params only take effect once the
            // caller adds the view to a container.
            View newMsgTxtVoice = activity.getLayoutInflater().inflate(R.layout.view_msg_new_txt_voice, null);
            ImageView siv_img = newMsgTxtVoice.findViewById(R.id.siv_img);
            TextView tv_txtTitle = newMsgTxtVoice.findViewById(R.id.tv_txtTitle);
            TextView tv_txtTime = newMsgTxtVoice.findViewById(R.id.tv_txtTime);
            TextView tv_txtContent = newMsgTxtVoice.findViewById(R.id.tv_txtContent);
            LinearLayout ll_subViewBtn = newMsgTxtVoice.findViewById(R.id.ll_subViewBtn);
            LinearLayout ll_msgBg = newMsgTxtVoice.findViewById(R.id.ll_msgBg);
            ImageView iv_newMsg = newMsgTxtVoice.findViewById(R.id.iv_newMsg);
            FrameLayout flVoiceView = newMsgTxtVoice.findViewById(R.id.flVoiceView);
            ImageView ivVoiceBG = newMsgTxtVoice.findViewById(R.id.ivVoiceBG);
            TextView tvVoiceTime = newMsgTxtVoice.findViewById(R.id.tvVoiceTime);
            tv_txtContent.setVisibility(View.GONE);
            flVoiceView.setVisibility(View.GONE);

            tv_txtTitle.setText(message.getFromNick());
            // The avatar URL comes from the push payload's "avatarGif" entry. Passing true makes
            // buildAvatarOptions return the unblurred options.
            loadAvatar(activity, true, siv_img, (String) message.getPushPayload().get("avatarGif"));
            // The ClubActivity check runs once at build time, not at click time, so a card built
            // while that screen is on top never becomes tappable.
            if (!(ActivityStack.getInstance().topFragmentActivity() instanceof ClubActivity)) {
                ll_subViewBtn.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // Opens the chat for this message's session, tagged with the source
                        // "MESSAGE_PAGE_VISITED".
                        new ChatLauncher(activity, message.getSessionId()).withFrom("MESSAGE_PAGE_VISITED").start();
                    }
                });
            }

            if (message.getMsgType() == MsgTypeEnum.text) {
                // Renders emoji codes in the content as image spans aligned to the text bottom,
                // scaled by 0.45.
                MoonUtil.identifyFaceExpression(activity, tv_txtContent, message.getContent(), ImageSpan.ALIGN_BOTTOM, 0.45f);
                tv_txtContent.setVisibility(View.VISIBLE);
                iv_newMsg.setVisibility(isNew ? View.VISIBLE : View.GONE);
                ll_msgBg.setBackgroundResource(isNew ? R.mipmap.hm_msg_text_bg_new : R.mipmap.hm_msg_text_bg);
            } else if (message.getMsgType() == MsgTypeEnum.audio) {
                flVoiceView.setVisibility(View.VISIBLE);
                // The cast assumes audio messages carry an AudioAttachment.
                AudioAttachment audio = (AudioAttachment) message.getAttachment();
                // Stays 0 when the attachment is null, which lands in the shortest-duration bucket
                // while the duration text keeps its layout default.
                long second = 0;
                if (audio != null) {
                    // The whole-second value picks the background bucket, while the displayed text
                    // is derived separately from the millisecond duration divided by 1000.
                    second = TimeUtils.secondsFromMillis(audio.getDuration());
                    String time = TimeUtil.secToTime((int) audio.getDuration() / 1000);
                    tvVoiceTime.setText(time);
                }
                iv_newMsg.setVisibility(isNew ? View.VISIBLE : View.GONE);
                ll_msgBg.setBackgroundResource(isNew ? R.mipmap.hm_msg_voice_bg_new : R.mipmap.hm_msg_voice_bg);
                // Buckets are 0–4, 5–9, 10–14 and 15 or more; a value of 7 picks the 5s9s image. A
                // negative value matches none, and the card is returned with the layout's default
                // image.
                if ((second >= 0 && second < 5)) {
                    ivVoiceBG.setImageResource(isNew ? R.mipmap.hm_msg_voice_x5s_bg_new : R.mipmap.hm_msg_voice_x5s_bg);
                } else if ((second >= 5 && second <= 9)) {
                    ivVoiceBG.setImageResource(isNew ? R.mipmap.hm_msg_voice_5s9s_bg_new : R.mipmap.hm_msg_voice_5s9s_bg);
                } else if ((second >= 10 && second <= 14)) {
                    ivVoiceBG.setImageResource(isNew ? R.mipmap.hm_msg_voice_10s14s_bg_new : R.mipmap.hm_msg_voice_10s14s_bg);
                } else if ((second >= 15)) {
                    ivVoiceBG.setImageResource(isNew ? R.mipmap.hm_msg_voice_d15s_bg_new : R.mipmap.hm_msg_voice_d15s_bg);
                } else {
                    return newMsgTxtVoice;
                }
            }
            return newMsgTxtVoice;
        } else if (message.getMsgType() == MsgTypeEnum.image || message.getMsgType() == MsgTypeEnum.video || (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() instanceof SnapChatAttachment)) {
            View newMsgTxtVoice = activity.getLayoutInflater().inflate(R.layout.view_msg_new_photo_video, null);
            ImageView siv_img = newMsgTxtVoice.findViewById(R.id.siv_img);
            TextView tv_txtTitle = newMsgTxtVoice.findViewById(R.id.tv_txtTitle);
            TextView tv_txtTime = newMsgTxtVoice.findViewById(R.id.tv_txtTime);
            TextView tv_txtContent = newMsgTxtVoice.findViewById(R.id.tv_txtContent);
            LinearLayout ll_subViewBtn = newMsgTxtVoice.findViewById(R.id.ll_subViewBtn);
            ImageView iv_newMsg = newMsgTxtVoice.findViewById(R.id.iv_newMsg);
            ImageView iv_photoVideo = newMsgTxtVoice.findViewById(R.id.iv_photoVideo);
            ImageView iv_isPhotoVideo = newMsgTxtVoice.findViewById(R.id.iv_isPhotoVideo);
            iv_newMsg.setVisibility(isNew ? View.VISIBLE : View.GONE);


            tv_txtTitle.setText(message.getFromNick());
            loadAvatar(activity, true, siv_img, (String) message.getPushPayload().get("avatarGif"));
            if (!(ActivityStack.getInstance().topFragmentActivity() instanceof ClubActivity)) {
                ll_subViewBtn.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        new ChatLauncher(activity, message.getSessionId()).withFrom("MESSAGE_PAGE_VISITED").start();
                    }
                });
            }

            // Default preview options: no transform, cached in memory and on disk, with one fill
            // color for the placeholder, error and null-model cases. Blurred variants are built
            // below when needed.
            RequestOptions requestOptions = new RequestOptions().dontTransform() //不进行图片变换
                    .dontAnimate()
                    .skipMemoryCache(false)//不跳过内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//保存所有图片到磁盘
                    .placeholder(new ColorDrawable(android.graphics.Color.parseColor("#E2E2E2"))) //占位图改为一张浅灰色的
                    .error(new ColorDrawable(android.graphics.Color.parseColor("#E2E2E2")))//加载错误图
                    .fallback(new ColorDrawable(android.graphics.Color.parseColor("#E2E2E2")));//url为空的时候,显示的图;

            if (message.getMsgType() == MsgTypeEnum.image || message.getMsgType() == MsgTypeEnum.video) {
                // Starts empty and is only replaced when a non-empty source is found.
                String url = "";
                if (message.getMsgType() == MsgTypeEnum.image) {
                    MsgAttachment attachment = message.getAttachment();
                    if (attachment != null) {
                        ImageAttachment fileAttachment = (ImageAttachment) attachment;
                        // Prefers the local thumbnail, then the local file path, then the remote
                        // URL. An attachment with no thumbnail but a downloaded file loads from
                        // its path.
                        if (!TextUtils.isEmpty(fileAttachment.getThumbPath())) {
                            url = fileAttachment.getThumbPath();
                        } else if (!TextUtils.isEmpty(fileAttachment.getPath())) {
                            url = fileAttachment.getPath();
                        } else if (!TextUtils.isEmpty(fileAttachment.getUrl())) {
                            url = fileAttachment.getUrl();
                        }
                    }
                    tv_txtContent.setText("Sent a photo");
                    iv_isPhotoVideo.setImageResource(R.mipmap.hm_msg_imgage_icon);
                } else if (message.getMsgType() == MsgTypeEnum.video) {
                    MsgAttachment attachment = message.getAttachment();
                    if (attachment != null) {
                        // Videos use only the thumbnail URL, with no local fallback as images
                        // have.
                        url = ((VideoAttachment) attachment).getThumbUrl();
                    }
                    tv_txtContent.setText("Sent a video");
                    iv_isPhotoVideo.setImageResource(R.mipmap.hm_msg_video_icon);
                }

                // The preview is blurred when ClubActivity is on top, or for a video when
                // MyApplication.isCheckVip() is false. Images outside ClubActivity stay sharp.
                if (ActivityStack.getInstance().topFragmentActivity() instanceof ClubActivity || (message.getMsgType() == MsgTypeEnum.video && !MyApplication.isCheckVip())) {
                    requestOptions = new RequestOptions().dontTransform() //不进行图片变换
                            .dontAnimate()
                            .skipMemoryCache(false)//不跳过内存缓存
                            .diskCacheStrategy(DiskCacheStrategy.ALL)//保存所有图片到磁盘
                            .placeholder(new ColorDrawable(android.graphics.Color.parseColor("#E2E2E2"))) //占位图改为一张浅灰色的
                            .error(new ColorDrawable(android.graphics.Color.parseColor("#E2E2E2")))//加载错误图
                            .fallback(new ColorDrawable(android.graphics.Color.parseColor("#E2E2E2")))//url为空的时候,显示的图
                            .transforms(new BlurTransformation(25, 3));
                }
                GlideApp.with(activity)
                        .load(url)
                        .transition(GenericTransitionOptions.with(R.anim.anim_user_img_in))
                        .apply(requestOptions)
                        .into(iv_photoVideo);
            } else if (message.getMsgType() == MsgTypeEnum.custom) {
                // The custom attachment is parsed from the raw attachment string with fastjson. If
                // parsing yields null, nothing is loaded and the preview keeps its layout default.
                // These previews are always blurred.
                HMSnapChatModel attachmentModel = JSON.parseObject(message.getAttachStr(), HMSnapChatModel.class);
                if (attachmentModel != null) {
                    String url = attachmentModel.getData().getUrl();
                    GlideApp.with(activity)
                            .load(url)
                            .transition(GenericTransitionOptions.with(R.anim.anim_user_img_in))
                            .apply(new RequestOptions().dontTransform() //不进行图片变换
                                    .dontAnimate()
                                    .skipMemoryCache(false)//不跳过内存缓存
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)//保存所有图片到磁盘
                                    .placeholder(new ColorDrawable(android.graphics.Color.parseColor("#E2E2E2"))) //占位图改为一张浅灰色的
                                    .error(new ColorDrawable(android.graphics.Color.parseColor("#E2E2E2")))//加载错误图
                                    .fallback(new ColorDrawable(android.graphics.Color.parseColor("#E2E2E2")))//url为空的时候,显示的图
                                    .transforms(new BlurTransformation(25, 3)))
                            .into(iv_photoVideo);
                }
                iv_isPhotoVideo.setImageResource(R.mipmap.hm_msg_burn_icon);
                tv_txtContent.setText("Sent a video");
            }
            // For the custom attachment this replaces the caption set just above, so these cards
            // end with "Sent a photo".
            if (message.getMsgType() == MsgTypeEnum.custom && (message.getAttachment() instanceof SnapChatAttachment)) {
                tv_txtContent.setText("Sent a photo");
            }
            return newMsgTxtVoice;

        } else if ((message.getMsgType() == MsgTypeEnum.location) || (message.getMsgType() == MsgTypeEnum.custom && ((message.getAttachment() instanceof ContactAttachment) || (message.getAttachment() instanceof MyCardAttachment) || (message.getAttachment() instanceof GiftAttachment) || (message.getAttachment() instanceof ShockAttachment)))) {
            // Location messages and four custom attachment classes share one layout, with the icon
            // in iv_type and the caption in tv_txtContent.
            View view = activity.getLayoutInflater().inflate(R.layout.view_msg_new_location_contact_card, null);
            LinearLayout ll_msgBg = view.findViewById(R.id.ll_msgBg);
            ImageView siv_img = view.findViewById(R.id.siv_img);
            TextView tv_txtTitle = view.findViewById(R.id.tv_txtTitle);
            TextView tv_txtTime = view.findViewById(R.id.tv_txtTime);
            TextView tv_txtContent = view.findViewById(R.id.tv_txtContent);
            LinearLayout ll_subViewBtn = view.findViewById(R.id.ll_subViewBtn);
            ImageView iv_type = view.findViewById(R.id.iv_type);
            ImageView iv_newMsg = view.findViewById(R.id.iv_newMsg);


            tv_txtTitle.setText(message.getFromNick());
            loadAvatar(activity, true, siv_img, (String) message.getPushPayload().get("avatarGif"));
            if (!(ActivityStack.getInstance().topFragmentActivity() instanceof ClubActivity)) {
                ll_subViewBtn.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        new ChatLauncher(activity, message.getSessionId()).withFrom("MESSAGE_PAGE_VISITED").start();
                    }
                });
            }
            if (message.getMsgType() == MsgTypeEnum.location) {
                iv_type.setImageResource(R.mipmap.hm_msg_location_icon);
                tv_txtContent.setText("Sent a location");
                iv_newMsg.setVisibility(isNew ? View.VISIBLE : View.GONE);
                ll_msgBg.setBackgroundResource(isNew ? R.mipmap.hm_msg_location_bg_new : R.mipmap.hm_msg_location_bg);
            } else if (message.getAttachment() instanceof ContactAttachment) {
                ContactAttachment attachment = (ContactAttachment) message.getAttachment();
                iv_newMsg.setVisibility(isNew ? View.VISIBLE : View.GONE);
                ll_msgBg.setBackgroundResource(isNew ? R.mipmap.hm_msg_contact_bg_new : R.mipmap.hm_msg_contact_bg);
                // Cleared first, so a contact with no number shows blank text rather than the
                // layout's text.
                tv_txtContent.setText("");
                if (attachment != null) {
                    if (!TextUtils.isEmpty(attachment.getNumber())) {
                        // The number is shown through StringUtils.maskString with argument 1, not
                        // verbatim.
                        tv_txtContent.setText(StringUtils.maskString(attachment.getNumber(), 1));
                    }
                    // The icon is chosen by an exact, case-sensitive match on the contact type. An
                    // unmatched or null type returns early, leaving iv_type at its layout default.
                    if ("PHONE".equals(attachment.getContactType())) {
                        iv_type.setImageResource(R.mipmap.hm_msg_phone_icon);
                    } else if ("INSTAGRAM".equals(attachment.getContactType())) {
                        iv_type.setImageResource(R.mipmap.hm_msg_instagram_icon);
                    } else if ("SNAPCHAT".equals(attachment.getContactType())) {
                        iv_type.setImageResource(R.mipmap.hm_msg_snapchat_icon);
                    } else {
                        return view;
                    }
                }
            } else if (message.getAttachment() instanceof MyCardAttachment) {
                iv_newMsg.setVisibility(isNew ? View.VISIBLE : View.GONE);
                ll_msgBg.setBackgroundResource(isNew ? R.mipmap.hm_msg_contact_bg_new : R.mipmap.hm_msg_contact_bg);
                iv_type.setImageResource(R.mipmap.hm_msg_card_icon);
                tv_txtContent.setText("[My Card]");
            } else if (message.getAttachment() instanceof GiftAttachment) {
                iv_newMsg.setVisibility(isNew ? View.VISIBLE : View.GONE);
                ll_msgBg.setBackgroundResource(isNew ? R.mipmap.hm_msg_gift_bg_new : R.mipmap.hm_msg_gift_bg);
                tv_txtContent.setText("Sent a gift");
                GiftAttachment attachment = (GiftAttachment) message.getAttachment();
                // Returns with the caption already set but no icon when the attachment is null.
                if (attachment == null) {
                    return view;
                }
                // Without a remote image URL, the icon is read from the bundled asset
                // "gift/<giftType>.png". With one, Glide loads it using options that set no
                // placeholder.
                if (TextUtils.isEmpty(attachment.getGiftImgUrl())) {
                    iv_type.setImageBitmap(UrlSchemeRouter.loadAssetBitmap(activity, "gift/" + attachment.getGiftType() + ".png"));
                } else {
                    GlideApp.with(activity)
                            .load(attachment.getGiftImgUrl())
                            .transition(GenericTransitionOptions.with(R.anim.anim_user_img_in))
                            .apply(new RequestOptions().dontTransform()
                                    .dontAnimate()
                                    .skipMemoryCache(false)//不跳过内存缓存
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            )
                            .into(iv_type);
                }
                // A count above 1 replaces the caption, so 3 gives "Sent gifts x 3"; 1 or less
                // keeps "Sent a gift".
                if (attachment.getGiftNum() > 1) {
                    tv_txtContent.setText("Sent gifts x " + attachment.getGiftNum());
                }
            } else if (message.getAttachment() instanceof ShockAttachment) {
                iv_newMsg.setVisibility(isNew ? View.VISIBLE : View.GONE);
                // Uses a flat color rather than a new/old background image, so here isNew only
                // toggles the marker.
                ll_msgBg.setBackgroundColor(Color.parseColor("#58C17B"));
                iv_type.setImageResource(R.mipmap.hm_msg_shake_icon);
                tv_txtContent.setText("[Vibration]");
            }
            return view;
        }

        // Any other message type, or a custom message with another attachment class, yields no
        // view.
        return null;
    }

    /**
     * A non-empty list takes precedence and produces the stacked-avatar summary, ignoring the
     * single model. Otherwise the single model is rendered, and null is returned when both are
     * absent. Notice types are matched against entries of the SystemNotifyTypeEnum string array,
     * so it needs at least 31 entries.
     */
    public static View createPushView(Activity activity, boolean isNew, LormevioPushContentModel lormevioPushContentModel, List<LormevioPushContentModel> lormevioPushContentModels) {
        if (activity == null || activity.isDestroyed()) {
            return null;
        }

        // Entries 0, 1, 2 and 30 are read by index below, so the order of the resource array is
        // part of this method's contract.
        String[] notifyTypeArr = activity.getResources().getStringArray(R.array.SystemNotifyTypeEnum);
        if (lormevioPushContentModels != null && !lormevioPushContentModels.isEmpty()) {
            View view = activity.getLayoutInflater().inflate(R.layout.view_msg_new_likes_visitors, null);
            LinearLayout ll_subViewBtn = view.findViewById(R.id.ll_subViewBtn);
            TextView tv_txtContent = view.findViewById(R.id.tv_txtContent);
            PileLayout pl_pileLayout = view.findViewById(R.id.pl_pileLayout);
            LinearLayout ll_msgBg = view.findViewById(R.id.ll_msgBg);
            ImageView iv_newMsg = view.findViewById(R.id.iv_newMsg);

            iv_newMsg.setVisibility(isNew ? View.VISIBLE : View.GONE);
            ll_msgBg.setBackgroundColor(Color.parseColor(isNew ? "#000000" : "#58C17B"));
            pl_pileLayout.removeAllViews();
            int likedNum = 0;
            int visitedNum = 0;
            // The first pass counts the whole list. Types equal to entry 1 or 30 count as likes,
            // entry 2 as visitors, and other types as neither. Types matching entries 1, 2, 30 and
            // 2 give likedNum 2 and visitedNum 2.
            for (int i = 0; i < lormevioPushContentModels.size(); i++) {
                if (TextUtils.equals(notifyTypeArr[1], lormevioPushContentModels.get(i).getType()) || TextUtils.equals(notifyTypeArr[30], lormevioPushContentModels.get(i).getType())) likedNum += 1;
                else if (TextUtils.equals(notifyTypeArr[2], lormevioPushContentModels.get(i).getType())) visitedNum += 1;
            }
            // The second pass adds at most three avatars, because the loop breaks after index 2,
            // even though the counts cover every item.
            for (int i = 0; i < lormevioPushContentModels.size(); i++) {
                View photoView = View.inflate(activity, R.layout.view_msg_new_likes_visitors_photo, null);
                ImageView siv_photo = photoView.findViewById(R.id.siv_photo);
                ImageView iv_msgToastType = photoView.findViewById(R.id.iv_msgToastType);
                // Every avatar's blur comes from the last list item's checkVisited string, parsed
                // so that only a case-insensitive "true" drops the blur. It is recomputed each
                // pass but never changes.
                boolean isClientVisitOther = Boolean.parseBoolean(lormevioPushContentModels.get(lormevioPushContentModels.size() - 1).getCheckVisited());
                loadAvatar(activity, isClientVisitOther, siv_photo, lormevioPushContentModels.get(i).getImgUrl());
                // The type badge goes only on the last avatar shown: index 0 for one item, 1 for
                // two, 2 for three or more. With five items, avatars 0–2 are added and index 2
                // gets the badge.
                if (i == 0 && lormevioPushContentModels.size() == 1 || i == 1 && lormevioPushContentModels.size() == 2 || i == 2 && lormevioPushContentModels.size() >= 3) {
                    // The like badge wins whenever any like is counted; the visitor badge appears
                    // only with visitors and no likes. With neither, the badge keeps its layout
                    // visibility.
                    if ((visitedNum > 0 && likedNum > 0) || (visitedNum == 0 && likedNum > 0)) {
                        iv_msgToastType.setImageResource(isNew ? R.mipmap.msg_push_like_icon_new : R.mipmap.msg_push_like_icon);
                        iv_msgToastType.setVisibility(View.VISIBLE);
                    } else if (visitedNum > 0 && likedNum == 0) {
                        iv_msgToastType.setImageResource(isNew ? R.mipmap.msg_push_saw_icon_new : R.mipmap.msg_push_saw_icon);
                        iv_msgToastType.setVisibility(View.VISIBLE);
                    }
                }
                pl_pileLayout.addView(photoView);
                if (i >= 2) break;
            }
            // Stays empty when neither count is positive. The text is then left unset and the tap
            // does nothing.
            String openUrl = "";
            // The destination comes from a stored preference key picked by which counts are
            // positive. 2 likes and 1 visitor give "Got 2 likes and 1 visitors" and the
            // "likeVisitedGotoUrl" value.
            if (visitedNum > 0 && likedNum > 0) {
                tv_txtContent.setText("Got " + likedNum + " likes and " + visitedNum + " visitors");
                openUrl = PrefsManager.getInstance().getString("likeVisitedGotoUrl");
            } else if (visitedNum > 0 && likedNum == 0) {
                tv_txtContent.setText("Got " + visitedNum + " visitors");
                openUrl = PrefsManager.getInstance().getString("visitedGotoUrl");
            } else if (visitedNum == 0 && likedNum > 0) {
                tv_txtContent.setText("Got " + likedNum + " likes");
                openUrl = PrefsManager.getInstance().getString("likedGotoUrl");
            }

            // Copied into an effectively final local so the anonymous listener can capture it.
            String finalOpenUrl = openUrl;
            if (!(ActivityStack.getInstance().topFragmentActivity() instanceof ClubActivity)) {
                ll_subViewBtn.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if (!TextUtils.isEmpty(finalOpenUrl)) {
                            UrlSchemeRouter.openSkipUrl(activity, finalOpenUrl, false);
                        }
                    }
                });
            }
            return view;
        } else {
            if (lormevioPushContentModel != null) {
                View view = activity.getLayoutInflater().inflate(R.layout.view_msg_new_location_contact_card, null);
                LinearLayout ll_msgBg = view.findViewById(R.id.ll_msgBg);
                ImageView siv_img = view.findViewById(R.id.siv_img);
                TextView tv_txtTitle = view.findViewById(R.id.tv_txtTitle);
                TextView tv_txtTime = view.findViewById(R.id.tv_txtTime);
                TextView tv_txtContent = view.findViewById(R.id.tv_txtContent);
                LinearLayout ll_subViewBtn = view.findViewById(R.id.ll_subViewBtn);
                ImageView iv_type = view.findViewById(R.id.iv_type); //消息类型
                ImageView iv_newMsg = view.findViewById(R.id.iv_newMsg);

                // Here the blur depends on this model's own checkVisited string, unlike the list
                // branch, which reads the last item's.
                loadAvatar(activity, Boolean.parseBoolean(lormevioPushContentModel.getCheckVisited()), siv_img, lormevioPushContentModel.getAvatarGif());
                if (!(ActivityStack.getInstance().topFragmentActivity() instanceof ClubActivity)) {
                    ll_subViewBtn.setOnClickListener(new ViewClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            // The cast requires activity to be a FragmentActivity. A tap while
                            // either reviews dialog is showing is dropped, so the URL isn't opened
                            // over it.
                            DialogFragment dialogWeaker = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("reviews_weaker_dialog");
                            if (dialogWeaker != null && dialogWeaker.getDialog() != null && dialogWeaker.getDialog().isShowing()) {
                                return;
                            }
                            DialogFragment dialogStrong = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("reviews_strong_dialog");
                            if (dialogStrong != null && dialogStrong.getDialog() != null && dialogStrong.getDialog().isShowing()) {
                                return;
                            }
                            UrlSchemeRouter.openSkipUrl(activity, lormevioPushContentModel.getGotoUrl(), false);
                        }
                    });
                }

                // Entry 0 and unknown types show the title and body as given, with no background
                // or marker change. Like and visitor types show the nickname as the title, masked
                // with maskString(…, 2) unless the "key_login_visit_other_right" preference is
                // true, and show the notice title as the content.
                if (TextUtils.equals(notifyTypeArr[0], lormevioPushContentModel.getType())) {
                    tv_txtTitle.setText(lormevioPushContentModel.getTitle());
                    tv_txtContent.setText(lormevioPushContentModel.getMessageBody());
                } else if (TextUtils.equals(notifyTypeArr[1], lormevioPushContentModel.getType()) || TextUtils.equals(notifyTypeArr[30], lormevioPushContentModel.getType())) {
                    tv_txtTitle.setText(PrefsManager.getInstance().getBoolean("key_login_visit_other_right", false) ? lormevioPushContentModel.getNickName() : StringUtils.maskString(lormevioPushContentModel.getNickName(), 2));
                    tv_txtContent.setText(lormevioPushContentModel.getTitle());
                    iv_newMsg.setVisibility(isNew ? View.VISIBLE : View.GONE);
                    ll_msgBg.setBackgroundResource(isNew ? R.mipmap.hm_msg_likeyou_bg_new : R.mipmap.hm_msg_likeyou_bg);
                } else if (TextUtils.equals(notifyTypeArr[2], lormevioPushContentModel.getType())) {
                    tv_txtTitle.setText(PrefsManager.getInstance().getBoolean("key_login_visit_other_right", false) ? lormevioPushContentModel.getNickName() : StringUtils.maskString(lormevioPushContentModel.getNickName(), 2));
                    tv_txtContent.setText(lormevioPushContentModel.getTitle());
                    iv_newMsg.setVisibility(isNew ? View.VISIBLE : View.GONE);
                    ll_msgBg.setBackgroundResource(isNew ? R.mipmap.hm_msg_sawyou_bg_new : R.mipmap.hm_msg_sawyou_bg);
                } else {
                    tv_txtTitle.setText(lormevioPushContentModel.getTitle());
                    tv_txtContent.setText(lormevioPushContentModel.getMessageBody());
                }
                return view;
            }
            return null;
        }
    }

    /**
     * Builds a generic notice card with a title, optional images and an optional type icon. With
     * two or more images, up to three go into the pile and the last one shown gets the badge; a
     * single image is loaded into iv_otherType instead. All images load unblurred, and null is
     * returned for a null or destroyed activity.
     */
    public static View createOtherView(Activity activity, boolean isNew, List<String> images, String title, String gotoUrl, String type) {
        if (activity == null || activity.isDestroyed()) {
            return null;
        }

        View createOtherView = activity.getLayoutInflater().inflate(R.layout.view_msg_new_other, null);
        LinearLayout ll_subViewBtn = createOtherView.findViewById(R.id.ll_subViewBtn);

        ImageView iv_otherType = createOtherView.findViewById(R.id.iv_otherType);
        PileLayout pl_pileLayout = createOtherView.findViewById(R.id.pl_pileLayout);
        TextView tv_txtTitle = createOtherView.findViewById(R.id.tv_txtTitle);
        // Null or empty images leave both the pile and iv_otherType in their layout state.
        if (images != null && !images.isEmpty()) {
            pl_pileLayout.removeAllViews();
            if (images.size() >= 2) {
                for (int i = 0; i < images.size(); i++) {
                    View view = View.inflate(activity, R.layout.view_msg_new_likes_visitors_photo, null);
                    ImageView siv_photo = view.findViewById(R.id.siv_photo);
                    ImageView iv_msgToastType = view.findViewById(R.id.iv_msgToastType);

                    boolean isClientVisitOther = true; //拜访不打马赛克
                    loadAvatar(activity, isClientVisitOther, siv_photo, images.get(i));

                    pl_pileLayout.addView(view);
                    // Hidden first, so only the last avatar shown gets the badge: index 1 for two
                    // images, index 2 for three or more.
                    iv_msgToastType.setVisibility(View.GONE);
                    if (i == 1 && images.size() == 2 || i == 2 && images.size() >= 3) {
                        iv_msgToastType.setVisibility(View.VISIBLE);
                    }
                    if (i >= 2) break;
                }
                pl_pileLayout.setVisibility(View.VISIBLE);
            } else {
                boolean isClientVisitOther = true; //拜访不打马赛克
                loadAvatar(activity, isClientVisitOther, iv_otherType, images.get(0));
                iv_otherType.setVisibility(View.VISIBLE);
            }
        }

        // "VISITIED" or "COIN" sets a fixed icon in iv_otherType. This runs after any single-image
        // load was started into the same view.
        if (!TextUtils.isEmpty(type)) {
            if ("VISITIED".equals(type)) {
                iv_otherType.setImageResource(R.mipmap.icon_visitied_success);
                iv_otherType.setVisibility(View.VISIBLE);
            } else if ("COIN".equals(type)) {
                iv_otherType.setImageResource(R.mipmap.icon_coins);
                iv_otherType.setVisibility(View.VISIBLE);
            }
        }

        tv_txtTitle.setText(title);
        // No listener is set when gotoUrl is empty or ClubActivity is on top, so the card isn't
        // clickable then.
        if (!TextUtils.isEmpty(gotoUrl) && !(ActivityStack.getInstance().topFragmentActivity() instanceof ClubActivity)) {
            ll_subViewBtn.setOnClickListener(view -> openReviewsGotoUrl(activity, gotoUrl, view));
        }
        return createOtherView;
    }


    /**
     * Blur is added unless the stored "key_login_visit_other_right" preference is true; the choice
     * depends only on that preference.
     */
    public static RequestOptions buildImageOptions(String url) {
        if (PrefsManager.getInstance().getBoolean("key_login_visit_other_right", false)) {
            return new RequestOptions().dontTransform() //不进行图片变换
                    .dontAnimate()
                    .skipMemoryCache(false)//不跳过内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//保存所有图片到磁盘
                    .placeholder(new ColorDrawable(android.graphics.Color.parseColor("#E2E2E2"))) //占位图改为一张浅灰色的
                    .error(new ColorDrawable(android.graphics.Color.parseColor("#E2E2E2")))//加载错误图
                    .fallback(new ColorDrawable(android.graphics.Color.parseColor("#E2E2E2")));//url为空的时候,显示的图
        } else {
            return new RequestOptions().dontTransform() //不进行图片变换
                    .dontAnimate()
                    .skipMemoryCache(false)//不跳过内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//保存所有图片到磁盘
                    .placeholder(new ColorDrawable(android.graphics.Color.parseColor("#E2E2E2"))) //占位图改为一张浅灰色的
                    .error(new ColorDrawable(android.graphics.Color.parseColor("#E2E2E2")))//加载错误图
                    .fallback(new ColorDrawable(android.graphics.Color.parseColor("#E2E2E2")))//url为空的时候,显示的图
                    .transforms(new BlurTransformation(25, 3));
        }
    }

    /**
     * true returns plain cached options; false adds a BlurTransformation with radius 25 and
     * sampling 3. Neither variant sets placeholder or error drawables, unlike buildImageOptions.
     */
    public static RequestOptions buildAvatarOptions(boolean isClientVisitOther) {
        if (isClientVisitOther) {
            return new RequestOptions().dontTransform() //不进行图片变换
                    .dontAnimate()
                    .skipMemoryCache(false)//不跳过内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.ALL);//保存所有图片到磁盘
        } else {
            return new RequestOptions().dontTransform() //不进行图片变换
                    .dontAnimate()
                    .skipMemoryCache(false)//不跳过内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//保存所有图片到磁盘
                    .transforms(new BlurTransformation(25, 3));
        }
    }

    /**
     * Loads imgUrl, not url, with the anim_user_img_in transition; url only reaches
     * buildImageOptions. The guard matters because Glide refuses to start a load for a destroyed
     * activity.
     */
    public static void loadImage(Activity activity, String url, ImageView imageView, String imgUrl) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }

        GlideApp.with(activity)
                .load(imgUrl)
                .transition(GenericTransitionOptions.with(R.anim.anim_user_img_in))
                .apply(buildImageOptions(url))
                .into(imageView);
    }

    /**
     * Same guard as loadImage; passing false for isClientVisitOther gives a blurred avatar.
     */
    public static void loadAvatar(Activity activity, boolean isClientVisitOther, ImageView imageView, String imgUrl) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }

        GlideApp.with(activity)
                .load(imgUrl)
                .transition(GenericTransitionOptions.with(R.anim.anim_user_img_in))
                .apply(buildAvatarOptions(isClientVisitOther))
                .into(imageView);
    }

    /**
     * Tap handler for createOtherView cards, with the same reviews-dialog guard as single push
     * cards. activity must be a FragmentActivity for the casts to succeed.
     */
    private static void openReviewsGotoUrl(Activity activity, String gotoUrl, View view) {
        DialogFragment dialogWeaker = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("reviews_weaker_dialog");
        if (dialogWeaker != null && dialogWeaker.getDialog() != null && dialogWeaker.getDialog().isShowing()) {
            return;
        }
        DialogFragment dialogStrong = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("reviews_strong_dialog");
        if (dialogStrong != null && dialogStrong.getDialog() != null && dialogStrong.getDialog().isShowing()) {
            return;
        }
        UrlSchemeRouter.openSkipUrl(activity, gotoUrl, false);
    }
}
