package com.galsalix.go2pay.datamodel.api;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.bcl;

/**
 * Beneficiary response. It holds the list plus the response code and message and several limit and
 * balance strings.
 */
public class ManageBeneficiaryRes implements Serializable {


    @bcl(a = "beneficiaryList")
    private List<BeneficiaryList> beneficiaryList = null;
    @bcl(a = "responseCode", b = {"statusCode", "code"})
    private String responseCode;
    @bcl(a = "responseMsg", b = {"statusDesc", "message"})
    private String responseMsg;
    @bcl(a = "aggreatorId")
    private String aggreatorId;
    @bcl(a = "transferLimit")
    private String transferLimit;
    @bcl(a = "yearlyTransferLimit")
    private String yearlyTransferLimit;
    @bcl(a = "walletBalance")
    private String walletBalance;
    @bcl(a = "isPanValidate")
    private String isPanValidate;
    @bcl(a = "id")
    private String id;
    private List<String> beneNameList;

    public String getAggreatorId() {
        return aggreatorId;
    }

    /**
     * Builds from the argument, not from beneficiaryList. Each call replaces beneNameList. Names
     * are copied in order and may be null. A null argument throws.
     */
    public List<String> getBeneNameList(List<BeneficiaryList> beneficiaryListList) {

        beneNameList = new ArrayList<>();

        for (BeneficiaryList beneficiaryListResponse : beneficiaryListList) {
            beneNameList.add(beneficiaryListResponse.getName());

        }
        return beneNameList;


    }

    /**
     * A null list gives a new empty list that is not stored, so anything added to it is lost.
     */
    public List<BeneficiaryList> getBeneficiaryList() {
        return beneficiaryList != null ? beneficiaryList : new ArrayList<>();
    }

    public String getId() {
        return id;
    }

    public String getIsPanValidate() {
        return isPanValidate;
    }

    /**
     * Null or empty gives "0", so callers can compare codes without a null check.
     */
    public String getResponseCode() {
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
