/*
 * Robolectric tests of the dashboard calendar page. The page swaps a MusicFragment of type 1
 * (music), 2 (food) or 3 (culture) into its frame. Each tab shows day tabs over a pager of
 * MusicEventsFragment lists; music groups a day by venue and a clock icon flips it to a flat hour
 * list. shown() opens the dashboard on first use and waits until the wanted type has loaded its
 * days; page() returns a day's list once it has rows. Tests also check back navigation, fast
 * repeated taps, tabs left while loading, and a server error.
 */
package com.almedex.gezginfest.ui.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.DashboardFixture;
import com.almedex.gezginfest.ui.EventDetailActivity;
import com.almedex.gezginfest.ui.discovery.DiscoveryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    /**
     * Both stay null until the first shown() call, so each test calls shown() before touching
     * calendar.
     */
    private DashboardActivity home;
    private CalendarFragment calendar;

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
    public void musicHasADayTabPerDateAndGroupsADayByVenueTheClockSwitchesToFlatAndARowOpensTheEvent() {
        MusicFragment music = shown(1);
        // Music has four day tabs, and the second is today, shown by its two-digit day.
        assertEquals(4, music.tabLayout.getTabCount());
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd"));
        assertEquals(today, TestHost.texts(music.tabLayout.getTabAt(1).getCustomView()).get(0));

        RecyclerView day = page(music, 1);
        // Grouped layout: a venue header, then a row with times, artist and venue.
        assertEquals(List.of("Bahçe Sahnesi", "19:00\n20:30", "Elif Deniz", "Bahçe Sahnesi"), TestHost.texts(day).subList(0, 4));
        // The clock flips the day to a flat list headed by every stage; a second tap restores the
        // grouping.
        day.getChildAt(0).findViewById(R.id.clockImageView).performClick();
        TestHost.waitUntil(() -> TestHost.texts(day).get(0).equals("Tüm Sahneler"));
        assertEquals("Elif Deniz", TestHost.texts(day).get(2));
        day.getChildAt(0).findViewById(R.id.clockImageView).performClick();
        TestHost.waitUntil(() -> TestHost.texts(day).get(0).equals("Bahçe Sahnesi"));

        day.getChildAt(1).performClick();
        // The event id travels as a string extra.
        assertEquals("102", TestHost.started(EventDetailActivity.class).getStringExtra(EventDetailActivity.EVENT_TAG));

        // The featured row shows the event's day and hour.
        day.scrollToPosition(day.getAdapter().getItemCount() - 1);
        // Waited for, since the scrolled-to rows are bound after the scroll request.
        TestHost.waitUntil(() -> TestHost.texts(day).contains(LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMMM")) + " 21:00"));
    }

    @Test
    public void backToMusicAfterItsClockWasTappedShowsTheDayGroupedAndOneClockTapGivesTheHourList() {
        RecyclerView day = page(shown(1), 1);
        // Music is left in its flat state before switching to food.
        day.getChildAt(0).findViewById(R.id.clockImageView).performClick();
        TestHost.waitUntil(() -> TestHost.texts(day).get(0).equals("Tüm Sahneler"));
        calendar.foodContainer.performClick();
        shown(2);

        home.onBackPressed();
        // After back, music shows grouped again and one clock tap gives the flat list, so the flat
        // state is not carried over.
        RecyclerView again = page(shown(1), 1);
        assertEquals(List.of("Bahçe Sahnesi", "19:00\n20:30", "Elif Deniz", "Bahçe Sahnesi"), TestHost.texts(again).subList(0, 4));
        again.getChildAt(0).findViewById(R.id.clockImageView).performClick();
        TestHost.waitUntil(() -> TestHost.texts(again).get(0).equals("Tüm Sahneler"));
    }

    @Test
    public void tapsRightAfterTheClockRebuildsTheDayAreIgnored() {
        RecyclerView day = page(shown(1), 1);
        View clock = day.getChildAt(0).findViewById(R.id.clockImageView), row = day.getChildAt(1);
        // The second clock tap and the row tap land before the rebuild; ending flat shows the
        // second tap had no effect.
        clock.performClick();
        clock.performClick();
        row.performClick();
        TestHost.waitUntil(() -> TestHost.texts(day).get(0).equals("Tüm Sahneler"));
        Intent opened;
        // Each call pops one started intent until none remain; none may be an event detail.
        while ((opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertTrue(!EventDetailActivity.class.getName().equals(opened.getComponent().getClassName()));
        }
    }

    @Test
    public void tabsLeftBeforeTheirDaysArriveLeaveTheTabBackShownWithItsDaysOnce() {
        shown(1);
        calendar.foodContainer.performClick();
        // Running pending transactions makes each switch happen at once, before the tab's days
        // have arrived.
        calendar.getChildFragmentManager().executePendingTransactions();
        calendar.cultureContainer.performClick();
        calendar.getChildFragmentManager().executePendingTransactions();
        // Culture is left and food's view is built again, each while its days are still on the way.
        home.onBackPressed();
        MusicFragment food = shown(2);
        TestHost.settle();
        // After everything settles, food has its two days exactly once, not duplicated by the
        // earlier load.
        assertEquals(2, food.tabLayout.getTabCount());
    }

    @Test
    public void foodAndCultureListTheirDaysFlatAndBackReturnsTabByTabThenToDiscovery() {
        shown(1);
        calendar.foodContainer.performClick();
        MusicFragment food = shown(2);
        assertEquals(2, food.tabLayout.getTabCount());
        // Food lists a day flat, with no venue header.
        assertEquals(List.of("15:00\n17:00", "Cem Öz", "Atölye Çadırı"), TestHost.texts(page(food, 1)));

        calendar.cultureContainer.performClick();
        MusicFragment culture = shown(3);
        assertEquals(3, culture.tabLayout.getTabCount());
        // Culture's first day begins with an all-day event.
        assertEquals(List.of("Tüm\nGün", "Ayla Demir", "Sergi Salonu"), TestHost.texts(page(culture, 0)));

        home.onBackPressed();
        shown(2);
        int dark = home.getResources().getColor(R.color.colorPrimaryDark);
        // The chosen tab's container is dark and the one just left is not.
        assertEquals(dark, ((ColorDrawable) calendar.foodContainer.getBackground()).getColor());
        assertTrue(dark != ((ColorDrawable) calendar.cultureContainer.getBackground()).getColor());
        home.onBackPressed();
        shown(1);
        assertEquals(dark, ((ColorDrawable) calendar.musicContainer.getBackground()).getColor());
        home.onBackPressed();
        // Back from music leaves the calendar for discovery.
        assertTrue(DashboardFixture.shown(home) instanceof DiscoveryFragment);
    }

    @Test
    public void aServerErrorTakesTheSpinnerDownAndShowsNoDays() {
        shown(1);
        BranchModel unknown = new BranchModel();
        unknown.id = 99;
        // A branch id the server does not know makes the food request fail.
        UserDefault.getInstance().setSelectedBranch(unknown);
        calendar.foodContainer.performClick();
        // The type check is needed because the frame may still hold music while food loads.
        TestHost.waitUntil(() -> frame() instanceof MusicFragment && ((MusicFragment) frame()).type == 2
                && ((MusicFragment) frame()).progressBar.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, ((MusicFragment) frame()).tabLayout.getVisibility());
    }

    /** The calendar page of a new dashboard, or the tab of the given type once its days have loaded. */
    private MusicFragment shown(int type) {
        // Opened lazily so home and calendar are shared by every shown() call in a test.
        if (home == null) {
            home = DashboardFixture.open(0);
            calendar = (CalendarFragment) DashboardFixture.shown(home);
        }
        // A non-null, visible pager is the sign that the tab's days have loaded.
        TestHost.waitUntil(() -> frame() instanceof MusicFragment && ((MusicFragment) frame()).type == type
                && ((MusicFragment) frame()).pager != null && ((MusicFragment) frame()).pager.getVisibility() == View.VISIBLE);
        return (MusicFragment) frame();
    }

    private Fragment frame() {
        // The tab lives in the calendar's own child fragment manager, not the activity's.
        return calendar.getChildFragmentManager().findFragmentById(R.id.fragment_frame);
    }

    private static RecyclerView page(MusicFragment tab, int day) {
        // The page the pager holds: after back, the pages it had before, not the reloaded ones.
        MusicEventsFragment page = (MusicEventsFragment) tab.pagerAdapter.instantiateItem(tab.pager, day);
        // Waits until the page's view exists and its rows are laid out.
        TestHost.waitUntil(() -> page.rvCalendarFragment != null && page.rvCalendarFragment.getChildCount() > 0);
        return page.rvCalendarFragment;
    }
}
