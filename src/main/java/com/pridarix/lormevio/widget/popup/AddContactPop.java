/*
 * Shows a popup for entering or editing one contact handle of a given type and sending it to the
 * server. The constructor stores the prefilled text and the type. setupViews then fills the field,
 * picks the header image and title from the type, and wires the text watcher, the keyboard Done
 * action and the buttons. Both the button and the Done action lead to submitContact, which posts
 * the value with the stored login ids; on success it reports the type through the shared view
 * model and closes the popup. The views must already be bound by onCreateContentView when
 * setupViews runs in the constructor.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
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

public class AddContactPop extends BasePopupWindow {

    @BindView(R.id.iv_add_contact_close)
    public ImageView ivClose;

    @BindView(R.id.iv_add_contact_head)
    public ImageView ivHead;

    @BindView(R.id.tv_add_contact_title)
    public TextView tvTitle;

    @BindView(R.id.et_add_contact)
    public EditText editText;

    @BindView(R.id.btn_add_contact)
    public Button button;

    private Context context;
    private String initialText;
    /**
     * Contact kind sent as the request's type field and reported to the shared view model on
     * success; it also selects the header image and title.
     */
    private String type;
    /**
     * Taken from the application object, so the success signal reaches observers outside this
     * popup.
     */
    private SharedViewModel sharedViewModel;

    public AddContactPop(Context context, String text, String type) {
        super(context);
        this.context = context;
        this.initialText = text;
        this.type = type;
        sharedViewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        setupViews();

        // Taps outside neither pass through nor close the popup.
        setOutSideTouchable(false);
        setOutSideDismiss(false);
        setBackgroundColor(Color.parseColor("#CC000000"));

        // When the popup shows, focus goes to the input and the soft keyboard opens.
        setAutoShowInputMethod(editText, true);
    }

    /**
     * Builds the request from the stored login ids, the current text and the type. Ids that are
     * missing or empty in preferences are left out of the map rather than sent empty. The text is
     * read at call time, so it is whatever the field holds when the button or Done is pressed.
     */
    private void submitContact() {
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
        hashMap.put("type", type);
        RequestBody body = ApiClient.buildSignedBody(hashMap);
        // The request runs on the IO scheduler and its result arrives on the main thread, which
        // the toast, the view model update and dismiss in onNext need.
        ApiClient.getInstance().addContact(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<Boolean>>() {

                    @Override
                    public void onNext(ResultResponse<Boolean> objectResultResponse) {
                        // Success needs both code 100 and data of exactly TRUE. A null or FALSE
                        // data value with code 100 goes to the service-exception branch along with
                        // the server's code and message.
                        if (objectResultResponse.code == 100 && Boolean.TRUE.equals(objectResultResponse.data)) {
                            // Publishing the type tells observers of the shared view model which
                            // contact kind changed.
                            sharedViewModel.setToastMessage(type);
                            Toast.makeText(context, "Succeed！", Toast.LENGTH_SHORT).show();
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
                        // Transport or parsing failures end here, and the popup stays open so the
                        // user can submit again.
                        ExceptionUtils.handleException(e);
                    }
                });
    }

    private void onConfirmClick(View v) {
        submitContact();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void setupViews() {

        // Prefilled text is placed with the cursor at its end; null or empty text leaves the field
        // as the layout has it.
        if (!TextUtils.isEmpty(initialText)) {
            editText.setText(initialText);
            editText.setSelection(initialText.length());
        }

        // Type strings are matched exactly and case-sensitively; any other value leaves the
        // layout's default image and title.
        if ("INSTAGRAM".equals(type)) {
            ivHead.setImageResource(R.mipmap.icon_instagram_big);
            tvTitle.setText("Instagram");
        } else if ("SNAPCHAT".equals(type)) {
            ivHead.setImageResource(R.mipmap.icon_snapchat_big);
            tvTitle.setText("Snapchat");
        } else if ("FACEBOOK".equals(type)) {
            ivHead.setImageResource(R.mipmap.icon_snapchat_big);
            tvTitle.setText("Facebook");
        } else if ("WHATSAPP".equals(type)) {
            ivHead.setImageResource(R.mipmap.icon_snapchat_big);
            tvTitle.setText("Whatsapp");
        }

        // The watcher is added after the prefill above, so it does not run for the initial text,
        // and the button's enabled state comes from the layout until the first edit.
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
                // Enabled only for more than two characters: "ab" disables the button and "abc"
                // enables it.
                button.setEnabled(!TextUtils.isEmpty(text) && text.length() > 2);
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action hides the keyboard and submits when the text meets
                // the same length check as the button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    if (v.getText().toString().length() > 2) {
                        submitContact();
                    }
                    // The Done action is consumed even when the text is too short, so it never
                    // falls through to the editor's default handling.
                    return true;
                }
                return false;
            }
        });


        // The label depends on whether text was passed in, not on what the user later types.
        if (TextUtils.isEmpty(initialText)) {
            button.setText("Add");
        } else {
            button.setText("Update");
        }

        button.setOnClickListener(this::onConfirmClick);
        ivClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public boolean onBeforeDismiss() {
        // Hides the keyboard before the popup goes away; the null check covers a dismissal while
        // the field is not bound. Returning the parent's result lets the base class decide whether
        // the dismissal goes ahead.
        if (editText != null) {
            KeyboardUtils.hideSoftInput(editText);
        }
        return super.onBeforeDismiss();
    }

    @Override
    public View onCreateContentView() {
        View content = createPopupById(R.layout.popup_add_contact_layout);
        // Binding here fills the annotated view fields that the constructor and setupViews use.
        ButterKnife.bind(this, content);
        return content;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }
}
