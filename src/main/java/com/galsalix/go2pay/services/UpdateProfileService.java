/*
 * Sends an edited profile to the server and reports the result through a PROFILE_UPDATE local
 * broadcast. onHandleIntent copies the fields of the UserProfile extra into a UserUpdateRequest
 * and runs the edit call synchronously. It then broadcasts true with the server's profile, or
 * false with null.
 */
package com.galsalix.go2pay.services;

import android.app.IntentService;
import android.content.Intent;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.webServices.request.UserUpdateRequest;
import com.galsalix.go2pay.webServices.response.UserProfile;

import java.io.IOException;

import retrofit2.Call;

import unnamed.ApiClient;
import android.support.v4.content.LocalBroadcastManager;

/**
 * This service sends the edited user profile to the server.
 */

public class UpdateProfileService extends IntentService {
  public UpdateProfileService() {
    super("UpdateProfileService");
  }

  // send broadcast to other components
  private void broadcastProfileUpdate(boolean result, UserProfile userProfile, String message) {
    Intent intentUpdate = new Intent();
    intentUpdate.putExtra("user_profile", userProfile);
    intentUpdate.putExtra("result", result);
    intentUpdate.putExtra("message", message);
    intentUpdate.setAction("com.galsalix.action.PROFILE_UPDATE");
    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intentUpdate);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    try {
      // Without an intent or a user_profile extra no call is made, and the failure broadcast below
      // is sent.
      if (intent != null && intent.getSerializableExtra("user_profile") != null) {

        UserProfile userProfile = (UserProfile) intent.getSerializableExtra("user_profile");

        UserUpdateRequest request = new UserUpdateRequest();

        // Eleven fields are copied one by one; a field added to UserProfile reaches the server
        // only if it is also set here.
        request.setName(userProfile.getName());
        request.setAddress1(userProfile.getAddress1());
        request.setAddress2(userProfile.getAddress2());
        request.setAdhar(userProfile.getAdhar());
        request.setCity(userProfile.getCity());
        request.setEmailid(userProfile.getEmailId());
        request.setId(userProfile.getId());
        request.setPan(userProfile.getPan());
        request.setState(userProfile.getState());
        request.setUserstatus(userProfile.getUserStatus());
        request.setAggreatorid(userProfile.getAggreatorId());

        Call<UserProfile> profileCall = ApiClient.getInstance(getApplicationContext()).callEditProfileApi(request);
        UserProfile profileResponse = null;
        try {
          profileResponse = profileCall.execute().body();
        } catch (IOException e) {
          e.printStackTrace();
        }

        // Any body counts as success; its content is not checked before it is passed on as the
        // updated profile.
        if (profileResponse == null) {
          broadcastProfileUpdate(false, null, getApplicationContext().getString(R.string.str_profile_error_msg));
        } else {
          broadcastProfileUpdate(true, profileResponse, getApplicationContext().getString(R.string.str_profile_updated_msg));
        }
        return;
      }

      broadcastProfileUpdate(false, null, getApplicationContext().getString(R.string.str_profile_error_msg));
    } catch (Exception e) {
      // An exception, such as a failed cast of the extra, is only printed, so no broadcast is sent
      // and a waiting receiver hears nothing.
      e.printStackTrace();
    }
  }
}
