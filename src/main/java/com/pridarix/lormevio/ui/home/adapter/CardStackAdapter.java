/*
 * Binds each home-feed profile into a card: convert fills one card from a LormevioHomeModel,
 * choosing between a lock overlay and the normal content, styling recommended cards, and wiring
 * quick-reply, chat, verification and profile taps. An avatar ViewPager, fed by one prebuilt
 * LinearLayout per avatar through MyViewPagerAdapter, also drives the info area below it. Each
 * left or right tap on the pager calls retreatAvatarState or advanceAvatarState, which step that
 * area through medals, introduction, tags and a quick-reply edit panel, starting from the panel
 * chosen by resetStackVisibility. The stackCount and pulseAnimator fields belong to the adapter,
 * so every bound card shares them. The attach, detach and recycle hooks start and stop the wave
 * views and the chat icon's breathing animation as holders enter and leave the window.
 */
package com.pridarix.lormevio.ui.home.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.home.adapter.card_lable.CardLabelAdapter;
import com.pridarix.lormevio.ui.home.adapter.card_lable.LinesFlexBoxLayoutManager;
import com.pridarix.lormevio.ui.medal.adapter.MedalBeanAdapter;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.widget.ClicklViewPager;
import com.pridarix.lormevio.widget.GridSpacingItemDecoration;
import com.pridarix.lormevio.widget.NestRecyclerView;
import com.pridarix.lormevio.widget.RoundAngleImageFourView;
import com.pridarix.lormevio.widget.WaveView;
import com.pridarix.lormevio.widget.popup.CardEditInputPop;
import com.pridarix.lormevio.widget.popup.RealVerifyPop;
import com.pridarix.lib.network.bean.LormevioHomeModel;
import com.pridarix.lib.network.bean.LormevioQuickRepalyModel;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.zhpan.indicator.IndicatorView;
import com.zhpan.indicator.option.IndicatorOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import app.chat.holder.ImageOptions;
import click.ViewClickListener;
import app.util.DisplayUtils;
import app.widget.StringHolder;
import app.util2.SpanTextBuilder;
import app.util.DisplayUtils;
import util.PrefsManager;
import app.gift.ChatLauncher;

import java.util.ArrayList;
import java.util.List;

public class CardStackAdapter extends BaseQuickAdapter<LormevioHomeModel, BaseViewHolder> {

    /**
     * Counts extra right taps made while the edit panel is showing on cards with more than three
     * avatars; left taps spend these before going back to tags. resetStackVisibility zeroes it on
     * every bind.
     */
    private int stackCount = 0;

    /**
     * One pulse set for the whole adapter: setPulseAnimation replaces it on each start, and a stop
     * call from any card ends whichever set is current.
     */
    public AnimatorSet pulseAnimator = new AnimatorSet();

    /**
     * Only stored and returned by setStackTag and getStackTag.
     */
    private String stackTag;

    /**
     * Every item is inflated from item_fg_home_card; the data list may be null.
     */
    public CardStackAdapter(@Nullable List<LormevioHomeModel> data) {
        super(R.layout.item_fg_home_card, data);
    }

