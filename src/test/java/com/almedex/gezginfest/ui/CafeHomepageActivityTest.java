/*
 * Exercises the cafe home screen used for client type 2. It covers the discovery web page and its
 * JavaScript bridge, the login gate on the wallet tab, and back presses across tabs. openHome
 * creates the splash, sets Constants.ClientType to 2, then waits for and starts the
 * CafeHomepageActivity the splash asks for. setUp resets the stored session and the static
 * Constants.latestTabIndex, both shared between tests; tearDown lets network traffic settle.
 */
package com.almedex.gezginfest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.ui.cafe.CafeDiscoverWebViewFragment;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CafeHomepageActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.signOut();
        TestHost.server();
        // latestTabIndex is static, and the login test checks that it ends at 0, so it is reset
        // before every test.
        Constants.latestTabIndex = 0;
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    /** The cafe home as the splash opens it for client type 2. */
    public static CafeHomepageActivity openHome() {
        Robolectric.buildActivity(SplashActivity.class).create();
        // ClientType is set after the splash is created. TestHost.next then runs the main looper
        // until the splash starts CafeHomepageActivity, and builds that activity from the recorded
        // intent.
        Constants.ClientType = 2;
        return TestHost.next(CafeHomepageActivity.class);
    }

    @Test
    public void discoveryShowsTheClientsPageWhoseBridgeOpensVenuesAndWallet() throws Exception {
        TestHost.signInNewUser();
        CafeHomepageActivity home = openHome();
        WebView webView = home.findViewById(R.id.webView);
        assertEquals("https://gezginfest.example/kesfet", shadowOf(webView).getLastLoadedUrl());

        // The bridge is fetched from the WebView by the name it was registered under and called
        // directly, as script in the page would call it.
        CafeDiscoverWebViewFragment.EventPayProWebInterface bridge =
                (CafeDiscoverWebViewFragment.EventPayProWebInterface) shadowOf(webView).getJavascriptInterface("EventPayProWebInterface");
        bridge.openVenue();
        // The main looper is idled after each bridge call so that any work the call posts there
        // runs before the pager is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CafeHomepageActivity.PAGE_VENUE, home.vpDashboardViewPager.getCurrentItem());
        bridge.openWallet();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CafeHomepageActivity.PAGE_WALLET, home.vpDashboardViewPager.getCurrentItem());
    }

    @Test
    public void guestIsAskedToLogInForTheWalletWhichOpensAfterLogin() throws Exception {
        CafeHomepageActivity home = openHome();
        home.navigation.setSelectedItemId(R.id.navigation_wallet);
        // A guest tapping the wallet gets the membership screen instead. The home stays on
        // discovery, with the discovery item still selected.
        TestHost.started(MembershipDashboardActivity.class);
        assertEquals(CafeHomepageActivity.PAGE_DISCOVERY, home.vpDashboardViewPager.getCurrentItem());
        assertEquals(R.id.navigation_discovery, home.navigation.getSelectedItemId());

        TestHost.signInNewUser();
        // A home built after login must open straight on the wallet page, and latestTabIndex must
        // be back to 0 afterwards.
        CafeHomepageActivity afterLogin = Robolectric.buildActivity(CafeHomepageActivity.class).setup().get();
        assertEquals(CafeHomepageActivity.PAGE_WALLET, afterLogin.vpDashboardViewPager.getCurrentItem());
        assertEquals(0, Constants.latestTabIndex);
    }

    @Test
    public void backFromAnyTabLeavesTheHomeOpen() throws Exception {
        TestHost.signInNewUser();
        CafeHomepageActivity home = openHome();
        // Back from each of these three tabs returns the pager to discovery.
        for (int tab : new int[]{R.id.navigation_notifications, R.id.navigation_venue, R.id.navigation_profile}) {
            home.navigation.setSelectedItemId(tab);
            home.onBackPressed();
            assertEquals(CafeHomepageActivity.PAGE_DISCOVERY, home.vpDashboardViewPager.getCurrentItem());
        }
        home.navigation.setSelectedItemId(R.id.navigation_wallet);
        home.onBackPressed();
        // Back from the wallet and then back from discovery must still leave the activity open,
        // unlike the client type 1 dashboard, which finishes on back from discovery.
        home.navigation.setSelectedItemId(R.id.navigation_discovery);
        home.onBackPressed();
        assertFalse(home.isFinishing());
    }
}
