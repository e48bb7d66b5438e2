package com.tencent.ysdk.module.user;

/** Stand-in for YSDK's sign-in result: flag 0 is signed in on platform. */
public class UserLoginRet {
    public int flag;
    public String msg;
    public int platform;
}
