/*
 * Refreshes app state in the background and then reports the device to the server. It stores the
 * public-IP call's body in app.deviceId, builds a DeviceDetails, asks UserApiService for history
 * and balance if the app has no data yet, and checks the app version with the server. A version
 * check answering "300" clears the _SEND_DEVICE_DETAILS flag, broadcasts OPEN_PLAY_STORE and
 * stops. Otherwise the installation details are posted only while that flag is false, and the flag
 * is set once the server answers "300". Every exception ends the run quietly in the outer catch.
 */
package com.galsalix.go2pay.services;

import android.content.Intent;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;

import com.galsalix.go2pay.Go2PayApplication;
import com.galsalix.go2pay.webServices.api.ApiInterface;
import com.galsalix.go2pay.webServices.response.CheckVersionResponse;

import java.io.IOException;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.DeviceDetails;
import unnamed.LogUtils;
import unnamed.PrefsStore;
import com.google.gson.JsonObject;
import android.support.v4.content.LocalBroadcastManager;

/**
 * This service is used to send device details to the server.
 * It also sends the Apps current version code to server to check
 * if an update is required.
 */

public class DeviceDetailService extends JobIntentService {

  @Override
  public void onHandleWork(Intent intent) {

    try {
      DeviceDetailService.class.getSimpleName();
      new StringBuilder(":::action:::").append(intent.getStringExtra("action"));
      LogUtils.debug();

      PrefsStore prefsStore = PrefsStore.getInstance(getApplicationContext());
      Go2PayApplication app = (Go2PayApplication) getApplicationContext();

      DeviceDetailService.class.getSimpleName();
      LogUtils.info();
      ApiInterface apiClient = ApiClient.getInstance("http://cms.service.example/static/");
      Call<String> publicIPCall = apiClient.callGetPublicIPApi();
      String response = null;
      try {
        // A network failure leaves response null, and that null is still written to app.deviceId,
        // replacing any earlier value.
        response = publicIPCall.execute().body();
      } catch (IOException e) {
        e.printStackTrace();
      }
      app.deviceId = response;


      DeviceDetails details = new DeviceDetails(getApplicationContext());
      DeviceDetailService.class.getSimpleName();
      new StringBuilder("getDevicesInfo --> ").append(details.toString());
      LogUtils.debug();


      // load the user balance and history if they are not loaded yet
      if (!app.dataLoaded) {
        DeviceDetailService.class.getSimpleName();
        LogUtils.info();

        // Starts UserApiService asynchronously with both updates on; that service sets dataLoaded
        // itself when a load succeeds, so this run does not wait for it.
        UserApiService.requestUpdate(getApplicationContext(), true, true);
      }

      DeviceDetailService.class.getSimpleName();
      LogUtils.info();
      JsonObject checkVersion = new JsonObject();
      // Integer.valueOf hands addProperty a Number, so the version is sent as a JSON number rather
      // than a string.
      checkVersion.addProperty("versionId", Integer.valueOf(details.versionNumber));
      checkVersion.addProperty("aggreatorId", "YOUR_AGGREGATOR_ID");
      Call<CheckVersionResponse> checkVersionCall = ApiClient.getInstance(getApplicationContext()).callCheckVersionApi(checkVersion);
      CheckVersionResponse checkResponse = null;
      try {
        checkResponse = checkVersionCall.execute().body();
      } catch (IOException e) {
        e.printStackTrace();
      }
      // A failed or empty call leaves checkResponse null and the flow falls through to the details
      // step; a response whose status code is null throws here and ends the run in the outer
      // catch.
      if (checkResponse != null && checkResponse.getStatusCode().equals("300")) {
        // Clearing the flag means the details are posted again on a later run, once the version
        // check no longer answers "300".
        prefsStore.putBoolean("_SEND_DEVICE_DETAILS", false);
        // ask to open the Play Store for an update
        Intent intentUpdate = new Intent().setAction("com.galsalix.action.OPEN_PLAY_STORE");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intentUpdate);

        return;
      }


      // if details are sent to server already
      if (prefsStore.getBoolean("_SEND_DEVICE_DETAILS"))
        return;

      DeviceDetailService.class.getSimpleName();
      LogUtils.info();

      JsonObject detailsApi = new JsonObject();
      detailsApi.addProperty("imei", details.imei);
      detailsApi.addProperty("deviceName", details.deviceName);
      detailsApi.addProperty("deviceMan", details.deviceManufacturer);
      detailsApi.addProperty("device", details.device);
      detailsApi.addProperty("deviceBrand", details.deviceBrand);
      detailsApi.addProperty("deviceVersion", Integer.valueOf(details.deviceVersion));
      detailsApi.addProperty("versionName", details.versionName);
      detailsApi.addProperty("versionNumber", Integer.valueOf(details.versionNumber));

      Call<DeviceDetails> deviceDetailsCall = ApiClient.getInstance(getApplicationContext()).callInstallationDetailsApi(detailsApi);

      DeviceDetails deviceResponse = null;
      try {
        deviceResponse = deviceDetailsCall.execute().body();
      } catch (IOException e) {
        e.printStackTrace();
      }

      // With no body the flag stays false, so the next run posts the details again.
      if (deviceResponse == null) return;

      // A missing status reads as "0" and, like any code other than "300", leaves the flag unset.
      String status = TextUtils.isEmpty(deviceResponse.statusCode)
              ? "0"
              : deviceResponse.statusCode;

      if (status.equals("300"))
        prefsStore.putBoolean("_SEND_DEVICE_DETAILS", true);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
