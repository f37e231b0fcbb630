/*
 * Logs the stored user out on the server and clears the local session only when the server
 * confirms it. startLogout shows a loading dialog on the calling context and starts the service.
 * onHandleIntent posts the logout request and reports success or failure through a USER_LOGOUT
 * local broadcast carrying result and message extras.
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
import unnamed.Dialogs;
import unnamed.PrefsStore;
import unnamed.ApiClient;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Starts the service to logout the app user on server
 */

public class UserLogoutService extends IntentService {
  public UserLogoutService() {
    super("UserLogoutService");
  }

  public static void startLogout(Context context) {
    // The dialog is shown before the service starts, and nothing in this class dismisses it.
    Dialogs.showLoading(context);

    Intent intent = new Intent(context, UserLogoutService.class);
    context.startService(intent);
  }

  // send broadcast to other components
  private void broadcastLogoutResult(String result, String message) {
    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    Intent intentUpdate = new Intent();
    intentUpdate.putExtra("result", result);
    intentUpdate.putExtra("message", message);
    intentUpdate.setAction("com.galsalix.action.USER_LOGOUT");
    localBroadcastManager.sendBroadcast(intentUpdate);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    try {
      PrefsStore prefsStore = PrefsStore.getInstance(getApplicationContext());
      Go2PayApplication app = (Go2PayApplication) getApplicationContext();
      // If no user is saved, userInfo is null and building the request throws, which the catch
      // reports as failure with the temporary error message.
      UserInfo userInfo = prefsStore.getUserInfo();

      if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
        UserRequest request = new UserRequest();
        request.setAggreatorId(userInfo.getAggreatorId());
        request.setUserId(userInfo.getId());
        Call<RetrofitResponse> userLogoutCall =ApiClient.getInstance(getApplicationContext()).callUserLogOutApi(request);
        RetrofitResponse response = null;
        try {
          response = userLogoutCall.execute().body();
        } catch (IOException e) {
          e.printStackTrace();
        }
        // Only a status equal to "true", ignoring case, counts as logged out; a null body, an
        // empty status or any other value leaves the local session in place.
        if (response == null ||
                TextUtils.isEmpty(response.getStatus()) ||
                !response.getStatus().equalsIgnoreCase("true")) {
          broadcastLogoutResult("failure", getString(R.string.logout_error_msg));
        } else {
          // unset the Logged in flag
          prefsStore.remove("_IS_LOGGED_IN");
          // Clears the same keys LoginOTPService removes when a login fails, then resets the
          // in-memory history and balance.
          prefsStore.remove("_USER_INFO");
          prefsStore.remove("_USER_IMAGE");
          prefsStore.remove("_TOKEN");
          prefsStore.remove("_SECURITY_KEY");
          app.setTxnHistory(null);
          app.setBalance(null);

          broadcastLogoutResult("success", getString(R.string.str_logout_successful));
        }
      } else {
        // Without a network no request is made and the user stays logged in locally.
        broadcastLogoutResult("failure", getString(R.string.network_msg));
      }
    } catch (Exception e) {
      e.printStackTrace();
      broadcastLogoutResult("failure", getString(R.string.temp_error_msg));
    }
  }
}
