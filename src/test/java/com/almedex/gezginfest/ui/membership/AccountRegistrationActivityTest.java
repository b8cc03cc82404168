/*
 * Drives the e-mail and phone sign-up form under Robolectric against the test backend, from
 * opening it through the membership hub to the SMS code screen. Each test starts signed out and
 * fetches the client settings. It then fills phone, e-mail, name and surname and presses the
 * create button. Results are checked through the next started activity, the modal text or the
 * button's valid state. One test switches the backend's age and gender requirement on, reloads the
 * client, and switches the requirement off again in a finally block.
 */
package com.almedex.gezginfest.ui.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.WebViewActivity;
import com.almedex.gezginfest.ui.wallet.OnlinePaymentActivity;
import com.almedex.gezginfest.util.ClientSettings;
import com.almedex.gezginfest.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Calendar;
import java.util.Collections;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AccountRegistrationActivityTest {

    /**
     * Backend handle from TestHost, used to read the SMS codes and push ids it recorded and to
     * change client options.
     */
    private BackendServer server;

    /** Stores the client's settings as SplashActivity does. */
    static void loadClient() throws IOException {
        // Fetches the client for Constants.ClientId synchronously and stores it in ClientSettings;
        // after a client option is changed on the backend this must run again, which is why the
        // gender and birthday test calls it a second time.
        ClientSettings.getInstance().setClient(ServiceBuilder.getEndpoints().getClient(Constants.ClientId).execute().body().client);
    }

    @Before
    public void setUp() throws Exception {
        // Each test starts signed out and with the backend ready, then loads the client settings
        // before any form is opened.
        TestHost.signOut();
        server = TestHost.server();
        loadClient();
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    /** Opens the form the way the hub's e-mail and phone button does. */
    private static AccountRegistrationActivity form() {
        // Clicking the hub's e-mail and phone button starts the form, and TestHost.next yields
        // that activity, so the form gets the intent the hub built.
        Robolectric.buildActivity(MembershipDashboardActivity.class).setup().get()
                .findViewById(R.id.ibMembershipDashboardActivitySignUpEmailPhoneBtn).performClick();
        return TestHost.next(AccountRegistrationActivity.class);
    }

    /**
     * A ten-digit national number and a full e-mail make the create button valid, as the validity
     * test shows; name and surname are fixed.
     */
    private static void fill(AccountRegistrationActivity form, String phone, String email) {
        form.etAccountRegistrationActivityPhone.setText(phone);
        form.etAccountRegistrationActivityEmail.setText(email);
        form.nameTextInputEditText.setText("Ece");
        form.surnameTextInputEditText.setText("Demir");
    }

    private static String modalText() {
        return TestHost.modal().descriptionText.getText().toString();
    }

    @Test
    public void signUpSendsACodeThatSignsTheNewUserInAndWatchesItsTransactions() {
        // The client type picks the home screen shown after sign-in: with 2 this test expects
        // CafeHomepageActivity.
        Constants.ClientType = 2;
        AccountRegistrationActivity form = form();
        // Without the backend's age and gender requirement the birthday field stays hidden.
        assertEquals(View.GONE, form.tilBirthday.getVisibility());
        fill(form, "5441110001", "ece.demir@example.com");
        form.btnAccountRegistrationActivityCreateAccount.performClick();

        NewSMSConfirmationActivity sms = TestHost.next(NewSMSConfirmationActivity.class);
        // The ten national digits reach the code screen with the +90 prefix added.
        assertEquals("+905441110001", sms.phoneNumber);
        // Signing up registers the app's push id with the backend under the full number.
        assertNotNull(App.getPushId());
        assertEquals(App.getPushId(), server.pushId("+905441110001"));
        // The code is read back from what the backend sent to that number, so the test needs no
        // fixed code.
        LoginActivityTest.enterCode(sms.smsCodeInput, server.lastSmsCode("+905441110001"));
        sms.btnSmsConfirmationActivitySend.performClick();

        TestHost.started(CafeHomepageActivity.class);
        // The new user's id is read from storage and the backend opens a transaction for it with a
        // one-entry map; the app is expected to react by starting OnlinePaymentActivity.
        int userId = Integer.parseInt(UserDefault.getInstance().getUserId());
        server.openOnlineTransaction(userId, Collections.singletonMap(1, 2));
        TestHost.started(OnlinePaymentActivity.class);
    }

    @Test
    public void lostConnectionGivesTheButtonBackWithAMessage() {
        AccountRegistrationActivity form = form();
        fill(form, "5441110004", "ece.demir4@example.com");
        // A null active network makes the form see no connection, so the click fails without a
        // request.
        shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        form.btnAccountRegistrationActivityCreateAccount.performClick();

        assertEquals(form.getString(R.string.internet_connection_error), modalText());
        // After the failure the button is valid again, so the user can retry.
        assertTrue(form.btnAccountRegistrationActivityCreateAccount.isValid());
    }

    @Test
    public void createButtonNeedsAValidPhoneAndEmail() {
        AccountRegistrationActivity form = form();
        form.etAccountRegistrationActivityPhone.setText("5441110002");
        // The phone field formats input as it is set: ten digits show as a leading space and
        // groups of three, three, two and two.
        assertEquals(" 544 111 00 02", form.etAccountRegistrationActivityPhone.getText().toString());
        // A valid phone alone is not enough while the e-mail is still empty.
        assertFalse(form.btnAccountRegistrationActivityCreateAccount.isValid());
        // An address with nothing after the at sign keeps the button invalid.
        form.etAccountRegistrationActivityEmail.setText("ece.demir@");
        assertFalse(form.btnAccountRegistrationActivityCreateAccount.isValid());
        form.etAccountRegistrationActivityEmail.setText("ece.demir@example.com");
        assertTrue(form.btnAccountRegistrationActivityCreateAccount.isValid());
        // Six digits make the phone invalid again even with a good e-mail.
        form.etAccountRegistrationActivityPhone.setText("544111");
        assertFalse(form.btnAccountRegistrationActivityCreateAccount.isValid());
    }

    @Test
    public void emailInUseShowsTheInUseModal() {
        AccountRegistrationActivity form = form();
        // This e-mail already belongs to an account on the backend, so sign-up is refused with the
        // in-use modal.
        fill(form, "5441110003", "deniz.yilmaz@example.com");
        form.btnAccountRegistrationActivityCreateAccount.performClick();

        assertEquals(form.getString(R.string.email_or_phone_in_use), modalText());
        assertTrue(form.btnAccountRegistrationActivityCreateAccount.isValid());
    }

    @Test
    public void consentLinksOpenTheAgreementAndKvkkPages() {
        AccountRegistrationActivity form = form();
        // The consent text carries its links as ClickableSpans in text order: the first opens the
        // user agreement, the second the KVKK page.
        ClickableSpan[] links = ((Spanned) form.textView11.getText()).getSpans(0, form.textView11.length(), ClickableSpan.class);

        links[0].onClick(form.textView11);
        // The first link is checked on the started WebViewActivity's title and loaded URL; the
        // second is checked only on the title and url extras of its intent.
        WebViewActivity agreement = TestHost.next(WebViewActivity.class);
        assertEquals("Kullanıcı Sözleşmesi", ((TextView) agreement.findViewById(R.id.tvWebViewTitle)).getText().toString());
        assertEquals("https://gezginfest.example/uyelik-sozlesmesi", shadowOf((WebView) agreement.findViewById(R.id.wvWebView)).getLastLoadedUrl());

        links[1].onClick(form.textView11);
        Intent kvkk = TestHost.started(WebViewActivity.class);
        assertEquals("KVKK Aydınlatma Metni", kvkk.getStringExtra("title"));
        assertEquals("https://gezginfest.example/kvkk", kvkk.getStringExtra("url"));
    }

    @Test
    public void clientAskingForGenderAndBirthdayGetsPickersThatReopenOnThePickedDate() throws IOException {
        // Turns the backend's age and gender requirement on and reloads the client so the form
        // shows the gender and birthday fields; the finally block turns it off again for later
        // tests.
        server.setAgeSexMandatory("1");
        try {
            loadClient();
            AccountRegistrationActivity form = form();
            assertEquals(View.VISIBLE, form.tilGender.getVisibility());
            fill(form, "5441110004", "ece.demir4@example.com");

            form.etGender.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            assertEquals(form.getString(R.string.female), form.etGender.getText().toString());

            // Runs pending main-thread work so the gender dialog is done before the birthday
            // picker opens.
            shadowOf(Looper.getMainLooper()).idle();
            form.birthdayTextView.performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // With no date picked yet the picker opens on the current year minus 18.
            assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 18, picker.getDatePicker().getYear());
            picker.updateDate(1995, Calendar.MAY, 17);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The month name depends on the locale, so only the day, one word and the year are
            // matched.
            assertTrue(form.birthdayTextView.getText().toString().matches("17 \\S+ 1995"));
            // Reopening the picker must start from the picked date, not the eighteen-year default.
            form.birthdayTextView.performClick();
            DatePicker reopened = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
            assertEquals(1995, reopened.getYear());
            assertEquals(Calendar.MAY, reopened.getMonth());
            assertEquals(17, reopened.getDayOfMonth());
            ShadowDialog.getLatestDialog().dismiss();

            shadowOf(Looper.getMainLooper()).idle();
            // With gender and birthday filled the form passes its extra checks and reaches the
            // code screen.
            form.btnAccountRegistrationActivityCreateAccount.performClick();
            TestHost.started(NewSMSConfirmationActivity.class);
        } finally {
            server.setAgeSexMandatory("");
        }
    }
}
