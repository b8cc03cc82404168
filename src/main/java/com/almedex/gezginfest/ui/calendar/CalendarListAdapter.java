/*
 * Shows a list of events as two kinds of rows: events with listFeaturedStatus 1 become banner rows
 * with a featured image, all others become normal rows grouped by day. setData replaces the whole
 * list and refreshes everything, and each row's view type, bound data and click target are all
 * looked up by position in that one list. Taps are forwarded, with the event and its image view,
 * to the EventClickListener set from outside, and getTodayEventPosition returns the index of the
 * first event dated today.
 */
package com.almedex.gezginfest.ui.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.IntStream;
import com.bumptech.glide.Glide;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.widget.TImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private EventClickListener eventClickListener;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; the two
     * must stay in step.
     */
    private final int NORMAL_ITEM=0;
    private final int BANNER_ITEM=1;

    private List<EventModel> clientEvents;
    /**
     * Fixed when the adapter is built; getTodayEventPosition compares against this moment.
     */
    private Calendar today;

    public CalendarListAdapter() {
        this.clientEvents = new ArrayList<>();
        today = Calendar.getInstance();
    }

    public void setEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       View view;
       switch (viewType){
           case NORMAL_ITEM:
                view= LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_normal_item,parent,false);
               return  new NormalItemVH(view);
               case BANNER_ITEM:
                   view=LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_banner_item,parent,false);
                   return new BannerItemVH(view);
           default:
               // Reached only if getItemViewType returns a code this switch does not handle.
               throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");

       }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EventModel clientEvent= getItemData(position);
        if(holder instanceof NormalItemVH){
            NormalItemVH viewHolder= (NormalItemVH) holder;
            try {
                System.out.println("event image:"+clientEvent.getImageUrl("list_view"));
                // Any exception from getImageUrl or loadImage is caught, so an image problem never
                // stops the text fields below from being bound.
                viewHolder.ivCalendarNormalEventImage.loadImage(clientEvent.getImageUrl("list_view"));

            } catch (Exception e) {
           e.printStackTrace();
                // A recycled row must not keep the previous event's image.
                Glide.with(viewHolder.ivCalendarNormalEventImage).clear(viewHolder.ivCalendarNormalEventImage);
            }
            viewHolder.tvCalenderNormalItemEventName.setText(clientEvent.artist.name);
            viewHolder.tvCalenderNormalItemEventHour.setText(clientEvent.eventHour + " - " + clientEvent.venue.translation.name);
           // Set on every bind so a recycled holder always starts from the plain background.
           viewHolder.rlCalendarNormalCon.setBackgroundColor(viewHolder.backColor);
            // Show the date only for the first normal item of each day
            if(position-1<0 || !clientEvent.eventDate.equals(getItemData(position-1).eventDate) || getItemData(position-1).listFeaturedStatus==1){
                viewHolder.tvCalendarNormalItemDate.setVisibility(View.VISIBLE);
                viewHolder.tvCalendarNormalItemDayName.setVisibility(View.VISIBLE);


                // eventDate is parsed with the yyyy_MM_dd pattern and reformatted with dd for the
                // date view and EEE for the day-name view.
                viewHolder.tvCalendarNormalItemDate.setText(DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(),DateUtil.DatePatternEnums.dd.getPattern(),clientEvent.eventDate));
                viewHolder.tvCalendarNormalItemDayName.setText(DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(),DateUtil.DatePatternEnums.EEE.getPattern(),clientEvent.eventDate));
            }else {
                // INVISIBLE rather than GONE keeps the space of the date views, so hidden-date
                // rows keep the same width for that column.
                viewHolder.tvCalendarNormalItemDate.setVisibility(View.INVISIBLE);
                viewHolder.tvCalendarNormalItemDayName.setVisibility(View.INVISIBLE);
            }


        }else if(holder instanceof BannerItemVH){
            BannerItemVH viewHolder= (BannerItemVH) holder;
            try {
                viewHolder.ivCalendarBannerItemImage.loadImage(clientEvent.getImageUrl("list_featured_view"));
            } catch (Exception e) {
                e.printStackTrace();
                Glide.with(viewHolder.ivCalendarBannerItemImage).clear(viewHolder.ivCalendarBannerItemImage);
            }
            viewHolder.tvCalendarBannerItemName.setText(clientEvent.artist.name);
            // Banner rows always show their own date with the hour appended, since they sit
            // outside the day grouping of normal rows.
            viewHolder.tvCalendarBannerItemDate.setText(DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(),DateUtil.DatePatternEnums.dd_MMMM.getPattern(),clientEvent.eventDate) + " " + clientEvent.eventHour);

        }
    }


    /**
     * The incoming list is copied into clientEvents rather than kept, so later changes to the
     * caller's list do not reach the adapter until setData runs again; a null list throws from
     * addAll.
     */
    public void setData(List<EventModel> events) {
        clientEvents.clear();
        clientEvents.addAll(events);
        notifyDataSetChanged();
    }

    public int getTodayEventPosition(){
        // Scans indices in order and returns the first whose eventDate, parsed with yyyy_MM_dd,
        // falls on the same day as today; with no match, or an empty list, it returns 0.
        return IntStream.range(0, clientEvents.size())
                .filter(value -> DateUtil.isSameDay(DateUtil.stringToCalendar(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(),clientEvents.get(value).eventDate), today))
                .findFirst()
                .orElse(0);
    }
    private EventModel getItemData(int position) {
        return clientEvents.get(position);
    }



    @Override
    public int getItemViewType(int position) {

        // Only the value 1 gives a banner; any other status gives a normal row.
        if(getItemData(position).listFeaturedStatus==1){
            return BANNER_ITEM;
        }else {
            return NORMAL_ITEM;
        }
    }

    @Override
    public int getItemCount() {
         return clientEvents.size();
    }

    public interface EventClickListener {
        void onEventClick(EventModel event, View itemView);
    }



    public class NormalItemVH extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.tvCalendarNormalItemDate)
        TextView tvCalendarNormalItemDate;
        @BindView(R.id.tvCalendarNormalItemDayName)
        TextView tvCalendarNormalItemDayName;
        @BindView(R.id.ivCalendarNormalEventImage)
        TImageView ivCalendarNormalEventImage;
        @BindView(R.id.tvCalenderNormalItemEventName)
        TextView tvCalenderNormalItemEventName;
        @BindView(R.id.tvCalenderNormalItemEventHour)
        TextView tvCalenderNormalItemEventHour;
        @BindView(R.id.rlCalendarNormalCon)
        LinearLayout rlCalendarNormalCon;
        @BindColor(R.color.sunflower_yellow)
        int yellowColor;
        @BindColor(R.color.background_)
        int backColor;

        public NormalItemVH(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is NO_POSITION during a pending layout; such a tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (eventClickListener != null) {
                // CalendarFragment's onEventClick ignores the passed view and uses only the event
                // id.
                eventClickListener.onEventClick(getItemData(getAdapterPosition()), ivCalendarNormalEventImage);
            }
        }
    }

    public class BannerItemVH extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.ivCalendarBannerItemImage)
        TImageView ivCalendarBannerItemImage;
        @BindView(R.id.tvCalendarBannerItemName)
        TextView tvCalendarBannerItemName;
        @BindView(R.id.tvCalendarBannerItemDate)
        TextView tvCalendarBannerItemDate;
        public BannerItemVH(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Same stale-position guard as NormalItemVH.onClick.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (eventClickListener != null) {
                eventClickListener.onEventClick(getItemData(getAdapterPosition()), ivCalendarBannerItemImage);
            }
        }
    }



}
