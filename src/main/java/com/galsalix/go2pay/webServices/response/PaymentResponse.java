package com.galsalix.go2pay.webServices.response;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Recharge payment response. Key case varies from field to field and differs from the other
 * responses, so each name value must stay exactly as written.
 */
public class PaymentResponse implements Serializable {
    /**
     * Lower-case "aggreatorid" here, while the transfer response binds "aggreatorId".
     */
    @SerializedName(value = "aggreatorid")
    private String aggreatorid;
    @SerializedName(value = "ipIemi")
    private String ipIemi;
    @SerializedName(value = "operatorName")
    private String operatorName;
    @SerializedName(value = "operatorTxnId")
    private String operatorTxnId;
    @SerializedName(value = "other")
    private String other;
    /**
     * The only non-string amount in these responses, held as a binary float with about seven
     * significant digits. 123456.78 is stored as 123456.78125, and 0.1 has no exact form, so sums
     * or exact comparisons of several amounts can drift.
     */
    @SerializedName(value = "rechargeAmt")
    private float rechargeAmt;
    @SerializedName(value = "rechargeCircle")
    private String rechargeCircle;
    @SerializedName(value = "rechargeId")
    private String rechargeId;
    @SerializedName(value = "rechargeNumber")
    private String rechargeNumber;
    @SerializedName(value = "rechargeOperator")
    private String rechargeOperator;
    @SerializedName(value = "rechargeType")
    private String rechargeType;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "statusCode")
    private String statusCode;
    @SerializedName(value = "txnAgent")
    private String txnAgent;
    @SerializedName(value = "userId")
    private String userId;
    @SerializedName(value = "walletId")
    private String walletId;
    @SerializedName(value = "wallettx nStatus")
    private String wallettxNStatus;

    /**
     * @return The aggreatorid
     */
    public String getAggreatorid() {
        return aggreatorid;
    }

    /**
     * @param aggreatorid The aggreatorid
     */
    public void setAggreatorid(String aggreatorid) {
        this.aggreatorid = aggreatorid;
    }

    public String getIpIemi() {
        return ipIemi;
    }

    public void setIpIemi(String ipIemi) {
        this.ipIemi = ipIemi;
    }

    /**
     * @return The operatorName
     */
    public String getOperatorName() {
        return operatorName;
    }

    /**
     * @param operatorName The operatorName
     */
    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    /**
     * @return The operatorTxnId
     */
    public String getOperatorTxnId() {
        return operatorTxnId;
    }

    /**
     * @param operatorTxnId The operatorTxnId
     */
    public void setOperatorTxnId(String operatorTxnId) {
        this.operatorTxnId = operatorTxnId;
    }

    /**
     * @return The other
     */
    public String getOther() {
        return other;
    }

    /**
     * @param other The other
     */
    public void setOther(String other) {
        this.other = other;
    }

    /**
     * @return The rechargeAmt
     */
    public float getRechargeAmt() {
        // If never assigned this returns 0.0, the same as a real zero amount.
        return rechargeAmt;
    }

    /**
     * @param rechargeAmt The rechargeAmt
     */
    public void setRechargeAmt(float rechargeAmt) {
        this.rechargeAmt = rechargeAmt;
    }

    /**
     * @return The rechargeCircle
     */
    public String getRechargeCircle() {
        return rechargeCircle;
    }

    /**
     * @param rechargeCircle The rechargeCircle
     */
    public void setRechargeCircle(String rechargeCircle) {
        this.rechargeCircle = rechargeCircle;
    }

    /**
     * @return The rechargeId
     */
    public String getRechargeId() {
        return rechargeId;
    }

    /**
     * @param rechargeId The rechargeId
     */
    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    /**
     * @return The rechargeNumber
     */
    public String getRechargeNumber() {
        return rechargeNumber;
    }

    /**
     * @param rechargeNumber The rechargeNumber
     */
    public void setRechargeNumber(String rechargeNumber) {
        this.rechargeNumber = rechargeNumber;
    }

    /**
     * @return The rechargeOperator
     */
    public String getRechargeOperator() {
        return rechargeOperator;
    }

    /**
     * @param rechargeOperator The rechargeOperator
     */
    public void setRechargeOperator(String rechargeOperator) {
        this.rechargeOperator = rechargeOperator;
    }

    /**
     * @return The rechargeType
     */
    public String getRechargeType() {
        return rechargeType;
    }

    /**
     * @param rechargeType The rechargeType
     */
    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The statusCode
     */
    public String getStatusCode() {

        // An empty or missing code is returned as "0", so the result is never null. A sent "0" and
        // no code at all look the same to the caller.
        if (TextUtils.isEmpty(statusCode)) {
            return "0";
        } else {
            return statusCode;
        }

    }

    /**
     * @param statusCode The statusCode
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * @return The txnAgent
     */
    public String getTxnAgent() {
        return txnAgent;
    }

    /**
     * @param txnAgent The txnAgent
     */
    public void setTxnAgent(String txnAgent) {
        this.txnAgent = txnAgent;
    }

    /**
     * @return The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @param userId The userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return The walletId
     */
    public String getWalletId() {
        return walletId;
    }

    /**
     * @param walletId The walletId
     */
    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    /**
     * @return The wallettxNStatus
     */
    public String getWallettxNStatus() {
        return wallettxNStatus;
    }

    /**
     * @param wallettxNStatus The wallettx nStatus
     */
    public void setWallettxNStatus(String wallettxNStatus) {
        this.wallettxNStatus = wallettxNStatus;
    }

}
