package com.tencent.ysdk.module.pay;

/** Stand-in for YSDK's pay result: payState 0 paid, 1 not paid, -1 unknown; flag when ret is not 0. */
public class PayRet {
    public int ret;
    public int flag;
    public int payState;
}
