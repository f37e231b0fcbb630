/*
 * Runs a mobile recharge form in which a prepaid/postpaid radio group decides which operator list
 * fills the operator spinner, and the number, amount, circle and operator are written into a
 * WebTxnModel for payment. onCreateView reads the arguments, wires the listeners and requests the
 * operator lists over the network. fillFromHistory then sets up the form, whether that call
 * succeeds, fails or is skipped for lack of network. The plans icon fetches tariff plans and opens
 * a plans screen whose chosen price comes back through onActivityResult. The contact icon and the
 * pay button may go through a permission request whose outcome arrives in onResult(int, boolean).
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.activity.TariffPlansActivity;
import com.galsalix.go2pay.utils.AppConstants;
import com.galsalix.go2pay.webServices.model.WebTxnModel;
import com.galsalix.go2pay.webServices.response.OperatorCircleResponse;
import com.galsalix.go2pay.webServices.response.OperatorModel;
import com.galsalix.go2pay.webServices.response.TariffPlanResponse;
import com.galsalix.go2pay.webServices.response.TxnHistoryResponse;
import com.galsalix.go2pay.widgets.MyRadioButton;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click, checked-change and permission listener, so every button, icon and the
 * radio group funnel into onClick, onCheckedChanged and onResult.
 */
public final class MobileRechargeFragment extends BaseFragment
        implements BaseFragment.ResultCallback, PermissionHelper.PermissionCallback, RadioGroup.OnCheckedChangeListener {
    /**
     * Set in onCreateView and holds the pay, cancel, reason and amount-history views that sit
     * outside the nested recharge layout.
     */
    private FragmentMobileRechargeBinding binding;

    /**
     * Read only after onCreateView has replaced it from the arguments; 0 selects prepaid and any
     * other value selects postpaid.
     */
    private int rechargeType = -1;
    /**
     * Earlier transaction used to prefill the form; stays null when no "history_model" was passed.
     */
    private TxnHistoryResponse history;

    /**
     * Nested recharge layout from the binding, holding the radio group, spinners, number and
     * amount fields and the contact and plans icons.
     */
    MobileRechargeBindingBase views;
    /**
     * onCheckedChanged sets the recharge type here, and the pay branch sets the remaining fields
     * before handing the object to proceedPayment.
     */
    private WebTxnModel webTxnModel;

    /**
     * Replaced by the server response when the operator call returns a body; otherwise this
     * default instance is what onCheckedChanged and onResult(JsonObject) read.
     */
    OperatorModel operatorModel = new OperatorModel();

    /**
     * Only type[0] is stored, so at least one type must be passed or this throws
     * ArrayIndexOutOfBoundsException. A value of 0 opens the prepaid tab and any other value opens
     * postpaid.
     */
    public static MobileRechargeFragment newInstance(Bundle data, int... type) {
        final Bundle bundle = new Bundle();
        bundle.putInt("recharge_type", type[0]);
        // data may be null, in which case onCreateView reads no history.
        bundle.putBundle("data", data);

        MobileRechargeFragment fragment = new MobileRechargeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called once per onCreateView, after the operator call ends or at once without network, so
     * the text watchers below are attached once per created view.
     */
    public final void fillFromHistory() {
        RadioGroup radioGroup;MyRadioButton radioButton;

            // A rechargeType of 0 means prepaid, as home sends it and as when no argument was
            // given. Every other value selects postpaid.
            if (this.rechargeType == 0) {
                radioGroup = this.views.rgRechargeType;
                radioButton = this.views.rbMobilePrepaid;
            } else {
                radioGroup = this.views.rgRechargeType;
                radioButton = this.views.rbMobilePostpaid;
            }
            // This fires onCheckedChanged, which swaps the spinner adapters to the chosen tab,
            // only when the checked button actually changes.
            radioGroup.check(radioButton.getId());

            addNumberSeriesWatcher(this.views.etMobileNumber, this);
            // Watchers are attached before the history text is set below, so the prefilled number
            // and amount pass through them too.
            this.views.etAmount.addTextChangedListener(new AmountTextWatcher(this.views.etAmount));


            try {
                // History views are hidden first, so they stay hidden when there is no history,
                // the lookup returns an empty list, or anything in this block throws.
                binding.rvAmountHistory.setVisibility(View.GONE);
            binding.tvAmountHistory.setVisibility(View.GONE);

                if (history != null) {


                    // Repeats the tab choice made above from the same rechargeType, so it selects
                    // the same button again.
                    if (this. rechargeType == 0) {
                        radioGroup = this.views.rgRechargeType;
                        radioButton = this.views.rbMobilePrepaid;
                    } else {
                        radioGroup = this.views.rgRechargeType;
                        radioButton = this.views.rbMobilePostpaid;
                    }
                    radioGroup.check(radioButton.getId());

                    this.views.etMobileNumber.setText(history.getRechargeNumber());
                    this.views.etAmount.setText(history.getRechargeAmt());

                    // Looks up past transactions for the same number; any exception here or below
                    // is printed and the amount list is left hidden.
                    List<TxnHistoryResponse> list = app.getTxnHistoryByNumber(history.getRechargeNumber());
                    if (list.size() > 0) {
                        binding.rvAmountHistory.setVisibility(View.VISIBLE);
                        binding.tvAmountHistory.setVisibility(View.VISIBLE);
                        AmountHistoryAdapter adapter = new AmountHistoryAdapter(this.context, list,
                                new TariffPlanItemListener() {
                                    @Override
                                    public void onPlanChanged(int position) {

                                    }

                                    @Override
                                    public void onPlanClicked(View v, final int position) {
                                        // position indexes the same list given to the adapter, so
                                        // tapping a past entry copies that entry's amount into the
                                        // amount field.
                                        views.etAmount.setText(list.get(position).getRechargeAmt());
                                    }
                                });

                        // Horizontal, non-reversed layout, so past amounts scroll sideways in one
                        // row.
                        LinearLayoutManager layoutManager
                                = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
                        binding.rvAmountHistory.setLayoutManager(layoutManager);
                        binding.rvAmountHistory.setAdapter(adapter);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

    }

    /**
     * Handles permission outcomes by request code: 101 re-clicks pay when granted, 201 opens the
     * contact picker with request code 1003, and a denial of either shows a rationale toast.
     */
    @Override
    public void onResult(final int requestCode, boolean status) {
        if (requestCode == 101) {
            if (status) {
                // performClick goes back through onClick's pay branch, so validation runs again.
                binding.btRechPay.performClick();
            } else
                Dialogs.showToast(this.context, context.getString(R.string.permission_rationale));
        }else if(requestCode == 201){
            if(status){
                final Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 1003);
            }else
                Dialogs.showToast(this.context,  getString(R.string.permission_rationale_contacts));
        }

    }

    /**
     * Parses an operator/circle lookup and preselects both spinners. A value missing from its list
     * gives indexOf -1, which is clamped to 0 so the first entry is chosen. When neither radio
     * button is checked, neither spinner is changed.
     */
    @Override
    public void onResult(JsonObject result) {

        final OperatorCircleResponse apiResponseModel = new ApiRequestBuilder().parse(result, OperatorCircleResponse.class);
        final OperatorCircleResponse circleResponse = new OperatorCircleResponse(apiResponseModel.getOperatorCircle());
        int position = 0;
            position = operatorModel.getCircle().indexOf(circleResponse.getCircle());
            if (position < 0)
                position = 0;
                switch (views.rgRechargeType.getCheckedRadioButtonId()) {
                    case R.id.rb_mobile_prepaid:
                        this.views.spCircle.setSelection(position);
                         // position is reused: it now holds the operator's index in the prepaid
                         // list, while the circle spinner has already taken the circle index.
                         position = this.operatorModel.getMobilePrePaid().indexOf(circleResponse.getOperator());
                        if (position < 0)
                            position = 0;
                        views.spOperator.setSelection(position);
                        break;
                    case R.id.rb_mobile_postpaid:
                        this.views.spCircle.setSelection(position);
                        position = this.operatorModel.getMobilePostPaid().indexOf(circleResponse.getOperator());
                        if (position < 0)
                            position = 0;
                        views.spOperator.setSelection(position);
                        break;
                }

    }

    /**
     * Routes results by the request codes started from this fragment: 1003 for the contact picker
     * and 1231 for the tariff plans screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1003: // contacts
                if (resultCode == Activity.RESULT_OK) {
                    // The picked contact URI is resolved into the mobile number field.
                    ContactPicker.fillNumberFromContact(data.getData(), this.getActivity(), this.views.etMobileNumber);
                }
                break;
            case 1231: // plans
                if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                    final String price = data.getExtras().getString("price");
                    // A null, empty or whitespace-only price leaves the current amount unchanged.
                    if (price != null && price.trim().length() != 0) {
                        this.views.etAmount.setText(price);
                        // Moves the cursor to the end of the new amount and focuses the field, so
                        // further edits append.
                        this.views.etAmount.setSelection(this.views.etAmount.getText().length());
                        this.views.etAmount.requestFocus();
                    }
                }
                break;
        }
    }

    /**
     * Keeps the model's recharge type and both spinners in step with the selected tab. New
     * adapters replace the old ones, so earlier spinner choices do not carry across tabs. The
     * plans icon is shown only for prepaid, so tariff lookup can start only from that tab.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == this.views.rgRechargeType) {
            switch (checkedId) {
                case R.id.rb_mobile_postpaid:
                    this.webTxnModel.setRechargeType("POSTPAID");
                    this.views.spCircle.setAdapter(createOperatorAdapter(operatorModel.getCircle()));
                    this.views.spOperator.setAdapter(createOperatorAdapter(operatorModel.getMobilePostPaid()));
                    this.views.ivPlans.setVisibility(View.GONE);
                    break;
                case R.id.rb_mobile_prepaid:
                this.webTxnModel.setRechargeType("PREPAID");
                this.views.spCircle.setAdapter(createOperatorAdapter(operatorModel.getCircle()));
                this.views.spOperator.setAdapter(createOperatorAdapter(operatorModel.getMobilePrePaid()));
                this.views.ivPlans.setVisibility(View.VISIBLE);
                    break;
                default:
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mobile_recharge, container);
        views = binding.layoutRecharge;

        // The global transaction type is set to recharge each time the view is created.
        AppConstants.setTransactionType(AppConstants.TransactionType.RECHARGE);
        webTxnModel = WebTxnModel.getInstance();

        if (getArguments() != null) {
            // If the key is missing, getInt returns 0, which fillFromHistory treats as prepaid.
            // The field's -1 lasts only until the arguments are read.
            rechargeType = getArguments().getInt("recharge_type", 0);
            final Bundle data = getArguments().getBundle("data");
            if (data != null)
                history = (TxnHistoryResponse) data.getSerializable("history_model");
        }

        // The listener is attached before any fillFromHistory call, so the check() it makes can
        // reach onCheckedChanged and fill the spinners.
        views.rgRechargeType.setOnCheckedChangeListener(this);
        views.ivContact.setOnClickListener(this);
        views.ivPlans.setOnClickListener(this);
        this.binding.btRechPay.setOnClickListener(this);
        this.binding.btRechCancel.setOnClickListener(this);

        // With no network the form is still set up, using the default operatorModel.
        if (NetworkUtils.isNetworkAvailable(context)) {
            Dialogs.showLoading(context);
            ApiClient.getInstance(context).callRechargeOperatorApi(new JsonObject()).enqueue(new Callback<OperatorModel>() {
                @Override
        public void onResponse(Call<OperatorModel> call, Response<OperatorModel> response) {
            if (response.body() != null) {
                // A null body skips this line and goes through onFailure, which also dismisses the
                // loading dialog.
                Dialogs.dismissLoading();
                operatorModel = response.body();
                // The form is filled only after operatorModel holds the server lists, so the
                // adapters built from it show real data.
                fillFromHistory();
            } else
                onFailure(call, new Throwable(context.getString(R.string.str_response_error_msg)));
        }

                @Override
                public void onFailure(Call<OperatorModel> call, Throwable t) {
                    t.printStackTrace();
                    Dialogs.dismissLoading();
                    Dialogs.showMessageDialog(MobileRechargeFragment.this.context, MobileRechargeFragment.this.context.getString(R.string.temp_error_msg));
                    // The form is still set up after an error, built from whatever operatorModel
                    // already held.
                    fillFromHistory();
                }
            });
        }else{
            Dialogs.showToast(MobileRechargeFragment.this.context, getString(R.string.network_msg));
            fillFromHistory();
        }

        return binding.getRoot();
    }


    /**
     * Dispatches clicks by view id: cancel reports 0 to the host callback, pay validates and
     * submits, the contact icon asks for contacts permission, and the plans icon fetches tariff
     * plans.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.bt_rech_cancel:
            if (callback != null)
                callback.onValue(0);
                break;
            case R.id.bt_rech_pay:
                    boolean isAllValid = false;
                    // && stops at the first failing check, in the order number, operator, circle,
                    // amount, and the model is written only when all four pass.
                    if (validateMobile(views.etMobileNumber) && validateSpinner(views.spOperator) && validateSpinner(views.spCircle) && validateAmount(views.etAmount)) {
                        isAllValid = true;
                        webTxnModel.setRechargeAmt(views.etAmount.getText().toString());
                        webTxnModel.setRechargeNumber(views.etMobileNumber.getText().toString());
                        webTxnModel.setRechargeCircle(views.spCircle.getSelectedItem().toString());
                        webTxnModel.setRechargeOperator(views.spOperator.getSelectedItem().toString());
                    }

                    if (isAllValid) {
                        webTxnModel.setAppName(context.getString(R.string.app_name));
                        // The transaction amount copies the recharge amount stored a few lines
                        // above, so these two steps must stay in this order.
                        webTxnModel.setTxnAmount(webTxnModel.getRechargeAmt());
                        webTxnModel.setTxnReason(binding.etTxnReason.getText().toString());
                        webTxnModel.setImeiIP(DeviceDetails.getImei(this.context));
                        // Payment proceeds only when the session flag is set and userInfo is
                        // present; otherwise a logged-out toast is shown and the callback gets 5.
                        if (session.getBoolean("_IS_LOGGED_IN") && userInfo != null)
                            proceedPayment(webTxnModel);
                        else {
                            Dialogs.showToast(this.context, getString(R.string.str_logged_out_msg));
                            callback.onValue(5);
                        }
                    }
                    break;
            case R.id.iv_contact:
                // A true result opens the picker here; otherwise onResult's 201 branch opens the
                // same picker, with the same code 1003, once permission is reported.
                if (PermissionHelper.requestPermissions(this, 201, R.string.permission_contact,
                        PermissionHelper.contactsPermissions)){
                    final Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, 1003);
                }
                break;
            case R.id.iv_plans:
                // Both spinners must pass validation before their selected items are read.
                if(validateSpinner(views.spOperator) && validateSpinner(views.spCircle)) {
                    final String region = views.spCircle.getSelectedItem().toString().trim();
                    final String operator = views.spOperator.getSelectedItem().toString().trim();
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        Dialogs.showLoading(context);
                        final JsonObject params = new JsonObject();
                        // The request sends upper-cased names, while the plans screen receives the
                        // trimmed names in their original case.
                        params.addProperty("circleName", region.toUpperCase());
                        params.addProperty("operatorName", operator.toUpperCase());

                        ApiClient.getInstance(context).callGetPlansApi(params).enqueue(new Callback<TariffPlanResponse>() {
                            @Override
                            public void onResponse(Call<TariffPlanResponse> call, Response<TariffPlanResponse> response) {
                                final TariffPlanResponse plansApiResponseModel = response.body();
                                if (plansApiResponseModel != null) {
                                    Dialogs.dismissLoading();
                                    // Only the status code "300" opens the plans screen; any other
                                    // code shows the generic error dialog.
                                    if (plansApiResponseModel.getStatusCode().equalsIgnoreCase("300")) {
                                        Intent intent = new Intent(context, TariffPlansActivity.class);
                                        intent.putExtra("operator", operator);
                                        intent.putExtra("region", region);
                                        intent.putExtra("planResponse", plansApiResponseModel);
                                        // The price picked on the plans screen comes back through
                                        // onActivityResult under code 1231.
                                        startActivityForResult(intent, 1231);
                                    } else {
                                        Dialogs.showMessageDialog(context, context.getString(R.string.temp_error_msg));
                                    }
                                } else
                                    onFailure(call, new Throwable(context.getString(R.string.str_response_error_msg)));
                            }

                            @Override
                            public void onFailure(Call<TariffPlanResponse> call, Throwable t) {
                                t.printStackTrace();
                                Dialogs.dismissLoading();
                                // The loading dialog is dismissed before the error is shown, both
                                // here and when onResponse gets a null body and calls this method.
                                Dialogs.showMessageDialog(context, context.getString(R.string.temp_error_msg));
                            }
                        });
                    }else{
                        Dialogs.showToast(MobileRechargeFragment.this.context, getString(R.string.network_msg));
                    }
                }
                break;
            default:
        }
    }


    /**
     * The grant results go to PermissionHelper first, then to the base fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
