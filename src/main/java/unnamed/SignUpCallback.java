/*
 * Handles the sign-up reply for SignUpFragment. Every path dismisses the loading dialog. Status
 * "1000" shows a success toast and switches LoginSignupFragment to tab 1. Any other status shows
 * the message ErrorMessages maps from it, and a null body or transport error shows a generic error
 * dialog.
 */
package unnamed;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.webServices.response.RetrofitResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class SignUpCallback implements Callback<RetrofitResponse> {
    final SignUpFragment fragment;

    SignUpCallback(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<RetrofitResponse> call, Throwable throwable) {
        throwable.printStackTrace();
        Dialogs.dismissLoading();
        Dialogs.showMessageDialog(fragment.context, fragment.context.getString(R.string.temp_error_msg));
    }

    @Override
    public final void onResponse(Call<RetrofitResponse> call, Response<RetrofitResponse> response) {
        RetrofitResponse retrofitResponse = response.body();
        if (retrofitResponse != null) {
            Dialogs.dismissLoading();
            // The status is compared as a string, so only the exact text "1000" counts as success.
            switch (retrofitResponse.getStatus()) {
                case "1000":
                    Dialogs.showToast(fragment.context, fragment.getString(R.string.sign_up_successful));
                    LoginSignupFragment.getInstance().selectTab(1);
                    break;

                default:
                    Dialogs.showMessageDialog(fragment.context, ErrorMessages.getErrorMessage(retrofitResponse.getStatus()));
                    break;
            }
        } else {
            // A missing body goes through onFailure so the loading dialog is still dismissed; the
            // throwable text is only printed, not shown.
            onFailure(call, new Throwable(fragment.getString(R.string.str_response_error_msg)));
        }
    }
}
