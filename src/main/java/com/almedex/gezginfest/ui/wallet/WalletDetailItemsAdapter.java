/*
 * Shows wallet tickets as rows, each with its ticket type name and a QR code drawn from its
 * barcode. setData replaces the contents of walletItems in place and notifies the adapter. Every
 * row uses the wallet_ticket_item layout and a WalletItem holder, whose fields ButterKnife.bind
 * fills.
 */
package com.almedex.gezginfest.ui.wallet;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.response.WalletDetailResponse;

import java.util.ArrayList;
import java.util.List;

import net.glxn.qrgen.android.QRCode;

public class WalletDetailItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int NORMAL_ITEM = 0;

    /**
     * Public and changed in place only by setData; a caller that edits it directly must notify the
     * adapter itself.
     */
    public List<WalletDetailResponse.WalletItem> walletItems;

    public WalletDetailItemsAdapter(){
        super();
        walletItems = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_ticket_item, parent, false);
        return new WalletItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WalletDetailResponse.WalletItem eventData = getItemData(position);
        if (holder instanceof WalletItem) {
            WalletItem eventItem = ((WalletItem) holder);
            // eventData.ticket, its inner ticket and ticketType must all be non-null, or binding
            // throws.
            eventItem.walletItemTitle.setText(eventData.ticket.ticket.ticketType.name);
            // The QR bitmap is generated again on every bind, at 400 by 400 pixels from barcode;
            // nothing is cached between binds.
            Bitmap myBitmap = QRCode.from(eventData.barcode).withSize(400,400).bitmap();
            eventItem.walletQrCode.setImageBitmap(myBitmap);

        }
    }

    public void setData(List<WalletDetailResponse.WalletItem> data) {
        // A null list leaves the current items on screen, while an empty list clears them.
        if (data != null) {
            System.out.println("test test test item:"+ data.size());
            walletItems.clear();
            for (WalletDetailResponse.WalletItem item : data) {
                // The list is already cleared above, so an empty data list clears it too; clearing
                // again here changes nothing.
                walletItems.clear();
            }

            walletItems.addAll(data);
            notifyDataSetChanged();
        }
    }


    private WalletDetailResponse.WalletItem getItemData(int position) {
        return walletItems.get(position);
    }


    @Override
    public int getItemCount() {
        return walletItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, 0, and onCreateViewHolder ignores viewType.
        return NORMAL_ITEM;
    }

    public class WalletItem extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @BindView(R.id.walletItemTitle)
        TextView walletItemTitle;

        @BindView(R.id.walletQrCode)
        ImageView walletQrCode;

        public WalletItem(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
        }
    }

}
