/*
 * Shows nearby-user cards one at a time and runs the location lookup that feeds them. After
 * location permission it tries the fused provider's current location, then its last known one,
 * then raw LocationManager providers with a ten-second timeout, then a server position. Each
 * result is cached in LocationCache and reported through SocialPresenter, whose callbacks page
 * cards in. The cards list is shared with CardsAda and CardItemTouchHelperCallback; cards leave it
 * through onSwiped calls made here, and a refill starts when four or fewer remain. Static
 * accessors at the end let GuideTipsListener and FakeDragTask drive the swipe guide.
 */
package com.pridarix.lormevio.reconfiguration.frag.card;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import http.params.ListCallback;

import app.gift.ChatLauncher;

import click.ViewClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseFragmentHm;
import com.hm.hol666.lib.hmevent.EventBusHm;
import com.hm.hol666.lib.hmmodel.HMCardModel;
import com.hm.hol666.lib.hmmodel.HMCardsModel;
import com.hm.hol666.lib.hmmodel.HMLocationModel;
import com.hm.hol666.lib.hmmodel.HmOtherViewDtoModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.databinding.FragCardsViewBinding;
import com.pridarix.lormevio.reconfiguration.cardswipelayout.CardItemTouchHelperCallback;
import com.pridarix.lormevio.reconfiguration.cardswipelayout.CardLayoutManager;
import com.pridarix.lormevio.reconfiguration.dialog.FreeGiftDialog;
import com.pridarix.lormevio.reconfiguration.frag.card.ada.CardsAda;
import com.pridarix.lormevio.reconfiguration.views.PopupViewContainer;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioGiveGiftModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;

import app.constants.AppConstants;

import app.download2.Downloader;

import app.event.BlockUserEvent;
import app.event.RefreshPermissionsEvent;

import app.util2.JsonUtils;

import location.cache.LocationCache;

import java.lang.reflect.Field;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.libpag.PAGFile;
import org.libpag.PAGImageView;
import org.libpag.PAGScaleMode;

import app.popup3.MessageViews;
import app.popup3.TopMessageDialog;

import util.PrefsManager;

import retrofit2.HttpException;

import app.social.SocialPresenter;
import app.social.SocialView;

import events.EventSubscriber;

import recycler.callback.ItemTouchCallback;

import app.util.ActivityStack;
import app.util.DisplayUtils;
import app.util.LoggingLocationListener;
import app.util.PermissionRequester;

public class CardsFrag extends BaseFragmentHm<SocialPresenter> implements SocialView, Handler.Callback {
    /**
     * Request code checked in onActivityResult to rerun the permission flow on return.
     */
    private static final int LOCATION_REQUEST_CODE = 887;
    /**
     * View states handled by showState; each one shows exactly one of the content, loading, empty,
     * network-error or location-off views.
     */
    private final int stateContent = 1, stateLoading = 2, stateEmpty = 3, stateError = 4, stateLocationOff = 5;
    private LocationManager locationManager;
    private LocationListener locationListener;
    /**
     * Main-looper handler with this fragment as callback. It carries the location timeout message
     * 100 and the FakeDragTask steps, and is cleared in onDestroyView.
     */
    private Handler handler;
    /**
     * Paging cursor: account id and score of the last card of the most recent page, sent with
     * every card request. Both start null for the first page.
     */
    private String lastAccountId = null, lastScore = null;
    private FragCardsViewBinding binding;
    private CardsAda adapter;
    /**
     * The same list instance is held by CardsAda and CardItemTouchHelperCallback, so each add or
     * removal here is followed by the matching adapter notification. The delete, like and popup
     * actions all act on index 0, the top card.
     */
    private final List<HMCardModel> cards = new ArrayList<>();
    /**
     * Set when a page request is sent and cleared by onCardsLoaded or onCardsError, so a second
     * refill is dropped while one is in flight.
     */
    private boolean loadingMore = false;
    private CardItemTouchHelperCallback touchHelperCallback;
    private CardLayoutManager cardLayoutManager;
    private FusedLocationProviderClient fusedLocationClient;
    private AnimatorSet actionAnimatorSet;
    private ValueAnimator tipsAnimator;
    private AnimatorSet tipsAnimatorSet;
    private Vibrator vibrator;
    /**
     * Vibrator pattern: wait 2 ms, then vibrate 5 ms. It is played once per delete tap.
     */
    private long[] vibratePattern = {2, 5};
    private CancellationTokenSource cancellationTokenSource;
    /**
     * Follows the adapter's scroll start/stop callbacks. It blocks the delete button and
     * onMessageSent, and keeps the shrink animation from replaying during one scroll.
     */
    private boolean scrolling = false;
    /**
     * True once the top card's content has been scrolled to the bottom. It decides whether the
     * stop animation brings in the like button.
     */
    private boolean atBottom = false;
    /**
     * Records whether the bottom tips count as shown, so trackTipsEvent is called only on a change
     * between Up and Down.
     */
    private boolean tipsVisible = false;
    private boolean guideAnimating = false; // 防止重叠触发
    /**
     * False while paused and while a finger is on the guide pager. GuideTipsListener checks it
     * before starting a fake drag.
     */
    private boolean touchEnabled = true;

