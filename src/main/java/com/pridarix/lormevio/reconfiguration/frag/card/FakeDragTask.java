/*
 * Moves a ViewPager by dragStep per step on the fragment's main-thread handler, once every
 * delayMillis. After maxSteps steps it ends the drag and clears the fragment's guide flag so
 * another pass can start.
 */
package com.pridarix.lormevio.reconfiguration.frag.card;

public class FakeDragTask implements Runnable {
    public final GuideTipsListener listener;
    public int index;

    public FakeDragTask(GuideTipsListener listener) {
        this.listener = listener;
        this.index = 0;
    }

    @Override
    public void run() {
        if (index < listener.maxSteps) {
            if (!listener.pager.isFakeDragging()) {
                // A refused start clears the flag and stops, so a later frame 20 can try again.
                if (!listener.pager.beginFakeDrag()) { // 仅在未开始假拖动时调用
                    CardsFrag.setGuideAnimating(listener.cardsFrag, false);
                    return;
                }
            }
            listener.pager.fakeDragBy(listener.dragStep);
            index++;
            CardsFrag.getHandler(listener.cardsFrag).postDelayed(this, listener.delayMillis);
        } else {
            listener.pager.endFakeDrag();
            // 重置标记，下一轮动画允许开始
            CardsFrag.setGuideAnimating(listener.cardsFrag, false);
        }
    }
}
