/*
 * Collects a mobile number, an amount and an optional purpose, and sends them to the server as a
 * money request through an asynchronous Retrofit call. A tap on the contact icon asks for the
 * contacts permission with request code 201. When the permission is granted, either at once or
 * later through onResult, the contact picker opens with request code 1003, and onActivityResult
 * writes the picked number into the mobile field. The request button checks the mobile number,
 * then the amount, then the session login flag and userInfo. Only after all these pass does it
 * build the request and show a loading dialog, which every callback branch dismisses.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.webServices.request.UserRequest;
import com.galsalix.go2pay.webServices.response.RetrofitResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RequestMoneyFragment extends BaseFragment implements PermissionHelper.PermissionCallback {
    /**
     * Assigned in onCreateView, and every click, picker and network callback reads the input
     * fields through it, so those handlers depend on the view having been created first.
     */
    RequestMoneyBinding binding;

    /**
     * Takes no arguments and returns a new fragment on each call.
     */
    public static RequestMoneyFragment newInstance() {
        return new RequestMoneyFragment();
    }

    @Override
    public void onResult(int code, boolean granted) {
        // Code 201 is the request code passed to requestPermissions in onClick. On a grant the
        // contact picker opens with request code 1003, which onActivityResult checks for.
        switch (code) {
            // 201 matches the request code passed to PermissionHelper.requestPermissions in
            // onClick; other codes fall through the switch and do nothing.
            case 201:
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, 1003);
                } else {
                    Dialogs.showToast(context, getString(R.string.permission_rationale_contacts));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for request code 1003 is handled, so a cancelled picker or any
        // other request code leaves the mobile field unchanged.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            ContactPicker.fillNumberFromContact(uri, getActivity(), binding.etMobNumber);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_req_money:
                if (validateMobile(binding.etMobNumber)) {
                    if (validateAmount(binding.etAmount)) {
                        // Both the session login flag and a loaded userInfo are needed, because
                        // userInfo supplies the user, wallet and aggregator ids for the request.
                        // Without them the user sees the logged-out toast and the callback
                        // receives 5.
                        if (session.getBoolean("_IS_LOGGED_IN") && userInfo != null) {
                            UserRequest userRequest = new UserRequest();
                            userRequest.setUserId(userInfo.getId());
                            userRequest.setWalletId(userInfo.getWalletId());
                            userRequest.setAggreatorId(userInfo.getAggreatorId());
                            userRequest.setMobileNo(binding.etMobNumber.getText().toString());
                            // Both arms of the ternary yield the field's text, so a blank purpose
                            // is sent as an empty string and any other purpose is sent as typed.
                            userRequest.setTxnDesc(TextUtils.isEmpty(binding.etPurpose.getText().toString()) ? "" : binding.etPurpose.getText().toString());
                            userRequest.setTrxAmount(binding.etAmount.getText().toString());
                            userRequest.setIpImei(DeviceDetails.getImei(context));

                            // Without a network only a toast is shown and no loading dialog is
                            // opened, so nothing needs to be dismissed.
                            if (NetworkUtils.isNetworkAvailable(context)) {
                                Dialogs.showLoading(context);

                                // Gson turns the request bean into a JSON tree, so the API method
                                // can take a JsonObject body built from the bean's fields.
                                JsonObject apiRequest = new Gson().toJsonTree(userRequest).getAsJsonObject();
                                Call<RetrofitResponse> call = ApiClient.getInstance(context).callAskMoneyApi(apiRequest);
                                call.enqueue(new Callback<RetrofitResponse>() {
                                    @Override
                                    public void onResponse(@NonNull Call<RetrofitResponse> call, @NonNull Response<RetrofitResponse> response) {
                                        RetrofitResponse webResponse = response.body();
                                        // For a non-2xx response Retrofit leaves body() null. That
                                        // case is sent into onFailure with the response-error
                                        // text, so the loading dialog is still dismissed and the
                                        // generic error is shown.
                                        if (webResponse != null) {
                                            Dialogs.dismissLoading();
                                            switch (webResponse.getStatus()) {
                                                // Status "1000" is the success case: it shows the
                                                // confirmation and clears the amount, mobile and
                                                // purpose fields. Any other status is turned into a
                                                // message by ErrorMessages.getErrorMessage.
                                                case "1000":
                                                    Dialogs.showMessageDialog(context, "Request for the money is successful.");
                                                    binding.etAmount.setText(null);
                                                    binding.etMobNumber.setText(null);
                                                    binding.etPurpose.setText(null);
                                                    break;
                                                default:
                                                    Dialogs.showMessageDialog(context, ErrorMessages.getErrorMessage(webResponse.getStatus()));
                                                    break;
                                            }
                                        } else {
                                            onFailure(call,
                                                    new Throwable(context.getString(R.string.str_response_error_msg)));
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<RetrofitResponse> call, @NonNull Throwable t) {
                                        t.printStackTrace();
                                        Dialogs.dismissLoading();
                                        Dialogs.showMessageDialog(context, context.getString(R.string.temp_error_msg));
                                    }
                                });
                            } else
                                Dialogs.showToast(context, getString(R.string.network_msg));
                        } else {
                            Dialogs.showToast(context, getString(R.string.str_logged_out_msg));
                            // Posts 5 to the callback for the logged-out case. The two send tabs
                            // post the same value through SendMoneyFragment.postResult.
                            callback.onValue(5);
                        }
                    }
                }
                break;

            case R.id.iv_contact:
                // When this returns true, the picker opens here directly. Otherwise the picker is
                // reached only through onResult with code 201, after the system answers the
                // permission request.
                if (PermissionHelper.requestPermissions(this,
                        201, R.string.permission_rationale_contacts, PermissionHelper.contactsPermissions)) {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, 1003);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.fragment_request_money, parent);

        // Sets the message and button labels for the request-money screen, which uses its own
        // layout, fragment_request_money.
        binding.tvMessage.setText(R.string.str_request_money_text_msg);
        binding.btnReqMoney.setText(R.string.str_request_money);
        binding.etMobNumber.requestFocus();
        // The watcher is created with the field only, so no AmountChangeListener is attached here,
        // unlike the bank tab.
        binding.etAmount.addTextChangedListener(new AmountTextWatcher(binding.etAmount));
        binding.btnReqMoney.setOnClickListener(this);
        binding.ivContact.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the system's grant results to PermissionHelper, which is the path by which the
        // answer to request code 201 comes back to onResult.
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
