/*
 * Hosts the app's navigation drawer, a toolbar with title and wallet balance, and one content
 * frame where showScreen swaps in a fragment chosen by an integer screen number. Hosted fragments
 * ask for navigation through onValue, passing either a screen number or a Bundle whose
 * "fragment_type" names the screen. A local broadcast receiver, registered in onCreate and
 * unregistered in onDestroy, reacts to wallet, OTP, profile and logout events by refreshing the
 * header, balance and screen. The activity also handles the payment page result (request 1001) and
 * the cropped profile picture, which it shows, stores in the session and uploads. The shared
 * currentScreen field drives both showScreen's repeat check and back navigation.
 */
package com.galsalix.go2pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalix.go2pay.activity.WebOxyMoneyActivity;
import com.galsalix.go2pay.services.PgUrlTrackingService;
import com.galsalix.go2pay.services.UserApiService;
import com.galsalix.go2pay.services.UserLogoutService;
import com.galsalix.go2pay.utils.AppConstants;
import com.galsalix.go2pay.webServices.model.WebTxnModel;
import com.galsalix.go2pay.webServices.model.WebTxnResponse;
import com.galsalix.go2pay.webServices.request.UserRequest;
import com.galsalix.go2pay.webServices.response.RetrofitResponse;
import com.galsalix.go2pay.webServices.response.UserProfile;
import com.galsalix.go2pay.widgets.CustomTypefaceSpan;
import com.soundcloud.android.crop.Crop;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AccountFragment;
import unnamed.AddMoneyFragment;
import unnamed.BeneficiaryListFragment;
import unnamed.FailScreenFragment;
import unnamed.HomeFragment;
import unnamed.LoginSignupFragment;
import unnamed.OtpFragment;
import unnamed.PassbookFragment;
import unnamed.RequestMoneyFragment;
import unnamed.SendMoneyFragment;
import unnamed.StaticScreenFragment;
import unnamed.SuccessFragment;
import unnamed.FragmentCallback;
import unnamed.DthRechargeFragment;
import unnamed.DataCardRechargeFragment;
import unnamed.MobileRechargeFragment;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.NetworkUtils;
import unnamed.Dialogs;
import unnamed.ImageZoomHelper;
import unnamed.LogUtils;
import unnamed.InputUtils;
import unnamed.ApiClient;
import unnamed.ErrorMessages;
import android.support.v4.content.LocalBroadcastManager;
import android.databinding.DataBindingUtil;
import unnamed.MainActivityBinding;

/**
 * Implements FragmentCallback so hosted fragments route navigation through onValue. It listens to
 * its own drawer menu and handles the toolbar wallet click in onClick. Fields it uses but does not
 * declare, such as session, userInfo, context and app, are not set up in this file.
 */
