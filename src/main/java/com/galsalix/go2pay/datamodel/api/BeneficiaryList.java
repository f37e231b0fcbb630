package com.galsalix.go2pay.datamodel.api;

import android.text.TextUtils;

import java.io.Serializable;

import unnamed.bcl;

/**
 * Beneficiary row kept as a whole Serializable object. Only name is set in code; every other field
 * comes only from the keyed annotations.
 */
public class BeneficiaryList implements Serializable {

    @bcl(a = "accountNo")
    private String accountNo;
    @bcl(a = "aggreatorId")
    private String aggreatorId;
    @bcl(a = "bankName")
    private String bankName;
    @bcl(a = "branchName")
    private String branchName;
    @bcl(a = "id")
    private String id;
    @bcl(a = "ifscCode")
    private String ifscCode;
    @bcl(a = "isCust")
    private String isCust;
    @bcl(a = "name")
    private String name;
    @bcl(a = "regdate")
    private String regdate;
    @bcl(a = "senderId")
    private String senderId;
    @bcl(a = "status")
    private String status;
    @bcl(a = "transferType")
    private String transferType;
    @bcl(a = "verified")
    private String verified;

    /**
     * Only the name is set; all other fields stay null until filled from the keyed data.
     */
    public BeneficiaryList(String name) {
        this.name = name;
    }

    /**
     * Returns "" for a null or empty value, so callers can use it without a null check.
     */
    public String getAccountNo() {
        return TextUtils.isEmpty(accountNo) ? "" : accountNo;
    }

    public String getAggreatorId() {
        return aggreatorId;
    }

    /**
     * Returns "" when empty, like getAccountNo.
     */
    public String getBankName() {
        return TextUtils.isEmpty(bankName) ? "" : bankName;
    }

    /**
     * Returns "" when empty. getters without this guard can return null.
     */
    public String getBranchName() {
        return TextUtils.isEmpty(branchName) ? "" : branchName;
    }

    public String getId() {
        return id;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getIsCust() {
        return isCust;
    }

    public String getName() {
        return name;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getStatus() {
        return status;
    }

    public String getTransferType() {
        return transferType;
    }

    public String getVerified() {
        return verified;
    }

    public void setName(String name) {
        this.name = name;
    }
}
