/*
 * One-time code screen. The user enters the code sent to the number stored in session under
 * _USER_MOBILE, then either verifies it through LoginOTPService or asks for a new code through
 * ApiClient. onCreateView starts a ResendTimer on the resend button, shows which number the code
 * went to, and wires both buttons to onClick, which dispatches on the view id. A single static
 * instance is held, and newInstance clears it first, so each call returns a newly built fragment.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.services.LoginOTPService;
import com.galsalix.go2pay.webServices.request.UserRequest;
import com.galsalix.go2pay.webServices.response.RetrofitResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpFragment extends BaseFragment {

    /**
     * Static holder read by getInstance. newInstance resets it, so it always refers to the most
     * recently created fragment.
     */
    private static OtpFragment instance;
    private OtpScreenBinding binding;

    public OtpFragment() {
    }

    public static OtpFragment newInstance() {
        instance = null;
        return getInstance();
    }

    /**
     * Creates a fragment only when none is held. The synchronized block covers just the
     * construction step.
     */
    private static OtpFragment getInstance() {
        if (instance == null) {
            synchronized (OtpFragment.class) {
                instance = new OtpFragment();
            }
        }
        return instance;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_verify: {
                final UserRequest request = new UserRequest();
                // An empty code is rejected before the network check, so no loading dialog appears
                // in that case.
                if (TextUtils.isEmpty(binding.pinOtp.getText().toString())) {
                    Dialogs.showMessageDialog(context, getString(R.string.str_please_enter_otp));
                    return;
                }

                if (NetworkUtils.isNetworkAvailable(context)) {
                    // The user id comes from the session value that LoginFragment stored, not from
                    // any field on this screen.
                    request.setUserId(session.getString("_USER_MOBILE"));
                    request.setOtp(binding.pinOtp.getText().toString());
                    request.setAggreatorId("OAGG001053");
                    Dialogs.showLoading(context);
                    // Verification runs in LoginOTPService with this request. This method does not
                    // dismiss the loading dialog shown just before the call.
                    LoginOTPService.startOtpVerification(context, "VERIFY_USER_BY_OTP", "android.intent.action.USER_PRESENT", request);
                } else {
                    Dialogs.showToast(context, getString(R.string.network_msg));
                }
            }
            break;

            case R.id.btn_resend: {
                final UserRequest request = new UserRequest();
                if (NetworkUtils.isNetworkAvailable(context)) {
                    Dialogs.showLoading(context);
                    request.setUserId(session.getString("_USER_MOBILE"));
                    request.setAggreatorId("OAGG001053");
                    // Repeats the resend request that LoginFragment makes, but a non-success
                    // status here only shows the 7011 message and does not move to sign-up.
                    ApiClient.getInstance(context).callOTPResendApi(request).enqueue(new Callback<RetrofitResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<RetrofitResponse> call, @NonNull Response<RetrofitResponse> response) {
                            final RetrofitResponse body = response.body();
                            if (body != null) {
                                Dialogs.dismissLoading();
                                switch (body.getStatus()) {
                                    case "true":
                                        Dialogs.showLongToast(context, String.format(context.getString(R.string.str_otp_resend_success), session.getString("_USER_MOBILE")));
                                        break;
                                    default:
                                        Dialogs.showMessageDialog(context, ErrorMessages.getErrorMessage("7011"));
                                        break;
                                }
                            } else {
                                // A null body is passed to onFailure so the loading dialog is
                                // dismissed and the generic error shown.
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
            break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_otp_screen, container);

        setHasOptionsMenu(false);
        // A new ResendTimer is built on every view creation and is given the resend button it acts
        // on.
        new ResendTimer(context, binding.btnResend).start();
        // Only an all-digit stored id is shown. An email id leaves the placeholder empty, and so
        // does an empty stored value, because isDigitsOnly returns true for it.
        binding.tvOtpMessage.setText(String.format(getString(R.string.str_otp_resend_success), (TextUtils.isDigitsOnly(session.getString("_USER_MOBILE")) ? session.getString("_USER_MOBILE") : "")));
        binding.btnVerify.setOnClickListener(this);
        binding.btnResend.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
