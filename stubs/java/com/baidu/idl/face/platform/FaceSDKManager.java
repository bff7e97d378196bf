// Stand-in for the Baidu face SDK's manager (not served by any registry). The licence check stays in force: no licence
// server can be reached here, so every initialisation is refused through the callback and liveness never starts.
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

public class FaceSDKManager {
    /** Error code handed to initFailure when the licence is refused. */
    public static final int LICENSE_REFUSED = -1;
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();
    private boolean licensed;

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        licensed = false;
        if (callback != null) {
            callback.initFailure(LICENSE_REFUSED, "licence " + licenseId + " (" + licenseFileName + ") refused: no licence server");
        }
    }

    public boolean isLicensed() {
        return licensed;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        faceConfig = config;
    }
}
