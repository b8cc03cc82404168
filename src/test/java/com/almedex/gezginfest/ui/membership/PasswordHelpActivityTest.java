/*
 * Tests the forgot-password screen opened from the login screen. A registered phone gets help by
 * SMS, and the success modal's yes button closes the screen. An unknown number or no connection
 * shows a modal and hands the button back, and the entered number is restored after a pause and
 * resume.
 */
package com.almedex.gezginfest.ui.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordHelpActivityTest {

    /**
     * Backend handle for checking that an SMS was sent.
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

    /** Opens the screen the way the login screen's "forgot password" link does. */
    private static PasswordHelpActivity help() {
        // Only the activity is needed when the test does not pause or resume it.
        return helpScreen().get();
    }

    private static ActivityController<PasswordHelpActivity> helpScreen() {
        // The forgot-password link starts the help screen, and its started intent is then used to
        // build the activity so it receives the same extras.
        Robolectric.buildActivity(LoginActivity.class).setup().get()
                .findViewById(R.id.tvLoginActivityForgotPassword).performClick();
        return Robolectric.buildActivity(PasswordHelpActivity.class, TestHost.started(PasswordHelpActivity.class)).setup();
    }

    @Test
    public void helpIsSentByPhoneAndItsModalClosesTheScreen() throws Exception {
        // Signs in a fresh user on the backend to get a phone number that has an account.
        String phone = TestHost.signInNewUser().user.phoneNumber;
        PasswordHelpActivity help = help();
        // Drops the three-character prefix, so "+905339876543" would be typed as "5339876543".
        help.etAccountRegistrationActivityPhone.setText(phone.substring(3));
        help.btnAccountRegistrationActivityCreateAccount.performClick();

        ModalDialog modal = TestHost.modal();
        assertEquals(help.getString(R.string.password_help_sended), modal.descriptionText.getText().toString());
        // The backend recorded a message to the full number.
        assertNotNull(server.lastSmsCode(phone));
        modal.yesButton.performClick();
        // Confirming the success modal finishes the screen.
        assertTrue(help.isFinishing());
    }

    @Test
    public void unknownPhoneShowsTheNoUserModal() {
        ActivityController<PasswordHelpActivity> controller = helpScreen();
        PasswordHelpActivity help = controller.get();
        // No account has this number.
        help.etAccountRegistrationActivityPhone.setText("5419990000");
        help.btnAccountRegistrationActivityCreateAccount.performClick();

        assertEquals(help.getString(R.string.no_user_for_phone_or_email), TestHost.modal().descriptionText.getText().toString());
        assertTrue(help.btnAccountRegistrationActivityCreateAccount.isValid());

        // The code field is cleared, the user leaves and comes back: the stored number is restored as it was.
        TestHost.modal().dismiss();
        // With the country code cleared the button would be invalid; pause and resume must put
        // both fields back.
        help.etAccountRegistrationActivityPhoneCode.setText("");
        controller.pause().resume();
        assertEquals("+90", help.etAccountRegistrationActivityPhoneCode.getText().toString());
        assertEquals(" 541 999 00 00", help.etAccountRegistrationActivityPhone.getText().toString());
        assertTrue(help.btnAccountRegistrationActivityCreateAccount.isValid());
    }

    @Test
    public void lostConnectionGivesTheButtonBackWithAMessage() {
        PasswordHelpActivity help = help();
        help.etAccountRegistrationActivityPhone.setText("5419990000");
        // With no network the request fails before reaching the backend, so whether the number
        // exists does not matter.
        shadowOf((ConnectivityManager) help.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        help.btnAccountRegistrationActivityCreateAccount.performClick();

        assertEquals(help.getString(R.string.internet_connection_error), TestHost.modal().descriptionText.getText().toString());
        assertTrue(help.btnAccountRegistrationActivityCreateAccount.isValid());
    }
}
