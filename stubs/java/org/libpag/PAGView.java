// Stand-in for libpag's PAGView (served, but native: a JVM can't load libpag.so). It draws a plain placeholder shape
// instead of the animation and reports start/repeat/end/cancel to its listeners on PAGPlayback's timing.
package org.libpag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PAGView extends View {
    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private final List<PAGViewListener> listeners = new CopyOnWriteArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Does not advance while playing. It keeps its set value until the last cycle ends, which sets
     * it to 1. libpag moves it with each frame and calls onAnimationUpdate, which this stub never
     * calls.
     */
    private double progress;
    private final PAGPlayback playback = new PAGPlayback() {
        @Override
        void started() {
            for (PAGViewListener l : listeners) l.onAnimationStart(PAGView.this);
        }

        @Override
        void repeated() {
            for (PAGViewListener l : listeners) l.onAnimationRepeat(PAGView.this);
        }

        @Override
        void ended() {
            progress = 1;
            for (PAGViewListener l : listeners) l.onAnimationEnd(PAGView.this);
        }

        @Override
        void cancelled() {
            for (PAGViewListener l : listeners) l.onAnimationCancel(PAGView.this);
        }
    };

    public PAGView(Context context) {
        this(context, null);
    }

    public PAGView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.LTGRAY);
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    public void setComposition(PAGComposition composition) {
        playback.composition = composition;
        progress = 0;
        invalidate();
    }

    /** Loads a file path, or an asset with the "assets://" prefix; false when nothing could be loaded. */
    public boolean setPath(String path) {
        PAGFile file = path == null ? null : path.startsWith("assets://")
                ? PAGFile.Load(getContext().getAssets(), path.substring("assets://".length())) : PAGFile.Load(path);
        setComposition(file);
        return file != null;
    }

    public void setRepeatCount(int repeatCount) {
        playback.repeatCount = repeatCount;
    }

    /**
     * The mode is ignored, and the placeholder oval always fills the view. libpag fits the
     * composition to the view by this mode.
     */
    public void setScaleMode(int scaleMode) {
        invalidate();
    }

    public void play() {
        playback.play();
    }

    public void pause() {
        playback.pause();
    }

    public void stop() {
        playback.stop();
        progress = 0;
    }

    public boolean isPlaying() {
        return playback.isPlaying();
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double value) {
        progress = Math.max(0, Math.min(1, value));
    }

    /** Frame at the current progress, counting the stand-in's composition at 30 frames a second. */
    public long currentFrame() {
        if (playback.composition == null) return 0;
        return Math.round(progress * playback.composition.duration() * 30 / 1_000_000d);
    }

    public boolean flush() {
        invalidate();
        return playback.composition != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (playback.composition != null) {
            canvas.drawOval(0, 0, getWidth(), getHeight(), paint);
        }
    }
}
