/*
 * Shows a bottom popup for sending a quick text into a chat session. The field opens with the
 * keyboard, can be prefilled with a message, and caps its length as the user types. The send text
 * and the keyboard's send action both start a ChatLauncher for sessionId, clear the field and
 * dismiss. While the field has focus, KeyboardFocusListener and KeyboardHeightListener raise the
 * field and send button by the keyboard height, using the static accessors. On dismiss the
 * keyboard is hidden and the remaining text goes to the InputListener.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.ListenerEditText;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.pridarix.lib.network.bean.LormevioQuickRepalyModel;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;

import java.util.List;

import app.gift.ChatLauncher;
import app.account2.KeyboardHeightProvider;

import razerdp.basepopup.BasePopupWindow;

public class CardEditInputPop extends BasePopupWindow {

    @BindView(R.id.et_card_edit)
    public ListenerEditText editText;
    @BindView(R.id.tv_card_edit_send)
    public TextView tvSend;
    /**
     * Receives the field's text on dismiss. When null, the text is not reported.
     */
    public InputListener listener;
    private Context context;
    private List<LormevioQuickRepalyModel> quickReplies;
    /**
     * Created by KeyboardFocusListener on each focus gain. It is dismissed on focus loss and on
     * dismiss.
     */
    private KeyboardHeightProvider keyboardUtil;
    private String sessionId;
    private LormevioDynamicModel dynamicModel;

    public CardEditInputPop(Context context, List<LormevioQuickRepalyModel> quickReplies, String sessionId, String cardMsg) {
        super(context);
        this.context = context;
        this.sessionId = sessionId;
        this.quickReplies = quickReplies;
        // Runs right after super(context) and uses editText and tvSend, so the bound views must
        // exist by this point.
        setupListeners();
        setAlignBackground(true);
        setOutSideDismiss(true);
        setBackgroundColor(Color.parseColor("#00000000"));

        setShowKeybaordDelay(100);
        setAutoShowInputMethod(editText, true);

        // Places the cursor after the prefilled text so typing continues at the end.
        if (!TextUtils.isEmpty(cardMsg)) {
            editText.setText(cardMsg);
            editText.setSelection(cardMsg.length());
        }

        editText.addTextChangedListener(new TextWatcher() {
            private int countPos;
            private int startPos;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims characters just before the cursor until StringUtil.counterChars is within
                // maxInputTextLength. For example, pasting 3 characters past the limit at the end,
                // each counting one, removes those 3 and leaves the cursor at the new end.
                int selectionEnd = editText.getSelectionEnd();
                // The watcher is detached while deleting, because each delete would otherwise call
                // afterTextChanged again from inside itself.
                editText.removeTextChangedListener(this);
                // Stops at the start of the text even if still over the limit, so text after the
                // cursor is never trimmed.
                while (StringUtil.counterChars(s.toString()) > NimUIKitImpl.getOptions().maxInputTextLength && selectionEnd > 0) {
                    s.delete(selectionEnd - 1, selectionEnd);
                    selectionEnd--;
                }
                editText.setSelection(selectionEnd);
                editText.addTextChangedListener(this);
            }
        });
        // Dismisses the popup when the edit text reports that the keyboard was hidden.
        editText.setOnKeyBoardHideListener((ListenerEditText.OnKeyBoardHideListener) (keyCode, event) -> dismiss());
    }

    /**
     * These accessors let KeyboardFocusListener read the private context and read or replace the
     * keyboard provider. setKeyboardUtil returns the provider it stored.
     */
    public static Context getPopupContext(CardEditInputPop pop) {
        return pop.context;
    }

    public static KeyboardHeightProvider getKeyboardUtil(CardEditInputPop pop) {
        return pop.keyboardUtil;
    }

    public static KeyboardHeightProvider setKeyboardUtil(CardEditInputPop pop, KeyboardHeightProvider keyboardUtil) {
        pop.keyboardUtil = keyboardUtil;
        return keyboardUtil;
    }

    private void setupListeners() {
        tvSend.setOnClickListener(this::onSendClicked);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is consumed. Other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {

                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Sends like onSendClicked, after first hiding the keyboard.
                    new ChatLauncher(context, sessionId).withQuickMessage(editText.getText().toString())
                            .start();
                    editText.setText("");
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        // The focus and height listeners share these LayoutParams objects and change their bottom
        // margins in place.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) editText.getLayoutParams();
        ConstraintLayout.LayoutParams sendParams = (ConstraintLayout.LayoutParams) tvSend.getLayoutParams();
        editText.setOnFocusChangeListener(new KeyboardFocusListener(this, layoutParams, sendParams));
    }

    private void onSendClicked(View v) {
        new ChatLauncher(context, sessionId)
                .withQuickMessage(editText.getText().toString())
                .start();
        // The field is cleared before dismiss, so onDismissWithText receives an empty string after
        // a send.
        editText.setText("");
        dismiss();
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_card_edit_layout);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        // Slides up from one full own height below its place while fading from 0.8 to full opacity
        // over 300 ms at constant speed.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.8f, 1f);
        set.setDuration(300);
        set.setInterpolator(new LinearInterpolator());
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        return set;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        im.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        editText.clearFocus();
        if (keyboardUtil != null && keyboardUtil.isShowing()) {
            keyboardUtil.dismiss();
        }

        if (listener != null) {
            listener.onDismissWithText(editText.getText().toString());
        }
    }

    public interface InputListener {
        void onDismissWithText(String text);
    }
}
