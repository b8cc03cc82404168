/*
 * Shows transactions as expandable rows built around each transaction's star total. Each row
 * holder owns a nested TransactionDetailAdapter inside its own RecyclerView. The nested adapter is
 * created once per holder and refilled through setItems each time an expanded row is bound. onBind
 * writes the time, the merchant title, the star amount on a colored rounded pill, an optional
 * description and the expand arrow. The item's isExpanded flag and its product list decide whether
 * the nested list, a progress spinner or neither is shown. Nothing here changes isExpanded or the
 * products, so a change shows only after the row is bound again.
 */
package com.almedex.gezginfest.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.leodroidcoder.genericadapter.BaseViewHolder;
import com.leodroidcoder.genericadapter.GenericRecyclerViewAdapter;
import com.leodroidcoder.genericadapter.OnRecyclerItemClickListener;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.databinding.ItemNewTransactionBinding;
import com.almedex.gezginfest.network.model.Transaction;
import com.almedex.gezginfest.util.DisplayUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StarTransactionsAdapter extends GenericRecyclerViewAdapter<Transaction, OnRecyclerItemClickListener, StarTransactionsAdapter.TransactionItemHolder> {

    Context context;

    public StarTransactionsAdapter(Context context, OnRecyclerItemClickListener listener) {
        super(context, listener);
        this.context = context;
    }

    @NonNull
    @Override
    public TransactionItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The adapter's constructor context, not the parent's, goes to the holder. The holder uses
        // it to build the nested list's layout manager and adapter.
        return TransactionItemHolder.create(LayoutInflater.from(parent.getContext()), parent, getListener(), context);
    }

    /**
     * Transaction item holder
     */
    public static class TransactionItemHolder extends BaseViewHolder<Transaction, OnRecyclerItemClickListener> {

        private ItemNewTransactionBinding binding;

        /**
         * Lives as long as the holder. Rebinding to another transaction replaces its items instead
         * of creating a new adapter.
         */
        private TransactionDetailAdapter transactionDetailAdapter;

        static TransactionItemHolder create(LayoutInflater inflater, ViewGroup parent,
                                            OnRecyclerItemClickListener listener, Context context) {
            ItemNewTransactionBinding itemTransactionBinding = ItemNewTransactionBinding.inflate(inflater, parent, false);
            return new TransactionItemHolder(itemTransactionBinding, listener, context);
        }

        public TransactionItemHolder(@NonNull ItemNewTransactionBinding binding,
                                     OnRecyclerItemClickListener listener,
                                     Context context) {
            super(binding.getRoot(), listener);
            this.binding = binding;

            if (listener != null) {
                // The position can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed.
                itemView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition()));
            }

            // Each holder needs its own LayoutManager, because one instance cannot be attached to
            // two RecyclerViews.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            binding.recyclerView.setLayoutManager(layoutManager);

            // The empty listener means clicks on product rows inside an expanded transaction do
            // nothing.
            transactionDetailAdapter = new TransactionDetailAdapter(context, new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(int position) {

                }
            });
            binding.recyclerView.setAdapter(transactionDetailAdapter);
        }

        //region Base Holder Implement Methods
        @Override
        public void onBind(final Transaction transaction) {

            // Only the time of day is shown. An unparsable date shows as an empty string.
            String dateString = parseDate(transaction.date);

            binding.dateTextView.setText(dateString);

            // Makes the data-binding layer apply any pending changes now, instead of on the next
            // frame.
            binding.executePendingBindings();

            // With a null totalStar the title and price are cleared, so a recycled row does not
            // show the previous item's values.
            if (transaction.totalStar != null) {
                // A non-numeric totalStar throws NumberFormatException here. For example, "15"
                // gives 15 on a marigold pill, while "0" and "-20" both get a black pill.
                Integer price = Integer.parseInt(transaction.totalStar);

                binding.titleTextView.setText(transaction.merchant.name);
                binding.titleTextView.setTextColor(binding.getRoot().getResources().getColor(R.color.black));

                if (price > 0) {
                    binding.priceContainerCL.setBackground(getRoundedBackground(R.color.marigold, binding.getRoot().getContext()));
                    // No sign is added, so 15 shows as "15" and a negative value keeps its own
                    // "-".
                    binding.priceTextView.setText(price + "");

                } else {
                    binding.priceContainerCL.setBackground(getRoundedBackground(R.color.black, binding.getRoot().getContext()));
                    binding.priceTextView.setText(price + "");
                }
            } else {
                binding.titleTextView.setText("");
                binding.priceTextView.setText("");
                binding.priceContainerCL.setBackground(null);
            }

            if (transaction.description != null) {
                binding.additionalDescriptionTextView.setText(transaction.description);
                binding.additionalDescriptionTextView.setVisibility(View.VISIBLE);
            } else {
                binding.additionalDescriptionTextView.setVisibility(View.GONE);
            }

            // The arrow and the bottom layout are set from the flag first. The expanded block
            // below may hide the bottom layout again.
            if (transaction.isExpanded == true) {
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.imageView17.setImageResource(R.drawable.ic_up_arrow);
            } else {
                binding.bottomLayout.setVisibility(View.GONE);
                binding.imageView17.setImageResource(R.drawable.ic_down_arrow);

                binding.progressBar.setVisibility(View.GONE);
            }
            // Hidden on every bind, so this row type never shows it.
            binding.extraInformationCL.setVisibility(View.GONE);

            if (transaction.isExpanded) {
                // While expanded, the bottom layout stays hidden and the spinner shows until the
                // product list is non-empty. A null or empty list leaves only the spinner. A list
                // of three products shows the bottom layout with three nested rows.
                transactionDetailAdapter.setItems(transaction.transactionProducts);

                binding.bottomLayout.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);

                if (transaction.transactionProducts != null && transaction.transactionProducts.size() > 0) {
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                }

            }
        }

        //endregion

        public GradientDrawable getRoundedBackground(int color, Context context) {
            // A fresh drawable is built on each call because GradientDrawable is mutable. A shared
            // instance would recolor every row that uses it.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(DisplayUtils.convertDpToPixel(13, context));
            drawable.setColor(ContextCompat.getColor(context, color));
            return drawable;
        }

        public String parseDate(String transactionDate) {
            SimpleDateFormat simpleDateFormat;
            // For a value whose time part is 14:05:30, this returns "14:05". parse reads from the
            // start of the string and ignores any trailing text. A ParseException gives "".
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                Date date = simpleDateFormat.parse(transactionDate);
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                return timeFormat.format(date);
            } catch (ParseException e) {
                return "";
            }
        }

        /**
         * Whole values drop the decimal part: 50.0 gives "50", while 12.5 gives "12.5". A value
         * outside the long range, such as 1e20, fails the comparison and prints as "1.0E20".
         */
        public String fmt(double d) {
            if (d == (long) d)
                return String.format("%d", (long) d);
            else
                return String.format("%s", d);
        }

    }
}
