/*
 * Shows a membership center with two tabs: a perk list for the VIP tab and a row of visitor
 * avatars for the visited tab, both above one shared, horizontally snapping price carousel inside
 * a bottom sheet. At start, initListener picks the tab from the "tab" intent extra and sends two
 * signed requests. One fetches the purchase-popup model, whose products fill the carousel. The
 * other fetches the member profile, which reveals the tab headers and fills the perk and avatar
 * lists. Tapping a card opens VipPayPopup with every carousel product id, and a successful
 * purchase reported to the billing listener re-sends both requests. tabType and priceItems are
 * shared state: the last fill method to run decides what the carousel holds and which pay branch a
 * tap takes.
 */
package com.pridarix.lormevio.ui.mvvm.page;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hm.hol666.lib.hmmodel.HMVipPopDtoModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.reconfiguration.dialog.buy.SuccessVipDialog;
import com.pridarix.lormevio.ui.mvvm.page.adapter.rvlike.CenterLikeAdapter;
import com.pridarix.lormevio.ui.mvvm.page.adapter.rvprice.CenterPriceAdapter;
import com.pridarix.lormevio.ui.mvvm.page.adapter.rvvip.CenterVipAdapter;
import com.pridarix.lormevio.ui.vip.popup.VipPayPopup;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioMyVipModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import click.ClickListener;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.holder.ChildLayoutListener;

import okhttp3.RequestBody;

import app.account2.LoadingDialog2;

import util.PrefsManager;
import app.util.DisplayUtils;
import com.blankj.utilcode.util.StringUtils;

import app.download2.BillingOrderHelper;

import app.api.ApiClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.Disposable;
import app.model.detail.MediaDetail;
import vip.VipAuthorityItem;
import avatar.VisitedAvatarItem;
import maps.MapBuilder;
import maps.MapBuilder;

/**
 * Acts as the ChildLayoutListener for the perk and price adapters, so their item clicks arrive in
 * onChildLayoutChanged with a parentTag that selects which backing list the position indexes.
 */
public class VipCenterNewActivity extends BaseCustomActivity implements ChildLayoutListener  {
    //vipTab
    private RecyclerView vipRecyclerView;
    //会员Tab切换
    private LinearLayout goldLayout,likeLayout;
    private TextView goldNameView,likeNameView;
    private View goldLineView,likeLineView;
    private ImageView closeButton;
    private RecyclerView pricesRecyclerView;
    private RecyclerView likeRecyclerView;
    private TextView likeSubTitleView,moreButton,likeContentView;
    /**
     * Backing lists handed to the adapters. They are cleared and refilled in place, followed by
     * notifyDataSetChanged, and the list objects themselves are never reassigned.
     */
    private List<Object> vipItems = new ArrayList<>();
    /**
     * Holds only MediaDetail cards, built either from popup products (duration 1) or from
     * visited-tab products (duration 2). The duration field tells onChildLayoutChanged which pay
     * parameters to build.
     */
    private List<Object> priceItems = new ArrayList<>();
    private List<Object> likeItems = new ArrayList<>();
    private RelativeLayout behaviorLayout;
    private BottomSheetBehavior<View> bottomSheetBehavior;
    private CenterVipAdapter vipAdapter;
    private CenterPriceAdapter priceAdapter;
    private CenterLikeAdapter likeAdapter;
    /**
     * Last popup model received with code 100 and non-null data; null until then. The tab tap and
     * the purchase callback read it.
     */
    private HMVipPopDtoModel vipPopModel;
    /**
     * Last profile passed to bindMyVipModel; null until the first successful profile response.
     */
    private LormevioMyVipModel myVipModel;
    /**
     * 1 selects the VIP tab and 2 the visited tab. It is set from the intent and by the header
     * taps, and bindMyVipModel reads it to choose which tab to show.
     */
    private int tabType = 1;

    // 会员支付


