/*
 * Binds MoreInfoActivity's text view and cancel icon from a view tree and routes cancel taps to
 * the activity's back handling. On unbind it clears both the field and the click listener, and it
 * may unbind only once.
 */
package com.almedex.gezginfest.ui.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class MoreInfoActivity_ViewBinding implements Unbinder {
    private MoreInfoActivity target;

    private View view7f090134;

    public MoreInfoActivity_ViewBinding(MoreInfoActivity target) {
        // The one-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MoreInfoActivity_ViewBinding(final MoreInfoActivity target, View source) {
        this.target = target;

        View view;
        target.tvMoreInfoText = Utils.findRequiredViewAsType(source, R.id.tvMoreInfoText, "field 'tvMoreInfoText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivMoreInfoCancel, "method 'onBackPressedEmptyBackStack'");
        view7f090134 = view;
        // The debouncing listener drops rapid repeat taps before it calls into the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressedEmptyBackStack();
            }
        });
    }

    @Override
    public void unbind() {
        MoreInfoActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoreInfoText = null;

        view7f090134.setOnClickListener(null);
        view7f090134 = null;
    }
}
