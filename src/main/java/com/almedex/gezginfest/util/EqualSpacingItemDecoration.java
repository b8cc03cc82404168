/*
 * Sets item offsets so that neighbours share one gap instead of doubling it. Every item gets left
 * and top spacing; only the last item in vertical mode, or the last column and last row in grid
 * mode, adds right or bottom spacing.
 */
package com.almedex.gezginfest.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same spacing (in pixels) around every item and between items, for a vertical (1) or
 * grid (2) list.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private static final int VERTICAL = 1;
    private static final int GRID = 2;

    private final int spacing;
    private final int displayMode;

    public EqualSpacingItemDecoration(int spacing, int displayMode) {
        this.spacing = spacing;
        this.displayMode = displayMode;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        // Items being removed have no adapter position and get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        // Any other mode, or GRID with a layout manager that is not a GridLayoutManager, leaves
        // all offsets at zero.
        if (displayMode == VERTICAL) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.top = spacing;
            outRect.bottom = position == itemCount - 1 ? spacing : 0;
        } else if (displayMode == GRID && parent.getLayoutManager() instanceof GridLayoutManager) {
            int cols = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // The row count rounds up: 7 items in 3 columns give 3 rows, so item 6 (6/3 = 2) gets
            // bottom spacing while item 5 (5/3 = 1) does not.
            int rows = (itemCount + cols - 1) / cols;
            outRect.left = spacing;
            // The item's column is position % cols; only the rightmost column, cols - 1, gets
            // right spacing.
            outRect.right = position % cols == cols - 1 ? spacing : 0;
            outRect.top = spacing;
            outRect.bottom = position / cols == rows - 1 ? spacing : 0;
        }
    }
}
