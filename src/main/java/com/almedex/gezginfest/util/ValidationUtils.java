/*
 * Accepts an email only when it is non-empty and fully matches Patterns.EMAIL_ADDRESS;
 * TextUtils.isEmpty treats null as empty.
 */
package com.almedex.gezginfest.util;

import android.text.TextUtils;
import android.util.Patterns;

public class ValidationUtils {

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
