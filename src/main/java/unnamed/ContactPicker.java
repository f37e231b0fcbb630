/*
 * Reads the phone numbers of a picked contact and puts one of them into an EditText.
 * readContactNumbers finds the contact's id, then every phone row for that id, cutting each number
 * down to its last ten digits. fillNumberFromContact fills the field directly when exactly one
 * number results, offers a popup list when there are several and shows a toast when there are
 * none.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import java.util.ArrayList;

public final class ContactPicker {

    /**
     * @param contactUri The contact Uri to query
     * @return Mobile Number List for specific contact
     */
    private static ArrayList<String> readContactNumbers(final Uri contactUri, final Context context) {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = null;
        Cursor phoneCursor = null;
        String contactId = null;
        String phoneNo = null;
        try {
            // Resolves the picked Uri to its _id, which keys the phone query below; if the cursor
            // is empty, contactId stays null.
            cursor = context.getContentResolver().query(contactUri, new String[]{BaseColumns._ID}, null, null, null);
            if (cursor.moveToFirst()) {
                contactId = cursor.getString(cursor.getColumnIndex("_id"));
            }
            cursor.close();

            phoneCursor = context.getContentResolver().query(// Querying phone Details
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId}, null);

            while (phoneCursor.moveToNext()) {
                // Each row has its own try block, so a bad row is skipped and the rest are still
                // read.
                try {
                    phoneNo = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String phoneName = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    "contactNumber --> ".concat(String.valueOf(phoneNo));
                    LogUtils.debug();
                    "contactName --> ".concat(String.valueOf(phoneName));
                    LogUtils.debug();
                    if (phoneNo != null && phoneNo.length() != 0) {
                        // Strips every non-digit and keeps the last ten digits of numbers with ten
                        // or more; for example, (0) 98765 43210 becomes 09876543210 and then
                        // 9876543210. Shorter numbers are dropped.
                        phoneNo = phoneNo.replaceAll("\\D+", ""); //to remove special characters
                        if (phoneNo.length() >= 10) {
                            phoneNo = phoneNo.substring(phoneNo.length() - 10);
                            list.add(phoneNo);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            phoneCursor.close();
            return list;
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception escaped the queries; the caller treats null like an empty
        // result.
        return null;
    }

    /**
     * @param uri    Contact Uri
     * @param numberEditText EditText to fill number
     * @param activity {@link Activity} to show toast
     */
    public static void fillNumberFromContact(final Uri uri, final Activity activity, final EditText numberEditText) {
        ArrayList<String> list = readContactNumbers(uri, activity);
        // This branch takes null, empty, or two or more numbers; exactly one number goes to the
        // else branch.
        if (list == null || list.isEmpty() || list.size() != 1) {
            if ((list != null && !list.isEmpty())) {
                // The popup appears below the field, shifted 5 px left. The listener is set on
                // Dialogs.popupWindow, so this relies on that field referring to the popup just
                // created.
                PopupWindow popupWindow = Dialogs.createListPopup(numberEditText.getContext(), list);
                popupWindow.showAsDropDown(numberEditText, -5, 0);
                ListView listView = (ListView) Dialogs.popupWindow.getContentView();
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Hides the keyboard, dismisses the popup, flashes the row with a 10 ms
                        // fade and writes the chosen number with the cursor at its end.
                        InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        mgr.hideSoftInputFromWindow(numberEditText.getWindowToken(), 0);
                        Animation fadeInAnimation = AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in);
                        fadeInAnimation.setDuration(10);
                        Dialogs.popupWindow.dismiss();
                        view.startAnimation(fadeInAnimation);
                        numberEditText.setText(parent.getItemAtPosition(position).toString());
                        numberEditText.setSelection(numberEditText.getText().toString().length());
                    }
                });
            } else {
                // Clears any earlier number so that no stale value is kept.
                numberEditText.setText(null);
                Toast.makeText(activity, "A Valid Mobile Number Not Found..", Toast.LENGTH_SHORT).show();
            }
        } else {
            String number = list.get(0);
            if (!TextUtils.isEmpty(number)) {
                numberEditText.setText(number);
                numberEditText.setSelection(numberEditText.getText().toString().length());
            } else {
                Toast.makeText(activity, "A Valid Mobile Number Not Found..", Toast.LENGTH_SHORT).show();
            }
        }

    }

}
