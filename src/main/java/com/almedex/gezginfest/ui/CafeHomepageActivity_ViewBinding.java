/*
 * Binds CafeHomepageActivity's bottom navigation, pager and container from the window's decor
 * view, and on unbind clears them so the activity no longer holds those views.
 */
package com.almedex.gezginfest.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.NonSwipeableViewPager;

public class CafeHomepageActivity_ViewBinding implements Unbinder {
  private CafeHomepageActivity target;

  public CafeHomepageActivity_ViewBinding(CafeHomepageActivity target) {
    // Without an explicit root, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CafeHomepageActivity_ViewBinding(CafeHomepageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another class.
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    target.vpDashboardViewPager = Utils.findRequiredViewAsType(source, R.id.vpDashboardViewPager, "field 'vpDashboardViewPager'", NonSwipeableViewPager.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CafeHomepageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.vpDashboardViewPager = null;
    target.container = null;
  }
}
