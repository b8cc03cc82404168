/*
 * Covers the profile step that follows phone confirmation: name and password entry, the continue
 * button's validity rules, and what continuing does. One test reaches the screen through the SMS
 * confirmation screen and expects a stored token and the dashboard. The others start it straight
 * from an intent carrying a MemberRegistrationData. Continuing without a connection or with a
 * Facebook token leaves the button valid.
 */
package com.almedex.gezginfest.ui.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.ui.DashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CreateProfileActivityTest {

    /**
     * Backend handle; the full-flow test reads the sent SMS code through it.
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

    @Test
    public void confirmedPhoneWithNameAndPasswordCreatesTheAccountAndOpensTheHome() {
        MemberRegistrationData data = new MemberRegistrationData();
        data.userPhone = "+905460002001";
        data.userEmail = "selin.ak@example.com";
        // Opens the SMS screen with the registration data and confirms the code the backend sent
        // to the phone, which leads on to the profile screen.
        SMSConfirmationActivity sms = SMSConfirmationActivityTest.open(data);
        SMSConfirmationActivityTest.confirm(sms, server, data.userPhone);

        CreateProfileActivity profile = TestHost.next(CreateProfileActivity.class);
        profile.etCreateProfileActivityNameSurname.setText("Selin Ak");
        profile.etCreateProfileActivityPassword.setText("gizli1");
        // A name of at least four characters and a six-character password make continue valid, so
        // this click sends the registration.
        profile.btnCreateProfileContinue.performClick();

        TestHost.started(DashboardActivity.class);
        // A stored token shows the account was created and signed in.
        assertNotNull(UserDefault.getInstance().getToken());
    }

    /** The screen as the SMS screen opens it after the phone is confirmed, with name and password typed. */
    private static CreateProfileActivity filled(MemberRegistrationData data) {
        // Builds the screen from an intent carrying the data under MEMBER_REGISTRATION_DATA,
        // skipping the SMS step.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateProfileActivity.class)
                .putExtra(CreateProfileActivity.MEMBER_REGISTRATION_DATA, data);
        CreateProfileActivity profile = Robolectric.buildActivity(CreateProfileActivity.class, intent).setup().get();
        profile.etCreateProfileActivityNameSurname.setText("Selin Ak");
        profile.etCreateProfileActivityPassword.setText("gizli1");
        return profile;
    }

    @Test
    public void lostConnectionGivesTheButtonBackWithAMessage() {
        MemberRegistrationData data = new MemberRegistrationData();
        data.userPhone = "+905460002003";
        CreateProfileActivity profile = filled(data);
        // With no active network the request fails with the connection message.
        shadowOf((ConnectivityManager) profile.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        profile.btnCreateProfileContinue.performClick();

        assertEquals(profile.getString(R.string.internet_connection_error), TestHost.modal().descriptionText.getText().toString());
        assertTrue(profile.btnCreateProfileContinue.isValid());
    }

    @Test
    public void continueWithAFacebookTokenSendsNothingAndLeavesTheButtonReady() {
        MemberRegistrationData data = new MemberRegistrationData();
        data.userPhone = "+905460002004";
        // With a Facebook token set, continuing is expected to send nothing: no token is stored
        // and the button stays valid.
        data.fbToken = "fb-token";
        CreateProfileActivity profile = filled(data);
        profile.btnCreateProfileContinue.performClick();

        assertTrue(profile.btnCreateProfileContinue.isValid());
        assertNull(UserDefault.getInstance().getToken());
    }

    @Test
    public void continueNeedsFourNameAndSixPasswordCharactersAndBackLeaves() {
        MemberRegistrationData data = new MemberRegistrationData();
        data.userPhone = "+905460002002";
        data.userName = "Ali";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateProfileActivity.class)
                .putExtra(CreateProfileActivity.MEMBER_REGISTRATION_DATA, data);
        CreateProfileActivity profile = Robolectric.buildActivity(CreateProfileActivity.class, intent).setup().get();
        // The name from the registration data prefills the field.
        assertEquals("Ali", profile.etCreateProfileActivityNameSurname.getText().toString());
        profile.etCreateProfileActivityPassword.setText("gizli1");
        // "Ali" has three characters, one short of four, so continue stays invalid even with a
        // six-character password.
        assertFalse(profile.btnCreateProfileContinue.isValid());
        profile.etCreateProfileActivityNameSurname.setText("Ali Kaya");
        // "Ali Kaya" passes; then "gizli" has five characters, one short of six, so the button
        // turns invalid again.
        assertTrue(profile.btnCreateProfileContinue.isValid());
        profile.etCreateProfileActivityPassword.setText("gizli");
        assertFalse(profile.btnCreateProfileContinue.isValid());

        profile.findViewById(R.id.ivCreateProfileActivityBack).performClick();
        // The back arrow finishes the screen; the test waits until the activity reports it is
        // finishing.
        TestHost.waitUntil(profile::isFinishing);
    }
}
