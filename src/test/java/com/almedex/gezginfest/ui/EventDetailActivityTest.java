/*
 * Exercises EventDetailActivity against the test backend for several event ids. It covers the
 * detail fields, the video and the venue map, hiding on an all-day event, starring, ticket limits
 * and totals, purchase errors, guest redirects to membership, and an event the server rejects.
 * setUp signs out, makes sure the backend runs and stores branch 1 as the selected venue before
 * any activity is built. The private open helper starts the activity with the id under "event_tag"
 * and waits until the header title has text, so every check runs after the event reply is applied.
 * tearDown waits for all requests and the calls they start.
 */
package com.almedex.gezginfest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.ui.detail.MoreInfoActivity;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.venue.AddressMapActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventDetailActivityTest {

    /**
     * The branch stored in setUp. The map marker's title must match its address, and the
     * AddressMapActivity extra must match its id.
     */
    private BranchModel branch;

    @Before
    public void setUp() throws Exception {
        TestHost.signOut();
        TestHost.server();
        // Branch 1 is stored in UserDefault before each test's activity is created.
        branch = TestHost.selectBranch(1);
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    @Test
    public void showsTheEventWithItsVideoAndVenueMapAndOpensTheMapAndMoreInfo() {
        EventDetailActivity detail = open("101");
        // The info view shows the event's start hour, and a separate view shows the door-opening
        // hour, each as HH:mm.
        assertEquals("21:00", detail.infoViewDetailActivity.getTvInfoViewDateAndHour().getText().toString());
        assertEquals("20:00", detail.tvEventDetailDoorsOpen.getText().toString());
        // TestHost.texts collects shown, non-empty TextViews in layout order, so the type
        // container must hold exactly these two labels in this order.
        assertEquals(List.of("Müzik", "Caz"), TestHost.texts(detail.eventTypeContainer));
        assertEquals("Kerem Aksoy Quartet Ana Sahne'de standartlar ve yeni bestelerle.", detail.tvEventDetailDescription.getText().toString());
        YouTubePlayerSupportFragment video = (YouTubePlayerSupportFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fragmentEventDetailYoutube);
        assertEquals(View.VISIBLE, detail.flEventDetailYoutube.getVisibility());
        // The YouTube fragment's player must have cued this video id; the test does not check that
        // it plays.
        assertEquals("M7lc1UVf-VE", video.getPlayer().getCuedVideoId());

        SupportMapFragment mapFragment = (SupportMapFragment) detail.getSupportFragmentManager().findFragmentById(R.id.mapEventDetailMap);
        GoogleMap[] map = new GoogleMap[1];
        // The map arrives through a callback, so the test waits for it. It then reads the first
        // marker, whose title must be the branch address.
        mapFragment.getMapAsync(ready -> map[0] = ready);
        TestHost.waitUntil(() -> map[0] != null);
        assertEquals(branch.address, map[0].getMarkers().get(0).getTitle());
        // Tapping the map view starts AddressMapActivity with the selected branch as a
        // serializable extra; only the branch id is compared.
        mapFragment.getView().performClick();
        assertEquals(branch.id, ((BranchModel) TestHost.started(AddressMapActivity.class).getSerializableExtra(AddressMapActivity.BRANCH_MODEL_TAG)).id);

        // The more button opens MoreInfoActivity, which must show the same description text as the
        // detail screen.
        TestHost.click(detail.tvEventDetailMoreBtn);
        MoreInfoActivity moreInfo = TestHost.next(MoreInfoActivity.class);
        assertEquals(detail.tvEventDetailDescription.getText().toString(),
                ((android.widget.TextView) moreInfo.findViewById(R.id.tvMoreInfoText)).getText().toString());
    }

    @Test
    public void anAllDayEventHidesItsHoursAndTickets() {
        // For event 301, every hour and ticket view must be GONE rather than only empty, and so
        // must the video frame.
        EventDetailActivity detail = open("301");
        for (View hidden : new View[]{detail.llTicketsContainer, detail.ticketsTitle, detail.tvEventDetailDateInfo,
                detail.tvEventDetailDoorsOpen, detail.ticketSellNotActiveContainer, detail.infoViewDetailActivity.getTvInfoViewDateAndHour()}) {
            assertEquals(View.GONE, hidden.getVisibility());
        }
        assertEquals(View.GONE, detail.flEventDetailYoutube.getVisibility());
    }

    @Test
    public void aSignedInUserStarsAndUnstarsTheEvent() throws Exception {
        // The bearer token is kept so that each favourite toggle is also checked on the server
        // through getFavorites, not only on screen.
        String token = "Bearer " + TestHost.signInNewUser().token;
        EventDetailActivity detail = open("102");
        TestHost.click(detail.eventFavoriteButton);
        // Starring shows the add_to_favorites modal, sets the button drawable to
        // R.drawable.yildiz_dolu, and makes event 102 the user's first favourite on the server.
        assertEquals(detail.getString(R.string.add_to_favorites), TestHost.modal().descriptionText.getText().toString());
        assertEquals(R.drawable.yildiz_dolu, shadowOf(detail.eventFavoriteButton.getDrawable()).getCreatedFromResId());
        assertEquals(102, ServiceBuilder.getEndpoints().getFavorites(token).execute().body().favorites.get(0).id);
        TestHost.modal().yesButton.performClick();

        TestHost.click(detail.eventFavoriteButton);
        // The second tap reverses the first: removed_from_favorites, R.drawable.yildiz_bos, and an
        // empty favourites list on the server.
        assertEquals(detail.getString(R.string.removed_from_favorites), TestHost.modal().descriptionText.getText().toString());
        assertEquals(R.drawable.yildiz_bos, shadowOf(detail.eventFavoriteButton.getDrawable()).getCreatedFromResId());
        assertEquals(0, ServiceBuilder.getEndpoints().getFavorites(token).execute().body().favorites.size());
    }

    @Test
    public void aGuestsStarLeadsToMembership() {
        // No sign-in happens in this test, so the star tap is made as a guest.
        EventDetailActivity detail = open("102");
        TestHost.click(detail.eventFavoriteButton);
        ModalDialog modal = TestHost.modal();
        assertEquals(List.of(detail.getString(R.string.warning), detail.getString(R.string.must_login_to_add_favorites)),
                List.of(modal.titleText.getText().toString(), modal.descriptionText.getText().toString()));
        // Confirming the warning is what starts the membership screen.
        modal.yesButton.performClick();
        TestHost.started(MembershipDashboardActivity.class);
    }

    @Test
    public void ticketsStopAtTheirLimitsTheOrderBarTotalsThemAndBuyingAddsThemToTheBasket() throws Exception {
        TestHost.signInNewUser();
        EventDetailActivity detail = open("101");
        // Event 101 has two ticket rows, taken in layout order as the early-entry row and the VIP
        // row.
        assertEquals(2, detail.llTicketsContainer.getChildCount());
        View early = detail.llTicketsContainer.getChildAt(0);
        View vip = detail.llTicketsContainer.getChildAt(1);
        // The texts in an early row are the ticket name, kept with its trailing space, and the
        // price.
        assertEquals(List.of("Genel Giriş (Erken Kayıt) ", "250 TL"), TestHost.texts(early));

        // Five plus taps run into the can_buy_max_x_tickets limit of "4", and the modal that names
        // it must be showing afterwards.
        for (int i = 0; i < 5; i++) {
            TestHost.click(early.findViewById(R.id.ivTicketPickerPlus));
        }
        assertEquals(detail.getString(R.string.can_buy_max_x_tickets, "4"), TestHost.modal().descriptionText.getText().toString());
        TestHost.modal().yesButton.performClick();
        // With early tickets picked, the order bar is visible.
        assertEquals(View.VISIBLE, detail.orderContainer.getVisibility());
        TestHost.click(vip.findViewById(R.id.ivTicketPickerPlus));
        TestHost.click(vip.findViewById(R.id.ivTicketPickerPlus));
        // The second VIP plus tap shows the last_x_tickets modal with "1".
        assertEquals(detail.getString(R.string.last_x_tickets, "1"), TestHost.modal().descriptionText.getText().toString());
        TestHost.modal().yesButton.performClick();
        assertEquals("TL 1600", detail.orderTotal.getText().toString());
        TestHost.click(early.findViewById(R.id.ivTicketPickerMinus));
        // 1600 minus 1350 is 250, the price of one early ticket, so the minus tap removed exactly
        // one of them. Four early tickets at 250 make 1000, which leaves 600 of the first total
        // for the VIP picks.
        assertEquals("TL 1350", detail.orderTotal.getText().toString());

        // Tapping the order bar sends the purchase, and the server's acceptance shows the
        // added_to_basket modal.
        TestHost.click(detail.orderContainer);
        assertEquals(detail.getString(R.string.added_to_basket), TestHost.modal().descriptionText.getText().toString());
    }

    @Test
    public void buyingBeforeTheSaleStartsShowsTheServersMessage() throws Exception {
        TestHost.signInNewUser();
        // For event 103 the server refuses the purchase. Its own message is shown under the error
        // title rather than a message built into the app.
        EventDetailActivity detail = open("103");
        TestHost.click(detail.llTicketsContainer.getChildAt(0).findViewById(R.id.ivTicketPickerPlus));
        TestHost.click(detail.orderContainer);
        ModalDialog modal = TestHost.modal();
        assertEquals(List.of(detail.getString(R.string.error), "Bu biletin satışı henüz başlamadı."),
                List.of(modal.titleText.getText().toString(), modal.descriptionText.getText().toString()));
    }

    @Test
    public void aGuestsBuyKeepsTheEventAndLeadsToMembership() {
        // Without a session, the buy tap asks the user to log in. Confirming starts membership,
        // and "101" is kept in UserDefault as the latest event id.
        EventDetailActivity detail = open("101");
        TestHost.click(detail.llTicketsContainer.getChildAt(0).findViewById(R.id.ivTicketPickerPlus));
        TestHost.click(detail.orderContainer);
        ModalDialog modal = TestHost.modal();
        assertEquals(detail.getString(R.string.must_login_to_buy_tickets), modal.descriptionText.getText().toString());
        modal.yesButton.performClick();
        TestHost.started(MembershipDashboardActivity.class);
        assertEquals("101", UserDefault.getInstance().getLatestEventId());
    }

    @Test
    public void anEventOfAnotherVenueShowsTheServersMessageAndItsTapsDoNothing() throws Exception {
        TestHost.signInNewUser();
        // The activity is built directly rather than through open, which waits for the header
        // title; here the test waits for the error modal instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class).putExtra("event_tag", "106");
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        ModalDialog modal = TestHost.modal();
        assertEquals(List.of(detail.getString(R.string.error), "Etkinlik bulunamadı."),
                List.of(modal.titleText.getText().toString(), modal.descriptionText.getText().toString()));
        // The error modal is dismissed before the taps, so they reach the screen under it.
        modal.yesButton.performClick();

        // After the server's error, the more and star taps must start no activity, which a null
        // result from getNextStartedActivity confirms.
        TestHost.click(detail.tvEventDetailMoreBtn);
        TestHost.click(detail.eventFavoriteButton);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Opens the event as the calendar's rows do, and waits for it to load. */
    private static EventDetailActivity open(String eventId) {
        // The event id is passed as a String extra under "event_tag".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class).putExtra("event_tag", eventId);
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        // Waiting for a non-empty header title ensures the event reply has been applied before any
        // view is checked; if it never comes, waitUntil fails after ten seconds.
        TestHost.waitUntil(() -> detail.tvEventDetailHeaderTitle.getText().length() > 0);
        return detail;
    }
}
