/*
 * Connects AddressMapActivity to its layout. It finds the address and phone views, wires the
 * phone, cancel and directions views to the activity's click handlers, and loads the three strings
 * from resources. unbind reverses this by clearing the fields and listeners, and it may run only
 * once per binding.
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

public class AddressMapActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AddressMapActivity target;

  /**
   * Click views are kept only so that unbind can remove their listeners.
   */
  private View view7f090257;

  private View view7f09012a;

  private View view7f090256;

  public AddressMapActivity_ViewBinding(AddressMapActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddressMapActivity_ViewBinding(final AddressMapActivity target, View source) {
    this.target = target;

    target.tvAddressMapAddress = Utils.findRequiredViewAsType(source, R.id.tvAddressMapAddress, "field 'tvAddressMapAddress'", TextView.class);
    View view;
    // Looks up the phone view once and uses it both for the field and for the onNumberClick
    // listener; findRequiredView throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tvAddressMapPhone, "field 'tvAddressMapPhone' and method 'onNumberClick'");
    target.tvAddressMapPhone = Utils.castView(view, R.id.tvAddressMapPhone, "field 'tvAddressMapPhone'", TextView.class);
    view7f090257 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not start
    // two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddressMapCancel, "method 'onBackPressedEmptyBackStack'");
    view7f09012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressedEmptyBackStack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddressMapGetDirectionsBtn, "method 'onViewClicked'");
    view7f090256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });

    // Loads the strings from the source view's context resources, so the fields hold the same
    // values the @BindString annotations name.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.warning = res.getString(R.string.warning);
    target.strOkBtn = res.getString(R.string.btn_ok);
    target.permissionInfo = res.getString(R.string.permission_info);
  }

  @Override
  public void unbind() {
    AddressMapActivity target = this.target;
    // A second call throws instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity stop holding the views once bindings are released.
    target.tvAddressMapAddress = null;
    target.tvAddressMapPhone = null;

    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
  }
}
