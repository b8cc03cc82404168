/*
 * Shows the user's favourite events as a vertical list. initViewProp sets up the adapter, and
 * getEventList fetches favourites with the stored token when the view is created and again on each
 * resume, swapping in fresh data, a matching item decoration and the empty state. Alongside this
 * it loads details for the stored selected branch, and, through a LiveData observer on the shared
 * DashboardViewModel, for each branch selected later, pushing every result back into that view
 * model. Tapping an event opens its detail screen. Back, while this fragment is the registered
 * listener, closes the host activity.
 */
package com.almedex.gezginfest.ui.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.network.model.response.BranchDetailResponse;
import com.almedex.gezginfest.network.model.response.FavoritesResponse;
import com.almedex.gezginfest.ui.DashboardViewModel;
import com.almedex.gezginfest.ui.EventDetailActivity;
import com.almedex.gezginfest.ui.calendar.CalendarListAdapter;
import com.almedex.gezginfest.ui.calendar.ItemDecorationCalendarList;
import com.almedex.gezginfest.util.Constants;

import retrofit2.Response;

public class DiscoveryFragment extends BaseFragment implements CalendarListAdapter.EventClickListener {

    @BindView(R.id.pbCalendarProgress)
    ProgressBar pbCalendarProgress;
    @BindView(R.id.rvCalendarFragment)
    RecyclerView rvCalendarFragment;
    @BindView(R.id.emptyView)
    ConstraintLayout emptyView;
    /**
     * Scoped to the activity, so other screens in the same activity share this branch data.
     */
    private DashboardViewModel dashboardViewModel;

    /**
     * Created in initViewProp and filled by getEventList's success callback.
     */
    CalendarListAdapter calendarAdapter;

    private ItemDecorationCalendarList itemDecoration;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    protected boolean isListenBackPressed() {
        return true;
    }

    public static DiscoveryFragment newInstance() {
        Bundle args = new Bundle();
        DiscoveryFragment fragment = new DiscoveryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Registers for back presses only when the fragment is both attached and visible, so the
        // page the user sees receives them.
        if (isVisibleToUser && isAdded())
            getBaseActivity().setOnBackPressedListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dashboardViewModel = ViewModelProviders.of(getBaseActivity()).get(DashboardViewModel.class);
    }

    private void getEventList() {
        // The list stays hidden until a response arrives, so old rows do not show while loading.
        rvCalendarFragment.setVisibility(View.INVISIBLE);
        String token = UserDefault.getInstance().getToken();
        // The token is sent with a "Bearer " prefix; results come back through NetworkCallback's
        // loading, success, connection-failure and error hooks.
        ServiceBuilder.getEndpoints().getFavorites("Bearer " + token).enqueue(new NetworkCallback<FavoritesResponse>() {
            @Override
            public void showLoading() {
                pbCalendarProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideLoading() {
                pbCalendarProgress.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Response<FavoritesResponse> response) {
                rvCalendarFragment.setVisibility(View.VISIBLE);
                // The old decoration is removed before one built from the new list is added;
                // otherwise each reload would stack another decoration.
                rvCalendarFragment.removeItemDecoration(itemDecoration);
                itemDecoration = new ItemDecorationCalendarList(response.body().favorites);
                rvCalendarFragment.addItemDecoration(itemDecoration);
                calendarAdapter.setData(response.body().favorites);
                emptyView.setVisibility(View.INVISIBLE);
                // The empty state shows only for a non-null list of size zero; a null list leaves
                // it hidden.
                if (response.body().favorites != null && response.body().favorites.size() == 0)
                    emptyView.setVisibility(View.VISIBLE);
            }

            // A failed load shows the empty state instead of a blank screen.
            @Override
            public void onConnectionFail() {
                emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(BaseResponse baseResponse, Response<FavoritesResponse> response) {
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Each branch the view model emits triggers a detail fetch for its id.
     */
    private Observer<BranchModel> placeSelection = branchModel -> getBranchDetail(branchModel.id);

    /**
     * The result goes to the view model. The loading and failure hooks are empty, so a failed
     * fetch changes nothing on screen.
     */
    private void getBranchDetail(int id) {
        ServiceBuilder.getEndpoints().getBranchDetail(Constants.ClientId, id).enqueue(new NetworkCallback<BranchDetailResponse>() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void onSuccess(Response<BranchDetailResponse> response) {
                dashboardViewModel.setBranchDetailModelValue(response.body().branchModel);
            }

            @Override
            public void onConnectionFail() {
            }

            @Override
            public void onError(BaseResponse baseResponse, Response<BranchDetailResponse> response) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the branch observer when the view goes away; onViewCreated attaches it again
        // for a new view.
        dashboardViewModel.getBranchModelMutableLiveData().removeObserver(placeSelection);
    }

    @Override
    public void onResume() {
        super.onResume();
        getEventList();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads details for the stored branch at once, then observes later selections.
        getBranchDetail(UserDefault.getInstance().getSelectedBranch().id);
        dashboardViewModel.getBranchModelMutableLiveData().observe(this, placeSelection);
        getEventList();
    }

    @Override
    public void onBackPressed() {
        getBaseActivity().finish();
    }

    @Override
    public String getFragmentTag() {
        return this.getClass().getName();
    }

    @Override
    protected void initViewProp() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvCalendarFragment.setLayoutManager(linearLayoutManager);
        calendarAdapter = new CalendarListAdapter();
        calendarAdapter.setEventClickListener(this);
        rvCalendarFragment.setAdapter(calendarAdapter);
    }

    @Override
    public void onEventClick(EventModel eventModel, View v) {
        Intent intent = new Intent(getBaseActivity(), EventDetailActivity.class);
        // The id is sent as a string under "event_tag"; for example, id 42 becomes "42".
        intent.putExtra("event_tag", eventModel.id + "");
        startActivity(intent);
    }
}
