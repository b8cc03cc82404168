/*
 * Looks up the name, email and phone TextInputEditText fields and the IfButton save button by id
 * and assigns them to the activity. It then routes debounced clicks on the save button and the
 * back icon to the activity's two handlers. Both clicked views are held here so that unbind can
 * remove their listeners after nulling the activity's four fields. Any view that is missing or of
 * the wrong type makes the constructor throw, naming the field or method.
 */
package com.almedex.gezginfest.ui.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

/**
 * Binds the three profile fields, the save button and the back click of UpdateProfileActivity;
 * unbind may run only once.
 */
public class UpdateProfileActivity_ViewBinding implements Unbinder {
  private UpdateProfileActivity target;

  private View view7f090225;

  private View view7f090221;

  public UpdateProfileActivity_ViewBinding(UpdateProfileActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateProfileActivity_ViewBinding(final UpdateProfileActivity target, View source) {
    this.target = target;

    View view;
    target.etUpdateProfileActivityName = Utils.findRequiredViewAsType(source, R.id.etUpdateProfileActivityName, "field 'etUpdateProfileActivityName'", TextInputEditText.class);
    target.etUpdateProfileActivityEmail = Utils.findRequiredViewAsType(source, R.id.etUpdateProfileActivityEmail, "field 'etUpdateProfileActivityEmail'", TextInputEditText.class);
    target.etUpdateProfileActivityPhone = Utils.findRequiredViewAsType(source, R.id.etUpdateProfileActivityPhone, "field 'etUpdateProfileActivityPhone'", TextInputEditText.class);
    // A single lookup serves both the field and the click handler; castView then checks that this
    // same view is an IfButton.
    view = Utils.findRequiredView(source, R.id.btnUpdateProfileActivitySave, "field 'btnUpdateProfileActivitySave' and method 'onBtnUpdateProfileActivitySaveClicked'");
    target.btnUpdateProfileActivitySave = Utils.castView(view, R.id.btnUpdateProfileActivitySave, "field 'btnUpdateProfileActivitySave'", IfButton.class);
    view7f090225 = view;
    // Each listener captures the final target, so the activity stays reachable until unbind
    // removes both listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnUpdateProfileActivitySaveClicked();
      }
    });
    // The back icon gets only a click binding, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.ivUpdateProfileActivityBack, "method 'onIvUpdateProfileActivityBackClicked'");
    view7f090221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvUpdateProfileActivityBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateProfileActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails at this check instead of on the
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUpdateProfileActivityName = null;
    target.etUpdateProfileActivityEmail = null;
    target.etUpdateProfileActivityPhone = null;
    target.btnUpdateProfileActivitySave = null;

    // Removing the listeners drops their captured references to the activity.
    view7f090225.setOnClickListener(null);
    view7f090225 = null;
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
  }
}
