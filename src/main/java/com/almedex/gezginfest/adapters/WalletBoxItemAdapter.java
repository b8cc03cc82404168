/*
 * Binds each WalletBoxItemModel to an item_wallet_box row. Each holder looks up its four views
 * once in its constructor and, when a listener is given, forwards taps as adapter positions.
 * onBind then sets the icon, name, background, name colour and count badge for every item, so a
 * recycled row never keeps values from its previous item. getRoundedBackground builds the badge's
 * rounded fill from a colour resource and a dp radius.
 */
package com.almedex.gezginfest.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.leodroidcoder.genericadapter.BaseViewHolder;
import com.leodroidcoder.genericadapter.GenericRecyclerViewAdapter;
import com.leodroidcoder.genericadapter.OnRecyclerItemClickListener;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.WalletBoxItemModel;
import com.almedex.gezginfest.util.DisplayUtils;

public class WalletBoxItemAdapter extends GenericRecyclerViewAdapter<WalletBoxItemModel, OnRecyclerItemClickListener, WalletBoxItemAdapter.WalletBoxItemHolder> {
    /**
     * Read by the inner holder class for colour lookups and the dp-to-pixel conversion; it is the
     * context passed to the constructor.
     */
    Context context;

    public WalletBoxItemAdapter(@NonNull Context context, OnRecyclerItemClickListener listener) {
        super(context, listener);
        this.context = context;
    }

    @NonNull
    @Override
    public WalletBoxItemAdapter.WalletBoxItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // inflate comes from the generic base adapter, and each holder receives the listener given
        // to the adapter's constructor.
        return new WalletBoxItemAdapter.WalletBoxItemHolder(inflate(R.layout.item_wallet_box, parent), getListener());
    }

    /**
     * A non-static inner class, so each holder can reach the adapter's context field.
     */
    public class WalletBoxItemHolder extends BaseViewHolder<WalletBoxItemModel, OnRecyclerItemClickListener> {
        private TextView typeNameTextView;
        private TextView itemCountTV;
        private ImageView typeImageView;
        private ConstraintLayout backgroundView;

        public WalletBoxItemHolder(@NonNull View itemView, OnRecyclerItemClickListener listener) {
            super(itemView, listener);
            typeNameTextView = itemView.findViewById(R.id.typeNameTextView);
            itemCountTV = itemView.findViewById(R.id.itemCountTV);
            typeImageView = itemView.findViewById(R.id.typeImageView);
            backgroundView = itemView.findViewById(R.id.backgroundView);

            if (listener != null) {
                // getAdapterPosition is read at click time, so the position stays current after
                // inserts or removals above this row. It is NO_POSITION while the grid redraws
                // after notifyDataSetChanged; such a tap is ignored.
                itemView.setOnClickListener(v -> {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onItemClick(getAdapterPosition());
                });
            }
        }

        @Override
        public void onBind(WalletBoxItemModel item) {
            typeImageView.setImageResource(item.typeIconId);
            typeNameTextView.setText(item.typeName);
            backgroundView.setBackground(item.backgroundDrawable);
            // The name colour is chosen by id: 0 gives white, 1 gives orange_yellow, and any other
            // id gives black.
            if (item.id == 0)
                typeNameTextView.setTextColor(context.getResources().getColor(R.color.white));
            else if (item.id == 1)
                typeNameTextView.setTextColor(context.getResources().getColor(R.color.orange_yellow));
            else typeNameTextView.setTextColor(context.getResources().getColor(R.color.black));
            // The count badge is set only when the total is positive; a zero or lower total clears
            // the badge text and background, so a recycled holder does not keep its previous item's.
            if (item.getTotal() > 0) {
                itemCountTV.setText("" + item.getTotal());
                // Each call builds a new 15dp rounded drawable, so no badge background is shared
                // between rows.
                itemCountTV.setBackground(getRoundedBackground(R.color.light_tan_20, 15));
                itemCountTV.setTextColor(context.getResources().getColor(R.color.yellow_orange));
            } else {
                itemCountTV.setText("");
                itemCountTV.setBackground(null);
            }
        }

        /**
         * fill is a colour resource id, not a colour value. radius is in dp and is converted to
         * pixels for the current screen density before it is applied.
         */
        public GradientDrawable getRoundedBackground(int fill, int radius) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(DisplayUtils.convertDpToPixel(radius, context));
            gradientDrawable.setColor(ContextCompat.getColor(context, fill));

            return gradientDrawable;
        }
    }
}
