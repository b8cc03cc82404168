/*
 * Compound view that inflates view_info into itself and binds its two text views. It offers
 * setters for the name line and the date-and-hour line, and also returns the date view for callers
 * that need more than its text.
 */
package com.almedex.gezginfest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.gezginfest.R;

/**
 * Header block with a name and a date/hour line.
 */
public class InfoView extends FrameLayout {

    @BindView(R.id.tvInfoViewName)
    AppCompatTextView tvInfoViewName;
    @BindView(R.id.tvInfoViewDateAndHour)
    AppCompatTextView tvInfoViewDateAndHour;

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_info, this);
        // Binding must come after inflate, because the views it looks up exist only once view_info
        // has been added as children.
        ButterKnife.bind(this);
    }

    public void setTvInfoViewName(String name) {
        tvInfoViewName.setText(name);
    }

    public void setTvInfoViewDateAndHour(String dateAndHour) {
        tvInfoViewDateAndHour.setText(dateAndHour);
    }

    public AppCompatTextView getTvInfoViewDateAndHour() {
        return tvInfoViewDateAndHour;
    }
}
