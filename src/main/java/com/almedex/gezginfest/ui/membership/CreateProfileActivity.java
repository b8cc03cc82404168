/*
 * Collects a display name and password to finish sign-up, creates the account on the server and
 * opens the client's home screen. onCreate reads the MemberRegistrationData extra and pre-fills
 * the name. Two text watchers then share one length rule and switch the continue button between
 * VALID and INVALID. A tap on continue acts only on a valid button: it switches the button to
 * PROGRESS and calls sendRequest. The request callback puts the button back to VALID and, on 200
 * or 201, stores the session values in UserDefault before navigating.
 */
package com.almedex.gezginfest.ui.membership;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.request.CreateAccountRequest;
import com.almedex.gezginfest.network.model.response.CreateUserResponse;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.WebviewFestivalHomepageActivity;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.util.IDUtil;
import com.almedex.gezginfest.widget.IfButton;

import retrofit2.Response;

public class CreateProfileActivity extends BaseActivity {

    /**
     * Intent extra key. The launching screen must put a serializable MemberRegistrationData under
     * it, because onCreate casts it and reads its fields directly.
     */
    public static final String MEMBER_REGISTRATION_DATA = "MEMBER_REGISTRATION_DATA";

    @BindView(R.id.etCreateProfileActivityNameSurname)
    TextInputEditText etCreateProfileActivityNameSurname;
    @BindView(R.id.etCreateProfileActivityPassword)
    TextInputEditText etCreateProfileActivityPassword;
    @BindView(R.id.btnCreateProfileContinue)
    IfButton btnCreateProfileContinue;

    /**
     * Registration data from the launching intent. It supplies the phone, the email and an
     * optional pre-filled name, and its fbToken decides whether continue sends a request.
     */
    private MemberRegistrationData memberRegistrationData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_profile;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The autofill framework exists from API 26, so the call is guarded to that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { disableAutoFill(); }

        Intent intent = getIntent();
        memberRegistrationData = (MemberRegistrationData) intent.getSerializableExtra(MEMBER_REGISTRATION_DATA);

        // Only a known name is copied in; a null name leaves the field empty for the user to fill.
        if (memberRegistrationData.userName != null) {
            etCreateProfileActivityNameSurname.setText(memberRegistrationData.userName);
        }

        etCreateProfileActivityPassword.setTransformationMethod(new PasswordTransformationMethod());

        etCreateProfileActivityPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the name watcher: at least 6 password characters and at least 4
                // name characters. For example, password "abcdef" (6) with name "Ali" (3) stays
                // INVALID until a fourth name character is typed.
                if (editable.length() > 5 && etCreateProfileActivityNameSurname.getText().length() > 3) {
                    btnCreateProfileContinue.setButtonState(IfButton.ButtonState.VALID);
                } else {
                    btnCreateProfileContinue.setButtonState(IfButton.ButtonState.INVALID);
                }
            }
        });

        etCreateProfileActivityNameSurname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the password watcher, so editing either field re-checks both lengths.
                if (etCreateProfileActivityPassword.getText().length() > 5 && editable.length() > 3) {
                    btnCreateProfileContinue.setButtonState(IfButton.ButtonState.VALID);
                } else {
                    btnCreateProfileContinue.setButtonState(IfButton.ButtonState.INVALID);
                }
            }
        });
    }

    @OnClick(R.id.ivCreateProfileActivityBack)
    public void onIvCreateProfileActivityBackClicked() {
        onBackPressedEmptyBackStack();
    }

    @OnClick(R.id.btnCreateProfileContinue)
    public void onBtnCreateProfileContinueClicked() {
        // Proceeds only when the button reports itself valid; PROGRESS marks the request as
        // running.
        if (btnCreateProfileContinue.isValid()) {
            // Requests go out only when there is no fbToken; when one is set, this handler sends
            // nothing and leaves the button as it was.
            if (memberRegistrationData.fbToken == null) {
                btnCreateProfileContinue.setButtonState(IfButton.ButtonState.PROGRESS);
                sendRequest();
            }
        }
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    void sendRequest() {
        String userNameSurname = etCreateProfileActivityNameSurname.getText().toString();

        CreateAccountRequest createAccountRequest = new CreateAccountRequest();
        createAccountRequest.phoneNumber = memberRegistrationData.userPhone;
        // Constants.ClientId is held as a string; parseInt throws NumberFormatException if it is
        // not numeric.
        createAccountRequest.clientId = Integer.parseInt(Constants.ClientId);
        createAccountRequest.email = memberRegistrationData.userEmail;
        // The name comes from the edit field rather than from the registration data, so the user's
        // edits override the pre-filled value.
        createAccountRequest.name = userNameSurname;
        createAccountRequest.password = etCreateProfileActivityPassword.getText().toString();
        createAccountRequest.pushId = App.getPushId();
        createAccountRequest.deviceUid = IDUtil.getUniqueDeviceId(this);

        ServiceBuilder.getEndpoints().createAccount(createAccountRequest).enqueue(new NetworkCallback<CreateUserResponse>() {
            @Override
            public void showLoading() {

            }

            @Override
            public void onSuccess(Response<CreateUserResponse> response) {
                // Restored before the status check, so every completed call re-enables the button.
                btnCreateProfileContinue.setButtonState(IfButton.ButtonState.VALID);
                // Only 200 and 201 count as created; any other code that reaches onSuccess just
                // resets the button.
                if (response.code() == 200 || response.code() == 201) {
                    UserDefault.getInstance().setToken(response.body().token);
                    UserDefault.getInstance().setWebToken(response.body().user.webToken);
                    // The numeric id is stored as a string through concatenation with "".
                    UserDefault.getInstance().setUserId(response.body().user.id + "");

                    // ClientType picks the home screen: 1 opens the dashboard, 2 the cafe homepage
                    // and 3 the webview festival homepage. Any other value starts no activity.
                    if (Constants.ClientType == 1) {
                        Intent intent = new Intent(CreateProfileActivity.this, DashboardActivity.class);
                        startActivity(intent);
                    }

                    else if (Constants.ClientType == 2) {
                        Intent intent = new Intent(CreateProfileActivity.this, CafeHomepageActivity.class);
                        startActivity(intent);
                    }

                    else if (Constants.ClientType == 3) {
                        Intent intent = new Intent(CreateProfileActivity.this, WebviewFestivalHomepageActivity.class);
                        startActivity(intent);
                    }
                    ((App) getApplication()).checkFirebaseTransaction();
                }
            }

            @Override
            public void onError(BaseResponse errorBody, Response<CreateUserResponse> response) {
                // An error answer only re-enables the button for another try; this screen shows
                // no message for it.
                btnCreateProfileContinue.setButtonState(IfButton.ButtonState.VALID);
            }

            @Override
            public void onConnectionFail() {
                // No answer came: the button is given back and the user is told why.
                btnCreateProfileContinue.setButtonState(IfButton.ButtonState.VALID);
                ModalDialog modal = new ModalDialog(CreateProfileActivity.this);
                modal.show();
                modal.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(getString(R.string.internet_connection_error))
                        .setTitle(getString(R.string.error))
                        .setYesButtonText(getString(R.string.modal_ok));
            }

            @Override
            public void hideLoading() {

            }
        });
    }
}
