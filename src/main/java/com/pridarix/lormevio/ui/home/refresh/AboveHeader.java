/*
 * Pull-up footer for a SmartRefresh layout (it implements RefreshFooter), built in code as a
 * centered row with a progress spinner, an arrow drawn from path data, a 20dp spacer and a prompt
 * text. The refresh layout drives it through onStateChanged, which changes the prompt and the
 * arrow's rotation as the drag crosses the release point and switches to the spinner once loading
 * is released. onStartAnimator starts the spinner, and onFinish stops it and blanks the text.
 * myOwnData picks one of two wordings for every prompt.
 */
package com.pridarix.lormevio.ui.home.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.header.internal.pathview.PathsView;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import app.util.DisplayUtils;

public class AboveHeader extends LinearLayout implements RefreshFooter {

    private TextView tipText;
    private PathsView arrowView;
    private ImageView progressIcon;
    private ProgressDrawable progressDrawable;
    /**
     * Read on each state change to pick between the paired prompt strings. Changing it updates the
     * text only at the next state change.
     */
    private boolean myOwnData = true;

    public AboveHeader(Context context) {
        super(context);
        this.initViews(context);
    }

    public AboveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public AboveHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context);
    }

    private void initViews(Context context) {
        this.setGravity(Gravity.CENTER);
        tipText = new TextView(context);
        progressDrawable = new ProgressDrawable();
        arrowView = new PathsView(context);
        progressIcon = new ImageView(context);
        progressIcon.setImageDrawable(progressDrawable);
        // The arrow shape comes from path data parsed by PathsView, so no image resource is
        // needed.
        arrowView.parserPaths("M20,12l-1.41,-1.41L13,16.17V4h-2v12.17l-5.58,-5.59L4,12l8,8 8,-8z");
        // Sizes go through dp2px so the icons keep the same physical size across screen densities.
        // Spinner and arrow each get a 20dp square, and the pull and loading states show one and
        // hide the other.
        this.addView(progressIcon, DisplayUtils.dp2px(20.0F), DisplayUtils.dp2px(20.0F));
        this.addView(arrowView, DisplayUtils.dp2px(20.0F), DisplayUtils.dp2px(20.0F));
        this.addView(new View(context), DisplayUtils.dp2px(20.0F), DisplayUtils.dp2px(20.0F));
        // -2 is WRAP_CONTENT for both width and height, so the prompt sizes to its text.
        this.addView(tipText, -2, -2);
        this.setMinimumHeight(DisplayUtils.dp2px(60.0F));
    }


    @Override
    public void onReleasing(float percent, int offset, int footerHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(boolean isDragging, float percentX, int offsetX, int offsetMax, int width) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.STANDARD;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... ints) {

    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Stops the spinner and blanks the prompt so the next pull does not start with leftover
        // loading text.
        this.progressDrawable.stop();
        tipText.setText("");
        return 0;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returns false, which reports that the footer takes no action for the no-more-data state.
        return false;
    }

    public boolean getMyOwnData() {
        return myOwnData;
    }

    public void setMyOwnData(boolean myOwnData) {
        this.myOwnData = myOwnData;
    }


    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        ViewPropertyAnimator animator;
        switch (newState) {
            // None shares the pull-up look, so after a reset the footer again shows the arrow
            // turned 180 degrees with the spinner hidden.
            case None:
            case PullUpToLoad:
                if (myOwnData == true) {
                    tipText.setText("上拉查看我的动态");
                } else {
                    tipText.setText("上拉查看TA的动态");
                }
                arrowView.setVisibility(View.VISIBLE);
                progressIcon.setVisibility(View.GONE);
                // ViewPropertyAnimator animates the rotation, so the arrow turns smoothly instead
                // of jumping.
                animator = arrowView.animate();
                animator.rotation(180.0F);
                break;
            case ReleaseToLoad:
                if (myOwnData == true) {
                    tipText.setText("松开查看我的动态");
                } else {
                    tipText.setText("松开查看TA的动态");
                }
                // Turning back to 0 flips the arrow to show that releasing now will load.
                // Visibility is left as the pull state set it.
                animator = arrowView.animate();
                animator.rotation(0.0F);
                break;
            case LoadReleased:
                if (myOwnData == true) {
                    tipText.setText("正在查看我的动态");
                } else {
                    tipText.setText("正在查看TA的动态");
                }
                // The spinner takes the arrow's place here, and onStartAnimator then sets it
                // turning.
                progressIcon.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.GONE);
            default:
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Called when loading starts. It pairs with the stop in onFinish, which ends the spin.
        this.progressDrawable.start();
    }
}
