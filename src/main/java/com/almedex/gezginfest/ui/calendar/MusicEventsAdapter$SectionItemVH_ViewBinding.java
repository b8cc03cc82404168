/*
 * Fills the section header holder's clock icon and title text. unbind nulls both and the target,
 * so a second call throws IllegalStateException.
 */
package com.almedex.gezginfest.ui.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class MusicEventsAdapter$SectionItemVH_ViewBinding implements Unbinder {
  private MusicEventsAdapter.SectionItemVH target;

  @UiThread
  public MusicEventsAdapter$SectionItemVH_ViewBinding(MusicEventsAdapter.SectionItemVH target,
      View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view has another type.
    target.clockImageView = Utils.findRequiredViewAsType(source, R.id.clockImageView, "field 'clockImageView'", ImageView.class);
    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.sectionTitle, "field 'sectionTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicEventsAdapter.SectionItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clockImageView = null;
    target.sectionTitle = null;
  }
}
