/*
 * ButterKnife binding for CreateProfileActivity. The constructor looks up each annotated view by
 * id under the given root, assigns it to the activity's fields and wires click listeners to the
 * handler methods; unbind reverses all of it. The one-argument constructor uses the activity's
 * decor view as the root. Binding must run after the layout is set, because the required lookups
 * throw when a view is missing.
 */
package com.almedex.gezginfest.ui.membership;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class CreateProfileActivity_ViewBinding implements Unbinder {
  private CreateProfileActivity target;

  /**
   * Click-source views are kept so that unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View btnCreateProfileContinueView;
  private View ivCreateProfileActivityBackView;

  public CreateProfileActivity_ViewBinding(CreateProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateProfileActivity_ViewBinding(final CreateProfileActivity target, View source) {
    this.target = target;

    View view;
    target.etCreateProfileActivityNameSurname = Utils.findRequiredViewAsType(source, R.id.etCreateProfileActivityNameSurname, "field 'etCreateProfileActivityNameSurname'", TextInputEditText.class);
    target.etCreateProfileActivityPassword = Utils.findRequiredViewAsType(source, R.id.etCreateProfileActivityPassword, "field 'etCreateProfileActivityPassword'", TextInputEditText.class);
    // The continue button is both a field and a click source, so it is looked up once and then
    // cast to IfButton.
    view = Utils.findRequiredView(source, R.id.btnCreateProfileContinue, "field 'btnCreateProfileContinue' and method 'onBtnCreateProfileContinueClicked'");
    target.btnCreateProfileContinue = Utils.castView(view, R.id.btnCreateProfileContinue, "field 'btnCreateProfileContinue'", IfButton.class);
    btnCreateProfileContinueView = view;
    // The debouncing listener drops repeated taps that arrive before the first one is handled,
    // then calls the activity's continue handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCreateProfileContinueClicked();
      }
    });
    // The back icon gets no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.ivCreateProfileActivityBack, "method 'onIvCreateProfileActivityBackClicked'");
    ivCreateProfileActivityBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCreateProfileActivityBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateProfileActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCreateProfileActivityNameSurname = null;
    target.etCreateProfileActivityPassword = null;
    target.btnCreateProfileContinue = null;

    btnCreateProfileContinueView.setOnClickListener(null);
    btnCreateProfileContinueView = null;
    ivCreateProfileActivityBackView.setOnClickListener(null);
    ivCreateProfileActivityBackView = null;
  }
}
