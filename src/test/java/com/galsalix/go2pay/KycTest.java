/*
 * Drives the app's two KYC flows through Robolectric: the quick KYC dialog that appears after
 * sign-in, and the web KYC page that the account screen starts for a result. Each test launches
 * MainActivity and signs in through AppRun, then reads the outcome from toasts, dialogs and the
 * user info in PrefsStore. openKycPage only peeks at the started page, and returnResult later
 * consumes that start record and feeds the page's result back to MainActivity. Each open must
 * therefore be paired with one returnResult before the next open.
 */
package com.galsalix.go2pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galsalix.go2pay.activity.WebKYCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import unnamed.AccountFragment;
import unnamed.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KycTest {

    @Test
    public void quickKycChecksItsFieldsSavesMiniKycAndIsNotOfferedAgain() throws Exception {
        MainActivity activity = AppRun.launch();
        AppRun.signedIn("Quick Kyc", "9845010001", "Secret@123");
        // The latest dialog after sign-in is taken as the quick KYC form; it is final because the
        // wait condition below reads its showing state.
        final Dialog kyc = ShadowDialog.getLatestDialog();
        EditText number = kyc.findViewById(R.id.et_poi_number);
        // Submitting an empty form fails on the number first, and the type check is only reached
        // once a number is present, as the next two toasts show.
        kyc.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter POI number", ShadowToast.getTextOfLatestToast());
        number.setText("ABCDE1234F");
        kyc.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please select POI type", ShadowToast.getTextOfLatestToast());
        ((Spinner) kyc.findViewById(R.id.spn_poi)).setSelection(2);
        // With the number and a spinner selection both set, submitting closes the dialog and a
        // congratulations dialog takes its place.
        kyc.findViewById(R.id.btn_submit).performClick();
        AppRun.waitFor("quick KYC", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !kyc.isShowing();
            }
        });
        assertEquals("Congratulations! Quick KYC successfully completed.", message(ShadowDialog.getLatestDialog()));
        // The saved user info holds a mini KYC status of "1" once the quick KYC succeeds.
        assertEquals("1", PrefsStore.getInstance(activity).getUserInfo().getMiniKycStatus());
        // Building a second MainActivity and idling must add no dialog, so the latest dialog stays
        // the same object and the form isn't offered again.
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.idle();
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void webKycFromTheAccountScreenCancelsThenCompletes() throws Exception {
        MainActivity activity = AppRun.launch();
        AppRun.signedIn("Web Kyc", "9845010002", "Secret@123");
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_account, 0);
        AppRun.idle();
        final AccountFragment account = AccountFragment.getInstance();
        AppRun.waitFor("profile", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return account.binding.etMobile.getText().length() > 0;
            }
        });

        WebKYCActivity page = openKycPage(activity, account);
        // The first back press only warns with a toast; the second closes the page with its
        // result, which MainActivity turns into the cancelled toast.
        page.onBackPressed();
        assertEquals(page.getString(R.string.str_kyc_back_alert), ShadowToast.getTextOfLatestToast());
        page.onBackPressed();
        returnResult(activity, page);
        assertEquals("KYC process is cancelled.", ShadowToast.getTextOfLatestToast());

        page = openKycPage(activity, account);
        // The page's WebView client is expected to cancel a certificate error, as
        // AppRun.certificateError reports it.
        assertEquals("cancelled", AppRun.certificateError((WebView) page.findViewById(R.id.web_kyc)));
        Object bridge = shadowOf((WebView) page.findViewById(R.id.web_kyc)).getJavascriptInterface("OxymoneyKyc");
        Method setKycResults = bridge.getClass().getMethod("setKycResults", String.class);
        // The bridge's class need not be public, so setAccessible lets the reflective call reach
        // setKycResults from this package.
        setKycResults.setAccessible(true);
        // The server marks KYC done before the page reports success, so the status read after the
        // result is "1".
        AppRun.server().completeKyc("9845010002");
        setKycResults.invoke(bridge, "TXN1|9845010002|success|done");
        returnResult(activity, page);
        assertEquals("Your KYC status is updated", message(ShadowDialog.getLatestDialog()));
        // Once KYC is updated, the account screen's update link is disabled.
        assertFalse(account.binding.tvUpdateKyc.isEnabled());
        assertEquals("1", PrefsStore.getInstance(activity).getUserInfo().getKycStatus());
    }

    /**
     * Clicks the account screen's KYC link and waits until MainActivity has started an activity
     * for result. It then checks that the activity is WebKYCActivity and builds that page from the
     * same intent. It only peeks, so the start record stays queued for returnResult.
     */
    private static WebKYCActivity openKycPage(MainActivity activity, AccountFragment account) throws Exception {
        account.binding.tvUpdateKyc.performClick();
        final ShadowActivity main = shadowOf(activity);
        AppRun.waitFor("KYC page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.peekNextStartedActivityForResult() != null;
            }
        });
        Intent intent = main.peekNextStartedActivityForResult().intent;
        assertEquals(WebKYCActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebKYCActivity.class, intent).setup().get();
    }

    /**
     * Consumes MainActivity's next start record and delivers the page's result code and result
     * intent under that intent. It then idles so the handlers, and the toasts or dialogs they
     * raise, have run before the caller asserts.
     */
    private static void returnResult(MainActivity activity, Activity page) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotSame(null, started);
        shadowOf(activity).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        AppRun.idle();
    }

    /**
     * Reads the tv_message text of a dialog built on the app's common message layout;
     * NavigationTest uses it too.
     */
    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
    }
}
