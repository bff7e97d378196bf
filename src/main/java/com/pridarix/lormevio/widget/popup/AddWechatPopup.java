/*
 * Shows a field for a WeChat id. addWechat sends the trimmed id, together with the stored login
 * account and session ids, as a signed addContact request, runs it on the io scheduler and handles
 * the reply on the main thread. A reply with code 100 and data true shows a toast, refreshes the
 * Me page if one was given, and dismisses the popup; any other reply or error goes to
 * ExceptionUtils. Tapping outside does not close the popup; close does.
 */
package com.pridarix.lormevio.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.mine.fragment.MineFragment2;
import com.pridarix.lormevio.widget.ClearEditText;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import java.util.HashMap;

import app.api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import razerdp.basepopup.BasePopupWindow;
import util.PrefsManager;

/**
 * Asks for one's WeChat id and saves it as the "WECHAT" contact. Opened from a vmsg.pop.html link
 * (the message is shown as the reason) or from the Me page, which is refreshed after a save.
 */
public class AddWechatPopup extends BasePopupWindow {
    // Bound by AddWechatPopup_ViewBinding.
    public TextView tvPopAddWechatTitle;
    public TextView tvPopAddWechatDes;
    public ImageView ivPopAddWechat;
    public ClearEditText etPopAddWechat;
    public Button btnPopAddWechat;
    public TextView tvPopAddWechatReason;
    public ImageView ivClose;
    public RelativeLayout rlCheck;
    public CheckBox checkBox;
    public TextView tvCheckDes;

    private final Context context;
    /**
     * Set only by the Activity constructor; null when opened with a message.
     */
    private MineFragment2 mineView;

    public AddWechatPopup(Context context, String msg) {
        super(context);
        this.context = context;
        // This reads a bound view right after super(context), so it relies on onCreateContentView
        // having bound the fields by then.
        tvPopAddWechatReason.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        tvPopAddWechatReason.setText(msg);
        setup();
    }

    public AddWechatPopup(Activity activity, MineFragment2 mineView) {
        // A null message hides the reason line.
        this(activity, (String) null);
        // Assigned after setup, which is fine because mineView is only read after a successful
        // save.
        this.mineView = mineView;
    }

    private void setup() {
        setOutSideDismiss(false);
        setBackgroundColor(Color.parseColor("#CC000000"));
        // Tapping anywhere on the row toggles the checkbox.
        rlCheck.setOnClickListener(v -> checkBox.setChecked(!checkBox.isChecked()));
        setAutoShowInputMethod(etPopAddWechat, true);
    }

    /**
     * Takes a View so it can serve as a click handler; the view is not used. An id that is empty
     * after trimming sends nothing and shows nothing.
     */
    public void addWechat(View view) {
        String wechat = etPopAddWechat.getText() == null ? "" : etPopAddWechat.getText().toString().trim();
        if (TextUtils.isEmpty(wechat)) return;
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        // The ids are added only when stored and non-empty; otherwise the request goes without
        // them.
        if (!TextUtils.isEmpty(accountId)) params.put("accountId", accountId);
        if (!TextUtils.isEmpty(sessionId)) params.put("sessionId", sessionId);
        params.put("value", wechat);
        params.put("type", "WECHAT");
        ApiClient.getInstance().addContact(ApiClient.buildSignedBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<Boolean>>() {
                    @Override
                    public void onNext(ResultResponse<Boolean> rt) {
                        // Boolean.TRUE.equals also treats null data as failure.
                        if (rt.code == 100 && Boolean.TRUE.equals(rt.data)) {
                            Toast.makeText(context, "Succeed！", Toast.LENGTH_SHORT).show();
                            if (mineView != null) mineView.refreshMineData();
                            dismiss();
                        } else {
                            ExceptionUtils.serviceException(rt.code, rt.msg, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void close(View view) {
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        // Binds the layout's views into the public fields before the content is returned.
        View content = createPopupById(R.layout.pop_add_wechat_layout);
        ButterKnife.bind(this, content);
        return content;
    }
}
