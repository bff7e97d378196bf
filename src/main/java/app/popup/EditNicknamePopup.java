/*
 * Shows a nickname editor prefilled with the current name and hands any non-empty entry to the
 * caller's listener before closing. On showing, it focuses the input and opens the soft keyboard
 * after a short delay. On dismissing, it hides the keyboard and clears focus.
 */
package app.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridarix.lormevio.R;

import razerdp.basepopup.BasePopupWindow;

import com.blankj.utilcode.util.StringUtils;

/**
 * 昵称编辑弹窗。
 */
public class EditNicknamePopup extends BasePopupWindow {
    private Context context;
    private TextView saveButton;
    /** 昵称输入框。 */
    private EditText nicknameInput;
    /** 弹窗根布局。 */
    private RelativeLayout rlEditPop;

    /**
     * 构造函数。
     *
     * @param context   上下文。
     * @param nickname 当前昵称（用于预填）。
     * @param listener 昵称保存的回调接口。
     */
    public EditNicknamePopup(Context context, String nickname,OnNicknameListener listener) {
        super(context);
        // The listener must be non-null, because onSaveClick calls it without a check.
        this.onEditSaveCallback = listener;
        this.context = context;
        saveButton = findViewById(R.id.btSave);
        nicknameInput = findViewById(R.id.tvNickName);
        rlEditPop = findViewById(R.id.rvParent);
        // An empty or null nickname leaves the field with its layout default.
        if (!StringUtils.isEmpty(nickname)) {
            nicknameInput.setText(nickname);
        }
        saveButton.setOnClickListener(this::onSaveClick);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_edit_text);
    }

    /**
     * 保存按钮点击事件。
     *
     * @param v 点击视图。
     */
    private void onSaveClick(View v) {
        // Empty text keeps the popup open and calls nothing. Text made only of spaces is not empty
        // here, so it is passed on.
        if (!TextUtils.isEmpty(nicknameInput.getText())) {
            onEditSaveCallback.onSubmit(nicknameInput.getText().toString());
            dismiss();
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Hides the keyboard that onShowing opened, using the input's window token.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nicknameInput.getWindowToken(), 0);
        nicknameInput.clearFocus();
    }

    @Override
    public void onShowing() {
        super.onShowing();
        // Runs 200 ms after showing starts. Focus is enabled and requested first because
        // showSoftInput acts on the focused view.
        nicknameInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                getNicknameInput(EditNicknamePopup.this).setFocusable(true);
                getNicknameInput(EditNicknamePopup.this).setFocusableInTouchMode(true);
                getNicknameInput(EditNicknamePopup.this).requestFocus();
                InputMethodManager inputManager = (InputMethodManager) nicknameInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(nicknameInput, 0);

            }
        },200);

    }

    public interface OnNicknameListener{
        void onSubmit(String remarkName);
    }

    public  OnNicknameListener onEditSaveCallback;

    /**
     * Static accessor used by the delayed Runnable in onShowing to reach the input.
     */
    public static EditText getNicknameInput(EditNicknamePopup nicknamePopup) {
        return nicknamePopup.nicknameInput;
    }
}
