package com.tencent.ysdk.module.pay;

/** Stand-in for YSDK's buy-goods request. */
public class PayBuyGoodsPara {
    public String zoneId;
    public String ysdkExt;
    public int tokenType;
    public String prodcutId;
    public boolean isCanChange;
}