    private final PurchaseFlow.PurchaseCallback billingCallback = new PurchaseFlow.PurchaseCallback() {
        @Override
        public void onResult(boolean success, HashMap<String, String> payInfoMap) {
            // On failure nothing is refreshed, and the loading dialog is still dismissed at the
            // end.
            if (success) {
                //判断购买的商品是否属于当前会员弹窗的商品
                if (isDestroyed()) {
                    return;
                }
                // If the result map has no productId, id is null, equals returns false for every
                // product, and no dialog is shown.
                String id = payInfoMap.get("productId");
                if (vipPopModel != null && vipPopModel.getProducts() != null && vipPopModel.getProducts().size() > 0) {
                    // Shows the after-purchase dialog for each popup product whose id equals the
                    // purchased one.
                    for (HMVipPopDtoModel.ProductsBean productsBean : vipPopModel.getProducts()) {
                        if (productsBean.getProductId().equals(id)) {
                            showAfterVipDialog(vipPopModel.getAfterVipPop());
                        }
                    }
                }
                // Both requests are re-sent so the membership state and the carousel reflect the
                // purchase.
                requestMyVipInfo();
                requestVipPopInfo();
            }
            LoadingDialog2.dismiss();

        }

    };



    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_center_new;
    }


    @Override
    public void initData() {
        // This registration must stay paired with removeListener in onDestroy.
        BillingOrderHelper.addListener(billingCallback);
    }

    @Override
    public void initView() {
        behaviorLayout = findViewById(R.id.rv_behavior);
        vipRecyclerView = findViewById(R.id.rvVip);
        goldLayout = findViewById(R.id.selectGold);
        goldNameView = findViewById(R.id.selectGoldName);
        goldLineView = findViewById(R.id.selectGoldLine);
        likeLayout = findViewById(R.id.selectLike);
        likeNameView = findViewById(R.id.selectLikeName);
        likeLineView = findViewById(R.id.selectLikeLine);
        pricesRecyclerView = findViewById(R.id.rvPrice);
        likeRecyclerView = findViewById(R.id.rvLike);
        likeSubTitleView = findViewById(R.id.tvLikeSub);
        moreButton = findViewById(R.id.btTvMore);
        likeContentView = findViewById(R.id.tvLikeContent);
        closeButton = findViewById(R.id.close);
        // BottomSheetBehavior.from throws unless behaviorLayout is a direct child of a
        // CoordinatorLayout with a bottom-sheet behavior. The casts to
        // CoordinatorLayout.LayoutParams below rely on the same layout.
        bottomSheetBehavior = BottomSheetBehavior.from(behaviorLayout);

        closeButton.setOnClickListener(v ->  finish());

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                CoordinatorLayout.LayoutParams lp;
                // 88dp converted to pixels for the current density. Collapsed removes the top
                // margin, and dragging and expanded apply 88dp.
                int margin = DisplayUtils.dp2px(88f);
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        lp = (CoordinatorLayout.LayoutParams) behaviorLayout.getLayoutParams();
                        lp.setMargins(0, 0, 0, 0);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        lp = (CoordinatorLayout.LayoutParams) behaviorLayout.getLayoutParams();
                        lp.setMargins(0, margin, 0, 0);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        lp = (CoordinatorLayout.LayoutParams) behaviorLayout.getLayoutParams();
                        // 顶部边距已接近 88dp 时不再重新设置
                        if (DisplayUtils.px2dp(lp.topMargin) < 80 || DisplayUtils.px2dp(lp.topMargin) > 93) {
                            lp.setMargins(0, margin, 0, 0);
                        } else {
                            // Returning here skips setLayoutParams, so an expanded sheet whose
                            // margin is already about 88dp is not laid out again.
                            return;
                        }
                        break;
                    default:
                        // Any other state, such as settling or hidden, leaves the margin
                        // unchanged.
                        return;
                }
                // The edited LayoutParams take effect only once set back on the view.
                behaviorLayout.setLayoutParams(lp);

            }


            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Both headers stay hidden until bindMyVipModel first receives a profile.
        goldLayout.setVisibility(View.GONE);
        likeLayout.setVisibility(View.GONE);
        goldLayout.setOnClickListener(onClickListener -> {
            tabType = 1;
            // Rebuilds the carousel from the cached popup model without a new request. When there
            // are no products it passes null, which leaves the carousel empty.
            fillPriceItems(vipPopModel != null && vipPopModel.getProducts() != null && !vipPopModel.getProducts().isEmpty() ? vipPopModel : null);
            showVipTab();
        });
        likeLayout.setOnClickListener(onClickListener -> {
            tabType = 2;
            // Same as the VIP tap, using the cached profile's visited-tab products, or null, which
            // empties the carousel.
            fillVisitedPriceItems(myVipModel != null && myVipModel.getVisitedTab()!=null && myVipModel.getVisitedTab().getProductsNew() != null && !myVipModel.getVisitedTab().getProductsNew().isEmpty() ? myVipModel.getVisitedTab().getProductsNew() : null);
            showVisitedTab();
        });
        moreButton.setOnClickListener(new ClickListener() {
            @Override
            public void onRepeatedClick() {

            }

            @Override
            public void onSingleClick() {
                // The likes list opens only when the visited tab's isCheckVisited is true, and
                // otherwise the tap does nothing. bindMyVipModel styles this button to match that
                // flag.
                if(myVipModel!=null && myVipModel.getVisitedTab()!=null && myVipModel.getVisitedTab().isCheckVisited()){
                    openLikesList();
                }
            }
        });
        // Runs after every view is looked up, because the adapters and decorations attach to those
        // RecyclerViews.
        setupRecyclerViews();
    }

    @Override
    public void initListener() {
        //读取 intent 中的 tab 参数
        String tabName = getIntent().getStringExtra("tab");
        if ("VIP".equals(tabName)) {
            tabType = 1;
        } else if ("VISITED".equals(tabName)) {
            tabType = 2;
        } else {
            tabType = 1;
        }
        // The two responses arrive independently on the main thread, in no fixed order.
        requestVipPopInfo();
        requestMyVipInfo();
    }

    /**
     * Creates the three adapters over the shared lists and wires layout managers, snapping and
     * spacing. Each list is cleared first so it starts empty.
     */
    private void setupRecyclerViews() {
        vipItems.clear();
        vipAdapter = new CenterVipAdapter(vipItems, this);
        vipAdapter.setCallback(this);
        // A GridLayoutManager with span 1 lays the perks out as a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);


        vipRecyclerView.setLayoutManager(gridLayoutManager);
        vipRecyclerView.setAdapter(vipAdapter);
        priceItems.clear();
        priceAdapter = new CenterPriceAdapter(priceItems, this);
        priceAdapter.setCallback(this);
        // A span-1 GridLayoutManager switched to horizontal gives one scrolling row.
        // PagerSnapHelper then settles one card at a time.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 1);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        SnapHelper startSnapHelper = new PagerSnapHelper();
        startSnapHelper.attachToRecyclerView(pricesRecyclerView);
        pricesRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Spacing per card: the first gets 24dp left and 6dp right, the last 6dp left and
                // 24dp right, and the rest 6dp on each side. This gives 12dp gaps between cards
                // and 24dp at both ends. A single card takes the first branch, so it gets 24dp and
                // 6dp.
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.left = DisplayUtils.dp2px(24f);
                    outRect.right = DisplayUtils.dp2px(6f);
                } else if (pos == pricesRecyclerView.getLayoutManager().getItemCount() - 1) {
                    outRect.left = DisplayUtils.dp2px(6f);
                    outRect.right = DisplayUtils.dp2px(24f);
                } else {
                    outRect.left = DisplayUtils.dp2px(6f);
                    outRect.right = DisplayUtils.dp2px(6f);
                }

            }
        });
        pricesRecyclerView.setLayoutManager(linearLayoutManager);
        pricesRecyclerView.setAdapter(priceAdapter);
        likeItems.clear();
        likeAdapter = new CenterLikeAdapter(likeItems, this);
        // The avatar row also uses a horizontal span-1 grid. Its adapter gets no callback, so
        // avatar taps do not reach onChildLayoutChanged.
        LinearLayoutManager likeLayoutManager = new GridLayoutManager(this, 1);
        likeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        likeRecyclerView.setLayoutManager(likeLayoutManager);
        likeRecyclerView.setAdapter(likeAdapter);
    }

    public void showAfterVipDialog(HMVipPopDtoModel.AfterVipPopBean afterVipPop){
         // A null after-purchase model shows nothing.
         if(afterVipPop!=null){
             SuccessVipDialog.showVip(getSupportFragmentManager(),afterVipPop);
         }
    }


    @Override
    public void onChildLayoutChanged(View childView, View clickParent, int position, int parentTag) {
        // Tag 1 indexes vipItems and tag 2 indexes priceItems, and any other tag is ignored.
        // position must be a valid index into the chosen list.
        switch (parentTag) {
            case 1:
                if (vipItems.get(position) == null) {
                    return;
                }
                if (vipItems.get(position) instanceof VipAuthorityItem) {
                    VipAuthorityItem item = (VipAuthorityItem) vipItems.get(position);
                    // A perk with a non-empty gotoUrl is routed through UrlSchemeRouter. A perk
                    // without one does nothing.
                    if (!TextUtils.isEmpty(item.getAuthority().getGotoUrl())) {
                        UrlSchemeRouter.openSkipUrl(VipCenterNewActivity.this, item.getAuthority().getGotoUrl(), false);
                        final Timer timer = new Timer();
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                // The task runs once, one second after scheduling. It cancels its
                                // own Timer, then re-requests the profile.
                                timer.cancel();
                                requestMyVipInfo();
                            }
                        };
                        timer.schedule(timerTask, 1000);
                    }
                }
                break;
            case 2:
                if (priceItems.get(position) == null) {
                    return;
                }
                if (priceItems.get(position) instanceof MediaDetail) {
                    MediaDetail mediaDetail = (MediaDetail) priceItems.get(position);
                    // Duration 1 cards come from fillPriceItems. Here category carries the product
                    // id, title the amount and poster the popup's from value, which is added only
                    // when non-empty.
                    if (mediaDetail.getDuration() == 1) {
                        HashMap<String, String> paramMap = MapBuilder.hashMapOf("productId", mediaDetail.getCategory());
                        paramMap.put("payAmount", mediaDetail.getTitle());
                        paramMap.put("productType", "VIP");
                        paramMap.put("payProductType", "VIP");
                        if (!TextUtils.isEmpty(mediaDetail.getPoster())) {
                            paramMap.put("from", mediaDetail.getPoster());
                        }
                        ArrayList<String> productIds = new ArrayList<>();
                        // Collects the product id of every carousel card in order, so the popup
                        // gets the full list along with the tapped position. The cast holds
                        // because both fill methods add only MediaDetail.
                        for (MediaDetail priceItem : (List<MediaDetail>) (List<?>) priceItems) {
                            productIds.add(priceItem.getCategory());
                        }
                        if (!productIds.isEmpty()) {
                            VipPayPopup popup = new VipPayPopup(this, paramMap, position, "subs", productIds);
                            // If payment fails, the popup info is re-requested, which rebuilds the
                            // carousel.
                            popup.setPayCallback(new VipPayPopup.OnPayCallback() {
                                @Override
                                public void onFailed() {
                                    requestVipPopInfo();
                                }
                            });
                        } else {
                            Toast.makeText(this, getString(R.string.please_select_a_product), Toast.LENGTH_LONG).show();
                        }
                    } else if (mediaDetail.getDuration() == 2) {
                        HashMap<String, String> paramMap = MapBuilder.hashMapOf("productId", mediaDetail.getCategory(), "productType", "VISITED");
                        paramMap.put("payAmount", mediaDetail.getReleaseDate());
                        paramMap.put("payProductType", "VISITED");
                        ArrayList<String> productIds = new ArrayList<>();
                        for (MediaDetail priceItem : (List<MediaDetail>) (List<?>) priceItems) {
                            productIds.add(priceItem.getCategory());
                        }
                        if (!productIds.isEmpty()) {
                            new VipPayPopup(this, paramMap, position, "subs", productIds);
                        } else {
                            Toast.makeText(this, getString(R.string.please_select_a_product), Toast.LENGTH_LONG).show();
                        }
                    }

                }
                break;
        }
    }


    public void openLikesList() {
        // Opens the likes list through the URL router using a fixed in-app scheme URL.
        UrlSchemeRouter.openSkipUrl(this, "sjapp://likes.list.html", false);
    }

    public void requestMyVipInfo() {
        // The loading dialog is dismissed by whichever response arrives, from this request or from
        // requestVipPopInfo.
        LoadingDialog2.show(this);
        HashMap<String, String> map = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        // Credentials come from stored preferences and are added only when non-empty, so a
        // logged-out request carries neither key.
        if (!StringUtils.isEmpty(accountId)) {
            map.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        RequestBody body = ApiClient.buildSignedBody(map);
        ApiClient.getInstance().fetchMyVip(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<LormevioMyVipModel>>() {
                    @Override
                    public void onNext(ResultResponse<LormevioMyVipModel> modelResultResponse) {
                        LoadingDialog2.dismiss();
                        // Code 100 counts as success here. Any other code shows the server's msg
                        // as a long toast.
                        if (modelResultResponse.code == 100) {
                            // The activity may be destroyed before the response arrives, so views
                            // are not touched after that.
                            if (isDestroyed()) {
                                return;
                            }
                            if (modelResultResponse.data != null) {
                                bindMyVipModel(modelResultResponse.data);
                            }
                        } else {
                            Toast.makeText(VipCenterNewActivity.this, modelResultResponse.msg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ExceptionUtils.handleException(e, true);
                    }
                });

    }

    public void requestVipPopInfo() {
        // from is taken from index 15 of the VipForm string array, so that array needs at least 16
        // entries or this throws.
        String[] vipForm = this.getResources().getStringArray(R.array.VipForm);
        HashMap<String, String> paramMap = MapBuilder.hashMapOf("authorityType", "HEADER");
        paramMap.put("from", vipForm[15]);
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            paramMap.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            paramMap.put("sessionId", sessionId);
        }
        RequestBody body = ApiClient.buildSignedBody(paramMap);
        ApiClient.getInstance().fetchVipPop(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<HMVipPopDtoModel>>() {

                    @Override
                    public void onNext(ResultResponse<HMVipPopDtoModel> modelResultResponse) {
                        // This request does not show the loading dialog, but dismissing it here
                        // also closes one opened elsewhere.
                        LoadingDialog2.dismiss();
                        if (modelResultResponse.code == 100) {
                            if (isDestroyed()) {
                                return;
                            }
                            if (modelResultResponse.data != null) {
                                vipPopModel = modelResultResponse.data;
                                // Always fills the carousel with VIP products, whatever tab is
                                // currently selected.
                                fillPriceItems(vipPopModel != null && vipPopModel.getProducts() != null && !vipPopModel.getProducts().isEmpty() ? vipPopModel : null);
                            }
                        } else {
                            // Non-success codes go to ExceptionUtils.serviceException instead of a
                            // toast.
                            ExceptionUtils.serviceException(modelResultResponse.code, modelResultResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    private void bindMyVipModel(LormevioMyVipModel lormevioMyVipModel) {
        myVipModel = lormevioMyVipModel;
        // The like header's visibility serves as the first-bind flag, and both headers become
        // visible together.
        if (likeLayout.getVisibility() != View.VISIBLE) {
            goldLayout.setVisibility(View.VISIBLE);
            likeLayout.setVisibility(View.VISIBLE);
        }
        // The visited tab rebuilds the carousel from the profile's products. The VIP tab only
        // restyles the headers and keeps the current carousel.
        if (tabType == 2) {
            List<LormevioMyVipModel.VisitedTabBean.ProductsNewBean> productsNewBeans=null;
            if( myVipModel != null && myVipModel.getVisitedTab()!=null && myVipModel.getVisitedTab().getProductsNew() != null && !myVipModel.getVisitedTab().getProductsNew().isEmpty()){
                productsNewBeans=myVipModel.getVisitedTab().getProductsNew();
            }
            fillVisitedPriceItems(productsNewBeans);
            showVisitedTab();
        } else {
            showVipTab();
        }

        // getVipTab is used without a null check, so the profile must always include a VIP tab.
        LormevioMyVipModel.VipTabBean vipTabBean = lormevioMyVipModel.getVipTab();
        goldNameView.setText(vipTabBean.getTabName());
        List<LormevioMyVipModel.VipTabBean.AuthoritiesBean> authoritiesBeans = vipTabBean.getAuthorities();
        // A null or empty perk list keeps the previously shown perks rather than clearing them.
        if (authoritiesBeans != null && authoritiesBeans.size() != 0) {
            vipItems.clear();
            for (LormevioMyVipModel.VipTabBean.AuthoritiesBean authoritiesBean : authoritiesBeans) {
                VipAuthorityItem item = new VipAuthorityItem();
                item.setAuthority(authoritiesBean);
                vipItems.add(item);
            }
            vipAdapter.notifyDataSetChanged();
        }

        if (lormevioMyVipModel.getVisitedTab() != null) {
            likeNameView.setText(lormevioMyVipModel.getVisitedTab().getTabName());
            // Avatars are rebuilt only when at least one is present, and each avatar item carries
            // the tab's isCheckVisited flag.
            if (lormevioMyVipModel.getVisitedTab().getAvatars() != null && lormevioMyVipModel.getVisitedTab().getAvatars().size() > 0) {
                List<String> avatars = lormevioMyVipModel.getVisitedTab().getAvatars();
                likeItems.clear();
                for (String st : avatars) {
                    VisitedAvatarItem item = new VisitedAvatarItem();
                    item.setCheckVisited(lormevioMyVipModel.getVisitedTab().isCheckVisited());
                    item.setAvatarUrl(st);
                    likeItems.add(item);
                }
                likeAdapter.notifyDataSetChanged();

            }
            // Title and content overwrite the views only when non-empty, so blank values keep the
            // earlier text.
            if (!StringUtils.isEmpty(lormevioMyVipModel.getVisitedTab().getTitle())) {
                likeSubTitleView.setText(lormevioMyVipModel.getVisitedTab().getTitle());
            }
            if (!StringUtils.isEmpty(lormevioMyVipModel.getVisitedTab().getContent())) {
                likeContentView.setText(lormevioMyVipModel.getVisitedTab().getContent());
            }
            // Unlocked uses a white lock icon and text on a red rounded background. Locked uses a
            // grey lock, gray5 text and a bordered background.
            if (lormevioMyVipModel.getVisitedTab().isCheckVisited()) {
                moreButton.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.white_lock, 0, 0, 0);
                moreButton.setTextColor(getResources().getColor(R.color.white));
                moreButton.setBackgroundResource(R.drawable.btn_corner_red_shape);
            } else {
                moreButton.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lock_grey, 0, 0, 0);
                moreButton.setTextColor(getResources().getColor(R.color.gray5));
                moreButton.setBackgroundResource(R.drawable.lock_bord);
            }
        }
    }

    /**
     * Maps each popup product into MediaDetail's general-purpose fields. The pay path reads back
     * category as product id, title as amount and poster as source. The parameter shadows the
     * field of the same name.
     */
    private void fillPriceItems(HMVipPopDtoModel vipPopModel) {
        priceItems.clear();
        if (vipPopModel != null && vipPopModel.getProducts() != null && !vipPopModel.getProducts().isEmpty()) {
            for (HMVipPopDtoModel.ProductsBean productsBean : vipPopModel.getProducts()) {
                MediaDetail mediaDetail = new MediaDetail();
                mediaDetail.setCategory(productsBean.getProductId());
                mediaDetail.setReleaseDate(productsBean.getSalePrice());
                mediaDetail.setFree(productsBean.isChecked());
                mediaDetail.setCast(productsBean.getValidNums());
                mediaDetail.setLanguage(productsBean.getValidUnit());
                mediaDetail.setTag(productsBean.getShowTotalPrice());
                mediaDetail.setRating(productsBean.getShowSinglePrice());
                mediaDetail.setSeries(productsBean.getSinglePrice());
                mediaDetail.setDirector(productsBean.getSinglePriceUnit());
                mediaDetail.setTitle(productsBean.getAmount());
                mediaDetail.setCover(productsBean.getButtonName());
                mediaDetail.setContent(productsBean.getButtonDesc());
                mediaDetail.setSummary(productsBean.getCurrencyLabel());
                mediaDetail.setRegion(productsBean.getDiscountDesc());
                // Duration 1 marks the card as a VIP product for onChildLayoutChanged.
                mediaDetail.setDuration(1);
                mediaDetail.setPoster(vipPopModel.getFrom());
                priceItems.add(mediaDetail);
            }
        }

        // The null check lets this run before setupRecyclerViews has created the adapter.
        if (priceAdapter != null) {
            priceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps purchase results from reaching a destroyed activity.
        BillingOrderHelper.removeListener(billingCallback);
    }

    /**
     * Same card layout as fillPriceItems but from visited-tab products, with no poster and
     * duration 2. A null or empty list leaves the carousel empty.
     */
    private void fillVisitedPriceItems(List<LormevioMyVipModel.VisitedTabBean.ProductsNewBean> productsBeans) {
        priceItems.clear();
        if (productsBeans != null && !productsBeans.isEmpty()) {
            for (LormevioMyVipModel.VisitedTabBean.ProductsNewBean productsBean : productsBeans) {
                MediaDetail mediaDetail = new MediaDetail();
                // Appending "" turns the numeric id into the string product id, so an id of 42
                // becomes "42".
                mediaDetail.setCategory(productsBean.getId() + "");
                mediaDetail.setReleaseDate(productsBean.getSalePrice());
                mediaDetail.setFree(productsBean.isChecked());
                mediaDetail.setCast(productsBean.getValidNums());
                mediaDetail.setLanguage(productsBean.getValidUnit());
                mediaDetail.setTag(productsBean.getShowTotalPrice());
                mediaDetail.setRating(productsBean.getShowSinglePrice());
                mediaDetail.setRegion(productsBean.getPopularDesc());
                mediaDetail.setCover(productsBean.getButtonName());
                mediaDetail.setContent(productsBean.getButtonDesc());
                mediaDetail.setSummary(productsBean.getCurrencyLabel());
                mediaDetail.setDuration(2);
                priceItems.add(mediaDetail);
            }
        }

        if (priceAdapter != null) {
            priceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Bold italic gray9 text and an underline mark the VIP header, and the visited header is
     * dimmed. The avatar row becomes INVISIBLE and keeps its space, while the visited text and
     * button are GONE. The carousel is not touched.
     */
    public void showVipTab(){
        Typeface boldTypeface = ResourcesCompat.getFont(this, R.font.celebes_bold);
        goldNameView.setTypeface(boldTypeface, Typeface.ITALIC);
        goldNameView.setTextColor(getResources().getColor(R.color.gray9));
        goldLineView.setVisibility(View.VISIBLE);
        Typeface regularTypeface = ResourcesCompat.getFont(this, R.font.celebes_regular);
        likeNameView.setTypeface(regularTypeface, Typeface.NORMAL);
        likeNameView.setTextColor(getResources().getColor(R.color.gray7));
        likeLineView.setVisibility(View.GONE);
        vipRecyclerView.setVisibility(View.VISIBLE);
        likeRecyclerView.setVisibility(View.INVISIBLE);
        likeContentView.setVisibility(View.GONE);
        likeSubTitleView.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
    }

    /**
     * Mirror of showVipTab for the visited tab. The perk list becomes INVISIBLE, and the avatar
     * row, subtitle, content and more button are shown.
     */
    public void showVisitedTab(){
        Typeface boldTypeface = ResourcesCompat.getFont(this, R.font.celebes_bold);
        likeNameView.setTypeface(boldTypeface, Typeface.ITALIC);
        likeNameView.setTextColor(getResources().getColor(R.color.gray9));
        likeLineView.setVisibility(View.VISIBLE);
        Typeface regularTypeface = ResourcesCompat.getFont(this, R.font.celebes_regular);
        goldNameView.setTypeface(regularTypeface, Typeface.NORMAL);
        goldNameView.setTextColor(getResources().getColor(R.color.gray7));
        goldLineView.setVisibility(View.GONE);
        vipRecyclerView.setVisibility(View.INVISIBLE);
        likeRecyclerView.setVisibility(View.VISIBLE);
        likeContentView.setVisibility(View.VISIBLE);
        likeSubTitleView.setVisibility(View.VISIBLE);
        moreButton.setVisibility(View.VISIBLE);
    }
}
