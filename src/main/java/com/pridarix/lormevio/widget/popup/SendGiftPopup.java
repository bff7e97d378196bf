/*
 * Shows a gift-sending sheet for one target account: it loads the target's profile, the coins
 * already given and a gift list from the server, lets the user pick one gift in a paged grid,
 * sends it, and then reloads. Data flows from refreshList through bindChatData into the header
 * views, the adapter and the page dots that refreshIndicators builds, and a page change rebuilds
 * the dots. sendGift posts the checked gift and passes the reply to handleResultCode, which either
 * reloads or opens the coin purchase dialog, as the deposit button also does. Once the given coins
 * pass the needed amount, the grid is hidden and a success text and button appear.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyCoinDialog;
import com.pridarix.lormevio.ui.vip.adapter.GiftAdapter;
import com.pridarix.lormevio.widget.pagerecycler.PagerGridLayoutManager;
import com.pridarix.lormevio.widget.pagerecycler.PagerGridSnapHelper;
import com.pridarix.lib.network.bean.LormevioGiftVoModel;
import com.pridarix.lib.network.bean.LormevioUnLockChatModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import app.util.DisplayUtils;
import app.account2.LoadingDialog2;
import app.api.ApiClient;

import razerdp.basepopup.BasePopupWindow;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import maps.MapBuilder;
import io.reactivex.observers.DisposableObserver;

/**
 * The popup is its own page-change listener so that the indicator dots follow the pager, and its
 * target account is fixed at construction.
 */
public class SendGiftPopup extends BasePopupWindow implements PagerGridLayoutManager.OnPageChangeListener {
    @BindView(R.id.tv_pop_send_gift_remain)
    public TextView tvPopGiftRemain;
    @BindView(R.id.tv_pop_send_gift_deposit)
    public TextView tvPopGiftDeposit;
    @BindView(R.id.tv_pop_send_gift_send)
    public TextView tvPopGiftSend;
    @BindView(R.id.ctl_pop_send_gift_content_root)
    public ConstraintLayout ctlPopGiftContentRoot;
    @BindView(R.id.pbar_pop_send_gift_loading)
    public ProgressBar progressBar;

    @BindView(R.id.ll_pop_send_gift_indicator_container)
    public LinearLayout llIndicatorRoot;

    @BindView(R.id.iv_pop_send_gift_head)
    public ImageView ivHead;
    @BindView(R.id.tv_pop_send_gift_name)
    public TextView tvName;

    @BindView(R.id.tv_pop_send_gift_current_coin)
    public TextView tvCurrentCoin;

    @BindView(R.id.tv_pop_send_gift_success)
    public TextView tvSendSucess;
    @BindView(R.id.tv_pop_send_gift_success_btn)
    public TextView tvSendSucessBtn;

    @BindView(R.id.rv_pop_send_gift)
    public RecyclerView rlGify;

    /**
     * The context passed to the constructor, used for toasts, Glide loading, string lookups and
     * the indicator ImageViews.
     */
    private Context context;

    private GiftAdapter adapter;
    /**
     * The account that receives the gifts. When it is empty, the constructor loads nothing and the
     * sheet stays without data.
     */
    private String targetAccountId;

    private PagerGridLayoutManager layoutManager;

    /**
     * Called by the success button. Without a listener that button neither notifies anyone nor
     * dismisses the popup.
     */
    private OnSuccessListener2 listener;

    public interface OnSuccessListener2 {
        void onSuccess();
    }

    public SendGiftPopup(Context context, String targetAccountId) {
        super(context);
        this.context = context;
        this.targetAccountId = targetAccountId;

        setOutSideDismiss(true);
        setBackgroundColor(Color.parseColor("#CC000000"));

        // initViews touches bound views right after super(context), so onCreateContentView must
        // have bound them by this point.
        initViews();

        if (!TextUtils.isEmpty(targetAccountId)) {
            // The first load passes refresh false, so the spinner shows.
            refreshList(false);
        }
    }

