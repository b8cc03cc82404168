/*
 * Binds the notifications RecyclerView from the fragment's root view and nulls it on unbind.
 */
package com.almedex.gezginfest.ui.cafe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class CafeNotificationsFragment_ViewBinding implements Unbinder {
  private CafeNotificationsFragment target;

  public CafeNotificationsFragment_ViewBinding(CafeNotificationsFragment target, View source) {
    this.target = target;

    // Throws if rvCafeNotifications is missing or not a RecyclerView.
    target.rvCafeNotifications = Utils.findRequiredViewAsType(source, R.id.rvCafeNotifications, "field 'rvCafeNotifications'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CafeNotificationsFragment target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCafeNotifications = null;
  }
}
