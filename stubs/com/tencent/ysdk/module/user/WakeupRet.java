package com.tencent.ysdk.module.user;

/** Stand-in for YSDK's wake-up notice; the project reads nothing of it. */
public class WakeupRet {
}
