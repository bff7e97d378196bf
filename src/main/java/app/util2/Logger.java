/*
 * Static logging facade over android.util.Log with a default tag, a global on/off switch and
 * numeric levels mapped to Log priorities. Most entry points lead into log(tag, msg, mode). warn
 * and checkMainThread call Log directly but still honour the switch.
 */
package app.util2;

import android.os.Looper;
import android.util.Log;

public class Logger {

    public static final int LEVEL_INFO = 1;
    public static final int LEVEL_ERROR = 2;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_VERBOSE = 4;

    /**
     * Public and mutable, so changing it affects every later call that omits a tag.
     */
    public  static String TAG = "ELog";

    public static boolean enabled = true;

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg, LEVEL_DEBUG);
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void error(String tag, String msg) {
        log(tag, msg, LEVEL_ERROR);
    }

    public static void info(Class<?> clazz, String msg) {
        // This uses the fully qualified class name as the tag, whereas warn uses the simple name.
        String tag = clazz.getName();
        info(tag, msg);
    }

    /** Logs label + value at debug level under the tag. */
    public static void log(String label, String value, String tag) {
        debug(tag, label + value);
    }

    public static void warn(Class<?> clazz, String msg) {
        if (enabled) {
            android.util.Log.w(clazz.getSimpleName(), msg);
        }
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        log(tag, msg, LEVEL_INFO);
    }

    public static void verbose(String msg) {
        verbose(TAG, msg);
    }

    public static void verbose(String tag, String msg) {
        log(tag, msg, LEVEL_VERBOSE);
    }

    public static void log(String tag, String msg, int mode) {
        msg = StringUtils.nullToEmpty(msg);
        if (enabled) {
            switch (mode) {
                case LEVEL_DEBUG:
                    Log.d(tag, msg);
                    break;

                case LEVEL_ERROR:
                    Log.e(tag, msg);
                    break;

                case LEVEL_INFO:
                    Log.i(tag, msg);
                    break;

                // LEVEL_VERBOSE and any unknown mode value both log at verbose priority.
                default:
                    Log.v(tag, msg);
                    break;
            }
        }
    }

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }


    /**
     * Compares the calling thread's Looper with the main Looper. A match logs at error level;
     * anything else logs at info level. A thread without a Looper yields null and so counts as a
     * worker thread.
     */
    public static void checkMainThread(Class<?> clazz, String methodName) {
        if (!enabled) {
            return;
        }

        Looper mainLooper = Looper.getMainLooper();
        Looper workLooper = Looper.myLooper();
        String classname = clazz.getName();
        if (workLooper == mainLooper) {
            android.util.Log.e(classname , "线程检测结果:\n我的线程 : " + workLooper
                    + "\n主线程 : " + mainLooper + "\n判断结果" + "\"" + methodName + "\"" + "方法 在Main线程");
        } else {
            android.util.Log.i(classname, "线程检测结果:\n我的线程 : " + workLooper
                    + "\n主线程 : " + mainLooper + "\n判断结果" + "\"" + methodName + "\"" + "方法 在work线程");
        }
    }


    public static String getCallerTrace() {
        java.lang.Throwable ex = new java.lang.Throwable();
        StackTraceElement[] stackElements = ex.getStackTrace();
        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append("[");
        // Walks from the outermost frame inward and stops before index 3, leaving out the three
        // innermost frames, the first of which is this method itself. Each frame after the first
        // is preceded by a newline and ">>>>>".
        for (int i = stackElements.length - 1; i > 2; i--) {
            StackTraceElement stackElement = stackElements[i];
            stringBuffer.append(stackElement.getClassName() + "." + stackElement.getMethodName() + "(...)" );
            if (i != 3) {
                stringBuffer.append("\n>>>>>");
            }
        }
        stringBuffer.append("]");
        return  stringBuffer.toString();
    }
}
