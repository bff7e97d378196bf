/*
 * Keeps decimal input in EditText fields to at most two digits after the point.
 * limitTwoDecimalPlaces gives each field a text watcher and a focus listener. The watcher drops
 * the last character once a third decimal appears, and puts a zero in front of a leading point.
 * The focus listener trims a trailing point when focus leaves. The watcher's flag is set in
 * onTextChanged and read in afterTextChanged, so the two steps share state for each field.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

public enum EditTextHelper {

    /**
     * Single enum constant, used as the shared entry point for the helper.
     */
    INSTANCE;

    private void applyDecimalLimit(@NonNull final EditText editText){
        editText.addTextChangedListener(new TextWatcher() {

            // Set in onTextChanged and read in afterTextChanged of the same edit; each field gets
            // its own watcher and so its own flag.
            public boolean exceeded;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")){
                    // Counts characters from the last point to the end. For "1.234", length 5
                    // minus index 1 gives 4, so the flag is set; for "1.23" it gives 3 and the
                    // flag is cleared.
                    exceeded = s.length() - s.toString().lastIndexOf(".") >= 4;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null){
                    return;
                }
                            //如果小数点已经超出两位了，则自动删掉新输入的字符
                if (exceeded){
                    // setText runs this watcher again; the shortened text recomputes the flag as
                    // false, so only one character is cut.
                    editText.setText(s.toString().substring(0, s.toString().length() - 1));
                    editText.setSelection(editText.getText().length());
                }

                            //输入小数点的时候的格式化
                if (s.toString().startsWith(".")){

                    // A leading point becomes "0." followed by the rest, so ".5" turns into "0.5",
                    // with the cursor moved to the end.
                    editText.setText("0" + s);
                    editText.setSelection(editText.getText().length());
                }

            }
        });

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText etHot = (EditText) v;
                            //失去焦点时去掉末尾的小数点
                if (!hasFocus && etHot.getText() != null){

                    if (etHot.getText().toString().endsWith(".")){
                        // Removes only the final character, so "12." becomes "12" once focus
                        // leaves.
                        editText.setText(etHot.getText().subSequence(0, etHot.getText().length() - 1));
                        editText.setSelection(editText.getText().length());
                    }
                }
            }
        });
    }

    /**
     * Each field passed in gets its own watcher and focus listener; passing no fields does
     * nothing.
     */
    public void limitTwoDecimalPlaces(@NonNull EditText ...editTexts){

        for (EditText editText : editTexts) {
            applyDecimalLimit(editText);
        }
    }
}
