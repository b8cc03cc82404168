/*
 * Shows wallet transactions in a RecyclerView, one item_transaction row for each entry of the list
 * passed in. Each row gets its date reformatted and its amount, colour and label chosen by the
 * transaction type. "Payment" shows a plus amount in greenish_teal with a fixed label. "Refund"
 * shows a minus amount in dark_green_blue with another fixed label. "Transaction" shows a minus
 * amount in black, labelled with the merchant's name. The divider line is hidden on the last row
 * only.
 */
package com.almedex.gezginfest.ui.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.databinding.ItemTransactionBinding;
import com.almedex.gezginfest.network.model.Transaction;
import com.almedex.gezginfest.util.DisplayUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransactionsListAdapter extends RecyclerView.Adapter<TransactionsListAdapter.TransactionItemListViewHolder> {
    public int selectedPos = RecyclerView.NO_POSITION;
    /**
     * Kept by reference, so changes the caller makes to this list appear after a notify call.
     */
    private List<Transaction> transactionList;
    private Context context;
    public TransactionsListAdapter(List<Transaction> transactionList, Context context) {
        this.transactionList = transactionList;
        this.context = context;
    }
    @Override
    public TransactionsListAdapter.TransactionItemListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return TransactionsListAdapter.TransactionItemListViewHolder.create(LayoutInflater.from(parent.getContext()), parent);
    }
    @Override
    public void onBindViewHolder(TransactionsListAdapter.TransactionItemListViewHolder holder, final int position) {
        holder.bindTo(transactionList.get(position));

        // Rows are recycled, so the divider is set in both cases. For example, with 3 items,
        // position 2 hides it while positions 0 and 1 show it.
        if(position == getItemCount() -1){
            holder.binding.lineView.setVisibility(View.INVISIBLE);
        }else{
            holder.binding.lineView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public int getItemCount() {
        return transactionList.size();
    }
    @Override
    public int getItemViewType(int position) {
        // The layout id serves as the single view type, so all rows share one pool of holders.
        return R.layout.item_transaction;
    }
    static class TransactionItemListViewHolder extends RecyclerView.ViewHolder {
        private ItemTransactionBinding binding;
        public static TransactionItemListViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            ItemTransactionBinding binding = ItemTransactionBinding.inflate(inflater, parent, false);
            return new TransactionItemListViewHolder(binding);
        }
        TransactionItemListViewHolder(ItemTransactionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        @SuppressLint("DefaultLocale")
        void bindTo(Transaction item) {
            binding.dateTextView.setText(parseDate(item.date));
            binding.executePendingBindings();
            // Types are matched exactly and case-sensitively; for any other type only the date is
            // set.
            if(item.type.equals("Payment")){
                // totalAmount is a string parsed as a double, and a non-numeric value throws
                // NumberFormatException. For example, "50.0" parses to 50.0, fmt turns it into
                // "50", and the row shows +50 ₺.
                binding.priceTextView.setText("+"+fmt(Double.parseDouble(item.totalAmount)) + " ₺");
                binding.priceTextView.setBackground(getRoundedBackground(R.color.greenish_teal, binding.getRoot().getContext()));
                binding.companyNameTextView.setText("Bakiye Yükleme");
                binding.companyNameTextView.setTextColor(binding.getRoot().getResources().getColor(R.color.greenish_teal));
            }else if(item.type.equals("Refund")){
                binding.priceTextView.setText("-"+fmt(Double.parseDouble(item.totalAmount)) + " ₺");
                binding.priceTextView.setBackground(getRoundedBackground(R.color.dark_green_blue, binding.getRoot().getContext()));
                binding.companyNameTextView.setText("Para İadesi");
                binding.companyNameTextView.setTextColor(binding.getRoot().getResources().getColor(R.color.dark_green_blue));
            }else if(item.type.equals("Transaction")){
                binding.priceTextView.setText("-"+fmt(Double.parseDouble(item.totalAmount)) + " ₺");
                binding.priceTextView.setBackground(getRoundedBackground(R.color.black, binding.getRoot().getContext()));
                binding.companyNameTextView.setTextColor(binding.getRoot().getResources().getColor(R.color.black));
                // For the "Transaction" type, merchant must be non-null.
                binding.companyNameTextView.setText(item.merchant.name);
            }
        }
        public GradientDrawable getRoundedBackground(int colorId, Context context) {
            GradientDrawable drawable = new GradientDrawable();
            // 13 dp is converted to pixels for the current display, so the corners look the same
            // across screen densities.
            drawable.setCornerRadius(DisplayUtils.convertDpToPixel(13, context));
            drawable.setColor(ContextCompat.getColor(context, colorId));

            return drawable;
        }

        public String parseDate(String date){
            // The input is read as year-month-day hour:minute:second and written as day.month.year
            // hour:minute, dropping the seconds; a string that does not parse yields empty text.
            SimpleDateFormat spf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date newDate=null;
            try {
                newDate=spf.parse(date);
                spf= new SimpleDateFormat("dd.MM.yyyy HH:mm");
                return spf.format(newDate);
            } catch (ParseException e) {
            }

            return "";
        }

        @SuppressLint("DefaultLocale")
        public static String fmt(double d)
        {
            // A whole value prints without decimals, e.g. 50.0 gives "50"; anything else uses
            // Double's own text, e.g. 12.5 gives "12.5".
            if(d == (long) d)
                return String.format("%d",(long)d);
            else
                return String.format("%s",d);
        }
    }




}
