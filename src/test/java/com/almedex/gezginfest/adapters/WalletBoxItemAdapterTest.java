/*
 * Two checks on WalletBoxItemAdapter. First, a reused grid box bound to a box with a total and
 * then to one without must show no count text and no count background. Second, a tap on a box
 * after notifyDataSetChanged but before the next layout must not reach the click callback. The
 * second test attaches the grid to a Robolectric activity and lays it out, so real child views
 * exist to click.
 */
package com.almedex.gezginfest.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.WalletBoxItemModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WalletBoxItemAdapterTest {

    @Test
    public void aRecycledBoxWithNoTotalKeepsNoCountOfTheBoxBefore() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 2));
        WalletBoxItemModel stars = new WalletBoxItemModel(1, "Topladığınız\nYıldızlar", R.drawable.ic_collected_stars, null);
        // Only the stars box gets a total, 4. The history box is never given one, and its count
        // view must come out empty.
        stars.setTotal(4);
        WalletBoxItemModel history = new WalletBoxItemModel(3, "İşlem\nGeçmişi", R.drawable.ic_transaction_history, null);
        WalletBoxItemAdapter adapter = new WalletBoxItemAdapter(context, null);
        adapter.setItems(List.of(stars, history));
        WalletBoxItemAdapter.WalletBoxItemHolder box = adapter.onCreateViewHolder(grid, 0);

        adapter.onBindViewHolder(box, 0);
        adapter.onBindViewHolder(box, 1);

        TextView count = box.itemView.findViewById(R.id.itemCountTV);
        assertEquals("", count.getText().toString());
        // Both the text and the background are checked. Clearing only the text would still leave
        // the first box's background on the count view.
        assertNull(count.getBackground());
        // The title is checked as well, to show that the second bind did reach this holder.
        assertEquals("İşlem\nGeçmişi", ((TextView) box.itemView.findViewById(R.id.typeNameTextView)).getText().toString());
    }

    /** The wallet's balance reply redraws the grid with notifyDataSetChanged; a box is tapped before the next layout. */
    @Test
    public void aTapWhileTheGridRedrawsIsIgnored() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 2));
        List<Integer> tapped = new ArrayList<>();
        // tapped::add records every value the adapter passes to its callback, so an empty list at
        // the end means no tap got through.
        WalletBoxItemAdapter adapter = new WalletBoxItemAdapter(activity, tapped::add);
        adapter.setItems(List.of(new WalletBoxItemModel(0, "Bakiye\nYükle", R.drawable.ic_insert_balance, null)));
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        // Measure and layout are run by hand so the grid creates its child views. Without them
        // getChildAt(0) would find no child.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);

        // After notifyDataSetChanged and before another layout pass, the existing child is bound
        // to stale data. A click on it in this window must be dropped.
        adapter.notifyDataSetChanged();
        grid.getChildAt(0).performClick();

        assertEquals(List.of(), tapped);
    }
}
