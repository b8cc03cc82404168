/*
 * Converts dp to pixels in two ways: convertDpToPixel uses the context's densityDpi over 160
 * without rounding, and dpToPx uses the system density and rounds. For example, 8 dp at 480 dpi is
 * 24 pixels.
 */
package com.almedex.gezginfest.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayUtils {

    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
