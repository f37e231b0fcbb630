/*
 * Builds a data-card recharge form. On creation it reads an optional recharge type and past
 * transaction from the arguments, fetches operator and circle lists, and fills the form once that
 * call ends, whether it succeeded or not. The prepaid/postpaid radio choice decides which operator
 * list backs the operator spinner, and it writes the matching recharge type into the shared
 * WebTxnModel singleton. onResult picks circle and operator spinner entries from an
 * operator-circle lookup. Pay checks number, operator, circle and amount, copies them into the
 * transaction model, and goes on to payment only for a logged-in session with user info.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.utils.AppConstants;
import com.galsalix.go2pay.webServices.model.WebTxnModel;
import com.galsalix.go2pay.webServices.response.OperatorCircleResponse;
import com.galsalix.go2pay.webServices.response.OperatorModel;
import com.galsalix.go2pay.webServices.response.TxnHistoryResponse;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DataCardRechargeFragment extends BaseFragment implements BaseFragment.ResultCallback,
		RadioGroup.OnCheckedChangeListener {

	private FragmentDataCardRechargeBinding mBinding;
	DataCardRechargeFormBinding formBinding;
	OperatorModel operatorModel = new OperatorModel();
	/**
	 * Stays -1 until the arguments are read; 1 selects postpaid, and any other value selects
	 * prepaid.
	 */
	private int rechargeType = -1;
	private TxnHistoryResponse historyResponse;

	private WebTxnModel txnModel;

	/**
	 * At least one recharge type must be passed, because rechTypes[0] is read unguarded; any
	 * further values are ignored.
	 */
	public static DataCardRechargeFragment newInstance(Bundle data, int... rechTypes) {
		Bundle args = new Bundle();
		args.putInt("recharge_type", rechTypes[0]);
		args.putBundle("data", data);
		DataCardRechargeFragment fragment = new DataCardRechargeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		mBinding = DataBindingUtil
				.inflate(inflater, R.layout.fragment_data_card_recharge, container);
		formBinding = mBinding.formBinding;
		AppConstants.setTransactionType(AppConstants.TransactionType.RECHARGE);
		txnModel = WebTxnModel.getInstance();
		if (getArguments() != null) {
			// Defaults to 0 if the key is absent, which initViews treats as prepaid.
			rechargeType = getArguments().getInt("recharge_type", 0);
			Bundle data = getArguments().getBundle("data");
			if (data != null) {
				historyResponse = (TxnHistoryResponse) data.getSerializable("history_model");
			}
		}

		formBinding.radioGroup.setOnCheckedChangeListener(this);
		mBinding.btnCancel.setOnClickListener(this);
		mBinding.btnPay.setOnClickListener(this);

		// initViews runs on success, on failure and when offline, so the form is always set up;
		// without a good response it uses the OperatorModel built at field declaration.
		if (NetworkUtils.isNetworkAvailable(context)) {
			Dialogs.showLoading(context);
			ApiClient.getInstance(context).callRechargeOperatorApi(new JsonObject())
					.enqueue(new Callback<OperatorModel>() {
						@Override public void onResponse(Call<OperatorModel> call, Response<OperatorModel> response) {
							if (response.body() != null) {
								Dialogs.dismissLoading();
								operatorModel = response.body();
								initViews();
							} else {
								// A null body is routed into onFailure so it gets the same error
								// dialog and initViews call as a network failure.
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
		// Checking a button fires onCheckedChanged, which builds the spinner adapters from
		// operatorModel, so this must run after the fetch has stored it.
		if (rechargeType == 1) {
			formBinding.radioGroup.check(formBinding.rbPostpaid.getId());
		} else {
			formBinding.radioGroup.check(formBinding.rbPrepaid.getId());
		}
		addNumberSeriesWatcher(formBinding.etNumber, this);
		formBinding.etAmount.addTextChangedListener(new AmountTextWatcher(formBinding.etAmount));

		try {
			mBinding.rvAmountHistory.setVisibility(View.GONE);
			mBinding.amountHistoryTitle.setVisibility(View.GONE);
			if (historyResponse != null) {
				if (rechargeType == 1) {
					formBinding.radioGroup.check(formBinding.rbPostpaid.getId());
				} else {
					formBinding.radioGroup.check(formBinding.rbPrepaid.getId());
				}
				// Prefills number and amount from the past transaction; the amount watcher added
				// above is already attached when this text is set.
				formBinding.etNumber.setText(historyResponse.getRechargeNumber());
				formBinding.etAmount.setText(historyResponse.getRechargeAmt());
				// Earlier amounts for this number; tapping one fills the amount field
				final List<TxnHistoryResponse> list = app.getTxnHistoryByNumber(historyResponse.getRechargeNumber());
				// The title and horizontal list stay hidden unless this number has earlier
				// transactions.
				if (list.size() > 0) {
					mBinding.rvAmountHistory.setVisibility(View.VISIBLE);
					mBinding.amountHistoryTitle.setVisibility(View.VISIBLE);
					AmountHistoryAdapter statusAdapter =
							new AmountHistoryAdapter(context, list, new TariffPlanItemListener() {
								@Override public void onPlanClicked(View view, int position) {
									formBinding.etAmount.setText(list.get(position).getRechargeAmt());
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

	/**
	 * Any value missing from its list falls back to index 0. For example, a circle not in
	 * getCircle() gives indexOf -1, which becomes 0 and selects the first circle. The operator
	 * list searched follows the checked radio button; if neither data button is checked, the
	 * operator spinner is left as it was.
	 */
	@Override public void onResult(JsonObject result) {
		// The result is mapped through JSON into a response object. Its operatorCircle value is
		// then wrapped to read the circle and operator.
		OperatorCircleResponse response = new ApiRequestBuilder().parse(result, OperatorCircleResponse.class);
		OperatorCircleResponse operatorCircle = new OperatorCircleResponse(response.getOperatorCircle());

		int operatorIndex;
		int circleIndex = operatorModel.getCircle().indexOf(operatorCircle.getCircle());
		circleIndex = circleIndex < 0 ? 0 : circleIndex;
		formBinding.spnCircle.setSelection(circleIndex);
		switch (formBinding.radioGroup.getCheckedRadioButtonId()) {
			case R.id.rb_data_prepaid:
				operatorIndex = operatorModel.getDataPrePaid().indexOf(operatorCircle.getOperator());
				operatorIndex = operatorIndex < 0 ? 0 : operatorIndex;
				formBinding.spnOperator.setSelection(operatorIndex);
				break;

			case R.id.rb_data_postpaid:
				operatorIndex = operatorModel.getDataPostPaid().indexOf(operatorCircle.getOperator());
				operatorIndex = operatorIndex < 0 ? 0 : operatorIndex;
				formBinding.spnOperator.setSelection(operatorIndex);
				break;
		}
	}

	/**
	 * Both branches set the circle adapter from the same list; only the operator list and the
	 * recharge-type string differ. Setting new adapters replaces whatever the spinners held
	 * before.
	 */
	@Override public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		switch (checkedId) {
			case R.id.rb_data_postpaid:
				txnModel.setRechargeType("POSTPAID-DATACARD");
				formBinding.spnCircle.setAdapter(createOperatorAdapter(operatorModel.getCircle()));
				formBinding.spnOperator.setAdapter(createOperatorAdapter(operatorModel.getDataPostPaid()));

				break;

			case R.id.rb_data_prepaid:
				txnModel.setRechargeType("DATACARD");
				formBinding.spnCircle.setAdapter(createOperatorAdapter(operatorModel.getCircle()));
				formBinding.spnOperator.setAdapter(createOperatorAdapter(operatorModel.getDataPrePaid()));
				break;

		}
	}

	@Override public void onClick(View view) {
		switch (view.getId()) {
			// Reports 0 to the host callback only when one is set.
			case R.id.bt_rech_cancel:
				if (callback != null) {
					callback.onValue(0);
				}
				break;

			case R.id.bt_rech_pay:
				// Each later check runs only if every earlier one passed, because of the &&
				// short-circuit. For example, with a valid number and no operator chosen,
				// validateSpinner(spnOperator) returns false, and the circle and amount validators
				// are never called.
				boolean isAllValid = false;
				if (validateMobile(formBinding.etNumber)) {
					isAllValid = true;
				}
				if (isAllValid && validateSpinner(formBinding.spnOperator)) {
					isAllValid = true;
				} else {
					isAllValid = false;
				}
				if (isAllValid && validateSpinner(formBinding.spnCircle)) {
					isAllValid = true;
				} else {
					isAllValid = false;
				}
				if (isAllValid && validateAmount(formBinding.etAmount)) {
					isAllValid = true;
				} else {
					isAllValid = false;
				}
				if (isAllValid) {
					// Form values reach the shared model only after all four checks pass.
					txnModel.setRechargeAmt(formBinding.etAmount.getText().toString());
					txnModel.setRechargeNumber(formBinding.etNumber.getText().toString());
					txnModel.setRechargeCircle(formBinding.spnCircle.getSelectedItem().toString());
					txnModel.setRechargeOperator(formBinding.spnOperator.getSelectedItem().toString());
					isAllValid = true;
				} else {
					isAllValid = false;
				}
				if (isAllValid) {
					// The transaction amount is copied from the recharge amount just stored, so
					// the two always match.
					txnModel.setAppName(context.getString(R.string.app_name));
					txnModel.setTxnAmount(txnModel.getRechargeAmt());
					txnModel.setTxnReason(mBinding.etTxnReason.getText().toString());
					txnModel.setImeiIP(DeviceDetails.getImei(context));
					// Payment needs both the session flag and loaded user info; otherwise the user
					// sees a toast and the callback gets 5.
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
}
