/*
 * Checks the SMS code sent to a phone number and, on success, signs the user in. The login token
 * and phone number arrive as Intent extras. A six-character PIN enables the send button, which
 * posts the token and code to globalUserVerifyLoginCode, stores the session in UserDefault and
 * opens the home screen for Constants.ClientType. A 59-second CountDownTimer gates the resend
 * link, since millisUntilFinished reaches 0 only when the timer finishes. A resend calls
 * globalLogin, replaces loginToken and restarts the timer, so later verifications use the new
 * token.
 */
package com.almedex.gezginfest.ui.membership;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.GlobalLoginResponse;
import com.almedex.gezginfest.network.model.response.GlobalSmsVerifyResponse;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.WebviewFestivalHomepageActivity;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.util.KeyboardUtils;
import com.almedex.gezginfest.widget.IfButton;

import retrofit2.Call;
import retrofit2.Response;

public class NewSMSConfirmationActivity extends BaseActivity {

  /**
   * Intent extra keys; callers must put the login token and the phone number under these names.
   */
  public static final String LOGIN_TOKEN = "login_token";
  public static final String PHONE_NUMBER = "phone_number";
  @BindView(R.id.timeCountDownTextView) TextView timeCountDownTextView;
  @BindView(R.id.btnSmsConfirmationActivitySend) IfButton btnSmsConfirmationActivitySend;
  @BindView(R.id.smsCodeInput) PinEntryEditText smsCodeInput;
  @BindView(R.id.tvSmsConfirmationActivityInfo) TextView tvSmsConfirmationActivityInfo;
  @BindView(R.id.sendAgainButtonTextView) TextView sendAgainButtonTextView;
  @BindView(R.id.llSmsConfirmationPasswordContainer) LinearLayout llSmsConfirmationPasswordContainer;
  /**
   * Written by the timer on each tick and set to 0 in onFinish; the resend link checks it for 0.
   */
  long millisUntilFinished;
  /**
   * Replaced by the extra in onCreate and again after each successful resend.
   */
  String loginToken = "";
  String phoneNumber = "";
  CountDownTimer timer;

  @Override protected int getLayoutId() {
    return R.layout.activity_new_sms_confirmation;
  }

