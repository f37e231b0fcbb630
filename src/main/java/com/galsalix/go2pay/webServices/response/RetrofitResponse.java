package com.galsalix.go2pay.webServices.response;

import android.text.TextUtils;

import java.io.Serializable;

import unnamed.InputUtils;
import unnamed.ResponseField;

public class RetrofitResponse implements Serializable {

    @ResponseField(name = "amount")
    private String amount;

    @ResponseField(name = "agentId")
    private String agentId;

    @ResponseField(name = "miniKycStatus")
    private String miniKycStatus;

    @ResponseField(name = "tokenSecurityKey")
    private String tokenSecurityKey;

    @ResponseField(name = "txnCode")
    private String txnCode;

    @ResponseField(name = "surchargeAmount")
    private String surchargeAmount;

    @ResponseField(name = "token")
    private String token;

    /**
     * One field bound to three keys: "responseCode", with "statusCode" and "status" as alternates.
     * getStatus and setStatus read and write this field.
     */
    @ResponseField(name = "responseCode", alternate = {"statusCode", "status"})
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
     * Parsed surcharge plus parsed amount, as a float: amount "100" with surcharge "2.5" gives
     * 102.5.
     */
    public float getNetPayable() {
        return InputUtils.parseAmount(surchargeAmount) + InputUtils.parseAmount(amount);
    }

    /**
     * @return The status
     */

    public String getStatus() {

        // An empty or missing code comes back as "0", never null.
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
     * Returns the parsed number while the setter takes text, so the raw surcharge string has no
     * getter.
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
