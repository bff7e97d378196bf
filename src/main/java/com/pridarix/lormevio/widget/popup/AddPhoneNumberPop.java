/*
 * Shows a popup for entering or updating a phone number and sending it to the server as a contact
 * of type PHONE. The constructor stores the prefilled number and runs setupViews, which fills the
 * field, enables the button only for ten-character input and wires both buttons. A click calls
 * submitPhone, which posts the number with the stored login ids; on success it notifies the shared
 * view model and closes the popup. The views must be bound by onCreateContentView before
 * setupViews runs.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.Utils;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import java.util.HashMap;

import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

import app.api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;
import io.reactivex.schedulers.Schedulers;

public class AddPhoneNumberPop extends BasePopupWindow {

    @BindView(R.id.iv_add_phone_close)
    public ImageView ivClose;

    @BindView(R.id.et_add_phone)
    public EditText editText;

    @BindView(R.id.btn_add_phone)
    public Button button;

    private Context context;
    private String initialPhone;
    /**
     * Taken from the application object, so the PHONE signal reaches observers outside this popup.
     */
    private SharedViewModel sharedViewModel;

    public AddPhoneNumberPop(Context context, String initialPhone) {
        super(context);
        this.context = context;
        this.initialPhone = initialPhone;
        sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        setupViews();

        // Taps outside neither pass through nor close the popup.
        setOutSideTouchable(false);
        setOutSideDismiss(false);
        setBackgroundColor(Color.parseColor("#CC000000"));

        // When the popup shows, focus goes to the input and the soft keyboard opens.
        setAutoShowInputMethod(editText, true);
    }

    private void setupViews() {
        // The prefill happens before the watcher is attached, so the button's starting enabled
        // state comes from the layout rather than from the length check.
        if (!TextUtils.isEmpty(initialPhone)) {
            editText.setText(initialPhone);
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = editText.getText().toString();
                // Requires exactly ten characters of any kind: "123456789" (nine) and
                // "12345678901" (eleven) both disable the button.
                button.setEnabled(!TextUtils.isEmpty(text) && text.length() == 10);
            }
        });
        // The label depends on whether a number was passed in, not on later edits.
        if (TextUtils.isEmpty(initialPhone)) {
            button.setText("Add");
        } else {
            button.setText("Update");
        }

        button.setOnClickListener(v -> submitPhone(v));
        ivClose.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Login ids that are empty in preferences are left out of the map. The value is the field's
     * text at click time, and the type is always PHONE.
     */
    private void submitPhone(View v) {
        HashMap<String, String> hashMap = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!StringUtils.isEmpty(accountId)) {
            hashMap.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            hashMap.put("sessionId", sessionId);
        }
        hashMap.put("value", editText.getText().toString());
        hashMap.put("type", "PHONE");
        RequestBody body = ApiClient.buildSignedBody(hashMap);
        // The request runs on the IO scheduler and its result arrives on the main thread, where
        // the toast and dismiss must run.
        ApiClient.getInstance().addContact(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<Boolean>>() {

                    @Override
                    public void onNext(ResultResponse<Boolean> objectResultResponse) {
                        // Success needs both code 100 and data of exactly TRUE; anything else is
                        // passed on with the server's code and message.
                        if (objectResultResponse.code == 100 && Boolean.TRUE.equals(objectResultResponse.data)) {
                            // Publishing PHONE tells observers of the shared view model that the
                            // phone contact changed.
                            sharedViewModel.setToastMessage("PHONE");
                            Toast.makeText(context, "Succeed!", Toast.LENGTH_LONG).show();
                            dismiss();
                        } else {
                            ExceptionUtils.serviceException(objectResultResponse.code, objectResultResponse.msg, true);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures end here, and the popup stays open.
                        ExceptionUtils.handleException(e);
                    }
                });
    }

    @Override
    public boolean onBeforeDismiss() {
        // Hides the keyboard before closing; the null check covers a dismissal while the field is
        // not bound.
        if (editText != null) {
            KeyboardUtils.hideSoftInput(editText);
        }
        return super.onBeforeDismiss();
    }

    @Override
    public View onCreateContentView() {
        View content = createPopupById(R.layout.popup_add_phone_number_layout);
        // Binding here fills the annotated fields that the constructor and setupViews use.
        ButterKnife.bind(this, content);
        return content;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }
}
