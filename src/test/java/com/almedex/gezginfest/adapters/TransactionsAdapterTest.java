/*
 * Checks that TransactionsAdapter does not carry a loading spinner from one item into the next on
 * a reused holder. An expanded purchase shows the progress bar when bound: type "Transaction",
 * paymentType 1, with a merchant. Rebinding the same holder to an expanded top-up must hide it:
 * type "Payment", transactionSourceId 1. Both items are expanded, so only the transaction type and
 * the related fields differ between the two binds.
 */
package com.almedex.gezginfest.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.Transaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransactionsAdapterTest {

    @Test
    public void anExpandedTopUpInARecycledRowKeepsNoSpinnerOfAPurchaseStillLoading() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        Transaction purchase = new Transaction();
        purchase.date = "2024-05-01 12:30:00";
        purchase.type = "Transaction";
        purchase.totalAmount = "30.0";
        purchase.paymentType = 1;
        purchase.merchant = new Transaction.Merchant();
        purchase.merchant.name = "Gezgin Kafe";
        purchase.isExpanded = true;
        Transaction topUp = new Transaction();
        topUp.date = "2024-05-01 13:00:00";
        topUp.type = "Payment";
        topUp.totalAmount = "50.0";
        topUp.transactionSourceId = 1;
        topUp.isExpanded = true;
        TransactionsAdapter adapter = new TransactionsAdapter(context, null);
        adapter.setItems(List.of(purchase, topUp));
        TransactionsAdapter.TransactionItemHolder row = adapter.onCreateViewHolder(list, 0);

        adapter.onBindViewHolder(row, 0);
        // The spinner is asserted to be visible after the first bind. The later GONE check
        // therefore proves that the second bind reset it, not that it never appeared.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.progressBar).getVisibility());
        adapter.onBindViewHolder(row, 1);

        // GONE is required rather than INVISIBLE, so the hidden spinner takes no space in the
        // top-up row.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.progressBar).getVisibility());
    }
}
