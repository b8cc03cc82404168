/*
 * Attaches MusicFragment's pager, tab strip and progress bar when built, and clears them on unbind
 * so the fragment stops holding those views.
 */
package com.almedex.gezginfest.ui.calendar;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds MusicFragment's pager, day tabs and progress bar; each must exist in the layout with this
 * view class or findRequiredViewAsType throws.
 */
public class MusicFragment_ViewBinding implements Unbinder {
  private MusicFragment target;

  @UiThread
  public MusicFragment_ViewBinding(MusicFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // The tabLayout field is bound to the sliding_tabs id, not a tabLayout id.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabLayout = null;
    target.progressBar = null;
  }
}
