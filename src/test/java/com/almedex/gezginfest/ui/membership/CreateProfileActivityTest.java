package com.almedex.gezginfest.ui.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
        SMSConfirmationActivity sms = SMSConfirmationActivityTest.open(data);
        SMSConfirmationActivityTest.confirm(sms, server, data.userPhone);

        CreateProfileActivity profile = TestHost.next(CreateProfileActivity.class);
        profile.etCreateProfileActivityNameSurname.setText("Selin Ak");
        profile.etCreateProfileActivityPassword.setText("gizli1");
        profile.btnCreateProfileContinue.performClick();

        TestHost.started(DashboardActivity.class);
        assertNotNull(UserDefault.getInstance().getToken());
    }

    @Test
    public void continueNeedsFourNameAndSixPasswordCharactersAndBackLeaves() {
        MemberRegistrationData data = new MemberRegistrationData();
        data.userPhone = "+905460002002";
        data.userName = "Ali";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateProfileActivity.class)
                .putExtra(CreateProfileActivity.MEMBER_REGISTRATION_DATA, data);
        CreateProfileActivity profile = Robolectric.buildActivity(CreateProfileActivity.class, intent).setup().get();
        assertEquals("Ali", profile.etCreateProfileActivityNameSurname.getText().toString());
        profile.etCreateProfileActivityPassword.setText("gizli1");
        assertFalse(profile.btnCreateProfileContinue.isValid());
        profile.etCreateProfileActivityNameSurname.setText("Ali Kaya");
        assertTrue(profile.btnCreateProfileContinue.isValid());
        profile.etCreateProfileActivityPassword.setText("gizli");
        assertFalse(profile.btnCreateProfileContinue.isValid());

        profile.findViewById(R.id.ivCreateProfileActivityBack).performClick();
        TestHost.waitUntil(profile::isFinishing);
    }
}
