/*
 * Takes a phone number for sign-in, formatting and validating it as the user types. It then asks
 * the server for a login token and hands that token to the SMS confirmation screen. onResume
 * refills the code and number saved by the last login attempt, which also fires the phone watcher.
 * The watcher parses code plus number with libphonenumber, rewrites the field in international
 * format without the code and sets the login button VALID or INVALID. On success the login click
 * opens NewSMSConfirmationActivity with the space-free full number; on failure it shows an error
 * dialog.
 */
package com.almedex.gezginfest.ui.membership;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.gistech.libs.countrieskit.LibCK;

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
import com.almedex.gezginfest.network.model.response.GlobalLoginResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.widget.IfButton;

import java.util.Locale;
import java.util.regex.Pattern;

import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.ivLoginActivityBack)
    ImageView ivLoginActivityBack;
    @BindView(R.id.tvLoginActivityTitle)
    TextView tvLoginActivityTitle;
    @BindView(R.id.btnLoginActivityLogin)
    IfButton btnLoginActivityLogin;
    @BindView(R.id.etAccountRegistrationActivityPhoneCode)
    TextInputEditText etAccountRegistrationActivityPhoneCode;
    @BindView(R.id.etAccountRegistrationActivityPhone)
    TextInputEditText etAccountRegistrationActivityPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    @OnClick(R.id.ivLoginActivityBack)
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting the text fires the phone watcher, so a restored number is reformatted and
        // re-validated on every resume. The code is set before the phone, so the watcher parses
        // the number with its own saved code.
        etAccountRegistrationActivityPhoneCode.setText(UserDefault.getInstance().getCode());
        etAccountRegistrationActivityPhone.setText(UserDefault.getInstance().getPhone());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { disableAutoFill(); }
        // The code field always shows the "tr" flag at 60x40 px as its left drawable.
        // setCompoundDrawables uses the drawable's bounds as set, so they must be given here.
        Drawable flagDrawable = LibCK.getFlagDrawable(this, "tr");
        flagDrawable.setBounds(0, 0, 60, 40);
        etAccountRegistrationActivityPhoneCode.setCompoundDrawables(flagDrawable, null, null, null);
        findViewById(R.id.tvLoginActivityForgotPassword).setOnClickListener(v -> startActivity(new Intent(this, PasswordHelpActivity.class)));

        etAccountRegistrationActivityPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Detached while reformatting so setText doesn't re-enter this watcher
                etAccountRegistrationActivityPhone.removeTextChangedListener(this);
                String phone = s.toString();
                String code = etAccountRegistrationActivityPhoneCode.getText().toString();

                System.out.println(phone);

                // An empty field skips parsing and marks the button INVALID.
                if (s.length() > 0) {
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    try {


                        // The device country is the default region. When the code starts with "+",
                        // the code itself decides the country instead.
                        Phonenumber.PhoneNumber numberProto = phoneUtil.parse(code + phone, Locale.getDefault().getCountry());
                        phone = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);

                        // For example, code "+90" with input "5321234567" formats to "+90 532 123
                        // 45 67". Removing the code's first occurrence leaves " 532 123 45 67",
                        // leading space included, and the login click strips that space again.
                        phone = phone.replaceFirst(Pattern.quote(code), "");
                        etAccountRegistrationActivityPhone.setText(phone);

                        // The cursor is moved to the end because setText resets the selection.
                        etAccountRegistrationActivityPhone.setSelection(phone.length());

                        // Validity is judged on the parsed number, not on the displayed text.
                        boolean isValid = phoneUtil.isValidNumber(numberProto);

                        if (isValid) {
                            btnLoginActivityLogin.setButtonState(IfButton.ButtonState.VALID);
                        } else {
                            btnLoginActivityLogin.setButtonState(IfButton.ButtonState.INVALID);
                        }

                    } catch (NumberParseException e) {
                        // On a parse failure the text stays as typed and the button turns
                        // INVALID.
                        System.err.println("NumberParseException was thrown: " + e.toString());
                        btnLoginActivityLogin.setButtonState(IfButton.ButtonState.INVALID);
                    }



                } else {
                    btnLoginActivityLogin.setButtonState(IfButton.ButtonState.INVALID);
                }

                // Reattached on every path, including parse failure, so later edits are still
                // watched.
                etAccountRegistrationActivityPhone.addTextChangedListener(this);
            }
        });
    }

    @OnClick(R.id.btnLoginActivityLogin)
    public void onLoginButtonClicked() {
        // Only a valid button starts a request; PROGRESS marks it as running.
        if (btnLoginActivityLogin.isValid()) {
            btnLoginActivityLogin.setButtonState(IfButton.ButtonState.PROGRESS);

            String phone = etAccountRegistrationActivityPhone.getText().toString();
            String code = etAccountRegistrationActivityPhoneCode.getText().toString();
            String phoneWithCode = code + phone;

            // Saved before the call, so onResume restores these values even when the login fails.
            UserDefault.getInstance().setPhone(phone, code);

            // Every space is removed: "+90" plus " 532 123 45 67" gives "+905321234567".
            String finalPhone = phoneWithCode.replace(" ", "");

            ServiceBuilder.getEndpoints().globalLogin(Integer.parseInt(Constants.ClientId), finalPhone).enqueue(new NetworkCallback<GlobalLoginResponse>() {
                @Override
                public void onSuccess(Response<GlobalLoginResponse> response) {
                    btnLoginActivityLogin.setButtonState(IfButton.ButtonState.VALID);

                    Intent intent = new Intent(LoginActivity.this, NewSMSConfirmationActivity.class);
                    // Reads data.loginToken from the body. The number passed on is the same
                    // space-free form that was sent to the server.
                    intent.putExtra("login_token", response.body().data.loginToken);
                    intent.putExtra("phone_number", finalPhone);

                    // Request code 1000 identifies this launch when the confirmation screen
                    // returns a result.
                    startActivityForResult(intent, 1000);

                }

                @Override
                public void onError(BaseResponse errorBody, Response<GlobalLoginResponse> response) {
                    // Every error is reported as "no user for this number", whatever the server
                    // returned.
                    btnLoginActivityLogin.setButtonState(IfButton.ButtonState.VALID);

                    // The dialog is shown first and then given its type, texts and button label
                    // through chained setters.
                    ModalDialog modal = new ModalDialog(LoginActivity.this);
                    modal.show();

                    modal.setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription(LoginActivity.this.getResources().getString(R.string.no_user_for_number))
                            .setTitle(LoginActivity.this.getResources().getString(R.string.error))
                            .setYesButtonText(LoginActivity.this.getResources().getString(R.string.modal_ok));
                }

                @Override
                public void showLoading() {

                }

                @Override
                public void onConnectionFail() {
                    btnLoginActivityLogin.setButtonState(IfButton.ButtonState.VALID);

                    ModalDialog modal = new ModalDialog(LoginActivity.this);
                    modal.show();

                    modal.setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription(LoginActivity.this.getResources().getString(R.string.internet_connection_error))
                            .setTitle(LoginActivity.this.getResources().getString(R.string.error))
                            .setYesButtonText(LoginActivity.this.getResources().getString(R.string.modal_ok));
                }

                @Override
                public void hideLoading() {

                }
            });

        }
    }
}
