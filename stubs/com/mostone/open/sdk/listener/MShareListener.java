package com.mostone.open.sdk.listener;

import com.mostone.open.sdk.model.BeanMResp;

/** Stand-in for the share SDK's result listener. */
public interface MShareListener {
    void onResult(BeanMResp resp);
}
