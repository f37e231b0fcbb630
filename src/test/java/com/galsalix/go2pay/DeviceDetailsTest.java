/*
 * Robolectric tests of MainActivity's phone-permission request and of what a connectivity
 * broadcast makes it do. The first test grants the permission after the rationale and then sends
 * two connectivity changes. The first change sends the device details and raises no dialog; the
 * second, with the server requiring version 2, shows the update prompt that opens the store page.
 * The second test denies the permission and expects the app settings screen to open and the
 * activity to finish.
 */
package com.galsalix.go2pay;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceDetailsTest {

    @Test
    public void connectivityChangeSendsDeviceDetailsOnceAndAnOldVersionIsAskedToUpdate() throws Exception {
        Go2PayApplication app = (Go2PayApplication) RuntimeEnvironment.getApplication();
        // A device id is set on the telephony service before launch; READ_PHONE_STATE is granted
        // only later, after the rationale.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        MainActivity activity = AppRun.launch(false);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.permission_rationale), KycTest.message(ask));
        ask.findViewById(R.id.btn_neutral).performClick();
        // The rationale's button requests the permission under code 111, and the result is then
        // delivered with that same code.
        assertEquals(111, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(111, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});

        connectivityChange(activity);
        assertEquals("127.0.0.1", app.deviceId);
        assertTrue(PrefsStore.getInstance(app).getBoolean("_SEND_DEVICE_DETAILS"));
        // Sending the details shows no new dialog: the latest one is still the permission
        // rationale.
        assertSame(ask, ShadowDialog.getLatestDialog());
        AppRun.server().requireVersion(2);
        try {
            connectivityChange(activity);
        } finally {
            // Version 1 is restored even if the broadcast throws, so the server does not go on
            // requiring version 2.
            AppRun.server().requireVersion(1);
        }
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("A newer version of application is available.\nPlease update.", KycTest.message(update));
        update.findViewById(R.id.btn_neutral).performClick();
        // The update button opens the app's store page, found by its package name.
        assertEquals("market://details?id=com.galsalix.go2pay", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void deniedPhonePermissionOpensTheAppSettings() throws Exception {
        MainActivity activity = AppRun.launch(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neutral).performClick();
        activity.onRequestPermissionsResult(111, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.galsalix.go2pay", settings.getDataString());
        assertTrue(activity.isFinishing());
    }

    /**
     * The extra 2000 ms of main-looper time runs work that the broadcast posts with a delay, and
     * the last idle runs any services that work starts.
     */
    private static void connectivityChange(MainActivity activity) {
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        AppRun.idle();
    }
}
