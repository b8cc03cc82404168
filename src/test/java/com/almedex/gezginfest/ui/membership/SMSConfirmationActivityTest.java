/*
 * Exercises the SMS confirmation screen under Robolectric against the BackendServer that
 * TestHost.server() returns. Opening the screen with registration data leads the server to record
 * a code for that phone. The tests read that code back from the server and type either it or a
 * code one off from it. The static open and confirm helpers are shared with other tests. confirm
 * waits until the code exists before typing, so it needs the same server instance the screen is
 * talking to.
 */
package com.almedex.gezginfest.ui.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SMSConfirmationActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Signs out before any screen is built so a session left by an earlier test cannot change
        // what the screen does.
        TestHost.signOut();
        server = TestHost.server();
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    /** The screen as a registration opens it (no PROFILE_UPDATE), for the phone in the data. */
    static SMSConfirmationActivity open(MemberRegistrationData data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SMSConfirmationActivity.class)
                .putExtra(SMSConfirmationActivity.MEMBER_REGISTRATION_DATA, data);
        return Robolectric.buildActivity(SMSConfirmationActivity.class, intent).setup().get();
    }

    /** Types the code the server sent to the phone and sends it. */
    public static void confirm(SMSConfirmationActivity sms, BackendServer server, String phone) {
        // lastSmsCode stays null until the screen's send has reached the server; typing before
        // this wait would enter null.
        TestHost.waitUntil(() -> server.lastSmsCode(phone) != null);
        LoginActivityTest.enterCode(sms.smsCodeInput, server.lastSmsCode(phone));
        sms.btnSmsConfirmationActivitySend.performClick();
    }

    @Test
    public void wrongCodeShowsTheWrongCodeModalAndResendSendsANewCode() {
        MemberRegistrationData data = new MemberRegistrationData();
        data.userPhone = "+905460001001";
        SMSConfirmationActivity sms = open(data);
        TestHost.waitUntil(() -> server.lastSmsCode(data.userPhone) != null);
        String first = server.lastSmsCode(data.userPhone);
        // Builds a code that always differs from the one sent by adding one, wrapping at 10,000
        // and padding to four digits. For example, 0420 becomes 0421 and 9999 becomes 0000.
        LoginActivityTest.enterCode(sms.smsCodeInput, String.format("%04d", (Integer.parseInt(first) + 1) % 10_000));
        sms.btnSmsConfirmationActivitySend.performClick();
        assertEquals(sms.getString(R.string.sms_confirmation_wrong_code), TestHost.modal().descriptionText.getText().toString());
        TestHost.modal().dismiss();

        // The resend is tapped only after the wrong-code modal is dismissed. The check below
        // expects the server to hold a newer code than first.
        sms.findViewById(R.id.tvSmsConfirmationResendBtn).performClick();
        assertEquals(sms.getString(R.string.sms_confirmation_resended), TestHost.modal().descriptionText.getText().toString());
        assertNotEquals(first, server.lastSmsCode(data.userPhone));
        // Neither a wrong code nor a resend may close the screen.
        assertFalse(sms.isFinishing());
    }

    @Test
    public void lostConnectionGivesTheSendButtonBackWithAMessage() {
        MemberRegistrationData data = new MemberRegistrationData();
        data.userPhone = "+905460001002";
        SMSConfirmationActivity sms = open(data);
        TestHost.waitUntil(() -> server.lastSmsCode(data.userPhone) != null);
        LoginActivityTest.enterCode(sms.smsCodeInput, server.lastSmsCode(data.userPhone));
        // The network is dropped after the correct code is typed, so the send fails on
        // connectivity rather than on the code.
        shadowOf((ConnectivityManager) sms.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        sms.btnSmsConfirmationActivitySend.performClick();

        assertEquals(sms.getString(R.string.internet_connection_error), TestHost.modal().descriptionText.getText().toString());
        // The send button must be usable again so the user can retry once back online.
        assertTrue(sms.btnSmsConfirmationActivitySend.isValid());
    }
}
