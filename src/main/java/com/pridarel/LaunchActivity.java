/*
 * Runs once at launch: lets YSDKHelper see the launcher activity, starts AppActivity, then
 * finishes so only the game stays on the back stack.
 */
package com.pridarel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pridarel.thirdparty.ysdk.YSDKHelper;

/**
 * The launcher: initialises YSDK, opens the game's main activity and goes away.
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YSDKHelper.onLaunchCreate(this);
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }
}
