/*
 * Walks MainActivity's drawer items, drawer header, OTP screen and back button, checking after
 * each step which fragment sits in the content frame. Back on the OTP screen asks for
 * confirmation, and back on the login screen returns home. On home it takes a second press in
 * quick succession to leave.
 */
package com.galsalix.go2pay;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.HomeFragment;
import unnamed.LoginSignupFragment;
import unnamed.OtpFragment;
import unnamed.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void drawerHeaderOtpBackAndTheDoubleBackToLeave() throws Exception {
        MainActivity activity = AppRun.launch();
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_account, 0);
        AppRun.idle();
        assertTrue(screen(activity) instanceof LoginSignupFragment);
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_home, 0);
        AppRun.idle();
        assertTrue(screen(activity) instanceof HomeFragment);
        // Tapping the drawer header while signed out opens the login screen, just as the account
        // item did.
        activity.binding.navigationView.getHeaderView(0).performClick();
        AppRun.idle();
        assertTrue(screen(activity) instanceof LoginSignupFragment);

        // Screen 8 as the login tab's OTP button opens it (the login job's wiring), after it saved the mobile.
        PrefsStore.getInstance(activity).putString("_USER_MOBILE", "9845010003");
        activity.onValue(8);
        AppRun.idle();
        assertEquals("OTP Verification", activity.binding.toolbarBinding.toolbarTitle.getText().toString());
        // Back on the OTP screen opens a confirmation dialog; its negative button keeps the OTP
        // screen, and its positive button goes back to login.
        activity.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.str_sms_receive_alert), KycTest.message(ask));
        ask.findViewById(R.id.btn_negative).performClick();
        AppRun.idle();
        assertTrue(screen(activity) instanceof OtpFragment);
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        AppRun.idle();
        assertTrue(screen(activity) instanceof LoginSignupFragment);

        activity.onBackPressed();
        AppRun.idle();
        assertTrue(screen(activity) instanceof HomeFragment);
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // After 2100 ms of main-looper time the earlier press no longer counts, so the next press
        // only warns again and the activity stays; the press right after it finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * The fragment currently in the content frame, found by the frame's id.
     */
    private static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(activity.binding.contentFrame.getId());
    }
}
