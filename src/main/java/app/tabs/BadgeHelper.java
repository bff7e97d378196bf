/*
 * Sizes and labels a MsgView badge whose layout params must be RelativeLayout.LayoutParams, or the
 * casts throw.
 */
package app.tabs;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pridarix.lormevio.library.widget.flycotab.widget.MsgView;

public class BadgeHelper {
    /**
     * 将红点弹出的View设置的方形
     *
     * @param view     View必须是继承于MsgView
     * @param dislen   边的长度
     */
    public  static void setSquareSize(MsgView view, int dislen){
        if(view==null) return;
        // The cast requires the view to sit in a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = dislen;
        layoutParams.height = dislen;
        view.setLayoutParams(layoutParams);
    }
    /**
     * 设置角标显示的数字
     */
    public static void setBadgeCount(MsgView badge_view, int n) {
        if(badge_view==null) return;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) badge_view.getLayoutParams();
        // Sizes are dp values multiplied by density and truncated; at density 2.75 the 7 dp dot is
        // 19 px.
        DisplayMetrics dm = (badge_view.getResources()).getDisplayMetrics();
        badge_view.setVisibility(View.VISIBLE);
        // Zero or negative counts show a plain dot with no text, no stroke and a 7 dp square.
        if (n <= 0) {
            badge_view.setStrokeWidth(0);
            badge_view.setText("");
            layoutParams.width = (int) (dm.density * 7);

            layoutParams.height = (int) (dm.density * 7);
        } else {
            // Every positive count uses an 18 dp height, and only the width and text change below.
            layoutParams.height = (int) (dm.density * 18);
            if (n > 0 && n < 10) {//圆
                layoutParams.width = (int) (dm.density * 18);
                badge_view.setText(n + "");


            } else if (n > 9 && n < 100) {//圆角矩形
                // Two-digit counts, 10 to 99, grow with the text plus 6 dp of padding on each
                // side.
                layoutParams.width =ViewGroup.LayoutParams.WRAP_CONTENT;
                badge_view.setPadding((int) (dm.density * 6), 0, (int) (dm.density * 6), 0);
                badge_view.setText(n + "");

            } else {//数字超过两位,显示99+

                // From 100 on, the label is capped, so 150 shows as 99+.
                layoutParams.width =ViewGroup.LayoutParams.WRAP_CONTENT;
                badge_view.setPadding((int) (dm.density * 6), 0, (int) (dm.density * 6), 0);
                badge_view.setText("99+");

            }
        }
        badge_view.setLayoutParams(layoutParams);
    }

}
