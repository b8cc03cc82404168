/*
 * Shows the user's wallet screen: a two-column grid of action tiles, the current balance, the
 * user's name and up to three latest transactions. onViewCreated builds the tile list first.
 * createTransactionsAdapter must run before requestTransactionsData, because that request's
 * callback fills the list and adapter it creates. The three network calls send the stored token as
 * a bearer header and write their results straight into the view binding. onResume repeats the
 * balance and transaction requests, so those parts refresh when the user returns from the
 * activities the tiles open.
 */
package com.almedex.gezginfest.ui.wallet;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.leodroidcoder.genericadapter.OnRecyclerItemClickListener;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.adapters.AppNetworkCallback;
import com.almedex.gezginfest.adapters.WalletBoxItemAdapter;
import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.databinding.FragmentWalletBinding;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.Transaction;
import com.almedex.gezginfest.network.model.Transactions;
import com.almedex.gezginfest.network.model.WalletBoxItemModel;
import com.almedex.gezginfest.network.model.response.BalanceResponse;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.util.ClientSettings;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.util.DisplayUtils;
import com.almedex.gezginfest.util.EqualSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletFragment extends Fragment {

    WalletBoxItemAdapter walletBoxItemAdapter;
    /**
     * Tile models in display order; getItemById searches this list to update the star tile's total
     * after the balance call.
     */
    private List<WalletBoxItemModel> walletBoxItems;
    FragmentWalletBinding binding;
    private List<Transaction> transactions;
    private TransactionsListAdapter transactionsAdapter;

    /**
     * Creates the fragment with an empty arguments bundle; nothing in this class reads from it.
     */
    public static WalletFragment newInstance() {
        Bundle args = new Bundle();
        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded()) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager attaches the returned
        // root. The binding is kept for every later view update, including those from network
        // callbacks.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        walletBoxItems = new ArrayList<>();
        // Each tile carries a fixed id that the click handler maps to a screen. This first tile
        // passes stroke colour 0, so it gets no border.
        walletBoxItems.add(new WalletBoxItemModel(0, "Bakiye\nYükle", R.drawable.ic_insert_balance,getRoundedBackground(R.color.greenish_teal, 0)));
        // The tile with id 1 is added only when the client setting starPaymentStatus equals 1.
        // Otherwise the grid holds three tiles and getItemById(1) returns null.
        if (ClientSettings.getInstance().getClient().starPaymentStatus == 1) {
            walletBoxItems.add(new WalletBoxItemModel(1, "Topladığınız\nYıldızlar", R.drawable.ic_collected_stars, getRoundedBackground(R.color.white, R.color.wheat)));
        }
        walletBoxItems.add(new WalletBoxItemModel(2, "Ödeme\nYöntemleriniz", R.drawable.ic_payment_methods, getRoundedBackground(R.color.white, R.color.very_light_pink3)));
        walletBoxItems.add(new WalletBoxItemModel(3, "İşlem\nGeçmişi", R.drawable.ic_transaction_history, getRoundedBackground(R.color.white, R.color.very_light_pink3)));

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        binding.boxItemsRecyclerView.setLayoutManager(manager);
        // A spacing of 8 dp is converted to pixels for the current display before it is applied
        // across the two columns.
        binding.boxItemsRecyclerView.addItemDecoration(new EqualSpacingItemDecoration((int) DisplayUtils.convertDpToPixel(8, getActivity()), 2));
        walletBoxItemAdapter = new WalletBoxItemAdapter(getActivity(), new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Dispatching on the item id rather than the position keeps the mapping right when
                // the star tile is absent: then position 1 holds id 2 and opens
                // PaymentMethodsMainActivity.
                if (walletBoxItemAdapter.getItem(position).id == 0) {
                    openAddCreditCard();
                } else if (walletBoxItemAdapter.getItem(position).id == 1) {
                    Intent intent = new Intent(getActivity(), AllStarTransactionsActivity.class);
                    startActivity(intent);
                } else if (walletBoxItemAdapter.getItem(position).id == 2) {
                    Intent intent = new Intent(getActivity(), PaymentMethodsMainActivity.class);
                    startActivity(intent);
                } else if (walletBoxItemAdapter.getItem(position).id == 3) {
                    Intent intent = new Intent(getActivity(), AllTransactionsActivity.class);
                    startActivity(intent);
                }
            }
        });
        walletBoxItemAdapter.setItems(walletBoxItems);
        binding.boxItemsRecyclerView.setAdapter(walletBoxItemAdapter);

        // The balance label gets a rounded background with a 25 dp corner radius and a white15
        // fill.
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(DisplayUtils.convertDpToPixel(25, getActivity()));
        gd.setColor(ContextCompat.getColor(getContext(), R.color.white15));
        binding.balanceTextView.setBackground(gd);

        // The timestamp is the device clock at view creation, formatted with the dd_MM_yyyy__HH_mm
        // pattern; onResume does not refresh it.
        binding.dateTextView.setText("Son Güncelleme\n" + DateUtil.getFormattedDate(DateUtil.DatePatternEnums.dd_MM_yyyy__HH_mm.getPattern(), Calendar.getInstance()));

        requestCreditData();

        // Must come before requestTransactionsData: that request's success callback clears
        // transactions and notifies transactionsAdapter, and both stay null until this runs.
        createTransactionsAdapter();
        requestTransactionsData();
        requestData();
        // Opens the same screen as the tile with id 3.
        binding.allTransactionsTextView.setOnClickListener(view1 -> {
            startActivity(new Intent(getActivity(), AllTransactionsActivity.class));
        });
    }

    /**
     * Builds a tile background with 13 dp rounded corners and a fill from the given colour
     * resource. A 2 pixel border is added only when strokeColorResId is non-zero, so callers pass
     * 0 for no border. Both colours are resolved through ContextCompat, which needs an attached
     * context.
     */
    public GradientDrawable getRoundedBackground(int backgroundColorResId, int strokeColorResId) {
        GradientDrawable drawable = new GradientDrawable();
        float cornerRadius = DisplayUtils.convertDpToPixel(13, getActivity());  // set the corner radius in pixels
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(ContextCompat.getColor(getContext(), backgroundColorResId));
        if (strokeColorResId != 0) {
            drawable.setStroke(2, ContextCompat.getColor(getContext(), strokeColorResId));
        }
        return drawable;
    }


    /**
     * Fetches the balance and the star total in one call. Without a stored token nothing is
     * requested and the balance text keeps its layout value.
     */
    private void requestCreditData() {
        String token = UserDefault.getInstance().getToken();
        if (token != null) {
            ServiceBuilder.getEndpoints().getBalance("Bearer " + token).enqueue(new Callback<BalanceResponse>() {
                @Override
                public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                    // A 200 response with a body and a non-null amount shows the amount after the
                    // lira sign. A 200 with no amount leaves the text unchanged, and any other
                    // status code shows 0.0.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().amount != null) {
                                binding.balanceTextView.setText("₺ " + response.body().amount);
                            }
                        }
                    }else {
                        binding.balanceTextView.setText("₺ 0.0");
                    }
                    // For non-2xx codes Retrofit's body() is null, so the total is set only from
                    // successful responses. starTotal arrives as a string and is parsed to an int,
                    // so "12" becomes 12.
                    WalletBoxItemModel item = getItemById(1); // find the item by id
                    if (item != null && response.body() != null && response.body().starTotal != null) {
                        item.setTotal(Integer.parseInt(response.body().starTotal)); // set the new total
                    }
                    // Redraws every tile so that a new star total appears.
                    walletBoxItemAdapter.notifyDataSetChanged();
                }


                @Override
                public void onFailure(Call<BalanceResponse> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Linear search that returns the first tile with the given id, or null when no tile matches.
     */
    WalletBoxItemModel getItemById(int id) {
        for (WalletBoxItemModel item : walletBoxItems) {
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    /**
     * Fetches the profile and shows user.name. The loading, connection-failure and error callbacks
     * leave the view untouched.
     */
    void requestData() {
        String token = UserDefault.getInstance().getToken();
        ServiceBuilder.getEndpoints().getProfile("Bearer " + token).enqueue(new NetworkCallback<LoginResponse>() {
            @Override
            public void onSuccess(Response<LoginResponse> response) {

                binding.nameSurname.setText(response.body().user.name);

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

            @Override
            public void onError(BaseResponse errorResponse, Response<LoginResponse> response) {

            }
        });
    }

    /**
     * Requests the user's transactions and shows at most the first three returned in the preview
     * list.
     */
    private void requestTransactionsData() {

        String token = UserDefault.getInstance().getToken();
        String id = UserDefault.getInstance().getUserId();

        // A missing user id clears the stored token and skips the request.
        if(id==null){
            System.out.println("SetToken WalletFragment");
            ((App) getActivity().getApplication()).removeFirebaseCheck();
            UserDefault.getInstance().setToken(null);
            token = null;
        }
        if (token != null) {
            // Sends the bearer token, the user id and the constant 1. The error callback ignores
            // failures, so the current list stays as it is.
            ServiceBuilder.getEndpoints().getTransactions("Bearer " + token,id, 1).enqueue(new AppNetworkCallback<Transactions>() {
                @Override
                public void onSuccess(Transactions response) {
                    // An empty result shows the no-data layout and hides the "all transactions"
                    // link; a later non-empty result turns them back.
                    if (response.transactions.size() == 0) {
                        binding.noDataLayout.setVisibility(View.VISIBLE);
                        binding.allTransactionsTextView.setVisibility(View.INVISIBLE);
                        binding.imageView15.setVisibility(View.INVISIBLE);
                    } else {
                        binding.noDataLayout.setVisibility(View.GONE);
                        binding.allTransactionsTextView.setVisibility(View.VISIBLE);
                        binding.imageView15.setVisibility(View.VISIBLE);
                    }
                    // toIndex works out to min(size, 3): 5 transactions give 3, 2 give 2, and 0
                    // give 0, which empties the list.
                    int toIndex = 0;
                    if (response.transactions.size() < 3) {
                        toIndex = response.transactions.size();
                    } else {
                        toIndex = 3;
                    }

                    List<Transaction> trans = response.transactions.subList(0, toIndex);
                    // The list is refilled in place, so the reference handed to
                    // TransactionsListAdapter stays the one that is displayed.
                    transactions.clear();
                    transactions.addAll(trans);
                    transactionsAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(BaseResponse errorResponse, Response<Transactions> response) {

                }

            });
        }
    }

    /**
     * Runs after onViewCreated and on each return to this fragment. Balance, stars and
     * transactions are re-requested after the user comes back from a tile's activity; the name and
     * the timestamp are not.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestCreditData();
        requestTransactionsData();
    }


    /**
     * Creates the backing list and sets up a vertical list with spacing 8. It must run before any
     * transaction response arrives.
     */
    public void createTransactionsAdapter() {
        transactions = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.transactionsRecyclerView.setLayoutManager(manager);
        binding.transactionsRecyclerView.addItemDecoration(new EqualSpacingItemDecoration(8, 1));
        transactionsAdapter = new TransactionsListAdapter(transactions, getActivity());

        binding.transactionsRecyclerView.setAdapter(transactionsAdapter);
    }

    /**
     * Opens AddCreditActivity; the tile with id 0 calls this.
     */
    public void openAddCreditCard() {
        Intent intent = new Intent(getActivity(), AddCreditActivity.class);
        startActivity(intent);
    }


}
