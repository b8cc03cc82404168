/*
 * Works with a SectionCallback that says which adapter positions start a section and which title
 * each position belongs to. getItemOffsets reserves headerOffset pixels above each section start.
 * onDrawOver walks the visible rows in order and draws one reused TextView as the header wherever
 * a new title begins. Before each draw the header is measured to the list width and to
 * headerOffset in height, which overrides the layout's own size.
 */
package com.almedex.gezginfest.util;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;

/**
 * Leaves headerOffset pixels above each row that starts a section and draws the section's title
 * there. With sticky set, the current title stays pinned to the top while its rows scroll.
 */
public class RecyclerSectionItemDecoration extends RecyclerView.ItemDecoration {

    public interface SectionCallback {
        boolean isSection(int position);

        CharSequence getSectionHeader(int position);
    }

    private final int headerOffset;
    private final boolean sticky;
    private final SectionCallback sectionCallback;

    /**
     * Inflated on the first draw and reused for every header; it is never attached to the list, so
     * it is measured and laid out by hand.
     */
    private TextView headerView;

    public RecyclerSectionItemDecoration(int headerOffset, boolean sticky, @NonNull SectionCallback sectionCallback) {
        this.headerOffset = headerOffset;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && sectionCallback.isSection(position)) {
            outRect.top = headerOffset;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (headerView == null) {
            headerView = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_section_header, parent, false);
        }

        // previousHeader holds the last drawn title, so later rows of the same section do not draw
        // it again.
        CharSequence previousHeader = "";
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Rows that are animating out have no position and are skipped.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            CharSequence title = sectionCallback.getSectionHeader(position);
            // The first visible row draws its title when sticky; otherwise only section starts do.
            if ((sticky && !previousHeader.equals(title)) || sectionCallback.isSection(position)) {
                headerView.setText(title);
                fixLayoutSize(headerView, parent);
                drawHeader(c, child, headerView);
                previousHeader = title;
            }
        }
    }

    private void drawHeader(Canvas c, View child, View header) {
        c.save();
        // Places the header just above the row; for a section start, that is the gap made by
        // getItemOffsets.
        float top = child.getTop() - header.getHeight();
        // With sticky on, the header is kept at the top of the list: a row at top 20 with a
        // 60-pixel header gives -40, and it is drawn at 0.
        c.translate(0, sticky ? Math.max(0, top) : top);
        header.draw(c);
        c.restore();
    }

    private void fixLayoutSize(View view, RecyclerView parent) {
        // EXACTLY specs force the header to the list width and to headerOffset in height, so it
        // matches the reserved gap.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(headerOffset, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
