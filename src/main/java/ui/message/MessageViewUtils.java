/*
 * Fills message-related views. showMessageContent collects media URLs from an IM message, waits
 * for Downloader to fetch them, then replaces the children of ll_subView with a view from
 * MessageViews. The two flipper methods rebuild a ViewFlipper with one row per list item. While
 * the flipper is running they skip the rebuild when the list stored under a view tag has the same
 * size and equal first and last items. That tag is the only state shared between calls. Super
 * recommendation rows open a QuickRecSuccessPopup through openRecommendPopup; gift rows get no
 * click handler.
 */
package ui.message;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.hm.hol666.lib.hmmodel.HMSemModel;
import com.hm.hol666.lib.hmmodel.HMSnapChatModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.nimkit.extension.SnapChatAttachment;
import com.pridarix.lormevio.ui.vip.popup.QuickRecSuccessPopup;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioEditDetailModel;
import com.pridarix.lib.network.bean.LormevioGiftNoticeModel;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.popup3.MessageViews;

import app.download2.Downloader;

import http.params.ListCallback;

import lists.ListUtils;

/**
 * 消息内容页面展示（图片、视频、阅后即焚）
 */
public class MessageViewUtils {
    /**
     * Everything is wrapped in a catch that swallows any Exception, so a failed cast or parse
     * while collecting URLs simply ends the call with ll_subView unchanged.
     */
    public static void showMessageContent(Activity activity, View view,
                                          IMMessage message) {
        try {
            if (message != null) {
                List<String> list = new ArrayList<>();
                // Holds the most recently chosen URL. It starts empty, which matters for the image
                // branch below.
                String avatarGif = "";
                // Only image messages, video messages and custom snap-chat attachments collect an
                // attachment URL here.
                if (message.getMsgType() == MsgTypeEnum.image || message.getMsgType() == MsgTypeEnum.video || (message.getMsgType() == MsgTypeEnum.custom &&
                        message.getAttachment() instanceof SnapChatAttachment)) {
                    if (message.getMsgType() == MsgTypeEnum.image) {
                        MsgAttachment attachment = message.getAttachment();
                        if (attachment != null) {
                            ImageAttachment imageAttachment = (ImageAttachment) attachment;
                            // Local thumbnail path wins, then local path, then remote URL. With
                            // thumbPath "" and path "/a.jpg", "/a.jpg" is added. If all three are
                            // empty, an empty string is still added.
                            if (!TextUtils.isEmpty(imageAttachment.getThumbPath())) {
                                avatarGif = imageAttachment.getThumbPath();
                            } else if (!TextUtils.isEmpty(imageAttachment.getPath())) {
                                avatarGif = imageAttachment.getPath();
                            } else if (!TextUtils.isEmpty(imageAttachment.getUrl())) {
                                avatarGif = imageAttachment.getUrl();
                            }
                            list.add(avatarGif);
                        }
                    } else if (message.getMsgType() == MsgTypeEnum.video) {
                        MsgAttachment attachment = message.getAttachment();
                        if (attachment != null) {
                            VideoAttachment videoAttachment = (VideoAttachment) attachment;
                            // Video adds an entry only when its thumbnail URL is non-empty.
                            if (!TextUtils.isEmpty(videoAttachment.getThumbUrl())) {
                                avatarGif = videoAttachment.getThumbUrl();
                                list.add(avatarGif);
                            }
                        }
                    } else if ((message.getMsgType() == MsgTypeEnum.custom) &&
                            (message.getAttachment() instanceof SnapChatAttachment)) {
                        // The attachment JSON is parsed into HMSnapChatModel. getData() is
                        // dereferenced directly, so a missing data object throws into the outer
                        // catch.
                        HMSnapChatModel hmSnapChatModel = JSON.parseObject(message.getAttachStr(), HMSnapChatModel.class);
                        if (hmSnapChatModel != null && !TextUtils.isEmpty(hmSnapChatModel.getData().getUrl())) {
                            avatarGif = hmSnapChatModel.getData().getUrl();
                            list.add(avatarGif);
                        }
                    }
                }
                // This applies to every message type that has a push payload. A payload without
                // "avatarGif" adds null to the list.
                if (message.getPushPayload() != null) {
                    avatarGif = (String) message.getPushPayload().get("avatarGif");
                    list.add(avatarGif);
                }
                // The download starts even when the list is empty; the view update happens only in
                // the callback.
                Downloader.downloadUrls(list, new ListCallback<String>() {
                    @Override
                    public void onLoaded(List<String> list) {
                        // The callback ignores its loaded list. It only checks that the activity
                        // is alive and the view exists before rebuilding.
                        if (activity != null && !activity.isDestroyed()) {
                            if (view != null) {
                                LinearLayout linearLayout =
                                        view.findViewById(R.id.ll_subView);
                                // Clearing first makes repeated calls replace the content instead
                                // of stacking message views.
                                linearLayout.removeAllViews();

                                View messageView =
                                        MessageViews.createMessageView(
                                                activity, false, message);
                                if (messageView != null) {
                                    linearLayout.addView(messageView);
                                }
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }


    /**
     * 展示超级推荐消息的滚动播放View
     */
    public static void showSuperRecFlipper(Context mContext, ViewFlipper flipper, List<HMSemModel.SuperRecMsgsBean> superRecMsgs) {
        // Null arguments or an empty list return before the flipper is touched, so the rows
        // already shown stay.
        if (null == mContext || null == flipper || null == superRecMsgs) return;
        if (superRecMsgs.isEmpty()) return;
        // A flipper that is not running is always rebuilt; the equality shortcut applies only
        // while it flips.
        if (flipper.isFlipping()) {
            //正在播放且首尾数据相同时不重新刷新
            Object tag = flipper.getTag(R.id.home_page_super_exposure_id);
            if (tag instanceof List) {
                List tagList = (List) tag;
                // Only the first and last items are compared. With old [A,B,C] and new [A,X,C],
                // sizes match, A equals A and C equals C, so the method returns and X is never
                // shown.
                if (tagList.size() == superRecMsgs.size()) {
                    if (tagList.get(0) instanceof HMSemModel.SuperRecMsgsBean) {
                        if (tagList.size() == 1) {
                            if (superRecMsgs.get(0).equals(tagList.get(0))) return;
                        } else {
                            HMSemModel.SuperRecMsgsBean newFirstItem = superRecMsgs.get(0);
                            boolean sameWithFirst = newFirstItem.equals(tagList.get(0));
                            HMSemModel.SuperRecMsgsBean newLastItem = ListUtils.getFromEnd(superRecMsgs, 1);
                            // The new list's end item is compared with the stored list's last
                            // element, using equals on the bean.
                            boolean sameWithLast = newLastItem.equals(tagList.get(superRecMsgs.size() - 1));

                            if (sameWithFirst && sameWithLast) return;
                        }
                    }
                }
            }
            // Reached when the tag is missing, is not a matching list, or any comparison fails.
            // Flipping stops before the rows are cleared.
            flipper.stopFlipping();
        }
        flipper.removeAllViews();
        LayoutInflater inflater = android.view.LayoutInflater.from(mContext);
        for (int i = 0; i < superRecMsgs.size(); i++) {
            HMSemModel.SuperRecMsgsBean bean = superRecMsgs.get(i);
            String avatarGif = bean.getAvatarGif();
            String reason = bean.getReason();
            int recType = bean.getType();
            // Inflating with a null parent leaves no layout params, which is why they are set
            // explicitly below.
            ConstraintLayout flipperView = (ConstraintLayout) inflater.inflate(R.layout.flipper_exposure_layout, null);
            CircleImageView civ_avatar = flipperView.findViewById(R.id.civ_flipper_exposure_avatar);
            TextView tv_exposure_content = flipperView.findViewById(R.id.tv_flipper_exposure_content);

            // avatarGif must be non-null, since contains is called on it. The popup gets the URL
            // without "_small" ("x_small.jpg" becomes "x.jpg"), while the row still loads the
            // original avatarGif.
            String avatarUrl = avatarGif;
            if (avatarGif.contains("_small")) {
                avatarUrl = avatarGif.replace("_small", "");
            } else {
                avatarUrl = avatarGif;
            }
            //展示数据
            Glide.with(mContext).load(avatarGif).into(civ_avatar);
            tv_exposure_content.setText(reason);
            // ViewFlipper is a FrameLayout subclass, so FrameLayout params give each row full
            // width and vertical centring.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            flipperView.setLayoutParams(layoutParams);
            flipper.addView(flipperView);

            // avatarUrl is assigned twice and so cannot be captured by the lambda; this
            // single-assignment copy can.
            String finalAvatarUrl = avatarUrl;
            flipperView.setOnClickListener(v -> openRecommendPopup(finalAvatarUrl, bean, mContext, recType, v));
        }
        flipper.startFlipping();
        // The tag is the caller's list itself, not a copy, so changes the caller makes later also
        // change what the next call compares against.
        flipper.setTag(R.id.home_page_super_exposure_id, superRecMsgs);
    }

    /**
     * 展示礼物通知的滚动播放View
     */
    public static void showGiftNoticeFlipper(Context context, ViewFlipper flipper, List<LormevioGiftNoticeModel> giftNotices) {
        // Follows the same skip-or-rebuild rules as the super recommendation flipper, but uses its
        // own tag key and checks for LormevioGiftNoticeModel.
        if (null == context || null == flipper || null == giftNotices) return;
        if (giftNotices.isEmpty()) return;
        if (flipper.isFlipping()) {
            //正在播放且首尾数据相同时不重新刷新
            Object tag = flipper.getTag(R.id.flipper_gift_pop_obj_id);
            if (tag instanceof List) {
                List tagList = (List) tag;
                if (tagList.size() == giftNotices.size()) {
                    if (tagList.get(0) instanceof LormevioGiftNoticeModel) {
                        if (tagList.size() == 1) {
                            if (giftNotices.get(0).equals(tagList.get(0))) return;
                        } else {
                            LormevioGiftNoticeModel newFirstItem = giftNotices.get(0);
                            boolean sameWithFirst = newFirstItem.equals(tagList.get(0));
                            LormevioGiftNoticeModel newLastItem = ListUtils.getFromEnd(giftNotices, 1);
                            boolean sameWithLast = newLastItem.equals(tagList.get(giftNotices.size() - 1));

                            if (sameWithFirst && sameWithLast) return;
                        }
                    }
                }
            }
            // Reached when the stored list is absent or differs in size, type, first item or last
            // item.
            flipper.stopFlipping();
        }
        flipper.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < giftNotices.size(); i++) {
            LormevioGiftNoticeModel lormevioGiftNoticeModel = giftNotices.get(i);
            String targetAccountId = lormevioGiftNoticeModel.getAccountId();
            String avatarGif = lormevioGiftNoticeModel.getAvatarGif();
            String content = lormevioGiftNoticeModel.getContent();
            String normalUrl = lormevioGiftNoticeModel.getNormalUrl();

            LinearLayout flipperView = (LinearLayout) inflater.inflate(R.layout.flipper_gift_pop_layout, null);
            CircleImageView civ_avatar = flipperView.findViewById(R.id.civ_flipper_gift_pop_avatar);
            TextView tv_content = flipperView.findViewById(R.id.tv_flipper_gift_pop_content);
            ImageView iv_img = flipperView.findViewById(R.id.iv_flipper_gift_pop_img);
            //展示数据
            Glide.with(context).load(avatarGif).into(civ_avatar);
            Glide.with(context).load(normalUrl).into(iv_img);
            // Three color spans go to applyMarkupSpans: one dark grey #333333 followed by two
            // #FE4567.
            tv_content.setText(MyApplication.applyMarkupSpans(content, new ForegroundColorSpan(Color.parseColor("#333333")), new ForegroundColorSpan(Color.parseColor("#FE4567")),
                    new ForegroundColorSpan(Color.parseColor("#FE4567"))));

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            flipperView.setLayoutParams(layoutParams);

            // Gift rows get no click listener, unlike super recommendation rows.
            flipper.addView(flipperView);
        }
        flipper.startFlipping();
        flipper.setTag(R.id.flipper_gift_pop_obj_id, giftNotices);
    }

    /**
     * Builds the profile model for the popup with a single avatar, the full-size URL worked out by
     * the caller. recType is the same bean type that setType also receives.
     */
    private static void openRecommendPopup(String avatarUrl, HMSemModel.SuperRecMsgsBean bean, Context mContext, int recType, View v) {
        LormevioEditDetailModel detailModel = new LormevioEditDetailModel();
        ArrayList<LormevioEditDetailModel.AvatarDto> avatarDtos = new ArrayList<>();
        LormevioEditDetailModel.AvatarDto dto = new LormevioEditDetailModel.AvatarDto();
        dto.setImageUrl(avatarUrl);    //设置地址
        avatarDtos.add(dto);
        detailModel.setAvatars(avatarDtos);
        detailModel.setNickName(bean.getNickName());    //设置昵称
        detailModel.setRealPersonStatus(bean.getRealPersonAuth());    //设置认证
        detailModel.setPersonalLabel(bean.getReasons());    //设置标签
        detailModel.setAccountId(bean.getAccountId());
        detailModel.setType(bean.getType());
        detailModel.setButtonName(bean.getButtonName());    //设置按钮
        detailModel.setSex(bean.getSex());    //性别
        detailModel.setOther(true);
        // The "HOME_CORNER_BOOST" action is reported before the popup is created, so it is
        // recorded on every click.
        UrlSchemeRouter.reportAction("HOME_CORNER_BOOST");

        //打开弹窗
        QuickRecSuccessPopup quickRecSuccessPopup = new QuickRecSuccessPopup(mContext, detailModel,
                null, recType, null);
        // The popup is given the detail model with setOther(true), plus recType; its other two
        // arguments are null.
        quickRecSuccessPopup.showPopupWindow();
    }
}
