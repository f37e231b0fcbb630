/*
 * Completes a login in the background, one intent at a time, and reports the outcome through local
 * broadcasts. With the "VERIFY_USER_BY_OTP" type it first validates the OTP and stores the
 * returned token and security key. Every type then loads the user info for the mobile number saved
 * under _USER_MOBILE, saves it and marks the user logged in, fetches the profile picture and
 * wallet balance, and broadcasts success. Any exception clears the stored login state and reports
 * user_error.
 */
package com.galsalix.go2pay.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galsalix.go2pay.Go2PayApplication;
import com.galsalix.go2pay.R;
import com.galsalix.go2pay.webServices.request.UserRequest;
import com.galsalix.go2pay.webServices.response.RetrofitResponse;
import com.galsalix.go2pay.webServices.response.UserInfo;

import java.io.IOException;

import retrofit2.Call;

import unnamed.NetworkUtils;
import unnamed.LogUtils;
import unnamed.PrefsStore;
import unnamed.ApiClient;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Verifies the login OTP and loads the user info, profile pic and wallet balance.
 */
public class LoginOTPService extends IntentService {
  public LoginOTPService() {
    super("LoginOTPService");
  }

  /**
   * The type argument is stored under the "type" extra. onHandleIntent compares that extra with
   * "VERIFY_USER_BY_OTP".
   */
  public static void startOtpVerification(Context context, String type, String action, UserRequest request) {
    // onHandleIntent reads the request back with getSerializableExtra and casts it to UserRequest.
    Intent intent = new Intent(context, LoginOTPService.class);
    intent.putExtra("type", type);
    intent.putExtra("action", action);
    intent.putExtra("otp_request", request);
    context.startService(intent);
  }

  /**
   * Every outcome goes out as OTP_VERIFIED with result and message extras, so receivers must read
   * the result extra ("success", "failed" or "user_error") to tell them apart; success alone is
   * followed by a separate WALLET_UPDATE broadcast with no extras.
   */
  private void broadcastResult(String result, String message) {
    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());

    Intent intentUpdate = new Intent();
    intentUpdate.putExtra("result", result);
    intentUpdate.putExtra("message", message);

    if (result.equals("success")) {
      intentUpdate.setAction("com.galsalix.action.OTP_VERIFIED");
      localBroadcastManager.sendBroadcast(intentUpdate);

      // if login is successful then send broadcast for updating the wallet balance
      intentUpdate = new Intent().setAction("com.galsalix.action.WALLET_UPDATE");
      localBroadcastManager.sendBroadcast(intentUpdate);
    } else {
      intentUpdate.setAction("com.galsalix.action.OTP_VERIFIED");
      localBroadcastManager.sendBroadcast(intentUpdate);
    }
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    UserRequest request;

    PrefsStore prefsStore = PrefsStore.getInstance(getApplicationContext());
    Go2PayApplication app = (Go2PayApplication) getApplicationContext();

