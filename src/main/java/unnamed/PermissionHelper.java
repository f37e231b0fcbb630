/*
 * Runs a runtime permission request. requestPermissions finds which given permissions are still
 * denied, shows an explanatory dialog, and when its button is tapped asks the system through the
 * fragment or activity. The result must then be forwarded to onRequestPermissionsResult so the
 * stored callback learns whether all were granted. requestPermissions returns true when nothing
 * needs asking and false while a request is pending. The static arrays group the permissions for
 * each feature.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * Only one request is tracked at a time; each requestPermissions call overwrites the static
 * callback, code and activity.
 */
public abstract class PermissionHelper {
    public static ArrayList<String> deniedPermissions;
    public static String[] contactsPermissions = {Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS};
    public static String[] cameraPermissions = {Manifest.permission.CAMERA};
    public static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static String[] phonePermissions = {Manifest.permission.READ_PHONE_STATE};
    private static PermissionCallback callback;
    private static int requestCode = -1;
    private static Activity activity;

    public static void onRequestPermissionsResult(int code, int[] grantResults) {
        // Results for any other code are ignored, so only the code last passed to
        // requestPermissions reaches the callback.
        if (code == requestCode) {
            // The flag starts true only if results arrived. An empty array counts as denied.
            boolean permitted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED)
                    permitted = false;
            }
            if (permitted)
                callback.onResult(code, true);
            else
                callback.onResult(code, false);
        }
    }

    public static boolean requestPermissions(PermissionCallback callback, final int requestCode, int message, final String[] permissionsArray) {
        PermissionHelper.requestCode = requestCode;
        PermissionHelper.callback = callback;

        // Below API 23, true is returned without checking, but the code and callback are still
        // stored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;
        // callback must be a support Fragment or an Activity. Anything else throws
        // ClassCastException here.
        activity = callback instanceof Fragment ? ((Fragment) callback).getActivity() : (Activity) callback;

        // collects the permissions that are still denied
        deniedPermissions = new ArrayList<>();
        for (String permission : permissionsArray) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED)
                deniedPermissions.add(permission);
        }

        if (deniedPermissions.size() == 0)
            return true;

        String[] permissions = deniedPermissions.toArray(new String[deniedPermissions.size()]);
        // The system prompt appears only after the explanatory dialog's button is tapped. The
        // lambda captures the denied list and the request code.
        Dialogs.showSingleButtonDialog(activity, activity.getString(message), (dialog, which) -> {
            // A fragment requests through itself so the result returns to its own
            // onRequestPermissionsResult. The static callback is read at tap time, so a newer
            // requestPermissions call made in between changes the target.
            if (PermissionHelper.callback instanceof Fragment) {
                ((Fragment) PermissionHelper.callback).requestPermissions(permissions, requestCode);
            }
            else {
                ActivityCompat.requestPermissions(PermissionHelper.activity, permissions, requestCode);
            }

        });
        // false tells the caller to wait for the callback rather than proceed.
        return false;
    }

    /**
     * granted is true only when every result in the array was granted.
     */
    public interface PermissionCallback {
        void onResult(int requestCode, boolean granted);
    }
}
