/*
 * Holds the details of one web transaction, shared through a static slot: getInstance starts a new
 * transaction with an empty object, setters fill it, and other code reads the same object through
 * instance() until clearInstance empties the slot. Amounts are stored as strings stripped to
 * digits and dots on the way in, then parsed and formatted with two decimals on the way out; all
 * other fields pass through unchanged.
 */
package com.galsalix.go2pay.webServices.model;

import java.io.Serializable;
import java.util.Locale;

import unnamed.InputUtils;

public class WebTxnModel implements Serializable {
    /**
     * Stored already stripped by setRechargeAmt; read it through getRechargeAmt for the formatted
     * value.
     */
    private String rechargeAmt;
    private String rechargeNumber;
    private String rechargeOperator;
    private String rechargeCircle;
    private String rechargeType;
    /**
     * Stored stripped by setTxnAmount; getTxnAmount formats it.
     */
    private String txnAmount;
    private String walletId;
    private String userId;
    private String mobileNumber;
    private String emailId;
    private String appName;
    private String txnReason;
    private String aggreatorid;
    private String imeiIP;

    /**
     * Null until getInstance first runs, and again after clearInstance.
     */
    private static WebTxnModel instance;

    /**
     * Private, so getInstance is the only way to create one.
     */
    private WebTxnModel() {

    }

    public static void clearInstance() {
        instance = null;
    }

    // Always replaces the shared instance with a fresh one
    public static WebTxnModel getInstance() {
        // A caller still holding an earlier object keeps its old fields; only instance() sees the
        // new empty one.
        instance = null;
        synchronized (WebTxnModel.class) {
            instance = new WebTxnModel();
        }
        return instance;
    }

    /**
     * Unlike getInstance, this never creates: it returns null before the first getInstance or
     * after clearInstance.
     */
    public static WebTxnModel instance() {
        return instance;
    }

    /**
     * Prints the stored amount strings as stripped on input, not the two-decimal form the getters
     * return.
     */
    @Override
    public String toString() {
        return "WebTxnModel{" +
                "rechargeAmt='" + rechargeAmt + '\'' +
                ", rechargeNumber='" + rechargeNumber + '\'' +
                ", rechargeOperator='" + rechargeOperator + '\'' +
                ", rechargeCircle='" + rechargeCircle + '\'' +
                ", rechargeType='" + rechargeType + '\'' +
                ", txnAmount='" + txnAmount + '\'' +
                ", walletId='" + walletId + '\'' +
                ", userId='" + userId + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", emailId='" + emailId + '\'' +
                ", appName='" + appName + '\'' +
                ", txnReason='" + txnReason + '\'' +
                ", aggreatorid='" + aggreatorid + '\'' +
                ", imeiIP='" + imeiIP + '\'' +
                '}';
    }

    public String getAggreatorid() {
        return aggreatorid;
    }

    public String getAppName() {
        return appName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getImeiIP() {
        return imeiIP;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getRechargeAmt() {
        // Two decimals with a dot in every locale: if parseAmount yields 50, this gives "50.00".
        return String.format(Locale.US, "%.02f", InputUtils.parseAmount(rechargeAmt));
    }

    public String getRechargeCircle() {
        return rechargeCircle;
    }

    public String getRechargeNumber() {
        return rechargeNumber;
    }

    public String getRechargeOperator() {
        return rechargeOperator;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public String getTxnAmount() {
        // Same two-decimal format as getRechargeAmt.
        return String.format(Locale.US, "%.02f", InputUtils.parseAmount(txnAmount));
    }

    public String getTxnReason() {
        return txnReason;
    }

    public String getUserId() {
        return userId;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setAggreatorid(String aggreatorid) {
        this.aggreatorid = aggreatorid;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setImeiIP(String imeiIP) {
        this.imeiIP = imeiIP;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setRechargeAmt(Object rechargeAmt) {
        // Takes any object and keeps only digits and dots: "Rs 1,250.5" becomes "1250.5", "-5"
        // becomes "5", and null becomes the text "null" and then "". Extra dots survive, so
        // "1.2.3" stays as is.
        this.rechargeAmt = String.valueOf(rechargeAmt).replaceAll("[^0-9.]", "");
    }

    public void setRechargeCircle(String rechargeCircle) {
        this.rechargeCircle = rechargeCircle;
    }

    public void setRechargeNumber(String rechargeNumber) {
        this.rechargeNumber = rechargeNumber;
    }

    public void setRechargeOperator(String rechargeOperator) {
        this.rechargeOperator = rechargeOperator;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setTxnAmount(Object txnAmount) {
        // Same stripping as setRechargeAmt.
        this.txnAmount = String.valueOf(txnAmount).replaceAll("[^0-9.]", "");
    }

    public void setTxnReason(String txnReason) {
        this.txnReason = txnReason;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }
}
