/*
 * Connects SMSConfirmationActivity to its layout: it stores the password container, the send
 * button and the PIN input in the activity's fields and routes clicks on the send button, back
 * icon and resend text to their handlers. The back icon and resend text are bound for clicks only
 * and get no field. Every clickable view is kept here so unbind can detach its listener.
 */
package com.almedex.gezginfest.ui.membership;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class SMSConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private SMSConfirmationActivity target;

  private View view7f090068;

  private View view7f090136;

  /**
   * Kept only so unbind can remove the resend text's click listener.
   */
  private View view7f090275;

  public SMSConfirmationActivity_ViewBinding(SMSConfirmationActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SMSConfirmationActivity_ViewBinding(final SMSConfirmationActivity target, View source) {
    this.target = target;

    View view;
    // The container is only stored for the activity; it gets no click handling.
    target.llSmsConfirmationPasswordContainer = Utils.findRequiredViewAsType(source, R.id.llSmsConfirmationPasswordContainer, "field 'llSmsConfirmationPasswordContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSmsConfirmationActivitySend, "field 'btnSmsConfirmationActivitySend' and method 'onBtnSmsConfirmationActivitySendClicked'");
    target.btnSmsConfirmationActivitySend = Utils.castView(view, R.id.btnSmsConfirmationActivitySend, "field 'btnSmsConfirmationActivitySend'", IfButton.class);
    view7f090068 = view;
    // Debouncing lets one tap through at a time, so a double tap sends one verify request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSmsConfirmationActivitySendClicked();
      }
    });
    target.smsCodeInput = Utils.findRequiredViewAsType(source, R.id.smsCodeInput, "field 'smsCodeInput'", PinEntryEditText.class);
    // A missing back icon fails binding even though the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.ivSmsConfirmationActivityBack, "method 'onIvSmsConfirmationActivityBackClicked'");
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSmsConfirmationActivityBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSmsConfirmationResendBtn, "method 'onTvSmsConfirmationResendBtnClicked'");
    view7f090275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSmsConfirmationResendBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SMSConfirmationActivity target = this.target;
    // Calling unbind again throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSmsConfirmationPasswordContainer = null;
    target.btnSmsConfirmationActivitySend = null;
    target.smsCodeInput = null;

    // Listeners are removed so the views stop calling into the activity once bindings are cleared.
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f090275.setOnClickListener(null);
    view7f090275 = null;
  }
}
