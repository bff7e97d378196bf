/*
 * Collects a feedback type, a message and a contact number, and sends them to a presenter. Text
 * watchers bound from the layout keep the submit button enabled only while both text fields hold
 * non-blank text. The tag flow records the single chosen type. doFeedback builds the request map,
 * creates the presenter and submits. showSubmitResult reports the outcome and closes the screen on
 * success, and the presenter is released in onDestroy once one exists.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.ToastUtils;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;

import profile.adapters.SelectTagAdapter;

import contract.FeedBackContract;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.account2.SubmitHelper;

import app.util2.ValueParser;

import util.PrefsManager;

public class FeedBackActivity extends BaseCustomActivity implements FeedBackContract.FeedBackView {

    @BindView(R.id.flow_act_feedback)
    public CustomTagFlowLayout flowLayout;

    @BindView(R.id.et_act_feedback_input)
    public EditText etFeedBack;

    @BindView(R.id.et_act_feedback_phone)
    public EditText etContact;

    @BindView(R.id.tv_act_feedback_btn)
    public TextView tvBtn;

    /**
     * Applied as a length filter on the feedback field in initListener, so the field accepts at
     * most 300 characters.
     */
    private int maxLength = 300;
    /**
     * Stays null until a tag is tapped; doFeedback then falls back to the "others" string.
     */
    private String feedbackType;
    private FeedBackContract.FeedBackPresenterContract presenter;

    private void initToolbar() {
        setCenterText(R.string.feedback);
        setLeftIcon(R.mipmap.ic_back_left_black, this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Trimmed values are tested, so a field holding only spaces still leaves the button disabled.
     */
    private void updateSubmitButton() {
        String feedback = etFeedBack.getText().toString().trim();
        String phone = etContact.getText().toString().trim();
        tvBtn.setEnabled(!TextUtils.isEmpty(feedback) && !TextUtils.isEmpty(phone));
    }

    @OnTextChanged(value = R.id.et_act_feedback_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onFeedbackChanged(Editable s) {
        updateSubmitButton();
    }

    @OnTextChanged(value = R.id.et_act_feedback_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onContactChanged(Editable s) {
        updateSubmitButton();
    }

    private void initTypeFlow() {
        feedbackType = null;

        List<String> hobbies = Arrays.asList(getResources().getStringArray(R.array.FeedBackType));
        SelectTagAdapter tagAdapter = new SelectTagAdapter(this, hobbies, 1) {
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Keeps the text of the tapped tag; because only one selection is allowed, the
                // last tap decides the type.
                feedbackType = getItem(position);
            }
        };
        flowLayout.setMaxSelectCount(1);
        flowLayout.setAdapter(tagAdapter);
    }

    @OnClick(R.id.tv_act_feedback_btn)
    public void doFeedback(View view) {
        if (TextUtils.isEmpty(feedbackType)) {
            feedbackType = getString(R.string.others);
        }
        String mobile = etContact.getText().toString().trim();
        String content = etFeedBack.getText().toString().trim();
        // Contact is checked before content, so when both are blank only the contact prompt is
        // shown.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort(getString(R.string.please_set_your_contact));
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(getString(R.string.feed_back_hint));
            return;
        }
        // The keys type, content and mobile carry the three values to submitForm.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", feedbackType);
        params.put("content", content);
        params.put("mobile", mobile);
        // The presenter is kept in a field so that onDestroy can release it.
        presenter = new profile.StringDataPresenter(this);
        presenter.submitForm(params);
        SubmitHelper.afterSubmit(this);
    }

    @Override
    public void showSubmitResult(String bean) {
        // false is passed as the fallback, so any reply the parser does not read as true counts as
        // a failure.
        if (ValueParser.toBoolean(bean, false)) {
            ToastUtils.showShort(R.string.commit_successfully);
            // Finishing is posted 1500 ms later on the button, so the success toast appears before
            // the screen closes.
            tvBtn.postDelayed(this::finish, 1500);
        } else {
            ToastUtils.showShort(R.string.commit_failed);
        }
    }

    @Override
    public void initView() {
        initToolbar();
        // Sets the starting button state from whatever the fields hold at this point.
        updateSubmitButton();
        initTypeFlow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initListener() {
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
        etFeedBack.setFilters(filters);
        // Prefills the contact with the stored login phone; setText fires the contact watcher,
        // which re-evaluates the button.
        String mobile = PrefsManager.getInstance().getString("key_login_telephone");
        if (!TextUtils.isEmpty(mobile)) {
            etContact.setText(mobile);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null until the first submission, so there is nothing to release if the user never
        // submitted.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
