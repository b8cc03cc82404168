/*
 * Checks the online payment screen that opens when the venue starts a sale for the user. open
 * first makes the app watch the signed-in user, then has the server open a transaction for the
 * given product ids and counts. It takes the next started OnlinePaymentActivity and waits for its
 * progress bar to go. pay picks a row in the payment list, with row 0 the balance and row 1 a
 * card, taps pay and confirms the amount dialog. The tests then check the screen, along with the
 * server's balance, star total and recorded transaction. The server's billing is switched to
 * pay-all only inside a try block.
 */
package com.almedex.gezginfest.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.network.Endpoints;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.Transaction;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;
import backend.CardBilling;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OnlinePaymentActivityTest {

    private BackendServer server;
    /**
     * A client the tests use to query the server directly, apart from the screen.
     */
    private Endpoints api;

    @Before
    public void setUp() throws Exception {
        TestHost.signOut();
        server = TestHost.server();
        api = ServiceBuilder.getEndpoints();
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    @Test
    public void theVenuesTransactionIsShownAndPaidFromTheBalanceWhichClosesTheScreen() throws Exception {
        WalletFixture wallet = new WalletFixture();
        wallet.topUp(wallet.addCard(), 100);
        // A LinkedHashMap keeps product 1 before product 4, which gives the product list text a
        // fixed order; Map.of guarantees no order.
        Map<Integer, Integer> products = new LinkedHashMap<>();
        products.put(1, 2);
        products.put(4, 1);
        OnlinePaymentActivity activity = open(wallet, products);
        // The test waits until the balance of 100 is shown before reading the rest of the screen.
        TestHost.waitUntil(() -> TestHost.texts(activity.binding.getRoot()).contains("₺ 100.00"));
        assertEquals("Gezgin Kafe", activity.binding.merchantNameTextView.getText().toString());
        // Two of product 1 and one of product 4 come to 60.00, shown both in the total and on the
        // pay button.
        assertEquals("₺ 60.00", activity.binding.totalAmountTV.getText().toString());
        assertEquals("Ödeme Yap (60.00 TL )", activity.binding.payButton.getText().toString());
        // The +4 line matches the star total of 4 checked after payment.
        assertEquals("[2 x Türk Kahvesi, +4, 1 x Su]", TestHost.texts(activity.binding.transactionProductsRV).toString());

        pay(activity, 0);
        assertEquals("Ödemeniz tamamlandı.", TestHost.modal().descriptionText.getText().toString());
        TestHost.waitUntil(activity::isFinishing);
        String auth = wallet.auth;
        // 100 - 60 leaves 40.00 on the balance.
        assertEquals("40.00", api.getBalance(auth).execute().body().amount);
        assertEquals("4", api.getBalance(auth).execute().body().starTotal);
        Transaction paid = api.getTransactions(auth, "" + wallet.user.user.id, 1).execute().body().transactions.get(0);
        assertEquals("60.00", paid.totalAmount);
        // Paid from row 0, the balance, the transaction records paymentType 1. The card payment in
        // the next test records 2.
        assertEquals(1, paid.paymentType);
    }

    @Test
    public void aCardIsDeclinedByDefaultAndChargedWhenTheBankPays() throws Exception {
        WalletFixture wallet = new WalletFixture();
        wallet.addCard();
        OnlinePaymentActivity activity = open(wallet, Map.of(2, 1));
        // Row 1 is the card. Decline-all billing refuses it, and the screen stays open.
        pay(activity, 1);
        ModalDialog declined = TestHost.modal();
        assertTrue(declined.descriptionText.getText().toString()
                .contains("Bankanızdan dönen yanıt : İşlem bankanız tarafından onaylanmadı."));
        declined.dismiss();
        assertFalse(activity.isFinishing());

        server.setCardBilling(WalletFixture.PAY_ALL);
        try {
            pay(activity, 1);
            TestHost.waitUntil(activity::isFinishing);
        } finally {
            server.setCardBilling(CardBilling.DECLINE_ALL);
        }
        Transaction paid = api.getTransactions(wallet.auth, "" + wallet.user.user.id, 1).execute().body().transactions.get(0);
        assertEquals(2, paid.paymentType);
        // The card paid the whole amount, so the balance, which was never topped up, stays at
        // 0.00.
        assertEquals("0.00", api.getBalance(wallet.auth).execute().body().amount);
    }

    @Test
    public void payingNeedsASelectionAndABalanceThatCoversTheTotal() throws Exception {
        WalletFixture wallet = new WalletFixture();
        OnlinePaymentActivity activity = open(wallet, Map.of(3, 1));
        // Tapping pay with no row selected asks for a card.
        activity.binding.payButton.performClick();
        ModalDialog modal = TestHost.modal();
        assertEquals("Lütfen bir kredi kartı seçiniz ya da ekleyiniz", modal.descriptionText.getText().toString());
        modal.dismiss();

        // The balance row, never topped up, cannot cover the total, so the bank message reports
        // too low a balance.
        pay(activity, 0);
        assertTrue(TestHost.modal().descriptionText.getText().toString().contains("Bankanızdan dönen yanıt : Bakiyeniz yetersiz."));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rejectingIsConfirmedFirstAndRecordedAsRejected() throws Exception {
        WalletFixture wallet = new WalletFixture();
        OnlinePaymentActivity activity = open(wallet, Map.of(1, 1));
        // The back button does not leave at once; it asks for confirmation first.
        activity.binding.ivCreateProfileActivityBack.performClick();
        ModalDialog confirm = TestHost.modal();
        assertEquals("Ödeme işlemi iptal edilecek.\nOnaylıyor musunuz?", confirm.descriptionText.getText().toString());
        confirm.yesButton.performClick();
        TestHost.waitUntil(activity::isFinishing);
        // The screen's own transaction id is used to ask the server for that transaction's status.
        assertEquals("rejected", api.checkOnlineTransactionResult(wallet.auth, "" + wallet.user.user.id,
                activity.response.transaction.id).execute().body().status);
    }

    @Test
    public void aPaymentThatCannotReachTheServerSaysSo() throws Exception {
        WalletFixture wallet = new WalletFixture();
        wallet.topUp(wallet.addCard(), 100);
        OnlinePaymentActivity activity = open(wallet, Map.of(1, 1));
        shadowOf((ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Both the balance row and the card row hit the same connection error. Dismissing each
        // modal lets the next one be read.
        for (int row : new int[]{0, 1}) {
            pay(activity, row);
            ModalDialog failed = TestHost.modal();
            assertEquals(activity.getString(R.string.internet_connection_error), failed.descriptionText.getText().toString());
            failed.dismiss();
        }
        assertFalse(activity.isFinishing());
    }

    /** The app watches the signed-in user as the sign-in screens start it; the venue opens a sale. */
    private OnlinePaymentActivity open(WalletFixture wallet, Map<Integer, Integer> products) {
        ((App) RuntimeEnvironment.getApplication()).checkFirebaseTransaction();
        // The sale is opened only after the watch has started, and it is what starts the payment
        // screen taken on the next line.
        server.openOnlineTransaction(wallet.user.user.id, products);
        OnlinePaymentActivity activity = TestHost.next(OnlinePaymentActivity.class);
        TestHost.waitUntil(() -> activity.binding.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    /** Picks the row (0 is the balance; the list scrolls on a small screen), taps pay and confirms the amount. */
    private static void pay(OnlinePaymentActivity activity, int row) {
        RecyclerView list = activity.binding.creditCardsList;
        // A holder exists only once its row is laid out, so the scroll and the looper idle must
        // come before findViewHolderForAdapterPosition.
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        activity.binding.payButton.performClick();
        ModalDialog confirm = TestHost.modal();
        // The expected text joins the server's total with a fixed suffix, with no space after the
        // first full stop.
        assertEquals(activity.response.transaction.totalAmount + " TL tutarında ödeme yapılacak.Onaylıyor musunuz?",
                confirm.descriptionText.getText().toString());
        confirm.yesButton.performClick();
    }
}
