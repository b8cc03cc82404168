/*
 * Gives every wallet item the same fixed spacing, whatever its position: 40 above, 20 on each side
 * and 90 below.
 */
package com.almedex.gezginfest.ui.wallet;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.network.model.response.WalletDetailResponse;

import java.util.List;

public class WalletDetailItemDecoration extends RecyclerView.ItemDecoration {

    List<WalletDetailResponse.WalletItem> items;

    public WalletDetailItemDecoration(List<WalletDetailResponse.WalletItem> items)
    {
        this.items = items;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // These offsets are raw pixels, not dp, so their size on screen changes with display
        // density.
        outRect.top = 40;
        outRect.left = 20;
        outRect.right = 20;
        outRect.bottom = 90;
    }
}
