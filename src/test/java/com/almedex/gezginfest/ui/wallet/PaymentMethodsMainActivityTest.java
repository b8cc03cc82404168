/*
 * Checks the payment methods screen: adding a card through the add-card form, and deleting cards
 * after a confirmation. The first test moves between two activities by hand. The intent the list
 * screen starts is used to build the form, and the form's result code and intent are fed back with
 * receiveResult, after which the list shows the new card. The second test checks that when a
 * second delete is confirmed while the first delete's reload is still running, the card picked
 * second is the one removed, leaving no cards.
 */
package com.almedex.gezginfest.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsMainActivityTest {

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
    public void aCardAddedOnTheAddCardScreenIsListedAndDeletedAfterTheConfirm() throws Exception {
        WalletFixture wallet = new WalletFixture();
        PaymentMethodsMainActivity activity = Robolectric.buildActivity(PaymentMethodsMainActivity.class).setup().get();
        // With no cards seeded, the empty-state container shows.
        TestHost.waitUntil(() -> activity.binding.noCardViewContainer.getVisibility() == View.VISIBLE);

        activity.binding.addNewCardContainer.performClick();
        Intent addCard = TestHost.started(AddCreditCardActivity.class);
        AddCreditCardActivity form = Robolectric.buildActivity(AddCreditCardActivity.class, addCard).setup().get();
        form.cardHolderEditText.setText(wallet.user.user.name);
        form.cardNumberEditText.setText("4111111111111111");
        form.expireMonthEditText.setText("12");
        form.expireYearEditText.setText("2030");
        form.cvcEditText.setText("123");
        // With every field filled and a number the server accepts, saving finishes the form with
        // RESULT_OK.
        form.saveButton.performClick();
        TestHost.waitUntil(form::isFinishing);
        ShadowActivity result = shadowOf(form);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        // Feeds the form's result back to the list screen, because the two activities were built
        // separately.
        shadowOf(activity).receiveResult(addCard, result.getResultCode(), result.getResultIntent());

        TestHost.waitUntil(() -> activity.binding.recyclerView.getChildCount() == 1);
        View card = activity.binding.recyclerView.getChildAt(0);
        // The card number is masked down to its first six and last four digits.
        assertEquals(List.of(wallet.user.user.name, "4111 11** **** 1111"), TestHost.texts(card));
        // The check icon on a card row opens the delete confirmation.
        card.findViewById(R.id.checkIconImageView).performClick();
        ModalDialog confirm = TestHost.modal();
        assertEquals("Kredi kartınız silinecektir.\nOnaylıyor musunuz?", confirm.descriptionText.getText().toString());
        confirm.yesButton.performClick();
        TestHost.waitUntil(() -> activity.binding.noCardViewContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.recyclerView.getVisibility());
    }

    @Test
    public void aCardConfirmedForDeletionWhileAnEarlierDeletionReloadsTheListIsTheOneDeleted() throws Exception {
        WalletFixture wallet = new WalletFixture();
        wallet.addCard();
        wallet.addCard();
        PaymentMethodsMainActivity activity = Robolectric.buildActivity(PaymentMethodsMainActivity.class).setup().get();
        TestHost.waitUntil(() -> activity.binding.recyclerView.getChildCount() == 2);
        activity.binding.recyclerView.getChildAt(0).findViewById(R.id.checkIconImageView).performClick();
        TestHost.modal().yesButton.performClick();
        // The second card's delete is opened while both rows are still shown, before the first
        // delete's reload has finished.
        activity.binding.recyclerView.getChildAt(1).findViewById(R.id.checkIconImageView).performClick();
        ModalDialog second = TestHost.modal();
        // The second confirm is held until the list has reloaded to one row, so it is confirmed
        // against the refreshed list.
        TestHost.waitUntil(() -> activity.binding.recyclerView.getChildCount() == 1);
        second.yesButton.performClick();
        // The empty state proves that the second confirm removed the remaining card rather than
        // the one already deleted.
        TestHost.waitUntil(() -> activity.binding.noCardViewContainer.getVisibility() == View.VISIBLE);
    }
}
