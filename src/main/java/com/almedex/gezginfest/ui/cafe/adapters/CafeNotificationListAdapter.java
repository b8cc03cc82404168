/*
 * Binds NotificationResponse items to rows of the item_notification layout, filling in a title, a
 * body text and the creation date as given. The adapter passes its click listener to each holder
 * it creates. Each holder then reports row clicks to that listener with the row's adapter
 * position.
 */
package com.almedex.gezginfest.ui.cafe.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leodroidcoder.genericadapter.BaseViewHolder;
import com.leodroidcoder.genericadapter.GenericRecyclerViewAdapter;
import com.leodroidcoder.genericadapter.OnRecyclerItemClickListener;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.response.NotificationResponse;

public class CafeNotificationListAdapter extends GenericRecyclerViewAdapter<NotificationResponse, OnRecyclerItemClickListener, CafeNotificationListAdapter.CafeNotificationItemHolder> {

    public CafeNotificationListAdapter(Context context, OnRecyclerItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public CafeNotificationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CafeNotificationItemHolder(inflate(R.layout.item_notification, parent), getListener());
    }

    /**
     * Looks up its three text views once, when it is built, so that binding only sets text. When
     * the listener is null, rows get no click handler.
     */
    public class CafeNotificationItemHolder extends BaseViewHolder<NotificationResponse, OnRecyclerItemClickListener> {
        private TextView notificationTitleTextView;
        private TextView notificationDetailTextView;
        private TextView notificationDateTextView;

        public CafeNotificationItemHolder(View itemView, OnRecyclerItemClickListener listener) {
            super(itemView, listener);

            notificationTitleTextView = itemView.findViewById(R.id.notificationTitleTextView);
            notificationDetailTextView = itemView.findViewById(R.id.notificationDetailTextView);
            notificationDateTextView = itemView.findViewById(R.id.notificationDateTextView);

            if (listener != null) {
                // The position is read at click time rather than bind time, so it stays correct
                // after items move. It can be RecyclerView.NO_POSITION (-1) while a row is being
                // removed.
                itemView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition()));
            }
        }

        @Override
        public void onBind(NotificationResponse item) {
            notificationTitleTextView.setText(item.messageTitle);
            notificationDetailTextView.setText(item.messageText);
            // The creation time is shown as the raw string, with no date formatting.
            notificationDateTextView.setText(item.createdAt);
        }
    }
}
