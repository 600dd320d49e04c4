/*
 * Converts a pixel length to density-independent pixels using the device's display density.
 */
package tv.ixmevo.luga_link_tv.other.ScreenInfo;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenHelper {

    public static float convertPixelsToDp(float px, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The float cast keeps the ratio fractional: at 240 dpi, 240/160 is 1.5, not 1, so 150 px
        // gives 100 dp. At 320 dpi, 100 px gives 50 dp.
        return px / ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
