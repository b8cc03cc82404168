package com.almedex.gezginfest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProviders;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.webviewfestival.WebViewFestivalDiscoverWebViewFragment;
import com.almedex.gezginfest.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebviewFestivalHomepageActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.signOut();
        TestHost.server();
        Constants.latestTabIndex = 0;
    }

    private static WebviewFestivalHomepageActivity openHome() {
        Robolectric.buildActivity(SplashActivity.class).create();
        Constants.ClientType = 3;
        return TestHost.next(WebviewFestivalHomepageActivity.class);
    }

    @Test
    public void loadsTheBranchAndTheClientsPageWhoseBridgeOpensTheWallet() throws Exception {
        TestHost.signInNewUser();
        WebviewFestivalHomepageActivity home = openHome();
        DashboardViewModel viewModel = ViewModelProviders.of(home).get(DashboardViewModel.class);
        TestHost.waitUntil(() -> viewModel.getBranchDetailModel().getValue() != null);
        assertEquals(Constants.BranchId, viewModel.getBranchDetailModel().getValue().id);

        WebView webView = home.findViewById(R.id.webView);
        assertEquals("https://gezginfest.example/kesfet", shadowOf(webView).getLastLoadedUrl());
        WebViewFestivalDiscoverWebViewFragment.EventPayProWebInterface bridge =
                (WebViewFestivalDiscoverWebViewFragment.EventPayProWebInterface) shadowOf(webView).getJavascriptInterface("EventPayProWebInterface");
        bridge.openWallet();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WebviewFestivalHomepageActivity.PAGE_WALLET, home.vpDashboardViewPager.getCurrentItem());
    }

    @Test
    public void guestIsAskedToLogInForTheBarcodeWhichOpensAfterLogin() throws Exception {
        WebviewFestivalHomepageActivity home = openHome();
        home.navigation.setSelectedItemId(R.id.navigation_barcode);
        TestHost.started(MembershipDashboardActivity.class);
        assertEquals(WebviewFestivalHomepageActivity.PAGE_DISCOVERY, home.vpDashboardViewPager.getCurrentItem());

        TestHost.signInNewUser();
        WebviewFestivalHomepageActivity afterLogin = Robolectric.buildActivity(WebviewFestivalHomepageActivity.class).setup().get();
        assertEquals(WebviewFestivalHomepageActivity.PAGE_BARCODE, afterLogin.vpDashboardViewPager.getCurrentItem());
    }

    @Test
    public void backFromAnyTabLeavesTheHomeOpen() throws Exception {
        TestHost.signInNewUser();
        WebviewFestivalHomepageActivity home = openHome();
        for (int tab : new int[]{R.id.navigation_notifications, R.id.navigation_profile}) {
            home.navigation.setSelectedItemId(tab);
            home.onBackPressed();
            assertEquals(WebviewFestivalHomepageActivity.PAGE_DISCOVERY, home.vpDashboardViewPager.getCurrentItem());
        }
        for (int tab : new int[]{R.id.navigation_barcode, R.id.navigation_wallet, R.id.navigation_discovery}) {
            home.navigation.setSelectedItemId(tab);
            home.onBackPressed();
        }
        assertFalse(home.isFinishing());
    }
}
