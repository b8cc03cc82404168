package com.almedex.gezginfest.ui.profile;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the same gap of 8dp below every favorite row.
 */
public class FavoriteItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        outRect.bottom = (int) (8 * parent.getResources().getDisplayMetrics().density);
    }
}
