package com.almedex.gezginfest.ui.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordHelpActivityTest {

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
        Robolectric.buildActivity(LoginActivity.class).setup().get()
                .findViewById(R.id.tvLoginActivityForgotPassword).performClick();
        return TestHost.next(PasswordHelpActivity.class);
    }

    @Test
    public void helpIsSentByPhoneAndItsModalClosesTheScreen() throws Exception {
        String phone = TestHost.signInNewUser().user.phoneNumber;
        PasswordHelpActivity help = help();
        help.etAccountRegistrationActivityPhone.setText(phone.substring(3));
        help.btnAccountRegistrationActivityCreateAccount.performClick();

        ModalDialog modal = TestHost.modal();
        assertEquals(help.getString(R.string.password_help_sended), modal.descriptionText.getText().toString());
        assertNotNull(server.lastSmsCode(phone));
        modal.yesButton.performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void unknownPhoneShowsTheNoUserModal() {
        PasswordHelpActivity help = help();
        help.etAccountRegistrationActivityPhone.setText("5419990000");
        help.btnAccountRegistrationActivityCreateAccount.performClick();

        assertEquals(help.getString(R.string.no_user_for_phone_or_email), TestHost.modal().descriptionText.getText().toString());
        assertTrue(help.btnAccountRegistrationActivityCreateAccount.isValid());
    }
}
