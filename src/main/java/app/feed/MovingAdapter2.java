/*
 * Binds one feed post with a four-image grid into the item_moving_four layout as view type 4 of a
 * multi-type list adapter. convert fills the avatar, nickname, verification badge, text, time and
 * place, tags and like state from the model. It also registers child click ids, so the owning
 * adapter's child-click listener receives taps on the more button, like icon, row, avatar and chat
 * view. Each of the four image views opens a full-screen preview of the post's image list,
 * starting at that view's index.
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

import app.account2.PermissionUtils;
import app.util2.SpanTextBuilder;
import permission.PermissionConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class MovingAdapter2 extends BaseItemProvider<LormevioDynamicModel, BaseViewHolder> {

    @Override
    public int layout() {
        return R.layout.item_moving_four;
    }

    @Override
    public int viewType() {
        // This number must differ from the viewType of every other provider registered on the same
        // adapter, because the adapter uses it to pick the provider for an item.
        return 4;
    }

    @Override
    public void convert(BaseViewHolder holder, LormevioDynamicModel item, int position) {
            final CircleImageView head = holder.getView(R.id.iv_item_moving_head);
            final TextView name = holder.getView(R.id.tv_item_moving_name);
            final ImageView vip = holder.getView(R.id.iv_item_moving_vip);
            final TextView content = holder.getView(R.id.tv_item_moving_content);
            final CustomTagFlowLayout tagGroup = holder.getView(R.id.cf_item_moving);
            final TextView time = holder.getView(R.id.tv_item_moving_time);
            final ImageView zan = holder.getView(R.id.iv_item_moving_zan);
            final TextView zanNum = holder.getView(R.id.tv_item_moving_num);



            final RoundAngleImageFourView img1 = holder.getView(R.id.iv_item_moving_four_1);
            final RoundAngleImageFourView img2 = holder.getView(R.id.iv_item_moving_four_2);
            // The view whose id ends in _4 is held as img3 and the one ending in _3 as img4. The
            // preview index follows these variables, so img3 opens position 2 and img4 opens
            // position 3.
            final RoundAngleImageFourView img3 = holder.getView(R.id.iv_item_moving_four_4);
            final RoundAngleImageFourView img4 = holder.getView(R.id.iv_item_moving_four_3);



            final TextView chat = holder.getView(R.id.tv_item_moving_chat);
            // The chat view is hidden on every bind, although its click id is still registered
            // below.
            chat.setVisibility(View.GONE);

            // These ids are only registered here. What a tap does is decided by the adapter's
            // child-click listener, which receives the view id and the position.
            holder.addOnClickListener(R.id.iv_item_moving_more);
            holder.addOnClickListener(R.id.iv_item_moving_zan);
            holder.addOnClickListener(R.id.rl_item_moving);
            holder.addOnClickListener(R.id.iv_item_moving_head);
            holder.addOnClickListener(R.id.tv_item_moving_chat);

            // setGone shows the badge when its second argument is true, so the badge appears only
            // when the status is exactly "PASS". A null, empty or any other value hides it.
            holder.setGone(R.id.iv_item_moving_verify, TextUtils.isEmpty(item.getRealPersonAuthStatus()) ? false : TextUtils.equals(item.getRealPersonAuthStatus(), "PASS"));

            //加载头像
        Glide.with(mContext).load(item.getAvatarGif()).into(head);

            // Images are loaded only when the list has at least four entries, and only the first
            // four are used. With three or fewer entries, nothing is loaded into these views in
            // this bind.
            if (item.getImgList()!=null&&item.getImgList().size()>3){
                Glide.with(mContext).load(item.getImgList().get(0)).into(img1);
                Glide.with(mContext).load(item.getImgList().get(1)).into(img2);
                Glide.with(mContext).load(item.getImgList().get(2)).into(img3);
                Glide.with(mContext).load(item.getImgList().get(3)).into(img4);
            }



            // Listeners are attached whatever the list size, and each one passes its fixed index
            // to openPhotoPreview.
            img1.setOnClickListener(v ->  onFirstImageClick(item,v));

            img2.setOnClickListener(v ->  onSecondImageClick(item,v));

            img3.setOnClickListener(v ->  onThirdImageClick(item,v));

            img4.setOnClickListener(v ->  onFourthImageClick(item,v));


            // 用户名
            name.setText(item.getNickName());

            // vip
            if (item.isVipStatus()) {
                // Every branch below hides the VIP badge, so vipStatus and vipLevel do not change
                // what is shown.
                vip.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getVipLevel())) {
                    // 不按等级设置标识
                } else {
                    vip.setVisibility(View.GONE);
                }
            }else {
                vip.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(item.getContent())) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
                // This is only reached with non-empty content, so setContentText has text to
                // append.
                setContentText(content, item);
            }

            // 发布时间和位置
            StringBuilder builder = new StringBuilder();
            long nowMills = item.getCreateTimeMillis();
            builder.append(TimeUtil.getTimeFormatText(new Date(nowMills), nowMills));
            if (!TextUtils.isEmpty(item.getPosition())) {
                // A non-empty position is appended after the formatted time, separated by spaces.
                builder.append(" ").append("").append(" ").append(item.getPosition());
            }
            time.setText(builder.toString());

            if (item.getTags().isEmpty()) {
                tagGroup.setVisibility(View.GONE);
            } else {
                tagGroup.setVisibility(View.VISIBLE);
                // A new tag adapter is built on each bind with this post's tags, so a recycled row
                // does not keep the previous post's tags.
                TagAdapter<String> adapter = new TagFlowAdapter(mContext,null,1);
                adapter.setData(item.getTags());
                tagGroup.setAdapter(adapter);
                // onTagClick returns true, which marks a tag tap as handled without any action.
                // Long presses on tags are ignored.
                tagGroup.setOnTagClickListener(new CustomTagFlowLayout.OnTagClickListener() {

                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        return true;
                    }

                    @Override
                    public void onTagLongClick(View view, int position, FlowLayout parent) {
                    }
                });
            }

            // 点赞相关逻辑
            if (item.isUserLiked()) {
                Glide.with(mContext).load(R.mipmap.icon_zan).into(zan);
            } else {
                Glide.with(mContext).load(R.mipmap.icon_unzan).into(zan);
            }
            // Both branches give the count as decimal text, e.g. 0 gives "0" and 12 gives "12".
            zanNum.setText(item.getLikeNum() == 0 ? "0" : item.getLikeNum() + "");

    }

    /**
     * A tap on the whole item does nothing here; taps are handled through the child ids registered
     * in convert.
     */
    @Override
    public void onClick(BaseViewHolder holder, LormevioDynamicModel item, int position) {

    }

    /**
     * Reports the long press as handled without doing anything.
     */
    @Override
    public boolean onLongClick(BaseViewHolder holder, LormevioDynamicModel item, int position) {
        return true;


    }

    //设置内容文本
    private void setContentText(TextView tvContent, LormevioDynamicModel dynamicModel) {
        String content = dynamicModel.getContent();
        // The post text is appended in the blackText color resource; with empty content nothing is
        // appended before build().
        int color = ContextCompat.getColor(mContext, R.color.blackText);

        SpanTextBuilder builder = new SpanTextBuilder();
        if (!TextUtils.isEmpty(content)) {
            builder.appendColored(content, color);
        }
        tvContent.setText(builder.build());
    }

    //查看大图，有存储权限时可保存
    private void openPhotoPreview(LormevioDynamicModel item,int pos) {
        // The cast requires getImgList() to return an ArrayList. The preview receives the whole
        // list, not just the four images shown in the grid.
        ArrayList<String> path = (ArrayList<String>) item.getImgList();
        BGAPhotoPreviewActivity.IntentBuilder previewActivityIntent = new BGAPhotoPreviewActivity.IntentBuilder(mContext);
        previewActivityIntent.setPhotos(path)
                .setFrom("topic")
                .setCurrentPosition(pos);
        // A save folder under the external storage root is set only when the storage permissions
        // are granted; otherwise the preview gets no save directory.
        if (PermissionUtils.hasPermissions(mContext, PermissionConstants.storagePermissions())) {
            previewActivityIntent.setSavePhotoDir(new File(Environment.getExternalStorageDirectory(), "CatcheyeDownload"));
        }
        mContext.startActivity(previewActivityIntent.build());
    }

    /**
     * Each of these helpers maps one grid view to a fixed preview index, 0 to 3; the clicked view
     * itself is not used.
     */
    private void onFirstImageClick ( LormevioDynamicModel item, View v){
        openPhotoPreview(item,0);
    }
    private void onSecondImageClick ( LormevioDynamicModel item, View v){
        openPhotoPreview(item,1);
    }
    private void onThirdImageClick ( LormevioDynamicModel item, View v){
        openPhotoPreview(item,2);
    }
    private void onFourthImageClick ( LormevioDynamicModel item, View v){
        openPhotoPreview(item,3);
    }

}
