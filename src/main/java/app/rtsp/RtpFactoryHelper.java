package app.rtsp;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.rtsp.RtpDataChannel;

public final class RtpFactoryHelper {

    /**
     * No custom RTP factory is supplied.
     *
     * @return always null
     */
    @Nullable
    public static RtpDataChannel.Factory nullFactory(RtpDataChannel.Factory dummy) {
        return null;
    }
}
