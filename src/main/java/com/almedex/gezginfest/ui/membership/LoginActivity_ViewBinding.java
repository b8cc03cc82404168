/*
 * ButterKnife binding for LoginActivity. The constructor looks up every annotated view under the
 * given root and assigns it to the activity's fields. It attaches debounced click listeners to the
 * back icon and the login button. unbind clears those fields and listeners again. The one-argument
 * constructor binds against the activity's decor view, so the layout must already be set; a
 * missing required view makes the lookup throw.
 */
package com.almedex.gezginfest.ui.membership;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Click-source views are kept so that unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View ivLoginActivityBackView;

  private View btnLoginActivityLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click source; its clicks call
    // onBackPressedEmptyBackStack, which the activity routes to superOnBackPressed.
    view = Utils.findRequiredView(source, R.id.ivLoginActivityBack, "field 'ivLoginActivityBack' and method 'onBackPressedEmptyBackStack'");
    target.ivLoginActivityBack = Utils.castView(view, R.id.ivLoginActivityBack, "field 'ivLoginActivityBack'", ImageView.class);
    ivLoginActivityBackView = view;
    // Debounced, so rapid repeated taps on back trigger a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressedEmptyBackStack();
      }
    });
    // The title is bound as a field only and has no listener.
    target.tvLoginActivityTitle = Utils.findRequiredViewAsType(source, R.id.tvLoginActivityTitle, "field 'tvLoginActivityTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLoginActivityLogin, "field 'btnLoginActivityLogin' and method 'onLoginButtonClicked'");
    target.btnLoginActivityLogin = Utils.castView(view, R.id.btnLoginActivityLogin, "field 'btnLoginActivityLogin'", IfButton.class);
    btnLoginActivityLoginView = view;
    // Forwards taps to onLoginButtonClicked, which itself does nothing unless the button is valid.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClicked();
      }
    });
    // Both edit fields are required views, because the activity's onCreate, onResume and phone
    // watcher read them directly.
    target.etAccountRegistrationActivityPhoneCode = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhoneCode, "field 'etAccountRegistrationActivityPhoneCode'", TextInputEditText.class);
    target.etAccountRegistrationActivityPhone = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhone, "field 'etAccountRegistrationActivityPhone'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second unbind, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginActivityBack = null;
    target.tvLoginActivityTitle = null;
    target.btnLoginActivityLogin = null;
    target.etAccountRegistrationActivityPhoneCode = null;
    target.etAccountRegistrationActivityPhone = null;

    // Listeners are removed from the kept views so that the detached views no longer call into the
    // activity.
    ivLoginActivityBackView.setOnClickListener(null);
    ivLoginActivityBackView = null;
    btnLoginActivityLoginView.setOnClickListener(null);
    btnLoginActivityLoginView = null;
  }
}
