package com.tencent.ysdk.module.AntiAddiction.model;

/** Stand-in for YSDK's anti-addiction notice. */
public class AntiAddictRet {
    public int ret;
    public int modal;
    public String type;
    public String title;
    public String content;
    public String url;
    public String ruleFamily;
    public String traceId;
    public String traceRuleName;

    public String getTraceId() {
        return traceId;
    }

    public String getTraceRuleName() {
        return traceRuleName;
    }
}
