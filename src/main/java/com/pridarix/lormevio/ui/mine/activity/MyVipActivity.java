/*
 * Builds the signed-in user's membership page from a single page-info request: the top card, a
 * main list of authorities, and an optional footer list whose rows open links. initView sets up
 * the title bar, both lists and the app-wide SharedViewModel, which initData needs because it
 * observes that model. The first request comes from initListener; a successful billing result and
 * a true value from the SharedViewModel both send the same request again. Responses come back on
 * the main thread and are dropped once the activity is finishing or destroyed. The visibility of
 * the more-button bar serves as the sign that data has been shown, and it decides between a toast
 * and the empty view on failure.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.billing.PurchaseFlow;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVIPDialog;
import com.pridarix.lormevio.ui.mine.adapter.MyVipAdapter;
import com.pridarix.lormevio.ui.mine.adapter.MyVipFooterAdapter;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioVipPageInfoModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.HttpException;
import com.pridarix.lib.network.http.ResultResponse;
import com.pridarix.lib.network.observe.ResponseObserver;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import app.account2.LoadingDialog2;
import app.util.DisplayUtils;

import app.api.ApiClient;
import app.download2.BillingOrderHelper;

import account.AccountUtils;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.schedulers.Schedulers;

public class MyVipActivity extends BaseCustomActivity {

    @BindView(R.id.rlv_act_vip_content)
    public RecyclerView recyclerView;
    @BindView(R.id.fl_act_vip_btn_container)
    public FrameLayout flMoreBtnContainer;
    @BindView(R.id.tv_act_vip_more_btn)
    public TextView tvMoreBtn;
    @BindView(R.id.position_view)
    public View positionView;
    @BindView(R.id.iv_headerview_left_logo)
    public ImageView ivHeaderviewLeftLogo;
    @BindView(R.id.fl_headerview_left_logo_container)
    public FrameLayout flHeaderviewLeftLogoContainer;
    @BindView(R.id.tv_headerview_sub_title)
    public TextView tvHeaderviewSubTitle;
    @BindView(R.id.tv_headerview_left_txt)
    public TextView tvHeaderviewLeftTxt;
    @BindView(R.id.view_headerview_left_txt_under_line)
    public View viewHeaderviewLeftTxtUnderLine;
    @BindView(R.id.tv_headerview_center_txt)
    public TextView tvHeaderviewCenterTxt;
    @BindView(R.id.iv_headerview_center_icon)
    public ImageView ivHeaderviewCenterIcon;
    @BindView(R.id.iv_headerview_right_logo)
    public ImageView ivHeaderviewRightLogo;
    @BindView(R.id.fl_headerview_right_logo_container)
    public FrameLayout flHeaderviewRightLogoContainer;
    @BindView(R.id.tv_headerview_right_txt)
    public TextView tvHeaderviewRightTxt;
    @BindView(R.id.view_header_comment_root)
    public ConstraintLayout viewHeaderCommentRoot;
    @BindView(R.id.view_act_vip_top_back)
    public View viewActVipTopBack;
    @BindView(R.id.civ_act_vip_photo)
    public CircleImageView civPhoto;
    @BindView(R.id.iv_act_vip_vip_layer)
    public ImageView ivPhotoLayer;
    @BindView(R.id.tv_act_vip_name)
    public TextView tvName;
    @BindView(R.id.pb_act_vip)
    public ProgressBar progressBar;
    @BindView(R.id.tv_act_vip_des)
    public TextView tvVipDes;
    @BindView(R.id.tv_act_isvip_data)
    public TextView tvisVipData;
    @BindView(R.id.tv_act_novip_data)
    public QMUIRoundButton tvNoVipData;
    @BindView(R.id.ct_act_vip_top)
    public ConstraintLayout ctTop;
    @BindView(R.id.rl_act_vip_godness)
    public RelativeLayout rlGodness;
    @BindView(R.id.tv_act_vip_godness)
    public TextView tvGodness;
    @BindView(R.id.tv_act_vip_godness_btn)
    public QMUIRoundButton tvGodnessBtn;

    /**
     * Main list adapter; it also holds the footer view and the empty view once bindVipInfo or
     * showEmptyState attaches them.
     */
    private MyVipAdapter vipAdapter;
    private MyVipFooterAdapter footerAdapter;
    /**
     * Inflated once in initRecyclerView and reused by every showEmptyState call, which changes
     * only its image and text.
     */
    private View emptyView;
    /**
     * Footer view that holds footerRecyclerView; it is attached to vipAdapter only when the
     * response has temporary authorities.
     */
    private View footerView;
    private ImageView emptyImage;
    private TextView emptyDirText;
    private RecyclerView footerRecyclerView;
    private ConstraintLayout footerPresentLayout;
    private TextView footerPresentText;
    /**
     * Set on each bind, and true only when vipStatusNew is exactly 1.
     */
    private boolean isVip;

    /**
     * Taken from the Application, so observers of its LiveData see values posted from any screen
     * that uses the same instance.
     */
    private SharedViewModel sharedViewModel;


    private void initTitleBar() {
        setCenterText(R.string.my_vip);
        setLeftIcon(R.mipmap.ic_back_left_black, this::onBackClick);
    }


    /**
     * Must run before any response is handled, because bindVipInfo and showEmptyState use the
     * adapters and inflated views created here.
     */
    private void initRecyclerView() {

        vipAdapter = new MyVipAdapter(null);

        LayoutInflater inflater = LayoutInflater.from(this);

        // The name stays blank until bindVipInfo sets the nickname.
        tvName.setText("");

        // Inflating against the list's parent with attachToRoot false gives the views layout
        // params without adding them to the hierarchy; the adapter places them later.
        emptyView = inflater.inflate(R.layout.empty_layout, (ViewGroup) recyclerView.getParent(), false);
        emptyImage = emptyView.findViewById(R.id.iv_empty_image);
        emptyDirText = emptyView.findViewById(R.id.tv_empty_dir);

        footerView = inflater.inflate(R.layout.item_vip_footer_view, (ViewGroup) recyclerView.getParent(), false);
        footerPresentLayout = footerView.findViewById(R.id.ct_vip_footer_present);
        footerPresentText = footerView.findViewById(R.id.tv_vip_footer_present);
        footerRecyclerView = footerView.findViewById(R.id.rl_vip_footer);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutmanager);

        // Adds 60dp of bottom space only under the item at the last adapter position. For example,
        // with an item count of 5, position 4 gets the space and positions 0 to 3 get 0.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                outRect.bottom = (position == vipAdapter.getItemCount() - 1) ?
                        DisplayUtils.dp2px(parent.getContext(), 60.0) : 0;
            }
        });

        // Keeps headers and footers from being shown next to the empty view.
        vipAdapter.setHeaderAndEmpty(false);
        recyclerView.setAdapter(vipAdapter);

        LinearLayoutManager freeValuelayoutmanager = new LinearLayoutManager(this);
        footerRecyclerView.setLayoutManager(freeValuelayoutmanager);
        // Starts with no data; bindVipInfo fills it with each non-empty temporary-authorities
        // list.
        footerAdapter = new MyVipFooterAdapter(null);
        footerRecyclerView.setAdapter(footerAdapter);

        vipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // item clicks on the main list are ignored
            }
        });

    }

    /**
     * Kept in a field so that the instance registered in initData is the one removed in onDestroy.
     * Only a successful purchase triggers a refetch, but the loading dialog is dismissed in both
     * cases.
     */
    private final PurchaseFlow.PurchaseCallback myVipRefreshCallback = new PurchaseFlow.PurchaseCallback() {
        @Override
        public void onResult(boolean success, HashMap<String, String> params) {
            if (success) {
                refreshVipPage(MyVipActivity.this);
            }
            LoadingDialog2.dismiss();
        }
    };

    /**
     * The static helpers below take the activity explicitly; the anonymous observer and callbacks
     * reach instance methods only through them.
     */
    private static void refreshVipPage(MyVipActivity activity) {
        activity.requestVipData();
    }

    private static void dispatchVipPageResult(MyVipActivity activity, int code, String msg,
                                              LormevioVipPageInfoModel data) {
        activity.handleVipPageResult(code, msg, data);
    }

    private static void dispatchVipPageError(MyVipActivity activity, Throwable e) {
        activity.handleVipPageError(e);
    }

    private static MyVipFooterAdapter getFooterAdapter(MyVipActivity activity) {
        return activity.footerAdapter;
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Only the exact string "MALE" selects the male background; null or any other value gets the
     * female one. White text is applied only for status 0, and for other statuses the current text
     * colors are left unchanged.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void updateTopBackground(LormevioVipPageInfoModel infoModel) {
        final int vipStatusNew = infoModel.getVipStatusNew();
        ctTop.setVisibility(View.VISIBLE);
        if ("MALE".equals(infoModel.getSex())) {
            ctTop.setBackground(getResources().getDrawable(R.mipmap.bg_vip_male));
        } else {
            ctTop.setBackground(getResources().getDrawable(R.mipmap.bg_vip_female));
        }

        if (vipStatusNew == 0) {
            tvName.setTextColor(Color.parseColor("#ffffff"));
            tvVipDes.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    private void onGodnessClick(View view) {
        startActivity(new Intent(this, VideoVerifyActivity.class));
    }

    private void onGodnessButtonClick(View view) {
        startActivity(new Intent(this, VideoVerifyActivity.class));
    }

    /**
     * Only a true value triggers a refetch; false is ignored.
     */
    private void onVipStateChanged(Boolean changed) {
        if (changed) {
            requestVipData();
        }
    }

    /**
     * Restricted accounts get no dialog. Otherwise the purchase dialog opens with element 15 of
     * the VipForm string array, so that array needs at least 16 entries.
     */
    private void onMoreButtonClick(View view) {
        if (!AccountUtils.isRestricted()) {
            String[] BeVIPForm = getResources().getStringArray(R.array.VipForm);
            BuyVIPDialog.showVip(getSupportFragmentManager(), "HEADER", BeVIPForm[15]);
        }
    }

    /**
     * Success with data binds the page. Success with null data falls through to the data-error
     * empty state. On a failure code the service-exception handler runs first. If the bar is
     * visible, meaning a page is already on screen, only a toast appears and the old content
     * stays; otherwise the empty state is shown.
     */
    private void handleVipPageResult(int code, String msg, LormevioVipPageInfoModel data) {
        if (isDestroyed() || isFinishing()) return;
        if (code == ExceptionUtils.CODE_SUCCESS) {
            if (data != null) {
                bindVipInfo(data);
                return;
            }
        } else {
            ExceptionUtils.serviceException(code, msg, false);
            if (flMoreBtnContainer.getVisibility() == View.VISIBLE) {
                ToastUtils.showShort(msg);
                return;
            }
        }
        showEmptyState(false);
    }

    /**
     * With no list data yet, the empty state is shown, and it uses the network-error image only
     * when the mapped code is 1002. Once the list has data, only a toast appears.
     */
    private void handleVipPageError(Throwable e) {
        if (isDestroyed() || isFinishing()) return;
        HttpException httpException = ExceptionUtils.handleException(e, false);
        if (vipAdapter.getData().isEmpty()) {
            showEmptyState(httpException.getCode() == 1002);
        } else {
            ToastUtils.showShort(httpException.getDisplayMessage());
        }
    }

    /**
     * Called only for a successful response with data; it shows the bar first, and
     * updateTopBackground runs last.
     */
    private void bindVipInfo(LormevioVipPageInfoModel infoModel) {
        flMoreBtnContainer.setVisibility(View.VISIBLE);// 更多VIP 和 ＶＩＰ按钮
        String iconUrl = "";
        // Removes every "_small" in the avatar URL, so "a_small.gif" becomes "a.gif". With no
        // avatar the URL stays empty.
        if (!TextUtils.isEmpty(infoModel.getAvatarGif())) {
            iconUrl = infoModel.getAvatarGif()
                    .contains("_small")
                    ? infoModel.getAvatarGif().replace("_small", "")
                    : infoModel.getAvatarGif();
        }
        Glide.with(this).load(iconUrl).into(civPhoto);

        // The text and button change only for users whose sex is "FEMALE", and the container
        // itself is set GONE on every path.
        if (!TextUtils.isEmpty(infoModel.getSex()) && infoModel.getSex().equals("FEMALE")) {
            if (infoModel.isGoddessFlag()) {
                rlGodness.setVisibility(View.GONE);
                tvGodness.setText(R.string.you_have_complete_godness_verify);
                tvGodnessBtn.setVisibility(View.GONE);
            } else {
                rlGodness.setVisibility(View.GONE);
                tvGodness.setText(R.string.complete_godness_vierify);
                tvGodnessBtn.setVisibility(View.VISIBLE);
            }
        } else {
            rlGodness.setVisibility(View.GONE);
        }

        tvName.setText(infoModel.getNickLevelName());

        tvVipDes.setText(infoModel.getText());

        isVip = infoModel.getVipStatusNew() == 1;
        tvMoreBtn.setText(infoModel.getBtnName());// 更多ＶIP按钮

        // Status 1 shows the deadline in tvisVipData at 12sp; 0 hides both deadline views; 2 shows
        // the deadline on the round button. The progress bar ends GONE in all three. Any other
        // value leaves these views as an earlier bind set them.
        int vipStatusNew = infoModel.getVipStatusNew();
        if (vipStatusNew == 1) {
            tvNoVipData.setVisibility(View.GONE);
            tvisVipData.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            tvisVipData.setText(infoModel.getDeadlineText());
            tvVipDes.setTextSize(12);
        } else if (vipStatusNew == 0) {
            tvVipDes.setTextSize(13);
            tvNoVipData.setVisibility(View.GONE);
            tvisVipData.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else if (vipStatusNew == 2) {
            tvVipDes.setTextSize(13);
            tvNoVipData.setText(infoModel.getDeadlineText());
            tvNoVipData.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            tvisVipData.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(infoModel.getTmpTitle())) {
            footerPresentLayout.setVisibility(View.VISIBLE);
            footerPresentText.setText(infoModel.getTmpTitle());
        } else {
            footerPresentLayout.setVisibility(View.GONE);
        }

        // 底部临时的临时特点
        List<LormevioVipPageInfoModel.TmpAuthoritiesBean> tmpAuthorities = infoModel.getTmpAuthorities();
        // A null or empty list changes nothing here, so a footer and data from an earlier bind
        // remain.
        if (tmpAuthorities != null && tmpAuthorities.size() != 0) {
            footerAdapter.setNewData(tmpAuthorities);
            vipAdapter.setFooterView(footerView);

            // Both listeners look up the row in the footer adapter's current data by position; the
            // child listener reacts only to the row's button id.
            footerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    LormevioVipPageInfoModel.TmpAuthoritiesBean itemData =
                            getFooterAdapter(MyVipActivity.this).getData().get(position);
                    if (view.getId() == R.id.tv_item_vip_footer_btn) {
                        UrlSchemeRouter.openSkipUrl(MyVipActivity.this, itemData.getGotoUrl(), false);
                    }
                }
            });

            footerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LormevioVipPageInfoModel.TmpAuthoritiesBean itemData =
                            getFooterAdapter(MyVipActivity.this).getData().get(position);
                    UrlSchemeRouter.openSkipUrl(MyVipActivity.this, itemData.getGotoUrl(), false);
                }
            });
        }

        // Replaces the main list with this response's authorities on every successful bind.
        vipAdapter.setNewData(infoModel.getAuthorities());

        updateTopBackground(infoModel);
    }

    /**
     * INVISIBLE keeps the bar's layout space but marks the page as having no data, so later
     * failures show this empty view again instead of a toast.
     */
    private void showEmptyState(boolean isNoInternet) {
        emptyImage.setImageResource(isNoInternet ? R.mipmap.ic_network_error : R.mipmap.ic_data_error);
        emptyDirText.setText("");
        vipAdapter.setEmptyView(emptyView);
        flMoreBtnContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Adds the stored account and session ids only when they are non-empty. The body is signed,
     * built and sent on the io scheduler, and delivered on the main thread.
     */
    private void requestVipData() {
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }

        RequestBody body = ApiClient.buildSignedBody(params);

        ApiClient.getInstance().fetchVipPageInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultResponse<LormevioVipPageInfoModel>>(getLifecycle()) {
                    @Override
                    public void onNext(ResultResponse<LormevioVipPageInfoModel> response) {
                        LoadingDialog2.dismiss();
                        dispatchVipPageResult(MyVipActivity.this,
                                response.code, response.msg, response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog2.dismiss();
                        dispatchVipPageError(MyVipActivity.this, e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_vip;
    }

    @Override
    public void initView() {
        initTitleBar();
        initRecyclerView();
        sharedViewModel = ((MyApplication) Utils.getApp())
                .getViewModel(SharedViewModel.class);
    }

    /**
     * Removes the same instance that initData registered, so the billing helper stops calling into
     * this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingOrderHelper.removeListener(myVipRefreshCallback);
    }

    /**
     * The bar starts INVISIBLE, so a failed first request leads to the empty state rather than a
     * toast.
     */
    @Override
    public void initListener() {
        flMoreBtnContainer.setVisibility(View.INVISIBLE);
        LoadingDialog2.show(this);
        requestVipData();
    }

    /**
     * Registers the refetch triggers: the billing callback and the SharedViewModel observer. The
     * observer is tied to this activity's lifecycle.
     */
    @Override
    public void initData() {
        BillingOrderHelper.addListener(myVipRefreshCallback);
        rlGodness.setOnClickListener(this::onGodnessClick);
        tvGodnessBtn.setOnClickListener(this::onGodnessButtonClick);
        sharedViewModel.getShowGuide().observe(this, this::onVipStateChanged);
        tvMoreBtn.setOnClickListener(this::onMoreButtonClick);
    }
}
