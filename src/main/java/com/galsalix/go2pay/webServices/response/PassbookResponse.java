package com.galsalix.go2pay.webServices.response;

import android.text.TextUtils;

import java.io.Serializable;

import unnamed.ResponseField;

/**
 * One passbook entry. Balances and amounts stay as the strings that were bound, and nothing here
 * parses them.
 */
public class PassbookResponse implements Serializable {

    @ResponseField(name = "txnid")
    private String txnId;

    @ResponseField(name = "closingBal")
    private String closingBal;

    @ResponseField(name = "payeedtl")
    private String payeeDtl;

    @ResponseField(name = "resptxnid")
    private String respTxnId;

    @ResponseField(name = "status")
    private String status;

    @ResponseField(name = "txncredit")
    private String txnCredIt;

    @ResponseField(name = "txndate")
    private String txnDate;

    @ResponseField(name = "txndebit")
    private String txnDebit;

    @ResponseField(name = "txndesc")
    private String txnDesc;

    @ResponseField(name = "walletid")
    private String walletId;

    /**
     * Carries no response key. It starts false and is kept when the object is serialized.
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

    public Boolean getSelected() {
        return selected;
    }

    /**
     * The boxed argument is unboxed into the primitive field, so passing null throws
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

    public String getTxnCredIt() {
        return txnCredIt;
    }

    public void setTxnCredIt(String txnCredIt) {
        this.txnCredIt = txnCredIt;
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
        // A null or empty description is returned as "", never null.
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
