/*
 * Static glue between the host activity lifecycle and YSDK. Both launch and main activity creation
 * initialize the SDK. Main creation also handles the starting intent and registers one
 * YSDKCallback as both user and anti-addiction listener. Lifecycle, intent and activity-result
 * events are forwarded as they arrive, and a script callback name is kept for anti-addiction
 * notices.
 */
package com.pridarel.thirdparty.ysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.ysdk.api.YSDKApi;
import com.pridarel.api.NativeHelper;

public class YSDKHelper {

    /**
     * One instance serves both listener roles registered in onMainCreate.
     */
    private static YSDKCallback userListener = new YSDKCallback();


    /**
     * A null activity skips SDK creation.
     */
    public static void setYSDKApi(Activity mainActivity) {
                
        if (mainActivity != null) {
            YSDKApi.onCreate(mainActivity);
        }
    }

    /**
     * 登出
     */
    public static void Logout() {
        YSDKApi.logout();
    }

    public static void onLaunchCreate(Context context) {
        setYSDKApi((Activity) context);
    }

    /**
     * Creates the SDK before handling the launch intent and attaching listeners; the context must
     * be an Activity, or the cast throws.
     */
    public static void onMainCreate(Context context) {
        Activity mainActivity = (Activity) context;
        
        setYSDKApi(mainActivity);
        
        YSDKApi.handleIntent(mainActivity.getIntent());
        
        YSDKApi.setUserListener(userListener);
        YSDKApi.setAntiAddictListener(userListener);
    }

    /**
     * Each lifecycle forward casts the context and skips the call when it is null.
     */
    public static void onResume(Context context) {
        Activity mainActivity = (Activity) context;
        if (mainActivity != null) {
            
            YSDKApi.onResume(mainActivity);
        }
    }

    public static void onPause(Context context) {
        Activity mainActivity = (Activity) context;
        if (mainActivity != null) {
            
            YSDKApi.onPause(mainActivity);
        }
    }

    public static void onStop(Context context) {
        Activity mainActivity = (Activity) context;
        if (mainActivity != null) {
            
            YSDKApi.onStop(mainActivity);
        }
    }

    public static void onDestroy(Context context) {
        Activity mainActivity = (Activity) context;
        if (mainActivity != null) {
            
            YSDKApi.onDestroy(mainActivity);
        }
    }

    public static void onRestart(Context context) {
        Activity mainActivity = (Activity) context;
        if (mainActivity != null) {
            
            YSDKApi.onRestart(mainActivity);
        }
    }

    
    /**
     * Read by antiCallFunc on every notice; it stays null until setAntiCallback runs.
     */
    static String antiCallbackStr;
    public static void setAntiCallback(String callback){
        antiCallbackStr = callback;
    }

    public static void setAntiAddictGameStart(){
        YSDKApi.setAntiAddictGameStart();
    }

    public static void setAntiAddictGameEnd(){
        YSDKApi.setAntiAddictGameEnd();
    }

    public static void antiCallFunc(String str) {
        NativeHelper.callback2JS(antiCallbackStr, str);
    }

    public static void onNewIntent(Intent intent) {
        YSDKApi.handleIntent(intent);
    }

    /**
     * Passes activity results to the SDK unchanged.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data){
        YSDKApi.onActivityResult(requestCode, resultCode, data);
    }

}
