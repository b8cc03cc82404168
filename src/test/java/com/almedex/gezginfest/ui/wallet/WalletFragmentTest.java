package com.almedex.gezginfest.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.response.ClientResponse;
import com.almedex.gezginfest.util.ClientSettings;
import com.almedex.gezginfest.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {

    private ClientResponse.Client client;

    @Before
    public void setUp() throws Exception {
        TestHost.signOut();
        TestHost.server();
        client = ServiceBuilder.getEndpoints().getClient(Constants.ClientId).execute().body().client;
        ClientSettings.getInstance().setClient(client);
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    @Test
    public void showsBalanceNameStarsAndTheThreeLatestTransactionsAndItsBoxesOpenTheirScreens() throws Exception {
        WalletFixture wallet = new WalletFixture();
        wallet.topUp(wallet.addCard(), 25, 25, 25);
        wallet.buy(Map.of(1, 2));
        WalletFragment tab = WalletFragment.newInstance();
        WalletFixture.home(tab);
        TestHost.waitUntil(() -> tab.binding.nameSurname.length() > 0 && tab.binding.balanceTextView.getText().toString().equals("₺ 25.00")
                && tab.binding.transactionsRecyclerView.getChildCount() == 3);

        assertEquals(wallet.user.user.name, tab.binding.nameSurname.getText().toString());
        List<String> rows = TestHost.texts(tab.binding.transactionsRecyclerView);
        assertEquals(List.of("Gezgin Kafe", "-50 ₺", "Bakiye Yükleme", "+25 ₺"), List.of(rows.get(0), rows.get(2), rows.get(3), rows.get(5)));
        assertTrue(TestHost.texts(tab.binding.boxItemsRecyclerView).contains("4"));

        List<Class<? extends Activity>> opened = List.of(AddCreditActivity.class, AllStarTransactionsActivity.class,
                PaymentMethodsMainActivity.class, AllTransactionsActivity.class);
        for (int i = 0; i < opened.size(); i++) {
            tab.binding.boxItemsRecyclerView.getChildAt(i).performClick();
            TestHost.started(opened.get(i));
        }
        tab.binding.allTransactionsTextView.performClick();
        TestHost.started(AllTransactionsActivity.class);
    }

    @Test
    public void withoutTheStarPaymentTheStarsBoxIsLeftOutAndTapsGoByBoxId() {
        client.starPaymentStatus = 0;
        ClientSettings.getInstance().setClient(client);
        WalletFragment tab = WalletFragment.newInstance();
        WalletFixture.home(tab);
        RecyclerView boxes = tab.binding.boxItemsRecyclerView;
        TestHost.waitUntil(() -> boxes.getChildCount() == 3);

        boxes.getChildAt(1).performClick();
        TestHost.started(PaymentMethodsMainActivity.class);
    }

    @Test
    public void noDataViewGoesWhenALaterLoadHasTransactions() throws Exception {
        WalletFixture wallet = new WalletFixture();
        String card = wallet.addCard();
        WalletFragment tab = WalletFragment.newInstance();
        ActivityController<FragmentActivity> home = WalletFixture.home(tab);
        TestHost.waitUntil(() -> tab.binding.noDataLayout.getVisibility() == View.VISIBLE);
        TestHost.settle();
        assertEquals(View.INVISIBLE, tab.binding.allTransactionsTextView.getVisibility());

        wallet.topUp(card, 15);
        home.pause().resume();
        TestHost.waitUntil(() -> tab.binding.transactionsRecyclerView.getChildCount() == 1);
        assertEquals(View.GONE, tab.binding.noDataLayout.getVisibility());
        assertEquals(View.VISIBLE, tab.binding.allTransactionsTextView.getVisibility());
    }

    @Test
    public void withoutAStoredUserIdTheTokenIsClearedAndNoTransactionsAreAsked() throws Exception {
        WalletFixture wallet = new WalletFixture();
        wallet.topUp(wallet.addCard(), 15);
        UserDefault.getInstance().setUserId(null);
        WalletFragment tab = WalletFragment.newInstance();
        WalletFixture.home(tab);
        TestHost.waitUntil(() -> tab.binding.balanceTextView.getText().toString().equals("₺ 15.00"));
        long end = System.currentTimeMillis() + 500;
        TestHost.waitUntil(() -> System.currentTimeMillis() > end);

        assertNull(UserDefault.getInstance().getToken());
        assertEquals(0, tab.binding.transactionsRecyclerView.getChildCount());
    }
}
