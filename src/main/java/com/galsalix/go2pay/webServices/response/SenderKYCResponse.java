package com.galsalix.go2pay.webServices.response;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response to a sender KYC step. Only iv and txnId carry the optional mark. Every other key is
 * bound without it, as in the transfer and passbook responses.
 */
public class SenderKYCResponse implements Serializable {

    @SerializedName(value = "aggreator")
    private String aggreator;

    /**
     * Held as raw text. Nothing in this class parses or checks the XML.
     */
    @SerializedName(value = "authxml")
    private String authxml;

    /**
     * Both URLs are plain strings with no format check. The getters return exactly what was bound.
     */
    @SerializedName(value = "callbackurl")
    private String callbackurl;

    @SerializedName(value = "deviceid")
    private String deviceid;

    @Expose
    @SerializedName(value = "iv")
    private String iv;

    @SerializedName(value = "redirecturl")
    private String redirecturl;

    @SerializedName(value = "servicetype")
    private String servicetype;

    @SerializedName(value = "servicevalue")
    private String servicevalue;

    @SerializedName(value = "slk")
    private String slk;

    @SerializedName(value = "stack")
    private String stack;

    @SerializedName(value = "statusCode")
    private String statusCode;

    @SerializedName(value = "statusDesc")
    private String statusDesc;

    /**
     * Optional and without a getter fallback, so unlike statusCode this can come back null.
     */
    @Expose
    @SerializedName(value = "txnId")
    private String txnId;

    /**
     * A raw string like authxml. This class does not parse it.
     */
    @SerializedName(value = "xmlstring")
    private String xmlstring;

    /**
     * @return The aggreator
     */
    public String getAggreator() {
        return aggreator;
    }

    /**
     * @param aggreator The aggreator
     */
    public void setAggreator(String aggreator) {
        this.aggreator = aggreator;
    }

    /**
     * @return The authxml
     */
    public String getAuthxml() {
        return authxml;
    }

    /**
     * @param authxml The authxml
     */
    public void setAuthxml(String authxml) {
        this.authxml = authxml;
    }

    /**
     * @return The callbackurl
     */
    public String getCallbackurl() {
        return callbackurl;
    }

    /**
     * @param callbackurl The callbackurl
     */
    public void setCallbackurl(String callbackurl) {
        this.callbackurl = callbackurl;
    }

    /**
     * @return The deviceid
     */
    public String getDeviceid() {
        return deviceid;
    }

    /**
     * @param deviceid The deviceid
     */
    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    /**
     * @return The redirecturl
     */
    public String getRedirecturl() {
        return redirecturl;
    }

    /**
     * @param redirecturl The redirecturl
     */
    public void setRedirecturl(String redirecturl) {
        this.redirecturl = redirecturl;
    }

    /**
     * @return The servicetype
     */
    public String getServicetype() {
        return servicetype;
    }

    /**
     * @param servicetype The servicetype
     */
    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    /**
     * @return The servicevalue
     */
    public String getServicevalue() {
        return servicevalue;
    }

    /**
     * @param servicevalue The servicevalue
     */
    public void setServicevalue(String servicevalue) {
        this.servicevalue = servicevalue;
    }

    /**
     * @return The slk
     */
    public String getSlk() {
        return slk;
    }

    /**
     * @param slk The slk
     */
    public void setSlk(String slk) {
        this.slk = slk;
    }

    /**
     * @return The stack
     */
    public String getStack() {
        return stack;
    }

    /**
     * @param stack The stack
     */
    public void setStack(String stack) {
        this.stack = stack;
    }

    /**
     * @return The statusCode
     */
    public String getStatusCode() {

        // An empty or missing code returns "0", so the result is never null. It compares as text,
        // not as a number, so "00" and "0" differ.
        if (TextUtils.isEmpty(statusCode)) {
            return "0";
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
     * @return The statusDesc
     */
    public String getStatusDesc() {
        return statusDesc;
    }

    /**
     * @param statusDesc The statusDesc
     */
    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    /**
     * @return The txnId
     */
    public String getTxnId() {
        return txnId;
    }

    /**
     * @param txnId The txnId
     */
    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    /**
     * @return The xmlstring
     */
    public String getXmlstring() {
        return xmlstring;
    }

    /**
     * @param xmlstring The xmlstring
     */
    public void setXmlstring(String xmlstring) {
        this.xmlstring = xmlstring;
    }

}
