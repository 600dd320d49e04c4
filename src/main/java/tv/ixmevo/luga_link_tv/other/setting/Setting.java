/*
 * Stateless helpers: switch the app locale, list the hardware addresses of the network interfaces,
 * read the installed version name, and choose where the update is saved. Each one works only from
 * the Context passed in and from system APIs.
 */
package tv.ixmevo.luga_link_tv.other.setting;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;

import java.io.File;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;

public class Setting {

    // Sets the default locale and the app's resource configuration, so strings read through the
    // application (messages, the Accept-Language header) and the screens opened afterwards use it.
    public static void updateLocale(String language, Context context) {
        // new Locale does not validate the code, so an unknown language still applies and the
        // default resources are used for it.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // A copy of the current configuration is changed and passed back through
        // updateConfiguration.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    // Hardware address of every network interface that has one, as "name=AA:BB:..", comma separated.
    public static String getAllMacAddress() {
        StringBuilder all = new StringBuilder();
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) continue;
                if (all.length() > 0) all.append(", ");
                all.append(nif.getName()).append('=');
                for (int i = 0; i < mac.length; i++) {
                    // %02X prints a byte as two upper-case hex digits and treats negative bytes as
                    // unsigned: (byte) -86 gives AA, and 5 gives 05.
                    all.append(String.format(i == 0 ? "%02X" : ":%02X", mac[i]));
                }
            }
        } catch (SocketException e) {
            // On failure, the text built so far is returned, which may be empty.
            e.printStackTrace();
        }
        return all.toString();
    }

    public static String getVersionApk(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup failure is turned into an empty string rather than an exception.
            return "";
        }
    }

    // Folder the update APK is downloaded to: the app's external files folder, else its internal one.
    public static String getRootDirPath(Context context) {
        // External storage counts only when mounted read-write; a read-only mount falls back to
        // internal storage.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = context.getApplicationContext().getExternalFilesDir(null);
            return file.getAbsolutePath();
        }
        return context.getApplicationContext().getFilesDir().getAbsolutePath();
    }
}
