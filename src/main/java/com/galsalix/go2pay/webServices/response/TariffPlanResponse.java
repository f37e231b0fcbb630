/*
 * Holds a parsed tariff plan reply: a status code and message plus eight lists of TariffPlanModel,
 * each filled from the JSON key named in its annotation. Gson writes the fields straight from the
 * reply, and @Expose only limits them when the Gson instance is built to exclude unexposed fields.
 * Getters and setters hand the same list objects in and out, so any change made through one
 * reference shows in every holder of that list.
 */
package com.galsalix.go2pay.webServices.response;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TariffPlanResponse implements Serializable {

    /**
     * Kept exactly as received; only getStatusCode swaps an empty or missing value for "0".
     */
    @Expose
    @SerializedName(value = "statusCode")
    private String statusCode;

    @Expose
    @SerializedName(value = "statusMsg")
    private String statusMsg;

    /**
     * Each list starts empty so that a reply lacking its key still gives a usable list. An
     * explicit JSON null, or a setter given null, replaces it with null.
     */
    @Expose
    @SerializedName(value = "threeGPlans")
    private List<TariffPlanModel> threeGPlans = new ArrayList<TariffPlanModel>();

    @Expose
    @SerializedName(value = "twoGPlans")
    private List<TariffPlanModel> twoGPlans = new ArrayList<TariffPlanModel>();

    @Expose
    @SerializedName(value = "otherPlans")
    private List<TariffPlanModel> otherPlans = new ArrayList<TariffPlanModel>();

    @Expose
    @SerializedName(value = "isdlPlans")
    private List<TariffPlanModel> isdlPlans = new ArrayList<TariffPlanModel>();

    @Expose
    @SerializedName(value = "localPlans")
    private List<TariffPlanModel> localPlans = new ArrayList<TariffPlanModel>();

    @Expose
    @SerializedName(value = "smsPlans")
    private List<TariffPlanModel> smsPlans = new ArrayList<TariffPlanModel>();

    @Expose
    @SerializedName(value = "stdPlans")
    private List<TariffPlanModel> stdPlans = new ArrayList<TariffPlanModel>();

    @Expose
    @SerializedName(value = "topupPlans")
    private List<TariffPlanModel> topupPlans = new ArrayList<TariffPlanModel>();

    /**
     * @return The isdlPlans
     */
    public List<TariffPlanModel> getIsdlPlans() {
        // Returns the stored list itself rather than a copy, so adding or removing items changes
        // this response. The same holds for every list getter below.
        return isdlPlans;
    }

    /**
     * @return The localPlans
     */
    public List<TariffPlanModel> getLocalPlans() {
        return localPlans;
    }

    /**
     * @return The otherPlans
     */
    public List<TariffPlanModel> getOtherPlans() {
        return otherPlans;
    }

    /**
     * @return The smsPlans
     */
    public List<TariffPlanModel> getSmsPlans() {
        return smsPlans;
    }

    /**
     * @return The statusCode
     */
    public String getStatusCode() {
        // TextUtils.isEmpty covers both null and "", so a reply without statusCode reads as "0"
        // and callers never get null. A real code of "0" gives the same result, so this getter
        // cannot tell the two cases apart.
        if (TextUtils.isEmpty(statusCode))
            return "0";
        else
            return statusCode;
    }

    /**
     * @return The statusMsg
     */
    public String getStatusMsg() {
        return statusMsg;
    }

    /**
     * @return The stdPlans
     */
    public List<TariffPlanModel> getStdPlans() {
        return stdPlans;
    }

    /**
     * @return The threeGPlans
     */
    public List<TariffPlanModel> getThreeGPlans() {
        return threeGPlans;
    }

    /**
     * @return The topupPlans
     */
    public List<TariffPlanModel> getTopupPlans() {
        return topupPlans;
    }

    /**
     * @return The twoGPlans
     */
    public List<TariffPlanModel> getTwoGPlans() {
        return twoGPlans;
    }

    /**
     * @param isdlPlans
     *            The isdlPlans
     */
    public void setIsdlPlans(List<TariffPlanModel> isdlPlans) {
        // Stores the caller's reference as given, with no copy or null check. Passing null undoes
        // the empty default, and later getter calls return null. The other list setters below
        // behave the same way.
        this.isdlPlans = isdlPlans;
    }

    /**
     * @param localPlans
     *            The localPlans
     */
    public void setLocalPlans(List<TariffPlanModel> localPlans) {
        this.localPlans = localPlans;
    }

    /**
     * @param otherPlans
     *            The otherPlans
     */
    public void setOtherPlans(List<TariffPlanModel> otherPlans) {
        this.otherPlans = otherPlans;
    }

    /**
     * @param smsPlans
     *            The smsPlans
     */
    public void setSmsPlans(List<TariffPlanModel> smsPlans) {
        this.smsPlans = smsPlans;
    }

    /**
     * @param statusCode
     *            The statusCode
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * @param statusMsg
     *            The statusMsg
     */
    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    /**
     * @param stdPlans
     *            The stdPlans
     */
    public void setStdPlans(List<TariffPlanModel> stdPlans) {
        this.stdPlans = stdPlans;
    }

    /**
     * @param threeGPlans
     *            The threeGPlans
     */
    public void setThreeGPlans(List<TariffPlanModel> threeGPlans) {
        this.threeGPlans = threeGPlans;
    }

    /**
     * @param topupPlans
     *            The topupPlans
     */
    public void setTopupPlans(List<TariffPlanModel> topupPlans) {
        this.topupPlans = topupPlans;
    }

    /**
     * @param twoGPlans
     *            The twoGPlans
     */
    public void setTwoGPlans(List<TariffPlanModel> twoGPlans) {
        this.twoGPlans = twoGPlans;
    }

}
