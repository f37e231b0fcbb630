/*
 * Reports whether the device has an active network that is connected, returning false when the
 * connectivity service or the active network is unavailable.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    public static boolean isNetworkAvailable(Context appContext) {
        NetworkInfo info;
        // With no active network, for example in airplane mode, the lookup yields null, so the
        // result is false.
        if ((info = getActiveNetworkInfo(appContext)) != null) {
            return info.isConnected();
        }
        return false;
    }

    private static NetworkInfo getActiveNetworkInfo(Context appContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            return connectivityManager.getActiveNetworkInfo();
        } else {
            return null;
        }
    }
}
