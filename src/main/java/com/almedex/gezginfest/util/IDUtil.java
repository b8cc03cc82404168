/*
 * Reads the device's ANDROID_ID from secure settings; the HardwareIds lint warning is suppressed
 * for that call.
 */
package com.almedex.gezginfest.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

public class IDUtil {

    @SuppressLint("HardwareIds")
    public static String getUniqueDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
