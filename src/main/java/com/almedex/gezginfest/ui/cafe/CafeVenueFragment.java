/*
 * Shows the client's cover image and logo above a list of its branches, fetched from the network
 * each time the view is created. Tapping a row opens CafeVenueDetailActivity with that row's
 * BranchModel under the extra key "branch_model_tagx". The adapter is created before the request
 * is sent, so the success callback and the click handler share one adapter. Back presses send the
 * activity to its root screen.
 */
package com.almedex.gezginfest.ui.cafe;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.leodroidcoder.genericadapter.OnRecyclerItemClickListener;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.ClientBranchListResponse;
import com.almedex.gezginfest.ui.cafe.adapters.CafeVenueListAdapter;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.ui.venue.CafeVenueDetailActivity;
import com.almedex.gezginfest.util.ClientSettings;
import com.almedex.gezginfest.util.Constants;

import retrofit2.Response;

@SuppressWarnings("ConstantConditions")
public class CafeVenueFragment extends BaseFragment {

    public static CafeVenueFragment newInstance() {
        Bundle args = new Bundle();
        CafeVenueFragment fragment = new CafeVenueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.coverImageView)
    ImageView coverImageView;
    @BindView(R.id.logoImageView)
    ImageView logoImageView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Assigned in onViewCreated. The click listener reads items back from this adapter by
     * position, so the row tapped and the item sent on both come from the same list.
     */
    CafeVenueListAdapter cafeVenueListAdapter;



    /**
     * Goes straight to the activity's root rather than stepping back one screen.
     */
    @Override
    public void onBackPressed() {
        getBaseActivity().goToRoot();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return super.getBaseActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded())
            getBaseActivity().setOnBackPressedListener(this);
    }

    @Override
    public String getFragmentTag() {
        return getClass().getName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The position comes from the tapped row's holder. Putting a BranchModel on the intent
        // compiles only because it is Parcelable or Serializable.
        cafeVenueListAdapter = new CafeVenueListAdapter(getContext(), new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent i = new Intent(getContext(), CafeVenueDetailActivity.class);
                i.putExtra("branch_model_tagx", cafeVenueListAdapter.getItem(position));
                startActivity(i);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(cafeVenueListAdapter);

        // Leaves no divider space under the last row. With three branches, positions 0 and 1 get
        // the divider's height and position 2, equal to count − 1, gets an empty rect.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.setEmpty();
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        };
        // Swaps the default list divider for the app's own drawable; the activity is present while
        // onViewCreated runs.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.horizontal_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);


        // Glide ties both image loads to this fragment's lifecycle, so they stop when the fragment
        // is torn down.
        Glide.with(this)
                .load(ClientSettings.getInstance().getClient().coverImage)
                .into(coverImageView);

        Glide.with(this)
                .load(ClientSettings.getInstance().getClient().logoUrl)
                .into(logoImageView);

        // Branches load on every view creation, with no caching. Loading callbacks do nothing; on
        // an error or connection failure the list stays empty and the user is told.
        ServiceBuilder
                .getEndpoints()
                .getBranches(Constants.ClientId)
                .enqueue(new NetworkCallback<ClientBranchListResponse>() {
                    @Override
                    public void onSuccess(Response<ClientBranchListResponse> response) {
                        // Hands the server's branch list to the adapter, which then drives both
                        // the rows and the position lookups on click.
                        cafeVenueListAdapter.setItems(response.body().clientBranches);
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onConnectionFail() {
                        // The reply can arrive after the user has left. On a detached fragment,
                        // getString and getActivity would fail, so nothing is shown.
                        if (!isAdded()) {
                            return;
                        }
                        // The dialog is shown first, and its type, texts and button label are then
                        // set on the open dialog.
                        ModalDialog modal = new ModalDialog(getActivity());
                        modal.show();
                        modal.setModalType(ModalDialog.ModalType.ERROR)
                                .setDescription(getString(R.string.internet_connection_error))
                                .setTitle(getString(R.string.error))
                                .setYesButtonText(getString(R.string.modal_ok));
                    }

                    @Override
                    public void onError(BaseResponse baseResponse, Response<ClientBranchListResponse> response) {
                        // Server errors reuse the connection-failure dialog, so the user sees the
                        // internet-connection message in both cases.
                        onConnectionFail();
                    }

                    @Override
                    public void showLoading() {
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initViewProp() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cafe_venue;
    }

    /**
     * Returns false, yet the fragment still registers itself as the back-press listener in
     * setUserVisibleHint.
     */
    @Override
    protected boolean isListenBackPressed() {
        return false;
    }
}
