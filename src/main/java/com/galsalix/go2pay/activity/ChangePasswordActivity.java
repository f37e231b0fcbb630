/*
 * Changes the logged-in user's password and shows a live strength meter for the new password. The
 * change button checks the three password fields in turn and requires the new and confirm values
 * to match. It then sends the user id, both passwords, a device identifier and the aggregator id
 * to the change-password API. A text watcher on the new-password field scores each edit into a
 * progress bar. An info icon opens the password guidelines in a dialog.
 */
package com.galsalix.go2pay.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.webServices.request.UserRequest;
import com.galsalix.go2pay.webServices.response.RetrofitResponse;
import com.galsalix.go2pay.webServices.response.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import android.databinding.DataBindingUtil;
import unnamed.ChangePasswordBindingBase;
import unnamed.DeviceDetails;
import unnamed.Dialogs;
import unnamed.ErrorMessages;
import unnamed.InputUtils;
import unnamed.NetworkUtils;
import unnamed.PrefsStore;

public class ChangePasswordActivity extends AppCompatActivity {
    Context context;
    UserInfo userInfo;
    /**
     * Incremented once per non-empty edit of the new password and used only in log output.
     */
    int textChangeCount=1;
    ChangePasswordBindingBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);

        context = this;
        PrefsStore sessionManager = PrefsStore.getInstance(context);
        userInfo = sessionManager.getUserInfo();

        binding.toolbarBinding.toolbarTitle.setText(R.string.title_change_password);

        setSupportActionBar(binding.toolbarBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        binding.changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean validated = true;

                // Checks stop at the first failing field, so the match check runs only after all
                // three fields pass validatePassword.
                if (!InputUtils.validatePassword(context, binding.oldPassField)) {
                    validated = false;
                } else if (!InputUtils.validatePassword(context, binding.newPassField)) {
                    validated = false;
                } else if (!InputUtils.validatePassword(context, binding.confirmPassField)) {
                    validated = false;
                } else if (!TextUtils.equals(binding.newPassField.getText().toString(), binding.confirmPassField.getText().toString())) {
                    Dialogs.showMessageDialog(context, context.getString(R.string.str_password_not_match));
                    binding.confirmPassField.requestFocus();
                    validated = false;
                }

                if (validated) {
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        Dialogs.showLoading(context);
                        UserRequest requestObject = new UserRequest();
                        // The request carries the user's id, not the mobile number used elsewhere.
                        requestObject.setUserId(userInfo.getId());
                        requestObject.setPassword(binding.newPassField.getText().toString());
                        requestObject.setOldPassword(binding.oldPassField.getText().toString());
                        requestObject.setImeiIP(DeviceDetails.getImei(context));
                        requestObject.setAggreatorId(userInfo.getAggreatorId());


                        Call<RetrofitResponse> call = ApiClient.getInstance(context).callChangePasswordApi(requestObject);

                        call.enqueue(new Callback<RetrofitResponse>() {
                            @Override
                            public void onFailure(Call<RetrofitResponse> call, Throwable throwable) {
                                throwable.printStackTrace();
                                Dialogs.dismissLoading();
                                Dialogs.showMessageDialog(context, getString(R.string.temp_error_msg));
                            }

                            @Override
                            public void onResponse(Call<RetrofitResponse> call, Response<RetrofitResponse> rawResponse) {
                                RetrofitResponse response = rawResponse.body();
                                if (response != null) {

                                    Dialogs.dismissLoading();
                                    switch (response.getStatus()) {
                                        // "1000" is the only status treated as success; the
                                        // dialog's button leaves the screen.
                                        case "1000":


                                            Dialogs.showSingleButtonDialog(context, getString(R.string.str_password_change_msg), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    onBackPressed();
                                                }
                                            });
                                            break;


                                        default:

                                            // Other statuses are turned into text by looking up
                                            // the status code itself.
                                            Dialogs.showMessageDialog(context, ErrorMessages.getErrorMessage(response.getStatus()));
                                    }


                                } else {
                                    // A null body goes through onFailure so the loading dialog is
                                    // dismissed and the generic error shown.
                                    onFailure(call, new Throwable(getString(R.string.str_response_error_msg)));
                                }
                            }
                        });
                    } else {
                        Dialogs.showToast(context, getString(R.string.network_msg));
                    }
                }
            }
        });



        binding.newPassField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // onTextChanged receives the text after this edit, so the meter scores what the
                // field now holds.
                String pass=s.toString();




                // Empty text sets the progress bar back to 0.
                if (!TextUtils.isEmpty(s)) {

                    System.out.println(textChangeCount+" current password length is : "+pass.length());


                    // The score is rebuilt from zero on every edit; nothing carries over between
                    // keystrokes.
                    int score=0;
                    textChangeCount=textChangeCount+1;

                    int length=0,uppercase=0,lowercase=0,digits=0,symbols=0,middleDigits=0;

                    length=pass.length();

                    int upperPairs=0;
                    int lowerPairs=0;



                    for (int i = 0; i < pass.length(); i++) {

                        if (Character.isUpperCase(pass.charAt(i))){
                            uppercase=uppercase+1;
                        }else if (Character.isLowerCase(pass.charAt(i))){
                            lowercase=lowercase+1;
                        }else if (Character.isDigit(pass.charAt(i))){
                            digits=digits+1;
                        }
                        // Symbols is whatever is not an uppercase letter, lowercase letter or
                        // digit, spaces included. The value after the last pass is the final
                        // count.
                        symbols=length-uppercase-lowercase-digits;


                    }

                    // digits that are neither the first nor the last character
                    for(int i= 1; i<pass.length()-1; i++)

                    {

                        // Example: "a12b" has digits at indexes 1 and 2, both inside, so
                        // middleDigits is 2; "1ab2" gives 0.
                        if (Character.isDigit(pass.charAt(i))) {
                            middleDigits = middleDigits + 1;
                        }

                    }

                    // consecutive uppercase letters
                    for(int i= 0; i<pass.length(); i++)

                    {
                        if(Character.isUpperCase(pass.charAt(i)))
                        {
                            // Steps to the next character and, on a match, steps back so
                            // overlapping pairs all count. For example, "ABC" gives upperPairs 2. Without
                            // a match, the skipped character is not uppercase, so no pair is lost.
                            i = i + 1;
                            if(i < pass.length() && Character.isUpperCase(pass.charAt(i)))
                            { upperPairs=upperPairs+1;
                                i=i-1;
                            }
                        }
                    }

                    // consecutive lowercase letters
                    for(int i= 0; i<pass.length(); i++)

                    {
                        if(Character.isLowerCase(pass.charAt(i)))
                        {
                            // Same stepping as the uppercase loop, so overlapping runs count
                            // fully: "abcd" gives lowerPairs 3.
                            i = i+1;
                            if(i<pass.length() && Character.isLowerCase(pass.charAt(i)))

                            { lowerPairs=lowerPairs+1;
                            i=i-1;
                            }
                        }
                    }




                    System.out.println("length"+(String.valueOf(pass.length())));
                    System.out.println("uppercase"+String.valueOf(uppercase));
                    System.out.println("lowercase"+String.valueOf(lowercase));
                    System.out.println("digits"+String.valueOf(digits));
                    System.out.println("symbols"+String.valueOf(symbols));
                    System.out.println("bonus"+String.valueOf(middleDigits));
                    System.out.println("cuc"+String.valueOf(upperPairs));
                    System.out.println("clc"+String.valueOf(lowerPairs));

                    // req counts how many of five criteria hold: more than seven characters, and
                    // at least one uppercase, lowercase, digit and symbol. For "Ab1!" it is 4,
                    // since the length rule fails.
                    int req=0;
                    if(length>7){
                        req++;
                    }if(uppercase>0){
                        req++;
                    }if(lowercase>0){
                        req++;
                        }if(digits>0){
                        req++;
                    } if(symbols>0){
                        req++;
                    }


                    // Each adjacent same-case pair subtracts 2. Having no digits and no symbols
                    // subtracts 2 per character, and a digits-only password subtracts 3 per
                    // character. Worked example for "Ab1!": length 4, one of each class,
                    // middleDigits 1, req 4. That gives 16 + 6 + 6 + 4 + 6 + 2 + 10 = 50.
                    score=score+4*length+(2*(length-uppercase))+(2*(length-lowercase))+(4*digits)
                            +(6*symbols)
                            +(2*middleDigits)
                            +(2*(middleDigits > 0 ? req + 1 : req))-(2*(symbols==0&&digits==0? 1:0)*length)-
                            (3 * (lowercase == 0 && uppercase == 0&&symbols==0 ? 1 : 0) * length)-
                            (2*upperPairs)-(2*lowerPairs);



                    System.out.println("Total"+String.valueOf(score));


                    // map the strength score onto the progress bar
                    if (score < 30) {

                        binding.progressBar.setProgress(score - 15);
                    }else if(score >= 40&&score < 50){

                        binding.progressBar.setProgress(score - 20);
                    }else if(score >= 56&&score < 70){

                        binding.progressBar.setProgress(score - 25);

                    }else if(score >= 76){
                        binding.progressBar.setProgress(score - 30);

                    }else {
                        binding.progressBar.setProgress(score - 20);

                    }



                    } else {
                        binding.progressBar.setProgress(0);
                    }






            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {



            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


        binding.infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog comes from Dialogs.createDialog using the single-button layout; its
                // message and OK button are set up here.
                final Dialog dialog = Dialogs.createDialog(context, R.layout.dialog_single_button);

                TextView messageView = dialog.findViewById(R.id.tv_message);
                Button okBtn = dialog.findViewById(R.id.btn_neutral);
                messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
                messageView.setGravity(Gravity.START);
                // The guideline string is parsed as HTML. It is left-aligned and scrollable so
                // long text fits the dialog.
                messageView.setText(Html.fromHtml(getString(R.string.str_password_guidelines)));


                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // OK only closes the dialog; the form keeps its state.
                        dialog.dismiss();
                    }
                });
            }
        });
    }
}
