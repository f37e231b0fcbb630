/*
 * Gson-mapped reply of the ads call: code starts at 0 and getMessage swaps a missing message for
 * an empty Message, so callers can chain into it without null checks.
 */
package com.galsalix.go2pay.ui.transactionresult;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AdsResponse implements Serializable {
    @SerializedName(value = "code")
    private Integer code = 0;
    @SerializedName(value = "message")
    private Message message;

    public Integer getCode() {
        return code;
    }

    public Message getMessage() {
        return message == null ? new Message() : message;
    }
}
