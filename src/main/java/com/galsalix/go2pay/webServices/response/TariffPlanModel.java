package com.galsalix.go2pay.webServices.response;

import java.io.Serializable;

import unnamed.Optional;
import unnamed.ResponseField;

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

    @Optional
    @ResponseField(name = "benefits")
    private String benefits;

    @Optional
    @ResponseField(name = "circlecode")
    private String circlecode;

    @Optional
    @ResponseField(name = "id")
    private String id;

    @Optional
    @ResponseField(name = "operatorcode")
    private String operatorcode;

    @Optional
    @ResponseField(name = "planType")
    private String planType;

    /**
     * Price, talktime and validity are text. Parse them before any arithmetic or numeric
     * comparison.
     */
    @Optional
    @ResponseField(name = "price")
    private String price;

    @Optional
    @ResponseField(name = "talktime")
    private String talktime;

    @Optional
    @ResponseField(name = "validity")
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
