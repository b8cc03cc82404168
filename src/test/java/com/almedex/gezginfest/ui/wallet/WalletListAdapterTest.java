package com.almedex.gezginfest.ui.wallet;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.network.model.EventModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WalletListAdapterTest {

    /** A row out of the list's positions, as while the list updates, is tapped. */
    @Test
    public void aTapOnARowWithNoPositionIsIgnored() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        EventModel event = new EventModel();
        event.name = "Yaz Konseri";
        WalletListAdapter adapter = new WalletListAdapter();
        adapter.setData(List.of(event));
        List<EventModel> tapped = new ArrayList<>();
        adapter.setEventClickListener((eventItemData, position) -> tapped.add(eventItemData));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);

        row.itemView.performClick();

        assertEquals(List.of(), tapped);
    }
}
