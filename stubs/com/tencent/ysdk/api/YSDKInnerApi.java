package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.AntiAddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.AntiAddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.AntiAddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayApi;
import com.tencent.ysdk.module.pay.PayBuyGoodsPara;
import com.tencent.ysdk.module.pay.PayItem;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.UserRelationRet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for YSDK's inner API, the sign-in and billing SDK that YSDKApi reaches by reflection.
 * No server is asked: it records the calls and keeps the listeners in public fields, signs in on
 * QQ or WX at once, answers every payment unpaid (see PayApi) and gives fixed values marked as
 * its own.
 */
public final class YSDKInnerApi {
    private static final String TAG = "YSDKInnerApi";
    private static final String STAND_IN = "stand-in";

    /**
     * Lifecycle and anti-addiction calls in order: "name:ActivitySimpleName",
     * "onActivityResult:requestCode,resultCode,data" or the anti-addiction call's name.
     */
    public static final List<String> calls = new ArrayList<>();
    public static final List<Intent> intents = new ArrayList<>();
    /** The arguments of the last buyGoods(...) or recharge(...) that had no PayBuyGoodsPara. */
    public static List<Object> payArgs;

    public static UserListener userListener;
    public static AntiAddictListener antiAddictListener;
    public static BuglyListener buglyListener;
    public static AntiRegisterWindowCloseListener registerWindowCloseListener;
    public static IScreenImageCapturer screenCapturer;

    private static ePlatform sSignedIn = ePlatform.None;

    private static void record(String name, Activity activity) {
        calls.add(name + ":" + activity.getClass().getSimpleName());
    }

    public static void onCreate(Activity activity) {
        record("onCreate", activity);
    }

    public static void onRestart(Activity activity) {
        record("onRestart", activity);
    }

    public static void onResume(Activity activity) {
        record("onResume", activity);
    }

    public static void onPause(Activity activity) {
        record("onPause", activity);
    }

    public static void onStop(Activity activity) {
        record("onStop", activity);
    }

    public static void onDestroy(Activity activity) {
        record("onDestroy", activity);
    }

    public static void handleIntent(Intent intent) {
        intents.add(intent);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult:" + requestCode + "," + resultCode + "," + data);
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        antiAddictListener = listener;
    }

    public static void setBuglyListener(BuglyListener listener) {
        buglyListener = listener;
    }

    public static void setRegisterWindowCloseListener(AntiRegisterWindowCloseListener listener) {
        registerWindowCloseListener = listener;
    }

    public static void setScreenCapturer(IScreenImageCapturer capturer) {
        screenCapturer = capturer;
    }

    /**
     * Calls the listener before returning, whereas YSDK reports the sign-in result later, once the
     * user has signed in through the QQ or WeChat app.
     */
    public static void login(ePlatform platform) {
        UserLoginRet ret = new UserLoginRet();
        if (platform == ePlatform.QQ || platform == ePlatform.WX) {
            sSignedIn = platform;
            ret.platform = platform.val();
        } else {
            ret.flag = 1;
            ret.msg = STAND_IN + ": no platform to sign in on";
        }
        if (userListener != null) {
            userListener.OnLoginNotify(ret);
        }
    }

    private static UserRelationRet relation(ePlatform platform) {
        UserRelationRet ret = new UserRelationRet();
        if (platform != ePlatform.None && platform == sSignedIn) {
            PersonInfo person = new PersonInfo();
            String name = platform.name().toLowerCase();
            person.openId = STAND_IN + "-openid-" + name;
            person.nickName = STAND_IN + "-" + name;
            person.gender = "男";
            person.pictureMiddle = "https://" + name + ".avatar.invalid/" + STAND_IN;
            ret.persons.add(person);
        }
        return ret;
    }

    public static void queryUserInfo(ePlatform platform) {
        if (userListener != null) {
            userListener.OnRelationNotify(relation(platform));
        }
    }

