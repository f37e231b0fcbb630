/*
 * Uploads the payment gateway URL tracking entries kept in PrefsStore and keeps only those that
 * have not gone through. sendPendingTracking walks the stored map, posts one request per entry and
 * drops each entry whose call returns a body. It then writes the remainder back, or removes the
 * _TRACKING_DETAILS key when none remain.
 */
package com.galsalix.go2pay.services;

import android.app.IntentService;
import android.content.Intent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.NetworkUtils;
import unnamed.LogUtils;
import unnamed.PrefsStore;
import unnamed.ApiClient;
import com.google.gson.JsonObject;

/**
 * This service syncs the pending payment gateway url tracking details.
 */

public class PgUrlTrackingService extends IntentService {
  public PgUrlTrackingService() {
    super("PgUrlTrackingService");
  }

  /**
   * Synchronized on the service instance, so two callers on it cannot interleave the read, upload
   * and write-back of the map.
   */
  private synchronized void sendPendingTracking() {
    try {
      if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) return;

      // One JsonObject is reused for every entry; addProperty replaces the same three keys each
      // time, so each call carries only the current entry.
      JsonObject trackingRequest = new JsonObject();

      PrefsStore prefsStore = PrefsStore.getInstance(getApplicationContext());

      // get the tracking details which are pending to be updated
      HashMap<String, String> trackingDetails = prefsStore.getTrackingDetails();
      if (trackingDetails == null || trackingDetails.size() == 0) return;

      Iterator<Map.Entry<String, String>> iterator = trackingDetails.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry<String, String> entry = iterator.next();
        String key = entry.getKey();
        // Entries with a null or empty key are skipped but not removed, so they are written back
        // and met again on the next run.
        if (key == null || key.isEmpty()) {
          continue;
        }

        // the value holds the txn id, url and app name separated by '|'
        String[] value = entry.getValue().split("\\|");
        PgUrlTrackingService.class.getSimpleName();
        new StringBuilder("txnId:::").append(value[0]);
        LogUtils.debug();
        PgUrlTrackingService.class.getSimpleName();
        new StringBuilder("url:::").append(value[1]);
        LogUtils.debug();
        PgUrlTrackingService.class.getSimpleName();
        new StringBuilder("app_name:::").append(value[2]);
        LogUtils.debug();

        trackingRequest.addProperty("txnId", value[0]);
        trackingRequest.addProperty("URL", value[1]);
        trackingRequest.addProperty("appName", value[2]);

        Call<JsonObject> trackingCall =
                ApiClient.getInstance(getApplicationContext()).callPGTrackingApi(trackingRequest);

        Response<JsonObject> response = null;
        try {
          response = trackingCall.execute();
        } catch (IOException e) {
          e.printStackTrace();
        }

        // A network failure or an empty body keeps the entry for a later run.
        if (response == null || response.body() == null) {
          continue;
        }

        // remove the tracking details from hash map from which we have success response
        iterator.remove();
      }

      // update the new tracking hash map only if they are not synced
      if (trackingDetails.size() != 0) {
        // For example, three pending entries with two successful calls leave one, which is saved
        // back; if all succeed the key is removed instead.
        prefsStore.saveTrackingDetails(trackingDetails);
      } else {
        prefsStore.remove("_TRACKING_DETAILS");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    if (intent != null) {
      PgUrlTrackingService.class.getSimpleName();
      new StringBuilder("intent").append(intent.getStringExtra("action"));
    } else {
      PgUrlTrackingService.class.getSimpleName();
    }
    LogUtils.debug();

    sendPendingTracking();
  }
}
