package com.almedex.gezginfest.ui.placeselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.DashboardFixture;
import com.almedex.gezginfest.ui.DashboardViewModel;
import com.almedex.gezginfest.ui.SplashActivity;
import com.almedex.gezginfest.ui.discovery.DiscoveryFragment;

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

    @Test
    public void fromTheSplashATapStoresTheBranchAndOpensTheDashboard() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        PlaceSelectionActivity places = TestHost.next(PlaceSelectionActivity.class);
        TestHost.waitUntil(() -> places.rvPlaceSelection.getChildCount() == 2);
        assertEquals(Arrays.asList("Gezgin Fest", "İSTANBUL", "Gezgin Fest", "ANKARA"), TestHost.texts(places.rvPlaceSelection));

        places.rvPlaceSelection.getChildAt(1).performClick();
        BranchModel branch = UserDefault.getInstance().getSelectedBranch();
        assertEquals(2, branch.id);
        assertEquals("39.9208", branch.lat);
        assertEquals("Atatürk Bulvarı No:45 Çankaya/Ankara", branch.address);
        TestHost.started(DashboardActivity.class);
        assertFalse(places.isFinishing());
    }

    @Test
    public void changeVenueFromTheProfileHandsTheNewBranchToTheDashboard() throws Exception {
        TestHost.signInNewUser();
        DashboardActivity dashboard = DashboardFixture.open(0);
        View profile = DashboardFixture.tab(dashboard, R.id.navigation_profile).getView();
        RecyclerView rows = profile.findViewById(R.id.profileRecyclerView);
        TestHost.waitUntil(() -> rows.getChildCount() > 0);
        row(rows, "Mekan Değiştir").performClick();

        Intent request = TestHost.started(PlaceSelectionActivity.class);
        assertTrue(request.getBooleanExtra(PlaceSelectionActivity.CHANGE_TAG, false));
        PlaceSelectionActivity places = Robolectric.buildActivity(PlaceSelectionActivity.class, request).setup().get();
        TestHost.waitUntil(() -> places.rvPlaceSelection.getChildCount() == 2);
        places.rvPlaceSelection.getChildAt(1).performClick();
        assertTrue(places.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(places).getResultCode());

        shadowOf(dashboard).receiveResult(request, Activity.RESULT_OK, null);
        DashboardViewModel model = ViewModelProviders.of(dashboard).get(DashboardViewModel.class);
        assertEquals(2, model.getBranchModelMutableLiveData().getValue().id);
        assertTrue(DashboardFixture.shown(dashboard) instanceof DiscoveryFragment);
        TestHost.waitUntil(() -> model.getBranchDetailModel().getValue().id == 2);
    }

    private static View row(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (TestHost.texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }
}
