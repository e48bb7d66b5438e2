/*
 * Wires the game to its platform services. onCreate installs the YSDK login and pay objects behind
 * LoginApi and PayApi, starts YSDKHelper and YouQuShareHelper with this activity, stores the
 * application context and starts the cloud config check. Every other callback here, new intents
 * and activity results included, first runs the superclass and then passes the same arguments to
 * the YSDKHelper method of the same name.
 */
package com.pridarel;

import android.content.Intent;
import android.os.Bundle;

import com.pridarel.login.LoginApi;
import com.pridarel.pay.PayApi;
import com.pridarel.thirdparty.youqushare.YouQuShareHelper;
import com.pridarel.thirdparty.ysdk.YSDKHelper;
import com.pridarel.thirdparty.ysdk.YSDKLogin;
import com.pridarel.thirdparty.ysdk.YSDKPay;

import org.cocos2dx.lib.Cocos2dxActivity;

import talmevio.AppContextHolder;
import talmevio.CloudConfigChecker;

/**
 * The game's main activity: joins login, pay, share and the cloud config to the game and relays
 * its lifecycle to YSDK.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LoginApi.doLogin and PayApi.doPay use these channels with no null check, so both must be
        // set before JS can call them.
        LoginApi.setLoginInterface(YSDKLogin.getInstance());
        PayApi.setPayInterface(YSDKPay.getInstance());
        YSDKHelper.onMainCreate(this);
        YouQuShareHelper.onMainCreate(this);
        // AppContextHolder's getters dereference this field, so it is set before
        // CloudConfigChecker.start.
        AppContextHolder.context = getApplicationContext();
        CloudConfigChecker.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        YSDKHelper.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        YSDKHelper.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        YSDKHelper.onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        YSDKHelper.onRestart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YSDKHelper.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        YSDKHelper.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YSDKHelper.onActivityResult(requestCode, resultCode, data);
    }
}
