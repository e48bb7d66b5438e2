package com.tencent.ysdk.module.share.impl;

/** Stand-in for YSDK's screen capturer; the project only hands it on. */
public interface IScreenImageCapturer {
}
