/*
 * Shows another user's profile card as a full-height bottom sheet where the viewer can like, gift
 * or message that user. Callers go through the static show methods, which put an HMCardModel and
 * an account id into the fragment arguments. onViewCreated reads them, wires the header buttons
 * and quick messages, turns the card into an ordered list of HMCardInfoModel sections, and
 * inflates one layout per section into llAllContentView. The fragment passes itself to a
 * ChatPresenter as its TopicView and updates the sheet in onLikeResult and onTextSent. The sheet
 * closes on background taps, after a sent message, when opened without a card, and on a
 * BlockUserEvent.
 */
package com.pridarix.lormevio.reconfiguration.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseSheetDialogFragmentHm;
import com.hm.hol666.lib.hmevent.EventBusHm;
import com.hm.hol666.lib.hmmodel.HMAvatarsModel;
import com.hm.hol666.lib.hmmodel.HMCardInfoModel;
import com.hm.hol666.lib.hmmodel.HMCardModel;
import com.hm.hol666.lib.hmmodel.HMTagsModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.databinding.DialogUserDetailsViewBinding;
import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.CardInfoAda;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.UserContactInfoAda;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.UserMoreAboutMeAda;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.UserTagsAda;
import com.pridarix.lormevio.reconfiguration.dialog.boost.BoostTipsDialog;
import com.pridarix.lormevio.reconfiguration.views.PopupViewContainer;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import jp.wasabeef.glide.transformations.BlurTransformation;

import app.download2.Downloader;
import app.download2.ImageLoader;
import app.event.BlockUserEvent;
import app.event.OpenGiftEvent;
import app.event.RefreshTopicAutoADataEvent;
import app.gift.ChatLauncher;
import app.popup3.MessageViews;
import app.popup3.TopMessageDialog;
import app.presenter2.ChatPresenter;
import app.contract2.TopicView;
import app.util.DisplayUtils;
import app.util2.SpanTextBuilder;
import events.EventSubscriber;
import http.params.ListCallback;
import click.ViewClickListener;
import util.PrefsManager;

import org.libpag.PAGFile;
import org.libpag.PAGImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户详情信息弹窗
 */
public class UserDetailsDialog extends BaseSheetDialogFragmentHm<ChatPresenter> implements TopicView {

    /**
     * Created in createView and read by every later callback, so onStart and onViewCreated rely on
     * createView having already run.
     */
    private DialogUserDetailsViewBinding binding;
    /**
     * Card for the user being shown, read from the "data" argument in onViewCreated; if it is
     * still null there, the sheet dismisses itself without drawing anything.
     */
    private HMCardModel cardModel;
    /**
     * Starts as "" so the own-profile comparison in onViewCreated has a value when the
     * "targetAccountId" argument is absent.
     */
    private String targetAccountId = "";
    private CardInfoAda cardInfoAdapter;
    /**
     * Ordered section list rebuilt from cardModel in onViewCreated; it is cleared first because
     * the field outlives a destroyed view.
     */
    private List<HMCardInfoModel> cardInfos = new ArrayList<>();

    /**
     * Callback type stored by setClickListener; showDetails passes null for it.
     */
    public interface DialogClickListener {
        void onClick();
    }

    private DialogClickListener clickListener;

    public void setClickListener(DialogClickListener dialogClickListener) {
        this.clickListener = dialogClickListener;
    }

