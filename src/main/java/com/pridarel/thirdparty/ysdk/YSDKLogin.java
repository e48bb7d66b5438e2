/*
 * Handles QQ or WeChat login through YSDK and reports to LoginApi as hand-built JSON strings.
 * doLoginReq records the requested source and asks YSDK for the user's profile. A profile reply
 * with at least one person reports success, while an empty one starts a fresh login. After that
 * login, YSDKCallback routes the notice here: success queries the profile again, and failure
 * reports the flag and message. mFrom and mPlatForm persist on the singleton across requests.
 */
package com.pridarel.thirdparty.ysdk;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.pridarel.login.ILoginInterface;
import com.pridarel.login.LoginApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: YSDK登录（QQ/微信）
 */
public class YSDKLogin extends ILoginInterface {
    private static YSDKLogin sInstance;

    private String mFrom = "";
    /**
     * Starts at None and changes only for "qq" or "wechat", so any other source reuses the last
     * platform.
     */
    private ePlatform mPlatForm = ePlatform.None;

    public static YSDKLogin getInstance() {
        if (sInstance == null) {
            sInstance = new YSDKLogin();
        }
        return sInstance;
    }

    /**
     * Only the first person is reported. The nickname goes through JSONObject.quote, which adds
     * its own quotes and escapes, so that slot has no quotes around it; the other strings are
     * inserted raw. gender becomes "1" only when it equals the literal compared here, and "0"
     * otherwise. Example: flag 0 and from "qq" give {"errcode":0, "from":"qq", "gender":"1", ...}.
     */
    public void relationNotifyCallback(UserRelationRet userRelationRet){
        if (userRelationRet.persons != null && userRelationRet.persons.size() > 0) {

                
                PersonInfo personInfo = userRelationRet.persons.firstElement();

                String result = String.format("{\"errcode\":%d, \"from\":\"%s\", \"gender\":\"%d\", \"openid\":\"%s\", \"nickname\":%s, \"avatar\":\"%s\"}",
                        userRelationRet.flag, mFrom,(personInfo.gender.equals("男")?1:0), personInfo.openId, JSONObject.quote(personInfo.nickName), personInfo.pictureMiddle);
                LoginApi.onLoginResult(result);

            } else {
                // 需要重新登录
                YSDKApi.login(mPlatForm);
            }


    }

    UserRelationListener userListener = new UserRelationListener() {
        @Override
        public void OnRelationNotify(UserRelationRet userRelationRet) {
            relationNotifyCallback(userRelationRet);
        }
    };


    @Override
    public void doLoginReq(String param) {

        
        try {
            JSONObject jsonObject = new JSONObject(param);
            // A missing or unparsable "from" leaves mFrom as it was after the last request.
            mFrom = jsonObject.getString("from");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (mFrom.equals("qq")) {
            mPlatForm = ePlatform.QQ;
        } else if(mFrom.equals("wechat")){
            mPlatForm = ePlatform.WX;
        }
        
        YSDKApi.queryUserInfo(mPlatForm, userListener);
    }

    @Override
    public String getType() {
        // For example, "YSDK-qq" after a QQ request.
        return "YSDK-"+mFrom;
    }

    /**
     * A zero flag leads to a profile fetch that builds the result; any other flag is reported
     * right away, with msg escaped by JSONObject.quote.
     */
    void OnLoginNotify(UserLoginRet ret){
        if (ret.flag == 0) {
            
            YSDKApi.queryUserInfo(mPlatForm, userListener);
        } else {
            
            String result = String.format("{ \"errcode\":%d, \"from\":\"%s\", \"msg\":%s }",
                    ret.flag, mFrom, JSONObject.quote(ret.msg));
            LoginApi.onLoginResult(result);
        }
    }

    void OnRelationNotify(UserRelationRet ret){
        relationNotifyCallback(ret);
    }

    private ePlatform getCurrentLoginPlatform() {
        UserLoginRet ret = new UserLoginRet();
        YSDKApi.getLoginRecord(ret);
        if (ret.flag == 0) {
            return ePlatform.getEnum(ret.platform);
        } else {
            return ePlatform.None;
        }
    }

}
