/*
 * Connects CafeVenueDetailActivity to its layout. It fills the title, address and phone views,
 * routes clicks on the phone, cancel and directions views to the activity's handlers, and copies
 * the warning, OK and permission strings from resources. unbind clears the fields, detaches the
 * three listeners and fails if called twice.
 */
package com.almedex.gezginfest.ui.venue;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class CafeVenueDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here means bindings were already cleared.
   */
  private CafeVenueDetailActivity target;

  /**
   * Holds the click views so their listeners can be detached in unbind.
   */
  private View view7f09028c;

  private View view7f09012a;

  private View view7f09028a;

  public CafeVenueDetailActivity_ViewBinding(CafeVenueDetailActivity target) {
    // Searches from the decor view, so this needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public CafeVenueDetailActivity_ViewBinding(final CafeVenueDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // missing any bound view fails at bind time.
    target.venueTitleTextView = Utils.findRequiredViewAsType(source, R.id.venueTitleTextView, "field 'venueTitleTextView'", TextView.class);
    target.venueAddressTextView = Utils.findRequiredViewAsType(source, R.id.venueAddressTextView, "field 'venueAddressTextView'", TextView.class);
    View view;
    // One lookup serves both the venuePhoneTextView field and the onNumberClick listener.
    view = Utils.findRequiredView(source, R.id.venuePhoneTextView, "field 'venuePhoneTextView' and method 'onNumberClick'");
    target.venuePhoneTextView = Utils.castView(view, R.id.venuePhoneTextView, "field 'venuePhoneTextView'", TextView.class);
    view7f09028c = view;
    // A debouncing listener filters a fast repeat tap, so one click starts one permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberClick();
      }
    });
    // The cancel view shares its id with AddressMapActivity's layout and is bound the same way
    // here.
    view = Utils.findRequiredView(source, R.id.ivAddressMapCancel, "method 'onBackPressedEmptyBackStack'");
    view7f09012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressedEmptyBackStack();
      }
    });
    view = Utils.findRequiredView(source, R.id.venueDirectionsTextView, "method 'onViewClicked'");
    view7f09028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });

    // Strings are read from the source view's context, matching the @BindString resources on the
    // activity.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.warning = res.getString(R.string.warning);
    target.strOkBtn = res.getString(R.string.btn_ok);
    target.permissionInfo = res.getString(R.string.permission_info);
  }

  @Override
  public void unbind() {
    CafeVenueDetailActivity target = this.target;
    // A second unbind throws an IllegalStateException rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.venueTitleTextView = null;
    target.venueAddressTextView = null;
    target.venuePhoneTextView = null;

    // Removes each listener before dropping the reference, so the views no longer call back into
    // the activity.
    view7f09028c.setOnClickListener(null);
    view7f09028c = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
  }
}
