/*
 * Renders a grouped medal list in which the item type of each entry picks between a title row and
 * a medal row. Type 2 entries are cast to TextItem and show their text in item_medal_type_layout.
 * Type 1 entries are cast to LormevioMedalModel and show the tag type and a rounded image in
 * item_medal_layout. Apart from the display data, the adapter holds a separate medals list whose
 * initial capacity comes from a capacity value, 2 by default. isSelectableAt lets callers ask
 * whether a position holds a selectable medal.
 */
package com.pridarix.lormevio.ui.medal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import chat.model.TextItem;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseMultiItemQuickAdapter;
import com.pridarix.lib.network.bean.LormevioMedalModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import app.util.DisplayUtils;

/**
 * 勋章分组适配器
 * 条目类型：2 为勋章种类标题，1 为勋章图片
 */
public class MedalGroupAdapter extends MyBaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * Separate from the adapter's data. getMedals returns this same instance, and setCapacity
     * swaps it for a new empty list, so references obtained earlier keep pointing at the old list.
     */
    private List<LormevioMedalModel> medals;

    private int capacity ;

    private void initState() {
        capacity = 2;//默认数量为2个
        medals = new ArrayList<>(capacity);
    }

    /**
     * Entries should be MultiItemEntity objects with item type 2 for a title or 1 for a medal,
     * matching the two layouts registered here.
     */
    public MedalGroupAdapter(List data) {
        super(data);
        addItemType(2, R.layout.item_medal_type_layout);
        addItemType(1, R.layout.item_medal_layout);
        initState();
    }


    private void updateLayerVisibility(BaseViewHolder helper, boolean showLayer) {
        helper.setGone(R.id.tv_item_medal_name_layer, showLayer);
        helper.setGone(R.id.view_item_layer_image, showLayer);
        helper.setGone(R.id.iv_item_medal_select_icon, showLayer);

        helper.setGone(R.id.tv_item_medal_name, !showLayer);
        helper.setGone(R.id.view_item_layer_txt, !showLayer);
    }

    /**
     * Title rows and any non-LormevioMedalModel item return false.
     */
    public boolean isSelectableAt(int positionInDataSet) {
        // A null item fails the instanceof check and falls through to false.
        MultiItemEntity item = getItem(positionInDataSet);
        if (item instanceof LormevioMedalModel) {
            return isModelSelectable((LormevioMedalModel) item);
        }
        return false;
    }

    /**
     * Returns true for every medal row. Because the method is public and not final, a subclass can
     * override it to filter.
     */
    public boolean isModelSelectable(LormevioMedalModel model) {
        return true;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {

        // An entry whose type is neither 2 nor 1 matches no case, and its row is left as inflated.
        switch (item.getItemType()) {
            case 2:
                // The cast means a type 2 entry of any class other than TextItem throws
                // ClassCastException.
                helper.setText(R.id.tv_item_medal_type_name, ((TextItem) item).getText());
                break;
            case 1:
                LormevioMedalModel real = (LormevioMedalModel) item;

                ImageView mMedalImageView = helper.getView(R.id.iv_item_medal_medal);
                TextView mNormalName = helper.getView(R.id.tv_item_medal_name);
                TextView mTvLayerName = helper.getView(R.id.tv_item_medal_name_layer);

                // The plain name and the layer name get the same tag type, so either row style
                // shows the same label.
                mNormalName.setText(real.getTagType());
                mTvLayerName.setText(real.getTagType());


                String path = real.getImageUrl();
                int radius = DisplayUtils.dp2px(mContext, 4.0);

                // dontAnimate turns off Glide's transition. RoundedCornersTransformation with
                // margin 0 rounds the corners by the 4 dp radius converted to pixels.
                Glide.with(mContext)
                        .load(path)
                        .dontAnimate()
                        .transform(new RoundedCornersTransformation(radius, 0))
                        .into(mMedalImageView);

                // Stores the requested URL on the image view under glide_tag_id, so other code can
                // read which path this view was last asked to load.
                mMedalImageView.setTag(R.id.glide_tag_id, path);
                break;
        }
    }

    public List<LormevioMedalModel> getMedals() {
        return medals;
    }

    /**
     * Values below 1 become 1, so setCapacity(0) gives a list with initial capacity 1. Each call
     * discards the current medals list and everything in it.
     */
    public void setCapacity(int capacity) {
        if (capacity < 1) {
            this.capacity = 1;
        } else {
            this.capacity = capacity;
        }
        this.medals = new ArrayList<>(this.capacity);
    }
}
