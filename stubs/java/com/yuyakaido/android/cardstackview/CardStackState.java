// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view, not served by any registry): CardStackState.
package com.yuyakaido.android.cardstackview;

/** Where the top card is and what it is doing. */
public class CardStackState {

    public enum Status {
        Idle, Dragging, RewindAnimating, AutomaticSwipeAnimating, ManualSwipeAnimating;

        public boolean isDragging() {
            return this == Dragging;
        }

        public boolean isSwipeAnimating() {
            return this == AutomaticSwipeAnimating || this == ManualSwipeAnimating;
        }
    }

    public Status status = Status.Idle;
    public int width;
    public int height;
    public int dx;
    public int dy;
    public int topPosition;

    /** The way the top card is offset, by its larger ratio. */
    public Direction getDirection() {
        if (Math.abs(dy) > Math.abs(dx) * height / (float) Math.max(1, width)) {
            return dy < 0 ? Direction.Top : Direction.Bottom;
        }
        return dx < 0 ? Direction.Left : Direction.Right;
    }

    /** How far the top card is pulled, 0..1 of the view size. */
    public float getRatio() {
        float x = width == 0 ? 0 : Math.abs(dx) / (float) width;
        float y = height == 0 ? 0 : Math.abs(dy) / (float) height;
        return Math.min(1f, Math.max(x, y));
    }
}
