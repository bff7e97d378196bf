/*
 * Shows an action sheet for a topic: delete for the user's own topic, report and block for anyone
 * else's, plus cancel. The caller sets the topic id, target account and listener;
 * setTargetAccountId switches the buttons by comparing the account with the logged-in account.
 * Block sends a request and, when the server answers code 100, tells the listener and shows a
 * toast; delete only tells the listener; report opens ReportAct with the ids. Every action
 * dismisses the sheet.
 */
package com.pridarix.lormevio.widget.popup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.reconfiguration.act.ReportAct;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import app.account2.LoadingDialog2;
import app.api.ApiClient;

import java.util.HashMap;

import okhttp3.RequestBody;

import popup.BasePopup;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ReportTopicPop extends BasePopup {

    @BindView(R.id.tv_pop_report_topic_delete)
    public TextView tvDeleteBtn;
    @BindView(R.id.tv_pop_report_topic_report)
    public TextView tvReportBtn;
    @BindView(R.id.tv_pop_report_topic_block)
    public TextView tvBlockBtn;

    private Activity activity;
    private String targetAccountId;
    private String topicId;
    /**
     * Receives delete and block outcomes; when null, those actions still dismiss but notify no
     * one.
     */
    private TopicActionListener listener;

    public ReportTopicPop(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void initViews() {
        // Starts in the other-user layout, with report and block shown and delete hidden, until
        // setTargetAccountId decides otherwise.
        tvDeleteBtn.setVisibility(View.GONE);
        tvReportBtn.setVisibility(View.VISIBLE);
        tvBlockBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupPopup() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty ColorDrawable background together with outside touch lets a PopupWindow close
        // when the user taps outside the sheet.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
    }

    @Override
    public float getDimAmount() {
        return 0.4f;
    }

    @OnClick(R.id.tv_pop_report_topic_block)
    public void doBlockTopic(View view) {
        // With an empty topic id no request is sent, but the sheet is still dismissed below.
        if (!TextUtils.isEmpty(topicId)) {
            LoadingDialog2.show(context);
            HashMap<String, String> params = new HashMap<>();
            String accountId = PrefsManager.getInstance().getString("key_login_accountId");
            String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
            // Login account and session ids go into the map only when non-empty;
            // ApiClient.buildSignedBody then turns the map into the request body.
            if (!StringUtils.isEmpty(accountId)) {
                params.put("accountId", accountId);
            }
            if (!StringUtils.isEmpty(sessionId)) {
                params.put("sessionId", sessionId);
            }
            params.put("topicId", topicId);
            RequestBody body = ApiClient.buildSignedBody(params);
            ApiClient.getInstance()
                    .loatheTopic(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<ResultResponse<String>>(){

                        @Override
                        public void onNext(ResultResponse<String> result) {
                            LoadingDialog2.dismiss();
                            // Code 100 means success: the listener hears of the block first, then
                            // a long toast confirms it; any other code goes to
                            // ExceptionUtils.serviceException with the server's message.
                            if (result.code == 100) {
                                if (listener != null) {
                                    listener.onBlockTopic(targetAccountId, topicId);
                                }
                                Toast.makeText(activity, activity.
                                        getString(R.string.blocked), Toast.LENGTH_LONG).show();
                            } else {
                                ExceptionUtils.serviceException(result.code, result.msg);
                            }
                        };

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The loading dialog is closed on errors too, before the error is
                            // handled, so it does not stay on screen.
                            LoadingDialog2.dismiss();
                            ExceptionUtils.handleException(e);
                        };
                    });
        }
        // Dismissal runs right after subscribing, so the result callbacks arrive after the sheet
        // is gone; they use activity and listener rather than the sheet's views.
        dismiss();
    }

    @OnClick(R.id.tv_pop_report_topic_delete)
    public void doDeleteTopic(View view) {
        // Delete sends no request here; the listener, if set, gets both ids and does the work.
        if (listener != null) {
            listener.onDeleteTopic(targetAccountId, topicId);
        }
        dismiss();
    }

    @OnClick(R.id.tv_pop_report_topic_cancel)
    public void doDismiss(View view) {
        dismiss();
    }

    @OnClick(R.id.tv_pop_report_topic_report)
    public void doReportTopic(View view) {
        // ReportAct receives the target account under the loatheAccountId key, together with the
        // topic id.
        Intent intent = new Intent(activity, ReportAct.class);
        intent.putExtra("loatheAccountId", targetAccountId);
        intent.putExtra("topicId", topicId);
        intent.putExtra("nickName", "");
        activity.startActivity(intent);
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_report_topic_layout;
    }

    public TopicActionListener getListener() {
        return listener;
    }

    public String getTargetAccountId() {
        return targetAccountId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setListener(TopicActionListener listener) {
        this.listener = listener;
    }

    /**
     * Must run after the views are bound, since it sets their visibility. The logged-in account
     * shows only delete; any other account shows report and block and hides delete.
     */
    public void setTargetAccountId(String targetAccountId) {
        this.targetAccountId = targetAccountId;
        if (TextUtils.equals(targetAccountId, MyApplication.getLoginAccountId())) {
            tvDeleteBtn.setVisibility(View.VISIBLE);
            tvReportBtn.setVisibility(View.GONE);
            tvBlockBtn.setVisibility(View.GONE);
        } else {
            tvDeleteBtn.setVisibility(View.GONE);
            tvReportBtn.setVisibility(View.VISIBLE);
            tvBlockBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes only the delete button, so call it after setTargetAccountId, which would otherwise
     * reset it.
     */
    public void setDeleteVisible(boolean visible) {
        tvDeleteBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * Both callbacks receive the account id and topic id the sheet was given.
     */
    public interface TopicActionListener{
        void onDeleteTopic(String accountId, String topicId);
        void onBlockTopic(String accountId, String topicId);
    }

}
