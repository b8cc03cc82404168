/*
 * Finds the branch RecyclerView in the activity's view tree and assigns it to rvPlaceSelection.
 * Unbind nulls that field and throws if it is called again after being cleared.
 */
package com.almedex.gezginfest.ui.placeselection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class PlaceSelectionActivity_ViewBinding implements Unbinder {
  private PlaceSelectionActivity target;

  public PlaceSelectionActivity_ViewBinding(PlaceSelectionActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PlaceSelectionActivity_ViewBinding(PlaceSelectionActivity target, View source) {
    this.target = target;

    target.rvPlaceSelection = Utils.findRequiredViewAsType(source, R.id.rvPlaceSelection, "field 'rvPlaceSelection'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlaceSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlaceSelection = null;
  }
}
