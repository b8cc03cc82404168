/*
 * Connects ProfileFragment's three view fields to the views with ids profileTitle,
 * profileNameSurname and profileRecyclerView under the given root, and unbind sets them back to
 * null.
 */
package com.almedex.gezginfest.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the view is missing from the layout or has another
    // type, rather than leaving the field null.
    target.profileTitle = Utils.findRequiredViewAsType(source, R.id.profileTitle, "field 'profileTitle'", TextView.class);
    target.profileNameSurname = Utils.findRequiredViewAsType(source, R.id.profileNameSurname, "field 'profileNameSurname'", TextView.class);
    target.profileRecyclerView = Utils.findRequiredViewAsType(source, R.id.profileRecyclerView, "field 'profileRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // Unbinding twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileTitle = null;
    target.profileNameSurname = null;
    target.profileRecyclerView = null;
  }
}
