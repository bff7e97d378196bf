/*
 * Keeps at most one MediaPlayer in the player field. play, stop and release are synchronized on
 * the singleton, so starting, stopping and completion cannot release the same player twice.
 */
package sound;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sound at a time; a new play or stop() ends the one playing.
 */
public final class SoundManager {

    private static final SoundManager INSTANCE = new SoundManager();

    private MediaPlayer player;

    private SoundManager() {
    }

    public static SoundManager getInstance() {
        return INSTANCE;
    }

    public synchronized void play(Context context, int rawRes, boolean loop, MediaPlayer.OnCompletionListener onCompletion) {
        stop();
        MediaPlayer mp = MediaPlayer.create(context, rawRes);
        // create returns null when the sound cannot be prepared. The earlier sound is already
        // stopped at this point, so nothing plays.
        if (mp == null) {
            return;
        }
        mp.setLooping(loop);
        mp.setOnCompletionListener(done -> {
            if (onCompletion != null) {
                onCompletion.onCompletion(done);
            }
            // A looping player never completes, so it is released only by stop or by the next
            // play.
            if (!loop) {
                release(done);
            }
        });
        player = mp;
        mp.start();
    }

    public synchronized void stop() {
        if (player != null) {
            MediaPlayer mp = player;
            player = null;
            try {
                mp.stop();
            } catch (IllegalStateException ignored) {
                // not started or already stopped
            }
            mp.release();
        }
    }

    private synchronized void release(MediaPlayer mp) {
        // Only the current player is released here. If stop or a new play already took it, it was
        // released there.
        if (player == mp) {
            player = null;
            mp.release();
        }
    }
}
