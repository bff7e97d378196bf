/*
 * Shows one dynamic post, passed in as a serialized LormevioDynamicModel, and lets the user open
 * the author's page, like the post, report it and preview its images. The model is read once in
 * onPreInit and then drives showDetail, showImages and the report popup. Likes are sent through
 * the TopicFollowPresenter. onTopicLiked updates the view and the model, then passes the new count
 * to the other TopicLikeListener instances registered with Analytics. Listeners are registered in
 * initData and removed in onDestroy. The model is written back in onSaveInstanceState, so the like
 * changes that showLiked stores in it survive recreation.
 */
package com.pridarix.lormevio.ui.dynamic.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import com.pridarix.lormevio.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import com.pridarix.lormevio.reconfiguration.act.ReportAct;
import com.pridarix.lormevio.reconfiguration.start.splashlogin.SplashLoginAct;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.widget.ExpandableTextView;
import com.pridarix.lormevio.widget.popup.ReportTopicPop;
import com.pridarix.lib.network.bean.LormevioDynamicModel;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.contract.ProfileContract;
import app.presenter.TopicFollowPresenter;
import app.util2.SpanTextBuilder;

import listener.Analytics;
import listener.ReportListener;
import listener.TopicLikeListener;

/**
 * Detail screen for one LormevioDynamicModel: author, like state, content and images. Registers with
 * Analytics for like and report events raised elsewhere.
 */
