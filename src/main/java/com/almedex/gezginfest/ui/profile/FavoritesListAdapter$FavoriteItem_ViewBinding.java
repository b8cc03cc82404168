/*
 * Binds a FavoritesListAdapter.FavoriteItem row to its views: the constructor looks up the name
 * and date TextViews, the TImageView and the unfavorite button by id, and routes button taps to
 * unfavoriteItem, while unbind undoes this once.
 */
package com.almedex.gezginfest.ui.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.TImageView;

public class FavoritesListAdapter$FavoriteItem_ViewBinding implements Unbinder {
  private FavoritesListAdapter.FavoriteItem target;

  private View view7f090282;

  public FavoritesListAdapter$FavoriteItem_ViewBinding(final FavoritesListAdapter.FavoriteItem target,
      View source) {
    this.target = target;

    View view;
    target.favoriteItemName = Utils.findRequiredViewAsType(source, R.id.favoriteItemName, "field 'favoriteItemName'", TextView.class);
    target.favoriteItemDate = Utils.findRequiredViewAsType(source, R.id.favoriteItemDate, "field 'favoriteItemDate'", TextView.class);
    target.favoriteItemImage = Utils.findRequiredViewAsType(source, R.id.favoriteImage, "field 'favoriteItemImage'", TImageView.class);
    // The button is kept in view7f090282 so that unbind can remove the click listener set here.
    view = Utils.findRequiredView(source, R.id.unfavoriteButton, "method 'unfavoriteItem'");
    view7f090282 = view;
    // DebouncingOnClickListener drops taps that arrive too soon after one it has accepted, so a
    // quick double tap sends a single unfavorite call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unfavoriteItem();
      }
    });
  }

  @Override
  public void unbind() {
    FavoritesListAdapter.FavoriteItem target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteItemName = null;
    target.favoriteItemDate = null;
    target.favoriteItemImage = null;

    view7f090282.setOnClickListener(null);
    view7f090282 = null;
  }
}
