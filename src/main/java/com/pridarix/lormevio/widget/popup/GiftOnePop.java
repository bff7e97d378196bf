/*
 * Shows a modal gift offer built from a LormevioGiftOnePopModel and lets the user buy the gift for
 * a target account. The constructor stores the model and the target id and blocks outside-tap and
 * back dismissal. bindView then fills a span-built title, an avatar, the content, an optional
 * countdown and a pulsing image, and wires the buy and close buttons. buyGift posts a signed
 * purchase request and passes the server's code and message through forwardResult to
 * handleResponse. That method dismisses the popup, sends the user to buy coins, or reports a
 * service error. Within this class, dismiss is called only from the close button and on code 100.
 */
package com.pridarix.lormevio.widget.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyCoinDialog;
import com.pridarix.lormevio.widget.RoundAngleImageFourView;
import com.pridarix.lib.network.bean.LormevioGiftOnePopModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util2.BounceTimeInterpolator;

import maps.MapBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import app.util2.SpanTextBuilder;

import razerdp.basepopup.BasePopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.account2.LoadingDialog2;

import io.reactivex.observers.DisposableObserver;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import app.api.ApiClient;

import io.reactivex.schedulers.Schedulers;

public class GiftOnePop extends BasePopupWindow {

    /**
     * Used for resources, image loading and the toast in handleResponse; getContext is used
     * separately for the loading dialog and the fragment manager.
     */
    private Context context;

    private LormevioGiftOnePopModel model;

    /**
     * Sent unchanged as targetAccountId in the purchase request.
     */
    private String targetAccountId;

    public GiftOnePop(Context context, LormevioGiftOnePopModel model, String targetAccountId) {
        super(context);
        this.context = context;
        this.model = model;
        this.targetAccountId = targetAccountId;
        // With outside taps and back press disabled, the popup closes only through ivClose or a
        // response code of 100.
        setOutSideDismiss(false);
        setBackPressEnable(false);
        setBackgroundColor(Color.parseColor("#CC000000"));
        // Runs after super, so the bound views must already be set by onCreateContentView when
        // bindView reads them.
        bindView();
    }

    @BindView(R.id.tv_gift_one_title)
    public TextView tvTitle;
    @BindView(R.id.tv_gift_one_content)
    public TextView tvContent;
    @BindView(R.id.tv_gift_one_btn)
    public TextView tvBtn;
    @BindView(R.id.rl_gift_one_count)
    public RelativeLayout rlCont;
    @BindView(R.id.cv_pop_retain_vip_count)
    public CountdownView ctCount;
    @BindView(R.id.tv_gift_one_kiss)
    public CircleImageView ivKiss;
    @BindView(R.id.iv_gift_one_head)
    public RoundAngleImageFourView ivHead;
    @BindView(R.id.iv_gift_one_kiss)
    public ImageView ivLove;
    @BindView(R.id.iv_gift_one_close)
    public ImageView ivClose;

    private void bindView() {

        // Each entry is one fragment of the title, consumed in order by the loop below.
        List<String> titles = model.getTitle();

        SpanTextBuilder builder = new SpanTextBuilder();

        // "$coin$" entries become the coin icon, "http" entries are loaded into ivKiss, the rest is plain text
        for (String str : titles) {
            if ("$coin$".equals(str)) {
                Drawable iconCoin = ContextCompat.getDrawable(context, R.mipmap.icon_coin);
                int ivCoinSize = context.getResources().getDimensionPixelSize(R.dimen.dp_14);
                // The coin icon is scaled to the dp_14 dimension for both width and height before
                // it is appended as an image span.
                builder.appendImageSpan(iconCoin, 1, ivCoinSize, ivCoinSize);
            } else if (str.startsWith("http")) {
                // An entry starting with http adds no title text. If several appear, each load
                // targets ivKiss, and the last one requested is what it ends up showing.
                Glide.with(context).load(str).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivKiss);
            } else {
                builder.append(str);
            }
        }

        tvTitle.setText(builder.build());


