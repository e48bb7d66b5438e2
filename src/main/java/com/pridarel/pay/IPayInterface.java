/*
 * A pay channel takes parsed orders, config text and pay results; getType names it.
 */
package com.pridarel.pay;

/**
 * A pay channel. PayApi hands it the order from JS.
 */
public interface IPayInterface {

    void initCfg(String cfg);

    void doPayReq(OrderBean orderBean);

    void onPayResult(String payType, int code);

    String getType();
}
