/*
 * Holds the reply of a version check, mapped by Gson from JSON keys onto five fields: an int id,
 * an int versionId and three strings. Callers read it through getters. Only getStatusCode changes
 * what it returns, putting a fixed code in place of a missing one.
 */
package com.galsalix.go2pay.webServices.response;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckVersionResponse implements Serializable {
    @Expose
    @SerializedName(value = "id")
    private int id;

    @Expose
    @SerializedName(value = "statusCode")
    private String statusCode;

    @Expose
    @SerializedName(value = "statusMsg")
    private String statusMsg;

    @Expose
    @SerializedName(value = "versionId")
    private int versionId;

    @Expose
    @SerializedName(value = "versionStatus")
    private String versionStatus;

    /**
     * @return The id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return The statusCode
     */
    public String getStatusCode() {

        // TextUtils.isEmpty is true for both null and "", so a missing or blank statusCode yields
        // "1001", unlike RetrofitResponse.getStatus, which falls back to "0".
        if (TextUtils.isEmpty(statusCode)) {
            return "1001";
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
     * @return The statusMsg
     */
    public String getStatusMsg() {
        return statusMsg;
    }

    /**
     * @param statusMsg The statusMsg
     */
    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    /**
     * @return The versionId
     */
    public int getVersionId() {
        return versionId;
    }

    /**
     * @param versionId The versionId
     */
    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    /**
     * @return The versionStatus
     */
    public String getVersionStatus() {
        return versionStatus;
    }

    /**
     * @param versionStatus The versionStatus
     */
    public void setVersionStatus(String versionStatus) {
        this.versionStatus = versionStatus;
    }

}
