/*
 * Fills a MainToolbar's title text view and its two image views by looking up their ids under a
 * source view. For the one-argument constructor the source is the toolbar itself. A missing or
 * mistyped view makes the lookup throw.
 */
package com.almedex.gezginfest.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class MainToolbar_ViewBinding implements Unbinder {
    private MainToolbar target;

    public MainToolbar_ViewBinding(MainToolbar target) {
        this(target, target);
    }

    public MainToolbar_ViewBinding(MainToolbar target, View source) {
        this.target = target;

        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.ivToolbarBackBtn = Utils.findRequiredViewAsType(source, R.id.ivToolbarBackBtn, "field 'ivToolbarBackBtn'", ImageView.class);
        target.ivToolbarCenterIcon = Utils.findRequiredViewAsType(source, R.id.ivToolbarCenterIcon, "field 'ivToolbarCenterIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainToolbar target =  this.target;
        // Because target is nulled before the fields, unbind works once and a repeat call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.ivToolbarBackBtn = null;
        target.ivToolbarCenterIcon = null;
    }
}
