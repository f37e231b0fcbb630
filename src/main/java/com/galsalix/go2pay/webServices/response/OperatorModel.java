/*
 * Holds lookup tables from the server, each a JSON object decoded into a map of key to display
 * name, and turns them into lists of names. Each getter copies one map's values into a fresh list,
 * sorts them and puts a prompt string first. The map keys are never returned, and a new list is
 * built per call, so changing it leaves the maps untouched.
 */
package com.galsalix.go2pay.webServices.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperatorModel implements Serializable {

    @Expose
    @SerializedName(value = "CIRCLE")
    private HashMap<String, String> circle;

    @Expose
    @SerializedName(value = "PREPAID")
    private HashMap<String, String> prepaid;

    @Expose
    @SerializedName(value = "PREPAIDDATACARD")
    private HashMap<String, String> prePaidDataCard;

    @Expose
    @SerializedName(value = "POSTPAIDDATACARD")
    private HashMap<String, String> postPaidDataCard;

    @Expose
    @SerializedName(value = "POSTPAID")
    private HashMap<String, String> postpaid;

    @Expose
    @SerializedName(value = "DTH")
    private HashMap<String, String> dth;

    @Expose
    @SerializedName(value = "LANDLINE")
    private HashMap<String, String> landline;

    /**
     * Sorting uses String natural order, which is case-sensitive: "b", "A", "C" become "A", "C",
     * "b". Duplicate values are kept.
     */
    public List<String> getCircle() {
        List<String> circleList = new ArrayList<>();
        // A null map, as when the key is missing from the JSON, skips straight to the prompt,
        // giving a one-element list.
        if (circle != null) {
            circleList.addAll(circle.values());
            Collections.sort(circleList);
        }

        // Inserted at index 0 after sorting so the prompt stays first whatever the names are; for
        // values "Y", "X" the result is "Select Circle", "X", "Y".
        circleList.add(0, "Select Circle");
        return circleList;
    }

    /**
     * Reads the POSTPAIDDATACARD map, not POSTPAID; getMobilePostPaid reads that one.
     */
    public List<String> getDataPostPaid() {
        List<String> dataPostPaidList = new ArrayList<>();
        if (postPaidDataCard != null) {
            dataPostPaidList.addAll(postPaidDataCard.values());
            Collections.sort(dataPostPaidList);
        }
        dataPostPaidList.add(0, "Select Operator");
        return dataPostPaidList;
    }

    /**
     * Reads PREPAIDDATACARD; getMobilePrePaid reads PREPAID.
     */
    public List<String> getDataPrePaid() {
        List<String> dataPrePaidList = new ArrayList<>();
        if (prePaidDataCard != null) {
            dataPrePaidList.addAll(prePaidDataCard.values());
            Collections.sort(dataPrePaidList);
        }
        dataPrePaidList.add(0, "Select Operator");
        return dataPrePaidList;
    }

    public List<String> getDthOperator() {
        List<String> dthList = new ArrayList<>();
        if (dth != null) {
            dthList.addAll(dth.values());
            Collections.sort(dthList);
        }

        dthList.add(0, "Select DTH Operator");
        return dthList;
    }

    public List<String> getMobilePostPaid() {
        List<String> mobilePostPaidList = new ArrayList<>();
        if (postpaid != null) {
            mobilePostPaidList.addAll(postpaid.values());
            Collections.sort(mobilePostPaidList);
        }
        mobilePostPaidList.add(0, "Select Operator");
        return mobilePostPaidList;
    }

    public List<String> getMobilePrePaid() {
        List<String> mobilePrePaidList = new ArrayList<>();
        if (prepaid != null) {
            mobilePrePaidList.addAll(prepaid.values());
            Collections.sort(mobilePrePaidList);
        }
        mobilePrePaidList.add(0, "Select Operator");
        return mobilePrePaidList;
    }
}
