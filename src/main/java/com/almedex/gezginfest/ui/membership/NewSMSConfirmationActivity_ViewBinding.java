/*
 * Connects NewSMSConfirmationActivity to its layout. The constructor looks up every required view
 * under source, stores it in the activity's fields, and wires the send button and back icon to the
 * activity's click handlers. The two click views are kept in fields so unbind can remove their
 * listeners; unbind clears everything and throws if called a second time.
 */
package com.almedex.gezginfest.ui.membership;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class NewSMSConfirmationActivity_ViewBinding implements Unbinder {
  private NewSMSConfirmationActivity target;

  /**
   * The send button, kept so unbind can clear its click listener.
   */
  private View view2131296360;

  /**
   * The back icon, kept for the same reason.
   */
  private View view2131296566;

  public NewSMSConfirmationActivity_ViewBinding(NewSMSConfirmationActivity target) {
    // Uses the window's decor view, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public NewSMSConfirmationActivity_ViewBinding(final NewSMSConfirmationActivity target, View source) {
    this.target = target;

    View view;
    target.llSmsConfirmationPasswordContainer = Utils.findRequiredViewAsType(source, R.id.llSmsConfirmationPasswordContainer, "field 'llSmsConfirmationPasswordContainer'", LinearLayout.class);
    target.tvSmsConfirmationActivityInfo = Utils.findRequiredViewAsType(source, R.id.tvSmsConfirmationActivityInfo, "field 'tvSmsConfirmationActivityInfo'", TextView.class);
    target.sendAgainButtonTextView = Utils.findRequiredViewAsType(source, R.id.sendAgainButtonTextView, "field 'sendAgainButtonTextView'", TextView.class);
    target.timeCountDownTextView = Utils.findRequiredViewAsType(source, R.id.timeCountDownTextView, "field 'timeCountDownTextView'", TextView.class);
    // The send button is both a bound field and a click target, so it is found once as a plain
    // View and then cast to IfButton; the cast throws if the layout holds another view type under
    // that id.
    view = Utils.findRequiredView(source, R.id.btnSmsConfirmationActivitySend, "field 'btnSmsConfirmationActivitySend' and method 'onBtnSmsConfirmationActivitySendClicked'");
    target.btnSmsConfirmationActivitySend = Utils.castView(view, R.id.btnSmsConfirmationActivitySend, "field 'btnSmsConfirmationActivitySend'", IfButton.class);
    view2131296360 = view;
    // Debouncing drops rapid repeat taps, which helps keep a quick double tap from sending the
    // code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSmsConfirmationActivitySendClicked();
      }
    });
    target.smsCodeInput = Utils.findRequiredViewAsType(source, R.id.smsCodeInput, "field 'smsCodeInput'", PinEntryEditText.class);
    view = Utils.findRequiredView(source, R.id.ivSmsConfirmationActivityBack, "method 'onIvSmsConfirmationActivityBackClicked'");
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSmsConfirmationActivityBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewSMSConfirmationActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSmsConfirmationPasswordContainer = null;
    target.tvSmsConfirmationActivityInfo = null;
    target.sendAgainButtonTextView = null;
    target.timeCountDownTextView = null;
    target.btnSmsConfirmationActivitySend = null;
    target.smsCodeInput = null;

    // The listeners reference the activity, so they are detached along with the view fields.
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
  }
}
