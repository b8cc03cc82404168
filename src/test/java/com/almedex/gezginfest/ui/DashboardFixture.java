package com.almedex.gezginfest.ui;


import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.ui.placeselection.PlaceSelectionActivity;

import org.robolectric.Robolectric;

/** The client type 1 home as the app reaches it: splash, place selection, a tapped branch. */
public final class DashboardFixture {

    private DashboardFixture() {
    }

    /** Picks the branch in the given row of the place list and returns the dashboard it opens. */
    public static DashboardActivity open(int row) {
        pickBranch(row);
        return TestHost.next(DashboardActivity.class);
    }

    /** Picks the branch in the given row of the place list; the dashboard is left to start. */
    public static void pickBranch(int row) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        RecyclerView places = TestHost.next(PlaceSelectionActivity.class).findViewById(R.id.rvPlaceSelection);
        TestHost.waitUntil(() -> places.getChildCount() > row);
        places.getChildAt(row).performClick();
    }

    /** Taps the bottom navigation item and returns the fragment of the page shown. */
    public static Fragment tab(DashboardActivity dashboard, int itemId) {
        TestHost.click(dashboard.navigation.findViewById(itemId));
        return shown(dashboard);
    }

    /** The fragment of the page the pager shows. */
    public static Fragment shown(DashboardActivity dashboard) {
        return ((ViewPagerAdapter) dashboard.vpDashboardViewPager.getAdapter())
                .getItem(dashboard.vpDashboardViewPager.getCurrentItem());
    }
}
