/*
 * Robolectric tests of the dashboard discovery tab, which lists the signed-in user's favourite
 * events. One test favourites two events, holds the server's answers back to see the spinner, then
 * checks the listed rows, the branch FAQ address and the event opened by a tap. The other checks
 * the empty view when the user has no favourites.
 */
package com.almedex.gezginfest.ui.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.DashboardFixture;
import com.almedex.gezginfest.ui.DashboardViewModel;
import com.almedex.gezginfest.ui.EventDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {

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
    public void listsTheFavouritesAfterTheSpinnerAndATapOpensTheEvent() throws Exception {
        LoginResponse user = TestHost.signInNewUser();
        // Favourites are added through the API, and execute() makes each call finish before the
        // screen opens.
        ServiceBuilder.getEndpoints().favoriteEvent("Bearer " + user.token, 101).execute();
        ServiceBuilder.getEndpoints().favoriteEvent("Bearer " + user.token, 104).execute();
        // Picking the first branch starts the dashboard, which TestHost.next then builds.
        DashboardFixture.pickBranch(0);
        DiscoveryFragment discovery;
        // Holding the server's lock keeps its answers back while the screen opens.
        synchronized (TestHost.server()) {
            DashboardActivity dashboard = TestHost.next(DashboardActivity.class);
            discovery = (DiscoveryFragment) DashboardFixture.tab(dashboard, R.id.navigation_discovery);
            // While answers are held, the spinner shows and the list is invisible.
            assertEquals(View.VISIBLE, discovery.pbCalendarProgress.getVisibility());
            assertEquals(View.INVISIBLE, discovery.rvCalendarFragment.getVisibility());
        }
        // Leaving the synchronized block lets the answers through, so the two favourites appear.
        TestHost.waitUntil(() -> discovery.rvCalendarFragment.getChildCount() == 2);
        assertEquals(View.GONE, discovery.pbCalendarProgress.getVisibility());
        // With favourites present the empty view is invisible, not gone.
        assertEquals(View.INVISIBLE, discovery.emptyView.getVisibility());
        assertTrue(TestHost.texts(discovery.rvCalendarFragment).containsAll(Arrays.asList("Kerem Aksoy Quartet", "DJ Mavi",
                LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMMM")) + " 21:00")));
        DashboardViewModel model = ViewModelProviders.of(discovery.getActivity()).get(DashboardViewModel.class);
        TestHost.waitUntil(() -> model.getBranchDetailModel().getValue() != null);
        // The branch details loaded alongside carry the branch's FAQ address.
        assertEquals("https://gezginfest.example/istanbul/sss", model.getBranchDetailModel().getValue().faqAddress);

        discovery.rvCalendarFragment.getChildAt(0).performClick();
        // The first row is event 101, passed under the event_tag extra.
        assertEquals("101", TestHost.started(EventDetailActivity.class).getStringExtra("event_tag"));
    }

    @Test
    public void noFavouritesShowsTheEmptyView() throws Exception {
        TestHost.signInNewUser();
        // No events are favourited, so the tab must end on its empty view.
        DiscoveryFragment discovery = (DiscoveryFragment) DashboardFixture.tab(DashboardFixture.open(0), R.id.navigation_discovery);
        TestHost.waitUntil(() -> discovery.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, discovery.rvCalendarFragment.getChildCount());
    }
}
