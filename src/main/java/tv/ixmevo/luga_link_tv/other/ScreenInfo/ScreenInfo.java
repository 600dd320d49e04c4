/*
 * Reports the current display's size class, density bucket and pixel or dp dimensions, either as
 * long toasts or as returned ints. Each metric method fills a fresh DisplayMetrics from the
 * activity's default display, so every call needs a live Activity. The toast-showing methods must
 * run on a thread with a Looper, such as the main thread, because Toast.makeText needs one. The dp
 * methods pass pixel counts to ScreenHelper.convertPixelsToDp and cast the result to int. Nothing
 * is kept between calls.
 */
package tv.ixmevo.luga_link_tv.other.ScreenInfo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Toast;

public class ScreenInfo {

    private final String TAG = ScreenInfo.class.getSimpleName();

    /**
     * These are string labels for density buckets; getDensity reports densities as DisplayMetrics
     * int values rather than as these strings.
     */
    public static final String DENSITY_UNKNOWN = "DENSITY_UNKNOWN";
    public static final String DENSITY_HIGH = "DENSITY_HIGH";
    public static final String DENSITY_MEDIUM = "DENSITY_MEDIUM";
    public static final String DENSITY_LOW = "DENSITY_LOW";


    /**
     * Isolates the size class from screenLayout, then tests LARGE, NORMAL and SMALL in that order.
     * Any other class, such as XLARGE or UNDEFINED, reaches the final toast. The result is only
     * shown, never returned.
     */
    public static void getScreenType(Activity activity, Context mContext) {
        // The mask is needed because screenLayout packs other flags (long/notlong, layout
        // direction) into the same int, so comparing the raw value would miss matches.
        if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            Toast.makeText(mContext, "Large screen", Toast.LENGTH_LONG).show();
        } else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            Toast.makeText(mContext, "Normal sized screen", Toast.LENGTH_LONG).show();
        } else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            Toast.makeText(mContext, "Small sized screen", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mContext, "Screen size is neither large, normal or small", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses exact equality against 240 (HIGH), 160 (MEDIUM) and 120 (LOW) dpi and returns the
     * matched constant. For example, a 320 dpi or 213 dpi display matches none, shows the fallback
     * toast and returns -1.
     */
    public static int getDensity(Activity activity, Context mContext) {
        // The context's density is a scale factor rather than a dpi value, e.g. 1.5 for a 240 dpi
        // display, so it is printed alongside but never compared.
        System.out.println(" TEST DENSITY FROM CONTEXT : " + mContext.getResources().getDisplayMetrics().density);
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        int density = metrics.densityDpi;
        if(density == DisplayMetrics.DENSITY_HIGH) {
            Toast.makeText(mContext, "DENSITY_HIGH... Density is " + String.valueOf(density), Toast.LENGTH_LONG).show();
            return DisplayMetrics.DENSITY_HIGH;
        }else if(density == DisplayMetrics.DENSITY_MEDIUM) {
            Toast.makeText(mContext, "DENSITY_MEDIUM... Density is " + String.valueOf(density), Toast.LENGTH_LONG).show();
            return DisplayMetrics.DENSITY_MEDIUM;
        }else if(density == DisplayMetrics.DENSITY_LOW) {
            Toast.makeText(mContext, "DENSITY_LOW... Density is " + String.valueOf(density), Toast.LENGTH_LONG).show();
            return DisplayMetrics.DENSITY_LOW;
        }
        else {
            Toast.makeText(mContext, "Density is neither HIGH, MEDIUM OR LOW.  Density is " + String.valueOf(density), Toast.LENGTH_LONG).show();
            // -1 is the only return value outside the three dpi constants, so callers must treat
            // it as "other density".
            return -1;
        }
    }

    /**
     * Prints width first, then height, both to stdout and in a toast, e.g. "Screen size: 1920/1080
     * px" on a landscape full-HD display.
     */
    public static void getPexelSize(Activity activity, Context mContext){
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int ht = displaymetrics.heightPixels;
        int wt = displaymetrics.widthPixels;
        System.out.println("Screen size: "+wt+"/"+ht+" px");
        Toast.makeText(mContext, "Screen size: "+wt+"/"+ht+" px",
                Toast.LENGTH_LONG).show();
    }

    /**
     * The width follows the current orientation, so it swaps with getHeightPixels when the device
     * rotates.
     */
    public static int getWidthPixels(Activity activity, Context context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    public static int getHeightPixels(Activity activity, Context context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }

    /**
     * Converts the current-orientation pixel width to dp and drops any fractional part with the
     * int cast; after rotation this reports the other dimension.
     */
    public static int getSwDp(Activity activity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int wt = displaymetrics.widthPixels;

        return (int) ScreenHelper.convertPixelsToDp(wt, activity);
    }

    /**
     * This is the same conversion as getSwDp, applied to the height; the cast truncates rather
     * than rounds.
     */
    public static int getShDp(Activity activity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int ht = displaymetrics.heightPixels;

        return (int) ScreenHelper.convertPixelsToDp(ht, activity);
    }
}
