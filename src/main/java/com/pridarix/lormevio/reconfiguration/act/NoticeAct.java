/*
 * Shows a notification list filtered by one of three categories picked from a slide-down card.
 * createContentView must build the binding before initView runs. initView must create the handler
 * and adapter before initListener and initData use them. Loading maps the titleButton text to a
 * request type and posts requestNotifications, which refills the notifications list the adapter
 * displays. Choosing a card row rewrites titleButton, closes the card and reloads, and a
 * RefreshNoticeEvent reloads quietly. Taps on row children open a web page, a scheme route, a
 * user's home page or a chat.
 */
package com.pridarix.lormevio.reconfiguration.act;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hm.hol666.lib.hmbase.BaseActivityHm;
import com.hm.hol666.lib.hmevent.EventBusHm;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.databinding.LayNoticeActViewBinding;
import com.pridarix.lormevio.generator.NotificationBean;
import com.pridarix.lormevio.mixpush.NotificationHelper;
import com.pridarix.lormevio.reconfiguration.ada.NoticeAda;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVisitedDialog;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.web.WebViewH5Activity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioPushContentModel;
import com.gyf.immersionbar.ImmersionBar;

import app.net.BasePresenter;
import app.util.ActivityStack;
import app.util2.ValueParser;
import app.event.RefreshNoticeEvent;
import app.event.SelectMainTabPosEvent;
import app.gift.ChatLauncher;

import events.EventSubscriber;
import click.ClickUtils;
import click.ViewClickListener;
import io.reactivex.observers.DisposableObserver;
import util.PrefsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification list screen filtered by type. The text of titleButton is the only record of the
 * current filter: loading, highlighting, empty-view content and back handling all read it back, so
 * its text must stay one of "Activity", "All" or "LormeVio Team".
 */
public class NoticeAct extends BaseActivityHm<BasePresenter> {

    /**
     * Assigned in createContentView. Every other method reads it, so that method must run before
     * any of them.
     */
    private LayNoticeActViewBinding binding;

    /**
     * Main-looper handler created in initView. It carries the queued notification requests, and
     * finish and onDestroy clear it.
     */
    private Handler handler;

    /**
     * Wraps the notifications list object itself. requestNotifications refills that same list in
     * place and then calls notifyDataSetChanged, so assigning a new list here would leave the
     * adapter showing the old one.
     */
    private NoticeAda adapter;
    private List<NotificationBean> notifications = new ArrayList<>();
    /**
     * The most recent menu slide animation. Each toggleTypeMenu call replaces it, and finish and
     * onDestroy cancel it.
     */
    private AnimatorSet animatorSet;

    /**
     * Acts only when type equals entry 1, 2 or 30 of SystemNotifyTypeEnum and does nothing for any
     * other type. It opens the sender's home page if the stored visit right is set, if
     * checkVisited parses to true (default false), or if VIP online audit is on. Otherwise it
     * shows the buy dialog with entry 10 of VisitForm.
     */
    private void showVisitOrChat(String accountId, String checkVisited, String type) {
        String[] systemNotifyTypeArray = getResources().getStringArray(R.array.SystemNotifyTypeEnum);
        if (TextUtils.equals(systemNotifyTypeArray[1], type) || TextUtils.equals(systemNotifyTypeArray[2], type) || TextUtils.equals(systemNotifyTypeArray[30], type)) {
            boolean isVipVisit = MyApplication.isVipOnlineAudit();
            boolean hasRole = PrefsManager.getInstance().getBoolean("key_login_visit_other_right", false)
                    || ValueParser.toBoolean(checkVisited, false);
            if (hasRole || isVipVisit) {
                UrlSchemeRouter.openOtherUserHome(NoticeAct.this, accountId);
            } else {
                String[] strVisited = getResources().getStringArray(R.array.VisitForm);
                BuyVisitedDialog.showFrom(getSupportFragmentManager(), strVisited[10]);
            }
        }
    }

