package com.tencent.ysdk.module.user;

import java.util.Vector;

/** Stand-in for YSDK's user-info result. */
public class UserRelationRet {
    public int flag;
    public Vector<PersonInfo> persons = new Vector<>();
}
