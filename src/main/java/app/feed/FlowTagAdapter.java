/*
 * Supplies the tag views that a flow layout shows for a list of medal models, capped at a settable
 * limit. createTagView inflates one row per tag and sets its label according to the mode chosen in
 * the constructor, at the current pixel text size. onSelected and unSelected restyle the label's
 * background and text color as selection changes. getInputText and hasInputFocus look up a tag
 * view through the layout passed to setTagLayout. Until that call they report null and false.
 * Their no-argument forms ask about the last position that getCount allows.
 */
package app.feed;

import android.content.Context;
import android.graphics.Color;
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
import com.pridarix.lib.network.bean.LormevioMedalModel;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * Adapter for LormevioMedalModel tags. Each tag's label is its getTagType() text, drawn in one of the
 * three MODE_* styles.
 */
public class FlowTagAdapter extends TagAdapter<LormevioMedalModel> {
    public static final String TAG_FLOW_TYPE = "FlowTagAdapter.TAG.Flow.type";
    public static final int MODE_PLAIN = 1;
    public static final int MODE_HASH = 2;
    public static final int MODE_COLORED = 3;
    public static final String TAG_EDIT_INPUT = "FlowTagAdapter.TAG.Edit.input";
    /**
     * tags shown by this adapter
     */
    private List<LormevioMedalModel> tags;
    /**
     * Used to inflate tag rows and to resolve colors, so it must outlive the adapter's views.
     */
    private Context context;

    /**
     * tag limit, at least 1
     */
    private int limit = 99;
    /**
     * modes:
     * <p>
     * {@link #MODE_PLAIN}----when looks like this:   TAG1
     * <p>
     * {@link #MODE_HASH}---when looks like this:    #TAG1 #TAG2
     * <p>
     * {@link #MODE_COLORED}---when looks like this:  TAG1 TAG2  (on a white background)
     */
    private int mode = MODE_HASH;

    /**
     * Pixel size read from the sp_14 dimension at construction. createTagView applies it with
     * COMPLEX_UNIT_PX so it is not scaled again. setTextSize does not notify, so only rows created
     * later pick up a new value.
     */
    private int textSize;
    /**
     * Stays null until setTagLayout is called; the input lookups check for that and return null or
     * false.
     */
    private CustomTagFlowLayout tagLayout;

    /**
     * The same list goes to the superclass and into tags. The mode is fixed here and read by every
     * createTagView call.
     */
    public FlowTagAdapter(Context context, List<LormevioMedalModel> list, int mode) {
        super(list);
        this.context = context;
        this.tags = list;
        this.mode = mode;
        this.textSize = context.getResources().getDimensionPixelSize(R.dimen.sp_14);
    }

    /**
     * 根据选中状态设置tag item的背景和文本颜色
     */
    private void applyTagStyle(View tagView, boolean selected, int position) {
        // Rows whose layout lacks the label view are left untouched. Otherwise the background
        // drawable and text color are swapped together, so both states fully overwrite each other.
        TextView tvLabel = tagView.findViewById(R.id.tv_item_flow_label_content);
        if (tvLabel == null) return;

        int textColor;
        if (selected) {
            tvLabel.setBackgroundResource(R.drawable.text_bg_black33_shape);
            textColor = Color.parseColor("#F76432"); // 选中橙色
        } else {
            tvLabel.setBackgroundResource(R.drawable.bg_dynamic_yellow_shape);
            textColor = ContextCompat.getColor(context, R.color.black_66); // 未选中灰色
        }
        tvLabel.setTextColor(textColor);
    }

    /**
     * Sets the tag limit; values below 1 become 1.
     */
    public void setLimit(int limit) {
        // For example, 0 or -5 becomes 1, so getCount never drops to zero because of the limit
        // alone.
        if (limit <= 0) {
            limit = 1;
        }
        this.limit = limit;
        // Makes the layout rebuild and call getCount again, so a smaller limit hides the extra
        // tags at once.
        notifyDataChanged();
    }

    @Override
    public int getCount() {
        // With 5 tags and a limit of 3 this returns 3. With the default limit of 99, all 5 are
        // shown.
        return Math.min(super.getCount(), limit);
    }

    /**
     * Sets the text size, in pixels, of the tag labels.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public void onSelected(int position, View view) {
        // Lets the superclass record the selection first, then applies the selected colors to the
        // same view.
        super.onSelected(position, view);
        applyTagStyle(view, true, position);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        applyTagStyle(view, false, position);

    }

    public void setTagLayout(CustomTagFlowLayout tagLayout) {
        this.tagLayout = tagLayout;
    }

    /**
     * Text of the input field inside the tag view at the given position.
     */
    public Editable getInputText(int position) {
        // Each step can fail: no layout set, no view at that position, or a row without the input
        // field. Any failure yields null.
        if (tagLayout != null) {
            FrameLayout layout = tagLayout.getTagViewAt(position);
            if (layout != null) {
                EditText editText = layout.findViewById(R.id.et_item_flow_tag_add_btn);

                if (editText != null) {
                    return editText.getText();
                }
            }
        }
        return null;
    }

    public Editable getInputText() {
        // Uses the capped count, so with 4 tags and limit 99 it asks position 3. With 10 tags and
        // limit 5 it asks position 4.
        return getInputText(getCount() - 1);
    }


    @Override
    public View createTagView(FlowLayout parent, int position, LormevioMedalModel iFlowTag) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_flow_label_layout, parent, false);
        TextView contentView = inflate.findViewById(R.id.tv_item_flow_label_content);

        // The size is already in pixels, so the unit must be PX or it would be scaled twice.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        contentView.setVisibility(View.VISIBLE);

        if (mode == MODE_PLAIN) {
            contentView.setText(iFlowTag.getTagType());
        } else if (mode == MODE_HASH) {
            // "food" becomes "#food", "#food" stays as is, and a null or empty label is passed
            // through without a prefix, so charAt is never called on an empty string.
            String tagView = TextUtils.isEmpty(iFlowTag.getTagType()) ? iFlowTag.getTagType() :
                    (iFlowTag.getTagType().charAt(0) == '#' ? iFlowTag.getTagType() : "#" + iFlowTag.getTagType());
            contentView.setText(tagView);
        } else if (mode == MODE_COLORED) {
            contentView.setText(iFlowTag.getTagType());
            // A white background replaces the layout's own background for this mode, until
            // applyTagStyle sets a drawable on a selection change.
            contentView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        return inflate;
    }

    /**
     * Whether the input field inside the tag view at the given position has focus.
     */
    public boolean hasInputFocus(int position) {
        // Mirrors getInputText's null checks and answers false whenever any lookup fails.
        if (tagLayout != null) {
            FrameLayout layout = tagLayout.getTagViewAt(position);
            if (layout != null) {
                EditText editText = layout.findViewById(R.id.et_item_flow_tag_add_btn);

                if (editText != null) {
                    return editText.hasFocus();
                }
            }
        }
        return false;
    }

    public boolean hasInputFocus() {
        return hasInputFocus(getCount() - 1);
    }

}
