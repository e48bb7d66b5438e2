package com.mostone.open.sdk;

import android.app.Application;

/**
 * Stand-in for the share SDK's configuration: it keeps the app key that ShareAction checks; the
 * debug switch does nothing here.
 */
public class MConfigure {
    static String sAppKey;

    public static void debug(boolean debug) {
    }

    public static void init(Application application, String appKey) {
        sAppKey = appKey;
    }
}
