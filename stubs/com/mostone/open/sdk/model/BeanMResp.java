package com.mostone.open.sdk.model;

/** Stand-in for the share SDK's result: 0 means shared. */
public class BeanMResp {
    public int resCode;
}
