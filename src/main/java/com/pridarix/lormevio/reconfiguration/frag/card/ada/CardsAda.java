/*
 * Adapts a list of HMCardModel profiles into full-screen user cards for a RecyclerView. Each bind
 * turns one model into an ordered list of HMCardInfoModel sections, then inflates one view per
 * section into the card's llInfoContainer: a photo banner header, about text, tag grids, a
 * horizontal more-about row, contact entries and a block/report footer. The header's banner
 * preloads upcoming photos and drives a one-time swipe guide whose flag is kept in PrefsManager.
 * Scroll listeners on each card's NestedScrollView share adapter-wide fields with
 * scrollIdleRunnable, turning raw scroll offsets into start, direction, stop, top and bottom
 * callbacks on CardsListener.
 */
package com.pridarix.lormevio.reconfiguration.frag.card.ada;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hm.hol666.lib.hmmodel.HMAvatarsModel;
import com.hm.hol666.lib.hmmodel.HMCardInfoModel;
import com.hm.hol666.lib.hmmodel.HMCardModel;
import com.hm.hol666.lib.hmmodel.HMTagsModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.databinding.HmItemsCardsUserInfoBinding;
import com.pridarix.lormevio.reconfiguration.dialog.BlockReportDialog;
import com.pridarix.lormevio.reconfiguration.dialog.VerifyTipsDialog;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.CardInfoAda;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.UserContactInfoAda;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.UserMoreAboutMeAda;
import com.pridarix.lormevio.reconfiguration.dialog.ada.card.UserTagsAda;
import com.pridarix.lormevio.reconfiguration.dialog.boost.BoostTipsDialog;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import app.download2.Downloader;
import app.download2.ImageLoader;
import app.util.DisplayUtils;
import app.util2.SpanTextBuilder;

import jp.wasabeef.glide.transformations.BlurTransformation;

import http.params.ListCallback;

import java.util.ArrayList;
import java.util.List;

import click.ViewClickListener;

import org.libpag.PAGFile;
import org.libpag.PAGImageView;

import util.PrefsManager;

/**
 * Each adapter item is one whole user card, and the adapter has a single view type.
 */
public class CardsAda extends RecyclerView.Adapter<CardsAda.ViewHolder> {

    /**
     * Used to inflate section views and load PAG assets, and cast to FragmentActivity to show
     * dialogs, so taps that open a dialog require a FragmentActivity here.
     */
    private Activity activity;
    private CardsListener listener;

    /**
     * Read live by position; a null list gives zero items.
     */
    private List<HMCardModel> cards;
    private HmItemsCardsUserInfoBinding binding;

