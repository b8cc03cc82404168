/*
 * Fills DiscoveryFragment's progress bar, list and empty-state fields from its view, and fails if
 * any id is missing or has another type. On unbind it sets them to null so the fragment holds no
 * views afterwards.
 */
package com.almedex.gezginfest.ui.discovery;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class DiscoveryFragment_ViewBinding implements Unbinder {
    private DiscoveryFragment target;

    public DiscoveryFragment_ViewBinding(DiscoveryFragment target, View source) {
        this.target = target;

        // Each lookup names its field, so a missing view gives a readable error.
        target.pbCalendarProgress = Utils.findRequiredViewAsType(source, R.id.pbCalendarProgress, "field 'pbCalendarProgress'", ProgressBar.class);
        target.rvCalendarFragment = Utils.findRequiredViewAsType(source, R.id.rvCalendarFragment, "field 'rvCalendarFragment'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        DiscoveryFragment target = this.target;
        // Unbinding twice throws, because the first unbind cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbCalendarProgress = null;
        target.rvCalendarFragment = null;
        target.emptyView = null;
    }
}
