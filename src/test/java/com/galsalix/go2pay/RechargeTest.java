/*
 * Runs the mobile, DTH and data card recharge forms as a signed-in user and checks what each one
 * puts into the payment request. The mobile test covers the operator and circle lookup from the
 * number, and the plans screen's price coming back as the amount. It also takes numbers from
 * contacts through fake content resolver cursors, including the drop-down for a contact with two
 * numbers. The DTH and data card test checks each form's input rules and reads the WebTxnModel
 * from the payment page's intent. Two steps run under a German default locale, restored in a
 * finally block, to show that amounts are still written with a dot.
 */
package com.galsalix.go2pay;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.galsalix.go2pay.activity.TariffPlansActivity;
import com.galsalix.go2pay.services.UserApiService;
import com.galsalix.go2pay.webServices.model.WebTxnModel;
import com.galsalix.go2pay.webServices.response.TariffPlanResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recharge screens as a signed-in user runs them from the home shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Test
    public void mobileRechargeLooksUpOperatorAndCircleAndTakesAContactAndAPlansPrice() throws Exception {
        MainActivity activity = AppRun.launch();
        AppRun.signedIn("Asha Rao", "9845081001", "Secret@123");
        AppRun.tap(activity, "Mobile");
        Spinner operator = activity.findViewById(R.id.spn_mobile_operator), circle = activity.findViewById(R.id.spn_mobile_circle);
        EditText number = activity.findViewById(R.id.et_mobile_number), amount = activity.findViewById(R.id.et_mobile_amount);
        // The mobile form loads five operator entries and starts on prepaid.
        AppRun.waitFor("operators", () -> operator.getCount() == 5);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_mobile_prepaid)).isChecked());
        number.setText("9810012345");
        // The lookup has finished once the operator spinner leaves position 0, and it sets the
        // circle as well.
        AppRun.waitFor("operator and circle", () -> operator.getSelectedItemPosition() > 0);
        assertEquals("Airtel|Delhi NCR", operator.getSelectedItem() + "|" + circle.getSelectedItem());

        // An amount of 5 is refused with the amount validation message.
        amount.setText("5");
        AppRun.tap(activity, R.id.bt_rech_pay);
        assertEquals(activity.getString(R.string.str_amt_validation), AppRun.message());

        AppRun.tap(activity, R.id.iv_plans);
        AppRun.waitFor("plans", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent plans = shadowOf(activity).getNextStartedActivityForResult().intent;
        // a price written with its currency, on a device that writes 100,00
        TariffPlanResponse planResponse = (TariffPlanResponse) plans.getSerializableExtra("planResponse");
        // The first top-up plan's price is set to Rs.100 and put back into the intent's extra
        // before the plans screen is built from it.
        planResponse.getTopupPlans().get(0).setPrice("Rs.100");
        plans.putExtra("planResponse", planResponse);
        Locale locale = Locale.getDefault();
        // Under the German locale, a locale-aware format would write 100,00; the amount field must
        // still read 100.00 after the chosen plan's result comes back.
        Locale.setDefault(Locale.GERMANY);
        try {
            TariffPlansActivity plansScreen = Robolectric.buildActivity(TariffPlansActivity.class, plans).setup().get();
            ((RecyclerView) plansScreen.findViewById(R.id.rv_tariff)).getChildAt(0).performClick();
            shadowOf(activity).receiveResult(plans, shadowOf(plansScreen).getResultCode(), shadowOf(plansScreen).getResultIntent());
            assertEquals("100.00", amount.getText().toString());
        } finally {
            // The default locale is global to the JVM, so it is put back even when an assertion
            // fails.
            Locale.setDefault(locale);
        }

        Uri contact = Uri.parse("content://com.android.contacts/contacts/7");
        // The picked contact's URI returns an _ID of 7, and the phone query returns one number
        // with its country code, a space and a dash; the form keeps only the ten digits
        // 9820012345.
        shadowOf(activity.getContentResolver()).setCursor(contact, cursor(ContactsContract.Contacts._ID, "7"));
        shadowOf(activity.getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                cursor(ContactsContract.CommonDataKinds.Phone.NUMBER, "+91 98200-12345", ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, "Meera"));
        // The contact and account permissions are granted beforehand, so the contact icon goes
        // straight to the picker.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        AppRun.tap(activity, R.id.iv_contact);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picker result carries the contact URI, and the new number triggers another lookup
        // that yields a different operator and circle.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));
        assertEquals("9820012345", number.getText().toString());
        AppRun.waitFor("operator and circle", () -> "Mumbai".equals(circle.getSelectedItem()));
        assertEquals("Vi", operator.getSelectedItem());

        // a contact with two numbers: one is picked from the drop-down while no field holds the focus
        RoboCursor numbers = cursor(ContactsContract.CommonDataKinds.Phone.NUMBER, "98100 12345", ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, "Meera");
        // setResults replaces the single row the helper built with two numbers for the same
        // contact.
        numbers.setResults(new Object[][]{{"98100 12345", "Meera"}, {"98110 12345", "Meera"}});
        shadowOf(activity.getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, numbers);
        AppRun.tap(activity, R.id.iv_contact);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(contact));
        if (activity.getCurrentFocus() != null) {
            activity.getCurrentFocus().clearFocus();
        }
        // The drop-down is the PopupWindow held in the static popupWindow field of Dialogs, read
        // by reflection; its content view is the list of numbers.
        Field popup = Class.forName("unnamed.Dialogs").getDeclaredField("popupWindow");
        popup.setAccessible(true);
        ListView choices = (ListView) ((PopupWindow) popup.get(null)).getContentView();
        // Choosing item 1 picks 98110 12345, which the form writes as 9811012345.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        assertEquals("9811012345", number.getText().toString());
    }

    @Test
    public void dthAndDataCardRechargesCheckTheirInputAndOpenThePaymentPage() throws Exception {
        MainActivity activity = AppRun.launch();
        AppRun.signedIn("Vikram Shah", "9845081002", "Secret@123");
        AppRun.tap(activity, "DTH");
        Spinner dth = activity.findViewById(R.id.spn_dth_operator);
        EditText card = activity.findViewById(R.id.et_dth_number);
        // Five DTH operators are loaded; count - 3 selects index 2, and the card field's hint and
        // length follow that choice.
        AppRun.waitFor("DTH operators", () -> dth.getCount() == 5);
        dth.setSelection(dth.getCount() - 3);
        AppRun.waitFor("hint", () -> "Dish TV".equals(dth.getSelectedItem()) && activity.getString(R.string.str_dth_hint_3).equals(card.getHint().toString()));
        // The first input filter limits the card number to 11 characters, and the 11-digit number
        // entered below fits it.
        assertEquals(11, ((InputFilter.LengthFilter) card.getFilters()[0]).getMax());
        // Paying with an empty card number shows the validation message for the selected operator.
        AppRun.tap(activity, R.id.bt_rech_pay);
        assertEquals(activity.getString(R.string.str_dth_validation_3), AppRun.message());
        card.setText("01234567890");
        ((EditText) activity.findViewById(R.id.et_dth_amount)).setText("150");
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // Under the German locale, the model's amount must still read 150.00.
            AppRun.tap(activity, R.id.bt_rech_pay);
            assertEquals("DTH|Dish TV|DELHI|150.00", paymentPage(activity));
        } finally {
            Locale.setDefault(locale);
        }

        AppRun.tap(activity, R.id.bt_rech_cancel);
        AppRun.tap(activity, "Data\nCard");
        Spinner operator = activity.findViewById(R.id.spn_data_operator), circle = activity.findViewById(R.id.spn_data_circle);
        AppRun.waitFor("data card operators", () -> operator.getCount() == 4);
        AppRun.tap(activity, R.id.rb_data_postpaid);
        // Switching to postpaid cuts the operator list from four entries to three.
        assertEquals(3, operator.getCount());
        ((EditText) activity.findViewById(R.id.et_data_number)).setText("9811012345");
        AppRun.waitFor("operator and circle", () -> operator.getSelectedItemPosition() > 0);
        ((EditText) activity.findViewById(R.id.et_data_amount)).setText("200");
        AppRun.tap(activity, R.id.bt_rech_pay);
        // The model's type, operator and circle come from the postpaid choice and the number's
        // lookup, and the whole 200 is collected.
        assertEquals("POSTPAID-DATACARD|Vi|Delhi NCR|200.00", paymentPage(activity));

        // the balance under the long title
        AppRun.server().creditWallet("9845081002", "800");
        // The 800 balance is loaded from the server; the toolbar text must then be the amount and
        // the word Wallet on two lines.
        UserApiService.requestUpdate(activity, false, true);
        TextView wallet = activity.binding.toolbarBinding.toolbarWallet;
        AppRun.waitFor("the balance", () -> "\u20B9800.00\nWallet".equals(wallet.getText().toString()));
        assertEquals("the amount on one line, then Wallet", 2, wallet.getLineCount());
        // The text's layout height must fit inside the view's height minus its padding, so neither
        // line is cut off.
        assertTrue("both lines show", wallet.getLayout().getHeight() <= wallet.getHeight() - wallet.getTotalPaddingTop() - wallet.getTotalPaddingBottom());
    }

    /** The recharge that the payment page was opened for: type, operator, circle and the amount it collects. */
    private static String paymentPage(MainActivity activity) {
        // Consumes MainActivity's next start for result and reads the transaction model from its
        // extra.
        Intent page = shadowOf(activity).getNextStartedActivityForResult().intent;
        WebTxnModel model = (WebTxnModel) page.getSerializableExtra("transaction_details");
        return model.getRechargeType() + "|" + model.getRechargeOperator() + "|" + model.getRechargeCircle() + "|" + model.getTxnAmount();
    }

    /**
     * Builds a one-row cursor from alternating column names and values; the row length is length /
     * 2, so four arguments give two columns and an odd trailing argument is dropped.
     */
    private static RoboCursor cursor(String... columnsAndValues) {
        RoboCursor cursor = new RoboCursor();
        Object[] row = new Object[columnsAndValues.length / 2];
        String[] columns = new String[row.length];
        for (int i = 0; i < row.length; i++) {
            columns[i] = columnsAndValues[2 * i];
            row[i] = columnsAndValues[2 * i + 1];
        }
        cursor.setColumnNames(Arrays.asList(columns));
        cursor.setResults(new Object[][]{row});
        return cursor;
    }
}
