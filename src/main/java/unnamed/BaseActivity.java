/*
 * Base activity that sets up shared session state, a network-change receiver gated on the
 * phone-state permission, a local broadcast receiver for update prompts, a multi-select action
 * mode and a KYC prompt. onCreate fills context, session, userInfo and app before anything else,
 * so subclasses can read them once super.onCreate returns. The update receiver is registered in
 * onResume and unregistered in onPause, so prompts reach the activity only while it is in the
 * foreground. When the action mode ends, the callback sends its outcome as a local broadcast,
 * carrying any flag set by a menu click.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galsalix.go2pay.Go2PayApplication;
import com.galsalix.go2pay.R;
import com.galsalix.go2pay.webServices.request.UserRequest;
import com.galsalix.go2pay.webServices.response.RetrofitResponse;
import com.galsalix.go2pay.webServices.response.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Abstract base: subclasses receive PermissionHelper results through onResult and inherit an empty
 * onClick they can override.
 */
@SuppressLint("HardwareIds")
public abstract class BaseActivity extends AppCompatActivity implements PermissionHelper.PermissionCallback, View.OnClickListener {

    //region Global Declaration
    public Context context;
    /**
     * Set when the multi-select mode is created and cleared when it is destroyed, so a non-null
     * value means the mode is showing.
     */
    public ActionMode actionMode;
    public Go2PayApplication app;
    public PrefsStore session;
    public UserInfo userInfo;
    /**
     * Built by a menu click and consumed by onDestroyActionMode, which broadcasts it and resets it
     * to null; a click takes effect only once the mode finishes.
     */
    private Intent pendingIntent;
    /**
     * Stays null until the phone-state permission is granted; onDestroy unregisters it only when
     * it is set.
     */
    private NetworkChangeReceiver networkReceiver;
    /**
     * Listens on the local broadcast bus and reacts only to the open-store action, offering a
     * dialog that leads to this app's store listing.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            getLogTag();
            new StringBuilder(" action --> ").append(intent.getAction());
            LogUtils.debug();
            // Guards the equals call below, because an intent may carry no action.
            if (intent.getAction() == null) {
                return;
            }

            if (intent.getAction().equals("com.galsalix.action.OPEN_PLAY_STORE")) {
                Dialogs.showSingleButtonDialog(BaseActivity.this, "A newer version of application is available.\nPlease update.", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Tries the market scheme first; if no app handles it,
                        // ActivityNotFoundException falls back to the web page for the same
                        // listing, keyed by this package name.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BaseActivity.this.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + BaseActivity.this.getPackageName())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    };
    /**
     * Pass this to startActionMode: it inflates the multi-select menu and keeps the mode in
     * actionMode.
     */
    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_multi_select, menu);
            actionMode = mode;
            return true;
        }

        // Returning false tells the framework that the menu was not changed on refresh.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Only the download item is handled: it queues an intent with action_download set to
            // true and ends the mode, and onDestroyActionMode then broadcasts that intent.
            switch (item.getItemId()) {
                case R.id.action_download:
                    pendingIntent = new Intent();
                    pendingIntent.putExtra("action_download", true);
                    if (mode != null) {
                        mode.finish();
                    }
                    return false;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // If the mode closes without a menu click, an empty intent is still sent, so listeners
            // learn the mode ended; after a download click the extra travels with it.
            if (pendingIntent == null) pendingIntent = new Intent();
            pendingIntent.setAction("com.galsalix.action.MENU_UPDATE");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(pendingIntent);
            // Reset so that the next mode does not start with a stale download flag.
            pendingIntent = null;
            actionMode = null;
        }
    };
    //endregion

    //region Life Cycle method
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields are set in this order because userInfo comes from the session, and
        // showKycUpdateDialog below reads both userInfo and context.
        super.onCreate(savedInstanceState);
        context = this;
        session = PrefsStore.getInstance(context);
        userInfo = session.getUserInfo();
        app = (Go2PayApplication) getApplicationContext();

        // If requestPermissions returns true, the receiver is registered at once; otherwise the
        // outcome arrives through onResult under the same code 111, which registers the receiver
        // when the permission is granted.
        if (PermissionHelper.requestPermissions(this, 111, R.string.permission_rationale, new String[]{Manifest.permission.READ_PHONE_STATE})) {
            registerNetworkReceiver();
        }
        showKycUpdateDialog();
    }

    @Override
    public void onDestroy() {
        // Skipped when the permission was never granted, since unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is never registered twice.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(updateReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionHelper, which reports back through onResult.
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the open-store action passes this filter.
        LocalBroadcastManager.getInstance(context).registerReceiver(updateReceiver, new IntentFilter("com.galsalix.action.OPEN_PLAY_STORE"));
    }

    @Override
    public void onResult(int requestCode, boolean result) {
        // Only the phone-state request is handled; other request codes are ignored.
        if (requestCode == 111) {
            if (result) {
                registerNetworkReceiver();
            } else {
                // On denial the user sees the rationale, the system settings page for this app
                // opens in a new task, and finishAffinity closes this activity and those below it
                // with the same affinity, so the app cannot go on without the permission.
                Dialogs.showToast(context, getString(R.string.permission_rationale));
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                finishAffinity();
            }
        }
    }
    //endregion

    //region Private  method
    private synchronized void registerNetworkReceiver() {
        // Listens for system connectivity changes; the instance is kept so onDestroy can
        // unregister it.
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * Show KYC update dialog
     */
    public final void showKycUpdateDialog() {
        // Shown only when a user is stored and neither the full nor the mini KYC status equals "1"
        // (compared ignoring case); either status at "1" suppresses the dialog. Both getters must
        // return non-null here.
        if (userInfo != null && !userInfo.getKycStatus().equalsIgnoreCase("1") && !userInfo.getMiniKycStatus().equalsIgnoreCase("1")) {
            String[] pois = getResources().getStringArray(R.array.poi_type);
            final Dialog dialog = Dialogs.createDialog(context, R.layout.dialog_update_kyc);
            final EditText poiNumber = dialog.findViewById(R.id.et_poi_number);
            final Spinner poiSpinner = dialog.findViewById(R.id.spn_poi);
            // Position 0 of the POI types acts as a prompt: it is drawn in the accent colour,
            // while real choices use the normal text colour. Dropdown rows are built by getView,
            // so they use spinner_item rather than the dropdown resource set below.
            ArrayAdapter adapter = new ArrayAdapter<String>(context, R.layout.spinner_item, pois) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    TextView mTextView = (TextView) super.getView(position, convertView, parent);
                    mTextView.setTextColor(ActivityCompat.getColor(mTextView.getContext(), position == 0 ? R.color.colorAccentTheme : R.color.colorText));
                    return mTextView;
                }
            };
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            poiSpinner.setAdapter(adapter);
            dialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(poiNumber.getText())) {
                        Dialogs.showToast(context, "Please enter POI number");
                        return;
                    }

                    // Position 0 is the prompt entry, so it counts as no selection.
                    if (poiSpinner.getSelectedItemPosition() == 0) {
                        Dialogs.showToast(context, "Please select POI type");
                        return;
                    }

                    final UserRequest userRequest = new UserRequest();
                    userRequest.setUserId(userInfo.getId());
                    userRequest.setDocumentId(poiNumber.getText().toString());
                    // The document type sent is the spinner index as a string, so the entry at
                    // position 2 is sent as "2"; reordering poi_type changes what the server
                    // receives.
                    userRequest.setDocumentType(String.valueOf(poiSpinner.getSelectedItemPosition()));

                    // Checked before the loader is shown, so an offline tap only shows a toast and
                    // leaves the dialog open.
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        Dialogs.showLoading(context);
                        Call<RetrofitResponse> call = ApiClient.getInstance(context).callUpdateMiniKyc(userRequest);
                        call.enqueue(new Callback<RetrofitResponse>() {
                            @Override
                            public void onResponse(Call<RetrofitResponse> call, Response<RetrofitResponse> response) {
                                RetrofitResponse retrofitResponse = response.body();
                                // A null body, as Retrofit gives for a non-2xx reply, is routed to
                                // onFailure, which dismisses the loader and shows the generic
                                // error.
                                if (retrofitResponse != null) {
                                    Dialogs.dismissLoading();
                                    // Success needs status "1000" and mini KYC "1". The dialog
                                    // then closes and the cached user is updated and saved, so
                                    // later onCreate calls skip the prompt. Any other status is
                                    // mapped to a message, and the dialog stays open for a retry.
                                    if (retrofitResponse.getStatus().equalsIgnoreCase("1000") && retrofitResponse.getMiniKycStatus().equalsIgnoreCase("1")) {
                                        dialog.dismiss();
                                        userInfo.setMiniKycStatus("1");
                                        session.saveUserInfo(userInfo);
                                        Dialogs.showMessageDialog(context, "Congratulations! Quick KYC successfully completed.");
                                    } else {
                                        Dialogs.showMessageDialog(context, ErrorMessages.getErrorMessage(retrofitResponse.getStatus()));
                                    }
                                } else {
                                    onFailure(call, new Throwable(getString(R.string.str_response_error_msg)));
                                }
                            }

                            @Override
                            public void onFailure(Call<RetrofitResponse> call, Throwable t) {
                                // Covers both transport errors and the null-body case above.
                                t.printStackTrace();
                                Dialogs.dismissLoading();
                                Dialogs.showMessageDialog(context, context.getString(R.string.temp_error_msg));
                            }
                        });
                    } else {
                        Dialogs.showToast(context, context.getString(R.string.network_msg));
                    }
                }
            });
        }
    }
    //endregion

    //region Common method
    @Override
    public void onClick(View v) {

    }

    /**
     * Returns the base class name even in subclasses, because it reads BaseActivity.class rather
     * than getClass(); subclasses can override it.
     */
    public String getLogTag() {
        return BaseActivity.class.getSimpleName();
    }
    //endregion
}
