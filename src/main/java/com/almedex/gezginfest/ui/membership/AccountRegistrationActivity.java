/*
 * Runs the account-creation form: it pre-fills the email from the launching intent, keeps the
 * create button's valid or invalid state in step with the phone and email fields, and collects an
 * optional gender and birthday through dialogs. On submit it builds a CreateAccountRequest from
 * the fields, device ids and chosen values, and sends it through the global register endpoint. A
 * 200 or 201 reply opens SMS confirmation with the login token and phone number. A 422 reply
 * carrying errors shows an "email or phone in use" dialog.
 */
package com.almedex.gezginfest.ui.membership;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.request.CreateAccountRequest;
import com.almedex.gezginfest.network.model.response.GlobalLoginResponse;
import com.almedex.gezginfest.ui.WebViewActivity;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.ClientSettings;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.util.IDUtil;
import com.almedex.gezginfest.util.ValidationUtils;
import com.almedex.gezginfest.widget.IfButton;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

import retrofit2.Response;

public class AccountRegistrationActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller passes a serializable MemberRegistrationData;
     * onCreate reads it before anything else.
     */
    public static final String MEMBER_REGISTRATION_DATA = "MEMBER_REGISTRATION_DATA";
    @BindView(R.id.etAccountRegistrationActivityPhone)
    TextInputEditText etAccountRegistrationActivityPhone;
    @BindView(R.id.etAccountRegistrationActivityPhoneCode)
    TextInputEditText etAccountRegistrationActivityPhoneCode;
    @BindView(R.id.etAccountRegistrationActivityEmail)
    TextInputEditText etAccountRegistrationActivityEmail;
    @BindView(R.id.nameTextInputEditText)
    TextInputEditText nameTextInputEditText;
    @BindView(R.id.surnameTextInputEditText)
    TextInputEditText surnameTextInputEditText;
    @BindView(R.id.tilBirthday)
    TextInputLayout tilBirthday;
    @BindView(R.id.tilGender)
    TextInputLayout tilGender;
    @BindView(R.id.etBirthday)
    TextInputEditText birthdayTextView;
    @BindView(R.id.etGender)
    TextInputEditText etGender;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.btnAccountRegistrationActivityCreateAccount)
    IfButton btnAccountRegistrationActivityCreateAccount;
    /**
     * Taken from the intent in onCreate; here only its userEmail is used, to pre-fill the email
     * field.
     */
    private MemberRegistrationData memberRegistrationData;

    /**
     * Read by onBirthdayClicked. When non-null the picker reopens on its date; when null the
     * picker opens 18 years before today.
     */
    Calendar updatedCalendar;
    /**
     * Set by the date picker callback and sent as the request birthday in yyyy_MM_dd pattern;
     * stays null if no date was picked.
     */
    Calendar selectedDate;

    /**
     * Holds "male" or "female" from the gender dialog, or null if the dialog was never answered,
     * in which case the request gender is left unset.
     */
    private String selectedGender;

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_registration;
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            disableAutoFill();
        }
        memberRegistrationData = (MemberRegistrationData) getIntent().getSerializableExtra(MEMBER_REGISTRATION_DATA);
        etAccountRegistrationActivityEmail.setText(memberRegistrationData.userEmail);
        setTextWatchers();
        // Any non-empty client setting shows the birthday and gender inputs; null or empty hides
        // them. Either way, submitting never checks that they were filled.
        String ageSexMandatory = ClientSettings.getInstance().getClient().ageSexMandatory;
        if (ageSexMandatory == null || ageSexMandatory.equals("")) {
            tilBirthday.setVisibility(View.GONE);
            tilGender.setVisibility(View.GONE);
        } else {
            tilBirthday.setVisibility(View.VISIBLE);
            tilGender.setVisibility(View.VISIBLE);
        }
        // The two click spans use fixed character offsets into this sentence: 11 to 31 covers
        // "Kullanıcı Sözleşmesi" and 35 to 58 covers "KVKK aydınlatma metnini". Any change to the
        // wording must move these offsets too.
        SpannableStringBuilder builder = new SpannableStringBuilder("Üye olarak Kullanıcı Sözleşmesi ve KVKK aydınlatma metnini okuyup onaylandığını beyan etmin sayılırsınız");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AccountRegistrationActivity.this, WebViewActivity.class);
                // The URL is read from ClientSettings at click time, not when the span is built,
                // so a later settings change still applies.
                intent.putExtra("url", ClientSettings.getInstance().getClient().userAggrementUrl);
                intent.putExtra("title", "Kullanıcı Sözleşmesi");
                startActivity(intent);
            }
        }, 11, 31, 0);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AccountRegistrationActivity.this, WebViewActivity.class);
                intent.putExtra("url", ClientSettings.getInstance().getClient().userKvkkUrl);
                intent.putExtra("title", "KVKK Aydınlatma Metni");
                startActivity(intent);
            }
        }, 35, 58, 0);

        // Without LinkMovementMethod the TextView does not send touches to the ClickableSpans, and
        // the links would not respond.
        textView11.setMovementMethod(LinkMovementMethod.getInstance());
        textView11.setText(builder, TextView.BufferType.SPANNABLE);
    }

    private void setTextWatchers() {
        etAccountRegistrationActivityPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Detach while reformatting so setText does not re-trigger this watcher
                etAccountRegistrationActivityPhone.removeTextChangedListener(this);

                // Reformats the phone on each edit and re-evaluates whether the form may be
                // submitted; an empty field always turns the button invalid.
                String number = s.toString();
                String phoneCode = etAccountRegistrationActivityPhoneCode.getText().toString();

                System.out.println(number);

                if (s.length() > 0) {
                    PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                    try {
                        // Parses code plus number joined as one string. The device locale's
                        // country is used as the default region, for text that has no leading
                        // plus.
                        Phonenumber.PhoneNumber NumberProto = phoneNumberUtil.parse(phoneCode + number, Locale.getDefault().getCountry());

                        String phone;
                        // Shows the international form with the code text removed, because the
                        // code sits in its own field. The cursor is then moved to the end so
                        // typing continues after the reformatted text.
                        phone = phoneNumberUtil.format(NumberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL).replaceFirst(Pattern.quote(phoneCode), "");

                        etAccountRegistrationActivityPhone.setText(phone);
                        etAccountRegistrationActivityPhone.setSelection(phone.length());
                        // The button is valid only when the phone parses to a valid number and the
                        // email also passes ValidationUtils.isValidEmail.
                        if (phoneNumberUtil.isValidNumber(NumberProto) && ValidationUtils.isValidEmail(etAccountRegistrationActivityEmail.getText())) {
                            btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                        } else {
                            btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
                        }
                    } catch (NumberParseException e) {
                        // On a parse failure the button turns invalid.
                        System.err.println("NumberParseException was thrown: " + e.toString());
                        btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
                    }
                } else {
                    btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
                }

                // Re-attached on every path, the catch path included, so the next keystroke is
                // reformatted again.
                etAccountRegistrationActivityPhone.addTextChangedListener(this);

            }
        });

        etAccountRegistrationActivityEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Email edits apply the same phone-and-email rule, but leave the phone text
                // unchanged. An empty phone fails to parse, so the button state is left as it was.
                String number = etAccountRegistrationActivityPhone.getText().toString();
                String phoneCode = etAccountRegistrationActivityPhoneCode.getText().toString();

                PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                try {
                    Phonenumber.PhoneNumber NumberProto = phoneNumberUtil.parse(phoneCode + number, Locale.getDefault().getCountry());
                    if (phoneNumberUtil.isValidNumber(NumberProto) && ValidationUtils.isValidEmail(etAccountRegistrationActivityEmail.getText())) {
                        btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                    } else {
                        btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
                    }
                } catch (NumberParseException e) {
                    System.err.println("NumberParseException was thrown: " + e.toString());
                }
            }
        });
    }

    @OnClick(R.id.etGender)
    public void onGenderClicked() {
        // The index of each item matches the branch below: 0 maps to "male" and 1 to "female",
        // whatever the localized labels say.
        final CharSequence[] items = {getResources().getString(R.string.male), getResources().getString(R.string.female)};

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle(getResources().getString(R.string.select_gender));
        // Passing -1 starts the dialog with nothing preselected. Picking an item stores the value,
        // shows its label in the field and closes the dialog.
        alert.setSingleChoiceItems(items, -1, (dialog, which) -> {
            if (which == 0) {
                selectedGender = "male";
            } else if (which == 1) {
                selectedGender = "female";
            }
            System.out.println(selectedGender + " " + which);
            etGender.setText(items[which]);
            dialog.dismiss();
        });

        alert.show();
    }

    @OnClick(R.id.etBirthday)
    public void onBirthdayClicked() {
        Calendar c = Calendar.getInstance();

        // Falls back to the current date when no earlier date has been kept.
        Calendar d = (updatedCalendar != null) ? updatedCalendar : c;

        int mYear = d.get(Calendar.YEAR);
        int mMonth = d.get(Calendar.MONTH);
        int mDay = d.get(Calendar.DAY_OF_MONTH);

        // Without a previous date, open the picker 18 years back
        if (updatedCalendar == null) {
            // With no earlier date, the picker opens on today's month and day in the year 18 years
            // back. For example, a current year Y opens at Y minus 18.
            mYear -= 18;
        } else {
            mYear = d.get(Calendar.YEAR);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Calendar calendar = Calendar.getInstance();
                        // Only the date fields are set, so the Calendar keeps the current time of
                        // day. Only the formatted date string is displayed and sent.
                        calendar.set(year, monthOfYear, dayOfMonth);

                        String formattedDate = DateUtil.getFormattedDate(DateUtil.DatePatternEnums.dd_MMMM_yyyy.getPattern(), calendar);
                        birthdayTextView.setText(formattedDate);

                        selectedDate = calendar;
                        updatedCalendar = calendar;
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    @OnClick(R.id.ivAccountRegistrationActivityBack)
    public void onIvAccountRegistrationActivityBackClicked() {
        superOnBackPressed();
    }

    @OnClick(R.id.btnAccountRegistrationActivityCreateAccount)
    public void onCreateAccountClicked() {
        // Does nothing unless the watchers have marked the button valid. PROGRESS then stops a
        // second tap from passing this check until a response resets it.
        if (btnAccountRegistrationActivityCreateAccount.isValid()) {
            btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.PROGRESS);
            // Strips the spaces added by the phone watcher and puts the code in front. For
            // example, code "+1" and field "555 0100" become "+15550100".
            String number = etAccountRegistrationActivityPhone.getText().toString().replace(" ", "");
            String phoneNumber = etAccountRegistrationActivityPhoneCode.getText().toString() + number;
            String email = etAccountRegistrationActivityEmail.getText().toString();
            String name = nameTextInputEditText.getText().toString();
            String surname = surnameTextInputEditText.getText().toString();

            CreateAccountRequest createAccountRequest = new CreateAccountRequest();
            { // Initialize request
                createAccountRequest.phoneNumber = phoneNumber;
                // Integer.parseInt throws NumberFormatException if Constants.ClientId is not a
                // plain integer.
                createAccountRequest.clientId = Integer.parseInt(Constants.ClientId);
                createAccountRequest.email = email;
                createAccountRequest.name = name;
                createAccountRequest.surname = surname;
                createAccountRequest.pushId = App.getPushId();
                createAccountRequest.deviceUid = IDUtil.getUniqueDeviceId(this);
            }

            if (selectedGender != null) {
                createAccountRequest.gender = selectedGender;
            }

            if (selectedDate != null) {
                createAccountRequest.birthday = DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(), selectedDate);
            }


            // The four callbacks handle the result. A connection failure gives the button back
            // and says so.
            ServiceBuilder.getEndpoints().globalRegister(createAccountRequest).enqueue(new NetworkCallback<GlobalLoginResponse>() {
                @Override
                public void onConnectionFail() {
                    btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                    ModalDialog modalDialog = new ModalDialog(AccountRegistrationActivity.this);
                    modalDialog.show();
                    modalDialog
                            .setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription(getResources().getString(R.string.internet_connection_error))
                            .setTitle(getResources().getString(R.string.error))
                            .setYesButtonText(getResources().getString(R.string.modal_ok));
                }


                @Override
                public void showLoading() {

                }

                @Override
                public void onSuccess(Response<GlobalLoginResponse> response) {
                    // The button is reset before branching, so every status code handled here
                    // leaves the progress state. Codes other than 200, 201 and 422 then show
                    // nothing more.
                    btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                    if (response.code() == 200 || response.code() == 201) {
                        Intent intent = new Intent(AccountRegistrationActivity.this, NewSMSConfirmationActivity.class);
                        // phoneNumber is the same code-plus-digits string that was sent, so the
                        // confirmation screen works with the registered number.
                        intent.putExtra("login_token", response.body().data.loginToken);
                        intent.putExtra("phone_number", phoneNumber);
                        startActivity(intent);
                    } else if (response.code() == 422 && response.body().errors != null) {
                        ModalDialog modalDialog = new ModalDialog(AccountRegistrationActivity.this);
                        modalDialog.show();
                        // The dialog is shown first and configured afterwards through its chained
                        // setters.
                        modalDialog
                                .setModalType(ModalDialog.ModalType.ERROR)
                                .setDescription(getResources().getString(R.string.email_or_phone_in_use))
                                .setTitle(getResources().getString(R.string.error))
                                .setYesButtonText(getResources().getString(R.string.modal_ok));
                    }
                }

                @Override
                public void onError(BaseResponse responseError, Response<GlobalLoginResponse> response) {
                    // This repeats the 422 handling of onSuccess, but reads the errors from the
                    // parsed error body instead of from response.body().
                    btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                    if (response.code() == 422 && responseError.errors != null) {
                        ModalDialog modalDialog = new ModalDialog(AccountRegistrationActivity.this);
                        modalDialog.show();
                        modalDialog
                                .setModalType(ModalDialog.ModalType.ERROR)
                                .setDescription(getResources().getString(R.string.email_or_phone_in_use))
                                .setTitle(getResources().getString(R.string.error))
                                .setYesButtonText(getResources().getString(R.string.modal_ok));
                    }
                }

                @Override
                public void hideLoading() {

                }
            });
        }
    }
}
