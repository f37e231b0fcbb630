/*
 * Result of a web payment, built by splitting a pipe-delimited reply into five string fields in a
 * fixed order; the WebTxnModel is not parsed from that string and has to be attached with
 * setWebTxnModel.
 */
package com.galsalix.go2pay.webServices.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WebTxnResponse implements Serializable {
    private WebTxnModel webTxnModel;

    private String resultCode;
    private String result;
    private String pay_id;
    private String result_amount;
    private String payment_id;

    /**
     * Leaves every field null, whereas the parsing constructor turns absent positions into empty
     * strings.
     */
    public WebTxnResponse() {
    }

    // Parses "resultCode|result|pay_id|result_amount|payment_id"
    public WebTxnResponse(String webPayData) {
        List<String> tokens = new ArrayList<>();
        try {
            // Empty fields keep their place, so "0||12" yields "0", "" and "12".
            tokens.addAll(Arrays.asList(webPayData.split("\\|", -1)));
            // Positions are fixed: "0|OK" sets resultCode "0" and result "OK" and leaves the other
            // three as "", while a sixth token and beyond is ignored.
            setResultCode(tokenAt(tokens, 0));
            setResult(tokenAt(tokens, 1));
            setPay_id(tokenAt(tokens, 2));
            setResult_amount(tokenAt(tokens, 3));
            setPayment_id(tokenAt(tokens, 4));
        } catch (Exception e) {
            // A null webPayData makes split throw; the exception is only printed, so every
            // field stays null.
            e.printStackTrace();
        }
    }

    /**
     * The bounds check turns a short reply into empty strings rather than an
     * IndexOutOfBoundsException, so the catch is reached only for a null input.
     */
    private static String tokenAt(List<String> tokens, int position) {
        return tokens.size() > position ? tokens.get(position) : "";
    }

    public String getPay_id() {
        return pay_id;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResult_amount() {
        return result_amount;
    }

    /**
     * Uses the class literal, so a subclass would still report "WebTxnResponse".
     */
    public String getTAG() {
        return WebTxnResponse.class.getSimpleName();
    }

    public WebTxnModel getWebTxnModel() {
        return webTxnModel;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResult_amount(String result_amount) {
        this.result_amount = result_amount;
    }

    public void setWebTxnModel(WebTxnModel webTxnModel) {
        this.webTxnModel = webTxnModel;
    }

    /**
     * Includes the nested model's own toString output.
     */
    @Override
    public String toString() {
        return "WebTxnResponse{" +
                "webTxnModel=" + webTxnModel +
                ", resultCode='" + resultCode + '\'' +
                ", result='" + result + '\'' +
                ", pay_id='" + pay_id + '\'' +
                ", result_amount='" + result_amount + '\'' +
                ", payment_id='" + payment_id + '\'' +
                '}';
    }
}
