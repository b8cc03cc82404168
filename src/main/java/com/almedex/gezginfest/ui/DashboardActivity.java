/*
 * Runs the five-tab dashboard with calendar, discovery, wallet, venue and profile pages, switched
 * from the bottom navigation bar. Wallet and profile open the membership screen when the user is
 * logged out and reject the selection. Unlike the cafe home screen, no tab is remembered for after
 * login. onActivityResult pushes a newly selected branch into the activity-scoped
 * DashboardViewModel and returns to discovery, or it reselects the wallet tab.
 */
package com.almedex.gezginfest.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.ui.calendar.CalendarFragment;
import com.almedex.gezginfest.ui.discovery.DiscoveryFragment;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.profile.ProfileFragment;
import com.almedex.gezginfest.ui.venue.VenueFragment;
import com.almedex.gezginfest.ui.wallet.WalletFragment;
import com.almedex.gezginfest.widget.NonSwipeableViewPager;

public class DashboardActivity extends BaseActivity {

    public static final String PLACE_TAG = "place_tag";

    /**
     * Read in onActivityResult; these request codes have the same values as in
     * CafeHomepageActivity.
     */
    public static final int REQUEST_CODE_SELECT_PLACE = 101;
    public static final int REQUEST_CODE_WALLET = 102;
    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    @BindView(R.id.vpDashboardViewPager)
    NonSwipeableViewPager vpDashboardViewPager;
    @BindView(R.id.container)
    ConstraintLayout container;

    /**
     * These indices match the add order in setupViewPager.
     */
    private final int PAGE_CALENDAR = 0;
    private final int PAGE_DISCOVERY = 1;
    private final int PAGE_WALLET = 2;
    private final int PAGE_VENUE = 3;
    private final int PAGE_PROFILE = 4;

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_calendar:

                vpDashboardViewPager.setCurrentItem(PAGE_CALENDAR);
                return true;

            case R.id.navigation_discovery:
                vpDashboardViewPager.setCurrentItem(PAGE_DISCOVERY);
                return true;

            // When the user is logged out, the membership screen opens and returning false keeps
            // the previously selected item highlighted.
            case R.id.navigation_wallet:
                if(UserDefault.getInstance().isLoggedIn()){
                    vpDashboardViewPager.setCurrentItem(PAGE_WALLET);
                    return true;
                }else {
                    startActivity(new Intent(this, MembershipDashboardActivity.class));
                    System.out.println("Test:"+UserDefault.getInstance().isLoggedIn());
                    return false;
                }

            case R.id.navigation_venue:
                vpDashboardViewPager.setCurrentItem(PAGE_VENUE);
                return true;

            // Same gate as wallet, written with a fall-through return: the logged-in branch
            // returns early, so the lines after it handle only the logged-out case.
            case R.id.navigation_profile:
               if(UserDefault.getInstance().isLoggedIn()){
                   vpDashboardViewPager.setCurrentItem(PAGE_PROFILE);
                   return true;
               }

              startActivity(new Intent(this, MembershipDashboardActivity.class));

            return false;
        }
        return false;
    };

    private DashboardViewModel dashboardViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dashboard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity, so setBranchModelValue in onActivityResult reaches everything
        // that shares this activity's instance.
        dashboardViewModel = ViewModelProviders.of(this).get(DashboardViewModel.class);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);

        setupViewPager();
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("before requestCode:"+requestCode+" "+resultCode);
        // The branch is read back from UserDefault, not from the result Intent, so whatever screen
        // returns RESULT_OK must already have saved it there.
        if (requestCode == REQUEST_CODE_SELECT_PLACE && resultCode == RESULT_OK) {
            dashboardViewModel.setBranchModelValue(UserDefault.getInstance().getSelectedBranch());
            goToRoot();
            System.out.println("requestCode:"+requestCode+" "+resultCode);
        }

        // Runs for any result code, and the selection goes through the listener, so a logged-out
        // user is sent to the membership screen again.
        if(requestCode == REQUEST_CODE_WALLET){
            navigation.setSelectedItemId(R.id.navigation_wallet);
        }

    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    private void setupViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(CalendarFragment.newInstance());
        adapter.addFragment(DiscoveryFragment.newInstance());
        adapter.addFragment(WalletFragment.newInstance());
        adapter.addFragment(VenueFragment.newInstance());
        adapter.addFragment(ProfileFragment.newInstance());
        vpDashboardViewPager.setAdapter(adapter);
        // With five pages, a limit of 5 keeps every fragment alive across tab switches.
        vpDashboardViewPager.setOffscreenPageLimit(5);
    }

    @Override
    public void goToRoot() {
        // Root here is discovery at pager index 1, not the first page, which is calendar.
        navigation.setSelectedItemId(R.id.navigation_discovery);
    }

}
