/*
 * Looks up the favorites RecyclerView, ProgressBar and empty-state ConstraintLayout by id and
 * assigns them to the activity. It then routes taps on back_btn to the activity's onViewClicked.
 * The back view is held here so that unbind can remove its listener after nulling the activity's
 * three fields. A view that is missing or of another type makes the constructor throw.
 */
package com.almedex.gezginfest.ui.profile;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

/**
 * Binds the favorites list, its spinner and empty view, and the back click; unbind may run only
 * once.
 */
public class FavoritesActivity_ViewBinding implements Unbinder {
  private FavoritesActivity target;

  private View view7f0901e6;

  public FavoritesActivity_ViewBinding(FavoritesActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FavoritesActivity_ViewBinding(final FavoritesActivity target, View source) {
    this.target = target;

    View view;
    target.favoritesRecyclerView = Utils.findRequiredViewAsType(source, R.id.favoritesRecyclerView, "field 'favoritesRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", ConstraintLayout.class);
    // Only the click is bound for back_btn; the activity gets no field for that view.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f0901e6 = view;
    // The debounced listener captures the final target, which stays reachable until unbind removes
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FavoritesActivity target = this.target;
    // The target is cleared first, so a second call fails at this check instead of on the nulled
    // view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoritesRecyclerView = null;
    target.progressBar = null;
    target.emptyView = null;

    view7f0901e6.setOnClickListener(null);
    view7f0901e6 = null;
  }
}
