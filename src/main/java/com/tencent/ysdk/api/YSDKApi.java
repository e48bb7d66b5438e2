/*
 * A static facade that forwards each call to the YSDKInnerApi class, looked up by name when the
 * call is made. Every public method except isDifferentActivity finds a public static method of the
 * same or a mapped name by exact parameter types and invokes it with a null receiver. Arguments
 * pass through unchanged, sometimes reordered or with a fixed value added. Any failure is caught,
 * its stack trace printed, and a fallback of empty string, false or 0 returned, so callers cannot
 * tell a failed call from a real empty or false answer. onCreate alone does extra work, calling
 * b.a before and, on failure, after the inner call.
 */
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.framework.hotfix.impl.b;
import com.tencent.ysdk.framework.verification.YSDKDeletedVersion;
import com.tencent.ysdk.framework.verification.YSDKDeprecatedVersion;
import com.tencent.ysdk.framework.verification.YSDKDescription;
import com.tencent.ysdk.framework.verification.YSDKSupportVersion;
import com.tencent.ysdk.module.AntiAddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.AntiAddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.AntiAddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayBuyGoodsPara;
import com.tencent.ysdk.module.pay.PayItem;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * ysdk接口类,通过反射调用内部接口类YSDKInnerApi
 */
public final class YSDKApi {

    /**
     * 获取渠道号
     */
    @YSDKSupportVersion("1.0.0")
    public static String getChannelId() {
        // Nothing is cached between calls, so every call repeats the Class.forName and getMethod
        // lookup.
        try {
            // A null receiver works only because the inner method is static; on an instance method
            // invoke would throw NullPointerException, which the catch below absorbs.
            return (String) Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("getChannelId",
                    new Class[]{}).invoke(null, new Object[]{});
        } catch (Exception e) {
            e.printStackTrace();
            // The empty string stands in for any failure, whether lookup, access or an exception
            // thrown inside the inner method.
            return "";
        }
    }

    /**
     * 判断手机是否安装对应平台应用
     */
    @YSDKSupportVersion("1.0.0")
    public static boolean isPlatformInstalled(ePlatform user) {
        try {
            // invoke returns Object, so the Boolean cast is unboxed on return; a null result
            // throws NullPointerException inside the try and ends up as false.
            return (Boolean) Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod(
                    "isPlatformInstalled", new Class[]{ePlatform.class})
                    .invoke(null, new Object[]{user});
        } catch (Exception e) {

            e.printStackTrace();
        }
        // false means either the platform app is absent or the reflective call failed; the two
        // cannot be told apart here.
        return false;
    }

