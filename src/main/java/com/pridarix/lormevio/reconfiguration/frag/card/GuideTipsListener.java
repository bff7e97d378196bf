/*
 * Watches the looping guide PAG animation and starts at most one FakeDragTask per overlap-free
 * pass, posted to the fragment's handler. The guideAnimating flag is set here and cleared by the
 * task, and it keeps passes from overlapping. touchEnabled blocks a start while the user touches
 * the pager or the fragment is paused.
 */
package com.pridarix.lormevio.reconfiguration.frag.card;

import androidx.viewpager.widget.ViewPager;

import org.libpag.PAGImageView;

/**
 * 引导动画播放到第 20 帧时，通过假拖动让 ViewPager 向左滑动
 */
public class GuideTipsListener implements PAGImageView.PAGImageViewListener {

    public final CardsFrag cardsFrag;
    public final ViewPager pager;
    public final int maxSteps;
    public final float dragStep;
    public final int delayMillis;

    public GuideTipsListener(CardsFrag cardsFrag, ViewPager pager, int maxSteps, float dragStep, int delayMillis) {
        this.cardsFrag = cardsFrag;
        this.pager = pager;
        this.maxSteps = maxSteps;
        this.dragStep = dragStep;
        this.delayMillis = delayMillis;
    }

    @Override
    public void onAnimationStart(PAGImageView pagImageView) {
    }

    @Override
    public void onAnimationEnd(PAGImageView pagImageView) {
    }

    @Override
    public void onAnimationCancel(PAGImageView pagImageView) {
    }

    @Override
    public void onAnimationRepeat(PAGImageView pagImageView) {
    }

    @Override
    public void onAnimationUpdate(PAGImageView pagImageView) {
        // 确保只在第 20 帧时触发，并且不会有重叠触发
        if (pagImageView.currentFrame() == 20 && !CardsFrag.isGuideAnimating(cardsFrag) && CardsFrag.isTouchEnabled(cardsFrag)) {
            CardsFrag.setGuideAnimating(cardsFrag, true); // 标记为正在执行
            // 开始向左滚动
            if (pager != null) {
                FakeDragTask fakeDragTask = new FakeDragTask(this);
                // Posting to the fragment's handler means onDestroyView drops any pending drag
                // step.
                CardsFrag.getHandler(cardsFrag).post(fakeDragTask);
            }
        }
    }

}
