/*
 * Plays a preview video on top of NormalGSYVideoPlayer with the fullscreen button removed, seeking
 * disabled, and the time texts, progress bars and bottom bar made fully transparent. Progress
 * refresh runs as a self-reposting runnable: startProgressTimer starts it, and cancelProgressTimer
 * stops it through the shared mPostProgress flag. Taps also reach an optional click listener, and
 * the player releases itself when detached from its window.
 */
package com.pridarix.lormevio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public class GSYPreviewVideoView extends NormalGSYVideoPlayer {

    // Refreshes the progress while playing or paused, re-posting itself until the timer is cancelled
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                setTextAndProgress(0);
            }
            if (mPostProgress) {
                postDelayed(this, 50);
            }
        }
    };
    private OnClickListener onClickUiListener;

    public GSYPreviewVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYPreviewVideoView(Context context) {
        super(context);
    }

    public GSYPreviewVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mFullscreenButton.setVisibility(GONE);
        // Disabling the bar blocks drag-to-seek; alpha 0 hides views while they keep their layout
        // space.
        mProgressBar.setEnabled(false);
        mCurrentTimeTextView.setAlpha(0);
        mTotalTimeTextView.setAlpha(0);
        mProgressBar.setAlpha(0);
        mBottomProgressBar.setAlpha(0);
        mBottomContainer.setAlpha(0);

        if (mBackButton != null) {
            mBackButton.setAlpha(0);
        }
    }

    @Override
    public void touchDoubleUp(MotionEvent e) {

    }

    @Override
    public void startProgressTimer() {
        // Cancelling first removes any queued post, so repeated starts never run two refresh loops
        // at once.
        cancelProgressTimer();
        mPostProgress = true;
        // First refresh comes after 300 ms, then every 50 ms from the runnable itself.
        postDelayed(progressRunnable, 300);
    }

    @Override
    public void cancelProgressTimer() {
        // Clearing the flag stops the runnable re-posting itself; removeCallbacks drops the post
        // already queued.
        mPostProgress = false;
        removeCallbacks(progressRunnable);
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e("TAG", "onDetachedFromWindow: ");
        try {
            this.release();
        } catch (Exception e) {

        }
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        // Only for what == -10000 is the cache for mOriginUrl under mCachePath cleared, after the
        // base error handling.
        if (what == -10000) {
            getGSYVideoManager().clearCache(mContext, mCachePath, mOriginUrl);
        }
    }

    @Override
    public void onClickUiToggle(MotionEvent e) {
        // The listener runs after the base toggle, so it sees the toggled UI state.
        super.onClickUiToggle(e);
        if (onClickUiListener != null) {
            onClickUiListener.onClick(this);
        }
    }

    public void setOnClickUi(OnClickListener onClickUiListener) {
        this.onClickUiListener = onClickUiListener;
    }

    /**
     * The bar is transparent but still updated, so its value reflects playback position.
     */
    public int getProgressBarValue() {
        return mProgressBar.getProgress();
    }
}
