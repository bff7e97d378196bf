// Part of the libpag stand-in (served, but native library): the timing shared by PAGView and PAGImageView. Playing
// reports start at once; a finite repeat count reports a repeat after each cycle and the end after the last one, each
// cycle lasting PAGComposition.DURATION_US; a count of 0 or less plays forever and reports only its start.
package org.libpag;

import android.os.Handler;
import android.os.Looper;

abstract class PAGPlayback {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycleDone = this::onCycleDone;
    PAGComposition composition;
    int repeatCount = 1;
    private int cyclesLeft;
    private boolean playing;

    abstract void started();

    abstract void repeated();

    abstract void ended();

    abstract void cancelled();

    void play() {
        if (playing || composition == null) return;
        playing = true;
        cyclesLeft = repeatCount;
        started();
        if (cyclesLeft > 0) handler.postDelayed(cycleDone, composition.duration() / 1000);
    }

    private void onCycleDone() {
        if (--cyclesLeft > 0) {
            repeated();
            handler.postDelayed(cycleDone, composition.duration() / 1000);
        } else {
            playing = false;
            ended();
        }
    }

    void pause() {
        handler.removeCallbacks(cycleDone);
        playing = false;
    }

    void stop() {
        boolean was = playing;
        pause();
        if (was) cancelled();
    }

    boolean isPlaying() {
        return playing;
    }
}
