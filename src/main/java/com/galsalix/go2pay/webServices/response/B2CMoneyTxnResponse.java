package com.galsalix.go2pay.webServices.response;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Response to a money transfer request. Every field is a String bound to the response key named in
 * its annotation, and unlike the check-version response no field here carries the optional mark.
 */
public class B2CMoneyTxnResponse implements Serializable {


    /**
     * The annotation name is the key that is matched, not the field name. Renaming a field leaves
     * the binding as it is, but editing a name value changes which key is read.
     */
    @SerializedName(value = "accHolderName")
    private String accHolderName;

    @SerializedName(value = "accountNo")
    private String accountNo;

    /**
     * The key text must match the response exactly, case included. The payment response binds the
     * lower-case "aggreatorid" instead, so the two classes cannot share one spelling.
     */
    @SerializedName(value = "aggreatorId")
    private String aggreatorId;

    @SerializedName(value = "amount")
    private String amount;

    @SerializedName(value = "ifscCode")
    private String ifscCode;

    @SerializedName(value = "ipimei")
    private String ipimei;

    @SerializedName(value = "remarks")
    private String remarks;

    @SerializedName(value = "status")
    private String status;

    @SerializedName(value = "statusCode")
    private String statusCode;

    @SerializedName(value = "statusMsg")
    private String statusMsg;

    @SerializedName(value = "transferType")
    private String transferType;

    @SerializedName(value = "userId")
    private String userId;

    @SerializedName(value = "useragent")
    private String useragent;

    @SerializedName(value = "walletId")
    private String walletId;

    @SerializedName(value = "wallettxnstatus")
    private String wallettxnstatus;

    @SerializedName(value = "wtbtxnId")
    private String wtbtxnId;

    /**
     * @return The accHolderName
     */
    public String getAccHolderName() {
        return accHolderName;
    }

    /**
     * @param accHolderName The accHolderName
     */
    public void setAccHolderName(String accHolderName) {
        this.accHolderName = accHolderName;
    }

    /**
     * @return The accountNo
     */
    public String getAccountNo() {
        return accountNo;
    }

    /**
     * @param accountNo The accountNo
     */
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    /**
     * @return The aggreatorId
     */
    public String getAggreatorId() {
        return aggreatorId;
    }

    /**
     * @param aggreatorId The aggreatorId
     */
    public void setAggreatorId(String aggreatorId) {
        this.aggreatorId = aggreatorId;
    }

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

    /**
     * @return The ifscCode
     */
    public String getIfscCode() {
        return ifscCode;
    }

    /**
     * @param ifscCode The ifscCode
     */
    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    /**
     * @return The ipimei
     */
    public String getIpimei() {
        return ipimei;
    }

    /**
     * @param ipimei The ipimei
     */
    public void setIpimei(String ipimei) {
        this.ipimei = ipimei;
    }

    /**
     * @return The remarks
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * @param remarks The remarks
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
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

        // An empty or missing code is returned as the four-letter text "null", never as a Java
        // null, so equals checks on the result cannot throw. A test for a missing code must
        // compare with "null". Other responses fall back to "0" or "1001" instead.
        if (TextUtils.isEmpty(statusCode)) {
            return "null";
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
     * @return The statusMsg
     */
    public String getStatusMsg() {
        return statusMsg;
    }

    /**
     * @param statusMsg The statusMsg
     */
    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    /**
     * @return The transferType
     */
    public String getTransferType() {
        return transferType;
    }

    /**
     * @param transferType The transferType
     */
    public void setTransferType(String transferType) {
        this.transferType = transferType;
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
     * @return The useragent
     */
    public String getUseragent() {
        return useragent;
    }

    /**
     * @param useragent The useragent
     */
    public void setUseragent(String useragent) {
        this.useragent = useragent;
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
     * @return The wallettxnstatus
     */
    public String getWallettxnstatus() {
        return wallettxnstatus;
    }

    /**
     * @param wallettxnstatus The wallettxnstatus
     */
    public void setWallettxnstatus(String wallettxnstatus) {
        this.wallettxnstatus = wallettxnstatus;
    }

    /**
     * @return The wtbtxnId
     */
    public String getWtbtxnId() {
        return wtbtxnId;
    }

    /**
     * @param wtbtxnId The wtbtxnId
     */
    public void setWtbtxnId(String wtbtxnId) {
        this.wtbtxnId = wtbtxnId;
    }
}
