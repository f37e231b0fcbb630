/*
 * Robolectric tests that drive MainActivity through AppRun against the local server that HTTP is
 * routed to. Each test launches a fresh app, signs in a new user with its own mobile number, and
 * then acts as a user would. The first test moves money at the server through ApiClient. It then
 * checks that UserApiService.requestUpdate brings the toolbar balance and the history list up to
 * date, also after the home fragment's view is rebuilt. The other tests open the account screen
 * from the drawer and follow three flows: the profile edit, the photo pick, crop and upload, and
 * the password change. Each flow is checked both in what the screens show and in what the server
 * then holds.
 */
package com.galsalix.go2pay;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galsalix.go2pay.activity.ChangePasswordActivity;
import com.galsalix.go2pay.activity.ImageSelectorActivity;
import com.galsalix.go2pay.services.UserApiService;
import com.galsalix.go2pay.webServices.request.TransactionManagerRequest;
import com.galsalix.go2pay.webServices.request.UserRequest;
import com.galsalix.go2pay.webServices.response.UserInfo;

import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.AccountFragment;
import unnamed.ApiClient;
import unnamed.ImageZoomHelper;
import unnamed.PrefsStore;

import static com.galsalix.go2pay.AppRun.view;
import static com.galsalix.go2pay.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet balance and history refresh, and the account screen: profile, name, photo, password. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void userApiServiceRefreshesTheToolbarBalanceAndTheRecentRecharges() throws Exception {
        MainActivity activity = AppRun.launch();
        AppRun.signedIn("Wally Seven", "9845007104", "Seven@007");
        // The wallet gets 500 at the server so that the 149 recharge below can be paid; the
        // toolbar later shows 500 − 149 = 351.
        AppRun.server().creditWallet("9845007104", "500");
        PrefsStore session = PrefsStore.getInstance(activity);
        UserInfo user = session.getUserInfo();
        TransactionManagerRequest recharge = new TransactionManagerRequest();
        recharge.setWalletId(user.getWalletId());
        recharge.setUserId(user.getId());
        recharge.setAggreatorid(user.getAggreatorId());
        recharge.setRechargeNumber("9845007199");
        recharge.setRechargeType("PREPAID");
        recharge.setRechargeOperator("Airtel");
        recharge.setRechargeCircle("Karnataka");
        recharge.setRechargeAmt("149");
        // The recharge goes straight to the server with the session's token and security key, not
        // through the app's screens, so the app has not yet been told of it.
        assertEquals("1000", ApiClient.getInstance(activity).callGoForPaymentApi(TransactionManagerRequest.getApiRequest(recharge,
                session.getString("_TOKEN"), session.getString("_SECURITY_KEY"))).execute().body().getStatusCode());
        // A second of main-looper time passes and the history panel is still hidden, so what makes
        // it appear later is the requestUpdate call below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View history = activity.findViewById(R.id.ll_history);
        assertEquals(View.GONE, history.getVisibility());

        UserApiService.requestUpdate(activity, true, true);
        // The toolbar text is the balance with the rupee sign and two decimals, then a second line
        // "Wallet": 500 credited less the 149 recharge gives 351.00.
        waitFor("the balance", () -> "\u20B9351.00\nWallet".equals(activity.binding.toolbarBinding.toolbarWallet.getText().toString()));
        waitFor("the history", () -> history.getVisibility() == View.VISIBLE);
        RecyclerView rows = activity.findViewById(R.id.rv_history);
        assertEquals(1, rows.getAdapter().getItemCount());
        // A RecyclerView creates its row views only during layout, so without this measure and
        // layout getChildAt(0) would return no row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals("9845007199", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_mobile)).getText().toString());

        // home's view made anew, as a detach and attach of its fragment make it: the list once, and refreshed later
        FragmentManager manager = activity.getSupportFragmentManager();
        // Detaching and attaching the home fragment in the content frame destroys its view and
        // builds a new one, with a new RecyclerView and adapter.
        Fragment home = manager.findFragmentById(activity.binding.contentFrame.getId());
        manager.beginTransaction().detach(home).commitNow();
        manager.beginTransaction().attach(home).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView newRows = activity.findViewById(R.id.rv_history);
        // The rebuilt list must hold the single recharge once, not twice, after loading it anew.
        assertEquals(1, newRows.getAdapter().getItemCount());
        // A different number makes this a second, separate recharge at the server.
        recharge.setRechargeNumber("9845007198");
        assertEquals("1000", ApiClient.getInstance(activity).callGoForPaymentApi(TransactionManagerRequest.getApiRequest(recharge,
                session.getString("_TOKEN"), session.getString("_SECURITY_KEY"))).execute().body().getStatusCode());
        UserApiService.requestUpdate(activity, true, true);
        // The refresh has to reach the rebuilt view's adapter: it must rise from one row to two,
        // so the check fails if the update still goes only to the detached view's list.
        waitFor("the new recharge", () -> newRows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void accountLoadsTheProfileAndAnEditedNameAndEmailReachTheHeader() throws Exception {
        MainActivity activity = AppRun.launch();
        AppRun.signedIn("Ann Seven", "9845007105", "Seven@007");
        // The account screen is opened through its drawer menu item, and idling lets the fragment
        // send its profile request.
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_account, 0);
        AppRun.idle();
        EditText name = view(activity, AccountFragment.class, R.id.et_full_name);
        // The fields fill only when the profile answer arrives; the email is the one signedUp
        // registered, the mobile number followed by @mail.example.
        waitFor("the profile", () -> "Ann Seven".equals(name.getText().toString()));
        assertEquals("9845007105", ((EditText) view(activity, AccountFragment.class, R.id.et_mobile)).getText().toString());
        assertEquals("9845007105@mail.example", ((EditText) view(activity, AccountFragment.class, R.id.et_email)).getText().toString());
        // The name field starts disabled, and its pencil icon enables it for editing.
        assertFalse(name.isEnabled());

        view(activity, AccountFragment.class, R.id.iv_edit_full_name).performClick();
        assertTrue(name.isEnabled());
        name.setText("Ann");
        view(activity, AccountFragment.class, R.id.iv_edit_full_name).performClick();
        // The second click on the same icon leaves the cursor at the end of the typed text, index
        // 3 for "Ann".
        assertEquals(3, name.getSelectionEnd());
        name.setText("Ann Sevens");
        view(activity, AccountFragment.class, R.id.iv_edit_email).performClick();
        ((EditText) view(activity, AccountFragment.class, R.id.et_email)).setText("ann7@mail.example");
        // No save button is tapped: the back press alone leads to the update. The header then
        // shows name, mobile and email on three lines, a toast confirms it, and the toolbar title
        // is the app's own again.
        activity.onBackPressed();
        TextView header = activity.binding.navigationView.getHeaderView(0).findViewById(R.id.tv_user_name);
        waitFor("the new name and email", () -> "Ann Sevens\n9845007105\nann7@mail.example".equals(header.getText().toString()));
        assertEquals("Your profile has been updated.", ShadowToast.getTextOfLatestToast());
        assertEquals("Go2Pay", activity.binding.toolbarBinding.toolbarTitle.getText().toString());
    }

    @Test
    public void aPickedPhotoIsCroppedUploadedAndShownInTheHeader() throws Exception {
        MainActivity activity = AppRun.launch();
        AppRun.signedIn("Pia Seven", "9845007106", "Seven@007");
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_account, 0);
        AppRun.idle();
        EditText name = view(activity, AccountFragment.class, R.id.et_full_name);
        waitFor("the profile", () -> "Pia Seven".equals(name.getText().toString()));
        // A 300 by 200 PNG in the cache directory serves as the picked photo; its file URI is what
        // the picker returns below.
        File picture = new File(activity.getCacheDir(), "pia.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The library needs the storage permission: refused first, then allowed.
        choosePhotoFromLibrary(activity);
        // Without the storage permission, choosing a photo first shows a rationale dialog, and its
        // neutral button leads to the permission request.
        assertEquals("Go2Pay needs the storage permission to read and save files.", AppRun.message());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neutral).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Both requested permissions come back as -1, which is PackageManager.PERMISSION_DENIED,
        // and that gives the denial toast.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        assertEquals("Storage permission denied. Allow it in Settings to use your files.", ShadowToast.getTextOfLatestToast());
        // With both storage permissions granted, the same choice skips the rationale and starts
        // the image selector for a result.
        shadowOf(activity).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        choosePhotoFromLibrary(activity);
        ShadowActivity.IntentForResult select = shadowOf(activity).getNextStartedActivityForResult();
        // The account screen puts 102 in IMAGE_ACTION, and the selector is built from that same
        // intent, so it reads the same extra.
        assertEquals(102, select.intent.getIntExtra("IMAGE_ACTION", 0));
        ActivityController<ImageSelectorActivity> selector = Robolectric.buildActivity(ImageSelectorActivity.class, select.intent).setup();
        // The selector in turn starts a picker; answering it with the PNG's URI lets the selector
        // finish. Its result code and data are then handed to MainActivity under the request code
        // it was started with.
        Intent pick = shadowOf(selector.get()).getNextStartedActivityForResult().intent;
        shadowOf(selector.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        activity.onActivityResult(select.requestCode, shadowOf(selector.get()).getResultCode(), shadowOf(selector.get()).getResultIntent());

        // Next the picked photo goes to the crop library's CropImageActivity with request code
        // 6709, and the crop result below is delivered under that same code.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(6709, crop.requestCode);
        ActivityController<CropImageActivity> cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup();
        // The crop screen shows a progress dialog while it loads the picture; Done is clicked only
        // after that dialog hides, when the crop frame is ready.
        Dialog preparing = ShadowDialog.getLatestDialog();
        waitFor("the crop frame", () -> !preparing.isShowing());
        cropper.get().findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
        waitFor("the crop", () -> cropper.get().isFinishing());
        // Forwarding the crop result starts the upload, and the success toast appears only once
        // the server has answered.
        activity.onActivityResult(6709, shadowOf(cropper.get()).getResultCode(), shadowOf(cropper.get()).getResultIntent());
        waitFor("the upload", () -> "Your profile photo has been updated.".equals(ShadowToast.getTextOfLatestToast()));
        // Robolectric's MediaStore.getBitmap gives a blank picture of its own: what the header shows is
        // the picture that was stored and uploaded.
        PrefsStore session = PrefsStore.getInstance(activity);
        UserInfo user = session.getUserInfo();
        UserRequest request = new UserRequest();
        request.setAggreatorId(user.getAggreatorId());
        request.setUserId(user.getId());
        // The picture the server now holds for this user equals the image string kept in the
        // session under _USER_IMAGE.
        assertEquals(session.getString("_USER_IMAGE"), ApiClient.getInstance(activity).callGetProfilePicApi(request).execute().body().getStatus());
        ImageView header = activity.binding.navigationView.getHeaderView(0).findViewById(R.id.iv_user);
        // sameAs compares size, configuration and every pixel, so the header must show exactly the
        // avatar that toAvatarBitmap makes from the stored image.
        assertTrue(((BitmapDrawable) header.getDrawable()).getBitmap().sameAs(ImageZoomHelper.toAvatarBitmap(session.getUserImage())));
    }

    @Test
    public void changePasswordChecksTheFieldsAndChangesIt() throws Exception {
        MainActivity activity = AppRun.launch();
        AppRun.signedIn("Cy Seven", "9845007107", "Seven@007");
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_account, 0);
        AppRun.idle();
        // Change password is a separate activity: the tap only records the start intent, and the
        // test builds ChangePasswordActivity from it.
        view(activity, AccountFragment.class, R.id.tv_change_pass).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), started.getComponent().getClassName());
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, started).setup().get();
        ((EditText) screen.findViewById(R.id.et_old_pass)).setText("Seven@007");
        EditText newPassword = screen.findViewById(R.id.et_new_pass);
        ProgressBar strength = screen.findViewById(R.id.progressBar);
        newPassword.setText("Eight@008");
        // The strength bar follows each change of the text: 60 for this password, and back to 0
        // when the field is cleared.
        assertEquals(60, strength.getProgress());
        newPassword.setText("");
        assertEquals(0, strength.getProgress());
        newPassword.setText("Eight@008");
        ((EditText) screen.findViewById(R.id.et_confirm_pass)).setText("Eight@080");
        // The confirmation differs from the new password in its last two characters, so the click
        // ends at the mismatch message.
        screen.findViewById(R.id.btn_change).performClick();
        assertEquals("The new password and its confirmation do not match", AppRun.message());
        ((EditText) screen.findViewById(R.id.et_confirm_pass)).setText("Eight@008");
        screen.findViewById(R.id.btn_change).performClick();
        waitFor("the change", () -> "Your password has been changed.".equals(AppRun.message()));
        // Dismissing the success dialog with its button finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neutral).performClick();
        assertTrue(screen.isFinishing());
        // A fresh login with the new password checks the change at the server. It answers 1011
        // here, where the first login in AppRun.signedIn answered 1010.
        UserRequest login = new UserRequest();
        login.setUserId("9845007107");
        login.setPassword("Eight@008");
        login.setAggreatorId("OAGG001053");
        assertEquals("1011", ApiClient.getInstance(activity).callLoginApi(UserRequest.getApiRequest(login)).execute().body().getStatus());
    }

    /**
     * Taps the photo's edit icon and picks the entry at position 1 of the chooser list that
     * appears.
     */
    private static void choosePhotoFromLibrary(MainActivity activity) {
        view(activity, AccountFragment.class, R.id.iv_edit_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
    }
}
