/*
 * Checks the profile tab in the client dashboard and in the cafe home screen: its row labels and
 * order, the logout tint, and where each row leads. profileTab opens the tab through
 * DashboardFixture and waits until every adapter item has a laid-out child. That wait lets row
 * index children directly by adapter position. Change of venue is followed through
 * PlaceSelectionActivity's result back into DashboardViewModel. Logout is checked for clearing
 * both tokens, guarding the wallet and profile tabs, and no longer reacting to the server's online
 * transactions.
 */
package com.almedex.gezginfest.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.events.CloseOnlinePaymentEvent;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.CafeHomepageActivityTest;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.DashboardFixture;
import com.almedex.gezginfest.ui.DashboardViewModel;
import com.almedex.gezginfest.ui.ViewPagerAdapter;
import com.almedex.gezginfest.ui.discovery.DiscoveryFragment;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.placeselection.PlaceSelectionActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        TestHost.signOut();
        server = TestHost.server();
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    /** The profile tab of the client type 1 dashboard, its rows laid out. */
    static ProfileFragment profileTab(DashboardActivity dashboard) {
        ProfileFragment profile = (ProfileFragment) DashboardFixture.tab(dashboard, R.id.navigation_profile);
        // Matching child count to item count assumes every row fits on screen; if rows were
        // recycled off screen the condition could not be met.
        TestHost.waitUntil(() -> profile.profileRecyclerView.getChildCount() == profile.profileListAdapter.getItemCount());
        return profile;
    }

    /**
     * Child index equals adapter position only because profileTab waited for every row to be laid
     * out.
     */
    static View row(ProfileFragment profile, int position) {
        return profile.profileRecyclerView.getChildAt(position);
    }

    @Test
    public void profileTabShowsTheNameAndTheRowsWithLogoutLastAndTinted() throws Exception {
        LoginResponse login = TestHost.signInNewUser();
        ProfileFragment profile = profileTab(DashboardFixture.open(0));
        // The name is filled in after the profile arrives, so the test waits for it to match the
        // signed-in user's name.
        TestHost.waitUntil(() -> login.user.name.equals(profile.profileNameSurname.getText().toString()));
        assertEquals(Arrays.asList(profile.getString(R.string.personal_info), profile.getString(R.string.favorites),
                profile.getString(R.string.change_venue), profile.getString(R.string.logout)), TestHost.texts(profile.profileRecyclerView));

        // Only the logout row, the last of four, labels itself in colorPrimary. The venue row is
        // checked not to share that colour.
        int primary = ContextCompat.getColor(profile.getContext(), R.color.colorPrimary);
        assertEquals(primary, ((TextView) row(profile, 3).findViewById(R.id.profileActionTextView)).getCurrentTextColor());
        assertNotEquals(primary, ((TextView) row(profile, 2).findViewById(R.id.profileActionTextView)).getCurrentTextColor());

        row(profile, 0).performClick();
        TestHost.started(UpdateProfileActivity.class);
        row(profile, 1).performClick();
        TestHost.started(FavoritesActivity.class);
    }

    @Test
    public void changeVenueReturnsTheNewBranchToTheDashboard() throws Exception {
        TestHost.signInNewUser();
        DashboardActivity dashboard = DashboardFixture.open(0);
        // Row 2 is change of venue. The dashboard starts place selection for a result, so the
        // request is read from the dashboard's shadow.
        row(profileTab(dashboard), 2).performClick();

        ShadowActivity.IntentForResult forResult = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(DashboardActivity.REQUEST_CODE_SELECT_PLACE, forResult.requestCode);
        assertTrue(forResult.intent.getBooleanExtra(PlaceSelectionActivity.CHANGE_TAG, false));
        // Building the list from the recorded intent carries CHANGE_TAG through, as the started
        // screen would receive it.
        PlaceSelectionActivity places = Robolectric.buildActivity(PlaceSelectionActivity.class, forResult.intent).setup().get();
        RecyclerView list = places.findViewById(R.id.rvPlaceSelection);
        TestHost.waitUntil(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        // With CHANGE_TAG set, the tap finishes the list with RESULT_OK instead of opening a
        // dashboard.
        assertTrue(places.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(places).getResultCode());

        // Delivers the result to the dashboard as a return from place selection would. The
        // dashboard then holds branch 2, switches to the discovery tab and loads the detail of the
        // new branch.
        shadowOf(dashboard).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        DashboardViewModel model = ViewModelProviders.of(dashboard).get(DashboardViewModel.class);
        assertEquals(2, model.getBranchModelMutableLiveData().getValue().id);
        assertTrue(DashboardFixture.shown(dashboard) instanceof DiscoveryFragment);
        assertEquals(R.id.navigation_discovery, ((BottomNavigationView) dashboard.findViewById(R.id.navigation)).getSelectedItemId());
        // The branch detail arrives after the switch, so the test waits for id 2 before looking
        // for the Ankara address on the venue tab.
        TestHost.waitUntil(() -> model.getBranchDetailModel().getValue() != null && model.getBranchDetailModel().getValue().id == 2);
        View venue = DashboardFixture.tab(dashboard, R.id.navigation_venue).getView();
        TestHost.waitUntil(() -> TestHost.texts(venue).contains("Atatürk Bulvarı No:45 Çankaya/Ankara"));
    }

    @Test
    public void logoutStopsTheWatchClearsTheSessionAndOpensPlaceSelection() throws Exception {
        // The app's transaction check is run for the signed-in user before logout, so the end of
        // the test can show that logout stopped it.
        LoginResponse login = TestHost.signInNewUser();
        ((App) RuntimeEnvironment.getApplication()).checkFirebaseTransaction();
        DashboardActivity dashboard = DashboardFixture.open(0);
        // Row 3 is logout.
        row(profileTab(dashboard), 3).performClick();

        assertNull(UserDefault.getInstance().getToken());
        assertNull(UserDefault.getInstance().getWebToken());
        Intent start = TestHost.started(PlaceSelectionActivity.class);
        // The place selection intent must carry FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // With the session gone, picking the wallet or profile tab is expected to start membership
        // instead.
        DashboardFixture.tab(dashboard, R.id.navigation_wallet);
        TestHost.started(MembershipDashboardActivity.class);
        DashboardFixture.tab(dashboard, R.id.navigation_profile);
        TestHost.started(MembershipDashboardActivity.class);

        // Logout must have posted a sticky CloseOnlinePaymentEvent; removing it means any later
        // sticky event could only come from a watch still running.
        assertNotNull(EventBus.getDefault().removeStickyEvent(CloseOnlinePaymentEvent.class));
        server.openOnlineTransaction(login.user.id, Collections.singletonMap(1, 1));
        server.cancelOnlineTransaction(login.user.id);
        // Runs main-thread work queued by the server's open and cancel, then checks that no new
        // sticky event was posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(EventBus.getDefault().getStickyEvent(CloseOnlinePaymentEvent.class));
    }

    @Test
    public void cafeProfileHasNoVenueOrFavoritesRowAndLogoutOpensTheCafeHome() throws Exception {
        TestHost.signInNewUser();
        // The cafe home holds its tabs in a ViewPager, so the profile fragment is taken from the
        // adapter at PAGE_PROFILE after the profile item is selected.
        CafeHomepageActivity home = CafeHomepageActivityTest.openHome();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_profile);
        ViewPager pager = home.findViewById(R.id.vpDashboardViewPager);
        ProfileFragment profile = (ProfileFragment) ((ViewPagerAdapter) pager.getAdapter()).getItem(CafeHomepageActivity.PAGE_PROFILE);
        // The cafe profile has only two rows, personal info and logout.
        TestHost.waitUntil(() -> profile.profileRecyclerView.getChildCount() == 2);
        assertEquals(Arrays.asList(profile.getString(R.string.personal_info), profile.getString(R.string.logout)),
                TestHost.texts(profile.profileRecyclerView));

        // Logout here clears the token and returns to the cafe home rather than to place
        // selection.
        row(profile, 1).performClick();
        assertNull(UserDefault.getInstance().getToken());
        TestHost.started(CafeHomepageActivity.class);
    }
}
