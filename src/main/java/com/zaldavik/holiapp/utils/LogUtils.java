/*
 * Wraps android.util.Log behind one switch: with IS_PROD_ENV set to true as here, logDebug and
 * logError drop every message. The one-argument forms use the tag Holi-Log:.
 */
package com.zaldavik.holiapp.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "Holi-Log:";
    private static boolean IS_PROD_ENV = true;

    public static void logDebug(String tag, String log) {
        if (!IS_PROD_ENV) {
            Log.d(tag, log);
        }
    }

    public static void logError(String tag, String log) {
        if (!IS_PROD_ENV) {
            Log.e(tag, log);
        }
    }

    public static void logDebug(String log) {
        logDebug(TAG, log);
    }

    public static void logError(String log) {
        logError(TAG, log);
    }
}
