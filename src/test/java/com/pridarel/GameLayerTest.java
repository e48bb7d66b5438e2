/*
 * Each test starts AppActivity so the YSDK channels and helpers are installed, calls the Java
 * entry points as JS would, and reads back what reached JS from the log lines evalString writes
 * under its TAG. js() idles the main looper so queued work runs, keeps only the last matching call
 * and clears the log, so each call sees only what happened since the previous one.
 */
package com.pridarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mostone.open.sdk.ShareAction;
import com.pridarel.login.LoginApi;
import com.pridarel.pay.PayApi;
import com.pridarel.thirdparty.youqushare.YouQuShareHelper;
import com.pridarel.thirdparty.ysdk.YSDKHelper;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.api.YSDKInnerApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.AntiAddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Login, pay, anti-addiction and share, from JS's calls to what reaches JS, as AppActivity joins them. */
@RunWith(RobolectricTestRunner.class)
public class GameLayerTest {

    @Before
    public void startApp() {
        // setup() runs create through resume, so LoginApi and PayApi have their channels before a
        // test calls them.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** The string argument of the last JS call of func, or null when none reached JS. */
    private static String js(String func) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        String arg = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            if (item.msg.startsWith(func + "(")) {
                // A log line such as onLogin("{\"errcode\":0}") loses the name, the open
                // parenthesis and the final character, and wrapping the quoted literal in brackets
                // lets JSONArray unquote it to {"errcode":0}.
                arg = new JSONArray("[" + item.msg.substring(func.length() + 1, item.msg.length() - 1) + "]").getString(0);
            }
        }
        ShadowLog.clear();
        return arg;
    }

    private static int loginRecord() {
        UserLoginRet ret = new UserLoginRet();
        YSDKApi.getLoginRecord(ret);
        // The platform of the saved login, or -1 when getLoginRecord's flag reports none.
        return ret.flag == 0 ? ret.platform : -1;
    }

    @Test
    public void loginSignsInAndSendsTheProfile() throws Exception {
        // A weibo login fails, yet the error still names its source and no login record is left.
        LoginApi.doLogin("{\"from\":\"weibo\"}", "onLogin");
        JSONObject failed = new JSONObject(js("onLogin"));
        assertNotEquals(0, failed.getInt("errcode"));
        assertEquals("weibo", failed.getString("from"));
        assertEquals(-1, loginRecord());

        LoginApi.doLogin("{\"from\":\"qq\"}", "onLogin");
        JSONObject qq = new JSONObject(js("onLogin"));
        PersonInfo[] person = new PersonInfo[1];
        // The asserts below rely on queryUserInfo calling back before it returns.
        YSDKApi.queryUserInfo(ePlatform.QQ, ret -> person[0] = ret.persons.get(0));
        assertEquals(0, qq.getInt("errcode"));
        assertEquals("qq", qq.getString("from"));
        assertEquals("1", qq.getString("gender"));
        assertEquals(person[0].openId, qq.getString("openid"));
        assertEquals(person[0].nickName, qq.getString("nickname"));
        assertEquals(person[0].pictureMiddle, qq.getString("avatar"));

        // A nickname with quotes and backslashes checks that escaping survives both building the
        // JSON and callback2JS's quoting.
        person[0].nickName = "say \"hi\" \\o/";
        UserRelationRet relation = new UserRelationRet();
        relation.persons.add(person[0]);
        // Relation and login notices from YSDK reach the callback of the last doLogin without a
        // new request.
        YSDKInnerApi.userListener.OnRelationNotify(relation);
        assertEquals(person[0].nickName, new JSONObject(js("onLogin")).getString("nickname"));
        UserLoginRet refused = new UserLoginRet();
        refused.flag = 1;
        refused.msg = person[0].nickName;
        YSDKInnerApi.userListener.OnLoginNotify(refused);
        assertEquals(refused.msg, new JSONObject(js("onLogin")).getString("msg"));

        LoginApi.doLogin("{\"from\":\"wechat\"}", "onLogin");
        assertEquals(0, new JSONObject(js("onLogin")).getInt("errcode"));
        // A wechat login is saved as ePlatform.WX, and Logout then clears the record.
        assertEquals(ePlatform.WX.val(), loginRecord());

        YSDKHelper.Logout();
        assertEquals(-1, loginRecord());
    }

    private static String sha1(String data) throws Exception {
        // Signum 1 reads the digest as unsigned and %040x pads to 40 digits, so this matches
        // SHA.Digest by separate code.
        return String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(data.getBytes("UTF-8"))));
    }

    private static String productId(String[] parts, String query) throws Exception {
        // The sig is SHA-1 over the parts sorted in String order and joined with no separator;
        // clone leaves the caller's array as given.
        String[] sorted = parts.clone();
        Arrays.sort(sorted);
        return query + "&sig=" + sha1(String.join("", sorted));
    }

    @Test
    public void payBuildsTheMidasOrderAndSendsItsResult() throws Exception {
        com.tencent.ysdk.module.pay.PayApi midas = com.tencent.ysdk.module.pay.PayApi.getInstance();
        PayApi.doPay("{\"orderid\":\"A1\",\"goods\":\"gold\",\"subject\":\"Gold\",\"body\":\"Bag\",\"money\":605,"
                + "\"midasAppKey\":\"KEY\"}", "onPay");
        // The sig parts are the four query values plus midasAppKey, which the order carries only
        // in its raw JSON.
        assertEquals(productId(new String[]{"gold*60*1", "Gold*Bag", "A1|605", "KEY", "1"},
                "payitem=gold*60*1&goodsmeta=Gold*Bag&app_metadata=A1|605&appmode=1"), midas.lastPara.prodcutId);
        // With no nextRet set, the pay answers -2 with type midas.
        JSONObject unpaid = new JSONObject(js("onPay"));
        assertEquals(-2, unpaid.getInt("errcode"));
        assertEquals("midas", unpaid.getString("type"));

        // Without subject and body, goodsmeta leaves the query, and its empty part adds nothing to
        // the joined sig text.
        String order = "{\"orderid\":\"A1\",\"goods\":\"gold\",\"money\":605,\"midasAppKey\":\"KEY\"}";
        PayApi.doPay(order, "onPay");
        assertEquals(productId(new String[]{"gold*60*1", "", "A1|605", "KEY", "1"},
                "payitem=gold*60*1&app_metadata=A1|605&appmode=1"), midas.lastPara.prodcutId);

        // ret, flag, payState, the code that reaches JS
        int[][] answers = {{0, 0, 0, 0}, {1, 3100, 0, -4}, {1, 4002, 0, -5}, {1, 4001, 0, -2}, {1, 1, 0, -1}, {0, 0, -1, -3}};
        // From the rows: ret 0 with payState 0 gives 0, flags 3100, 4002 and 4001 give -4, -5 and
        // -2, flag 1 gives -1, and payState -1 on ret 0 gives -3.
        for (int[] answer : answers) {
            midas.nextRet = new PayRet();
            midas.nextRet.ret = answer[0];
            midas.nextRet.flag = answer[1];
            midas.nextRet.payState = answer[2];
            PayApi.doPay(order, "onPay");
            assertEquals(Arrays.toString(answer), answer[3], new JSONObject(js("onPay")).getInt("errcode"));
        }
    }

    @Test
    public void antiAddictionNoticesReachTheJsCallback() throws Exception {
        AntiAddictRet notice = new AntiAddictRet();
        notice.modal = 1;
        notice.type = "tip";
        notice.title = "title";
        notice.content = "content";
        notice.url = "url";
        notice.ruleFamily = "family";
        notice.traceId = "trace";
        notice.traceRuleName = "rule";
        // Before any anti callback is set, a notice reaches no JS.
        YSDKInnerApi.antiAddictListener.onTimeLimitNotify(notice);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).isEmpty());

        YSDKHelper.setAntiCallback("onAnti");
        YSDKInnerApi.antiAddictListener.onTimeLimitNotify(notice);
        // The fields arrive as one JSON object in this order, without ret.
        assertEquals("{\"modal\":1,\"type\":\"tip\",\"title\":\"title\",\"content\":\"content\",\"url\":\"url\","
                + "\"ruleFamily\":\"family\",\"traceId\":\"trace\",\"traceRuleName\":\"rule\"}", js("onAnti"));
        notice.ret = 1;
        // With ret 1, a login-limit notice reaches no JS.
        YSDKInnerApi.antiAddictListener.onLoginLimitNotify(notice);
        assertNull(js("onAnti"));

        YSDKHelper.setAntiAddictGameStart();
        YSDKHelper.setAntiAddictGameEnd();
        assertTrue(YSDKInnerApi.calls.containsAll(List.of("setAntiAddictGameStart", "setAntiAddictGameEnd")));
    }

    /**
     * Returns the first ShareAction log line, or null when nothing was shared, and checks that JS
     * got "0" exactly when something was.
     */
    private static String share(String params) throws Exception {
        YouQuShareHelper.doShareByParams(params, "onShare");
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> shares = ShadowLog.getLogsForTag(ShareAction.TAG);
        String shared = shares.isEmpty() ? null : shares.get(0).msg;
        assertEquals(shared == null ? null : "0", js("onShare"));
        return shared;
    }

    @Test
    public void shareSendsAGameCardOrAnImageAndTheResultReachesJs() throws Exception {
        // returnContent and downloadPath choose the card kind: both give HTML5AndAPP, only
        // returnContent APP, only downloadPath HTML5, neither null; a missing downloadPath prints
        // null.
        assertEquals("share web HTML5AndAPP T https://dl", share("{\"title\":\"T\",\"returnContent\":\"r\",\"downloadPath\":\"https://dl\"}"));
        assertEquals("share web APP T null", share("{\"title\":\"T\",\"returnContent\":\"r\"}"));
        assertEquals("share web HTML5 T https://dl", share("{\"title\":\"T\",\"downloadPath\":\"https://dl\"}"));
        assertEquals("share web null T null", share("{\"title\":\"T\"}"));
        File image = File.createTempFile("shot", ".png");
        // An imagePath naming an existing file is shared as a File; a URL stays a String.
        assertEquals("share image File " + image, share("{\"imagePath\":\"" + image + "\"}"));
        assertEquals("share image String https://img", share("{\"imagePath\":\"https://img\"}"));
        // Text that isn't JSON shares nothing and calls no JS.
        assertNull(share("not json"));
    }
}
