/*
 * Binds the feedback screen's views to the activity's fields and wires its callbacks. The
 * constructor looks up the tag flow, the two text fields and the submit button. Each text field
 * gets a watcher that forwards only afterTextChanged, to onFeedbackChanged or onContactChanged,
 * and the button gets a click listener that calls doFeedback. unbind reverses this: it clears the
 * activity's fields, detaches the saved watchers and listener, then drops its own references.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedBackActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which makes a second unbind throw.
     */
    private FeedBackActivity target;

    /**
     * Views and watchers are kept so that unbind can remove exactly the listeners added here.
     */
    private View feedbackView;
    private TextWatcher feedbackWatcher;
    private View contactView;
    private TextWatcher contactWatcher;
    private View submitView;
    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Uses the window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        // The lookup fails with the quoted description in its message when the view is absent or
        // has a different type.
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_act_feedback, "field 'flowLayout'", CustomTagFlowLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.et_act_feedback_input, "field 'etFeedBack' and method 'onFeedbackChanged'");
        target.etFeedBack = Utils.castView(view, R.id.et_act_feedback_input, "field 'etFeedBack'", EditText.class);
        feedbackView = view;
        // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback declared on the
        // activity method.
        feedbackWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onFeedbackChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(feedbackWatcher);
        // The contact field is wired the same way as the feedback field, forwarding to
        // onContactChanged.
        view = Utils.findRequiredView(source, R.id.et_act_feedback_phone, "field 'etContact' and method 'onContactChanged'");
        target.etContact = Utils.castView(view, R.id.et_act_feedback_phone, "field 'etContact'", EditText.class);
        contactView = view;
        contactWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onContactChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(contactWatcher);
        view = Utils.findRequiredView(source, R.id.tv_act_feedback_btn, "field 'tvBtn' and method 'doFeedback'");
        target.tvBtn = Utils.castView(view, R.id.tv_act_feedback_btn, "field 'tvBtn'", TextView.class);
        submitView = view;
        // Clicks reach doFeedback through DebouncingOnClickListener.doClick, not through onClick
        // directly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doFeedback(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        // Reads and clears the target first, so a repeated call fails before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flowLayout = null;
        target.etFeedBack = null;
        target.etContact = null;
        target.tvBtn = null;

        ((TextView) feedbackView).removeTextChangedListener(feedbackWatcher);
        feedbackWatcher = null;
        feedbackView = null;
        ((TextView) contactView).removeTextChangedListener(contactWatcher);
        contactWatcher = null;
        contactView = null;
        // Clearing the click listener stops later taps from reaching the unbound activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