    /**
     * Loads the target's profile, coin counts and gifts. refresh false is the first load and shows
     * the spinner, while true is a reload after sending or buying. accountId and sessionId are
     * added only when stored; the map is then signed, posted on the io scheduler, and the reply is
     * handled on the main thread.
     */
    private void refreshList(boolean refresh) {
        if (!refresh) {
            progressBar.setVisibility(View.VISIBLE);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("toAccountId", targetAccountId);
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) map.put("accountId", accountId);
        if (!StringUtils.isEmpty(sessionId)) map.put("sessionId", sessionId);
        ApiClient.getInstance().fetchGiftLockInfo(ApiClient.buildSignedBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The spinner is hidden on both the success path and the error path, so it
                    // never stays up.
                    progressBar.setVisibility(View.GONE);
                    // Only code 100 binds data; any other code goes to the shared service error
                    // handler.
                    if (result.code == 100) {
                        bindChatData(result.data, !refresh);
                    } else {
                        ExceptionUtils.serviceException(result.code, result.msg);
                    }
                }, e -> {
                    progressBar.setVisibility(View.GONE);
                    ExceptionUtils.handleException(e);
                });
    }

    private void initViews() {
        tvSendSucess.setVisibility(View.GONE);
        tvSendSucessBtn.setVisibility(View.GONE);


        // Starts empty; bindChatData fills it later with setNewData.
        adapter = new GiftAdapter(null);

        layoutManager = new PagerGridLayoutManager(2, 4, 1);
        layoutManager.setOnPageChangeListener(this);
        rlGify.setLayoutManager(layoutManager);

        PagerGridSnapHelper pagerGridSnapHelper = new PagerGridSnapHelper();
        pagerGridSnapHelper.attachToRecyclerView(rlGify);
        rlGify.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

    }

    /**
     * The adapter's data must hold only LormevioGiftVoModel items, or this cast fails.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LormevioGiftVoModel item = (LormevioGiftVoModel) adapter.getData().get(position);
        selectGift(item, adapter, position);
    }

    private void onSuccessButtonClick(View view) {
        if (listener != null) {
            listener.onSuccess();
            dismiss();
        }
    }

    private static void onIndicatorClick(View view) {
    }

    /**
     * Single choice: the clicked row's flag becomes "true" and every other row's becomes "false",
     * stored as strings on the models, and then all rows are redrawn. For example, clicking
     * position 2 in a list of 8 sets that row and clears the other 7. sendGift later asks the
     * adapter for the checked position.
     */
    private void selectGift(LormevioGiftVoModel item, BaseQuickAdapter adapter, int position) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            LormevioGiftVoModel giftModel = (LormevioGiftVoModel) adapter.getData().get(i);
            giftModel.setChecked(position == i ? "true" : "false");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Fills the header, coin texts, gift grid and dots from a reply. It returns early for a null
     * reply or when the popup is not showing, so the popup must already be on screen when the
     * first reply arrives, or that data is dropped.
     */
    private void bindChatData(LormevioUnLockChatModel chat, boolean isFromQuery) {
        if (chat == null || !isShowing()) {
            return;
        }

        String nickName = chat.getNickName();
        String head = chat.getAvatarGif();
        int hasGivenCoins = chat.getHasGivenCoins();
        int chatNeedCoins = chat.getChatNeedCoins();
        int leftCoins = chat.getLeftCoins();

        tvName.setText(nickName);
        Glide.with(context).load(head).into(ivHead);

        // The count is wrapped in <# and #> markers and passed with the red span to
        // buildHighlightText. For example, 30 given coins yields the given-gift text, then <#30#>,
        // then the count text.
        String build = context.getString(R.string.you_have_given_gift) +
                "<#" + hasGivenCoins + "#>" + context.getString(R.string.count);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                R.color.red_fd));//Integer 类型的颜色 .
        tvCurrentCoin.setText(MyApplication.buildHighlightText(build, foregroundColorSpan));
        // Coins the user still has, shown as a plain number.
        tvPopGiftRemain.setText(leftCoins + "");

        List<LormevioGiftVoModel> giftVos = chat.getProducts();
        // Replaces the whole list with the reply's products. The dots are rebuilt afterwards so
        // that they match the new page count.
        adapter.setNewData(giftVos);
        refreshIndicators();

        // The test is strictly greater: with 30 coins needed, 30 given keeps the grid, while 31
        // shows the success text and button. The content is made INVISIBLE rather than GONE, so it
        // still keeps its space.
        if (hasGivenCoins > chatNeedCoins) {
            ctlPopGiftContentRoot.setVisibility(View.INVISIBLE);
            tvSendSucess.setVisibility(View.VISIBLE);
            tvSendSucessBtn.setVisibility(View.VISIBLE);
            tvSendSucess.setText(MyApplication.buildHighlightText(build, foregroundColorSpan));

            // The success button gets its click handler only when this branch runs.
            tvSendSucessBtn.setOnClickListener(this::onSuccessButtonClick);
        }
    }

    /**
     * Rebuilds the page dots from scratch on each call, so repeated calls never stack them. There
     * is one dot per page, with the current one selected. For example, 3 pages while on page 1
     * gives three dots with the second selected, and 0 or 1 page gives no dots.
     */
    private void refreshIndicators() {
        llIndicatorRoot.removeAllViews();

        Context context = llIndicatorRoot.getContext();
        int pageCount = layoutManager.getPageCount();
        int currentPage = layoutManager.getCurrentPage();

        if (context != null && pageCount > 1) {
            // Each dot is a dp_8 square with 4dp margins on its left, right and bottom.
            int iconSize = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
            int iconMargin = DisplayUtils.dp2px(context, 4.0);
            for (int i = 0; i < pageCount; i++) {
                ImageView imageView = new ImageView(this.context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
                layoutParams.leftMargin = iconMargin;
                layoutParams.rightMargin = iconMargin;
                layoutParams.bottomMargin = iconMargin;
                imageView.setLayoutParams(layoutParams);
                imageView.setBackgroundResource(R.drawable.gift_indicator_selector);
                imageView.setSelected(currentPage == i);
                imageView.setOnClickListener(SendGiftPopup::onIndicatorClick);
                llIndicatorRoot.addView(imageView);
            }
        }
    }

    /**
     * Acts only while the popup is showing, so replies that arrive after dismissal are ignored.
     * Code 100 reloads the list. Code 112 shows the server message and opens the coin purchase
     * dialog, which reloads after a purchase. Any other code goes to the service error handler.
     */
    private void handleResultCode(Integer code, String msg, LormevioGiftVoModel gift) {
        if (isShowing()) {
            if (code == 100) {
                refreshList(true);
            } else if (code == 112) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                if(getContext()!=null){
                    // The cast requires the popup to be built on a FragmentActivity context;
                    // otherwise it throws ClassCastException.
                    BuyCoinDialog.showDialogWithListener(((FragmentActivity) getContext()).getSupportFragmentManager(), new BuyCoinDialog.PurchaseListener() {
                        @Override
                        public void onPurchaseSuccess() {
                            refreshList(true);
                        }
                    });
                }
            } else {
                ExceptionUtils.serviceException(code, msg);
            }
        }
    }


    @Override
    public void onPageSelected(int pageIndex) {
        // Rebuilds every dot so that the selected one follows the new page.
        refreshIndicators();
    }

    @Override
    public void onPageScrolled(int pageIndex) {

    }

    @Override
    public void dismiss(boolean tryBest) {
        super.dismiss(tryBest);
    }

    @OnClick({R.id.tv_pop_send_gift_deposit})
    public void doDepositCoins(View view) {
        if(getContext()!=null){
            // Opens the same purchase dialog as reply code 112, and reloads the list after a
            // purchase so that the remaining coins update. It has the same FragmentActivity cast
            // requirement.
            BuyCoinDialog.showDialogWithListener(((FragmentActivity) getContext()).getSupportFragmentManager(), new BuyCoinDialog.PurchaseListener() {
                @Override
                public void onPurchaseSuccess() {
                    refreshList(true);
                }
            });
        }
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.pop_send_gift_layout);
        // This call fills the @BindView fields; they stay null until it has run.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tv_pop_send_gift_send})
    public void sendGift(View view) {
        final int checkedPosition = adapter.getCheckedPosition();
        // -1 means no gift is checked, which leads to the toast below instead of a request.
        if (adapter.getCheckedPosition() != -1) {
            LormevioGiftVoModel gift = adapter.getData().get(checkedPosition);
            Resources resources = Utils.getApp().getResources();
            // The consume type is the seventh entry of the CoinUseType array, so that array must
            // hold at least seven items.
            String consumeName = resources.getStringArray(R.array.CoinUseType)[6];
            String productId = gift.getId();

            String coinAmount = gift.getCoinAmount();

            // The map returned by MapBuilder.of is written to below, so it has to be mutable.
            HashMap<String, String> paramBigHanded = MapBuilder.of(
                    "productId", productId,
                    "consumeType", consumeName
            );
            paramBigHanded.put("coinAmount", coinAmount);
            paramBigHanded.put("targetAccountId", targetAccountId);
            String accountId = PrefsManager.getInstance().getString("key_login_accountId");
            String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
            if (!StringUtils.isEmpty(accountId)) {
                paramBigHanded.put("accountId", accountId);
            }
            if (!StringUtils.isEmpty(sessionId)) {
                paramBigHanded.put("sessionId", sessionId);
            }
            RequestBody body = ApiClient.buildSignedBody(paramBigHanded);

            // The loading dialog is shown before the request and dismissed on both the reply path
            // and the error path.
            LoadingDialog2.show(getContext());
            ApiClient.getInstance()
                    .fetchBoolResponse(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<ResultResponse<Boolean>>() {
                        @Override
                        public void onNext(ResultResponse<Boolean> httpResult) {
                            LoadingDialog2.dismiss();
                            // Every reply, success or not, goes through handleResultCode, which
                            // reloads the list on code 100.
                            SendGiftPopup.this.handleResultCode(httpResult.code, httpResult.msg, gift);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            LoadingDialog2.dismiss();
                            ExceptionUtils.handleException(e);
                        }
                    });
        } else {
            Toast.makeText(context, R.string.please_choose_gift, Toast.LENGTH_LONG).show();
        }
    }


    public void setListener(OnSuccessListener2 listener) {
        this.listener = listener;
    }
}
