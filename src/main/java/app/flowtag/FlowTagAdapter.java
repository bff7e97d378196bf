/*
 * Adapts a list of strings into tag views for a CustomTagFlowLayout, showing each tag as "#" plus
 * its text at a fixed pixel size. Outside read-only mode, selecting or clearing a tag swaps its
 * background and text color. Once a flow layout is attached, the input helpers look up a child
 * frame's EditText to read its focus state or its text.
 */
package app.flowtag;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridarix.module.newmain.R;
import com.pridarix.widget.flow.CustomTagAdapter;
import com.pridarix.widget.flow.CustomTagFlowLayout;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

public class FlowTagAdapter extends CustomTagAdapter<String> {

    private Context context;
    /**
     * Display modes. In this class only MODE_READ_ONLY changes behavior, and it does so by
     * switching off selection styling.
     */
    public static final int MODE_READ_ONLY = 1, MODE_EDIT = 2, MODE_ADD = 3;
    /**
     * Set by attachFlowLayout. Until then the focus and text helpers return false and null.
     */
    private CustomTagFlowLayout tagLayout;

    public static final String EDIT_INPUT_KEY = "FlowTagAdapter.TAG.Edit.input";
    public static final String FLOW_TYPE_KEY = "FlowTagAdapter.TAG.Flow.type";

    /**
     * The constructor replaces the default mode and reads textSizePx from the sp_14 dimension.
     * setMaxCount keeps maxCount at 1 or more.
     */
    private int textSizePx, maxCount = 99, mode = MODE_EDIT;

    public FlowTagAdapter(Context context, List<String> dataSet, int mode) {
        super(dataSet);
        this.context = context;
        this.mode = mode;
        textSizePx = context.getResources().getDimensionPixelSize(R.dimen.sp_14);
    }

    @Override
    public View getView(FlowLayout parent, int position, String dataString) {
        // The view is inflated without attaching it (false), so the parent only supplies layout
        // params. A tag "music" shows as "#music".
        View view = LayoutInflater.from(context).inflate(R.layout.item_hi_chat_flow_label_layout, parent, false);
        TextView tv = view.findViewById(R.id.tv_item_flow_label_content);
        // COMPLEX_UNIT_PX uses the value as raw pixels, which matches the pixel size read from the
        // dimension.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        tv.setText("#" + dataString);
        return view;
    }

    public void setMaxCount(int maxCount) {
        // Zero or negative counts become 1, so setMaxCount(0) and setMaxCount(-3) both store 1.
        this.maxCount = maxCount <= 0 ? 1 : maxCount;
        notifyDataChanged();
    }

    public void setTextSizePx(int textSizePx) {
        // This does not notify, so only views built by later getView calls get the new size.
        this.textSizePx = textSizePx;
    }

    @Override
    public void attachFlowLayout(CustomTagFlowLayout flowLayout) {
        this.tagLayout = flowLayout;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        // Read-only tags keep their inflated style when they are selected or cleared.
        if (mode != MODE_READ_ONLY)
            applyItemStyle(view, true, position);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        if (mode != MODE_READ_ONLY)
            applyItemStyle(view, false, position);
    }

    /**
     * A selected tag gets the dark shape and the fixed parsed text color. A cleared tag gets the
     * yellow shape and black_66 text. A view that lacks the label TextView is left unchanged.
     */
    private void applyItemStyle(View view, boolean hasSelect, int position) {
        TextView textView = view.findViewById(R.id.tv_item_flow_label_content);
        if (textView != null) {
            if (hasSelect) {
                textView.setBackgroundResource(R.drawable.text_bg_black33_shape);
                textView.setTextColor(Color.parseColor("#F76432"));
            } else {
                textView.setBackgroundResource(R.drawable.bg_dynamic_yellow_shape);
                textView.setTextColor(ContextCompat.getColor(context, R.color.black_66));
            }
        }
    }

    public boolean hasFocusOnLastInput() {
        // The last tag is at position getCount() - 1. With an empty data set that is -1, which is
        // passed to getChildFrame as it stands.
        return hasFocusAt(getCount() - 1);
    }

    /**
     * Returns false when no layout is attached, when the frame at this position is missing, or
     * when the frame has no et_item_flow_tag_add_btn input.
     */
    public boolean hasFocusAt(int position) {
        if (tagLayout != null) {
            FrameLayout tagInput = tagLayout.getChildFrame(position);
            if (tagInput != null) {
                EditText input = tagInput.findViewById(R.id.et_item_flow_tag_add_btn);
                if (input != null) {
                    return input.hasFocus();
                }
            }
        }
        return false;
    }

    /**
     * Returns the EditText's own Editable, so changing it changes the field. Returns null in the
     * same cases where hasFocusAt returns false.
     */
    public Editable getInputText(int position) {
        if (tagLayout != null) {
            FrameLayout tagInput = tagLayout.getChildFrame(position);
            if (tagInput != null) {
                EditText input = tagInput.findViewById(R.id.et_item_flow_tag_add_btn);
                if (input != null) {
                    return input.getText();
                }
            }
        }
        return null;
    }

    public Editable getLastInputText() {
        return getInputText(getCount() - 1);
    }
}