public class MainActivity extends BaseActivity
        implements FragmentCallback, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Screen number of the fragment now shown. It starts at -1 so the first showScreen(0) is not
     * skipped. Setting it back to -1 forces showScreen to rebuild a screen even when that screen
     * already shows.
     */
    private int currentScreen = -1;

    /**
     * True for 2 seconds after the first back press on home. A second press inside that window
     * calls finishAffinity.
     */
    private boolean backPressedOnce = false;

    /**
     * Header text and avatar views are looked up once in onCreate from header view 0 and then
     * refreshed by updateProfileHeader.
     */
    private TextView userNameView;

    private ImageView userImageView;

    MainActivityBinding binding;
    /**
     * Shown only while logged in, as set in updateProfileHeader.
     */
    private MenuItem signOutItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be set first because every later view access goes through it, including
        // updateWalletBalance just below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        context = this;

        updateWalletBalance();

        // The font is loaded once from assets and reused for the toolbar wallet text and every
        // drawer title.
        Typeface selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.lato_regular));

        binding.toolbarBinding.toolbarWallet.setTypeface(selectedTypeface);
        setSupportActionBar(binding.toolbarBinding.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setTitle(null);
        // Ties the toolbar's navigation button to opening and closing the drawer. syncState makes
        // the icon match the drawer's current state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout,
                binding.toolbarBinding.toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        Menu menu = binding.navigationView.getMenu();
        // Only top-level menu items are visited. Each title is wrapped in a span that applies the
        // loaded typeface over its full length.
        for (int index = 0; index < menu.size(); index++) {
            MenuItem item = menu.getItem(index);
            SpannableString spannableString = new SpannableString(item.getTitle());
            spannableString.setSpan(new CustomTypefaceSpan("", selectedTypeface), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            item.setTitle(spannableString);
        }

        signOutItem = binding.navigationView.getMenu().findItem(R.id.nav_signout);

        userNameView = binding.navigationView.getHeaderView(0).findViewById(R.id.tv_user_name);

        userImageView = binding.navigationView.getHeaderView(0).findViewById(R.id.iv_user);

        // The activity's own onClick handles this view by opening the add money screen (201).
        binding.toolbarBinding.toolbarWallet.setOnClickListener(this);
        binding.navigationView.setNavigationItemSelectedListener(this);
        binding.navigationView.getHeaderView(0)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A logged-in user goes to the account screen (1). Anyone else goes to the
                        // login/signup screen (5).
                        showScreen(session.getBoolean("_IS_LOGGED_IN") ? 1 : 5, null);
                        binding.drawerLayout.closeDrawers();
                    }
                });

        // Must run after signOutItem and the header views are assigned, since it writes to all
        // three.
        updateProfileHeader();

        // Home is shown here because currentScreen is still -1, so the repeat check in showScreen
        // does not return early.
        showScreen(0, null);

        // These four actions are the only ones updateReceiver acts on. The registration stays in
        // force until onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galsalix.action.WALLET_UPDATE");
        filter.addAction("com.galsalix.action.OTP_VERIFIED");
        filter.addAction("com.galsalix.action.PROFILE_UPDATE");
        filter.addAction("com.galsalix.action.USER_LOGOUT");
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, filter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result of the payment web page. The tracking service is started and the shared
            // WebTxnModel is cleared before the response is checked, so an empty or cancelled
            // result also discards the pending transaction.
            case 1001:
                Intent intent = new Intent(this, PgUrlTrackingService.class);
                intent.putExtra("action", "pg_data");
                startService(intent);

                // With no data intent, only the tracking start and model clearing take place.
                WebTxnResponse txnResponse = data == null ? null : (WebTxnResponse) data.getSerializableExtra("transaction_response");

                WebTxnModel.clearInstance();

                if (txnResponse == null) {
                    return;
                }

                MainActivity.class.getSimpleName();
                new StringBuilder(" txnResponse --> ").append(txnResponse.toString());
                LogUtils.debug();

                // Success shows screen 6, failure screen 7, and any
                // other transaction result goes home.
                if (resultCode == Activity.RESULT_OK) {
                    // The bundle goes through onValue, so the success or failure fragment receives
                    // transaction_response from the same Bundle that names the screen.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("transaction_response", txnResponse);
                    // The outcome comes from the global AppConstants result, not from txnResponse
                    // itself.
                    if (AppConstants.getTransactionResult() == AppConstants.TransactionResult.SUCCESS) {
                        bundle.putInt("fragment_type", 6);
                    } else if (AppConstants.getTransactionResult() == AppConstants.TransactionResult.FAILED) {
                        bundle.putInt("fragment_type", 7);
                    } else {
                        bundle.putInt("fragment_type", 0);
                    }
                    onValue(bundle);
                } else {
                    Dialogs.showToast(context, getString(R.string.str_trans_cancelled));
                }
                break;

            // The cropped image's Uri is read from the MediaStore.EXTRA_OUTPUT extra of the crop
            // result.
            case Crop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    Uri croppedImageUri = data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

                    Bitmap bitmap = null;
                    try {
                        // EXIF orientation is read from the file path and the decoded bitmap is
                        // turned upright by hand. Only the 90 and 180 degree tags are handled;
                        // other values leave the bitmap as decoded.
                        ExifInterface exif = new ExifInterface(croppedImageUri.getPath());
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), croppedImageUri);
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                bitmap = ImageZoomHelper.rotate(bitmap, 90.0F);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                bitmap = ImageZoomHelper.rotate(bitmap, 180.0F);
                                break;
                        }

                        // The account screen, the session copy and the drawer avatar are all
                        // updated before the network check. The new picture therefore shows
                        // locally even when offline or when the upload fails.
                        AccountFragment.getInstance().setProfileBitmap(bitmap);

                        session.putString("_USER_IMAGE", ImageZoomHelper.encodeToString(bitmap));

                        userImageView.setImageBitmap(ImageZoomHelper.toAvatarBitmap(bitmap));

                        // The upload happens only with a network connection and a loaded userInfo;
                        // otherwise the method returns after the local updates.
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            Dialogs.showToast(context, getString(R.string.network_msg));
                            return;
                        }

                        if (userInfo == null) {
                            return;
                        }

                        // The loading dialog is dismissed both in onResponse with a body and in
                        // onFailure.
                        Dialogs.showLoading(context);

                        UserRequest request = new UserRequest();
                        request.setAggreatorId(userInfo.getAggreatorId());
                        request.setUserId(userInfo.getId());
                        // The same encoding as the session copy is sent along with the aggregator
                        // and user ids.
                        request.setProfilePic(ImageZoomHelper.encodeToString(bitmap));

                        ApiClient.getInstance(context).callSaveProfilePicApi(request).enqueue(new Callback<RetrofitResponse>() {
                            @Override
                            public void onResponse(Call<RetrofitResponse> call, Response<RetrofitResponse> response) {
                                RetrofitResponse responseBean = response.body();
                                if (responseBean != null) {
                                    Dialogs.dismissLoading();
                                    // A status of the string "true" means success. Any other
                                    // status is mapped to a message by ErrorMessages and shown in
                                    // a dialog.
                                    switch (responseBean.getStatus()) {
                                        case "true":
                                            Dialogs.showToast(context, getString(R.string.str_profile_image_added_successfully_alert));
                                            break;
                                        default:
                                            Dialogs.showMessageDialog(context, ErrorMessages.getErrorMessage(responseBean.getStatus()));
                                            break;
                                    }
                                } else {
                                    // A null body is routed to onFailure, so dismissal and the
                                    // generic error dialog happen in one place.
                                    onFailure(call, new Throwable(context.getString(R.string.str_response_error_msg)));
                                }
                            }

                            @Override
                            public void onFailure(Call<RetrofitResponse> call, Throwable t) {
                                t.printStackTrace();
                                Dialogs.dismissLoading();
                                Dialogs.showMessageDialog(context, context.getString(R.string.temp_error_msg));
                            }
                        });
                    } catch (Exception e) {
                        // Failures in reading EXIF, decoding or building the request are only
                        // logged; no dialog is shown.
                        e.printStackTrace();
                        MainActivity.class.getSimpleName();
                        new StringBuilder("Exception while uploading pic : ").append(e.getMessage());
                        LogUtils.error();
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(binding.navigationView)) {
            binding.drawerLayout.closeDrawers();
            return;
        }
        // Covers home (0) and the initial -1.
        if (currentScreen <= 0) {
            if (backPressedOnce) {
                finishAffinity();
            } else {
                backPressedOnce = true;
                Dialogs.showToast(context, getString(R.string.str_back_press_msg));
                // The handler is created on the main thread and resets the flag after 2000 ms. For
                // example, a press at 0 s shows the toast, a press at 1.5 s exits, and a press at
                // 2.5 s starts over.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
            return;
        }
        switch (currentScreen) {
            // Leaving the OTP screen asks for confirmation. The positive button returns to
            // login/signup (5); the other button keeps the OTP screen.
            case 8:
                Dialogs.showDoubleButtonDialog(context, getString(R.string.str_sms_receive_alert),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == R.id.btn_positive) showScreen(5, null);
                            }
                        });
                break;

            case 1:
                // When logged out, screen 1 shows the login/signup form, so back simply goes home.
                if (!session.getBoolean("_IS_LOGGED_IN")) {
                    showScreen(0, null);
                } else {
                    AccountFragment fragment = AccountFragment.getInstance();
                    // While the enlarged photo shows, back zooms it out (its click) instead of
                    // leaving the screen.
                    if (fragment.binding.ivExpandedImage.getVisibility() == View.VISIBLE) {
                        fragment.binding.ivExpandedImage.performClick();
                    } else {
                        // remove previous views touch events
                        fragment.binding.etFullName.setEnabled(false);
                        fragment.binding.etEmail.setEnabled(false);
                        showScreen(0, null);
                    }
                }
                break;

            // Every other screen, including recharge, wallet, KYC-gated and static pages, goes
            // back to home.
            default:
                showScreen(0, null);
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The returned value tells NavigationView whether to mark the item as selected. Sign out
        // returns false so it is never shown as checked.
        boolean isMenuSelected = true;
        switch (item.getItemId()) {
            case R.id.nav_home:
                showScreen(0, null);
                break;

            case R.id.nav_account:
                showScreen(1, null);
                break;

            case R.id.nav_manage_bene:
                showScreen(2, null);
                break;

            case R.id.nav_terms:
                showScreen(3, null);
                break;

            case R.id.nav_support:
                showScreen(4, null);
                break;

            case R.id.nav_about:
                showScreen(9, null);
                break;
            case R.id.nav_signout:
                Dialogs.showDoubleButtonDialog(context,
                        getString(R.string.str_logout_msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Logout starts only on the positive button. The receiver's
                                // USER_LOGOUT case refreshes the header and balance once a logout
                                // result is broadcast.
                                if (which == R.id.btn_positive) UserLogoutService.startLogout(context);
                            }
                        });
                isMenuSelected = false;
                break;
        }

        // The drawer closes 200 ms after the tapped screen has been requested.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                binding.drawerLayout.closeDrawers();
            }
        }, 200);
        return isMenuSelected;
    }

    /**
     * The keyboard is hidden even when the screen is unchanged. Recharge screens read
     * "recharge_type" from the data, which is 0 when the key is absent or data is null. Drawer
     * screens check their menu entry: 0→0, 1 and 5→1, 2→2, 3→3, 4→4, 9→5.
     */
    private void showScreen(int screen, Bundle data) {
        InputUtils.hideKeyboard(this);
        if (currentScreen == screen) {
            return;
        }
        int fragmentType = 0;
        int titleId = 0;
        if (data != null) {
            fragmentType = data.getInt("recharge_type");
        }
        BaseFragment baseFragment = null;
        // The home entry is cleared before the switch, and case 0 checks it again.
        binding.navigationView.getMenu().getItem(0).setChecked(false);
        switch (screen) {
            case 0:
                baseFragment = HomeFragment.newInstance();
                binding.navigationView.getMenu().getItem(0).setChecked(true);
                titleId = R.string.app_name;
                break;

            case 1:
                binding.navigationView.getMenu().getItem(1).setChecked(true);
                // Screen 1 means account details when logged in and the login/signup form
                // otherwise. In the second case titleId stays 0, so the toolbar keeps its previous
                // title.
                if (session.getBoolean("_IS_LOGGED_IN")) {
                    baseFragment = AccountFragment.newInstance();
                    titleId = R.string.title_account_details;
                } else {
                    baseFragment = LoginSignupFragment.reset();
                }
                break;

            // Mobile and data card recharge get both the bundle and the recharge type; DTH gets
            // only the bundle.
            case 101:
            case 102:
            case 103:
                switch (screen) {
                    case 101:
                        titleId = R.string.title_recharge_mobile;
                        baseFragment = MobileRechargeFragment.newInstance(data, fragmentType);
                        break;
                    case 102:
                        baseFragment = DataCardRechargeFragment.newInstance(data, fragmentType);
                        titleId = R.string.title_recharge_data_card;
                        break;
                    case 103:
                        baseFragment = DthRechargeFragment.newInstance(data);
                        titleId = R.string.title_recharge_dth;
                        break;
                }
                break;

            case 202:
                // Send money (202) and request money (204) need a loaded user with KYC status "1".
                // Otherwise a dialog is shown, no fragment is built, and the current screen stays.
                if (userInfo != null && userInfo.getKycStatus().equalsIgnoreCase("1")) {
                    baseFragment = SendMoneyFragment.newInstance();
                    titleId = R.string.title_send_money;
                } else {
                    Dialogs.showMessageDialog(context, getString(R.string.update_kyc_b2b));
                }
                break;

            case 201:
                baseFragment = AddMoneyFragment.newInstance();
                titleId = R.string.title_add_money;
                break;

            case 203:
                baseFragment = PassbookFragment.newInstance();
                titleId = R.string.title_passbook;
                break;

            case 204:
                if (userInfo != null && userInfo.getKycStatus().equalsIgnoreCase("1")) {
                    baseFragment = RequestMoneyFragment.newInstance();
                    titleId = R.string.title_request_money;
                } else {
                    Dialogs.showMessageDialog(context, getString(R.string.update_kyc_b2b));
                }
                break;

            // Screens 5, 8, 6 and 7 have no drawer entry of their own. Login/signup borrows the
            // account entry.
            case 5:
                baseFragment = LoginSignupFragment.reset();
                binding.navigationView.getMenu().getItem(1).setChecked(true);
                break;

            case 2:
                baseFragment = BeneficiaryListFragment.newInstance();
                binding.navigationView.getMenu().getItem(2).setChecked(true);
                titleId = R.string.title_manage_beneficiary;
                break;

            case 3:
                // Each static page is given an array holding its own screen number.
                baseFragment = StaticScreenFragment.newInstance(new int[]{3});
                binding.navigationView.getMenu().getItem(3).setChecked(true);
                titleId = R.string.title_terms_services;
                break;

            case 4:
                baseFragment = StaticScreenFragment.newInstance(new int[]{4});
                binding.navigationView.getMenu().getItem(4).setChecked(true);
                titleId = R.string.title_support;
                break;

            case 9:
                baseFragment = StaticScreenFragment.newInstance(new int[]{9});
                binding.navigationView.getMenu().getItem(5).setChecked(true);
                titleId = R.string.title_about_us;
                break;

            case 8:
                baseFragment = OtpFragment.newInstance();
                titleId = R.string.title_otp;
                break;

            case 6:
                // Success (6) and fail (7) screens receive the bundle carrying
                // transaction_response.
                baseFragment = SuccessFragment.newInstance(data);
                titleId = R.string.title_trans_success;
                break;

            case 7:
                baseFragment = FailScreenFragment.newInstance(data);
                titleId = R.string.title_trans_fail;
                break;
        }

        // screens without a title keep the current toolbar title
        if (titleId != 0) {
            setToolbarTitle(getString(titleId));
        }

        // Only a screen that yields a fragment becomes the current screen; a KYC refusal, or an
        // unknown number such as -1, leaves the screen that shows.
        if (baseFragment != null) {
            // currentScreen is updated before the commit. The replace is not added to the back
            // stack, so back presses always reach onBackPressed.
            currentScreen = screen;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            transaction.replace(binding.contentFrame.getId(), baseFragment);
            transaction.commit();
        }
    }

    @Override
    public void onValue(Object value) {
        int screen = -1;
        Bundle data = null;
        if (value instanceof Integer) {
            screen = (int) value;
        } else if (value instanceof Bundle) {
            data = (Bundle) value;
            screen = data.getInt("fragment_type");
        }
        showScreen(screen, data);
    }

    /**
     * Null or empty titles are ignored, keeping the current text.
     */
    public void setToolbarTitle(String title) {
        if (!TextUtils.isEmpty(title))
            binding.toolbarBinding.toolbarTitle.setText(title);
    }

    /**
     * The avatar is set from the session image whatever the login state. When logged in, name,
     * mobile and email are joined, skipping blank ones and ending the first two with a newline.
     * For example, name "A", no mobile and email "e" give "A\ne". When logged out, sign out is
     * hidden and the sign-up prompt shows.
     */
    public void updateProfileHeader() {
        userImageView.setImageBitmap(ImageZoomHelper.toAvatarBitmap(session.getUserImage()));
        if (session.getBoolean("_IS_LOGGED_IN")) {
            signOutItem.setVisible(true);
            StringBuilder builder = new StringBuilder();
            if (userInfo != null) {
                builder.append(TextUtils.isEmpty(userInfo.getName()) ? "" : userInfo.getName() + "\n");
                builder.append(TextUtils.isEmpty(userInfo.getMobileNo()) ? "" : userInfo.getMobileNo() + "\n");
                builder.append(TextUtils.isEmpty(userInfo.getEmailId()) ? "" : userInfo.getEmailId());
            }
            userNameView.setText(builder.toString());
        } else {
            signOutItem.setVisible(false);
            userNameView.setText(R.string.str_sign_up_n_login);
        }

    }

    /**
     * LocalBroadcastManager delivers on the main thread, so this receiver updates views directly.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action are ignored.
            if (intent == null || intent.getAction() == null) {
                return;
            }
            MainActivity.class.getSimpleName();
            new StringBuilder("action --> ").append(intent.getAction());
            LogUtils.debug();

            switch (intent.getAction()) {
                case "com.galsalix.action.WALLET_UPDATE":
                    updateWalletBalance();
                    break;

                // A "failed" result stops after the toast. A "user_error" result forces home. Any
                // other result treats login as done: it reloads userInfo, requests a user update,
                // shows home, refreshes the header, asks about KYC, then resumes any pending web
                // transaction.
                case "com.galsalix.action.OTP_VERIFIED":
                    Dialogs.dismissLoading();
                    Dialogs.showToast(context, intent.getStringExtra("message"));
                    if (intent.getStringExtra("result").equals("failed")) {
                        break;
                    }

                    if (intent.getStringExtra("result").equals("user_error")) {
                        // Resetting to -1 makes showScreen rebuild home even if home already
                        // shows.
                        currentScreen = -1;
                        showScreen(0, null);
                        break;
                    }

                    userInfo = session.getUserInfo();

                    UserApiService.requestUpdate(context, true, false);

                    // The same reset rebuilds home with the newly logged-in user.
                    currentScreen = -1;
                    showScreen(0, null);

                    updateProfileHeader();

                    showKycUpdateDialog();

                    if (session.getBoolean("_IS_LOGGED_IN")) {
                        if (userInfo != null) {
                            // A pending transaction exists only when the shared model has an app
                            // name. The model is filled with the user's wallet, id, mobile, email
                            // and aggregator id before the web page opens.
                            if (WebTxnModel.instance() != null && !TextUtils.isEmpty(WebTxnModel.instance().getAppName())) {
                                WebTxnModel model = WebTxnModel.instance();
                                model.setWalletId(userInfo.getWalletId());
                                model.setUserId(userInfo.getId());
                                model.setMobileNumber(userInfo.getMobileNo());
                                model.setEmailId(userInfo.getEmailId());
                                model.setAggreatorid(userInfo.getAggreatorId());
                                if (AppConstants.getTransactionType() == AppConstants.TransactionType.ADD_MONEY) {
                                    WebOxyMoneyActivity.start(MainActivity.this, model);
                                } else if (AppConstants.getTransactionType() == AppConstants.TransactionType.RECHARGE) {
                                    app = (Go2PayApplication) context.getApplicationContext();
                                    // Worked cases: balance 50 and recharge 40 completes from the
                                    // wallet with screen 6. Balance 50 and recharge 55 leaves 5,
                                    // below 10, so the model is cleared and a toast shows. Balance
                                    // 50 and recharge 100 sets the txn amount to 50 and opens the
                                    // page. Balance 0 skips the check and opens the page.
                                    if (InputUtils.parseAmount(app.balance) > 0) {
                                        if (InputUtils.parseAmount(app.balance) >= Float.parseFloat(model.getRechargeAmt())) {
                                            Bundle bundle = new Bundle();
                                            // Concatenating null writes the literal text "null"
                                            // into the third and fifth pipe-separated fields.
                                            WebTxnResponse txnResponse = new WebTxnResponse("1000|SUCCESS|" + null + "|" + model.getRechargeAmt() + "|" + null);
                                            txnResponse.setWebTxnModel(model);
                                            bundle.putSerializable("transaction_response", txnResponse);
                                            bundle.putInt("fragment_type", 6);
                                            onValue(bundle);
                                            // The return skips opening the payment page below.
                                            return;
                                        } else {
                                            float amountAdd = Float.parseFloat(model.getRechargeAmt()) - InputUtils.parseAmount(app.balance);
                                            if (amountAdd < 10) {
                                                WebTxnModel.clearInstance();
                                                Dialogs.showLongToast(context, String.format(getString(R.string.str_add_money_to_wallet_alert), amountAdd));
                                                return;
                                            }
                                            model.setTxnAmount(amountAdd);
                                        }
                                    }
                                    WebOxyMoneyActivity.start(MainActivity.this, model);
                                }
                            }
                        }
                    }
                    break;

                case "com.galsalix.action.PROFILE_UPDATE":
                    // On a true result, name and email are copied from the UserProfile extra,
                    // saved, and read back from the session, so userInfo matches the stored copy.
                    // The toast shows either way.
                    if (intent.getBooleanExtra("result", false)) {
                        UserProfile userProfile = (UserProfile) intent.getSerializableExtra("user_profile");
                        userInfo.setName(userProfile.getName());
                        userInfo.setEmailId(userProfile.getEmailId());
                        session.saveUserInfo(userInfo);
                        userInfo = session.getUserInfo();
                        updateProfileHeader();
                    }
                    Dialogs.showToast(context, intent.getStringExtra("message"));
                    break;

                case "com.galsalix.action.USER_LOGOUT":
                    Dialogs.dismissLoading();
                    Dialogs.showToast(context, intent.getStringExtra("message"));
                    // Only a "success" result refreshes the header (hiding sign out) and the
                    // balance, goes home, and broadcasts HISTORY_UPDATE to other local listeners.
                    if (intent.getStringExtra("result").equals("success")) {
                        updateProfileHeader();
                        updateWalletBalance();
                        showScreen(0, null);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent().setAction("com.galsalix.action.HISTORY_UPDATE"));
                    }
                    break;
            }
        }
    };

    /**
     * The wallet view is hidden when logged out. Otherwise app.balance is parsed and formatted
     * with the default locale into the wallet balance string.
     */
    public void updateWalletBalance() {
        if (!session.getBoolean("_IS_LOGGED_IN")) {
            binding.toolbarBinding.toolbarWallet.setVisibility(View.GONE);
        } else {
            binding.toolbarBinding.toolbarWallet.setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString(String.format(Locale.getDefault(), getString(R.string.str_wallet_balance), InputUtils.parseAmount(app.balance)));
            // enlarge the text except its last 7 characters
            ss.setSpan(new RelativeSizeSpan(1.35f), 0, ss.length() - 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            binding.toolbarBinding.toolbarWallet.setText(ss);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar wallet is handled here; it opens add money (201).
        switch (v.getId()) {
            case R.id.toolbar_wallet:
                showScreen(201, null);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate and runs before super.onDestroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    public String getLogTag() {
        return MainActivity.class.getSimpleName();
    }
}
