/*
 * Opens the address map the way a user reaches it: from the venue tab of the dashboard, once the
 * address has loaded. It checks what the map screen shows and starts: the branch address and
 * phone, a marker at zoom 15, and a directions link to Google Maps. It also checks that a call
 * goes out only when CALL_PHONE is granted. setUp does this navigation for every test, so each
 * test begins with addressMap already created.
 */
package com.almedex.gezginfest.ui.venue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.ui.DashboardFixture;
import com.google.android.gms.maps.GoogleMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddressMapActivityTest {

    private AddressMapActivity addressMap;
    /**
     * Records activities started and permissions granted across the app, which is where the map
     * screen's intents are read from.
     */
    private ShadowApplication application;

    @Before
    public void setUp() throws Exception {
        TestHost.signOut();
        TestHost.server();
        application = shadowOf(RuntimeEnvironment.getApplication());
        VenueFragment venue = (VenueFragment) DashboardFixture.tab(DashboardFixture.open(0), R.id.navigation_venue);
        // Waits for the address text so the container tap below acts on loaded branch data.
        TestHost.waitUntil(() -> venue.tvVenueFragmentAddress.length() > 0);
        TestHost.click(venue.getView().findViewById(R.id.cvVenueFragmentAddressContainer));
        addressMap = TestHost.next(AddressMapActivity.class);
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    @Test
    public void showsTheBranchWithDirectionsAndCallsOnceAllowed() {
        assertEquals("Kuruçeşme Cad. No:12 Beşiktaş/İstanbul", addressMap.tvAddressMapAddress.getText().toString());
        assertEquals("+90 (212) 555 01 01", addressMap.tvAddressMapPhone.getText().toString());
        // VenueFragmentTest.map gives the GoogleMap held by the screen's map fragment.
        GoogleMap map = VenueFragmentTest.map(addressMap.getSupportFragmentManager().findFragmentById(R.id.mapAddressMapActivity));
        assertEquals(41.0478, map.getMarkers().get(0).getPosition().latitude, 0);
        assertEquals(15, map.getCameraPosition().zoom, 0);

        TestHost.click(addressMap.findViewById(R.id.tvAddressMapGetDirectionsBtn));
        // Directions open a maps URL with the branch's latitude, then its longitude, as the
        // destination.
        assertEquals(Uri.parse("http://maps.google.com/maps?daddr=41.0478,29.0337"), application.getNextStartedActivity().getData());

        // The permission is granted before the tap so the call starts without a prompt.
        application.grantPermissions(Manifest.permission.CALL_PHONE);
        TestHost.click(addressMap.tvAddressMapPhone);
        Intent call = application.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number keeps the spaces but drops the parentheses shown in +90 (212) 555 01
        // 01.
        assertEquals(Uri.parse("tel:+90 212 555 01 01"), call.getData());
    }

    @Test
    public void aRefusedCallPermissionShowsTheAlert() {
        TestHost.click(addressMap.tvAddressMapPhone);
        // The permission request goes through a fragment tagged RxPermissions. Answering it with
        // PERMISSION_DENIED plays the user's refusal.
        Fragment permissions = addressMap.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        permissions.onRequestPermissionsResult(42, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});

        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertText);
        assertEquals(addressMap.getString(R.string.permission_info), message.getText().toString());
        // Drains every intent started so far; none of them may be a call.
        for (Intent started; (started = application.getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CALL, started.getAction());
        }
    }
}
