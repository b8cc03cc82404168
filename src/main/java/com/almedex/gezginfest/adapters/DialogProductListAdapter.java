/*
 * Shows the products of one transaction as rows. Each row has a "quantity x name" line and, when
 * the product's star total is nonzero, a star badge with a "+" prefix. The adapter only inflates
 * ItemOnlinePaymentProductListBinding and wraps it in DialogProductListItemHolder. The generic
 * base adapter hands each holder one TransactionProduct through onBind. A click listener, when
 * given, receives the clicked row's adapter position.
 */
package com.almedex.gezginfest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.leodroidcoder.genericadapter.BaseViewHolder;
import com.leodroidcoder.genericadapter.GenericRecyclerViewAdapter;
import com.leodroidcoder.genericadapter.OnRecyclerItemClickListener;
import com.almedex.gezginfest.databinding.ItemOnlinePaymentProductListBinding;
import com.almedex.gezginfest.network.model.TransactionProduct;

public class DialogProductListAdapter extends GenericRecyclerViewAdapter<TransactionProduct, OnRecyclerItemClickListener, DialogProductListAdapter.DialogProductListItemHolder> {

    Context context;

    public DialogProductListAdapter(Context context, OnRecyclerItemClickListener listener) {
        super(context, listener);
        this.context = context;
    }

    @NonNull
    @Override
    public DialogProductListItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself. A view that
        // already has a parent cannot be added again.
        ItemOnlinePaymentProductListBinding itemOnlinePaymentProductListBinding = ItemOnlinePaymentProductListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DialogProductListItemHolder(itemOnlinePaymentProductListBinding, getListener());
    }

    @Override
    public void onBindViewHolder(@NonNull DialogProductListItemHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public class DialogProductListItemHolder extends BaseViewHolder<TransactionProduct, OnRecyclerItemClickListener> {

        ItemOnlinePaymentProductListBinding binding;

        public DialogProductListItemHolder(@NonNull ItemOnlinePaymentProductListBinding binding,
                                           OnRecyclerItemClickListener listener) {
            super(binding.getRoot(), listener);
            this.binding = binding;

            if (listener != null) {
                // The position is read at click time. It can be RecyclerView.NO_POSITION (-1)
                // while the row is being removed, and it is passed on as is.
                itemView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition()));
            }
        }

        //region Base Holder Implement Methods
        @Override
        public void onBind(TransactionProduct transactionProduct) {
            // For example, quantity 2 and product name "Water" give "2 x Water".
            binding.productNameTextView.setText(transactionProduct.quantity + " x " + transactionProduct.product.name);
            // The null check runs first because Integer.parseInt(null) throws. For example, "5"
            // shows "+5" with the badge visible, while "0" hides it. A non-numeric value throws
            // NumberFormatException out of onBind.
            if (transactionProduct.starTotal != null && Integer.parseInt(transactionProduct.starTotal) != 0) {
                binding.totalStarTextView.setText("+" + transactionProduct.starTotal);
                binding.totalStarContainer.setVisibility(View.VISIBLE);
            } else {
                // Holders are recycled, so this branch must reset the text and hide the container.
                // Otherwise the previous item's badge would stay visible.
                binding.totalStarTextView.setText(transactionProduct.starTotal);
                binding.totalStarContainer.setVisibility(View.GONE);
            }
        }
    }
}
