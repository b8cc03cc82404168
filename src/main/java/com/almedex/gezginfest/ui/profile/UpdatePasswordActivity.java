/*
 * Watches two password fields with one TextWatcher that switches the IfButton between VALID and
 * INVALID. A save tap acts only on a valid button. It moves the button to PROGRESS and sends the
 * first field's text through updatePassword, with the stored token as a Bearer header. Success,
 * server error and connection failure all return the button to VALID. Success opens a dialog whose
 * OK closes the screen, and an error opens an error dialog.
 */
package com.almedex.gezginfest.ui.profile;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.request.UpdatePasswordRequest;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.widget.IfButton;

import retrofit2.Response;

/**
 * Sets a new password for the signed-in user: the password is typed twice, and the save button
 * turns valid only when it has at least 6 characters, the same rule as sign-up, and both entries
 * match.
 */
public class UpdatePasswordActivity extends BaseActivity {
    @BindView(R.id.etUpdatePasswordActivityPassword)
    TextInputEditText etUpdatePasswordActivityPassword;
    @BindView(R.id.etUpdatePasswordActivityPasswordAgain)
    TextInputEditText etUpdatePasswordActivityPasswordAgain;
    @BindView(R.id.btnUpdatePasswordActivitySave)
    IfButton btnUpdatePasswordActivitySave;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // disableAutoFill is called only on API 26 and later, where the autofill framework exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            disableAutoFill();
        }

        // One watcher for both fields, so editing either re-checks the length and the match.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are read on each change rather than s, so the check is the same
                // whichever field was edited.
                String password = etUpdatePasswordActivityPassword.getText().toString();
                // For example, "abc123" in both fields has length 6 > 5 and matches, giving VALID.
                // "abc12" (5 characters), or a second entry that differs, gives INVALID.
                if (password.length() > 5 && password.equals(etUpdatePasswordActivityPasswordAgain.getText().toString())) {
                    btnUpdatePasswordActivitySave.setButtonState(IfButton.ButtonState.VALID);
                } else {
                    btnUpdatePasswordActivitySave.setButtonState(IfButton.ButtonState.INVALID);
                }
            }
        };
        etUpdatePasswordActivityPassword.addTextChangedListener(textWatcher);
        etUpdatePasswordActivityPasswordAgain.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @OnClick(R.id.ivUpdatePasswordActivityBack)
    public void onIvUpdatePasswordActivityBackClicked() {
        onBackPressedEmptyBackStack();
    }

    @OnClick(R.id.btnUpdatePasswordActivitySave)
    public void onBtnUpdatePasswordActivitySaveClicked() {
        // Does nothing unless the button reports itself valid; the watcher keeps that state in
        // step with both fields.
        if (!btnUpdatePasswordActivitySave.isValid()) {
            return;
        }
        // PROGRESS is the only busy sign here, since showLoading and hideLoading below are empty.
        btnUpdatePasswordActivitySave.setButtonState(IfButton.ButtonState.PROGRESS);

        UpdatePasswordRequest updatePasswordRequest = new UpdatePasswordRequest();
        updatePasswordRequest.password = etUpdatePasswordActivityPassword.getText().toString();
        String token = UserDefault.getInstance().getToken();

        // The header is "Bearer " followed by the token from UserDefault; only the first field's
        // text is sent, as the watcher has made both equal.
        ServiceBuilder.getEndpoints().updatePassword("Bearer " + token, updatePasswordRequest).enqueue(new NetworkCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // The button is reset before the dialog opens, so it is usable again if the dialog
                // is dismissed without OK.
                btnUpdatePasswordActivitySave.setButtonState(IfButton.ButtonState.VALID);
                ModalDialog modalDialog = new ModalDialog(UpdatePasswordActivity.this);
                modalDialog.show();
                modalDialog.setModalType(ModalDialog.ModalType.POSITIVE)
                        .setDescription(getResources().getString(R.string.password_updated))
                        .setTitle(getResources().getString(R.string.success))
                        .setYesButtonText(getResources().getString(R.string.modal_ok))
                        .setClickListener(new ModalDialog.ClickListener() {
                            @Override
                            public void okeyClicked() {
                                // Confirming the success dialog closes the screen.
                                onBackPressedEmptyBackStack();
                            }

                            @Override
                            public void cancelClicked() {

                            }
                        });
            }

            @Override
            public void onError(BaseResponse baseResponse, Response<BaseResponse> response) {
                // No click listener is attached to this dialog, unlike on success, so OK does not
                // close the screen and the entries stay for another try.
                btnUpdatePasswordActivitySave.setButtonState(IfButton.ButtonState.VALID);
                ModalDialog modalDialog = new ModalDialog(UpdatePasswordActivity.this);
                modalDialog.show();
                modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(getResources().getString(R.string.update_failed))
                        .setTitle(getResources().getString(R.string.error))
                        .setYesButtonText(getResources().getString(R.string.modal_ok));
            }

            @Override
            public void onConnectionFail() {
                // A connection failure only resets the button; no dialog is shown here.
                btnUpdatePasswordActivitySave.setButtonState(IfButton.ButtonState.VALID);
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