        Glide.with(context)
                .load(model.getAvatarGif())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead);

        tvContent.setText(model.getContent());

        // Seconds are converted to milliseconds for CountdownView, so 90 left seconds start a
        // 90000 ms countdown. Any non-zero value shows the countdown row and zero hides it; the
        // end listener hides the row again when the countdown finishes.
        long timeExpire = model.getLeftSeconds();
        if (timeExpire != 0) {
            rlCont.setVisibility(View.VISIBLE);
            ctCount.start(timeExpire * 1000);
            ctCount.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView countdownView) {
                    rlCont.setVisibility(View.GONE);
                }
            });
        } else rlCont.setVisibility(View.GONE);

        tvBtn.setText(model.getButtonName());
        tvBtn.setOnClickListener(this::buyGift);

        ivClose.setOnClickListener(this::onCloseClick);

        // Keyframes 0.8, 1, 1, 0.8 make each cycle grow ivLove to full size, hold it, and shrink
        // it back. A repeat count of -1 repeats this without end, four seconds per cycle.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivLove, "scaleX", 0.8f, 1f, 1f, 0.8f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivLove, "scaleY", 0.8f, 1f, 1f, 0.8f);

        scaleX.setRepeatCount(-1);
        scaleY.setRepeatCount(-1);

        AnimatorSet animset = new AnimatorSet();
        animset.playTogether(scaleX, scaleY);
        animset.setDuration(4000);
        animset.setInterpolator(new BounceTimeInterpolator());
        animset.start();
        // Because the set never ends on its own, it is cancelled when ivLove leaves the window. It
        // is restarted if ivLove is attached again, since a cancelled set no longer reports itself
        // as started.
        ivLove.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!animset.isStarted()) animset.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animset.cancel();
            }
        });
    }

    private void buyGift(View view) {
        // Takes the seventh entry of the CoinUseType array; the array must hold at least seven
        // items, or this throws ArrayIndexOutOfBoundsException.
        String consumeType = Utils.getApp()
                .getResources()
                .getStringArray(R.array.CoinUseType)[6];

        // The gift id and coin amount are converted to their string form before going into the
        // parameter map.
        String productId = "" + model.getGift().getId();
        String coinAmount = "" + model.getGift().getCoinAmount();
        HashMap parameters =
                MapBuilder.of("productId", productId,
                        "consumeType", consumeType);
        parameters.put("coinAmount", coinAmount);
        parameters.put("targetAccountId", targetAccountId);

        // Stored credentials are added only when non-empty, so missing values leave those keys out
        // of the request entirely.
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");

        if (!StringUtils.isEmpty(accountId))
            parameters.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId))
            parameters.put("sessionId", sessionId);

        RequestBody requestBody = ApiClient.buildSignedBody(parameters);

        // The loading dialog is dismissed in both onNext and onError, so it closes however the
        // request ends; onComplete has nothing left to do.
        LoadingDialog2.show(getContext());
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the popup, toast and dialogs are touched.
        ApiClient.getInstance()
                .fetchBoolResponse(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<Boolean>>() {
                    @Override
                    public void onNext(ResultResponse<Boolean> response) {
                        LoadingDialog2.dismiss();
                        forwardResult(GiftOnePop.this, response.code, response.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog2.dismiss();
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    private void onCloseClick(View view) {
        dismiss();
    }


    /**
     * Static entry point that delegates straight to the instance's handleResponse.
     */
    public static void forwardResult(GiftOnePop pop, Integer code, String msg) {
        pop.handleResponse(code, msg);
    }

    private void handleResponse(Integer code, String msg) {
        // Code 100 closes the popup. Code 112 shows msg in a long toast and opens the default
        // BuyCoinDialog. Any other code goes to ExceptionUtils.serviceException.
        if (code == 100) {
            dismiss();
        } else if (code == 112) {
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            toast.show();
            if (getContext() != null) {
                // Requires the popup's context to be a FragmentActivity, since it is cast to one
                // to reach the fragment manager.
                BuyCoinDialog.showDefault(((FragmentActivity) getContext()).getSupportFragmentManager());
            }
        } else {
            ExceptionUtils.serviceException(code, msg);
        }
    }


    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.pop_gift_one_layout);
        ButterKnife.bind(this, view);
        return view;
    }
}
