/*
 * Fills a BannerItemVH's image view and two text views from its row view, and nulls them again in
 * unbind. A missing id or a view of the wrong class fails in the constructor, with the quoted
 * field name in the message.
 */
package com.almedex.gezginfest.ui.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.TImageView;

public class CalendarListAdapter$BannerItemVH_ViewBinding implements Unbinder {
  private CalendarListAdapter.BannerItemVH target;

  @UiThread
  public CalendarListAdapter$BannerItemVH_ViewBinding(CalendarListAdapter.BannerItemVH target,
      View source) {
    this.target = target;

    target.ivCalendarBannerItemImage = Utils.findRequiredViewAsType(source, R.id.ivCalendarBannerItemImage, "field 'ivCalendarBannerItemImage'", TImageView.class);
    target.tvCalendarBannerItemName = Utils.findRequiredViewAsType(source, R.id.tvCalendarBannerItemName, "field 'tvCalendarBannerItemName'", TextView.class);
    target.tvCalendarBannerItemDate = Utils.findRequiredViewAsType(source, R.id.tvCalendarBannerItemDate, "field 'tvCalendarBannerItemDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarListAdapter.BannerItemVH target = this.target;
    // The binding is single-use: once target is cleared, any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCalendarBannerItemImage = null;
    target.tvCalendarBannerItemName = null;
    target.tvCalendarBannerItemDate = null;
  }
}
