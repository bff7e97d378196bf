/*
 * Looks up each view field of CreatAccountIdActivity by resource id and sets debounced click
 * listeners that call selecePhoto for the head image and camera views and seleteBirthday for the
 * birthday text and arrow. unbind reverses both, clearing the fields and the four listeners, and
 * may be called only once.
 */
package com.pridarix.lormevio.ui.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.CheckableRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreatAccountIdActivity_ViewBinding implements Unbinder {
    private CreatAccountIdActivity target;

    /**
     * The four clickable views are kept only so that unbind can detach their listeners.
     */
    private View headImageView;

    private View birthdayView;

    private View cameraView;

    private View rightArrowView;

    @UiThread
    public CreatAccountIdActivity_ViewBinding(CreatAccountIdActivity target) {
        // Uses the window decor view as the search root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreatAccountIdActivity_ViewBinding(final CreatAccountIdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description string names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.iv_account_cricle, "field 'ivHead' and method 'selecePhoto'");
        target.ivHead = Utils.castView(view, R.id.iv_account_cricle, "field 'ivHead'", CircleImageView.class);
        headImageView = view;
        // The debouncing listener ignores a repeated click that arrives while one is already being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.selecePhoto();
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etName'", EditText.class);
        target.crMale = Utils.findRequiredViewAsType(source, R.id.cr_account_male, "field 'crMale'", CheckableRelativeLayout.class);
        target.ivMale = Utils.findRequiredViewAsType(source, R.id.iv_account_male, "field 'ivMale'", ImageView.class);
        target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_account_male, "field 'tvMale'", TextView.class);
        target.crFemale = Utils.findRequiredViewAsType(source, R.id.cr_account_female, "field 'crFemale'", CheckableRelativeLayout.class);
        target.ivFemale = Utils.findRequiredViewAsType(source, R.id.iv_account_female, "field 'ivFemale'", ImageView.class);
        target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tv_account_female, "field 'tvFemale'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_account_birthday, "field 'tvBirthday' and method 'seleteBirthday'");
        target.tvBirthday = Utils.castView(view, R.id.tv_account_birthday, "field 'tvBirthday'", TextView.class);
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.seleteBirthday();
            }
        });
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.btn_account, "field 'tvBtn'", Button.class);
        // The camera and arrow views bind only click methods, with no field on the target.
        view = Utils.findRequiredView(source, R.id.iv_account_camare, "method 'selecePhoto'");
        cameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.selecePhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_account_right_arrow, "method 'seleteBirthday'");
        rightArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.seleteBirthday();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreatAccountIdActivity target = this.target;
        // A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.etName = null;
        target.crMale = null;
        target.ivMale = null;
        target.tvMale = null;
        target.crFemale = null;
        target.ivFemale = null;
        target.tvFemale = null;
        target.tvBirthday = null;
        target.tvBtn = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbind.
        headImageView.setOnClickListener(null);
        headImageView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
        rightArrowView.setOnClickListener(null);
        rightArrowView = null;
    }
}
