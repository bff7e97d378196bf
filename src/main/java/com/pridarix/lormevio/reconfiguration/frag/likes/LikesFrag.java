/*
 * Shows a two-column grid of people who liked the user, paged through the presenter, with a boost
 * status area at the top. Lifecycle hooks, pull gestures and bus events start presenter loads, and
 * the results come back through the SeeMeView callbacks, which rebuild the shared details list,
 * the trial banner, the bottom button and the empty state. The cursor field ties each request to
 * its result: an empty cursor means a first-page load that clears the list, and a message id means
 * a page that is appended. Tapping a locked card spends a free trial, and its callback flips the
 * card, reloads the list and then opens the visitor. Boost data from loadSemInfo drives the boost
 * button, the running progress view and a shake tip shown only once.
 */
package com.pridarix.lormevio.reconfiguration.frag.likes;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseFragmentHm;
import com.hm.hol666.lib.hmevent.EventBusHm;
import com.hm.hol666.lib.hmmodel.HMSeeMeChatsModel;
import com.hm.hol666.lib.hmmodel.HMSemModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.FragLikesViewBinding;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVIPDialog;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVisitedDialog;
import com.pridarix.lormevio.reconfiguration.frag.likes.ada.LikesAda;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.widget.BoostView;
import com.pridarix.lib.network.bean.LormevioSeeMeSurplusModel;


import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.event.BlockUserEvent;
import app.event.RefreshBoostStateEvent;
import app.constants.AppConstants;
import app.event.RefreshLikesEvent;

import org.libpag.PAGFile;

import app.util.DisplayUtils;

import app.presenter4.SeeMePresenter;
import app.presenter4.SeeMeView;

import util.PrefsManager;

import app.gift.ChatLauncher;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import events.EventSubscriber;

import click.ClickUtils;
import click.ViewClickListener;

public class LikesFrag extends BaseFragmentHm<SeeMePresenter> implements SeeMeView {
    private FragLikesViewBinding binding;
    private LikesAda adapter;
    /**
     * Last page response, kept for its trial count, popup data and action types; it is null until
     * the first load succeeds, so click handlers check it before use.
     */
    public HMSeeMeChatsModel seeMeChats;
    /**
     * Backing list shared with the adapter; it is mutated here and then followed by notify calls,
     * so the adapter and the list stay in step.
     */
    private final List<HMSeeMeChatsModel.DetailsBean> details = new ArrayList<>();
    /**
     * Shake animation for the boost tip; it is created only on the first running boost, so every
     * use checks it for null.
     */
    private AnimatorSet animatorSet;
    /**
     * Main-thread handler used to delay opening a visitor until the reload after a card flip has
     * been started.
     */
    private Handler handler;
    /**
     * Empty means the next result is a first page; otherwise it holds the last item's message id.
     * Every full reload resets it before calling loadSeeMeChats(""), because onSeeMeChatsLoaded
     * reads it to choose between clearing and appending.
     */
    private String cursor = "";
    /**
     * Total like count from the last response, compared with the list size to decide whether more
     * pages exist.
     */
    private int allNum = 0;

    @Override
    public void initListener() {
        // Fetches boost state once listeners are set up; the result arrives in onSemLoaded.
        presenter.loadSemInfo("1");
    }

