/*
 * Runs the five-tab home screen: a bottom navigation bar drives a pager whose pages are added in
 * the same order as the PAGE_ constants. Tapping wallet or profile while logged out opens the
 * membership screen, stores the wanted tab in Constants.latestTabIndex and rejects the selection.
 * onCreate reads that value back, reselects the tab and resets the value to 0. Results from other
 * screens either push the selected branch into the activity-scoped DashboardViewModel and return
 * to discovery, or reselect the wallet tab.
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
import com.almedex.gezginfest.ui.cafe.CafeDiscoverWebViewFragment;
import com.almedex.gezginfest.ui.cafe.CafeNotificationsFragment;
import com.almedex.gezginfest.ui.cafe.CafeVenueFragment;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.profile.ProfileFragment;
import com.almedex.gezginfest.ui.wallet.WalletFragment;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.widget.NonSwipeableViewPager;

public class CafeHomepageActivity extends BaseActivity {

    /**
     * The request codes are matched in onActivityResult. The PAGE_ values are pager indices and
     * must follow the add order in setupViewPager.
     */
    public static final int REQUEST_CODE_SELECT_PLACE = 101;
    public static final int REQUEST_CODE_WALLET = 102;
    public static final int PAGE_DISCOVERY = 0;
    public static final int PAGE_NOTIFICATIONS = 1;
    public static final int PAGE_WALLET = 2;
    public static final int PAGE_VENUE = 3;
    public static final int PAGE_PROFILE = 4;

    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    @BindView(R.id.vpDashboardViewPager)
    NonSwipeableViewPager vpDashboardViewPager;
    @BindView(R.id.container)
    ConstraintLayout container;

    /**
     * Returning true lets the bar highlight the tapped item. Returning false keeps the previous
     * item selected, which is what the login-gated tabs do when they send the user to the
     * membership screen.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_discovery:

                vpDashboardViewPager.setCurrentItem(PAGE_DISCOVERY);
                return true;

            case R.id.navigation_notifications:
                vpDashboardViewPager.setCurrentItem(PAGE_NOTIFICATIONS);
                return true;

            case R.id.navigation_wallet:
                if(UserDefault.getInstance().isLoggedIn()){
                    vpDashboardViewPager.setCurrentItem(PAGE_WALLET);
                    return true;
                }else {
                    // Stored before leaving so onCreate can reopen the wallet tab; PAGE_WALLET is
                    // 2, which passes onCreate's non-zero check.
                    Constants.latestTabIndex = PAGE_WALLET;
                    startActivity(new Intent(this, MembershipDashboardActivity.class));
                    System.out.println("Test:"+UserDefault.getInstance().isLoggedIn());
                    return false;
                }

            case R.id.navigation_venue:
                vpDashboardViewPager.setCurrentItem(PAGE_VENUE);
                return true;

            case R.id.navigation_profile:
                if(UserDefault.getInstance().isLoggedIn()){
                    vpDashboardViewPager.setCurrentItem(PAGE_PROFILE);
                    return true;
                }else {
                    Constants.latestTabIndex = PAGE_PROFILE;
                    startActivity(new Intent(this, MembershipDashboardActivity.class));
                    return false;
                }

        }
        return false;
    };

    private DashboardViewModel dashboardViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cafe_dashboard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProviders.of(this) scopes the model to this activity, so it survives
        // configuration changes and is the same instance for anything else that requests it with
        // this activity.
        dashboardViewModel = ViewModelProviders.of(this).get(DashboardViewModel.class);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);

        // The pager needs its adapter before the tab restore below, because ViewPager ignores
        // setCurrentItem while it has no adapter.
        setupViewPager();

        // Reopen the tab that required a login before the membership screen was shown
        if(Constants.latestTabIndex!=0){
            if(Constants.latestTabIndex==PAGE_WALLET){
                navigation.setSelectedItemId(R.id.navigation_wallet);
            }

            if(Constants.latestTabIndex==PAGE_PROFILE){
                navigation.setSelectedItemId(R.id.navigation_profile);
            }

            Constants.latestTabIndex = 0;
        }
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
        if (requestCode == REQUEST_CODE_SELECT_PLACE && resultCode == RESULT_OK) {
            dashboardViewModel.setBranchModelValue(UserDefault.getInstance().getSelectedBranch());
            goToRoot();
            System.out.println("requestCode:"+requestCode+" "+resultCode);
        }

        // Reselects wallet for any result code, and the selection still passes through the
        // listener's login check.
        if(requestCode == REQUEST_CODE_WALLET){
            navigation.setSelectedItemId(R.id.navigation_wallet);
        }

    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
        onBackPressed();
    }

    private void setupViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(CafeDiscoverWebViewFragment.newInstance());
        adapter.addFragment(CafeNotificationsFragment.newInstance());
        adapter.addFragment(WalletFragment.newInstance());
        adapter.addFragment(CafeVenueFragment.newInstance());
        adapter.addFragment(ProfileFragment.newInstance());
        vpDashboardViewPager.setAdapter(adapter);
        // A limit of 5 covers all four other pages, so none of the five fragments is destroyed
        // when the user switches tabs.
        vpDashboardViewPager.setOffscreenPageLimit(5);
    }

    @Override
    public void goToRoot() {
        navigation.setSelectedItemId(R.id.navigation_discovery);
    }

    /**
     * goToWallet and goToVenue select through the bar rather than the pager, so the listener runs
     * and the wallet stays login-gated.
     */
    public void goToWallet() {
        navigation.setSelectedItemId(R.id.navigation_wallet);
    }
    public void goToVenue() {
        navigation.setSelectedItemId(R.id.navigation_venue);
    }
}
