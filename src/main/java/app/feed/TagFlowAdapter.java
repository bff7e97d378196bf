/*
 * Turns a list of tag strings into tag views for CustomTagFlowLayout, styling each one by a mode
 * fixed at construction. The modes are default with a leading icon, selected with a trailing X, or
 * edit with a forced # prefix. The flow layout calls createTagView for each tag and calls
 * onItemSelected or onItemUnselected as the selection changes; outside default mode these swap
 * background and text color. Once setTagLayout has been called, the remaining methods find a tag
 * view by index and read its EditText text or focus.
 */
package app.feed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.pridarix.lormevio.widget.TagAdapter;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

public class TagFlowAdapter extends TagAdapter<String> {
    public static final int TYPE_DEFAULT = 0x1;
    public static final int TYPE_EDIT = 0x2;
    public static final int TYPE_SELECTED = 0x3;
    public static final String TAG_TYPE = "FlowTagAdapter.TAG.Flow.type";
    public static final String TAG_INPUT = "FlowTagAdapter.TAG.Edit.input";

    private Context context;
    private int textSize;
    private int maxCount = 99;
    /**
     * This default is always replaced, because the constructor sets the mode it is given.
     */
    private int type = TYPE_EDIT;
    private CustomTagFlowLayout tagLayout;

    public TagFlowAdapter(Context context, List<String> datas, int type) {
        super(datas);
        this.context = context;
        this.type = type;
        // The size is resolved once to pixels from the sp_14 dimension; setTextSize replaces it
        // only for views created afterwards.
        this.textSize = context.getResources().getDimensionPixelSize(R.dimen.sp_14);
    }

    @Override
    public View createTagView(FlowLayout parent, int position, String o) {
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.item_flow_label_layout, parent, false);
        //标签
        TextView contentTv = itemView.findViewById(R.id.tv_item_flow_label_content);

        // The unit is pixels because textSize already holds a pixel value; passing it as sp would
        // scale it a second time.
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        contentTv.setVisibility(View.VISIBLE);
        switch (type) {
            case TYPE_DEFAULT: {
                Drawable drawable =
                        context.getResources().getDrawable(R.mipmap.icon_tags);
                // setCompoundDrawables draws nothing unless bounds are set, so the bounds are set
                // to the drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                contentTv.setCompoundDrawables(drawable, null,null,null );

                contentTv.setCompoundDrawablePadding(5);
                contentTv.setText(o);

                contentTv.setBackgroundResource(R.drawable.text_bg_gray66_shape);
                contentTv.setTextColor(Color.parseColor("#666666"));
            }
            break;
            case TYPE_SELECTED:{
                contentTv.setText("#"+o+"  X");
                contentTv.setBackgroundResource(R.drawable.text_bg_black33_shape);
                contentTv.setTextColor(Color.parseColor("#F76432"));
            }
            break;

            case TYPE_EDIT: {
                // Adds a leading # unless the text is empty or already starts with one, so food
                // becomes #food and #food stays as it is.
                if (!TextUtils.isEmpty(o) && o.charAt(0) != '#') {
                    o = "#" + o;
                }
                contentTv.setText(o);
            }
            break;
        }
        return itemView;
    }


    public void setMaxCount(int maxCount) {
        // Values of zero or below are clamped to 1, so setMaxCount(0) stores 1, and the layout is
        // then told to refresh.
        this.maxCount = maxCount <= 0 ? 1 : maxCount;
        notifyDataChanged();
    }

    public void setTextSize(int textSizeInPx) {
        this.textSize = textSizeInPx;
    }

    @Override
    public void onItemSelected(int pos, View view) {
        super.onItemSelected(pos, view);
        // Default mode keeps its fixed gray style whatever the selection state.
        if (type != TYPE_DEFAULT)
            applyLabelStyle(view, true, pos);
    }

    @Override
    public void onItemUnselected(int pos, View view) {
        super.onItemUnselected(pos, view);
        if (type != TYPE_DEFAULT)
            applyLabelStyle(view, false, pos);
    }

    /**
     * The null check lets views without the label id pass through untouched.
     */
    private void applyLabelStyle(View view, boolean isSelected, int pos) {
        TextView textView = view.findViewById(R.id.tv_item_flow_label_content);
        if (textView != null) {
            int color;
            if (isSelected) {
                textView.setBackgroundResource(R.drawable.text_bg_black33_shape);

                color = Color.parseColor("#F76432");
            } else {
                textView.setBackgroundResource(R.drawable.bg_dynamic_yellow_shape);
                color = ContextCompat.getColor(context, R.color.black_66);
            }
            textView.setTextColor(color);
        }
    }

    public void setTagLayout(CustomTagFlowLayout tagLayout) {
        this.tagLayout = tagLayout;
    }

    /**
     * 获取特定位置子标签的Editable
     */
    public Editable getEditableText(int index) {
        // Returns null when no layout has been set, when no tag view exists at the index, or when
        // that view has no EditText with the add-button id.
        if (tagLayout != null) {
            FrameLayout itemView = tagLayout.getTagViewAt(index);
            if (itemView != null) {
                EditText editText = itemView.findViewById(R.id.et_item_flow_tag_add_btn);
                if (editText != null) {
                    return editText.getText();
                }
            }
        }

        return null;
    }

    /**
     * 获取最后一个子标签的Editable
     */
    public Editable getLastEditableText() {
        // The index is count minus one, so with no tags the lookup uses -1.
        return getEditableText(getCount() - 1);
    }

    /**
     * 特定位置的子标签是否获取焦点
     */
    public boolean hasFocusAt(int index) {
        // Returns false in the same three cases that make getEditableText return null.
        if (tagLayout != null) {
            FrameLayout itemView = tagLayout.getTagViewAt(index);
            if (itemView != null) {
                EditText editText = itemView.findViewById(R.id.et_item_flow_tag_add_btn);
                if (editText != null) {
                    return editText.hasFocus();
                }
            }
        }

        return false;
    }

    /**
     * 最后一个子标签是否获取焦点
     */
    public boolean hasLastFocus() {
        return hasFocusAt(getCount() - 1);
    }
}
