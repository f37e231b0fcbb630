/*
 * Login screen that takes a mobile number or email with a password, or a mobile number alone for a
 * one-time code. onClick validates the input, then calls loginUser or resendOtp. Both requests run
 * asynchronously through ApiClient: each shows a loading dialog first and dismisses it in its
 * callback, and each stores the entered id in session so onCreateView can refill the fields later.
 * The server's status string decides what follows: the parent is notified, the id is broadcast to
 * the sign-up screen with tab 0 selected, or LoginOTPService is started. onResult runs the same
 * two actions after an SMS permission request.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.services.LoginOTPService;
import com.galsalix.go2pay.webServices.request.UserRequest;
import com.galsalix.go2pay.webServices.response.RetrofitResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginFragment extends BaseFragment implements PermissionHelper.PermissionCallback {

    /**
     * Request codes that onResult matches to choose between resending a code and logging in after
     * the SMS permission prompt, so the two values must stay distinct.
     */
    private final int REQUEST_SMS_LOGIN = 101;
    private final int REQUEST_SMS_RESEND = 102;
    /**
     * Set in onCreateView. Every click handler and request builder reads the inputs through it, so
     * none of them may run before the view exists.
     */
    private LoginTabBinding binding;

    public LoginFragment() {
        // Required empty public constructor
    }

    /**
     * Asks the server to send a one-time code to the number in the mobile field. When the network
     * is unavailable it only shows a toast and sends nothing.
     */
    private void resendOtp() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            Dialogs.showLoading(context);

            final String mobileNo = binding.etMobile.getText().toString();
            final UserRequest request = new UserRequest();
            request.setUserId(mobileNo);
            request.setAggreatorId("OAGG001053");
            // Dropping the saved password means onCreateView leaves the password field empty next
            // time, because the login continues by code rather than by password.
            session.remove("_USER_PASSWORD");
            session.putString("_USER_MOBILE", request.getUserId());

            // enqueue delivers the result later through this callback, so the loading dialog stays
            // up until onResponse or onFailure dismisses it.
            ApiClient.getInstance(context).callOTPResendApi(request).enqueue(new Callback<RetrofitResponse>() {
                @Override
                public void onResponse(@NonNull Call<RetrofitResponse> call, @NonNull Response<RetrofitResponse> response) {
                    final RetrofitResponse body = response.body();
                    // A null body, which Retrofit returns for non-2xx responses, is passed to
                    // onFailure so the dialog is dismissed and the generic error shown.
                    if (body != null) {
                        Dialogs.dismissLoading();
                        // The status is compared as text. Only the exact string true counts as
                        // success, and any other value falls to the default branch.
                        switch (body.getStatus()) {
                            case "true":
                                // The success message is formatted with the entered number, so
                                // 9876543210 fills the string's placeholder.
                                Dialogs.showLongToast(context, String.format(context.getString(R.string.str_otp_resend_success), mobileNo));
                                LoginSignupFragment.getInstance().notifyParent(8);
                                break;
                            default:
                                // Any non-success status shows the message mapped to 7011,
                                // whatever the actual status was. Confirming the dialog hands the
                                // user id to the sign-up screen.
                                Dialogs.showSingleButtonDialog(context, ErrorMessages.getErrorMessage("7011"),new DialogInterface.OnClickListener(){
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent();
                                        // The action is the simple class name of SignUpFragment,
                                        // so only a local receiver registered for that exact
                                        // string gets the user_id extra.
                                        intent.setAction(SignUpFragment.class.getSimpleName());
                                        intent.putExtra("user_id", request.getUserId());
                                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                        LoginSignupFragment.getInstance().selectTab(0);
                                    }
                                });
                                break;
                        }
                    } else {
                        // onFailure is called directly here, so this path and a real network
                        // failure show the same error.
                        onFailure(call, new Throwable(context.getString(R.string.str_response_error_msg)));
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
            Dialogs.showToast(context, getString(R.string.network_msg));
        }
    }

    /**
     * Sends the id, password and device IMEI, wrapped by UserRequest.getApiRequest, and then
     * branches on the returned status string. The id and password are written to session before
     * the call, so they are kept even when the login fails.
     */
    private void loginUser() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            Dialogs.showLoading(context);
            final UserRequest request = new UserRequest();
            request.setUserId(binding.etMobile.getText().toString());
            request.setPassword(binding.etPassword.getText().toString());
            request.setAggreatorId("OAGG001053");
            request.setImeiIP(DeviceDetails.getImei(context));
            session.putString("_USER_MOBILE", request.getUserId());
            session.putString("_USER_PASSWORD", request.getPassword());

            ApiClient.getInstance(context).callLoginApi(UserRequest.getApiRequest(request)).enqueue(new Callback<RetrofitResponse>() {
                @Override
                public void onResponse(@NonNull Call<RetrofitResponse> call, @NonNull Response<RetrofitResponse> response) {
                    final RetrofitResponse body = response.body();
                    if (body != null) {
                        Dialogs.dismissLoading();
                        switch (body.getStatus()) {
                            case "1011":
                                // Status 1011 continues only when both the token and the security
                                // key are non-empty. Both are stored in session before
                                // LoginOTPService starts, and a loading dialog is shown again
                                // right after the earlier one was dismissed.
                                if (!TextUtils.isEmpty(body.getToken()) && !TextUtils.isEmpty(body.getTokenSecurityKey())) {
                                    session.putString("_SECURITY_KEY", body.getTokenSecurityKey());
                                    session.putString("_TOKEN", body.getToken());
                                    Dialogs.showLoading(context);
                                    // In this mode no UserRequest is passed to the service, unlike
                                    // the verify call on the OTP screen.
                                    LoginOTPService.startOtpVerification(context, "DO_NOT_VERIFY_USER", "android.intent.action.USER_PRESENT", null);
                                } else {
                                    Dialogs.showMessageDialog(context, ErrorMessages.getErrorMessage("0"));
                                }
                                break;
                            case "1010":
                                final String userId = TextUtils.isDigitsOnly(request.getUserId()) ? request.getUserId() : "";
                                Dialogs.showLongToast(context, String.format(context.getString(R.string.str_otp_resend_success),userId));
                                LoginSignupFragment.getInstance().notifyParent(8);
                                break;
                            // Statuses 7010 and 7011 are handled the same way: each shows its
                            // mapped message and, once confirmed, broadcasts the id to the sign-up
                            // screen and selects tab 0.
                            case "7010":
                                Dialogs.showSingleButtonDialog(context, ErrorMessages.getErrorMessage(body.getStatus()),new DialogInterface.OnClickListener(){
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent();
                                        intent.setAction(SignUpFragment.class.getSimpleName());
                                        intent.putExtra("user_id", request.getUserId());
                                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                        LoginSignupFragment.getInstance().selectTab(0);
                                    }
                                });
                                break;
                            case "7011":
                                Dialogs.showSingleButtonDialog(context, ErrorMessages.getErrorMessage(body.getStatus()),new DialogInterface.OnClickListener(){
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent();
                                        intent.setAction(SignUpFragment.class.getSimpleName());
                                        intent.putExtra("user_id", request.getUserId());
                                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                        LoginSignupFragment.getInstance().selectTab(0);
                                    }
                                });
                                break;
                            default:
                                // Any other status is turned into text through ErrorMessages and
                                // shown in a plain dialog.
                                Dialogs.showMessageDialog(context, ErrorMessages.getErrorMessage(body.getStatus()));
                                break;
                        }
                    } else {
                        onFailure(call, new Throwable(context.getString(R.string.str_response_error_msg)));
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
            Dialogs.showToast(context, getString(R.string.network_msg));
        }
    }

    /**
     * Called with the outcome of an SMS permission request; the requested action runs either way.
     */
    @Override
    public void onResult(int requestCode, boolean result) {
        if (result) {
            switch (requestCode) {
                case REQUEST_SMS_RESEND:
                    resendOtp();
                    break;
                case REQUEST_SMS_LOGIN:
                    loginUser();
                    break;
            }
        } else {
            // When permission is denied, a toast is shown first: a long one for resend and a short
            // one for login. A request code that matches neither case does nothing in either
            // switch.
            switch (requestCode) {
                case REQUEST_SMS_RESEND:
                    Dialogs.showLongToast(context, getString(R.string.str_sms_permission_denied));
                    resendOtp();
                    break;
                case REQUEST_SMS_LOGIN:
                    Dialogs.showToast(context, getString(R.string.str_sms_permission_denied));
                    loginUser();
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_otp: {
                // Rejects an empty field, any text containing a non-digit (98a765 fails the middle
                // test), or a value that validateMobile turns down. Only input that passes all
                // three requests a code.
                if (TextUtils.isEmpty(binding.etMobile.getText().toString())
                        || !(TextUtils.isEmpty(binding.etMobile.getText().toString()) ||
                        TextUtils.isDigitsOnly(binding.etMobile.getText().toString())) || !validateMobile(binding.etMobile)) {
                    Dialogs.showMessageDialog(context, getString(R.string.str_mobile_valid));
                    return;
                }

                resendOtp();
            }
            break;

            case R.id.btn_login_pass: {
                // isValidId is assigned on every branch below. An all-digit id must pass the
                // mobile pattern, and anything else must pass the email pattern.
                boolean isValidId;
                EditText editTextMobileNo = binding.etMobile;
                if (TextUtils.isEmpty(editTextMobileNo.getText().toString())) {
                    isValidId = false;
                    Dialogs.showMessageDialog(context, getString(R.string.str_email_mob_validation));
                    editTextMobileNo.requestFocus();
                } else if (TextUtils.isDigitsOnly(editTextMobileNo.getText().toString())) {
                    // The pattern takes exactly ten digits, the first of which must be 7, 8 or 9.
                    // So 9876543210 passes, while 6876543210 and 987654321 fail.
                    if (!editTextMobileNo.getText().toString().trim().matches("^([7-9]{1})([0-9]{9})$")) {
                        isValidId = false;
                        Dialogs.showMessageDialog(context, getString(R.string.str_mobile_valid));
                        editTextMobileNo.requestFocus();
                    } else {
                        isValidId = true;
                    }
                } else {
                    // Any id containing a non-digit character is treated as an email and checked
                    // against the platform's EMAIL_ADDRESS pattern.
                    if (!android.util.Patterns.EMAIL_ADDRESS.matcher(editTextMobileNo.getText().toString()).matches()) {
                        isValidId = false;
                        Dialogs.showMessageDialog(context, getResources().getString(R.string.email_val_msg));
                        editTextMobileNo.requestFocus();
                    } else {
                        isValidId = true;
                    }
                }
                // Because && short-circuits, validatePassword is evaluated only when the id is
                // valid, so its checks never run for a bad id.
                if (isValidId && validatePassword(binding.etPassword)) {
                    loginUser();
                }

                break;
            }

            default:
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through DataBindingUtil using the fragment's context rather than the supplied
        // inflater.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_login_tab, container);
        binding.etMobile.setText(session.getString("_USER_MOBILE"));
        // The password field falls back to empty when none is stored, for example after resendOtp
        // removed it.
        binding.etPassword.setText(TextUtils.isEmpty(session.getString("_USER_PASSWORD")) ? "" : session.getString("_USER_PASSWORD"));
        // Both buttons go to this fragment's onClick, which dispatches on the view id.
        binding.btnLoginPass.setOnClickListener(this);
        binding.btnLoginOtp.setOnClickListener(this);
        return binding.getRoot();
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Grant results go to PermissionHelper before the base class handling.
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
