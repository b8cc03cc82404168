/*
 * Connects AddCreditCardActivity's annotated fields and click methods to views found under a root
 * view, and undoes the connection in unbind. The one-argument constructor uses the window's decor
 * view as the root. The save and back views are kept in fields so unbind can remove their
 * listeners. unbind works only once; a second call throws IllegalStateException.
 */
package com.almedex.gezginfest.ui.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.almedex.gezginfest.R;

public class AddCreditCardActivity_ViewBinding implements Unbinder {
  private AddCreditCardActivity target;

  private View viewSaveButton;

  private View viewBackButton;

  public AddCreditCardActivity_ViewBinding(AddCreditCardActivity target) {
    // Binds against the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddCreditCardActivity_ViewBinding(final AddCreditCardActivity target, View source) {
    this.target = target;

    View view;
    target.cardHolderEditText = Utils.findRequiredViewAsType(source, R.id.cardHolderEditText, "field 'cardHolderEditText'", TextInputEditText.class);
    target.cardNumberEditText = Utils.findRequiredViewAsType(source, R.id.cardNumberEditText, "field 'cardNumberEditText'", TextInputEditText.class);
    target.expireMonthEditText = Utils.findRequiredViewAsType(source, R.id.expireMonthEditText, "field 'expireMonthEditText'", TextInputEditText.class);
    target.expireYearEditText = Utils.findRequiredViewAsType(source, R.id.expireYearEditText, "field 'expireYearEditText'", TextInputEditText.class);
    target.cvcEditText = Utils.findRequiredViewAsType(source, R.id.cvcEditText, "field 'cvcEditText'", TextInputEditText.class);
    // The save button is both a field and a click target, so it is found once and then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'saveCard'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    viewSaveButton = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely, then forwards
    // the click to saveCard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveCard();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // backButton has no field in the activity; only its click is bound, to onViewClicked.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onViewClicked'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddCreditCardActivity target = this.target;
    // target is cleared right after this check, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardHolderEditText = null;
    target.cardNumberEditText = null;
    target.expireMonthEditText = null;
    target.expireYearEditText = null;
    target.cvcEditText = null;
    target.saveButton = null;
    target.progressBar = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes.
    viewSaveButton.setOnClickListener(null);
    viewSaveButton = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
