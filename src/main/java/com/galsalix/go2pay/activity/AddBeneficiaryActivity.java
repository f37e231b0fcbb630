/*
 * Lets a logged-in user add a bank beneficiary, confirmed by a one-time password. The user fills
 * in the account name and number, then picks an IFSC code through SearchIFSCActivity, whose result
 * is stored in bankDetails. Saving checks the fields and the optional transfer limit, then calls
 * the OTP-resend API. On success it opens an OTP dialog whose OK button sends the beneficiary as a
 * JSON request. bankDetails, userInfo and the input views are shared between these steps, so the
 * IFSC search must have returned before a save can go ahead.
 */
package com.galsalix.go2pay.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.datamodel.api.ManageBeneficiaryRes;
import com.galsalix.go2pay.webServices.request.UserRequest;
import com.galsalix.go2pay.webServices.response.BankDetailsResponse;
import com.galsalix.go2pay.webServices.response.RetrofitResponse;
import com.galsalix.go2pay.webServices.response.UserInfo;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AmountTextWatcher;
import unnamed.ApiClient;
import unnamed.Dialogs;
import unnamed.ErrorMessages;
import unnamed.FieldValidator;
import unnamed.InputUtils;
import unnamed.LogUtils;
import unnamed.NetworkUtils;
import unnamed.FragmentCallback;
import unnamed.PrefsStore;

