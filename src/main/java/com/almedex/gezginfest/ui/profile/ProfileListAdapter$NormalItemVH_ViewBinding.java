/*
 * Fills the fields of a ProfileListAdapter.NormalItemVH row from its view. The text, bottom line
 * and arrow views are looked up by id, and lipstickColor is the R.color.colorPrimary value
 * resolved with the row's context. unbind clears the three view fields once; lipstickColor is a
 * plain int and keeps its value.
 */
package com.almedex.gezginfest.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class ProfileListAdapter$NormalItemVH_ViewBinding implements Unbinder {
  private ProfileListAdapter.NormalItemVH target;

  public ProfileListAdapter$NormalItemVH_ViewBinding(ProfileListAdapter.NormalItemVH target,
      View source) {
    this.target = target;

    target.profileActionTextView = Utils.findRequiredViewAsType(source, R.id.profileActionTextView, "field 'profileActionTextView'", TextView.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottomLine, "field 'bottomLine'", LinearLayout.class);
    target.rightArrow = Utils.findRequiredViewAsType(source, R.id.rightArrow, "field 'rightArrow'", ImageView.class);
    // This runs inside ButterKnife.bind, so lipstickColor is already set when the NormalItemVH
    // constructor reads it to tint logout rows.
    target.lipstickColor = ContextCompat.getColor(source.getContext(), R.color.colorPrimary);
  }

  @Override
  public void unbind() {
    ProfileListAdapter.NormalItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileActionTextView = null;
    target.bottomLine = null;
    target.rightArrow = null;
  }
}
