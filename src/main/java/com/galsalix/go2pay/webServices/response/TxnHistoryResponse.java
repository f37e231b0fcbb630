package com.galsalix.go2pay.webServices.response;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Locale;

import unnamed.InputUtils;
import com.google.gson.annotations.SerializedName;

/**
 * One transaction history entry. Only the amount, date, number, type and status getters normalize
 * their values. The rest return the field as stored, which may be null. No serialVersionUID is
 * declared, so changing the fields changes the derived one.
 */
public class TxnHistoryResponse implements Serializable {

    @SerializedName(value = "aggreatorid")
    private String aggreatorid;

    @SerializedName(value = "rechargeAmt")
    private String rechargeAmt;

    @SerializedName(value = "rechargeCircle")
    private String rechargeCircle;

    @SerializedName(value = "rechargeDate")
    private String rechargeDate;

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

    @SerializedName(value = "useCashBack")
    private String useCashBack;

    @SerializedName(value = "userId")
    private String userId;

    @SerializedName(value = "walletId")
    private String walletId;

    /**
     * @return The aggreatorid
     */
    public String getAggreatorid() {
        return aggreatorid;
    }

    /**
     * @return The rechargeAmt
     */
    public String getRechargeAmt() {
        // Returns formatted text rather than the stored string, always with two decimals and a
        // dot in every locale: a parsed 12.5 becomes "12.50".
        return String.format(Locale.US, "%.02f", InputUtils.parseAmount(rechargeAmt));
    }

    /**
     * @return The rechargeCircle
     */
    public String getRechargeCircle() {
        return rechargeCircle;
    }

    /**
     * @return The rechargeDate
     */
    public String getRechargeDate() {
        // Null becomes "" so callers always get a non-null string, and an empty value is returned
        // as is. rechargeNumber and rechargeType follow the same rule.
        if (TextUtils.isEmpty(rechargeDate))
            return "";
        else
            return rechargeDate;
    }

    /**
     * @return The rechargeId
     */
    public String getRechargeId() {
        return rechargeId;
    }

    /**
     * @return The rechargeNumber
     */
    public String getRechargeNumber() {
        if (TextUtils.isEmpty(rechargeNumber))
            return "";
        else
            return rechargeNumber;
    }

    /**
     * @return The rechargeOperator
     */
    public String getRechargeOperator() {
        return rechargeOperator;
    }

    /**
     * @return The rechargeType
     */
    public String getRechargeType() {
        if (TextUtils.isEmpty(rechargeType))
            return "";
        else
            return rechargeType;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        // Null or empty reads as "Unknown" rather than "", unlike the other normalized getters in
        // this class.
        if (TextUtils.isEmpty(status))
            return "Unknown";
        else
            return status;
    }

    /**
     * @return The useCashBack
     */
    public String getUseCashBack() {
        return useCashBack;
    }

    /**
     * @return The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @return The walletId
     */
    public String getWalletId() {
        return walletId;
    }

    /**
     * @param aggreatorid
     *            The aggreatorid
     */
    public void setAggreatorid(String aggreatorid) {
        this.aggreatorid = aggreatorid;
    }

    /**
     * @param rechargeAmt
     *            The rechargeAmt
     */
    public void setRechargeAmt(String rechargeAmt) {
        // Stores the raw text. Two-decimal formatting happens only on read, in getRechargeAmt.
        this.rechargeAmt = rechargeAmt;
    }

    /**
     * @param rechargeCircle
     *            The rechargeCircle
     */
    public void setRechargeCircle(String rechargeCircle) {
        this.rechargeCircle = rechargeCircle;
    }

    /**
     * @param rechargeDate
     *            The rechargeDate
     */
    public void setRechargeDate(String rechargeDate) {
        this.rechargeDate = rechargeDate;
    }

    /**
     * @param rechargeId
     *            The rechargeId
     */
    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    /**
     * @param rechargeNumber
     *            The rechargeNumber
     */
    public void setRechargeNumber(String rechargeNumber) {
        this.rechargeNumber = rechargeNumber;
    }

    /**
     * @param rechargeOperator
     *            The rechargeOperator
     */
    public void setRechargeOperator(String rechargeOperator) {
        this.rechargeOperator = rechargeOperator;
    }

    /**
     * @param rechargeType
     *            The rechargeType
     */
    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    /**
     * @param status
     *            The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @param useCashBack
     *            The useCashBack
     */
    public void setUseCashBack(String useCashBack) {
        this.useCashBack = useCashBack;
    }

    /**
     * @param userId
     *            The userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @param walletId
     *            The walletId
     */
    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

}
