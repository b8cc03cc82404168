/*
 * Binds the view with id recyclerView to the fragment's rvCalendarFragment field, and sets that
 * field back to null again on unbind.
 */
package com.almedex.gezginfest.ui.calendar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class MusicEventsFragment_ViewBinding implements Unbinder {
  private MusicEventsFragment target;

  @UiThread
  public MusicEventsFragment_ViewBinding(MusicEventsFragment target, View source) {
    this.target = target;

    target.rvCalendarFragment = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvCalendarFragment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicEventsFragment target = this.target;
    // A second unbind call throws instead of passing silently. Clearing target first means the
    // binding no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCalendarFragment = null;
  }
}
