/*
 * Binds one feed row for a post shown as a five-image grid, inside a multi-type recycler adapter
 * that picks a provider by view type. convert fills the avatar, name, content, time and place,
 * tags and like state from one LormevioDynamicModel, and registers child-click ids that the
 * adapter handles. Each of the five image cells gets its own listener, and all of them route to
 * openTopicPreview with that cell's index. The class declares no fields of its own; everything
 * comes from the model and the inherited mContext.
 */
package app.feed;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.pridarix.lormevio.widget.RoundAngleImageFourView;
import com.pridarix.lormevio.widget.TagAdapter;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.zhy.view.flowlayout.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import app.account2.PermissionUtils;
import app.util2.SpanTextBuilder;
import permission.PermissionConstants;

/**
 ***********************************
 * 描    述 ：五宫格动态
 ***********************************
 */
public class MovingFiveProvider extends BaseItemProvider<LormevioDynamicModel, BaseViewHolder> {

    @Override
    public int layout() {
        // The layout inflated for rows of this type; it must contain every view id that convert
        // looks up.
        return R.layout.item_moving_five;
    }

    @Override
    public int viewType() {
        // The value the multi-type adapter matches against a row's view type to route the row
        // here. It must differ from the other providers' values, such as the single-image
        // provider's 1.
        return 5;
    }

    @Override
    public void convert(BaseViewHolder helper, LormevioDynamicModel model, int position) {




        CircleImageView head_icon = helper.getView(R.id.iv_item_moving_head);
        TextView nickname = helper.getView(R.id.tv_item_moving_name);
        ImageView vip_level = helper.getView(R.id.iv_item_moving_vip);
        TextView content = helper.getView(R.id.tv_item_moving_content);
        CustomTagFlowLayout tagFlowLayout = helper.getView(R.id.cf_item_moving);
        TextView time_content = helper.getView(R.id.tv_item_moving_time);
        ImageView iv_zan = helper.getView(R.id.iv_item_moving_zan);
        TextView tv_num = helper.getView(R.id.tv_item_moving_num);
        RoundAngleImageFourView momentImage1 = helper.getView(R.id.iv_item_moving_five_1);
        RoundAngleImageFourView momentImage2 = helper.getView(R.id.iv_item_moving_five_2);
        RoundAngleImageFourView momentImage3 = helper.getView(R.id.iv_item_moving_five_3);
        RoundAngleImageFourView momentImage4 = helper.getView(R.id.iv_item_moving_five_4);
        RoundAngleImageFourView momentImage5 = helper.getView(R.id.iv_item_moving_five_5);
        TextView tv_item_moving_chat = helper.getView(R.id.tv_item_moving_chat);


        // These ids are not handled in this class. Clicks on them go to the adapter's child-click
        // listener, which receives the view and the position.
        helper.addOnClickListener(R.id.iv_item_moving_more);
        helper.addOnClickListener(R.id.iv_item_moving_zan);
        helper.addOnClickListener(R.id.rl_item_moving);
        helper.addOnClickListener(R.id.iv_item_moving_head);
        helper.addOnClickListener(R.id.tv_item_moving_chat);
        // The chat entry is always hidden in this layout, even though its click is registered
        // above.
        tv_item_moving_chat.setVisibility(View.GONE);
        boolean isRealPerson = false;
        // Only an exact, case-sensitive "PASS" counts as verified. Null or empty status leaves the
        // flag false.
        if (!TextUtils.isEmpty(model.getRealPersonAuthStatus())){
            isRealPerson = TextUtils.equals(model.getRealPersonAuthStatus(), "PASS");
        }
        // setGone with true makes the badge visible and with false removes it from layout, so the
        // badge shows only for verified authors.
        helper.setGone(R.id.iv_item_moving_verify, isRealPerson);

        Glide.with(mContext).load(model.getAvatarGif()).into(head_icon);

        // With a null list or fewer than five entries, no image is loaded into any grid cell.
        // Images past the fifth are not shown in the grid.
        if (model.getImgList() != null && model.getImgList().size() >= 5) {
            Glide.with(mContext).load(model.getImgList().get(0)).into(momentImage1);
            Glide.with(mContext).load(model.getImgList().get(1)).into(momentImage2);
            Glide.with(mContext).load(model.getImgList().get(2)).into(momentImage3);
            Glide.with(mContext).load(model.getImgList().get(3)).into(momentImage4);
            Glide.with(mContext).load(model.getImgList().get(4)).into(momentImage5);
        }


        // Each listener captures this bind's model, so a tap previews the post that the row
        // currently shows.
        momentImage1.setOnClickListener(v -> {

            onFirstImageClick(model, v);

        });


        momentImage2.setOnClickListener(v -> {


            onSecondImageClick(model, v);
        });



        momentImage3.setOnClickListener(v -> {


            onThirdImageClick(model, v);
        });



        momentImage4.setOnClickListener(v -> {

            onFourthImageClick(model, v);
        });


        momentImage5.setOnClickListener(v -> {


            onFifthImageClick(model, v);

        });



        nickname.setText(model.getNickName());


        // Every branch below leaves the VIP icon hidden.
        if (model.isVipStatus()){


            vip_level.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(model.getVipLevel())) {

                switch (model.getVipLevel()) {
                    case "lv1":
                        break;
                    case "lv2":
                        break;
                    case "lv3":
                        break;
                    case "lv4":
                        break;
                    case "lv5":
                        break;
                    case "lv6":
                        break;
                }


            }else{
                vip_level.setVisibility(View.GONE);
            }


        }else{

            vip_level.setVisibility(View.GONE);

        }




