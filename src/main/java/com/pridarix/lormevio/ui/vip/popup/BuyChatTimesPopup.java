/*
 * Shows a popup that sells chat-time packs in a three-column product grid, with an optional VIP
 * upsell and a close button. The constructor wires the grid and immediately calls loadChatTimes.
 * The popup is shown only when that request returns the success code; handleChatResult then fills
 * titles, avatars and the grid, and closes the popup again if the product list is empty or
 * missing. Tapping the buy button sends a signed purchase for the selected grid item. On code 100,
 * handleBuyResult refreshes shared state, notifies the optional success listener and closes the
 * popup. Outside taps and back presses are disabled, so it closes through its buttons or the
 * result handlers.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVIPDialog;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.vip.adapter.ChatTimesAdapter;
import com.pridarix.lormevio.widget.ShanView;
import com.pridarix.lib.network.bean.LormevioAccostChatModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import maps.MapBuilder;

public class BuyChatTimesPopup extends BasePopupWindow {


    /**
     * The bound views are used right after super(activity), so they must already be bound during
     * that call through onCreateContentView. The activity must also be a FragmentActivity, because
     * doBuyViP casts it that way.
     */
    public BuyChatTimesPopup(Activity activity) {
        super(activity);
        this.context = activity;
        setupAdapter(context);
        loadChatTimes();
        setBackgroundColor(Color.parseColor("#f2000000"));
        setOutSideDismiss(false);
        setBackPressEnable(false);
        sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        btnBuyTimes.setAutoRun(true);
    }


    /**
     * Called only after a purchase returns code 100 while the popup is showing, just before the
     * popup closes.
     */
    public interface OnBuySuccessListener {
        void onSuccess();
    }


    private Context context;

    @BindView(R.id.ctl_pop_buy_times_container)
    public ConstraintLayout ctlContainer;

    //head
    @BindView(R.id.banner_popup_buy_times_head)
    public ImageView banner;

    @BindView(R.id.iv_top_popup_buy_times_lefthead)
    public CircleImageView ivLeftHead;

    @BindView(R.id.iv_top_popup_buy_times_righthead)
    public CircleImageView ivRightHead;
    @BindView(R.id.ct_pop_buy_times_open_vip)
    public ConstraintLayout ctOpenVip;
    @BindView(R.id.tv_pop_buy_times_open_vip)
    public TextView tvOpenVip;

    @BindView(R.id.tv_pop_buy_times_btn)
    public ShanView btnBuyTimes;


    @BindView(R.id.rlv_pop_buy_times)
    public RecyclerView rlvProducts;

    @BindView(R.id.tv_pop_buy_times_open_vip_des)
    public TextView tvOpenVipDes;

    @BindView(R.id.tv_popup_buy_times_title)
    public TextView tvTitle;

    @BindView(R.id.tv_popup_buy_times_title_des)
    public TextView tvTitleDes;

    private ChatTimesAdapter adapter;

    private SharedViewModel sharedViewModel;


    /**
     * Optional; when it is null, the success path skips the callback.
     */
    private BuyChatTimesPopup.OnBuySuccessListener successListener;


    @OnClick(R.id.btn_buy_vip_cancle)
    public void doClose() {
        dismiss();
    }

    @OnClick(R.id.ct_pop_buy_times_open_vip)
    public void doBuyViP() {
        // Passes index 21 of the VipForm array as the source to BuyVIPDialog along with "CHAT",
        // and closes this popup right after requesting the dialog.
        String source = context.getResources().getStringArray(R.array.VipForm)[21];
        BuyVIPDialog.showVip(((FragmentActivity) context).getSupportFragmentManager(), "CHAT", source);
        dismiss();
    }


    @OnClick(R.id.tv_pop_buy_times_btn)
    public void doBuyVisitP() {
        btnBuyTimes.stopAnimation();
        // Uses the adapter's current selection. When no item sits at that position, for example
        // before the list has loaded, nothing is sent.
        int position = adapter.getSelectedPosition();
        LormevioAccostChatModel.ProductsBean product = adapter.getItem(position);
        if (null == product) return;
        String[] coinUseType = Utils.getApp().getResources().getStringArray(R.array.CoinUseType);
        String productId = product.getProductId();
        // The consume type is read from index 9 of the CoinUseType array, and the coin amount is
        // the selected product's sale price.
        String consumeType = coinUseType[9];
        String price = product.getSalePrice();
        HashMap<String, String> map = MapBuilder.of(
                "productId", productId
                , "consumeType", consumeType
        );
        map.put("coinAmount", price);
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            map.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        RequestBody requestBody = ApiClient.buildSignedBody(map);
        LoadingDialog2.show(getContext());
        ApiClient.getInstance().fetchBoolResponse(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<ResultResponse<Boolean>>() {
                    @Override
                    public void onNext(ResultResponse<Boolean> r) {
                        LoadingDialog2.hide();
                        // Runs on the main thread because of observeOn. The selected product is
                        // captured at tap time, so later grid changes do not alter which result it
                        // goes with.
                        dispatchBuyResult(BuyChatTimesPopup.this, r.code, r.msg, product);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog2.hide();
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    public static void dispatchBuyResult(BuyChatTimesPopup popup, int code, String msg, LormevioAccostChatModel.ProductsBean productsBean) {
        popup.handleBuyResult(code, msg, productsBean);
    }


    public static void dispatchChatResult(BuyChatTimesPopup popup, int code, String msg, LormevioAccostChatModel data) {
        popup.handleChatResult(code, msg, data);
    }





    private void setupAdapter(Context context) {
        // The adapter starts with no data and receives the product list in handleChatResult.
        adapter = new ChatTimesAdapter(null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 3);
        rlvProducts.setLayoutManager(gridLayoutManager);
        rlvProducts.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onProductClick(adapter, view, position));
    }

    /**
     * Fetches the popup's content with only the session keys as parameters. The loading dialog
     * uses the activity context because the popup is not showing yet.
     */
    private void loadChatTimes() {
        HashMap<String, String> parameter = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            parameter.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            parameter.put("sessionId", sessionId);
        }
        RequestBody requestBody = ApiClient.buildSignedBody(parameter);
        LoadingDialog2.show(this.context);
        ApiClient.getInstance().fetchAccostChat(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<ResultResponse<LormevioAccostChatModel>>() {
                    @Override
                    public void onNext(ResultResponse<LormevioAccostChatModel> r) {
                        LoadingDialog2.hide();
                        // Drops the response if the host activity is finishing or destroyed, so no
                        // popup is shown on a dead window. The cast relies on the constructor
                        // having received an Activity.
                        Activity host = (Activity) context;
                        if (host.isFinishing() || host.isDestroyed()) {
                            return;
                        }
                        dispatchChatResult(BuyChatTimesPopup.this, r.code, r.msg, r.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog2.hide();
                        // A network failure closes the popup without any message; since showing
                        // only happens on success, the popup then never appears.
                        dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    private void onProductClick(BaseQuickAdapter adapter, View view, int positon) {
        // Refreshes the grid and then records the tapped position as the selection that
        // doBuyVisitP will read.
        this.adapter.notifyDataSetChanged();
        this.adapter.setSelectedPosition(positon);
    }





    private void handleBuyResult(int code, String msg, LormevioAccostChatModel.ProductsBean productsBean) {
        // Results that arrive after the popup has closed are ignored.
        if (isShowing()) {
            if (code == 100) {
                sharedViewModel.triggerGuide(true);
                sharedViewModel.triggerChatRefresh(true);
                sharedViewModel.setMineRefresh(true);
                // The listener runs after the shared refresh flags are set and before the popup
                // closes.
                if (null != successListener) {
                    successListener.onSuccess();
                }
                dismiss();
            } else if (code == 112) {
                // not enough coins: offer the coin shop
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                if (null != getContext()) {
                    FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
                    BuyCoinDialog.showDefault(fragmentManager);
                }
            } else {
                ExceptionUtils.serviceException(code, msg);
            }
        }
    }


    public void setSuccessListener(BuyChatTimesPopup.OnBuySuccessListener successListener) {
        this.successListener = successListener;
    }


    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public BasePopupWindow bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        return super.bindLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void dismiss(boolean tryAnimation) {
        super.dismiss(tryAnimation);
        btnBuyTimes.stopAnimation();
    }

    private void handleChatResult(int code, String msg, LormevioAccostChatModel data) {
        // Success compares against ExceptionUtils.CODE_SUCCESS, while the purchase handler checks
        // the literal 100.
        if (code == ExceptionUtils.CODE_SUCCESS) {
            if (!isShowing()) {
                // The popup is shown here, before the product check, so it is already visible when
                // any of the fields below are filled.
                showPopupWindow();
            }
            btnBuyTimes.setText(data.getBtnName());

            if (TextUtils.isEmpty(data.getVipBtnName())) {
                ctOpenVip.setVisibility(View.GONE);
            } else {
                ctOpenVip.setVisibility(View.VISIBLE);
                tvOpenVip.setText(data.getVipBtnName());
            }
            Glide.with(context).load(MyApplication.getLoginHead())
                    .into(ivLeftHead);


            Glide.with(context).load(data.getOtherAvatarGif()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivRightHead);
            if (TextUtils.isEmpty(data.getVipBtnSubName())) {
                tvOpenVipDes.setVisibility(View.GONE);
            } else {
                tvOpenVipDes.setVisibility(View.VISIBLE);
                tvOpenVipDes.setText(data.getVipBtnSubName());
            }

            // Because the popup is already shown, an empty or null product list makes it appear
            // and close in the same pass.
            boolean isEmpty = data.getProducts() == null || data.getProducts().isEmpty();

            // nothing to sell: close the popup
            if (isEmpty) {
                dismiss();
                return;
            }

            List<LormevioAccostChatModel.ProductsBean> list = data.getProducts();
            tvTitle.setText(data.getBannerTitle());
            tvTitleDes.setText(data.getBannerText());

            Glide.with(context).load(data.getBannerUrl()).into(banner);

            // Selects the first product flagged as checked. For example, flags false, true, true
            // select position 1. If no product is flagged, the adapter keeps its previous
            // selection.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChecked()) {
                    adapter.setSelectedPosition(i);
                    break;
                }
            }
            // The new list is set after the selection, so the grid draws with the chosen item
            // already marked.
            adapter.setNewData(list);
        } else {
            // On any other code the popup closes if it is visible, and the error is reported with
            // false as the third argument.
            if (isShowing()) {
                dismiss();
            }
            ExceptionUtils.serviceException(code, msg, false);
        }
    }


    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.pop_buy_chat_times_layout);
        // Binds the annotated fields and the three click handlers to the inflated layout.
        ButterKnife.bind(this, contentView);
        return contentView;
    }


    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }
}
