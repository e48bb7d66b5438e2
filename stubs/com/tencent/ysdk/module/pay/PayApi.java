package com.tencent.ysdk.module.pay;

/**
 * Stand-in for YSDK's billing: nothing is charged. It keeps the last request and answers unpaid
 * (ret 0, payState 1), unless a test has set nextRet for the next answer.
 */
public class PayApi {
    private static final PayApi sInstance = new PayApi();

    public PayBuyGoodsPara lastPara;
    public PayRet nextRet;

    public static PayApi getInstance() {
        return sInstance;
    }

    public void buyGoods(PayBuyGoodsPara para, PayListener listener) {
        lastPara = para;
        answer(listener);
    }

    public void answer(PayListener listener) {
        PayRet ret = nextRet;
        nextRet = null;
        if (ret == null) {
            ret = new PayRet();
            ret.payState = 1;
        }
        listener.OnPayNotify(ret);
    }
}
