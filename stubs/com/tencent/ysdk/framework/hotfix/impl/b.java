package com.tencent.ysdk.framework.hotfix.impl;

import android.content.Context;

/** Stand-in for YSDK's hotfix loader: it keeps the context it is given and does nothing else. */
public class b {
    public static Context context;

    public static void a(Context c) {
        context = c;
    }

    public static void a() {
    }
}
