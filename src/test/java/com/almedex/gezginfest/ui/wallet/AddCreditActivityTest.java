/*
 * Exercises the top-up screen against the backend: it loads the balance and saved cards, lets the
 * user choose a card by touch, takes a fixed or typed amount, and pays under whatever card billing
 * the server applies. Each test signs out, starts the server and selects branch 1. It then seeds a
 * user, and possibly cards and balance, with WalletFixture before start builds the activity, so
 * the screen loads that data when it opens. start waits for the progress bar to go before
 * returning, and tapCard waits for the list rows and then for selectedCard. The server's billing
 * is switched to pay-all only inside try blocks, and the finally blocks put decline-all back.
 */
package com.almedex.gezginfest.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.CardBilling;

/** A common phone size, so the card list gets its height. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AddCreditActivityTest {

    /**
     * Kept so that a test can swap the server's card billing.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        TestHost.signOut();
        server = TestHost.server();
        TestHost.selectBranch(1);
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    @Test
    public void theBankDeclinesByDefaultAndAPaidTopUpRaisesTheBalanceAndClosesTheScreen() throws Exception {
        WalletFixture wallet = new WalletFixture();
        // Seeds a 10 TL balance through a new card, so the screen starts at 10.00 TL.
        wallet.topUp(wallet.addCard(), 10);
        AddCreditActivity activity = start();
        TestHost.waitUntil(() -> activity.currentCredit.getText().toString().equals("10.00 TL"));
        tapCard(activity);
        TestHost.click(activity.priceTier2);
        // priceTier2 is the 25 TL tier, which the pay button shows as 25.0.
        assertEquals("Yükleme Yap ( 25.0 TL )", activity.addCreditTextView.getText().toString());

        // Under the default decline-all billing this first payment fails, and the modal carries
        // the bank's refusal.
        TestHost.click(activity.openScanner);
        ModalDialog declined = TestHost.modal();
        assertTrue(declined.descriptionText.getText().toString().contains("Bankanızdan dönen yanıt : İşlem bankanız tarafından onaylanmadı."));
        declined.dismiss();

        server.setCardBilling(WalletFixture.PAY_ALL);
        try {
            TestHost.click(activity.openScanner);
            // The balance goes from 10 to 10 + 25 = 35, shown with two decimals.
            TestHost.waitUntil(() -> activity.currentCredit.getText().toString().equals("35.00 TL"));
        } finally {
            // The restore sits in finally so that a failed wait cannot leave pay-all billing in
            // place for the rest of the test.
            server.setCardBilling(CardBilling.DECLINE_ALL);
        }
        ModalDialog paid = TestHost.modal();
        assertEquals("Bakiye yükleme işleminiz tamamlandı.", paid.descriptionText.getText().toString());
        paid.yesButton.performClick();
        assertTrue(activity.isFinishing());
        // The server side is checked too: the balance API reports 35.00 for the same session.
        assertEquals("35.00", ServiceBuilder.getEndpoints().getBalance(wallet.auth).execute().body().amount);
    }

    @Test
    public void aTopUpThatCannotReachTheServerSaysSo() throws Exception {
        WalletFixture wallet = new WalletFixture();
        wallet.addCard();
        AddCreditActivity activity = start();
        tapCard(activity);
        Context context = activity.getApplicationContext();
        // Clearing the active network makes the app see no connection. The error modal follows,
        // and the pay button text stays visible.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TestHost.click(activity.openScanner);
        assertEquals(activity.getString(R.string.internet_connection_error), TestHost.modal().descriptionText.getText().toString());
        assertEquals(View.VISIBLE, activity.addCreditTextView.getVisibility());
    }

    @Test
    public void aSessionTheServerNoLongerAcceptsLeavesTheBalanceUnshown() throws Exception {
        new WalletFixture();
        // A token the server does not accept replaces the fixture's session. As a result, the
        // balance text stays empty and the card list stays hidden.
        UserDefault.getInstance().setToken("expired");
        AddCreditActivity activity = start();
        TestHost.settle();
        assertEquals("", activity.currentCredit.getText().toString());
        assertEquals(View.GONE, activity.creditCardsListContainer.getVisibility());
    }

    @Test
    public void payingWithoutACardAsksForOne() throws Exception {
        new WalletFixture();
        AddCreditActivity activity = start();
        // No card has been tapped, so no card is selected and the screen asks for one.
        TestHost.click(activity.openScanner);
        assertEquals("Lütfen bir kredi kartı seçiniz ya da ekleyiniz", TestHost.modal().descriptionText.getText().toString());
    }

    @Test
    public void aTypedAmountIsTakenAndAnEmptyZeroOrMalformedOneIsIgnored() throws Exception {
        new WalletFixture();
        AddCreditActivity activity = start();
        // Only the first value, 40, is valid. Each later value is empty, zero or malformed, such
        // as "," or "0,0", and must leave 40 in place on both the pay button and the other-tier
        // label.
        for (String typed : new String[]{"40", "", "0", ",", "1,2,3", "0,0"}) {
            TestHost.click(activity.priceTierOther);
            // The input dialog is read as the latest dialog shown after the tier tap.
            CreditInputDialog dialog = (CreditInputDialog) ShadowDialog.getLatestDialog();
            dialog.priceInputEditText.setText(typed);
            dialog.yesButton.performClick();
            assertEquals("Yükleme Yap ( 40.0 TL )", activity.addCreditTextView.getText().toString());
            assertEquals("40.0 TL", activity.priceTierOther.getText().toString());
        }
    }

    private static AddCreditActivity start() {
        // Builds and sets up the activity, then treats its progress bar turning GONE as the sign
        // that loading has finished.
        AddCreditActivity activity = Robolectric.buildActivity(AddCreditActivity.class).setup().get();
        TestHost.waitUntil(() -> activity.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    /** Taps the first card row as a finger does: the list's touch listener picks it. */
    private static void tapCard(AddCreditActivity activity) {
        TestHost.waitUntil(() -> activity.creditCardsList.getChildCount() > 0);
        View row = activity.creditCardsList.getChildAt(0);
        // These are the row's centre in list coordinates, since getX and getY are relative to the
        // list. For example, a row at y 0 with height 72 is tapped at y 36.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, 50 ms apart, form a tap that passes through the
        // list's touch listener. Calling performClick on the row would skip that listener.
        activity.creditCardsList.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.creditCardsList.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestHost.waitUntil(() -> activity.selectedCard != null);
    }
}
