/*
 * Shows the signed-in user's star transactions as a list that pages in from the server, is split
 * into sections by date and expands a row when it is tapped. onCreate sets up the layout manager,
 * the adapter, the endless scroll listener and the two decorations, then loads page 1. Later pages
 * come from the scroll listener calling requestTransactions, and each page's rows are appended to
 * the adapter. Tapping a row flips its isExpanded flag, and while the row's product list is empty
 * it fetches the transaction detail and redraws that row. The section callback and the click
 * handler both read rows back from the adapter, so the adapter holds every loaded transaction.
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
import com.almedex.gezginfest.adapters.StarTransactionsAdapter;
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

public class AllStarTransactionsActivity extends BaseActivity {

    @BindView(R.id.transactionsRecyclerView)
    RecyclerView transactionsRecyclerView;
    @BindView(R.id.noDataLayout)
    ConstraintLayout noDataLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    int page=1;

    private List<Transaction> transactions;
    private StarTransactionsAdapter transactionsAdapter;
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
        return R.layout.activity_all_star_transactions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transactions=new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        transactionsRecyclerView.setLayoutManager(manager);
        // The click handler works on the adapter's item at the tapped position and changes that
        // same object, so the change is still there when the row is rebound.
        transactionsAdapter = new StarTransactionsAdapter(this, new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Transaction transaction= transactionsAdapter.getItem(position);
                // Expanding and collapsing are the same toggle: the row is redrawn at once, before
                // any detail request returns.
                transaction.isExpanded=!transaction.isExpanded;
                transactionsAdapter.notifyItemChanged(position);
                // Details are fetched only while the product list is empty, so once a fetch has
                // filled it, later taps just toggle. If the server returns an empty list, the next
                // tap fetches again.
                if(transaction.transactionProducts.size()==0){
                    String token = UserDefault.getInstance().getToken();
                    String userId = UserDefault.getInstance().getUserId();
                    // The numeric id is turned into a string by concatenating it with an empty
                    // string, because the detail endpoint takes the id as text.
                    ServiceBuilder.getEndpoints().getTransactionDetail("Bearer " + token,userId,transaction.id+"").enqueue(new AppNetworkCallback<TransactionDetailResponse>() {
                        @Override
                        public void onSuccess(TransactionDetailResponse responseModel) {
                            // Clearing first means the list holds only the server's products, even
                            // if the row was tapped twice and two responses arrive.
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
        // The scroll listener chooses the page number it passes to onLoadMore, and that number
        // goes straight to the server.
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
                                // A header is drawn above the first row and above every row whose
                                // parsed date differs from the row before it. For rows dated A, A,
                                // B, headers appear at positions 0 and 2.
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

        // The first page is requested by hand because the scroll listener only fires once the user
        // scrolls.
        requestTransactions(1);
    }

    /**
     * A failed detail fetch folds the row back and tells the user, so the row is not left expanded
     * with no products.
     */
    private void showDetailError(Transaction transaction, int position, String description) {
        transaction.isExpanded=false;
        transactionsAdapter.notifyItemChanged(position);
        ModalDialog modal = new ModalDialog(AllStarTransactionsActivity.this);
        modal.show();
        modal.setModalType(ModalDialog.ModalType.ERROR).setTitle(getString(R.string.error)).setDescription(description).setYesButtonText(getString(R.string.modal_ok));
    }

    @Override
    @OnClick(R.id.ivCreateProfileActivityBack)
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    /**
     * Loads one page of star transactions for the stored user and appends it to the adapter. It
     * relies on the token and user id saved in UserDefault.
     */
    private void requestTransactions(int page){
        String token = UserDefault.getInstance().getToken();
        final String userId = UserDefault.getInstance().getUserId();

        // A missing user id clears the saved token, and the local copy with it, and removes the
        // Firebase check on the App instance.
        if( userId == null ) {
            System.out.println("SetToken WalletFragment");
            ((App)getApplication()).removeFirebaseCheck();
            UserDefault.getInstance().setToken(null);
            token = null;
        }

        // Without a token, or without a user id, no request is made and the progress bar stays
        // as it is.
        if( token == null ) return;
        ServiceBuilder.getEndpoints().getStarTransactions("Bearer " + token,userId,page).enqueue(new Callback<Transactions>() {
            @Override
            public void onResponse(Call<Transactions> call, Response<Transactions> response) {
                if(response.code()==200){
                    // Rows are appended to the ones already loaded, so pages stack up in the order
                    // their responses arrive.
                    transactionsAdapter.addAll(response.body().transactions);
                    // The empty view appears only when nothing at all has been loaded. An empty
                    // later page leaves the earlier rows on screen.
                    if(transactionsAdapter.getItemCount()==0){
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }
                // The spinner is hidden after every response, including non-200 ones. On those, no
                // rows are added and the empty view is not shown.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Transactions> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // As on a reply, the empty view appears only when no rows are loaded.
                if(transactionsAdapter.getItemCount()==0){
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });

    }
}
