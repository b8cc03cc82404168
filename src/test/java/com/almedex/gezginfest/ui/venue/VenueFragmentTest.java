/*
 * Drives the venue tab of the dashboard under Robolectric against the test backend, and checks
 * what the tab shows and where its taps lead. Each test signs out, starts the server, opens the
 * dashboard and takes the fragment behind the navigation_venue tab. It then reads the map through
 * the static map helper, along with the address text and the intents that the tab's containers
 * start. The helper turns the asynchronous getMapAsync callback into a return value, so checks on
 * markers, camera and style run only once the map is ready. The last test builds its own dashboard
 * with no network, to check that taps made before the branch detail arrives do nothing.
 */
package com.almedex.gezginfest.ui.venue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.DashboardFixture;
import com.almedex.gezginfest.ui.detail.HelpActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VenueFragmentTest {

    /**
     * Both fields are set anew in setUp for every test. The tests reach the child map fragment and
     * the tab's views through venue.
     */
    private DashboardActivity dashboard;
    private VenueFragment venue;

    @Before
    public void setUp() throws Exception {
        // setUp runs in this order before every test: sign out, start the backend, then open the
        // dashboard at index 0 and take its venue tab.
        TestHost.signOut();
        TestHost.server();
        dashboard = DashboardFixture.open(0);
        venue = (VenueFragment) DashboardFixture.tab(dashboard, R.id.navigation_venue);
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    @Test
    public void showsTheBranchOnTheStyledMapWithItsAddress() {
        GoogleMap map = map(venue.getChildFragmentManager().findFragmentById(R.id.map));
        // The marker appears only after the branch loads, so the test waits for exactly one marker
        // before reading it. The position and zoom checks use a delta of 0, so 41.0478, 29.0337
        // and 14 must match exactly.
        TestHost.waitUntil(() -> map.getMarkers().size() == 1);
        Marker marker = map.getMarkers().get(0);
        assertEquals(41.0478, marker.getPosition().latitude, 0);
        assertEquals(29.0337, marker.getPosition().longitude, 0);
        assertEquals(R.drawable.pin_image, marker.getIconResourceId());
        assertEquals(14, map.getCameraPosition().zoom, 0);
        // This only checks that some style was applied, not which one.
        assertNotNull(map.getMapStyle());
        assertEquals("Kuruçeşme Cad. No:12 Beşiktaş/İstanbul", venue.tvVenueFragmentAddress.getText().toString());
    }

    @Test
    public void aBranchChangeLeavesOnlyTheNewBranchOnTheMap() throws Exception {
        GoogleMap map = map(venue.getChildFragmentManager().findFragmentById(R.id.map));
        TestHost.waitUntil(() -> map.getMarkers().size() == 1);

        // Selecting branch 2 does not reload the tab by itself. The dashboard learns of the change
        // only through the select-place result delivered on the next line.
        TestHost.selectBranch(2);
        dashboard.onActivityResult(DashboardActivity.REQUEST_CODE_SELECT_PLACE, Activity.RESULT_OK, null);
        // The test waits on the address rather than the markers, because the marker count is
        // already 1 before the change. Only the Ankara address shows that the new branch has
        // arrived.
        TestHost.waitUntil(() -> venue.tvVenueFragmentAddress.getText().toString().contains("Ankara"));
        // After the reload exactly one marker is left, so the old one was removed, and its
        // latitude is the new branch's.
        assertEquals(1, map.getMarkers().size());
        assertEquals(39.9208, map.getMarkers().get(0).getPosition().latitude, 0);
    }

    @Test
    public void webEventMapAndHelpOpenTheBranchsPages() {
        // The containers act only once the branch detail has loaded, so the test first waits for a
        // non-empty address.
        TestHost.waitUntil(() -> venue.tvVenueFragmentAddress.length() > 0);
        TestHost.click(venue.getView().findViewById(R.id.webContainer));
        // The web container starts a plain ACTION_VIEW intent for the branch page, taken here from
        // the application's queue of started activities.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://gezginfest.example/istanbul"), web.getData());

        TestHost.click(venue.getView().findViewById(R.id.mapContainer));
        Intent eventMap = TestHost.started(EventMapActivity.class);
        assertEquals("https://cdn.gezginfest.example/harita/istanbul.png", eventMap.getStringExtra("mapUrl"));
        // The event map screen is built from the captured intent, so its mapUrl extra drives it.
        // Its close button must then finish it.
        EventMapActivity eventMapActivity = Robolectric.buildActivity(EventMapActivity.class, eventMap).setup().get();
        TestHost.click(eventMapActivity.findViewById(R.id.closeButton));
        assertTrue(eventMapActivity.isFinishing());

        TestHost.click(venue.getView().findViewById(R.id.helpContainer));
        HelpActivity help = TestHost.next(HelpActivity.class);
        WebView page = help.findViewById(R.id.wvHelp);
        // The help screen loads the branch's help page into its WebView, and the WebView shadow
        // reports the last URL loaded.
        assertEquals("https://gezginfest.example/istanbul/sss", shadowOf(page).getLastLoadedUrl());
        TestHost.click(help.findViewById(R.id.ivHelpCancel));
        assertTrue(help.isFinishing());
    }

    @Test
    public void tapsBeforeTheBranchHasLoadedAreIgnored() {
        DashboardFixture.pickBranch(0);
        // A second dashboard is built from the intent the first one started, after branch 0 is
        // picked, so its tabs load under this test's own control.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class,
                TestHost.started(DashboardActivity.class)).create().start().postCreate(null).resume();
        // The connection drops before the tabs load, so the branch detail never arrives.
        shadowOf((ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        VenueFragment offline = (VenueFragment) DashboardFixture.tab(controller.visible().get(), R.id.navigation_venue);
        TestHost.settle();

        // All four containers are tapped in turn. None may start an activity, so
        // getNextStartedActivity must return null afterwards.
        for (int container : new int[]{R.id.cvVenueFragmentAddressContainer, R.id.webContainer, R.id.mapContainer, R.id.helpContainer}) {
            TestHost.click(offline.getView().findViewById(container));
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Returns the GoogleMap of a SupportMapFragment. getMapAsync hands the map to a callback, so a
     * one-element array carries it out of the lambda, which can only capture effectively final
     * locals. The wait then holds until the array slot is filled.
     */
    static GoogleMap map(Fragment mapFragment) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) mapFragment).getMapAsync(ready -> map[0] = ready);
        TestHost.waitUntil(() -> map[0] != null);
        return map[0];
    }
}
