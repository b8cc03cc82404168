/*
 * Robolectric tests of the festival home (client type 3), which shows a web page and a tab pager.
 * The tests cover branch loading and the page's JavaScript bridge, the guest login detour for the
 * barcode tab, and back navigation. They also check the modals shown when the backend pays,
 * cancels or rejects an online sale. Every home built through home() is recorded in homes so
 * tearDown can pause and stop it. setUp resets the shared tab index so one test's tab does not
 * carry into the next.
 */
package com.almedex.gezginfest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProviders;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.request.OnlinePaymentRequest;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.ui.dialogs.StarEarnedModalDialog;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.wallet.OnlinePaymentActivity;
import com.almedex.gezginfest.ui.wallet.WalletFixture;
import com.almedex.gezginfest.ui.webviewfestival.WebViewFestivalDiscoverWebViewFragment;
import com.almedex.gezginfest.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.CardBilling;

@RunWith(RobolectricTestRunner.class)
public class WebviewFestivalHomepageActivityTest {

    private BackendServer server;
    /**
     * Every controller built by home(); tearDown walks this list.
     */
    private final List<ActivityController<WebviewFestivalHomepageActivity>> homes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestHost.signOut();
        server = TestHost.server();
        // latestTabIndex is a static shared across tests, so it is reset to the first tab before
        // each one.
        Constants.latestTabIndex = 0;
    }

    /** A home left started stays subscribed to payment events and would take later tests' ones. */
    @After
    public void tearDown() {
        for (ActivityController<WebviewFestivalHomepageActivity> home : homes) {
            home.pause().stop();
        }
        TestHost.settle();
    }

    private ActivityController<WebviewFestivalHomepageActivity> openHome() {
        // Mirrors StartTest: ClientType is set after the splash's create(), then the home is built
        // from the intent the splash started.
        Robolectric.buildActivity(SplashActivity.class).create();
        Constants.ClientType = 3;
        return home(TestHost.started(WebviewFestivalHomepageActivity.class));
    }

    private ActivityController<WebviewFestivalHomepageActivity> home(Intent intent) {
        // intent may be null, as after sign-in; the home is then built without the splash's
        // intent.
        ActivityController<WebviewFestivalHomepageActivity> home = Robolectric.buildActivity(WebviewFestivalHomepageActivity.class, intent).setup();
        homes.add(home);
        return home;
    }

    @Test
    public void loadsTheBranchAndTheClientsPageWhoseBridgeOpensTheWallet() throws Exception {
        TestHost.signInNewUser();
        WebviewFestivalHomepageActivity home = openHome().get();
        DashboardViewModel viewModel = ViewModelProviders.of(home).get(DashboardViewModel.class);
        // Branch details arrive asynchronously through the view model's LiveData, so the test
        // waits before reading the id.
        TestHost.waitUntil(() -> viewModel.getBranchDetailModel().getValue() != null);
        assertEquals(Constants.BranchId, viewModel.getBranchDetailModel().getValue().id);

        WebView webView = home.findViewById(R.id.webView);
        assertEquals("https://gezginfest.example/kesfet", shadowOf(webView).getLastLoadedUrl());
        // The bridge is fetched by the name the page registered with the WebView and called as the
        // page's JavaScript would call it.
        WebViewFestivalDiscoverWebViewFragment.EventPayProWebInterface bridge =
                (WebViewFestivalDiscoverWebViewFragment.EventPayProWebInterface) shadowOf(webView).getJavascriptInterface("EventPayProWebInterface");
        bridge.openWallet();
        // Idling the main looper runs whatever openWallet posted before the pager position is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WebviewFestivalHomepageActivity.PAGE_WALLET, home.vpDashboardViewPager.getCurrentItem());
    }

    @Test
    public void guestIsAskedToLogInForTheBarcodeWhichOpensAfterLogin() throws Exception {
        WebviewFestivalHomepageActivity home = openHome().get();
        // A guest choosing the barcode tab is sent to membership login and the pager stays on
        // discovery.
        home.navigation.setSelectedItemId(R.id.navigation_barcode);
        TestHost.started(MembershipDashboardActivity.class);
        assertEquals(WebviewFestivalHomepageActivity.PAGE_DISCOVERY, home.vpDashboardViewPager.getCurrentItem());

        TestHost.signInNewUser();
        // A new home built after sign-in opens on the barcode page, so the pending tab outlives
        // the first home.
        WebviewFestivalHomepageActivity afterLogin = home(null).get();
        assertEquals(WebviewFestivalHomepageActivity.PAGE_BARCODE, afterLogin.vpDashboardViewPager.getCurrentItem());
    }

    @Test
    public void backFromAnyTabLeavesTheHomeOpen() throws Exception {
        TestHost.signInNewUser();
        WebviewFestivalHomepageActivity home = openHome().get();
        // For notifications and profile, back returns the pager to discovery instead of leaving.
        for (int tab : new int[]{R.id.navigation_notifications, R.id.navigation_profile}) {
            home.navigation.setSelectedItemId(tab);
            home.onBackPressed();
            assertEquals(WebviewFestivalHomepageActivity.PAGE_DISCOVERY, home.vpDashboardViewPager.getCurrentItem());
        }
        // Back from barcode, wallet and discovery too must not finish the home.
        for (int tab : new int[]{R.id.navigation_barcode, R.id.navigation_wallet, R.id.navigation_discovery}) {
            home.navigation.setSelectedItemId(tab);
            home.onBackPressed();
        }
        assertFalse(home.isFinishing());
    }

    @Test
    public void aPaidSaleShowsSuccessAndThenTheStarsEarned() throws Exception {
        WalletFixture wallet = new WalletFixture();
        OnlinePaymentRequest payment = new OnlinePaymentRequest();
        // The card is added before the home opens; the card token goes into the payment request.
        payment.card_token = wallet.addCard();
        openHome();
        // Starts the app's watch on the signed-in user, as the sign-in screens do, so sale events
        // reach the home.
        watch();
        // Opening a transaction on the server makes the app start OnlinePaymentActivity.
        payment.transactionId = server.openOnlineTransaction(wallet.user.user.id, Map.of(3, 1));
        TestHost.started(OnlinePaymentActivity.class);

        // Paying is allowed only around this call; finally restores declines so later tests are
        // not charged.
        server.setCardBilling(WalletFixture.PAY_ALL);
        try {
            ServiceBuilder.getEndpoints().payOnlineTransaction(wallet.auth, payment).execute();
        } finally {
            server.setCardBilling(CardBilling.DECLINE_ALL);
        }
        ModalDialog success = TestHost.modal();
        assertEquals("Ödemeniz başarıyla tamamlandı.", success.descriptionText.getText().toString());
        // The success modal cannot be cancelled; only its yes button leads on to the stars modal.
        assertFalse(shadowOf(success).isCancelable());
        success.yesButton.performClick();
        // The stars dialog is the latest one shown once success is acknowledged.
        StarEarnedModalDialog stars = (StarEarnedModalDialog) ShadowDialog.getLatestDialog();
        assertTrue(stars.isShowing());
        assertEquals("10 Yıldız Kazandınız", stars.descriptionText.getText().toString());
    }

    @Test
    public void aSaleCanceledByTheSellerClosesThePaymentAndIsToldWhenTheHomeReturnsAndOneRejectedIsToo() throws Exception {
        LoginResponse login = TestHost.signInNewUser();
        ActivityController<WebviewFestivalHomepageActivity> home = openHome();
        watch();
        server.openOnlineTransaction(login.user.id, Map.of(1, 1));
        OnlinePaymentActivity payment = TestHost.next(OnlinePaymentActivity.class);
        // The home is stopped before the seller cancels, so the notice must wait until the home
        // comes back.
        home.pause().stop();
        server.cancelOnlineTransaction(login.user.id);
        // The cancel closes the open payment screen itself, even with the home stopped.
        TestHost.waitUntil(payment::isFinishing);
        home.restart().resume();
        ModalDialog canceled = TestHost.modal();
        assertEquals("İşlem satıcı tarafından iptal edildi.", canceled.descriptionText.getText().toString());
        canceled.dismiss();

        // A second sale on the same user, this time refused by the buyer through the reject
        // endpoint.
        int id = server.openOnlineTransaction(login.user.id, Map.of(1, 1));
        TestHost.started(OnlinePaymentActivity.class);
        // The user id is sent as a string next to the bearer token; the rejection modal appears
        // without the home being stopped.
        ServiceBuilder.getEndpoints().rejectOnlineTransaction("Bearer " + login.token, "" + login.user.id, id).execute();
        assertEquals("İşlemi reddettiniz.", TestHost.modal().descriptionText.getText().toString());
    }

    /** The app watches the signed-in user, as the sign-in screens start it. */
    private static void watch() {
        ((App) RuntimeEnvironment.getApplication()).checkFirebaseTransaction();
    }
}
