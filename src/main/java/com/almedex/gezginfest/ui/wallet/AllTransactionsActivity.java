/*
 * Shows all of the signed-in user's wallet transactions as a list that pages in from the server,
 * is split into sections by date and expands a row when it is tapped. onCreate sets up the layout
 * manager, the adapter, the endless scroll listener and the two decorations, then requests page 1.
 * Further pages come from the scroll listener calling requestTransactions, and each page's rows
 * are appended to the adapter. A tap toggles the row's isExpanded flag and may fetch that
 * transaction's products. The click handler and the section callback both read rows from the
 * adapter, which holds everything loaded so far.
 */
package com.almedex.gezginfest.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leodroidcoder.genericadapter.OnRecyclerItemClickListener;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.adapters.AppNetworkCallback;
import com.almedex.gezginfest.adapters.TransactionsAdapter;
import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.Transaction;
import com.almedex.gezginfest.network.model.TransactionDetailResponse;
import com.almedex.gezginfest.network.model.Transactions;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.EqualSpacingItemDecoration;
import com.almedex.gezginfest.util.RecyclerSectionItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllTransactionsActivity extends BaseActivity {

    @BindView(R.id.transactionsRecyclerView)
    RecyclerView transactionsRecyclerView;
    @BindView(R.id.noDataLayout)
    ConstraintLayout noDataLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    int page=1;

    private List<Transaction> transactions;
    private TransactionsAdapter transactionsAdapter;
    /**
     * Keeps a reference to the listener that asks for the next page once the user scrolls near the
     * end of the list.
     */
    private EndlessRecyclerViewScrollListener scrollListener;

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_transactions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transactions=new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        transactionsRecyclerView.setLayoutManager(manager);
        // The handler changes the adapter's own Transaction object, so isExpanded and any fetched
        // products stay with that row when it is rebound.
        transactionsAdapter = new TransactionsAdapter(this, new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Transaction transaction= transactionsAdapter.getItem(position);
                // The toggle and redraw happen before any detail request, so the row expands at
                // once and fills in when the products arrive.
                transaction.isExpanded=!transaction.isExpanded;
                transactionsAdapter.notifyItemChanged(position);
                // A detail fetch needs three things: the type is exactly "Transaction", no
                // products are loaded yet, and transaction_type is not 2. A row with type
                // "Transaction", no products and transaction_type 1 is fetched. With
                // transaction_type 2 the tap only toggles.
                if(transaction.type.equals("Transaction") && transaction.transactionProducts.size()==0 && transaction.transaction_type!=2){
                    String token = UserDefault.getInstance().getToken();
                    String userId = UserDefault.getInstance().getUserId();
                    ServiceBuilder.getEndpoints().getTransactionDetail("Bearer " + token,userId,transaction.id+"").enqueue(new AppNetworkCallback<TransactionDetailResponse>() {
                        @Override
                        public void onSuccess(TransactionDetailResponse responseModel) {
                            // Replacing rather than appending keeps the product list from holding
                            // duplicates when two taps each start a fetch.
                            transaction.transactionProducts.clear();
                            transaction.transactionProducts.addAll(responseModel.transactionProducts);
                            transactionsAdapter.notifyItemChanged(position);
                        }

                        @Override
                        public void onError(BaseResponse errorModel, retrofit2.Response<TransactionDetailResponse> response) {
                            showDetailError(transaction, position, errorModel.message);
                        }

                        @Override
                        public void onFailure(Call<TransactionDetailResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            showDetailError(transaction, position, getString(R.string.internet_connection_error));
                        }
                    });
                }
            }
        });
        transactionsRecyclerView.setAdapter(transactionsAdapter);
        // The page number the scroll listener passes to onLoadMore goes straight to the server as
        // the page to load.
        scrollListener=new EndlessRecyclerViewScrollListener(manager){
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                requestTransactions(page);
            }
        };
        transactionsRecyclerView.addOnScrollListener(scrollListener);
        transactionsRecyclerView.addItemDecoration(new EqualSpacingItemDecoration(8, 1));
        RecyclerSectionItemDecoration sectionItemDecoration =
                new RecyclerSectionItemDecoration(getResources().getDimensionPixelSize(R.dimen.header),
                        false,
                        new RecyclerSectionItemDecoration.SectionCallback() {
                            @Override
                            public boolean isSection(int position) {
                                // Position 0 always starts a section. Any other row starts one
                                // only when its parsed date differs from the previous row's. Dates
                                // A, B, B give headers at positions 0 and 1.
                                return position == 0
                                        ||  !transactionsAdapter.getItem(position).parseDate()
                                        .equals(transactionsAdapter.getItem(position - 1).parseDate());
                            }

                            @Override
                            public CharSequence getSectionHeader(int position) {
                                return transactionsAdapter.getItem(position).parseDate();
                            }
                        });
        transactionsRecyclerView.addItemDecoration(sectionItemDecoration);

        // The first page is loaded directly, because the scroll listener only reacts to scrolling.
        requestTransactions(1);
    }

    /**
     * A failed detail fetch folds the row back and tells the user, so the row is not left expanded
     * with no products.
     */
    private void showDetailError(Transaction transaction, int position, String description) {
        transaction.isExpanded=false;
        transactionsAdapter.notifyItemChanged(position);
        ModalDialog modal = new ModalDialog(AllTransactionsActivity.this);
        modal.show();
        modal.setModalType(ModalDialog.ModalType.ERROR).setTitle(getString(R.string.error)).setDescription(description).setYesButtonText(getString(R.string.modal_ok));
    }

    @Override
    @OnClick(R.id.ivCreateProfileActivityBack)
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    /**
     * Loads one page of transactions for the stored user and appends it to the adapter.
     */
    private void requestTransactions(int page){
        String token = UserDefault.getInstance().getToken();
        final String userId = UserDefault.getInstance().getUserId();

        // Without a user id, the Firebase check is removed from App and the stored token, and the
        // local copy, are set to null.
        if( userId == null ) {
            System.out.println("SetToken WalletFragment");
            ((App)getApplication()).removeFirebaseCheck();
            UserDefault.getInstance().setToken(null);
            token = null;
        }

        // The check uses the token value read at the start of this call, cleared above when the
        // user id is missing.
        if( token == null ) return;
        ServiceBuilder.getEndpoints().getTransactions("Bearer " + token,userId,page).enqueue(new Callback<Transactions>() {
            @Override
            public void onResponse(Call<Transactions> call, Response<Transactions> response) {
                if(response.code()==200){
                    // Each page is appended after the rows already loaded, in the order the
                    // responses arrive.
                    transactionsAdapter.addAll(response.body().transactions);
                    // The empty view is shown only when the adapter holds no rows at all, not when
                    // one page comes back empty.
                    if(transactionsAdapter.getItemCount()==0){
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Transactions> call, Throwable t) {
                // On a network failure the empty view is shown only when no earlier page is on
                // screen.
                progressBar.setVisibility(View.GONE);
                if(transactionsAdapter.getItemCount()==0){
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });

    }
}
