/*
 * Plays a two-stage PAG reward animation, then reveals the action buttons. initView builds a
 * PopupPresenter from the Intent extras. showContent fills the texts and button image, and 800 ms
 * later starts the first composition; its frame updates launch the looping second composition and
 * a Timer that narrows the pull1 line. When pull1 is gone, a second Timer narrows pull2, and once
 * that finishes the send button and the later text appear. The timers tick on background threads,
 * but every view change goes through runOnUiThread, and onDestroy cancels any timers that remain.
 */
package com.pridarix.lormevio.ui.main.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import click.ViewClickListener;

import java.util.Timer;
import java.util.TimerTask;

import org.libpag.PAGFile;
import org.libpag.PAGImage;
import org.libpag.PAGScaleMode;
import org.libpag.PAGView;

import statusbar.StatusBarUtil;

import app.util.DisplayUtils;
import com.blankj.utilcode.util.StringUtils;

import contract.PopupContract;

import app.presenter5.PopupPresenter;

public class BuyClubSuccessActivity extends BaseCustomActivity implements PopupContract.PopupView {
    private FrameLayout popupLayout;
    private PAGView pagView;
    private PAGView secondPagView;
    private TextView titleText;
    private TextView subtitleText;
    private TextView buttonNameText;
    private ShapeableImageView buttonImage;
    private TextView laterText;
    private RelativeLayout sendButton;
    private View pull1View;
    private View pull2View;

    /**
     * Created in initView; the send button calls next on it once it exists.
     */
    private PopupContract.Presenter presenter;

    // 当前播放到的阶段
    private int step = 1;

    public PAGFile firstComposition;
    public PAGFile secondComposition;

    /**
     * Both flags start true and are cleared the first time their frame threshold is reached, so
     * the per-frame listener launches the second animation and the pull1 shrink at most once each.
     */
    public boolean pull1Started = true;
    public boolean secondAnimationStarted = true;
    /**
     * Each timer is nulled together with its task when its shrink finishes, so onDestroy only
     * cancels timers still running.
     */
    public Timer pull1Timer;
    public TimerTask pull1Task;
    public Timer pull2Timer;
    public TimerTask pull2Task;

    private ViewClickListener sendClickListener = new ViewClickListener() {
        @Override
        public void onSafeClick(View view) {
            // Only the send button triggers next, and nothing happens if the presenter is not yet
            // set.
            if (view.getId() == R.id.btnSend && presenter != null) {
                presenter.next();
            }
        }
    };

    @Override
    public void onSkipUrl(String url) {
        // The popup closes right after handing the URL to the router.
        UrlSchemeRouter.openSkipUrl(this, url, false);
        finish();
    }

