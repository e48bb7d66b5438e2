package com.tencent.ysdk.module.bugly;

/** Stand-in for YSDK's crash-report listener; the project only hands it on. */
public interface BuglyListener {
}
