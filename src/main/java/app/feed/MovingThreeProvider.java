/*
 * Binds a feed post that carries three images: avatar, nickname, verification badge, text, a
 * time-and-place line, tags, like icon and count, and three thumbnails. Each thumbnail opens a
 * full-screen preview of the whole image list at its own index. Taps on the more, like, row,
 * avatar and chat views are only registered with the adapter, which handles them elsewhere;
 * onClick here stays empty. convert runs on every bind, so each view is set again from the current
 * item each time.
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

import permission.PermissionConstants;
import app.account2.PermissionUtils;
import app.util2.SpanTextBuilder;

public class MovingThreeProvider extends BaseItemProvider<LormevioDynamicModel, BaseViewHolder> {



    @Override
    public int layout() {
        return R.layout.item_moving_three;
    }

    @Override
    public int viewType() {
        // Items whose type is 3 are routed by the adapter to this provider and to layout
        // item_moving_three.
        return 3;
    }


    @Override
    public void convert(final BaseViewHolder helper, final LormevioDynamicModel item, int position) {
        CircleImageView headImage = helper.getView(R.id.iv_item_moving_head);
        TextView nameView = helper.getView(R.id.tv_item_moving_name);
        ImageView vipImage = helper.getView(R.id.iv_item_moving_vip);
        TextView contentView = helper.getView(R.id.tv_item_moving_content);
        CustomTagFlowLayout flowLayout = helper.getView(R.id.cf_item_moving);
        TextView timeView = helper.getView(R.id.tv_item_moving_time);
        ImageView zanImage = helper.getView(R.id.iv_item_moving_zan);
        TextView zanNum = helper.getView(R.id.tv_item_moving_num);

        RoundAngleImageFourView img1 = helper.getView(R.id.iv_item_moving_three_1);
        RoundAngleImageFourView img2 = helper.getView(R.id.iv_item_moving_three_2);
        RoundAngleImageFourView img3 = helper.getView(R.id.iv_item_moving_three_3);
        TextView chatText=helper.getView(R.id.tv_item_moving_chat);
        // The chat label is hidden on every bind, even though its click id is still registered
        // below.
        chatText.setVisibility(View.GONE);

        // Ids registered here are forwarded to the adapter's child-click listener and must be
        // added again on each bind.
        helper.addOnClickListener(R.id.iv_item_moving_more);
        helper.addOnClickListener(R.id.iv_item_moving_zan);
        helper.addOnClickListener(R.id.rl_item_moving);
        helper.addOnClickListener(R.id.iv_item_moving_head);
        helper.addOnClickListener(R.id.tv_item_moving_chat);

        boolean isVerify=false;
        if(!TextUtils.isEmpty((item.getRealPersonAuthStatus()))){
            // Only the exact string "PASS" counts as verified; a null, empty or other status
            // leaves the badge gone, since setGone shows the view only when given true.
            isVerify=TextUtils.equals(item.getRealPersonAuthStatus(),"PASS")?true:false;
        }
        helper.setGone(R.id.iv_item_moving_verify,isVerify);

        Glide.with(mContext).load(item.getAvatarGif()).into(headImage);

        // Thumbnails load only when the list holds at least three entries; any entries past the
        // third are not shown in the row but still reach the preview.
        if(item.getImgList()!=null && item.getImgList().size()>=3) {
            Glide.with(mContext).load(item.getImgList().get(0)).into(img1);
            Glide.with(mContext).load(item.getImgList().get(1)).into(img2);
            Glide.with(mContext).load(item.getImgList().get(2)).into(img3);
        }


        // Each listener passes its fixed index, so tapping the second thumbnail opens the preview
        // at position 1 of the full list.
        img1.setOnClickListener(v -> {
            openPhotoPreview(item,0);
        });
        img2.setOnClickListener(v -> {
            openPhotoPreview(item,1);
        });
        img3.setOnClickListener(v -> {
            openPhotoPreview(item,2);
        });

        nameView.setText(item.getNickName());

        // Every branch of this block ends with the VIP badge hidden; the level values change no
        // view.
        if (item.isVipStatus()) {
            vipImage.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getVipLevel())) {
                switch (item.getVipLevel()) {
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
            } else {
                vipImage.setVisibility(View.GONE);
            }
        } else {
            vipImage.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.getContent())) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            bindContent(contentView, item);
        }
        // Builds the line under the post, e.g. the formatted creation time followed by " · Park
        // Street" when a position is set, or the time alone when it is empty.
        StringBuilder mFormatBuilder = new StringBuilder();
        long time = item.getCreateTimeMillis();
        mFormatBuilder.append(TimeUtil.getTimeFormatText(new Date(time), time));
        if (!TextUtils.isEmpty(item.getPosition())) {
            mFormatBuilder.append(" ");
            mFormatBuilder.append("·");
            mFormatBuilder.append(" ");
            mFormatBuilder.append(item.getPosition());
        }
        timeView.setText(mFormatBuilder.toString());

        // getTags() is called directly, so the item must supply a non-null list here.
        if (item.getTags().isEmpty()) {
            //标签
            flowLayout.setVisibility(View.GONE);
        } else {
            //标签
            flowLayout.setVisibility(View.VISIBLE);
            // A new adapter is made on each bind, so a recycled row shows only this item's tags.
            TagAdapter<String> adapter = new TagFlowAdapter(mContext,null,1);
            adapter.setData(item.getTags());
            flowLayout.setAdapter(adapter);
            flowLayout.setOnTagClickListener(new CustomTagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Tag taps do nothing and return true.
                    return true;
                }
                @Override public void onTagLongClick(View view, int position, FlowLayout parent) {
                }
            });
        }

        if (item.isUserLiked()) {
            Glide.with(mContext).load(R.mipmap.icon_zan).into(zanImage);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_unzan).into(zanImage);
        }
        // The like count appears as plain decimal text, e.g. 0 as "0" and 42 as "42".
        zanNum.setText(item.getLikeNum() == 0 ? "0" : item.getLikeNum() + "");
    }

    @Override
    public void onClick(BaseViewHolder helper, LormevioDynamicModel item, int position) {
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, LormevioDynamicModel item, int position) {
        return true;
    }

    /**
     * Starts BGAPhotoPreviewActivity on the post's full image list, opened at the given index.
     */
    private void openPhotoPreview(LormevioDynamicModel item,int currentPosition) {
        //查看图片
        ArrayList<String> imgList=(ArrayList<String>)item.getImgList();
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext);
        photoPreviewIntentBuilder.setPhotos(imgList).setFrom("topic").setCurrentPosition(currentPosition);

        // A save folder under the external storage root is set only when the storage permissions
        // are already granted; without them the preview opens with no save folder.
        if (PermissionUtils.hasPermissions(mContext, PermissionConstants.storagePermissions() )) {
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "CatcheyeDownload");
            photoPreviewIntentBuilder.setSavePhotoDir(downloadDir);
        }
        mContext.startActivity(photoPreviewIntentBuilder.build());
    }

    /**
     * Puts the post text into the view as a spannable colored with blackText; if the content is
     * empty nothing is appended and the view gets empty text.
     */
    private void bindContent(TextView contentView, LormevioDynamicModel item) {
        String momodel = item.getContent();
        int color = ContextCompat.getColor(mContext, R.color.blackText);
        SpanTextBuilder builderManager = new SpanTextBuilder();
        if (!TextUtils.isEmpty(momodel)) {
            builderManager.appendColored(momodel, color);
        }
        contentView.setText(builderManager.build());

    }



}
