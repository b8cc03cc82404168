/*
 * Venue tab that shows the current branch's address and a styled map pin, and opens the full
 * address map, the website, the event map image and the help screen. Branch data comes from a
 * DashboardViewModel scoped to the host activity. onCreate gets the view model, onViewCreated
 * requests the map, and only onMapReady starts observing, so update never sees a null googleMap.
 * Click handlers read the latest LiveData value at tap time, and onDestroyView removes the
 * observer.
 */
package com.almedex.gezginfest.ui.venue;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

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
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.ui.DashboardViewModel;
import com.almedex.gezginfest.ui.detail.HelpActivity;

public class VenueFragment extends BaseFragment implements OnMapReadyCallback {

    @BindView(R.id.tvVenueFragmentAddress)
    TextView tvVenueFragmentAddress;

    /**
     * Shared with the host activity, so this fragment sees the branch LiveData other screens of
     * that activity use.
     */
    private DashboardViewModel dashboardViewModel;

    /**
     * Kept as one instance so onDestroyView can remove exactly the observer that onMapReady added.
     */
    private Observer<BranchModel> branchModelObserver = branchModel -> update(branchModel);

    /**
     * Assigned only in onMapReady; before that, update returns without drawing.
     */
    private GoogleMap googleMap;

    public static VenueFragment newInstance() {
        Bundle args = new Bundle();
        VenueFragment fragment = new VenueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called for each value the LiveData delivers; a null branch or a map that is not ready yet is
     * ignored. Zoom 14 frames a wider area than the 15 used on the detail screens, and the address
     * text is set only after the pin is drawn.
     */
    private void update(BranchModel branchModel) {
        if (googleMap == null || branchModel == null) {
            return;
        }

        LatLng latLng = new LatLng(Double.parseDouble(branchModel.lat), Double.parseDouble(branchModel.lng));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        googleMap.clear();
        googleMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_image))
                .anchor(0.5f, 0.5f)
                .position(latLng));

        tvVenueFragmentAddress.setText(branchModel.address);
    }

    @Override
    public void onBackPressed() {
        // Back from this tab returns to the activity's root instead of using default back
        // handling.
        getBaseActivity().goToRoot();
    }

    @Override
    protected boolean isListenBackPressed() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Registers this fragment as the activity's back listener only when it becomes visible
        // while attached; other calls just update the hint.
        if (!isVisibleToUser || !isAdded()) {
            return;
        }
        getBaseActivity().setOnBackPressedListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_venue;
    }

    @Override
    protected void initViewProp() {

    }

    @Override
    public String getFragmentTag() {
        // The class name is the tag, so every instance of this fragment shares it.
        return getClass().getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to getBaseActivity rather than the fragment, so the view model outlives this
        // fragment's view.
        dashboardViewModel = ViewModelProviders.of(getBaseActivity()).get(DashboardViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map lives in this fragment's own layout, so it is looked up through the child
        // fragment manager.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops delivery to update once the view, including tvVenueFragmentAddress, is gone.
        dashboardViewModel.getBranchDetailModel().removeObserver(branchModelObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.cvVenueFragmentAddressContainer)
    public void onClickAddress() {
        // A tap before the branch has loaded is ignored, as in the web, map and help handlers.
        if (dashboardViewModel.getBranchDetailModel().getValue() == null) {
            return;
        }
        Intent intent = new Intent(getBaseActivity(), AddressMapActivity.class);
        intent.putExtra(AddressMapActivity.BRANCH_MODEL_TAG, dashboardViewModel.getBranchDetailModel().getValue());
        startActivity(intent);
    }

    @OnClick(R.id.webContainer)
    public void onClickWeb() {
        // Like the map and help handlers, this ignores a tap before the branch has loaded.
        BranchModel branchModel = dashboardViewModel.getBranchDetailModel().getValue();
        if (branchModel == null) {
            return;
        }
        Intent openDetailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(branchModel.web));
        startActivity(openDetailIntent);
    }

    @OnClick(R.id.mapContainer)
    public void onClickMap() {
        Intent intent = new Intent(getBaseActivity(), EventMapActivity.class);
        BranchModel branchModel = dashboardViewModel.getBranchDetailModel().getValue();
        if (branchModel == null) {
            return;
        }
        // "mapUrl" is the key EventMapActivity reads.
        intent.putExtra("mapUrl", branchModel.map);
        startActivity(intent);
    }

    @OnClick(R.id.helpContainer)
    public void onClickHelp() {
        Intent intent = new Intent(getBaseActivity(), HelpActivity.class);
        BranchModel branchModel = dashboardViewModel.getBranchDetailModel().getValue();
        if (branchModel == null) {
            return;
        }
        // Hands the FAQ address to HelpActivity under "faqAddress".
        intent.putExtra("faqAddress", branchModel.faqAddress);
        startActivity(intent);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.googlemapsstyle));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        this.googleMap = googleMap;
        dashboardViewModel.getBranchDetailModel().observe(this, branchModelObserver);
    }
}
