/*
 * Shows a dimmed popup about another user's verification. It shows that user's avatar, nickname
 * and a gendered line, with a close button and a verify button. The constructor fills the views
 * right away from its arguments. The verify button shows or hides depending on the current user's
 * stored video status, and it opens VideoVerifyActivity.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.mine.activity.VideoVerifyActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import razerdp.basepopup.BasePopupWindow;

import text.StringBuilderUtils;
import util.PrefsManager;

public class RealVerifyPop extends BasePopupWindow {
    @BindView(R.id.iv_real_pop_head)
    public CircleImageView ivHead;
    @BindView(R.id.tv_real_pop_head_title)
    public TextView tvTitle;
    @BindView(R.id.tv_real_pop_head_content)
    public TextView tvContent;
    @BindView(R.id.tv_real_pop_head_btn)
    public TextView tvBtn;
    @BindView(R.id.tv_real_pop_head_verify)
    public TextView tvVerify;

    private Context context;

    /**
     * The popup closes on an outside touch or the back key. bindData runs right after
     * super(context), so the views must already be bound by onCreateContentView.
     */
    public RealVerifyPop(Context context,String nickname,String gender,String imageUri){
        super(context);
        this.context=context;
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setBackgroundColor(Color.parseColor("#CC000000"));
        bindData(nickname,gender,imageUri);
    }

    private void bindData(String nickname,String gender,String imageUri){
        // Glide loads the image into the circular avatar and caches it on disk with
        // DiskCacheStrategy.ALL.
        Glide.with(context).load(imageUri).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead);
        tvTitle.setText(StringBuilderUtils.newBuilder(nickname).append(context.getResources().getString(R.string.verify_title)).toString());
        // gender must not be null. Only the exact value "MALE" gets " him."; anything else,
        // including "male", gets " her.".
        if (gender.equals("MALE")){
            tvContent.setText(new StringBuilder().append(context.getResources().getString(R.string.verify_descripe)).append(" him.").toString());
        }else {
            tvContent.setText(new StringBuilder().append(context.getResources().getString(R.string.verify_descripe)).append(" her.").toString());
        }
        ///////认证按钮控制
        String mine_video_status = PrefsManager.getInstance().getString("key_login_user_video_status");
        // Compares the stored video status with entries of the VideoVerifyStatus resource array. A
        // match with index 1, 2 or 4 hides the verify button; any other value, including a missing
        // preference, shows it.
        String[] mine = context.getResources().getStringArray(R.array.VideoVerifyStatus);
        boolean equals2 = TextUtils.equals(mine[2], mine_video_status);
        boolean equals3 = TextUtils.equals(mine[3], mine_video_status);
        boolean equals4 = TextUtils.equals(mine[4], mine_video_status);
        if (TextUtils.equals(mine[1], mine_video_status) || equals2 || equals4){
            tvVerify.setVisibility(View.GONE);
        }else{
            tvVerify.setVisibility(View.VISIBLE);
        }
        tvVerify.setOnClickListener(RealVerifyPop.this::onVerifyClick);
        tvBtn.setOnClickListener(RealVerifyPop.this::onCloseClick);
    }

    /**
     * Opens the video verification screen from this popup's context, then closes the popup.
     */
    private void onVerifyClick(View view) {
        Intent intent = new Intent(context, VideoVerifyActivity.class);
        context.startActivity(intent);
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        View root = createPopupById(R.layout.pop_real_verify_explain_layout);
        ButterKnife.bind(this,root);
        return root;
    }
}
