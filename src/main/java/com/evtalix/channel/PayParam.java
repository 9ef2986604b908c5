/*
 * Wraps the page's payment JSON and reads each field on demand with optString, so a missing key
 * yields an empty string rather than an exception.
 */
package com.evtalix.channel;

import org.json.JSONObject;

/** A payment the game asks for, as the page hands it over in JSON. */
public class PayParam {

    private final JSONObject json;

    public PayParam(JSONObject json) {
        this.json = json;
    }

    public String getOrderId() { return json.optString("orderId"); }

    /**
     * Kept as text here; any conversion to a number is left to the caller.
     */
    public String getMoney() { return json.optString("money"); }

    public String getProductId() { return json.optString("productId"); }

    public String getProductName() { return json.optString("productName"); }

    public String getServername() { return json.optString("servername"); }

    public String getRoleid() { return json.optString("roleid"); }

    public String getRolename() { return json.optString("rolename"); }

    public String getRolelevel() { return json.optString("rolelevel"); }
}
