/*
 * Checks the star transactions list for a seeded user who is signed in straight through the server
 * rather than through WalletFixture. setUp stores the sign-in token and user id in UserDefault, so
 * the activity finds a session. The test scrolls to the end of the list and reads the last two
 * rows, checking that each carries a date header decoration. It then taps the older row and waits
 * for that row's product lines.
 */
package com.almedex.gezginfest.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.model.response.LoginResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AllStarTransactionsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.signOut();
        // Signs in to the seeded account by phone number. The user id is stored as a string.
        LoginResponse deniz = TestHost.server().signIn("+905321234567");
        UserDefault.getInstance().setToken(deniz.token);
        UserDefault.getInstance().setUserId("" + deniz.user.id);
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    /** Deniz's two seeded purchases, the oldest of his star transactions: 14 stars two days ago, 6 yesterday. */
    @Test
    public void listsStarredPurchasesUnderTheirDaysAndATapShowsTheProductsStars() {
        AllStarTransactionsActivity activity = Robolectric.buildActivity(AllStarTransactionsActivity.class).setup().get();
        RecyclerView list = activity.transactionsRecyclerView;
        TestHost.waitUntil(() -> list.getChildCount() >= 2);
        // The two seeded purchases are the oldest transactions, so they sit at the last two
        // adapter positions.
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        // Both rows must be laid out, not just present in the adapter, before their views can be
        // read.
        TestHost.waitUntil(() -> list.findViewHolderForAdapterPosition(last) != null && list.findViewHolderForAdapterPosition(last - 1) != null);
        View older = list.findViewHolderForAdapterPosition(last).itemView;
        View newer = list.findViewHolderForAdapterPosition(last - 1).itemView;
        assertEquals("Gezgin Kafe", TestHost.texts(older).get(0));
        assertTrue(TestHost.texts(older).contains("14"));
        assertTrue(TestHost.texts(newer).contains("6"));
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        int header = activity.getResources().getDimensionPixelSize(R.dimen.header);
        // Each of the two rows opens its own day, so each carries a top decoration at least the
        // header's height.
        assertTrue(manager.getTopDecorationHeight(older) >= header && manager.getTopDecorationHeight(newer) >= header);

        older.performClick();
        // Tapping expands the row in place, so the holder at the same position is read again after
        // the wait.
        TestHost.waitUntil(() -> TestHost.texts(list.findViewHolderForAdapterPosition(last).itemView).contains("1 x Hamburger"));
        assertTrue(TestHost.texts(list.findViewHolderForAdapterPosition(last).itemView).containsAll(List.of("2 x Türk Kahvesi", "+4", "+10")));
    }
}
