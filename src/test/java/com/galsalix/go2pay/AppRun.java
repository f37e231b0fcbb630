package com.galsalix.go2pay;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.JobIntentService;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.galsalix.go2pay.services.LoginOTPService;
import com.galsalix.go2pay.webServices.model.WebTxnModel;
import com.galsalix.go2pay.webServices.request.UserRequest;

import go2pay.server.Go2PayServer;
import unnamed.ApiClient;
import unnamed.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would under Robolectric: the stand-in server, the phone permission, MainActivity, the
 * services that the app starts, and the main looper until the answers came.
 */
public final class AppRun {

    private static ActivityController<MainActivity> main;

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
        return launch(true);
    }

    /** A fresh start; without the phone permission MainActivity asks for it first. */
    public static MainActivity launch(boolean phonePermission) throws Exception {
        server();
        // a new process: no pending web transaction, no stored session, no receivers of an earlier test
        WebTxnModel.clearInstance();
        Field instance = PrefsStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        if (phonePermission)
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return main.get();
    }

    /** The phone turned: Android makes MainActivity anew before any answer on its way comes, and this is the new one. */
    public static MainActivity turn() {
        main.recreate();
        return main.get();
    }

    /**
     * A new user, signed up and logged in through the app's own requests and LoginOTPService, as the sign-up, login
     * and OTP screens do; the first login of a user answers 1010 and the OTP that the server sent verifies it.
     */
    public static void signedIn(String name, String mobile, String password) throws Exception {
        signedIn(name, mobile, password, false);
    }

    /** As signedIn; with kyc the KYC is done at the server before the login reads the user info. */
    public static void signedIn(String name, String mobile, String password, boolean kyc) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signedUp(name, mobile, password);
        if (kyc) {
            server().completeKyc(mobile);
        }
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

    /**
     * Hands each job that the app enqueued (JobIntentService.enqueueWork) to its service, as Android would. The job
     * scheduler keeps no work items here, so the work comes as an empty intent.
     */
    public static void runEnqueuedWork() {
        Application app = RuntimeEnvironment.getApplication();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            scheduler.cancel(job.getId());
            try {
                Class<? extends Service> type = Class.forName(job.getService().getClassName()).asSubclass(Service.class);
                Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
                work.setAccessible(true);
                work.invoke(Robolectric.buildService(type).create().get(), new Intent());
            } catch (ReflectiveOperationException e) {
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

    /** The balance of a wallet at the stand-in, asked as the app's UserApiService asks it. */
    public static String balance(String walletId) throws Exception {
        UserRequest request = new UserRequest();
        request.setWalletId(walletId);
        return ApiClient.getInstance(RuntimeEnvironment.getApplication()).callWalletBalanceApi(request).execute().body().getStatus();
    }

    /** Clicks the shown view whose text is text, as a user's tap does. */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        idle();
    }

    static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The message of the latest dialog that Dialogs showed, and that dialog's button with the id clicked. */
    public static String dialog(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = dialog == null ? null : (TextView) dialog.findViewById(R.id.tv_message);
        String message = view == null ? "" : view.getText().toString();
        if (button != 0) {
            dialog.findViewById(button).performClick();
            idle();
        }
        return message;
    }

    /** Hands the page's client a certificate error, then taps the dialog's OK: "proceeded", "cancelled" or "waiting". */
    public static String certificateError(WebView web) {
        final String[] answer = {"waiting"};
        shadowOf(web).getWebViewClient().onReceivedSslError(web, new SslErrorHandler() {
            @Override
            public void proceed() {
                answer[0] = "proceeded";
            }

            @Override
            public void cancel() {
                answer[0] = "cancelled";
            }
        }, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return answer[0];
    }

    public static void idle() {
        runStartedServices();
        runEnqueuedWork();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown view whose text is text on the activity's screen, as a user would, and runs what it started. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view with this id on the activity's screen and runs what it started. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The view with this id in the fragment of this class that is on screen (a pager keeps both tabs). */
    public static <T extends View> T view(MainActivity activity, Class<?> fragment, int id) {
        for (Fragment f : fragments(activity.getSupportFragmentManager())) {
            if (fragment.isInstance(f) && f.getView() != null && f.getView().isAttachedToWindow()) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no " + fragment.getSimpleName() + " on screen");
    }

    /** The fragments of this manager and, in turn, those of their child managers (a screen's pager pages). */
    public static List<Fragment> fragments(FragmentManager manager) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment f : manager.getFragments()) {
            all.add(f);
            if (f.getHost() != null) {
                all.addAll(fragments(f.getChildFragmentManager()));
            }
        }
        return all;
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