    try {
      LoginOTPService.class.getSimpleName();
      new StringBuilder("type --> ").append(intent.getStringExtra("type"));
      LogUtils.debug();
      LoginOTPService.class.getSimpleName();
      new StringBuilder("action --> ").append(intent.getStringExtra("action"));
      LogUtils.debug();

      if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
        // A missing type extra makes this throw, which lands in the catch below: the stored login
        // state is cleared and user_error is reported. Any other type skips OTP checking and goes
        // straight to loading the user info.
        if (intent.getStringExtra("type").equalsIgnoreCase("VERIFY_USER_BY_OTP")) {
          request = (UserRequest) intent.getSerializableExtra("otp_request");
          LoginOTPService.class.getSimpleName();
          new StringBuilder("request --> ").append(request.toString());
          LogUtils.debug();

          Call<RetrofitResponse> otpVerifyCall = ApiClient.getInstance(getApplicationContext()).callValidateOTPApi(request);
          RetrofitResponse otpResponse = null;
          try {
            otpResponse = otpVerifyCall.execute().body();
          } catch (IOException e) {
            e.printStackTrace();
          }

          // All four checks must pass, so a status of "1000" with an empty token or key still
          // fails; the short-circuit order keeps the getters from being called on a null response.
          if (otpResponse == null ||
                  TextUtils.isEmpty(otpResponse.getToken()) ||
                  TextUtils.isEmpty(otpResponse.getTokenSecurityKey()) ||
                  !otpResponse.getStatus().equalsIgnoreCase("1000")) {
            broadcastResult("failed", getString(R.string.otp_error_msg));
            return;
          } else {
            // The keys are stored before the user info call, so they stay stored even when a later
            // step rejects the login without throwing.
            prefsStore.putString("_SECURITY_KEY", otpResponse.getTokenSecurityKey());
            prefsStore.putString("_TOKEN", otpResponse.getToken());
          }
        }

        request = new UserRequest();
        request.setAggreatorId("YOUR_AGGREGATOR_ID");
        // Depends on the mobile number having been saved under _USER_MOBILE before this service
        // runs.
        request.setUserId(prefsStore.getString("_USER_MOBILE"));
        Call<UserInfo> userInfoCall = ApiClient.getInstance(getApplicationContext()).callUserInfoApi(request);
        UserInfo userInfo = null;
        try {
          userInfo = userInfoCall.execute().body();
        } catch (IOException e) {
          e.printStackTrace();
        }

        // A null body or a user type not equal to 1 rejects the login before anything about the
        // user is saved.
        if (userInfo == null || !userInfo.getUserType().equals(1)) {
          broadcastResult("user_error", getString(R.string.login_error_msg));
          return;
        }

        prefsStore.saveUserInfo(userInfo);
        prefsStore.putBoolean("_IS_LOGGED_IN", true);

        request = new UserRequest();
        request.setAggreatorId(userInfo.getAggreatorId());
        request.setUserId(userInfo.getId());
        Call<RetrofitResponse> profilePicCall = ApiClient.getInstance(getApplicationContext()).callGetProfilePicApi(request);
        RetrofitResponse picRes = null;
        try {
          picRes = profilePicCall.execute().body();
        } catch (IOException e) {
          e.printStackTrace();
        }

        // The picture value is taken from the status field and stored only when non-empty, so a
        // failed call keeps any previous _USER_IMAGE.
        if (picRes != null && !TextUtils.isEmpty(picRes.getStatus())) {
          prefsStore.putString("_USER_IMAGE", picRes.getStatus());
        }

        // update the wallet balance
        request = new UserRequest();
        request.setAggreatorId(userInfo.getAggreatorId());
        request.setWalletId(userInfo.getWalletId());
        Call<RetrofitResponse> walletBalCall = ApiClient.getInstance(getApplicationContext()).callWalletBalanceApi(request);
        RetrofitResponse walletRes = null;
        try {
          walletRes = walletBalCall.execute().body();
        } catch (IOException e) {
          e.printStackTrace();
        }

        // A failed balance call keeps the previous balance and still ends in success, since the
        // login is already recorded.
        if (walletRes != null) {
          app.setBalance(walletRes.getStatus());
        }

        broadcastResult("success", getString(R.string.str_login_successful));
      } else {
        broadcastResult("failed", getString(R.string.network_msg));
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Removes the same keys UserLogoutService clears on a confirmed logout, then resets the
      // in-memory history and balance.
      prefsStore.remove("_IS_LOGGED_IN");
      prefsStore.remove("_USER_INFO");
      prefsStore.remove("_USER_IMAGE");
      prefsStore.remove("_TOKEN");
      prefsStore.remove("_SECURITY_KEY");
      app.setTxnHistory(null);
      app.setBalance(null);

      broadcastResult("user_error", getString(R.string.login_error_msg));
    }
  }
}
