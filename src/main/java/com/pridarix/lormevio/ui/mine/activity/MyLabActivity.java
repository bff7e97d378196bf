/*
 * Lets the user edit their personal labels on a screen built in code, with no layout file. The
 * labels list is the state everything shares: onCreate seeds it from the incoming user info, a tag
 * tap removes one label, and onAddClick appends one. Each change is followed by notifyDataChanged
 * so the flow layout redraws. saveLabels sends the list to the server and returns the edited user
 * info only on a success code; on failure the screen stays open with the labels as edited.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pridarix.lib.network.bean.LormevioUserInfoModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.mine.adapter.LabelAdapter;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import profile.adapters.LabelTagAdapter;
import util.PrefsManager;

/**
 * Edits one's personal labels (extra "userinfo", a LormevioUserInfoModel carrying personalLabel):
 * a tap on a label removes it, the input adds one (at most LabelAdapter.maxTags), and Save stores
 * them as the comma-joined "personalLabel" field, then returns RESULT_OK with the updated
 * "userinfo" to the edit screen.
 */
public class MyLabActivity extends AppCompatActivity {
    /**
     * Kept in order and free of duplicates and empty entries; both onCreate and onAddClick enforce
     * this.
     */
    private final List<String> labels = new ArrayList<>();
    /**
     * Never null after onCreate: a new empty model is used when the extra is absent, so a save
     * still has a model to return.
     */
    private LormevioUserInfoModel userInfo;
    private LabelTagAdapter tagAdapter;
    private EditText input;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfo = (LormevioUserInfoModel) getIntent().getSerializableExtra("userinfo");
        if (userInfo == null) userInfo = new LormevioUserInfoModel();
        if (userInfo.getPersonalLabel() != null) {
            for (String label : userInfo.getPersonalLabel()) {
                // Drops empty strings, entries equal to "FlowTagAdapter.TAG.Edit.input" and
                // repeats, keeping first-seen order; for example [a, "", a, b] becomes [a, b].
                if (!TextUtils.isEmpty(label) && !"FlowTagAdapter.TAG.Edit.input".equals(label) && !labels.contains(label)) {
                    labels.add(label);
                }
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.add_personal_lab);
        root.addView(title);

        CustomTagFlowLayout flowLayout = new CustomTagFlowLayout(this);
        tagAdapter = new LabelTagAdapter(this, labels, 2);
        flowLayout.setAdapter(tagAdapter);
        flowLayout.setOnTagClickListener(new CustomTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Removes the label at the position the flow layout reports, taking that position
                // as the index in labels.
                labels.remove(position);
                tagAdapter.notifyDataChanged();
                return true;
            }

            @Override
            public void onTagLongClick(View view, int position, FlowLayout parent) {
            }
        });
        root.addView(flowLayout);

        input = new EditText(this);
        input.setSingleLine(true);
        root.addView(input);
        Button add = new Button(this);
        add.setText("+");
        add.setOnClickListener(this::onAddClick);
        root.addView(add);
        Button save = new Button(this);
        save.setText("OK");
        save.setOnClickListener(v -> saveLabels());
        root.addView(save);
        setContentView(root);
    }

    private void onAddClick(View view) {
        // Surrounding spaces are trimmed, so "  tea " is stored as "tea" and matches an existing
        // "tea".
        String label = input.getText().toString().trim();
        if (TextUtils.isEmpty(label) || labels.contains(label)) return;
        // The cap is checked only after the empty and duplicate test, so a repeat at the limit is
        // ignored without the toast. A refused entry keeps its text in the input.
        if (labels.size() >= LabelAdapter.maxTags) {
            Toast.makeText(this, R.string.add_up_to_20_tags, Toast.LENGTH_SHORT).show();
            return;
        }
        labels.add(label);
        input.setText("");
        tagAdapter.notifyDataChanged();
    }

    private void saveLabels() {
        HashMap<String, String> params = new HashMap<>();
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        if (!TextUtils.isEmpty(accountId)) params.put("accountId", accountId);
        if (!TextUtils.isEmpty(sessionId)) params.put("sessionId", sessionId);
        // Labels are sent comma-joined: [music, travel] becomes "music,travel", and an empty list
        // sends an empty string.
        params.put("personalLabel", TextUtils.join(",", labels));
        ApiClient.getInstance().updateUser(ApiClient.buildSignedBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ResultResponse<String>>() {
                    @Override
                    public void onNext(ResultResponse<String> rt) {
                        if (rt.code == ExceptionUtils.CODE_SUCCESS) {
                            // A copy is stored so that later changes to labels cannot alter the
                            // returned model.
                            userInfo.setPersonalLabel(new ArrayList<>(labels));
                            Intent data = new Intent();
                            data.putExtra("userinfo", userInfo);
                            // The caller receives RESULT_OK and the updated model only after the
                            // server has accepted the change.
                            setResult(RESULT_OK, data);
                            finish();
                        } else {
                            // A non-success code goes to the shared handler; nothing is returned
                            // and the screen stays open.
                            ExceptionUtils.serviceException(rt.code, rt.msg, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures go to the shared exception handler, which also
                        // leaves the screen open.
                        ExceptionUtils.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
