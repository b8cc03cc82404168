/*
 * Renders the products of one transaction, used as the nested list inside each expanded
 * transaction row. Each row shows "quantity x name" and, when a star total exists, a star icon and
 * count colored by sign. The adapter only builds holders through the static create factory from
 * ItemTransactionDetailBinding. Each holder fills itself from one TransactionProduct in onBind.
 * Clicks report the row's adapter position to the listener, when one is given.
 */
package com.almedex.gezginfest.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.leodroidcoder.genericadapter.BaseViewHolder;
import com.leodroidcoder.genericadapter.GenericRecyclerViewAdapter;
import com.leodroidcoder.genericadapter.OnRecyclerItemClickListener;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.databinding.ItemTransactionDetailBinding;
import com.almedex.gezginfest.network.model.TransactionProduct;

public class TransactionDetailAdapter extends GenericRecyclerViewAdapter<TransactionProduct, OnRecyclerItemClickListener, TransactionDetailAdapter.TransactionItemHolder> {

    Context context;

    public TransactionDetailAdapter(Context context, OnRecyclerItemClickListener listener) {
        super(context, listener);
        this.context = context;
    }

    @NonNull
    @Override
    public TransactionItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation uses the parent's context. The stored context field is not passed to the
        // holder.
        return TransactionItemHolder.create(LayoutInflater.from(parent.getContext()), parent, getListener());
    }

    /**
     * Transaction Detail item holder
     */
    public static class TransactionItemHolder extends BaseViewHolder<TransactionProduct, OnRecyclerItemClickListener> {

        private ItemTransactionDetailBinding binding;

        static TransactionItemHolder create(LayoutInflater inflater, ViewGroup parent,
                                            OnRecyclerItemClickListener listener) {
            ItemTransactionDetailBinding itemTransactionDetailBinding = ItemTransactionDetailBinding.inflate(inflater, parent, false);
            // create is the only factory onCreateViewHolder uses, so inflation stays in one place
            // with attachToParent false.
            return new TransactionItemHolder(itemTransactionDetailBinding, listener);
        }

        public TransactionItemHolder(@NonNull ItemTransactionDetailBinding binding,
                                     OnRecyclerItemClickListener listener) {
            super(binding.getRoot(), listener);
            this.binding = binding;

            if (listener != null) {
                // The position can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed.
                itemView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition()));
            }
        }

        //region Base Holder Implement Methods
        @Override
        public void onBind(final TransactionProduct transactionProduct) {
            // For example, quantity 3 and product name "Coffee" give "3 x Coffee".
            binding.itemTitleTextView.setText(transactionProduct.quantity + " x " + transactionProduct.product.name);
            if (transactionProduct.starTotal != null) {
                // Both views are shown again here because an earlier bind with a null star total
                // may have hidden them on this recycled holder.
                binding.imageView18.setVisibility(View.VISIBLE);
                binding.starCountTextView.setVisibility(View.VISIBLE);
                // The raw text is written first. Only a positive value replaces it, so "0" and
                // "-4" are shown unchanged.
                binding.starCountTextView.setText(transactionProduct.starTotal);
                // A non-numeric starTotal throws NumberFormatException here. "0" counts as not
                // positive and takes the black branch.
                if (Integer.parseInt(transactionProduct.starTotal) > 0) {
                    // For example, "7" becomes "+7" with orange_yellow text and an orange_yellow
                    // tint on the icon.
                    binding.starCountTextView.setText("+" + transactionProduct.starTotal);
                    binding.starCountTextView.setTextColor(binding.getRoot().getResources().getColor(R.color.orange_yellow));
                    ImageViewCompat.setImageTintList(binding.imageView18, ColorStateList.valueOf(ContextCompat.getColor(binding.getRoot().getContext(), R.color.orange_yellow)));

                } else {

                    // The color and tint must be reset to black here. A recycled holder could
                    // still carry the orange_yellow set by an earlier positive value.
                    binding.starCountTextView.setTextColor(binding.getRoot().getResources().getColor(R.color.black));
                    ImageViewCompat.setImageTintList(binding.imageView18, ColorStateList.valueOf(ContextCompat.getColor(binding.getRoot().getContext(), R.color.black)));
                }
            } else {
                // Shown again above, so a recycled holder does not keep them hidden.
                binding.imageView18.setVisibility(View.GONE);
                binding.starCountTextView.setVisibility(View.GONE);
            }

        }

        //endregion
    }
}
