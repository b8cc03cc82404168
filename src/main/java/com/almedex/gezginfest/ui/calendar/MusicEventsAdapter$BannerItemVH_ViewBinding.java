/*
 * Fills the banner holder's image view and two text views from the inflated row. unbind nulls them
 * all. It nulls target first, so a second call throws IllegalStateException.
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

public class MusicEventsAdapter$BannerItemVH_ViewBinding implements Unbinder {
  private MusicEventsAdapter.BannerItemVH target;

  @UiThread
  public MusicEventsAdapter$BannerItemVH_ViewBinding(MusicEventsAdapter.BannerItemVH target,
      View source) {
    this.target = target;

    // The image view must be a TImageView, because the adapter calls its loadImage; ButterKnife
    // fails here if the id is missing or of another type.
    target.ivCalendarBannerItemImage = Utils.findRequiredViewAsType(source, R.id.ivCalendarBannerItemImage, "field 'ivCalendarBannerItemImage'", TImageView.class);
    target.tvCalendarBannerItemName = Utils.findRequiredViewAsType(source, R.id.tvCalendarBannerItemName, "field 'tvCalendarBannerItemName'", TextView.class);
    target.tvCalendarBannerItemDate = Utils.findRequiredViewAsType(source, R.id.tvCalendarBannerItemDate, "field 'tvCalendarBannerItemDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicEventsAdapter.BannerItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the null check above catch any repeated unbind.
    this.target = null;

    target.ivCalendarBannerItemImage = null;
    target.tvCalendarBannerItemName = null;
    target.tvCalendarBannerItemDate = null;
  }
}
