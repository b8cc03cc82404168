/*
 * Shows the account's transaction history as expandable rows for three kinds of transaction type:
 * "Payment", "Refund" and "Transaction". onBind takes steps in a fixed order, and later steps
 * overwrite earlier ones. First come the time and amount. Next, the type sets the title, pill
 * color and nested list visibility. Then, for paymentType 3, a negative star total replaces the
 * amount text. After that, paymentType or transactionSourceId picks the payment-method label and
 * icon, and the generic and additional descriptions follow. Last, isExpanded, the type,
 * transaction_type and the product list decide between the bottom layout and a spinner. Each
 * holder owns a nested TransactionDetailAdapter for a transaction's products, created once and
 * refilled with setItems. Clicks report the adapter position to the listener.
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

public class TransactionsAdapter extends GenericRecyclerViewAdapter<Transaction, OnRecyclerItemClickListener, TransactionsAdapter.TransactionItemHolder> {

    Context context;

    public TransactionsAdapter(Context context, OnRecyclerItemClickListener listener) {
        super(context, listener);
        this.context = context;
    }

    @NonNull
    @Override
    public TransactionItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The adapter's constructor context goes to the holder. The holder uses it for the nested
        // list's layout manager and adapter.
        return TransactionItemHolder.create(LayoutInflater.from(parent.getContext()), parent, getListener(), context);
    }

    /**
     * Transaction item holder
     */
    public static class TransactionItemHolder extends BaseViewHolder<Transaction, OnRecyclerItemClickListener> {

        private ItemNewTransactionBinding binding;

        /**
         * One per holder, kept across rebinds. Only "Transaction" rows that are expanded fill it.
         */
        private TransactionDetailAdapter transactionDetailAdapter;
        Context context;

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

            // The empty listener means clicks on nested product rows do nothing.
            transactionDetailAdapter = new TransactionDetailAdapter(context, new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(int position) {

                }
            });
            binding.recyclerView.setAdapter(transactionDetailAdapter);
            this.context = context;
        }

        //region Base Holder Implement Methods
        @Override
        public void onBind(final Transaction transaction) {

            // Only the time of day is shown. An unparsable date shows as an empty string.
            String dateString = parseDate(transaction.date);

            binding.dateTextView.setText(dateString);

            // Makes the data-binding layer apply pending changes now, before the views are set by
            // hand below.
            binding.executePendingBindings();

            // The type string is compared exactly. Any other value skips all three branches, so
            // the price, title and list views keep what the recycled row last showed.
            if (transaction.type.equals("Payment")) {
                // totalAmount must parse as a double. For example, "50.00" becomes "+50" followed
                // by the currency sign, and "12.5" becomes "+12.5".
                binding.priceTextView.setText("+" + fmt(Double.parseDouble(transaction.totalAmount)) + " \u20BA");
                binding.priceContainerCL.setBackground(getRoundedBackground(R.color.greenish_teal, binding.getRoot().getContext()));
                binding.titleTextView.setText("Bakiye Yükleme");
                binding.titleTextView.setTextColor(binding.getRoot().getResources().getColor(R.color.greenish_teal));

                // Only "Transaction" rows show the nested product list. Payment and refund rows
                // hide it even when expanded.
                binding.recyclerView.setVisibility(View.GONE);
            } else if (transaction.type.equals("Refund")) {
                binding.priceTextView.setText("-" + fmt(Double.parseDouble(transaction.totalAmount)) + " \u20BA");
                binding.priceContainerCL.setBackground(getRoundedBackground(R.color.dark_green_blue, binding.getRoot().getContext()));
                binding.titleTextView.setText("Para İadesi");
                binding.titleTextView.setTextColor(binding.getRoot().getResources().getColor(R.color.dark_green_blue));

                binding.recyclerView.setVisibility(View.GONE);
            } else if (transaction.type.equals("Transaction")) {
                binding.priceTextView.setText("-" + fmt(Double.parseDouble(transaction.totalAmount)) + " \u20BA");
                binding.priceContainerCL.setBackground(getRoundedBackground(R.color.black, binding.getRoot().getContext()));
                binding.titleTextView.setTextColor(binding.getRoot().getResources().getColor(R.color.black));
                // Transaction rows read merchant.name, so they need a merchant.
                binding.titleTextView.setText(transaction.merchant.name);

                binding.recyclerView.setVisibility(View.VISIBLE);
            }

            // This runs after the type block on purpose, so it can replace the currency amount
            // with a star count on the same pill.
            if (transaction.totalStar != null) {
                Integer price = Integer.parseInt(transaction.totalStar);
                // For example, paymentType 3 with totalStar "-30" shows "-30" with no currency
                // sign, plus the star icon. Positive star totals and other payment types keep the
                // currency amount and hide the icon. A non-numeric totalStar throws
                // NumberFormatException.
                if (transaction.paymentType == 3 && price < 0) {
                    binding.priceTextView.setText(price + "");
                    binding.titleTextView.setTextColor(binding.getRoot().getResources().getColor(R.color.black));
                    binding.titleTextView.setText(transaction.merchant.name);
                    binding.starImageView.setVisibility(View.VISIBLE);
                } else {
                    binding.starImageView.setVisibility(View.GONE);
                }
            } else {
                binding.starImageView.setVisibility(View.GONE);
            }

            // This block fills the payment-method line under the title. Transaction rows choose by
            // paymentType, and payment and refund rows choose by transactionSourceId. Values not
            // listed leave the line as the recycled row last set it.
            if (transaction.type.equals("Transaction")) {
                if (transaction.paymentType == 1) {
                    binding.transactionTypeNameTextView.setText("Mobil Cüzdan Bakiyesi");
                    binding.transactionDescriptionNameTextView.setText("");
                    binding.transactionTypeImageView.setImageResource(R.drawable.ic_mobile_wallet);

                } else if (transaction.paymentType == 2) {
                    binding.transactionTypeNameTextView.setText(transaction.online_payment_card_name);
                    binding.transactionDescriptionNameTextView.setText(transaction.online_payment_card);
                    // The length check protects substring(0, 1), which would throw on an empty
                    // string. The first character picks the brand image: a card string starting
                    // with "5" gets the mastercard drawable. Any other first character leaves the
                    // previous image in place.
                    if (transaction.online_payment_card != null && transaction.online_payment_card.length() > 0) {
                        if (transaction.online_payment_card.substring(0, 1).equals("4")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.visa);
                        } else if (transaction.online_payment_card.substring(0, 1).equals("5")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.mastercard);
                        } else if (transaction.online_payment_card.substring(0, 1).equals("3")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.amex);
                        } else if (transaction.online_payment_card.substring(0, 1).equals("9")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.troy);
                        }
                    }
                } else if (transaction.paymentType == 3) {
                    binding.transactionTypeNameTextView.setText("Yıldız İle Ödeme");
                    binding.transactionDescriptionNameTextView.setText("");
                    binding.transactionTypeImageView.setImageResource(R.drawable.ic_transaction_star);
                } else if (transaction.paymentType == 4) {
                    binding.transactionTypeNameTextView.setText("Üye İşyerinde Ödeme");
                    binding.transactionDescriptionNameTextView.setText("Nakit");
                    binding.transactionTypeImageView.setImageResource(R.drawable.ic_transaction_store);
                } else if (transaction.paymentType == 5) {
                    binding.transactionTypeNameTextView.setText("Üye İşyerinde Ödeme");
                    binding.transactionDescriptionNameTextView.setText("Fiziksel Kredi Kartı");
                    binding.transactionTypeImageView.setImageResource(R.drawable.ic_transaction_store);
                }

            } else if (transaction.type.equals("Payment")) {

                // Source 0 shows the stored card name and card_masked, and picks the brand image
                // from the first character. Sources 1 and 2 show fixed labels with the cash icon
                // and differ only in the description text.
                if (transaction.transactionSourceId == 0) {
                    binding.transactionTypeNameTextView.setText(transaction.card_name);
                    binding.transactionDescriptionNameTextView.setText(transaction.card_masked);
                    if (transaction.card_masked != null && transaction.card_masked.length() > 0) {
                        if (transaction.card_masked.substring(0, 1).equals("4")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.visa);
                        } else if (transaction.card_masked.substring(0, 1).equals("5")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.mastercard);
                        } else if (transaction.card_masked.substring(0, 1).equals("3")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.amex);
                        } else if (transaction.card_masked.substring(0, 1).equals("9")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.troy);
                        }
                    }
                } else if (transaction.transactionSourceId == 1) {
                    binding.transactionTypeNameTextView.setText("Yükleme Noktasında Hesaba Yükleme");
                    binding.transactionDescriptionNameTextView.setText("Nakit");
                    binding.transactionTypeImageView.setImageResource(R.drawable.ic_transaction_cash);
                } else if (transaction.transactionSourceId == 2) {
                    binding.transactionTypeNameTextView.setText("Yükleme Noktasında Hesaba Yükleme");
                    binding.transactionDescriptionNameTextView.setText("Fiziksel Kart");
                    binding.transactionTypeImageView.setImageResource(R.drawable.ic_transaction_cash);
                }
            } else if (transaction.type.equals("Refund")) {
                // Uses the same card and brand-image logic as payments, but sources 1 and 2 have
                // their own fixed labels.
                if (transaction.transactionSourceId == 0) {
                    binding.transactionTypeNameTextView.setText(transaction.card_name);
                    binding.transactionDescriptionNameTextView.setText(transaction.card_masked);
                    if (transaction.card_masked != null && transaction.card_masked.length() > 0) {
                        if (transaction.card_masked.substring(0, 1).equals("4")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.visa);
                        } else if (transaction.card_masked.substring(0, 1).equals("5")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.mastercard);
                        } else if (transaction.card_masked.substring(0, 1).equals("3")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.amex);
                        } else if (transaction.card_masked.substring(0, 1).equals("9")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.troy);
                        }
                    }
                } else if (transaction.transactionSourceId == 1) {
                    binding.transactionTypeNameTextView.setText("Nakit veya Hesaba Havale");
                    binding.transactionDescriptionNameTextView.setText("");
                    binding.transactionTypeImageView.setImageResource(R.drawable.ic_transaction_cash);
                } else if (transaction.transactionSourceId == 2) {
                    binding.transactionTypeNameTextView.setText("Nakit veya Hesaba Havale");
                    binding.transactionDescriptionNameTextView.setText("Fiziksel Kart");
                    binding.transactionTypeImageView.setImageResource(R.drawable.ic_transaction_cash);
                }
            }

            // The label is shown for transaction_type 2 and hidden otherwise. It has to be hidden
            // explicitly, because recycled rows may have shown it.
            if (transaction.transaction_type == 2) {
                binding.genericDescriptionTextView.setText("Genel Ödeme");
                binding.genericDescriptionTextView.setVisibility(View.VISIBLE);
            } else {
                binding.genericDescriptionTextView.setVisibility(View.GONE);
            }

            // A null description hides the view. An empty string still shows it, with no text.
            if (transaction.description != null) {
                binding.additionalDescriptionTextView.setText(transaction.description);
                binding.additionalDescriptionTextView.setVisibility(View.VISIBLE);
            } else {
                binding.additionalDescriptionTextView.setVisibility(View.GONE);

            }

            // Every row starts with the bottom layout set from isExpanded. Payment and refund rows
            // keep that state even when expanded, but their nested list stays hidden from the type
            // block.
            if (transaction.isExpanded == true) {
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.imageView17.setImageResource(R.drawable.ic_up_arrow);
                // Hidden here too, so a recycled row's spinner does not stay on a row that loads
                // nothing; a "Transaction" row still waiting for products shows it again below.
                binding.progressBar.setVisibility(View.GONE);
            } else {
                binding.bottomLayout.setVisibility(View.GONE);
                binding.imageView17.setImageResource(R.drawable.ic_down_arrow);

                binding.progressBar.setVisibility(View.GONE);
            }

            // An expanded "Transaction" row shows the spinner instead of the bottom layout. That
            // lasts until its products arrive, or until it is a transaction_type 2 row.
            if (transaction.type.equals("Transaction")) {
                if (transaction.isExpanded) {
                    // The nested list is refilled on every expanded bind. It then matches the
                    // current transaction rather than the holder's previous one.
                    transactionDetailAdapter.setItems(transaction.transactionProducts);

                    binding.bottomLayout.setVisibility(View.GONE);
                    binding.progressBar.setVisibility(View.VISIBLE);

                    // For example, an expanded row with two products shows the bottom layout with
                    // two nested rows, while a null or empty list leaves only the spinner.
                    if (transaction.transactionProducts != null && transaction.transactionProducts.size() > 0) {
                        binding.bottomLayout.setVisibility(View.VISIBLE);
                        binding.progressBar.setVisibility(View.GONE);
                    }

                    // A transaction_type 2 row shows the bottom layout even with no products, so
                    // it never waits on the spinner.
                    if (transaction.transaction_type == 2) {
                        binding.bottomLayout.setVisibility(View.VISIBLE);
                        binding.progressBar.setVisibility(View.GONE);
                    }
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
            // For a value whose time part is 09:41:07, this returns "09:41". parse reads from the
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

        public String fmt(double d) {
            // Whole values drop the decimal part: 50.0 gives "50", while 12.5 gives "12.5". A
            // value outside the long range, such as 1e20, fails the comparison and prints as
            // "1.0E20".
            if (d == (long) d)
                return String.format("%d", (long) d);
            else
                return String.format("%s", d);
        }
    }
}
