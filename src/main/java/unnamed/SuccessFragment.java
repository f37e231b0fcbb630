/*
 * Shows the result screen after a transaction. It reads a WebTxnResponse from the arguments and
 * picks the text by the global transaction type. A recharge first shows the pending panel and
 * submits the payment, switching to the success panel only when the server answers "1000".
 * Add-money and send-money go straight to the success panel. The screen also loads an ad image
 * through AdsCallback, which may replace adUrl, and tapping the image opens adUrl. The home
 * buttons, and a missing response, report 0 through callback.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.galsalix.go2pay.MainActivity;
import com.galsalix.go2pay.R;
import com.galsalix.go2pay.services.UserApiService;
import com.galsalix.go2pay.services.UserLogoutService;
import com.galsalix.go2pay.utils.AppConstants;
import com.galsalix.go2pay.webServices.model.WebTxnModel;
import com.galsalix.go2pay.webServices.model.WebTxnResponse;
import com.galsalix.go2pay.webServices.request.TransactionManagerRequest;
import com.galsalix.go2pay.webServices.response.PaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SuccessFragment extends BaseFragment {

    /**
     * Package-visible so AdsCallback can load the ad image into ivAdvertisement.
     */
    SuccessScreenBindingBase binding;
    private WebTxnResponse transactionResponse;
    /**
     * Default ad link, used until AdsCallback replaces it with the server's redirect URL; a tap
     * opens whichever value is current.
     */
    String adUrl = "https://www.amazon.in/gp/product/B07BH48D7P/ref=as_li_tl?ie=UTF8&tag=YOUR_AFFILIATE_TAG&camp=3638&creative=24630&linkCode=as2&creativeASIN=B07BH48D7P&linkId=YOUR_LINK_ID";

    /**
     * The bundle is expected to hold a WebTxnResponse under "transaction_response"; without it,
     * onCreateView shows an error toast and reports 0.
     */
    public static SuccessFragment newInstance(Bundle bundle) {
        SuccessFragment fragment = new SuccessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            // Both home buttons report 0; nothing happens if no callback is set.
            case R.id.btn_home:
            case R.id.btn_home1:
                if (callback != null) {
                    callback.onValue(0);
                }
                break;

            case R.id.iv_advertisement:
                try {
                    // Only http and https links are opened, so a redirect with another scheme is
                    // ignored. A parse or launch failure, including a null adUrl, is printed and
                    // swallowed.
                    Uri adUri = Uri.parse(adUrl);
                    if (isWebUri(adUri)) {
                        startActivity(new Intent(Intent.ACTION_VIEW, adUri));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }

    /**
     * getScheme is null for a relative URI, and equalsIgnoreCase(null) is false, so such links
     * fail. Case is ignored, so "HTTPS" passes.
     */
    static boolean isWebUri(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_success_screen, container);

        // clear the stored transaction model
        WebTxnModel.clearInstance();

        if (getArguments() != null) {
            if (getArguments().getSerializable("transaction_response") != null) {
                // A non-null value is cast directly, so any other type stored under that key
                // throws ClassCastException.
                transactionResponse = (WebTxnResponse) getArguments().getSerializable("transaction_response");
                SuccessScreenBindingBase.class.getSimpleName();
                new StringBuilder(":::WebTxnResponse --> ").append(transactionResponse.toString());
                LogUtils.d();
            }
        }
        if (transactionResponse != null) {
            WebTxnModel webTxnModel = transactionResponse.getWebTxnModel();
            // A recharge is shown as pending, with its amount, before the payment call is sent. A
            // type other than these three leaves both panels as inflated.
            if (AppConstants.getTransactionType() == AppConstants.TransactionType.RECHARGE) {
                showResult(true, String.format(getString(R.string.str_pending_trans_msg), webTxnModel.getRechargeAmt()));
                submitPayment();
            } else if (AppConstants.getTransactionType() == AppConstants.TransactionType.ADD_MONEY) {
                showResult(false, String.format(getString(R.string.str_success_add_money), webTxnModel.getTxnAmount()));
            } else if (AppConstants.getTransactionType() == AppConstants.TransactionType.SEND_MONEY) {
                showResult(false, String.format(getString(R.string.str_success_send_money),
                        webTxnModel.getTxnAmount(), webTxnModel.getMobileNumber()));
            }
        } else { // no transaction response: show the error and go back
            Dialogs.showToast(context, getString(R.string.temp_error_msg));
            if (callback != null) {
                callback.onValue(0);
            }
        }

        binding.btnHome.setOnClickListener(this);
        binding.btnHome1.setOnClickListener(this);
        binding.ivAdvertisement.setOnClickListener(this);

        // Ads use a client built from their own base URL, not the context-based client. Offline,
        // the fallback drawable is shown directly.
        if (NetworkUtils.isNetworkAvailable(context))
            ApiClient.getInstance("http://ads.example/api/")
                    .callAdsApi().enqueue(new AdsCallback(this));
        else
            Glide.with(context).load(Integer.valueOf(R.drawable.amazon)).into(binding.ivAdvertisement);
        return binding.getRoot();
    }

    /**
     * Sends the recharge to the payment API. The wallet, user and aggregator ids come from the
     * inherited userInfo, and the token and security key from the inherited session.
     */
    private void submitPayment() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            Dialogs.showLoading(context);
            final WebTxnModel txnModel = transactionResponse.getWebTxnModel();
            TransactionManagerRequest req = new TransactionManagerRequest();
            req.setWalletId(userInfo.getWalletId());
            req.setUserId(userInfo.getId());
            req.setAggreatorid(userInfo.getAggreatorId());
            req.setRechargeNumber(txnModel.getRechargeNumber());
            // The recharge type is upper-cased before sending.
            req.setRechargeType(txnModel.getRechargeType().toUpperCase());
            req.setRechargeOperator(txnModel.getRechargeOperator());
            req.setRechargeCircle(txnModel.getRechargeCircle());
            req.setRechargeAmt(txnModel.getRechargeAmt());

            ApiClient.getInstance(context).callGoForPaymentApi(TransactionManagerRequest.getApiRequest(req,
                    session.getString("_TOKEN"), session.getString("_SECURITY_KEY")))
                    .enqueue(new Callback<PaymentResponse>() {
                        @Override
                        public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                            PaymentResponse paymentResponse = response.body();
                            if (paymentResponse != null) {
                                Dialogs.dismissLoading();
                                // "1000" shows the success panel, which also requests a user
                                // update. "8001" and "8002" show an invalid-keys toast and start
                                // logout. Any other code requests a user update and shows the
                                // mapped error.
                                switch (paymentResponse.getStatusCode()) {
                                    case "1000":
                                        showResult(false,
                                                String.format(context.getString(R.string.str_success_trans_msg), txnModel.getRechargeAmt()));
                                        break;

                                    case "8001":
                                    case "8002":
                                        Dialogs.showToast(context, context.getString(R.string.invalid_user_keys_msg));
                                        UserLogoutService.startLogout(context);
                                        break;

                                    default:
                                        UserApiService.requestUpdate(context, true, true);
                                        Dialogs.showMessageDialog(context, ErrorMessages.getErrorMessage(paymentResponse.getStatusCode()));
                                        break;
                                }
                            } else {
                                // A null body reuses onFailure, which dismisses the loading dialog
                                // and requests a user update but shows no message, so the pending
                                // panel stays visible.
                                onFailure(call, new Throwable(context.getString(R.string.str_response_error_msg)));
                            }
                        }

                        @Override
                        public void onFailure(Call<PaymentResponse> call, Throwable t) {
                            t.printStackTrace();
                            Dialogs.dismissLoading();
                            UserApiService.requestUpdate(context, true, true);
                        }
                    });
        } else {
            // Offline, the dialog's single button calls submitPayment again, so the user can retry
            // until a network is available.
            Dialogs.showSingleButtonDialog(context, getString(R.string.network_msg), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    submitPayment();
                }
            });
        }
    }

    /**
     * Swaps the pending and success panels and sets the toolbar title. context must be a
     * MainActivity or the cast throws. Only the success branch requests a user update.
     */
    private void showResult(boolean isTransactionPending, String message) {
        if (isTransactionPending) {
            ((MainActivity) context).setToolbarTitle(context.getString(R.string.str_trans_pending));
            binding.layoutSuccess.setVisibility(View.GONE);
            binding.layoutPending.setVisibility(View.VISIBLE);
            binding.tvPendingMessage.setText(message);
        } else {
            UserApiService.requestUpdate(context, true, true);
            ((MainActivity) context).setToolbarTitle(context.getString(R.string.str_trans_success));
            binding.layoutPending.setVisibility(View.GONE);
            binding.layoutSuccess.setVisibility(View.VISIBLE);
            binding.tvSuccessMessage.setText(message);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