    /**
     * Binds one banner page: it loads the avatar image and, for a locked avatar, blurs it and
     * shows an overlay with the lock text and a button. The overlay is hidden first on every call
     * because banner pages can be reused for other avatars, and a leftover overlay would cover an
     * unlocked image. A model that is not an HMAvatarsModel leaves the page with its overlay
     * hidden and no image loaded.
     */
    private void bindBannerItem(HMCardInfoModel data, Activity activity, BGABanner banner, View convertView, Object model, int index) {
        ImageView itemImgView = convertView.findViewById(R.id.ivImg);
        LinearLayout llLockView = convertView.findViewById(R.id.llLockView);
        TextView tvTitleTxt = convertView.findViewById(R.id.tvTitleTxt);
        TextView tvBtnTxt = convertView.findViewById(R.id.tvBtnTxt);
        llLockView.setVisibility(View.GONE);
        if (model instanceof HMAvatarsModel) {
            HMAvatarsModel imgModel = (HMAvatarsModel) model;
            if (imgModel.getLock() == null) {
                ImageLoader.loadUrl(itemImgView, imgModel.getImageUrl());
            } else {
                // BlurTransformation from glide-transformations takes a radius of 25 and a
                // sampling factor of 3, so the locked image is downscaled by 3 before it is
                // blurred.
                ImageLoader.loadUrl(itemImgView, imgModel.getImageUrl(), new BlurTransformation(25, 3));
            }
            if (imgModel.getLock() != null) {
                // The lock is read again from the section's avatar list at the same index; that is
                // the list handed to the banner in setData, so index addresses the page being
                // bound.
                HMAvatarsModel.LockBean lockBean = data.getAvatars().get(index).getLock();
                tvTitleTxt.setText(lockBean.getText());
                tvBtnTxt.setText(lockBean.getBtnName());
                tvBtnTxt.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Tapping the lock button routes the lock's goto URL through
                        // UrlSchemeRouter with false as the last argument, and the sheet stays
                        // open.
                        UrlSchemeRouter.openSkipUrl(activity, lockBean.getGotoUrl(), false);
                    }
                });
                llLockView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Convenience form of showDetailsWithListener with no click listener.
     */
    public static void showDetails(FragmentManager fragmentManager, String accountId, HMCardModel cardModel) {
        showDetailsWithListener(fragmentManager, accountId, cardModel, null);
    }

