package com.galsalix.go2pay.webServices.response;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tariff plan entry. Every field is an optional string, so any getter can return null.
 * Numeric-looking values compare as text: "10" sorts before "9".
 */
public class TariffPlanModel implements Serializable {

    /**
     * A fixed id lets stored instances still read back after fields are added or removed. Changing
     * the number makes previously serialized objects fail with InvalidClassException. The other
     * responses declare none, so their ids are computed from the class shape and change with any
     * field edit.
     */
    private static final long serialVersionUID = -5869945952432043478L;

    @Expose
    @SerializedName(value = "benefits")
    private String benefits;

    @Expose
    @SerializedName(value = "circlecode")
    private String circlecode;

    @Expose
    @SerializedName(value = "id")
    private String id;

    @Expose
    @SerializedName(value = "operatorcode")
    private String operatorcode;

    @Expose
    @SerializedName(value = "planType")
    private String planType;

    /**
     * Price, talktime and validity are text. Parse them before any arithmetic or numeric
     * comparison.
     */
    @Expose
    @SerializedName(value = "price")
    private String price;

    @Expose
    @SerializedName(value = "talktime")
    private String talktime;

    @Expose
    @SerializedName(value = "validity")
    private String validity;

    /**
     * @return The benefits
     */
    public String getBenefits() {
        return benefits;
    }

    /**
     * @param benefits The benefits
     */
    public void setBenefits(String benefits) {
        this.benefits = benefits;
    }

    /**
     * @return The circlecode
     */
    public String getCirclecode() {
        return circlecode;
    }

    /**
     * @param circlecode The circlecode
     */
    public void setCirclecode(String circlecode) {
        this.circlecode = circlecode;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The operatorcode
     */
    public String getOperatorcode() {
        return operatorcode;
    }

    /**
     * @param operatorcode The operatorcode
     */
    public void setOperatorcode(String operatorcode) {
        this.operatorcode = operatorcode;
    }

    /**
     * @return The planType
     */
    public String getPlanType() {
        return planType;
    }

    /**
     * @param planType The planType
     */
    public void setPlanType(String planType) {
        this.planType = planType;
    }

    /**
     * @return The price
     */
    public String getPrice() {
        return price;
    }

    /**
     * @param price The price
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * @return The talktime
     */
    public String getTalktime() {
        return talktime;
    }

    /**
     * @param talktime The talktime
     */
    public void setTalktime(String talktime) {
        this.talktime = talktime;
    }

    /**
     * @return The validity
     */
    public String getValidity() {
        return validity;
    }

    /**
     * @param validity The validity
     */
    public void setValidity(String validity) {
        this.validity = validity;
    }

}
