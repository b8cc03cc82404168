/*
 * Tests the phone login screen and supplies helpers that other membership tests use to reach and
 * fill the SMS code screen. A ten-digit national number enables the login button. Pressing it asks
 * the backend for a code, and entering the code the backend recorded signs the user in. An unknown
 * number or a lost connection shows a modal and leaves the button valid, and the entered number
 * survives a pause and resume.
 */
package com.almedex.gezginfest.ui.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.ui.DashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Backend handle for reading the SMS codes it sent.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        TestHost.signOut();
        server = TestHost.server();
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    /** Asks for a login code for the number (national part) and opens the code screen. */
    static NewSMSConfirmationActivity codeScreen(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The field takes only the national part; the +90 prefix is added by the screen, as the
        // info text and the lookups by full number show.
        login.etAccountRegistrationActivityPhone.setText(phone);
        login.btnLoginActivityLogin.performClick();
        return TestHost.next(NewSMSConfirmationActivity.class);
    }

    /** Types the code; the pin field reports it once its pop-in animation has run. */
    static void enterCode(EditText smsCodeInput, String code) {
        smsCodeInput.setText(code);
        // Advances the main looper clock by one second so the delayed work runs before the caller
        // checks the send button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void smsCodeSignsTheUserInAndOpensTheHome() throws Exception {
        NewSMSConfirmationActivity sms = codeScreen("5339876543");
        // The info text names the full number, prefix included.
        assertEquals(sms.getString(R.string.sms_confirmation_info, "+905339876543"), sms.tvSmsConfirmationActivityInfo.getText().toString());
        // The send button stays invalid until a code is entered.
        assertFalse(sms.btnSmsConfirmationActivitySend.isValid());
        enterCode(sms.smsCodeInput, server.lastSmsCode("+905339876543"));
        assertTrue(sms.btnSmsConfirmationActivitySend.isValid());
        sms.btnSmsConfirmationActivitySend.performClick();

        TestHost.started(DashboardActivity.class);
        // User id 2 is the backend's account for this number.
        assertEquals("2", UserDefault.getInstance().getUserId());
        String token = UserDefault.getInstance().getToken();
        // Fetching the profile with the stored token as a bearer token shows the token is accepted
        // and belongs to the right user.
        assertEquals("Ali Kaya", ServiceBuilder.getEndpoints().getProfile("Bearer " + token).execute().body().user.name);
    }

    @Test
    public void loginButtonFollowsTheNumbersValidity() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etAccountRegistrationActivityPhone.setText("5339876543");
        // Ten digits are shown with a leading space and grouped three, three, two, two.
        assertEquals(" 533 987 65 43", login.etAccountRegistrationActivityPhone.getText().toString());
        assertTrue(login.btnLoginActivityLogin.isValid());
        // Five digits or an empty field disable the button.
        login.etAccountRegistrationActivityPhone.setText("53398");
        assertFalse(login.btnLoginActivityLogin.isValid());
        login.etAccountRegistrationActivityPhone.setText("");
        assertFalse(login.btnLoginActivityLogin.isValid());
    }

    @Test
    public void unknownNumberShowsTheNoUserModal() {
        // The controller is kept so the activity can be paused and resumed later in the test.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        // No account has this number on the backend.
        login.etAccountRegistrationActivityPhone.setText("5419990000");
        login.btnLoginActivityLogin.performClick();

        assertEquals(login.getString(R.string.no_user_for_number), TestHost.modal().descriptionText.getText().toString());
        assertTrue(login.btnLoginActivityLogin.isValid());

        // The code field is cleared, the user leaves and comes back: the saved attempt is restored as it was.
        TestHost.modal().dismiss();
        // With the country code emptied the form would be invalid; after pause and resume both
        // fields hold their earlier values.
        login.etAccountRegistrationActivityPhoneCode.setText("");
        controller.pause().resume();
        assertEquals("+90", login.etAccountRegistrationActivityPhoneCode.getText().toString());
        assertEquals(" 541 999 00 00", login.etAccountRegistrationActivityPhone.getText().toString());
        assertTrue(login.btnLoginActivityLogin.isValid());
    }

    @Test
    public void lostConnectionGivesTheButtonBackWithAMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etAccountRegistrationActivityPhone.setText("5339876543");
        // Without a network the request fails and the button is handed back.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login.btnLoginActivityLogin.performClick();

        assertEquals(login.getString(R.string.internet_connection_error), TestHost.modal().descriptionText.getText().toString());
        assertTrue(login.btnLoginActivityLogin.isValid());
    }
}
