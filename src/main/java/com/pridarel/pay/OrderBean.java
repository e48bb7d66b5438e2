/*
 * Wraps one order JSON string, keeping the raw text for channel-specific keys and a parsed copy
 * for the typed getters.
 */
package com.pridarel.pay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An order as JS sends it: orderid, goods, subject, body and money, plus whatever the channel
 * reads from the original JSON.
 */
public class OrderBean {
    private final String mOriginJsonStr;
    /**
     * Starts as an empty object, so when parsing fails every getter still answers, with an empty
     * string or 0.
     */
    private JSONObject mJson = new JSONObject();

    public OrderBean(String orderJson) {
        mOriginJsonStr = orderJson;
        try {
            // Malformed text throws here; the trace is printed and mJson stays empty.
            mJson = new JSONObject(orderJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getOriginJsonStr() {
        return mOriginJsonStr;
    }

    public String getOrderid() {
        return mJson.optString("orderid");
    }

    public String getGoods() {
        return mJson.optString("goods");
    }

    public String getSubject() {
        return mJson.optString("subject");
    }

    public String getBody() {
        return mJson.optString("body");
    }

    /**
     * A missing or non-numeric money gives 0.
     */
    public int getMoney() {
        return mJson.optInt("money");
    }
}
