/*
 * Base fragment that caches session data on attach and holds helpers shared by input screens:
 * operator spinner adapters, DTH hint and length setup, number-series lookup while the user types,
 * payment routing by wallet balance, and field validators. onAttach must run first, because every
 * helper reads context, session, userInfo or app as set there. Each validator shows a message
 * dialog and returns false on bad input, so callers can chain them with &&; most also move focus
 * to the field. Results leave the fragment through the host's FragmentCallback or through a
 * ResultCallback that the caller passes in.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galsalix.go2pay.Go2PayApplication;
import com.galsalix.go2pay.R;
import com.galsalix.go2pay.activity.WebOxyMoneyActivity;
import com.galsalix.go2pay.webServices.model.WebTxnModel;
import com.galsalix.go2pay.webServices.model.WebTxnResponse;
import com.galsalix.go2pay.webServices.response.UserInfo;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base for the app's fragments. The host activity must implement FragmentCallback, or onAttach
 * throws.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    //region Global Declaration
    public Context context;
    public UserInfo userInfo;
    /**
     * The host activity, cast in onAttach; proceedPayment reports through it.
     */
    public FragmentCallback callback;
    public Go2PayApplication app;
    public PrefsStore  session;
    protected Activity activity;
    //endregion

    //region Life Cycle Override Method
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read after super.onAttach, so the host is already bound to this fragment.
        activity = getActivity();
        this.context = context;
        session = PrefsStore.getInstance(context);
        userInfo = session.getUserInfo();
        app = (Go2PayApplication) context.getApplicationContext();
        // A host that does not implement FragmentCallback fails at attach time with a
        // RuntimeException, rather than later on a null callback.
        if (context instanceof FragmentCallback) {
            callback = (FragmentCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentCallBack");
        }
    }
    //endregion

    //region Common Protected Method
    protected static void setDthHint(EditText et_dth, String operator) {
        // Maps the operator name, upper-cased, to a hint and a maximum length; for example, "Dish
        // TV" becomes "DISH TV" and gets hint 3 with 11 characters. Unknown names get hint 7 with
        // 12 characters. operator must not be null.
        int maxLength;
        switch (operator.toUpperCase()) {
            case "AIRTEL DIGITAL TV":
                maxLength = 10;
                et_dth.setHint(R.string.str_dth_hint_1);
                break;
            case "RELIANCE DIGITAL TV":
                maxLength = 12;
                et_dth.setHint(R.string.str_dth_hint_2);
                break;
            case "DISH TV":
                maxLength = 11;
                et_dth.setHint(R.string.str_dth_hint_3);
                break;
            case "SUN DIRECT":
                maxLength = 11;
                et_dth.setHint(R.string.str_dth_hint_4);
                break;
            case "TATA SKY":
                maxLength = 10;
                et_dth.setHint(R.string.str_dth_hint_5);
                break;
            case "VIDEOCON D2H":
                maxLength = 10;
                et_dth.setHint(R.string.str_dth_hint_6);
                break;
            default:
                maxLength = 12;
                et_dth.setHint(R.string.str_dth_hint_7);
                break;
        }
        // setFilters replaces any filters already on the field rather than adding to them.
        et_dth.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Styled like the KYC spinner: item 0 is the prompt in the accent colour and the rest use the
     * normal colour; rows come from getView, so the dropdown also uses spinner_item.
     */
    public final ArrayAdapter<String> createOperatorAdapter(List<String> data) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_item, data) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView mTextView = (TextView) super.getView(position, convertView, parent);
                mTextView.setTextColor(ActivityCompat.getColor(mTextView.getContext(), position == 0 ? R.color.colorAccentTheme : R.color.colorText));
                return mTextView;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    protected final void addNumberSeriesWatcher(final EditText editText, final ResultCallback callback) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Looks up the first five digits once the text has at least five characters, but
                // only when the change fills from the start (start 0, five or more characters
                // inserted) or types a character at index 4. Typing 98765 key by key triggers on
                // the fifth key; typing further digits does not.
                if ((s.toString().length() >= 5 || s.toString().length() == 10 ) && (start == 0 && count >= 5 || start == 4 && before == 0)) {
                    getOperatorCircle(s.toString().substring(0, 5), callback);
                } else if (s.toString().length() == 0) {
                    // Clearing the field sends an empty JsonObject, so the caller can reset its
                    // operator and circle.
                    callback.onResult(new JsonObject());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @SuppressLint("DefaultLocale")
    protected final void proceedPayment(WebTxnModel model) {
        // User fields are filled first, so every route below carries them.
        model.setWalletId(userInfo.getWalletId());
        model.setUserId(userInfo.getId());
        model.setMobileNumber(userInfo.getMobileNo());
        model.setEmailId(userInfo.getEmailId());
        model.setAggreatorid(userInfo.getAggreatorId());
        // With a positive balance that covers the amount, a success response is built locally and
        // passed to the host as fragment type 6, with no network call. A shortfall under 10 clears
        // the shared model and asks the user to top up, and the dialog button sends 201 to the
        // host. A larger shortfall opens the money-load screen for the difference; for example,
        // balance 25 and amount 100 gives 75. A balance of zero or less opens that screen with the
        // model unchanged. getRechargeAmt must parse as a float.
        if (InputUtils.parseAmount(app.balance) > 0) {
            if (InputUtils.parseAmount(app.balance) >= Float.parseFloat(model.getRechargeAmt())) {
                if (callback != null) {
                    Bundle data = new Bundle();
                    // Writes the literal null into two fields; for example, amount 50 gives
                    // "1000|SUCCESS|null|50|null".
                    WebTxnResponse response = new WebTxnResponse("1000|SUCCESS|" + null + "|" + model.getRechargeAmt() + "|" + null);
                    response.setWebTxnModel(model);
                    data.putSerializable("transaction_response", response);
                    data.putInt("fragment_type", 6);
                    callback.onValue(data);
                }
            } else {
                float diffAmt = Float.parseFloat(model.getRechargeAmt()) - InputUtils.parseAmount(app.balance);
                if (diffAmt < 10) {
                    WebTxnModel.clearInstance();
                    // The shortfall is passed as a float to the format held in the string
                    // resource.
                    Dialogs.showSingleButtonDialog(context, String.format(getString(R.string.str_add_money_to_wallet_alert), diffAmt), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (callback != null) {
                                callback.onValue(201);
                            }
                        }
                    });
                } else {
                    model.setTxnAmount(diffAmt);
                    WebOxyMoneyActivity.start(getActivity(), model);
                }
            }
        } else {
            WebOxyMoneyActivity.start(getActivity(), model);
        }
    }

    /**
     * Checks run in order: empty, trimmed length under 8, then the pattern. The pattern needs a
     * digit, a lowercase letter, an uppercase letter and one of @ # $ %, with 8 to 15 characters
     * in all; Abcdef1@ passes, Abcdefg1 fails for lack of a symbol, and any 16-character value
     * fails.
     */
    public final boolean validatePassword(EditText passwordView) {
        if (TextUtils.isEmpty(passwordView.getText().toString())) {
            Dialogs.showMessageDialog(context, getString(R.string.str_null_password_validation));
            passwordView.requestFocus();
            return false;
        } else if (TextUtils.getTrimmedLength(passwordView.getText().toString()) < 8) {
            Dialogs.showMessageDialog(context, getString(R.string.str_length_password_validation));
            passwordView.requestFocus();
            return false;
        } else if (!passwordView.getText().toString().trim().matches("((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%]).{8,15})")) {
            Dialogs.showMessageDialog(context, getString(R.string.str_regex_password_validation));
            passwordView.requestFocus();
            return false;
        }
        return true;
    }

    protected final boolean validateMobile(EditText mobile) {
        if (TextUtils.isEmpty(mobile.getText().toString())) {
            Dialogs.showMessageDialog(context, getString(R.string.str_mobile_validation));
            mobile.requestFocus();
            return false;
        } else if (!mobile.getText().toString().trim().matches("^([6-9]{1})([0-9]{9})$")) {
            Dialogs.showMessageDialog(context, getString(R.string.str_mobile_valid));
            mobile.requestFocus();
            return false;
        }
        return true;
    }

    protected final boolean validateSpinner(Spinner spinner) {
        if (spinner.getSelectedItemPosition() == 0) {
            // The selection is item 0 here, so that item's text, lower-cased, is added to the
            // message to name the missing choice.
            Dialogs.showMessageDialog(context, getString(R.string.str_spinner_validation) + " " + spinner.getSelectedItem().toString().toLowerCase());
            return false;
        }
        return true;
    }

    protected final boolean validateAmount(EditText amount) {
        // An empty value or one below 10 fails, so 9.5 fails and 10 passes.
        if (TextUtils.isEmpty(amount.getText().toString()) || InputUtils.parseAmount(amount.getText().toString()) < 10.0F) {
            Dialogs.showMessageDialog(context, getString(R.string.str_amt_validation));
            amount.requestFocus();
            return false;
        }
        return true;
    }
    //endregion

    //region Common Private & Interface Method
    private void getOperatorCircle(String numberSeries, final ResultCallback callback) {
        // Does nothing when offline; a network error only prints the stack trace and a null body
        // is ignored, so the caller hears back only when a body arrives.
        if (NetworkUtils.isNetworkAvailable(context)) {
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("numberSeries", numberSeries);
            Call<JsonObject> call = ApiClient.getInstance(context).callOperatorCircleApi(requestParams);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.body() != null) {
                        callback.onResult(response.body());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Receives the lookup reply, or an empty object when the field is cleared.
     */
    public interface ResultCallback {
        void onResult(JsonObject result);
    }
    //endregion
}