    public static void queryUserInfo(ePlatform platform, UserRelationListener listener) {
        listener.OnRelationNotify(relation(platform));
    }

    public static int getLoginRecord(UserLoginRet ret) {
        ret.flag = sSignedIn == ePlatform.None ? 1 : 0;
        ret.platform = sSignedIn.val();
        return ret.flag;
    }

    public static void logout() {
        sSignedIn = ePlatform.None;
    }

    public static boolean switchUser(boolean isShowRealNameConfirmDialog) {
        logout();
        return true;
    }

    public static boolean isVisitorState() {
        return false;
    }

    public static void buyGoods(PayBuyGoodsPara para, PayListener listener) {
        PayApi.getInstance().buyGoods(para, listener);
    }

    public static void buyGoods(String offerId, String userId, boolean isCanChange, byte[] saveValue,
                                String zoneId, PayListener listener) {
        payArgs = Arrays.asList(offerId, userId, isCanChange, saveValue, zoneId, listener);
        PayApi.getInstance().answer(listener);
    }

    public static void buyGoods(String zoneId, PayItem item, String token, byte[] saveValue,
                                boolean isCanChange, String accountId, String remark,
                                PayListener listener) {
        payArgs = Arrays.asList(zoneId, item, token, saveValue, isCanChange, accountId, remark, listener);
        PayApi.getInstance().answer(listener);
    }

    public static void recharge(String offerId, String valueYuan, boolean isCanChange, byte[] resData,
                                String appMetaData, PayListener listener) {
        payArgs = Arrays.asList(offerId, valueYuan, isCanChange, resData, appMetaData, listener);
        PayApi.getInstance().answer(listener);
    }

    public static String getPayProductId(Boolean withPF, PayItem item, String offerId, String accountId) {
        return "payitem=" + item.id + "*" + item.price + "*" + item.num + "&offer_id=" + offerId
                + "&account_id=" + accountId + (withPF ? "&pf=" + getPf() : "");
    }

    public static boolean setAntiAddictGameStart() {
        calls.add("setAntiAddictGameStart");
        return sSignedIn != ePlatform.None;
    }

    public static boolean setAntiAddictGameEnd() {
        calls.add("setAntiAddictGameEnd");
        return sSignedIn != ePlatform.None;
    }

    public static void setAntiAddictLogEnable(boolean isShow) {
        Log.d(TAG, "setAntiAddictLogEnable " + isShow);
    }

    public static void reportAntiAddictExecute(AntiAddictRet ret, long retTime) {
        Log.d(TAG, "reportAntiAddictExecute " + ret.ruleFamily + " " + retTime);
    }

    public static void reportEvent(String eventName, HashMap pars, boolean isRealTime) {
        Log.d(TAG, "reportEvent " + eventName + " " + pars + " " + isRealTime);
    }

    public static void reportGameRoleInfo(String zoneID, String zoneName, String roleID, String roleName,
                                          long roleLevel, long power, long vipLevel, HashMap map) {
        Log.d(TAG, "reportGameRoleInfo " + zoneID + " " + zoneName + " " + roleID + " " + roleName
                + " " + roleLevel + " " + power + " " + vipLevel + " " + map);
    }

    public static String getChannelId() {
        return STAND_IN + "-channel";
    }

    public static String getRegisterChannelId() {
        return STAND_IN + "-register-channel";
    }

    public static String getPf() {
        return STAND_IN + "-pf";
    }

    public static String getPfKey() {
        return STAND_IN + "-pfkey";
    }

    public static String getVersion() {
        return STAND_IN + "-version";
    }

    public static String getPlatformAppVersion(ePlatform platform) {
        return STAND_IN + "-" + platform + "-version";
    }

    /**
     * Always true in this stub, whereas YSDK reports whether that platform's app is installed on
     * the device.
     */
    public static boolean isPlatformInstalled(ePlatform platform) {
        return true;
    }
}
