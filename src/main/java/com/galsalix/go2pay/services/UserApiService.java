/*
 * Loads transaction history and wallet balance in the background for the user stored in
 * PrefsStore, each part chosen by a boolean extra that requestUpdate sets. Each successful load
 * marks app.dataLoaded, stores the result in the application object and sends its own local
 * broadcast, HISTORY_UPDATE or WALLET_UPDATE. DeviceDetailService starts it with both flags while
 * dataLoaded is false.
 */
package com.galsalix.go2pay.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.galsalix.go2pay.Go2PayApplication;
import com.galsalix.go2pay.webServices.request.UserRequest;
import com.galsalix.go2pay.webServices.response.RetrofitResponse;
import com.galsalix.go2pay.webServices.response.TxnHistoryResponse;
import com.galsalix.go2pay.webServices.response.UserInfo;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;

import unnamed.NetworkUtils;
import unnamed.LogUtils;
import unnamed.PrefsStore;
import unnamed.ApiClient;
import android.support.v4.content.LocalBroadcastManager;

// load wallet balance and history

public class UserApiService extends IntentService {
  public UserApiService() {
    super("UserApiService");
  }

  /**
   * Starts the service to load the txn history and the wallet balance
   *
   * @param context           The context
   * @param transactionUpdate should load txn history
   * @param walletUpdate      should load wallet balance
   */
  public static void requestUpdate(Context context, boolean transactionUpdate, boolean walletUpdate) {
    // onHandleIntent reads both flags with a default of false, so an intent started without them
    // loads nothing.
    Intent intent = new Intent(context, UserApiService.class);
    intent.putExtra("transaction_update", transactionUpdate);
    intent.putExtra("wallet_update", walletUpdate);
    context.startService(intent);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    if (intent == null) return;

    try {
      boolean isTxnUpdate = intent.getBooleanExtra("transaction_update", false);
      boolean isWalletBalUpdate = intent.getBooleanExtra("wallet_update", false);

      PrefsStore prefsStore = PrefsStore.getInstance(getApplicationContext());
      UserInfo userInfo = prefsStore.getUserInfo();

      // Without a network or a saved user the run ends silently, with no request and no broadcast,
      // so listeners keep their old data.
      if (NetworkUtils.isNetworkAvailable(getApplicationContext()) &&
              userInfo != null) {
        Go2PayApplication app = (Go2PayApplication) getApplicationContext();
        UserRequest request = new UserRequest();

        // The two parts run in sequence and do not depend on each other, so a failed history call
        // does not stop the balance call.
        if (isTxnUpdate) {
          UserApiService.class.getSimpleName();
          LogUtils.info();

          request = new UserRequest();
          request.setAggreatorId(userInfo.getAggreatorId());
          request.setUserId(userInfo.getId());
          Call<List<TxnHistoryResponse>> txnCall = ApiClient.getInstance(getApplicationContext()).callRechargeReportApi(request);
          List<TxnHistoryResponse> txnRes = null;
          try {
            txnRes = txnCall.execute().body();
          } catch (IOException e) {
            e.printStackTrace();
          }

          // A non-null list, even an empty one, counts as loaded and replaces the stored history.
          if (txnRes != null) {
            app.dataLoaded = true;
            app.setTxnHistory(txnRes);
            // send broadcast to update the history
            Intent intentUpdate = new Intent().setAction("com.galsalix.action.HISTORY_UPDATE");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intentUpdate);
          }
        }

        if (isWalletBalUpdate) {
          UserApiService.class.getSimpleName();
          LogUtils.info();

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

          // The balance is taken from the status field of the response; a failed call keeps the
          // previous balance and sends no broadcast.
          if (walletRes != null) {
            app.dataLoaded = true;
            app.setBalance(walletRes.getStatus());
            // send broadcast to update the wallet balance
            Intent intentUpdate = new Intent().setAction("com.galsalix.action.WALLET_UPDATE");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intentUpdate);
          }
        }
      }
    } catch (Exception e) {
      // An exception in the history part skips the balance part as well, since both share this one
      // catch.
      e.printStackTrace();
    }
  }
}
