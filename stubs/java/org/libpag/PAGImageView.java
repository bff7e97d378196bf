// Stand-in for libpag's PAGImageView (served, but native: a JVM can't load libpag.so). It draws a plain placeholder shape
// instead of the animation (a grey oval, or the view's background where its layout gives one), with the view's content
// description as its word, and reports start/repeat/end/cancel to its listeners on PAGPlayback's timing.
package org.libpag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PAGImageView extends View {
    public interface PAGImageViewListener {
        void onAnimationStart(PAGImageView view);

        void onAnimationEnd(PAGImageView view);

        void onAnimationCancel(PAGImageView view);

        void onAnimationRepeat(PAGImageView view);

        void onAnimationUpdate(PAGImageView view);
    }

    /** The placeholder's frames per second (currentFrame counts them from the start of the cycle). */
    private static final int FRAME_RATE = 30;
    private long cycleStartMs;
    private final List<PAGImageViewListener> listeners = new CopyOnWriteArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint word = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PAGPlayback playback = new PAGPlayback() {
        @Override
        void started() {
            cycleStartMs = SystemClock.uptimeMillis();
            for (PAGImageViewListener l : listeners) l.onAnimationStart(PAGImageView.this);
        }

        @Override
        void repeated() {
            cycleStartMs = SystemClock.uptimeMillis();
            for (PAGImageViewListener l : listeners) l.onAnimationRepeat(PAGImageView.this);
        }

        @Override
        void ended() {
            for (PAGImageViewListener l : listeners) l.onAnimationEnd(PAGImageView.this);
        }

        @Override
        void cancelled() {
            for (PAGImageViewListener l : listeners) l.onAnimationCancel(PAGImageView.this);
        }
    };

    public PAGImageView(Context context) {
        this(context, null);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PAGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.LTGRAY);
        word.setTextAlign(Paint.Align.CENTER);
        word.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public void addListener(PAGImageViewListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(PAGImageViewListener listener) {
        listeners.remove(listener);
    }

    public void setComposition(PAGComposition composition) {
        playback.composition = composition;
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

    public void setScaleMode(int scaleMode) {
        invalidate();
    }

    public void play() {
        playback.play();
    }

    public void pause() {
        playback.pause();
    }

    public boolean isPlaying() {
        return playback.isPlaying();
    }

    /** The frame of the current cycle being shown; 0 when not playing. */
    public int currentFrame() {
        return isPlaying() ? (int) ((SystemClock.uptimeMillis() - cycleStartMs) * FRAME_RATE / 1000) : 0;
    }

    public boolean flush() {
        invalidate();
        return playback.composition != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (playback.composition != null) {
            if (getBackground() == null) canvas.drawOval(0, 0, getWidth(), getHeight(), paint);
            if (getContentDescription() != null)
                canvas.drawText(getContentDescription().toString(), getWidth() / 2f, (getHeight() + word.getTextSize() * 0.7f) / 2, word);
        }
    }
}
