/*
 * Shows one chat message whose attachment is a TimelyNewsAttachment as a card with optional
 * marked-up text, a preview image or video thumbnail, a label and an icon, and decides what a tap
 * on the text or the image opens. Every decision first checks the message direction: incoming
 * messages read the attachment's To fields and outgoing ones its From fields, and the two halves
 * mirror each other. bindContentView installs both click listeners, then sets each view's
 * visibility, gravity, margins and background from those fields. The three URL helpers share one
 * convention: a file URL may carry a "?p=" marker, with the part after it loaded as the thumbnail
 * and the part before it handed to the video player.
 */
package com.pridarix.lormevio.nimkit.extension;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.threads.ImageOptions;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.util.LormevioVideoPlayActivity;
import com.pridarix.lib.network.bean.LormevioCustomAlertModel;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

import click.ViewClickListener;

import app.popup.SystemNotifyPopup;
import app.popup.SystemImagePopup;
import app.popup.CustomAlertPopup;

import app.util.ActivityStack;

import java.util.ArrayList;

import app.util.DisplayUtils;
import app.util2.JsonUtils;

import razerdp.basepopup.BasePopupWindow;

import com.blankj.utilcode.util.FileUtils;

/**
 * Views are looked up once in inflateContentView and filled per message in bindContentView, which
 * reads the message and context fields inherited from MsgViewHolderBase.
 */
public class MsgViewHolderTimelyNews extends MsgViewHolderBase {

    /**
     * Holds the marked-up text and is also a tap target; what a tap opens depends on the lock
     * flag, the custom alert JSON and the goto URL.
     */
    private TextView descView;
    private ShapeableImageView image;
    private RelativeLayout rootLayout;
    /**
     * Play overlay drawn over the image, visible only when isVideoUrl accepts the file URL.
     */
    private ImageView cameraIcon;

    /**
     * Visibility is toggled on this container, while giftIcon inside it only receives the loaded
     * picture.
     */
    private RelativeLayout giftContainer;
    private ImageView giftIcon;
    /**
     * Shows the attachment's file label, hidden when the label is empty.
     */
    private TextView tagView;

