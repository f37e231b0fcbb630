package com.galsalix.go2pay.webServices.response;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * User details read from a response. Balance and user type are boxed, so a missing value stays
 * null at field level. No serialVersionUID is declared, so changing any field changes the derived
 * one and breaks reading older serialized copies.
 */
public class UserInfo implements Serializable {

    @SerializedName(value = "agentid")
    private String agentId;

    @SerializedName(value = "aggreatorid")
    private String aggreatorId;

    @SerializedName(value = "distributerid")
    private String distributerId;

    @SerializedName(value = "emailid")
    private String emailId;

    /**
     * Boxed, so a missing balance stays null. getFinalBalance passes that null through, and
     * unboxing it into a float throws NullPointerException.
     */
    @SerializedName(value = "finalBalance")
    private Float finalBalance;

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "kycStatus")
    private String kycStatus;

    @SerializedName(value = "miniKycStatus")
    private String miniKycStatus;

    @SerializedName(value = "mobileno")
    private String mobileNo;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "status")
    private String status;

    @SerializedName(value = "subAgentId")
    private String subAgentId;

    @SerializedName(value = "usertype")
    private Integer userType;

    @SerializedName(value = "walletid")
    private String walletId;

    /**
     * @return The agentId
     */
    public String getAgentId() {
        return agentId;
    }

    /**
     * @return The aggreatorId
     */
    public String getAggreatorId() {
        return aggreatorId;
    }

    /**
     * @return The distributerId
     */
    public String getDistributerId() {
        return distributerId;
    }

    /**
     * @return The emailId
     */
    public String getEmailId() {
        return emailId;
    }

    /**
     * @return The finalBalance
     */
    public Float getFinalBalance() {
        return finalBalance;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @return The kycStatus
     */
    public String getKycStatus() {
        // Null or empty reads as "0", and miniKycStatus uses the same default.
        // UserProfile.getKycStatus has no such default, so the two classes report a missing status
        // differently.
        if (TextUtils.isEmpty(kycStatus))
            return "0";
        else
            return kycStatus;
    }

    /**
     * @return The miniKycStatus
     */
    public String getMiniKycStatus() {
        if (TextUtils.isEmpty(miniKycStatus))
            return "0";
        else
            return miniKycStatus;
    }

    /**
     * @return The mobileNo
     */
    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @return The subAgentId
     */
    public String getSubAgentId() {
        return subAgentId;
    }

    /**
     * @return The userType
     */
    public Integer getUserType() {
        // A null userType reads as 0, so callers can unbox the result without a null check. The
        // field itself still holds null.
        return userType == null ? 0 : userType;
    }

    /**
     * @return The walletId
     */
    public String getWalletId() {
        return walletId;
    }

    /**
     * @param agentId
     *            The agentId
     */
    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    /**
     * @param aggreatorId
     *            The aggreatorId
     */
    public void setAggreatorId(String aggreatorId) {
        this.aggreatorId = aggreatorId;
    }

    /**
     * @param distributerId
     *            The distributerId
     */
    public void setDistributerId(String distributerId) {
        this.distributerId = distributerId;
    }

    /**
     * @param emailId
     *            The emailId
     */
    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    /**
     * @param finalBalance
     *            The finalBalance
     */
    public void setFinalBalance(Float finalBalance) {
        this.finalBalance = finalBalance;
    }

    /**
     * @param id
     *            The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @param kycStatus
     *            The kycStatus
     */
    public void setKycStatus(String kycStatus) {
        this.kycStatus = kycStatus;
    }

    /**
     * @param miniKycStatus
     *            The miniKycStatus
     */
    public void setMiniKycStatus(String miniKycStatus) {
        this.miniKycStatus = miniKycStatus;
    }

    /**
     * @param mobileNo
     *            The mobileNo
     */
    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * @param name
     *            The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param status
     *            The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @param subAgentId
     *            The subAgentId
     */
    public void setSubAgentId(String subAgentId) {
        this.subAgentId = subAgentId;
    }

    /**
     * @param userType
     *            The userType
     */
    public void setUserType(Integer userType) {
        // Accepts null, after which getUserType reports 0.
        this.userType = userType;
    }

    /**
     * @param walletId
     *            The walletId
     */
    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

}
