/*
 * Checks the passbook list after a real transfer, the detail screen of one entry, and saving
 * selected entries as a PDF receipt. The owner is credited 800 on the server and sends 300 to the
 * payee through the home screen, so the passbook has exactly two rows. A long press starts
 * MainActivity's action mode, whose download item asks for storage permission before writing the
 * receipt; the permission result is handed to the activity directly. After a receipt is saved, the
 * dialog's negative button starts nothing, while the positive one starts a viewer for the PDF.
 */
package com.galsalix.go2pay;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalix.go2pay.activity.PassbookDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static com.galsalix.go2pay.AppRun.dialog;
import static com.galsalix.go2pay.AppRun.server;
import static com.galsalix.go2pay.AppRun.tap;
import static com.galsalix.go2pay.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PassbookTest {

    @Test
    public void listsTheMovesOpensOneAndSavesTheSelectedAsAReceipt() throws Exception {
        MainActivity activity = AppRun.launch();
        // The payee is signed up first so its number exists; the later sign-in is the wallet the
        // transfer is made from.
        AppRun.signedIn("Om Payee", "9845090951", "Passw0rd@9", false);
        AppRun.signedIn("Ila Owner", "9845090952", "Passw0rd@9", true);
        server().creditWallet("9845090952", "800");
        View screen = activity.binding.contentFrame;
        tap(screen, "Send\nMoney");
        ((EditText) screen.findViewById(R.id.et_mob_number)).setText("9845090951");
        ((EditText) screen.findViewById(R.id.et_amount)).setText("300");
        tap(screen, "Send Money");
        waitFor("success screen", () -> AppRun.withText(screen, "Home") != null);
        tap(screen, "Home");

        tap(screen, "Passbook");
        RecyclerView rows = screen.findViewById(R.id.rv_passbook);
        // The newest entry comes first: row 0 is the 300 sent to the payee, and row 1 is the 800
        // credit.
        waitFor("rows", () -> rows.getChildCount() == 2);
        assertRow(rows.getChildAt(0), "Sent To Wallet 9845090951", "\u20B9300.00", R.mipmap.wallet_send);
        assertRow(rows.getChildAt(1), "Added To Wallet", "\u20B9800.00", R.mipmap.wallet_add);

        // Tapping an entry starts PassbookDetailActivity, which is built from that intent to check
        // that it shows the same amount.
        rows.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        PassbookDetailActivity shown = Robolectric.buildActivity(PassbookDetailActivity.class, detail).setup().get();
        assertEquals("\u20B9800.00", ((TextView) shown.findViewById(R.id.tv_amount)).getText().toString());

        // The long press both selects the row and starts action mode, whose title counts the
        // selection.
        assertTrue("the long press is taken, so no tap follows it", rows.getChildAt(0).performLongClick());
        AppRun.idle();
        assertEquals("1 Selected", activity.actionMode.getTitle().toString());
        // The download item is clicked through the action mode callback, as a menu tap would do.
        activity.actionModeCallback.onActionItemClicked(activity.actionMode, activity.actionMode.getMenu().findItem(R.id.action_download));
        AppRun.idle();
        assertEquals(activity.getString(R.string.permission_gallery), dialog(R.id.btn_neutral));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Robolectric records a permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS; consuming it here leaves later getNextStartedActivity calls
        // with only the app's own starts.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // The permissions are granted in the shadow application before the result reaches the
        // activity, so any check it makes at that point sees them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        String saved = activity.getString(R.string.str_report_generated_success);
        waitFor("receipt", () -> saved.equals(dialog(0)));
        dialog(R.id.btn_negative);
        // The negative button closes the dialog without starting a viewer.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The receipt is written under the Documents folder of external storage; exactly one file
        // exists after the first download, and its bytes begin with the PDF header.
        File[] receipts = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOCUMENTS).listFiles();
        assertEquals(1, receipts.length);
        assertTrue(new String(Files.readAllBytes(receipts[0].toPath()), "ISO-8859-1").startsWith("%PDF"));

        // This time the row is selected through real touch events, so the list's own long-press
        // detection is exercised.
        longPress(rows, 1);
        activity.actionModeCallback.onActionItemClicked(activity.actionMode, activity.actionMode.getMenu().findItem(R.id.action_download));
        waitFor("second receipt", () -> saved.equals(dialog(0)));
        dialog(R.id.btn_positive);
        // The positive button opens the receipt with the PDF MIME type.
        assertEquals("application/pdf", shadowOf(activity).getNextStartedActivity().getType());
    }

    /**
     * Checks one row's text, amount and icon; the icon is compared by the resource id its drawable
     * was created from, which Robolectric's drawable shadow records.
     */
    private static void assertRow(View row, String description, String amount, int icon) {
        assertEquals(description, ((TextView) row.findViewById(R.id.tv_txn_detail)).getText().toString());
        assertEquals(amount, ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.iv_transaction_type)).getDrawable()).getCreatedFromResId());
    }

    /** A finger held on the row past the long-press time, then lifted. */
    private static void longPress(RecyclerView rows, int row) {
        // Both events share one down time so the list treats them as a single gesture, placed 5 px
        // inside the row's top-left corner.
        long down = SystemClock.uptimeMillis();
        float y = rows.getChildAt(row).getTop() + 5;
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, y, 0));
        // Running the main looper 300 ms past the long-press timeout lets the long-press callback
        // posted on ACTION_DOWN fire before the finger lifts.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 300, TimeUnit.MILLISECONDS);
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, y, 0));
        AppRun.idle();
    }
}
