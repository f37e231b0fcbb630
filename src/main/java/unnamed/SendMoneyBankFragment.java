/*
 * Sends money from the wallet to a saved bank beneficiary by NEFT. onCreateView loads the
 * beneficiary list into the spinner and puts a "Select Beneficiary" placeholder first, so spinner
 * positions match indexes in beneficiaries. Each amount edit from 100 to 5000 asks the server for
 * a surcharge quote and shows the fee and net payable lines, or clears both lines. onClick will
 * not transfer while either line is empty. A transfer then checks the amount, the chosen
 * beneficiary, KYC status "1", a cooling period of more than 1800 seconds, login and network. It
 * saves the request as JSON in the session, calls the transaction API and reports outcomes to
 * SendMoneyFragment through postResult.
 */
package unnamed;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.datamodel.api.BeneficiaryList;
import com.galsalix.go2pay.datamodel.api.ManageBeneficiaryRes;
import com.galsalix.go2pay.services.UserApiService;
import com.galsalix.go2pay.services.UserLogoutService;
import com.galsalix.go2pay.webServices.request.TransactionManagerRequest;
import com.galsalix.go2pay.webServices.response.B2CMoneyTxnResponse;
import com.galsalix.go2pay.webServices.response.RetrofitResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SendMoneyBankFragment extends BaseFragment
        implements AmountTextWatcher.AmountChangeListener, AdapterView.OnItemSelectedListener {
    /**
     * Assigned in onCreateView; the amount watcher, onClick and every network callback read views
     * through it.
     */
    SendMoneyBankBinding binding;
    /**
     * Index 0 always holds the placeholder added in the beneficiary response, so the entry at
     * index i is the one shown at spinner position i.
     */
    ArrayList<BeneficiaryList> beneficiaries;

    /**
     * Selection changes trigger no action; onClick reads the selected position when the transfer
     * button is pressed.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onAmountChanged(Editable s) {
        // Only amounts from 100 to 5000 inclusive are quoted. For example, "99" or "5000.5" go to
        // the else branch, which clears both quote lines.
        if (!TextUtils.isEmpty(s) && InputUtils.parseAmount(s.toString()) >= 100.0F
                && InputUtils.parseAmount(s.toString()) <= 5000.0F) {
            String amount = s.toString();
            // If the login check fails, neither inner branch runs, so the quote lines keep
            // whatever they showed before.
            if (session.getBoolean("_IS_LOGGED_IN") && userInfo != null) {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    JsonObject surchargeRequest = new JsonObject();
                    surchargeRequest.addProperty("agentId", userInfo.getId());
                    // Every character other than digits and dots is stripped from the amount, so
                    // "1,250.00" is sent as "1250.00". The staleness check in onResponse still
                    // compares the unstripped text.
                    surchargeRequest.addProperty("amount", amount.replaceAll("[^0-9.]", ""));
                    // Each edit starts its own call and earlier calls are not cancelled, so
                    // responses can arrive in any order.
                    Call<RetrofitResponse> call = ApiClient.getInstance(context).callCalculateSurchargeApi(surchargeRequest);
                    call.enqueue(new Callback<RetrofitResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<RetrofitResponse> call, @NonNull Response<RetrofitResponse> response) {
                            // A quote for an amount that has since changed is dropped.
                            if (!amount.equals(binding.etAmount.getText().toString()))
                                return;
                            RetrofitResponse webResponse = response.body();
                            if (webResponse != null) {
                                // Both quote lines are filled only on status "1000". Any other
                                // status clears them, and onClick then refuses the transfer.
                                if (webResponse.getStatus().equalsIgnoreCase("1000")) {
                                    SpannableString spannableString = new SpannableString(String.format(Locale.getDefault(), context.getString(R.string.str_fee), webResponse.getSurchargeAmount()));
                                    // The colour span covers the first six characters of the
                                    // formatted fee text; the net payable line below colours its
                                    // first fourteen in the same way.
                                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    binding.tvSurcharge.setText(spannableString);

                                    SpannableString netSpannable = new SpannableString(String.format(Locale.getDefault(), context.getString(R.string.str_net_payable), webResponse.getNetPayable()));
                                    netSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    binding.tvNetPayable.setText(netSpannable);
                                } else {
                                    binding.tvSurcharge.setText(null);
                                    binding.tvNetPayable.setText(null);
                                }
                            } else {
                                // A null body goes to onFailure, which clears both quote lines.
                                // This quote call opens no loading dialog, so there is none to
                                // dismiss.
                                onFailure(call,
                                        new Throwable(context.getString(R.string.str_response_error_msg)));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<RetrofitResponse> call, @NonNull Throwable t) {
                            t.printStackTrace();
                            binding.tvSurcharge.setText(null);
                            binding.tvNetPayable.setText(null);
                        }
                    });
                } else {
                    binding.tvSurcharge.setText(null);
                    binding.tvNetPayable.setText(null);
                }
            }
        } else {
            binding.tvSurcharge.setText(null);
            binding.tvNetPayable.setText(null);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_transfer:
                // Both lines are non-empty only after a "1000" surcharge response for an amount in
                // range, so this blocks a transfer without a quote on screen.
                if (TextUtils.isEmpty(binding.tvSurcharge.getText()) || TextUtils.isEmpty(binding.tvNetPayable.getText())) {
                    Dialogs.showMessageDialog(context, getString(R.string.temp_surcharge_error_msg));
                    break;
                }
                // The amount must lie between 100 and 5000
                EditText amountField = binding.etAmount;
                boolean validAmount;
                // The negated comparisons accept the bounds themselves: 100 and 5000 pass, and
                // 99.99 or 5000.01 fail. This is the same range that onAmountChanged quotes.
                if (!TextUtils.isEmpty(amountField.getText().toString())
                        && !(InputUtils.parseAmount(amountField.getText().toString()) < 100.0F)
                        && !(InputUtils.parseAmount(amountField.getText().toString()) > 5000.0F)) {
                    validAmount = true;
                } else {
                    Dialogs.showMessageDialog(context, getString(R.string.str_amt_valid));
                    amountField.requestFocus();
                    validAmount = false;
                }
                if (validAmount) {
                    // Position 0 is the placeholder, so only a position above 0 names a real
                    // beneficiary. Before the adapter is set, the spinner reports no valid
                    // selection, and this check fails.
                    if (binding.spinnerBeneficiary.getSelectedItemPosition() > 0) {
                        if (userInfo != null && userInfo.getKycStatus().equalsIgnoreCase("1")) {
                            // The spinner position is used directly as a list index. This relies
                            // on the adapter being built from this same list, placeholder
                            // included, in onCreateView.
                            BeneficiaryList beneficiaryList = beneficiaries.get(binding.spinnerBeneficiary.getSelectedItemPosition());
                            // The value from Utils.getElapsedSeconds for the beneficiary's
                            // registration date must exceed 1800, matching the 30-minute cooling
                            // period stated in the refusal message below.
                            if (Utils.getElapsedSeconds(beneficiaryList.getRegdate()) > 1800) {
                                if (session.getBoolean("_IS_LOGGED_IN") && userInfo != null) {
                                    if (NetworkUtils.isNetworkAvailable(context)) {
                                        Dialogs.showLoading(context);
                                        TransactionManagerRequest request = new TransactionManagerRequest();
                                        request.setUserId(userInfo.getId());
                                        request.setWalletId(userInfo.getWalletId());
                                        request.setAmount(binding.etAmount.getText().toString());
                                        request.setIpimei(DeviceDetails.getImei(context));
                                        request.setAggreatorId(userInfo.getAggreatorId());
                                        request.setAccHolderName(beneficiaryList.getName());
                                        request.setAccountNo(beneficiaryList.getAccountNo());
                                        request.setIfscCode(beneficiaryList.getIfscCode());
                                        request.setRemarks(binding.etRemarks.getText().toString());
                                        // Every transfer from this tab is sent with the fixed
                                        // transfer type NEFT.
                                        request.setTransferType("NEFT");

                                        // Save the transfer request as JSON in the session
                                        session.putString("_BANK_TRANSACTION", new Gson().toJson(request));

                                        // The session token and security key are read at send time
                                        // and passed to getApiRequest along with the request to
                                        // build the JSON body.
                                        JsonObject apiRequest = TransactionManagerRequest.getApiRequest(request,
                                                session.getString("_TOKEN"), session.getString("_SECURITY_KEY"));
                                        Call<B2CMoneyTxnResponse> call = ApiClient.getInstance(context).callB2CMoneyTxnApi(apiRequest);
                                        call.enqueue(new Callback<B2CMoneyTxnResponse>() {
                                            @Override
                                            public void onResponse(@NonNull Call<B2CMoneyTxnResponse> call, @NonNull Response<B2CMoneyTxnResponse> response) {
                                                B2CMoneyTxnResponse webResponse = response.body();
                                                if (webResponse != null) {
                                                    Dialogs.dismissLoading();
                                                    // The outcome is switched on the status code: "1000"
                                                    // shows a receipt, "8001" and "8002" both force a
                                                    // logout, and any other code is mapped through
                                                    // ErrorMessages.
                                                    switch (webResponse.getStatusCode()) {
                                                        case "1000":
                                                            // labels and values are parallel arrays of five,
                                                            // paired by index in the success dialog. The amount
                                                            // is parsed again before it is appended to the Rs
                                                            // string, so "500" appears as 500.0. An empty remark
                                                            // appears as "-".
                                                            String labels[] = {"Txn Id", "Pay To", "Acc No", "Amount ", "Remark"};
                                                            String values[] = {webResponse.getWtbtxnId(), webResponse.getAccHolderName(), webResponse.getAccountNo(),
                                                                    context.getString(R.string.Rs)
                                                                            + InputUtils.parseAmount(webResponse.getAmount()),
                                                                    TextUtils.isEmpty(webResponse.getRemarks()) ? "-" : webResponse.getRemarks()};

                                                            Dialogs.showSuccessDialog(context, labels, values, new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                                    // Closing the receipt requests a refresh of user
                                                                    // data through UserApiService and posts 0 to the
                                                                    // host fragment's callback.
                                                                    UserApiService.requestUpdate(context, false, true);
                                                                    SendMoneyFragment.getInstance().postResult(0);
                                                                }
                                                            });
                                                            break;
                                                        case "8001":
                                                        case "8002":
                                                            Dialogs.showToast(context, context.getString(R.string.invalid_user_keys_msg));
                                                            // Both invalid-key codes show a toast and then start
                                                            // the logout service, with no further state handled
                                                            // here.
                                                            UserLogoutService.startLogout(context);
                                                            break;
                                                        default:
                                                            Dialogs.showMessageDialog(context,
                                                                    ErrorMessages.getErrorMessage(webResponse.getStatusCode()));
                                                            break;
                                                    }
                                                } else {
                                                    onFailure(call,
                                                            new Throwable(context.getString(R.string.str_response_error_msg)));
                                                }
                                            }

                                            @Override
                                            public void onFailure(@NonNull Call<B2CMoneyTxnResponse> call, @NonNull Throwable t) {
                                                t.printStackTrace();
                                                Dialogs.dismissLoading();
                                                Dialogs.showMessageDialog(context, context.getString(R.string.temp_error_msg));
                                            }
                                        });
                                    } else
                                        Dialogs.showToast(context, getString(R.string.network_msg));
                                } else {
                                    Dialogs.showToast(context, getString(R.string.str_logged_out_msg));
                                    // Posts 5 through the host fragment for the logged-out case,
                                    // not through this fragment's own callback.
                                    SendMoneyFragment.getInstance().postResult(5);
                                }
                            } else {
                                // Reached when the cooling-period check fails, for example when
                                // the elapsed value is 1200, about 20 minutes.
                                Dialogs.showMessageDialog(context, "You can transfer funds to the beneficiary only after" +
                                        " a 30 minutes cooling period.");
                            }
                        } else
                            Dialogs.showMessageDialog(context, getString(R.string.update_kyc_b2b));
                    } else {
                        Dialogs.showMessageDialog(context, "Please select beneficiary.");
                    }
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_send_money_bank, parent);
        // A fresh list is made each time the view is created, so a rebuilt view does not keep
        // earlier entries or a second placeholder.
        beneficiaries = new ArrayList<>();
        // The watcher is given this fragment as its listener, which is what sends each amount edit
        // to onAmountChanged.
        binding.etAmount.addTextChangedListener(new AmountTextWatcher(binding.etAmount, this));
        binding.btnTransfer.setOnClickListener(this);
        binding.spinnerBeneficiary.setOnItemSelectedListener(this);

        if (NetworkUtils.isNetworkAvailable(context)) {
            if (session.getBoolean("_IS_LOGGED_IN") && userInfo != null) {
                // This loading dialog is dismissed in onFailure, or in onResponse when the body is
                // not null.
                Dialogs.showLoading(context);
                JsonObject params = new JsonObject();
                params.addProperty("aggreatorId", "YOUR_AGGREGATOR_ID");
                params.addProperty("id", userInfo.getId());
                Call<ManageBeneficiaryRes> call = ApiClient.getInstance(context).callBeneficiaryList(params);
                call.enqueue(new Callback<ManageBeneficiaryRes>() {
                    @Override
                    public void onResponse(@NonNull Call<ManageBeneficiaryRes> call, @NonNull Response<ManageBeneficiaryRes> response) {
                        ManageBeneficiaryRes webResponse = response.body();
                        if (webResponse != null) {
                            Dialogs.dismissLoading();
                            // The placeholder is added before any server entries, so it stays at
                            // position 0. For a status other than "1000", the spinner shows only
                            // the placeholder and every transfer is refused.
                            beneficiaries.add(new BeneficiaryList("Select Beneficiary"));
                            if (webResponse.getResponseCode().equalsIgnoreCase("1000")) {
                                beneficiaries.addAll(webResponse.getBeneficiaryList());
                            }
                            // The spinner labels are built from the whole beneficiaries list,
                            // placeholder included, which keeps spinner positions and list indexes
                            // aligned.
                            binding.spinnerBeneficiary.setAdapter(createOperatorAdapter(
                                    webResponse.getBeneNameList(beneficiaries)));
                        } else {
                            onFailure(call,
                                    new Throwable(context.getString(R.string.str_response_error_msg)));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ManageBeneficiaryRes> call, @NonNull Throwable t) {
                        t.printStackTrace();
                        Dialogs.dismissLoading();
                        Dialogs.showMessageDialog(context, context.getString(R.string.temp_error_msg));
                    }
                });
            } else
                Dialogs.showToast(context, getString(R.string.str_logged_out_msg));
        } else
            Dialogs.showToast(context, getString(R.string.network_msg));

        return binding.getRoot();
    }

}
