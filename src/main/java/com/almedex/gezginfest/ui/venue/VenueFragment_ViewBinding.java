/*
 * Connects VenueFragment to its inflated view. It binds the address text and routes clicks on the
 * address, web, map and help containers to the fragment's handlers. unbind nulls the field,
 * detaches all four listeners and throws if called a second time.
 */
package com.almedex.gezginfest.ui.venue;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class VenueFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to reject a second call.
   */
  private VenueFragment target;

  /**
   * Container views are kept only so unbind can remove their listeners.
   */
  private View view7f0900ab;

  private View view7f090296;

  private View view7f09015d;

  private View view7f0900f8;

  /**
   * Takes the fragment's inflated view as the search root, so it must run after the view exists.
   */
  public VenueFragment_ViewBinding(final VenueFragment target, View source) {
    this.target = target;

    // Throws if tvVenueFragmentAddress is absent or not a TextView.
    target.tvVenueFragmentAddress = Utils.findRequiredViewAsType(source, R.id.tvVenueFragmentAddress, "field 'tvVenueFragmentAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cvVenueFragmentAddressContainer, "method 'onClickAddress'");
    view7f0900ab = view;
    // Debouncing listeners filter a quick second tap, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.webContainer, "method 'onClickWeb'");
    view7f090296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.mapContainer, "method 'onClickMap'");
    view7f09015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpContainer, "method 'onClickHelp'");
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelp();
      }
    });
  }

  @Override
  public void unbind() {
    VenueFragment target = this.target;
    // A repeated unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVenueFragmentAddress = null;

    // Listeners are removed before the references are dropped, so the containers stop calling into
    // the fragment.
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f09015d.setOnClickListener(null);
    view7f09015d = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
  }
}
