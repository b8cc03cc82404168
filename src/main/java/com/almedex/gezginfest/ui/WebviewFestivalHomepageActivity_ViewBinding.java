/*
 * Fills WebviewFestivalHomepageActivity's container, bottom navigation and pager fields from its
 * layout and clears them again on unbind.
 */
package com.almedex.gezginfest.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.NonSwipeableViewPager;

public class WebviewFestivalHomepageActivity_ViewBinding implements Unbinder {
  private WebviewFestivalHomepageActivity target;

  public WebviewFestivalHomepageActivity_ViewBinding(WebviewFestivalHomepageActivity target) {
    // The single-argument form searches the whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebviewFestivalHomepageActivity_ViewBinding(WebviewFestivalHomepageActivity target, View source) {
    this.target = target;

    // A missing id or a view of a different class makes this throw, naming the field in the
    // message.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    target.vpDashboardViewPager = Utils.findRequiredViewAsType(source, R.id.vpDashboardViewPager, "field 'vpDashboardViewPager'", NonSwipeableViewPager.class);
  }

  @Override
  public void unbind() {
    WebviewFestivalHomepageActivity target = this.target;
    // target is nulled first, so calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be freed while the activity object lives on.
    target.container = null;
    target.navigation = null;
    target.vpDashboardViewPager = null;
  }
}
