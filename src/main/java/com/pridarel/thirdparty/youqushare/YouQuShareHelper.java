/*
 * Bridges a Cocos2d-x game's share requests to the share SDK and reports the outcome back to
 * script. doShareByParams is the entry point. It stores the script callback name, then on the UI
 * thread picks a web-style game share when the JSON has a non-empty title, and an image share
 * otherwise. Both paths hand a media object to ShareAction with one shared listener, which hops to
 * the GL thread and passes the SDK result code, as a string, to the stored callback. onMainCreate
 * must run first, because it sets the static activity that every ShareAction uses and initializes
 * the SDK.
 */
package com.pridarel.thirdparty.youqushare;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mostone.open.sdk.MConfigure;
import com.mostone.open.sdk.ShareAction;
import com.mostone.open.sdk.listener.MShareListener;
import com.mostone.open.sdk.media.MImageData;
import com.mostone.open.sdk.media.MWebData;
import com.mostone.open.sdk.model.BeanMResp;
import com.pridarel.api.NativeHelper;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class YouQuShareHelper {


    private static final String TAG = "YouQuShareHelper";

    /**
     * Set only by onMainCreate, which uses it both as the ShareAction host and as the source of
     * the Application for SDK init; it is null until then.
     */
    private static Activity mActivity;
    private static YouQuShareHelper sInstance;

    private static final String appKey = "YOUR_APP_KEY";

    /**
     * Holds one callback name at a time, so a second share started before the first reports
     * replaces it, and both results then go to the later name.
     */
    public static String shareCallbackFunc;

    /**
     * Lazily creates the single instance, which owns the listener and the private share methods;
     * there is no locking.
     */
    public static YouQuShareHelper getInstance(){
        if (sInstance == null)
            sInstance = new YouQuShareHelper();
        return sInstance;
    }

    /**
     * Casts the context, so it must be an Activity; debug logging is switched off before init.
     */
    public static void onMainCreate(Context context) {
        mActivity = (Activity) context;
        MConfigure.debug(false);
        MConfigure.init(mActivity.getApplication(), appKey);

    }

    public static Activity getActivity(){
        return mActivity;
    }

    /**
     * Shared by both share paths. The script call is posted via runOnGLThread, and resCode is sent
     * as its decimal string, e.g. -1 becomes "-1".
     */
    private MShareListener mShareListener = new MShareListener(){

        @Override
        public void onResult(final BeanMResp shareResp) {

            final int result = shareResp.resCode;
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    String resultStr = result+"";
                    NativeHelper.callback2JS(shareCallbackFunc,resultStr);
                }
            });
        }

    };



    /**
     * Reads only "imagePath". An empty or absent path, or unparsable JSON, shares nothing and
     * never fires the callback.
     */
    private void shareImage(final String params) {

        Cocos2dxHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String imagePath = "";
                    if(jsonObject.has("imagePath")){
                        imagePath = jsonObject.getString("imagePath");
                    }

                    if (!TextUtils.isEmpty(imagePath)) {

                        MImageData imageData = null;
                        File file = new File(imagePath);
                        // A path that exists on disk is wrapped as a File; any other non-empty
                        // string is passed to MImageData in its string form.
                        if(file!=null && file.exists()){
                            imageData = new MImageData(Cocos2dxActivity.getContext(), file);
                        }else{
                            imageData = new MImageData(Cocos2dxActivity.getContext(), imagePath);
                        }
                        new ShareAction(mActivity).withMedia(imageData)
                                .setCallBack(mShareListener).share();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a web-card share from optional JSON keys, each of which stays an empty string when
     * absent.
     */
    private void shareGame(final String params){
        Cocos2dxHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String imagePath = "";
                    String appName = "";
                    String title = "";
                    String content = "";
                    String extra = "";
                    String returnContent =  "";
                    String downloadPath = "";

                    if(jsonObject.has("appIcon")){
                        imagePath = jsonObject.getString("appIcon");
                    }
                    if(jsonObject.has("appName")){
                        appName = jsonObject.getString("appName");
                    }
                    if(jsonObject.has("title")){
                        title = jsonObject.getString("title");
                    }
                    if(jsonObject.has("content")){
                        content = jsonObject.getString("content");
                    }
                    if(jsonObject.has("returnContent")){
                        returnContent = jsonObject.getString("returnContent");
                    }
                    if(jsonObject.has("extra")){
                        extra = jsonObject.getString("extra");
                    }
                    if(jsonObject.has("downloadPath")){
                        downloadPath = jsonObject.getString("downloadPath");
                    }

                    // title is always copied, even when empty; content and the thumbnail are set
                    // only when non-empty.
                    MWebData webData = new MWebData();
                    webData.title = title;
                    if(!TextUtils.isEmpty(content)){
                        webData.content = content;
                    }
                    if(!TextUtils.isEmpty(imagePath)){
                        webData.thumbData = new MImageData(Cocos2dxActivity.getContext(), imagePath);
                    }

                    // webType follows two flags. With both returnContent and downloadPath it is
                    // HTML5AndAPP with the link; with only returnContent it is APP; with only
                    // downloadPath it is HTML5. With neither, webType and webLink are left
                    // untouched. The same jump parameter is used for Android and iOS.
                    if(!TextUtils.isEmpty(returnContent)){
                        webData.androidJumpParam = returnContent;
                        webData.iOSJumpParam = returnContent;
                        if(!TextUtils.isEmpty(downloadPath)){
                            webData.webLink = downloadPath;
                            webData.webType = MWebData.WebType.HTML5AndAPP;
                        }else{
                            webData.webType = MWebData.WebType.APP;
                        }
                    }else{
                        if(!TextUtils.isEmpty(downloadPath)){
                            webData.webLink = downloadPath;
                            webData.webType = MWebData.WebType.HTML5;
                        }
                    }


                    // Unparsable JSON skips this call, so no result reaches script.
                    new ShareAction(mActivity).withMedia(webData)
                            .setCallBack(mShareListener).share();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * The JSON is parsed here only to choose the path; the chosen method parses the same string
     * again on a further UI-thread post. Example: {"title":"Play"} goes to shareGame, and
     * {"imagePath":"/sdcard/a.png"} goes to shareImage.
     */
    public static void doShareByParams(final String params, final String callback){

        Cocos2dxHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Stored before parsing, so even a malformed request overwrites the previous
                    // callback name.
                    shareCallbackFunc = callback;
                    JSONObject jsonObject = new JSONObject(params);
                    String title = "";
                    if(jsonObject.has("title")){
                        title = jsonObject.getString("title");
                    }
                    if(!TextUtils.isEmpty(title)){
                        YouQuShareHelper.getInstance().shareGame(params);
                    }else{
                        YouQuShareHelper.getInstance().shareImage(params);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
