/*
 * Fills the normal event holder's five views and resolves two colors from the row's context. It
 * does this once per holder, so binding a row only reads stored values. unbind nulls the view
 * fields and the target, so a second call throws IllegalStateException. The color ints are plain
 * values and are left as they are.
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

public class MusicEventsAdapter$NormalItemVH_ViewBinding implements Unbinder {
  private MusicEventsAdapter.NormalItemVH target;

  @UiThread
  public MusicEventsAdapter$NormalItemVH_ViewBinding(MusicEventsAdapter.NormalItemVH target,
      View source) {
    this.target = target;

    target.tvCalendarNormalItemDayName = Utils.findRequiredViewAsType(source, R.id.tvCalendarNormalItemDayName, "field 'tvCalendarNormalItemDayName'", TextView.class);
    target.ivCalendarNormalEventImage = Utils.findRequiredViewAsType(source, R.id.ivCalendarNormalEventImage, "field 'ivCalendarNormalEventImage'", TImageView.class);
    target.tvCalenderNormalItemEventName = Utils.findRequiredViewAsType(source, R.id.tvCalenderNormalItemEventName, "field 'tvCalenderNormalItemEventName'", TextView.class);
    target.tvCalenderNormalItemEventHour = Utils.findRequiredViewAsType(source, R.id.tvCalenderNormalItemEventHour, "field 'tvCalenderNormalItemEventHour'", TextView.class);
    // Cast to LinearLayout, so the layout element with this id must be a LinearLayout and the
    // holder field must be declared with that type.
    target.rlCalendarNormalCon = Utils.findRequiredViewAsType(source, R.id.rlCalendarNormalCon, "field 'rlCalendarNormalCon'", LinearLayout.class);
    Context context = source.getContext();
    // ContextCompat.getColor returns the resolved ARGB int for the current theme and
    // configuration.
    target.yellowColor = ContextCompat.getColor(context, R.color.sunflower_yellow);
    target.backColor = ContextCompat.getColor(context, R.color.background_);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicEventsAdapter.NormalItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are released; yellowColor and backColor hold no views.
    target.tvCalendarNormalItemDayName = null;
    target.ivCalendarNormalEventImage = null;
    target.tvCalenderNormalItemEventName = null;
    target.tvCalenderNormalItemEventHour = null;
    target.rlCalendarNormalCon = null;
  }
}