    @Override
    public void initView() {
        popupLayout = findViewById(R.id.rl_pop_success_4);
        pagView = findViewById(R.id.pag);
        secondPagView = findViewById(R.id.pag1);
        titleText = findViewById(R.id.tittle);
        subtitleText = findViewById(R.id.tittleSub);
        buttonNameText = findViewById(R.id.btnName);
        buttonImage = findViewById(R.id.btnImg);
        laterText = findViewById(R.id.later);
        sendButton = findViewById(R.id.btnSend);
        pull1View = findViewById(R.id.pull1);
        pull2View = findViewById(R.id.pull2);

        StatusBarUtil.setTransparentStatusBar(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        presenter = new PopupPresenter(this, getIntent().getExtras());
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_buy_success_layout_4;
    }

    @Override
    public void showContent(String tittleSub, String btnName, String btnImg, String giftName) {
        buttonNameText.setText(btnName);
        subtitleText.setText(tittleSub);
        Glide.with(this)
                .load(btnImg)
                .into(buttonImage);

        // Posting on a view starts the animation on the main thread 800 ms after the content is
        // set.
        pull1View.postDelayed(() -> playGiftAnimation(giftName), 800);
    }

    private void playGiftAnimation(String giftName) {
        firstComposition = PAGFile.Load(getAssets(), "aw1.pag");
        secondComposition = PAGFile.Load(getAssets(), "aw2.pag");

        if (!StringUtils.isEmpty(giftName)) {
            // The gift bitmap comes from assets at gift/ plus giftName plus .png and replaces the
            // image at index 3 of the first composition; with an empty name the composition keeps
            // its own image.
            PAGImage giftImage = PAGImage.FromBitmap(UrlSchemeRouter.loadAssetBitmap(this, "gift/" + giftName + ".png"));
            giftImage.setScaleMode(PAGScaleMode.Zoom);
            firstComposition.replaceImage(3, giftImage);
        }

        pagView.setComposition(firstComposition);
        pagView.setScaleMode(PAGScaleMode.LetterBox);
        // The first animation plays once, and the listener added below drives every later step
        // from its frame updates.
        pagView.setRepeatCount(1);
        pagView.play();

        // 监听动画播放进度
        pagView.addListener(new PAGView.PAGViewListener() {
            @Override public void onAnimationStart(PAGView pagView) {}
            @Override public void onAnimationEnd(PAGView pagView) {}
            @Override public void onAnimationRepeat(PAGView pagView) {}
            @Override public void onAnimationCancel(PAGView pagView) {}
            @Override
            public void onAnimationUpdate(PAGView view) {
                // Every trigger sits under step 1. The pull1 shrink starts at frame 45 and the
                // second animation at frame 56, after which step becomes 2 and later updates do
                // nothing. If the first update already lands at or past frame 56, both fire in
                // that same call.
                if (step == 1) {
                    if (pagView.currentFrame() >= 56 && secondAnimationStarted) {
                        secondAnimationStarted = false;
                        step = 2;
                        secondPagView.setComposition(secondComposition);
                        secondPagView.setRepeatCount(-1);
                        secondPagView.play();
                    }

                    if (pagView.currentFrame() >= 45 && pull1Started) {
                        pull1Started = false;
                        // 收缩提线1
                        pull1Timer = new Timer();
                        pull1Task = new TimerTask() {
                            private void shrinkPull1Step() {
                                // Ticks queued through runOnUiThread can run after the activity is
                                // gone, so each one checks first.
                                if (isDestroyed()) {
                                    return;
                                }
                                ViewGroup.LayoutParams params = pull1View.getLayoutParams();
                                // Each tick removes 2 dp until the width is 3 dp or less, then
                                // sets it to 0 and hides the view. A 20 dp line goes 20, 18 and so
                                // on down to 4, then 2 and finally 0, which is nine narrowing
                                // ticks before the hide.
                                if (DisplayUtils.px2dp(params.width) > 3) {
                                    params.width -= DisplayUtils.dp2px(2.0F);
                                    pull1View.setLayoutParams(params);
                                } else {
                                    params.width = 0;
                                    pull1View.setLayoutParams(params);
                                    pull1View.setVisibility(View.GONE);

                                    // pull2 starts only after pull1 has fully collapsed, which
                                    // keeps the two lines in order.
                                    schedulePull2Shrink(); // 开始收缩提线2

                                    // Cancelling both the task and the timer stops further
                                    // scheduling and ends the timer's thread.
                                    if (pull1Task != null) {
                                        pull1Task.cancel();
                                        pull1Timer.cancel();
                                    }
                                    pull1Task = null;
                                    pull1Timer = null;
                                }
                            }

                            @Override
                            public void run() {
                                runOnUiThread(this::shrinkPull1Step);
                            }
                        };
                        // There is no initial delay and the period is 5 ms; each tick only posts
                        // work to the main thread.
                        pull1Timer.schedule(pull1Task, 0, 5);
                    }
                }
            }
        });
    }

    /**
     * Uses the same narrowing scheme as pull1, but with 4 dp per tick down to 6 dp or less: a 30
     * dp line goes 30, 26, 22, 18, 14, 10, 6, then 0 and hidden.
     */
    private void schedulePull2Shrink() {
        pull2Timer = new Timer();
        pull2Task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) {
                            return;
                        }

                        ViewGroup.LayoutParams params = pull2View.getLayoutParams();
                        if (DisplayUtils.px2dp(params.width) > 6) {
                            params.width -= DisplayUtils.dp2px(4.0F);
                            pull2View.setLayoutParams(params);
                        } else {
                            params.width = 0;
                            pull2View.setVisibility(View.GONE);
                            pull2View.setLayoutParams(params);

                            if (pull2Task != null) {
                                pull2Task.cancel();
                                pull2Timer.cancel();
                            }
                            pull2Task = null;
                            pull2Timer = null;

                            // 延迟显示按钮
                            sendButton.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The buttons appear 500 ms after pull2 is hidden, so they
                                    // stay out of sight until both lines have collapsed.
                                    sendButton.setVisibility(View.VISIBLE);
                                    laterText.setVisibility(View.VISIBLE);
                                }
                            }, 500);
                        }
                    }
                });
            }
        };
        // Starts 500 ms after pull1 is hidden, then ticks every 5 ms.
        pull2Timer.schedule(pull2Task, 500, 5);
    }


    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        sendButton.setOnClickListener(sendClickListener);
        // The later text closes the popup without involving the presenter.
        laterText.setOnClickListener(v -> finish());
    }

    @Override
    public void onDestroy() {
        // Timers run on their own threads and keep firing unless cancelled here; the isDestroyed
        // checks cover ticks already queued.
        super.onDestroy();
        // 清理资源
        if (pull1Timer != null) {
            if (pull1Task != null) {
                pull1Task.cancel();
                pull1Timer.cancel();
                pull1Task = null;
            }
            pull1Timer = null;
        }

        if (pull2Timer != null) {
            if (pull2Task != null) {
                pull2Task.cancel();
                pull2Timer.cancel();
                pull2Task = null;
            }
            pull2Timer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 returns false here and never reaches super.onKeyDown; every other key gets
        // the default handling.
        if (keyCode == 4) return false;
        return super.onKeyDown(keyCode, event);
    }
}