public class AddBeneficiaryActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;
    PrefsStore sessionManager;
    EditText accountNameInput;
    EditText accountNumberInput;
    TextView ifscCodeText;
    private TextView optionalToggleText;
    private LinearLayout optionalLayout;
    private EditText transferLimitInput;
    private EditText maxTransactionInput;
    private Button saveBeneficiaryButton;
    /**
     * Loaded once in onCreate from PrefsStore and read later for the mobile number, sender id and
     * aggregator id, so a login after onCreate is not picked up.
     */
    UserInfo userInfo;
    /**
     * Null until SearchIFSCActivity returns a result; the save path quietly returns while it is
     * null, and the add request takes its branch and bank names from it.
     */
    BankDetailsResponse bankDetails;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // 1001 matches the request code used when the IFSC search is launched; results from other
        // requests, or cancelled ones, are ignored and leave bankDetails unchanged.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            bankDetails = (BankDetailsResponse) data.getSerializableExtra("ifsc_data");
            if (bankDetails == null) {
                return;
            }

            new StringBuilder("ifsc_data --> ").append(bankDetails.toString());
            LogUtils.logDebug();
            ifscCodeText.setText(bankDetails.getIfscCode());

        }
    }

    @Override
    public void onClick(View target) {


        // Only the transfer-limit check clears this flag; the required-field checks return
        // straight away instead.
        boolean validated = true;
        switch (target.getId()) {


            case R.id.tv_optional:

                // Toggles the optional section on each tap and swaps the arrow icon: up while
                // collapsed, down while expanded.
                if (optionalLayout.getVisibility() == View.VISIBLE) {
                    optionalLayout.setVisibility(View.GONE);
                    optionalToggleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                } else {
                    optionalLayout.setVisibility(View.VISIBLE);
                    optionalToggleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                }


                break;

            case R.id.tv_ifsc_code:


                // When the user is not logged in, or no stored user info exists, tapping the IFSC
                // field does nothing.
                if (userInfo != null && sessionManager.getBoolean("_IS_LOGGED_IN")) {

                    Intent intent = new Intent(context, SearchIFSCActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivityForResult(intent, 1001);
                }
                break;


            case R.id.btn_save_bene:

                // The three required-field checks run in order and stop at the first failure, so
                // only one field is flagged per tap.
                if (!FieldValidator.validateNotEmpty(context, accountNameInput)) {
                    return;
                }

                if (!FieldValidator.validateNotEmpty(context, accountNumberInput)) {

                    return;
                }

                if (!FieldValidator.validateNotEmpty(context, ifscCodeText)) {

                    return;
                }

                // The transfer limit is optional; when given it must lie between 100 and 5000
                String transferLimit = transferLimitInput.getText().toString();
                if (!TextUtils.isEmpty(transferLimit)) {
                    // Both bounds are inclusive: "100" and "5000" pass, while "99" or "5001" show
                    // the amount message and move focus back to the limit field.
                    float transferAmount = InputUtils.parseAmount(transferLimit);
                    if (transferAmount < 100.0F || transferAmount > 5000.0F) {
                        Dialogs.showMessageDialog(context, context.getString(R.string.str_amt_valid));
                        transferLimitInput.requestFocus();
                        validated = false;
                    }
                }

                if (!validated) {

                    return;
                }
                // Reached when the IFSC text is filled but no search result has been stored; the
                // save is dropped with no message.
                if (bankDetails == null) {

                    return;
                }

                // Network is checked before the loading dialog is shown, so the offline toast
                // never leaves a spinner on screen.
                if (NetworkUtils.isNetworkAvailable(context)) {

                    Dialogs.showLoading(context);


                    UserRequest requestObject = new UserRequest();
                    // The OTP is requested for the stored user's mobile number. The success toast,
                    // however, shows the mobile number held under the "_USER_MOBILE" preference.
                    requestObject.setUserId(userInfo.getMobileNo());
                    requestObject.setAggreatorId("AGGREGATOR_ID");


                    Call<RetrofitResponse> call = ApiClient.getInstance(context).callOTPResendApi(requestObject);

                    call.enqueue(new Callback<RetrofitResponse>() {
                        @Override
                        public void onFailure(Call<RetrofitResponse> call, Throwable throwable) {
                            throwable.printStackTrace();
                            Dialogs.dismissLoading();
                            Dialogs.showMessageDialog(context, getString(R.string.temp_error_msg));
                        }

                        @Override
                        public void onResponse(Call<RetrofitResponse> call, Response<RetrofitResponse> rawResponse) {

                            RetrofitResponse response = rawResponse.body();
                            if (response != null) {


                                Dialogs.dismissLoading();
                                // Status is compared as a string; any value other than "true"
                                // shows the message looked up for code 7011 and opens no OTP
                                // dialog.
                                switch (response.getStatus()) {
                                    case "true":


                                        Dialogs.showLongToast(context, String.format(getString(R.string.str_otp_resend_success), sessionManager.getString("_USER_MOBILE")));



                                        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
                                        final View dialogView = layoutInflaterAndroid.inflate(R.layout.dialog_otp, null);

                                        final EditText otpInput = dialogView.findViewById(R.id.et_otp);
                                        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(context);
                                        // A null listener is set here so that the positive button
                                        // exists. Its real handler is attached after show().
                                        alertDialogBuilderUserInput.setCancelable(false).setView(dialogView).setPositiveButton(R.string.ok, null);
                                        final AlertDialog alertDialog = alertDialogBuilderUserInput.create();
                                        alertDialog.show();


                                        // getButton returns the button only once the dialog is
                                        // shown. Replacing its click listener stops the dialog
                                        // from closing on OK, so it stays open while the OTP is
                                        // checked or when the server rejects it.
                                        Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                        button.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                if (TextUtils.isEmpty(otpInput.getText().toString())) {
                                                    otpInput.setError("Please enter OTP.");
                                                    otpInput.requestFocus();

                                                } else if (TextUtils.getTrimmedLength(otpInput.getText().toString()) < 6) {
                                                    otpInput.setError("Please enter valid OTP.");
                                                    otpInput.requestFocus();

                                                } else {


                                                    String otp = otpInput.getText().toString();

                                                    // Invoked only from onResponse with a non-null body.
                                                    // Code "300", compared ignoring case, closes the OTP
                                                    // dialog and leaves the screen once the user taps
                                                    // the single button. Any other code shows the server
                                                    // message over the still-open OTP dialog so the user
                                                    // can try again.
                                                    FragmentCallback resultListener = new FragmentCallback() {

                                                        @Override
                                                        public void onValue(Object result) {


                                                            ManageBeneficiaryRes res = (ManageBeneficiaryRes) result;
                                                            if (res.getResponseCode().equalsIgnoreCase("300")) {

                                                                alertDialog.dismiss();
                                                                Dialogs.showSingleButtonDialog(context, res.getResponseMsg(), new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        onBackPressed();
                                                                    }
                                                                });
                                                            } else {
                                                                Dialogs.showMessageDialog(context, res.getResponseMsg());

                                                            }
                                                        }
                                                    };


                                                    // Network and login are checked again at OTP submit
                                                    // time; on failure a toast is shown and the OTP
                                                    // dialog stays open.
                                                    if (NetworkUtils.isNetworkAvailable(context)) {

                                                        if (sessionManager.getBoolean("_IS_LOGGED_IN") && userInfo != null) {

                                                            Dialogs.showLoading(context);


                                                            JsonObject reqParams = new JsonObject();
                                                            reqParams.addProperty("isCust", "1");
                                                            reqParams.addProperty("transferType", "NEFT");
                                                            reqParams.addProperty("branchName", bankDetails.getBranchName());
                                                            // The IFSC sent is the text on screen, while branch
                                                            // and bank names come from bankDetails.
                                                            reqParams.addProperty("ifscCode", ifscCodeText.getText().toString());
                                                            reqParams.addProperty("accountNo", accountNumberInput.getText().toString());
                                                            reqParams.addProperty("bankName", bankDetails.getBankName());
                                                            reqParams.addProperty("name", accountNameInput.getText().toString());
                                                            reqParams.addProperty("aggreatorId", userInfo.getAggreatorId());
                                                            reqParams.addProperty("senderId", userInfo.getId());
                                                            reqParams.addProperty("mobileNo", userInfo.getMobileNo());
                                                            // The entered OTP travels in the "mpin" field of the
                                                            // request.
                                                            reqParams.addProperty("mpin", otp);



                                                            Call<ManageBeneficiaryRes> call = ApiClient.getInstance(context).callAddBeneficiaryB2C(reqParams);
                                                            call.enqueue(new Callback<ManageBeneficiaryRes>() {
                                                                @Override
                                                                public void onFailure(Call<ManageBeneficiaryRes> call, Throwable throwable) {

                                                                    throwable.printStackTrace();
                                                                    Dialogs.dismissLoading();
                                                                    Dialogs.showMessageDialog(context, getString(R.string.temp_error_msg));
                                                                }

                                                                @Override
                                                                public void onResponse(Call<ManageBeneficiaryRes> call, Response<ManageBeneficiaryRes> rawResponse) {

                                                                    ManageBeneficiaryRes response = rawResponse.body();
                                                                    if (response != null) {

                                                                        Dialogs.dismissLoading();


                                                                        resultListener.onValue(response);

                                                                    } else {
                                                                        // A response without a body is routed to onFailure,
                                                                        // which dismisses the loading dialog and shows the
                                                                        // generic error. The Throwable's message is only
                                                                        // printed.
                                                                        onFailure(call, new Throwable(getString(R.string.str_response_error_msg)));
                                                                    }
                                                                }
                                                            });
                                                        } else {
                                                            Dialogs.showToast(context, getString(R.string.str_logged_out_msg));
                                                        }
                                                    } else {
                                                        Dialogs.showToast(context, getString(R.string.network_msg));
                                                    }
                                                }
                                            }
                                        });


                                        break;


                                    default:

                                        Dialogs.showMessageDialog(context, ErrorMessages.getErrorMessage("7011"));
                                }


                            } else {
                                // Same fallback as the add request: no body is treated as a
                                // failure so the loading dialog is always dismissed.
                                onFailure(call, new Throwable(getString(R.string.str_response_error_msg)));
                            }
                        }
                    });


                } else {
                    Dialogs.showToast(context, getString(R.string.network_msg));
                }


                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_beneficiary);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add Beneficiary");
        context = this;
        // PrefsStore and userInfo are set before any click listener is registered, because each
        // handler reads them.
        sessionManager = PrefsStore.getInstance(context);
        userInfo = sessionManager.getUserInfo();
        accountNameInput = findViewById(R.id.et_acc_name);
        accountNumberInput = findViewById(R.id.et_acc_number);
        ifscCodeText = findViewById(R.id.tv_ifsc_code);


        optionalToggleText = findViewById(R.id.tv_optional);
        optionalLayout = findViewById(R.id.ll_optional);

        transferLimitInput = findViewById(R.id.et_transfer_limit);
        maxTransactionInput = findViewById(R.id.et_max_trans);

        saveBeneficiaryButton = findViewById(R.id.btn_save_bene);

        // Attaches the amount watcher to the transfer-limit field, whose text the save handler
        // later parses.
        transferLimitInput.addTextChangedListener(new AmountTextWatcher(transferLimitInput));

        ifscCodeText.setOnClickListener(this);
        saveBeneficiaryButton.setOnClickListener(this);
        optionalToggleText.setOnClickListener(this);


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {


            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