    @Override
    public void initView() {
        // The vibrator stays null if the activity is gone; each use checks for null.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        }
        handler = new Handler(Looper.getMainLooper(), this);
        // Loading stays up until a location is reported and the first page arrives.
        showState(stateLoading);
        // Posted so the row's measured height is read after layout rather than during initView,
        // when it would still be 0. With a measured height of 100 px, the top margin becomes
        // dpToPx(12) + dpToPx(568) - 50, which puts the row's middle at the sum of the two
        // offsets.
        binding.llAllBtnView.post(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the runnable because it runs later, when the fragment may
                // already be detached.
                if (CardsFrag.this.getContext() != null) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.llAllBtnView.getLayoutParams();
                    int basetopMargin = DisplayUtils.dpToPx(CardsFrag.this.getContext(), 568) - binding.llAllBtnView.getMeasuredHeight() / 2;
                    layoutParams.topMargin = DisplayUtils.dpToPx(CardsFrag.this.getContext(), 12) + basetopMargin;
                }
            }
        });

        // Fixed top margins place the say-hi button and the tips hint independently of the
        // measured button row.
        if (getContext() != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.ivSayHiBtn.getLayoutParams();
            params.topMargin = DisplayUtils.dpToPx(getContext(), 522);
        }

        if (getContext() != null) {
            ViewGroup.MarginLayoutParams tipsParams = (ViewGroup.MarginLayoutParams) binding.ivTipsClick.getLayoutParams();
            tipsParams.topMargin = DisplayUtils.dpToPx(getContext(), 450);
        }
        // The adapter and layout manager exist before any data arrives, so the first page can be
        // inserted straight into them.
        initCardsAdapter();
    }

    @Override
    public void initData() {
        EventBusHm.registerEvent(this, new EventSubscriber<BlockUserEvent>() {
            @Override
            public String getEventName() {
                return "BlockUserEvent";
            }

            @Override
            public void onEvent(BlockUserEvent event) {
                if (event != null && !cards.isEmpty()) {
                    // Iterates from the end so that if a swipe removes an entry during the loop,
                    // the indices not yet visited stay valid. Only cards with a laid-out view
                    // holder are swiped; any others stay in the list.
                    for (int i = cards.size() - 1; i >= 0; i--) {
                        if (TextUtils.equals(cards.get(i).getAccountId(), event.getUserId())) {
                            RecyclerView.ViewHolder holder = binding.rvRecyclerView.findViewHolderForLayoutPosition(i);
                            if (touchHelperCallback != null && holder != null) {
                                touchHelperCallback.onSwiped(holder, 1);
                            }
                        }
                    }
                }
            }
        });

        // Delete first asks the presenter for viewer info on the top card. The card is swiped out
        // in onOtherViewResult, and only when that call returns success. Taps are ignored while
        // the card content is scrolling.
        binding.ivDelBtn.setOnClickListener(new ViewClickListener(500) {

            @Override
            public void onViewClick(View v) {
                if (!scrolling && !cards.isEmpty()) {
                    if (vibrator != null) {
                        // A repeat index of -1 plays the pattern once.
                        vibrator.vibrate(vibratePattern, -1);
                    }
                    presenter.loadViewerInfo(cards.get(0));
                }
            }
        });

        binding.ivLikeBtn.setOnClickListener(new ViewClickListener() {

            @Override
            public void onViewClick(View v) {
                // The result comes back through onLiked, which checks that the top card is still
                // the same user.
                if (!cards.isEmpty()) {
                    presenter.likeUser(cards.get(0).getAccountId());
                }
            }
        });

        // The popup reports the user's pick. A greeting sends the chosen text to the top card's
        // user; otherwise a chat with that user opens, tagged "home".
        binding.pvcPopupViewContainer.setOnActionListener(new PopupViewContainer.ActionListener() {

            @Override
            public void onSelectionFinished(boolean isSendGreeting, String content) {
                if (isSendGreeting) {
                    if (!cards.isEmpty() && !TextUtils.isEmpty(cards.get(0).getAccountId())) {
                        // Success arrives in onMessageSent, which shows a confirmation and swipes
                        // the card out.
                        presenter.sendMessageOption(cards.get(0).getAccountId(), content, false);
                    }
                } else {
                    if (!cards.isEmpty() && !TextUtils.isEmpty(cards.get(0).getAccountId())) {
                        new ChatLauncher(getActivity(), cards.get(0).getAccountId()).withFrom("home").start();
                    }
                }
            }

            @Override
            public void onItemsRevealed() {
                // Setting the hi-tips flag to 0 stops the viewed-card counter in onItemMoved, and
                // the following updateTipsAnimation hides the hint.
                PrefsManager.getInstance().putInt("hm_user_cards_click_hi_tips", 0);
                updateTipsAnimation();
            }
        });
    }

    /**
     * Builds the adapter, swipe callback and layout manager once; a non-null adapter marks the
     * setup as done. Any exception thrown during setup is caught and ignored.
     */
    public void initCardsAdapter() {
        try {
            if (adapter == null) {
                // Change animations are turned off so that a change notification rebinds a card
                // without a cross-fade.
                if (binding.rvRecyclerView.getItemAnimator() != null) {
                    ((SimpleItemAnimator) binding.rvRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                    ((SimpleItemAnimator) binding.rvRecyclerView.getItemAnimator()).setChangeDuration(0);
                }
                adapter = new CardsAda(getActivity(), cards, new CardsAda.CardsListener() {

                    // Back at the top of the card's content: clears atBottom and records an Up
                    // transition if the tips were shown.
                    @Override
                    public void onScrollToTop() {
                        Log.e("TAG", "mAdapter-NestedScrollView------在顶部");
                        atBottom = false;
                        if (tipsVisible) {
                            trackTipsEvent("Up");
                        }
                        tipsVisible = false;
                    }

                    // Hides the popup for the whole scroll. The scrolling flag makes the shrink
                    // animation run once per scroll even if this callback repeats.
                    @Override
                    public void onScrollStart() {
                        Log.e("TAG", "mAdapter-NestedScrollView------------------------------正在滚动");
                        binding.pvcPopupViewContainer.setVisibility(View.GONE);
                        if (!scrolling) {
                            scrolling = true;
                            atBottom = false;
                            animateHiButtons(true);
                        }
                    }

                    // Restores the popup and plays the expand animation, which shows the like
                    // button if the content has reached the bottom.
                    @Override
                    public void onScrollStopped() {
                        Log.e("TAG", "mAdapter-NestedScrollView------------------------------停止滚动");
                        binding.pvcPopupViewContainer.setVisibility(View.VISIBLE);
                        scrolling = false;
                        animateHiButtons(false);
                    }

                    // When this arrives before onScrollStopped, the atBottom flag set here makes
                    // the stop animation pop in the like button.
                    @Override
                    public void onReachBottom() {
                        Log.e("TAG", "mAdapter-NestedScrollView------在底部");
                        if (!atBottom) {
                            atBottom = true;
                        }
                        if (!tipsVisible) {
                            trackTipsEvent("Down");
                        }
                        tipsVisible = true;
                    }

                    @Override
                    public void onScrollUp() {
                        // Direction-only updates change the tips flag the same way as
                        // onScrollToTop and onReachBottom, without touching atBottom.
                        if (tipsVisible) {
                            trackTipsEvent("Up");
                        }
                        tipsVisible = false;
                    }

                    @Override
                    public void onScrollDown() {
                        if (!tipsVisible) {
                            trackTipsEvent("Down");
                        }
                        tipsVisible = true;
                    }

                    @Override
                    public void showGuideTips(BGABanner mBanner, PAGImageView pagImageView) {
                        showUserGuideTips(mBanner, pagImageView);
                    }

                    // Hides the guide PAG view on the cards at positions 0 to 5; the check at the
                    // end of each pass breaks once position 5 has been handled.
                    @Override
                    public void onGuideSwipeDone() {
                        for (int i = 0; i < cards.size(); i++) {
                            CardsAda.ViewHolder holder = (CardsAda.ViewHolder) binding.rvRecyclerView.findViewHolderForLayoutPosition(i);
                            if (holder != null) {
                                // The guide view sits inside the first child of each card's
                                // llAllContentView.
                                LinearLayout llAllContentView = holder.itemView.findViewById(R.id.llAllContentView);
                                if (llAllContentView != null && llAllContentView.getChildCount() > 0) {
                                    View banner = llAllContentView.getChildAt(0);
                                    if (banner != null) {
                                        PAGImageView guideTipsPAGView = banner.findViewById(R.id.guideTipsPAGView);
                                        if (guideTipsPAGView != null) {
                                            guideTipsPAGView.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                            if (i >= 5) {
                                break;
                            }
                        }
                    }

                });
                binding.rvRecyclerView.setAdapter(adapter);
                // The callback is given the same cards list as the adapter.
                touchHelperCallback = new CardItemTouchHelperCallback<>(adapter, cards);
                touchHelperCallback.setListener(new ItemTouchCallback<HMCardModel>() {

                    @Override
                    public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {

                    }

                    // Runs when a card leaves the stack: it resets the button row for the next
                    // card, drops the model and refills if needed. While the hi-tips flag is still
                    // 1, each removal adds one to the viewed-card count; once the count reaches 8,
                    // updateTipsAnimation shows the hint.
                    @Override
                    public void onItemMoved(RecyclerView.ViewHolder viewHolder, HMCardModel baseModel, int direction) {
                        resetCardState();
                        if (!cards.isEmpty()) {
                            cards.remove(baseModel);
                            if (PrefsManager.getInstance().getInt("hm_user_cards_click_hi_tips", 1) == 1) {
                                PrefsManager.getInstance().putInt("hm_view_user_cards_num", PrefsManager.getInstance().getInt("hm_view_user_cards_num", 0) + 1);
                            }

                            if (cardLayoutManager != null) {
                                // The view and the adapter notification are handled after the list
                                // removal, so the adapter's count already excludes the card.
                                cardLayoutManager.removeView(viewHolder.itemView);
                            }
                            if (adapter != null) {
                                adapter.notifyItemRemoved(viewHolder.getBindingAdapterPosition());
                            }

                            // Refill threshold: with 5 cards, removing one leaves 4 and requests
                            // the next page from the stored cursor. loadingMore stops repeat
                            // requests while that one runs.
                            if (cards.size() <= 4) {
                                loadCards();
                            }
                        }
                        updateTipsAnimation();
                    }

                    // When the callback reports onClearView, the stack shows loading and asks for
                    // the next page.
                    @Override
                    public void onClearView() {
                        showState(stateLoading);
                        loadCards();
                    }
                });
                // Swiping is turned off on the callback; this class removes cards by calling
                // onSwiped on the top holder.
                touchHelperCallback.setSwipeEnabled(false);
                ItemTouchHelper touchHelper = new ItemTouchHelper(touchHelperCallback);
                cardLayoutManager = new CardLayoutManager(binding.rvRecyclerView, touchHelper);
                binding.rvRecyclerView.setLayoutManager(cardLayoutManager);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Starts the looping guide animation over a card's banner. It attaches a GuideTipsListener
     * that, at frame 20, fake-drags the banner's pager in 20 steps of -5 px each (-100 px in
     * total), with 1 ms between steps.
     */
    private void showUserGuideTips(BGABanner mBanner, PAGImageView pagImageView) {
        if (getActivity() == null || getActivity().isDestroyed()) return;
        try {
            // The pager is read by reflection from BGABanner's declared field named "a". Any
            // failure lands in the catch, and the whole guide is skipped.
            Field field = BGABanner.class.getDeclaredField("a");
            field.setAccessible(true);
            ViewPager viewPager = (ViewPager) field.get(mBanner);
            pagImageView.setVisibility(View.VISIBLE);
            pagImageView.setComposition(PAGFile.Load(getActivity().getAssets(), "pag/card_user_guide_tips.pag"));
            pagImageView.setScaleMode(PAGScaleMode.None);                // 设置拉伸模式
            pagImageView.setRepeatCount(-1);                            // 设置动画重复次数，默认0代表不重复，-1代表无限循环
            pagImageView.play();
            pagImageView.addListener(new GuideTipsListener(CardsFrag.this, viewPager, 20, -100f / 20, 1));
            if (viewPager != null) {
                // While a finger is down on the pager, touchEnabled is false, so the guide does
                // not start a fake drag under the user's gesture. Returning false leaves the touch
                // to the pager itself.
                viewPager.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                CardsFrag.this.touchEnabled = false;
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                CardsFrag.this.touchEnabled = true;
                                break;
                        }
                        return false;
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the bouncing tap hint while the hi-tips flag is 1 and at least 8 cards have been
     * viewed; otherwise hides it. The animator set is created once and kept. It moves the hint
     * through 20, 0 and -10 px on translationY, 500 ms per pass, reversing indefinitely.
     */
    private void updateTipsAnimation() {
        if (PrefsManager.getInstance().getInt("hm_user_cards_click_hi_tips", 1) == 1 && PrefsManager.getInstance().getInt("hm_view_user_cards_num", 0) >= 8) {
            if (tipsAnimatorSet == null) {
                binding.ivTipsClick.setVisibility(View.VISIBLE);
                tipsAnimatorSet = new AnimatorSet();
                ObjectAnimator animatorKeyFrame = ObjectAnimator.ofFloat(binding.ivTipsClick, "translationY", 20, 0, -10);
                animatorKeyFrame.setRepeatCount(ValueAnimator.INFINITE);
                animatorKeyFrame.setDuration(500);
                animatorKeyFrame.setRepeatMode(ValueAnimator.REVERSE);
                tipsAnimatorSet.playSequentially(animatorKeyFrame);
                tipsAnimatorSet.start();
            }
        } else {
            binding.ivTipsClick.setVisibility(View.GONE);
            if (tipsAnimatorSet != null) {
                tipsAnimatorSet.cancel();
            }
        }
    }

    private void trackTipsEvent(String status) {
    }

    /**
     * Switches the action row between a compact scrolling form and a full form. While scrolling,
     * the delete and long-press buttons take their min icons and slide 20 px outward, and a
     * visible hint flies 500 px right while scaling to 0. When stopped, the reverse runs, and at
     * the content's bottom the like button pops in, scaling 0, 1.1, 0.9, 1 over 500 ms. Each call
     * builds a new AnimatorSet, and only the latest one is held for onDestroyView.
     */
    @SuppressLint("Recycle")
    public void animateHiButtons(boolean isScrolling) {
        // 多个动画同时播放
        actionAnimatorSet = new AnimatorSet();
        // The like button is hidden first and shown again only in the stopped-at-bottom branch.
        binding.ivLikeBtn.setVisibility(View.GONE);

        Animator tipsAnim = null, likeBtnAnim = null;
        PropertyValuesHolder delBtnMove, longPressBtnMove;
        if (isScrolling) {
            binding.ivDelBtn.setImageResource(R.mipmap.hm_user_info_del_min_icon);
            binding.ivLongPressBtn.setImageResource(R.mipmap.hm_user_info_hi_min_icon);
            delBtnMove = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, -20f);
            longPressBtnMove = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, 20f);
            if (binding.ivTipsClick.getVisibility() == View.VISIBLE) {
                PropertyValuesHolder tipsMove = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, 500f);
                PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f);
                PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f);
                tipsAnim = ObjectAnimator.ofPropertyValuesHolder(binding.ivTipsClick, tipsMove, scaleX, scaleY);
                tipsAnim.setDuration(300);
            }
        } else {
            binding.ivDelBtn.setImageResource(R.mipmap.hm_user_info_del_icon);
            if (atBottom) {
                binding.ivLikeBtn.setVisibility(View.VISIBLE);
                binding.ivLongPressBtn.setImageResource(R.mipmap.hm_user_info_say_hi_icon);
                PropertyValuesHolder actionScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1.1f, 0.9f, 1f);
                PropertyValuesHolder actionScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1.1f, 0.9f, 1f);
                likeBtnAnim = ObjectAnimator.ofPropertyValuesHolder(binding.ivLikeBtn, actionScaleX, actionScaleY);
                likeBtnAnim.setDuration(500);
                binding.ivSayHiBtn.setImageResource(R.mipmap.hm_user_info_say_hi_icon);
            } else {
                binding.ivLongPressBtn.setImageResource(R.mipmap.hm_user_info_hi_icon);
                binding.ivSayHiBtn.setImageResource(R.mipmap.hm_user_info_hi_icon);
            }
            delBtnMove = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -20f, 0f);
            longPressBtnMove = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 20f, 0f);
            if (binding.ivTipsClick.getVisibility() == View.VISIBLE) {
                PropertyValuesHolder tipsMove = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 500f, 0f);
                PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f);
                PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f);
                tipsAnim = ObjectAnimator.ofPropertyValuesHolder(binding.ivTipsClick, tipsMove, scaleX, scaleY);
                tipsAnim.setDuration(300);
            }
        }

        Animator delBtnAnim = ObjectAnimator.ofPropertyValuesHolder(binding.ivDelBtn, delBtnMove);
        delBtnAnim.setDuration(300);

        Animator longPressBtnAnim = ObjectAnimator.ofPropertyValuesHolder(binding.ivLongPressBtn, longPressBtnMove);
        longPressBtnAnim.setDuration(300);

        // The optional hint and like animators are left out of the set when they were not built.
        if (likeBtnAnim != null && tipsAnim != null) {
            actionAnimatorSet.playTogether(tipsAnim, delBtnAnim, likeBtnAnim, longPressBtnAnim);
        } else if (likeBtnAnim != null) {
            actionAnimatorSet.playTogether(delBtnAnim, likeBtnAnim, longPressBtnAnim);
        } else if (tipsAnim != null) {
            actionAnimatorSet.playTogether(tipsAnim, delBtnAnim, longPressBtnAnim);
        } else {
            actionAnimatorSet.playTogether(delBtnAnim, longPressBtnAnim);
        }
        actionAnimatorSet.start();
        // The navigation bar follows the same scrolling state when the top activity is
        // MainActivity.
        final Activity activity = ActivityStack.getInstance().topFragmentActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).animateNavigationBar(isScrolling);
        }
    }

    /**
     * Shows the free gift dialog first when key_system_show_free_gift is set, isVipOnlineAudit is
     * false, isMaleUser is true and the stored gift JSON parses to a model; the dialog's click
     * then starts the location permission request. In any other case the request starts
     * immediately.
     */
    @Override
    public void onFirstResume() {
        if (PrefsManager.getInstance().getBoolean("key_system_show_free_gift", false) && !MyApplication.isVipOnlineAudit() && MyApplication.isMaleUser()) {
            LormevioGiveGiftModel lormevioGiveGiftModel = JsonUtils.getInstance().fromJson(PrefsManager.getInstance().getString("key_system_free_gift"), LormevioGiveGiftModel.class);
            if (lormevioGiveGiftModel != null) {
                FreeGiftDialog.open(getChildFragmentManager(), lormevioGiveGiftModel, new FreeGiftDialog.ClickListener() {
                    @Override
                    public void onClick() {
                        requestLocationPermission();
                    }
                });
                return;
            }
        }
        requestLocationPermission();
    }

    /**
     * Entry point of the location chain, also used by retry buttons and onActivityResult. With
     * neither coarse nor fine location granted, it asks through RxPermissions, delivering the
     * result on the main thread and disposing it on ON_DESTROY. With either one granted, it goes
     * straight to the current-location request.
     */
    private void requestLocationPermission() {
        if (!PermissionRequester.hasPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) && !PermissionRequester.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            UrlSchemeRouter.reportEvent("LOCATION_REQUEST", "request", "", "");
            new RxPermissions(this).request(AppConstants.LOCATION_PERMISSIONS).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(aBoolean -> onPermissionResult(aBoolean));
        } else {
            showState(stateLoading);
            requestCurrentLocation();
        }
    }

    /**
     * First step of the chain: asks the fused client for a fresh location within 10000 ms. A null
     * result or a failure falls back to fetchLastLocation. Each call creates a new
     * CancellationTokenSource.
     */
    @SuppressLint("MissingPermission")
    private void requestCurrentLocation() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            showState(stateError);
            return;
        }
        CurrentLocationRequest.Builder request = new CurrentLocationRequest.Builder();
        request.setDurationMillis(10000);
        cancellationTokenSource = new CancellationTokenSource();
        // Created lazily and reused. fetchLastLocation calls the client without a null check, so
        // it depends on this method having run first.
        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        }
        fusedLocationClient.getCurrentLocation(request.build(), cancellationTokenSource.getToken()).addOnSuccessListener(CardsFrag.this::onCurrentLocationSuccess).addOnFailureListener( CardsFrag.this::onCurrentLocationFailure);
    }

    @SuppressLint("MissingPermission")
    private void fetchLastLocation() {
        fusedLocationClient.getLastLocation().addOnSuccessListener(CardsFrag.this::onLastLocationSuccess).addOnFailureListener(CardsFrag.this::onLastLocationFailure);
    }

    /**
     * A location hides loading and is cached and reported; onLocationReported then loads cards.
     */
    private void onCurrentLocationSuccess(Location location) {
        if (location != null) {
            hideLoading();
            UrlSchemeRouter.reportEvent("LOCATION", "success_sdk", "", "");
            LocationCache.getInstance().setLocation(location);
            presenter.reportLocation(location);
        } else {
            fetchLastLocation();
        }
    }

    private void onCurrentLocationFailure(Exception e) {
        fetchLastLocation();
    }

    /**
     * Second step: the last known location is used as if it were fresh. A null result or a failure
     * moves on to raw provider updates.
     */
    private void onLastLocationSuccess(Location location) {
        if (location != null) {
            hideLoading();
            UrlSchemeRouter.reportEvent("LOCATION", "success_sdk", "", "");
            LocationCache.getInstance().setLocation(location);
            presenter.reportLocation(location);
        } else {
            // fail_sdk is reported when the last-location request returned null.
            UrlSchemeRouter.reportEvent("LOCATION", "fail_sdk", "", "");
            startLocationUpdates();
        }
    }

    private void onLastLocationFailure(Exception e) {
        startLocationUpdates();
    }

    // 单次启动定位监听
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // Third step: listens on each enabled provider among network, GPS and passive, with a 3000
        // ms minimum interval and 0 m minimum distance. If no provider is enabled, the
        // location-off view is shown. Otherwise message 100 is scheduled for 10000 ms, and
        // handleMessage falls back to the server when it fires.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            // Without either location permission, the method returns and the chain goes no
            // further.
            if (!PermissionRequester.hasPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) && !PermissionRequester.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                return;
            }
            locationListener = new LoggingLocationListener() {
                @Override
                public void onLocationChanged(@NonNull Location location) {
                    super.onLocationChanged(location);
                    // Loading is hidden on each callback, whether or not a location came with it.
                    hideLoading();
                    if (location != null) {
                        UrlSchemeRouter.reportEvent("LOCATION", "origin_success", "", "");
                        LocationCache.getInstance().setLocation(location);
                        presenter.reportLocation(location);
                        // Unregisters after the first location so only one report is sent, and
                        // removes the pending timeout so the server fallback does not also run.
                        if (getLocationManager(CardsFrag.this) != null) {
                            getLocationManager(CardsFrag.this).removeUpdates(this);
                        }
                        if (getHandler(CardsFrag.this) != null) {
                            getHandler(CardsFrag.this).removeMessages(100);
                        }
                    } else {
                        UrlSchemeRouter.reportEvent("LOCATION", "origin_fail", "", "");
                    }
                }
            };
            // Set once at least one provider has registered the listener.
            boolean isEnabled = false;
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 3000, 0, locationListener);
                isEnabled = true;
            }
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 0, locationListener);
                isEnabled = true;
            }
            if (locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 3000, 0, locationListener);
                isEnabled = true;
            }
            if (!isEnabled) {
                UrlSchemeRouter.reportEvent("LOCATION", "origin_provider_disable", "", "");
                showState(stateLocationOff);
            } else {
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(100, 10000);
                }
            }
        }
    }

    /**
     * When granted, restarts loading with the current-location request. When refused, shows the
     * location-off view, whose button opens the location page.
     */
    private void onPermissionResult(Boolean isGranted) throws Throwable {
        if (isGranted) {
            UrlSchemeRouter.reportEvent("LOCATION_ON", "accept", "", "");
            showState(stateLoading);
            requestCurrentLocation();
            // Lets other event-bus subscribers react to the grant.
            EventBusHm.sendEvent(new RefreshPermissionsEvent(1));
        } else {
            UrlSchemeRouter.reportEvent("LOCATION_OFF", "refuse", "", "");
            showState(stateLocationOff);
        }
    }

    /**
     * Requests the next page using the cached location and the cursor. Loading is shown only when
     * the stack is empty, so refills happen unseen while cards remain. With no cached location, an
     * empty stack shows the error view.
     */
    private void loadCards() {
        if (cards.isEmpty()) {
            showState(stateLoading);
        }
        // The loading check above runs before this guard, so an empty stack shows loading even
        // while a request is already pending.
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        Location location = LocationCache.getInstance().getLocation();
        if (location != null) {
            presenter.loadCards(location, lastAccountId, lastScore);
        } else if (cards.isEmpty()) {
            showState(stateError);
        }
    }

    /**
     * Fourth step: the server's latitude and longitude become a Location that is cached and
     * reported like a device result. A null model changes nothing.
     */
    @Override
    public void onLocationLoaded(HMLocationModel model) {
        if (model != null) {
            UrlSchemeRouter.reportEvent("LOCATION", "getPosition Server", "", "");
            Location location = new Location("");
            location.setLatitude(model.getLatitude());
            location.setLongitude(model.getLongitude());
            LocationCache.getInstance().setLocation(location);
            presenter.reportLocation(location);
        }
    }

    /**
     * Reporting succeeded, so card loading can begin.
     */
    @Override
    public void onLocationReported() {
        loadCards();
    }

    @Override
    public void onLocationFailed() {
        showState(stateError);
    }

    @Override
    public void onLocationReportFailed() {
        showState(stateError);
    }

    /**
     * Returns the button row, popup and quick messages to their state for a new top card. The like
     * button becomes hidden, enabled and unliked, the icons go back to their defaults, and the
     * adapter's scroll state is reset.
     */
    public void resetCardState() {
        if (tipsVisible) {
            trackTipsEvent("Up");
        }
        tipsVisible = false;
        atBottom = false;
        binding.pvcPopupViewContainer.setVisibility(View.VISIBLE);
        binding.ivDelBtn.setImageResource(R.mipmap.hm_user_info_del_icon);
        binding.ivLikeBtn.setVisibility(View.GONE);
        binding.ivLikeBtn.setEnabled(true);
        binding.ivLikeBtn.setImageResource(R.mipmap.hm_user_info_like_false_icon);
        binding.ivLongPressBtn.setImageResource(R.mipmap.hm_user_info_hi_icon);
        binding.ivSayHiBtn.setImageResource(R.mipmap.hm_user_info_hi_icon);
        if (adapter != null) {
            adapter.resetScrollState();
        }
        bindQuickMessages();
    }

    /**
     * Appends a page to the stack and moves the cursor on. When the stack was empty and the first
     * new card has an avatar, content is shown only after that avatar has downloaded; otherwise it
     * shows at once. A null or empty page shows the empty view only if no cards remain.
     * Notification permission is requested from MyApplication on each result.
     */
    @Override
    public void onCardsLoaded(HMCardsModel model) {
        loadingMore = false;
        MyApplication.getInstance().requestNotificationPermission(getActivity());
        if (model != null && model.getCards() != null && !model.getCards().isEmpty()) {
            if (!cards.isEmpty() || model.getCards().get(0).getAvatars() == null || model.getCards().get(0).getAvatars().isEmpty()) {
                showState(stateContent);
            } else {
                Downloader.downloadUrl(model.getCards().get(0).getAvatars().get(0).getImageUrl(), new ListCallback<String>() {
                    @Override
                    public void onLoaded(List<String> list) {
                        showState(stateContent);
                        updateTipsAnimation();
                    }
                });
            }
            // Example: with 3 cards and a page of 10, the list grows to 13 and positions 3 to 12
            // are announced as inserted. An empty stack gets a full refresh instead.
            int startPos = cards.size();
            cards.addAll(model.getCards());
            if (startPos == 0) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemRangeInserted(startPos, model.getCards().size());
            }
            bindQuickMessages();
            // The next cursor comes from the last card of this page.
            lastAccountId = model.getCards().get(model.getCards().size() - 1).getAccountId();
            lastScore = model.getCards().get(model.getCards().size() - 1).getScore();
        } else if (cards.isEmpty()) {
            showState(stateEmpty);
        }
    }

    /**
     * Fills the four quick-message views from the top card, padding with empty text. For example,
     * two messages leave tvQuickMsg2 and tvQuickMsg3 blank, and anything past the fourth is
     * unused. A top card with no messages returns early and leaves the previous texts in place.
     */
    private void bindQuickMessages() {
        if (cards.isEmpty() || cards.get(0).getQuickMessages() == null || cards.get(0).getQuickMessages().isEmpty()) {
            return;
        }
        for (int i = 0; i < 4; i++) {
            String msg = i < cards.get(0).getQuickMessages().size() ? cards.get(0).getQuickMessages().get(i) : "";
            if (i == 0) {
                binding.tvQuickMsg0.setText(msg);
            } else if (i == 1) {
                binding.tvQuickMsg1.setText(msg);
            } else if (i == 2) {
                binding.tvQuickMsg2.setText(msg);
            } else if (i == 3) {
                binding.tvQuickMsg3.setText(msg);
            } else {
                return;
            }
        }
    }

    @Override
    public void onLiked(String accountId) {
        // Ignored if the top card changed before the reply arrived, or if the like was refused (null).
        if (!cards.isEmpty() && TextUtils.equals(accountId, cards.get(0).getAccountId())) {
            // The button is disabled so the same card cannot be liked again.
            binding.ivLikeBtn.setEnabled(false);
            binding.ivLikeBtn.setImageResource(R.mipmap.hm_user_info_like_ture_icon);
        }
    }

    @Override
    public void onOtherViewResult(int code, HMCardModel item, HmOtherViewDtoModel otherViewDtoModel) {
        // Only a success code swipes out the top card.
        if (code == ExceptionUtils.CODE_SUCCESS && !cards.isEmpty()) {
            // Position 0 is the top card; if no view holder is laid out there, nothing is swiped.
            RecyclerView.ViewHolder holder = binding.rvRecyclerView.findViewHolderForLayoutPosition(0);
            if (touchHelperCallback != null && holder != null) {
                touchHelperCallback.onSwiped(holder, 1);
            }
        }
    }

    /**
     * After a greeting is sent, swipes the top card out right away and, if the card has an avatar,
     * shows a 3000 ms confirmation banner with its first avatar once the download finishes.
     * Nothing happens while scrolling or when the stack is empty.
     */
    @Override
    public void onMessageSent() {
        if (!scrolling && !cards.isEmpty()) {
            if (cards.get(0).getAvatars() != null && !cards.get(0).getAvatars().isEmpty()) {
                List<String> urls = new ArrayList<>();
                urls.add(cards.get(0).getAvatars().get(0).getImageUrl());
                Downloader.downloadUrls(urls, new ListCallback<String>() {
                    @Override
                    public void onLoaded(List<String> list) {
                        // The download finishes later, so the activity is checked again before the
                        // view is built.
                        if (CardsFrag.this.getActivity() == null || CardsFrag.this.getActivity().isDestroyed()) {
                            return;
                        }
                        View fl = MessageViews.createOtherView(CardsFrag.this.getActivity(), false, urls, "Message sent successfully", null, null);
                        if (fl != null) {
                            TopMessageDialog dialog = new TopMessageDialog(CardsFrag.this.getActivity(), fl, 3000);
                            dialog.show();
                        }
                    }
                });

            }
            RecyclerView.ViewHolder holder = binding.rvRecyclerView.findViewHolderForLayoutPosition(0);
            if (touchHelperCallback != null && holder != null) {
                touchHelperCallback.onSwiped(holder, 1);
            }
        }
    }

    @Override
    public void onGreetingSent(String accountId) {
    }

    /**
     * Transport failures (retrofit HTTP errors, connect or socket timeouts, socket errors, TLS
     * handshake failures, unknown hosts) show the network-error view; any other error shows the
     * empty view. Both views offer a retry from the current cursor.
     */
    @Override
    public void onCardsError(int errorCode, String errorMsg, Throwable throwable) {
        loadingMore = false;
        boolean isNetworkError = (throwable instanceof  HttpException) || (throwable instanceof  ConnectTimeoutException) || (throwable instanceof  SocketException) || (throwable instanceof  SSLHandshakeException) || (throwable instanceof  UnknownHostException) || (throwable instanceof  SocketTimeoutException);
        showState(isNetworkError ? stateError : stateEmpty);
    }

    @Override
    public void onGreetFailed() {

    }

    /**
     * Hides every state view, then shows the one for the given state; a value outside the five
     * constants leaves all of them hidden. The retry listener is attached again each time the
     * empty, error or location-off view is shown.
     */
    private void showState(int state) {
        binding.llPagView.setVisibility(View.GONE);
        binding.nullUserError.container.setVisibility(View.GONE);
        binding.networkError.container.setVisibility(View.GONE);
        binding.locationError.container.setVisibility(View.GONE);
        binding.rvRecyclerView.setVisibility(View.GONE);
        switch (state) {
            case stateContent:
                binding.rvRecyclerView.setVisibility(View.VISIBLE);
                break;
            case stateLoading:
                // The loading animation is loaded and started only when it is not already playing,
                // so repeated loading calls don't restart it.
                if ( getActivity() != null && !getActivity().isDestroyed() && !binding.pagPAGView.isPlaying()) {
                    binding.pagPAGView.setComposition(PAGFile.Load(getActivity().getAssets(), "pag/hm_loading_user.pag"));
                    binding.pagPAGView.setScaleMode(PAGScaleMode.None);                // 设置拉伸模式
                    binding.pagPAGView.setRepeatCount(-1);                            // 设置动画重复次数，默认0代表不重复，-1代表无限循环
                    binding.pagPAGView.play();
                }
                binding.llPagView.setVisibility(View.VISIBLE);
                break;
            case stateEmpty:
                binding.nullUserError.retryButton.setOnClickListener(new ViewClickListener() {

                    @Override
                    public void onViewClick(View v) {
                        // With a cached location, retry shows a loading dialog and reloads from
                        // the stored cursor. Without one, it restarts the permission and location
                        // chain.
                        Location location = LocationCache.getInstance().getLocation();
                        if (location != null) {
                            showLoadingDialog();
                            presenter.loadCards(location, lastAccountId, lastScore);
                        } else {
                            retryLocationPermission(CardsFrag.this);
                        }
                    }
                });
                binding.nullUserError.container.setVisibility(View.VISIBLE);
                break;
            case stateError:
                binding.networkError.retryButton.setOnClickListener(new ViewClickListener() {

                    @Override
                    public void onViewClick(View v) {
                        Location location = LocationCache.getInstance().getLocation();
                        if (location != null) {
                            showLoadingDialog();
                            presenter.loadCards(location, lastAccountId, lastScore);
                        } else {
                            retryLocationPermission(CardsFrag.this);
                        }
                    }
                });
                binding.networkError.container.setVisibility(View.VISIBLE);
                break;
            case stateLocationOff:
                binding.locationError.retryButton.setOnClickListener(new ViewClickListener() {

                    @Override
                    public void onViewClick(View v) {
                        // Opens the in-app location page with from=1 when system location is off,
                        // and with from=2 otherwise.
                        boolean locationDisabled = !UrlSchemeRouter.isLocationEnabled(CardsFrag.this.getActivity());
                        UrlSchemeRouter.openSkipUrl(CardsFrag.this.getActivity(), locationDisabled ? "sjapp://location.html?from=1" : "sjapp://location.html?from=2", false);
                    }
                });
                binding.locationError.container.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * touchEnabled follows the resumed state, so the guide's fake drag cannot start while the
     * fragment is paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("TAG", "onResume-----onResume");
        touchEnabled = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("TAG", "onPause-----onPause");
        touchEnabled = false;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // 定位超时，停止监听并改为向服务端获取位置
        if (msg.what == 100) {
            // Stops the provider listener so that a late result is not reported after the server
            // lookup starts; the server's answer arrives in onLocationLoaded.
            if (locationManager != null) {
                locationManager.removeUpdates(locationListener);
            }
            presenter.loadLocation();
        }
        // Every message is reported as handled, including unrecognised ones.
        return true;
    }

    /**
     * Releases what is tied to the view. Clearing the handler drops the location timeout and any
     * pending FakeDragTask step. The provider listener is unregistered, and vibration and the held
     * animations are cancelled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (actionAnimatorSet != null) {
            actionAnimatorSet.cancel();
        }
        if (tipsAnimator != null) {
            tipsAnimator.cancel();
        }
        if (tipsAnimatorSet != null) {
            tipsAnimatorSet.cancel();
        }
    }

    @Override
    public SocialPresenter createPresenter() {
        return new SocialPresenter(this);
    }

    /**
     * Inflates the binding that every other method uses, and sets status and navigation bar
     * colours and icon darkness through ImmersionBar.
     */
    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragCardsViewBinding.inflate(inflater, container, false);
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.black22).statusBarDarkFont(true).navigationBarDarkIcon(false).init();
        return binding.getRoot();
    }

    /**
     * Once 3 or more cards have been viewed, the slide-guide preference is turned off.
     */
    @Override
    public void initListener() {
        if (PrefsManager.getInstance().getInt("hm_view_user_cards_num", 0) >= 3) {
            PrefsManager.getInstance().putBoolean("hm_user_cards_slide_guide_tips", false);
        }
    }

    /**
     * Returning with LOCATION_REQUEST_CODE runs requestLocationPermission again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOCATION_REQUEST_CODE) {
            requestLocationPermission();
        }
    }

    /**
     * Static bridges that let listeners and helper classes reach the private state and methods of
     * a given fragment instance.
     */
    public static void retryLocationPermission(CardsFrag frag) {
        frag.requestLocationPermission();
    }

    public static void showStateOf(CardsFrag frag, int state) {
        frag.showState(state);
    }

    public static Handler getHandler(CardsFrag frag) {
        return frag.handler;
    }

    public static LocationManager getLocationManager(CardsFrag frag) {
        return frag.locationManager;
    }

    public static boolean isGuideAnimating(CardsFrag frag) {
        return frag.guideAnimating;
    }

    /**
     * Returns the value it stored, so it can be used inside an expression.
     */
    public static boolean setGuideAnimating(CardsFrag frag, boolean animating) {
        frag.guideAnimating = animating;
        return animating;
    }

    public static boolean isTouchEnabled(CardsFrag frag) {
        return frag.touchEnabled;
    }

}
