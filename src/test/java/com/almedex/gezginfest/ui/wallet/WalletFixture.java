package com.almedex.gezginfest.ui.wallet;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.network.Endpoints;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.request.AddCreditCardRequest;
import com.almedex.gezginfest.network.model.request.OnlinePaymentRequest;
import com.almedex.gezginfest.network.model.request.PaymentRequest;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.ui.ViewPagerAdapter;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.Map;

import backend.BackendServer;
import backend.CardBilling;

/** A signed-in new user's wallet filled through the app's endpoints, and a home's pager for its tabs. */
public final class WalletFixture {

    public static final CardBilling PAY_ALL = (cardToken, maskedNumber, amount) -> null;

    public final LoginResponse user;
    public final String auth;
    private final Endpoints api = ServiceBuilder.getEndpoints();

    public WalletFixture() throws IOException {
        user = TestHost.signInNewUser();
        auth = "Bearer " + user.token;
    }

    /** Saves a Visa card and returns its token. */
    public String addCard() throws IOException {
        AddCreditCardRequest card = new AddCreditCardRequest();
        card.cardHolderName = user.user.name;
        card.cardNumber = "4111111111111111";
        card.expireMonth = "12";
        card.expireYear = "2030";
        card.cvc = "123";
        api.addCreditCard(auth, card).execute();
        return api.getCards(auth).execute().body().cards.get(0).token;
    }

    /** Tops the balance up from the card, once per amount, with a bank that pays. */
    void topUp(String cardToken, double... amounts) throws IOException {
        BackendServer server = TestHost.server();
        server.setCardBilling(PAY_ALL);
        try {
            for (double amount : amounts) {
                PaymentRequest request = new PaymentRequest();
                request.amount = amount;
                request.card_token = cardToken;
                api.payment(auth, request).execute();
            }
        } finally {
            server.setCardBilling(CardBilling.DECLINE_ALL);
        }
    }

    /** Buys the products (id to quantity) at the venue and pays from the balance. */
    void buy(Map<Integer, Integer> products) throws IOException {
        OnlinePaymentRequest request = new OnlinePaymentRequest();
        request.transactionId = TestHost.server().openOnlineTransaction(user.user.id, products);
        api.payOnlineTransactionWithBalance(auth, request).execute();
    }

    /** Shows the fragment as a home shows its tab: a page of a ViewPager with ViewPagerAdapter. */
    static ActivityController<FragmentActivity> home(Fragment tab) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity home = controller.get();
        ViewPager pager = new ViewPager(home);
        pager.setId(View.generateViewId());
        home.setContentView(pager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(home.getSupportFragmentManager());
        adapter.addFragment(tab);
        pager.setAdapter(adapter);
        TestHost.waitUntil(() -> tab.getView() != null);
        return controller;
    }
}
