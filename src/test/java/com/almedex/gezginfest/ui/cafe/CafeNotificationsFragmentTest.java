/*
 * Robolectric test that opens the cafe home, switches to its notifications tab and checks the rows
 * of the first notification. It waits for two items, then lays the list out by hand so its child
 * views exist before reading their texts.
 */
package com.almedex.gezginfest.ui.cafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.CafeHomepageActivityTest;
import com.almedex.gezginfest.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CafeNotificationsFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestHost.signOut();
        TestHost.server();
        // Reset because the tab index is static and shared across tests.
        Constants.latestTabIndex = 0;
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    @Test
    public void listsTheClientsNotificationsWithTitleTextAndDate() {
        CafeHomepageActivity home = CafeHomepageActivityTest.openHome();
        home.findViewById(R.id.navigation_notifications).performClick();
        // The tab's fragment is found by type among the fragments the home holds.
        CafeNotificationsFragment fragment = (CafeNotificationsFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CafeNotificationsFragment).findFirst().get();
        TestHost.waitUntil(() -> fragment.cafeNotificationListAdapter.getItemCount() == 2);
        // Measuring and laying out at 480 by 800 makes the RecyclerView create row views without a
        // drawn frame.
        fragment.rvCafeNotifications.measure(0, 0);
        fragment.rvCafeNotifications.layout(0, 0, 480, 800);

        List<String> first = TestHost.texts(fragment.rvCafeNotifications.getChildAt(0));
        assertEquals("Kapılar açılıyor", first.get(0));
        assertEquals("Bu akşamki Caz Gecesi için kapılar 20:00'de açılıyor.", first.get(1));
        // Only the hour is fixed; the dd.MM.yyyy date varies with the day, and the text itself is
        // the failure message.
        assertTrue(first.get(2), first.get(2).matches("\\d\\d\\.\\d\\d\\.\\d{4} 10:00"));
    }

}
