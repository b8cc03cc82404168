/* Stand-in for the androidx data binding runtime (not served here): the android:text binding
 * adapter. */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /**
     * Sets the text only when it differs from what the view shows, so the cursor and any
     * listeners are left alone otherwise; null counts as "".
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence newText = text == null ? "" : text;
        if (TextUtils.equals(newText, view.getText())) {
            return;
        }
        view.setText(text);
    }
}
