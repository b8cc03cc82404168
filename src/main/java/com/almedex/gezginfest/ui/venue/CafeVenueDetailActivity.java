/*
 * Venue detail screen that shows a branch's client name, address and phone number above a styled
 * map, with actions to call the branch or get directions. onCreate takes the BranchModel from the
 * intent, fills the three text views and requests the map fragment's map. onMapReady centers on
 * the branch and adds a marker. Calling waits for a CALL_PHONE permission request, and a refusal
 * shows a warning alert instead.
 */
package com.almedex.gezginfest.ui.venue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindString;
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
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.network.model.BranchModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class CafeVenueDetailActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Has the same value as AddressMapActivity.BRANCH_MODEL_TAG, so one key carries the branch to
     * either screen.
     */
    public static final String BRANCH_MODEL_TAG = "branch_model_tagx";

    @BindView(R.id.venueTitleTextView)
    TextView venueTitleTextView;
    @BindView(R.id.venueAddressTextView)
    TextView venueAddressTextView;
    @BindView(R.id.venuePhoneTextView)
    TextView venuePhoneTextView;

    @BindString(R.string.warning)
    String warning;
    @BindString(R.string.btn_ok)
    String strOkBtn;
    @BindString(R.string.permission_info)
    String permissionInfo;

    /**
     * Set once in onCreate; onMapReady and every click handler read it directly.
     */
    private BranchModel branchModel;

    private RxPermissions rxPermissions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        branchModel = (BranchModel) getIntent().getSerializableExtra(BRANCH_MODEL_TAG);
        rxPermissions = new RxPermissions(this);
        // A missing extra leaves the views empty and skips the map request, so onMapReady never
        // runs with a null branch from here.
        if (branchModel == null) {
            return;
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapAddressMapActivity);
        mapFragment.getMapAsync(this);
        // The title comes from branchModel.client, which must also be non-null for this line to
        // succeed.
        venueTitleTextView.setText(branchModel.client.name);
        venueAddressTextView.setText(branchModel.address);
        venuePhoneTextView.setText(branchModel.phoneNumber);
    }

    @OnClick(R.id.venuePhoneTextView)
    void onNumberClick() {
        rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        callPhoneIntent();
                    } else {
                        showAlert(warning,permissionInfo, strOkBtn, null);
                    }
                });
    }

    private void callPhoneIntent(){
        // Drops "(" and ")" from the stored number and keeps the international "+", so
        // "+90 (212) 555" dials as "tel:+90 212 555".
        String number = "tel:" + branchModel.phoneNumber.replace(")", "").replace("(", "");
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse(number));
        // ACTION_CALL needs CALL_PHONE, so the method quits silently when the permission is not
        // held at this moment.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(callIntent);
    }

    @Override
    @OnClick(R.id.ivAddressMapCancel)
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @OnClick(R.id.venueDirectionsTextView)
    public void onViewClicked() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=" + branchModel.lat + "," + branchModel.lng));
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cafe_venue_detail;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return true;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this,R.raw.googlemapsstyle));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        LatLng latLng = new LatLng(Double.parseDouble(branchModel.lat), Double.parseDouble(branchModel.lng));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        googleMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_icon))
                .anchor(0.5f, 0.5f)
                .position(latLng));
    }
}
