/*
 * Exercises the SMS code screen reached through login: a wrong code, a lost connection, and the
 * resend countdown. Each test gets the screen from LoginActivityTest.codeScreen and reads the real
 * code from the backend by the full number in PHONE.
 */
package com.almedex.gezginfest.ui.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.ui.DashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewSMSConfirmationActivityTest {

    /**
     * Full form of the national number passed to codeScreen; the backend records codes under it.
     */
    private static final String PHONE = "+905339876543";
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

    private static String modalText() {
        return TestHost.modal().descriptionText.getText().toString();
    }

    @Test
    public void wrongCodeShowsTheWrongCodeModal() {
        NewSMSConfirmationActivity sms = LoginActivityTest.codeScreen("5339876543");
        int code = Integer.parseInt(server.lastSmsCode(PHONE));
        // Adds one and wraps at a million, so the code always differs from the real one but keeps
        // six digits: 123456 becomes 123457 and 999999 becomes 000000.
        LoginActivityTest.enterCode(sms.smsCodeInput, String.format("%06d", (code + 1) % 1_000_000));
        sms.btnSmsConfirmationActivitySend.performClick();

        assertEquals(sms.getString(R.string.sms_confirmation_wrong_code), modalText());
        // A wrong code must not sign anyone in.
        assertNull(UserDefault.getInstance().getToken());
    }

    @Test
    public void lostConnectionGivesTheSendButtonBackWithAMessage() {
        NewSMSConfirmationActivity sms = LoginActivityTest.codeScreen("5339876543");
        LoginActivityTest.enterCode(sms.smsCodeInput, server.lastSmsCode(PHONE));
        // With the network gone the send fails and the button is handed back.
        shadowOf((ConnectivityManager) sms.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        sms.btnSmsConfirmationActivitySend.performClick();

        assertEquals(sms.getString(R.string.internet_connection_error), modalText());
        assertTrue(sms.btnSmsConfirmationActivitySend.isValid());
    }

    @Test
    public void resendWaitsForTheCountdownThenSendsACodeThatSignsIn() {
        NewSMSConfirmationActivity sms = LoginActivityTest.codeScreen("5339876543");
        // Right after opening, the countdown shows a value in the fifties, such as 00:59.
        assertTrue(sms.timeCountDownTextView.getText().toString().startsWith("00:5"));
        // Resending while the countdown runs is refused with a modal.
        sms.sendAgainButtonTextView.performClick();
        assertEquals(sms.getString(R.string.cant_resend_sms), modalText());
        TestHost.modal().dismiss();

        // After 59 more simulated seconds the countdown is done and its text is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("", sms.timeCountDownTextView.getText().toString());
        sms.sendAgainButtonTextView.performClick();
        // Resending now succeeds, and the backend records a new code, read on the next line.
        assertEquals(sms.getString(R.string.sms_confirmation_resended), modalText());

        LoginActivityTest.enterCode(sms.smsCodeInput, server.lastSmsCode(PHONE));
        sms.btnSmsConfirmationActivitySend.performClick();
        TestHost.started(DashboardActivity.class);
    }
}
