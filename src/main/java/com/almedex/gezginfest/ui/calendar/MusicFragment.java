/*
 * Loads the selected branch's events of one type and shows one page per event date in a ViewPager
 * with a tab strip. onViewCreated reads the type argument and starts the request. The response
 * handler groups events by eventDate, sorts the dates in ascending order and appends one
 * MusicEventsFragment per date. Those pages are grouped by venue only when type is 1. The tabs
 * stay hidden until the answer arrives, and then each one gets a custom view showing the day
 * number and the short day name.
 */
package com.almedex.gezginfest.ui.calendar;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.network.model.response.EventListResponse;
import com.almedex.gezginfest.util.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class MusicFragment extends BaseFragment {

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    MusicEventsPagerAdapter pagerAdapter;

    /**
     * Defaults to 1 when no arguments are set, which gives venue-grouped pages.
     */
    int type = 1;

    public static MusicFragment newInstance(int type) {
        MusicFragment fragment = new MusicFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }

        getEventList(type);
    }

    @Override
    protected void initViewProp() {

        pagerAdapter = new MusicEventsPagerAdapter(getChildFragmentManager(), getActivity());

        pager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(pager);

        // Hidden until pages exist. onSuccess makes it visible again.
        tabLayout.setVisibility(View.GONE);

    }

    @Override
    public String getFragmentTag() {
        return getClass().getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_music;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected boolean isListenBackPressed() {
        return false;
    }


    private void getEventList(int eventType) {

        // The request uses the id of the branch currently selected in UserDefault, which must
        // already be set.
        Call<EventListResponse> call = ServiceBuilder.getEndpoints().getEventList(UserDefault.getInstance().getSelectedBranch().id, eventType);
        // The answer is for the view that asked; a view gone (tab or screen left) or built again
        // with its own request leaves it unused.
        View view = getView();
        call.enqueue(new NetworkCallback<EventListResponse>() {
            @Override
            public void onSuccess(Response<EventListResponse> response) {
                if (getView() != view) {
                    return;
                }

                Map<String, ArrayList<EventModel>> map = new HashMap<>();
                for (EventModel model : response.body().clientEvents) {
                    ArrayList<EventModel> eventModels;
                    if (map.containsKey(model.eventDate))
                        eventModels = map.get(model.eventDate);
                    else
                        eventModels = new ArrayList<>();

                    eventModels.add(model);
                    map.put(model.eventDate, eventModels);
                }

                // Date keys sort in ascending string order. Because they are parsed with the
                // yyyy_MM_dd pattern, this string order matches calendar order.
                String[] tempStringArray = map.keySet().toArray(new String[]{});
                Arrays.sort(tempStringArray, new Comparator<String>() {
                    @Override
                    public int compare(final String object1, final String object2) {
                        return object1.compareTo(object2);
                    }
                });
                for (String key : tempStringArray) {
                    ArrayList<EventModel> fragmentData = map.get(key);
                    MusicEventsFragment fragment;
                    // Any type other than 1 produces flat pages with no venue headers.
                    if (type != 1)
                    {
                        fragment = MusicEventsFragment.newInstance(fragmentData,true);
                    }
                    else
                    {
                        fragment = MusicEventsFragment.newInstance(fragmentData);
                    }

                    // Each group is created together with its first event, so get(0) always finds
                    // one. The tab label comes from that event's date, formatted once as the day
                    // number and once as the short weekday name.
                    EventModel eventModel=fragmentData.get(0);
                    String dayName= DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(),DateUtil.DatePatternEnums.EEE.getPattern(),eventModel.eventDate);
                    fragment.day=DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(),DateUtil.DatePatternEnums.dd.getPattern(),eventModel.eventDate);
                    fragment.dayName=dayName;

                    pagerAdapter.addFragment(fragment);
                    // The adapter is notified after every append so its count keeps up with the
                    // list.
                    pagerAdapter.notifyDataSetChanged();
                }

                // Tab views are applied once the tab count matches the pages.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < tabLayout.getTabCount(); i++) {
                            // Uses getTabCount rather than the number of pages, and getTabView
                            // indexes the same pages list, so each custom view matches its page.
                            tabLayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
                        }
                    }
                });
                tabLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                pager.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(BaseResponse errorBody, Response<EventListResponse> response) {
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                // The progress bar is hidden only for the view that made the request. Once that
                // view is gone, the bound views belong to nothing on screen.
                if (getView() == view) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onConnectionFail() {
            }
        });
    }

}
