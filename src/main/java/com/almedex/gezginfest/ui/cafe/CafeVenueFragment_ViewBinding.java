/*
 * Sets CafeVenueFragment's cover image, logo image and list fields from the supplied root view,
 * and clears all three on unbind.
 */
package com.almedex.gezginfest.ui.cafe;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class CafeVenueFragment_ViewBinding implements Unbinder {
  private CafeVenueFragment target;

  public CafeVenueFragment_ViewBinding(CafeVenueFragment target, View source) {
    this.target = target;

    // Each required lookup throws when its id is missing or the view has a different class.
    target.coverImageView = Utils.findRequiredViewAsType(source, R.id.coverImageView, "field 'coverImageView'", ImageView.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logoImageView, "field 'logoImageView'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CafeVenueFragment target = this.target;
    // The target is cleared before the fields, so any second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImageView = null;
    target.logoImageView = null;
    target.recyclerView = null;
  }
}
