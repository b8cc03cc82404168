/*
 * Looks up the help web view and the cancel icon in the activity's view tree. The web view is
 * assigned to the activity, and cancel taps go to its onBackPressedEmptyBackStack. The cancel view
 * is kept in a field so that unbind can remove its listener after clearing the activity's
 * reference.
 */
package com.almedex.gezginfest.ui.detail;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

/**
 * Wires the web view and the cancel click of HelpActivity; unbind may run only once.
 */
public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    private View view7f0900fa;

    public HelpActivity_ViewBinding(HelpActivity target) {
        // The one-argument form searches the window's decor view, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        View view;
        // Utils throws, naming the field in its message, when the id is missing from the source
        // tree or the view has another type.
        target.wvHelp = Utils.findRequiredViewAsType(source, R.id.wvHelp, "field 'wvHelp'", WebView.class);
        view = Utils.findRequiredView(source, R.id.ivHelpCancel, "method 'onBackPressedEmptyBackStack'");
        view7f0900fa = view;
        // The debouncing listener keeps a quick double tap from being delivered twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressedEmptyBackStack();
            }
        });
    }

    @Override
    public void unbind() {
        HelpActivity target = this.target;
        // The target is nulled first, so a second unbind fails here instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvHelp = null;

        // Removing the listener drops the anonymous class's captured reference to the activity.
        view7f0900fa.setOnClickListener(null);
        view7f0900fa = null;
    }
}
