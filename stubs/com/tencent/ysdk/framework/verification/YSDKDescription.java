package com.tencent.ysdk.framework.verification;

/** Stand-in for YSDK's API version annotation. */
public @interface YSDKDescription {
    String value();
}
