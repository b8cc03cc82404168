/*
 * Checks that StarTransactionsAdapter resets a reused row. One holder is bound first to a
 * transaction with a merchant and a star total, then to a transaction that has only a date. The
 * title, price and date views must then show the second item's data only. Binding both positions
 * to the same holder is how RecyclerView reuses a row.
 */
package com.almedex.gezginfest.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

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
public class StarTransactionsAdapterTest {

    @Test
    public void aRecycledRowKeepsNoTitleOrStarsOfTheRowBefore() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        Transaction starred = new Transaction();
        starred.date = "2024-05-01 12:30:00";
        starred.totalStar = "12";
        starred.merchant = new Transaction.Merchant();
        starred.merchant.name = "Gezgin Kafe";
        Transaction without = new Transaction();
        without.date = "2024-05-01 13:00:00";
        StarTransactionsAdapter adapter = new StarTransactionsAdapter(context, null);
        adapter.setItems(List.of(starred, without));
        // A single holder is created and bound twice, so any value the first bind sets and the
        // second bind does not reset would still be on screen.
        StarTransactionsAdapter.TransactionItemHolder row = adapter.onCreateViewHolder(list, 0);

        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);

        // The second item has no merchant and no totalStar. Its title and price must therefore be
        // empty text, not "Gezgin Kafe" and "12" left over from the first bind.
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.priceTextView)).getText().toString());
        // Only the time part of the date is shown: "2024-05-01 13:00:00" must read "13:00".
        assertEquals("13:00", ((TextView) row.itemView.findViewById(R.id.dateTextView)).getText().toString());
    }
}
