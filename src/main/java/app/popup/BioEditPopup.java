/*
 * Presents an editable bio with a 500-character countdown and a save button that hands non-empty
 * text to the caller's SaveCallback and then closes the popup. The constructor fills the field and
 * the counter from the given content, and a TextWatcher keeps the counter current while the user
 * types. When the popup shows, the field gets focus and the soft keyboard after a 200 ms delay;
 * when it is dismissed, the keyboard is hidden and focus is cleared.
 */
package app.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridarix.lormevio.R;

import razerdp.basepopup.BasePopupWindow;

import com.blankj.utilcode.util.StringUtils;

public class BioEditPopup extends BasePopupWindow {


    private Context context;
    private TextView saveButton;
    private EditText bioEdit;
    private TextView countView;
    public SaveCallback callback;
    private RelativeLayout parentLayout;


    public BioEditPopup(Context context, String content, SaveCallback callback) {
        super(context);
        this.callback = callback;
        this.context = context;
        saveButton = findViewById(R.id.btSave);
        bioEdit = findViewById(R.id.tvBio);
        countView = findViewById(R.id.num);
        parentLayout = findViewById(R.id.rvParent);
        // Null or empty content leaves the field blank and the counter at the full 500; otherwise,
        // for example, 40 characters of content show 460.
        if (!StringUtils.isEmpty(content)) {
            bioEdit.setText(content);
            countView.setText("" + (500 - content.length()));
        } else {
            countView.setText("500");
        }


        saveButton.setOnClickListener(this::onSaveClick);

        bioEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the user edits, the counter keeps showing remaining characters. For example,
                // 120 characters show "380".
                countView.setText("" + (500 - bioEdit.getText().toString().length()));
            }
        });
    }

    private void onSaveClick(View view) {
        // With empty text a tap does nothing: no callback is made and the popup stays open.
        if (!TextUtils.isEmpty(bioEdit.getText())) {
            callback.onSave(bioEdit.getText().toString());
            dismiss();
        }
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_edit_bio_text);
    }

    /**
     * Receives the full field text, which is never empty, when save is tapped.
     */
    public interface SaveCallback {
        void onSave(String text);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Hides the keyboard that onShowing opened, using the field's window token.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(bioEdit.getWindowToken(), 0);
        bioEdit.clearFocus();
    }

    /**
     * Static accessor that the delayed runnable in onShowing uses to reach the field.
     */
    public static EditText getBioEdit(BioEditPopup popup) {
        return popup.bioEdit;
    }

    public static TextView getCountView(BioEditPopup popup) {
        return popup.countView;
    }


    @Override
    public void onShowing() {
        super.onShowing();
        // Waits 200 ms after showing before it makes the field focusable, focuses it and asks for
        // the keyboard, so these requests come after the window is up.
        bioEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                BioEditPopup.getBioEdit(BioEditPopup.this).setFocusable(true);
                BioEditPopup.getBioEdit(BioEditPopup.this).setFocusableInTouchMode(true);
                BioEditPopup.getBioEdit(BioEditPopup.this).requestFocus();
                InputMethodManager imm = (InputMethodManager) BioEditPopup.getBioEdit(BioEditPopup.this).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(BioEditPopup.getBioEdit(BioEditPopup.this), 0);
            }
        }, 200);
    }
}
