package com.tencent.ysdk.module.pay;

/** Stand-in for YSDK's goods item. */
public class PayItem {
    public String id;
    public String name;
    public String desc;
    public int price;
    public int num;
}
