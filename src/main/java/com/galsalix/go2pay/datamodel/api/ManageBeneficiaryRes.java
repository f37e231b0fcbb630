/*
 * Wraps a beneficiary-management response: Gson fills the list of BeneficiaryList entries plus the
 * code, message, limits, wallet balance and ids, and the getters smooth over absent values for the
 * list and the code. getBeneNameList turns any list of entries into their names, for example the
 * list returned by getBeneficiaryList.
 */
package com.galsalix.go2pay.datamodel.api;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ManageBeneficiaryRes implements Serializable {


    @SerializedName(value = "beneficiaryList")
    private List<BeneficiaryList> beneficiaryList = null;
    /**
     * The alternate keys let this field be filled from statusCode or code as well as responseCode;
     * responseMsg below works the same way with statusDesc and message.
     */
    @SerializedName(value = "responseCode", alternate = {"statusCode", "code"})
    private String responseCode;
    @SerializedName(value = "responseMsg", alternate = {"statusDesc", "message"})
    private String responseMsg;
    @SerializedName(value = "aggreatorId")
    private String aggreatorId;
    @SerializedName(value = "transferLimit")
    private String transferLimit;
    @SerializedName(value = "yearlyTransferLimit")
    private String yearlyTransferLimit;
    @SerializedName(value = "walletBalance")
    private String walletBalance;
    @SerializedName(value = "isPanValidate")
    private String isPanValidate;
    @SerializedName(value = "id")
    private String id;
    private List<String> beneNameList;

    public String getAggreatorId() {
        return aggreatorId;
    }

    /**
     * Builds a fresh list on every call from the argument, not from the parsed beneficiaryList,
     * and keeps it in beneNameList, replacing the previous one; order follows the input, a null
     * name is copied as null, and a null argument throws.
     */
    public List<String> getBeneNameList(List<BeneficiaryList> beneficiaries) {

        beneNameList = new ArrayList<>();

        for (BeneficiaryList beneficiary : beneficiaries) {
            beneNameList.add(beneficiary.getName());

        }
        return beneNameList;


    }

    public List<BeneficiaryList> getBeneficiaryList() {
        // When the key was missing the caller gets a new empty list that is not stored, so adding
        // to it leaves this object unchanged.
        return beneficiaryList != null ? beneficiaryList : new ArrayList<>();
    }

    public String getId() {
        return id;
    }

    public String getIsPanValidate() {
        return isPanValidate;
    }

    public String getResponseCode() {
        // A null or empty code reads as "0", so callers can compare it with equals without a null
        // check.
        return TextUtils.isEmpty(responseCode) ? "0" : responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public String getTransferLimit() {
        return transferLimit;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public String getYearlyTransferLimit() {
        return yearlyTransferLimit;
    }

}
