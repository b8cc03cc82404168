/*
 * Backs the favorites RecyclerView with a list of EventModel, all drawn as one kind of row,
 * FavoriteItem. setData replaces the whole list and redraws it, and onBindViewHolder fills a row
 * with the artist name, the reformatted date with the hour, and an image. FavoriteItem is an inner
 * class, so it reads the adapter's list and eventClickListener to report taps. A tap on the row
 * goes to onEventClick, and a tap on its unfavorite button goes to unfavoriteEvent, each with the
 * EventModel at the row's current adapter position.
 */
package com.almedex.gezginfest.ui.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.widget.TImageView;

import java.util.ArrayList;
import java.util.List;

public class FavoritesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns this for every position, so onCreateViewHolder ignores viewType.
     */
    private final int NORMAL_ITEM = 0;
    /**
     * setData copies items into this list rather than keeping the caller's list.
     */
    private List<EventModel> favorites = new ArrayList<>();

    private EventClickListener eventClickListener;

    public void setEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FavoriteItem vh;
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_item, parent, false);
        vh = new FavoriteItem(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EventModel item = getItemData(position);
        if (holder instanceof FavoriteItem) {
            FavoriteItem favoriteItem = (FavoriteItem) holder;
            favoriteItem.favoriteItemName.setText(item.artist.name);
            // The event date is reformatted from the yyyy_MM_dd pattern to the dd_MMMM pattern and
            // then followed by a space and eventHour.
            String day = DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(),DateUtil.DatePatternEnums.dd_MMMM.getPattern(),item.eventDate);
            favoriteItem.favoriteItemDate.setText(day + " " + item.eventHour);

            // A failed image load is caught and printed, so the row still shows its name and date.
            try {
                favoriteItem.favoriteItemImage.loadImage(item.getImageUrl("list_featured_view"));
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    public void setData(List<EventModel> clientEvents) {
        // A null list leaves the current rows as they are, while an empty list clears them.
        if (clientEvents != null) {
            for(EventModel item : clientEvents){
                System.out.println(item.artist.name);
            }
            // Clearing and adding copies the caller's items, so later changes to that list reach
            // the adapter only through another setData call.
            this.favorites.clear();
            this.favorites.addAll(clientEvents);
            notifyDataSetChanged();
        }
    }

    private EventModel getItemData(int position) {
        return favorites.get(position);
    }

    @Override
    public int getItemViewType(int position) {
            return NORMAL_ITEM;
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    public class FavoriteItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.favoriteItemName)
        TextView favoriteItemName;
        @BindView(R.id.favoriteItemDate)
        TextView favoriteItemDate;
        @BindView(R.id.favoriteImage)
        TImageView favoriteItemImage;

        /**
         * The row view listens for taps itself, while ButterKnife.bind attaches unfavoriteItem to
         * the unfavorite button, so the two kinds of tap reach different methods.
         */
        public FavoriteItem(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
        }

        @OnClick(R.id.unfavoriteButton)
        public void unfavoriteItem() {
            System.out.println("unfavoriteItem");
            // A row being removed or rebound has no adapter position; the tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (eventClickListener != null) {
                // The position is read only after the NO_POSITION check, so getItemData is never
                // asked for index -1.
                eventClickListener.unfavoriteEvent(getItemData(getAdapterPosition()), getAdapterPosition());
            }
        }

        @Override
        public void onClick(View view) {
            System.out.println("item click");
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (eventClickListener != null) {
                eventClickListener.onEventClick(getItemData(getAdapterPosition()), getAdapterPosition());
            }
        }
    }

    /**
     * Implemented by FavoritesActivity; position is the row's adapter position at the moment of
     * the tap.
     */
    public interface EventClickListener {
        void onEventClick(EventModel eventModel, int position);
        void unfavoriteEvent(EventModel eventModel, int position);
    }
}