    public MsgViewHolderTimelyNews(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * The ids come from the layout named by getContentResId; every field must be assigned here
     * before bindContentView dereferences it.
     */
    @Override
    @SuppressLint("WrongViewCast")
    public void inflateContentView() {
        descView = findViewById(R.id.tvDes);
        image = findViewById(R.id.img);
        rootLayout = findViewById(R.id.root);
        cameraIcon = findViewById(R.id.camera);
        giftContainer = findViewById(R.id.giftIconContainer);
        giftIcon = findViewById(R.id.iconGift);
        tagView = findViewById(R.id.tag);
    }

    @Override
    public void bindContentView() {
        MsgAttachment attachment = message.getAttachment();
        // A message with any other attachment type returns before anything is touched, so the
        // views keep whatever the previous bind left, including its click listeners.
        if (!(attachment instanceof TimelyNewsAttachment)) {
            return;
        }
        // The local is effectively final, so both listeners capture this attachment; each bind
        // replaces the previous listeners on descView and image.
        TimelyNewsAttachment timelyNewsAttachment = (TimelyNewsAttachment) attachment;
        // Text tap rules: when the file is locked, a custom alert JSON wins over the goto URL;
        // when unlocked, a non-empty goto URL wins over the file, and the file then opens either
        // in the video player or as a one-image preview.
        descView.setOnClickListener(new ViewClickListener() {

            @Override
            public void onSafeClick(View view) {

                if (message.getDirect() == MsgDirectionEnum.In) {
                    // Locked branch: the file itself is never opened from here, only an alert or
                    // the goto URL.
                    if (timelyNewsAttachment.getToFileLock()) {
                        if (null != timelyNewsAttachment.getToCustomAlert()) {
                            // A null result from the JSON parse ends the tap with nothing shown.
                            LormevioCustomAlertModel model = JsonUtils.getInstance().fromJson(timelyNewsAttachment.getToCustomAlert(), LormevioCustomAlertModel.class);
                            if (model == null) return;
                            BasePopupWindow basePopupWindow;
                            // Type 1 picks CustomAlertPopup, type 4 picks SystemImagePopup, and
                            // every other value falls to SystemNotifyPopup; for example type 2 or
                            // 0 shows the notify popup. Popups attach to ActivityStack's current
                            // activity rather than to this holder's context.
                            if (model.getType() == 1) {
                                basePopupWindow = new CustomAlertPopup(ActivityStack.getInstance().currentActivity(), model);
                            } else if (model.getType() == 4) {
                                basePopupWindow = new SystemImagePopup(ActivityStack.getInstance().currentActivity(), model);
                            } else {
                                basePopupWindow = new SystemNotifyPopup(ActivityStack.getInstance().currentActivity(), model);
                            }
                            basePopupWindow.showPopupWindow();
                        } else {
                            // With no alert JSON, an empty goto URL makes the tap do nothing.
                            if (TextUtils.isEmpty(timelyNewsAttachment.getToGotoUrl())) {
                                return;
                            }
                            UrlSchemeRouter.openSkipUrl(MsgViewHolderTimelyNews.this.context, timelyNewsAttachment.getToGotoUrl(), false);
                        }
                    } else {
                        // Unlocked: any non-empty goto URL is opened before the file is even
                        // looked at.
                        if (!TextUtils.isEmpty(timelyNewsAttachment.getToGotoUrl())) {
                            UrlSchemeRouter.openSkipUrl(MsgViewHolderTimelyNews.this.context,
                                    timelyNewsAttachment.getToGotoUrl(), false);
                        } else {
                            // 文件类型判断
                            if (isVideoUrl(timelyNewsAttachment.getToFileUrl())) {
                                if (TextUtils.isEmpty(timelyNewsAttachment.getToFileUrl())) return;
                                // The player gets the address cut at the first "?p=", e.g.
                                // "v.mp4?p=t.jpg" becomes "v.mp4".
                                String url = stripPreviewParam(timelyNewsAttachment.getToFileUrl());
                                Intent intent = new Intent(MsgViewHolderTimelyNews.this.context, LormevioVideoPlayActivity.class);
                                // Further stripPreviewParam calls return the same string, since
                                // the first call already cut before the first marker; the player
                                // reads it from the "url" extra.
                                intent.putExtra("url", stripPreviewParam(stripPreviewParam(url)));
                                ActivityUtils.startActivity(intent);
                            } else {
                                if (TextUtils.isEmpty(timelyNewsAttachment.getToFileUrl())) return;
                                // The preview gets a one-element list opened at position 0 and
                                // tagged "preview" as its source.
                                ArrayList<String> photoList = new ArrayList<>();
                                photoList.add(timelyNewsAttachment.getToFileUrl());
                                BGAPhotoPreviewActivity.IntentBuilder photoPickerPreviewIntentBuilder = new
                                        BGAPhotoPreviewActivity.IntentBuilder(MsgViewHolderTimelyNews.this.context);
                                photoPickerPreviewIntentBuilder.setPhotos(photoList);
                                photoPickerPreviewIntentBuilder.setFrom("preview");
                                photoPickerPreviewIntentBuilder.setCurrentPosition(0);
                                ActivityUtils.startActivity(photoPickerPreviewIntentBuilder.build());
                            }
                        }
                    }
                } else {
                    // Outgoing messages take exactly the same decisions on the From fields.
                    if (timelyNewsAttachment.getFromFileLock()) {
                        if (null != timelyNewsAttachment.getFromCustomAlert()) {
                            LormevioCustomAlertModel model = JsonUtils.getInstance().fromJson(timelyNewsAttachment.getFromCustomAlert(), LormevioCustomAlertModel.class);
                            if (model == null) return;
                            BasePopupWindow basePopupWindow;
                            if (model.getType() == 1) {
                                basePopupWindow = new CustomAlertPopup(ActivityStack.getInstance().currentActivity(), model);
                            } else if (model.getType() == 4) {
                                basePopupWindow = new SystemImagePopup(ActivityStack.getInstance().currentActivity(), model);
                            } else {
                                basePopupWindow = new SystemNotifyPopup(ActivityStack.getInstance().currentActivity(), model);
                            }
                            basePopupWindow.showPopupWindow();
                        } else {
                            if (TextUtils.isEmpty(timelyNewsAttachment.getFromGotoUrl())) {
                                return;
                            }
                            UrlSchemeRouter.openSkipUrl(
                                    MsgViewHolderTimelyNews.this.context,
                                    timelyNewsAttachment.getFromGotoUrl(), false);
                        }

                    } else {
                        if (!TextUtils.isEmpty(timelyNewsAttachment.getFromGotoUrl())) {
                            UrlSchemeRouter.openSkipUrl(MsgViewHolderTimelyNews.this.context,
                                    timelyNewsAttachment.getFromGotoUrl(), false);
                        } else {
                            if (isVideoUrl(timelyNewsAttachment.getFromFileUrl())) {
                                if (TextUtils.isEmpty(timelyNewsAttachment.getFromFileUrl())) return;
                                String url = stripPreviewParam(timelyNewsAttachment.getFromFileUrl());
                                Intent intent = new Intent(MsgViewHolderTimelyNews.this.context, LormevioVideoPlayActivity.class);
                                intent.putExtra("url", stripPreviewParam(stripPreviewParam(url)));
                                ActivityUtils.startActivity(intent);
                            } else {
                                if (TextUtils.isEmpty(timelyNewsAttachment.getFromFileUrl())) return;
                                ArrayList<String> photoList = new ArrayList<>();
                                photoList.add(timelyNewsAttachment.getFromFileUrl());
                                BGAPhotoPreviewActivity.IntentBuilder photoPickerPreviewIntentBuilder = new
                                        BGAPhotoPreviewActivity.IntentBuilder(MsgViewHolderTimelyNews.this.context);
                                photoPickerPreviewIntentBuilder.setPhotos(photoList);
                                photoPickerPreviewIntentBuilder.setFrom("preview");
                                photoPickerPreviewIntentBuilder.setCurrentPosition(0);
                                ActivityUtils.startActivity(photoPickerPreviewIntentBuilder.build());
                            }
                        }
                    }
                }
            }
        });

        // Image tap rules differ from the text tap: the media type is checked first, an unlocked
        // video plays at once, and an unlocked image opens the preview without ever consulting the
        // goto URL. Locked media of either type goes to the alert JSON or the goto URL.
        image.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (MsgViewHolderTimelyNews.this.message.getDirect() == MsgDirectionEnum.In) {
                    // 文件类型判断
                    if (isVideoUrl(timelyNewsAttachment.getToFileUrl())) {
                        // Unlocked video plays directly; the same cut-at-"?p=" address is passed
                        // as the text tap uses.
                        if (!timelyNewsAttachment.getToFileLock()) {
                            String url = stripPreviewParam(timelyNewsAttachment.getToFileUrl());
                            Intent intent = new Intent(MsgViewHolderTimelyNews.this.context, LormevioVideoPlayActivity.class);
                            intent.putExtra("url", stripPreviewParam(stripPreviewParam(url)));
                            ActivityUtils.startActivity(intent);
                        } else {
                            // Locked video: same alert-or-goto choice as on the text tap, with an
                            // empty goto URL ending the tap silently.
                            if (null != timelyNewsAttachment.getToCustomAlert()) {
                                LormevioCustomAlertModel model = JsonUtils.getInstance().fromJson(timelyNewsAttachment.getToCustomAlert(), LormevioCustomAlertModel.class);
                                if (model == null) return;
                                BasePopupWindow basePopupWindow;
                                if (model.getType() == 1) {
                                    basePopupWindow = new CustomAlertPopup(ActivityStack.getInstance().currentActivity(), model);
                                } else if (model.getType() == 4) {
                                    basePopupWindow = new SystemImagePopup(ActivityStack.getInstance().currentActivity(), model);
                                } else {
                                    basePopupWindow = new SystemNotifyPopup(ActivityStack.getInstance().currentActivity(), model);
                                }
                                basePopupWindow.showPopupWindow();
                            } else {
                                if (TextUtils.isEmpty(timelyNewsAttachment.getToGotoUrl())) {
                                    return;
                                }
                                UrlSchemeRouter.openSkipUrl(MsgViewHolderTimelyNews.this.context, timelyNewsAttachment.getToGotoUrl(), false);
                            }
                        }
                    } else {
                        // Not a video: the lock flag alone decides between the alert-or-goto path
                        // and the image preview.
                        if (timelyNewsAttachment.getToFileLock()) {
                            if (null != timelyNewsAttachment.getToCustomAlert()) {
                                LormevioCustomAlertModel model = JsonUtils.getInstance().fromJson(timelyNewsAttachment.getToCustomAlert(), LormevioCustomAlertModel.class);
                                if (model == null) return;
                                BasePopupWindow basePopupWindow;
                                if (model.getType() == 1) {
                                    basePopupWindow = new CustomAlertPopup(ActivityStack.getInstance().currentActivity(), model);
                                } else if (model.getType() == 4) {
                                    basePopupWindow = new SystemImagePopup(ActivityStack.getInstance().currentActivity(), model);
                                } else {
                                    basePopupWindow = new SystemNotifyPopup(ActivityStack.getInstance().currentActivity(), model);
                                }
                                basePopupWindow.showPopupWindow();
                            } else {
                                if (TextUtils.isEmpty(timelyNewsAttachment.getToGotoUrl())) {
                                    return;
                                }
                                UrlSchemeRouter.openSkipUrl(MsgViewHolderTimelyNews.this.context, timelyNewsAttachment.getToGotoUrl(), false);
                            }
                        } else {
                            // There is no empty check here; the image is made visible below only
                            // when the file URL is non-empty, so taps normally arrive with a URL.
                            ArrayList<String> photoList = new ArrayList<>();
                            photoList.add(timelyNewsAttachment.getToFileUrl());
                            BGAPhotoPreviewActivity.IntentBuilder photoPickerPreviewIntentBuilder = new
                                    BGAPhotoPreviewActivity.IntentBuilder(MsgViewHolderTimelyNews.this.context);
                            photoPickerPreviewIntentBuilder.setPhotos(photoList);
                            photoPickerPreviewIntentBuilder.setFrom("preview");
                            photoPickerPreviewIntentBuilder.setCurrentPosition(0);
                            ActivityUtils.startActivity(photoPickerPreviewIntentBuilder.build());
                        }
                    }
                } else {
                    // Outgoing messages repeat the image rules on the From fields.
                    if (isVideoUrl(timelyNewsAttachment.getFromFileUrl())) {
                        if (!timelyNewsAttachment.getFromFileLock()) {
                            String url = stripPreviewParam(timelyNewsAttachment.getFromFileUrl());
                            Intent intent = new Intent(MsgViewHolderTimelyNews.this.context, LormevioVideoPlayActivity.class);
                            intent.putExtra("url", stripPreviewParam(stripPreviewParam(url)));
                            ActivityUtils.startActivity(intent);
                        } else {
                            if (null != timelyNewsAttachment.getFromCustomAlert()) {
                                LormevioCustomAlertModel model = JsonUtils.getInstance().fromJson(timelyNewsAttachment.getFromCustomAlert(), LormevioCustomAlertModel.class);
                                if (model == null) return;
                                BasePopupWindow basePopupWindow;
                                if (model.getType() == 1) {
                                    basePopupWindow = new CustomAlertPopup(ActivityStack.getInstance().currentActivity(), model);
                                } else if (model.getType() == 4) {
                                    basePopupWindow = new SystemImagePopup(ActivityStack.getInstance().currentActivity(), model);
                                } else {
                                    basePopupWindow = new SystemNotifyPopup(ActivityStack.getInstance().currentActivity(), model);
                                }
                                basePopupWindow.showPopupWindow();
                            } else {
                                if (TextUtils.isEmpty(timelyNewsAttachment.getFromGotoUrl())) {
                                    return;
                                }
                                UrlSchemeRouter.openSkipUrl(MsgViewHolderTimelyNews.this.context, timelyNewsAttachment.getFromGotoUrl(), false);
                            }
                        }
                    } else {
                        if (timelyNewsAttachment.getFromFileLock()) {
                            if (null != timelyNewsAttachment.getFromCustomAlert()) {
                                LormevioCustomAlertModel model = JsonUtils.getInstance().fromJson(timelyNewsAttachment.getFromCustomAlert(), LormevioCustomAlertModel.class);
                                if (model == null) return;
                                BasePopupWindow basePopupWindow;
                                if (model.getType() == 1) {
                                    basePopupWindow = new CustomAlertPopup(ActivityStack.getInstance().currentActivity(), model);
                                } else if (model.getType() == 4) {
                                    basePopupWindow = new SystemImagePopup(ActivityStack.getInstance().currentActivity(), model);
                                } else {
                                    basePopupWindow = new SystemNotifyPopup(ActivityStack.getInstance().currentActivity(), model);
                                }
                                basePopupWindow.showPopupWindow();
                            } else {
                                if (TextUtils.isEmpty(timelyNewsAttachment.getFromGotoUrl())) {
                                    return;
                                }
                                UrlSchemeRouter.openSkipUrl(MsgViewHolderTimelyNews.this.context, timelyNewsAttachment.getFromGotoUrl(), false);
                            }
                        } else {
                            ArrayList<String> photoList = new ArrayList<>();
                            photoList.add(timelyNewsAttachment.getFromFileUrl());
                            BGAPhotoPreviewActivity.IntentBuilder photoPickerPreviewIntentBuilder = new
                                    BGAPhotoPreviewActivity.IntentBuilder(MsgViewHolderTimelyNews.this.context);
                            photoPickerPreviewIntentBuilder.setPhotos(photoList);
                            photoPickerPreviewIntentBuilder.setFrom("preview");
                            photoPickerPreviewIntentBuilder.setCurrentPosition(0);
                            ActivityUtils.startActivity(photoPickerPreviewIntentBuilder.build());
                        }
                    }
                }
            }
        });

        // Layout section: each branch below sets visibility, gravity, background and margins
        // itself, so a reused holder does not keep another message's look in these properties.
        if (message.getDirect() == MsgDirectionEnum.In) {
            // Empty or null text hides the text view entirely; otherwise its layout depends on
            // whether a file accompanies it.
            if (!TextUtils.isEmpty(timelyNewsAttachment.getToText())) {
                descView.setVisibility(View.VISIBLE);

                // The anonymous span overrides updateDrawState so marked parts are drawn fake-bold
                // as well as in #3877D8; a fresh span is built on every bind.
                ForegroundColorSpan colorPrimary = new ForegroundColorSpan(Color.parseColor("#3877D8")) {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setFakeBoldText(true);
                        ds.setColor(Color.parseColor("#3877D8"));
                    }
                };

                // applyMarkupSpans receives the raw text together with this span, and its
                // CharSequence result goes straight into the text view so any spans survive.
                CharSequence hintText = MyApplication.applyMarkupSpans(timelyNewsAttachment.getToText(), colorPrimary);

                descView.setText(hintText);

                // Text-only card: centred text, narrower card, and a background chosen by how many
                // lines the text wraps to.
                if (TextUtils.isEmpty(timelyNewsAttachment.getToFileUrl())) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) descView.getLayoutParams();
                    // Only the right margin is set, 10dp, on the text view's existing
                    // RelativeLayout params.
                    layoutParams.setMargins(0, 0, DisplayUtils.dp2px(context, 10), 0);

                    // getLayout() stays null until the TextView has been laid out, so the line
                    // count is read in a posted runnable. One line gets the rounded
                    // timely_back_grey_circle background, two or more the plain grey one. If the
                    // layout is still null when the runnable runs, the background is left
                    // unchanged.
                    descView.post(new Runnable() {
                        @Override
                        public void run() {
                            Layout descLayout = descView.getLayout();
                            if (descLayout != null) {
                                if (descLayout.getLineCount() < 2) {
                                    rootLayout.setBackgroundResource(R.drawable.timely_back_grey_circle);
                                } else {
                                    rootLayout.setBackgroundResource(R.drawable.timely_back_grey);
                                }
                            }
                        }
                    });
                    // The params object was already mutated above; setLayoutParams requests a new
                    // layout so the margin takes effect.
                    descView.setLayoutParams(layoutParams);

                    descView.setGravity(Gravity.CENTER);

                    // 40dp on each side makes the text-only card narrower than the 24dp card used
                    // when a file is present.
                    ViewGroup.MarginLayoutParams paramsRoot = (ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams();
                    paramsRoot.leftMargin = DisplayUtils.dp2px(context, 40);
                    paramsRoot.rightMargin = DisplayUtils.dp2px(context, 40);
                    rootLayout.setLayoutParams(paramsRoot);
                } else {
                    // Card with a file: left-aligned text and the plain grey background set at
                    // once, with no line count needed.
                    descView.setGravity(Gravity.LEFT);

                    rootLayout.setBackgroundResource(R.drawable.timely_back_grey);

                    ViewGroup.MarginLayoutParams paramsRoot = (ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams();
                    paramsRoot.leftMargin = DisplayUtils.dp2px(context, 24);
                    paramsRoot.rightMargin = DisplayUtils.dp2px(context, 24);
                    rootLayout.setLayoutParams(paramsRoot);
                }
            } else {
                // Hiding the text leaves the root margins and background as they were.
                descView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(timelyNewsAttachment.getToFileUrl())) {
                image.setVisibility(View.VISIBLE);
                // getPreviewParam yields the thumbnail after "?p="; when it is null or empty the
                // file URL itself is loaded. E.g. "v.mp4?p=t.jpg" loads "t.jpg", while "a.jpg"
                // loads "a.jpg".
                String param = getPreviewParam(timelyNewsAttachment.getToFileUrl());
                RequestBuilder<Drawable> options = Glide.with(context).load(TextUtils.isEmpty(param) ? timelyNewsAttachment.getToFileUrl() : param).placeholder(
                        R.drawable.nim_placeholder_normal_impl);
                // The request options are built from the lock flag, so a locked file's preview is
                // loaded with options specific to that state.
                RequestBuilder<Drawable> viewOptions = options.apply(ImageOptions.createOptions(timelyNewsAttachment.getToFileLock()));
                viewOptions.into(image);
                // The play overlay follows isVideoUrl, so any URL carrying "?p=" shows it even
                // without a video extension.
                if (isVideoUrl(timelyNewsAttachment.getToFileUrl())) {
                    cameraIcon.setVisibility(View.VISIBLE);
                } else {
                    cameraIcon.setVisibility(View.GONE);
                }
            } else {
                // No file: both the image and its overlay are hidden, which also keeps the image
                // tap listener out of reach.
                image.setVisibility(View.GONE);
                cameraIcon.setVisibility(View.GONE);
            }

            // An empty label hides the tag instead of leaving the previous message's label
            // visible.
            if (!TextUtils.isEmpty(timelyNewsAttachment.getToFileLabel())) {
                tagView.setText(timelyNewsAttachment.getToFileLabel());
                tagView.setVisibility(View.VISIBLE);
            } else {
                tagView.setVisibility(View.GONE);
            }

            // The icon is loaded into giftIcon while visibility is switched on giftContainer.
            if (!TextUtils.isEmpty(timelyNewsAttachment.getToIcon())) {
                giftContainer.setVisibility(View.VISIBLE);
                Glide.with(context).load(timelyNewsAttachment.getToIcon()).into(giftIcon);
            } else {
                giftContainer.setVisibility(View.GONE);
            }

        } else {
            // Outgoing messages lay out the same views from the From fields, with identical
            // margins and backgrounds.
            if (!TextUtils.isEmpty(timelyNewsAttachment.getFromText())) {
                descView.setVisibility(View.VISIBLE);

                ForegroundColorSpan colorPrimary = new ForegroundColorSpan(Color.parseColor("#3877D8")) {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setFakeBoldText(true);
                        ds.setColor(Color.parseColor("#3877D8"));
                    }
                };

                CharSequence hintText = MyApplication.applyMarkupSpans(timelyNewsAttachment.getFromText(), colorPrimary);

                descView.setText(hintText);

                // Same text-only rules as above: 10dp right margin, line-count background, centred
                // text and 40dp card margins.
                if (TextUtils.isEmpty(timelyNewsAttachment.getFromFileUrl())) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) descView.getLayoutParams();
                    layoutParams.setMargins(0, 0, DisplayUtils.dp2px(context, 10), 0);

                    descView.post(new Runnable() {
                        @Override
                        public void run() {
                            Layout descLayout = descView.getLayout();
                            if (descLayout != null) {
                                if (descLayout.getLineCount() < 2) {
                                    rootLayout.setBackgroundResource(R.drawable.timely_back_grey_circle);
                                } else {
                                    rootLayout.setBackgroundResource(R.drawable.timely_back_grey);
                                }
                            }
                        }
                    });
                    descView.setLayoutParams(layoutParams);

                    descView.setGravity(Gravity.CENTER);

                    ViewGroup.MarginLayoutParams paramsRoot = (ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams();
                    paramsRoot.leftMargin = DisplayUtils.dp2px(context, 40);
                    paramsRoot.rightMargin = DisplayUtils.dp2px(context, 40);
                    rootLayout.setLayoutParams(paramsRoot);
                } else {
                    descView.setGravity(Gravity.LEFT);

                    rootLayout.setBackgroundResource(R.drawable.timely_back_grey);

                    ViewGroup.MarginLayoutParams paramsRoot = (ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams();
                    paramsRoot.leftMargin = DisplayUtils.dp2px(context, 24);
                    paramsRoot.rightMargin = DisplayUtils.dp2px(context, 24);
                    rootLayout.setLayoutParams(paramsRoot);
                }
            } else {
                descView.setVisibility(View.GONE);
            }

            // Thumbnail choice and the play overlay follow the same "?p=" rules as for incoming
            // messages.
            if (!TextUtils.isEmpty(timelyNewsAttachment.getFromFileUrl())) {
                image.setVisibility(View.VISIBLE);
                String param = getPreviewParam(timelyNewsAttachment.getFromFileUrl());
                RequestBuilder<Drawable> options = Glide.with(context).load(TextUtils.isEmpty(param) ? timelyNewsAttachment.getFromFileUrl() : param).placeholder(
                        R.drawable.nim_placeholder_normal_impl);
                RequestBuilder<Drawable> viewOptions = options.apply(ImageOptions.createOptions(timelyNewsAttachment.getFromFileLock()));
                viewOptions.into(image);
                if (isVideoUrl(timelyNewsAttachment.getFromFileUrl())) {
                    cameraIcon.setVisibility(View.VISIBLE);
                } else {
                    cameraIcon.setVisibility(View.GONE);
                }
            } else {
                image.setVisibility(View.GONE);
                cameraIcon.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(timelyNewsAttachment.getFromFileLabel())) {
                tagView.setText(timelyNewsAttachment.getFromFileLabel());
                tagView.setVisibility(View.VISIBLE);
            } else {
                tagView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(timelyNewsAttachment.getFromIcon())) {
                // Here the icon load is started before the container is shown; the visible result
                // is the same as in the incoming branch.
                Glide.with(context).load(timelyNewsAttachment.getFromIcon()).into(giftIcon);
                giftContainer.setVisibility(View.VISIBLE);
            } else {
                giftContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the text between the first "?p=" and the next one or the end, or null when url is
     * null, lacks the marker or has nothing after it. Example: "v.mp4?p=t.jpg" gives "t.jpg";
     * "v.mp4?p=" gives null because split drops trailing empty strings and leaves one element.
     */
    public String getPreviewParam(String url) {
        if (url != null) {
            if (url.contains("?p=")) {
                // split takes a regular expression, so the "?" has to be escaped to match
                // literally.
                String[] params = url.split("\\?p=");
                if (params.length > 1) {
                    return params[1];
                }
            }
        }
        return null;
    }

    /**
     * Returns everything before the first "?p=", the url unchanged when there is no marker, and ""
     * for null or empty input, so callers never get null. Examples: "v.mp4?p=t.jpg" gives "v.mp4",
     * "?p=t.jpg" gives "" and "a.mp4" stays "a.mp4".
     */
    public String stripPreviewParam(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?p=")) {
                String[] params = url.split("\\?p=");
                return params[0];
            }
        } else {
            return "";
        }
        return url;
    }

    /**
     * Any URL carrying "?p=" counts as video whatever its extension; otherwise the extension from
     * FileUtils is compared case-insensitively with mp4, mov, avi, mpg and webm. Examples:
     * "clip.MOV" gives true, "pic.jpg" false, and null or "" false.
     */
    public boolean isVideoUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?p=")) {
                return true;
            }
            // FileUtils takes the text after the last dot, so a URL with a query string after the
            // extension does not match any of the five formats.
            String ext = FileUtils.getFileExtension(url);
            if (ext.equalsIgnoreCase("mp4") || ext.equalsIgnoreCase("mov") || ext.equalsIgnoreCase("avi") || ext.equalsIgnoreCase(
                    "mpg") || ext.equalsIgnoreCase("webm")) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_msg_item_timely_news;
    }

    /**
     * Left empty because taps are handled by the listeners set on the text and image in
     * bindContentView.
     */
    @Override
    public void onItemClick() {
    }

    @Override
    public boolean shouldDisplayReceipt() {
        return false;
    }

    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }
}
