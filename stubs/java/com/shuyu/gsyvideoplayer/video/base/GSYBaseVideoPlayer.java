// Stand-in for GSYVideoPlayer's base player (not served by any registry). It decodes nothing: it shows the cover (thumb
// view) over a plain black placeholder, and walks through the player states with the controls and callbacks of the real
// one. startPlayLogic() reports onStartPrepared at once and onPrepared on the next main-loop turn; a non-looping video
// then completes (onAutoComplete) after PLAY_TIME_MS, a looping one plays until paused or released.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.Locale;

public class GSYBaseVideoPlayer extends FrameLayout {
    /** Play time the stand-in gives every video, since it reads none. */
    public static final long PLAY_TIME_MS = 1000;
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected boolean mPostProgress;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLooping;
    protected boolean mIsTouchWiget = true;
    protected Context mContext;
    protected File mCachePath;
    protected String mOriginUrl;
    protected String mUrl;
    protected String mTitle;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected VideoAllCallBack mVideoAllCallBack;

    protected View mStartButton;
    protected FrameLayout mThumbImageViewLayout;
    protected ViewGroup mBottomContainer;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable prepared = this::onPrepared;
    private final Runnable completed = this::onAutoCompletion;
    private long playedMs;
    private long resumedAt;
    private GestureDetector gestureDetector;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        mContext = context;
        setBackgroundColor(Color.BLACK);
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(-1, -1));
        mStartButton = new View(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        mStartButton.setBackground(circle);
        mStartButton.setOnClickListener(v -> {
            if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
            else if (mCurrentState == CURRENT_STATE_PAUSE) onVideoResume(true);
            else startPlayLogic();
        });
        addView(mStartButton, new LayoutParams(120, 120, Gravity.CENTER));
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);   // the library's back arrow
        mTitleTextView = new TextView(context);
        LinearLayout top = new LinearLayout(context);
        top.addView(mBackButton);
        top.addView(mTitleTextView);
        addView(top, new LayoutParams(-1, -2, Gravity.TOP));
        LinearLayout bottom = new LinearLayout(context);
        mCurrentTimeTextView = new TextView(context);
        mProgressBar = new SeekBar(context);
        mTotalTimeTextView = new TextView(context);
        mFullscreenButton = new ImageView(context);
        bottom.addView(mCurrentTimeTextView);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, -2, 1));
        bottom.addView(mTotalTimeTextView);
        bottom.addView(mFullscreenButton);
        mBottomContainer = bottom;
        addView(bottom, new LayoutParams(-1, -2, Gravity.BOTTOM));
        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(mBottomProgressBar, new LayoutParams(-1, 4, Gravity.BOTTOM));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onClickUiToggle(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }
        });
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    /**
     * cacheWithPlay is ignored in this stub and nothing is downloaded or cached. The library
     * caches the stream while playing when it is true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        mOriginUrl = url;
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        mThumbImageViewLayout.addView(view, new LayoutParams(-1, -1));
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /**
     * The flag is only stored in this stub: a swipe never seeks or changes volume or brightness.
     * The library's player does those on a swipe when the flag is set.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** No frame is ever decoded, so the video size stays unknown (0), as before a real player is prepared. */
    public int getCurrentVideoWidth() {
        return 0;
    }

    public int getCurrentVideoHeight() {
        return 0;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /**
     * Unlike the library, which counts every state but normal, complete and error (a pause
     * included), this stub excludes a pause. So GSYVideoManager.isPlaying() is false for a paused
     * player.
     */
    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING;
    }

    public void startPlayLogic() {
        if (mUrl == null || mUrl.isEmpty()) {
            onError(-1, 0);
            return;
        }
        handler.removeCallbacks(prepared);
        handler.removeCallbacks(completed);
        GSYVideoManager.instance().setCurrent(this, mPlayTag, mPlayPosition);
        playedMs = 0;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        handler.post(prepared);
    }

    private void onPrepared() {
        setStateAndUi(CURRENT_STATE_PLAYING);
        resumedAt = SystemClock.uptimeMillis();
        if (!mLooping) handler.postDelayed(completed, PLAY_TIME_MS);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
    }

    private void onAutoCompletion() {
        playedMs = PLAY_TIME_MS;
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        GSYVideoManager.instance().clearCurrent(this);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
    }

    public void onVideoPause() {
        handler.removeCallbacks(prepared);
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            handler.removeCallbacks(completed);
            playedMs += SystemClock.uptimeMillis() - resumedAt;
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else if (mCurrentState == CURRENT_STATE_PREPAREING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * seek is ignored in this stub, which always continues from the time counted before the pause.
     * The library uses it to seek back to the position saved when pausing.
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState != CURRENT_STATE_PAUSE) return;
        setStateAndUi(CURRENT_STATE_PLAYING);
        resumedAt = SystemClock.uptimeMillis();
        if (!mLooping) handler.postDelayed(completed, Math.max(0, PLAY_TIME_MS - playedMs));
    }

    public void release() {
        handler.removeCallbacks(prepared);
        handler.removeCallbacks(completed);
        GSYVideoManager.instance().clearCurrent(this);
        playedMs = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void onError(int what, int extra) {
        handler.removeCallbacks(prepared);
        handler.removeCallbacks(completed);
        GSYVideoManager.instance().clearCurrent(this);
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startProgressTimer();
                break;
            default:
                cancelProgressTimer();
                setViewShowState(mThumbImageViewLayout, state == CURRENT_STATE_PAUSE ? INVISIBLE : VISIBLE);
                setViewShowState(mStartButton, VISIBLE);
                setTextAndProgress(0);
        }
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    /**
     * The library runs a repeating timer here that keeps the progress bar and current time moving.
     * This stub updates them once, so while playing they stay where they were at start or resume
     * until the next state change.
     */
    protected void startProgressTimer() {
        mPostProgress = true;
        setTextAndProgress(0);
    }

    protected void cancelProgressTimer() {
        mPostProgress = false;
    }

    /** Shows the play position and length; the stand-in's length is PLAY_TIME_MS. */
    protected void setTextAndProgress(int secProgress) {
        long position = playedMs + (mCurrentState == CURRENT_STATE_PLAYING ? SystemClock.uptimeMillis() - resumedAt : 0);
        position = Math.min(position, PLAY_TIME_MS);
        int percent = (int) (position * 100 / PLAY_TIME_MS);
        mProgressBar.setProgress(percent);
        mProgressBar.setSecondaryProgress(secProgress);
        mBottomProgressBar.setProgress(percent);
        mCurrentTimeTextView.setText(time(position));
        mTotalTimeTextView.setText(time(PLAY_TIME_MS));
    }

    private static String time(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** A tap shows or hides the controls. */
    protected void onClickUiToggle(MotionEvent e) {
        setViewShowState(mBottomContainer, mBottomContainer.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
    }

    /** A double tap pauses or resumes. */
    protected void touchDoubleUp(MotionEvent e) {
        if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
        else if (mCurrentState == CURRENT_STATE_PAUSE) onVideoResume(true);
    }
}
