// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view, not served by any registry): CardStackLayoutManager.
package com.yuyakaido.android.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stacks the adapter's items: the card at the top position on top, up to visibleCount cards
 * under it. Dragging moves and tilts the top card; letting go past the swipe threshold (or calling
 * swipe()) sends it off in that direction and moves the top position on, with the listener told
 * each step.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final Context context;
    private final CardStackListener listener;
    private final CardStackState state = new CardStackState();

    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval = 8f;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20f;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    /**
     * This stub uses overlayInterpolator only to pace how the cards under the top one grow and
     * rise as it is dragged, and draws no overlay views, whereas CardStackView uses it to fade the
     * overlay views laid over the top card.
     */
    private Interpolator overlayInterpolator = new LinearInterpolator();
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    private RewindAnimationSetting rewindAnimationSetting = new RewindAnimationSetting.Builder().build();

    private int appearedPosition = -1;
    private ValueAnimator running;

    public CardStackLayoutManager(Context context) {
        this(context, null);
    }

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State rvState) {
        detachAndScrapAttachedViews(recycler);
        state.width = getWidth();
        state.height = getHeight();
        int count = getItemCount();
        if (state.topPosition > count) {
            state.topPosition = count;
        }
        int last = Math.min(state.topPosition + visibleCount, count) - 1;
        float ratio = state.getRatio();
        for (int position = last; position >= state.topPosition; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            int depth = position - state.topPosition;
            if (depth == 0) {
                view.setTranslationX(state.dx);
                view.setTranslationY(state.dy);
                view.setRotation(state.width == 0 ? 0 : state.dx * maxDegree / state.width);
                view.setScaleX(1f);
                view.setScaleY(1f);
            } else {
                float d = depth - (overlayInterpolator.getInterpolation(ratio));
                float scale = 1f - d * (1f - scaleInterval);
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setRotation(0);
                view.setTranslationX(0);
                float shift = d * dp(translationInterval);
                view.setTranslationY(stackFrom == StackFrom.Top ? -shift : stackFrom == StackFrom.Bottom ? shift : 0);
            }
        }
        detachAndRecycleScrap(recycler);
    }

    private void detachAndRecycleScrap(RecyclerView.Recycler recycler) {
        for (RecyclerView.ViewHolder holder : new java.util.ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State rvState) {
        super.onLayoutCompleted(rvState);
        if (appearedPosition != state.topPosition && state.topPosition < getItemCount()) {
            View top = findViewByPosition(state.topPosition);
            if (top != null && listener != null) {
                appearedPosition = state.topPosition;
                listener.onCardAppeared(top, state.topPosition);
            }
        }
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    // ---- dragging ----

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && swipeableMethod.canSwipeManually() && state.topPosition < getItemCount();
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && swipeableMethod.canSwipeManually() && state.topPosition < getItemCount();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State rvState) {
        if (!drag()) {
            return 0;
        }
        state.dx -= dx;
        afterDrag(recycler, rvState);
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State rvState) {
        if (!drag()) {
            return 0;
        }
        state.dy -= dy;
        afterDrag(recycler, rvState);
        return dy;
    }

    private boolean drag() {
        if (state.status == CardStackState.Status.Idle) {
            state.status = CardStackState.Status.Dragging;
        }
        return state.status == CardStackState.Status.Dragging;
    }

    private void afterDrag(RecyclerView.Recycler recycler, RecyclerView.State rvState) {
        onLayoutChildren(recycler, rvState);
        if (listener != null) {
            listener.onCardDragging(state.getDirection(), state.getRatio());
        }
    }

    /** On release: past the threshold the card goes, else it comes back. */
    @Override
    public void onScrollStateChanged(int scrollState) {
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE || state.status != CardStackState.Status.Dragging) {
            return;
        }
        Direction direction = state.getDirection();
        if (state.getRatio() >= swipeThreshold && directions.contains(direction)) {
            animateOut(direction, swipeAnimationSetting.getDuration(), swipeAnimationSetting.getInterpolator(),
                    CardStackState.Status.ManualSwipeAnimating);
        } else {
            state.dx = 0;
            state.dy = 0;
            state.status = CardStackState.Status.Idle;
            requestLayout();
            if (listener != null) {
                listener.onCardCanceled();
            }
        }
    }

    // ---- automatic swipe / rewind ----

    /** Sends the top card off in the swipe setting's direction. */
    void swipe() {
        if (state.status != CardStackState.Status.Idle || !swipeableMethod.canSwipeAutomatically()
                || state.topPosition >= getItemCount()) {
            return;
        }
        animateOut(swipeAnimationSetting.getDirection(), swipeAnimationSetting.getDuration(),
                swipeAnimationSetting.getInterpolator(), CardStackState.Status.AutomaticSwipeAnimating);
    }

    private void animateOut(Direction direction, int duration, Interpolator interpolator, CardStackState.Status status) {
        state.status = status;
        int fromX = state.dx;
        int fromY = state.dy;
        int toX = direction == Direction.Left ? -state.width * 2 : direction == Direction.Right ? state.width * 2 : fromX;
        int toY = direction == Direction.Top ? -state.height * 2 : direction == Direction.Bottom ? state.height * 2 : fromY;
        running = ValueAnimator.ofFloat(0f, 1f);
        running.setDuration(duration);
        running.setInterpolator(interpolator);
        running.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            state.dx = (int) (fromX + (toX - fromX) * f);
            state.dy = (int) (fromY + (toY - fromY) * f);
            requestLayout();
            if (listener != null && status == CardStackState.Status.AutomaticSwipeAnimating) {
                listener.onCardDragging(direction, state.getRatio());
            }
        });
        running.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running = null;
                int gone = state.topPosition;
                View view = findViewByPosition(gone);
                if (listener != null) {
                    listener.onCardDisappeared(view, gone);
                }
                state.topPosition = gone + 1;
                state.dx = 0;
                state.dy = 0;
                state.status = CardStackState.Status.Idle;
                requestLayout();
                if (listener != null) {
                    listener.onCardSwiped(direction);
                }
            }
        });
        running.start();
    }

    /** Brings the last swiped card back on top. */
    void rewind() {
        // Unlike CardStackView, which animates the card back in using the rewind animation
        // setting, this stub moves the top position back at once, never enters RewindAnimating and
        // never reads rewindAnimationSetting.
        if (state.status != CardStackState.Status.Idle || state.topPosition == 0) {
            return;
        }
        View view = findViewByPosition(state.topPosition);
        if (view != null && listener != null) {
            listener.onCardDisappeared(view, state.topPosition);
        }
        state.topPosition--;
        requestLayout();
        if (listener != null) {
            listener.onCardRewound();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        if (position >= 0 && position <= getItemCount()) {
            if (running != null) {
                running.cancel();
            }
            state.topPosition = position;
            state.dx = 0;
            state.dy = 0;
            state.status = CardStackState.Status.Idle;
            requestLayout();
        }
    }

    // ---- settings ----

    @NonNull
    public CardStackState getCardStackState() {
        return state;
    }

    public int getTopPosition() {
        return state.topPosition;
    }

    public void setTopPosition(int topPosition) {
        scrollToPosition(topPosition);
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
    }

    public void setVisibleCount(int visibleCount) {
        if (visibleCount < 1) {
            throw new IllegalArgumentException("VisibleCount must be greater than 0.");
        }
        this.visibleCount = visibleCount;
    }

    /** Offset (dp) between stacked cards. */
    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
        this.overlayInterpolator = overlayInterpolator;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }

    public void setRewindAnimationSetting(RewindAnimationSetting rewindAnimationSetting) {
        this.rewindAnimationSetting = rewindAnimationSetting;
    }

    public CardStackListener getCardStackListener() {
        return listener;
    }
}
