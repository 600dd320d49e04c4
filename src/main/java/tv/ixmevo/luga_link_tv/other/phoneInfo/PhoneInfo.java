/*
 * Static helpers that read the Wi-Fi MAC address and the telephony device id from system services.
 */
package tv.ixmevo.luga_link_tv.other.phoneInfo;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class PhoneInfo {
    public static String getMacAdessWifi(Context context) {

        WifiManager manager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        return info.getMacAddress();
    }

    public static String getDeviceId(Context context) {
        TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId needs the phone-state permission; without it the call throws a
        // SecurityException.
        return tManager.getDeviceId();
    }
}
