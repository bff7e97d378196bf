package ipc;

import android.os.IInterface;

/**
 * A callback that a client registers with DownloadIpcService (setCallback/removeCallback).
 */
public interface DownloadIpcCallback extends IInterface {
}
