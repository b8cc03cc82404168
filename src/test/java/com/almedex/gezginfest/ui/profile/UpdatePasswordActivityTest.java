/*
 * Tests the password change screen against the test server. A mismatched pair and a five-character
 * pair leave the save button invalid, while a matching six-character pair makes it valid. A save
 * with the live session shows the success modal, whose yes button closes the screen. A save with a
 * token the server refuses shows the failure modal and leaves the button usable.
 */
package com.almedex.gezginfest.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.local.UserDefault;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.signOut();
        TestHost.server();
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    /** The screen as ProfileFragment starts it for row id 1. */
    private static UpdatePasswordActivity open() {
        return Robolectric.buildActivity(UpdatePasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdatePasswordActivity.class)).setup().get();
    }

    /**
     * Sets both fields; each check that follows reads the button's state for that pair of texts.
     */
    private static void type(UpdatePasswordActivity update, String password, String again) {
        update.etUpdatePasswordActivityPassword.setText(password);
        update.etUpdatePasswordActivityPasswordAgain.setText(again);
    }

    @Test
    public void aNewPasswordTypedTwiceIsSaved() throws Exception {
        TestHost.signInNewUser();
        UpdatePasswordActivity update = open();
        // The entries have equal length but different text, so the button is invalid.
        type(update, "yeni12", "yeni13");
        assertFalse(update.btnUpdatePasswordActivitySave.isValid());
        // The entries match but are five characters long, so the button is still invalid.
        type(update, "yeni1", "yeni1");
        assertFalse(update.btnUpdatePasswordActivitySave.isValid());
        type(update, "yeni12", "yeni12");
        assertTrue(update.btnUpdatePasswordActivitySave.isValid());

        update.btnUpdatePasswordActivitySave.performClick();
        assertEquals(update.getString(R.string.password_updated), TestHost.modal().descriptionText.getText().toString());
        TestHost.modal().yesButton.performClick();
        assertTrue(update.isFinishing());
    }

    @Test
    public void anEndedSessionShowsTheFailureModal() throws Exception {
        TestHost.signInNewUser();
        // Overwrites the stored token after sign-in, so the screen sends a token the server will
        // not accept.
        UserDefault.getInstance().setToken("expired");
        UpdatePasswordActivity update = open();
        type(update, "yeni12", "yeni12");
        update.btnUpdatePasswordActivitySave.performClick();

        assertEquals(update.getString(R.string.update_failed), TestHost.modal().descriptionText.getText().toString());
        // The save button must be valid again so the user can retry.
        assertTrue(update.btnUpdatePasswordActivitySave.isValid());
    }
}
