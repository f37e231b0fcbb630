/*
 * Sends money from the user's wallet to another mobile number, with contact picking done the same
 * way as on the request-money screen. The contacts permission uses request code 201, and the
 * picker uses request code 1003. onRequestPermissionsResult passes the system's answers to
 * PermissionHelper, onResult opens the picker, and onActivityResult fills the mobile field. The
 * send button checks the mobile number, the amount, KYC status "1", network and login. It then
 * builds a TransactionManagerRequest, combines it with the session token and security key, and
 * calls the wallet-to-wallet API. Results go out through SendMoneyFragment.postResult: a Bundle on
 * success, 5 when the user is logged out, and 201 after the dialog for status "7024".
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.galsalix.go2pay.services.UserLogoutService;
import com.galsalix.go2pay.utils.AppConstants;
import com.galsalix.go2pay.webServices.model.WebTxnModel;
import com.galsalix.go2pay.webServices.model.WebTxnResponse;
import com.galsalix.go2pay.webServices.request.TransactionManagerRequest;
import com.galsalix.go2pay.webServices.response.RetrofitResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SendMoneyWalletFragment extends BaseFragment
        implements PermissionHelper.PermissionCallback {
    /**
     * Assigned in onCreateView from fragment_send_money_wallet; every handler reads its inputs
     * through it.
     */
    private RequestMoneyFormBindingBase binding;

    @Override
    public void onResult(int code, boolean granted) {
        switch (code) {
            // Only request code 201 is handled; a grant opens the picker, and a denial shows the
            // rationale text as a toast.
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
        // A cancelled pick or a different request code leaves the mobile field as it was.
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
                        // Checks run in order: mobile, amount, KYC status "1", network, then
                        // login. The loading dialog appears before the login check, which
                        // dismisses it when the user is logged out.
                        if (userInfo != null && userInfo.getKycStatus().equalsIgnoreCase("1")) {
                            if (NetworkUtils.isNetworkAvailable(context)) {
                                Dialogs.showLoading(context);

                                // Reached only after the loading dialog is shown, so each branch
                                // below, including the logged-out one, has to dismiss it.
                                if (session.getBoolean("_IS_LOGGED_IN") && userInfo != null) {
                                    TransactionManagerRequest request = new TransactionManagerRequest();
                                    request.setUserId(userInfo.getId());
                                    request.setWalletId(userInfo.getWalletId());
                                    // The aggregator id comes from userInfo and is set through
                                    // setAggreatorid on this request type.
                                    request.setAggreatorid(userInfo.getAggreatorId());
                                    request.setMobileNo(binding.etMobNumber.getText().toString());
                                    request.setTrxAmount(binding.etAmount.getText().toString());
                                    request.setIpImei(DeviceDetails.getImei(context));
                                    // The JSON body is built before the purpose is set on the
                                    // request, which is why txnDesc is added to the JSON
                                    // separately just below.
                                    JsonObject apiRequest = TransactionManagerRequest
                                            .getApiRequest(request, session.getString("_TOKEN"),
                                                    session.getString("_SECURITY_KEY"));

                                    // Purpose is an optional parameter
                                    request.setTxnDesc(binding.etPurpose.getText().toString());
                                    // The purpose is still stored on the request because the
                                    // success branch reads it back from the request for the
                                    // receipt model.
                                    apiRequest.addProperty("txnDesc", TextUtils.isEmpty(binding.etPurpose
                                            .getText().toString()) ? "" : binding.etPurpose.getText().toString());

                                    Call<RetrofitResponse> call = ApiClient.getInstance(context).callWalletToWalletApi(apiRequest);
                                    call.enqueue(new Callback<RetrofitResponse>() {
                                        @Override
                                        public void onResponse(@NonNull Call<RetrofitResponse> call, @NonNull Response<RetrofitResponse> response) {
                                            RetrofitResponse webResponse = response.body();
                                            if (webResponse != null) {
                                                Dialogs.dismissLoading();
                                                switch (webResponse.getStatus()) {
                                                    case "1000":
                                                        WebTxnResponse txnResponse = new WebTxnResponse();
                                                        // The model from WebTxnModel.getInstance is filled
                                                        // with the number, amount and purpose read back from
                                                        // the request, not from the server response.
                                                        WebTxnModel txnModel = WebTxnModel.getInstance();
                                                        txnModel.setMobileNumber(request.getMobileNo());
                                                        txnModel.setTxnAmount(request.getTrxAmount());
                                                        txnModel.setTxnReason(request.getTxnDesc());
                                                        txnResponse.setWebTxnModel(txnModel);

                                                        // The host receives the wrapped response under
                                                        // "transaction_response" along with the fragment
                                                        // type 6.
                                                        Bundle bundle = new Bundle();
                                                        bundle.putSerializable("transaction_response", txnResponse);
                                                        bundle.putInt("fragment_type", 6);
                                                        SendMoneyFragment.getInstance().postResult(bundle);
                                                        break;
                                                    case "8001":
                                                    case "8002":
                                                        Dialogs.showToast(context, context.getString(R.string.invalid_user_keys_msg));
                                                        UserLogoutService.startLogout(context);
                                                        break;
                                                    // Status "7024" shows its mapped message in a
                                                    // one-button dialog, and pressing the button posts
                                                    // 201 to the host fragment.
                                                    case "7024":
                                                        Dialogs.showSingleButtonDialog(context,
                                                                ErrorMessages.getErrorMessage(webResponse.getStatus()),
                                                                new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                                        SendMoneyFragment.getInstance().postResult(201);
                                                                    }
                                                                });
                                                        break;
                                                    default:
                                                        Dialogs.showMessageDialog(context,
                                                                ErrorMessages.getErrorMessage(webResponse.getStatus()));
                                                        break;
                                                }
                                            } else {
                                                // A null body is treated as a failure, which
                                                // dismisses the loading dialog and shows the generic
                                                // error.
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
                                } else {
                                    // The loading dialog was shown before the login check, so it
                                    // is dismissed here before the logged-out toast.
                                    Dialogs.dismissLoading();
                                    Dialogs.showToast(context, getString(R.string.str_logged_out_msg));
                                    SendMoneyFragment.getInstance().postResult(5);
                                }
                            } else
                                Dialogs.showToast(context, getString(R.string.network_msg));
                        } else
                            Dialogs.showMessageDialog(context, getString(R.string.update_kyc_w2w));
                    }
                }
                break;

            case R.id.iv_contact:
                // A true return opens the picker at once. Otherwise the answer to the permission
                // request reaches onResult with code 201, which then opens the picker.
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
        binding = DataBindingUtil.inflate(LayoutInflater
                .from(context), R.layout.fragment_send_money_wallet, parent);
        // The layout reuses the request-money control ids, so only the button label changes to
        // Send Money.
        binding.btnReqMoney.setText(R.string.str_send_money);
        // Sets the shared transaction type to SEND_MONEY each time this view is created.
        AppConstants.setTransactionType(AppConstants.TransactionType.SEND_MONEY);
        binding.etMobNumber.requestFocus();
        // No AmountChangeListener is passed, so amount edits on this tab fetch no surcharge quote.
        binding.etAmount.addTextChangedListener(new AmountTextWatcher(binding.etAmount));
        binding.btnReqMoney.setOnClickListener(this);
        binding.ivContact.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the system's grant results to PermissionHelper, the route by which the answer to
        // request code 201 comes back to onResult.
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
