/*
 * Picks one feed video to start when a RecyclerView stops scrolling. onScroll must be fed the
 * visible row count from the scroll listener, because playVideo scans only that many laid-out
 * children plus one. onScrollStateChanged starts the scan on SCROLL_STATE_IDLE.
 */
package scroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Auto-play for a scrolling feed (MedalFragment2): when scrolling stops, the first visible row whose
 * player (view id playId) has its centre between rangeTop and rangeBottom on screen starts playing.
 */
public class ScrollVideoHelper {

    private final int playId;
    private final int rangeTop;
    private final int rangeBottom;
    private int visibleCount;

    public ScrollVideoHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    public void onScroll(RecyclerView view, int firstVisible, int lastVisible, int visibleCount) {
        this.visibleCount = visibleCount;
    }

    private void playVideo(RecyclerView view) {
        RecyclerView.LayoutManager layoutManager = view == null ? null : view.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // With visibleCount 3 and 5 attached children, the first 4 are checked. Before any
        // onScroll call, visibleCount is 0 and only the first child is checked.
        int count = Math.min(layoutManager.getChildCount(), visibleCount + 1);
        for (int i = 0; i < count; i++) {
            View child = layoutManager.getChildAt(i);
            View player = child == null ? null : child.findViewById(playId);
            if (!(player instanceof GSYBaseVideoPlayer) || player.getVisibility() != View.VISIBLE) {
                continue;
            }
            int[] location = new int[2];
            player.getLocationOnScreen(location);
            // This is the screen y of the player's vertical middle. A top at 400 with height 300
            // gives 550, which plays for a range of 300 to 900.
            int centre = location[1] + player.getHeight() / 2;
            if (centre >= rangeTop && centre <= rangeBottom) {
                GSYBaseVideoPlayer videoPlayer = (GSYBaseVideoPlayer) player;
                if (!videoPlayer.isInPlayingState()) {
                    videoPlayer.startPlayLogic();
                }
                // Returning here even when this player is already playing keeps later rows from
                // starting too.
                return;
            }
        }
    }
}
