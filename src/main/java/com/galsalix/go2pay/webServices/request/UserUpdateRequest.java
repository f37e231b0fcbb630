/*
 * Carries a profile edit to the server. Callers fill it through the setters, and Gson turns it
 * into JSON by reading the fields directly under the names given in @SerializedName.
 */
package com.galsalix.go2pay.webServices.request;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Body of editProfile: the editable profile fields under the keys that UserProfile reads back.
 */
public class UserUpdateRequest implements Serializable {

    /**
     * Keys are sent exactly as written, spelling included (adhar, aggreatorid), so a field can be
     * renamed but its key must keep its spelling.
     */
    @SerializedName(value = "address1")
    private String address1;
    @SerializedName(value = "address2")
    private String address2;
    @SerializedName(value = "adhar")
    private String adhar;
    @SerializedName(value = "aggreatorid")
    private String aggreatorid;
    @SerializedName(value = "city")
    private String city;
    @SerializedName(value = "emailid")
    private String emailid;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "pan")
    private String pan;
    @SerializedName(value = "state")
    private String state;
    @SerializedName(value = "userstatus")
    private String userstatus;

    /**
     * There are no getters. A field that is never set stays null, and Gson leaves null fields out
     * of the JSON by default, so the server receives only the values that were set.
     */
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAdhar(String adhar) {
        this.adhar = adhar;
    }

    public void setAggreatorid(String aggreatorid) {
        this.aggreatorid = aggreatorid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUserstatus(String userstatus) {
        this.userstatus = userstatus;
    }
}