    /**
     * Called after a free trial is spent on a card. It marks the matching entry visited in the
     * cached response, lowers the trial count by one and stores it, then animates the tapped card
     * view and reloads.
     */
    @Override
    public void onSeeMeSurplusLoaded(String accountId, LormevioSeeMeSurplusModel data, View view) {
        // Only the first entry with a matching account id is updated, so one trial is taken per
        // call even if the id repeats.
        if (seeMeChats != null && seeMeChats.getDetails() != null) {
            for (HMSeeMeChatsModel.DetailsBean bean : seeMeChats.getDetails()) {
                if (TextUtils.equals(bean.getAccountId(), accountId)) {
                    bean.setCheckVisited(true);
                    seeMeChats.setVisitedTrialLeftTimes(seeMeChats.getVisitedTrialLeftTimes() - 1);
                    PrefsManager.getInstance().putInt("key_visit_times", seeMeChats.getVisitedTrialLeftTimes());
                    break;
                }
            }
        }

        // The adapter's own list is searched separately; if the account is no longer listed,
        // nothing is animated and no visitor is opened.
        HMSeeMeChatsModel.DetailsBean bean = null;
        for (int i = 0; i < details.size(); i++) {
            if (TextUtils.equals(details.get(i).getAccountId(), accountId)) {
                bean = details.get(i);
                break;
            }
        }
        if (bean != null) {
            // Flip the card, then reload and open the visitor a second later
            AnimatorSet visitorsInSet = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.rotate_in_anim);
            AnimatorSet visitorsOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.rotate_out_anim);

            float scale = getResources().getDisplayMetrics().density;
            // Scaling the camera distance by the screen density keeps the 3D rotation from
            // distorting or clipping the card on dense screens.
            view.setCameraDistance(16000 * scale);

            visitorsInSet.setTarget(view);
            visitorsOutSet.setTarget(view);

            // Both halves of the flip start together on the same view; only the end of the out
            // animation triggers the reload.
            visitorsOutSet.start();
            visitorsInSet.start();

            visitorsOutSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    cursor = "";
                    // Resetting the cursor first makes the reload replace the list, so the card
                    // comes back in its visited state.
                    presenter.loadSeeMeChats("");
                    // The one second delay lets the reload begin before the screen is left.
                    handler.postDelayed(() -> openVisitor(data, accountId), 1000L);
                }
            });
        }
    }

    /**
     * Opens the visitor's home page when the trial response has action type 1; a null response or
     * any other type starts a chat tagged "visited". It does nothing once the fragment is
     * detached.
     */
    private void openVisitor(LormevioSeeMeSurplusModel data, String accountId) {
        if (getActivity() == null) return;

        if (data != null && data.getActionType() == 1) {
            UrlSchemeRouter.openOtherUserHome(getActivity(), accountId);
        } else {
            new ChatLauncher(getActivity(), accountId).withFrom("visited").start();
        }
    }

    @Override
    public void initData() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                cursor = "";
                presenter.loadSeeMeChats("");
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With nothing loaded there is no last message id to page from, so paging stops.
                if (details.isEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }

                // From six items on, if the response carries a purchase popup, the popup is shown
                // instead of loading: the VIP popup wins when both exist. For example, with 6
                // items and a VIP popup, a pull up opens the VIP dialog and no request is sent.
                if (details.size() >= 6) {
                    if (seeMeChats != null && (seeMeChats.getVipPop() != null || seeMeChats.getLikedPop() != null)) {
                        if (seeMeChats.getVipPop() != null && getActivity() != null) {
                            BuyVIPDialog.showVipWithData(getActivity().getSupportFragmentManager(), "VISITED", seeMeChats.getVipPop().getFrom(), seeMeChats.getVipPop());
                        } else if (seeMeChats.getLikedPop() != null && getActivity() != null) {
                            BuyVisitedDialog.showDialog(getActivity().getSupportFragmentManager(), seeMeChats.getLikedPop().getFrom(), seeMeChats.getLikedPop());
                        }
                        binding.refreshLayout.finishLoadMore();
                        return;
                    }
                }

                if (!details.isEmpty()) {
                    int size = details.size();
                    // The next page is keyed by the last shown message id.
                    cursor = details.get(size - 1).getMsgId() + "";
                }
                // Pages continue only while the server total exceeds what is held; for example,
                // with allNum 10 and 8 items, one more request is sent, and at 10 of 10 the footer
                // shows no more data.
                if (allNum > details.size()) {
                    presenter.loadSeeMeChats(cursor);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        binding.refreshLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Debounces repeated taps so one tap cannot start two loads or dialogs.
                if (!ClickUtils.isFastClick()) {
                    HMSeeMeChatsModel.DetailsBean item = details.get(position);
                    if (view.getId() == R.id.cvCardView) {
                        if (item == null) return;
                        // Visited cards open the profile directly and use no trial.
                        if (item.isCheckVisited()) {
                            UrlSchemeRouter.openOtherUserHome(getActivity(), item.getAccountId());
                            return;
                        }
                        if (seeMeChats == null) return;
                        // A remaining trial is spent through the presenter, which passes the
                        // tapped view back to onSeeMeSurplusLoaded for the flip animation.
                        if (seeMeChats.getVisitedTrialLeftTimes() > 0) {
                            presenter.loadSeeMeSurplus(item.getAccountId(), view);
                        } else {
                            if (getActivity() == null) return;
                            // With no trials left, action type 2 shows the visited purchase dialog
                            // and type 3 shows the VIP dialog; other types do nothing.
                            String[] stringArray = getActivity().getResources().getStringArray(R.array.VisitForm);
                            if (seeMeChats.getActionType() == 2 && getActivity() != null) {
                                BuyVisitedDialog.showFrom(getActivity().getSupportFragmentManager(), stringArray[8]);
                            } else if (seeMeChats.getActionType() == 3 && getActivity() != null) {
                                BuyVIPDialog.showVip(getActivity().getSupportFragmentManager(), "", stringArray[8]);
                            }
                        }
                    } else if (view.getId() == R.id.ivHiBtn) {
                        if (item == null) return;
                        // The hi button chats only with visited users; locked users get the same
                        // purchase dialogs as the card.
                        if (item.isCheckVisited()) {
                            new ChatLauncher(getActivity(), item.getAccountId()).withFrom("msgDetail").start();
                        } else {
                            if (getActivity() == null) return;
                            String[] stringArray = getActivity().getResources().getStringArray(R.array.VisitForm);
                            if (seeMeChats.getActionType() == 2 && getActivity() != null) {
                                BuyVisitedDialog.showFrom(getActivity().getSupportFragmentManager(), stringArray[8]);
                            } else if (seeMeChats.getActionType() == 3 && getActivity() != null) {
                                BuyVIPDialog.showVip(getActivity().getSupportFragmentManager(), "", stringArray[8]);
                            }
                        }
                    }
                }
            }
        });

        EventBusHm.registerEvent(this, new EventSubscriber<RefreshLikesEvent>() {
            @Override
            public String getEventKey() {
                return "RefreshLikesEvent";
            }

            @Override
            public void onEvent(RefreshLikesEvent event) {
                // Any refresh event reloads from the first page.
                if (event == null) return;
                cursor = "";
                presenter.loadSeeMeChats("");
            }
        });
        EventBusHm.registerEvent(this, new EventSubscriber<BlockUserEvent>() {
            @Override
            public String getEventKey() {
                return "BlockUserEvent";
            }

            @Override
            public void onEvent(BlockUserEvent event) {
                if (event == null) return;
                // Walks backwards so a removal does not shift the indexes still to be checked, and
                // every entry for the blocked user is removed.
                for (int i = details.size() - 1; i >= 0; i--) {
                    if (TextUtils.equals(details.get(i).getAccountId(), event.getUserId())) {
                        details.remove(i);
                        adapter.notifyItemRemoved(i);
                    }
                }
            }
        });
        EventBusHm.registerEvent(this, new EventSubscriber<RefreshBoostStateEvent>() {
            @Override
            public String getEventKey() {
                return "RefreshBoostStateEvent";
            }

            @Override
            public void onEvent(RefreshBoostStateEvent event) {
                if (event == null) return;
                // Boost state changes elsewhere, so the boost area is rebuilt from fresh data.
                presenter.loadSemInfo("1");
            }
        });

        // onSemLoaded replaces this listener with one that matches the current boost state.
        binding.boostButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

            }
        });
    }

    @Override
    public SeeMePresenter createPresenter() {
        return new SeeMePresenter(this);
    }

    @Override
    public void initView() {
        // Created here, before any delayed post in onSeeMeSurplusLoaded can run.
        handler = new Handler(Looper.getMainLooper());
        // The adapter is bound to the same list instance that later callbacks clear and refill.
        adapter = new LikesAda(getActivity(), details);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Only positions 0 and 1, the first row of the two-column grid, get a 10 dp top
                // gap.
                if (position == 0 || position == 1) {
                    outRect.top = DisplayUtils.dp2px(parent.getContext(), 10.0);
                } else {
                    outRect.top = 0;
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFirstResume() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page, so the list reflects likes and visits made on other
        // screens.
        cursor = "";
        presenter.loadSeeMeChats("");
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSeeMeChatsLoaded(HMSeeMeChatsModel data) {
        if (data == null) {
            if (TextUtils.isEmpty(cursor)) {
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            return;
        }
        seeMeChats = data;
        this.allNum = data.getAllNum();
        if (TextUtils.isEmpty(cursor)) {
            // The header is set only on a first page: a total of 1 shows "1 Like", a total of 0 or
            // below shows just "Likes", and 5 shows "5 Likes".
            binding.likesCountText.setText(data.getAllNum() == 1 ? data.getAllNum() + " Like" : data.getAllNum() <= 1 ? "Likes" : data.getAllNum() + " Likes");
        }

        // The stored trial count is overwritten with the server value on every page.
        PrefsManager.getInstance().putInt("key_visit_times", data.getVisitedTrialLeftTimes());
        AppConstants.vipPopDataLoaded = data.getVisitedTrialLeftTimes() == -1;
        // A positive count shows the banner with its number; -1 shows the banner without the title
        // or count; any other value, such as 0, hides it.
        if (data.getVisitedTrialLeftTimes() > 0) {
            binding.trialCountText.setText(" " + data.getVisitedTrialLeftTimes() + " ");
            binding.trialTitleText.setText("You've got " + data.getVisitedTrialLeftTimes() + " free trial");
            binding.trialTipText.setText("Choose one card to see people who already liked you!");
            binding.trialCountLayout.setVisibility(View.VISIBLE);
            binding.trialLayout.setVisibility(View.VISIBLE);
        } else if (data.getVisitedTrialLeftTimes() == -1) {
            binding.trialTitleText.setVisibility(View.GONE);
            binding.trialTipText.setText("Choose one card to see people who already liked you!");
            binding.trialCountLayout.setVisibility(View.GONE);
            binding.trialLayout.setVisibility(View.VISIBLE);
        } else {
            binding.trialLayout.setVisibility(View.GONE);
        }

        // Hidden first, so a response without a button name clears one left over from an earlier
        // page.
        binding.bottomButton.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.getBottomBtnName())) {
            binding.bottomButton.setText(data.getBottomBtnName());
            binding.bottomButton.setVisibility(View.VISIBLE);
            binding.bottomButton.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Bottom action type 3 opens the VIP dialog and type 2 the visited dialog;
                    // other types do nothing.
                    if (data.getBottomActionType() == 3 && getActivity() != null) {
                        String[] stringArray = getResources().getStringArray(R.array.VipForm);
                        BuyVIPDialog.showVip(getActivity().getSupportFragmentManager(), "VISITED", stringArray[11]);
                    } else if (seeMeChats.getBottomActionType() == 2 && getActivity() != null) {
                        String[] stringArray = getResources().getStringArray(R.array.VisitForm);
                        BuyVisitedDialog.showFrom(getActivity().getSupportFragmentManager(), stringArray[9]);
                    }
                }
            });
        }

        // A first page replaces the list and ends the refresh; a later page only ends the
        // load-more spinner before its items are appended.
        if (TextUtils.isEmpty(cursor)) {
            details.clear();
            adapter.notifyDataSetChanged();
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }

        // Items are appended after the clear above, so a first page with no details leaves the
        // list empty.
        if (data.getDetails() != null && !data.getDetails().isEmpty()) {
            details.addAll(data.getDetails());
            adapter.notifyDataSetChanged();
        }

        if (TextUtils.isEmpty(cursor)) {
            // On first pages, the server flag decides whether the likes badge in the main activity
            // is hidden.
            if (seeMeChats.isCheckClearNum()) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).hideLikeBadge();

                }
            }
        }

        binding.emptyLayout.emptyContainer.setVisibility(View.GONE);
        // The empty view is hidden first and shown only when the list is still empty after this
        // page and the response has empty-state data.
        if (details.isEmpty() && data.getEmptyDto() != null) {
            binding.emptyLayout.emptyText.setText(data.getEmptyDto().getText());
            binding.emptyLayout.emptyButton.setText(data.getEmptyDto().getBtnName());
            binding.emptyLayout.emptyButton.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    UrlSchemeRouter.openSkipUrl(getActivity(), data.getEmptyDto().getGotoUrl(), false);
                }
            });
            binding.emptyLayout.emptyContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The binding is created here and used by every other method, so they all assume the view
        // exists.
        binding = FragLikesViewBinding.inflate(inflater, container, false);

        // Styles the status and navigation bars and pads the title bar under the status bar.
        ImmersionBar.with(this)
                .titleBar(binding.titleBar)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.black22)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(false)
                .init();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the progress animator and drops its listeners so its callback cannot call the
        // presenter after the view is gone; the shake animation is cancelled too.
        if (binding.boostView.getValueAnimator() != null) {
            binding.boostView.getValueAnimator().removeAllUpdateListeners();
            binding.boostView.getValueAnimator().cancel();
        }
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    @Override
    public void onSemLoaded(HMSemModel data) {
        // Both boost controls are hidden first; type 4, and type 7 without boost data, leave them
        // hidden.
        binding.boostButton.setVisibility(View.GONE);
        binding.boostRunningLayout.setVisibility(View.GONE);
        if (data != null) {
            if (data.getType() == 7 && data.getBoostFilter() != null) {
                int boostStatus = data.getBoostFilter().getBoostStatus();

                // Status -1 or 0 shows the plain boost button linking to the boost page.
                if (boostStatus == -1 || boostStatus == 0) {
                    binding.boostButton.setVisibility(View.VISIBLE);
                    binding.boostButton.setOnClickListener(new ViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            UrlSchemeRouter.openSkipUrl(getActivity(), data.getBoostFilter().getBoostGotoUrl(), false);
                        }
                    });
                } else if (boostStatus > 0) {
                    // Shake the boost tip only the first time a boost is running
                    if (PrefsManager.getInstance().getBoolean("key_first_use_boosting", true)) {
                        PrefsManager.getInstance().putBoolean("key_first_use_boosting", false);

                        animatorSet = new AnimatorSet();
                        ObjectAnimator shakeAnimator = ObjectAnimator.ofFloat(binding.boostTip, "translationY", -10f, 0f, 10f);
                        // Repeat count 20 gives 21 plays of 500 ms each, about 10.5 s, moving
                        // between -10 and 10 pixels and reversing each time; when it ends, the tip
                        // is hidden.
                        shakeAnimator.setRepeatCount(20);
                        shakeAnimator.setDuration(500);
                        shakeAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                        shakeAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                binding.boostTip.setVisibility(View.GONE);
                                animatorSet.cancel();
                            }
                        });
                        animatorSet.playSequentially(shakeAnimator);
                        animatorSet.start();
                        binding.boostTip.setOnClickListener(new ViewClickListener() {
                            @Override
                            public void onSafeClick(View v) {
                                UrlSchemeRouter.reportAction("HOME_BOOST_BUTTON");
                                UrlSchemeRouter.openSkipUrl(getActivity(), data.getBoostFilter().getBoostGotoUrl(), false);
                                binding.boostTip.setVisibility(View.GONE);
                                animatorSet.cancel();
                            }
                        });
                        binding.boostTip.setVisibility(View.VISIBLE);
                    }

                    // Skipped once the activity is destroyed; the plain boost button is shown
                    // instead of the running layout.
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        // Plays the bundled running animation in an endless loop.
                        binding.boostPagView.setComposition(PAGFile.Load(getActivity().getAssets(), "pag/hm_top_boost_running.pag"));
                        binding.boostPagView.setScaleMode(3);
                        binding.boostPagView.setRepeatCount(-1);
                        binding.boostPagView.play();

                        float boostPercentNum = Float.parseFloat(data.getBoostFilter().getBoostPercentNum());
                        PrefsManager.getInstance().putFloat("RANDOM", boostPercentNum);

                        float totalSeconds = data.getBoostFilter().getTotalSeconds();
                        // A zero total falls back to 1800 seconds so the division below cannot
                        // divide by zero.
                        if (totalSeconds == 0 || totalSeconds == (float) 0) {
                            totalSeconds = 1800;
                        }

                        // Elapsed share of the boost as a whole percent; for example, 1800 total
                        // and 600 left gives (1800 - 600) / 1800 * 100 = 66.
                        int progress = (int) ((totalSeconds - boostStatus) / totalSeconds * 100);
                        binding.boostView.setProgress(progress);
                        // Animates from the current percent to 100 over the remaining time in ms,
                        // here 600 * 1000 = 600000.
                        binding.boostView.animateProgress(progress, 100, boostStatus * 1000);
                        binding.boostView.setOnChangeListener(new BoostView.BoostChangeListener() {
                            @Override
                            public void onChange(float cur, float max) {
                                // Reaching 100 means the boost has ended: boost state is reloaded
                                // and the animator is stopped so it reports no further values.
                                if (cur == 100.0f) {
                                    presenter.loadSemInfo("1");
                                    if (binding.boostView.getValueAnimator() != null) {
                                        binding.boostView.getValueAnimator().removeAllUpdateListeners();
                                        binding.boostView.getValueAnimator().cancel();
                                    }
                                }
                            }
                        });
                        binding.boostRunningLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.boostButton.setVisibility(View.VISIBLE);
                    }

                    // While a boost runs, the button and the running layout both dismiss any
                    // visible tip and its shake, report the tap and open the boost page.
                    binding.boostButton.setOnClickListener(new ViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (binding.boostTip.getVisibility() == View.VISIBLE) {
                                if (animatorSet != null) {
                                    animatorSet.cancel();
                                }
                                binding.boostTip.setVisibility(View.GONE);
                            }
                            UrlSchemeRouter.reportAction("HOME_BOOST_BUTTON");
                            UrlSchemeRouter.openSkipUrl(getActivity(), data.getBoostFilter().getBoostGotoUrl(), false);
                        }
                    });
                    binding.boostRunningLayout.setOnClickListener(new ViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (binding.boostTip.getVisibility() == View.VISIBLE) {
                                if (animatorSet != null) {
                                    animatorSet.cancel();
                                }
                                binding.boostTip.setVisibility(View.GONE);
                            }
                            UrlSchemeRouter.reportAction("HOME_BOOST_BUTTON");
                            UrlSchemeRouter.openSkipUrl(getActivity(), data.getBoostFilter().getBoostGotoUrl(), false);
                        }
                    });
                }
            } else if (data.getType() != 4 && data.getType() != 7) {
                binding.boostButton.setVisibility(View.VISIBLE);
                binding.boostButton.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        if (binding.boostTip.getVisibility() == View.VISIBLE) {
                            if (animatorSet != null) {
                                animatorSet.cancel();
                            }
                            binding.boostTip.setVisibility(View.GONE);
                        }
                        UrlSchemeRouter.openSkipUrl(getActivity(), "sjapp://boost.status.pop.html", false);
                    }
                });
            }
        }
    }
}
