/*
 * Hosts a calendar screen with three tab containers above a child frame, each tab swapping in a
 * MusicFragment built with type 1, 2 or 3 and recording the swap on the child back stack. The
 * chosen tab is shown by giving its container colorPrimaryDark and the other two colorPrimary, a
 * pattern repeated in the click handlers, the back handler and the branch observer. It shares
 * DashboardViewModel with its activity, and each emission of the branch LiveData resets the frame
 * to a type-1 page. onEventClick, the CalendarListAdapter callback, opens EventDetailActivity for
 * the tapped event.
 */
package com.almedex.gezginfest.ui.calendar;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.DashboardViewModel;
import com.almedex.gezginfest.ui.EventDetailActivity;

public class CalendarFragment  extends BaseFragment implements CalendarListAdapter.EventClickListener {

    /**
     * Activity-scoped, so this is the same instance that other users of the DashboardActivity's
     * ViewModel get; it is set in onCreate, before onViewCreated observes it.
     */
    private DashboardViewModel dashboardViewModel;
    MusicFragment musicFragment, foodFragment, cultureFragment;

    @BindDrawable(R.drawable.down)
    Drawable down;

    @BindView(R.id.fragment_frame)
    FrameLayout fragmentFrame;
    @BindString(R.string.internet_connection_error)
    String connectionError;
    @BindString(R.string.error)
    String errorTitle;
    @BindString(R.string.btn_ok)
    String okBtn;

    @BindView(R.id.musicContainer)
    ConstraintLayout musicContainer;

    @BindView(R.id.foodContainer)
    ConstraintLayout foodContainer;

    @BindView(R.id.cultureContainer)
    ConstraintLayout cultureContainer;

    /**
     * The empty Bundle means getArguments() on this fragment returns a Bundle rather than null.
     */
    public static CalendarFragment newInstance() {
        Bundle args = new Bundle();
        CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dashboardViewModel = ViewModelProviders.of(getBaseActivity()).get(DashboardViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the observer added in onViewCreated, so the next onViewCreated can register it
        // again against the new view's containers.
        dashboardViewModel.getBranchModelMutableLiveData().removeObserver(placeSelection);
    }

    @Override
    public void onBackPressed() {
        // Each tab switch is added to the back stack, so back first unwinds those entries, marking
        // the tab of the page it returns to, and only leaves for the root when none remain.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStackImmediate();
            // After the synchronous pop the frame holds the previous page, and its "type" argument
            // picks which container is highlighted. Example: music then food tapped; back pops the
            // food page, reads 1 and darkens musicContainer.
            int type = getChildFragmentManager().findFragmentById(R.id.fragment_frame).getArguments().getInt("type");
            musicContainer.setBackgroundColor(getResources().getColor(type == 1 ? R.color.colorPrimaryDark : R.color.colorPrimary));
            foodContainer.setBackgroundColor(getResources().getColor(type == 2 ? R.color.colorPrimaryDark : R.color.colorPrimary));
            cultureContainer.setBackgroundColor(getResources().getColor(type == 3 ? R.color.colorPrimaryDark : R.color.colorPrimary));
        } else {
            getBaseActivity().goToRoot();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the fragment is attached, when there is no
        // activity to register with; becoming hidden does not unregister.
        if (isVisibleToUser && isAdded()) {
            getBaseActivity().setOnBackPressedListener(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every tab tap pushes a new back-stack entry, even when that tab is already showing, so
        // repeated taps stack entries that back unwinds one at a time.
        musicContainer.setOnClickListener(V -> {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_frame, MusicFragment.newInstance(1));
            transaction.addToBackStack( null);
            transaction.commit();
            musicContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            foodContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            cultureContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        });

        foodContainer.setOnClickListener(V -> {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_frame, MusicFragment.newInstance(2));
            transaction.addToBackStack( null);
            transaction.commit();
            musicContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            foodContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            cultureContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        });

        cultureContainer.setOnClickListener(V -> {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_frame, MusicFragment.newInstance(3));
            transaction.addToBackStack( null);
            transaction.commit();
            musicContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            foodContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            cultureContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        });

        // LiveData delivers its current value to a newly active observer, so if a branch is
        // already set, placeSelection runs once the fragment starts, not only on later changes.
        dashboardViewModel.getBranchModelMutableLiveData().observe(this, placeSelection);
    }

    @Override
    public String getFragmentTag() {
        return this.getClass().getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calendar;
    }

    @Override
    protected boolean isListenBackPressed() {
        return true;
    }

    @Override
    protected void initViewProp() {
        // These three instances are stored but never shown; the transaction below commits a
        // separate new type-1 instance, the first page, which back does not pop.
        musicFragment = MusicFragment.newInstance(1);
        foodFragment = MusicFragment.newInstance(2);
        cultureFragment = MusicFragment.newInstance(3);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_frame, MusicFragment.newInstance(1));
        transaction.commit();
    }

    @Override
    public DashboardActivity getBaseActivity() {
        // Narrows the type so goToRoot can be called; hosting this fragment in any other activity
        // would throw ClassCastException here.
        return (DashboardActivity) super.getBaseActivity();
    }

    @Override
    public void onEventClick(EventModel event, View itemView) {
        Intent detailIntent = new Intent(getBaseActivity(), EventDetailActivity.class);
        // Concatenation turns the id into its decimal text, for example 42 becomes "42".
        detailIntent.putExtra("event_tag", "" + event.id);
        startActivity(detailIntent);
    }

    // On branch change, reset to the music tab
    private Observer<BranchModel> placeSelection = branchModel -> {
        musicFragment = MusicFragment.newInstance(1);
        foodFragment = MusicFragment.newInstance(2);
        cultureFragment = MusicFragment.newInstance(3);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_frame, MusicFragment.newInstance(1));
        // The reset is pushed like a tab tap, so back after a branch change returns to the page
        // shown before it.
        transaction.addToBackStack( null);
        transaction.commit();
        musicContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        foodContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        cultureContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    };
}
