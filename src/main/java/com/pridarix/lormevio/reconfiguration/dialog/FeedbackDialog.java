/*
 * Shows a full-screen feedback panel pinned to the bottom of the window, with a text box capped at
 * maxLength characters, a live character counter, a submit button and a close button. A
 * window-insets listener slides descLayout up by the keyboard height and stores the running
 * animator so onDestroyView can cancel it. Blank input on submit just closes the dialog; otherwise
 * the text is reported as an event and sent through AccountPresenter, whose refresh callback shows
 * a thank-you toast and closes. The close button, the blank-submit path and refresh all close
 * through dismissAllowingStateLoss, which hides the keyboard first.
 */
package com.pridarix.lormevio.reconfiguration.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;

import app.contract2.RefreshView;
import app.presenter2.AccountPresenter;
import app.account2.WindowUtils;
import click.ViewClickListener;

import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseDialogFragmentHm;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.DailogFeedBackLayViewBinding;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import java.util.HashMap;

public class FeedbackDialog extends BaseDialogFragmentHm<AccountPresenter> implements RefreshView {

    /**
     * Set in createView and read by every later callback, so it is null until createView has run.
     */
    private DailogFeedBackLayViewBinding binding;

    /**
     * The most recent keyboard slide animation; a new one replaces it on each inset change.
     */
    private ValueAnimator animator;

    /**
     * Null when the dialog is opened through open.
     */
    private ResultListener listener;

    /**
     * Cap enforced by the text watcher and used as the counter's denominator, e.g. "37/100".
     */
    private int maxLength = 100;

    public static void open(FragmentManager fm) {
        FeedbackDialog.openWithListener(fm, null);
    }

    public static void openWithListener(FragmentManager fm, ResultListener listener) {
        FeedbackDialog dialog = new FeedbackDialog();
        dialog.setListener(listener);
        // The "feedback_dialog" tag identifies this fragment in the FragmentManager.
        dialog.show(fm, "feedback_dialog");
    }

    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        super.setDialogLayout(dialog, window);
        // Zero decor padding and MATCH_PARENT let the layout reach the window edges, and bottom
        // gravity anchors it to the bottom of the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);
        // Back presses and outside touches don't close the dialog, so only the buttons and refresh
        // do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Hides the keyboard before dismissing so it doesn't stay up over the screen underneath;
        // the isAdded check skips dismissing a fragment that is no longer attached.
        WindowUtils.hideKeyboard(getActivity(), binding.editText);
        if (isAdded()) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Called through the RefreshView contract by the presenter built in createPresenter; the
     * submit handler leaves the dialog open until this runs.
     */
    @Override
    public void refresh() {
        Toast.makeText(getActivity(), "Thank you for your feedback.", Toast.LENGTH_LONG).show();
        dismissAllowingStateLoss();
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the base class builds the Dialog.
        setStyle(STYLE_NO_FRAME, R.style.dialog_bottom_show_style);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a running slide so it no longer updates descLayout after the view is gone.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Moves the input panel up while the keyboard is shown
        ViewCompat.setOnApplyWindowInsetsListener(binding.container, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                // Keyboard height in pixels; 0 while the keyboard is hidden.
                int bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
                if (bottom > 0) {
                    // Skips repeated inset dispatches for the same height, e.g. a second 800px
                    // dispatch when descLayout already sits at -800.
                    if (binding.descLayout.getTranslationY() == -bottom) {
                        return insets;
                    }
                    animator = ValueAnimator.ofFloat(0f, -bottom);
                } else {
                    // Here bottom is 0, so the animator runs from 0 to 0 and each update puts
                    // descLayout's translation back to 0.
                    animator = ValueAnimator.ofFloat(-bottom, 0f);
                }
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                        float top = (float) animation.getAnimatedValue();
                        binding.descLayout.setTranslationY(top);
                    }
                });
                animator.setDuration(300);
                animator.start();
                // Insets are returned unconsumed so other views still receive them.
                return insets;
            }
        });
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = binding.editText.getText();
                int len = editable.length();
                // The counter is written before truncation, so a paste reaching 105 characters
                // shows "105/100" briefly; setText below re-enters this watcher with 100
                // characters and writes "100/100".
                binding.inputCount.setText(len + "/" + maxLength);
                if (len > maxLength) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    // setText resets the caret, so its end position is saved first and restored
                    // afterwards.
                    String newStr = editable.toString().substring(0, maxLength);
                    binding.editText.setText(newStr);
                    editable = binding.editText.getText();
                    int newLen = editable.length();
                    // Clamps the caret to the new length, e.g. a caret at 105 moves to 100, while
                    // one at 50 stays at 50.
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Tapping outside the input hides the keyboard.
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WindowUtils.hideKeyboard(getActivity(), binding.editText);
            }
        });
        binding.button.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The first check catches empty text, the second whitespace-only text such as "
                // "; either way nothing is reported or sent.
                if (TextUtils.isEmpty(binding.editText.getText().toString()) || TextUtils.isEmpty(binding.editText.getText().toString().trim())) {
                    dismissAllowingStateLoss();
                    return;
                }
                UrlSchemeRouter.reportEvent("REVIEW_POP", "REVIEW_Submit", "",binding.editText.getText().toString());
                // The request carries the untrimmed text under "content" and "FEEDBACK" as the
                // targetType.
                HashMap<String, String> map = new HashMap<>();
                map.put("content", binding.editText.getText().toString());
                map.put("targetType", "FEEDBACK");
                presenter.submitAccountRequest(map);
            }
        });
        binding.closeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DailogFeedBackLayViewBinding.inflate(inflater, container, false);
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarDarkIcon(true).navigationBarColor("#ffffff").init();
        return binding.getRoot();
    }

    public interface ResultListener {
        void onResult(int action, String desc);
    }
}
