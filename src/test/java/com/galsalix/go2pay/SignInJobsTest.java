/*
 * Covers signing in from MainActivity's drawer header, where the login screen is a pager with
 * sign-up at page 0 and login at page 1. The tests run sign-up after an unknown-number login, and
 * login by OTP with the resend countdown and PIN entry. They also run an OTP request and resend
 * that outlive activity recreation, and logout followed by password login. Server answers come
 * asynchronously and are polled with waitFor; AppRun.idle() runs pending main-thread work after
 * taps that change fragments or dialogs.
 */
package com.galsalix.go2pay;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galsalix.go2pay.widgets.PinEntryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.ErrorMessages;
import unnamed.LoginFragment;
import unnamed.OtpFragment;
import unnamed.SignUpFragment;

import static com.galsalix.go2pay.AppRun.message;
import static com.galsalix.go2pay.AppRun.view;
import static com.galsalix.go2pay.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign up, login with password and by OTP, the OTP screen, and logout, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    @Test
    public void signUpChecksTheFormTakesTheIdFromLoginAndOpensLogin() throws Exception {
        MainActivity activity = AppRun.launch();
        // With nobody signed in, the drawer header opens the login screen.
        activity.binding.navigationView.getHeaderView(0).performClick();
        AppRun.idle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppRun.idle();
        // An unknown mobile at login: 7011, and its OK hands the number to the sign-up tab.
        ((EditText) view(activity, LoginFragment.class, R.id.et_mobile)).setText("9845007101");
        ((EditText) view(activity, LoginFragment.class, R.id.et_password)).setText("Seven@007");
        view(activity, LoginFragment.class, R.id.btn_login_pass).performClick();
        // The expected text comes from ErrorMessages, so the assertion follows the app's own
        // wording for 7011.
        waitFor("7011", () -> ErrorMessages.getErrorMessage("7011").equals(message()));
        AppRun.idle();
        // OK on that dialog must switch the pager to page 0 and copy the mobile into the sign-up
        // form.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neutral).performClick();
        AppRun.idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("9845007101", ((EditText) view(activity, SignUpFragment.class, R.id.et_mobile)).getText().toString());

        ((EditText) view(activity, SignUpFragment.class, R.id.et_full_name)).setText("Jo");
        view(activity, SignUpFragment.class, R.id.btn_sign_up).performClick();
        // "Jo" has two characters, one short of the three the form requires.
        assertEquals("Full name must be at least 3 characters long", message());
        ((EditText) view(activity, SignUpFragment.class, R.id.et_full_name)).setText("Jo Seven");
        ((EditText) view(activity, SignUpFragment.class, R.id.et_email)).setText("jo7@mail.example");
        ((EditText) view(activity, SignUpFragment.class, R.id.et_password)).setText("Seven@007");
        ((EditText) view(activity, SignUpFragment.class, R.id.et_poi_number)).setText("ABCDE1234F");
        ((Spinner) view(activity, SignUpFragment.class, R.id.spn_poi)).setSelection(2);
        view(activity, SignUpFragment.class, R.id.btn_sign_up).performClick();
        waitFor("sign-up", () -> "Sign up successful".equals(ShadowToast.getTextOfLatestToast()));
        // Success moves the pager back to page 1 under the title Login with the mobile still
        // filled, so only the password is typed again.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Login", activity.binding.toolbarBinding.toolbarTitle.getText().toString());
        // Its first login with the password answers 1010: the OTP screen.
        ((EditText) view(activity, LoginFragment.class, R.id.et_password)).setText("Seven@007");
        view(activity, LoginFragment.class, R.id.btn_login_pass).performClick();
        waitFor("the OTP screen", () -> "OTP Verification".equals(activity.binding.toolbarBinding.toolbarTitle.getText().toString()));
        assertEquals("An OTP has been sent to 9845007101", ((TextView) view(activity, OtpFragment.class, R.id.tv_otp_message)).getText().toString());
        // Back on the OTP screen asks first: No stays, Yes goes back to login.
        activity.onBackPressed();
        // No keeps the OTP screen open; Yes, pressed below, returns to login.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        AppRun.idle();
        assertEquals("OTP Verification", activity.binding.toolbarBinding.toolbarTitle.getText().toString());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        AppRun.idle();
        view(activity, LoginFragment.class, R.id.btn_login_pass);
    }

    @Test
    public void loginByOtpOpensTheOtpScreenWhichResendsAndVerifies() throws Exception {
        MainActivity activity = AppRun.launch();
        AppRun.signedUp("Otto Seven", "9845007102", "Seven@007");
        loginTab(activity);
        EditText mobile = view(activity, LoginFragment.class, R.id.et_mobile);
        // Eight digits fail the ten-digit check, and the message is read at once without waiting.
        mobile.setText("98450071");
        view(activity, LoginFragment.class, R.id.btn_login_otp).performClick();
        assertEquals("Please enter a valid 10 digit mobile number", message());
        mobile.setText("9845007102");
        view(activity, LoginFragment.class, R.id.btn_login_otp).performClick();
        waitFor("the OTP screen", () -> activity.getString(R.string.title_otp).equals(activity.binding.toolbarBinding.toolbarTitle.getText().toString()));
        assertEquals("An OTP has been sent to 9845007102", ((TextView) view(activity, OtpFragment.class, R.id.tv_otp_message)).getText().toString());

        TextView resend = view(activity, OtpFragment.class, R.id.btn_resend);
        // The resend button starts disabled while its countdown runs.
        assertFalse(resend.isEnabled());
        String first = AppRun.server().lastOtp("9845007102");
        // Advancing the main looper by 61 seconds runs the countdown out, after which the label
        // reads Resend OTP and the button can be clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Resend OTP", resend.getText().toString());
        resend.performClick();
        // first was kept from before the resend; waiting until the server's latest OTP differs
        // proves a new one was issued.
        waitFor("a new OTP", () -> !first.equals(AppRun.server().lastOtp("9845007102")));

        PinEntryView pin = view(activity, OtpFragment.class, R.id.pin_otp);
        // After the resend the old OTP no longer matches, which is why verification fails below.
        pin.setText(first);
        // pin.getLeft() is in the parent's coordinates and the sixth box's getRight() in the
        // PinEntryView's. Their sum is that box's right edge in the parent, which must not pass
        // the parent's width.
        assertTrue("the sixth box shows", pin.getLeft() + pin.getChildAt(5).getRight() <= ((View) pin.getParent()).getWidth());
        view(activity, OtpFragment.class, R.id.btn_verify).performClick();
        waitFor("the failure", () -> "OTP verification failed. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        // The newest OTP verifies, and the activity returns to home.
        pin.setText(AppRun.server().lastOtp("9845007102"));
        view(activity, OtpFragment.class, R.id.btn_verify).performClick();
        waitFor("home", () -> "Go2Pay".equals(activity.binding.toolbarBinding.toolbarTitle.getText().toString()));
        // No LoginFragment or SignUpFragment may remain once home is shown.
        assertTrue("the login pages went with their screen", activity.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof LoginFragment || f instanceof SignUpFragment));
        TextView header = activity.binding.navigationView.getHeaderView(0).findViewById(R.id.tv_user_name);
        assertTrue(header.getText().toString(), header.getText().toString().startsWith("Otto Seven\n9845007102"));
        // A freshly signed-up account starts with ₹0.00 in the wallet.
        assertEquals("\u20B90.00\nWallet", activity.binding.toolbarBinding.toolbarWallet.getText().toString());
    }

    @Test
    public void anOtpAskedAndResentAsThePhoneTurnsReachesTheNewScreen() throws Exception {
        MainActivity activity = AppRun.launch();
        AppRun.signedUp("Tess Seven", "9845007108", "Seven@007");
        loginTab(activity);
        ((EditText) view(activity, LoginFragment.class, R.id.et_mobile)).setText("9845007108");
        view(activity, LoginFragment.class, R.id.btn_login_otp).performClick();
        // The activity is recreated right after the OTP request is sent, so the answer must reach
        // turned rather than the first activity.
        MainActivity turned = AppRun.turn();
        waitFor("the OTP screen", () -> turned.getString(R.string.title_otp).equals(turned.binding.toolbarBinding.toolbarTitle.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Clears earlier toasts, so that a toast with the same "An OTP has been sent" text from
        // before cannot satisfy the wait below.
        ShadowToast.reset();
        view(turned, OtpFragment.class, R.id.btn_resend).performClick();
        // A second recreation follows the resend; its return value is not needed because the check
        // reads the toast.
        AppRun.turn();
        waitFor("the resend", () -> "An OTP has been sent to 9845007108".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logoutFromTheDrawerThenLoginWithPassword() throws Exception {
        MainActivity activity = AppRun.launch();
        AppRun.signedIn("Lou Seven", "9845007103", "Seven@007");
        TextView header = activity.binding.navigationView.getHeaderView(0).findViewById(R.id.tv_user_name);
        assertTrue(header.getText().toString().startsWith("Lou Seven"));
        // performIdentifierAction runs the drawer item as if tapped, and sign-out first asks for
        // confirmation.
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_signout, 0);
        assertEquals("Do you want to log out?", message());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        AppRun.idle();
        // After No, the header still names the user, so nothing was logged out.
        assertTrue(header.getText().toString().startsWith("Lou Seven"));
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_signout, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        waitFor("logout", () -> "Sign Up / Login".equals(header.getText().toString()));
        assertEquals("You have logged out.", ShadowToast.getTextOfLatestToast());
        // Once logged out, the wallet amount is hidden from the toolbar.
        assertEquals(View.GONE, activity.binding.toolbarBinding.toolbarWallet.getVisibility());
        assertEquals("Go2Pay", activity.binding.toolbarBinding.toolbarTitle.getText().toString());

        loginTab(activity);
        // The login form is prefilled with the mobile of the user who just logged out.
        assertEquals("9845007103", ((EditText) view(activity, LoginFragment.class, R.id.et_mobile)).getText().toString());
        EditText password = view(activity, LoginFragment.class, R.id.et_password);
        password.setText("Seven");
        view(activity, LoginFragment.class, R.id.btn_login_pass).performClick();
        // "Seven" has five characters, under the eight required, and the message shows without any
        // wait.
        assertEquals("The password must be at least 8 characters long", message());
        password.setText("Seven@007");
        view(activity, LoginFragment.class, R.id.btn_login_pass).performClick();
        waitFor("login", () -> header.getText().toString().startsWith("Lou Seven\n9845007103"));
        assertEquals("Login successful", ShadowToast.getTextOfLatestToast());
        assertEquals("\u20B90.00\nWallet", activity.binding.toolbarBinding.toolbarWallet.getText().toString());
        assertEquals("Go2Pay", activity.binding.toolbarBinding.toolbarTitle.getText().toString());
    }

    /** The drawer header's login screen, on its Login tab. */
    private static void loginTab(MainActivity activity) {
        activity.binding.navigationView.getHeaderView(0).performClick();
        // Lets the login screen's fragments attach before a tab is selected; the idle below lets
        // the selected page settle.
        AppRun.idle();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppRun.idle();
    }
}
