/*
 * Drives the real launch under Robolectric: the intent LaunchActivity starts is fed to
 * AppActivity, then YSDKInnerApi's recorded calls, listeners and intents show what reached YSDK.
 * Recorded calls are cleared after setup, so the last assertion sees only the later pause, resume
 * and result forwarding, in that order.
 */
package com.pridarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.ysdk.api.YSDKInnerApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's start: LaunchActivity opens AppActivity, and both reach YSDK. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launchOpensAppActivityAndRelaysItToYsdk() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        // Building AppActivity from the captured intent lets the test check that YSDK gets the
        // very intent LaunchActivity sent.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, next).setup();
        AppActivity app = controller.get();
        assertTrue(YSDKInnerApi.calls.contains("onCreate:LaunchActivity"));
        assertTrue(YSDKInnerApi.calls.contains("onCreate:AppActivity"));
        assertTrue(YSDKInnerApi.userListener != null);
        // One object serves as both the user and the anti-addiction listener.
        assertSame(YSDKInnerApi.userListener, YSDKInnerApi.antiAddictListener);
        assertSame(app.getIntent(), YSDKInnerApi.intents.get(0));

        YSDKInnerApi.calls.clear();
        controller.pause().resume();
        Intent later = new Intent("later");
        controller.newIntent(later);
        shadowOf(app).callOnActivityResult(7, -1, later);
        // onNewIntent adds no entry to calls; its intent is checked next, as the second one
        // stored.
        assertEquals("[onPause:AppActivity, onResume:AppActivity, onActivityResult:7,-1," + later + "]", YSDKInnerApi.calls.toString());
        assertSame(later, YSDKInnerApi.intents.get(1));
    }
}
