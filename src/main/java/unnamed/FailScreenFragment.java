/*
 * Shows the details of a failed transaction passed in through the fragment arguments, offers a
 * retry that reopens the payment web flow with the same transaction model, and shows a promotional
 * image that opens a web link when tapped. onCreateView reads the serialized response, fills the
 * labels according to the global transaction type, and asks a separate ads API for the image and a
 * redirect URL, which replaces adUrl. onClick uses txnResponse and adUrl as they stand at tap
 * time. With no response in the arguments it shows an error toast and reports 0 through the
 * callback.
 */
package unnamed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galsalix.go2pay.R;
import com.galsalix.go2pay.activity.WebOxyMoneyActivity;
import com.galsalix.go2pay.ui.transactionresult.AdsResponse;
import com.galsalix.go2pay.utils.AppConstants;
import com.galsalix.go2pay.webServices.model.WebTxnModel;
import com.galsalix.go2pay.webServices.model.WebTxnResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FailScreenFragment extends BaseFragment {

    FailScreenBinding binding;
    private WebTxnResponse txnResponse;
    /**
     * Default target for the ad image; it is overwritten only when the ads API replies with code
     * 200, so a tap before that reply or after a failure uses this value.
     */
    String adUrl = "https://www.amazon.in/gp/product/B07BH48D7P/ref=as_li_tl?ie=UTF8&tag=YOUR_AFFILIATE_TAG&camp=3638&creative=24630&linkCode=as2&creativeASIN=B07BH48D7P&linkId=YOUR_LINK_ID";

    /**
     * Expects the bundle to hold a WebTxnResponse under "transaction_response"; any other bundle
     * leads to the error path in onCreateView.
     */
    public static FailScreenFragment newInstance(Bundle bundle) {
        FailScreenFragment fragment = new FailScreenFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retry:
                // Retry does nothing when no response was passed in, because there is no model to
                // resend.
                if (txnResponse != null)
                    WebOxyMoneyActivity.start(getActivity(), txnResponse.getWebTxnModel());
                break;
            case R.id.iv_advertisement:
                try {
                    Uri adUri = Uri.parse(adUrl);
                    // Only URIs accepted by SuccessFragment.isWebUri are opened; the catch covers
                    // cases such as parse errors or no activity able to view the link.
                    if (SuccessFragment.isWebUri(adUri))
                        startActivity(new Intent(Intent.ACTION_VIEW, adUri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_fail_screen, container);

        // Checking the extra first avoids casting a missing value; a present value must be a
        // WebTxnResponse or the cast throws.
        if (getArguments() != null && getArguments().getSerializable("transaction_response") != null) {
            txnResponse = (WebTxnResponse) getArguments().getSerializable("transaction_response");
            FailScreenBinding.class.getSimpleName();
            new StringBuilder(":::WebTxnResponse --> ").append(txnResponse.toString());
            LogUtils.logDebug();
        }

        if (txnResponse != null) {
            WebTxnModel webTxnModel = txnResponse.getWebTxnModel();
            // One layout serves two transaction kinds: a recharge fills the number and
            // "operator-circle", while adding money reuses the same views for the mobile number
            // and reason. Any other type leaves the layout's default text.
            if (AppConstants.getTransactionType() == AppConstants.TransactionType.RECHARGE) {
                binding.txnIdText.setText(String.format(getString(R.string.str_trans_id), txnResponse.getPay_id()));
                binding.rechargeNumberText.setText(webTxnModel.getRechargeNumber());
                // The amount is the R.string.Rs text followed directly by the raw amount value,
                // with no formatting.
                binding.amountText.setText(context.getString(R.string.Rs) + webTxnModel.getRechargeAmt());
                binding.operatorText.setText(String.format("%s-%s", webTxnModel.getRechargeOperator(), webTxnModel.getRechargeCircle()));
            } else if (AppConstants.getTransactionType() == AppConstants.TransactionType.ADD_MONEY) {
                binding.txnIdText.setText(String.format(getString(R.string.str_trans_id), txnResponse.getPay_id()));
                binding.rechargeNumberText.setText(webTxnModel.getMobileNumber());
                binding.amountText.setText(context.getString(R.string.Rs) + webTxnModel.getTxnAmount());
                binding.operatorText.setText(webTxnModel.getTxnReason());
            }
        } else {
            Dialogs.showToast(context, getString(R.string.temp_error_msg));

            // Without a transaction to show, the host is told through the callback with the value
            // 0.
            if (callback != null) {
                callback.onValue(0);
            }
        }

        binding.retryButton.setOnClickListener(this);
        binding.adImage.setOnClickListener(this);

        if (NetworkUtils.isNetworkAvailable(context)) {
            // The ads request goes to its own base URL, not the client used for payments.
            ApiClient.getInstance("http://cms.example/conmas/api/").callAdsApi().enqueue(new Callback<AdsResponse>() {
                @Override
                public void onResponse(Call<AdsResponse> call, Response<AdsResponse> response) {
                    AdsResponse adsResponse = response.body();
                    if (adsResponse != null) {
                        if (adsResponse.getCode() == 200) {
                            Glide.with(context)
                                    .load(TextUtils.isEmpty(adsResponse.getMessage().getContent()) ? (Object) R.drawable.amazon : (Object) adsResponse.getMessage().getContent())
                                    .apply(new RequestOptions().centerCrop())
                                    .into(binding.adImage);

                            adUrl = adsResponse.getMessage().getContentValues().getRedirecturl();
                        } else {
                            // A non-200 code becomes a failure whose message is the code as text.
                            onFailure(call, new Throwable(String.valueOf(adsResponse.getCode())));
                        }
                    } else {
                        onFailure(call, new Throwable(context.getString(R.string.str_response_error_msg)));
                    }
                }

                @Override
                public void onFailure(Call<AdsResponse> call, Throwable t) {
                    t.printStackTrace();
                    // Failures, like the offline branch below, show the bundled image, and adUrl
                    // keeps its previous value.
                    Glide.with(context).load(Integer.valueOf(R.drawable.amazon)).into(binding.adImage);
                }
            });
        } else {
            Glide.with(context).load(Integer.valueOf(R.drawable.amazon)).into(binding.adImage);
        }

        return binding.getRoot();
    }
}
