/*
 * Holds account, recharge and amount fields for a transaction request and turns them into a JSON
 * body carrying a checksum. Callers fill it through setters, where the three amount setters take
 * text and store the Float returned by InputUtils.parseAmount, then pass it to the static
 * getApiRequest together with a token and a key. getApiRequest serializes the fields, copies them
 * into a key-sorted map, adds the token to that map only, and appends the checksum of the map as
 * CHECKSUMHASH. The token therefore changes the checksum but never appears as a property of the
 * returned object.
 */
package com.galsalix.go2pay.webServices.request;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.TreeMap;

import unnamed.ApiRequestBuilder;
import unnamed.ChecksumUtils;
import unnamed.InputUtils;
import com.google.gson.annotations.SerializedName;
import unnamed.LogUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

public class TransactionManagerRequest implements Serializable{
    @SerializedName(value = "accHolderName")
    private String accHolderName;
    @SerializedName(value = "accountNo")
    private String accountNo;
    /**
     * aggreatorId and aggreatorid are separate fields under separate JSON keys, so setting one
     * leaves the other null.
     */
    @SerializedName(value = "aggreatorId")
    private String aggreatorId;
    @SerializedName(value = "aggreatorid")
    private String aggreatorid;
    /**
     * Boxed, so it stays null until setAmount runs; getAmount unboxes it and throws
     * NullPointerException while it is still null.
     */
    @SerializedName(value = "amount")
    private Float amount;
    @SerializedName(value = "ifscCode")
    private String ifscCode;
    /**
     * ipImei and ipimei are likewise independent fields with their own JSON keys.
     */
    @SerializedName(value = "ipImei")
    private String ipImei;
    @SerializedName(value = "ipimei")
    private String ipimei;
    @SerializedName(value = "mobileNo")
    private String mobileNo;
    /**
     * Same null rule as amount: getRechargeAmt throws NullPointerException until setRechargeAmt
     * has run.
     */
    @SerializedName(value = "rechargeAmt")
    private Float rechargeAmt;
    @SerializedName(value = "rechargeCircle")
    private String rechargeCircle;
    @SerializedName(value = "rechargeNumber")
    private String rechargeNumber;
    @SerializedName(value = "rechargeOperator")
    private String rechargeOperator;
    @SerializedName(value = "rechargeType")
    private String rechargeType;
    @SerializedName(value = "remarks")
    private String remarks;
    @SerializedName(value = "transferType")
    private String transferType;
    /**
     * Same null rule: getTrxAmount throws NullPointerException until setTrxAmount has run.
     */
    @SerializedName(value = "trxAmount")
    private Float trxAmount;
    @SerializedName(value = "txnDesc")
    private String txnDesc;
    @SerializedName(value = "userId")
    private String userId;
    @SerializedName(value = "walletId")
    private String walletId;

    /**
     * Returns the request's fields plus CHECKSUMHASH, computed with androidChecksumKey over those
     * fields and accessedToken. A null request yields an empty object with no checksum.
     */
    public static JsonObject getApiRequest(TransactionManagerRequest request, String accessedToken, String androidChecksumKey) {
        JsonObject requestParams = new JsonObject();
        if (request == null) {
            return requestParams;
        }
        try {

            // The request's own fields form the params; the checksum is added to them
            requestParams = new ApiRequestBuilder().withRequest(request).build();
            new StringBuilder("jsonObject --> ").append(requestParams.toString());
            LogUtils.d();
            // A TypeToken is needed because the generic type TreeMap<String, String> is erased at
            // runtime. A TreeMap orders keys by natural String order, so the checksum input has a
            // fixed key order whatever the field order. For example, accountNo, amount and token
            // are taken in that order.
            Type type = new TypeToken<TreeMap<String, String>>() {
            }.getType();
            TreeMap<String, String> treeMap = new ApiRequestBuilder().fromJson(requestParams.toString(), type);
            // Put into the map only, so the token affects the checksum but is not added to
            // requestParams.
            treeMap.put("token", accessedToken);
            ChecksumUtils.getInstance();
            String checkSum = ChecksumUtils.generateChecksum(androidChecksumKey, treeMap);
            requestParams.addProperty("CHECKSUMHASH", checkSum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestParams;

    }

    public String getAccHolderName() {
        return accHolderName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAggreatorId() {
        return aggreatorId;
    }

    public String getAggreatorid() {
        return aggreatorid;
    }

    /**
     * Unboxes amount, so this throws NullPointerException while amount is null.
     */
    public float getAmount() {
        return amount;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getIpImei() {
        return ipImei;
    }

    public String getIpimei() {
        return ipimei;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public float getRechargeAmt() {
        return rechargeAmt;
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

    public String getRemarks() {
        return remarks;
    }

    public String getTransferType() {
        return transferType;
    }

    public float getTrxAmount() {
        return trxAmount;
    }

    public String getTxnDesc() {
        return txnDesc;
    }

    public String getUserId() {
        return userId;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setAccHolderName(String accHolderName) {
        this.accHolderName = accHolderName;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAggreatorId(String aggreatorId) {
        this.aggreatorId = aggreatorId;
    }

    public void setAggreatorid(String aggreatorid) {
        this.aggreatorid = aggreatorid;
    }

    /**
     * Takes text rather than a number and stores whatever InputUtils.parseAmount returns for it.
     */
    public void setAmount(String amount) {
        this.amount = InputUtils.parseAmount(amount);
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setIpImei(String ipImei) {
        this.ipImei = ipImei;
    }

    public void setIpimei(String ipimei) {
        this.ipimei = ipimei;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * Stores the parsed value of the text; getRechargeAmt unboxes it afterwards.
     */
    public void setRechargeAmt(String rechargeAmt) {
        this.rechargeAmt = InputUtils.parseAmount(rechargeAmt);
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

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

    /**
     * Stores the parsed value of the text; getTrxAmount unboxes it afterwards.
     */
    public void setTrxAmount(String trxAmount) {
        this.trxAmount = InputUtils.parseAmount(trxAmount);
    }

    public void setTxnDesc(String txnDesc) {
        this.txnDesc = txnDesc;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }
}
