/* Stand-in for the CountriesKit library (not served here): a placeholder flag, a plain rectangle
 * whose colour follows the country code, as no flag images are shipped. */
package co.gistech.libs.countrieskit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.util.Locale;

public class LibCK {

    public static Drawable getFlagDrawable(Context context, String countryCode) {
        GradientDrawable flag = new GradientDrawable();
        flag.setShape(GradientDrawable.RECTANGLE);
        flag.setColor(0xFF000000 | (countryCode.toUpperCase(Locale.ROOT).hashCode() * 0x9E3779B1 >>> 8));
        return flag;
    }
}
