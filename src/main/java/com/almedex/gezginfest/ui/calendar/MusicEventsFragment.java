/*
 * Shows one day's events as a vertical list, either flat or grouped under venue headers, and opens
 * an event's detail screen when it is tapped. onCreate reads the event list and the nonGrouped
 * flag from the arguments. initViewProp then sets up the adapter and, in grouped mode, fills
 * adapterArrayList with one header row per venue followed by that venue's events. A tap on the
 * clock of the first header switches between the grouped rows and the passed-in list, with a "Tüm
 * Sahneler" header put in front of the latter, and the sectioned flag tracks which one is shown.
 * Each switch replaces the item decoration with one built over the same list the adapter gets, so
 * decoration and rows stay in step.
 */
package com.almedex.gezginfest.ui.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.ui.EventDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class MusicEventsFragment extends BaseFragment implements MusicEventsAdapter.EventClickListener {

    /**
     * The day's events as passed in. Flat mode and the flattened clock view show this list
     * directly, so after a clock tap it can also hold one section row at index 0.
     */
    ArrayList<EventModel> eventModelArrayList;
    /**
     * Grouped rows: a header model for each venue, each followed by that venue's events. It is
     * rebuilt from eventModelArrayList on every regroup.
     */
    ArrayList<EventModel> adapterArrayList;

    @BindView(R.id.recyclerView)
    RecyclerView rvCalendarFragment;

    /**
     * Tab labels that MusicFragment assigns after newInstance and
     * MusicEventsPagerAdapter.getTabView reads. They are plain fields and not part of the
     * arguments, so they are not restored when the framework recreates the fragment.
     */
    String day;
    String dayName;

    private MusicEventsAdapter calendarAdabter;

    /**
     * Built over the same list that is handed to the adapter. Every switch removes the previous
     * decoration before adding the new one, so only one is attached at a time.
     */
    private ItemDecorationCalendarList itemDecoration;

    /**
     * When true, the events are shown exactly as passed in and no venue headers are built.
     */
    boolean nonGrouped = false;

    /**
     * Grouped mode: "nonGrouped" is left out of the arguments, so getBoolean reads it as false.
     */
    public static MusicEventsFragment newInstance(ArrayList<EventModel> selectionList) {
        MusicEventsFragment fragment = new MusicEventsFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", selectionList);
        fragment.setArguments(args);
        return fragment;
    }

    public static MusicEventsFragment newInstance(ArrayList<EventModel> selectionList, boolean nogrouped) {
        MusicEventsFragment fragment = new MusicEventsFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", selectionList);
        args.putBoolean("nonGrouped", nogrouped);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            eventModelArrayList = (ArrayList<EventModel>) getArguments().getSerializable("data");
            nonGrouped = getArguments().getBoolean("nonGrouped");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    protected void initViewProp() {

        adapterArrayList = new ArrayList<EventModel>();


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvCalendarFragment.setLayoutManager(layoutManager);

        calendarAdabter = new MusicEventsAdapter();
        calendarAdabter.setEventClickListener(this);
        rvCalendarFragment.setAdapter(calendarAdabter);

        // Flat branch: the adapter and the decoration share the passed-in list unchanged.
        if (nonGrouped) {
            rvCalendarFragment.removeItemDecoration(itemDecoration);
            itemDecoration = new ItemDecorationCalendarList(eventModelArrayList);
            rvCalendarFragment.addItemDecoration(itemDecoration);
            calendarAdabter.setData(eventModelArrayList);
        } else {
            rvCalendarFragment.removeItemDecoration(itemDecoration);
            itemDecoration = new ItemDecorationCalendarList(adapterArrayList);
            rvCalendarFragment.addItemDecoration(itemDecoration);
            calendarAdabter.setData(adapterArrayList);

            // A view built again (back stack, restore) starts grouped, so the next clock tap flattens.
            sectioned = true;
            Map<String, ArrayList<EventModel>> map = new HashMap<>();
            // Groups events by venue name; every event must have a venue with a translation. The
            // "Tüm Sahneler" header a clock tap inserted has none and is no group, so it is skipped.
            for (EventModel model : eventModelArrayList) {
                if (model.isSection)
                    continue;
                ArrayList<EventModel> eventModels;
                if (map.containsKey(model.venue.translation.name))
                    eventModels = map.get(model.venue.translation.name);
                else
                    eventModels = new ArrayList<>();

                eventModels.add(model);
                map.put(model.venue.translation.name, eventModels);
            }
            // Venue names are sorted in reverse lexicographic order. For example, "Arena" and
            // "Bahçe" come out as "Bahçe" and then "Arena".
            String[] tempStringArray = map.keySet().toArray(new String[]{});
            Arrays.sort(tempStringArray, new Comparator<String>() {
                @Override
                public int compare(final String object1, final String object2) {
                    return object2.compareTo(object1);
                }
            });
            for (String key : tempStringArray) {

                EventModel sectionModel = new EventModel();
                sectionModel.isSection = true;
                sectionModel.sectionTitle = key;
                // The list is empty only when the first header is added, so only the top header
                // gets the clock toggle.
                if (adapterArrayList.size() == 0) {
                    sectionModel.clockEnabled = true;
                }
                adapterArrayList.add(sectionModel);
                ArrayList<EventModel> eventModels = map.get(key);
                adapterArrayList.addAll(eventModels);
                System.out.println("Key:" + key);


            }
            // Hands the filled list to the adapter again, because the earlier setData call
            // received it while it was still empty.
            calendarAdabter.setData(adapterArrayList);
        }
    }

    @Override
    public String getFragmentTag() {
        return getClass().getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_music_events;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected boolean isListenBackPressed() {
        return false;
    }

    @Override
    public void onEventClick(EventModel eventModel, View view) {
        Intent intent = new Intent(getBaseActivity(), EventDetailActivity.class);
        // The id is sent as a string under "event_tag". Prefixing "" + turns a numeric id into its
        // decimal text.
        intent.putExtra("event_tag", "" + eventModel.id);
        startActivity(intent);
    }

    /**
     * True while the venue-grouped rows are on screen. The next clock tap flattens the list when
     * this is true and regroups it when it is false.
     */
    boolean sectioned = true;

    @Override
    public void onSectionClockClick(EventModel eventModel) {
        if (sectioned) {
            EventModel allVenuesSection = new EventModel();
            allVenuesSection.isSection = true;
            allVenuesSection.sectionTitle = "Tüm Sahneler";
            allVenuesSection.clockEnabled = true;
            // Expects at least one element. The index-0 check stops repeated flattening from
            // stacking more than one "Tüm Sahneler" header.
            if (!eventModelArrayList.get(0).isSection) {
                eventModelArrayList.add(0, allVenuesSection);
            }

            rvCalendarFragment.removeItemDecoration(itemDecoration);
            itemDecoration = new ItemDecorationCalendarList(eventModelArrayList);
            rvCalendarFragment.addItemDecoration(itemDecoration);
            calendarAdabter.setData(eventModelArrayList);

            sectioned = false;
        } else {
            // The list is cleared and then handed to the adapter and decoration right away, so
            // nothing stale is shown while it is rebuilt. It is filled again further down.
            adapterArrayList.clear();
            rvCalendarFragment.removeItemDecoration(itemDecoration);
            itemDecoration = new ItemDecorationCalendarList(adapterArrayList);
            rvCalendarFragment.addItemDecoration(itemDecoration);
            calendarAdabter.setData(adapterArrayList);

            Map<String, ArrayList<EventModel>> map = new HashMap<>();
            for (EventModel model : eventModelArrayList) {
                // Section rows are skipped so the inserted header is not grouped as if it were a
                // venue. Only real events need a venue translation name.
                if (!model.isSection) {
                    ArrayList<EventModel> eventModels;
                    if (map.containsKey(model.venue.translation.name))
                        eventModels = map.get(model.venue.translation.name);
                    else
                        eventModels = new ArrayList<>();

                    eventModels.add(model);
                    map.put(model.venue.translation.name, eventModels);

                }
            }
            String[] tempStringArray = map.keySet().toArray(new String[]{});
            Arrays.sort(tempStringArray, new Comparator<String>() {
                @Override
                public int compare(final String object1, final String object2) {
                    return object2.compareTo(object1);
                }
            });
            for (String key : tempStringArray) {

                EventModel sectionModel = new EventModel();
                sectionModel.isSection = true;
                sectionModel.sectionTitle = key;
                if (adapterArrayList.size() == 0) {
                    sectionModel.clockEnabled = true;
                }
                adapterArrayList.add(sectionModel);
                ArrayList<EventModel> eventModels = map.get(key);
                adapterArrayList.addAll(eventModels);
                System.out.println("Key:" + key);


            }
            calendarAdabter.setData(adapterArrayList);


            sectioned = true;
        }

    }
}
