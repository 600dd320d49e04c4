/*
 * Writes info-level log lines under one fixed app tag.
 */
package tv.ixmevo.luga_link_tv.other.utils;

import android.util.Log;

public class L {

    private static final String TAG = "luga_link_tv";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
