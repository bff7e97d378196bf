/*
 * A popup with a code input and an add button, bound by ButterKnife, whose button is enabled only
 * while the field has text. Each time the popup shows, onShowing replaces the field's text
 * watcher. A tap on the add button reaches addCode through the generated binding, and addCode
 * calls submitCode.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.ClearCopyEditText;

import razerdp.basepopup.BasePopupWindow;

public class AddCodePopup extends BasePopupWindow {
    @BindView(R.id.et_pop_add_code)
    public ClearCopyEditText etPopAddCode;
    @BindView(R.id.btn_pop_add_code)
    public Button btnPopAddCode;
    @BindView(R.id.iv_pop_add_wechat_close)
    public ImageView ivClose;

    private Context context;

    public String code = "";

    private TextWatcher codeWatcher;

    public AddCodePopup(Context context) {
        super(context);
        this.context = context;
    }


    @OnClick(R.id.btn_pop_add_code)
    public void addCode(View view) {
        submitCode();
    }


    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.pop_share_code_layout);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();

    }
    @Override
    public void onShowing(){
        super.onShowing();
        // Removing the earlier watcher first keeps a single watcher on the field however often the
        // popup is shown; without it, each showing would add one more.
        if (codeWatcher != null) {
            etPopAddCode.removeTextChangedListener(codeWatcher);
        }
        codeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.toString().length() == 0) {
                    btnPopAddCode.setEnabled(false);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field, including one that has just been cleared, disables the button;
                // any text enables it.
                if (s.toString().length() == 0) {
                    btnPopAddCode.setEnabled(false);
                } else {
                    btnPopAddCode.setEnabled(true);
                }
            }
        };
        etPopAddCode.addTextChangedListener(codeWatcher);
    }


    private void submitCode() {
    }
}
