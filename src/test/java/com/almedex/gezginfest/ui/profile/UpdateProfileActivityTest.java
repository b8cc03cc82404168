/*
 * Tests the profile edit screen against the test server. open builds the screen and waits until
 * the profile has filled it. saved reads the stored profile back through the endpoints with the
 * current token, so the checks cover what the server kept rather than what the screen shows. Name
 * and email changes save directly. A changed phone goes first through SMS confirmation flagged
 * with PROFILE_UPDATE, whose result resumes the save. An email that belongs to another account is
 * refused.
 */
package com.almedex.gezginfest.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.ui.membership.SMSConfirmationActivity;
import com.almedex.gezginfest.ui.membership.SMSConfirmationActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateProfileActivityTest {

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

    /** The screen as the personal info row starts it, filled from the server. */
    private static UpdateProfileActivity open() {
        UpdateProfileActivity update = Robolectric.buildActivity(UpdateProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdateProfileActivity.class)).setup().get();
        // An empty phone field means the profile has not arrived yet. Without this wait the field
        // checks would compare against empty text.
        TestHost.waitUntil(() -> update.etUpdateProfileActivityPhone.length() > 0);
        return update;
    }

    private static LoginResponse.User saved() throws IOException {
        // Each call sends a new request, so the two checks after a save each fetch the profile
        // again.
        return ServiceBuilder.getEndpoints().getProfile("Bearer " + UserDefault.getInstance().getToken()).execute().body().user;
    }

    @Test
    public void editedNameAndEmailAreSaved() throws Exception {
        LoginResponse login = TestHost.signInNewUser();
        UpdateProfileActivity update = open();
        assertEquals(login.user.name, update.etUpdateProfileActivityName.getText().toString());
        assertEquals(login.user.email, update.etUpdateProfileActivityEmail.getText().toString());
        assertEquals(login.user.phoneNumber, update.etUpdateProfileActivityPhone.getText().toString());

        update.etUpdateProfileActivityName.setText("Ece Yılmaz");
        // The user id in the address keeps it distinct from other accounts, so the in-use check
        // does not fire.
        update.etUpdateProfileActivityEmail.setText("ece" + login.user.id + "@example.com");
        update.btnUpdateProfileActivitySave.performClick();
        assertEquals(update.getString(R.string.profile_updated), TestHost.modal().descriptionText.getText().toString());
        TestHost.modal().yesButton.performClick();
        assertTrue(update.isFinishing());
        assertEquals("Ece Yılmaz", saved().name);
        assertEquals("ece" + login.user.id + "@example.com", saved().email);
    }

    /**
     * The tr-rTR qualifiers give a Turkish locale, under which the local form typed below is
     * expected to be saved with +90.
     */
    @Test
    @Config(qualifiers = "tr-rTR")
    public void aNewPhoneTypedInLocalFormIsConfirmedAndSavedInInternationalForm() throws Exception {
        LoginResponse login = TestHost.signInNewUser();
        // For user id 42 this gives +905460000042. The text typed below is then 0 + 546 + space +
        // 0000042, that is 0546 0000042.
        String phone = String.format("+90546%07d", login.user.id);
        UpdateProfileActivity update = open();
        update.etUpdateProfileActivityPhone.setText("0" + phone.substring(3, 6) + " " + phone.substring(6));
        update.btnUpdateProfileActivitySave.performClick();

        // Saving a new phone starts the SMS screen for a result instead of saving at once.
        ShadowActivity.IntentForResult forResult = shadowOf(update).getNextStartedActivityForResult();
        assertTrue(forResult.intent.getBooleanExtra(SMSConfirmationActivity.PROFILE_UPDATE, false));
        SMSConfirmationActivity sms = Robolectric.buildActivity(SMSConfirmationActivity.class, forResult.intent).setup().get();
        // The code is looked up under the international number, which is the form the server sent
        // it to, not the typed text.
        SMSConfirmationActivityTest.confirm(sms, server, phone);
        TestHost.waitUntil(sms::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sms).getResultCode());

        // Handing RESULT_OK back to the edit screen completes the save, after which the server
        // stores the international number.
        shadowOf(update).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        assertEquals(update.getString(R.string.profile_updated), TestHost.modal().descriptionText.getText().toString());
        assertEquals(phone, saved().phoneNumber);
    }

    @Test
    public void anEmailOfAnotherAccountShowsTheInUseModal() throws Exception {
        TestHost.signInNewUser();
        UpdateProfileActivity update = open();
        // This address is expected to belong to an account the server already has.
        update.etUpdateProfileActivityEmail.setText("deniz.yilmaz@example.com");
        update.btnUpdateProfileActivitySave.performClick();

        assertEquals(update.getString(R.string.email_or_phone_in_use), TestHost.modal().descriptionText.getText().toString());
        // The save button must be usable again after the refusal.
        assertTrue(update.btnUpdateProfileActivitySave.isValid());
    }
}
