/*
 * Lets the user ask for password help by phone number: a country-code field and a number field
 * feed a text watcher that reformats the number on every edit and marks the submit button valid or
 * invalid. onResume refills both fields from the values UserDefault holds. A valid tap stores the
 * number and code in UserDefault, sends the joined number to the passwordHelp endpoint and shows a
 * success or error dialog. The button state is what ties these steps together: the watcher sets it
 * and the click handler checks it.
 */
package com.almedex.gezginfest.ui.membership;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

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
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.widget.IfButton;

import java.util.Locale;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class PasswordHelpActivity extends BaseActivity{

    //butterknife
    @BindView(R.id.ivAccountRegistrationActivityBack)               ImageView                   ivAccountRegistrationActivityBack;
    /**
     * The phone-code field is read as a plain string and put in front of the number, both when
     * parsing and when submitting.
     */
    @BindView(R.id.etAccountRegistrationActivityPhoneCode)          TextInputEditText            etAccountRegistrationActivityPhoneCode;
    @BindView(R.id.etAccountRegistrationActivityPhone)              TextInputEditText                etAccountRegistrationActivityPhone;
    @BindView(R.id.btnAccountRegistrationActivityCreateAccount)     IfButton                    btnAccountRegistrationActivityCreateAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //disable autofill
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The autofill framework exists only from API 26 (O), so the call is guarded to avoid
            // running it on older devices.
            disableAutoFill();
        }

        etAccountRegistrationActivityPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText below fires this watcher again, so it is detached for the rewrite and
                // re-attached at the end; without this, afterTextChanged would call itself again
                // on every rewrite.
                etAccountRegistrationActivityPhone.removeTextChangedListener(this);

                String resultStr = s.toString();
                String countryCodeStr = etAccountRegistrationActivityPhoneCode.getText().toString();
                System.out.println(resultStr);
                if(s.length() > 0) {

                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    try {
                        // The number is parsed as code plus digits, for example "+90" and
                        // "5321234567" give "+905321234567"; with a leading plus the device-locale
                        // region is only a fallback and does not decide the country.
                        Phonenumber.PhoneNumber phoneNumberProto = phoneUtil.parse(countryCodeStr + resultStr, Locale.getDefault().getCountry());

                        String formattedPhone = phoneUtil.format(phoneNumberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                        // The international format starts with the country code, so removing its
                        // first occurrence leaves only the grouped national part, still led by a
                        // space, for example " 532 123 45 67".
                        formattedPhone = formattedPhone.replaceFirst(Pattern.quote(countryCodeStr), "");
                        etAccountRegistrationActivityPhone.setText(formattedPhone);
                        // setText moves the cursor to the start, so it is put back at the end to
                        // let typing continue.
                        etAccountRegistrationActivityPhone.setSelection(formattedPhone.length());

                        // Validity is checked on the parsed number, not on the formatted text, and
                        // the result is what the click handler later checks through isValid.
                        if (phoneUtil.isValidNumber(phoneNumberProto)) {
                            btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                        } else {
                            btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
                        }

                    } catch (NumberParseException e) {
                        // If parsing fails, the text stays as typed and the number cannot be
                        // submitted.
                        System.err.println("NumberParseException was thrown: " + e.toString());
                        btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);

                    }
                }else{
                    // An emptied field always disables submitting.
                    btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
                }

                etAccountRegistrationActivityPhone.addTextChangedListener(this);
            }
        });

    }

    @Override
    protected void onResume(){
        super.onResume();
        // The phone's setText also runs the watcher, so a stored number is formatted and the button
        // state is worked out again. The code field is filled first, so that pass uses the stored
        // code.
        etAccountRegistrationActivityPhoneCode.setText(UserDefault.getInstance().getCode());
        etAccountRegistrationActivityPhone.setText(UserDefault.getInstance().getPhone());
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @OnClick(R.id.ivAccountRegistrationActivityBack)
    public void onIvAccountRegistrationActivityBackClicked() {
        onBackPressedEmptyBackStack();
    }

    @OnClick(R.id.btnAccountRegistrationActivityCreateAccount)
    public void onBtnAccountRegistrationActivityCreateAccountClicked() {
        // The tap only goes ahead while the button reports valid, which the watcher sets from
        // libphonenumber's check.
        if(!btnAccountRegistrationActivityCreateAccount.isValid()){
            return;
        }
        btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.PROGRESS);
        // Spaces added by the formatting are stripped, so " 532 123 45 67" becomes "5321234567"
        // and, with "+90", the request gets "+905321234567".
        String phoneStr = etAccountRegistrationActivityPhone.getText().toString().replace(" ","");
        String countryCodeStr = etAccountRegistrationActivityPhoneCode.getText().toString();

        String fullPhoneStr = countryCodeStr + phoneStr;
        // The number and code are stored before the request and whatever its result, so the next
        // onResume shows them again.
        UserDefault.getInstance().setPhone(phoneStr,countryCodeStr);

        Call<BaseResponse> call = ServiceBuilder.getEndpoints().passwordHelp(fullPhoneStr,"");

        call.enqueue(new NetworkCallback<BaseResponse>() {


            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onSuccess(Response<BaseResponse> response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The button goes back from PROGRESS to VALID, posted to the UI thread.
                        btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);

                    }
                });
                ModalDialog modalDialog = new ModalDialog(PasswordHelpActivity.this);
                modalDialog.show();
                modalDialog.setModalType(ModalDialog.ModalType.POSITIVE)
                        .setDescription(getResources().getString(R.string.password_help_sended))
                        .setTitle(getResources().getString(R.string.success))
                        .setYesButtonText(getResources().getString(R.string.modal_ok))
                        .setClickListener(new ModalDialog.ClickListener() {
                            @Override
                            public void okeyClicked() {
                                // Confirming the success dialog leaves the screen through the same
                                // back path as the back icon.
                                onBackPressedEmptyBackStack();
                            }

                            @Override
                            public void cancelClicked() {

                            }
                        });

            }

            @Override
            public void onError(BaseResponse responseBody, Response<BaseResponse> response) {
                ModalDialog modalDialog = new ModalDialog(PasswordHelpActivity.this);
                modalDialog.show();
                // Both listener methods below do nothing, so confirming the error only closes the
                // dialog and the user stays on the form to try again.
                modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(getResources().getString(R.string.no_user_for_phone_or_email))
                        .setTitle(getResources().getString(R.string.error))
                        .setYesButtonText(getResources().getString(R.string.modal_ok))
                        .setClickListener(new ModalDialog.ClickListener() {
                            @Override
                            public void cancelClicked() {

                            }

                            @Override
                            public void okeyClicked() {

                            }
                        });
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The button is set to VALID again so the same number can be resent
                        // without editing it.
                        btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                    }
                });
            }

            @Override
            public void onConnectionFail() {
                // No answer came: the button is given back for another try and the user is told why.
                btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                ModalDialog modalDialog = new ModalDialog(PasswordHelpActivity.this);
                modalDialog.show();
                modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(getResources().getString(R.string.internet_connection_error))
                        .setTitle(getResources().getString(R.string.error))
                        .setYesButtonText(getResources().getString(R.string.modal_ok));
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_help;
    }
}
