/*
 * Checks the add-card form's two error paths. A missing CVC is caught by the form. With every
 * field filled, a card number the server rejects shows the server's message, and the form stays
 * open. save clicks the save button, then idles the main looper so that posted work, such as
 * showing the modal, runs before the test reads it.
 */
package com.almedex.gezginfest.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddCreditCardActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.signOut();
        TestHost.server();
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    @Test
    public void aMissingFieldAndACardNumberTheServerRejectsShowTheirErrors() throws Exception {
        new WalletFixture();
        AddCreditCardActivity form = Robolectric.buildActivity(AddCreditCardActivity.class).setup().get();
        form.cardHolderEditText.setText("Deniz Yılmaz");
        // This number is refused by the server rather than by the form: the same fields pass the
        // form once a CVC is added.
        form.cardNumberEditText.setText("4111111111111112");
        form.expireMonthEditText.setText("12");
        form.expireYearEditText.setText("2030");
        save(form);
        ModalDialog missing = TestHost.modal();
        assertEquals("Lütfen kart bilgilerinin tamamını giriniz", missing.descriptionText.getText().toString());
        missing.dismiss();

        // Filling the last empty field lets the save go through to the server.
        form.cvcEditText.setText("123");
        save(form);
        assertEquals("Kart numarası geçersiz.", TestHost.modal().descriptionText.getText().toString());
        assertFalse(form.isFinishing());
    }

    private static void save(AddCreditCardActivity form) {
        form.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
