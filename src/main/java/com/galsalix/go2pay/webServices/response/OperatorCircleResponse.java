/*
 * Splits one pipe-separated operator and circle string into two trimmed parts at construction and
 * keeps the raw text alongside them. The split happens only in the constructor. The setters later
 * overwrite any of the three fields on their own without splitting again.
 */
package com.galsalix.go2pay.webServices.response;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import unnamed.LogUtils;
import com.google.gson.annotations.SerializedName;

public class OperatorCircleResponse implements Serializable {

    @SerializedName(value = "OperatorCircle")
    private String operatorCircle;
    private String operator;
    private String circle;

    public OperatorCircleResponse(String operatorCircle) {
        // Null or empty input sets all three fields to "", so the getters return "" rather than
        // null until a setter changes them.
        if (TextUtils.isEmpty(operatorCircle)) {
            setCircle("");
            setOperator("");
            setOperatorCircle("");
        } else {
            this.operatorCircle = operatorCircle;
            getTAG();
            ":::params:::".concat(String.valueOf(operatorCircle));
            LogUtils.d();
            List<String> items = new ArrayList<>();
            // For "A | B", operator becomes "A" and circle "B" after trimming; StringTokenizer
            // drops empty tokens, so "|B" puts B in operator and leaves circle "", and items past
            // the second are ignored.
            StringTokenizer st = new StringTokenizer(operatorCircle, "|");
            while (st.hasMoreElements()) {
                items.add((String) st.nextElement());
            }
            setOperator(getItemOrEmpty(items, 0).trim());
            setCircle(getItemOrEmpty(items, 1).trim());
            getTAG();
            new StringBuilder(":::operator:::").append(getOperator());
            LogUtils.d();
            getTAG();
            new StringBuilder(":::circle:::").append(getCircle());
            LogUtils.d();
        }
    }

    /**
     * Returns "" rather than throwing when the list is shorter than pos + 1, which lets the caller
     * trim without a size check.
     */
    private static String getItemOrEmpty(List<String> list, int pos) {
        if (list.size() > pos) {
            return list.get(pos);
        } else {
            return "";
        }
    }

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperatorCircle() {
        return operatorCircle;
    }

    public void setOperatorCircle(String operatorCircle) {
        this.operatorCircle = operatorCircle;
    }

    public String getTAG() {
        return OperatorCircleResponse.class.getSimpleName();
    }


}
