/*
 * Single listener for YSDK login, relation, payment and anti-addiction events, turning each into
 * the game's own result form. Login and relation events go to the YSDKLogin singleton. Payment
 * results are folded into the small error-code set below and sent through YSDKPay. Anti-addiction
 * notices become JSON for the script callback stored by YSDKHelper.
 */
package com.pridarel.thirdparty.ysdk;

import com.tencent.ysdk.module.AntiAddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.AntiAddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 平台接口回调
 */
class YSDKCallback implements UserListener, PayListener, AntiAddictListener {

    /**
     * Result codes handed to the pay layer: 0 for success and a negative value for each failure
     * kind, with -1 as the fallback for anything unmapped.
     */
    static final int ERROR_CODE_CANCEL = -2;
    static final int ERROR_CODE_ERROR = -1;
    static final int ERROR_CODE_UNKNOWN = -3;
    static final int ERROR_CODE_TOKEN_INVALID = -4;

    static final int ERROR_CODE_PARAM = -5; // 参数错误
    static final int ERROR_CODE_SUCCESS = 0;


    @Override
    public void OnLoginNotify(UserLoginRet userLoginRet) {
        if(YSDKLogin.getInstance()!=null)
            YSDKLogin.getInstance().OnLoginNotify(userLoginRet);
    }

    /**
     * Wakeup notices are ignored.
     */
    @Override
    public void OnWakeupNotify(WakeupRet wakeupRet) {
    }

    @Override
    public void OnRelationNotify(UserRelationRet userRelationRet) {
        if(YSDKLogin.getInstance()!=null)
            YSDKLogin.getInstance().OnRelationNotify(userRelationRet);
    }

    /**
     * A ret of 0 means payState decides the result; otherwise flag decides it. Example: ret 0 with
     * payState 1 yields -2; a nonzero ret with flag 3100 yields -4; any other payState or flag
     * keeps -1.
     */
    @Override
    public void OnPayNotify(PayRet payRet) {
        YSDKPay instance = YSDKPay.getInstance();
        if (instance == null) {
            return;
        }
        int result = ERROR_CODE_ERROR;
        if (payRet.ret == 0) {
            switch (payRet.payState) {
                case 0:
                    result = ERROR_CODE_SUCCESS;
                    break;
                case -1:
                    result = ERROR_CODE_UNKNOWN;
                    break;
                case 1:
                    result = ERROR_CODE_CANCEL;
                    break;
                default:
                    
                    break;
            }
        } else {
            switch (payRet.flag) {
                case 3100:
                    result = ERROR_CODE_TOKEN_INVALID;
                    break;
                case 4002:
                    result = ERROR_CODE_PARAM;
                    break;
                case 4001:
                    result = ERROR_CODE_CANCEL;
                    break;
                default:
                    
                    break;
            }
        }
        // The mapped code is reported under the "midas" type.
        YSDKPay.getInstance().onPayResult(YSDKPay.PAY_TYPE, result);
    }



    /**
     * Only notices with ret 0 reach script; all others are dropped. The keys mirror the SDK
     * fields, e.g. {"modal":...,"type":...,"title":...}, and the JSON goes out as one string
     * through YSDKHelper.antiCallFunc.
     */
    public void antiCallback(AntiAddictRet antiAddictRet){
        if (antiAddictRet.ret == 0) {
            JSONObject json = new JSONObject();
            try {
                json.put("modal", antiAddictRet.modal);
                json.put("type", antiAddictRet.type);
                json.put("title", antiAddictRet.title);
                json.put("content", antiAddictRet.content);
                json.put("url", antiAddictRet.url);
                json.put("ruleFamily", antiAddictRet.ruleFamily);
                json.put("traceId", antiAddictRet.getTraceId());
                json.put("traceRuleName", antiAddictRet.getTraceRuleName());
                YSDKHelper.antiCallFunc(json.toString());
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Login-limit and time-limit notices share one handler, so script tells them apart only by the
     * fields it receives.
     */
    @Override
    public void onLoginLimitNotify(AntiAddictRet antiAddictRet) {
        antiCallback(antiAddictRet);
    }

    @Override
    public void onTimeLimitNotify(AntiAddictRet antiAddictRet) {
        antiCallback(antiAddictRet);
    }


}
