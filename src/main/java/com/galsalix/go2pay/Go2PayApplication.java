/*
 * Keeps app-wide values in one Application object: a device id, a loaded flag, a balance string
 * and a short transaction history. setTxnHistory stores at most six entries, and
 * getTxnHistoryByNumber filters that stored list, so lookups by number see only what the last
 * setTxnHistory call kept.
 */
package com.galsalix.go2pay;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.text.TextUtils;

import com.galsalix.go2pay.webServices.response.TxnHistoryResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceDetails;

public class Go2PayApplication extends Application {

    public String deviceId;
    public boolean dataLoaded;
    private List<TxnHistoryResponse> txnHistory = new ArrayList<>();
    public String balance = "0.00";

    /**
     * Returns the stored deviceId when it is set. Otherwise it asks DeviceDetails for the Wi-Fi IP
     * address on each call without storing it, and returns "" if that call throws.
     */
    public final String getDeviceId(Context context) {
        if (TextUtils.isEmpty(deviceId)) {
            try {
                return DeviceDetails.getWifiIpAddress(context);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return deviceId;
        }
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by callers alter the stored
     * history.
     */
    public final List<TxnHistoryResponse> getTxnHistory() {
        if (txnHistory == null) {
            return new ArrayList<>();
        }
        return txnHistory;
    }

    /**
     * Null or empty input resets the balance to "0.00" instead of storing an empty value.
     */
    public final void setBalance(String balance) {
        if (TextUtils.isEmpty(balance)) {
            this.balance = "0.00";
            return;
        }
        this.balance = balance;
    }


    /**
     * Copies at most six entries: the break runs once size passes 5, so a list of 10 keeps its
     * first 6. A null list becomes an empty one.
     */
    public final void setTxnHistory(List<TxnHistoryResponse> history) {
        if (history == null) {
            txnHistory = new ArrayList<>();

        } else {
            List<TxnHistoryResponse> transactions = new ArrayList<>();
            for (TxnHistoryResponse res : history) {
                transactions.add(res);
                if (transactions.size() > 5) {
                    break;
                }
            }
            this.txnHistory = transactions;
        }

    }

    /**
     * Matches ignoring case and stops after six matches. A null mobile matches nothing, because
     * equalsIgnoreCase(null) returns false.
     */
    public final List<TxnHistoryResponse> getTxnHistoryByNumber(String mobile) {
        List<TxnHistoryResponse> transactions = new ArrayList<>();
        for (TxnHistoryResponse res : txnHistory) {
            if (res.getRechargeNumber().equalsIgnoreCase(mobile)) {
                transactions.add(res);
            }
            if (transactions.size() > 5) {
                break;
            }
        }
        return transactions;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Installs a VM policy built with no detections or penalties, replacing any earlier VM
        // policy for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }
}
