/*
 * Connects PasswordHelpActivity to its layout: it looks up the back icon, both phone fields and
 * the submit button by id, stores them in the activity's fields and routes clicks on the icon and
 * button to the activity's handler methods. The views that have click listeners are also kept
 * here, so unbind can detach those listeners and clear the fields.
 */
package com.almedex.gezginfest.ui.membership;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class PasswordHelpActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which is how a second unbind is detected.
   */
  private PasswordHelpActivity target;

  /**
   * Kept only so unbind can remove the back icon's click listener.
   */
  private View view7f090129;

  private View view7f090063;

  public PasswordHelpActivity_ViewBinding(PasswordHelpActivity target) {
    // With only the activity given, the window's decor view is used as the root for all id
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordHelpActivity_ViewBinding(final PasswordHelpActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with this description if the layout lacks the id, so the activity
    // never gets a missing view in place of one of its fields.
    view = Utils.findRequiredView(source, R.id.ivAccountRegistrationActivityBack, "field 'ivAccountRegistrationActivityBack' and method 'onIvAccountRegistrationActivityBackClicked'");
    target.ivAccountRegistrationActivityBack = Utils.castView(view, R.id.ivAccountRegistrationActivityBack, "field 'ivAccountRegistrationActivityBack'", ImageView.class);
    view7f090129 = view;
    // Debouncing drops a second tap that comes before the first one has been handled, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvAccountRegistrationActivityBackClicked();
      }
    });
    target.etAccountRegistrationActivityPhoneCode = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhoneCode, "field 'etAccountRegistrationActivityPhoneCode'", TextInputEditText.class);
    target.etAccountRegistrationActivityPhone = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhone, "field 'etAccountRegistrationActivityPhone'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnAccountRegistrationActivityCreateAccount, "field 'btnAccountRegistrationActivityCreateAccount' and method 'onBtnAccountRegistrationActivityCreateAccountClicked'");
    target.btnAccountRegistrationActivityCreateAccount = Utils.castView(view, R.id.btnAccountRegistrationActivityCreateAccount, "field 'btnAccountRegistrationActivityCreateAccount'", IfButton.class);
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAccountRegistrationActivityCreateAccountClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordHelpActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAccountRegistrationActivityBack = null;
    target.etAccountRegistrationActivityPhoneCode = null;
    target.etAccountRegistrationActivityPhone = null;
    target.btnAccountRegistrationActivityCreateAccount = null;

    // Removing the listeners keeps the views from still calling into the activity after unbinding.
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
  }
}
