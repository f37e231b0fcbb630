/*
 * One branch row from the IFSC search endpoints, filled by Gson from the keys in @SerializedName.
 * It is Serializable so SearchIFSCActivity can return it as an intent extra.
 */
package com.galsalix.go2pay.webServices.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * One bank branch from the IFSC search, handed back to AddBeneficiaryActivity as "ifsc_data".
 */
public class BankDetailsResponse implements Serializable {

    @SerializedName(value = "address")
    private String address;
    @SerializedName(value = "bankName")
    private String bankName;
    @SerializedName(value = "branchName")
    private String branchName;
    @SerializedName(value = "ifscCode")
    private String ifscCode;

    public String getAddress() {
        return address;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    /**
     * Lists the fields in a different order from their declaration, and a missing field prints as
     * null.
     */
    @Override
    public String toString() {
        return "BankDetailsResponse{" +
                "bankName='" + bankName + '\'' +
                ", branchName='" + branchName + '\'' +
                ", ifscCode='" + ifscCode + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
