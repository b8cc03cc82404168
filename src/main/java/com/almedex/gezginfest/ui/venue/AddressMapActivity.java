/*
 * Shows one branch on a full-screen styled map with its address and phone number, and lets the
 * user call the branch or open directions to it. onCreate reads the BranchModel passed under
 * BRANCH_MODEL_TAG, fills the two text views and asks the map fragment for its map. onMapReady
 * then centers on the branch and pins it. A tap on the phone number first runs a CALL_PHONE
 * permission request; callPhoneIntent dials only after that request succeeds, and a refusal shows
 * an alert built from the bound strings.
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

public class AddressMapActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Intent extra key under which callers put a serializable BranchModel;
     * VenueFragment.onClickAddress uses this constant when opening the screen.
     */
    public static final String BRANCH_MODEL_TAG = "branch_model_tagx";

    @BindView(R.id.tvAddressMapAddress)
    TextView tvAddressMapAddress;
    @BindView(R.id.tvAddressMapPhone)
    TextView tvAddressMapPhone;

    @BindString(R.string.warning)
    String warning;
    @BindString(R.string.btn_ok)
    String strOkBtn;
    @BindString(R.string.permission_info)
    String permissionInfo;

    /**
     * Branch read from the launching intent; the click handlers and onMapReady all dereference it
     * without a null check.
     */
    private BranchModel branchModel;

    private RxPermissions rxPermissions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        branchModel = (BranchModel) getIntent().getSerializableExtra(BRANCH_MODEL_TAG);
        // Created before the null return, so the permission helper exists even when no branch was
        // passed.
        rxPermissions = new RxPermissions(this);
        // With no branch the text stays empty and the map is never requested, so onMapReady, which
        // reads branchModel, is not started from this path.
        if (branchModel == null) {
            return;
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapAddressMapActivity);
        mapFragment.getMapAsync(this);
        tvAddressMapAddress.setText(branchModel.address);
        tvAddressMapPhone.setText(branchModel.phoneNumber);
    }

    @OnClick(R.id.tvAddressMapPhone)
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
        // Removes parentheses before building the tel: URI, so "+90 (212) 555" becomes
        // "tel:+90 212 555"; the plus of the international form, spaces and dashes stay.
        String number = "tel:" + branchModel.phoneNumber.replace(")", "").replace("(", "");
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse(number));
        // Checks the permission again right before the ACTION_CALL intent, which needs CALL_PHONE
        // to start; without the permission the method returns and nothing is dialed.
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

    @OnClick(R.id.tvAddressMapGetDirectionsBtn)
    public void onViewClicked() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=" + branchModel.lat + "," + branchModel.lng));
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_map;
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
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_image))
                .anchor(0.5f, 0.5f)
                .position(latLng));
    }
}
