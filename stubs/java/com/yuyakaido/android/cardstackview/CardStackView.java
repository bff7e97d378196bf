// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view, not served by any registry): CardStackView.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that shows its items as a swipeable card stack. */
public class CardStackView extends RecyclerView {

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStackView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (getLayoutManager() == null) {
            setLayoutManager(new CardStackLayoutManager(context));
        }
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        if (layout != null && !(layout instanceof CardStackLayoutManager)) {
            throw new IllegalArgumentException("CardStackView must be set CardStackLayoutManager.");
        }
        super.setLayoutManager(layout);
    }

    /** A released card either goes or comes back; it is never flung. */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        return false;
    }

    /** Swipes the top card away with the layout manager's swipe setting. */
    public void swipe() {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            ((CardStackLayoutManager) getLayoutManager()).swipe();
        }
    }

    public void rewind() {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            ((CardStackLayoutManager) getLayoutManager()).rewind();
        }
    }
}
