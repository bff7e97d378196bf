/*
 * Reports each release of the back key that reaches onKeyPreIme. The system calls that method
 * before the input method handles the key, so the listener hears the key even when it closes the
 * keyboard. The event then goes on to the normal handling unchanged.
 */
package com.pridarix.lormevio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/** EditText that reports the back key pressed while the keyboard is up (the keyboard is being hidden). */
public class ListenerEditText extends AppCompatEditText {

    public interface OnKeyBoardHideListener {
        void onKeyBoardHide(int keyCode, KeyEvent event);
    }

    private OnKeyBoardHideListener listener;

    public ListenerEditText(Context context) {
        super(context);
    }

    public ListenerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is reported, so one press gives one callback rather than one for down and
        // one for up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener != null) {
            listener.onKeyBoardHide(keyCode, event);
        }
        // The listener cannot consume the key, because the result comes from super either way.
        return super.onKeyPreIme(keyCode, event);
    }
}
