/*
 * Spaces calendar rows vertically using a list of events supplied at construction, indexed by
 * adapter position, so it must hold the same events in the same order as the adapter. The first
 * row gets 90 pixels above it and the last row 90 below.
 */
package com.almedex.gezginfest.ui.calendar;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.network.model.EventModel;

import java.util.List;

public class ItemDecorationCalendarList extends RecyclerView.ItemDecoration {
    private List<EventModel> clientEvents;

    public ItemDecorationCalendarList(List<EventModel> clientEvents){
        this.clientEvents=clientEvents;
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutParams params= (RecyclerView.LayoutParams) view.getLayoutParams();
        int decorationPos=params.getViewAdapterPosition();

        if(decorationPos==0){
            outRect.top=90;
        }else {
            EventModel clientEvent=clientEvents.get(decorationPos);
            EventModel prevEvent=clientEvents.get(decorationPos-1);

            // Small gap between normal items of the same day, large gap otherwise
            if(clientEvent.isSection || prevEvent.isSection || !clientEvent.eventDate.equals(prevEvent.eventDate) || prevEvent.listFeaturedStatus==1 || clientEvent.listFeaturedStatus==1){
                outRect.top=100;
            }else {
                outRect.top=20;
            }
        }
        // Checked apart from the top rules, so a single-row list gets both 90 above and 90 below.
        if(decorationPos==clientEvents.size()-1){
            outRect.bottom=90;
        }
    }
}
