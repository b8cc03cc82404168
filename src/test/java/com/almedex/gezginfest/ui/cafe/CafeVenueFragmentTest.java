/*
 * Robolectric test of the cafe venue tab. It lists the branches under a cover image and a logo,
 * and tapping one opens its detail screen. The test waits for two branches, lays the list out by
 * hand, and checks the row texts, the image addresses and the detail intent.
 */
package com.almedex.gezginfest.ui.cafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.CafeHomepageActivityTest;
import com.almedex.gezginfest.ui.venue.CafeVenueDetailActivity;
import com.almedex.gezginfest.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CafeVenueFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestHost.signOut();
        TestHost.server();
        Constants.latestTabIndex = 0;
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    @Test
    public void listsTheBranchesUnderCoverAndLogoAndOpensTheTappedOne() {
        CafeHomepageActivity home = CafeHomepageActivityTest.openHome();
        home.findViewById(R.id.navigation_venue).performClick();
        // The venue tab's fragment is found by type once the tab is clicked.
        CafeVenueFragment fragment = (CafeVenueFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CafeVenueFragment).findFirst().get();
        TestHost.waitUntil(() -> fragment.cafeVenueListAdapter.getItemCount() == 2);
        fragment.recyclerView.measure(0, 0);
        // A manual layout at 480 by 800 creates the row views a test run never draws.
        fragment.recyclerView.layout(0, 0, 480, 800);

        // Each row gives its name then its city, so two branches flatten to four strings.
        assertEquals(Arrays.asList("Gezgin Fest", "İSTANBUL", "Gezgin Fest", "ANKARA"), TestHost.texts(fragment.recyclerView));
        // Glide keeps its target on the view under this tag; the tag's string form is checked for
        // the image file name.
        assertTrue(String.valueOf(fragment.coverImageView.getTag(R.id.glide_custom_view_target_tag)).contains("kapak.jpg"));
        assertTrue(String.valueOf(fragment.logoImageView.getTag(R.id.glide_custom_view_target_tag)).contains("logo.png"));

        // The second row is the second branch, so the detail screen must receive the BranchModel
        // with id 2.
        fragment.recyclerView.getChildAt(1).performClick();
        Intent intent = TestHost.started(CafeVenueDetailActivity.class);
        assertEquals(2, ((BranchModel) intent.getSerializableExtra(CafeVenueDetailActivity.BRANCH_MODEL_TAG)).id);
    }
}
