/*
 * Loads the profile with getProfile and fills three fields whose shared TextWatcher re-runs
 * updateButtonState on each change, including the changes setText makes when filling them. When
 * the button is valid, a save tap formats the phone to E.164 and compares it with currentPhone. An
 * equal number goes straight to sendRequest. A different one opens SMSConfirmationActivity for a
 * result, and onActivityResult calls sendRequest only on RESULT_OK. On success, sendRequest adopts
 * the sent phone as currentPhone, so saving the same number again skips the SMS step.
 */
package com.almedex.gezginfest.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.request.UpdateProfileRequest;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.ui.membership.MemberRegistrationData;
import com.almedex.gezginfest.ui.membership.SMSConfirmationActivity;
import com.almedex.gezginfest.util.ValidationUtils;
import com.almedex.gezginfest.widget.IfButton;

import java.util.Locale;

import retrofit2.Response;

/**
 * Shows the signed-in user's name, email and phone and saves the edited values. A phone number
 * other than the loaded one is first confirmed by SMS through SMSConfirmationActivity, and the
 * profile is saved only when that screen returns RESULT_OK.
 */
public class UpdateProfileActivity extends BaseActivity {
    /**
     * Identifies the SMS confirmation result in onActivityResult.
     */
    private static final int REQUEST_CODE_CONFIRM_PHONE = 102;

    @BindView(R.id.etUpdateProfileActivityName)
    TextInputEditText etUpdateProfileActivityName;
    @BindView(R.id.etUpdateProfileActivityEmail)
    TextInputEditText etUpdateProfileActivityEmail;
    @BindView(R.id.etUpdateProfileActivityPhone)
    TextInputEditText etUpdateProfileActivityPhone;
    @BindView(R.id.btnUpdateProfileActivitySave)
    IfButton btnUpdateProfileActivitySave;

