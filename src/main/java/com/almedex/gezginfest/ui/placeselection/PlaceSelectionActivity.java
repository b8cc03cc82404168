/*
 * Fetches the client's branches with getBranches and shows them through a CafeVenueListAdapter
 * whose tap handler saves the chosen branch in UserDefault. The adapter is attached before the
 * request starts, so setItems fills the visible list once the response arrives. A full-screen
 * progress dialog covers the wait. The CHANGE_TAG extra decides what a tap does next, and errors
 * or connection failures leave the list empty with no message.
 */
package com.almedex.gezginfest.ui.placeselection;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.ClientBranchListResponse;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.cafe.adapters.CafeVenueListAdapter;
import com.almedex.gezginfest.util.Constants;

import retrofit2.Response;

/**
 * Lists the client's branches and stores the tapped one as the selected branch. Opened with
 * CHANGE_TAG it returns RESULT_OK to the dashboard; otherwise it opens the dashboard and stays
 * below it, so logout can come back to it.
 */
public class PlaceSelectionActivity extends BaseActivity {

    /**
     * Intent extra key: a true boolean under it makes a tap return a result instead of starting
     * the dashboard.
     */
    public static final String CHANGE_TAG = "change_tag";

    @BindView(R.id.rvPlaceSelection)
    RecyclerView rvPlaceSelection;

    CafeVenueListAdapter placeListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_selection;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The lambda reads placeListAdapter through the field, which this statement assigns before
        // any tap can arrive.
        placeListAdapter = new CafeVenueListAdapter(this, position -> {
            UserDefault.getInstance().setSelectedBranch(placeListAdapter.getItem(position));
            if (getIntent().getBooleanExtra(CHANGE_TAG, false)) {
                setResult(RESULT_OK);
                finish();
            } else {
                // This screen is not finished, so every tap in this mode starts another dashboard
                // on top of it.
                startActivity(new Intent(this, DashboardActivity.class));
            }
        });
        rvPlaceSelection.setLayoutManager(new LinearLayoutManager(this));
        rvPlaceSelection.setAdapter(placeListAdapter);

        ServiceBuilder.getEndpoints().getBranches(Constants.ClientId).enqueue(new NetworkCallback<ClientBranchListResponse>() {
            @Override
            public void onSuccess(Response<ClientBranchListResponse> response) {
                // The body is taken as non-null on success, and its clientBranches replace the
                // adapter's items.
                placeListAdapter.setItems(response.body().clientBranches);
            }

            @Override
            public void onError(BaseResponse baseResponse, Response<ClientBranchListResponse> response) {
            }

            @Override
            public void onConnectionFail() {
            }

            @Override
            public void showLoading() {
                showFullScreenProgressDialog(false);
            }

            @Override
            public void hideLoading() {
                dismissFullScreenProgressDialog();
            }
        });
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }
}
