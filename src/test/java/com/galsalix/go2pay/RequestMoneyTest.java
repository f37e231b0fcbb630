/*
 * Exercises the Request Money screen end to end. Two accounts are signed in, a fake address book
 * is registered under the contacts authority, and contact permissions are granted. The contact
 * icon's pick intent is then answered with a contact URI. For each pick the app queries Contacts
 * twice, first for the contact id and then for its phones, and it fills the mobile field only from
 * a usable number. The test then covers the amount check, the successful request and the cleared
 * form.
 */
package com.galsalix.go2pay;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.galsalix.go2pay.AppRun.dialog;
import static com.galsalix.go2pay.AppRun.tap;
import static com.galsalix.go2pay.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RequestMoneyTest {

    @Test
    public void asksAContactPickedFromTheAddressBookForMoney() throws Exception {
        MainActivity activity = AppRun.launch();
        AppRun.signedIn("Neha Payer", "9845090931", "Passw0rd@9", false);
        AppRun.signedIn("Vik Asker", "9845090932", "Passw0rd@9", true);
        // Registering under ContactsContract.AUTHORITY sends the app's contact queries to Contacts
        // instead of the device's provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Granted up front so the app's permission checks pass without a runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS);

        tap(activity.binding.contentFrame, "Request\nMoney");
        View screen = activity.binding.contentFrame;
        EditText mobile = screen.findViewById(R.id.et_mob_number), amount = screen.findViewById(R.id.et_amount);
        // Contact 2 yields only "2345", which is not a mobile number, so the app rejects it with a
        // toast.
        pick(activity, screen, 2);
        assertEquals("A Valid Mobile Number Not Found..", ShadowToast.getTextOfLatestToast());
        pick(activity, screen, 1);
        // "+91 98450-90931" arrives as "9845090931": the country code, the space and the dash are
        // gone, leaving ten digits.
        assertEquals("9845090931", mobile.getText().toString());

        amount.setText("5");
        tap(screen, "Request Money");
        // ₹5 is under the ₹10 minimum, so the request stops at a dialog.
        assertEquals("Please enter an amount of at least \u20B910", dialog(R.id.btn_neutral));
        amount.setText("250");
        ((EditText) screen.findViewById(R.id.et_purpose)).setText("Dinner");
        tap(screen, "Request Money");
        // The request answers asynchronously, so the result dialog is polled for rather than read
        // at once.
        waitFor("answer", () -> "Request for the money is successful.".equals(dialog(0)));
        // Concatenating both fields gives "" only when each is empty, so one assertion checks that
        // the form was cleared.
        assertEquals("", mobile.getText().toString() + amount.getText());
    }

    /** Taps the contact icon and picks contact id in the address book that opened. */
    private static void pick(MainActivity activity, View screen, int id) {
        screen.findViewById(R.id.iv_contact).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // Answers the pick as the address book would: RESULT_OK with the contacts content URI and
        // the id appended, so picking 2 ends that URI in "2".
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(id))));
    }

    /** The address book: contact 1 has a mobile number, contact 2 a landline extension only. */
    public static final class Contacts extends ContentProvider {
        /**
         * Rows are built to the caller's projection, and MatrixCursor.addRow throws unless the
         * value count equals the column count. The id lookup must therefore ask for one column and
         * the phone lookup for two.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // A query without selection args is the id lookup: it returns the picked URI's last
            // segment, "1" or "2", which the phone query then passes as args[0].
            if (args == null) {
                cursor.addRow(new Object[]{uri.getLastPathSegment()});
            } else if (args[0].equals("1")) {
                cursor.addRow(new Object[]{"+91 98450-90931", "Neha"});
            } else {
                cursor.addRow(new Object[]{"2345", "Office"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded; the write methods below do nothing
            // because the test only reads.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
