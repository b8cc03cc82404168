/*
 * Checks paging, date headers and row expansion in the full transactions list. The wallet gets ten
 * top-ups and one purchase, eleven transactions in all. The first page is expected to hold ten, so
 * scrolling to position 9 must load the eleventh. The test then compares the header decorations of
 * the first two rows and taps the purchase to see its products.
 */
package com.almedex.gezginfest.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AllTransactionsActivityTest {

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
    public void pagesInTheNextPageUnderADateHeaderAndATapExpandsAPurchaseWithItsProducts() throws Exception {
        WalletFixture wallet = new WalletFixture();
        wallet.topUp(wallet.addCard(), 10, 10, 10, 10, 10, 10, 10, 10, 10, 10);
        // Buys two of product 1 and one of product 2. The purchase is read at position 0, so it is
        // the first row of the list.
        wallet.buy(Map.of(1, 2, 2, 1));
        AllTransactionsActivity activity = Robolectric.buildActivity(AllTransactionsActivity.class).setup().get();
        RecyclerView list = activity.transactionsRecyclerView;
        TestHost.waitUntil(() -> list.getAdapter().getItemCount() >= 10);
        list.scrollToPosition(9);
        // The count must be exactly 11 after the next page loads, so no row is added twice.
        TestHost.waitUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        list.scrollToPosition(0);
        TestHost.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        View purchase = list.findViewHolderForAdapterPosition(0).itemView;
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        // The purchase row has exactly one header more than the row below it, so the difference of
        // their top decorations equals the header dimension.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.header),
                manager.getTopDecorationHeight(purchase) - manager.getTopDecorationHeight(list.findViewHolderForAdapterPosition(1).itemView));

        purchase.performClick();
        TestHost.waitUntil(() -> TestHost.texts(list.findViewHolderForAdapterPosition(0).itemView).contains("1 x Limonata"));
        List<String> texts = TestHost.texts(list.findViewHolderForAdapterPosition(0).itemView);
        // Passing texts as the failure message prints the whole row's text if the check fails.
        assertTrue(texts.toString(), texts.containsAll(List.of("Gezgin Kafe", "-80 ₺", "Mobil Cüzdan Bakiyesi", "2 x Türk Kahvesi", "+4", "+3")));
    }
}
