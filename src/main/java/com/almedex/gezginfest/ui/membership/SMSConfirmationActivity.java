/*
 * Checks a phone number with an SMS code during registration or profile update. onCreate takes the
 * MemberRegistrationData from the intent and at once asks the server to send an SMS to its
 * userPhone. A four-character PIN enables the send button, and a tap posts the code to verifyCode.
 * On success, a profile update ends with RESULT_OK to the caller, while a registration moves on to
 * CreateProfileActivity with the same data. The resend link asks for another SMS to the same
 * number.
 */
package com.almedex.gezginfest.ui.membership;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.KeyboardUtils;
import com.almedex.gezginfest.widget.IfButton;

import retrofit2.Call;
import retrofit2.Response;

public class SMSConfirmationActivity extends BaseActivity{

    // Butterknife
    @BindView(R.id.llSmsConfirmationPasswordContainer)
    LinearLayout                llSmsConfirmationPasswordContainer;
    @BindView(R.id.btnSmsConfirmationActivitySend)      IfButton                btnSmsConfirmationActivitySend;
    @BindView(R.id.smsCodeInput)                        PinEntryEditText        smsCodeInput;

    /**
     * Comes from the MEMBER_REGISTRATION_DATA extra; onCreate reads userPhone from it right away,
     * so callers must always pass it.
     */
    private MemberRegistrationData memberRegistrationData;

    public static final String MEMBER_REGISTRATION_DATA = "MEMBER_REGISTRATION_DATA";
    public static final String PROFILE_UPDATE = "PROFILE_UPDATE";
    /**
     * Stays false unless the caller passes PROFILE_UPDATE as true; it decides where a successful
     * check leads.
     */
    boolean isProfileUpdate = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberRegistrationData = (MemberRegistrationData) getIntent().getSerializableExtra(MEMBER_REGISTRATION_DATA);
        // Runs on the first onCreate only; a recreated screen (e.g. after rotation) keeps the code
        // already sent.
        if (savedInstanceState == null) {
            startPhoneNumberVerification(memberRegistrationData.userPhone);
        }
        if (getIntent().hasExtra(PROFILE_UPDATE)) {
            isProfileUpdate = getIntent().getBooleanExtra(PROFILE_UPDATE,false);
        }

        smsCodeInput.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                // Only a code of exactly four characters enables sending, and the keyboard is
                // hidden then; any other length disables the button.
                if(str.length() == 4){
                    KeyboardUtils.hideKeyboard(SMSConfirmationActivity.this);
                    btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);
                    return;
                }
                btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.INVALID);
            }
        });

    }

    /**
     * Sends the first SMS; all callbacks are empty, so its outcome never changes the screen.
     */
    private void startPhoneNumberVerification(String phoneNumber) {
        Call<BaseResponse> call = ServiceBuilder.getEndpoints().sendVerificationSms(phoneNumber);
        call.enqueue(new NetworkCallback<BaseResponse>() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onSuccess(Response<BaseResponse> response) {
            }

            @Override
            public void onError(BaseResponse responseBody, Response<BaseResponse> response) {
            }

            @Override
            public void onConnectionFail() {
            }
        });

    }

    private void verifyPhoneNumberWithCode(String code) {
        Call<BaseResponse> call = ServiceBuilder.getEndpoints().verifyCode(code);

        call.enqueue(new NetworkCallback<BaseResponse>() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onSuccess(Response<BaseResponse> response) {
                btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);
                // For a profile update the caller gets RESULT_OK and this screen closes. For a
                // registration the next screen opens and this one stays below it.
                if (isProfileUpdate) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }else {
                    openCreateProfileActivity();
                }

            }

            @Override
            public void onError(BaseResponse responseBody, Response<BaseResponse> response) {
                // A rejected code shows an error and enables the button again, so the user can
                // change the PIN and retry.
                btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);
                ModalDialog modalDialog = new ModalDialog(SMSConfirmationActivity.this);
                modalDialog.show();
                modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(getResources().getString(R.string.sms_confirmation_wrong_code))
                        .setTitle(getResources().getString(R.string.error))
                        .setYesButtonText(getResources().getString(R.string.modal_ok));
            }

            @Override
            public void onConnectionFail() {
                // No answer came: the button is given back so the same PIN can be sent again.
                btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);
                ModalDialog modalDialog = new ModalDialog(SMSConfirmationActivity.this);
                modalDialog.show();
                modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(getResources().getString(R.string.internet_connection_error))
                        .setTitle(getResources().getString(R.string.error))
                        .setYesButtonText(getResources().getString(R.string.modal_ok));
            }
        });
    }

    /**
     * Makes the same request as startPhoneNumberVerification but confirms success with a dialog;
     * errors show nothing.
     */
    private void resendVerificationCode(String phoneNumber) {
        Call<BaseResponse> call = ServiceBuilder.getEndpoints().sendVerificationSms(phoneNumber);
        call.enqueue(new NetworkCallback<BaseResponse>() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onSuccess(Response<BaseResponse> response) {
                ModalDialog modalDialog = new ModalDialog(SMSConfirmationActivity.this);
                modalDialog.show();
                modalDialog.setModalType(ModalDialog.ModalType.POSITIVE)
                        .setDescription(getResources().getString(R.string.sms_confirmation_resended))
                        .setTitle(getResources().getString(R.string.success))
                        .setYesButtonText(getResources().getString(R.string.modal_ok));
            }

            @Override
            public void onError(BaseResponse responseBody, Response<BaseResponse> response) {

            }

            @Override
            public void onConnectionFail() {

            }
        });
    }

    private void openCreateProfileActivity() {
        Intent i = new Intent(SMSConfirmationActivity.this, CreateProfileActivity.class);
        // The registration data goes on unchanged, so the profile screen gets the phone number
        // checked here.
        i.putExtra(MEMBER_REGISTRATION_DATA, memberRegistrationData);
        startActivity(i);
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @OnClick(R.id.ivSmsConfirmationActivityBack)
    public void onIvSmsConfirmationActivityBackClicked() {
        onBackPressedEmptyBackStack();
    }

    @OnClick(R.id.btnSmsConfirmationActivitySend)
    public void onBtnSmsConfirmationActivitySendClicked() {
        // Sending is ignored unless the PIN listener has marked the button valid.
        if(!btnSmsConfirmationActivitySend.isValid()){
            return;
        }

        btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.PROGRESS);
        String code = smsCodeInput.getText().toString();
        if (code != null) {
            verifyPhoneNumberWithCode(code);
        }

    }

    @OnClick(R.id.tvSmsConfirmationResendBtn)
    public void onTvSmsConfirmationResendBtnClicked() {
        // Resends to the number from the intent data, not to anything typed on this screen.
        resendVerificationCode(memberRegistrationData.userPhone);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sms_confirmation;
    }
}
