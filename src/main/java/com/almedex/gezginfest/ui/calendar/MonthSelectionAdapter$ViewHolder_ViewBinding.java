/*
 * Connects a month row's views to its holder. The constructor finds the row's text view and stores
 * it in the holder. It routes debounced clicks on that view to onClickMonth and reads two color
 * resources into the holder's int fields. unbind nulls target before clearing the view and its
 * listener, so a second call throws IllegalStateException.
 */
package com.almedex.gezginfest.ui.calendar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class MonthSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonthSelectionAdapter.ViewHolder target;

  /**
   * Keeps the clicked view so unbind can detach its listener after the holder's own field has been
   * nulled.
   */
  private View view7f09026a;

  @UiThread
  public MonthSelectionAdapter$ViewHolder_ViewBinding(final MonthSelectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvItemMonthSelection, "field 'tvItemMonthSelection' and method 'onClickMonth'");
    target.tvItemMonthSelection = Utils.castView(view, R.id.tvItemMonthSelection, "field 'tvItemMonthSelection'", TextView.class);
    view7f09026a = view;
    // DebouncingOnClickListener drops a second tap that arrives while the first is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMonth();
      }
    });
    // Colors are resolved once per holder from the row's context, not on every bind.
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.colorPrimaryDark = ContextCompat.getColor(context, R.color.colorPrimaryDark);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthSelectionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemMonthSelection = null;

    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
  }
}