    /**
     * With the card open, back only closes the menu and the screen stays. Otherwise it finishes.
     * For the Activity and All filters it first hides the like tip on a MainActivity found in
     * ActivityStack, if there is one, while LormeVio Team leaves the tip alone.
     */
    private void handleBack() {
        if (binding.cardView.getVisibility() == View.VISIBLE) {
            toggleTypeMenu(false);
        } else {
            if ("Activity".equals(binding.titleButton.getText().toString()) || "All".equals(binding.titleButton.getText().toString())) {
                Activity activity = ActivityStack.getInstance().findActivity(MainActivity.class);
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).setLikeTipVisible(false);
                }
            }
            finish();
        }
    }

    private void loadNotices(boolean showRefresh) {

        if (showRefresh) {
            showLoadingDialog();
        }

        // Runs before the request so the empty view is hidden during loading and already shows the
        // icon and text for the new filter. requestNotifications then decides whether it becomes
        // visible.
        updateEmptyView();
        String type = "";
        String title = binding.titleButton.getText().toString();
        // Converts the shown label to the request value. For example, "LormeVio Team" sends
        // PRODUCT and "All" sends ALL.
        switch (title) {
            case "Activity":
                type = "ACTIVITY";
                break;
            case "All":
                type = "ALL";
                break;
            case "LormeVio Team":
                type = "PRODUCT";
                break;
        }
        // The lambda below can only capture an effectively final variable, and type is reassigned
        // in the switch.
        String finalType = type;
        // The request is posted, not run inline. With showRefresh it starts 350 ms after
        // showLoadingDialog(), otherwise on the next loop pass. finish() and onDestroy() remove pending
        // posts, so no request starts once the screen is closing.
        handler.postDelayed(() -> requestNotifications(finalType), showRefresh ? 350 : 0);
    }

    @SuppressLint({"SetTextI18n"})
    private void updateEmptyView() {
        binding.nullDataView.setVisibility(View.GONE);
        String title = binding.titleButton.getText().toString();
        switch (title) {
            case "Activity":
                PrefsManager.getInstance().putBoolean("key_show_notice_like_tips", false);
                if (PrefsManager.getInstance().getBoolean("key_is_show_topic_v2", false)) {
                    binding.nullDataIcon.setImageResource(R.mipmap.hm_notice_activity_null_data_icon);
                    binding.nullDataTitle.setText("Share a post to meet more singles.");
                    binding.nullDataGotoButton.setText("Go Publish");
                    binding.nullDataGotoButton.setVisibility(View.VISIBLE);
                    // If the menu is open this only closes it. Otherwise it opens TopicPostAct,
                    // asks the main screen to select tab 2 and closes this screen.
                    binding.nullDataGotoButton.setOnClickListener(new ViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (binding.cardView.getVisibility() == View.VISIBLE) {
                                toggleTypeMenu(false);
                            } else {
                                Intent intent = new Intent(NoticeAct.this, TopicPostAct.class);
                                startActivity(intent);
                                EventBusHm.sendEvent(new SelectMainTabPosEvent(2));
                                finish();
                            }
                        }
                    });
                    return;
                }
                break;
            case "All":
                PrefsManager.getInstance().putBoolean("key_show_notice_like_tips", false);
                break;
            case "LormeVio Team":
                break;
            default:
                return;
        }
        binding.nullDataIcon.setImageResource(R.mipmap.hm_notice_more_null_data_icon);
        binding.nullDataTitle.setText("Empty");
        binding.nullDataGotoButton.setVisibility(View.GONE);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void toggleTypeMenu(boolean show) {
        // All three rows are reset first so the previously selected row loses its highlight.
        // Without this, two rows could stay highlighted after a filter change.
        binding.title1.setTextColor(Color.parseColor("#373737"));
        binding.title2.setTextColor(Color.parseColor("#373737"));
        binding.title3.setTextColor(Color.parseColor("#373737"));
        binding.title1.setTypeface(Typeface.createFromAsset(getAssets(), "celebes_regular.ttf"));
        binding.title2.setTypeface(Typeface.createFromAsset(getAssets(), "celebes_regular.ttf"));
        binding.title3.setTypeface(Typeface.createFromAsset(getAssets(), "celebes_regular.ttf"));
        binding.title1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        binding.title2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        binding.title3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        Drawable selectDrawable = getResources().getDrawable(R.mipmap.hm_notice_selected_icon, null);
        String title = binding.titleButton.getText().toString();
        switch (title) {
            case "Activity":
                binding.title1.setTextColor(Color.parseColor("#5E96E4"));
                binding.title1.setTypeface(Typeface.createFromAsset(getAssets(), "celebes_bold.ttf"));
                binding.title1.setCompoundDrawablesWithIntrinsicBounds(null, null, selectDrawable, null);
                break;
            case "All":
                binding.title2.setTextColor(Color.parseColor("#5E96E4"));
                binding.title2.setTypeface(Typeface.createFromAsset(getAssets(), "celebes_bold.ttf"));
                binding.title2.setCompoundDrawablesWithIntrinsicBounds(null, null, selectDrawable, null);
                break;
            case "LormeVio Team":
                binding.title3.setTextColor(Color.parseColor("#5E96E4"));
                binding.title3.setTypeface(Typeface.createFromAsset(getAssets(), "celebes_bold.ttf"));
                binding.title3.setCompoundDrawablesWithIntrinsicBounds(null, null, selectDrawable, null);
                break;
        }

        animatorSet = new AnimatorSet();
        PropertyValuesHolder hil = null;
        if (show) {
            // VISIBLE is set before the slide-in starts so the card can be seen while it moves
            // down.
            hil = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -1000, 0);
            binding.cardView.setVisibility(View.VISIBLE);
        } else {
            hil = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -1000);
        }
        // The title arrow shows the up icon while the card is open and the down icon while it is
        // closed.
        Drawable cancelDrawable = getResources().getDrawable(show ? R.mipmap.hm_notice_up_icon : R.mipmap.hm_notice_down_icon, null);
        binding.titleButton.setCompoundDrawablesWithIntrinsicBounds(null, null, cancelDrawable, null);
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(binding.cardView, hil);
        animator.setDuration(300);
        animatorSet.playTogether(animator);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // When hiding, the card stays VISIBLE until the slide ends and only then becomes
                // GONE. Checks of cardView visibility elsewhere therefore still treat the card as
                // open during the 300 ms slide-out.
                if (!show) {
                    binding.cardView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Asks NotificationHelper for the notifications matching filterString and shows the result.
     */
    private void requestNotifications(String filterString) {
        NotificationHelper.loadFilteredNotificationsAsync(new DisposableObserver<List<NotificationBean>>() {
            @Override
            public void onNext(List<NotificationBean> mList) {
                // A null or empty result leaves the list empty, which makes the empty view visible
                // below.
                notifications.clear();
                if (mList != null && !mList.isEmpty()) {
                    notifications.addAll(mList);
                }
                Log.e("TAG", "mList=: " + new Gson().toJson(notifications));
                binding.nullDataView.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
                // Called on both the result and error paths so a dialog opened by
                // showLoadingDialog always closes. onComplete does nothing.
                hideLoading();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                // On error the list keeps whatever it held before, and the empty view is shown
                // over it.
                binding.nullDataView.setVisibility(View.VISIBLE);
                hideLoading();
            }
        }, true, filterString);

    }

    @Override
    public void finish() {
        super.finish();
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void initView() {
        handler = new Handler(getMainLooper());
        int[] colors = {
                Color.parseColor("#D06DF2"),
                Color.parseColor("#F56759"),
                Color.parseColor("#FFB526")
        };

        float[] positions = {0.0f, 0.70f, 1.0f};
        // The gradient spans x from 0 to text size times character count of the button's current
        // text. For example, 40 px text with 10 characters gives 400 px, with colors placed at 0,
        // 280 and 400 px and mirrored beyond that.
        LinearGradient linearGradient = new LinearGradient(0, 0, (binding.nullDataGotoButton.getPaint().getTextSize() * (binding.nullDataGotoButton.getText().length())),
                0, colors, positions, Shader.TileMode.MIRROR);
        binding.nullDataGotoButton.getPaint().setShader(linearGradient);
        binding.nullDataGotoButton.invalidate();

        // The "title" extra is the starting filter. It needs to be one of the three labels for
        // loadNotices to map a request type and for the menu to highlight a row.
        String title = getIntent().getStringExtra("title");
        binding.titleButton.setText(title);
        adapter = new NoticeAda(notifications);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View createContentView() {
        binding = LayNoticeActViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
        loadNotices(true);
    }

    @Override
    public void initListener() {
        // Reloads without a loading dialog whenever a RefreshNoticeEvent arrives under this tag.
        // Null events are ignored.
        EventBusHm.registerEvent(this, new EventSubscriber<RefreshNoticeEvent>() {

            @Override
            public String getTag() {
                return "RefreshNoticeEvent";
            }

            @Override
            public void onEvent(RefreshNoticeEvent refreshNoticeEvent) {
                if (refreshNoticeEvent == null) {
                    return;
                }
                loadNotices(false);
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
        binding.titleButton.setOnClickListener(new ViewClickListener(400) {
            @Override
            public void onViewClick(View v) {
                // Opens the card only when it is not VISIBLE. While a hide slide is still running
                // the card is VISIBLE, so a tap then hides it again instead of reopening it.
                toggleTypeMenu(binding.cardView.getVisibility() != View.VISIBLE);
            }
        });
        // 切换类型
        binding.title1.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // A row with a different label becomes the new filter by copying its text into
                // titleButton. Closing the menu then highlights it, and initData reloads with the
                // dialog. Tapping the current row only closes the menu.
                if (!binding.titleButton.getText().toString().equals(binding.title1.getText().toString())) {
                    binding.titleButton.setText(binding.title1.getText().toString());
                    toggleTypeMenu(false);
                    initData();
                } else {
                    toggleTypeMenu(false);
                }

            }
        });
        binding.title2.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Works the same as the first row, using the second row's label.
                if (!binding.titleButton.getText().toString().equals(binding.title2.getText().toString())) {
                    binding.titleButton.setText(binding.title2.getText().toString());
                    toggleTypeMenu(false);
                    initData();
                } else {
                    toggleTypeMenu(false);
                }
            }
        });
        binding.title3.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Works the same as the first row, using the third row's label.
                if (!binding.titleButton.getText().toString().equals(binding.title3.getText().toString())) {
                    binding.titleButton.setText(binding.title3.getText().toString());
                    toggleTypeMenu(false);
                    initData();
                } else {
                    toggleTypeMenu(false);
                }
            }
        });
        // A tap on the empty view or the root only closes an open menu, and does nothing
        // otherwise.
        binding.nullDataView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (binding.cardView.getVisibility() == View.VISIBLE) {
                    toggleTypeMenu(false);
                }
            }
        });
        binding.rootFrame.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (binding.cardView.getVisibility() == View.VISIBLE) {
                    toggleTypeMenu(false);
                }

            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // With the menu open, any child tap only closes the menu and opens nothing.
                if (binding.cardView.getVisibility() == View.VISIBLE) {
                    toggleTypeMenu(false);
                    return;
                }
                // Positions outside the current list are dropped, for example after a refill has
                // shrunk the list.
                if (position < 0 || position >= notifications.size()) {
                    return;
                }
                // A team-message row routes its tap and then marks the message read. Fast repeat
                // taps are ignored.
                if (view.getId() == R.id.llTeamSubView) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    NotificationBean notificationBean = notifications.get(position);
                    if (notificationBean != null) {
                        LormevioPushContentModel lormevioPushContentModel = notificationBean.getPushContentBean();
                        if (lormevioPushContentModel != null) {
                            //跳转web 或者 skip
                            String gotoUrlStr = lormevioPushContentModel.getGotoUrl();
                            String buttonUrl = lormevioPushContentModel.getButtonUrl();
                            String type = lormevioPushContentModel.getType();

                            String[] systemNotifyTypeArray = getResources().getStringArray(R.array.SystemNotifyTypeEnum);
                            // Entries 1, 2 and 30 of SystemNotifyTypeEnum go to showVisitOrChat
                            // directly and ignore both URLs.
                            if (TextUtils.equals(systemNotifyTypeArray[1], type) || TextUtils.equals(systemNotifyTypeArray[2], type) || TextUtils.equals(systemNotifyTypeArray[30], type)) {
                                showVisitOrChat(lormevioPushContentModel.getFromAccountId(), lormevioPushContentModel.getCheckVisited(), type);
                            } else {

                                // buttonUrl takes precedence over gotoUrl. URLs starting with
                                // "http" (this includes https) open in WebViewH5Activity. Others go
                                // through openSkipUrl, and if it does not accept them the code
                                // falls back to showVisitOrChat.
                                if (TextUtils.isEmpty(buttonUrl)) {
                                    if (!TextUtils.isEmpty(gotoUrlStr)) {
                                        if (gotoUrlStr.startsWith("http")) {
                                            WebViewH5Activity.openUrl(NoticeAct.this, gotoUrlStr);
                                        } else {
                                            boolean isAccept = UrlSchemeRouter.openSkipUrl(NoticeAct.this, gotoUrlStr, false);
                                            if (!isAccept) {
                                                showVisitOrChat(lormevioPushContentModel.getFromAccountId(), lormevioPushContentModel.getCheckVisited(), type);
                                            }
                                        }
                                    } else {
                                        showVisitOrChat(lormevioPushContentModel.getFromAccountId(), lormevioPushContentModel.getCheckVisited(), type);
                                    }
                                } else {
                                    if (buttonUrl.startsWith("http")) {
                                        WebViewH5Activity.openUrl(NoticeAct.this, buttonUrl);
                                    } else {
                                        boolean isAccept = UrlSchemeRouter.openSkipUrl(NoticeAct.this, buttonUrl, false);
                                        if (!isAccept) {
                                            showVisitOrChat(lormevioPushContentModel.getFromAccountId(), lormevioPushContentModel.getCheckVisited(), type);
                                        }
                                    }
                                }
                            }
                            // The observer ignores every callback. The read flag below is set
                            // locally without waiting for this call.
                            NotificationHelper.loadNotificationsAsyncAt(new DisposableObserver<List<NotificationBean>>() {
                                @Override
                                public void onNext(List<NotificationBean> mList) {

                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(Throwable throwable) {

                                }
                            }, position);
                        }
                        if (lormevioPushContentModel != null) {
                            lormevioPushContentModel.setRead(true);
                        }
                        // The whole list is redrawn so the tapped row shows its new read state.
                        NoticeAct.this.adapter.notifyDataSetChanged();
                    }
                } else if (view.getId() == R.id.llInfoView) {
                    //查看详情
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    // Opens the home page of the user named by the "other" query parameter of the
                    // button's gotoUrl. For example, a query of other=123&from=list opens user
                    // 123. If there is no button, no URL or no such parameter, nothing happens.
                    LormevioPushContentModel lormevioPushContentModel = notifications.get(position).getPushContentBean();
                    if (lormevioPushContentModel == null || lormevioPushContentModel.getData() == null) {
                        return;
                    }
                    String uid = "";
                    if (lormevioPushContentModel.getData().getButton() != null && !TextUtils.isEmpty(lormevioPushContentModel.getData().getButton().getGotoUrl())) {
                        Uri uri = Uri.parse(lormevioPushContentModel.getData().getButton().getGotoUrl());
                        uid = uri.getQueryParameter("other");
                    }
                    if (!TextUtils.isEmpty(uid)) {
                        UrlSchemeRouter.openOtherUserHome(NoticeAct.this, uid);
                    }
                } else if (view.getId() == R.id.ivHiBtn) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    // Reads the same button URL as the info view, plus its "from" parameter, and
                    // starts a chat with that user. from stays empty without a button URL and is
                    // null when the URL has no such parameter.
                    LormevioPushContentModel lormevioPushContentModel = notifications.get(position).getPushContentBean();
                    if (lormevioPushContentModel == null || lormevioPushContentModel.getData() == null) {
                        return;
                    }
                    String uid = "";
                    String from = "";
                    if (lormevioPushContentModel.getData().getButton() != null && !TextUtils.isEmpty(lormevioPushContentModel.getData().getButton().getGotoUrl())) {
                        Uri uri = Uri.parse(lormevioPushContentModel.getData().getButton().getGotoUrl());
                        uid = uri.getQueryParameter("other");
                        from = uri.getQueryParameter("from");
                    }
                    if (!TextUtils.isEmpty(uid)) {
                        new ChatLauncher(NoticeAct.this, uid)
                                .withFrom(from)
                                .start();
                    }
                }
            }
        });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor("#F6F6F6").statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }
}
