/*
 * Checks YSDKApi against what YSDKInnerApi and the midas PayApi record: payArgs holds the last pay
 * call's arguments, lastPara its last order, calls the lifecycle entries, and log lines under
 * YSDKInnerApi the reports.
 */
package com.tencent.ysdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.framework.hotfix.impl.b;
import com.tencent.ysdk.module.AntiAddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.pay.PayApi;
import com.tencent.ysdk.module.pay.PayBuyGoodsPara;
import com.tencent.ysdk.module.pay.PayItem;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** YSDKApi's reflective calls reach YSDK (its stand-in here) and bring its answers back. */
@RunWith(RobolectricTestRunner.class)
public class YSDKApiTest {

    /**
     * True only when some YSDKInnerApi line equals message exactly.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("YSDKInnerApi").stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void callsReachYsdkAndBringItsAnswersBack() {
        assertEquals(YSDKInnerApi.getChannelId(), YSDKApi.getChannelId());
        assertEquals(YSDKInnerApi.getPf(), YSDKApi.getPf());
        assertEquals(YSDKInnerApi.getVersion(), YSDKApi.getVersion());
        assertTrue(YSDKApi.isPlatformInstalled(ePlatform.WX));

        // After a QQ login the record holds QQ; switchUser(false) returns true and then leaves no
        // record.
        YSDKApi.login(ePlatform.QQ);
        UserLoginRet record = new UserLoginRet();
        assertEquals(0, YSDKApi.getLoginRecord(record));
        assertEquals(ePlatform.QQ, ePlatform.getEnum(record.platform));
        assertTrue(YSDKApi.switchUser(false));
        assertNotEquals(0, YSDKApi.getLoginRecord(record));

        List<PayRet> answers = new ArrayList<>();
        // Collecting every PayRet lets the test count that each of the four pay calls answered
        // once.
        PayListener listener = answers::add;
        byte[] save = {1};
        PayItem item = new PayItem();
        item.id = "gold";
        YSDKApi.buyGoods("offer", "user", save, "zone", listener);
        // The short buyGoods form reaches YSDK with false inserted between the user and the save
        // bytes.
        assertEquals(List.of("offer", "user", false, save, "zone", listener), YSDKInnerApi.payArgs);
        YSDKApi.buyGoods(true, "zone", item, "token", save, "account", "remark", listener);
        // The long form is reordered: zone, item, token and save first, then the boolean, account,
        // remark and listener.
        assertEquals(List.of("zone", item, "token", save, true, "account", "remark", listener), YSDKInnerApi.payArgs);
        PayBuyGoodsPara para = new PayBuyGoodsPara();
        YSDKApi.buyGoods(para, listener);
        // This form goes to the midas PayApi singleton, which keeps the very same object.
        assertSame(para, PayApi.getInstance().lastPara);
        YSDKApi.recharge("offer", "6", true, save, "meta", listener);
        // recharge keeps its argument order.
        assertEquals(List.of("offer", "6", true, save, "meta", listener), YSDKInnerApi.payArgs);
        assertEquals(4, answers.size());
        assertEquals(YSDKInnerApi.getPayProductId(true, item, "offer", "account"),
                YSDKApi.getPayProductId(true, item, "offer", "account"));

        HashMap<String, String> values = new HashMap<>();
        values.put("k", "v");
        YSDKApi.reportEvent("event", values, true);
        // Log lines print each argument in order, with the map as {k=v}.
        assertTrue(logged("reportEvent event {k=v} true"));
        YSDKApi.reportGameRoleInfo("1", "zone", "2", "role", 3, 4, 5, values);
        assertTrue(logged("reportGameRoleInfo 1 zone 2 role 3 4 5 {k=v}"));

        AntiRegisterWindowCloseListener closeListener = new AntiRegisterWindowCloseListener() {
        };
        YSDKApi.setAntiRegisterWindowCloseListener(closeListener);
        assertSame(closeListener, YSDKInnerApi.registerWindowCloseListener);
    }

    @Test
    public void onCreateHandsTheHotfixTheApplicationContext() {
        // The activity is built but not created, so only YSDKApi.onCreate runs here.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        YSDKApi.onCreate(activity);
        assertSame(activity.getApplicationContext(), b.context);
        // Exactly one onCreate call is recorded, named after the Activity class.
        assertEquals(List.of("onCreate:Activity"), YSDKInnerApi.calls);
    }
}
