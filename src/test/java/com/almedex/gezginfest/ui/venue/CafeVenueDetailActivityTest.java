/*
 * Tests the cafe's venue detail screen, built from the first branch the endpoint returns for
 * Constants.ClientId and passed in as an extra. It checks the texts on the screen in order and
 * places the map's marker and camera target on the branch coordinates. It then follows the call,
 * directions and close buttons. A second test checks the warning shown when the call permission is
 * refused.
 */
package com.almedex.gezginfest.ui.venue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.util.Constants;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CafeVenueDetailActivityTest {

    private CafeVenueDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        TestHost.signOut();
        TestHost.server();
        // The branch is fetched synchronously, so the screen receives a BranchModel exactly as the
        // server returns it.
        BranchModel branch = ServiceBuilder.getEndpoints().getBranches(Constants.ClientId).execute().body().clientBranches.get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CafeVenueDetailActivity.class)
                .putExtra(CafeVenueDetailActivity.BRANCH_MODEL_TAG, branch);
        activity = Robolectric.buildActivity(CafeVenueDetailActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    @Test
    public void showsTheBranchOnTheMapCallsItAndGivesDirections() {
        assertEquals(Arrays.asList("Gezgin Fest", "Kuruçeşme Cad. No:12 Beşiktaş/İstanbul", "+90 (212) 555 01 01", "Yol Tarifi Al"),
                TestHost.texts(activity.findViewById(android.R.id.content)));
        // A one-element array lets the lambda store the map. getMapAsync delivers it through the
        // main looper, so the idle below must run before map[0] is read.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mapAddressMapActivity)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        // Both the marker and the camera target must sit on the branch coordinates.
        for (LatLng point : new LatLng[]{map[0].getMarkers().get(0).getPosition(), map[0].getCameraPosition().target}) {
            assertEquals(41.0478, point.latitude, 0);
            assertEquals(29.0337, point.longitude, 0);
        }

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.venuePhoneTextView.performClick();
        // With the permission granted, the tap starts ACTION_CALL directly with the number
        // stripped of its parentheses.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+90 212 555 01 01", call.getDataString());
        // Idles after each tap so work posted by one click has run before the next.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.venueDirectionsTextView).performClick();
        assertEquals("http://maps.google.com/maps?daddr=41.0478,29.0337", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idle();

        // The cancel image closes the screen; idling lets the finish take effect.
        activity.findViewById(R.id.ivAddressMapCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedCallPermissionShowsTheWarning() {
        activity.venuePhoneTextView.performClick();
        // This screen asks for the permission through the activity itself, so the refusal is
        // delivered there with the recorded request code and permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // The warning is found by its text anywhere in the latest dialog's window.
        assertTrue(TestHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.permission_info)));
    }
}
