/*
 * Tests the favourites screen against the test server. The open helper signs in a new user,
 * selects branch 1 and favourites the given events directly through the endpoints. It then builds
 * the screen and waits for the first load to end. The tests cover row order and the event id a tap
 * sends, and the empty state after removing the last favourite. They also check that taps on a
 * stale row are ignored while the list is being replaced.
 */
package com.almedex.gezginfest.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.ui.EventDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.signOut();
        TestHost.server();
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    /** A new user who has favourited the events, and the favourites screen as the profile row opens it. */
    private static FavoritesActivity open(int... eventIds) throws IOException {
        LoginResponse login = TestHost.signInNewUser();
        TestHost.selectBranch(1);
        for (int eventId : eventIds) {
            // Each call runs synchronously on the test thread with the new user's bearer token, so
            // the favourites exist on the server before the screen asks for them.
            ServiceBuilder.getEndpoints().favoriteEvent("Bearer " + login.token, eventId).execute();
        }
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        // Returns only once the progress bar reports INVISIBLE, so callers inspect the list after
        // the first load has finished.
        TestHost.waitUntil(() -> favorites.progressBar.getVisibility() == View.INVISIBLE);
        return favorites;
    }

    @Test
    public void listsTheFavouritesAndATapOpensTheEventById() throws Exception {
        FavoritesActivity favorites = open(101, 301);
        // Two favourites were added, so two rows are expected once the answer is bound.
        TestHost.waitUntil(() -> favorites.favoritesRecyclerView.getChildCount() == 2);
        View row = favorites.favoritesRecyclerView.getChildAt(0);
        assertEquals("Ayla Demir", ((TextView) row.findViewById(R.id.favoriteItemName)).getText().toString());
        assertEquals("Kerem Aksoy Quartet", ((TextView) favorites.favoritesRecyclerView.getChildAt(1).findViewById(R.id.favoriteItemName)).getText().toString());

        // The first row belongs to event 301, not to the first event favourited (101). The id
        // travels as the string "301".
        row.performClick();
        assertEquals("301", TestHost.started(EventDetailActivity.class).getStringExtra(EventDetailActivity.EVENT_TAG));
    }

    @Test
    public void unfavouritingTheLastOneLeavesTheEmptyView() throws Exception {
        FavoritesActivity favorites = open(101);
        TestHost.waitUntil(() -> favorites.favoritesRecyclerView.getChildCount() == 1);
        // Removing the only favourite should show the removed modal and then swap the list for the
        // empty view.
        favorites.favoritesRecyclerView.getChildAt(0).findViewById(R.id.unfavoriteButton).performClick();

        assertEquals(favorites.getString(R.string.removed_from_favorites), TestHost.modal().descriptionText.getText().toString());
        TestHost.waitUntil(() -> favorites.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, favorites.favoritesRecyclerView.getVisibility());
    }

    @Test
    public void aTapOnARowWhileTheListIsReplacedIsIgnored() throws Exception {
        FavoritesActivity favorites = open(101, 301);
        TestHost.waitUntil(() -> favorites.favoritesRecyclerView.getChildCount() == 2);
        View row = favorites.favoritesRecyclerView.getChildAt(0);
        // Row 1 is event 101; unfavouriting it leaves only 301 on the server. row still holds the
        // old first row's view.
        favorites.favoritesRecyclerView.getChildAt(1).findViewById(R.id.unfavoriteButton).performClick();

        // Runs the main looper one task at a time, up to the answer that replaces the list and
        // before the layout that rebinds the rows.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Stops when the adapter holds one item or after ten seconds. An idle looper means the
        // answer has not arrived yet, so the loop sleeps 20 ms instead of spinning.
        for (long end = System.currentTimeMillis() + 10_000; favorites.favoritesListAdapter.getItemCount() != 1
                && System.currentTimeMillis() < end; ) {
            if (looper.isIdle()) {
                Thread.sleep(20);
            } else {
                looper.runOneTask();
            }
        }
        // The adapter now has the new data, but row is a view bound to the old list. Both taps on
        // it must be ignored and start nothing.
        assertEquals(1, favorites.favoritesListAdapter.getItemCount());
        row.performClick();
        row.findViewById(R.id.unfavoriteButton).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // After layout rebinds, the single remaining row is event 301.
        TestHost.waitUntil(() -> favorites.favoritesRecyclerView.getChildCount() == 1);
        favorites.favoritesRecyclerView.getChildAt(0).performClick();
        assertEquals("301", TestHost.started(EventDetailActivity.class).getStringExtra(EventDetailActivity.EVENT_TAG));
    }
}
