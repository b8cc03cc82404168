/*
 * Connects AccountRegistrationActivity to its layout: each field is looked up by id under a root
 * view and stored in the activity. The four clickable views also get debouncing listeners that
 * call the activity's click methods. Those four views are kept so that unbind can detach their
 * listeners. unbind then clears every bound field, and it may run only once.
 */
package com.almedex.gezginfest.ui.membership;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class AccountRegistrationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private AccountRegistrationActivity target;

    /**
     * Views that received click listeners, kept only so unbind can detach them.
     */
    private View birthdayView;

    private View genderView;

    private View createAccountView;

    private View backView;

    public AccountRegistrationActivity_ViewBinding(AccountRegistrationActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's content
        // is reachable.
        this(target, target.getWindow().getDecorView());
    }

    public AccountRegistrationActivity_ViewBinding(final AccountRegistrationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the given description if the id is missing or the view
        // has another type, so a layout change shows up at bind time.
        target.etAccountRegistrationActivityPhone = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhone, "field 'etAccountRegistrationActivityPhone'", TextInputEditText.class);
        target.etAccountRegistrationActivityPhoneCode = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhoneCode, "field 'etAccountRegistrationActivityPhoneCode'", TextInputEditText.class);
        target.etAccountRegistrationActivityEmail = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityEmail, "field 'etAccountRegistrationActivityEmail'", TextInputEditText.class);
        target.nameTextInputEditText = Utils.findRequiredViewAsType(source, R.id.nameTextInputEditText, "field 'nameTextInputEditText'", TextInputEditText.class);
        target.surnameTextInputEditText = Utils.findRequiredViewAsType(source, R.id.surnameTextInputEditText, "field 'surnameTextInputEditText'", TextInputEditText.class);
        target.tilBirthday = Utils.findRequiredViewAsType(source, R.id.tilBirthday, "field 'tilBirthday'", TextInputLayout.class);
        target.tilGender = Utils.findRequiredViewAsType(source, R.id.tilGender, "field 'tilGender'", TextInputLayout.class);
        // A single lookup serves both the field and the click handler, which is why the
        // description names both.
        view = Utils.findRequiredView(source, R.id.etBirthday, "field 'birthdayTextView' and method 'onBirthdayClicked'");
        target.birthdayTextView = Utils.castView(view, R.id.etBirthday, "field 'birthdayTextView'", TextInputEditText.class);
        birthdayView = view;
        // DebouncingOnClickListener ignores taps that arrive too close together, so for example
        // the create button cannot submit twice from a rapid double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBirthdayClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.etGender, "field 'etGender' and method 'onGenderClicked'");
        target.etGender = Utils.castView(view, R.id.etGender, "field 'etGender'", TextInputEditText.class);
        genderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGenderClicked();
            }
        });
        target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnAccountRegistrationActivityCreateAccount, "field 'btnAccountRegistrationActivityCreateAccount' and method 'onCreateAccountClicked'");
        target.btnAccountRegistrationActivityCreateAccount = Utils.castView(view, R.id.btnAccountRegistrationActivityCreateAccount, "field 'btnAccountRegistrationActivityCreateAccount'", IfButton.class);
        createAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreateAccountClicked();
            }
        });
        // The back icon is bound only for its click, with no field in the activity.
        view = Utils.findRequiredView(source, R.id.ivAccountRegistrationActivityBack, "method 'onIvAccountRegistrationActivityBackClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvAccountRegistrationActivityBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AccountRegistrationActivity target = this.target;
        // A second call fails here instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccountRegistrationActivityPhone = null;
        target.etAccountRegistrationActivityPhoneCode = null;
        target.etAccountRegistrationActivityEmail = null;
        target.nameTextInputEditText = null;
        target.surnameTextInputEditText = null;
        target.tilBirthday = null;
        target.tilGender = null;
        target.birthdayTextView = null;
        target.etGender = null;
        target.textView11 = null;
        target.btnAccountRegistrationActivityCreateAccount = null;

        // The listeners are anonymous classes that capture the activity. Clearing them stops the
        // views from keeping a reference to the activity after unbind.
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        genderView.setOnClickListener(null);
        genderView = null;
        createAccountView.setOnClickListener(null);
        createAccountView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
