/*
 * Carries user and account fields and packs them into an encrypted JSON body. Callers set values
 * through setters or the public fields, then call the static getApiRequest. It serializes the
 * whole object to JSON, encrypts that JSON with a newly generated key, and encrypts that key with
 * an embedded public key. The returned object holds only aggreatorid, encText and encKey, so no
 * field value is readable until the receiver recovers the key from encKey and decrypts encText.
 * setTrxAmount reduces the amount text to digits and dots before it is stored.
 */
package com.galsalix.go2pay.webServices.request;

import java.io.Serializable;

import unnamed.ApiRequestBuilder;
import unnamed.EncryptionUtils;
import com.google.gson.annotations.SerializedName;
import unnamed.LogUtils;
import com.google.gson.JsonObject;

public class UserRequest implements Serializable {

    @SerializedName(value = "agentid")
    public Integer agentid;
    /**
     * Serialized under the key aggreatorid inside the encrypted payload; the outer aggreatorid
     * that getApiRequest adds is a separate value.
     */
    @SerializedName(value = "aggreatorid")
    private String aggreatorId;
    @SerializedName(value = "createdby")
    public String createdby;
    @SerializedName(value = "distributerid")
    public Integer distributerid;
    @SerializedName(value = "documentId")
    private String documentId;
    @SerializedName(value = "documentType")
    private String documentType;
    @SerializedName(value = "emailid")
    public String emailid;
    /**
     * imeiIP and ipImei are distinct fields with distinct JSON keys; setting one does not fill the
     * other.
     */
    @SerializedName(value = "imeiIP")
    private String imeiIP;
    @SerializedName(value = "ipImei")
    private String ipImei;
    /**
     * mobileNo and mobileno (below) are separate fields serialized under the keys mobileNo and
     * mobileno.
     */
    @SerializedName(value = "mobileNo")
    private String mobileNo;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "oldpassword")
    private String oldPassword;
    @SerializedName(value = "otp")
    public String otp;
    @SerializedName(value = "password")
    private String password;
    @SerializedName(value = "profilePic")
    public String profilePic;
    @SerializedName(value = "subAgentId")
    public Integer subAgentId;
    /**
     * Kept as text rather than a number; setTrxAmount filters it before storage.
     */
    @SerializedName(value = "trxAmount")
    private String trxAmount;
    @SerializedName(value = "txnDesc")
    private String txnDesc;
    @SerializedName(value = "userId")
    private String userId;
    @SerializedName(value = "usertype")
    public Integer usertype;
    @SerializedName(value = "walletId")
    public String walletId;
    @SerializedName(value = "mobileno")
    public String mobileno;


    /**
     * Leaves every field null.
     */
    public UserRequest() {
    }

    /**
     * Fills only mobileno; mobileNo stays null.
     */
    public UserRequest(String mobileno) {
        this.mobileno = mobileno;
    }

    /**
     * Builds the request body. A null userRequest yields an empty object.
     */
    public static JsonObject getApiRequest(UserRequest userRequest) {
        JsonObject requestParams = new JsonObject();
        if (userRequest == null) {
            return requestParams;
        } else {
            try {
                new StringBuilder("userRequest --> ").append(new ApiRequestBuilder().toJson(userRequest));
                LogUtils.d();
                // The same key value must feed both encrypt and encryptWithPublicKey, so that the
                // receiver can unwrap it from encKey and use it to decrypt encText. A new key is
                // requested on each call.
                String randomKey = EncryptionUtils.generateKey();

                // The request is encrypted with a random key, which is itself encrypted with the server's public key
                String encText = EncryptionUtils.encrypt(
                        new ApiRequestBuilder().toJson(userRequest), randomKey);
                // Wraps the key with the public key given as a Base64 literal with embedded line
                // breaks.
                String encKey = EncryptionUtils.encryptWithPublicKey(randomKey,
                        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoM6VPLX+q+Ux+E4OEk5xTnQfQFau79HG\ny/MatUe7lPaf1mpCfYUb1N1zM1lg8+NG0N7xqfbEoU6VJlirfCkJI9J/fuZzV0EctZpGSmhEPuox\nExrlncM1shzGF/3VLYWE5mBJdzAnwPn9gVMgHrVLHqBtIC2/tZ39zcRY5mXIuWZZ5apH59jG6FcF\nj/n/r5hAEMxVfGAbIRH2qNiaIv0OzHqkY8dhOYR/tJyCJDGOkTi5oReCGRrS9K2mzUHjQeDfCkvN\nhvwSiOXzWRPxDObfF4bHLlnCgTPTE1alHuOMVTgfYiYBPMGTjkVV/pj8EHDpbwZfMDHrw+gVYx4Z\nM98qRQIDAQAB");
                // The outer aggreatorid is this constant literal, not the aggreatorId field.
                requestParams.addProperty("aggreatorid", "YOUR_AGGREGATOR_ID");
                requestParams.addProperty("encText", encText);
                requestParams.addProperty("encKey", encKey);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return requestParams;
        }
    }

    public Integer getAgentid() {
        return agentid;
    }

    public String getAggreatorId() {
        return aggreatorId;
    }

    public String getCreatedby() {
        return createdby;
    }

    public Integer getDistributerid() {
        return distributerid;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getEmailid() {
        return emailid;
    }

    public String getImeiIP() {
        return imeiIP;
    }

    public String getIpImei() {
        return ipImei;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getMobileno() {
        return mobileno;
    }

    public String getName() {
        return name;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getOtp() {
        return otp;
    }

    public String getPassword() {
        return password;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public Integer getSubAgentId() {
        return subAgentId;
    }

    public String getTrxAmount() {
        return trxAmount;
    }

    public String getTxnDesc() {
        return txnDesc;
    }

    public String getUserId() {
        return userId;
    }

    public Integer getUsertype() {
        return usertype;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setAgentid(Integer agentid) {
        this.agentid = agentid;
    }

    public void setAggreatorId(String aggreatorId) {
        this.aggreatorId = aggreatorId;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public void setDistributerid(Integer distributerid) {
        this.distributerid = distributerid;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public void setImeiIP(String imeiIP) {
        this.imeiIP = imeiIP;
    }

    public void setIpImei(String ipImei) {
        this.ipImei = ipImei;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setSubAgentId(Integer subAgentId) {
        this.subAgentId = subAgentId;
    }

    /**
     * Removes every character except digits and dots. For example, "Rs 1,250.50" becomes
     * "1250.50". A null argument passes through String.valueOf as "null", which filters down to an
     * empty string.
     */
    public void setTrxAmount(String trxAmount) {
        this.trxAmount = String.valueOf(trxAmount).replaceAll("[^0-9.]", "");
    }

    public void setTxnDesc(String txnDesc) {
        this.txnDesc = txnDesc;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsertype(Integer usertype) {
        this.usertype = usertype;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    /**
     * Lists all 22 fields, using Java field names rather than their JSON keys, so mobileNo and
     * mobileno show up as two entries.
     */
    @Override
    public String toString() {
        return "UserRequest{" +
                "name='" + name + '\'' +
                ", mobileno='" + mobileno + '\'' +
                ", emailid='" + emailid + '\'' +
                ", distributerid=" + distributerid +
                ", agentid=" + agentid +
                ", subAgentId=" + subAgentId +
                ", usertype=" + usertype +
                ", createdby='" + createdby + '\'' +
                ", otp='" + otp + '\'' +
                ", profilePic='" + profilePic + '\'' +
                ", walletId='" + walletId + '\'' +
                ", userId='" + userId + '\'' +
                ", password='" + password + '\'' +
                ", imeiIP='" + imeiIP + '\'' +
                ", aggreatorId='" + aggreatorId + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", trxAmount='" + trxAmount + '\'' +
                ", ipImei='" + ipImei + '\'' +
                ", txnDesc='" + txnDesc + '\'' +
                ", oldPassword='" + oldPassword + '\'' +
                ", documentId='" + documentId + '\'' +
                ", documentType='" + documentType + '\'' +
                '}';
    }


}
