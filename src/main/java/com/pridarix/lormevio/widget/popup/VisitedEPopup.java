/*
 * Shows a popup about profile visitors with a count, a description whose marked parts are tinted,
 * and a button, all taken from a LormevioVisitedMsgModel. Tapping the content or the button
 * switches a MainActivity host to chat tab 1 and closes the popup. Tapping the close icon closes
 * it and, only when the model's close action type is -1, asks the server for a see-me popup. A
 * reply with code 100 and data stores the times value under "key_visit_times" and opens
 * SeeMeSurplusPop, and any other code stores 0. Views are bound by ButterKnife in
 * onCreateContentView and must be in place before bindContent runs.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.vip.popup.SeeMeSurplusPop;
import com.pridarix.lib.network.bean.LormevioSeeMePopwonModel;
import com.pridarix.lib.network.bean.LormevioVisitedMsgModel;
import com.pridarix.lib.network.http.ResultResponse;

import app.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

import io.reactivex.observers.DisposableObserver;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.schedulers.Schedulers;

public class VisitedEPopup extends BasePopupWindow {
    @BindView(R.id.tv_pop_visited_e_num)
    public TextView tvNum;
    @BindView(R.id.tv_pop_visited_e_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_pop_visited_e_btn)
    public TextView tvBtn;

    /**
     * Cached copy of the "key_login_visit_other_right" preference, read in the constructor and
     * read again on each tap of the content or button.
     */
    private boolean hasVisitRight;
    private Context context;
    private int actionType;
    /**
     * Parsed close action from the model; only the value -1 makes the close icon call
     * fetchSeeMePopup.
     */
    private int closeActionType;
    private String otherAccountId;
    private LormevioVisitedMsgModel model;
    private SharedViewModel sharedViewModel;


    public VisitedEPopup(Context context, LormevioVisitedMsgModel model) {
        super(context);
        this.context = context;
        this.model = model;
        actionType = app.util2.ValueParser.toInt(model.getActionType());
        otherAccountId = model.getOtherAccountId();
        closeActionType = app.util2.ValueParser.toInt(model.getCloseActionType());
        // Fills tvDesc, tvNum and tvBtn right after super(context), so the views that
        // onCreateContentView binds must already be set at this point.
        bindContent(context, model);

        hasVisitRight = PrefsManager.getInstance().getBoolean("key_login_visit_other_right", false);
        sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
    }

    /**
     * Does nothing when the user is not logged in. Otherwise it sends a signed body with accountId
     * and sessionId, each added only if non-empty, subscribes on the io scheduler and handles the
     * reply on the main thread.
     */
    private void fetchSeeMePopup() {
        if (MyApplication.isLoggedIn()) {
            HashMap<String, String> params = new HashMap<>();
            String accountId = PrefsManager.getInstance().getString("key_login_accountId");
            String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
            if (!StringUtils.isEmpty(accountId)) {
                params.put("accountId", accountId);
            }

            if (!StringUtils.isEmpty(sessionId)) {
                params.put("sessionId", sessionId);
            }
            RequestBody multipartBody = ApiClient.buildSignedBody(params);
            ApiClient.getInstance().fetchSeeMePop(multipartBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<ResultResponse<LormevioSeeMePopwonModel>>() {
                        @Override
                        public void onNext(@NonNull ResultResponse<LormevioSeeMePopwonModel> resultResponse) {
                            // Code 100 counts as success. A success with null data changes
                            // nothing, while any other code resets the stored visit count to 0.
                            if (resultResponse.code == 100) {
                                if (resultResponse.data != null) {
                                    PrefsManager.getInstance().put("key_visit_times", resultResponse.data.getTimes());
                                    SeeMeSurplusPop surplusPop = new SeeMeSurplusPop(context, resultResponse.data);
                                    surplusPop.showPopupWindow();
                                }
                            } else {
                                PrefsManager.getInstance().put("key_visit_times", 0);
                            }
                        }

                        // Errors are dropped: the stored count keeps its old value and no
                        // follow-up popup appears.
                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * The content string goes through MyApplication.applyMarkupSpans with a #EE4C4A foreground
     * span, while num and btnName are shown as given.
     */
    private void bindContent(Context context, LormevioVisitedMsgModel model) {
        String content = model.getContent();
        @ColorInt
        int selectStringCOlor = Color.parseColor("#EE4C4A");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(selectStringCOlor);
        tvDesc.setText(MyApplication.applyMarkupSpans(content, colorSpan));

        String num = model.getNum();
        tvNum.setText(num);
        tvBtn.setText(model.getBtnName());
    }

    @OnClick(R.id.iv_pop_visited_e_close)
    public void closeThis(View v) {
        // The popup is dismissed first, so the request and any SeeMeSurplusPop it opens come after
        // this one has closed.
        dismiss();
        if (closeActionType == -1) {
            fetchSeeMePopup();
        }
    }

    @OnClick({R.id.ct_pop_visited_e_content, R.id.tv_pop_visited_e_btn})
    public void doResponse(View v) {
        hasVisitRight = PrefsManager.getInstance().getBoolean("key_login_visit_other_right", false);
        // Only a MainActivity host switches tabs; with any other context the tap just closes the
        // popup.
        if (context instanceof MainActivity) {
            ((MainActivity) context).selectChatTab(1, true);
        }
        dismiss();
    }

    /**
     * Returns true without calling dismiss, so the back key never goes through closeThis and never
     * starts the see-me request.
     */
    @Override
    public boolean onBackPressed() {

        return true;
    }

    @Override
    public View onCreateContentView() {
        View inflate = createPopupById(R.layout.pop_visited_e_layout);
        ButterKnife.bind(this, inflate);

        return inflate;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();

    }
}