    /**
     * The phone number the profile was loaded with; saving a different one needs an SMS check.
     */
    private String currentPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_profile;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // disableAutoFill is called only on API 26 and later, where the autofill framework
            // exists.
            disableAutoFill();
        }

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for edits in any of the three fields, and also when requestData's setText
                // calls fill them.
                updateButtonState();
            }
        };
        etUpdateProfileActivityName.addTextChangedListener(textWatcher);
        etUpdateProfileActivityEmail.addTextChangedListener(textWatcher);
        etUpdateProfileActivityPhone.addTextChangedListener(textWatcher);

        // Runs after the watchers are attached, so filling the fields from the response also sets
        // the button state.
        requestData();
    }

    /**
     * Valid when a name is given, the email passes ValidationUtils and the phone is a valid
     * number.
     */
    private void updateButtonState() {
        // The name is trimmed first, so a name of only spaces counts as empty. The email check
        // gets the raw Editable.
        boolean isValid = etUpdateProfileActivityName.getText().toString().trim().length() > 0
                && ValidationUtils.isValidEmail(etUpdateProfileActivityEmail.getText());
        if (isValid) {
            // The phone is parsed only after the name and email pass; an unparseable number comes
            // back null and gives INVALID.
            Phonenumber.PhoneNumber phone = parsePhone();
            // A number that parses but is not a valid number for its region still gives INVALID.
            isValid = phone != null && PhoneNumberUtil.getInstance().isValidNumber(phone);
        }
        btnUpdateProfileActivitySave.setButtonState(isValid ? IfButton.ButtonState.VALID : IfButton.ButtonState.INVALID);
    }

    /**
     * The typed number parsed for the device's region, or null when it can't be parsed.
     */
    private Phonenumber.PhoneNumber parsePhone() {
        try {
            // The device's country is used only for numbers typed without a leading +. With region
            // TR, "0543 765 43 22" parses as country code 90. With an empty country, only numbers
            // written with + can be parsed.
            return PhoneNumberUtil.getInstance().parse(etUpdateProfileActivityPhone.getText().toString(), Locale.getDefault().getCountry());
        } catch (NumberParseException e) {
            return null;
        }
    }

    /**
     * The number the field's check accepted, in the international form the backend keeps (e.g.
     * +905437654322); read only while the save button is valid.
     */
    private String getPhone() {
        // For example, with region TR, "0543 765 43 22" formats to "+905437654322". A null from
        // parsePhone is not expected here, because the button is valid only when parsing
        // succeeded.
        return PhoneNumberUtil.getInstance().format(parsePhone(), PhoneNumberUtil.PhoneNumberFormat.E164);
    }

    void requestData() {
        String token = UserDefault.getInstance().getToken();

        ServiceBuilder.getEndpoints().getProfile("Bearer " + token).enqueue(new NetworkCallback<LoginResponse>() {
            @Override
            public void onSuccess(Response<LoginResponse> response) {
                // The body is taken as non-null on success.
                LoginResponse.User user = response.body().user;
                // The server's string is kept unchanged, so the later equals check matches only
                // when it is in the same E.164 form that getPhone produces. Until this runs,
                // currentPhone is null and any save takes the SMS path.
                currentPhone = user.phoneNumber;
                etUpdateProfileActivityName.setText(user.name);
                etUpdateProfileActivityEmail.setText(user.email);
                // Each setText fires the watcher, so once all three are set, the button reflects
                // the loaded profile.
                etUpdateProfileActivityPhone.setText(user.phoneNumber);
            }

            // A failed load leaves the fields as they are, with no message.
            @Override
            public void onError(BaseResponse baseResponse, Response<LoginResponse> response) {

            }

            @Override
            public void onConnectionFail() {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        });
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @OnClick(R.id.ivUpdateProfileActivityBack)
    public void onIvUpdateProfileActivityBackClicked() {
        onBackPressedEmptyBackStack();
    }

    @OnClick(R.id.btnUpdateProfileActivitySave)
    public void onBtnUpdateProfileActivitySaveClicked() {
        // Does nothing unless the button reports itself valid, which updateButtonState keeps in
        // step with the fields.
        if (!btnUpdateProfileActivitySave.isValid()) {
            return;
        }
        // PROGRESS stays while the SMS screen is open; onActivityResult or sendRequest's callbacks
        // set it back to VALID.
        btnUpdateProfileActivitySave.setButtonState(IfButton.ButtonState.PROGRESS);

        // For example, a loaded "+905437654322" and a typed "0543 765 43 22" (region TR) format
        // equal, so no SMS is needed.
        if (getPhone().equals(currentPhone)) {
            sendRequest();
        } else {
            // The SMS screen receives only the new phone, plus PROFILE_UPDATE set to true.
            MemberRegistrationData memberRegistrationData = new MemberRegistrationData();
            memberRegistrationData.userPhone = getPhone();
            Intent intent = new Intent(this, SMSConfirmationActivity.class);
            intent.putExtra(SMSConfirmationActivity.MEMBER_REGISTRATION_DATA, memberRegistrationData);
            intent.putExtra(SMSConfirmationActivity.PROFILE_UPDATE, true);
            startActivityForResult(intent, REQUEST_CODE_CONFIRM_PHONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CONFIRM_PHONE) {
            // Leaving the SMS screen without confirming keeps the form as it is, unsaved.
            if (resultCode == Activity.RESULT_OK) {
                // sendRequest reads the fields again, so it sends what the form holds now.
                sendRequest();
            } else {
                btnUpdateProfileActivitySave.setButtonState(IfButton.ButtonState.VALID);
            }
        }
    }

    void sendRequest() {
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        // Name and email are trimmed, and the phone goes in the same E.164 form used for the
        // currentPhone comparison.
        updateProfileRequest.name = etUpdateProfileActivityName.getText().toString().trim();
        updateProfileRequest.email = etUpdateProfileActivityEmail.getText().toString().trim();
        updateProfileRequest.phoneNumber = getPhone();
        String token = UserDefault.getInstance().getToken();

        ServiceBuilder.getEndpoints().updateProfile("Bearer " + token, updateProfileRequest).enqueue(new NetworkCallback<LoginResponse>() {
            @Override
            public void onSuccess(Response<LoginResponse> response) {
                btnUpdateProfileActivitySave.setButtonState(IfButton.ButtonState.VALID);
                // The saved number becomes the reference, so saving again without changing the
                // phone does not start the SMS step.
                currentPhone = updateProfileRequest.phoneNumber;
                ModalDialog modalDialog = new ModalDialog(UpdateProfileActivity.this);
                modalDialog.show();
                modalDialog.setModalType(ModalDialog.ModalType.POSITIVE)
                        .setDescription(getResources().getString(R.string.profile_updated))
                        .setTitle(getResources().getString(R.string.success))
                        .setYesButtonText(getResources().getString(R.string.modal_ok))
                        .setClickListener(new ModalDialog.ClickListener() {
                            @Override
                            public void okeyClicked() {
                                // Back on the profile tab, onResume fetches the saved name.
                                onBackPressedEmptyBackStack();
                            }

                            @Override
                            public void cancelClicked() {

                            }
                        });
            }

            @Override
            public void onError(BaseResponse baseResponse, Response<LoginResponse> response) {
                // The button is reset before the dialog opens, so the form can be corrected and
                // saved again.
                btnUpdateProfileActivitySave.setButtonState(IfButton.ButtonState.VALID);
                // 422 with errors means the email or phone already belongs to another account.
                int description = response.code() == 422 && baseResponse.errors != null
                        ? R.string.email_or_phone_in_use : R.string.update_failed;
                ModalDialog modalDialog = new ModalDialog(UpdateProfileActivity.this);
                modalDialog.show();
                modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(getResources().getString(description))
                        .setTitle(getResources().getString(R.string.error))
                        .setYesButtonText(getResources().getString(R.string.modal_ok));
            }

            @Override
            public void onConnectionFail() {
                // A connection failure only resets the button; no dialog is shown here.
                btnUpdateProfileActivitySave.setButtonState(IfButton.ButtonState.VALID);
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        });
    }
}