  @Override protected boolean isFullScreenActivity() {
    return false;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    loginToken = intent.getStringExtra(LOGIN_TOKEN);
    phoneNumber = intent.getStringExtra(PHONE_NUMBER);
    String smsInformationText = getString(R.string.sms_confirmation_info, phoneNumber);
    tvSmsConfirmationActivityInfo.setText(smsInformationText);

    smsCodeInput.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
      @Override public void onPinEntered(CharSequence str) {
        // Exactly six characters enable the send button; any other length marks it invalid again.
        if (str.length() == 6) {
          KeyboardUtils.hideKeyboard(NewSMSConfirmationActivity.this);
          btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);
        } else {
          btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.INVALID);
        }
      }
    });

    // Counts 59 seconds in one-second ticks. The remaining seconds are truncated, e.g. 42300 ms
    // gives 42 and shows "00:42". For 7000 ms the label is first written as "00:7" and then
    // overwritten with "00:07", and 0 clears the label.
    timer = new CountDownTimer(59000, 1000) {
      @Override public void onTick(long millisLeft) {
        millisUntilFinished = millisLeft;
        int timeLeft = (int) (millisLeft / 1000);
        timeCountDownTextView.setText("00:" + timeLeft);
        if (timeLeft < 10) {
          timeCountDownTextView.setText("00:0" + timeLeft);
        }

        if (timeLeft <= 0) {
          timeCountDownTextView.setText("");
        }
      }

      @Override public void onFinish() {
        timeCountDownTextView.setText("");
        // Zero is the value that unlocks the resend link.
        millisUntilFinished = 0;
      }
    }.start();

    sendAgainButtonTextView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Resending is only allowed once the countdown has finished
        if (millisUntilFinished == 0) {
          resendVerificationCode(phoneNumber);
        } else {
          // While the countdown runs, a tap only shows an error modal and sends nothing.
          ModalDialog modalDialog = new ModalDialog(NewSMSConfirmationActivity.this);
          modalDialog.show();
          modalDialog.setModalType(ModalDialog.ModalType.ERROR)
            .setDescription(getResources().getString(R.string.cant_resend_sms))
            .setTitle(getResources().getString(R.string.error))
            .setYesButtonText(getResources().getString(R.string.modal_ok));
        }
      }
    });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Cancelling stops further ticks from writing to the views of a destroyed activity.
    timer.cancel();
  }

  private void verifyPhoneNumberWithCode(String code) {
    // Always sends the current loginToken, which a resend may have replaced.
    Call<GlobalSmsVerifyResponse> loginSmsCall =
      ServiceBuilder.getEndpoints().globalUserVerifyLoginCode(loginToken, code);
    loginSmsCall.enqueue(new NetworkCallback<GlobalSmsVerifyResponse>() {
      @Override public void onSuccess(Response<GlobalSmsVerifyResponse> response) {
        // The button goes back to VALID on both success and error, undoing the PROGRESS state set
        // when sending, so the user can submit again.
        btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);

        UserDefault.getInstance().setToken(response.body().data.token);
        UserDefault.getInstance().setWebToken(response.body().data.user.webToken);
        UserDefault.getInstance().setUserId("" + response.body().data.user.id);

        if (Constants.ClientType == 1) {
          Intent intent = new Intent(NewSMSConfirmationActivity.this, DashboardActivity.class);
          startActivity(intent);
        } else if (Constants.ClientType == 2) {
          Intent intent = new Intent(NewSMSConfirmationActivity.this, CafeHomepageActivity.class);
          startActivity(intent);
        } else if (Constants.ClientType == 3) {
          Intent intent = new Intent(NewSMSConfirmationActivity.this, WebviewFestivalHomepageActivity.class);
          startActivity(intent);
        }
        // Runs after the session is stored and the home screen has been started.
        App app = (App) getApplication();
        app.checkFirebaseTransaction();
      }

      @Override public void onError(BaseResponse baseResponse, Response<GlobalSmsVerifyResponse> response) {
        btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);

        ModalDialog modalDialog = new ModalDialog(NewSMSConfirmationActivity.this);
        modalDialog.show();
        modalDialog.setModalType(ModalDialog.ModalType.ERROR)
          .setDescription(getResources().getString(R.string.sms_confirmation_wrong_code))
          .setTitle(getResources().getString(R.string.error))
          .setYesButtonText(getResources().getString(R.string.modal_ok));
      }

      @Override public void onConnectionFail() {
        btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);

        ModalDialog modalDialog = new ModalDialog(NewSMSConfirmationActivity.this);
        modalDialog.show();
        modalDialog.setModalType(ModalDialog.ModalType.ERROR)
          .setDescription(getResources().getString(R.string.internet_connection_error))
          .setTitle(getResources().getString(R.string.error))
          .setYesButtonText(getResources().getString(R.string.modal_ok));
      }

      @Override public void showLoading() {
      }

      @Override public void hideLoading() {
      }
    });
  }

  private void resendVerificationCode(String phoneNumber) {
    // ClientId is parsed as an int; a non-numeric value would throw NumberFormatException before
    // any request is made.
    Call<GlobalLoginResponse> loginCall = ServiceBuilder.getEndpoints()
      .globalLogin(Integer.parseInt(Constants.ClientId), phoneNumber);

    loginCall.enqueue(new NetworkCallback<GlobalLoginResponse>() {
      @Override public void onSuccess(Response<GlobalLoginResponse> response) {
        // Restarts the 59-second countdown, so millisUntilFinished becomes non-zero again on the
        // next tick and the resend link stays locked until the timer ends.
        timer.start();
        // The new token replaces the old one for the next verification.
        loginToken = response.body().data.loginToken;

        ModalDialog modalDialog = new ModalDialog(NewSMSConfirmationActivity.this);
        modalDialog.show();
        modalDialog.setModalType(ModalDialog.ModalType.POSITIVE)
          .setDescription(getResources().getString(R.string.sms_confirmation_resended))
          .setTitle(getResources().getString(R.string.success))
          .setYesButtonText(getResources().getString(R.string.modal_ok));
      }

      @Override public void onError(BaseResponse baseResponse,
        Response<GlobalLoginResponse> response) {
        // The same call as the login screen's, with its message.
        ModalDialog modalDialog = new ModalDialog(NewSMSConfirmationActivity.this);
        modalDialog.show();
        modalDialog.setModalType(ModalDialog.ModalType.ERROR)
          .setDescription(getResources().getString(R.string.no_user_for_number))
          .setTitle(getResources().getString(R.string.error))
          .setYesButtonText(getResources().getString(R.string.modal_ok));
      }

      @Override public void onConnectionFail() {
        ModalDialog modalDialog = new ModalDialog(NewSMSConfirmationActivity.this);
        modalDialog.show();
        modalDialog.setModalType(ModalDialog.ModalType.ERROR)
          .setDescription(getResources().getString(R.string.internet_connection_error))
          .setTitle(getResources().getString(R.string.error))
          .setYesButtonText(getResources().getString(R.string.modal_ok));
      }

      @Override public void showLoading() {
      }

      @Override public void hideLoading() {
      }
    });
  }

  @Override protected void onBackPressedEmptyBackStack() {
    superOnBackPressed();
  }

  @OnClick(R.id.ivSmsConfirmationActivityBack)
  public void onIvSmsConfirmationActivityBackClicked() {
    // The back icon behaves like the system back button with an empty back stack.
    onBackPressedEmptyBackStack();
  }

  @OnClick(R.id.btnSmsConfirmationActivitySend)
  public void onBtnSmsConfirmationActivitySendClicked() {
    if (btnSmsConfirmationActivitySend.isValid()) {
      // PROGRESS is set before the request; every verification callback sets the button back to
      // VALID.
      btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.PROGRESS);
      verifyPhoneNumberWithCode(smsCodeInput.getText().toString());
    }
  }
}
