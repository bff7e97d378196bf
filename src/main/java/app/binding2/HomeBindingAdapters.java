/*
 * Data-binding adapters that drive several screens from XML attributes. They pass refresh
 * listeners and finish states to a SmartRefreshLayout, shorten like counts, fly animated hearts
 * and a boost progress ring from an HMSemModel, and switch a chat title bar's bomb indicator. They
 * also stretch a banner on over-scroll and build small tab pagers. Every method is static and the
 * class has no fields, so per-view state lives in captured arrays or in a view tag. updateSemViews
 * starts a repeating main-looper loop and stores its handle in the layout's tag, so that
 * stopHeartLoop can cancel it on the next bind before a new one starts.
 */
package app.binding2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.chat.holder.ImageOptions;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.hjq.bar.TitleBar;
import com.hm.hol666.lib.hmmodel.HMSemModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.adapter.TabPagerAdapter;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.library.widget.flycotab.SlidingTabLayout;
import com.pridarix.lormevio.library.widget.flycotab.SlidingTabLayoutSelect;
import com.pridarix.lormevio.reconfiguration.dialog.BlockReportDialog;
import com.pridarix.lormevio.ui.chats.fragment.RecentChatsFragment;
import com.pridarix.lormevio.ui.home.fragment.HomeFragment;
import com.pridarix.lormevio.ui.mine.adapter.BannerUserAdapter;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.mvvm.page.ChatFragmentMvvm;
import com.pridarix.lormevio.ui.mvvm.page.MainFragmentMvvm;
import com.pridarix.lormevio.ui.mvvm.page.UserHomeOtherMvvmActivity;
import com.pridarix.lormevio.ui.mvvm.page.VipCenterActivity;
import com.pridarix.lormevio.ui.mvvm.page.VipFragment;
import com.pridarix.lormevio.ui.mvvm.page.VisitedFragment;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.widget.BoostView;
import com.pridarix.lormevio.widget.CircleProgressView;
import com.pridarix.lormevio.widget.easynavigation.view.CustomViewPager;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.pridarix.lormevio.widget.LovePopView;
import com.pridarix.lormevio.widget.LoveView;
import com.pridarix.lormevio.widget.easynavigation.view.EasyNavigationBar;
import com.pridarix.lib.network.bean.LormevioChatPageModel;
import com.pridarix.lib.network.bean.LormevioOtherUserModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import de.hdodenhof.circleimageview.CircleImageView;

import profile.adapters.TagAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ui.message.MessageViewUtils;

import app.util2.SpanTextBuilder;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import app.constants.AppConstants;

import app.util.DisplayUtils;

public class HomeBindingAdapters {

