/*
 * Sends an order through YSDK's Midas payment. doPayReq turns an OrderBean into a PayItem and a
 * signed product string, then starts buyGoods with a new YSDKCallback. That callback's OnPayNotify
 * maps the outcome to a code and calls onPayResult, which forwards it to the app's pay layer under
 * the "midas" type.
 */
package com.pridarel.thirdparty.ysdk;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.ysdk.module.pay.PayApi;
import com.tencent.ysdk.module.pay.PayBuyGoodsPara;
import com.tencent.ysdk.module.pay.PayItem;
import com.pridarel.pay.IPayInterface;
import com.pridarel.pay.OrderBean;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: midas-手机端
 */
public class YSDKPay implements IPayInterface {
    private static final String TAG = "YSDKPay";
    static final String PAY_TYPE = "midas";

    private static YSDKPay sInstance;

    public static YSDKPay getInstance() {
        if (sInstance == null) {
            sInstance = new YSDKPay();
        }
        return sInstance;
    }

    @Override
    public void initCfg(String s) {

    }

    @Override
    public void doPayReq(OrderBean orderBean) {
        // The app key comes from the order's original JSON; if it is absent or unparsable, it
        // stays empty and the payment still proceeds.
        String orderJson = orderBean.getOriginJsonStr();

        String midasAppKey = "";
        try {
            JSONObject jsonObject = new JSONObject(orderJson);
            midasAppKey = jsonObject.getString("midasAppKey");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PayItem item = new PayItem();
        item.id = orderBean.getGoods();
        item.name = orderBean.getSubject();
        item.desc = orderBean.getBody();
        // The price is one tenth of the order money, and num is fixed at 1.
        item.price = orderBean.getMoney()/10;
        item.num = 1;

        // For example, order "A1" with money 60 gives "A1|60", which is used both as ysdkExt and
        // inside the signed product string.
        String ysdkExt = orderBean.getOrderid()+"|"+orderBean.getMoney();
        PayBuyGoodsPara goodsPara = new PayBuyGoodsPara();
        goodsPara.zoneId = "1";
        goodsPara.ysdkExt = ysdkExt;
        goodsPara.tokenType = 3;
        goodsPara.prodcutId = getProductId(item, midasAppKey, ysdkExt);
        goodsPara.isCanChange = false;

        
        PayApi.getInstance().buyGoods(goodsPara, new YSDKCallback());
    }

    @Override
    public void onPayResult(String s, int i) {
        com.pridarel.pay.PayApi.onPayResult(s, i);
    }


    /**
     * Builds a query-style string: payitem=id*price*num, goodsmeta=name*desc when both are
     * non-empty, app_metadata=ysdkExt, and appmode=1. The app key is not in the string, but it is
     * one of the five signed values.
     */
    private String getProductId(PayItem item, String appKey, String ysdkExt) {
        
        String[] datas = new String[5];

        String product_id = "payitem=";
        
        
        datas[0] = item.id + "*" + item.price + "*" + item.num;
        product_id += datas[0];
        
        if (!TextUtils.isEmpty(item.name) && !TextUtils.isEmpty(item.desc)) {
            datas[1] = item.name + "*" + item.desc;
            product_id += "&goodsmeta=" + datas[1];
        } else {
            Log.e(TAG, "bad item name or desc,name:" + item.name + ";desc:" + item.desc);
            datas[1] = "";
        }

        datas[2] = ysdkExt;
        product_id += "&app_metadata=" + datas[2];

        datas[3] = appKey;

        datas[4] = "1";
        product_id += "&appmode=1";

        
        // Sorting fixes the signing order regardless of field position, and an empty goodsmeta
        // value sorts first. Values are concatenated in String natural order, e.g. "1" before
        // "A1|60" before "g1*6*1".
        Arrays.sort(datas);

        String data = datas[0] + datas[1] + datas[2] + datas[3] + datas[4];

        
        // The digest of the sorted, concatenated values is appended last as sig.
        product_id += "&sig="+new SHA().Digest(data);

        return product_id;
    }

    @Override
    public String getType() {
        return PAY_TYPE;
    }
}
