// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view, not served by any registry): CardStackListener.
package com.yuyakaido.android.cardstackview;

import android.view.View;

/** Hears the top card being dragged, swiped away, cancelled back, rewound, shown and hidden. */
public interface CardStackListener {
    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    void onCardRewound();

    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
