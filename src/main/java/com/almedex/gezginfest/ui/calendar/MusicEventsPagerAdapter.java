/*
 * Supplies pager pages from a list filled through addFragment, and builds each tab's custom view
 * from the day and dayName fields of that page's fragment. A position maps straight to insertion
 * order, so getItem, getCount and getTabView stay in agreement as long as fragments are only
 * appended.
 */
package com.almedex.gezginfest.ui.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.almedex.gezginfest.R;

import java.util.ArrayList;

public class MusicEventsPagerAdapter extends FragmentStatePagerAdapter {

    ArrayList<MusicEventsFragment> fragments;
    Context context;

    public MusicEventsPagerAdapter(@NonNull FragmentManager fm, Context context) {
        super(fm);

        this.context = context;
        fragments = new ArrayList<>();
    }

    public void addFragment(MusicEventsFragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public View getTabView(int position) {

        MusicEventsFragment fragment = fragments.get(position);
        // Inflated with no parent, so the layout params from custom_tab's root element are not
        // applied. The tab sizes the view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        TextView day = v.findViewById(R.id.dayTextView);
        day.setText(fragment.day);
        TextView dayName = v.findViewById(R.id.dayNameTextView);
        dayName.setText(fragment.dayName);
        return v;
    }

}
