/*
 * Retrofit service definition: each method maps one server route, relative to the base URL the
 * Retrofit builder holds, to a typed Call, and the converter turns the @Body argument into the
 * request and the reply into the declared type. A Call sends nothing until execute or enqueue
 * runs, and each Call can be executed only once. Most routes are POST with a single body; the
 * public-IP and ads routes are GET with none. Renaming a path string changes which server route is
 * hit, not the Java signature.
 */
package com.galsalix.go2pay.webServices.api;

import com.galsalix.go2pay.datamodel.api.ManageBeneficiaryRes;
import com.galsalix.go2pay.ui.transactionresult.AdsResponse;
import com.galsalix.go2pay.webServices.request.UserRequest;
import com.galsalix.go2pay.webServices.request.UserUpdateRequest;
import com.galsalix.go2pay.webServices.response.B2CMoneyTxnResponse;
import com.galsalix.go2pay.webServices.response.BankDetailsResponse;
import com.galsalix.go2pay.webServices.response.CheckVersionResponse;
import com.galsalix.go2pay.webServices.response.OperatorModel;
import com.galsalix.go2pay.webServices.response.PassbookResponse;
import com.galsalix.go2pay.webServices.response.PaymentResponse;
import com.galsalix.go2pay.webServices.response.RetrofitResponse;
import com.galsalix.go2pay.webServices.response.SenderKYCResponse;
import com.galsalix.go2pay.webServices.response.TariffPlanResponse;
import com.galsalix.go2pay.webServices.response.TxnHistoryResponse;
import com.galsalix.go2pay.webServices.response.UserInfo;
import com.galsalix.go2pay.webServices.response.UserProfile;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import unnamed.DeviceDetails;
import com.google.gson.JsonObject;

public interface ApiInterface {

    /**
     * Plans and operator lookups take a free-form JsonObject, so the caller decides the field
     * names sent.
     */
    @POST("rest/WalletUtil/getPlans")
    Call<TariffPlanResponse> callGetPlansApi(@Body JsonObject params);

    @POST("rest/WalletUtil/getRechargeOperator")
    Call<OperatorModel> callRechargeOperatorApi(@Body JsonObject params);

    /**
     * Some endpoints take UserRequest and others JsonObject; switching a body type changes the
     * JSON the server receives.
     */
    @POST("rest/WalletUser/ProfilebyloginId")
    Call<UserInfo> callUserInfoApi(@Body UserRequest request);

    /**
     * The three beneficiary calls share ManageBeneficiaryRes as their reply type, so a change to
     * that class affects list, add and delete alike.
     */
    @POST("rest/DistributorOxymoneyApi/getBeneficiaryList")
    Call<ManageBeneficiaryRes> callBeneficiaryList(@Body JsonObject params);

    @POST("rest/DistributorOxymoneyApi/addBeneficiaryB2C")
    Call<ManageBeneficiaryRes> callAddBeneficiaryB2C(@Body JsonObject params);

    @POST("rest/DistributorOxymoneyApi/deleteBeneficiary")
    Call<ManageBeneficiaryRes> callDeleteBeneficiary(@Body JsonObject params);

    /**
     * Takes UserRequest like the profile call above and returns the generic RetrofitResponse
     * shared by many routes here.
     */
    @POST("rest/TransactionManager/getWalletBalanceios")
    Call<RetrofitResponse> callWalletBalanceApi(@Body UserRequest request);

    @POST("rest/MudraManager/sendereKYC")
    Call<SenderKYCResponse> callSenderKYCApi(@Body JsonObject params);

    @POST("rest/MudraManager/calculateSurcharge")
    Call<RetrofitResponse> callCalculateSurchargeApi(@Body JsonObject params);

    @POST("rest/TransactionManager/b2CMoneyTxn")
    Call<B2CMoneyTxnResponse> callB2CMoneyTxnApi(@Body JsonObject params);

    @POST("rest/TransactionManager/walletToWalletios")
    Call<RetrofitResponse> callWalletToWalletApi(@Body JsonObject params);

    @POST("rest/TransactionManager/askMoneyios")
    Call<RetrofitResponse> callAskMoneyApi(@Body JsonObject params);

