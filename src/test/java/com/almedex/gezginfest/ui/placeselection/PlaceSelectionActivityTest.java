/*
 * Follows the first-run path from the splash screen to the branch list. It checks that tapping a
 * branch stores that branch in UserDefault and starts the dashboard. The server is expected to
 * return two branches, each shown as a name and city pair in list order.
 */
package com.almedex.gezginfest.ui.placeselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlaceSelectionActivityTest {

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
    public void fromTheSplashATapStoresTheBranchAndOpensTheDashboard() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        PlaceSelectionActivity places = TestHost.next(PlaceSelectionActivity.class);
        // Rows are bound only after the branch request answers, so the test waits for both rows
        // before reading their texts.
        TestHost.waitUntil(() -> places.rvPlaceSelection.getChildCount() == 2);
        assertEquals(Arrays.asList("Gezgin Fest", "İSTANBUL", "Gezgin Fest", "ANKARA"), TestHost.texts(places.rvPlaceSelection));

        places.rvPlaceSelection.getChildAt(1).performClick();
        BranchModel branch = UserDefault.getInstance().getSelectedBranch();
        assertEquals(2, branch.id);
        assertEquals("39.9208", branch.lat);
        assertEquals("Atatürk Bulvarı No:45 Çankaya/Ankara", branch.address);
        TestHost.started(DashboardActivity.class);
        // Reached from the splash without CHANGE_TAG, the list stays open after the tap instead of
        // finishing with a result.
        assertFalse(places.isFinishing());
    }
}
