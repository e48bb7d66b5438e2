package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Cocos2d-x engine's helper. There is no GL thread here, so both calls post to
 * the main looper.
 */
public class Cocos2dxHelper {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        sMainHandler.post(runnable);
    }

    public static void runOnGLThread(Runnable runnable) {
        // Cocos2d-x instead queues this on its GL thread.
        sMainHandler.post(runnable);
    }
}
