/*
 * Shows the signed-in user's favorite events in a vertical list and lets the user open or
 * unfavorite each one. onCreate connects a FavoritesListAdapter to the RecyclerView, with this
 * activity as its click listener. onResume calls requestData, which fetches the favorites with the
 * stored token and switches between the list, the empty view and the progress bar. A tap on a row
 * starts EventDetailActivity. A tap on a row's unfavorite button sends a removal request; on
 * success it shows a confirmation dialog and reloads the list through requestData.
 */
package com.almedex.gezginfest.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.network.model.response.FavoritesResponse;
import com.almedex.gezginfest.ui.EventDetailActivity;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;

import retrofit2.Response;

public class FavoritesActivity extends BaseActivity implements FavoritesListAdapter.EventClickListener {
    @BindView(R.id.favoritesRecyclerView)
    RecyclerView favoritesRecyclerView;
    FavoritesListAdapter favoritesListAdapter;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.emptyView)
    ConstraintLayout emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorites;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        favoritesListAdapter = new FavoritesListAdapter();
        favoritesListAdapter.setEventClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL , false);
        // The bound RecyclerView field is used here, so it must already be bound by the time
        // super.onCreate returns.
        favoritesRecyclerView.setLayoutManager(linearLayoutManager);
        favoritesRecyclerView.setAdapter(favoritesListAdapter);
        favoritesRecyclerView.addItemDecoration(new FavoriteItemDecoration());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The favorites are fetched again each time the activity comes back to the foreground, for
        // example on return from EventDetailActivity.
        requestData();
    }

    void requestData(){
        // Each request starts with the spinner shown and the empty view hidden; the callbacks
        // below decide whether the list or the empty view ends up visible.
        progressBar.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.INVISIBLE);
        String token = UserDefault.getInstance().getToken();

        // The stored token is passed prefixed with "Bearer ", and enqueue runs the call
        // asynchronously, so the views change only when one of the callbacks runs.
        ServiceBuilder.getEndpoints().getFavorites("Bearer " + token).enqueue(new NetworkCallback<FavoritesResponse>() {
            @Override
            public void onSuccess(Response<FavoritesResponse> response) {
                // The adapter gets the new rows before visibility is chosen: a response with three
                // events shows the RecyclerView, while an empty one hides it and shows emptyView.
                favoritesListAdapter.setData(response.body().favorites);

                if(response.body().favorites.size() > 0){
                    favoritesRecyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.INVISIBLE);
                } else {
                    favoritesRecyclerView.setVisibility(View.INVISIBLE);
                    emptyView.setVisibility(View.VISIBLE);
                }
                progressBar.setVisibility(View.INVISIBLE);
            }

            // On error or connection failure the spinner is hidden, the empty view shown and the
            // user told.
            @Override
            public void onError(BaseResponse baseResponse, Response<FavoritesResponse> response) {
                onConnectionFail();
            }

            @Override
            public void onConnectionFail() {
                progressBar.setVisibility(View.INVISIBLE);
                emptyView.setVisibility(View.VISIBLE);
                // The dialog is shown first and then given its type, texts and button label
                // through the chained setters.
                ModalDialog modal = new ModalDialog(FavoritesActivity.this);
                modal.show();
                modal.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(getResources().getString(R.string.internet_connection_error))
                        .setTitle(getResources().getString(R.string.error))
                        .setYesButtonText(getResources().getString(R.string.modal_ok));
            }

            // showLoading and hideLoading do nothing here, because requestData drives progressBar
            // itself.
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        });
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        // Back with an empty back stack goes straight to superOnBackPressed, which a tap on
        // back_btn also reaches through onViewClicked.
        superOnBackPressed();
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        onBackPressedEmptyBackStack();
    }


    @Override
    public void onEventClick(EventModel eventModel, int position) {
        Intent intent = new Intent(this, EventDetailActivity.class);
        // The event id travels to EventDetailActivity in its String form under the key event_tag.
        intent.putExtra("event_tag","" + eventModel.id);
        startActivity(intent);
    }

    @Override
    public void unfavoriteEvent(EventModel eventModel, int position) {
        String token = UserDefault.getInstance().getToken();
        // Only the success callback of the removal call acts; the other callbacks are empty.
        ServiceBuilder.getEndpoints().unfavoriteEvent("Bearer " + token,eventModel.id).enqueue(new NetworkCallback<FavoritesResponse>() {
            @Override
            public void onSuccess(Response<FavoritesResponse> response) {
                ModalDialog yesModal = new ModalDialog(FavoritesActivity.this);
                yesModal.show();
                yesModal.setModalType(ModalDialog.ModalType.POSITIVE)
                        .setDescription(getResources().getString(R.string.removed_from_favorites))
                        .setTitle(getResources().getString(R.string.success))
                        .setYesButtonText(getResources().getString(R.string.modal_ok));

                // Fetching the favorites again drops the removed event from the list, and if it
                // was the only one, emptyView is shown.
                requestData();
            }

            @Override
            public void onError(BaseResponse baseResponse, Response<FavoritesResponse> response) {

            }

            @Override
            public void onConnectionFail() {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        });
    }
}
