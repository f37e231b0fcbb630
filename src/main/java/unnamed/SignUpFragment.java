/*
 * Builds the sign-up form and validates it when the sign-up button is pressed. It checks name,
 * email, mobile, password, POI number and POI type in that order, then sends a UserRequest whose
 * reply SignUpCallback handles. Validation stops at the first failing field and shows a dialog for
 * it. While the fragment is started, a local broadcast whose action is the class's simple name can
 * prefill the mobile or email field. The receiver is registered in onStart and removed in onStop.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.webServices.request.UserRequest;

public class SignUpFragment extends BaseFragment {
    private SignUpBindingBase binding;

    public static String getClassTag() {
        return SignUpFragment.class.getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_sign_up_tab, container);

        // Index 0 of this array is a prompt: PoiTypeAdapter colours it apart and onClick refuses
        // it.
        String[] poi_types = getResources().getStringArray(R.array.poi_type);

        binding.etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Go action on the password field hides the keyboard and runs the
                // same path as tapping sign up. Returning true consumes that event; other actions
                // return false and fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    binding.btnSignUp.performClick();
                    return true;
                }
                return false;
            }
        });

        // The drop-down uses the same layout as the closed item; PoiTypeAdapter then centres and
        // colours each row.
        ArrayAdapter<String> adapter = new PoiTypeAdapter(this, context, poi_types);
        adapter.setDropDownViewResource(R.layout.spinner_item_poi);
        binding.spPoiType.setAdapter(adapter);

        // The fragment itself is the listener; onClick dispatches by view id.
        binding.btnSignUp.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The filter action is the class's simple name, the same string getClassTag returns, so a
        // sender must use that action to reach receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(SignUpFragment.class.getSimpleName()));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (receiver != null)
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * Fills the mobile or email field with the user id sent in the broadcast.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getClassTag();
            new StringBuilder(":::action ---> ").append(intent.getAction());
            LogUtils.d();
            // Both fields are cleared first so an earlier prefill never lingers. A digits-only id
            // such as "12345" fills mobile, anything else fills email, and an empty or missing id
            // leaves both blank.
            String userId = intent.getStringExtra("user_id");
            binding.etMobile.setText(null);
            binding.etEmail.setText(null);
            if (!TextUtils.isEmpty(userId)) {
                if (TextUtils.isDigitsOnly(userId))
                    binding.etMobile.setText(userId);
                else
                    binding.etEmail.setText(userId);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sign_up:

                // -1 means the field passed; any other value ends onClick before the next check
                // runs.
                final int invalid = 0;
                int nameState = -1, emailState = -1;
                EditText et_name = binding.etName;

                // An empty name is refused, and so is one whose trimmed length is under three. For
                // example, "  ab " trims to 2 characters and fails.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    // The field's hint, lowercased, is inserted into the validation message so the
                    // dialog names the field.
                    Dialogs.showMessageDialog(context, String.format(getString(R.string.str_field_validation), et_name.getHint().toString().toLowerCase()));
                    nameState = invalid;
                    et_name.requestFocus();
                } else if (TextUtils.getTrimmedLength(et_name.getText().toString()) < 3) {
                    nameState = invalid;
                    Dialogs.showMessageDialog(context, String.format(getString(R.string.str_length_validation), et_name.getHint()));
                    et_name.requestFocus();
                }


                if (nameState != -1)
                    return;


                EditText etEmail = binding.etEmail;
                // The trimmed email is both validated and sent, so surrounding spaces never reach
                // the request.
                String email_id = etEmail.getText().toString().trim();
                // An empty value fails before the pattern is tried; otherwise the whole string
                // must match Patterns.EMAIL_ADDRESS, not just part of it.
                if (TextUtils.isEmpty(email_id) || !Patterns.EMAIL_ADDRESS.matcher(email_id).matches()) {
                    Dialogs.showMessageDialog(context, getResources().getString(R.string.email_val_msg));
                    etEmail.requestFocus();
                    emailState = invalid;
                }

                if (emailState != -1)
                    return;

                // validate mobile
                if (!validateMobile(binding.etMobile))
                    return;

                // validate password
                if (!validatePassword(binding.etPassword))
                    return;

                if (TextUtils.isEmpty(binding.etPoiNumber.getText())) {
                    Dialogs.showMessageDialog(context, "Please enter POI number");
                    return;
                }
                // Refuses the prompt at position 0 and also -1, which a spinner reports when
                // nothing is selected.
                if (binding.spPoiType.getSelectedItemPosition() <= 0) {
                    Dialogs.showMessageDialog(context, "Please select POI type");
                    return;
                }

                // Offline, only a toast is shown and no loading dialog is opened, so nothing needs
                // dismissing.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    Dialogs.showLoading(context);
                    // Name, mobile, password and POI number are sent as typed without trimming,
                    // unlike the email.
                    UserRequest userRequest = new UserRequest();
                    userRequest.setName(binding.etName.getText().toString());
                    userRequest.setEmailid(email_id);
                    userRequest.setMobileno(binding.etMobile.getText().toString());
                    userRequest.setPassword(binding.etPassword.getText().toString());
                    userRequest.setDocumentId(binding.etPoiNumber.getText().toString());
                    // The document type is the selected spinner index as text, so choosing the
                    // entry at index 2 sends "2".
                    userRequest.setDocumentType(String.valueOf(binding.spPoiType.getSelectedItemPosition()));
                    // Every sign-up from this screen sends -1 for distributor, agent and sub-agent
                    // ids, user type 1 and an empty creator.
                    userRequest.setDistributerid(-1);
                    userRequest.setAgentid(-1);
                    userRequest.setSubAgentId(-1);
                    userRequest.setUsertype(1);
                    userRequest.setCreatedby("");
                    userRequest.setAggreatorId("YOUR_AGGREGATOR_ID");
                    // The call is queued asynchronously; SignUpCallback dismisses the loading
                    // dialog shown above.
                    ApiClient.getInstance(context).callSignUpApi(UserRequest.getApiRequest(userRequest))
                            .enqueue(new SignUpCallback(this));
                } else
                    Dialogs.showToast(context, context.getString(R.string.network_msg));
                break;
        }
    }
}
