/*
 * Renders the payment choices held in the activity's shared list: position 0 always appears as a
 * wallet-balance row, and every later position appears as a saved-card row. Which row is
 * highlighted is decided by the public selectedPos, which the activity's click listener updates.
 * On every bind, onBindViewHolder copies the selection into each model's isSelected flag, and the
 * holders then read that flag to set the row background. The balance text is kept in the adapter
 * and pushed into the balance holder on every bind, so setMyBalance takes effect once the activity
 * notifies a change.
 */
package com.almedex.gezginfest.ui.wallet;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.BR;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.databinding.ItemCreditCardBinding;
import com.almedex.gezginfest.databinding.ItemMyBalanceBinding;
import com.almedex.gezginfest.network.model.response.CardModel;
import com.almedex.gezginfest.util.DisplayUtils;

import java.util.List;

public class OnlinePaymentCardItemsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int NORMAL_ITEM = 0;
    private final int MY_BALANCE_ITEM = 1;
    private List<CardModel> cardList;
    private Context context;
    /**
     * The adapter position of the chosen row, or -1 when nothing is chosen; the activity writes
     * this field directly.
     */
    public int selectedPos = -1;
    public OnlinePaymentClickListener onlinePaymentClickListener;
    /**
     * Shown until setMyBalance stores a value from the server.
     */
    public String myBalance = "₺ 0.00";

    public interface OnlinePaymentClickListener {
        void onClick(CardModel card);
    }

    public OnlinePaymentCardItemsListAdapter(List<CardModel> cardList, Context context, OnlinePaymentClickListener onlinePaymentClickListener) {
        this.cardList = cardList;
        this.context = context;
        this.onlinePaymentClickListener = onlinePaymentClickListener;
    }

    /**
     * Only stores the text; the caller must notify the adapter for the balance row to redraw.
     */
    public void setMyBalance(String myBalance){
        this.myBalance = myBalance;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == NORMAL_ITEM) {
            return CardItemListViewHolder.create(LayoutInflater.from(parent.getContext()), parent,onlinePaymentClickListener);
        } else {
            // The balance passed at creation is only a starting value; onBindViewHolder overwrites
            // it on each bind.
            return MyBalanceCardItemListViewHolder.create(LayoutInflater.from(parent.getContext()), parent,myBalance,onlinePaymentClickListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // the binding variable visible holds the selection state
        if (holder instanceof CardItemListViewHolder) {
            ((CardItemListViewHolder) holder).binding.lineView.setVisibility(View.VISIBLE);

            // The selected card row hides its divider and is flagged selected. isSelected is
            // written before bindTo because bindTo reads it to choose the background.
            if (selectedPos == position) {

                ((CardItemListViewHolder) holder).binding.lineView.setVisibility(View.INVISIBLE);
                ((CardItemListViewHolder) holder).binding.setVariable(BR.visible, true);
                cardList.get(position).isSelected = true;
            } else {
                if (position != 0){
                    ((CardItemListViewHolder) holder).binding.lineView.setVisibility(View.VISIBLE);
                }
                ((CardItemListViewHolder) holder).binding.setVariable(BR.visible, false);
                cardList.get(position).isSelected = false;
            }
            ((CardItemListViewHolder) holder).bindTo(cardList.get(position));
        } else if (holder instanceof  MyBalanceCardItemListViewHolder){

            // The balance row sets its flag the same way; its divider stays hidden whether or not
            // it is selected.
            if (selectedPos == position) {

                ((MyBalanceCardItemListViewHolder) holder).binding.setVariable(BR.visible, true);
                cardList.get(position).isSelected = true;
            } else {
                ((MyBalanceCardItemListViewHolder) holder).binding.setVariable(BR.visible, false);
                cardList.get(position).isSelected = false;
            }
            ((MyBalanceCardItemListViewHolder) holder).binding.lineView.setVisibility(View.INVISIBLE);
            // reused holders must show the latest balance
            ((MyBalanceCardItemListViewHolder) holder).myBalance = myBalance;
            ((MyBalanceCardItemListViewHolder) holder).bindTo(cardList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return cardList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This relies on the activity always placing the balance entry first. For example,
        // [balance, visa, amex] gives the types 1, 0, 0.
        if (position == 0){
            return MY_BALANCE_ITEM;
        }else {
            return NORMAL_ITEM;
        }
    }

    static class CardItemListViewHolder extends RecyclerView.ViewHolder {

        private ItemCreditCardBinding binding;
        OnlinePaymentClickListener onlinePaymentClickListener;

        /**
         * The row is inflated with attachToParent set to false, because RecyclerView attaches
         * holder views itself.
         */
        static CardItemListViewHolder create(LayoutInflater inflater, ViewGroup parent, OnlinePaymentClickListener onlinePaymentClickListener) {
            ItemCreditCardBinding binding = ItemCreditCardBinding.inflate(inflater, parent, false);
            return new CardItemListViewHolder(binding,onlinePaymentClickListener);
        }


        CardItemListViewHolder(ItemCreditCardBinding binding, OnlinePaymentClickListener onlinePaymentClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.onlinePaymentClickListener = onlinePaymentClickListener;
        }

        /**
         * The click listener is replaced on every bind so that a recycled holder reports the item
         * it currently shows, not the one it was created for.
         */
        void bindTo(CardModel item) {
            System.out.println("item name:" + item.name);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onlinePaymentClickListener.onClick(item);
                }
            });
            binding.setVariable(BR.cardName, item.name);
            binding.setVariable(BR.cardNumber, item.card_number);
            // Four network names are matched exactly to their logos; any other association value
            // falls back to the visa image.
            if (item.association.equals("visa")){
                binding.cardTypeImageView.setImageResource(R.drawable.visa);
            }else if (item.association.equals("master_card")){
                binding.cardTypeImageView.setImageResource(R.drawable.mastercard);
            }else if (item.association.equals("amex")){
                binding.cardTypeImageView.setImageResource(R.drawable.amex);
            }else if (item.association.equals("troy")){
                binding.cardTypeImageView.setImageResource(R.drawable.troy);
            }else {
                binding.cardTypeImageView.setImageResource(R.drawable.visa);
            }

            // isSelected was set by onBindViewHolder just before this call, so the filled
            // background marks the selected row and the empty one marks the others.
            if (item.isSelected){
                binding.containerView.setBackgroundResource(R.drawable.item_credit_card_background);
            }else {
                binding.containerView.setBackgroundResource(R.drawable.item_credit_card_background_empty);
            }
            binding.executePendingBindings();
        }
    }

    static class MyBalanceCardItemListViewHolder extends RecyclerView.ViewHolder {

        private ItemMyBalanceBinding binding;
        private String myBalance;
        OnlinePaymentClickListener onlinePaymentClickListener;

        static MyBalanceCardItemListViewHolder create(LayoutInflater inflater, ViewGroup parent,String myBalance,OnlinePaymentClickListener onlinePaymentClickListener) {
            ItemMyBalanceBinding binding = ItemMyBalanceBinding.inflate(inflater, parent, false);
            return new MyBalanceCardItemListViewHolder(binding,myBalance,onlinePaymentClickListener);
        }


        MyBalanceCardItemListViewHolder(ItemMyBalanceBinding binding, String myBalance,OnlinePaymentClickListener onlinePaymentClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.myBalance = myBalance;
            this.onlinePaymentClickListener = onlinePaymentClickListener;
        }

        /**
         * Mirrors the card holder's bind, but takes its text from the myBalance string the adapter
         * stored just before this call, not from the item.
         */
        void bindTo(CardModel item) {
            System.out.println("item name:" + item.name);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onlinePaymentClickListener.onClick(item);
                }
            });
            // visible holds the selection state, as for the card rows
            binding.setVariable(BR.myBalance, myBalance);
            binding.setVariable(BR.visible, item.isSelected);
            if (item.isSelected){
                binding.containerView.setBackgroundResource(R.drawable.item_credit_card_background);
            }else {
                binding.containerView.setBackgroundResource(R.drawable.item_credit_card_background_empty);
            }

            // A new pink-red drawable with 15dp corners is built on each bind, using the row's own
            // context.
            binding.myBalanceTV.setBackground(getRoundedBackground(R.color.pink_red,binding.getRoot().getContext()));
            binding.executePendingBindings();
        }

        /**
         * The corner radius is fixed at 15dp and converted to pixels for the given context; the
         * color is a resource id.
         */
        public GradientDrawable getRoundedBackground(int backgroundColor , Context context) {

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(DisplayUtils.convertDpToPixel(15, context));
            gradientDrawable.setColor(ContextCompat.getColor(context , backgroundColor));

            return gradientDrawable;
        }
    }
}
