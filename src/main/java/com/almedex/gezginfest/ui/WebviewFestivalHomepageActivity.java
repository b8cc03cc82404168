/*
 * Home screen for the webview festival client type: a bottom navigation bar drives a five-page
 * pager whose pages cannot be swiped. Tapping a tab moves the pager, but the barcode, wallet and
 * profile tabs first need a logged-in user. For a guest, the tab index goes into
 * Constants.latestTabIndex and the membership screen opens; onCreate selects that tab again the
 * next time this activity is created. onCreate also loads the branch detail into the shared
 * DashboardViewModel. While started, the activity listens on EventBus for the closing of an online
 * payment, asks the server for the transaction result and shows a dialog for it.
 */
package com.almedex.gezginfest.ui;

import static com.google.android.material.bottomnavigation.LabelVisibilityMode.LABEL_VISIBILITY_LABELED;

import android.content.Intent;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.events.CloseOnlinePaymentEvent;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.NetworkCallbackNew;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.CheckTransactionResultResponse;
import com.almedex.gezginfest.network.model.response.BranchDetailResponse;
import com.almedex.gezginfest.ui.cafe.CafeNotificationsFragment;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.ui.dialogs.StarEarnedModalDialog;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.profile.ProfileFragment;
import com.almedex.gezginfest.ui.wallet.BarcodeFragment;
import com.almedex.gezginfest.ui.wallet.WalletFragment;
import com.almedex.gezginfest.ui.webviewfestival.WebViewFestivalDiscoverWebViewFragment;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.widget.NonSwipeableViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class WebviewFestivalHomepageActivity extends BaseActivity {

    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    @BindView(R.id.vpDashboardViewPager)
    NonSwipeableViewPager vpDashboardViewPager;
    /**
     * Pager indexes; they must match the order in which setupViewPager adds the fragments, or tabs
     * would open the wrong pages.
     */
    public static final int PAGE_DISCOVERY = 0;
    public static final int PAGE_NOTIFICATIONS = 1;
    public static final int PAGE_BARCODE = 2;
    public static final int PAGE_WALLET = 3;
    public static final int PAGE_PROFILE = 4;
    /**
     * Request codes matched in onActivityResult: a place selection result returns to the discovery
     * tab, and a wallet result selects the wallet tab.
     */
    public static final int REQUEST_CODE_SELECT_PLACE = 101;
    public static final int REQUEST_CODE_WALLET = 102;


    private DashboardViewModel dashboardViewModel;


    /**
     * Returning true shows the tapped item as selected; returning false keeps the previous tab
     * highlighted, which happens when a guest is sent to log in instead.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_discovery:

                vpDashboardViewPager.setCurrentItem(PAGE_DISCOVERY);
                return true;
            case R.id.navigation_notifications:
                vpDashboardViewPager.setCurrentItem(PAGE_NOTIFICATIONS);
                return true;
            case R.id.navigation_barcode:
                // Example: a guest tapping barcode leaves latestTabIndex at 2 and gets the
                // membership screen, while the pager does not move.
                if (UserDefault.getInstance().isLoggedIn()) {

                    vpDashboardViewPager.setCurrentItem(PAGE_BARCODE);
                    return true;
                } else {
                    Constants.latestTabIndex = PAGE_BARCODE;
                    startActivity(new Intent(WebviewFestivalHomepageActivity.this, MembershipDashboardActivity.class));
                    System.out.println("Test:" + UserDefault.getInstance().isLoggedIn());
                    return false;
                }

            case R.id.navigation_wallet:

                if (UserDefault.getInstance().isLoggedIn()) {
                    vpDashboardViewPager.setCurrentItem(PAGE_WALLET);

                    return true;
                } else {
                    Constants.latestTabIndex = PAGE_WALLET;
                    startActivity(new Intent(WebviewFestivalHomepageActivity.this, MembershipDashboardActivity.class));

                    System.out.println("Test:" + UserDefault.getInstance().isLoggedIn());
                    return false;
                }


            case R.id.navigation_profile:

                if (UserDefault.getInstance().isLoggedIn()) {
                    vpDashboardViewPager.setCurrentItem(PAGE_PROFILE);
                    return true;
                } else {
                    Constants.latestTabIndex = PAGE_PROFILE;
                    startActivity(new Intent(WebviewFestivalHomepageActivity.this, MembershipDashboardActivity.class));
                    return false;
                }

        }
        // Ids not listed in the switch leave the selection unchanged.
        return false;
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this activity, so fragments that request DashboardViewModel
        // through this activity get the same instance.
        dashboardViewModel = ViewModelProviders.of(this).get(DashboardViewModel.class);


        // navigation is used right after super.onCreate, so the base class must have bound the
        // views by then.
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);


        navigation.setLabelVisibilityMode(LABEL_VISIBILITY_LABELED);

        setupViewPager();

        // Both branch values get the same branchModel from the response; on an error or a
        // connection failure nothing is set, and the view model keeps its previous values.
        ServiceBuilder.getEndpoints().getBranchDetail(Constants.ClientId, Constants.BranchId).enqueue(new NetworkCallback<BranchDetailResponse>() {
            @Override
            public void onSuccess(Response<BranchDetailResponse> response) {

                dashboardViewModel.setBranchModelValue(response.body().branchModel);
                dashboardViewModel.setBranchDetailModelValue(response.body().branchModel);

            }

            @Override
            public void onError(BaseResponse baseResponse, Response<BranchDetailResponse> response) {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onConnectionFail() {

            }
        });


        // Restores the tab a guest picked before being sent to log in; 0 means nothing is pending,
        // since discovery needs no login. setSelectedItemId runs the listener, so the login check
        // applies again. The index is then reset so the tab is restored only once.
        if (Constants.latestTabIndex != 0) {
            if (Constants.latestTabIndex == PAGE_WALLET) {
                navigation.setSelectedItemId(R.id.navigation_wallet);
            }
            if (Constants.latestTabIndex == PAGE_BARCODE) {
                navigation.setSelectedItemId(R.id.navigation_barcode);
            }
            if (Constants.latestTabIndex == PAGE_PROFILE) {
                navigation.setSelectedItemId(R.id.navigation_profile);
            }
            Constants.latestTabIndex = 0;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check which request we're responding to
        super.onActivityResult(requestCode, resultCode, data);

        System.out.println("before requestCode:" + requestCode + " " + resultCode);
        // Make sure the request was successful
        if (requestCode == REQUEST_CODE_SELECT_PLACE && resultCode == RESULT_OK) {
            // After a successful place selection, the branch stored in UserDefault replaces the
            // view model's branch and the discovery tab is shown.
            dashboardViewModel.setBranchModelValue(UserDefault.getInstance().getSelectedBranch());
            goToRoot();
            System.out.println("requestCode:" + requestCode + " " + resultCode);


        }
        // Unlike the place case, the result code is not checked: any return from this request
        // selects the wallet tab, through the listener and its login check.
        if (requestCode == REQUEST_CODE_WALLET) {

            navigation.setSelectedItemId(R.id.navigation_wallet);


        }
    }
    @Override
    public void onStart() {

        // Registering delivers any pending sticky CloseOnlinePaymentEvent at once, so a payment
        // closed while this activity was stopped is still handled when it starts again.
        EventBus.getDefault().register(this);
        super.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
        // While stopped, the activity receives no events; one posted in that time reaches it on
        // the next onStart only if it was posted sticky.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCloseOnlinePaymentEvent(CloseOnlinePaymentEvent event) {

        getTransactionsDetail(event.transactionId);

        // All sticky events are cleared, not just this one, so the same payment result is not
        // checked again at the next onStart.
        EventBus.getDefault().removeAllStickyEvents();
    }
    void getTransactionsDetail(int transactionId) {


        String token = UserDefault.getInstance().getToken();
        // The token is sent as a Bearer authorization value together with the user id, and the
        // status string in the reply picks the dialog.
        ServiceBuilder.getEndpoints().checkOnlineTransactionResult("Bearer " + token, UserDefault.getInstance().getUserId(), transactionId).enqueue(new NetworkCallbackNew<CheckTransactionResultResponse>() {
            @Override
            public void onSuccess(CheckTransactionResultResponse response) {

             // Only the statuses success, canceled and rejected show a dialog, and any other
             // status shows nothing. Each dialog is non-cancelable, so the user must press OK.
             if(response.status.equals("success")) {
                 ModalDialog v = new ModalDialog(WebviewFestivalHomepageActivity.this);
                 v.setCancelable(false);
                 v.show();
                 v.setModalType(ModalDialog.ModalType.POSITIVE)
                         .setDescription(getResources().getString(R.string.transaction_successful))
                         .setTitle(getResources().getString(R.string.success))
                         .setYesButtonText(getResources().getString(R.string.modal_ok))
                         .setClickListener(new ModalDialog.ClickListener() {
                             @Override
                             public void okeyClicked() {

                                 // The earned-star value comes as a string; an empty, missing or
                                 // not whole value counts as 0, and 0 or less shows no star modal.
                                 int earnedStar = 0;
                                 try {
                                     earnedStar = Integer.parseInt(response.transactionEarnedStar);
                                 } catch (NumberFormatException e) {
                                     e.printStackTrace();
                                 }
                                 // Example: "3" parses to 3 and shows the star dialog with the raw
                                 // text "3" before the suffix; "0" or "-2" shows no star dialog.
                                 if (earnedStar > 0) {
                                     StarEarnedModalDialog v = new StarEarnedModalDialog(WebviewFestivalHomepageActivity.this);
                                     v.setCancelable(false);
                                     v.show();
                                     v.setDescription(response.transactionEarnedStar + " Yıldız Kazandınız");
                                 }


                             }

                             @Override
                             public void cancelClicked() {

                             }
                         });


             }
                else if(response.status.equals("canceled")) {
                 // The status canceled is shown as a cancellation by the seller, and rejected,
                 // further down, as a cancellation by the user.
                 ModalDialog v = new ModalDialog(WebviewFestivalHomepageActivity.this);
                 v.setCancelable(false);
                 v.show();
                 v.setModalType(ModalDialog.ModalType.ERROR)
                         .setDescription(getResources().getString(R.string.transaction_canceled_by_seller))
                         .setTitle(getResources().getString(R.string.warning))
                         .setYesButtonText(getResources().getString(R.string.modal_ok));

             }
                else if(response.status.equals("rejected")) {
                    ModalDialog v = new ModalDialog(WebviewFestivalHomepageActivity.this);
                    v.setCancelable(false);
                    v.show();
                    v.setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription(getResources().getString(R.string.transaction_canceled_by_user))
                            .setTitle(getResources().getString(R.string.warning))
                            .setYesButtonText(getResources().getString(R.string.modal_ok));

                }
            }

            // A server error shows nothing, so the user sees no result dialog for that
            // transaction.
            @Override
            public void onError(BaseResponse baseResponse, Response<CheckTransactionResultResponse> response) {

            }
        });
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
        onBackPressed();
    }

    /**
     * The five fragments are added in PAGE_ order. An offscreen limit of 4 keeps every page other
     * than the current one alive, so switching tabs does not recreate them.
     */
    private void setupViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(WebViewFestivalDiscoverWebViewFragment.newInstance());
        adapter.addFragment(CafeNotificationsFragment.newInstance());
        adapter.addFragment(BarcodeFragment.newInstance());
        adapter.addFragment(WalletFragment.newInstance());
        adapter.addFragment(ProfileFragment.newInstance());


        vpDashboardViewPager.setAdapter(adapter);
        vpDashboardViewPager.setOffscreenPageLimit(4);
    }

    /**
     * Selecting through the bar rather than the pager keeps the highlighted tab in step with the
     * page and applies the login check.
     */
    public void goToWallet() {

        navigation.setSelectedItemId(R.id.navigation_wallet);

    }

    /**
     * The root is the discovery tab, which needs no login.
     */
    @Override
    public void goToRoot() {
        navigation.setSelectedItemId(R.id.navigation_discovery);


    }
    public void goToVenue() {
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_festival_dashboard;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }
}
