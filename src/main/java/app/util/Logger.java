/*
 * Wraps android.util.Log. d logs at debug level under the fixed tag forum, while e, info and log
 * take the caller's tag.
 */
package app.util;

import android.util.Log;

/**
 * Log helpers over android.util.Log.
 */
public class Logger {
    private static final String TAG = "forum";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
