/*
 * Sends one string from Java into the game's JS as a call of a named function.
 */
package com.pridarel.api;

import android.text.TextUtils;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * Calls back into the game's JS.
 */
public class NativeHelper {

    /**
     * Runs func(arg) in JS on the GL thread, arg as one quoted string. Without a function name
     * nothing is called.
     */
    public static void callback2JS(String func, String arg) {
        if (TextUtils.isEmpty(func)) {
            return;
        }
        // JSONObject.quote escapes and wraps arg, so func onLogin with arg {"errcode":0} gives the
        // script onLogin("{\"errcode\":0}").
        final String script = func + "(" + JSONObject.quote(arg) + ")";
        // The script is queued to the GL thread rather than run on the caller's thread.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
