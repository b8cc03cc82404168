/*
 * Binds a NormalItemVH to its row view: five child views and the row container are looked up by id
 * and checked against their field types, then two colors are resolved through the row's context.
 * unbind nulls the six view references and forgets the holder but keeps the two color ints, which
 * are plain values. The backColor set here is what onBindViewHolder paints on every normal row.
 */
package com.almedex.gezginfest.ui.calendar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.TImageView;

public class CalendarListAdapter$NormalItemVH_ViewBinding implements Unbinder {
  private CalendarListAdapter.NormalItemVH target;

  @UiThread
  public CalendarListAdapter$NormalItemVH_ViewBinding(CalendarListAdapter.NormalItemVH target,
      View source) {
    this.target = target;

    target.tvCalendarNormalItemDate = Utils.findRequiredViewAsType(source, R.id.tvCalendarNormalItemDate, "field 'tvCalendarNormalItemDate'", TextView.class);
    target.tvCalendarNormalItemDayName = Utils.findRequiredViewAsType(source, R.id.tvCalendarNormalItemDayName, "field 'tvCalendarNormalItemDayName'", TextView.class);
    target.ivCalendarNormalEventImage = Utils.findRequiredViewAsType(source, R.id.ivCalendarNormalEventImage, "field 'ivCalendarNormalEventImage'", TImageView.class);
    target.tvCalenderNormalItemEventName = Utils.findRequiredViewAsType(source, R.id.tvCalenderNormalItemEventName, "field 'tvCalenderNormalItemEventName'", TextView.class);
    target.tvCalenderNormalItemEventHour = Utils.findRequiredViewAsType(source, R.id.tvCalenderNormalItemEventHour, "field 'tvCalenderNormalItemEventHour'", TextView.class);
    // The row container is checked as a LinearLayout, so the layout must declare it as one or
    // binding fails here.
    target.rlCalendarNormalCon = Utils.findRequiredViewAsType(source, R.id.rlCalendarNormalCon, "field 'rlCalendarNormalCon'", LinearLayout.class);
    Context context = source.getContext();
    // Both colors are resolved against the row view's context, so any theme or resource qualifiers
    // of that context apply.
    target.yellowColor = ContextCompat.getColor(context, R.color.sunflower_yellow);
    target.backColor = ContextCompat.getColor(context, R.color.background_);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarListAdapter.NormalItemVH target = this.target;
    // Throws on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCalendarNormalItemDate = null;
    target.tvCalendarNormalItemDayName = null;
    target.ivCalendarNormalEventImage = null;
    target.tvCalenderNormalItemEventName = null;
    target.tvCalenderNormalItemEventHour = null;
    target.rlCalendarNormalCon = null;
  }
}
