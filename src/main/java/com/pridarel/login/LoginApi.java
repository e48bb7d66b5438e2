/*
 * Static relay between JS and one login channel.
 */
package com.pridarel.login;

import com.pridarel.api.NativeHelper;

/**
 * JS entry for login: the request goes to the channel the app set, the result to the JS callback
 * of the latest request.
 */
public class LoginApi {
    private static ILoginInterface sLoginInterface;
    private static String sCallback;

    public static void setLoginInterface(ILoginInterface loginInterface) {
        sLoginInterface = loginInterface;
    }

    /**
     * Called from JS.
     */
    public static void doLogin(String param, String callback) {
        // Only the latest callback is kept, so if a second request comes before the first answers,
        // both results go to the second callback.
        sCallback = callback;
        sLoginInterface.doLoginReq(param);
    }

    public static void onLoginResult(String result) {
        NativeHelper.callback2JS(sCallback, result);
    }
}
