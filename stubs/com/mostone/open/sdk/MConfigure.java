package com.mostone.open.sdk;

import android.app.Application;

/**
 * Stand-in for the share SDK's configuration: it keeps the debug flag and the app key that
 * ShareAction checks.
 */
public class MConfigure {
    static boolean sDebug;
    static String sAppKey;

    public static void debug(boolean debug) {
        sDebug = debug;
    }

    public static void init(Application application, String appKey) {
        sAppKey = appKey;
    }
}
