/*
 * Binds BranchModel items to item_cafe_venue_list rows, showing the client name and the branch's
 * city name in upper case. Each holder receives the adapter's listener and reports row clicks with
 * the adapter position. The caller uses that position to fetch the BranchModel back from the
 * adapter.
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
import com.almedex.gezginfest.network.model.BranchModel;

public class CafeVenueListAdapter extends GenericRecyclerViewAdapter<BranchModel, OnRecyclerItemClickListener, CafeVenueListAdapter.CafeBranchItemHolder> {

    public CafeVenueListAdapter(Context context, OnRecyclerItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public CafeBranchItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CafeBranchItemHolder(inflate(R.layout.item_cafe_venue_list, parent), getListener());
    }

    public class CafeBranchItemHolder extends BaseViewHolder<BranchModel, OnRecyclerItemClickListener> {
        private TextView venueNameTextView;
        private TextView venueCityNameTextView;

        public CafeBranchItemHolder(View itemView, OnRecyclerItemClickListener listener) {
            super(itemView, listener);

            venueNameTextView = itemView.findViewById(R.id.venueNameTextView);
            venueCityNameTextView = itemView.findViewById(R.id.venueCityNameTextView);

            // With a null listener the row cannot be clicked.
            if (listener != null) {
                itemView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition()));
            }
        }

        @Override
        public void onBind(BranchModel item) {
            venueNameTextView.setText(item.client.name);
            // Reaches through city, translation and name, so a null at any step throws
            // NullPointerException during binding. toUpperCase uses the device locale: under a
            // Turkish locale "izmir" becomes "İZMIR".
            venueCityNameTextView.setText(item.city.translation.name.toUpperCase());
        }
    }
}