        // Null or empty content removes the text view, so it takes no space in the row.
        if (TextUtils.isEmpty(model.getContent())) {

            content.setVisibility(View.GONE);

        } else {
            content.setVisibility(View.VISIBLE);
            setContentText(content, model);

        }


        // Builds "<relative time>" or, when a position is set, "<relative time> · <position>". For
        // example, position "Park" yields "<relative time> · Park".
        StringBuilder timeText = new StringBuilder();
        long timeMillis = model.getCreateTimeMillis();
        timeText.append(TimeUtil.getTimeFormatText(new Date(timeMillis), timeMillis));
        if (!TextUtils.isEmpty(model.getPosition())) {
            timeText.append(" ").append("·").append(" ").append(model.getPosition());
        }
        time_content.setText(timeText.toString());


        // getTags() is used without a null check, so the model must supply a list. An empty list
        // hides the tag row.
        if (model.getTags().isEmpty()) {
            tagFlowLayout.setVisibility(View.GONE);
        } else {

            tagFlowLayout.setVisibility(View.VISIBLE);
            // A new adapter is built on each bind, so the tag row shows only this post's tags.
            TagAdapter<String> tagFlowAdapter = new TagFlowAdapter(mContext, null, 1);
            tagFlowAdapter.setTags(model.getTags());
            tagFlowLayout.setAdapter(tagFlowAdapter);
            tagFlowLayout.setOnTagClickListener(new CustomTagFlowLayout.OnTagClickListener() {
                // Returning true marks the tag tap as consumed. In this layout the tap triggers
                // nothing else.
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {


                    return true;
                }

                @Override
                public void onTagLongClick(View view, int position, FlowLayout parent) {

                }
            });
        }


        //是否点赞
        if (model.isUserLiked()) {
            // The icon is loaded on every bind, so a recycled row never keeps the previous post's
            // liked state.
            Glide.with(mContext).load(R.mipmap.icon_zan).into(iv_zan);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_unzan).into(iv_zan);
        }

        // For example, 12 likes shows "12" and 0 likes shows "0".
        tv_num.setText(model.getLikeNum() == 0 ? "0" : model.getLikeNum() + "");


    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, LormevioDynamicModel model, int position) {
        // Returning true consumes the long press on the row.
        return true;
    }

    @Override
    public void onClick(BaseViewHolder helper, LormevioDynamicModel model, int position) {

    }


    /**
     * imageIndex is the image to open the preview at. Unlike the
     * single-image provider, this tags the preview with "topic" and passes no dynamic model.
     */
    private void openTopicPreview(LormevioDynamicModel model, int imageIndex) {

        // The cast requires getImgList to return an ArrayList instance; any other List type throws
        // ClassCastException here.
        ArrayList<String> imageList = (ArrayList<String>) model.getImgList();

        BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(mContext);
        builder.setPhotos(imageList).setFrom("topic").setCurrentPosition(imageIndex);

        // Without storage permission no save directory is set on the builder.
        if (PermissionUtils.hasPermissions(mContext, PermissionConstants.getStoragePermissions())) {
            builder.setSavePhotoDir(new File(Environment.getExternalStorageDirectory(), "DemoAppDownload"));
        }
        mContext.startActivity(builder.build());
    }

    /**
     * The five handlers differ only in the index they pass, and each index matches the list
     * position loaded into that cell. The view argument is not used.
     */
    private void onFirstImageClick(LormevioDynamicModel model, View view) {

        openTopicPreview(model, 0);
    }

    private void onSecondImageClick(LormevioDynamicModel model, View view) {


        openTopicPreview(model, 1);
    }

    private void onThirdImageClick(LormevioDynamicModel model, View view) {


        openTopicPreview(model, 2);
    }

    private void onFourthImageClick(LormevioDynamicModel model, View view) {


        openTopicPreview(model, 3);
    }

    private void onFifthImageClick(LormevioDynamicModel model, View view) {


        openTopicPreview(model, 4);
    }


    /**
     * Wraps the whole content in a single span coloured with blackText. convert calls this only
     * for non-empty content; empty content would produce empty text.
     */
    private void setContentText(TextView tv_item_mine_updynamic_content, LormevioDynamicModel model) {
        String talkcontent = model.getContent();

        int prassColor = ContextCompat.getColor(mContext, R.color.blackText);

        SpanTextBuilder builder = new SpanTextBuilder();
        if (!TextUtils.isEmpty(talkcontent)) {
            builder.appendColored(talkcontent, prassColor);
        }
        tv_item_mine_updynamic_content.setText(builder.build());
    }


}
