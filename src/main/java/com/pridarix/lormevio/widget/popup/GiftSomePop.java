/*
 * Shows a gift-sending popup built from a LormevioGiftSomePopModel: the header texts, an optional
 * second button that opens a URL, and a horizontal list of gifts. The user picks a gift by tapping
 * it, then either taps it again or taps the main button, and sendGift posts a signed purchase
 * request for the gift to targetAccountId. The reply comes back on the main thread and goes to
 * onPurchaseResult, which dismisses the popup, offers a coin purchase, or hands the code to
 * ExceptionUtils. The constructor's bindView call relies on the views that onCreateContentView
 * binds with ButterKnife.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyCoinDialog;
import com.pridarix.lormevio.ui.vip.adapter.GiftSomeAdapter;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioGiftSomePopModel;
import com.pridarix.lib.network.bean.LormevioGiftVoModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import java.util.HashMap;

import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

import app.account2.LoadingDialog2;
import app.api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.schedulers.Schedulers;

public class GiftSomePop extends BasePopupWindow {

    private Context context;

    /**
     * Created in bindView; the popup's other methods read the gift list and the checked position
     * from it.
     */
    private GiftSomeAdapter giftAdapter;

    /**
     * Source of every label, the second button's URL and the gift list; read in bindView and
     * onFreeClick.
     */
    private LormevioGiftSomePopModel guidePopModel;

    @BindView(R.id.tv_gift_some_title)
    public TextView tvTitle;
    @BindView(R.id.iv_gift_some_close)
    public ImageView ivClose;
    @BindView(R.id.tv_gift_some_content)
    public TextView tvContent;
    @BindView(R.id.tv_gift_some_btn)
    public TextView tvBtn;
    @BindView(R.id.rl_gift_some_gift)
    public RecyclerView rvGift;
    @BindView(R.id.tv_gift_some_free_gift)
    public TextView tvFree;
    @BindView(R.id.rl_gift_some_free)
    public RelativeLayout rlFree;
    @BindView(R.id.tv_gift_some_gold)
    public TextView subBtnName;

    /**
     * Receiving account, sent unchanged as the targetAccountId request field.
     */
    private String targetAccountId;

    public GiftSomePop(Context context, LormevioGiftSomePopModel guidePopModel, String targetAccountId) {
        super(context);
        this.context = context;
        this.guidePopModel = guidePopModel;
        this.targetAccountId = targetAccountId;

        // Touches outside the popup and the back key are both ignored, so it closes only through
        // the close icon, the second button or a handled purchase result.
        setOutSideDismiss(false);
        setBackPressEnable(false);
        setBackgroundColor(Color.parseColor("#CC000000"));

        bindView();
    }

    private void bindView() {
        // Runs inside the constructor, after super(context), so the @BindView fields must already
        // be populated when it starts.
        tvTitle.setText(guidePopModel.getTitle());
        tvContent.setText(guidePopModel.getContent());
        tvBtn.setText(guidePopModel.getButtonName());
        if (!TextUtils.isEmpty(guidePopModel.getSecondButtonSubName())){
            subBtnName.setText(guidePopModel.getSecondButtonSubName());
        }
        // The second button is only made visible when a URL is present; with an empty URL it keeps
        // whatever visibility the layout gives it, although its text and click listener are still
        // set.
        if (!TextUtils.isEmpty(guidePopModel.getSecondButtonGotoUrl())){
            rlFree.setVisibility(View.VISIBLE);
        }
        tvFree.setText(guidePopModel.getSecondButtonName());
        rlFree.setOnClickListener(this::onFreeClick);

        // Starts the adapter empty and then loads the model's gifts; the items' checked flags are
        // what selectGift updates.
        giftAdapter = new GiftSomeAdapter(null);
        giftAdapter.setNewData(guidePopModel.getGifts());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Horizontal layout, so the gifts scroll side by side.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvGift.setLayoutManager(linearLayoutManager);
        rvGift.setAdapter(giftAdapter);
        giftAdapter.setOnItemClickListener(this::onGiftItemClick);

        tvBtn.setOnClickListener(this::onBuyClick);
        ivClose.setOnClickListener(this::onCloseClick);
    }

    private void onFreeClick(View view) {
        // Opens the second button's URL through the app router and closes the popup right after.
        UrlSchemeRouter.openSkipUrl(context, guidePopModel.getSecondButtonGotoUrl(), false);
        dismiss();
    }

    private void onGiftItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped gift from the adapter's data by position, so the list order must match
        // what is displayed.
        LormevioGiftVoModel responseBean = (LormevioGiftVoModel) adapter.getData().get(position);
        selectGift(responseBean,adapter,position);
    }

    private void onBuyClick(View view) {
        sendGift();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void sendGift(){
        // A checked position of -1 means no gift is selected; in that case no request is sent and
        // a toast asks the user to choose a gift.
        int position = giftAdapter.getCheckedPosition();
        if(giftAdapter.getCheckedPosition() != -1){
            LormevioGiftVoModel responseBean = giftAdapter.getData().get(position);
            // consumeType is the seventh entry (index 6) of the CoinUseType string array, so that
            // array must have at least seven items.
            String type = Utils.getApp().getResources().getStringArray(R.array.CoinUseType)[6];
            String productId = responseBean.getId();
            String coinAmount = responseBean.getCoinAmount();
            HashMap<String, String> map = new HashMap<>();
            map.put("productId", productId);
            map.put("consumeType", type);
            map.put("coinAmount", coinAmount);
            map.put("targetAccountId", targetAccountId);

            // accountId and sessionId are read from saved login preferences and are only added
            // when non-empty, so a request made while logged out lacks both fields.
            String accountId = PrefsManager.getInstance().getString("key_login_accountId");
            String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
            if(!StringUtils.isEmpty(accountId)){
                map.put("accountId", accountId);
            }
            if(!StringUtils.isEmpty(sessionId)){
                map.put("sessionId", sessionId);
            }


            // The whole map, including the optional session fields, goes into
            // ApiClient.buildSignedBody, so every field is in place before signing.
            RequestBody requestBody = ApiClient.buildSignedBody(map);
            // The loading dialog is shown before subscribing and is closed in both onNext and
            // onError, so each outcome clears it.
            LoadingDialog2.show(getContext());
            // The request runs on the IO scheduler and its results arrive on the main thread,
            // which the toast and dialog calls in onPurchaseResult need.
            ApiClient.getInstance()
                    .fetchBoolResponse(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<ResultResponse<Boolean>>() {
                        @Override
                        public void onNext(ResultResponse<Boolean> response) {
                            LoadingDialog2.dismiss();
                            // Passes the gift that was checked when the request began, not
                            // whatever is checked when the reply arrives.
                            onPurchaseResult(response.code, response.msg,responseBean);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            LoadingDialog2.dismiss();
                            // On a network or parse failure the popup stays open, so the user can
                            // retry.
                            ExceptionUtils.handleException(throwable);
                        }
                    });
        }else{
            Toast.makeText(context,R.string.please_choose_gift,Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Two-tap selection: for a list of three gifts where none is checked, tapping position 1 sets
     * items 0 and 2 to "false" and item 1 to "true"; tapping position 1 again finds "true" and
     * sends the gift.
     */
    private void selectGift(LormevioGiftVoModel responseBean, BaseQuickAdapter adapter, int position) {
        if("true".equals(responseBean.getChecked())){
            //点击次数=2,直接购买
            sendGift();
        }else{
            //点击次数=1,设置选中
            for(int i=0; i < adapter.getData().size(); i++){
                LormevioGiftVoModel items = (LormevioGiftVoModel) adapter.getData().get(i);
                if(position == i){
                    items.setChecked("true");
                } else{
                    items.setChecked("false");
                }
            }
            // A full refresh is needed because every item's checked flag may have changed, not
            // only the tapped one.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Code 100 closes the popup, and code 112 shows the server message and opens the default coin
     * purchase dialog; any other code is passed to ExceptionUtils.serviceException with the popup
     * left open.
     */
    private void onPurchaseResult(Integer code, String message,LormevioGiftVoModel responseBean) {
        if (code == 100) {
            this.dismiss();
        } else if (code == 112) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            if (getContext() != null){
                // Casts the popup's context to FragmentActivity to reach its fragment manager, so
                // this path requires an activity of that type.
                BuyCoinDialog.showDefault(((FragmentActivity)getContext()).getSupportFragmentManager());
            }
        } else {
            ExceptionUtils.serviceException(code, message);
        }
    }

    @Override
    public View onCreateContentView() {
        // Inflates the popup layout and binds the annotated fields to it; bindView depends on this
        // having run first.
        View contentView = createPopupById(R.layout.pop_gift_some_layout);
        ButterKnife.bind(this, contentView);
        return contentView;
    }
}
