package com.tencent.ysdk.module.AntiAddiction.listener;

/** Stand-in for YSDK's register-window listener; the project only hands it on. */
public interface AntiRegisterWindowCloseListener {
}