    /**
     * Marks the list as exhausted only when the flag is true and the layout is already in
     * LoadFinish. A true value bound while a load is still running does nothing until the adapter
     * is invoked again.
     */
    @androidx.databinding.BindingAdapter(requireAll = false,
            value = {"loadMoreNoDate"})
    public static void setLoadMoreNoData(SmartRefreshLayout view, boolean loadMoreNoDate) {
        if (loadMoreNoDate) {
            if (view.getState() == RefreshState.LoadFinish) {
                view.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Forwards the bound listener, including null, straight to the layout.
     */
    @BindingAdapter(requireAll = false, value = {"refreshLoadMoreLisenter"})
    public static void setLoadMoreListener(SmartRefreshLayout view, OnRefreshLoadMoreListener listener) {
        view.setOnRefreshLoadMoreListener(listener);
    }

    /**
     * Same forwarding as refreshLoadMoreLisenter, for the pull-to-refresh listener only.
     */
    @BindingAdapter(requireAll = false, value = {"refreshLisenter"})
    public static void setRefreshListener(SmartRefreshLayout view, OnRefreshListener listener) {
        view.setOnRefreshListener(listener);
    }

    /**
     * Ends a running load-more only in the Loading state, so a true value bound while idle or
     * refreshing cannot close some other state.
     */
    @BindingAdapter(requireAll = false, value = {"finishLoadMore"})
    public static void finishLoadMore(SmartRefreshLayout view, boolean finishLoadMore) {
        if (finishLoadMore) {
            if (view.getState() == RefreshState.Loading) {
                view.finishLoadMore();
            }
        }
    }

    @BindingAdapter(requireAll = false, value = {"finishRefresh"})
    public static void finishRefresh(SmartRefreshLayout view, boolean finishRefresh) {
        if (finishRefresh) {
            // Acts only while the layout is in the Refreshing state.
            if (view.getState() == RefreshState.Refreshing) {
                view.finishRefresh();
            }
        }
    }

    /**
     * Shortens a non-negative integer string for display. Values below 1000 are shown whole;
     * larger ones are divided by their bucket's power of ten, cut to one decimal digit and given
     * that bucket's suffix. Null, empty or non-digit input gives "0", and any exception returns
     * the input unchanged.
     */
    public static String formatCount(String count) {
        try {
            if (StringUtils.isEmpty(count)) {
                return "0";
            }
            StringBuffer sbResult = new StringBuffer();
            //判断是否为数字
            if (!isNumeric(count)) {
                return "0";
            }
            BigDecimal oneThousand = new BigDecimal("1000");
            BigDecimal tenThousand = new BigDecimal("10000");
            BigDecimal oneHundredMillion = new BigDecimal("100000000");
            // Leading zeros are dropped by the BigDecimal parse, so "000123" is shown as "123".
            BigDecimal dataReceived = new BigDecimal(count);
            String dataReedExchange = "";
            String dataUnitExchange = "";
            // compareTo returns -1, 0 or 1, so the == -1 test means strictly less. For example,
            // "999" takes this branch and is appended unchanged with no suffix.
            if (dataReceived.compareTo(oneThousand) == -1) {//小于1000，直接显示
                sbResult.append(dataReceived.toString());
            } else if ((dataReceived.compareTo(oneThousand) == 0 || dataReceived.compareTo(oneThousand) == 1) && dataReceived.compareTo(tenThousand) == -1) {
                //使用k为单位
                dataReedExchange = dataReceived.divide(oneThousand).toString();
                // Dividing by a power of ten always terminates, so the unscaled divide cannot
                // throw here. For example, 1500 gives the quotient 1.5, which becomes "1.5k"
                // below.
                dataUnitExchange = "k";
            } else if (dataReceived.compareTo(tenThousand) == 0 && dataReceived.compareTo(tenThousand) == 1 || dataReceived.compareTo(oneHundredMillion) == -1) {
                //使用w为单位
                dataReedExchange = dataReceived.divide(tenThousand).toString();
                // For example, 123456 gives 12.3456 here, and the truncation below turns it into
                // "12.3w".
                dataUnitExchange = "w";
            } else if (dataReceived.compareTo(oneHundredMillion) == 0 || dataReceived.compareTo(oneHundredMillion) == 1) {
                //大于等于100000000，使用亿为单位
                dataReedExchange = dataReceived.divide(oneHundredMillion).toString();
                // For example, 250000000 gives 2.5, which is shown as "2.5" followed by this
                // suffix.
                dataUnitExchange = "亿";
            }
            // An empty quotient means the count was already appended whole in the under-1000
            // branch, so no suffix is added.
            if ("".equals(dataReedExchange)) {
            } else {
                // A quotient with no decimal point is appended whole; for example, 2000 divides
                // exactly to 2 and is shown as "2k".
                int suoyin = dataReedExchange.indexOf(".");
                if (suoyin == -1) {
                    sbResult.append(dataReedExchange);
                } else {
                    //expamle 1.1w = 11000  2w
                    if (!dataReedExchange.substring(suoyin + 1, suoyin + 2).equals("0")) {
                        // Keeps one decimal digit by truncation, not rounding, so 1990 gives 1.99
                        // and is shown as "1.9k".
                        sbResult.append(dataReedExchange.substring(0, suoyin + 2));
                    } else {
                        //小数点后位为0
                        sbResult.append(dataReedExchange.substring(0, suoyin));
                    }
                }
                // The suffix follows either form. For example, 10050 gives 1.005; its first
                // decimal digit is 0, so the fraction is dropped and the text is "1w".
                sbResult.append(dataUnitExchange);//规则追加单位
            }
            if (sbResult.length() == 0) {
                return "0";
            } else {
                return sbResult.toString();
            }
        } catch (Exception ex) {
            // Any runtime failure falls back to showing the raw input string.
            ex.printStackTrace();
            return count;
        }

    }


    /**
     * Scans from the last character back to the first and fails on the first non-digit found by
     * Character.isDigit. An empty string passes because the loop never runs, and a null argument
     * throws from length().
     */
    public static boolean isNumeric(String str) {
        int i = str.length();
        while (--i >= 0) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Applies one animator tick: it moves the heart to the evaluated point and shrinks it linearly
     * with the animated fraction. Type 1 fades from alpha 1 to 0.3 and scales from 1 to 0.25,
     * while other types stay opaque and scale to 0.35. For example, at fraction 0.5 a type 1 heart
     * has alpha 0.65 and scale 0.625.
     */
    private static void updateHeartFrame(ImageView heartImageView, int type, ValueAnimator valueAnimator) {
        float fraction = valueAnimator.getAnimatedFraction();
        // The cast holds because buildHeartAnimator creates the animator with ofObject over PointF
        // start and end values.
        PointF pointF = (PointF) valueAnimator.getAnimatedValue();
        heartImageView.setX(pointF.x);
        heartImageView.setY(pointF.y);
        if (type == 1) {
            heartImageView.setAlpha(1.0f - fraction * 0.7f);
        } else {
            heartImageView.setAlpha(1.0f);
        }
        float scale;
        if (type == 1) {
            scale = 1.0f - fraction * 0.75f;
        } else {
            scale = 1.0f - fraction * 0.65f;
        }

        heartImageView.setScaleX(scale);
        heartImageView.setScaleY(scale);
    }


    /**
     * Builds a 1800 ms linear flight from the top-left of startView. Points 0 and 3 are the
     * animator's start and end values; points 1 and 2 go to the evaluator. Type 1 ends 8dp left of
     * the right edge of sem2MidView at y 0. Other types end 16dp in from the root's right edge, at
     * y -10, just above the top.
     */
    private static Animator buildHeartAnimator(ImageView heartImageView, int type, ImageView startView, CircleImageView sem2MidView, Context context, ConstraintLayout viewRoot) {
        // Every point comes from getLeft, getTop, getRight and the root size at build time. All
        // are in the parent's coordinates, and a later layout pass does not move a path that is
        // already running.
        PointF[] pointFS = new PointF[4];
        pointFS[0] = new PointF();
        pointFS[0].x = startView.getLeft();
        pointFS[0].y = startView.getTop();
        pointFS[3] = new PointF();
        if (type == 1) {
            pointFS[3].x = sem2MidView.getRight() - context.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            pointFS[3].y = 0;
        } else {
            pointFS[3].x = viewRoot.getWidth() - context.getResources().getDimensionPixelOffset(R.dimen.dp_16);
            pointFS[3].y = -10;
        }
        // Half the horizontal gap between startView's left edge and the root's right edge less
        // 10dp. For example, a width of 1000, dp_10 of 30 and a left of 200 give (1000 - 30 - 200)
        // / 2 = 385, so the middle points sit at x 585.
        int jianspace = (viewRoot.getWidth() - context.getResources().getDimensionPixelOffset(R.dimen.dp_10) - startView.getLeft()) / 2;


        pointFS[1] = new PointF();
        if (type == 1) {
            pointFS[1].x = sem2MidView.getRight() + 6;
            // Type 1 control points share one x just right of sem2MidView, at 70% and then 30% of
            // the root height, so the path climbs almost straight up past the avatar.
            pointFS[1].y = viewRoot.getHeight() * 0.7f;
        } else {
            // For other types both control points coincide at mid-gap x and 35% of the root
            // height, giving a single arc toward the top-right corner.
            pointFS[1].x = jianspace + startView.getLeft();
            pointFS[1].y = viewRoot.getHeight() * 0.35f;
        }

        pointFS[2] = new PointF();
        if (type == 1) {
            pointFS[2].x = sem2MidView.getRight() + 6;
            pointFS[2].y = viewRoot.getHeight() * 0.3f;
        } else {
            pointFS[2].x = jianspace + startView.getLeft();
            pointFS[2].y = viewRoot.getHeight() * 0.35f;
        }

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new LoveView.PointFEvaluator(pointFS[1], pointFS[2]), pointFS[0], pointFS[3]);
        valueAnimator.addUpdateListener(animator -> {
            updateHeartFrame(heartImageView, type, animator);
        });
        valueAnimator.setTarget(heartImageView);
        valueAnimator.setDuration(1800);
        // A linear interpolator makes the fraction used by updateHeartFrame grow evenly over the
        // 1800 ms, so fade and shrink track time directly.
        valueAnimator.setInterpolator(new LinearInterpolator());
        return valueAnimator;
    }

    /**
     * Forwards unchanged to buildHeartAnimator. The caller must start the returned animator and
     * remove the heart view when it ends, as updateSemViews does through its listener.
     */
    public static Animator createHeartAnimator(ImageView heartImageView, int type, ImageView startView, CircleImageView sem2MidView, Context context, ConstraintLayout viewRoot) {
        return buildHeartAnimator(heartImageView, type, startView, sem2MidView, context, viewRoot);
    }

    @BindingAdapter(requireAll = false, value = {"tabSelectedListener"})
    public static void setTabSelectedListener(EasyNavigationBar bar, EasyNavigationBar.TabSelectedListener listener) {
        bar.setOnTabSelectedListener(listener);
    }

    /**
     * progress sets the value at once, while showAnimation passes the same int to animateTo.
     */
    @BindingAdapter(requireAll = false, value = {"progress"})
    public static void setProgress(CircleProgressView progressView, int process) {
        progressView.setProgress(process);
    }

    @BindingAdapter(requireAll = false, value = {"showAnimation"})
    public static void showProgressAnimation(CircleProgressView progressView, int process) {
        progressView.animateTo(process);
    }

    /**
     * Rebinds the banner from an HMSemModel. Only types 1 and 3 are shown, each with its own
     * constraint changes, text color and highlight color. Type 1 also loads the first image and a
     * count capped at 99+. When checkStrong is set, a heart-spawning loop is started and kept in
     * the layout's tag.
     */
    @BindingAdapter("updateHomeViews")
    public static void updateSemViews(ConstraintLayout constraintLayout, HMSemModel hmSemModel) {
        // This runs before the null and type checks. A bind that hides the layout still drops the
        // previous attach listener, which would otherwise repost the loop on every reattach.
        stopHeartLoop(constraintLayout);
        if (hmSemModel == null) {
            constraintLayout.setVisibility(View.GONE);
            return;
        }
        int type = hmSemModel.getType();
        // A one-element array lets the runnable update the counter that alternates the type 3
        // tint. It is new for each bind, so each loop starts at zero.
        final int[] heartImgCount = {0};
        if (type != 1 && type != 3) {
            constraintLayout.setVisibility(View.GONE);
            return;
        }
        ImageView heartImageView = constraintLayout.findViewById(R.id.iv_fg_home_sem_img_heart);
        TextView semTextTv = constraintLayout.findViewById(R.id.tv_fg_home_sem_text);
        CircleImageView sem2MidView = constraintLayout.findViewById(R.id.civ_fg_sem_img);
        TextView semCountTv = constraintLayout.findViewById(R.id.tv_fg_sem_img_count);
        constraintLayout.setVisibility(View.VISIBLE);
        ConstraintSet constraintSet = new ConstraintSet();
        // The set is cloned from the current layout, so any constraint a branch leaves unset keeps
        // the value from the previous bind. For example, the bg_proxy end margin is set only for
        // type 1 and stays at 18dp after a later type 3 bind.
        constraintSet.clone(constraintLayout);
        int foregroundColor = 0;
        if (type == 3) {
            foregroundColor = Color.parseColor("#FFE539");
            semTextTv.setTextColor(ContextCompat.getColor(constraintLayout.getContext(), R.color.colorWhite));
            constraintSet.setHorizontalBias(R.id.view_fg_sem_d_line, 0.3f);
            constraintSet.constrainWidth(R.id.iv_fg_home_sem_img_bg, constraintLayout.getContext().getResources().getDimensionPixelSize(R.dimen.dp_24));
            constraintSet.setMargin(R.id.iv_fg_home_sem_img_bg, ConstraintSet.END, constraintLayout.getContext().getResources().getDimensionPixelSize(R.dimen.dp_4));
            // Type 3 swaps the image group for the proxy background. INVISIBLE rather than GONE
            // keeps the hidden views' sizes in the constraint layout, so the neighbouring views do
            // not shift.
            constraintSet.setVisibility(R.id.view_fg_sem_bg_proxy, View.VISIBLE);
            constraintSet.setVisibility(R.id.civ_fg_sem_img, View.INVISIBLE);
            constraintSet.setVisibility(R.id.tv_fg_sem_img_count, View.INVISIBLE);
            constraintSet.setVisibility(R.id.iv_fg_home_sem_img_bg, View.INVISIBLE);

        } else if (type == 1) {
            foregroundColor = ContextCompat.getColor(constraintLayout.getContext(), R.color.color_ef4c49);
            semTextTv.setTextColor(ContextCompat.getColor(constraintLayout.getContext(), R.color.color_131415));
            constraintSet.setMargin(R.id.view_fg_sem_bg_proxy, ConstraintSet.END, constraintLayout.getContext().getResources().getDimensionPixelSize(R.dimen.dp_18));
            constraintSet.setHorizontalBias(R.id.view_fg_sem_d_line, 0.0f);
            constraintSet.constrainWidth(R.id.iv_fg_home_sem_img_bg, constraintLayout.getContext().getResources().getDimensionPixelSize(R.dimen.dp_40));
            constraintSet.setMargin(R.id.iv_fg_home_sem_img_bg, ConstraintSet.END, 0);
            constraintSet.setVisibility(R.id.view_fg_sem_bg_proxy, View.INVISIBLE);
            constraintSet.setVisibility(R.id.civ_fg_sem_img, View.VISIBLE);
            constraintSet.setVisibility(R.id.tv_fg_sem_img_count, View.VISIBLE);
            constraintSet.setVisibility(R.id.iv_fg_home_sem_img_bg, View.VISIBLE);
            List<String> images = hmSemModel.getImages();
            // Only the first image is loaded; a null or empty list shows the placeholder resource
            // instead.
            if(images != null && images.size() > 0){
                RequestBuilder  requestBuilder =  Glide.with(constraintLayout.getContext()).load(images.get(0));
                // The rounded-corner option of 10 is applied only when the
                // key_login_visit_other_right preference is false; otherwise the plain request is
                // used.
                requestBuilder = PrefsManager.getInstance().getBoolean("key_login_visit_other_right") ?  requestBuilder : (RequestBuilder) ImageOptions.withRoundedCorners(10,requestBuilder);
                requestBuilder.into(sem2MidView);
            }else{
                sem2MidView.setImageResource(R.mipmap.icon_madel_head);
            }
            // parseInt throws NumberFormatException on non-numeric text, and an empty value leaves
            // the previous count text in place. For example, "150" shows "99+" and "42" shows
            // "42".
            if (!TextUtils.isEmpty(hmSemModel.getAllNum())) {
                int semCount = Integer.parseInt(hmSemModel.getAllNum());
                semCountTv.setText(semCount > 99 ? "99+" : semCount + "");
            }
        }
        // All constraint and visibility changes from either branch are committed here in one
        // apply.
        constraintSet.applyTo(constraintLayout);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(foregroundColor);
        semTextTv.setText(MyApplication.highlightText(hmSemModel.getText(), redSpan));
        // Every bind with checkStrong true starts a self-reposting loop on the main looper, which
        // replaces the loop of the previous bind. Each loop ends when it finds the layout not
        // VISIBLE or when the layout is detached, and starts again when it is attached.
        if (hmSemModel.isCheckStrong()) {
            // The handler uses the main looper, so the runnable can add views and start animators
            // on the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (constraintLayout.getVisibility() == View.VISIBLE) {
                        // Each tick adds a new heart that copies the source heart's layout params,
                        // so it starts from the same constraints before the animator moves it.
                        ImageView heartTargetView = new ImageView(constraintLayout.getContext());
                        heartTargetView.setId(View.generateViewId());
                        heartTargetView.setLayoutParams(heartImageView.getLayoutParams());
                        heartTargetView.setImageResource(R.mipmap.ic_sem_heart);
                        // For type 3, odd counts are tinted, so tinted and plain hearts alternate.
                        // The counter wraps from 100 to 0, and 0 is even, so the wrap does not
                        // break the pattern.
                        if (type == 3 && heartImgCount[0] % 2 == 1) {
                            heartTargetView.setColorFilter(Color.parseColor("#00C25B"));
                        }
                        constraintLayout.addView(heartTargetView);
                        heartImgCount[0]++;
                        if (heartImgCount[0] == 100) {
                            heartImgCount[0] = 0;
                        }
                        // Positions of heartImageView and sem2MidView are read at this tick, so
                        // each heart follows the layout as it is at spawn time.
                        Animator animator = createHeartAnimator(heartTargetView, type, heartImageView, sem2MidView, constraintLayout.getContext(), constraintLayout);
                        animator.start();
                        // The listener is added after start but still gets the end or cancel,
                        // which arrives later on this thread. Both callbacks remove the heart
                        // view, so finished hearts do not build up in the layout.
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationCancel(Animator animation) {
                                super.onAnimationCancel(animation);
                                constraintLayout.removeView(heartTargetView);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                constraintLayout.removeView(heartTargetView);
                            }
                        });
                        // Type 1 spawns a heart every 600 ms and other types every 1000 ms. With
                        // 1800 ms flights, that keeps up to three type 1 hearts, or two of the
                        // others, in the air at once.
                        long time = 1000;
                        if (type == 1) {
                            time = 600;
                        }
                        handler.postDelayed(this, time);
                    }
                }
            };
            // On attach, any pending post is removed before reposting, so only one chain of this
            // runnable runs on the handler.
            View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 100);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    handler.removeCallbacks(runnable);
                }
            };
            constraintLayout.addOnAttachStateChangeListener(attachListener);
            // The handle is stored under the heart view's id as the tag key. stopHeartLoop reads
            // it back in this order: handler, runnable, listener.
            constraintLayout.setTag(R.id.iv_fg_home_sem_img_heart, new Object[]{handler, runnable, attachListener});
            // The first tick runs 100 ms after binding, the same delay used on reattach.
            handler.postDelayed(runnable, 100);
        }
    }

    /**
     * Undoes one bind's loop: it removes pending posts, detaches the attach listener so a reattach
     * cannot restart the loop, and clears the tag. Hearts already flying keep going and remove
     * themselves when their animators end. If the tag holds no Object array, nothing happens.
     */
    private static void stopHeartLoop(ConstraintLayout constraintLayout) {
        Object loop = constraintLayout.getTag(R.id.iv_fg_home_sem_img_heart);
        if (loop instanceof Object[]) {
            Object[] parts = (Object[]) loop;
            ((Handler) parts[0]).removeCallbacks((Runnable) parts[1]);
            constraintLayout.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) parts[2]);
            constraintLayout.setTag(R.id.iv_fg_home_sem_img_heart, null);
        }
    }

    /**
     * Picks a title-bar indicator from bombStatus. -1 and 100 show the static icon, any other
     * non-negative value shows the spinning progress group with a percent label, and other
     * negative values change nothing. In VIP online audit mode both are hidden. A null model
     * leaves the bar untouched.
     */
    @BindingAdapter("bombState")
    public static void setBombState(TitleBar bar, LormevioChatPageModel model) {
        if (model == null) {
            return;
        }
        int bombStatus = model.getBombStatus();
        ImageView bombDef = bar.findViewById(R.id.iv_chat_card_message_boom);
        ConstraintLayout bombIng = bar.findViewById(R.id.ct_chat_card_message_boom);
        TextView bombIngTv = bar.findViewById(R.id.tv_chat_message_boom_progress);
        ImageView bombIngIv = bar.findViewById(R.id.iv_chat_messasge_boom_cirle);
        if (MyApplication.isVipOnlineAudit()) {
            bombIng.setVisibility(View.GONE);
            bombDef.setVisibility(View.GONE);
        } else {
            switch (bombStatus) {
                case -1:
                    bombDef.setVisibility(View.VISIBLE);
                    bombIng.setVisibility(View.GONE);
                    bombDef.setOnClickListener(v -> onBombRetryClick(bar, model, v));
                    break;
                case 100:
                    bombDef.setVisibility(View.VISIBLE);
                    bombIng.setVisibility(View.GONE);
                    bombDef.setOnClickListener(v -> onBombCompleteClick(bar, model, v));
                    break;
                default:
                    if (bombStatus >= 0) {
                        bombDef.setVisibility(View.GONE);
                        bombIng.setVisibility(View.VISIBLE);
                        // For example, a status of 42 shows "42%".
                        bombIngTv.setText(bombStatus + "%");

                        // Spins the circle around its own center once every 1500 ms, forever.
                        // setAnimation only attaches it, so it runs when the view next draws, and
                        // each bind replaces the previous animation.
                        RotateAnimation ra = new RotateAnimation(
                                0, 360,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        ra.setInterpolator(new LinearInterpolator());
                        ra.setDuration(1500);//设置动画持续时间
                        ra.setRepeatCount(Animation.INFINITE);
                        ra.setFillAfter(true);
                        ra.setStartOffset(10);//执行前的等待时间
                        bombIngIv.setAnimation(ra);
                        bombIng.setOnClickListener(v -> onBombProgressClick(bar, model, v));
                    }
                    break;
            }
        }
    }

    /**
     * Shows the boost widget in one of three forms from boostStatus: -2 hides it, -1 and 0 show
     * the idle entry. A positive value counts as seconds remaining and drives the ring from the
     * elapsed share to 100. A null model or filter hides the view; otherwise the click handler is
     * set even when the status hides it.
     */
    @BindingAdapter("boost")
    public static void setBoost(ConstraintLayout view, HMSemModel hmSemModel) {
        // Fetched before the checks so the progress listener can raise the tip when the ring
        // reaches 100.
        SharedViewModel sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);

        if (hmSemModel == null || hmSemModel.getBoostFilter() == null) {
            view.setVisibility(View.GONE);
        } else {
            HMSemModel.BoostFilterBean boostFilterModel = hmSemModel.getBoostFilter();
            int[] welcomeProgressColors = new int[]{0xFFAB6AF7, 0xFFA96AF8, 0xFF8C5DF4, 0xFF684EF0, 0xFFAC6BF8}; // 进度条颜色
            ImageView boostToUse = view.findViewById(R.id.iv_like_you_boost);
            TextView likeYouUnuse = view.findViewById(R.id.tv_like_you_unuse);
            TextView likeYouUseing = view.findViewById(R.id.tv_like_you_useing);
            BoostView boostUseing = view.findViewById(R.id.iv_like_you_boost_useing);
            LovePopView lovePopView = view.findViewById(R.id.lv_like_you_boost_useing);

            if (boostFilterModel.getBoostStatus() == -2) {//不展示boost
                view.setVisibility(View.GONE);
                lovePopView.stop();
            } else if (boostFilterModel.getBoostStatus() == -1 || boostFilterModel.getBoostStatus() == 0) {//未开启boost
                lovePopView.stop();
                view.setVisibility(View.VISIBLE);
                likeYouUnuse.setVisibility(View.VISIBLE);
                boostToUse.setVisibility(View.VISIBLE);
                likeYouUseing.setVisibility(View.GONE);
                boostUseing.setVisibility(View.GONE);
                lovePopView.setVisibility(View.GONE);
            } else if (boostFilterModel.getBoostStatus() > 0) {//boost开启中
                // parseFloat throws on null or non-numeric text. The value is stored under RANDOM
                // and not read again here.
                float random = Float.parseFloat(hmSemModel.getBoostFilter().getBoostPercentNum());
                PrefsManager.getInstance().putFloat("RANDOM", random);
                // Lets lovePopView start on the first progress callback only, not on every tick.
                boolean[] ifInit = {true};
                view.setVisibility(View.VISIBLE);
                likeYouUnuse.setVisibility(View.GONE);
                boostToUse.setVisibility(View.GONE);
                likeYouUseing.setVisibility(View.VISIBLE);
                boostUseing.setVisibility(View.VISIBLE);
                lovePopView.setVisibility(View.VISIBLE);
                float boostTotalTime = hmSemModel.getBoostFilter().getTotalSeconds();
                // A total of 0 falls back to 1800 seconds, which keeps the division below from
                // dividing by zero.
                boostTotalTime = boostTotalTime != 0 && boostTotalTime != 0 ? boostTotalTime : 1800;
                // Elapsed share of the total, truncated to an int. With a total of 1800 and 450
                // seconds left, (1800 - 450) / 1800 * 100 = 75, so the ring starts at 75 and
                // animates to 100 over 450000 ms.
                int elapsedPercent = (int) ((boostTotalTime - boostFilterModel.getBoostStatus()) / boostTotalTime * 100f);
                boostUseing.setProgress(elapsedPercent);
                boostUseing.setProgressColor(welcomeProgressColors);
                boostUseing.animateProgress(elapsedPercent, 100, boostFilterModel.getBoostStatus() * 1000);
                boostUseing.setOnChangeListener(new BoostView.BoostChangeListener() {
                    @Override
                    public void onChange(float currentProgress, float maxProgress) {
                        if (ifInit[0]) {
                            lovePopView.start();
                            ifInit[0] = false;
                        }
                        Log.e("ivBoostUseing", "progress==" + currentProgress);
                        // The tip is raised on every callback that reports exactly 100.
                        if (currentProgress == 100) {
                            sharedViewModel.triggerTip(true);
                        }
                    }
                });
            }
            view.setOnClickListener(v -> onBoostClick(view, boostFilterModel, v));
        }
    }

    /**
     * Always hides the view; the model is not read.
     */
    @BindingAdapter("boostAndFilter")
    public static void hideBoostAndFilter(ConstraintLayout view, HMSemModel hmSemModel) {
        view.setVisibility(View.GONE);
    }

    /**
     * getChildCount counts the page views already created, not adapter items. Before any page
     * exists every position is ignored, as is any position at or beyond the number of created
     * pages.
     */
    @BindingAdapter("currentPositon")
    public static void setCurrentPosition(CustomViewPager customScrollViewPager, int position) {
        int count = customScrollViewPager.getChildCount();
        if (count == 0 || position >= count) {
            return;
        }
        customScrollViewPager.setCurrentItem(position);
    }

    @BindingAdapter("setBottomLike")
    public static void setBottomLikeIcon(ImageView imageView, boolean like) {
        // true shows the filled bottom heart, false the unselected one.
        imageView.setImageResource(!like ? R.mipmap.icon_heart_unselete_bottom_other : R.mipmap.icon_heart_bottom_other);
    }

    // 设置用户的Tag参数列表
    @BindingAdapter("setOtherLab")
    public static void setOtherTags(CustomTagFlowLayout flowLayout, List<LormevioOtherUserModel.LormevioTagsModel> lab) {
        // A new TagAdapter is built on every bind, and the list, even null, is passed to it as is.
        TagAdapter helpAdapter = new TagAdapter(flowLayout.getContext(), lab);
        flowLayout.setAdapter(helpAdapter);
    }

    @BindingAdapter("setLike")
    public static void setLikeIcon(ImageView imageView, boolean like) {
        imageView.setImageResource(!like ? R.mipmap.icon_heart_unselete_other : R.mipmap.icon_heart_other);
    }

    @BindingAdapter("setLikeNum")
    public static void setLikeNumText(TextView textView, String like) {
        SpanTextBuilder builder = new SpanTextBuilder();
        // Builds "<count> likes", with the count shortened and colored apart from the word. For
        // example, "12500" becomes "1.2w likes".
        builder.appendColored(formatCount(like) + " ", textView.getContext().getResources().getColor(R.color.black33));
        builder.appendColored("likes", textView.getContext().getResources().getColor(R.color.black99));
        textView.setText(builder.build());
    }

    /**
     * parseInt throws on null, empty or non-numeric text. Values above 99 show "99+", and anything
     * else, including negatives, shows the text as given.
     */
    @BindingAdapter(requireAll = false, value = {"setNumText"})
    public static void setNumberText(TextView textView, String num) {

        if (Integer.parseInt(num) > 99) {

            textView.setText("99+");

        } else {

            textView.setText(num);

        }

    }

    /**
     * Stretches the banner when the user drags down while the scroll view is at the top, then
     * shrinks it back on release. Events the zoom does not consume go to the hosting activity's
     * onTouchEvent, whose result becomes this listener's result. A context that is not a
     * UserHomeOtherMvvmActivity makes the cast throw. The model argument is not read.
     */
    @BindingAdapter("setScrollChange")
    public static void setZoomOnScroll(final NestedScrollView scrollView, final LormevioOtherUserModel lormevioOtherUserModel) {
        final Banner banner = scrollView.findViewById(R.id.iv_act_home_banner);

        // 用于标记缩放开始的位置
        final boolean[] isZooming = {false};
        final float[] startY = {0};
        // Uses the banner's height at bind time, or 375dp when the params height is 0 or negative,
        // as it is for MATCH_PARENT and WRAP_CONTENT.
        final int zoomViewInitHeight =
                (banner.getLayoutParams().height <= 0) ? DisplayUtils.dpToPx(scrollView.getContext(), 375f) : banner.getLayoutParams().height;
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final ViewGroup.LayoutParams params = banner.getLayoutParams();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // 判断是否到达顶部且向下滑动
                        if (!isZooming[0]) {
                            if (scrollView.getScrollY() != 0) {
                                // Not at the top, so no zoom starts; the activity's result decides
                                // whether the scroll view also handles this move.
                                return ((UserHomeOtherMvvmActivity) scrollView.getContext()).onTouchEvent(event);
                            }

                            startY[0] = event.getY();
                        }

                        // 计算下拉距离
                        int distance = (int) ((event.getY() - startY[0]) * 0.6);

                        // 实现放大效果
                        if (distance >= 0) {
                            // Height grows by 0.6 of the drag. For example, a 100 px drag below
                            // the anchor adds 60 px, turning a 1000 px banner into 1060 px.
                            isZooming[0] = true;
                            params.height = zoomViewInitHeight + distance;

                            Log.d("TAG", "params.height == " + params.height + ", zoomViewInitHeight == " + zoomViewInitHeight + ", distance == " + distance);
                            banner.setLayoutParams(params);

                            // 消费事件，防止滚动View
                            return true;
                        }
                        // While zooming, a drag back above the anchor gives a negative distance.
                        // The height then stays at its last value and the event goes on to the
                        // activity.
                        break;

                    // Only ACTION_UP and ACTION_CANCEL clear the zoom state and start the shrink back.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isZooming[0] = false;
                        // 松手时恢复原始大小
                        resetBannerHeight(banner, zoomViewInitHeight);
                        break;
                }
                return ((UserHomeOtherMvvmActivity) scrollView.getContext()).onTouchEvent(event);
            }
        });
    }

    /**
     * Shrinks the banner from its current params height back to the initial height over 200 ms.
     */
    public static void resetBannerHeight(Banner banner, int zoomViewInitHeight) {
        animateBannerHeight(banner, zoomViewInitHeight);
    }

    private static void animateBannerHeight(Banner banner, int zoomViewInitHeight) {
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // The start height is captured once, so each frame blends between fixed endpoints. For
        // example, at value 0.5, going from 1060 to 1000 gives 1030.
        float origHeight = banner.getLayoutParams().height;
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(0f, 1f).setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value comes through the default ValueAnimator interpolator, which
                // accelerates and then decelerates, so the shrink is not linear in time.
                float fraction = (float) animation.getAnimatedValue();
                params.height = (int) (origHeight - (origHeight - zoomViewInitHeight) * fraction);
                banner.setLayoutParams(params);
            }
        });
        valueAnimator.start();
    }

    /**
     * Each bomb click handler opens the model's bomb URL through UrlSchemeRouter with false as the
     * last argument; the clicked view is not used.
     */
    private static void onBombRetryClick(TitleBar view, LormevioChatPageModel lormevioChatPageModel, View v) {
        UrlSchemeRouter.openSkipUrl(view.getContext(), lormevioChatPageModel.getBombGotoUrl(), false);
    }

    private static void onBombCompleteClick(TitleBar view, LormevioChatPageModel lormevioChatPageModel, View v) {
        UrlSchemeRouter.openSkipUrl(view.getContext(), lormevioChatPageModel.getBombGotoUrl(), false);
    }

    private static void onBombProgressClick(TitleBar view, LormevioChatPageModel lormevioChatPageModel, View v) {
        UrlSchemeRouter.openSkipUrl(view.getContext(), lormevioChatPageModel.getBombGotoUrl(), false);
    }

    /**
     * Opens the boost URL read from the filter bean when clicked.
     */
    private static void onBoostClick(ConstraintLayout view, HMSemModel.BoostFilterBean boostFilterModel, View v) {
        UrlSchemeRouter.openSkipUrl(view.getContext(), boostFilterModel.getBoostGotoUrl(), false);
    }

    /**
     * Shows the block and report dialog on the activity's support fragment manager with the user's
     * nickname and account id and a null listener.
     */
    private static void onReportClick(UserHomeOtherMvvmActivity activity, LormevioOtherUserModel otherUserModel, View v) {
        BlockReportDialog.showWithListener(activity.getSupportFragmentManager(), otherUserModel.getNickName(), otherUserModel.getAccountId(), null);
    }

    /**
     * The context is cast to the activity at bind time, so binding this attribute in any other
     * host throws ClassCastException. The model's fields are read only on click.
     */
    @BindingAdapter("report")
    public static void setReportClick(ImageView imageView, LormevioOtherUserModel otherUserModel) {
        UserHomeOtherMvvmActivity activity = (UserHomeOtherMvvmActivity) imageView.getContext();
        imageView.setOnClickListener(v -> onReportClick(activity, otherUserModel, v));
    }

    // 设置Banner的显示数据
    @BindingAdapter("setBanner")
    public static void setBannerAvatars(Banner banner, List<LormevioOtherUserModel.AvatarDto> avatarDtos) {
        // Parent and thumbnail list are looked up before the empty check, so the banner must sit
        // directly in a ConstraintLayout even when the list is empty.
        ConstraintLayout bannerParent = (ConstraintLayout) banner.getParent();
        RecyclerView bannerRecycleView = bannerParent.findViewById(R.id.rv_act_home_banner);
        if (avatarDtos == null || avatarDtos.size() == 0) {
            return;
        }
        BannerUserAdapter bannerAdapter = new BannerUserAdapter(avatarDtos, banner.getContext());
        banner.setAdapter(bannerAdapter);
        banner.isAutoLoop(false);
        // Each page change clears every avatar's selected flag and sets the flag of the avatar at
        // that position, then redraws the whole thumbnail list. The page position is used directly
        // as the list index.
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                for (int j = 0; j < avatarDtos.size(); j++) {
                    avatarDtos.get(j).setSelected(false);
                }
                avatarDtos.get(position).setSelected(true);
                bannerRecycleView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With more than two avatars, the pager jumps to item 2 without animation and avatar 1 is
        // marked selected; otherwise avatar 0 is marked.
        if (avatarDtos.size() > 2) {
            banner.getViewPager2().setCurrentItem(2, false);
            avatarDtos.get(1).setSelected(true);
        } else {
            avatarDtos.get(0).setSelected(true);
        }
    }

    /**
     * true loads and starts the breathanim resource, replacing any running animation; false clears
     * it.
     */
    @BindingAdapter("setAnmi")
    public static void setBreathAnimation(ImageView view, boolean breathing) {

        if (breathing) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.breathanim);
            view.startAnimation(animation);
        } else {
            view.clearAnimation();
        }

    }

    /**
     * Sets a 3000 ms auto-starting flip with slide-up in and out animations, then passes the
     * model's super rec messages to MessageViewUtils. A null model leaves the flipper untouched.
     */
    @BindingAdapter("filpperStart")
    public static void startFlipper(ViewFlipper flipper, HMSemModel msgsBean) {
        if (msgsBean != null) {
            flipper.setFlipInterval(3000);
            flipper.setAutoStart(true);
            flipper.setInAnimation(createFlipAnimation(true));
            flipper.setOutAnimation(createFlipAnimation(false));
            MessageViewUtils.showSuperRecFlipper(flipper.getContext(), flipper, msgsBean.getSuperRecMsgs());
        }
    }

    /**
     * Builds a one-page pager that holds the given HomeFragment under the recommend title, using
     * the main fragment's child fragment manager. It links the pager to the top tab strip found
     * from the root view and resets both nearby preferences to false on every bind. Both
     * attributes are required, since requireAll defaults to true.
     */
    @BindingAdapter({"initFragmentAndAdapter", "homeFragment"})
    public static void initHomeTabs(CustomViewPager viewPager, MainFragmentMvvm mainFragmentMvvm, HomeFragment homeFragment) {
        View parent = (View) viewPager.getRootView();
        SlidingTabLayoutSelect tabLayout = parent.findViewById(R.id.stl_fg_main_top);
        PrefsManager.getInstance().putBoolean("key_is_show_nearby", false);
        PrefsManager.getInstance().putBoolean("key_nearby_focus", false);

        ArrayList<Fragment> fragments = new ArrayList<>();
        String[] orgTitle = {viewPager.getContext().getString(R.string.recommend)};
        fragments.add(homeFragment);

        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new TabPagerAdapter(mainFragmentMvvm.getChildFragmentManager(), fragments, orgTitle));

        tabLayout.setViewPager(viewPager, orgTitle);

        tabLayout.setTextsize(24);
        tabLayout.getTitleView(0).setVisibility(View.VISIBLE);
        tabLayout.setIndicatorColor(Color.parseColor("#FFFFFF"));
        viewPager.setCurrentItem(0, false);
        tabLayout.setCurrentTab(0);
    }

    /**
     * Builds a one-page pager holding a new RecentChatsFragment that reports unread counts to the
     * chat fragment. The tab strip is found in the pager's parent, which must be a LinearLayout.
     * Each page selection marks the fragment visible if it is added, shows the see-me popup and
     * clears AppConstants.clubPopDataLoaded.
     */
    @BindingAdapter("initViewPager")
    public static void initChatTabs(ViewPager viewPager, ChatFragmentMvvm chatFragmentMvvm) {
        ArrayList<Fragment> fragments = new ArrayList<>();

        LinearLayout chatLayout = ((LinearLayout) viewPager.getParent());
        SlidingTabLayout tabLayout = chatLayout.findViewById(R.id.stl_chat_top);

        String[] orgTitle = {Utils.getApp().getString(R.string.recent_contacts)};

        RecentChatsFragment recentChatsFragment = new RecentChatsFragment();
        recentChatsFragment.setUnreadCountCallback(chatFragmentMvvm);

        fragments.add(recentChatsFragment);

        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new TabPagerAdapter(chatFragmentMvvm.getChildFragmentManager(), fragments, orgTitle));
        viewPager.setCurrentItem(0, false);
        tabLayout.setViewPager(viewPager);
        RecentChatsFragment finalRecentChatsFragment = recentChatsFragment;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (finalRecentChatsFragment != null && finalRecentChatsFragment.isAdded()) {
                    finalRecentChatsFragment.setUserVisibleHint(true);
                }
                MyApplication.showSeeMePopup(viewPager.getContext());
                AppConstants.clubPopDataLoaded = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setCurrentTab(0);
    }

    /**
     * Builds a two-page pager on the activity's fragment manager and opens it at setSelect without
     * animation. The offscreen limit of length - 1 = 1 keeps both pages alive. The tab strip is
     * reached through cl_vip_top inside the pager's parent ConstraintLayout, and it is set to the
     * same tab.
     */
    @BindingAdapter(value = {"initVipViewPager", "setSelect"})
    public static void initVipTabs(ViewPager viewPager, VipCenterActivity vipCenterActivity, int setSelect) {
        ArrayList<Fragment> fragments = new ArrayList<>();

        ConstraintLayout vipLayout = ((ConstraintLayout) viewPager.getParent());
        SlidingTabLayoutSelect tabLayout = vipLayout.findViewById(R.id.cl_vip_top).findViewById(R.id.sl_vip);

        String[] orgTitle = {"LormeVio Gold", "Likes You"};

        VipFragment vipFragment = new VipFragment();
        VisitedFragment visitedFragment = new VisitedFragment();

        fragments.add(vipFragment);
        fragments.add(visitedFragment);

        viewPager.setOffscreenPageLimit(orgTitle.length - 1);
        viewPager.setAdapter(new TabPagerAdapter(vipCenterActivity.getSupportFragmentManager(), fragments, orgTitle));
        viewPager.setCurrentItem(setSelect, false);
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabLayout.setCurrentTab(setSelect);
    }

    /**
     * Incoming views slide up from two of their own heights below and fade in over 1000 ms;
     * outgoing views slide up by 1.2 of their heights and fade out over 500 ms. The set's duration
     * applies to both children, and passing true makes them share one interpolator.
     */
    private static Animation createFlipAnimation(boolean in) {
        AnimationSet set = new AnimationSet(true);
        set.setDuration(in ? 1000 : 500);
        if (in) {
            TranslateAnimation transInAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            transInAnim.setFillEnabled(true);
            transInAnim.setFillAfter(true);
            transInAnim.setFillBefore(true);
            AlphaAnimation alphaInAnim = new AlphaAnimation(0.0f, 1.0f);
            set.addAnimation(transInAnim);
            set.addAnimation(alphaInAnim);
        } else {
            TranslateAnimation transOutAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.2f);
            transOutAnim.setFillEnabled(true);
            transOutAnim.setFillAfter(true);
            transOutAnim.setFillBefore(true);
            AlphaAnimation alphaOutAnim = new AlphaAnimation(1.0f, 0.0f);
            set.addAnimation(transOutAnim);
            set.addAnimation(alphaOutAnim);
        }

        return set;
    }
}