    /**
     * Starts a 5000 ms linear, endlessly repeating turn from 0 to 359 degrees around the view's
     * centre. It starts only when the view has no animation or the old one has ended, so rebinding
     * a card leaves a running spin alone instead of restarting it.
     */
    private void startRotation(ImageView imageView) {
        Animation anim = imageView.getAnimation();
        if (anim == null || anim.hasEnded()) {
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 359f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(5000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            imageView.startAnimation(rotateAnimation);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LormevioHomeModel item) {

        CardView card_item_fg_home_parent = helper.getView(R.id.card_item_fg_home_parent);
        ConstraintLayout ctl_item_fg_home_container = helper.getView(R.id.ctl_item_fg_home_container);
        ConstraintLayout cl_item_fg_home_activity = helper.getView(R.id.cl_item_fg_home_activity);
        TextView tv_item_fg_home_activity = helper.getView(R.id.tv_item_fg_home_activity);
        ClicklViewPager iv_item_fg_home_head = helper.getView(R.id.iv_item_fg_home_head);
        IndicatorView indicatorView = helper.getView(R.id.indicatorView);
        ConstraintLayout iv_fg_home_card_quick_rec = helper.getView(R.id.iv_fg_home_card_quick_rec);
        TextView tv_item_fg_home_name = helper.getView(R.id.tv_item_fg_home_name);
        ConstraintLayout tv_item_fg_home_desc = helper.getView(R.id.tv_item_fg_home_desc);
        TextView tv_item_fg_home_desc_content = helper.getView(R.id.tv_item_fg_home_desc_content);
        CircleImageView iv_item_home_indicator = helper.getView(R.id.iv_item_home_indicator);
        View view_home_card_line_vertical = helper.getView(R.id.view_home_card_line_vertical);//竖线
        ImageView iv_fg_home_chats = helper.getView(R.id.iv_fg_home_chats);
        ImageView iv_fg_home_quick_anim_img = helper.getView(R.id.iv_fg_home_quick_anim_img);
        ImageView iv_item_fg_home_vip_auth = helper.getView(R.id.iv_item_fg_home_vip_auth);//vip
        ImageView iv_fg_home_quick_super_recommend = helper.getView(R.id.iv_fg_home_quick_super_recommend);
        WaveView wave_item_fg_home = helper.getView(R.id.wave_item_fg_home);
        WaveView wave_item_fg_home_online = helper.getView(R.id.wave_item_fg_home_online);
        NestRecyclerView rlv_fg_home_card = helper.getView(R.id.rlv_fg_home_card);//奖章
        TextView tv_item_fg_home_introduction = helper.getView(R.id.tv_item_fg_home_introduction);//简介
        RecyclerView rv_item_lables = helper.getView(R.id.rv_item_lables);//标签
        ConstraintLayout rl_item_fg_home_name = helper.getView(R.id.rl_item_fg_home_name);
        ImageView iv_item_fg_home_video_auth = helper.getView(R.id.iv_item_fg_home_video_auth);//认证
        ImageView iv_item_fg_home_godness = helper.getView(R.id.iv_item_fg_home_godness);//女神
        QMUILinearLayout ll_item_fg_home = helper.getView(R.id.ll_item_fg_home);
        ConstraintLayout ct_item_fg_edit = helper.getView(R.id.ct_item_fg_edit);//编辑底图
        RecyclerView rv_item_fg_chat_edit = helper.getView(R.id.rv_item_fg_chat_edit);
        EditText et_item_fg_edit = helper.getView(R.id.et_item_fg_edit);
        TextView tv_item_fg_send = helper.getView(R.id.tv_item_fg_send);
        CircleImageView wave_item_fg_home_recent_online = helper.getView(R.id.wave_item_fg_home_recent_online);//最近在线（头像
        View view_grey_layer = helper.getView(R.id.view_grey_layer);
        TextView tv_item_home_lock = helper.getView(R.id.tv_item_home_lock);
        TextView tv_item_home_lock_btn = helper.getView(R.id.tv_item_home_lock_btn);

        ConstraintLayout cl_item_fg_home_user_lock = helper.getView(R.id.cl_item_fg_home_user_lock);//用户卡片锁定整体视图
        ImageView iv_item_fg_home_user_lock = helper.getView(R.id.iv_item_fg_home_user_lock);//用户卡片锁定图片视图
        ConstraintLayout ct_item_fg_home_user_lock_text = helper.getView(R.id.ct_item_fg_home_user_lock_text);//用户卡片锁定文字视图
        TextView tv_item_fg_home_user_lock_title = helper.getView(R.id.tv_item_fg_home_user_lock_title);//标题
        TextView tv_item_fg_home_user_lock_content = helper.getView(R.id.tv_item_fg_home_user_lock_content);//内容
        TextView tv_item_fg_home_user_lock_btn = helper.getView(R.id.tv_item_fg_home_user_lock_btn);//按钮

        //用户视图锁定显示
        LormevioHomeModel.LormevioUserLockModel userLock = item.getUserLock();
        // A user lock replaces the whole card body: the lock layer is shown and the normal
        // container hidden. Type "1" fills the title, content and button texts; type "2" loads an
        // image. Any other type shows the lock layer with neither child changed.
        if (userLock != null) {
            cl_item_fg_home_user_lock.setVisibility(View.VISIBLE);
            ctl_item_fg_home_container.setVisibility(View.GONE);
            if ("1".equals(userLock.getType())) {//类型 type，1文字  2图片
                iv_item_fg_home_user_lock.setVisibility(View.GONE);
                ct_item_fg_home_user_lock_text.setVisibility(View.VISIBLE);
                tv_item_fg_home_user_lock_title.setText(userLock.getTitle());
                tv_item_fg_home_user_lock_content.setText(userLock.getContent());
                tv_item_fg_home_user_lock_btn.setText(userLock.getButton());
                // Both the button and the whole lock layer open the same goto URL of the lock.
                tv_item_fg_home_user_lock_btn.setOnClickListener(v -> {
                    openLockLink(userLock,v);
                });
                cl_item_fg_home_user_lock.setOnClickListener(v -> {
                    openLockBanner(userLock,v);
                });

            } else if ("2".equals(userLock.getType())) {
                ct_item_fg_home_user_lock_text.setVisibility(View.GONE);
                iv_item_fg_home_user_lock.setVisibility(View.VISIBLE);
                // Image locks are clickable only on the image itself, not on the surrounding
                // layer.
                Glide.with(mContext).load(userLock.getImageUrl()).into(iv_item_fg_home_user_lock);
                iv_item_fg_home_user_lock.setOnClickListener(v -> {
                    openLockImage(userLock, v);
                });
            }


        } else {
            // Without a lock the container comes back, undoing a lock left by an earlier item
            // bound to this holder.
            cl_item_fg_home_user_lock.setVisibility(View.GONE);
            ctl_item_fg_home_container.setVisibility(View.VISIBLE);
        }
        // Avatar lock texts start hidden on every bind; only the pager's left and right taps show
        // them, for the page just reached.
        tv_item_home_lock.setVisibility(View.GONE);
        tv_item_home_lock_btn.setVisibility(View.GONE);
        // Four fixed quick-reply entries, all of type 1, rebuilt on each bind and shared with the
        // edit popup below.
        List<LormevioQuickRepalyModel> quickReplies = new ArrayList<>();
        LormevioQuickRepalyModel model11 = new LormevioQuickRepalyModel();
        model11.setType(1);
        model11.setName("\uD83D\uDD90");
        LormevioQuickRepalyModel model22 = new LormevioQuickRepalyModel();
        model22.setType(1);
        model22.setName("\uD83D\uDE09");
        LormevioQuickRepalyModel model33 = new LormevioQuickRepalyModel();
        model33.setType(1);
        model33.setName("\u2764");
        LormevioQuickRepalyModel model44 = new LormevioQuickRepalyModel();
        model44.setType(1);
        model44.setName("\uD83D\uDE0D");
        quickReplies.add(model11);
        quickReplies.add(model22);
        quickReplies.add(model33);
        quickReplies.add(model44);

        CardQuickAdapter cardQuickAdapter = new CardQuickAdapter(null);
        cardQuickAdapter.setNewData(quickReplies);
        // 设置为4列的网格布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        // 8 dp of spacing between the four grid columns, with no edge spacing.
        int spacingInPixels = DisplayUtils.dpToPx(mContext, 8f);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(4, spacingInPixels, false);
        rv_item_fg_chat_edit.removeItemDecoration(gridSpacingItemDecoration);
        // The decoration is added only while the list has none, so a rebound holder does not pile
        // up spacing on each bind.
        if (rv_item_fg_chat_edit.getItemDecorationCount() == 0) {
            rv_item_fg_chat_edit.addItemDecoration(gridSpacingItemDecoration);
        }
        rv_item_fg_chat_edit.setLayoutManager(gridLayoutManager);
        rv_item_fg_chat_edit.setAdapter(cardQuickAdapter);
        cardQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // A tap opens a chat with this card's account, passing the
                                    // tapped entry's name as the quick message.
                                    List<LormevioQuickRepalyModel> data = cardQuickAdapter.getData();

                                    ChatLauncher launcher = new ChatLauncher(mContext,item.getAccountId());
                                    launcher.withQuickMessage(data.get(position).getName()).start();

                                }
                            }

        );
        // Send opens a chat with the typed text and then clears the field.
        tv_item_fg_send.setOnClickListener(v -> {
            sendChatMessage(item, et_item_fg_edit, v);
        });
        // Tapping the field opens an input popup seeded with the current text; the popup writes
        // its text back when dismissed.
        et_item_fg_edit.setOnClickListener(v -> {
            showEditInputPop(quickReplies, item, et_item_fg_edit, v);
        });

