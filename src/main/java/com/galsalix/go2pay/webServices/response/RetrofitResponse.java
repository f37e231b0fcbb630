/*
 * Carries the common fields of a server reply decoded by Gson and derives amounts from them. The
 * status code may arrive under any of three JSON keys and is exposed through getStatus and
 * setStatus. surchargeAmount and amount are stored as text and turned into floats by
 * InputUtils.parseAmount only when read.
 */
package com.galsalix.go2pay.webServices.response;

import android.text.TextUtils;

import java.io.Serializable;

import unnamed.InputUtils;
import com.google.gson.annotations.SerializedName;

public class RetrofitResponse implements Serializable {

    @SerializedName(value = "amount")
    private String amount;

    @SerializedName(value = "agentId")
    private String agentId;

    @SerializedName(value = "miniKycStatus")
    private String miniKycStatus;

    @SerializedName(value = "tokenSecurityKey")
    private String tokenSecurityKey;

    @SerializedName(value = "txnCode")
    private String txnCode;

    @SerializedName(value = "surchargeAmount")
    private String surchargeAmount;

    @SerializedName(value = "token")
    private String token;

    /**
     * Gson fills this from responseCode, statusCode or status, whichever key the JSON carries; if
     * several are present, the one processed last wins.
     */
    @SerializedName(value = "responseCode", alternate = {"statusCode", "status"})
    private String responseCode;

    /**
     * @return The amount
     */
    public String getAmount() {
        return amount;
    }

    /**
     * @param amount The amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getMiniKycStatus() {
        return miniKycStatus;
    }

    public void setMiniKycStatus(String miniKycStatus) {
        this.miniKycStatus = miniKycStatus;
    }

    /**
     * Adds the parsed surcharge to the parsed amount, using the same parseAmount call as
     * getSurchargeAmount, so a change to parsing affects both.
     */
    public float getNetPayable() {
        return InputUtils.parseAmount(surchargeAmount) + InputUtils.parseAmount(amount);
    }

    /**
     * @return The status
     */

    public String getStatus() {

        // Null or "" gives "0", so callers always get a non-empty string here.
        if (TextUtils.isEmpty(responseCode)) {
            return "0";
        } else {
            return responseCode;
        }
    }

    /**
     * @param status The status
     */

    public void setStatus(String status) {
        this.responseCode = status;
    }

    /**
     * Returns a float while the setter takes a String, so reading back does not give the text that
     * was stored.
     */
    public float getSurchargeAmount() {
        return InputUtils.parseAmount(surchargeAmount);
    }

    public void setSurchargeAmount(String surchargeAmount) {
        this.surchargeAmount = surchargeAmount;
    }

    /**
     * @return The token
     */
    public String getToken() {
        return token;
    }

    /**
     * @param token The token
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenSecurityKey() {
        return tokenSecurityKey;
    }

    public void setTokenSecurityKey(String tokenSecurityKey) {
        this.tokenSecurityKey = tokenSecurityKey;
    }

    public String getTxnCode() {
        return txnCode;
    }

    public void setTxnCode(String txnCode) {
        this.txnCode = txnCode;
    }

}
