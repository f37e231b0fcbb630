/*
 * Builds a DTH recharge form. It reads an optional past transaction from the arguments and fetches
 * operator lists. It then fills the DTH operator spinner and, for a past transaction, prefills
 * operator, number and amount and shows earlier amounts. Choosing an operator updates the hint on
 * the number field. Pay needs a selected operator, a non-empty number and a valid amount, then
 * fills the shared WebTxnModel with a fixed circle and proceeds to payment when logged in.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.utils.AppConstants;
import com.galsalix.go2pay.webServices.model.WebTxnModel;
import com.galsalix.go2pay.webServices.response.OperatorModel;
import com.galsalix.go2pay.webServices.response.TxnHistoryResponse;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DthRechargeFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {

	private FragmentDthRechargeBinding mBinding;
	DthRechargeBindingBase formBinding;
	OperatorModel operatorModel = new OperatorModel();
	private TxnHistoryResponse historyResponse;
	private WebTxnModel txnModel;

	/**
	 * Unlike the data-card form, no recharge type is passed; the type is always set to DTH in
	 * initViews.
	 */
	public static DthRechargeFragment newInstance(Bundle data) {
		Bundle args = new Bundle();
		args.putBundle("data", data);
		DthRechargeFragment fragment = new DthRechargeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dth_recharge, container);
		formBinding = mBinding.formBinding;
		AppConstants.setTransactionType(AppConstants.TransactionType.RECHARGE);
		txnModel = WebTxnModel.getInstance();
		if (getArguments() != null) {
			Bundle data = getArguments().getBundle("data");
			if (data != null) {
				historyResponse = (TxnHistoryResponse) data.getSerializable("history_model");
			}
		}
		formBinding.spnDthOperator.setOnItemSelectedListener(this);
		mBinding.btnCancel.setOnClickListener(this);
		mBinding.btnPay.setOnClickListener(this);

		// initViews runs after success, failure or no network, so the spinner adapter and recharge
		// type are always set, using the declared OperatorModel when no response arrived.
		if (NetworkUtils.isNetworkAvailable(context)) {

			Dialogs.showLoading(context);
			ApiClient.getInstance(context).callRechargeOperatorApi(new JsonObject()).enqueue(new Callback<OperatorModel>() {
				@Override public void onResponse(Call<OperatorModel> call, Response<OperatorModel> response) {
					if (response.body() != null) {
						Dialogs.dismissLoading();
						operatorModel = response.body();
						initViews();
					} else {
						// A null body takes the same path as a network failure: an error dialog
						// and then initViews.
						onFailure(call, new Throwable(context.getString(R.string.str_response_error_msg)));
					}
				}

				@Override public void onFailure(Call<OperatorModel> call, Throwable t) {
					t.printStackTrace();
					Dialogs.dismissLoading();
					Dialogs.showMessageDialog(context, context.getString(R.string.temp_error_msg));
					initViews();
				}
			});
		} else {
			Dialogs.showToast(context, getString(R.string.network_msg));
			initViews();
		}
		return mBinding.getRoot();
	}

	public void initViews() {
		formBinding.rootLayout.setVisibility(View.VISIBLE);
		formBinding.spnDthOperator.setAdapter(createOperatorAdapter(operatorModel.getDthOperator()));
		// Set here rather than on creation, so the DTH type is written only once the fetch has
		// ended.
		txnModel.setRechargeType("DTH");
		formBinding.etDthAmount.addTextChangedListener(new AmountTextWatcher(formBinding.etDthAmount));

		try {
			mBinding.rvAmountHistory.setVisibility(View.GONE);
			mBinding.amountHistoryTitle.setVisibility(View.GONE);
			if (historyResponse != null) {
				// The past operator name is matched by list equality against the fetched DTH
				// operators to pick the spinner position.
				formBinding.spnDthOperator.setSelection(operatorModel.getDthOperator().indexOf(historyResponse.getRechargeOperator()));
				formBinding.etDthNumber.setText(historyResponse.getRechargeNumber());
				formBinding.etDthAmount.setText(historyResponse.getRechargeAmt());
				// Earlier amounts for this number; tapping one fills the amount field
				final List<TxnHistoryResponse> list = app.getTxnHistoryByNumber(historyResponse.getRechargeNumber());
				// Earlier amounts appear only when this number has history; tapping one replaces
				// the amount field text.
				if (list.size() > 0) {
					mBinding.rvAmountHistory.setVisibility(View.VISIBLE);
					mBinding.amountHistoryTitle.setVisibility(View.VISIBLE);
					AmountHistoryAdapter statusAdapter =
							new AmountHistoryAdapter(context, list, new TariffPlanItemListener() {
								@Override public void onPlanClicked(View view, int position) {
									formBinding.etDthAmount.setText(list.get(position).getRechargeAmt());
								}

								@Override public void onPlanChanged(int selectedPlan) {
								}
							});
					mBinding.rvAmountHistory.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
					mBinding.rvAmountHistory.setAdapter(statusAdapter);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override public void onClick(View view) {
		switch (view.getId()) {
			case R.id.bt_rech_cancel:
				if (callback != null) {
					callback.onValue(0);
				}
				break;

			case R.id.bt_rech_pay:
				boolean isAllValid = false;

				if (validateSpinner(formBinding.spnDthOperator)) {
					EditText etDthNumber = formBinding.etDthNumber;
					// The name is uppercased so the case labels match however the list capitalizes
					// it. For example, "Tata Sky" becomes "TATA SKY" and selects validation
					// message 5; any name not listed gets message 7.
					final String op = formBinding.spnDthOperator.getSelectedItem().toString().toUpperCase();
					String hint;
					switch (op) {
						case "DISH TV":
							hint = getString(R.string.str_dth_validation_3);
							break;
						case "RELIANCE DIGITAL TV":
							hint = getString(R.string.str_dth_validation_2);
							break;
						case "SUN DIRECT":
							hint = getString(R.string.str_dth_validation_4);
							break;
						case "AIRTEL DIGITAL TV":
							hint = getString(R.string.str_dth_validation_1);
							break;
						case "TATA SKY":
							hint = getString(R.string.str_dth_validation_5);
							break;
						case "VIDEOCON D2H":
							hint = getString(R.string.str_dth_validation_6);
							break;
						default:
							hint = getString(R.string.str_dth_validation_7);
							break;
					}

					// Only emptiness is checked here; an empty number shows the operator-specific
					// message as a dialog.
					if (TextUtils.isEmpty(etDthNumber.getText().toString())) {
						Dialogs.showMessageDialog(context, hint);
					} else {
						isAllValid = true;
					}
					// The amount is validated only once a number is present, so at most one
					// failure message appears.
					if (isAllValid && !validateAmount(formBinding.etDthAmount)) {
						isAllValid = false;
					}
					if (isAllValid) {
						txnModel.setRechargeAmt(formBinding.etDthAmount.getText().toString());
						txnModel.setRechargeNumber(formBinding.etDthNumber.getText().toString());
						// The circle is fixed, because this form has no circle spinner.
						txnModel.setRechargeCircle("DELHI");
						txnModel.setRechargeOperator(formBinding.spnDthOperator.getSelectedItem().toString());
						isAllValid = true;
					} else {
						isAllValid = false;
					}
				} else {
					isAllValid = false;
				}

				if (isAllValid) {
					txnModel.setAppName(context.getString(R.string.app_name));
					// The transaction amount mirrors the recharge amount stored above.
					txnModel.setTxnAmount(txnModel.getRechargeAmt());
					txnModel.setTxnReason(mBinding.etTxnReason.getText().toString());
					txnModel.setImeiIP(DeviceDetails.getImei(context));
					// Needs both the logged-in session flag and user info; otherwise a toast is
					// shown and the callback gets 5.
					if (session.getBoolean("_IS_LOGGED_IN") && userInfo != null) {
						proceedPayment(txnModel);
					} else {
						Dialogs.showToast(context, getString(R.string.str_logged_out_msg));
						callback.onValue(5);
					}
				}
				break;
		}
	}

	/**
	 * The position indexes the same DTH list the adapter was built from; when that list is empty,
	 * the literal "HINT" is passed instead.
	 */
	@Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		setDthHint(formBinding.etDthNumber,
				operatorModel.getDthOperator().size() > 0 ? operatorModel.getDthOperator().get(position) : "HINT");
	}

	@Override public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
