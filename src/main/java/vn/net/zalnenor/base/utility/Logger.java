package vn.net.zalnenor.base.utility;

import android.util.Log;

/**
 * Debug log lines, written only when Constant.DEBUG is on.
 */
public class Logger {
    private static final String TAG = "Logger";

    public static void d(String message) {
        if (Constant.DEBUG) {
            Log.d(TAG, message);
        }
    }
}
