/*
 * Exercises the client type 1 dashboard reached through DashboardFixture. It covers which fragment
 * each bottom tab shows, the member gate on wallet and profile, back presses, and the offline
 * modal. DashboardFixture drives the splash, place selection and a tapped branch row, so each test
 * starts from the app's own path and the backend's branch list. setUp resets the session and makes
 * sure the backend runs. tearDown lets network traffic settle so no answer reaches the next test.
 */
package com.almedex.gezginfest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.ui.calendar.CalendarFragment;
import com.almedex.gezginfest.ui.discovery.DiscoveryFragment;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.profile.ProfileFragment;
import com.almedex.gezginfest.ui.venue.VenueFragment;
import com.almedex.gezginfest.ui.wallet.WalletFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.signOut();
        TestHost.server();
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    @Test
    public void eachTabShowsItsPageAndWalletAndProfileNeedAMember() throws Exception {
        // Row 0 of the place list is picked, and the dashboard must open on the calendar page.
        DashboardActivity dashboard = DashboardFixture.open(0);
        assertTrue(DashboardFixture.shown(dashboard) instanceof CalendarFragment);
        assertTrue(DashboardFixture.tab(dashboard, R.id.navigation_discovery) instanceof DiscoveryFragment);
        assertTrue(DashboardFixture.tab(dashboard, R.id.navigation_calendar) instanceof CalendarFragment);
        assertTrue(DashboardFixture.tab(dashboard, R.id.navigation_venue) instanceof VenueFragment);

        // For a guest, both wallet and profile start the membership screen and leave the pager on
        // venue, the page shown before the tap.
        assertTrue(DashboardFixture.tab(dashboard, R.id.navigation_wallet) instanceof VenueFragment);
        TestHost.started(MembershipDashboardActivity.class);
        assertTrue(DashboardFixture.tab(dashboard, R.id.navigation_profile) instanceof VenueFragment);
        TestHost.started(MembershipDashboardActivity.class);
        // The bottom bar's selection also stays on venue, not on the tapped wallet or profile
        // item.
        assertEquals(R.id.navigation_venue, dashboard.navigation.getSelectedItemId());

        // After sign-in, the same dashboard instance opens the wallet and profile pages without
        // being rebuilt.
        TestHost.signInNewUser();
        assertTrue(DashboardFixture.tab(dashboard, R.id.navigation_wallet) instanceof WalletFragment);
        assertTrue(DashboardFixture.tab(dashboard, R.id.navigation_profile) instanceof ProfileFragment);
    }

    @Test
    public void backFromATabGoesToDiscoveryAndBackThereLeaves() {
        DashboardActivity dashboard = DashboardFixture.open(0);
        DashboardFixture.tab(dashboard, R.id.navigation_venue);
        // Back from venue switches the pager to discovery and selects the discovery item.
        dashboard.onBackPressed();
        assertTrue(DashboardFixture.shown(dashboard) instanceof DiscoveryFragment);
        assertEquals(R.id.navigation_discovery, dashboard.navigation.getSelectedItemId());

        DashboardFixture.tab(dashboard, R.id.navigation_calendar);
        dashboard.onBackPressed();
        assertTrue(DashboardFixture.shown(dashboard) instanceof DiscoveryFragment);
        // A further back while on discovery finishes the activity.
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void offlineShowsTheNoInternetModalOverTheTabs() {
        // pickBranch is used instead of open so the dashboard is built here and its controller is
        // kept for the pause and resume.
        DashboardFixture.pickBranch(0);
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class,
                TestHost.started(DashboardActivity.class)).setup();
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the active network info makes the device look offline from here on.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // A pause and resume cycle makes the dashboard check connectivity again; the modal must
        // show R.string.no_internet.
        controller.pause().resume();
        assertEquals(context.getString(R.string.no_internet), TestHost.modal().descriptionText.getText().toString());
        View progress = controller.get().findViewById(R.id.pbCalendarProgress);
        // The calendar progress bar must still end up GONE while offline, so no loading state is
        // left behind the modal.
        TestHost.waitUntil(() -> progress.getVisibility() == View.GONE);
    }
}
