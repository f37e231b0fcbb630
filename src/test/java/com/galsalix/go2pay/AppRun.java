package com.galsalix.go2pay;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import com.galsalix.go2pay.services.LoginOTPService;
import com.galsalix.go2pay.webServices.request.UserRequest;

import go2pay.server.Go2PayServer;
import unnamed.ApiClient;
import unnamed.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would under Robolectric: the stand-in server, the phone permission, MainActivity, the
 * services that the app starts, and the main looper until the answers came.
 */
public final class AppRun {

    private AppRun() {
    }

    public static Go2PayServer server() {
        Go2PayServer server = Go2PayServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(Go2PayServer.PORT));
        return server;
    }

    /** A fresh start of the app: no stored session, the phone permission granted, MainActivity resumed. */
    public static MainActivity launch() throws Exception {
        server();
        Field instance = PrefsStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The screens of an earlier test in this JVM stay registered there: a fresh start has none.
        Field receivers = LocalBroadcastManager.class.getDeclaredField("mInstance");
        receivers.setAccessible(true);
        receivers.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * A new user, signed up and logged in through the app's own requests and LoginOTPService, as the sign-up, login
     * and OTP screens do; the first login of a user answers 1010 and the OTP that the server sent verifies it.
     */
    public static void signedIn(String name, String mobile, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signedUp(name, mobile, password);
        UserRequest login = new UserRequest();
        login.setUserId(mobile);
        login.setPassword(password);
        login.setAggreatorId("OAGG001053");
        assertEquals("1010", ApiClient.getInstance(app).callLoginApi(UserRequest.getApiRequest(login)).execute().body().getStatus());
        final PrefsStore session = PrefsStore.getInstance(app);
        session.putString("_USER_MOBILE", mobile);
        UserRequest verify = new UserRequest();
        verify.setUserId(mobile);
        verify.setOtp(server().lastOtp(mobile));
        verify.setAggreatorId("OAGG001053");
        LoginOTPService.startOtpVerification(app, "VERIFY_USER_BY_OTP", "android.intent.action.USER_PRESENT", verify);
        waitFor("login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return session.getBoolean("_IS_LOGGED_IN");
            }
        });
    }

    /** A new user signed up at the server through the app's own sign-up request; not logged in. */
    public static void signedUp(String name, String mobile, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserRequest signUp = new UserRequest();
        signUp.setName(name);
        signUp.setEmailid(mobile + "@mail.example");
        signUp.setMobileno(mobile);
        signUp.setPassword(password);
        signUp.setDocumentId("ABCDE1234F");
        signUp.setDocumentType("2");
        signUp.setUsertype(1);
        signUp.setAggreatorId("YOUR_AGGREGATOR_ID");
        assertEquals("1000", ApiClient.getInstance(app).callSignUpApi(UserRequest.getApiRequest(signUp)).execute().body().getStatus());
    }

    /** Hands each service that the app started its intent, as Android would. */
    public static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<?> type = Class.forName(intent.getComponent().getClassName());
                if (IntentService.class.isAssignableFrom(type)) {
                    Robolectric.buildIntentService(type.asSubclass(IntentService.class), intent).create().handleIntent();
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs started services and the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }

    public static void idle() {
        runStartedServices();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with this id in the fragment of this class that is on screen (a pager keeps both tabs). */
    public static <T extends View> T view(MainActivity activity, Class<?> fragment, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f) && f.getView() != null && f.getView().isAttachedToWindow()) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no " + fragment.getSimpleName() + " on screen");
    }

    /** The text of the newest message dialog (Dialogs' tv_message) that shows, or null. */
    public static String message() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            TextView text = dialogs.get(i).findViewById(R.id.tv_message);
            if (text != null && dialogs.get(i).isShowing()) {
                return text.getText().toString();
            }
        }
        return null;
    }
}
