/*
 * Static helpers that build and configure title bar views. They create a horizontal row that fills
 * its parent, single-line text views for the left, title and centre slots, and a one-pixel
 * divider. They also set backgrounds, load drawables and check whether a text view shows anything.
 */
package ui.titlebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 *    desc   : View 工具类
 */
public final class ViewUtils {

    /**
     * 设置控件背景
     */
    public static void setViewBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    /**
     * 判断 TextView 是否有文字显示
     */
    public static boolean hasContent(TextView textView){
        // A TextView has content when its text is non-empty or any of its four compound drawables
        // is set. For example, empty text with only a left icon returns true.
        if (!"".equals(textView.getText().toString())) {
            return true;
        }

        Drawable[] drawables = textView.getCompoundDrawables();

        for (Drawable drawable : drawables) {
            if (drawable != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取 Drawable
     */
    public static Drawable getDrawable(Context context, int id) {
        // Resolves the resource through the given context, so that context's theme applies.
        return context.getDrawable(id);
    }

    /**
     * 创建水平方向的 LinearLayout
     */
    public static LinearLayout createHorizontalLayout(Context context) {
        LinearLayout horizontalLayout = new LinearLayout(context);
        horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The row uses FrameLayout params, filling a FrameLayout parent in both directions.
        horizontalLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return horizontalLayout;
    }

    /**
     * 创建左边的 TextView
     */
    public static TextView createLeftTextView(Context context) {
        TextView leftTextView = new TextView(context);
        // Width wraps the text and height fills the row. Single-line mode with an end ellipsis
        // trims long labels.
        leftTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        leftTextView.setGravity(Gravity.CENTER_VERTICAL);
        leftTextView.setFocusable(true);
        leftTextView.setClickable(true);
        leftTextView.setSingleLine();
        leftTextView.setEllipsize(TextUtils.TruncateAt.END);
        return leftTextView;
    }

    /**
     * 创建标题的 TextView
     */
    public static TextView createTitleTextView(Context context) {
        TextView titleTextView = new TextView(context);
        // Same setup as the left text view: wrap width, full height, single line, end ellipsis.
        titleTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        titleTextView.setFocusable(true);
        titleTextView.setClickable(true);
        titleTextView.setSingleLine();
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        return titleTextView;
    }

    /**
     * 创建内容部分的 TextView
     */
    public static TextView createCenterTextView(Context context) {
        TextView centerTextView = new TextView(context);
        // 设置填充父 View
        centerTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        // Text is centred both ways and, unlike the side views, the view is not made clickable.
        centerTextView.setGravity(Gravity.CENTER);
        centerTextView.setFocusable(true);
        centerTextView.setSingleLine();
        // 走马灯效果
        centerTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // 选中后才会出现走马灯的效果
        centerTextView.setSelected(true);
        return centerTextView;
    }

    /**
     * 创建分割线
     */
    public static View createDividerView(Context context) {
        View dividerView = new View(context);
        // The divider is one raw pixel high, not dp, spans the full width and is pinned to the
        // bottom of a FrameLayout parent.
        dividerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        return dividerView;
    }
}
