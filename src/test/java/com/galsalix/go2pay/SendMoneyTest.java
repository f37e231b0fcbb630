/*
 * Drives money out of the wallet two ways against the server from AppRun. The wallet test credits
 * the sender, checks the minimum amount and sends while the activity is recreated, reading the
 * result on the new screen. It then overdraws the wallet and lands on Add Money. The bank test
 * adds a beneficiary through the app's own API client and checks the surcharge quote and the
 * refusals for a missing beneficiary and for the cooling period. It then backdates the beneficiary
 * on the server and completes the transfer; bankTab, addBeneficiary and getString are the shared
 * helpers.
 */
package com.galsalix.go2pay;

import android.view.View;
import android.widget.EditText;

import android.support.v4.app.Fragment;
import android.widget.Spinner;
import android.widget.TextView;

import com.galsalix.go2pay.webServices.api.ApiInterface;
import com.galsalix.go2pay.webServices.request.UserRequest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiClient;
import unnamed.PrefsStore;
import unnamed.SendMoneyBankFragment;
import unnamed.SendMoneyWalletFragment;

import static com.galsalix.go2pay.AppRun.balance;
import static com.galsalix.go2pay.AppRun.dialog;
import static com.galsalix.go2pay.AppRun.server;
import static com.galsalix.go2pay.AppRun.tap;
import static com.galsalix.go2pay.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SendMoneyTest {

    @Test
    public void sendsToAWalletThenAsksToAddMoneyWhenShort() throws Exception {
        final MainActivity activity = AppRun.launch();
        AppRun.signedIn("Ravi Payee", "9845090911", "Passw0rd@9", false);
        // Each wallet id is read right after its own sign-in, while PrefsStore holds that user's
        // info.
        String payeeWallet = PrefsStore.getInstance(RuntimeEnvironment.getApplication()).getUserInfo().getWalletId();
        AppRun.signedIn("Asha Sender", "9845090912", "Passw0rd@9", true);
        String wallet = PrefsStore.getInstance(RuntimeEnvironment.getApplication()).getUserInfo().getWalletId();
        // The 1500 credited here sets up the later balances: 1500 - 1000 = 500 is left, too little
        // for the 700 sent afterwards.
        server().creditWallet("9845090912", "1500");

        View screen = activity.binding.contentFrame;
        tap(screen, "Send\nMoney");
        ((EditText) screen.findViewById(R.id.et_mob_number)).setText("9845090911");
        ((EditText) screen.findViewById(R.id.et_amount)).setText("5");
        tap(screen, "Send Money");
        assertEquals("Please enter an amount of at least \u20B910", dialog(R.id.btn_neutral));

        ((EditText) screen.findViewById(R.id.et_amount)).setText("1000");
        // the phone turns before the answer comes: the new screen shows the result
        AppRun.withText(screen, "Send Money").performClick();
        // turn() gives the recreated activity; the old screen's views are no longer the ones
        // shown, so the result is looked for under the new contentFrame.
        MainActivity turned = AppRun.turn();
        View shown = turned.binding.contentFrame;
        waitFor("success screen", () -> AppRun.withText(shown, "\u20B91000.00 has been sent to 9845090911.") != null);
        assertEquals("500.00", balance(wallet));
        // The payee was given no credit, so its balance is exactly the 1000 sent.
        assertEquals("1000.00", balance(payeeWallet));

        tap(shown, "Home");
        // After Home, the turned activity's fragment manager must hold no SendMoneyWalletFragment,
        // meaning the tabs left together with the Send Money screen.
        assertTrue("the tabs went with their screen", turned.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof SendMoneyWalletFragment));
        tap(shown, "Send\nMoney");
        ((EditText) shown.findViewById(R.id.et_mob_number)).setText("9845090911");
        ((EditText) shown.findViewById(R.id.et_amount)).setText("700");
        tap(shown, "Send Money");
        // 700 exceeds the 500 left, so the payment is refused; the refusal arrives asynchronously,
        // hence the wait.
        waitFor("7024", () -> "Insufficient wallet balance.".equals(dialog(0)));
        dialog(R.id.btn_neutral);
        // Closing the refusal with its neutral button opens Add Money, seen in the toolbar title.
        assertEquals(getString(R.string.title_add_money), turned.binding.toolbarBinding.toolbarTitle.getText().toString());
    }

    @Test
    public void sendsToABankAfterTheCoolingPeriodWithTheSurcharge() throws Exception {
        MainActivity activity = AppRun.launch();
        AppRun.signedIn("Mira Sender", "9845090921", "Passw0rd@9", true);
        String wallet = PrefsStore.getInstance(RuntimeEnvironment.getApplication()).getUserInfo().getWalletId();
        // Credits 3000 so that the later 1000 transfer plus its 10 fee fits.
        server().creditWallet("9845090921", "3000");
        addBeneficiary("9845090921", "Kiran Rao");

        View screen = bankTab(activity);
        EditText amount = screen.findViewById(R.id.et_amount);
        amount.setText("50");
        tap(screen, "Transfer");
        // 50 is too small for a surcharge quote, so Transfer stops with the surcharge error.
        assertEquals(getString(R.string.temp_surcharge_error_msg), dialog(R.id.btn_neutral));
        amount.setText("1000");
        TextView fee = screen.findViewById(R.id.tv_fee), net = screen.findViewById(R.id.tv_total_amt);
        waitFor("surcharge", () -> fee.getText().length() > 0);
        // For 1000 the quoted fee is 10.00 and the net payable is 1000 + 10 = 1010.00.
        assertEquals("Fee : \u20B910.00 Net Payable : \u20B91010.00", fee.getText() + " " + net.getText());
        tap(screen, "Transfer");
        // Position 0 of the spinner is not the beneficiary (bankTab finds the name at 1), so
        // Transfer first asks for a selection.
        assertEquals("Please select beneficiary.", dialog(R.id.btn_neutral));
        ((Spinner) screen.findViewById(R.id.spn_bene)).setSelection(1);
        tap(screen, "Transfer");
        assertEquals("You can transfer funds to the beneficiary only after a 30 minutes cooling period.", dialog(R.id.btn_neutral));

        // 1801 is one past 1800, the number of seconds in the 30-minute period named by the
        // refusal above.
        server().backdateBeneficiaries("9845090921", 1801);
        // Leaving and reopening the screen makes the bank tab load again after the backdating, so
        // the amount and selection are set anew on the fresh views.
        activity.onBackPressed();
        AppRun.idle();
        screen = bankTab(activity);
        ((EditText) screen.findViewById(R.id.et_amount)).setText("1000");
        ((Spinner) screen.findViewById(R.id.spn_bene)).setSelection(1);
        TextView quote = screen.findViewById(R.id.tv_fee);
        waitFor("surcharge", () -> quote.getText().length() > 0);
        tap(screen, "Transfer");
        waitFor("success dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.table_view) != null);
        StringBuilder rows = new StringBuilder();
        StartTest.collect(ShadowDialog.getLatestDialog().findViewById(R.id.table_view), rows);
        // collect joins every text with '|', so the dialog's labels and values read as one string.
        assertTrue(rows.toString(), rows.toString().contains("Pay To|Kiran Rao|Acc No|123456789012|Amount |\u20B91000.0|"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_home).performClick();
        waitFor("balance", () -> activity.binding.toolbarBinding.toolbarWallet.getText().toString().contains("1990"));
        // 3000 - 1010 = 1990: the fee is charged on top of the amount.
        assertEquals("1990.00", balance(wallet));
        assertEquals(getString(R.string.app_name), activity.binding.toolbarBinding.toolbarTitle.getText().toString());
    }

    /** Adds a beneficiary with the app's own requests, as AddBeneficiaryActivity makes them. */
    static void addBeneficiary(String mobile, String name) throws Exception {
        // Asking for an OTP first gives the server a fresh code for the mobile, which the add
        // request then carries as its mpin. Status "true" and response code "300" are the answers
        // the test treats as success.
        ApiInterface api = ApiClient.getInstance(RuntimeEnvironment.getApplication());
        UserRequest otp = new UserRequest();
        otp.setUserId(mobile);
        assertEquals("true", api.callOTPResendApi(otp).execute().body().getStatus());
        JsonObject add = new JsonObject();
        for (String[] pair : new String[][]{{"name", name}, {"accountNo", "123456789012"}, {"ifscCode", "SBIN0000691"},
                {"bankName", "State Bank of India"}, {"branchName", "New Delhi Main"}, {"senderId", mobile}, {"mpin", server().lastOtp(mobile)}}) {
            add.addProperty(pair[0], pair[1]);
        }
        assertEquals("300", api.callAddBeneficiaryB2C(add).execute().body().getResponseCode());
    }

    /** Opens Send Money from home, then its To Bank tab once the beneficiaries came. */
    static View bankTab(MainActivity activity) throws Exception {
        tap(activity.binding.contentFrame, "Send\nMoney");
        tap(activity.binding.contentFrame, getString(R.string.str_to_bank_title));
        View tab = null;
        for (Fragment fragment : AppRun.fragments(activity.getSupportFragmentManager())) {
            // Every fragment is checked, and the last shown SendMoneyBankFragment wins, so hidden
            // pager pages are skipped.
            tab = fragment instanceof SendMoneyBankFragment && fragment.getView().isShown() ? fragment.getView() : tab;
        }
        Spinner beneficiaries = tab.findViewById(R.id.spn_bene);
        // Two entries means the first slot plus the one beneficiary addBeneficiary added, so the
        // list has come back from the server.
        waitFor("beneficiaries", () -> beneficiaries.getCount() == 2);
        assertEquals("Kiran Rao", beneficiaries.getItemAtPosition(1));
        return tab;
    }

    static String getString(int id) {
        // Resolves strings through the application, so expected texts follow the app's own
        // resources.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
