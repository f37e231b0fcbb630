/*
 * Holds one beneficiary entry as Gson maps it from JSON, each field bound to the key in its
 * SerializedName, and is Serializable so it can travel in an Intent extra or Bundle. Every field
 * is a String. Only the account number, bank name and branch name getters turn null or empty into
 * "", while the rest return whatever was parsed, null included.
 */
package com.galsalix.go2pay.datamodel.api;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BeneficiaryList implements Serializable {

    @SerializedName(value = "accountNo")
    private String accountNo;
    @SerializedName(value = "aggreatorId")
    private String aggreatorId;
    @SerializedName(value = "bankName")
    private String bankName;
    @SerializedName(value = "branchName")
    private String branchName;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "ifscCode")
    private String ifscCode;
    @SerializedName(value = "isCust")
    private String isCust;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "regdate")
    private String regdate;
    @SerializedName(value = "senderId")
    private String senderId;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "transferType")
    private String transferType;
    @SerializedName(value = "verified")
    private String verified;

    /**
     * Sets only the name, so an object made this way returns null from getId, getIfscCode and the
     * other plain getters, and "" from getAccountNo, getBankName and getBranchName.
     */
    public BeneficiaryList(String name) {
        this.name = name;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so callers can show or concatenate the
     * result without a null check.
     */
    public String getAccountNo() {
        return TextUtils.isEmpty(accountNo) ? "" : accountNo;
    }

    public String getAggreatorId() {
        return aggreatorId;
    }

    public String getBankName() {
        return TextUtils.isEmpty(bankName) ? "" : bankName;
    }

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
