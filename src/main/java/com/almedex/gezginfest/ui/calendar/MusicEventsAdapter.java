/*
 * Shows events in three row kinds: section headers, featured banners and normal rows.
 * getItemViewType picks the kind for each item from isSection and listFeaturedStatus, and
 * onCreateViewHolder inflates the matching layout. setData copies the given events into the
 * adapter's own list and redraws. getTodayEventPosition returns the index of the first event dated
 * today, or 0 if there is none. Taps on banner and normal rows, and on a header's clock icon,
 * reach the EventClickListener with the event at the holder's current position. The holders are
 * inner classes, so they read the adapter's list and listener directly.
 */
package com.almedex.gezginfest.ui.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class MusicEventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type values must agree between getItemViewType and onCreateViewHolder; any other
     * value hits the default branch there.
     */
    private final int NORMAL_ITEM = 0;
    private final int BANNER_ITEM = 1;
    private final int SECTION_HEADER_ITEM = 2;

    private List<EventModel> clientEvents = new ArrayList<>();
    /**
     * Set when the adapter is created; getTodayEventPosition compares against this moment's day,
     * not the day at call time.
     */
    private Calendar today = Calendar.getInstance();

    /**
     * onEventClick fires on banner and normal rows with that row's image view, and
     * onSectionClockClick fires on a header's clock icon.
     */
    public interface EventClickListener {
        void onEventClick(EventModel eventInfo, View view);

        void onSectionClockClick(EventModel eventInfo);
    }

    private EventClickListener eventClickListener;

    public void setEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh = null;
        switch (viewType) {

            case NORMAL_ITEM:
                View vNormal = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.music_event_normal_item, parent, false);
                vh = new NormalItemVH(vNormal);
                break;
            case BANNER_ITEM:
                View vBanner = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.calendar_banner_item, parent, false);
                vh = new BannerItemVH(vBanner);
                break;
            case SECTION_HEADER_ITEM:

                View vSectionHeader = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.section_header_item, parent, false);
                vh = new SectionItemVH(vSectionHeader);
                break;
            // getItemViewType returns only the three values above, so this is reached only if a
            // new type is added on one side alone.
            default:
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is fetched once here and used by whichever holder branch matches.
        EventModel eventItem = getItemData(position);


        if (holder instanceof NormalItemVH) {

            NormalItemVH normalItemVH = ((NormalItemVH) holder);


            // Any exception from building the image URL or loading it is caught, so one bad event
            // does not stop the rest of the row from binding.
            try {
                System.out.println("event image:" + eventItem.getImageUrl("list_view"));
                normalItemVH.ivCalendarNormalEventImage.loadImage(eventItem.getImageUrl("list_view"));
            } catch (Exception e) {
                e.printStackTrace();
                // A recycled row must not keep the previous event's image.
                Glide.with(normalItemVH.ivCalendarNormalEventImage).clear(normalItemVH.ivCalendarNormalEventImage);
            }

            // artist and venue.translation are used without checks, so an event missing either
            // throws while binding.
            normalItemVH.tvCalenderNormalItemEventName.setText(eventItem.artist.name);
            normalItemVH.tvCalenderNormalItemEventHour.setText(eventItem.venue.translation.name);

            // The background is reset on every bind, so a recycled holder shows the default color.
            normalItemVH.rlCalendarNormalCon.setBackgroundColor(normalItemVH.backColor);

            // A timed event shows its start and close hours on two lines, for example "20:00" over
            // "23:00"; an all-day event shows the fixed two-line label.
            if (!eventItem.isAllDay) {
                normalItemVH.tvCalendarNormalItemDayName.setText(eventItem.eventHour + "\n" + eventItem.closeHour);
            } else {
                normalItemVH.tvCalendarNormalItemDayName.setText("Tüm\nGün");
            }
        } else if (holder instanceof BannerItemVH) {
            BannerItemVH bannerItemVH = ((BannerItemVH) holder);


            try {
                bannerItemVH.ivCalendarBannerItemImage.loadImage(eventItem.getImageUrl("list_featured_view"));
            } catch (Exception e) {
                e.printStackTrace();
                Glide.with(bannerItemVH.ivCalendarBannerItemImage).clear(bannerItemVH.ivCalendarBannerItemImage);
            }
            bannerItemVH.tvCalendarBannerItemName.setText(eventItem.artist.name);
            // eventDate is parsed with the yyyy_MM_dd pattern and re-formatted with the dd_MMMM
            // pattern, then a space and eventHour are appended.
            bannerItemVH.tvCalendarBannerItemDate.setText(DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(),
                    DateUtil.DatePatternEnums.dd_MMMM.getPattern(), eventItem.eventDate) + " " + eventItem.eventHour);
        } else if (holder instanceof SectionItemVH) {
            SectionItemVH sectionItemVH = ((SectionItemVH) holder);
            sectionItemVH.sectionTitle.setText(eventItem.sectionTitle);
            // INVISIBLE keeps the icon's space, so the title stays in the same place whether or
            // not the clock shows.
            sectionItemVH.clockImageView.setVisibility(eventItem.clockEnabled ? View.VISIBLE : View.INVISIBLE);
        }

    }

    public void setData(List<EventModel> events) {
        // Copies the events into the adapter's own list, so later changes to the caller's list are
        // not seen; a null argument makes addAll throw.
        clientEvents.clear();
        clientEvents.addAll(events);
        notifyDataSetChanged();
    }

    public int getTodayEventPosition() {
        // Every item's eventDate is parsed and compared by day with today. For example, with a
        // header at 0, yesterday at 1 and today at 2, the result is 2; with nothing today it is 0,
        // the same as a list whose first item is today.
        return IntStream.range(0, clientEvents.size())
                .filter(i -> DateUtil.isSameDay(DateUtil.stringToCalendar(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(), clientEvents.get(i).eventDate), today)).findFirst()
                .orElse(0);
    }

    private EventModel getItemData(int position) {
        return clientEvents.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The section check comes first, so a section item with listFeaturedStatus 1 is still
        // drawn as a header.
        if (getItemData(position).isSection) {
            return SECTION_HEADER_ITEM;
        } else if (getItemData(position).listFeaturedStatus == 1) {
            return BANNER_ITEM;
        } else {
            return NORMAL_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        return clientEvents.size();
    }

    /**
     * The whole row is clickable and passes the banner image view with the event.
     */
    public class BannerItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {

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
        public void onClick(View v) {
            // A tap after setData and before the next layout has no position; it is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (eventClickListener != null) {
                // Reads the position again after the guard, so the event handed over is the one
                // currently at this row.
                eventClickListener.onEventClick(getItemData(getAdapterPosition()), ivCalendarBannerItemImage);
            }
        }
    }

    public class NormalItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {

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
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (eventClickListener != null) {
                eventClickListener.onEventClick(getItemData(getAdapterPosition()), ivCalendarNormalEventImage);
            }
        }
    }

    /**
     * Only the clock icon reports a tap; the row's own handler does nothing.
     */
    public class SectionItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.sectionTitle)
        TextView sectionTitle;
        @BindView(R.id.clockImageView)
        ImageView clockImageView;

        public SectionItemVH(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
            // The clock has its own listener, with the same stale-position guard as the other
            // holders.
            clockImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (eventClickListener != null) {
                        eventClickListener.onSectionClockClick(getItemData(getAdapterPosition()));
                    }
                }
            });
        }

        /**
         * Registering this empty handler makes the header row clickable, so a tap outside the
         * clock has no effect.
         */
        @Override
        public void onClick(View v) {

        }
    }
}
