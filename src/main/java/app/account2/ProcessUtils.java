/*
 * Finds the current process name by matching this process's pid against the activity manager's
 * list of running app processes. If the first scan yields no name, it sleeps 100 ms and scans
 * again with no limit on attempts until a name is found, so the call blocks its thread for as long
 * as that takes.
 */
package app.account2;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

public class ProcessUtils {

    public static final String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo procInfo : mActivityManager.getRunningAppProcesses()) {
            if (procInfo.pid == pid) {
                processName = procInfo.processName;
                break;
            }
        }

        if (!TextUtils.isEmpty(processName)) {
            return processName;
        } else {
            while (true) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                for (ActivityManager.RunningAppProcessInfo procInfo : mActivityManager.getRunningAppProcesses()) {
                    if (procInfo.pid == pid) {
                        processName = procInfo.processName;
                        break;
                    }
                }
                if (!TextUtils.isEmpty(processName)) {
                    return processName;
                }
            }
        }
    }

}