public class DynamicDetailActivity extends BaseCustomActivity implements BGANinePhotoLayout.Delegate, View.OnClickListener,
        ProfileContract.ProfileView, ReportListener, TopicLikeListener {

    /**
     * Key under which the model travels, both in the launch intent and in saved state.
     */
    public static final String BEAN_TAG = "tag_dynamic_detail_bean";
    /**
     * Result extra that carries the id of a topic blocked from the popup.
     */
    public static final String DELETE_TOPIC_ID_TAG = "tag_dynamic_detail_delete_topic_id";
    private LormevioDynamicModel model;
    @BindView(R.id.iv_act_dynamic_detail_head)
    public CircleImageView ivHead;
    @BindView(R.id.iv_act_dynamic_detail_vip)
    public ImageView ivVip;
    @BindView(R.id.tv_act_dynamic_detail_name)
    public TextView tvName;
    @BindView(R.id.tv_act_dynamic_detail_date)
    public TextView tvDate;
    @BindView(R.id.iv_act_dynamic_detail_like)
    public ImageView ivLike;
    @BindView(R.id.tv_act_dynamic_detail_like_num)
    public TextView tvLikeNum;
    @BindView(R.id.expand_act_dynamic_detail_content)
    public ExpandableTextView expandableTextView;
    @BindView(R.id.npl_act_dynamic_detail_grid)
    public BGANinePhotoLayout nplGrid;
    @BindView(R.id.iv_act_dynamic_img_one)
    public ImageView ivOneImg;
    @BindView(R.id.iv_act_dynamic_detail_report)
    public ImageView ivReportBtn;

    private ReportTopicPop reportPop;
    /**
     * The presenter is created when the field is initialized and receives this activity as its
     * view.
     */
    private ProfileContract.Presenter topicFollowPresenter = new TopicFollowPresenter(this);
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The base state is saved first. The model is then stored under BEAN_TAG, which onPreInit
        // reads back.
        super.onSaveInstanceState(outState);
        //缓存bean
        outState.putSerializable(BEAN_TAG, model);
    }

    /**
     * Saved state wins over the intent extras. If neither holds a LormevioDynamicModel, the activity
     * finishes but model stays null, which is why most methods below check it.
     */
    @Override
    public void onPreInit(Bundle savedInstanceState) {
        Serializable obj = null;
        if (savedInstanceState != null) {
            obj = savedInstanceState.getSerializable(BEAN_TAG);
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                obj = bundle.getSerializable(BEAN_TAG);
            }
        }
        // instanceof is also false for null, so a missing key and an object of another type both
        // end in finish().
        if (obj instanceof LormevioDynamicModel) {
            model = (LormevioDynamicModel) obj;
        } else {
            finish();
        }
    }

    @Override
    public void initView() {
        initTitleBar();
        showDetail();
        initReportPop();
    }

    private void initReportPop() {
        reportPop = new ReportTopicPop(this);
        if (model != null) {
            reportPop.setTargetAccountId(model.getAccountId());
            // The topic id is turned into a string by appending an empty string, the same form the
            // like and like-changed code use.
            reportPop.setTopicId(model.getTopicId() + "");
        }
        reportPop.setListener(new ReportTopicPop.TopicActionListener() {
            @Override
            public void onDeleteTopic(String targetAccountId, String topicId) {
            }

            @Override
            public void onBlockTopic(String targetAccountId, String topicId) {
                Intent intent = new Intent();
                // Hands the blocked topic id back to whichever screen started this one for a
                // result, then closes.
                intent.putExtra(DELETE_TOPIC_ID_TAG, topicId);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.iv_act_dynamic_detail_head, R.id.tv_act_dynamic_detail_name})
    public void doViewOtherHomePage(View view) {
        // A logged-out user is sent to the login screen instead of the author's page.
        if (MyApplication.isLoggedIn()) {
            if (model != null) {
                UrlSchemeRouter.openOtherUserHome(this, model.getAccountId());
            }
        } else {
            startActivity(new Intent(DynamicDetailActivity.this, SplashLoginAct.class));
        }
    }

    @OnClick(R.id.iv_act_dynamic_detail_like)
    public void doDianZanDynamic(View view) {
        if (model != null) {
            String topicId = model.getTopicId() + "";
            topicFollowPresenter.likeTopic(topicId);
        }
    }

    @OnClick(R.id.iv_act_dynamic_detail_report)
    public void doReportTopic(View view) {
        // Opens the report popup anchored to the bottom of the content view.
        reportPop.showAtLocation(getContentView(), Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.iv_act_dynamic_img_one)
    public void doViewOneImage(View view) {
        checkPreview();
    }

    private void showTopicContent(LormevioDynamicModel model) {
        // The first tag becomes a "#tag#" prefix in the tag colour. For tag "travel" and content
        // "hi" the text is "#travel#，hi", and with empty content it is only "#travel#".
        String tagName = model.getTags().get(0);
        String content = model.getContent();

        int tagColor = ContextCompat.getColor(this, R.color.dynamic_detail_medal);
        int contentColor = ContextCompat.getColor(this, R.color.blackText);

        SpanTextBuilder builder = new SpanTextBuilder();
        builder.appendColored("#" + tagName + "#", tagColor);
        if (!TextUtils.isEmpty(content)) {
            builder.appendColored("，", contentColor)
                    .appendColored(content, contentColor);
        }
        expandableTextView.setText(builder.build());
    }

    private void showDetail() {
        if (model != null) {
            Glide.with(this)
                    .load(model.getAvatarGif())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivHead);

            tvName.setText(model.getNickName());
            tvLikeNum.setText(String.valueOf(model.getLikeNum()));

            // A count of 0 hides the number, so a post with no likes shows only the icon.
            int likeNum = model.getLikeNum();
            if (likeNum > 0) {
                tvLikeNum.setVisibility(View.VISIBLE);
            } else {
                tvLikeNum.setVisibility(View.GONE);
            }
            // A liked post gets the selected icon and a disabled button, so it cannot be liked
            // again from here. Otherwise the icon is tinted and stays clickable.
            if (model.isUserLiked()) {
                ivLike.setImageResource(R.mipmap.icon_like_selected);
                ivLike.clearColorFilter();
                ivLike.setEnabled(false);
            } else {
                ivLike.setColorFilter(Color.parseColor("#ff444444"));
                ivLike.setImageResource(R.mipmap.icon_list_like_unselected);
                ivLike.setEnabled(true);
            }

            showTopicContent(model);

            boolean vipStatus = model.isVipStatus();
            ivVip.setVisibility(vipStatus ? View.VISIBLE : View.GONE);
        }
    }

    private void showImages() {
        //bga-ninePhoto
        if (model != null) {
            List<String> imgList = model.getImgList();
            // The grid receives the full list even when it is hidden, and openPhotoPreview later
            // reads that list through getData.
            nplGrid.setData(((ArrayList<String>) imgList));
            // Zero images hide both views, exactly one uses the single ImageView, and two or more
            // use the grid.
            if (imgList.isEmpty()) {
                ivOneImg.setVisibility(View.GONE);
                nplGrid.setVisibility(View.GONE);
            } else if (imgList.size() == 1) {
                nplGrid.setVisibility(View.GONE);
                ivOneImg.setVisibility(View.VISIBLE);
                String imageUrl = imgList.get(0);
                // Deferred with post so that loadOneImage reads ivOneImg's width after layout
                // rather than before the view is measured.
                ivOneImg.post(() -> loadOneImage(imageUrl));
            } else {
                nplGrid.setVisibility(View.VISIBLE);
                ivOneImg.setVisibility(View.GONE);
            }
        }
    }

    private void loadOneImage(String imageUrl) {
        // getImageSize is given the URL and the view's current width. Entries [0] and [1] of its
        // result become Glide's override width and height.
        final int[] wh = AppUtils.getImageSize(imageUrl, ivOneImg.getWidth(), true);
        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.mipmap.bga_pp_ic_holder_light)
                .error(R.mipmap.bga_pp_ic_holder_light)
                .override(wh[0], wh[1])
                .into(ivOneImg);
    }

    @Override
    public void initListener() {
        // The images are laid out here rather than in showDetail.
        showImages();
    }

    @Override
    public void initData() {
        // Taps on the grid reach onClickNinePhotoItem through this delegate.
        nplGrid.setDelegate(this);
        Analytics.registerTopicLikeListener(this);
        Analytics.registerReportListener(this); // 注册动态举报监听

    }

    private void initTitleBar() {
        setLeftIcon(R.mipmap.ic_back_left_black, this::goBack);
        setCenterText(R.string.str_ta_dynamic);

        Drawable rightDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_report_white);
        // Tints the white report icon black. SRC_ATOP keeps the icon's own shape.
        rightDrawable.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);

        setRightIcon(rightDrawable, this::openReport);

        boolean isMyselfTopic = false; // 是否是我自己的动态
        // A null model counts as the user's own topic, so the report button stays hidden when no
        // post was loaded.
        if (model == null || TextUtils.equals(model.getAccountId(), MyApplication.getLoginAccountId())) {
            isMyselfTopic = true;
        }
        ivReportBtn.setVisibility(isMyselfTopic ? View.GONE : View.VISIBLE);
        // API 23 and above get a layer drawable, while older devices get a bitmap icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ivReportBtn.setImageResource(R.drawable.ic_topic_report_layer);
        } else {
            ivReportBtn.setImageResource(R.mipmap.ic_topic_report_tip);
        }
    }

    private void openReport(View view) {
        if (model != null) {
            Intent intent = new Intent(DynamicDetailActivity.this, ReportAct.class);
            // The report screen receives the author's account id and nickname under these string
            // keys.
            intent.putExtra("loatheAccountId", model.getAccountId());
            intent.putExtra("nickName", model.getNickName());
            startActivity(intent);
        }
    }

    private void goBack(View v) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    public void onClick(View v) {
        // Sends a like only when the post is not yet liked. On a liked post the click does
        // nothing.
        boolean userLiked = model.isUserLiked();
        if (!userLiked) {
            topicFollowPresenter.likeTopic(model.getTopicId() + "");
        }
    }

    /**
     * Always shows the count, even 0. It marks the model liked and stores the count so a saved
     * state keeps both.
     */
    private void showLiked(int likeNum) {
        tvLikeNum.setText(String.valueOf(likeNum));
        tvLikeNum.setVisibility(View.VISIBLE);
        ivLike.clearColorFilter();
        ivLike.setImageResource(R.mipmap.icon_like_selected);
        ivLike.setEnabled(false);
        model.setLikeNum(likeNum);
        model.setUserLiked(true);
    }

    @SuppressLint("CheckResult")
    private void checkPreview() {
        if (nplGrid == null) {
            return;
        }
        openPhotoPreview();
    }

    private void openPhotoPreview() {
        // The preview screen is given a BGAPhotoPickerDownload folder under the external storage
        // root as its save directory.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                .setSavePhotoDir(downloadDir);
        if (nplGrid.getItemCount() == 1) {
            // With a single image, the clicked item is used. If nothing was recorded as clicked,
            // it falls back to the first data entry.
            String currentClickItem = nplGrid.getCurrentClickItem();
            // 预览单张图片
            photoPreviewIntentBuilder.addPhoto(TextUtils.isEmpty(currentClickItem) ? nplGrid.getData().get(0) : currentClickItem);
        } else if (nplGrid.getItemCount() > 1) {
            // The position is clamped into the grid's range. With 3 images, a position of 5
            // becomes 2 and -1 becomes 0.
            int currentPosition = nplGrid.getCurrentClickItemPosition();
            // 预览多张图片
            if (currentPosition >= 0) {
                if (currentPosition >= nplGrid.getItemCount()) {
                    currentPosition = nplGrid.getItemCount() - 1;
                }
            } else {
                currentPosition = 0;
            }
            photoPreviewIntentBuilder.setPhotos(nplGrid.getData())
                    .setCurrentPosition(currentPosition); // 当前预览图片的索引
        }
        startActivity(photoPreviewIntentBuilder.build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this activity from both Analytics lists, so like and report events are no longer
        // delivered to it after destroy.
        Analytics.unregisterTopicLikeListener(this);
        Analytics.unregisterReportListener(this); // 反注册
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout nplGrid, View view, int position, String model, List<String> models) {
        // Replaces the field with the layout that was tapped, so checkPreview reads the click item
        // and position from that layout.
        this.nplGrid = nplGrid;
        checkPreview();
    }

    @Override
    public void onTopicLiked() {
        // Adds one to the stored count locally. A post at 4 likes shows 5, and showLiked stores 5
        // in the model.
        int likeNum = model.getLikeNum();
        tvLikeNum.setVisibility(View.VISIBLE);
        int newCount = likeNum + 1;
        showLiked(newCount);

        // 成功之后，通知所有订阅页面
        List<TopicLikeListener> topicLikeListeners = Analytics.getTopicLikeListeners();
        for (TopicLikeListener listener : topicLikeListeners) {
            // Every DynamicDetailActivity is skipped, this one included, since showLiked already
            // updated it. The other listeners get the topic id as a string and the new count.
            if (!(listener instanceof DynamicDetailActivity)) {
                listener.onTopicLikeChanged(model.getTopicId() + "", newCount);
            }
        }
    }

    @Override
    public void onReported(String accountId) {
        // Closes the screen when the reported account is this post's author.
        if (model != null &&
                TextUtils.equals(accountId, model.getAccountId())) {
            finish();
        }
    }

    @Override
    public void onTopicLikeChanged(String topicId, int likeNum) {
        // Ids are compared as strings, so only a screen showing the same topic updates. It takes
        // the count it was given rather than adding one.
        if (model != null &&
                TextUtils.equals(topicId, model.getTopicId() + "")) {
            showLiked(likeNum);
        }
    }

}