    /**
     * Builds the fragment and its arguments, then shows it under the tag "user_details_dialog". A
     * null card is left out of the Bundle, which makes onViewCreated dismiss at once. The listener
     * is held in a field rather than in the Bundle, so only the arguments come back if the system
     * recreates the fragment.
     */
    public static void showDetailsWithListener(FragmentManager fragmentManager, String accountId, HMCardModel cardModel, DialogClickListener clickListener) {
        UserDetailsDialog dialog = new UserDetailsDialog();
        Bundle bundle = new Bundle();
        if (cardModel != null) {
            bundle.putSerializable("data", cardModel);
        }
        bundle.putString("targetAccountId", accountId);
        dialog.setClickListener(clickListener);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "user_details_dialog");
    }

    /**
     * Stretches the window to the full screen with no decor padding, anchors it at the bottom, and
     * lets back presses and outside touches cancel it.
     */
    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        super.setDialogLayout(dialog, window);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Dismisses only while the fragment is attached, so late calls from download callbacks, the
     * event subscription or repeated taps do nothing once the sheet has gone.
     */
    @Override
    public void dismissAllowingStateLoss() {
        if (isAdded())
            super.dismissAllowingStateLoss();
    }

    @Override
    public ChatPresenter createPresenter() {
        // The presenter gets this fragment as its TopicView; like and message results come back
        // through the overrides below.
        return new ChatPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the DialogFragment builds its dialog, for the
        // no-frame style and R.style.dialog_bottom_show_style to take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_bottom_show_style);
    }

    @Override
    public void onDestroyView() {
        // Once the view is gone, a non-empty "key_topic_auto_a_dialog_data" preference triggers a
        // RefreshTopicAutoADataEvent; an empty or absent value sends nothing.
        super.onDestroyView();
        if (!TextUtils.isEmpty(PrefsManager.getInstance().getString("key_topic_auto_a_dialog_data", "")))
            EventBusHm.sendEvent(new RefreshTopicAutoADataEvent());
    }

    /**
     * Runs after a message is sent. Inside NimP2PMessageActivity it only dismisses. Elsewhere it
     * first downloads the first avatar and then shows a top banner with it, and with no avatars it
     * shows no banner. The dismissal at the end happens at once, not after the download, so the
     * callback checks the activity again before it builds the banner.
     */
    @Override
    public void onTextSent() {
        if (!(getActivity() instanceof NimP2PMessageActivity)) {
            if (cardModel != null && cardModel.getAvatars() != null && !cardModel.getAvatars().isEmpty()) {
                List<String> imageUrls = new ArrayList<>();
                imageUrls.add(cardModel.getAvatars().get(0).getImageUrl());
                Downloader.downloadUrls(imageUrls, new ListCallback<String>() {
                    @Override
                    public void onLoaded(List<String> list) {
                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            View msgView = MessageViews.createOtherView(getActivity(), false, imageUrls, "Message sent successfully", null, null);
                            if (msgView != null) {
                                // The banner gets 3000 as its display time and the same one-item
                                // URL list that was downloaded.
                                TopMessageDialog topMessageDialog = new TopMessageDialog(getActivity(), msgView, 3000);
                                topMessageDialog.show();
                            }
                        }
                    }
                });
            }
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onGreetingSent() {

    }

    /**
     * An empty account id leaves the button as it was. A non-empty one switches to the liked icon
     * and disables the button, so it no longer accepts taps.
     */
    @Override
    public void onLikeResult(String accountId) {
        if (!TextUtils.isEmpty(accountId)) {
            binding.ivLikeBtn.setImageResource(R.mipmap.hm_user_info_like_ture_icon);
            binding.ivLikeBtn.setEnabled(false);
        }
    }

    @Override
    public void onGreetingFailed(String message) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet is forced open to its full height. The peek height is the screen height minus
        // dpToPx(40), the same height createView gives binding.layout, and the state is set to
        // expanded. For example, with a screen height of 2400 and dpToPx returning 120, both come
        // out at 2280. The cast relies on the base class building a BottomSheetDialog, whose
        // design_bottom_sheet container carries the behavior.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (null != bottomSheet) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setPeekHeight(DisplayUtils.getScreenHeight(binding.layout.getContext()) - DisplayUtils.dpToPx(binding.layout.getContext(), 40.0f));
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogUserDetailsViewBinding.inflate(inflater, container, false);
        // Makes the navigation bar transparent and white and the status bar text light for this
        // sheet.
        ImmersionBar.with(this).transparentNavigationBar().statusBarDarkFont(false).navigationBarDarkIcon(false).navigationBarColor("#ffffff").init();
        // Posted so it runs after the root is attached and has layout params. It gives the content
        // the same height as the peek height set in onStart.
        binding.layout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = binding.layout.getLayoutParams();
                params.height = DisplayUtils.getScreenHeight(binding.layout.getContext()) - DisplayUtils.dpToPx(binding.layout.getContext(), 40.0f);
                binding.layout.setLayoutParams(params);
            }
        });
        return binding.getRoot();
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();
        if (getArguments() != null) {
            if (getArguments().containsKey("data")) {
                cardModel = (HMCardModel) getArguments().getSerializable("data");
            }
            if (getArguments().containsKey("targetAccountId")) {
                targetAccountId = getArguments().getString("targetAccountId");
            }
        }

        if (cardModel == null || activity == null || activity.isDestroyed()) {
            dismissAllowingStateLoss();
            return;
        }
        // On one's own profile the chat popup and the button row are hidden, so the like, gift and
        // message actions cannot be reached.
        if (targetAccountId.equals(MyApplication.getMyAccountId())) {
            binding.pvcPopupViewContainer.setVisibility(View.GONE);
            binding.llAllBtnView.setVisibility(View.GONE);
        }
        binding.tvName.setText(cardModel.getNickName());
        binding.tvAge.setText(String.valueOf(cardModel.getAge()));
        // The verified badge is shown only for the exact status "PASS"; any other value, including
        // null, leaves it as the layout defines. Tapping it opens the verify tips with the first
        // avatar, and does nothing when there are no avatars.
        if (!TextUtils.isEmpty(cardModel.getRealPersonStatus()) && "PASS".equals(cardModel.getRealPersonStatus())) {
            binding.ivRealPersonStatus.setOnClickListener(new ViewClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (cardModel.getAvatars() != null && !cardModel.getAvatars().isEmpty()) {
                        VerifyTipsDialog.showVerifyTips(getChildFragmentManager(), cardModel.getNickName(), cardModel.getSex(), cardModel.getAvatars().get(0).getImageUrl());
                    }
                }
            });
            binding.ivRealPersonStatus.setVisibility(View.VISIBLE);
        }
        binding.ivGiftBtn.setVisibility(cardModel.isShowGiftBtn() ? View.VISIBLE : View.GONE);
        // The like button's visibility follows isShowChatBtn, not a like flag, and an
        // already-liked card shows the liked icon with the button disabled.
        binding.ivLikeBtn.setVisibility(cardModel.isShowChatBtn() ? View.VISIBLE : View.GONE);
        binding.ivLikeBtn.setImageResource(cardModel.isCheckLike() ? R.mipmap.hm_user_info_like_ture_icon : R.mipmap.hm_user_info_like_false_icon);
        binding.ivLikeBtn.setEnabled(cardModel.isCheckLike() ? false : true);
        // Fills at most four quick-message views in order. With six messages only the first four
        // appear and the loop breaks at index 4; with two, tvQuickMsg2 and tvQuickMsg3 keep
        // whatever their layout defines.
        if (cardModel.getQuickMessages() != null && !cardModel.getQuickMessages().isEmpty()) {
            for (int i = 0; i < cardModel.getQuickMessages().size(); i++) {
                String msg = cardModel.getQuickMessages().get(i);
                if (i == 0) {
                    binding.tvQuickMsg0.setText(msg);
                } else if (i == 1) {
                    binding.tvQuickMsg1.setText(msg);
                } else if (i == 2) {
                    binding.tvQuickMsg2.setText(msg);
                } else if (i == 3) {
                    binding.tvQuickMsg3.setText(msg);
                } else {
                    break;
                }
            }
        }

        binding.ivGiftBtn.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Reports "PROFILE_GIFT" before either route. Inside NimP2PMessageActivity the
                // gift panel is requested through OpenGiftEvent and the sheet closes. Elsewhere a
                // chat with this user is launched from "otherview" with the gift popup opened
                // straight away, and the sheet stays up.
                UrlSchemeRouter.reportAction("PROFILE_GIFT");

                if (getActivity() instanceof NimP2PMessageActivity) {
                    EventBusHm.sendEvent(new OpenGiftEvent());
                    dismissAllowingStateLoss();
                } else {
                    new ChatLauncher(UserDetailsDialog.this, cardModel.getAccountId()).withFrom("otherview").withGiftPopImmediately(true).start();
                }

            }
        });

        binding.ivLikeBtn.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only sends the request; the icon changes when onLikeResult is called.
                presenter.likeAccount(cardModel.getAccountId());
            }
        });

        // An empty handler still makes llSubView clickable. Taps landing on it are consumed there
        // instead of reaching a clickable parent such as binding.layout, whose tap dismisses the
        // sheet.
        binding.llSubView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSingleClick(View v) {

            }
        });

        binding.layout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        binding.pvcPopupViewContainer.setOnActionListener(new PopupViewContainer.ActionListener() {
            @Override
            public void onSelectionFinished(boolean isQuickMessage, String itemName) {
                // Picking a quick message sends that text directly, with false as the last
                // argument. Any other pick reports "PROFILE_CHAT" and opens a chat, or only closes
                // the sheet when the chat screen is already underneath.
                if (isQuickMessage) {
                    presenter.sendMessageOrCheck(cardModel.getAccountId(), itemName, false);
                } else {
                    UrlSchemeRouter.reportAction("PROFILE_CHAT");

                    if (getActivity() instanceof NimP2PMessageActivity) {
                        dismissAllowingStateLoss();
                    } else {
                        new ChatLauncher(getActivity(), cardModel.getAccountId()).withFrom("otherview").start();
                    }

                }
            }

            @Override
            public void onItemsRevealed() {

            }
        });

        cardInfos.clear();

        // The header section is added only when there is at least one avatar, and it carries the
        // recommendation reason, activity and distance along with the images.
        if (cardModel.getAvatars() != null && !cardModel.getAvatars().isEmpty()) {
            HMCardInfoModel hmCardInfoModel = new HMCardInfoModel();
            hmCardInfoModel.setItemType(CardInfoAda.TYPE_HEADS);
            hmCardInfoModel.setAvatars(cardModel.getAvatars());
            hmCardInfoModel.setRecReason(cardModel.getRecReason());
            hmCardInfoModel.setActiveTime(cardModel.getActiveTime());
            hmCardInfoModel.setActiveType(cardModel.getActiveType());
            hmCardInfoModel.setDistanceMile(cardModel.getDistanceMile());
            cardInfos.add(hmCardInfoModel);
        }
        // About Me needs an introduction that is non-blank after trimming, so text made only of
        // spaces is skipped.
        if (!TextUtils.isEmpty(cardModel.getIntroduction()) && !TextUtils.isEmpty(cardModel.getIntroduction().trim())) {
            HMCardInfoModel hmCardInfoModel = new HMCardInfoModel();
            hmCardInfoModel.setItemType(CardInfoAda.TYPE_ABOUT_ME);
            hmCardInfoModel.setTitle("About Me");
            hmCardInfoModel.setIntroduction(cardModel.getIntroduction());
            cardInfos.add(hmCardInfoModel);
        }
        // Basic Info is built if any of constellation, weight, height or other tags is present.
        // Each of the first three is inserted at index 0, so they end up in reverse order. With
        // all three set, the list reads height, then weight with "lb" appended (for example "150"
        // becomes "150lb"), then constellation, followed by the other tags in their own order.
        if (cardModel.getBasicInfo() != null && (!TextUtils.isEmpty(cardModel.getBasicInfo().getConstellation()) || !TextUtils.isEmpty(cardModel.getBasicInfo().getWeight()) || !TextUtils.isEmpty(cardModel.getBasicInfo().getHeight()) || (cardModel.getBasicInfo().getOtherTags() != null && !cardModel.getBasicInfo().getOtherTags().isEmpty()))) {
            HMCardInfoModel hmCardInfoModel = new HMCardInfoModel();
            hmCardInfoModel.setItemType(CardInfoAda.TYPE_TAGS);
            hmCardInfoModel.setTitle("Basic Info");
            List<HMTagsModel> tagNames = new ArrayList<>();
            if (!TextUtils.isEmpty(cardModel.getBasicInfo().getConstellation()))
                tagNames.add(0, new HMTagsModel(R.mipmap.hm_user_info_constellation_icon, cardModel.getBasicInfo().getConstellation()));
            if (!TextUtils.isEmpty(cardModel.getBasicInfo().getWeight()))
                tagNames.add(0, new HMTagsModel(R.mipmap.hm_user_info_coweight_icon, cardModel.getBasicInfo().getWeight() + "lb"));
            if (!TextUtils.isEmpty(cardModel.getBasicInfo().getHeight()))
                tagNames.add(0, new HMTagsModel(R.mipmap.hm_user_info_height_icon, cardModel.getBasicInfo().getHeight()));

            if (cardModel.getBasicInfo().getOtherTags() != null && !cardModel.getBasicInfo().getOtherTags().isEmpty())
                tagNames.addAll(cardModel.getBasicInfo().getOtherTags());

            hmCardInfoModel.setOtherTags(tagNames);
            cardInfos.add(hmCardInfoModel);
        }
        // More About Me is skipped in limited mode. Its five entries are each inserted at index 0,
        // so the final order is Looking for, Smoking, Drinking, Children, Pets, and any field
        // without text is left out. The section is still added when none of the five fields has
        // text.
        if (!MyApplication.isLimitedMode() && cardModel.getMoreInfo() != null && !cardModel.getMoreInfo().isEmpty()) {
            HMCardInfoModel hmCardInfoModel = new HMCardInfoModel();
            hmCardInfoModel.setItemType(CardInfoAda.TYPE_MORE_ABOUT_ME);
            hmCardInfoModel.setTitle("More About Me");
            List<HMTagsModel> tagNames = new ArrayList<>();
            if (!TextUtils.isEmpty(cardModel.getMoreInfo().getPets()))
                tagNames.add(0, new HMTagsModel(R.mipmap.hm_user_info_pets_icon, "Pets", cardModel.getMoreInfo().getPets()));

            if (!TextUtils.isEmpty(cardModel.getMoreInfo().getKids()))
                tagNames.add(0, new HMTagsModel(R.mipmap.hm_user_info_children_icon, "Children", cardModel.getMoreInfo().getKids()));

            if (!TextUtils.isEmpty(cardModel.getMoreInfo().getDrinking()))
                tagNames.add(0, new HMTagsModel(R.mipmap.hm_user_info_drinking_icon, "Drinking", cardModel.getMoreInfo().getDrinking()));

            if (!TextUtils.isEmpty(cardModel.getMoreInfo().getSmoking()))
                tagNames.add(0, new HMTagsModel(R.mipmap.hm_user_info_smoking_icon, "Smoking", cardModel.getMoreInfo().getSmoking()));

            if (!TextUtils.isEmpty(cardModel.getMoreInfo().getLookingfor()))
                tagNames.add(0, new HMTagsModel(R.mipmap.hm_user_info_looking_for_icon, "Looking for", cardModel.getMoreInfo().getLookingfor()));

            hmCardInfoModel.setOtherTags(tagNames);
            cardInfos.add(hmCardInfoModel);
        }
        // Only contacts with a non-empty number become tags, and the section is dropped when that
        // leaves none; for example, two contacts with blank numbers produce no Contact Info
        // section.
        if ((cardModel.getContactInfos() != null && !cardModel.getContactInfos().isEmpty())) {
            HMCardInfoModel hmCardInfoModel = new HMCardInfoModel();
            hmCardInfoModel.setItemType(CardInfoAda.TYPE_CONTACT_INFO);
            hmCardInfoModel.setTitle("Contact Info");
            List<HMTagsModel> tagNames = new ArrayList<>();
            for (int j = 0; j < cardModel.getContactInfos().size(); j++) {
                if (!TextUtils.isEmpty(cardModel.getContactInfos().get(j).getNumber())) {
                    tagNames.add(new HMTagsModel(cardModel.getContactInfos().get(j).getContactType(), cardModel.getContactInfos().get(j).getNumber()));
                }
            }
            hmCardInfoModel.setOtherTags(tagNames);
            if (!tagNames.isEmpty())
                cardInfos.add(hmCardInfoModel);
        }
        if (cardModel.getCharacters() != null && !cardModel.getCharacters().isEmpty()) {
            HMCardInfoModel hmCardInfoModel = new HMCardInfoModel();
            hmCardInfoModel.setItemType(CardInfoAda.TYPE_TAGS);
            hmCardInfoModel.setTitle("Character");
            hmCardInfoModel.setOtherTags(cardModel.getCharacters());
            cardInfos.add(hmCardInfoModel);
        }
        // More Tags merges interests, sports, food and drinks, travel and going-out tags into one
        // list in that order, and it appears only if the merged list is non-empty.
        List<HMTagsModel> tagNames = new ArrayList<>();
        if (cardModel.getInterests() != null && !cardModel.getInterests().isEmpty())
            tagNames.addAll(cardModel.getInterests());
        if (cardModel.getSports() != null && !cardModel.getSports().isEmpty())
            tagNames.addAll(cardModel.getSports());
        if (cardModel.getFoodDrinks() != null && !cardModel.getFoodDrinks().isEmpty())
            tagNames.addAll(cardModel.getFoodDrinks());
        if (cardModel.getTravelings() != null && !cardModel.getTravelings().isEmpty())
            tagNames.addAll(cardModel.getTravelings());
        if (cardModel.getGoingOuts() != null && !cardModel.getGoingOuts().isEmpty())
            tagNames.addAll(cardModel.getGoingOuts());
        if (!tagNames.isEmpty()) {
            HMCardInfoModel hmCardInfoModel = new HMCardInfoModel();
            hmCardInfoModel.setItemType(CardInfoAda.TYPE_TAGS);
            hmCardInfoModel.setTitle("More Tags");
            hmCardInfoModel.setOtherTags(tagNames);
            cardInfos.add(hmCardInfoModel);
        }

        // The block/report section is always added last, with report type 2, which selects
        // llBlockView2 in the render loop below.
        HMCardInfoModel hmCardInfoModel = new HMCardInfoModel();
        hmCardInfoModel.setItemType(CardInfoAda.TYPE_BLOCK_REPORT);
        hmCardInfoModel.setAccountId(cardModel.getAccountId());
        hmCardInfoModel.setNickName(cardModel.getNickName());
        hmCardInfoModel.setBlockReportType(2);
        cardInfos.add(hmCardInfoModel);

        // Cleared first so that rebuilding the view never stacks a second copy of the sections.
        binding.llAllContentView.removeAllViews();
        for (int i = 0; i < cardInfos.size(); i++) {
            HMCardInfoModel data = cardInfos.get(i);
            // Sections are matched here by the literal numbers 1 to 6, but the builder tagged them
            // with CardInfoAda constants. Each constant must keep its number for its section to
            // reach its layout, and a type that matches none of the six is skipped without a view.
            if (data.getItemType() == 1) {
                View sectionView = activity.getLayoutInflater().inflate(R.layout.hm_user_info_head_view, null);
                final PAGImageView boostPAGView = sectionView.findViewById(R.id.boostPAGView);
                LinearLayout llOnlineView = sectionView.findViewById(R.id.llOnlineView);
                ImageView sivOnlineDots = sectionView.findViewById(R.id.sivOnlineDots);
                PAGImageView wvOnlineWaveView = sectionView.findViewById(R.id.wvOnlineWaveView);
                TextView tvOnlineTxt = sectionView.findViewById(R.id.tvOnlineTxt);
                TextView tvDistanceMile = sectionView.findViewById(R.id.tvDistanceMile);
                BGABanner bgaBGABanner = sectionView.findViewById(R.id.bgaBGABanner);

                boostPAGView.setVisibility(View.GONE);
                // The boost animation plays, looping with repeat count -1, only when the
                // recommendation reason has type 2.
                if (data.getRecReason() != null && data.getRecReason().getType() == 2) {
                    boostPAGView.setComposition(PAGFile.Load(activity.getAssets(), "pag/card_user_boost_running.pag"));
                    boostPAGView.setScaleMode(0);
                    boostPAGView.setRepeatCount(-1);
                    boostPAGView.play();
                    boostPAGView.setVisibility(View.VISIBLE);
                }

                llOnlineView.setVisibility(View.GONE);
                sivOnlineDots.setVisibility(View.GONE);
                wvOnlineWaveView.setVisibility(View.GONE);
                // The online row appears only when there is active-time text. Type 1 shows a grey
                // dot, 2 a green dot, and 3 the looping wave animation instead of a dot; any other
                // type shows the text with no indicator.
                if (!TextUtils.isEmpty(data.getActiveTime())) {
                    String onlineDotsColor = "";
                    if (data.getActiveType() == 1) {
                        onlineDotsColor = "#E3E3E3";
                        sivOnlineDots.setBackgroundColor(Color.parseColor(onlineDotsColor));
                        sivOnlineDots.setVisibility(View.VISIBLE);
                    } else if (data.getActiveType() == 2) {
                        onlineDotsColor = "#08D44C";
                        sivOnlineDots.setBackgroundColor(Color.parseColor(onlineDotsColor));
                        sivOnlineDots.setVisibility(View.VISIBLE);
                    } else if (data.getActiveType() == 3) {
                        sivOnlineDots.setVisibility(View.GONE);
                        wvOnlineWaveView.setComposition(PAGFile.Load(activity.getAssets(), "pag/hm_online_tips.pag"));
                        wvOnlineWaveView.setScaleMode(0);
                        wvOnlineWaveView.setRepeatCount(-1);
                        wvOnlineWaveView.play();
                        wvOnlineWaveView.setVisibility(View.VISIBLE);
                    }

                    SpanTextBuilder stb = new SpanTextBuilder();
                    // A leading space separates the text from a visible dot; the wave, or no
                    // indicator, gets no space.
                    if (wvOnlineWaveView.getVisibility() == View.GONE && sivOnlineDots.getVisibility() == View.VISIBLE) {
                        stb.append(" ");
                    }
                    stb.append(data.getActiveTime());
                    tvOnlineTxt.setText(stb.build());
                    llOnlineView.setVisibility(View.VISIBLE);
                }

                tvDistanceMile.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(data.getDistanceMile())) {
                    tvDistanceMile.setText(data.getDistanceMile());
                    tvDistanceMile.setVisibility(View.VISIBLE);
                }

                // The banner gets the avatar list and binds each page through bindBannerItem with
                // this section's data.
                if (data.getAvatars() != null && !data.getAvatars().isEmpty()) {
                    bgaBGABanner.setData(R.layout.item_user_head_img_view, data.getAvatars(), null);
                    bgaBGABanner.setAdapter((BGABanner.Adapter<View, Object>) (banner, convertView, model, position) -> UserDetailsDialog.this.bindBannerItem(data, activity, banner, convertView, model, position));
                    // 监听滚动，预加载
                    bgaBGABanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Selecting page n downloads the avatars at n+1 and n+2 ahead. Each is
                            // fetched only once, because its preloading flag is set before its
                            // download starts. For example, with four avatars, selecting page 0
                            // fetches pages 1 and 2, then page 1 adds only page 3, and page 3
                            // fetches nothing.
                            if ((position + 1) < data.getAvatars().size() && !data.getAvatars().get(position + 1).isPreloading()) {
                                data.getAvatars().get(position + 1).setPreloading(true);
                                Downloader.downloadUrl(data.getAvatars().get(position + 1).getImageUrl(), new ListCallback<String>() {
                                    @Override
                                    public void onLoaded(List<String> list) {
                                    }
                                });
                            }
                            if ((position + 2) < data.getAvatars().size() && !data.getAvatars().get(position + 2).isPreloading()) {
                                data.getAvatars().get(position + 2).setPreloading(true);
                                Downloader.downloadUrl(data.getAvatars().get(position + 2).getImageUrl(), new ListCallback<String>() {
                                    @Override
                                    public void onLoaded(List<String> list) {
                                    }
                                });
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                }

                // The listener is attached even while the boost view stays hidden; it only
                // receives taps when recReason type 2 has made it visible.
                boostPAGView.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        BoostTipsDialog.show(getChildFragmentManager(), "Details", cardModel.getNickName(), cardModel.getSex());
                    }
                });

                binding.llAllContentView.addView(sectionView);
            } else if (data.getItemType() == 2) {
                View sectionView = activity.getLayoutInflater().inflate(R.layout.hm_user_info_about_me_view, null);
                TextView tvTitle = sectionView.findViewById(R.id.tvTitle);
                TextView tvDesc = sectionView.findViewById(R.id.tvDesc);
                tvTitle.setText(data.getTitle());
                tvDesc.setText(data.getIntroduction());
                // The section was inflated with no parent, so it has no layout params until this
                // addView assigns some. The top margin can only be set after that, and the cast
                // relies on the parent handing out margin params.
                binding.llAllContentView.addView(sectionView);
                ((ViewGroup.MarginLayoutParams) sectionView.getLayoutParams()).topMargin = DisplayUtils.dpToPx(activity, 12.0f);
            } else if (data.getItemType() == 3) {
                View sectionView = activity.getLayoutInflater().inflate(R.layout.hm_user_info_tags_view, null);
                TextView tvTitle = sectionView.findViewById(R.id.tvTitle);
                RecyclerView rvTags = sectionView.findViewById(R.id.rvTags);
                tvTitle.setText(data.getTitle());

                // A Flexbox layout manager wraps the tags onto as many rows as they need.
                rvTags.setLayoutManager(new FlexboxLayoutManager(activity));
                rvTags.setAdapter(new UserTagsAda(data.getOtherTags()));

                binding.llAllContentView.addView(sectionView);
                ((ViewGroup.MarginLayoutParams) sectionView.getLayoutParams()).topMargin = DisplayUtils.dpToPx(activity, 12.0f);
            } else if (data.getItemType() == 4) {
                View sectionView = activity.getLayoutInflater().inflate(R.layout.hm_user_info_more_about_view, null);
                TextView tvTitle = sectionView.findViewById(R.id.tvTitle);
                RecyclerView rvTags = sectionView.findViewById(R.id.rvTags);
                tvTitle.setText(data.getTitle());
                // More About Me items scroll in a single horizontal row.
                rvTags.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                rvTags.setAdapter(new UserMoreAboutMeAda(data.getOtherTags()));

                binding.llAllContentView.addView(sectionView);
                ((ViewGroup.MarginLayoutParams) sectionView.getLayoutParams()).topMargin = DisplayUtils.dpToPx(activity, 12.0f);
            } else if (data.getItemType() == 5) {
                // Contact entries use the same wrapping layout as the tag sections, but with a
                // contact adapter.
                View sectionView = activity.getLayoutInflater().inflate(R.layout.hm_user_info_contact_view, null);
                TextView tvTitle = sectionView.findViewById(R.id.tvTitle);
                RecyclerView rvTags = sectionView.findViewById(R.id.rvTags);
                tvTitle.setText(data.getTitle());

                rvTags.setLayoutManager(new FlexboxLayoutManager(activity));
                rvTags.setAdapter(new UserContactInfoAda(data.getOtherTags()));

                binding.llAllContentView.addView(sectionView);
                ((ViewGroup.MarginLayoutParams) sectionView.getLayoutParams()).topMargin = DisplayUtils.dpToPx(activity, 12.0f);
            } else if (data.getItemType() == 6) {
                View sectionView = activity.getLayoutInflater().inflate(R.layout.hm_user_info_block_report_view, null);
                LinearLayout llBlockView1 = sectionView.findViewById(R.id.llBlockView1);
                LinearLayout llBlockView2 = sectionView.findViewById(R.id.llBlockView2);
                llBlockView1.setVisibility(View.GONE);
                llBlockView2.setVisibility(View.GONE);
                // Neither block entry shows for an empty account id or for one's own account.
                // Otherwise type 1 shows llBlockView1 and type 2 shows llBlockView2, and both open
                // the same block/report dialog with the nickname and account id.
                if (!TextUtils.isEmpty(data.getAccountId()) && !data.getAccountId().equals(MyApplication.getMyAccountId())) {
                    if (data.getBlockReportType() == 1) {
                        llBlockView1.setVisibility(View.VISIBLE);
                    } else if (data.getBlockReportType() == 2) {
                        llBlockView2.setVisibility(View.VISIBLE);
                    }
                }
                llBlockView1.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        BlockReportDialog.showWithListener(getChildFragmentManager(), data.getNickName(), data.getAccountId(), null);
                    }
                });
                llBlockView2.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        BlockReportDialog.showWithListener(getChildFragmentManager(), data.getNickName(), data.getAccountId(), null);
                    }
                });
                binding.llAllContentView.addView(sectionView);
            }
        }
        // Registered only after a full build. Any non-null BlockUserEvent closes this sheet,
        // whichever user it names, and a null event is ignored.
        EventBusHm.registerEvent(this, new EventSubscriber<BlockUserEvent>() {
            @Override
            public String getEventName() {
                return "BlockUserEvent";
            }

            @Override
            public void onEvent(BlockUserEvent event) {
                if (event == null) {
                    return;
                }
                dismissAllowingStateLoss();
            }
        });
    }
}
