/*
 * Profile screen that asks MinePresenter for brief account data each time its view is created,
 * then fills the avatar and name from it. Of the three clickable rows, two open other screens and
 * one asks the presenter for a service email, which comes back through showServiceEmail and is
 * shown in a dialog.
 */
package com.pridarix.module.newmain.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.pridarix.dialog.widget.EmailDialog;
import com.pridarix.lib.common.ui.BaseFragment;
import com.pridarix.lib.network.bean.LormevioMineBriefModel;
import com.pridarix.module.newmain.R;

import app.contract3.MineContract;
import app.presenter3.MinePresenter;
import app.route.SchemeRouter;

/**
 * Profile screen backed by MinePresenter through MineContract.View.
 */
public class UserFragment extends BaseFragment implements MineContract.View {
    private MineContract.Presenter presenter;
    private ImageView civ_fg_mine_photo;
    private TextView tv_fg_mine_name;
    private ConstraintLayout cl_feedback;
    private ConstraintLayout cl_instagram;
    private ConstraintLayout cl_settings;

    /**
     * Each row id maps to one action: cl_instagram opens edit-info, cl_settings opens settings and
     * cl_feedback asks the presenter for the email.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.cl_instagram) {
                SchemeRouter.openEditInfo(getContext());
            }else if (v.getId() == R.id.cl_settings) {
                SchemeRouter.openSettings(getContext());
            }else if (v.getId() == R.id.cl_feedback) {
                if (presenter != null) {
                    presenter.showServiceEmail();
                }

            }
        }
    };


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_user, container, false);
        // The presenter is created before initViews, and its loadBrief() call runs every time the
        // view is created.
        presenter = new MinePresenter(this);
        initViews(view);
        presenter.loadBrief();
        return view;
    }

    public void initViews(View convertView) {
        civ_fg_mine_photo =  convertView.findViewById(R.id.civ_fg_mine_photo);
        tv_fg_mine_name =  convertView.findViewById(R.id.tv_fg_mine_name);
        cl_feedback = convertView.findViewById(R.id.cl_feedback);
        cl_feedback.setOnClickListener(clickListener);
        cl_instagram = convertView.findViewById(R.id.cl_instagram);
        cl_instagram.setOnClickListener(clickListener);
        cl_settings = convertView.findViewById(R.id.cl_settings);
        cl_settings.setOnClickListener(clickListener);
    }

    @Override
    public void showBrief(LormevioMineBriefModel model) {
        // A null model is ignored, and an empty avatar or name leaves the current image or text as
        // it is.
        if (model != null) {
            if (!TextUtils.isEmpty(model.getAvatarGif())) {
                // Passing the fragment to Glide ties the image load to the fragment's lifecycle.
                Glide.with(this).load(model.getAvatarGif()).into(civ_fg_mine_photo);
            }
            if (!TextUtils.isEmpty(model.getNickName())) {
                tv_fg_mine_name.setText(model.getNickName());
            }

        }
    }



    /**
     * Load errors have no visible effect on this screen.
     */
    @Override
    public void showLoadError(Throwable error) {}

    @Override
    public void showServiceEmail(String email) {
        // An empty email shows no dialog. The dialog can be dismissed by the user.
        if (TextUtils.isEmpty(email)) {
            return;
        }
        new EmailDialog.Builder(getContext()).setContent(email).setCancelable(true).create().show();
    }
}
