/*
 * Exercises payments from the recharge and add-money screens: paying from the wallet, the login
 * and top-up prompts when the wallet falls short, and the payment page's failure and success
 * results. The helpers stand in for the gateway. credit puts money on the server and reloads the
 * balance, mobileRecharge fills the home screen's mobile recharge form, and paymentPage plays the
 * page that MainActivity started and returns its result. Balances are checked through the
 * toolbar's wallet text, which starts with the rupee sign and a two-decimal amount. paymentPage
 * and model consume MainActivity's queue of started activities, so the order of calls in a test
 * matters.
 */
package com.galsalix.go2pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.galsalix.go2pay.activity.WebOxyMoneyActivity;
import com.galsalix.go2pay.services.UserApiService;
import com.galsalix.go2pay.webServices.model.WebTxnModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.HashMap;

import unnamed.LoginSignupFragment;
import unnamed.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying for a recharge or adding money: the wallet, the payment page's result and the result screens. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Test
    public void aWalletPaidRechargeRefreshesBalanceAndHistoryAndReopensFromTheRecentRecharges() throws Exception {
        MainActivity activity = AppRun.launch();
        AppRun.signedIn("Ravi Kumar", "9845081101", "Secret@123");
        // A 500 balance pays the 149 recharge in full, so no payment page is needed and the wallet
        // drops to 351.00.
        credit(activity, "9845081101", "500");
        Spinner operator = mobileRecharge(activity, "9810012345", "149");
        // Position 0 of the operator spinner is refused with the select-operator message; position
        // 1 lets the recharge go ahead.
        operator.setSelection(0);
        AppRun.tap(activity, R.id.bt_rech_pay);
        assertEquals("Please select operator", AppRun.message());
        operator.setSelection(1);
        AppRun.tap(activity, R.id.bt_rech_pay);
        AppRun.waitFor("recharge and balance", () -> wallet(activity).startsWith("\u20B9351.00"));
        assertEquals(activity.getString(R.string.str_success_trans_msg, "149.00"), text(activity, R.id.tv_success_status));

        AppRun.tap(activity, R.id.btn_home);
        // The home screen is given a second of main-looper time before its history list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((RecyclerView) activity.findViewById(R.id.rv_history)).getChildAt(0).performClick();
        AppRun.idle();
        EditText amount = activity.findViewById(R.id.et_mobile_amount);
        // Tapping the history entry refills the form, bringing back the number, the amount and the
        // prepaid type of the earlier recharge.
        AppRun.waitFor("recent recharge", () -> "9810012345".equals(text(activity, R.id.et_mobile_number)));
        assertEquals("149.00", amount.getText().toString());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_mobile_prepaid)).isChecked());
        // After the amount is cleared, tapping the first amount-history entry puts the same 149.00
        // back.
        amount.setText("");
        ((RecyclerView) activity.findViewById(R.id.rv_amount_history)).getChildAt(0).findViewById(R.id.tv_amount_row).performClick();
        assertEquals("149.00", amount.getText().toString());
    }

    @Test
    public void payingGoesToLoginOrAsksToAddMoneyOrOpensThePaymentPageForTheShortfall() throws Exception {
        MainActivity activity = AppRun.launch();
        mobileRecharge(activity, "9810012345", "100");
        // Paying while signed out shows the logged-out toast and opens the login screen instead.
        AppRun.tap(activity, R.id.bt_rech_pay);
        assertEquals(activity.getString(R.string.str_logged_out_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(screen(activity) instanceof LoginSignupFragment);

        AppRun.signedIn("Meena Iyer", "9845081102", "Secret@123");
        // After sign-in, with no balance credited yet, the held recharge goes on to the payment
        // page for the full 100.00; model consumes that start record.
        assertEquals("100.00", model(activity).getTxnAmount());
        credit(activity, "9845081102", "95");
        mobileRecharge(activity, "9810012345", "100");
        AppRun.tap(activity, R.id.bt_rech_pay);
        // With 95 in the wallet, a 100 recharge is short by 5, and the alert string is formatted
        // with that 5 as a float.
        assertEquals(activity.getString(R.string.str_add_money_to_wallet_alert, 5f), AppRun.message());
        // The alert's neutral button leads to the add-money screen.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_neutral).performClick();
        AppRun.idle();
        assertEquals(activity.getString(R.string.title_add_money), activity.binding.toolbarBinding.toolbarTitle.getText().toString());

        activity.onBackPressed();
        AppRun.idle();
        // A 150 recharge against the 95 balance opens the payment page for the 55.00 shortfall,
        // while the model keeps the full 150.00 as the recharge amount.
        mobileRecharge(activity, "9810012345", "150");
        AppRun.tap(activity, R.id.bt_rech_pay);
        WebTxnModel model = model(activity);
        assertEquals("55.00|150.00", model.getTxnAmount() + "|" + model.getRechargeAmt());
    }

    @Test
    public void thePaymentPagesResultShowsTheFailOrSuccessScreenWithTheAdAndSendsTheTracking() throws Exception {
        MainActivity activity = AppRun.launch();
        AppRun.signedIn("Kiran Bose", "9845081103", "Secret@123");
        // A cancelled result with a null intent is delivered before any payment, and the test
        // carries on from the state it leaves.
        activity.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        credit(activity, "9845081103", "40");
        mobileRecharge(activity, "9810012345", "100");
        AppRun.tap(activity, R.id.bt_rech_pay);
        System.clearProperty("http.proxyHost");
        // With 40 in the wallet, the 100 recharge needs 60 from the payment page, which reports a
        // failure; the fail screen shows the payment id, number and operator of that recharge.
        HashMap<String, String> tracked = paymentPage(activity, "failure", "1001||PAY7|60.00|PG7");
        assertEquals(activity.getString(R.string.title_trans_fail), activity.binding.toolbarBinding.toolbarTitle.getText().toString());
        assertEquals("Transaction ID: PAY7|9810012345|Airtel-Delhi NCR", text(activity, R.id.tv_txn_id) + "|"
                + text(activity, R.id.tv_recharge_number) + "|" + text(activity, R.id.tv_operator));
        // The page stored one tracking entry holding the gateway address; once the result was
        // handled, no tracking details are stored.
        assertTrue(tracked.size() == 1 && tracked.values().iterator().next().contains("https://gateway.example/"));
        assertNull(PrefsStore.getInstance(activity).getTrackingDetails());
        assertTrue(adLink(activity).contains("amazon"));

        AppRun.server();
        // Retry opens the payment page again, and the server is credited the 60 before the page
        // reports success, so 40 + 60 - 100 leaves 0.00.
        AppRun.tap(activity, R.id.btn_retry);
        AppRun.server().creditWallet("9845081103", "60");
        paymentPage(activity, "success", "1000|SUCCESS|PAY8|60.00|PG8");
        AppRun.waitFor("recharge and balance", () -> wallet(activity).startsWith("\u20B90.00"));
        assertEquals(activity.getString(R.string.str_success_trans_msg, "100.00"), text(activity, R.id.tv_success_status));
        assertTrue(adLink(activity).startsWith("http://offers.example/"));
    }

    @Test
    public void addMoneyTakesAPresetOrATypedAmountThroughThePaymentPage() throws Exception {
        MainActivity activity = AppRun.launch();
        AppRun.signedIn("Sara Paul", "9845081104", "Secret@123");
        AppRun.tap(activity, R.id.toolbar_wallet);
        EditText amount = activity.findViewById(R.id.et_amount);
        // The +500 preset writes 500 into the amount field.
        AppRun.tap(activity, "+500");
        assertEquals("500", amount.getText().toString());
        // An amount of 5 is refused with the amount validation message; 250 passes and opens the
        // payment page.
        amount.setText("5");
        AppRun.tap(activity, R.id.btn_add_money);
        assertEquals(activity.getString(R.string.str_amt_validation), AppRun.message());
        amount.setText("250");
        AppRun.tap(activity, R.id.btn_add_money);
        // The credit reaches the server before the page's success result, so the refreshed balance
        // shows 250.00.
        AppRun.server().creditWallet("9845081104", "250");
        paymentPage(activity, "success", "1000|SUCCESS|PAY9|250.00|PG9");
        AppRun.waitFor("new balance", () -> wallet(activity).startsWith("\u20B9250.00"));
        assertEquals(activity.getString(R.string.str_success_add_money, "250.00"), text(activity, R.id.tv_success_status));
    }

    /** The gateway credits the wallet, and the app loads the balance as it does after a payment. */
    private static void credit(MainActivity activity, String mobile, String amount) throws Exception {
        // UserApiService.requestUpdate reloads the balance; the wait expects the amount followed
        // by .00, so amount must be a whole-number string such as "500".
        AppRun.server().creditWallet(mobile, amount);
        UserApiService.requestUpdate(activity, false, true);
        AppRun.waitFor("balance", () -> wallet(activity).startsWith("\u20B9" + amount + ".00"));
    }

    /** Fills the mobile recharge from the home shortcut; the number's operator is looked up. */
    private static Spinner mobileRecharge(MainActivity activity, String mobile, String amount) throws Exception {
        AppRun.tap(activity, "Mobile");
        Spinner operator = activity.findViewById(R.id.spn_mobile_operator);
        // More than one operator entry is needed, because position 0 does not count as a chosen
        // operator.
        AppRun.waitFor("operators", () -> operator.getCount() > 1);
        ((EditText) activity.findViewById(R.id.et_mobile_number)).setText(mobile);
        // Entering the number starts the operator lookup, which has finished once a position above
        // 0 is selected.
        AppRun.waitFor("operator", () -> operator.getSelectedItemPosition() > 0);
        ((EditText) activity.findViewById(R.id.et_mobile_amount)).setText(amount);
        return operator;
    }

    /**
     * Plays the payment page that the app opened, which is not rebuilt: the page's transaction id, a page load,
     * then its call of the bridge. Returns the tracking entries stored when the page closed; its result goes
     * back to MainActivity.
     */
    private static HashMap<String, String> paymentPage(MainActivity activity, String call, String result) throws Exception {
        // This consumes MainActivity's next start for result, so it pairs with the tap that opened
        // the page.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<WebOxyMoneyActivity> page = Robolectric.buildActivity(WebOxyMoneyActivity.class, started).setup();
        WebView web = page.get().findViewById(R.id.web_view);
        assertEquals("cancelled", AppRun.certificateError(web));
        Object bridge = shadowOf(web).getJavascriptInterface("Oxymoney");
        // The page's transaction id is the result's third field with a T in front; for example,
        // 1000|SUCCESS|PAY9|250.00|PG9 gives TPAY9.
        bridge(bridge, "getTransactionId", "T" + result.split("\\|")[2]);
        // A page start on the response page comes between the id and the bridge call, as a real
        // page load would.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://gateway.example/OxyMoneyService/jsp/pgResponse.jsp", null);
        bridge(bridge, call, result);
        AppRun.idle();
        // The page goes through pause, stop and destroy before the tracking entries are read. They
        // are read before the result reaches MainActivity, which leaves none stored afterwards.
        page.pause().stop().destroy();
        HashMap<String, String> tracked = PrefsStore.getInstance(activity).getTrackingDetails();
        shadowOf(activity).receiveResult(started, shadowOf(page.get()).getResultCode(), shadowOf(page.get()).getResultIntent());
        AppRun.idle();
        return tracked;
    }

    /**
     * Calls a one-string bridge method by name; setAccessible lets the call through when the
     * bridge's class isn't public.
     */
    private static void bridge(Object bridge, String method, String argument) throws Exception {
        Method m = bridge.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        m.invoke(bridge, argument);
    }

    /** The link that a tap on the result screen's ad opens, once the ad's image shows. */
    private static String adLink(MainActivity activity) throws Exception {
        // The wait holds until the ad's image is a bitmap; the tap's started intent then carries
        // the link as its data.
        AppRun.waitFor("ad", () -> ((ImageView) activity.findViewById(R.id.iv_advertisement)).getDrawable() instanceof BitmapDrawable);
        AppRun.tap(activity, R.id.iv_advertisement);
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /** The transaction that the payment page was opened for. */
    private static WebTxnModel model(MainActivity activity) {
        // Consumes the next start for result, so a second call sees the next payment page, not
        // this one.
        return (WebTxnModel) shadowOf(activity).getNextStartedActivityForResult().intent.getSerializableExtra("transaction_details");
    }

    private static Object screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(activity.binding.contentFrame.getId());
    }

    private static String wallet(MainActivity activity) {
        return activity.binding.toolbarBinding.toolbarWallet.getText().toString();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
