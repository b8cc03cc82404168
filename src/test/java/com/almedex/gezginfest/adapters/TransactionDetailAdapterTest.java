/*
 * Checks that TransactionDetailAdapter brings back the star count on a reused row. The holder is
 * bound first to a product with no star total, then to one with "3". The star count and the image
 * checked with it must both be visible again. The private product helper builds each
 * TransactionProduct with quantity 1, a name and a star total that may be null.
 */
package com.almedex.gezginfest.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.TransactionProduct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransactionDetailAdapterTest {

    @Test
    public void aRecycledRowShowsTheStarsAgainAfterAProductWithout() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        TransactionDetailAdapter adapter = new TransactionDetailAdapter(context, null);
        // The product without stars is bound first, so anything that bind hides must be undone by
        // the second bind.
        adapter.setItems(List.of(product("Su", null), product("Limonata", "3")));
        TransactionDetailAdapter.TransactionItemHolder row = adapter.onCreateViewHolder(list, 0);

        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);

        TextView stars = row.itemView.findViewById(R.id.starCountTextView);
        // A star total of "3" is shown with a leading plus sign, as "+3".
        assertEquals("+3", stars.getText().toString());
        assertEquals(View.VISIBLE, stars.getVisibility());
        // The image view R.id.imageView18 must be visible again too, not only the count text.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.imageView18).getVisibility());
    }

    /**
     * Sets only the fields this test needs. A null starTotal models a product that earns no stars.
     */
    private static TransactionProduct product(String name, String starTotal) {
        TransactionProduct product = new TransactionProduct();
        product.quantity = 1;
        product.product = new TransactionProduct.Product();
        product.product.name = name;
        product.starTotal = starTotal;
        return product;
    }
}
