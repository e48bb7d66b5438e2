/*
 * Static relay between JS and one pay channel; as in LoginApi, only the callback of the latest
 * order is kept.
 */
package com.pridarel.pay;

import com.pridarel.api.NativeHelper;

/**
 * JS entry for pay: the order goes to the channel the app set, the result to the JS callback of
 * the latest order.
 */
public class PayApi {
    private static IPayInterface sPayInterface;
    private static String sCallback;

    public static void setPayInterface(IPayInterface payInterface) {
        sPayInterface = payInterface;
    }

    /**
     * Called from JS.
     */
    public static void doPay(String orderJson, String callback) {
        sCallback = callback;
        // The order is parsed before the channel sees it; with no channel set this throws
        // NullPointerException.
        sPayInterface.doPayReq(new OrderBean(orderJson));
    }

    /**
     * Sends {"errcode":code, "type":"payType"} to the JS callback.
     */
    public static void onPayResult(String payType, int code) {
        // For code -2 and payType midas this sends {"errcode":-2, "type":"midas"}; payType goes in
        // without JSON escaping.
        NativeHelper.callback2JS(sCallback, String.format("{\"errcode\":%d, \"type\":\"%s\"}", code, payType));
    }
}
