/*
 * Connects EventMapActivity to its layout by binding the zoomable image view and sending
 * close-button clicks to onBackPressedEmptyBackStack. unbind clears both, and calling it twice
 * throws.
 */
package com.almedex.gezginfest.ui.venue;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jsibbold.zoomage.ZoomageView;
import com.almedex.gezginfest.R;

public class EventMapActivity_ViewBinding implements Unbinder {
  private EventMapActivity target;

  /**
   * Close button view, kept so unbind can detach its listener.
   */
  private View view7f090084;

  public EventMapActivity_ViewBinding(EventMapActivity target) {
    // Finds views under the window's decor view, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public EventMapActivity_ViewBinding(final EventMapActivity target, View source) {
    this.target = target;

    // Throws at bind time if imageViewZoom is missing or is not a ZoomageView.
    target.imageViewZoom = Utils.findRequiredViewAsType(source, R.id.imageViewZoom, "field 'imageViewZoom'", ZoomageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onBackPressedEmptyBackStack'");
    view7f090084 = view;
    // A debouncing listener ignores a fast second tap on close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressedEmptyBackStack();
      }
    });
  }

  @Override
  public void unbind() {
    EventMapActivity target = this.target;
    // A null target means the bindings are already cleared, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewZoom = null;

    view7f090084.setOnClickListener(null);
    view7f090084 = null;
  }
}
