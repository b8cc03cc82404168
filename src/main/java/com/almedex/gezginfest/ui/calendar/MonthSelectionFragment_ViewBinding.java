/*
 * Finds the month list in the fragment's view and stores it in the fragment. unbind nulls that
 * field and the target; a second call throws IllegalStateException.
 */
package com.almedex.gezginfest.ui.calendar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class MonthSelectionFragment_ViewBinding implements Unbinder {
  private MonthSelectionFragment target;

  @UiThread
  public MonthSelectionFragment_ViewBinding(MonthSelectionFragment target, View source) {
    this.target = target;

    // ButterKnife throws here if the layout has no view with this id or it is not a RecyclerView.
    target.rvMonthSelection = Utils.findRequiredViewAsType(source, R.id.rvMonthSelection, "field 'rvMonthSelection'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMonthSelection = null;
  }
}
