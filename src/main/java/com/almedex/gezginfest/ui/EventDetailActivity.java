/*
 * Shows one event loaded by the id passed in the intent, lets the user pick ticket quantities and
 * add them to the basket, and toggles the event as a favourite. onCreate wires the map and the app
 * bar fade, then requests the event detail. Its success callback stores eventModel and fills the
 * views through setViewData, which adds one TicketPickerView per price. Those pickers report back
 * through onPlusClicked and onMinusClicked, which update the tickets map that drives the sliding
 * order bar and that payForTickets sends when the bar is tapped. Every request sends the token
 * stored in UserDefault as a Bearer header.
 */
package com.almedex.gezginfest.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.network.model.TicketPricesModel;
import com.almedex.gezginfest.network.model.request.AddBasketRequest;
import com.almedex.gezginfest.network.model.request.Ticket;
import com.almedex.gezginfest.network.model.response.BasketResponse;
import com.almedex.gezginfest.network.model.response.EventDetailResponse;
import com.almedex.gezginfest.network.model.response.FavoritesResponse;
import com.almedex.gezginfest.ui.detail.MoreInfoActivity;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.venue.AddressMapActivity;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.widget.InfoView;
import com.almedex.gezginfest.widget.TImageView;
import com.almedex.gezginfest.widget.TicketPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the map-ready and map-click listener for the embedded map, and as the TicketListener for
 * every picker row it creates.
 */
public class EventDetailActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnMapClickListener, TicketPickerView.TicketListener {

    /**
     * Intent extra key for the event id. onCreate reads it with getStringExtra, so the caller must
     * put a String; any other type reads back as null.
     */
    public static final String EVENT_TAG = "event_tag";

    /**
     * onCreate touches bound views right after super.onCreate, so binding must be finished by the
     * time that call returns.
     */
    @BindView(R.id.eventFavoriteButton)
    ImageView eventFavoriteButton;

