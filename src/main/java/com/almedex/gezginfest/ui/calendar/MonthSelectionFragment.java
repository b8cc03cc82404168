/*
 * Shows the months for the device locale and reports the tapped month to an activity-scoped
 * DashboardViewModel. newInstance stores the active date strings in the arguments. onViewCreated
 * keeps the text before the first "-" of each string as a month id and gives the adapter these ids
 * before the month names. onCreate fetches the view model from the host activity, and onClickMonth
 * writes the tapped MonthModel into it.
 */
package com.almedex.gezginfest.ui.calendar;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.network.model.MonthModel;
import com.almedex.gezginfest.ui.DashboardViewModel;
import com.almedex.gezginfest.util.DateUtil;

import java.util.ArrayList;
import java.util.Locale;

public class MonthSelectionFragment extends BaseFragment implements MonthSelectionAdapter.MonthClickListener {
    private static final String ACTIVE_MONTH_LIST_TAG = "active_month_list_tag";
    @BindView(R.id.rvMonthSelection)
    RecyclerView rvMonthSelection;

    private MonthSelectionAdapter monthSelectionAdapter;
    private DashboardViewModel dashboardViewModel;

    private ArrayList<String> activeMonthList;

    public static MonthSelectionFragment newInstance(ArrayList<String> activeMontList) {
        Bundle bundle = new Bundle();
        // ArrayList is Serializable, so the list can go into the Bundle as is; it is read back in
        // onViewCreated.
        bundle.putSerializable(ACTIVE_MONTH_LIST_TAG, activeMontList);
        MonthSelectionFragment dateChooseFragment = new MonthSelectionFragment();

        dateChooseFragment.setArguments(bundle);
        return dateChooseFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_month_selection;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments exist only when the fragment was built through newInstance; otherwise
        // getArguments returns null and this line throws.
        activeMonthList = (ArrayList<String>) getArguments().getSerializable(ACTIVE_MONTH_LIST_TAG);

        rvMonthSelection.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        monthSelectionAdapter = new MonthSelectionAdapter();
        monthSelectionAdapter.setMonthClickListener(this);
        rvMonthSelection.setAdapter(monthSelectionAdapter);

        ArrayList<String> activeMonthIds = new ArrayList<String>();
        Stream.of(activeMonthList).forEach(s -> {
            // For "3-a" the id is "3"; a string with no "-" is kept whole. The adapter later
            // parses each id as an integer.
            String[] ids = s.split("-");
            activeMonthIds.add(ids[0]);
        });
        // Must come before setData, because only setData refreshes the rows.
        monthSelectionAdapter.setActiveList(activeMonthIds);
        monthSelectionAdapter.setData(DateUtil.getMonthNameByLocale(Locale.getDefault()));
    }

    @Override
    protected void initViewProp() {

    }

    @Override
    protected boolean isListenBackPressed() {
        return false;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so each fragment of that activity gets the same instance;
        // onCreate runs before onViewCreated, so the model is ready before any row can be tapped.
        dashboardViewModel = ViewModelProviders.of(getBaseActivity()).get(DashboardViewModel.class);
    }

    @Override
    public String getFragmentTag() {
        // The fully qualified class name, which is the same for every instance.
        return getClass().getName();
    }

    @Override
    public void onClickMonth(MonthModel monthModel) {
        dashboardViewModel.setSelectedMonthValue(monthModel);
    }
}
