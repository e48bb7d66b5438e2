package com.mostone.open.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.mostone.open.sdk.listener.MShareListener;
import com.mostone.open.sdk.media.MImageData;
import com.mostone.open.sdk.media.MWebData;
import com.mostone.open.sdk.model.BeanMResp;

/**
 * Stand-in for the share SDK's share request. Nothing leaves the device: share() logs what it was
 * asked to share under TAG and answers its listener once, with resCode 0 when MConfigure was
 * initialised with a key and a media was given, 1 otherwise.
 */
public class ShareAction {
    public static final String TAG = "ShareAction";

    private String mMedia;
    private MShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(MImageData imageData) {
        mMedia = "image " + imageData.source.getClass().getSimpleName() + " " + imageData.source;
        return this;
    }

    public ShareAction withMedia(MWebData webData) {
        mMedia = "web " + webData.webType + " " + webData.title + " " + webData.webLink;
        return this;
    }

    public ShareAction setCallBack(MShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        Log.d(TAG, "share " + mMedia);
        BeanMResp resp = new BeanMResp();
        resp.resCode = !TextUtils.isEmpty(MConfigure.sAppKey) && mMedia != null ? 0 : 1;
        if (mListener != null) {
            mListener.onResult(resp);
        }
    }
}
