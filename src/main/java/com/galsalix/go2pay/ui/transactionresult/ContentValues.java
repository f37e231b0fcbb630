package com.galsalix.go2pay.ui.transactionresult;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ContentValues implements Serializable {
    @SerializedName(value = "redirecturl")
    private String redirecturl;

    /**
     * Never returns null or empty, because TextUtils.isEmpty treats both null and "" as missing.
     */
    public String getRedirecturl() {
        // Falls back to a fixed product link when the server sends none
        return TextUtils.isEmpty(redirecturl) ?
            "https://www.amazon.in/gp/product/B07BH48D7P/ref=as_li_tl?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&camp=3638&creative=24630&linkCode=as2&creativeASIN=B07BH48D7P&linkId=YOUR_LINK_ID" : redirecturl;
    }
}
