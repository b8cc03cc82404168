/*
 * Lists event models as wallet rows, each showing a name, a reformatted date with the event hour,
 * and an image. setData replaces the backing list and redraws it. A tap on a row is passed to the
 * optional EventClickListener with the event and its adapter position. Every row uses one view
 * type and the wallet_item layout.
 */
package com.almedex.gezginfest.ui.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.widget.TImageView;

import java.util.ArrayList;
import java.util.List;

public class WalletListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only view type: getItemViewType always returns it, and onCreateViewHolder has just a
     * default branch, so every row inflates wallet_item.
     */
    private final int NORMAL_ITEM = 0;
    private EventClickListener eventClickListener;
    private List<EventModel> favorites;

    public WalletListAdapter() {
        favorites = new ArrayList<>();
    }

    public void setEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            default:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_item, parent, false);
                return new WalletItem(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return NORMAL_ITEM;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        EventModel eventItemData = getItemData(position);
        if (holder instanceof WalletItem) {
            WalletItem walletItem = (WalletItem) holder;
            walletItem.favoriteItemName.setText(eventItemData.name);
            // eventDate is parsed with the yyyy_MM_dd pattern and rewritten with dd_MMMM, then a
            // space and eventHour are appended.
            walletItem.favoriteItemDate.setText(DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(),DateUtil.DatePatternEnums.dd_MMMM.getPattern(), eventItemData.eventDate) +  " "+eventItemData.eventHour );
            // Any exception from building the image URL or loading it is printed and swallowed, so
            // the row still shows its name and date.
            try {
                System.out.println("wallet img:" + eventItemData.getImageUrl("list_featured_view"));
                walletItem.favoriteItemImage.loadImage(eventItemData.getImageUrl("list_featured_view"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null list is ignored and the current rows stay. An empty list clears them. The elements of
     * the given list are added to favorites.
     */
    public void setData(List<EventModel> clientEvents) {
        if (clientEvents != null) {
            favorites.clear();
            favorites.addAll(clientEvents);
            notifyDataSetChanged();
        }
    }

    private EventModel getItemData(int position) {
        // Throws IndexOutOfBoundsException for positions outside favorites, which is why onClick
        // rejects NO_POSITION.
        return favorites.get(position);
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    /**
     * Inner holder class: it reads the adapter's favorites and listener directly, and registers
     * itself as the click listener for the whole row.
     */
    public class WalletItem extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.favoriteImage)
        TImageView favoriteItemImage;

        @BindView(R.id.favoriteItemName)
        TextView favoriteItemName;
        @BindView(R.id.favoriteItemDate)
        TextView favoriteItemDate;

        public WalletItem(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) during layout changes; such a tap is
            // ignored, as getItemData(-1) would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // When no listener is set, taps do nothing.
            if (eventClickListener != null) {
                eventClickListener.onEventClick(getItemData(getAdapterPosition()), getAdapterPosition());
            }

        }
    }

    public interface EventClickListener {
        void onEventClick(EventModel eventItemData, int position);
    }
}
