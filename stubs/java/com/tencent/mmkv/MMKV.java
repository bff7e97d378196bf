// Stand-in for MMKV (served, but native: its init loads libmmkv.so, which a JVM can't): the app only initialises it,
// so initialize makes the storage root and returns its path, as the real call does.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.exists() && !dir.mkdirs()) throw new IllegalStateException("cannot create " + dir);
        return dir.getAbsolutePath();
    }
}
