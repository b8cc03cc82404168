/*
 * Finds the two TextInputEditText fields and the IfButton save button by id, assigns them to the
 * activity, and attaches debounced click listeners that call its save and back handlers. The save
 * view serves as both a field and a click source, so it is cast after one lookup. Both clicked
 * views are held here so that unbind can remove their listeners after nulling the activity's three
 * fields. Any missing or mistyped view makes the constructor throw.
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
 * Binds the two password fields, the save button and the back click of UpdatePasswordActivity;
 * unbind may run only once.
 */
public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  private View view7f090220;

  private View view7f09021d;

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etUpdatePasswordActivityPassword = Utils.findRequiredViewAsType(source, R.id.etUpdatePasswordActivityPassword, "field 'etUpdatePasswordActivityPassword'", TextInputEditText.class);
    target.etUpdatePasswordActivityPasswordAgain = Utils.findRequiredViewAsType(source, R.id.etUpdatePasswordActivityPasswordAgain, "field 'etUpdatePasswordActivityPasswordAgain'", TextInputEditText.class);
    // A single lookup serves both the field and the click handler; castView then checks that this
    // same view is an IfButton.
    view = Utils.findRequiredView(source, R.id.btnUpdatePasswordActivitySave, "field 'btnUpdatePasswordActivitySave' and method 'onBtnUpdatePasswordActivitySaveClicked'");
    target.btnUpdatePasswordActivitySave = Utils.castView(view, R.id.btnUpdatePasswordActivitySave, "field 'btnUpdatePasswordActivitySave'", IfButton.class);
    view7f090220 = view;
    // Each listener captures the final target, so the activity stays reachable until unbind
    // removes both listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnUpdatePasswordActivitySaveClicked();
      }
    });
    // The back icon gets only a click binding, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.ivUpdatePasswordActivityBack, "method 'onIvUpdatePasswordActivityBackClicked'");
    view7f09021d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvUpdatePasswordActivityBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails at this check instead of on the
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUpdatePasswordActivityPassword = null;
    target.etUpdatePasswordActivityPasswordAgain = null;
    target.btnUpdatePasswordActivitySave = null;

    view7f090220.setOnClickListener(null);
    view7f090220 = null;
    view7f09021d.setOnClickListener(null);
    view7f09021d = null;
  }
}
