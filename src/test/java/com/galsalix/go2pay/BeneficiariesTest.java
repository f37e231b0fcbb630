/*
 * Robolectric test of the beneficiary screens after a fresh launch and sign-in: it opens Manage
 * Beneficiary from the drawer, adds a beneficiary and then deletes it. Adding goes through
 * AddBeneficiaryActivity, SearchIFSCActivity and an OTP prompt. Robolectric only records started
 * activities, so the test builds each child from the intent its parent started and hands its
 * result back by hand. Messages are read and answered through AppRun.dialog, and open waits for
 * the list's loading dialog to close before the list is used.
 */
package com.galsalix.go2pay;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.galsalix.go2pay.activity.AddBeneficiaryActivity;
import com.galsalix.go2pay.activity.SearchIFSCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.galsalix.go2pay.AppRun.dialog;
import static com.galsalix.go2pay.AppRun.server;
import static com.galsalix.go2pay.AppRun.tap;
import static com.galsalix.go2pay.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BeneficiariesTest {

    @Test
    public void addsABeneficiaryWithOtpAndIfscThenDeletesItOnlyOnYes() throws Exception {
        MainActivity activity = AppRun.launch();
        AppRun.signedIn("Dev Owner", "9845090961", "Passw0rd@9", false);
        open(activity);
        tap(activity.binding.contentFrame, "Add beneficiary");
        AddBeneficiaryActivity add = Robolectric.buildActivity(AddBeneficiaryActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        tap(add.getWindow().getDecorView(), "Save");
        // Saving with every field empty stops at the holder name check first; the neutral button
        // closes the message.
        assertEquals("Please enter account holder name", dialog(R.id.btn_neutral));
        ((EditText) add.findViewById(R.id.et_acc_name)).setText("Kiran Rao");
        ((EditText) add.findViewById(R.id.et_acc_number)).setText("123456789012");

        tap(add.getWindow().getDecorView(), "Save");
        // With the name and the number filled in, the next missing field is the IFSC code.
        assertEquals("Please enter ifsc code", dialog(R.id.btn_neutral));
        AppRun.tap(add, R.id.tv_ifsc_code);
        ShadowActivity.IntentForResult search = shadowOf(add).getNextStartedActivityForResult();
        SearchIFSCActivity banks = Robolectric.buildActivity(SearchIFSCActivity.class, search.intent).setup().get();
        ((EditText) banks.findViewById(R.id.et_ifsc_code)).setText("sbin0000691");
        // The code is typed in lower case, and the add screen later shows SBIN0000691 in upper
        // case.
        tap(banks.getWindow().getDecorView(), "Search");
        RecyclerView found = banks.findViewById(R.id.rv_bank_name);
        // The search answer comes from the server, and exactly one laid-out row means exactly one
        // bank matched.
        waitFor("bank", () -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        // The search screen's result code and data are delivered to the add screen under the
        // intent it was started with.
        shadowOf(add).receiveResult(search.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("SBIN0000691", ((TextView) add.findViewById(R.id.tv_ifsc_code)).getText().toString());

        tap(add.getWindow().getDecorView(), "Save");
        waitFor("OTP prompt", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog otp = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.et_otp)).setText(server().lastOtp("9845090961"));
        otp.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // dialog(0) reads the latest message without clicking, so polling it dismisses nothing.
        waitFor("added", () -> "Beneficiary added successfully.".equals(dialog(0)));
        dialog(R.id.btn_neutral);
        assertEquals(true, add.isFinishing());

        // Going home and reopening makes the list load again from the server, so the new entry is
        // read back from there.
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_home, 0);
        RecyclerView list = open(activity);
        waitFor("list", () -> AppRun.withText(activity.binding.contentFrame, "Kiran Rao") != null);
        assertEquals("123456789012\nState Bank of India\nNew Delhi Main", ((TextView) list.findViewById(R.id.tv_bene_details)).getText().toString());
        list.findViewById(R.id.iv_bene_delete).performClick();
        // Answering No keeps the beneficiary, and after idling the adapter still has one row.
        assertEquals("Are you sure you want to delete Kiran Rao from your beneficiary list?", dialog(R.id.btn_negative));
        AppRun.idle();
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewById(R.id.iv_bene_delete).performClick();
        dialog(R.id.btn_positive);
        waitFor("deleted", () -> list.getAdapter().getItemCount() == 0);
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_home, 0);
        // Reopening after the delete shows that the entry is gone at the server, not only from the
        // shown adapter.
        RecyclerView reloaded = open(activity);
        assertEquals(0, reloaded.getAdapter().getItemCount());
    }

    /** Opens Manage Beneficiary from the drawer; its list once loaded. */
    private static RecyclerView open(MainActivity activity) throws Exception {
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_manage_bene, 0);
        AppRun.idle();
        // The screen shows a progress dialog while the list loads, and its hiding marks the
        // arrival of the answer.
        waitFor("list loaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        return activity.binding.contentFrame.findViewById(R.id.rv_beneficiary);
    }
}
