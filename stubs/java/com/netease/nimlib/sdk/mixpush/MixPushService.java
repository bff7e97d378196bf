// Stand-in for the NetEase NIM SDK: recognises a tapped FCM notification and returns its data payload as JSON.
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;

public interface MixPushService {
    boolean isFCMIntent(Intent intent);

    String parseFCMPayload(Intent intent);
}