    /**
     * Stores the references as given. The list is read by position at bind time, so changes to it
     * reach the views only after a RecyclerView notify call.
     */
    public CardsAda(@Nullable Activity activity, @Nullable List<HMCardModel> cards, CardsListener listener) {
        this.activity = activity;
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cards != null ? cards.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(@Nullable ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so RecyclerView adds the root as the item
        // view itself.
        binding = HmItemsCardsUserInfoBinding.inflate(LayoutInflater.from(activity), parent, false);
        return new ViewHolder(binding.getRoot());
    }

    // 滑动参数
    private int scrollThreshold = 100; // 累计滑动超过100才触发
    /**
     * These scroll fields belong to the adapter, not to one card, so the scroll views of all bound
     * cards read and write the same values; resetScrollState clears them when a new card comes to
     * the top.
     */
    private int lastTriggerScrollY = 0; // 上次触发滑动的起点
    private int lastScrollY = 0; // 上次的滑动位置
    private boolean scrolling = false; // 是否正在滑动
    private boolean touching = false; // 是否正在触摸
    /**
     * Starts true, so card 3 gets the guide only after card 2 entered the guide check but had
     * fewer than two avatars.
     */
    private boolean guideTipsShown = true; // 上一张卡片是否已显示滑动引导提示
    /**
     * One main-thread handler serves every card, so removeCallbacks from any card cancels the
     * pending idle check for all of them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @SuppressLint({"NewApi", "ClickableViewAccessibility", "RecyclerView"})
    @Override
    public void onBindViewHolder(@Nullable ViewHolder holder, int position) {
        Log.e("TAG", "onBindViewHolder-position=:" + position);
        // Rebinding from holder.itemView makes the field point at this holder's views rather than
        // at the last holder created.
        binding = HmItemsCardsUserInfoBinding.bind(holder.itemView);

        // Sections are rebuilt from the model on every bind; the previous contents of a recycled
        // holder are cleared by removeAllViews below.
        HMCardModel model = cards.get(position);
        binding.tvNickName.setText(model.getNickName()); // 昵称
        binding.tvAge.setText(String.valueOf(model.getAge())); // 年龄
        // 是否已认证
        binding.verifiedView.setVisibility(View.GONE);
        // The badge appears only when getRealPersonStatus() equals "PASS" exactly; null, empty or
        // any other value keeps it hidden.
        if (!TextUtils.isEmpty(model.getRealPersonStatus()) && "PASS".equals(model.getRealPersonStatus())) {
            binding.verifiedView.setVisibility(View.VISIBLE);
        }

        // 用户信息汇总
        List<HMCardInfoModel> infoList = new ArrayList<>();
        // The header section is added only when there is at least one avatar, so a card without
        // photos has no banner, guide tips, boost badge or online row.
        if (model.getAvatars() != null && !model.getAvatars().isEmpty()) {
            HMCardInfoModel headModel = new HMCardInfoModel();
            headModel.setItemType(CardInfoAda.TYPE_HEADS);
            headModel.setAvatars(model.getAvatars());
            headModel.setSex(model.getSex());
            headModel.setRecReason(model.getRecReason());
            headModel.setActiveTime(model.getActiveTime());
            headModel.setActiveType(model.getActiveType());
            headModel.setDistanceMile(model.getDistanceMile());
            infoList.add(headModel);
        }
        // The trimmed check skips introductions made only of whitespace.
        if (!TextUtils.isEmpty(model.getIntroduction()) && !TextUtils.isEmpty(model.getIntroduction().trim())) {
            HMCardInfoModel aboutMe = new HMCardInfoModel();
            aboutMe.setItemType(CardInfoAda.TYPE_ABOUT_ME);
            aboutMe.setTitle("About Me");
            aboutMe.setIntroduction(model.getIntroduction());
            infoList.add(aboutMe);
        }
        // Basic Info appears when any one of constellation, weight, height or other tags is
        // present.
        if (model.getBasicInfo() != null && (!TextUtils.isEmpty(model.getBasicInfo().getConstellation())
                || !TextUtils.isEmpty(model.getBasicInfo().getWeight())
                || !TextUtils.isEmpty(model.getBasicInfo().getHeight())
                || (model.getBasicInfo().getOtherTags() != null && !model.getBasicInfo().getOtherTags().isEmpty()))) {
            HMCardInfoModel basicInfo = new HMCardInfoModel();
            basicInfo.setItemType(CardInfoAda.TYPE_TAGS);
            basicInfo.setTitle("Basic Info");
            List<HMTagsModel> tagsList = new ArrayList<>();
            // Each field is inserted at index 0, so the final order reverses the checks: with all
            // three set, the list reads height, weight with "lb" appended, constellation, followed
            // by otherTags in their own order.
            if (!TextUtils.isEmpty(model.getBasicInfo().getConstellation())) {
                HMTagsModel tagModel = new HMTagsModel(R.mipmap.hm_user_info_constellation_icon, model.getBasicInfo().getConstellation());
                tagsList.add(0, tagModel);
            }
            if (!TextUtils.isEmpty(model.getBasicInfo().getWeight())) {
                HMTagsModel tagModel = new HMTagsModel(R.mipmap.hm_user_info_coweight_icon, model.getBasicInfo().getWeight() + "lb");
                tagsList.add(0, tagModel);
            }
            if (!TextUtils.isEmpty(model.getBasicInfo().getHeight())) {
                HMTagsModel tagModel = new HMTagsModel(R.mipmap.hm_user_info_height_icon, model.getBasicInfo().getHeight());
                tagsList.add(0, tagModel);
            }
            if (model.getBasicInfo().getOtherTags() != null && !model.getBasicInfo().getOtherTags().isEmpty()) {
                tagsList.addAll(model.getBasicInfo().getOtherTags());
            }
            basicInfo.setOtherTags(tagsList);
            infoList.add(basicInfo);
        }
        // The whole section is skipped when MyApplication.isTuiguangNew() returns true.
        if (!MyApplication.isTuiguangNew() && model.getMoreInfo() != null && !model.getMoreInfo().isEmpty()) {
            HMCardInfoModel moreAbout = new HMCardInfoModel();
            moreAbout.setItemType(CardInfoAda.TYPE_MORE_ABOUT_ME);
            moreAbout.setTitle("More About Me");
            List<HMTagsModel> tagsList = new ArrayList<>();
            // Inserting at index 0 reverses the check order: with all five values set, the row
            // shows Looking for, Smoking, Drinking, Children, Pets.
            if (!TextUtils.isEmpty(model.getMoreInfo().getPets())) {
                HMTagsModel tagModel = new HMTagsModel(R.mipmap.hm_user_info_pets_icon, "Pets", model.getMoreInfo().getPets());
                tagsList.add(0, tagModel);
            }
            if (!TextUtils.isEmpty(model.getMoreInfo().getKids())) {
                HMTagsModel tagModel = new HMTagsModel(R.mipmap.hm_user_info_children_icon, "Children", model.getMoreInfo().getKids());
                tagsList.add(0, tagModel);
            }
            if (!TextUtils.isEmpty(model.getMoreInfo().getDrinking())) {
                HMTagsModel tagModel = new HMTagsModel(R.mipmap.hm_user_info_drinking_icon, "Drinking", model.getMoreInfo().getDrinking());
                tagsList.add(0, tagModel);
            }
            if (!TextUtils.isEmpty(model.getMoreInfo().getSmoking())) {
                HMTagsModel tagModel = new HMTagsModel(R.mipmap.hm_user_info_smoking_icon, "Smoking", model.getMoreInfo().getSmoking());
                tagsList.add(0, tagModel);
            }
            if (!TextUtils.isEmpty(model.getMoreInfo().getLookingfor())) {
                HMTagsModel tagModel = new HMTagsModel(R.mipmap.hm_user_info_looking_for_icon, "Looking for", model.getMoreInfo().getLookingfor());
                tagsList.add(0, tagModel);
            }
            moreAbout.setOtherTags(tagsList);
            infoList.add(moreAbout);
        }
        if (model.getContactInfos() != null && !model.getContactInfos().isEmpty()) {
            HMCardInfoModel contactInfo = new HMCardInfoModel();
            contactInfo.setItemType(CardInfoAda.TYPE_CONTACT_INFO);
            contactInfo.setTitle("Contact Info");
            List<HMTagsModel> tagsList = new ArrayList<>();
            // Entries with an empty number are dropped, and the section is added only if any
            // remain; two contacts with blank numbers give no Contact Info section.
            for (int i = 0; i < model.getContactInfos().size(); i++) {
                if (!TextUtils.isEmpty(model.getContactInfos().get(i).getNumber())) {
                    HMTagsModel tagModel = new HMTagsModel(model.getContactInfos().get(i).getContactType(), model.getContactInfos().get(i).getNumber());
                    tagsList.add(tagModel);
                }
            }
            contactInfo.setOtherTags(tagsList);
            if (!tagsList.isEmpty()) {
                infoList.add(contactInfo);
            }
        }
        if (model.getCharacters() != null && !model.getCharacters().isEmpty()) {
            HMCardInfoModel characterInfo = new HMCardInfoModel();
            characterInfo.setItemType(CardInfoAda.TYPE_TAGS);
            characterInfo.setTitle("Character");
            // Character reuses the tag-grid section type with the model's character list.
            characterInfo.setOtherTags(model.getCharacters());
            infoList.add(characterInfo);
        }
        // Interests, sports, food and drinks, travelings and going-outs are merged in that order
        // into one More Tags section, which is created only if the merged list is non-empty.
        List<HMTagsModel> moreTagsList = new ArrayList<>();
        if (model.getInterests() != null && !model.getInterests().isEmpty()) {
            moreTagsList.addAll(model.getInterests());
        }
        if (model.getSports() != null && !model.getSports().isEmpty()) {
            moreTagsList.addAll(model.getSports());
        }
        if (model.getFoodDrinks() != null && !model.getFoodDrinks().isEmpty()) {
            moreTagsList.addAll(model.getFoodDrinks());
        }
        if (model.getTravelings() != null && !model.getTravelings().isEmpty()) {
            moreTagsList.addAll(model.getTravelings());
        }
        if (model.getGoingOuts() != null && !model.getGoingOuts().isEmpty()) {
            moreTagsList.addAll(model.getGoingOuts());
        }
        if (!moreTagsList.isEmpty()) {
            HMCardInfoModel moreTags = new HMCardInfoModel();
            moreTags.setItemType(CardInfoAda.TYPE_TAGS);
            moreTags.setTitle("More Tags");
            moreTags.setOtherTags(moreTagsList);
            infoList.add(moreTags);
        }
        // Every card gets a block/report footer with type 1; whether a button shows is decided
        // later, when the view is built.
        HMCardInfoModel blockReportModel = new HMCardInfoModel();
        blockReportModel.setItemType(CardInfoAda.TYPE_BLOCK_REPORT);
        blockReportModel.setAccountId(model.getAccountId());
        blockReportModel.setNickName(model.getNickName());
        blockReportModel.setBlockReportType(1);
        infoList.add(blockReportModel);
        // 展示列表
        binding.llInfoContainer.removeAllViews();
        for (int i = 0; i < infoList.size(); i++) {
            HMCardInfoModel info = infoList.get(i);
            // A null entry ends rendering of all later sections; the entries built above are never
            // null.
            if (info == null) {
                break;
            } else {
                // The numeric item type selects the layout: 1 header, 2 about text, 3 wrapping tag
                // grid, 4 horizontal more-about row, 5 contact grid, 6 block/report footer; any
                // other type adds nothing.
                if (info.getItemType() == 1) {
                    // Inflated with a null root, so the view has no layout params until addView
                    // gives it the container's defaults.
                    View itemView = activity.getLayoutInflater().inflate(R.layout.hm_user_info_head_view, null);
                    PAGImageView boostPAGView = itemView.findViewById(R.id.boostPAGView);
                    PAGImageView guideTipsPAGView = itemView.findViewById(R.id.guideTipsPAGView);
                    LinearLayout llOnlineView = itemView.findViewById(R.id.llOnlineView);
                    ImageView sivOnlineDots = itemView.findViewById(R.id.sivOnlineDots);
                    PAGImageView wvOnlineWaveView = itemView.findViewById(R.id.wvOnlineWaveView);
                    TextView tvOnlineTxt = itemView.findViewById(R.id.tvOnlineTxt);
                    TextView tvDistanceMile = itemView.findViewById(R.id.tvDistanceMile);
                    BGABanner bgaBGABanner = itemView.findViewById(R.id.bgaBGABanner);


                    boostPAGView.setVisibility(View.GONE);
                    // The looping boost badge shows only for a recommendation reason of type 2;
                    // tapping it opens BoostTipsDialog with this card's nickname and sex.
                    if (info.getRecReason() != null && info.getRecReason().getType() == 2) {
                        boostPAGView.setComposition(PAGFile.Load(activity.getAssets(), "pag/card_user_boost_running.pag"));
                        boostPAGView.setScaleMode(0);
                        boostPAGView.setRepeatCount(-1); // 循环播放
                        boostPAGView.play();
                        boostPAGView.setVisibility(View.VISIBLE);
                    }
                    llOnlineView.setVisibility(View.GONE);
                    sivOnlineDots.setVisibility(View.GONE);
                    wvOnlineWaveView.setVisibility(View.GONE);
                    // The online row shows only when there is active-time text. Active types 1 and
                    // 2 each show the dot in its own color, type 3 swaps the dot for a looping
                    // wave animation, and any other type shows the text alone.
                    if (!TextUtils.isEmpty(info.getActiveTime())) {
                        if (info.getActiveType() == 1) {
                            sivOnlineDots.setBackgroundColor(Color.parseColor("#E3E3E3"));
                            sivOnlineDots.setVisibility(View.VISIBLE);
                        } else if (info.getActiveType() == 2) {
                            sivOnlineDots.setBackgroundColor(Color.parseColor("#08D44C"));
                            sivOnlineDots.setVisibility(View.VISIBLE);
                        } else if (info.getActiveType() == 3) {
                            sivOnlineDots.setVisibility(View.GONE);
                            wvOnlineWaveView.setComposition(PAGFile.Load(activity.getAssets(), "pag/hm_online_tips.pag"));
                            wvOnlineWaveView.setScaleMode(0);
                            wvOnlineWaveView.setRepeatCount(-1); // 循环播放
                            wvOnlineWaveView.play();
                            wvOnlineWaveView.setVisibility(View.VISIBLE);
                        }
                        SpanTextBuilder builder = new SpanTextBuilder();
                        // A leading space separates the text from a plain dot; with the wave, or
                        // with no indicator, the text starts directly.
                        if (wvOnlineWaveView.getVisibility() == View.GONE && sivOnlineDots.getVisibility() == View.VISIBLE) {
                            builder.append(" ");
                        }
                        builder.append(info.getActiveTime());
                        tvOnlineTxt.setText(builder.build());
                        llOnlineView.setVisibility(View.VISIBLE);
                    }
                    tvDistanceMile.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(info.getDistanceMile())) {
                        tvDistanceMile.setText(info.getDistanceMile());
                        tvDistanceMile.setVisibility(View.VISIBLE);
                    }
                    if (info.getAvatars() != null && !info.getAvatars().isEmpty()) {
                        // Pages use item_user_head_img_view and are filled by bindAvatarItem with
                        // this section's model, so lock data comes from the same avatar list the
                        // banner shows.
                        bgaBGABanner.setData(R.layout.item_user_head_img_view, info.getAvatars(), null);
                        bgaBGABanner.setAdapter((banner, pageView, avatarsModel, pageIndex) ->
                                bindAvatarItem(info, banner, pageView, avatarsModel, pageIndex));
                        bgaBGABanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int pageIndex) {
                                Log.e("TAG", "position=: " + position);

                                // The first page change while the preference is still true
                                // notifies the listener and then clears the preference. After
                                // that, onGuideSwipeDone is not called again. With no listener,
                                // the preference stays true.
                                if (PrefsManager.getInstance().getBoolean("hm_user_cards_slide_guide_tips", true) && listener != null) {
                                    listener.onGuideSwipeDone();

                                    // 已滑动过了
                                    PrefsManager.getInstance().putBoolean("hm_user_cards_slide_guide_tips", false);
                                }

                                guideTipsPAGView.setVisibility(View.GONE); // 关闭【左右滑动提示】

                                // 预加载
                                if (pageIndex + 1 < info.getAvatars().size()) {
                                    if (!info.getAvatars().get(pageIndex + 1).isPreloading()) {
                                        info.getAvatars().get(pageIndex + 1).setPreloading(true);
                                        Downloader.downloadUrl(info.getAvatars().get(pageIndex + 1).getImageUrl(), new ListCallback<String>() {
                                            @Override
                                            public void onLoaded(List<String> data) {
                                            }
                                        });
                                    }
                                }
                                if (pageIndex + 2 < info.getAvatars().size()) {
                                    if (!info.getAvatars().get(pageIndex + 2).isPreloading()) {
                                        info.getAvatars().get(pageIndex + 2).setPreloading(true);
                                        Downloader.downloadUrl(info.getAvatars().get(pageIndex + 2).getImageUrl(), new ListCallback<String>() {
                                            @Override
                                            public void onLoaded(List<String> data) {
                                            }
                                        });
                                    }
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int currState) {
                            }
                        });
                    }
                    // Operator precedence groups the condition below as (flag && position == 2) ||
                    // (flag && position == 3 && !guideTipsShown). Here position is the adapter
                    // position of the card, not the banner page.
                    guideTipsPAGView.setVisibility(View.GONE);
                    // 第2张，或第3张且上一张未显示时，头像不少于2张则显示【左右滑动提示】
                    if (PrefsManager.getInstance().getBoolean("hm_user_cards_slide_guide_tips", true) && position == 2
                            || PrefsManager.getInstance().getBoolean("hm_user_cards_slide_guide_tips", true) && position == 3 && !guideTipsShown) {
                        // The flag is cleared on entry and set again only if this card has two or
                        // more avatars. Example: card 2 has one photo, so the flag stays false and
                        // card 3, if it has two photos, gets the guide; had card 2 three photos,
                        // card 3 would be skipped.
                        guideTipsShown = false;
                        if (info.getAvatars() != null && info.getAvatars().size() >= 2) {
                            guideTipsShown = true;
                            if (listener != null) {
                                // The listener gets both the banner and the animation view and
                                // decides how to show the guide; guideTipsPAGView stays hidden
                                // here until it does.
                                listener.showGuideTips(bgaBGABanner, guideTipsPAGView);
                            }
                        }
                    }
                    boostPAGView.setOnClickListener(new ViewClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            BoostTipsDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "Cards", model.getNickName(), model.getSex());
                        }
                    });
                    binding.llInfoContainer.addView(itemView);
                } else if (info.getItemType() == 2) {
                    View itemView = activity.getLayoutInflater().inflate(R.layout.hm_user_info_about_me_view, null);
                    TextView tvTitle = itemView.findViewById(R.id.tvTitle);
                    TextView tvDesc = itemView.findViewById(R.id.tvDesc);
                    tvTitle.setText(info.getTitle());
                    tvDesc.setText(info.getIntroduction());
                    // The margin must be set after addView, because a view inflated without a
                    // parent has null layout params until LinearLayout assigns its default
                    // MarginLayoutParams. Sections 2 to 5 get this 12 dp gap; the header and
                    // footer do not.
                    binding.llInfoContainer.addView(itemView);
                    ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).topMargin = DisplayUtils.dpToPx(activity, 12.0F);
                } else if (info.getItemType() == 3) {
                    // FlexboxLayoutManager lets tags wrap onto new lines instead of scrolling
                    // sideways.
                    View itemView = activity.getLayoutInflater().inflate(R.layout.hm_user_info_tags_view, null);
                    TextView tvTitle = itemView.findViewById(R.id.tvTitle);
                    RecyclerView rvTags = itemView.findViewById(R.id.rvTags);
                    tvTitle.setText(info.getTitle());
                    rvTags.setLayoutManager(new FlexboxLayoutManager(activity));
                    BaseQuickAdapter<HMTagsModel, BaseViewHolder> adapter = new UserTagsAda(info.getOtherTags());
                    rvTags.setAdapter(adapter);
                    binding.llInfoContainer.addView(itemView);
                    ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).topMargin = DisplayUtils.dpToPx(activity, 12.0F);
                } else if (info.getItemType() == 4) {
                    View itemView = activity.getLayoutInflater().inflate(R.layout.hm_user_info_more_about_view, null);
                    TextView tvTitle = itemView.findViewById(R.id.tvTitle);
                    RecyclerView rvTags = itemView.findViewById(R.id.rvTags);
                    tvTitle.setText(info.getTitle());
                    // A horizontal LinearLayoutManager lays the more-about entries out in one
                    // scrolling row.
                    rvTags.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    BaseQuickAdapter<HMTagsModel, BaseViewHolder> adapter = new UserMoreAboutMeAda(info.getOtherTags());
                    rvTags.setAdapter(adapter);
                    binding.llInfoContainer.addView(itemView);
                    ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).topMargin = DisplayUtils.dpToPx(activity, 12.0F);
                } else if (info.getItemType() == 5) {
                    View itemView = activity.getLayoutInflater().inflate(R.layout.hm_user_info_contact_view, null);
                    TextView tvTitle = itemView.findViewById(R.id.tvTitle);
                    RecyclerView rvTags = itemView.findViewById(R.id.rvTags);
                    tvTitle.setText(info.getTitle());
                    rvTags.setLayoutManager(new FlexboxLayoutManager(activity));
                    BaseQuickAdapter<HMTagsModel, BaseViewHolder> adapter = new UserContactInfoAda(info.getOtherTags());
                    rvTags.setAdapter(adapter);
                    binding.llInfoContainer.addView(itemView);
                    ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).topMargin = DisplayUtils.dpToPx(activity, 12.0F);
                } else if (info.getItemType() == 6) {
                    View itemView = activity.getLayoutInflater().inflate(R.layout.hm_user_info_block_report_view, null);
                    LinearLayout llBlockView1 = itemView.findViewById(R.id.llBlockView1);
                    LinearLayout llBlockView2 = itemView.findViewById(R.id.llBlockView2);
                    llBlockView1.setVisibility(View.GONE);
                    llBlockView2.setVisibility(View.GONE);
                    // Neither button shows for an empty account id or on the logged-in user's own
                    // card. Type 1 shows the first variant and type 2 the second; cards built here
                    // always use type 1.
                    if (!TextUtils.isEmpty(info.getAccountId()) && !info.getAccountId().equals(MyApplication.getLoginAccountId())) {
                        if (info.getBlockReportType() == 1) {
                            llBlockView1.setVisibility(View.VISIBLE);
                        } else if (info.getBlockReportType() == 2) {
                            llBlockView2.setVisibility(View.VISIBLE);
                        }
                    }
                    // Both variants open the same BlockReportDialog for this account, with no
                    // result listener.
                    llBlockView1.setOnClickListener(new ViewClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            BlockReportDialog.showWithListener(((FragmentActivity) activity).getSupportFragmentManager(), info.getNickName(), info.getAccountId(), null);
                        }
                    });
                    llBlockView2.setOnClickListener(new ViewClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            BlockReportDialog.showWithListener(((FragmentActivity) activity).getSupportFragmentManager(), info.getNickName(), info.getAccountId(), null);
                        }
                    });
                    binding.llInfoContainer.addView(itemView);
                }
            }
        }

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // With threshold 100 and both anchors at 0, a move to 60 fires nothing. A move to
                // 110 is 110 away from the trigger point, so onScrollStart fires and, since 110 is
                // above 60, onScrollDown fires, and 110 becomes the new trigger point. While
                // scrolling is true, no further start or direction callback fires, however far the
                // view moves, until scrollIdleRunnable clears it.
                if (Math.abs(scrollY - lastTriggerScrollY) >= scrollThreshold && !scrolling) {
                    if (listener != null) {
                        listener.onScrollStart(); // 滑动开始
                        // 判断上下
                        if (scrollY > lastScrollY) {
                            listener.onScrollDown(); // 向下
                        } else if (scrollY < lastScrollY) {
                            listener.onScrollUp(); // 向上
                        }
                    }
                    lastTriggerScrollY = scrollY;
                    scrolling = true;
                }
                // Updated on every event, so the direction compares against the offset just
                // before, not against the trigger point.
                lastScrollY = scrollY;

                // 滑动完
                if (!touching) {
                    // While no finger is down, as during a fling, each event pushes the idle check
                    // 200 ms further out, so it runs 200 ms after the last scroll change.
                    mainHandler.removeCallbacks(scrollIdleRunnable);
                    mainHandler.postDelayed(scrollIdleRunnable, 200);
                }

                if (listener != null) {
                    // These fire on every qualifying event, not once: each change landing at
                    // offset 0 calls onScrollToTop again, and each one that can no longer move
                    // down calls onReachBottom. The top check wins at offset 0.
                    if (scrollY == 0) {
                        listener.onScrollToTop(); // 到达顶部
                    } else if (!v.canScrollVertically(1)) {
                        listener.onReachBottom(); // 到达底部
                    }
                }
            }
        });
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // DOWN and MOVE mark a touch, so the scroll listener stops scheduling idle
                        // checks while the finger holds the view.
                        touching = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Lifting or cancelling restarts the 200 ms idle check, which catches a
                        // drag that ends without further scroll events.
                        touching = false;
                        mainHandler.removeCallbacks(scrollIdleRunnable);
                        mainHandler.postDelayed(scrollIdleRunnable, 200); // 200ms 延迟
                        break;
                }
                return false; // 不消费，让 NestedScrollView 接管滚动
            }
        });
        binding.verifiedView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog needs the first avatar's image, so taps on a card without avatars do
                // nothing.
                if (model.getAvatars() == null || model.getAvatars().isEmpty()) {
                    return;
                }
                VerifyTipsDialog.showVerifyTips(((FragmentActivity) activity).getSupportFragmentManager(), model.getNickName(), model.getSex(), model.getAvatars().get(0).getImageUrl());
            }
        });
    }

    /**
     * Ends a scroll burst. It resets scrolling and touching and calls onScrollStopped only when a
     * burst was started, so extra posts after the stop do nothing.
     */
    public Runnable scrollIdleRunnable = new Runnable() {
        @Override
        public void run() {
            if (scrolling) {
                scrolling = false;
                touching = false;
                if (listener != null) {
                    listener.onScrollStopped(); // 滑动完全停止
                }
            }
        }
    };

    /**
     * Fills one banner page. itemData is the avatar for this page; anything that is not an
     * HMAvatarsModel leaves the image unloaded and the lock overlay hidden.
     */
    private void bindAvatarItem(HMCardInfoModel model, BGABanner banner, View itemView, Object itemData, int position) {
        ImageView ivImg = itemView.findViewById(R.id.ivImg);
        LinearLayout llLockView = itemView.findViewById(R.id.llLockView);
        TextView tvTitleTxt = itemView.findViewById(R.id.tvTitleTxt);
        TextView tvBtnTxt = itemView.findViewById(R.id.tvBtnTxt);

        // Hidden by default; only a locked avatar shows it again.
        llLockView.setVisibility(View.GONE);

        if (itemData instanceof HMAvatarsModel) {
            HMAvatarsModel avatarsModel = (HMAvatarsModel) itemData;

            String url = avatarsModel.getShowImageUrl();

            if (avatarsModel.getLock() != null) { // 如果头像为锁屏时，对头像进行模糊处理
                // Locked photos load from getShowImageUrl() through a BlurTransformation with
                // radius 25 and sampling 3.
                ImageLoader.loadUrl(ivImg, url, new BlurTransformation(25, 3));
            } else {
                ImageLoader.loadUrl(ivImg, url);
            }

            if (avatarsModel.getLock() != null) { // 如果是锁屏头像
                // The lock text, button label and target URL come from the section model's avatar
                // at the same page index as itemData.
                HMAvatarsModel.LockBean lockBean = model.getAvatars().get(position).getLock();
                tvTitleTxt.setText(lockBean.getText());
                tvBtnTxt.setText(lockBean.getBtnName());
                tvBtnTxt.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // 跳转链接
                        UrlSchemeRouter.openSkipUrl(activity, lockBean.getGotoUrl(), false);
                    }
                });
                llLockView.setVisibility(View.VISIBLE);
            }
        }
    }

    /** Starts the scroll tracking afresh for a new top card. */
    public void resetScrollState() {
        // Zeroing both anchors measures the next threshold from the top of the new card; touching
        // and any pending idle check are left as they are.
        lastTriggerScrollY = 0;
        lastScrollY = 0;
        scrolling = false;
    }

    /**
     * A plain holder; its views are reached through HmItemsCardsUserInfoBinding.bind on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks read this field when they fire, so a new listener also applies to cards already
     * bound, and null silences every callback.
     */
    public void setListener(CardsListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks from the card list. Every scroll callback comes from the scroll view of a bound
     * card.
     */
    public interface CardsListener {

        /**
         * 首次提示左右滑动
         */
        void showGuideTips(BGABanner bgaBGABanner, PAGImageView guideTipsPAGView);

        /**
         * 首次引导提示左右滑动完成
         */
        void onGuideSwipeDone();

        /**
         * 向下滑动
         */
        void onScrollDown();

        /**
         * 向上滑动
         */
        void onScrollUp();

        /**
         * Called once per scroll burst, when the distance from the last trigger point reaches the
         * threshold, just before onScrollDown or onScrollUp.
         */
        void onScrollStart();

        /**
         * 滑动到顶部
         */
        void onScrollToTop();

        /**
         * 滑动到底部
         */
        void onReachBottom();

        /**
         * 滑动完停止
         */
        void onScrollStopped();

    }
}
