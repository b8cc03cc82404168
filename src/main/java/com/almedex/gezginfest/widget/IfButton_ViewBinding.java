/*
 * Links an IfButton's three child view fields to views found by id under a source view, and clears
 * them again on unbind. The one-argument constructor searches the button itself.
 * findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.almedex.gezginfest.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class IfButton_ViewBinding implements Unbinder {
    private IfButton target;

    public IfButton_ViewBinding(IfButton target) {
        this(target, target);
    }

    public IfButton_ViewBinding(IfButton target, View source) {
        this.target = target;

        target.tvViewIfButtonText = Utils.findRequiredViewAsType(source, R.id.tvViewIfButtonText, "field 'tvViewIfButtonText'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progressBar'", ProgressBar.class);
        target.ctaIcon = Utils.findRequiredViewAsType(source, R.id.ctaIcon, "field 'ctaIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        IfButton target =  this.target;
        // Unbinding works once: target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvViewIfButtonText = null;
        target.progressBar = null;
        target.ctaIcon = null;
    }
}
