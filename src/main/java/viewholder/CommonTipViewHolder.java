package viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridarix.lormevio.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

/**
 * Every tip message: its text centered in the list on the tip background, no avatar, no bubble
 * (the look of ShockViewHolder's notice).
 */
public class CommonTipViewHolder extends MsgViewHolderBase {
    private TextView tipText;

    public CommonTipViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return 0;
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        TextView text = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        text.setPadding(pad * 2, pad, pad * 2, pad);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    @Override
    public void inflateContentView() {
        tipText = (TextView) contentContainer.getChildAt(0);
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }

    @Override
    public void bindContentView() {
        String content = message.getContent();
        tipText.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tipText.setText(content);
        tipText.setBackground(context.getDrawable(R.drawable.bg_tips_shape_corner200));
        tipText.setTextColor(Color.WHITE);
    }
}