    @POST("rest/TransactionManager/goForPayment")
    Call<PaymentResponse> callGoForPaymentApi(@Body JsonObject params);

    /**
     * Both bank lookups expect a top-level JSON array and map it to a List; an object reply would
     * fail conversion.
     */
    @POST("rest/MudraManager/getBankDetailsByIFSC")
    Call<List<BankDetailsResponse>> callGetBankDetailsIFSCApi(@Body JsonObject params);

    @POST("rest/MudraManager/getBankDtl")
    Call<List<BankDetailsResponse>> callGetBankDtlApi(@Body JsonObject params);

    @POST("rest/WalletUtil/InstallationDetails")
    Call<DeviceDetails> callInstallationDetailsApi(@Body JsonObject params);

    /**
     * Call<String> needs a converter registered on Retrofit that can produce a String from the
     * reply body.
     */
    @GET("ip.php")
    Call<String> callGetPublicIPApi();

    @POST("rest/WalletUser/login")
    Call<RetrofitResponse> callLoginApi(@Body JsonObject params);

    @POST("rest/WalletUser/signupios")
    Call<RetrofitResponse> callSignUpApi(@Body JsonObject params);

    @POST("rest/WalletUser/customerValidateOTP")
    Call<RetrofitResponse> callValidateOTPApi(@Body UserRequest request);

    @POST("rest/WalletUser/otpResendios")
    Call<RetrofitResponse> callOTPResendApi(@Body UserRequest request);

    /**
     * Returns a list of passbook entries; the same type is sent back as the body of
     * callReceiptApi.
     */
    @POST("rest/TransactionManager/showPassbook")
    Call<List<PassbookResponse>> callShowPassbookApi(@Body UserRequest request);

    @POST("rest/WalletUser/showUserProfile")
    Call<UserProfile> callShowUserProfileApi(@Body UserRequest request);

    /**
     * The only route with UserUpdateRequest as its body.
     */
    @POST("rest/WalletUser/editProfile")
    Call<UserProfile> callEditProfileApi(@Body UserUpdateRequest request);

    @POST("rest/WalletUser/userLogOutios")
    Call<RetrofitResponse> callUserLogOutApi(@Body UserRequest request);

    @POST("rest/WalletUser/saveProfilePicios")
    Call<RetrofitResponse> callSaveProfilePicApi(@Body UserRequest request);

    @POST("rest/WalletUser/getProfilePicios")
    Call<RetrofitResponse> callGetProfilePicApi(@Body UserRequest request);

    @POST("rest/WalletUser/changePasswordios")
    Call<RetrofitResponse> callChangePasswordApi(@Body UserRequest request);

    /**
     * The request and the response both use JsonObject, here and in the next call.
     */
    @POST("rest/WalletUtil/getOperatorCircleios")
    Call<JsonObject> callOperatorCircleApi(@Body JsonObject request);

    @POST("rest/WalletUtil/savePaymentGatewayURL")
    Call<JsonObject> callPGTrackingApi(@Body JsonObject request);

    /**
     * The mini-KYC update goes through a MudraManager route but sends UserRequest, unlike the KYC
     * call above that sends a JsonObject.
     */
    @POST("rest/MudraManager/updateMiniKyc")
    Call<RetrofitResponse> callUpdateMiniKyc(@Body UserRequest request);

    @POST("rest/WalletUtil/getVersionControl")
    Call<CheckVersionResponse> callCheckVersionApi(@Body JsonObject request);

    @POST("rest/ReportManager/rechargeReportApp")
    Call<List<TxnHistoryResponse>> callRechargeReportApi(@Body UserRequest request);

    /**
     * ResponseBody skips conversion and yields the raw bytes; the caller has to read and close it.
     */
    @POST("v1/reciept")
    Call<ResponseBody> callReceiptApi(@Body List<PassbookResponse> responses);

    /**
     * Every call hits the same fixed route with no parameters; the reply is parsed into
     * AdsResponse, whose getters cover missing fields.
     */
    @GET("v1/adaptor/fetch/execute/18")
    Call<AdsResponse> callAdsApi();
}
