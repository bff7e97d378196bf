/*
 * Pull-down header for a SmartRefresh layout with the same in-code row as AboveHeader: spinner,
 * path-drawn arrow, 20dp spacer and prompt text. onStateChanged moves it between the pull, release
 * and loading looks. Its arrow turns the opposite way from AboveHeader, sitting at 0 while pulling
 * and at 180 when ready to release. The spinner runs from onStartAnimator until onFinish, and each
 * prompt has a single fixed wording.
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

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import app.util.DisplayUtils;

public class BelowHeader extends LinearLayout implements RefreshHeader {

  private TextView tipText;
  private PathsView arrowView;
  private ImageView progressIcon;
  private ProgressDrawable progressDrawable;

  public BelowHeader(Context context) {
    super(context);
    initViews(context);
  }

  public BelowHeader(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public BelowHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  private void initViews(Context context) {
    setGravity(Gravity.CENTER);
    tipText = new TextView(context);
    progressDrawable = new ProgressDrawable();
    arrowView = new PathsView(context);
    progressIcon = new ImageView(context);
    progressIcon.setImageDrawable(progressDrawable);
    // The arrow is drawn from path data rather than an image resource.
    arrowView.parserPaths("M20,12l-1.41,-1.41L13,16.17V4h-2v12.17l-5.58,-5.59L4,12l8,8 8,-8z");

    // Spinner and arrow get the same 20dp square. The pull and loading states decide which one is
    // visible.
    addView(progressIcon, DisplayUtils.dp2px(20), DisplayUtils.dp2px(20));
    addView(arrowView, DisplayUtils.dp2px(20), DisplayUtils.dp2px(20));
    addView(new View(context), DisplayUtils.dp2px(20), DisplayUtils.dp2px(20));
    addView(tipText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // Keeps the header at least 60dp tall even when the prompt text is blank.
    setMinimumHeight(DisplayUtils.dp2px(60.0F));
  }

  @Override public void onReleasing(float percent, int offset, int headerHeight) {

  }

  @Override public boolean isSupportHorizontalDrag() {
    return false;
  }

  @Override
  public void onHorizontalDrag(boolean isDragging, float percentX, int offsetX, int offsetMax, int width) {

  }

  @Override public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

  }

  @Override public SpinnerStyle getSpinnerStyle() {
    return SpinnerStyle.STANDARD;
  }

  @NonNull @Override public View getView() {
    return this;
  }

  @Override public void setPrimaryColors(@ColorInt int... colors) {

  }

  @Override public int onFinish(RefreshLayout refreshLayout, boolean success) {
    // Stopping the spinner and blanking the prompt leaves the header ready for the next pull.
    progressDrawable.stop();
    tipText.setText("");
    return 0;
  }

  @Override public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

  }

  @Override public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    ViewPropertyAnimator animator;
    switch (newState) {
      // None reuses the pull-down look, so after a reset the arrow is back at 0 degrees and the
      // spinner is hidden.
      case None:
      case PullDownToRefresh:
        tipText.setText("下拉查看我的信息");
        arrowView.setVisibility(View.VISIBLE);
        progressIcon.setVisibility(View.GONE);
        animator = arrowView.animate();
        animator.rotation(0.0F);
        break;
      case ReleaseToRefresh:
        tipText.setText("松开查看我的信息");
        // Rotated 180 degrees from the pull pose to show that releasing now will refresh.
        // Visibility is left as the pull state set it.
        animator = arrowView.animate();
        animator.rotation(180.0F);
        break;
      case RefreshReleased:
        tipText.setText("正在查看我的信息");
        // From here the spinner replaces the arrow until onFinish runs.
        progressIcon.setVisibility(View.VISIBLE);
        arrowView.setVisibility(View.GONE);
    }
  }

  @Override public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    // Starts the spin when refreshing begins. onFinish stops it.
    progressDrawable.start();
  }

}
