/*
 * Represents one passbook entry decoded by Gson, with lower-case JSON keys such as txnid and
 * payeedtl mapped onto camel-case fields. Amounts and dates stay as the server's strings, with no
 * parsing here. A local selected flag travels with each entry. Only getTxnDesc substitutes a value
 * for a missing one, and every other String getter can return null.
 */
package com.galsalix.go2pay.webServices.response;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PassbookResponse implements Serializable {

    @SerializedName(value = "txnid")
    private String txnId;

    @SerializedName(value = "closingBal")
    private String closingBal;

    @SerializedName(value = "payeedtl")
    private String payeeDtl;

    @SerializedName(value = "resptxnid")
    private String respTxnId;

    @SerializedName(value = "status")
    private String status;

    @SerializedName(value = "txncredit")
    private String txnCredit;

    @SerializedName(value = "txndate")
    private String txnDate;

    @SerializedName(value = "txndebit")
    private String txnDebit;

    @SerializedName(value = "txndesc")
    private String txnDesc;

    @SerializedName(value = "walletid")
    private String walletId;

    /**
     * Starts false for a new instance and is read and written through the boxed Boolean accessors
     * below.
     */
    private boolean selected = false;


    public String getClosingBal() {
        return closingBal;
    }

    public void setClosingBal(String closingBal) {
        this.closingBal = closingBal;
    }

    public String getPayeeDtl() {
        return payeeDtl;
    }

    public void setPayeeDtl(String payeeDtl) {
        this.payeeDtl = payeeDtl;
    }

    public String getRespTxnId() {
        return respTxnId;
    }

    public void setRespTxnId(String respTxnId) {
        this.respTxnId = respTxnId;
    }

    /**
     * The primitive field is autoboxed on return, so this never yields null.
     */
    public Boolean getSelected() {
        return selected;
    }

    /**
     * The Boolean is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTxnCredit() {
        return txnCredit;
    }

    public void setTxnCredit(String txnCredit) {
        this.txnCredit = txnCredit;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public String getTxnDebit() {
        return txnDebit;
    }

    public void setTxnDebit(String txnDebit) {
        this.txnDebit = txnDebit;
    }

    public String getTxnDesc() {
        // Null and "" both come back as "", so callers can show or concatenate the description
        // without a null check.
        if (TextUtils.isEmpty(txnDesc)) {
            return "";
        }
        return txnDesc;
    }

    public void setTxnDesc(String txnDesc) {
        this.txnDesc = txnDesc;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

}
