/*
 * Reads the device model, maker, device and brand from android.os.Build, the app's own version
 * code and name from PackageManager, and the telephony device id, and stores them in public
 * fields. It also offers static lookups for the device id and the Wi-Fi IPv4 address. Both static
 * lookups return an empty string instead of throwing.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;

public final class DeviceDetails {
   private String statusMessage;
    public String statusCode, imei, deviceName, deviceManufacturer, device, deviceBrand;
    public int deviceVersion, versionNumber;
    public String versionName;

    public DeviceDetails(Context context) {
        try {
            // The package lookup runs first, so if it throws, no field below is assigned: the
            // strings stay null and the ints stay 0.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            this.deviceName = android.os.Build.MODEL ;
            this.deviceManufacturer = android.os.Build.MANUFACTURER;
            this.device = android.os.Build.DEVICE;
            this.deviceBrand = android.os.Build.BRAND;
            this.deviceVersion = android.os.Build.VERSION.SDK_INT;
            this.versionNumber = packageInfo.versionCode;
            this.versionName = packageInfo.versionName;

            // This runs last, so a device id failure cannot undo the Build and version fields
            // already set. getImei catches its own exceptions.
            this.imei = getImei(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        try {
            // getDeviceId is called only after READ_PHONE_STATE is confirmed as granted. Without
            // that permission, the method falls through to the empty result.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null)
                    return telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty string covers the missing permission, a missing telephony service and any
        // caught exception.
        return "";
    }

    public static String getWifiIpAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null)
                return Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public String toString() {
        // statusCode and statusMessage are printed too. The constructor leaves both unset, so they
        // show as null unless assigned.
        return "DeviceDetails{" +
                "statusMsg='" + statusMessage + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", imei='" + imei + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceMan='" + deviceManufacturer + '\'' +
                ", device='" + device + '\'' +
                ", deviceBrand='" + deviceBrand + '\'' +
                ", deviceVersion=" + deviceVersion +
                ", versionName='" + versionName + '\'' +
                ", versionNumber=" + versionNumber +
                '}';
    }
}
