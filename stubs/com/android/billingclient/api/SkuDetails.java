/*
 * Stand-in for the Play Billing library (a client of the Play Store, which can't run here).
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One product of the store, read from its JSON.
 */
public class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public String getSubscriptionPeriod() {
        return json.optString("subscriptionPeriod");
    }
}