    @BindView(R.id.ivEventBackground)
    TImageView ivEventBackground;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.infoViewDetailActivity)
    InfoView infoViewDetailActivity;

    @BindView(R.id.tvEventDetailHeaderTitle)
    TextView tvEventDetailHeaderTitle;

    @BindView(R.id.tvEventDetailMoreBtn)
    TextView tvEventDetailMoreBtn;

    @BindView(R.id.tvEventDetailDescription)
    TextView tvEventDetailDescription;

    @BindView(R.id.tvEventDetailDateInfo)
    TextView tvEventDetailDateInfo;

    @BindView(R.id.tvEventDetailDoorsOpen)
    TextView tvEventDetailDoorsOpen;

    @BindView(R.id.orderContainer)
    ConstraintLayout orderContainer;

    @BindView(R.id.tvEventDetailType)
    TextView tvEventDetailType;

    @BindView(R.id.tvEventDetailType2)
    TextView tvEventDetailType2;

    @BindView(R.id.orderDataContainer)
    ConstraintLayout orderDataContainer;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.llTicketsContainer)
    LinearLayout llTicketsContainer;

    @BindView(R.id.eventTypeContainer)
    LinearLayout eventTypeContainer;

    @BindView(R.id.ticketsTitle)
    TextView ticketsTitle;

    @BindView(R.id.ticketSellNotActiveContainer)
    ConstraintLayout ticketSellNotActiveContainer;

    @BindView(R.id.openHourTitle)
    TextView openHourTitle;

    @BindView(R.id.orderTotal)
    TextView orderTotal;

    @BindView(R.id.flEventDetailYoutube)
    FrameLayout flEventDetailYoutube;

    /**
     * Set only by initializeYoutubePlayer, and only when the layout contains the player fragment.
     */
    private YouTubePlayerSupportFragment youTubePlayerFragment;

    /**
     * The key handed to the player fragment's initialize call.
     */
    private final String API_KEY = "YOUR_YOUTUBE_API_KEY";

    @OnClick(R.id.ivBackButton)
    @Override
    protected void onBackPressedEmptyBackStack() {
        // The back arrow in the layout runs the same path as a back press with an empty back
        // stack.
        superOnBackPressed();
    }

    /**
     * Both the more button and the more text open the full description; a tap before eventModel is
     * loaded does nothing.
     */
    @OnClick({R.id.more, R.id.tvEventDetailMoreBtn})
    public void onClickMoreInfo() {
        if (eventModel == null) {
            return;
        }
        Intent moreInfo = new Intent(this, MoreInfoActivity.class);
        moreInfo.putExtra("more_info", eventModel.translation.description);
        startActivity(moreInfo);
    }

    /**
     * Stays null until the detail request succeeds. updateOrderTotal reads it without a check, but
     * it runs only from picker callbacks, and the pickers are created from eventModel.prices.
     */
    private EventModel eventModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_detail;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The branch id is read once and used both for the visibility check below and as a request
        // parameter.
        int branchId = UserDefault.getInstance().getSelectedBranch().id;
        // When the selected branch id equals 4, the ticket-sale-not-active notice is hidden from
        // the start.
        if(branchId == 4){
            ticketSellNotActiveContainer.setVisibility(View.GONE);
        }
        // The map and the scroll listener are set up before the request, so they work while the
        // detail is still loading.
        setMap();
        setAppBarAnimation();
        String eventId = getIntent().getStringExtra(EVENT_TAG);

        String userToken = UserDefault.getInstance().getToken();
        // The token gets a "Bearer " prefix; the branch id and the raw event id string become the
        // request parameters.
        Call<EventDetailResponse> response = ServiceBuilder.getEndpoints().getEventDetail("Bearer " + userToken, branchId, eventId);

        response.enqueue(new NetworkCallback<EventDetailResponse>() {
            @Override
            public void showLoading() {
                showFullScreenProgressDialog(false);
            }

            @Override
            public void hideLoading() {
                dismissFullScreenProgressDialog();
            }

            @Override
            public void onConnectionFail() {
                showConnectionError();
            }

            @Override
            public void onError(BaseResponse baseResponse, Response<EventDetailResponse> response) {
                // Shows the message text from the server's error body in an error modal.
                ModalDialog modalDialog = new ModalDialog(EventDetailActivity.this);
                modalDialog.show();
                modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(baseResponse.message)
                        .setTitle(getResources().getString(R.string.error))
                        .setYesButtonText(getResources().getString(R.string.modal_ok));
            }

            @Override
            public void onSuccess(Response<EventDetailResponse> response) {

                // The model must be assigned before setViewData, because that method and every
                // click handler read it. Until this callback runs the field is null, so the
                // more-info and favourite actions do nothing earlier.
                eventModel = response.body().eventModel;
                setViewData();
                // Seeding the flag from the server lets the first tap on the star pick the right
                // endpoint, favourite or unfavourite.
                isFavorited = response.body().eventModel.isFavorited;
                if (response.body().eventModel.isFavorited) {
                    eventFavoriteButton.setImageResource(R.drawable.yildiz_dolu);
                } else {
                    eventFavoriteButton.setImageResource(R.drawable.yildiz_bos);
                }
                // For all-day events, setViewData has already filled these views and added the
                // pickers, so they are hidden here rather than never built.
                if(response.body().eventModel.isAllDay){
                    llTicketsContainer.setVisibility(View.GONE);
                    eventTypeContainer.setVisibility(View.GONE);
                    tvEventDetailMoreBtn.setVisibility(View.GONE);
                    tvEventDetailDoorsOpen.setVisibility(View.GONE);
                    openHourTitle.setVisibility(View.GONE);
                    ticketSellNotActiveContainer.setVisibility(View.GONE);
                    ticketsTitle.setVisibility(View.GONE);
                    tvEventDetailDateInfo.setVisibility(View.GONE);
                    infoViewDetailActivity.getTvInfoViewDateAndHour().setVisibility(View.GONE);
                }
                try {
                    // Prints the list image URL for diagnostics. An exception from getImageUrl is
                    // only logged, so the callback still completes.
                    System.out.println("Image:" + eventModel.getImageUrl("list_featured_view"));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Local mirror of the server's favourite state. It starts false and changes only when a
     * favourite or unfavourite call succeeds.
     */
    boolean isFavorited;

    /** The error shown when a request of this screen cannot reach the server. */
    private void showConnectionError() {
        ModalDialog modalDialog = new ModalDialog(EventDetailActivity.this);
        modalDialog.show();
        modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                .setDescription(getResources().getString(R.string.internet_connection_error))
                .setTitle(getResources().getString(R.string.error))
                .setYesButtonText(getResources().getString(R.string.modal_ok));
    }

    /**
     * Turns the tickets map into one Ticket per entry and sends them to the basket endpoint.
     * Because onMinusClicked stores counts instead of removing entries, rows that went back to
     * zero are sent with quantity 0. For example, adult 2 and student 0 give two Ticket objects.
     * Both loading callbacks are empty, so no progress indicator appears, and the map is not
     * cleared after success.
     */
    public void payForTickets() {
        String userToken = UserDefault.getInstance().getToken();
        ArrayList<Ticket> basketTickets = new ArrayList<>();
        for (HashMap.Entry<TicketPricesModel, Integer> entry : tickets.entrySet()) {
            int ticketCount = entry.getValue();

            Ticket t = new Ticket();
            t.id = entry.getKey().id;
            t.quantity = ticketCount;
            basketTickets.add(t);
        }
        AddBasketRequest addBasketRequest = new AddBasketRequest();
        addBasketRequest.tickets = basketTickets;

        ServiceBuilder.getEndpoints().addToBasket("Bearer " + userToken, addBasketRequest).enqueue(new NetworkCallback<BasketResponse>() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onConnectionFail() {
                showConnectionError();
            }

            @Override
            public void onError(BaseResponse baseResponse, Response<BasketResponse> response) {
                ModalDialog modalDialog = new ModalDialog(EventDetailActivity.this);
                modalDialog.show();
                modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(baseResponse.message)
                        .setTitle(getResources().getString(R.string.error))
                        .setYesButtonText(getResources().getString(R.string.modal_ok));
            }

            @Override
            public void onSuccess(Response<BasketResponse> response) {
                ModalDialog modalDialog = new ModalDialog(EventDetailActivity.this);
                modalDialog.show();
                modalDialog.setModalType(ModalDialog.ModalType.POSITIVE)
                        .setDescription(getResources().getString(R.string.added_to_basket))
                        .setTitle(getResources().getString(R.string.success))
                        .setYesButtonText(getResources().getString(R.string.modal_ok));
            }
        });
    }


    private void setMap() {
        // The cast and the getMapAsync call expect the map fragment to be in this layout.
        // getMapAsync later calls onMapReady on this activity.
        SupportMapFragment mapFragment = ((SupportMapFragment) this.getSupportFragmentManager().findFragmentById(R.id.mapEventDetailMap));
        mapFragment.getMapAsync(this);
    }

    private void initializeYoutubePlayer(String videoId) {

        // Returns without doing anything when the layout has no player fragment. In that case the
        // frame that setViewData just made visible stays empty.
        youTubePlayerFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager().
                findFragmentById(R.id.fragmentEventDetailYoutube);
        if (youTubePlayerFragment == null) {
            return;
        }

        youTubePlayerFragment.initialize(API_KEY,new YouTubePlayer.OnInitializedListener(){
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                                YouTubePlayer youTubePlayer,
                                                boolean wasRestored) {

                // When the player was restored it already has its state, so the video is cued only
                // on a fresh start. cueVideo loads the video without starting playback.
                if (!wasRestored) {
                    youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                    youTubePlayer.cueVideo(videoId);
                }
            }

            // A failed player start is ignored, and the frame stays visible.
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                YouTubeInitializationResult youTubeInitializationResult) {

            }
        });
    }


    /**
     * Fills every detail view from eventModel, so it must run only after that field is assigned.
     */
    private void setViewData() {

        // A missing or empty video id hides the whole video frame; otherwise the frame is shown
        // and the player is started with that id.
        if (eventModel.youtubeVideo != null && !TextUtils.isEmpty(eventModel.youtubeVideo)) {
            flEventDetailYoutube.setVisibility(View.VISIBLE);
            initializeYoutubePlayer(eventModel.youtubeVideo);
        } else {
            flEventDetailYoutube.setVisibility(View.GONE);
        }

        // The same eventDate string is parsed with the yyyy_MM_dd pattern twice: once into a full
        // date and once into a weekday name. Both are joined below as "date, weekday" followed by
        // the hour on a new line.
        String formattedDate = DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(),
                DateUtil.DatePatternEnums.dd_MMMM_yyyy.getPattern(), eventModel.eventDate);

        String formattedDay = DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(),
                DateUtil.DatePatternEnums.EEEE.getPattern(), eventModel.eventDate);
        try{
            // A detail image URL that contains "default" collapses the app bar without animation.
            // Any exception from getImageUrl is only logged, and the bar stays expanded.
            if(eventModel.getImageUrl("detail_view").contains("default") ){
                appbar.setExpanded(false, false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            // Kept in its own try so that a failure in the check above does not stop the image
            // load, and the reverse.
            ivEventBackground.loadImageWithCrop(eventModel.getImageUrl("detail_view"));
        }catch (Exception e){
            e.printStackTrace();
        }

        // The info view over the header shows the artist name and hour, and setAppBarAnimation
        // fades it out as the bar collapses.
        infoViewDetailActivity.setTvInfoViewName(eventModel.artist.name);
        infoViewDetailActivity.setTvInfoViewDateAndHour(eventModel.eventHour);

        tvEventDetailHeaderTitle.setText(eventModel.artist.name);
        tvEventDetailDateInfo.setText(formattedDate + ", " + formattedDay + "\n" + eventModel.eventHour);
        tvEventDetailDoorsOpen.setText(eventModel.doorOpen);
        // The description is HTML, so it is converted to styled text instead of being shown raw.
        tvEventDetailDescription.setText(Html.fromHtml(eventModel.translation.description));
        // A type label is set only when it has a translation; otherwise the text from the layout
        // stays.
        if(eventModel.eventType.translation != null) {
            tvEventDetailType.setText(eventModel.eventType.translation.name);
        }
        if(eventModel.musicType.translation != null) {
            tvEventDetailType2.setText(eventModel.musicType.translation.name);
        }
        // Adds one picker per price, in list order, each reporting to this activity. A price with
        // no picker can never reach the tickets map.
        for (TicketPricesModel price : eventModel.prices) {
            TicketPickerView ticketPickerView = new TicketPickerView(this);
            ticketPickerView.setTicketListener(this);
            ticketPickerView.setData(price);
            llTicketsContainer.addView(ticketPickerView);
        }
    }

    private void setAppBarAnimation() {
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Percentage is the collapsed fraction: 0 when fully expanded, 1 when fully collapsed.
            // With an offset of -150 and a range of 300, it is 0.5: the title alpha is 0.5 and the
            // info view alpha is 1 - 1.05 = -0.05. The factor 2.1 fades the info view out by about
            // 48% of the scroll.
            float percentage = ((float) Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange());
            tvEventDetailHeaderTitle.setAlpha(percentage);
            infoViewDetailActivity.setAlpha(1 - (percentage * 2.1f));
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        try {
            // Customise the styling of the base map using a JSON object defined
            // in a raw resource file.
            googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            this, R.raw.googlemapsstyle));
        } catch (Resources.NotFoundException e) {

            e.printStackTrace();
        }

        // The map is centred on the selected branch from UserDefault, not on a location taken from
        // the event.
        BranchModel currentBranch = UserDefault.getInstance().getSelectedBranch();

        // Latitude and longitude are stored as strings. Double.parseDouble throws
        // NumberFormatException if either one is not numeric.
        LatLng freedomLP = new LatLng(Double.parseDouble(currentBranch.lat), Double.parseDouble(currentBranch.lng));

        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(freedomLP, 16));
        googleMap.setOnMapClickListener(this);
        // An anchor of 0.5, 0.5 centres the pin image on the point, and showInfoWindow opens the
        // address title right away.
        googleMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_image))
                .title(currentBranch.address)
                .anchor(0.5f, 0.5f)
                .position(freedomLP)).showInfoWindow();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Any tap opens the address screen for the selected branch; the tapped coordinates are not
        // used.
        Intent intent = new Intent(this, AddressMapActivity.class);
        intent.putExtra("branch_model_tagx", UserDefault.getInstance().getSelectedBranch());
        startActivity(intent);

    }


    @OnClick(R.id.eventFavoriteButton)
    public void favoriteAction() {

        // A logged-in user toggles the favourite on the server. A guest gets a modal whose OK
        // button opens the membership dashboard.
        if (UserDefault.getInstance().isLoggedIn()) {
            // Until the event has loaded there is nothing to favourite.
            if (eventModel == null) {
                return;
            }

            String userToken = UserDefault.getInstance().getToken();
            // The flag changes only in a success callback. A second tap before the response
            // arrives sends the same request again.
            if (isFavorited) {

                Call<FavoritesResponse> response = ServiceBuilder.getEndpoints().unfavoriteEvent("Bearer " + userToken, eventModel.id);

                response.enqueue(new NetworkCallback<FavoritesResponse>() {
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void onConnectionFail() {

                    }

                    @Override
                    public void onError(BaseResponse baseResponse, Response<FavoritesResponse> response) {

                    }

                    @Override
                    public void onSuccess(Response<FavoritesResponse> response) {


                        // The flag is cleared first, so the check below always picks the empty
                        // star. On failure nothing is shown, and both the flag and the icon stay
                        // unchanged.
                        isFavorited = false;
                        ModalDialog modalDialog = new ModalDialog(EventDetailActivity.this);
                        modalDialog.show();
                        modalDialog.setModalType(ModalDialog.ModalType.POSITIVE)
                                .setDescription(getResources().getString(R.string.removed_from_favorites))
                                .setTitle(getResources().getString(R.string.success))
                                .setYesButtonText(getResources().getString(R.string.modal_ok));
                        if (isFavorited) {
                            eventFavoriteButton.setImageResource(R.drawable.yildiz_dolu);
                        } else {
                            eventFavoriteButton.setImageResource(R.drawable.yildiz_bos);
                        }
                    }
                });
            } else {
                // This endpoint returns a list of FavoritesResponse, unlike the unfavourite call,
                // which returns a single one.
                Call<List<FavoritesResponse>> response = ServiceBuilder.getEndpoints().favoriteEvent("Bearer " + userToken, eventModel.id);

                response.enqueue(new NetworkCallback<List<FavoritesResponse>>() {
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void onConnectionFail() {

                    }

                    @Override
                    public void onError(BaseResponse baseResponse, Response<List<FavoritesResponse>> response) {
                        // A failed favourite call is only printed; the user sees nothing, and the
                        // flag stays false.
                        System.out.print("favoriteEvent fail");
                    }

                    @Override
                    public void onSuccess(Response<List<FavoritesResponse>> response) {
                        System.out.print("favoriteEvent");
                        // The flag is set before the icon check, so the check below always picks
                        // the filled star.
                        isFavorited = true;
                        ModalDialog modalDialog = new ModalDialog(EventDetailActivity.this);
                        modalDialog.show();
                        modalDialog.setModalType(ModalDialog.ModalType.POSITIVE)
                                .setDescription(getResources().getString(R.string.add_to_favorites))
                                .setTitle(getResources().getString(R.string.success))
                                .setYesButtonText(getResources().getString(R.string.modal_ok));
                        if (isFavorited) {
                            eventFavoriteButton.setImageResource(R.drawable.yildiz_dolu);
                        } else {
                            eventFavoriteButton.setImageResource(R.drawable.yildiz_bos);
                        }
                    }
                });
            }
        } else {
            // A guest is only warned; no request is made.
            ModalDialog modalDialog = new ModalDialog(EventDetailActivity.this);
            modalDialog.show();
            modalDialog.setModalType(ModalDialog.ModalType.NORMAL)
                    .setDescription(getResources().getString(R.string.must_login_to_add_favorites))
                    .setTitle(getResources().getString(R.string.warning))
                    .setYesButtonText(getResources().getString(R.string.modal_ok))
                    .setClickListener(new ModalDialog.ClickListener() {
                        @Override
                        public void okeyClicked() {
                            Intent intent = new Intent(EventDetailActivity.this, MembershipDashboardActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void cancelClicked() {

                        }
                    });
        }
    }

    /**
     * The total is checked before the new count is stored, so 0 means this is the first paid
     * ticket. The bar is moved down by its own height and animated back to 0, so it slides up.
     * setListener(null) clears the listener left by a slide-down, which would otherwise hide the
     * bar when this animation ends. A ticket priced 0 keeps the total at 0, so the slide-up runs
     * again on every plus.
     */
    @Override
    public void onPlusClicked(TicketPricesModel ticketPricesModel, int ticketCount) {
        if (getOrderTotal() == 0) {
            orderContainer.setVisibility(View.VISIBLE);
            orderContainer.setTranslationY(orderContainer.getHeight());
            orderContainer.animate().translationY(0).setListener(null);
        }

        tickets.put(ticketPricesModel, ticketCount);
        updateOrderTotal();
    }

    @Override
    public void onMinusClicked(TicketPricesModel ticketPricesModel, int ticketCount) {
        // Here the count is stored first, so a total of 0 means nothing remains after this tap.
        // The bar slides down by its height and becomes INVISIBLE only when the animation ends.
        tickets.put(ticketPricesModel, ticketCount);
        if (getOrderTotal() == 0) {
            orderContainer.animate().translationY(orderContainer.getHeight()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    orderContainer.setVisibility(View.INVISIBLE);
                }
            });
        }
        updateOrderTotal();
    }

    void updateOrderTotal() {
        // The currency code comes from the first price only and is put in front of the total. For
        // example, "USD" and 150 give "USD 150".
        orderTotal.setText(eventModel.prices.get(0).priceType.currencyCode + " " + getOrderTotal());
    }

    /**
     * Maps each price row to its current count. Every picker passes its own price object, so each
     * row updates one entry. Counts are overwritten and never removed, so entries with zero stay
     * in the map.
     */
    HashMap<TicketPricesModel, Integer> tickets = new HashMap<>();

    /**
     * Sums count times price for every entry in a double, and the int cast drops any fraction.
     * With 2 × 12.5 + 1 × 9.99 = 34.99, the result is 34. An empty map gives 0, which is the value
     * the plus and minus handlers use to show or hide the order bar.
     */
    int getOrderTotal() {
        double total = 0;
        for (HashMap.Entry<TicketPricesModel, Integer> entry : tickets.entrySet()) {
            total += entry.getValue() * entry.getKey().price;
        }
        return (int) total;
    }

    @Override
    public void maxTicketCountError(int maxTicketCount) {
        // Called by a picker when its count would go past its limit; the limit is put into the
        // message as text.
        ModalDialog modalDialog = new ModalDialog(EventDetailActivity.this);
        modalDialog.show();
        modalDialog.setModalType(ModalDialog.ModalType.NORMAL)
                .setDescription(getResources().getString(R.string.can_buy_max_x_tickets, maxTicketCount + ""))
                .setTitle(getResources().getString(R.string.warning))
                .setYesButtonText(getResources().getString(R.string.modal_ok));
    }

    @Override
    public void lastAvailableTicketsError(int ticketCount) {
        // Called by a picker when few tickets are left; the remaining count is put into the
        // message as text.
        ModalDialog modalDialog = new ModalDialog(EventDetailActivity.this);
        modalDialog.show();
        modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                .setDescription(getResources().getString(R.string.last_x_tickets, ticketCount + ""))
                .setTitle(getResources().getString(R.string.warning))
                .setYesButtonText(getResources().getString(R.string.modal_ok));
    }

    private int lastOrderTotal;

    /**
     * Tapping the total records it in lastOrderTotal, then sends the basket for a logged-in user
     * or shows a login prompt for a guest.
     */
    @OnClick(R.id.orderTotal)
    public void onViewClicked() {
        lastOrderTotal = getOrderTotal();

        if (UserDefault.getInstance().isLoggedIn()) {
            payForTickets();
        } else {
            ModalDialog modalDialog = new ModalDialog(this);
            modalDialog.show();
            modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                    .setDescription(getResources().getString(R.string.must_login_to_buy_tickets))
                    .setTitle(getResources().getString(R.string.warning))
                    .setYesButtonText(getResources().getString(R.string.login_now))
                    .setClickListener(new ModalDialog.ClickListener() {
                        @Override
                        public void okeyClicked() {

                            // Before the dashboard opens, the event id is saved as text in
                            // UserDefault as the latest event id.
                            UserDefault.getInstance().setLatestEventId(eventModel.id + "");

                            Intent intent = new Intent(EventDetailActivity.this, MembershipDashboardActivity.class);
                            startActivity(intent);

                        }

                        @Override
                        public void cancelClicked() {

                        }
                    });
        }

    }
}
