/*
 * Turns ClearEditText's end mark into a paste-or-clear control. The mark shows whenever the field
 * has focus, even when it is empty. A tap empties a field that holds text; on an empty field it
 * inserts the first clip item's text and moves the cursor to the end.
 */
package com.pridarix.lormevio.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;

/** {@link ClearEditText} whose end mark pastes the clipboard's text while the field is empty, and clears it otherwise. */
public class ClearCopyEditText extends ClearEditText {

    public ClearCopyEditText(Context context) {
        super(context);
    }

    public ClearCopyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearCopyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean showsMark() {
        return hasFocus();
    }

    @Override
    protected void onMarkTapped() {
        if (getText() != null && getText().length() > 0) {
            setText("");
            return;
        }
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing clipboard service, an empty clip or a first item without text all leave the
        // field unchanged.
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            setText(clip.getItemAt(0).getText());
            setSelection(length());
        }
    }
}
