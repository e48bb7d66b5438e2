package com.tencent.ysdk.framework.common;

/** Stand-in for YSDK's sign-in platforms. */
public enum ePlatform {
    None(0), QQ(1), WX(2);

    private final int mValue;

    ePlatform(int value) {
        mValue = value;
    }

    public int val() {
        return mValue;
    }

    public static ePlatform getEnum(int value) {
        for (ePlatform platform : values()) {
            if (platform.mValue == value) {
                return platform;
            }
        }
        return None;
    }
}
