/*
 * Drives the header of the system-notification screen: tapping the title toggles a dropdown of
 * four filter tabs and rotates an arrow to match. Choosing a tab hides the dropdown, shows that
 * tab's title in the header, passes its index to the activity's onItemClick and highlights only
 * the chosen tab. The titles are loaded from string resources before any view is wired, because
 * setup reads index 0 for the initial title.
 */
package app.notify;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.chats.activity.SystemNotifyActivity;

import java.util.ArrayList;
import java.util.List;

public class SystemNotifyHeader {
    private View rootView;
    private SystemNotifyActivity activity;
    private RelativeLayout notifyLayout;

    private ImageView arrowView;

    private TextView allTab;

    private TextView sysTab;

    private TextView activityTab;

    private TextView hdTab;

    private TextView titleView;

    public List<String> tabTitles;

    public SystemNotifyHeader(SystemNotifyActivity activity, View rootView){
        this.activity = activity;
        this.rootView = rootView;
        initViews();
    }

    private void initViews() {
        //初始化提示语
        initTabTitles();

        // These views must exist in rootView; findViewById would return null and the calls below
        // would throw otherwise.
        arrowView = rootView.findViewById(R.id.iv_right_head);
        notifyLayout = rootView.findViewById(R.id.rl_system_notify);
        titleView  = rootView.findViewById(R.id.tv_headerview_center_txt);

        arrowView.setVisibility(View.VISIBLE);

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleNotifyLayout(view);
            }
        });

        // The header starts on the "all" title; this relies on tabTitles already being filled.
        titleView.setText(tabTitles.get(0));

        //选框其余区域，点击使选框不可见
        rootView.findViewById(R.id.home_play_item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotating with false returns the arrow to its resting orientation as the dropdown
                // closes.
                notifyLayout.setVisibility(View.GONE);
                rotateArrow(arrowView,false);
            }
        });

        allTab = rootView.findViewById(R.id.tv_all_notify);
        allTab.setOnClickListener(new TabClickListener(0));
        sysTab = rootView.findViewById(R.id.tv_sys_notify);
        sysTab.setOnClickListener(new TabClickListener(1));
        activityTab= rootView.findViewById(R.id.tv_activity_notify);
        activityTab.setOnClickListener(new TabClickListener(2));
        hdTab = rootView.findViewById(R.id.tv_hd_notify);
        hdTab.setOnClickListener(new TabClickListener(3));
    }
    //tab栏点击事件
    public class TabClickListener implements View.OnClickListener{

        /**
         * The index 0..3 matches both the order of tabTitles and the highlight checks in onClick.
         */
        private int tabIndex = 0;

        public TabClickListener(int tabIndex){
            this.tabIndex = tabIndex;
        }

        @Override
        public void onClick(View view) {

            notifyLayout.setVisibility(View.GONE);
            rotateArrow(arrowView,false);
            titleView.setText(tabTitles.get(tabIndex));

            // The activity receives the tab index as the position, with a null parent and an id of
            // 0.
            activity.onItemClick(null,view,tabIndex,0);
            //选择框文字颜色
            allTab.setTextColor(tabIndex == 0 ? activity.getResources().getColor(R.color.maintext) : activity.getResources().getColor(R.color.black20));
            // Only the tab whose index matches gets the main text color; the other three are
            // dimmed.
            sysTab.setTextColor(tabIndex == 1 ? activity.getResources().getColor(R.color.maintext) : activity.getResources().getColor(R.color.black20));
            activityTab.setTextColor(tabIndex == 2 ? activity.getResources().getColor(R.color.maintext) : activity.getResources().getColor(R.color.black20));
            hdTab.setTextColor(tabIndex == 3? activity.getResources().getColor(R.color.maintext) : activity.getResources().getColor(R.color.black20));
        }
    }

    private void initTabTitles() {
        tabTitles = new ArrayList<>();
        tabTitles.add(activity.getString(R.string.all_notifications));
        tabTitles.add(activity.getString(R.string.system_notifications));
        tabTitles.add(activity.getString(R.string.activity_notifications));
        tabTitles.add(activity.getString(R.string.interactiy_notification));
    }

    /**
     * With isdestroy true the arrow turns 0 to 180 degrees (open), and with false 180 to 360,
     * which looks the same as 0. setFillAfter keeps the final angle. The pivot uses the current
     * size, so before layout it is 0,0.
     */
    public static void rotateArrow(ImageView imageView,boolean isdestroy) {
        float pivotX = imageView.getWidth() / 2f;
        float pivotY = imageView.getHeight() / 2f;
        float fromDegrees = isdestroy ? 0.0f : 180.0f;
        float toDegrees = isdestroy ? 180.0f : 360.0f;
        RotateAnimation animation = new RotateAnimation(fromDegrees,
                toDegrees, pivotX, pivotY);
        animation.setFillAfter(true);
        animation.setDuration(200);
        imageView.startAnimation(animation);
    }

    //标题点击事件
    public void toggleNotifyLayout(View view) {
        // Each tap flips the dropdown and turns the arrow to match, so the two always change
        // together.
        if (notifyLayout.getVisibility() == View.VISIBLE) {
            notifyLayout.setVisibility(View.GONE);
            rotateArrow(arrowView, false);
        } else {
            notifyLayout.setVisibility(View.VISIBLE);
            rotateArrow(arrowView, true);
        }
    }
}