    /**
     * 获取对应平台的应用版本号
     */
    @YSDKSupportVersion("1.0.0")
    public static String getPlatformAppVersion(ePlatform user) {
        try {
            // getMethod matches parameter types exactly, so the inner method must declare
            // ePlatform itself as its parameter, not a supertype.
            return (String) Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod(
                    "getPlatformAppVersion", new Class[]{ePlatform.class})
                    .invoke(null, new Object[]{user});
        } catch (Exception e) {

            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取pf
     */
    @YSDKSupportVersion("1.0.0")
    public static String getPf() {
        try {
            // Same lookup pattern as getChannelId, with no arguments; on failure the empty string
            // below is returned.
            return (String) Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("getPf",
                    new Class[]{}).invoke(null, new Object[]{});
        } catch (Exception e) {

            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取pfkey
     */
    @YSDKSupportVersion("1.0.0")
    public static String getPfKey() {
        try {
            // No-argument forward; a missing inner method gives the empty string below rather than
            // an exception.
            return (String) Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod(
                    "getPfKey", new Class[]{}).invoke(null, new Object[]{});
        } catch (Exception e) {

            e.printStackTrace();
        }

        return "";
    }

    /**
     * 获取注册渠道号
     *
     * @return 注册渠道号
     */
    @YSDKSupportVersion("1.0.0")
    public static String getRegisterChannelId() {
        try {
            // The varargs forms of getMethod and invoke with no arguments are equivalent to the
            // empty-array forms used in the other methods.
            return (String) Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod(
                    "getRegisterChannelId").invoke(null);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取YSDK版本号
     */
    @YSDKSupportVersion("1.0.0")
    public static String getVersion() {
        try {
            // Returns the inner result as is; a non-String result throws ClassCastException, which
            // is caught and turns into the empty string.
            return (String) Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("getVersion").invoke(null);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return "";
    }

    /**
     * 登录接口
     */
    @YSDKSupportVersion("1.0.0")
    public static void login(ePlatform userplatform) {
        try {
            // The call returns void, so a failed lookup or an exception in the inner login leaves
            // the caller with only the printed stack trace and no result.
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi")
                    .getMethod("login",
                            new Class[]{ePlatform.class})
                    .invoke(null,
                            new Object[]{userplatform});
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 获取登录记录
     */
    @YSDKSupportVersion("1.0.0")
    public static int getLoginRecord(UserLoginRet ret) {
        try {
            // The caller's UserLoginRet reference is handed to the inner method; the Integer
            // result is unboxed to int, so a null result also falls through to 0.
            return (Integer) Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("getLoginRecord",
                    new Class[]{UserLoginRet.class}).invoke(null, new Object[]{ret});
        } catch (Exception e) {

            e.printStackTrace();
        }
        // 0 is the fallback for any failure, indistinguishable from a real result of 0.
        return 0;
    }

    /**
     * 游戏内切换账号
     *
     * @return 调用失败时返回false
     */
    @YSDKSupportVersion("1.0.0")
    public static boolean switchUser(boolean isShowRealNameConfirmDialog) {
        try {
            // The boxed argument is unboxed by invoke to match the primitive boolean parameter;
            // booleanValue() on a null result throws, and the catch turns that into false.
            return ((Boolean) Class.forName("com.tencent.ysdk.api.YSDKInnerApi")
                    .getMethod("switchUser", new Class[]{boolean.class})
                    .invoke(null, new Object[]{isShowRealNameConfirmDialog}))
                    .booleanValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断是否为游客账号
     */
    public static boolean isVisitorState() {
        try {
            // Casting the Object result straight to primitive boolean checks for Boolean and
            // unboxes it, so null or a non-Boolean result ends in the false below.
            return (boolean) Class.forName("com.tencent.ysdk.api.YSDKInnerApi")
                    .getMethod("isVisitorState").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 注销登录
     */
    @YSDKSupportVersion("1.0.0")
    public static void logout() {
        try {
            // No-argument forward with nothing returned; failures are only printed.
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("logout", new Class[]{}).invoke(null);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 设置用户数据回调
     */
    @YSDKSupportVersion("1.0.0")
    public static void setUserListener(UserListener listener) {
        try {
            // The listener is forwarded as is, null included; what the inner method does with null
            // is up to it.
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("setUserListener",
                    new Class[]{UserListener.class}).invoke(null, new Object[]{listener});
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 设置Bugly相关回调
     */
    @YSDKSupportVersion("1.0.0")
    public static void setBuglyListener(BuglyListener listener) {
        try {
            // Same single-argument pattern as setUserListener, with BuglyListener as the exact
            // parameter type.
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("setBuglyListener",
                    new Class[]{BuglyListener.class}).invoke(null, new Object[]{listener});
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 设置防沉迷回调
     */
    public static void setAntiAddictListener(AntiAddictListener listener) {
        try {
            // The exact parameter type AntiAddictListener must match the inner declaration for the
            // lookup to succeed.
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi")
                    .getMethod("setAntiAddictListener",
                            new Class[]{AntiAddictListener.class})
                    .invoke(null, new Object[]{listener});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 防沉迷是否显示log
     *
     * @param isShow true:显示log, false:不显示log
     */
    public static void setAntiAddictLogEnable(boolean isShow) {
        try {
            // isShow is boxed into the argument array and unboxed by invoke to match
            // boolean.class.
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi")
                    .getMethod("setAntiAddictLogEnable", new Class[]{boolean.class})
                    .invoke(null, new Object[]{isShow});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报防沉迷执行状态
     */
    public static void reportAntiAddictExecute(AntiAddictRet ret, long retTime) {
        try {
            // retTime is boxed to Long in the argument array and unboxed by invoke to match the
            // primitive long parameter; argument order ret, retTime matches the type array.
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi")
                    .getMethod("reportAntiAddictExecute", new Class[]{
                                    AntiAddictRet.class,
                                    long.class
                            }
                    )
                    .invoke(null, new Object[]{ret, retTime});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始防沉迷上报
     */
    public static boolean setAntiAddictGameStart() {
        try {
            // The unboxed result is returned directly; false below also covers a failed lookup or
            // a null result.
            return (boolean) Class.forName("com.tencent.ysdk.api.YSDKInnerApi")
                    .getMethod("setAntiAddictGameStart").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 结束防沉迷上报
     */
    public static boolean setAntiAddictGameEnd() {
        try {
            // Mirrors setAntiAddictGameStart, with the same false fallback on any failure.
            return (boolean) Class.forName("com.tencent.ysdk.api.YSDKInnerApi")
                    .getMethod("setAntiAddictGameEnd").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置注册界面关闭回调
     */
    public static void setAntiRegisterWindowCloseListener(AntiRegisterWindowCloseListener listener) {
        try {
            // The public name differs from the inner one: this forwards to
            // setRegisterWindowCloseListener, so renaming either side breaks the lookup with no
            // compile error, only a printed NoSuchMethodException.
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi")
                    .getMethod("setRegisterWindowCloseListener",
                            new Class[]{AntiRegisterWindowCloseListener.class}
                    )
                    .invoke(null, new Object[]{listener});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 购买道具
     *
     * @param offerId   定价ID
     * @param userId    用户ID
     * @param saveValue 自定义回调值
     * @param zoneId    区服信息
     * @param callback  调起回调
     */
    @YSDKSupportVersion("1.2.3")
    public static void buyGoods(String offerId, String userId, byte[] saveValue, String zoneId,
                                PayListener callback) {
        try {
            // The inner six-parameter buyGoods takes a boolean third; this overload inserts false
            // there, so (offerId, userId, save, zone, cb) becomes (offerId, userId, false, save,
            // zone, cb).
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("buyGoods",
                    new Class[]{String.class, String.class, boolean.class, byte[].class,
                            String.class, PayListener.class}).invoke(null,
                    new Object[]{offerId, userId, false, saveValue, zoneId, callback});
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 购买道具
     *
     * @param isCanChange 是否允许自定义支付
     * @param zoneId      区服信息
     * @param wcPayItem   道具信息
     * @param token       用户token
     * @param saveValue   自定义回调值
     * @param accountId   用户ID
     * @param remark      支付备注
     * @param callback    调起回调
     */

    @YSDKSupportVersion("1.2.4")
    public static void buyGoods(boolean isCanChange, String zoneId, PayItem wcPayItem,
                                String token, byte[] saveValue, String accountId, String remark,
                                PayListener callback) {
        try {
            // Arguments are reordered to the inner signature: isCanChange moves from first to
            // fifth, so (true, zone, item, token, save, acct, remark, cb) is passed as (zone,
            // item, token, save, true, acct, remark, cb).
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("buyGoods",
                    new Class[]{String.class, PayItem.class, String.class, byte[].class,
                            boolean.class, String.class, String.class, PayListener.class}).invoke(
                    null, new Object[]{zoneId, wcPayItem, token, saveValue, isCanChange, accountId,
                            remark, callback});
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 购买道具
     *
     * @param para     购买参数
     * @param callback 调起回调
     */
    @YSDKSupportVersion("1.3.1")
    public static void buyGoods(PayBuyGoodsPara para, PayListener callback) {
        try {
            // Parameter-object form; para and callback are passed through unchanged in the same
            // order.
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("buyGoods",
                    new Class[]{PayBuyGoodsPara.class, PayListener.class}).invoke(null,
                    new Object[]{para, callback});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取支付productId
     */
    @YSDKSupportVersion("1.3.1")
    public static String getPayProductId(boolean withPF, PayItem payItem, String offerId, String accountId) {
        try {
            // The type array lists the boxed Boolean class, so the lookup succeeds only against an
            // inner method whose first parameter is declared Boolean, not boolean.
            return (String) Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("getPayProductId",
                    new Class[]{Boolean.class, PayItem.class, String.class, String.class}).invoke(
                    null, new Object[]{withPF, payItem, offerId, accountId});
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The empty string is returned when the lookup or the inner call fails.
        return "";
    }

    /**
     * 充值
     *
     * @param offerId     定价ID
     * @param valueYuan   充值数额
     * @param isCanChange 是否允许自定义支付
     * @param resData     自定义数据
     * @param appMetaData 游戏自定义参数
     * @param callback    调起回调
     */
    @YSDKSupportVersion("1.1.0")
    public static void recharge(String offerId, String valueYuan, boolean isCanChange,
                                byte[] resData, String appMetaData,
                                PayListener callback) {
        try {
            // Unlike the buyGoods overloads, recharge keeps the caller's argument order; valueYuan
            // is forwarded as the same String, with no parsing here.
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("recharge",
                    new Class[]{String.class, String.class, boolean.class, byte[].class,
                            String.class, PayListener.class}).invoke(null, new Object[]{offerId,
                    valueYuan, isCanChange, resData, appMetaData, callback});
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 查询用户信息
     *
     * @param platform 平台
     */
    @Deprecated
    @YSDKDeletedVersion("1.2.4")
    public static void queryUserInfo(ePlatform platform) {
        try {
            // This one-argument form is told apart from the two-argument overload below only by
            // the parameter-type array given to getMethod.
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("queryUserInfo",
                    new Class[]{ePlatform.class}).invoke(null, new Object[]{platform});
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 查询用户信息
     *
     * @param platform 平台
     * @param listener 返回回调
     */
    @YSDKSupportVersion("1.2.4")
    public static void queryUserInfo(ePlatform platform, UserRelationListener listener) {
        try {
            // Looks up the overload that takes both ePlatform and UserRelationListener; the
            // listener is passed as is.
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("queryUserInfo",
                    new Class[]{ePlatform.class, UserRelationListener.class}).invoke(null,
                    new Object[]{platform, listener});
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 在activity的onActivityResult方法中调用
     */
    @YSDKSupportVersion("1.0.0")
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // requestCode and resultCode are boxed and then unboxed by invoke to match int.class;
            // data is forwarded even if null.
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("onActivityResult",
                    new Class[]{int.class, int.class, Intent.class}).invoke(null,
                    new Object[]{requestCode, resultCode, data});
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 判断是否是同一个游戏activity，已废弃，不做任何处理
     */
    @Deprecated
    @YSDKDeletedVersion("1.2.3")
    @YSDKDeprecatedVersion("1.2.0")
    @YSDKDescription("\u8be5\u63a5\u53e3YSDK\u81ea1.2.3\u7248\u672c\u5f00\u59cb\u542f\u7528,\u6e38\u620f\u9700\u8981\u81ea\u884c\u5b9e\u73b0\u91cd\u590dactivity\u7684\u5224\u65ad")
    public static void isDifferentActivity(Activity activity) {

    }

    /**
     * 在 activity 的 onCreate 方法中，调用该接口进行初始化
     */
    @YSDKSupportVersion("1.0.0")
    public static void onCreate(Activity activity) {
        try {
            // b.a runs before the inner lookup; if activity is null, getApplicationContext throws
            // NullPointerException, caught by the generic catch below, so the inner onCreate is
            // never reached.
            b.a(activity.getApplicationContext());
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("onCreate",
                    new Class[]{Activity.class}).invoke(null, new Object[]{activity});
        } catch (InvocationTargetException e) {
            // InvocationTargetException wraps only exceptions thrown by the inner onCreate itself,
            // so b.a() runs when the inner call was reached and failed, not when the lookup
            // failed.
            b.a();
            e.printStackTrace();
        } catch (Exception e) {

            // Lookup failures, access errors and a null activity land here, and b.a() is not
            // called for them.
            e.printStackTrace();
        }
    }

    /**
     * 在activity的onRestart方法中调用
     */
    @YSDKSupportVersion("1.0.0")
    public static void onRestart(Activity activity) {
        try {
            // Lifecycle forward; the activity is passed as is, and the caller is expected to call
            // it from its own onRestart.
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("onRestart",
                    new Class[]{Activity.class}).invoke(null, new Object[]{activity});
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 在activity的onResume方法中调用
     */
    @YSDKSupportVersion("1.0.0")
    public static void onResume(Activity activity) {
        try {
            // Same lifecycle forwarding pattern, for onResume.
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("onResume",
                    new Class[]{Activity.class}).invoke(null, new Object[]{activity});
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 在activity的onPause方法中调用
     */
    @YSDKSupportVersion("1.0.0")
    public static void onPause(Activity activity) {
        try {
            // Same lifecycle forwarding pattern, for onPause.
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("onPause",
                    new Class[]{Activity.class}).invoke(null, new Object[]{activity});
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 在activity的onStop方法中调用
     */
    @YSDKSupportVersion("1.0.0")
    public static void onStop(Activity activity) {
        try {
            // Same lifecycle forwarding pattern, for onStop.
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("onStop",
                    new Class[]{Activity.class}).invoke(null, new Object[]{activity});
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 在activity的onDestroy方法中调用
     */
    @YSDKSupportVersion("1.0.0")
    public static void onDestroy(Activity activity) {
        try {
            // Same lifecycle forwarding pattern, for onDestroy; like the others it swallows any
            // failure.
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("onDestroy",
                    new Class[]{Activity.class}).invoke(null, new Object[]{activity});
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 处理传入的Intent
     */
    @YSDKSupportVersion("1.0.0")
    public static void handleIntent(Intent intent) {
        try {
            // The Intent is forwarded as is, null included; no inspection happens here.
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("handleIntent",
                    new Class[]{Intent.class}).invoke(null, new Object[]{intent});
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 上报事件
     */
    @YSDKSupportVersion("1.0.0")
    public static void reportEvent(String eventName, HashMap pars, boolean isRealTime) {
        try {
            // The type array names HashMap exactly, but invoke accepts any assignable value, so a
            // LinkedHashMap argument still works; isRealTime is boxed and then unboxed by invoke.
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi").getMethod("reportEvent",
                    new Class[]{String.class, HashMap.class, boolean.class}).invoke(
                    null, new Object[]{eventName, pars, isRealTime});
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /***
     * 游戏角色信息上报
     *
     * @param zoneID
     *            ：区服ID
     * @param zoneName
     *            ：区服名
     * @param roleID
     *            ：角色ID
     * @param roleName
     *            ：角色名字
     * @param roleLevel
     *            ：角色等级
     * @param power
     *            ：战力
     * @param vipLevel
     *            ：VIP等级
     * @param map
     *            : 扩展信息
     */
    public static void reportGameRoleInfo(
            String zoneID,
            String zoneName,
            String roleID,
            String roleName,
            long roleLevel,
            long power,
            long vipLevel,
            java.util.HashMap map
    ) {
        try {
            // Eight parameters in fixed order, four Strings, three primitive longs and a HashMap;
            // the longs are boxed in the argument array and unboxed by invoke to match long.class.
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi")
                    .getMethod("reportGameRoleInfo",
                            new Class[]{
                                    String.class,
                                    String.class,
                                    String.class,
                                    String.class,
                                    long.class,
                                    long.class,
                                    long.class,
                                    java.util.HashMap.class
                            })
                    .invoke(null, new Object[]{
                            zoneID,
                            zoneName,
                            roleID,
                            roleName,
                            roleLevel,
                            power,
                            vipLevel,
                            map
                    });
        } catch (Exception e) {
            // As elsewhere, a failed report is only printed and the caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * 设置第三方屏幕截屏实现
     *
     * @param c 屏幕截屏接口
     */
    @YSDKSupportVersion("1.3.7")
    public static void setScreenCapturer(IScreenImageCapturer c) {
        try {
            // The capturer is forwarded unchanged; the exact parameter type IScreenImageCapturer
            // must match the inner declaration.
            Class.forName("com.tencent.ysdk.api.YSDKInnerApi")
                    .getMethod("setScreenCapturer", new Class[]{IScreenImageCapturer.class})
                    .invoke(null, new Object[]{c});
        } catch (Exception e) {

            e.printStackTrace();
        }

    }
}