        // Zero corner radius, 40 dp shadow elevation and 0.15 shadow alpha on the card's bottom
        // layout.
        ll_item_fg_home.setRadiusAndShadow(0, DisplayUtils.dpToPx(mContext, 40), 0.15f);
        ll_item_fg_home.setRadiusAndShadow(0, DisplayUtils.dpToPx(mContext, 40), 0.15f);



        String distanceMile = item.getDistanceMile();//距离
        String city = item.getCity();//城市
        // City and distance are joined with " · " when both are present, shown alone when only one
        // is; for example "Paris" and "3 km" give "Paris · 3 km". The row is hidden when both are
        // empty.
        if (TextUtils.isEmpty(city) && TextUtils.isEmpty(distanceMile)) {//都没有值隐藏
            cl_item_fg_home_activity.setVisibility(View.GONE);
        } else {
            StringBuilder stringBuffer = new StringBuilder();
            cl_item_fg_home_activity.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(distanceMile)) {//都有值
                stringBuffer.append(city).append(" · ").append(distanceMile);

            } else if (!TextUtils.isEmpty(city) && TextUtils.isEmpty(distanceMile)) {
                stringBuffer.append(city);
            } else if (TextUtils.isEmpty(city) && !TextUtils.isEmpty(distanceMile)) {
                stringBuffer.append(distanceMile);
            }
            tv_item_fg_home_activity.setText(stringBuffer.toString());
        }


        // Tags, introduction, medals, the avatar pager and the verification tap are all bound only
        // when there is at least one avatar. Otherwise the indicator is hidden, the verification
        // tap is cleared, and the other views keep what they already had.
        if (item.getAvatars() != null && item.getAvatars().size() != 0) {


            // Tag names are wrapped in StringHolder objects, the element type CardLabelAdapter
            // receives here; a null tag list gives an empty label list.
            List<LormevioHomeModel.LormevioTagsModel> tags = item.getTags();
            ArrayList<String> list = new ArrayList<>();
            list.clear();
            if (tags != null) {
                for (LormevioHomeModel.LormevioTagsModel tag : tags) {
                    list.add(tag.getTagName());
                }
            }
            ArrayList<Object> data = new ArrayList<>();
            for (String str : list) {
                StringHolder stringHolder = new StringHolder();
                stringHolder.setValue(str);
                data.add(stringHolder);
            }
            CardLabelAdapter labelsAdapter = new CardLabelAdapter(data, mContext);
            LinesFlexBoxLayoutManager layoutManager = new LinesFlexBoxLayoutManager(mContext);
            // Labels wrap in a flexbox layout capped at two lines.
            layoutManager.setMaxLines(2);
            rv_item_lables.setLayoutManager(layoutManager);
            rv_item_lables.setAdapter(labelsAdapter);
            String introduction = item.getIntroduction();
            if (!TextUtils.isEmpty(introduction)) {
                tv_item_fg_home_introduction.setText(new StringBuilder().append(introduction));
            } else {
                tv_item_fg_home_introduction.setText("");
            }
            // The introduction starts hidden; resetStackVisibility decides just below whether it
            // shows.
            tv_item_fg_home_introduction.setVisibility(View.GONE);

            List<LormevioHomeModel.MedalsBean> medals = item.getMedals();
            RecyclerView.LayoutManager medalManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            medalManager.setAutoMeasureEnabled(false);
            MedalBeanAdapter medalAdapter = new MedalBeanAdapter(medals);
            if (!medalAdapter.hasObservers()) {
                medalAdapter.setHasStableIds(true);
            } else {
                medalAdapter.setHasStableIds(false);
            }

            rlv_fg_home_card.setLayoutManager(medalManager);
            rlv_fg_home_card.setAdapter(medalAdapter);
            // Tapping any medal opens this card owner's profile, whatever medal was tapped.
            medalAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                openUserProfile(item, baseQuickAdapter, view, i);
            });

            // Picks the starting info panel and zeroes stackCount before the pager listener can
            // step through the panels.
            resetStackVisibility(rlv_fg_home_card, tv_item_fg_home_introduction, rv_item_lables, tags, introduction, medals, ct_item_fg_edit);

            List<LormevioHomeModel.LormevioAvatarsModel> avatars = item.getAvatars();
            // One layout per avatar, in avatar order, so pager position i always matches
            // avatars.get(i).
            ArrayList<LinearLayout> linearLayoutList = buildAvatarLayouts(avatars, tv_item_home_lock, tv_item_home_lock_btn, item);
            MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(linearLayoutList, avatars, item);
            ClicklViewPager viewPager = iv_item_fg_home_head;
            viewPager.setAdapter(viewPagerAdapter);
            // Keeps one page either side alive at first; the first right tap raises this to six.
            viewPager.setOffscreenPageLimit(1);
            indicatorView.setVisibility(View.VISIBLE);
            IndicatorOptions options = new IndicatorOptions();
            options.setIndicatorStyle(4);
            options.setSliderGap(DisplayUtils.dpToPx(4f));
            options.setSlideMode(0);
            options.setSliderHeight(mContext.getResources().getDimension(R.dimen.dp_size_4));
            // Unselected sliders are translucent black and the selected one is white; widths are
            // 10 dp and 20 dp with a 4 dp gap.
            options.setSliderColor(Color.parseColor("#66000000"), Color.parseColor("#FFFFFF"));
            options.setSliderWidth(DisplayUtils.dpToPx(10f), DisplayUtils.dpToPx(20f));
            // The indicator gets one slider per avatar and then follows the pager's page changes.
            options.setPageSize(item.getAvatars().size());
            indicatorView.setIndicatorOptions(options);
            indicatorView.setupWithViewPager(viewPager);
            viewPager.setPageMargin(DisplayUtils.dpToPx(mContext, 2f));
            viewPager.setOnImageClickLitener(new ClicklViewPager.ViewPagerClickListener() {
                @Override
                public void onLeftClick() {
                    // The jump is not animated. ViewPager clamps the target to the valid range, so
                    // a left tap on the first page stays on index 0, and the panel state below
                    // still steps back.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, false);// Change to previous page
                    int currentIndex = viewPager.getCurrentItem(); // Get the current index
                    // The lock caption and button show only when the page's avatar has a lock
                    // object and the card's avatarLock flag is non-zero. This is the same test
                    // MyViewPagerAdapter uses to blur that image.
                    if (currentIndex >= 0 && avatars.get(currentIndex).getLock() != null && item.getAvatarLock() != 0) {
                        tv_item_home_lock.setVisibility(View.VISIBLE);
                        tv_item_home_lock_btn.setVisibility(View.VISIBLE);
                        tv_item_home_lock.setText(avatars.get(currentIndex).getLock().getText());
                        tv_item_home_lock_btn.setText(avatars.get(currentIndex).getLock().getBtnName());
                        // The listener captures this tap's index, so the button opens the lock URL
                        // of the page shown when it was set.
                        tv_item_home_lock_btn.setOnClickListener(v -> {
                            openPrevAvatarLock(avatars, currentIndex, v);
                        });
                    } else {
                        tv_item_home_lock.setVisibility(View.GONE);
                        tv_item_home_lock_btn.setVisibility(View.GONE);
                    }

                    // Runs on every left tap, whether or not the page changed.
                    retreatAvatarState(rlv_fg_home_card, tv_item_fg_home_introduction, rv_item_lables, tags, introduction, medals, ct_item_fg_edit, avatars);

                }

                @Override
                public void onRightClick() {
                    // Raising the limit to six keeps up to six pages on each side alive from the
                    // first right tap on.
                    viewPager.setOffscreenPageLimit(6);
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, false); // Change to next page
                    int currentIndex = viewPager.getCurrentItem(); // Get the current index
                    // ViewPager clamps the target to the last page, so this index always stays
                    // below the avatar count.
                    if (currentIndex < avatars.size()) {

                        if (avatars.get(currentIndex).getLock() != null && item.getAvatarLock() != 0) {
                            tv_item_home_lock.setVisibility(View.VISIBLE);
                            tv_item_home_lock_btn.setVisibility(View.VISIBLE);
                            tv_item_home_lock.setText(avatars.get(currentIndex).getLock().getText());
                            tv_item_home_lock_btn.setText(avatars.get(currentIndex).getLock().getBtnName());
                            tv_item_home_lock_btn.setOnClickListener(v -> {
                                openNextAvatarLock(avatars, currentIndex, v);
                            });
                        } else {
                            tv_item_home_lock.setVisibility(View.GONE);
                            tv_item_home_lock_btn.setVisibility(View.GONE);
                        }
                    }

                    // Runs on every right tap, including taps on the last page, which is how
                    // repeated taps there move stackCount forward.
                    advanceAvatarState(rlv_fg_home_card, tv_item_fg_home_introduction, rv_item_lables, tags, introduction, medals, ct_item_fg_edit, avatars);

                }

                // Both lock helpers open the goto URL of the lock on the avatar at the captured
                // index; the view argument is not read.
                private void openPrevAvatarLock(List<LormevioHomeModel.LormevioAvatarsModel> avatars, int currentIndex, View v) {
                    UrlSchemeRouter.openSkipUrl(mContext, avatars.get(currentIndex).getLock().getGotoUrl(), false);
                }

                private void openNextAvatarLock(List<LormevioHomeModel.LormevioAvatarsModel> avatars, int currentIndex, View v) {
                    UrlSchemeRouter.openSkipUrl(mContext, avatars.get(currentIndex).getLock().getGotoUrl(), false);
                }

                @Override
                public void onBottomClick() {
                    // The pager's bottom tap opens the card owner's home page by account id.
                    String accountId = item.getAccountId();
                    UrlSchemeRouter.openOtherUserHome(mContext, accountId);
                }
            });
            // The popup needs the first avatar's image; this listener is set only in the branch
            // where the avatar list is non-empty.
            iv_item_fg_home_video_auth.setOnClickListener(v -> {
                showRealVerifyPop(item, v);

            });


        } else {
            indicatorView.setVisibility(View.GONE);
            iv_item_fg_home_video_auth.setOnClickListener(null);
        }


        List<String> recReasons = item.getRecReasons();
        // Recommended cards get the purple card colour, a gradient container background, the
        // visible quick-rec badge and the spinning image. Plain cards get the grey layer, grey
        // card colour and white container.
        if (recReasons != null && !recReasons.isEmpty()) {
            view_grey_layer.setVisibility(View.GONE);
            card_item_fg_home_parent.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.color_7971fb));
            ctl_item_fg_home_container.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_blue_purple_corner));
            iv_fg_home_card_quick_rec.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            for (String rec : recReasons) {
                // Literal backslash-n sequences are stripped from each reason, and the reasons are
                // joined with spaces; the non-empty list makes sure there is a trailing space to
                // delete.
                sb.append(rec.replace("\\n", "")).append(" ");
            }
            sb.deleteCharAt(sb.length() - 1);

            startRotation(iv_fg_home_quick_anim_img);
            // The super-recommend banner shows on the first recommended card ever bound; the
            // preference is then set to false, so every later bind hides it.
            if (PrefsManager.getInstance().getBoolean("key_first_recommend", true)) {
                iv_fg_home_quick_super_recommend.setVisibility(View.VISIBLE);
                PrefsManager.getInstance().put("key_first_recommend", false);
            } else {
                iv_fg_home_quick_super_recommend.setVisibility(View.GONE);
            }
            // The banner image depends on whether the sex field is exactly "FEMALE".
            if (item.getSex().equals("FEMALE")) {
                Glide.with(mContext).load(R.mipmap.bg_super_recommend).into(iv_fg_home_quick_super_recommend);
            } else {
                Glide.with(mContext).load(R.mipmap.bg_super_recommend_his).into(iv_fg_home_quick_super_recommend);
            }
        } else {
            view_grey_layer.setVisibility(View.VISIBLE);
            card_item_fg_home_parent.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.background_grey));
            // Padding is zeroed here because a recycled holder may still carry padding from the
            // drawable background set in the recommended branch.
            ctl_item_fg_home_container.setPadding(0,0,0,0);
            ctl_item_fg_home_container.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            // INVISIBLE, not GONE, so the badge keeps its layout space on plain cards.
            iv_fg_home_card_quick_rec.setVisibility(View.INVISIBLE);
        }

        // Nickname and age are each added only when not blank, with ", " between them when both
        // are present; for example nickname "N" and age "25" give "N, 25", and a blank nickname
        // gives just "25".
        StringBuilder item_fg_home_name = new StringBuilder();
        if (item.getNickName() != null && !TextUtils.isEmpty(item.getNickName().trim())) {
            item_fg_home_name.append(item.getNickName());
        }

        if (item.getAge() != null && !TextUtils.isEmpty(item.getAge().trim())) {
            if (item_fg_home_name.length() > 0) {
                item_fg_home_name.append(", ");
            }
            item_fg_home_name.append(item.getAge());
        }
        tv_item_fg_home_name.setText(item_fg_home_name.toString());

        updateActiveTime(item, tv_item_fg_home_desc, tv_item_fg_home_desc_content, iv_item_home_indicator, wave_item_fg_home_online, wave_item_fg_home_recent_online);

        String[] authArray = mContext.getResources().getStringArray(R.array.VideoVerifyStatus);
        // A card counts as person-verified when its auth value equals the third entry of the
        // VideoVerifyStatus string array.
        boolean isRealPerson = TextUtils.equals(item.getRealPersonAuth(), authArray[2]);//真人认证

        if (item.isVipStatus()) {
            iv_item_fg_home_vip_auth.setVisibility(View.VISIBLE);
        } else {
            iv_item_fg_home_vip_auth.setVisibility(View.GONE);
        }
        iv_item_fg_home_godness.setVisibility(View.GONE);


        if (isRealPerson) {
            iv_item_fg_home_video_auth.setVisibility(View.VISIBLE);
        } else {
            iv_item_fg_home_video_auth.setVisibility(View.GONE);
        }

        iv_fg_home_chats.setImageResource(R.mipmap.icon_home_hi);//聊天图标

        // The red wave starts on every bind; onViewAttachedToWindow restarts it if it has stopped.
        wave_item_fg_home.setColor(ContextCompat.getColor(mContext, R.color.red_fd));
        wave_item_fg_home.start();

        iv_fg_home_chats.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The chat tap is reported with the "RECOMMEND_CARD_CHAT" action, then passed to
                // the adapter's item-child click listener, if one is set, with the holder's
                // current adapter position.
                UrlSchemeRouter.reportAction("RECOMMEND_CARD_CHAT");
                if (CardStackAdapter.this.getOnItemChildClickListener() != null) {
                    CardStackAdapter.this.getOnItemChildClickListener().onItemChildClick(CardStackAdapter.this, v, helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Sets the presence indicator views as a side effect and returns the active-time text. Type 3
     * shows the online dot with a green wave and pulse. Types 2 and 1 show the recent-online
     * avatar ring, with type 1 also setting a grey border. Type 0 hides everything. Other types
     * leave the views unchanged but still return the text.
     */
    private CharSequence buildActiveTimeText(LormevioHomeModel item, CircleImageView iv_item_home_indicator, WaveView wave_item_fg_home_online, CircleImageView wave_item_fg_home_recent_online) {
        String activeTime = item.getActiveTime();
        int activeType = item.getActiveType();
        SpanTextBuilder builder = new SpanTextBuilder();
        if (!TextUtils.isEmpty(activeTime)) {
            // Only type 3 starts the pulse; every other path stops it, and because pulseAnimator
            // is shared, that also stops a pulse started for another card.
            if (activeType == 3) {
                iv_item_home_indicator.setVisibility(View.VISIBLE);
                iv_item_home_indicator.setImageResource(R.mipmap.icon_online);
                wave_item_fg_home_recent_online.setVisibility(View.GONE);
                wave_item_fg_home_online.setVisibility(View.VISIBLE);
                wave_item_fg_home_online.setColor(ContextCompat.getColor(mContext, R.color.color_green_online));
                wave_item_fg_home_online.start();
                setPulseAnimation(iv_item_home_indicator, true, wave_item_fg_home_online);
            } else if (activeType == 2) {
                iv_item_home_indicator.setVisibility(View.INVISIBLE);
                wave_item_fg_home_recent_online.setVisibility(View.VISIBLE);
                wave_item_fg_home_online.stop();
                wave_item_fg_home_online.setVisibility(View.GONE);
                setPulseAnimation(iv_item_home_indicator, false, wave_item_fg_home_online);
            } else if (activeType == 1) {
                iv_item_home_indicator.setVisibility(View.INVISIBLE);
                wave_item_fg_home_recent_online.setBorderColor(mContext.getResources().getColor(R.color.color_gray6));
                wave_item_fg_home_recent_online.setVisibility(View.VISIBLE);
                wave_item_fg_home_online.stop();
                wave_item_fg_home_online.setVisibility(View.GONE);
                setPulseAnimation(iv_item_home_indicator, false, wave_item_fg_home_online);
            } else if (activeType == 0) {
                iv_item_home_indicator.setVisibility(View.GONE);
                wave_item_fg_home_recent_online.setVisibility(View.GONE);
                wave_item_fg_home_online.stop();
                wave_item_fg_home_online.setVisibility(View.GONE);
                setPulseAnimation(iv_item_home_indicator, false, wave_item_fg_home_online);
            }
            builder.append(activeTime);
        } else {
            // With no active time all indicators are hidden and the text comes back empty.
            iv_item_home_indicator.setVisibility(View.GONE);
            wave_item_fg_home_recent_online.setVisibility(View.GONE);
            wave_item_fg_home_online.stop();
            wave_item_fg_home_online.setVisibility(View.GONE);
            setPulseAnimation(iv_item_home_indicator, false, wave_item_fg_home_online);
        }
        CharSequence charSequence = builder.build();
        return charSequence;
    }

    private void updateActiveTime(LormevioHomeModel item, ConstraintLayout tv_item_fg_home_desc, TextView tv_item_fg_home_desc_content, CircleImageView iv_item_home_indicator, WaveView wave_item_fg_home_online, CircleImageView wave_item_fg_home_recent_online) {
        // An empty active time hides the whole description row and skips the indicator updates in
        // buildActiveTimeText.
        if (TextUtils.isEmpty(item.getActiveTime())) {
            tv_item_fg_home_desc.setVisibility(View.GONE);
        } else {
            tv_item_fg_home_desc.setVisibility(View.VISIBLE);
            CharSequence charSequence = buildActiveTimeText(item, iv_item_home_indicator, wave_item_fg_home_online, wave_item_fg_home_recent_online);
            tv_item_fg_home_desc_content.setText(charSequence);
        }
    }

    /**
     * Starting cancels the current set, creates a fresh one and clears view animations on the dot.
     * It then pulses the dot's scale 0.7 to 0.5 to 0.7 and both the dot's and the wave's alpha 1
     * to 0.2 to 1, repeating without end, each cycle lasting 2000 ms at linear speed.
     */
    private void setPulseAnimation(ImageView dot, boolean start, WaveView waveView) {
        if (start) {
            pulseAnimator.cancel(); // 停止动画集
            pulseAnimator = new AnimatorSet();
            dot.clearAnimation();

            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(dot, "scaleX", 0.7f, 0.5f, 0.7f);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(dot, "scaleY", 0.7f, 0.5f, 0.7f);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(dot, "alpha", 1f, 0.2f, 1f);
            ObjectAnimator waveAlphaAnimator = ObjectAnimator.ofFloat(waveView, "alpha", 1f, 0.2f, 1f);
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            waveAlphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            pulseAnimator.setDuration(2000);
            pulseAnimator.setInterpolator(new LinearInterpolator());
            pulseAnimator.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator, waveAlphaAnimator);
            pulseAnimator.start();
        } else {
            // Stopping ends and then cancels whatever set is current; it does not create a new
            // one.
            pulseAnimator.end();
            pulseAnimator.cancel();
        }
    }


    public void setStackTag(String s) {
        this.stackTag = s;
    }


    /**
     * 弹出输入框，关闭时回填文字
     */
    private void showEditInputPop(List<LormevioQuickRepalyModel> quickReplies, LormevioHomeModel item, EditText et_item_fg_edit, View v) {
        // The popup receives the quick replies, the account id and the text already typed, so an
        // edit in progress carries over.
        CardEditInputPop pop = new CardEditInputPop(mContext, quickReplies, item.getAccountId(), et_item_fg_edit.getText().toString());
        pop.showPopupWindow();
        pop.setListener(new CardEditInputPop.InputListener() {
            @Override
            public void onDismissWithText(String fromEditInput) {
                et_item_fg_edit.setText(fromEditInput);
            }
        });
    }

    /**
     * 其他用户直接聊天
     */
    private void sendChatMessage(LormevioHomeModel item, EditText et_item_fg_edit, View v) {
        // Whatever is in the field, including an empty string, is passed as the quick message.
        String text = et_item_fg_edit.getText().toString();
        ChatLauncher launcher = new ChatLauncher(mContext, item.getAccountId());
        launcher.withQuickMessage(text).start();
        et_item_fg_edit.setText("");
    }

    /**
     * 打开用户主页
     */
    private void openUserProfile(LormevioHomeModel item, BaseQuickAdapter adapter, View v, int i) {
        UrlSchemeRouter.openOtherUserHome(mContext, item.getAccountId());
    }

    /**
     * 真人认证弹窗
     */
    private void showRealVerifyPop(LormevioHomeModel item, View v) {
        // Uses the first avatar's image URL together with the nickname and sex.
        RealVerifyPop pop = new RealVerifyPop(mContext, item.getNickName(), item.getSex(), item.getAvatars().get(0).getImageUrl());
        pop.showPopupWindow();

    }

    /**
     * Left-tap step. If the edit panel is showing on a card with more than three avatars and
     * stackCount is above 1, it only decrements the counter and the panel stays. Otherwise it goes
     * back to tags and zeroes the counter. From tags it moves to the introduction. From the
     * introduction or medals it shows medals when there are any, else the introduction. Example
     * with count 3: left taps give 2, then 1, then tags with 0.
     */
    private void retreatAvatarState(NestRecyclerView rlv_fg_home_card, TextView tv_item_fg_home_introduction, RecyclerView rv_item_lables, List<LormevioHomeModel.LormevioTagsModel> tags, String introduction, List<LormevioHomeModel.MedalsBean> medals, ConstraintLayout ct_item_fg_edit, List<LormevioHomeModel.LormevioAvatarsModel> avatars) {
        if (ct_item_fg_edit.getVisibility() == View.VISIBLE) {
            if (avatars.size() > 3) {
                if (stackCount > 1) {
                    stackCount = stackCount - 1;
                    return;
                }
            }
            rlv_fg_home_card.setVisibility(View.GONE);
            tv_item_fg_home_introduction.setVisibility(View.GONE);
            rv_item_lables.setVisibility(View.VISIBLE);
            ct_item_fg_edit.setVisibility(View.GONE);
            stackCount = 0;
        } else {
            // The tag check comes before the introduction and medal checks, so exactly one branch
            // runs per tap based on the first visible panel found.
            if (rv_item_lables.getVisibility() == View.VISIBLE) {//标签
                rlv_fg_home_card.setVisibility(View.GONE);
                tv_item_fg_home_introduction.setVisibility(View.VISIBLE);
                rv_item_lables.setVisibility(View.GONE);
                ct_item_fg_edit.setVisibility(View.GONE);

            } else if (tv_item_fg_home_introduction.getVisibility() == View.VISIBLE) {
                if (medals == null || medals.size() == 0) {
                    rlv_fg_home_card.setVisibility(View.GONE);
                    tv_item_fg_home_introduction.setVisibility(View.VISIBLE);
                } else {
                    rlv_fg_home_card.setVisibility(View.VISIBLE);
                    tv_item_fg_home_introduction.setVisibility(View.GONE);
                }
                rv_item_lables.setVisibility(View.GONE);
                ct_item_fg_edit.setVisibility(View.GONE);
            } else if (rlv_fg_home_card.getVisibility() == View.VISIBLE) {
                if (medals == null || medals.size() == 0) {
                    rlv_fg_home_card.setVisibility(View.GONE);
                    tv_item_fg_home_introduction.setVisibility(View.VISIBLE);
                } else {
                    rlv_fg_home_card.setVisibility(View.VISIBLE);
                    tv_item_fg_home_introduction.setVisibility(View.GONE);
                }
                rv_item_lables.setVisibility(View.GONE);
                ct_item_fg_edit.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Chooses the first panel to show: medals if any, else the introduction if non-empty, else
     * tags if any, hiding the other panels and the edit panel. When all three are empty nothing is
     * changed. stackCount is zeroed in every case.
     */
    private void resetStackVisibility(NestRecyclerView rlv_fg_home_card, TextView tv_item_fg_home_introduction, RecyclerView rv_item_lables, List<LormevioHomeModel.LormevioTagsModel> tags, String introduction, List<LormevioHomeModel.MedalsBean> medals, ConstraintLayout ct_item_fg_edit) {
        if (medals == null || medals.size() == 0) {//奖章
            if (TextUtils.isEmpty(introduction)) {//简介
                if (tags != null && tags.size() != 0) {//标签
                    rlv_fg_home_card.setVisibility(View.GONE);
                    tv_item_fg_home_introduction.setVisibility(View.GONE);
                    rv_item_lables.setVisibility(View.VISIBLE);
                    ct_item_fg_edit.setVisibility(View.GONE);

                }

            } else {
                rlv_fg_home_card.setVisibility(View.GONE);
                tv_item_fg_home_introduction.setVisibility(View.VISIBLE);
                rv_item_lables.setVisibility(View.GONE);
                ct_item_fg_edit.setVisibility(View.GONE);

            }
        } else {
            rlv_fg_home_card.setVisibility(View.VISIBLE);
            tv_item_fg_home_introduction.setVisibility(View.GONE);
            rv_item_lables.setVisibility(View.GONE);
            ct_item_fg_edit.setVisibility(View.GONE);
        }
        stackCount = 0;
    }

    /**
     * Right-tap step: medals go to the introduction, the introduction goes to tags, and tags go to
     * the edit panel. With more than three avatars, stackCount goes up by one on entering the edit
     * panel. Each further tap while the panel shows adds one while (avatars - 3) - stackCount is
     * at least 0. Example with 5 avatars: entering gives 1, then 2, then 3, then it stays at 3
     * because 2 - 3 is negative.
     */
    private void advanceAvatarState(NestRecyclerView rlv_fg_home_card, TextView tv_item_fg_home_introduction, RecyclerView rv_item_lables, List<LormevioHomeModel.LormevioTagsModel> tags, String introduction, List<LormevioHomeModel.MedalsBean> medals, ConstraintLayout ct_item_fg_edit, List<LormevioHomeModel.LormevioAvatarsModel> avatars) {
        if (rlv_fg_home_card.getVisibility() == View.VISIBLE) {
            rlv_fg_home_card.setVisibility(View.GONE);
            // The introduction becomes visible even when its text is empty, since this step does
            // not check the text.
            tv_item_fg_home_introduction.setVisibility(View.VISIBLE);
            rv_item_lables.setVisibility(View.GONE);
        } else if (tv_item_fg_home_introduction.getVisibility() == View.VISIBLE) {
            rlv_fg_home_card.setVisibility(View.GONE);
            tv_item_fg_home_introduction.setVisibility(View.GONE);
            rv_item_lables.setVisibility(View.VISIBLE);

        } else if (rv_item_lables.getVisibility() == View.VISIBLE) {
            rlv_fg_home_card.setVisibility(View.GONE);
            tv_item_fg_home_introduction.setVisibility(View.GONE);
            rv_item_lables.setVisibility(View.GONE);
            ct_item_fg_edit.setVisibility(View.VISIBLE);
            if (avatars.size() > 3) {
                stackCount = stackCount + 1;
            }
            // Each branch that reaches a panel returns here, so only the first matching visible
            // panel is advanced per tap.
            return;
        } else if (ct_item_fg_edit.getVisibility() == View.VISIBLE) {

            rlv_fg_home_card.setVisibility(View.GONE);
            tv_item_fg_home_introduction.setVisibility(View.GONE);
            rv_item_lables.setVisibility(View.GONE);
            ct_item_fg_edit.setVisibility(View.VISIBLE);
            if (avatars.size() > 3) {
                if ((avatars.size() - 3) - stackCount >= 0) {
                    stackCount = stackCount + 1;
                }
                return;
            }
            return;
        } else {
            return;
        }
        ct_item_fg_edit.setVisibility(View.GONE);
    }

    /**
     * The image lock, lock button and lock area all open the lock's goto URL through the router;
     * the view argument is not read.
     */
    private void openLockImage(LormevioHomeModel.LormevioUserLockModel userLock, View v) {
        UrlSchemeRouter.openSkipUrl(mContext, userLock.getGotoUrl(), false);
    }

    /**
     * Lock按钮跳转
     */
    private void openLockLink(LormevioHomeModel.LormevioUserLockModel userLock, View v) {
        UrlSchemeRouter.openSkipUrl(mContext, userLock.getGotoUrl(), false);
    }

    /**
     * Lock区域跳转
     */
    private void openLockBanner(LormevioHomeModel.LormevioUserLockModel userLock, View v) {
        UrlSchemeRouter.openSkipUrl(mContext, userLock.getGotoUrl(), false);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        WaveView waveView = holder.getView(R.id.wave_item_fg_home);
        WaveView waveView_online = holder.getView(R.id.wave_item_fg_home_online);
        ImageView imageView = holder.getView(R.id.iv_fg_home_chats);
        if (!waveView.isRunning()) {
            waveView.setColor(ContextCompat.getColor(mContext, R.color.red_fd));
            waveView.start();
        }
        if (waveView_online.getVisibility() == View.VISIBLE && !waveView_online.isRunning()) {
            waveView_online.setColor(ContextCompat.getColor(mContext, R.color.color_green_online));
            waveView_online.start();

        }
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.breathanim);
        animation.setRepeatCount(ObjectAnimator.INFINITE);
        imageView.startAnimation(animation);
    }

    public String getStackTag() {
        return this.stackTag;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ImageView chats = holder.getView(R.id.iv_fg_home_chats);
        WaveView waveView = holder.getView(R.id.wave_item_fg_home);
        WaveView waveView_online = holder.getView(R.id.wave_item_fg_home_online);

        if (chats != null && chats.getAnimation() != null) {
            chats.clearAnimation();
        }
        // Calls stop() only where isRunning() reports true, matching the check made on attach.
        if (waveView.isRunning()) {
            waveView.stop();
        }


        if (waveView_online.isRunning()) {
            waveView_online.stop();
        }

    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView chats = holder.getView(R.id.iv_fg_home_chats);
        WaveView waveView = holder.getView(R.id.wave_item_fg_home);
        WaveView waveView_online = holder.getView(R.id.wave_item_fg_home_online);

        if (chats != null && chats.getAnimation() != null) {
            chats.clearAnimation();
        }
        if (waveView != null) {
            waveView.stop();
        }

        if (waveView_online != null) {
            waveView_online.stop();
        }
    }

    /**
     * Builds one wrap-content, centred LinearLayout per avatar, each holding a single
     * centre-cropped RoundAngleImageFourView that fills it. MyViewPagerAdapter relies on that
     * image being child 0. Images are not loaded here; they load when the pager creates each page.
     */
    private ArrayList<LinearLayout> buildAvatarLayouts(List<LormevioHomeModel.LormevioAvatarsModel> avatars, TextView tv_item_home_lock, TextView tv_item_home_lock_btn, LormevioHomeModel item) {
        ArrayList<LinearLayout> linearLayouts = new ArrayList<>();
        for (int i = 0; i < avatars.size(); i++) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            LormevioHomeModel.LormevioAvatarsModel lormevioAvatarsModel = avatars.get(i);
            lormevioAvatarsModel.getLock();

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            linearLayout.setLayoutParams(params);
            linearLayout.setGravity(Gravity.CENTER);

            RoundAngleImageFourView avatarView = new RoundAngleImageFourView(mContext);
            avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );

            params.gravity = Gravity.CENTER_VERTICAL;
            Log.e("width--height", "width = " + params.width + "---height = " + params.height);
            avatarView.setLayoutParams(avatarParams);

            linearLayout.addView(avatarView);
            linearLayouts.add(linearLayout);
        }
        return linearLayouts;
    }


    /**
     * Pager adapter over the prebuilt avatar layouts. Pages are created and destroyed by adding
     * and removing those same layout objects, so each position always shows the same view
     * instance.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private List<LinearLayout> linearLayoutList;
        private List<LormevioHomeModel.LormevioAvatarsModel> avatars;
        private LormevioHomeModel item;

        public MyViewPagerAdapter(List<LinearLayout> linearLayoutList, List<LormevioHomeModel.LormevioAvatarsModel> avatars, LormevioHomeModel item) {
            this.linearLayoutList = linearLayoutList;
            this.avatars = avatars;
            this.item = item;
        }

        @NonNull
        @Override
        public LinearLayout instantiateItem(ViewGroup container, int position) {
            // Reattaches the layout prebuilt for this position and loads its image again each time
            // the page is created.
            LinearLayout linearLayout = linearLayoutList.get(position);
            RoundAngleImageFourView avatarView = (RoundAngleImageFourView) linearLayout.getChildAt(0);

            LormevioHomeModel.LormevioAvatarsModel avatarsModel = avatars.get(position);
            // Locked avatars, where the avatar has a lock object and the card's avatarLock flag is
            // non-zero, load with a blur of radius 25. Both paths use a grey placeholder and error
            // colour and cache all variants on disk.
            if (avatarsModel.getLock() != null && item.getAvatarLock() != 0) {
                //头像锁定时模糊显示
                ImageOptions.applyBlur(25, Glide.with(mContext).load(avatarsModel.getImageUrl()))
                        .placeholder(R.color.grey_d8)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .error(R.color.grey_d8)
                        .into(avatarView);
            } else {
                Glide.with(mContext).load(avatarsModel.getImageUrl())
                        .placeholder(R.color.grey_d8)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .error(R.color.grey_d8)
                        .into(avatarView);
                Log.e("load", "loadImage==" + avatarsModel.getImageUrl());

            }

            // The layout is added to the container and also returned as the page key, which is
            // what isViewFromObject compares against.
            container.addView(linearLayout);

            return linearLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same layout object that instantiateItem added, so it can be added again
            // when the page comes back.
            container.removeView((LinearLayout) object);
        }

        @Override
        public int getCount() {
            // Equals the avatar count, since buildAvatarLayouts makes exactly one layout per
            // avatar.
            return linearLayoutList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because the page key returned by instantiateItem is the
            // view itself.
            return view == object;
        }
    }
}
