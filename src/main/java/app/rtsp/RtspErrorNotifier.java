/*
 * Two static hooks that take an RTSP message listener and an exception. The second hook also takes
 * a raw List of messages.
 */
package app.rtsp;

import com.google.android.exoplayer2.source.rtsp.RtspMessageChannel;

import java.util.List;

public final class RtspErrorNotifier {
    public static void notifyError(RtspMessageChannel.MessageListener listener, Exception e) {
    }

    public static void notifyErrorWithMessages(RtspMessageChannel.MessageListener listener,
                                               List messages, Exception e) {
    }
}
